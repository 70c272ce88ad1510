/*
 * Wraps a result with a Status, an optional payload and an optional ResourceError; instances come
 * only from the companion factories, which fix the status for each case. Equality and hashing
 * cover all three fields, so two wrappers with equal parts compare equal.
 */
package com.beldavik.model.manager

class Resource<out T> private constructor(
    val status: Status, val data: T?, val resourceError: ResourceError?
) {

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o == null || javaClass != o.javaClass) {
            return false
        }

        val resource = o as Resource<*>

        // Status is an enum, so an identity check is enough; the null-checked branches treat two
        // null fields as equal.
        return status === resource.status
                && (if (resourceError != null)
            resourceError == resource.resourceError
        else
            resource.resourceError == null)
                && if (data != null) data == resource.data else resource.data == null
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (resourceError?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource{" +
            "getStatus=" + status +
            ", message='" + resourceError + '\''.toString() +
            ", getData=" + data +
            '}'.toString()
    }

    companion object {

        fun <T:Any?> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }

        fun <T:Any?> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T:Any?> error(data: T?=null, resourceError: ResourceError?): Resource<T> {
            return Resource(Status.ERROR, data, resourceError)
        }

        /**
         * Builds the error from a code alone, with no payload and no message.
         */
        fun <T:Any?> error(errorCode: ResourceError.ErrorCode): Resource<T> {
            return Resource(Status.ERROR, null, ResourceError.fromErrorCode(errorCode))
        }
    }
}
