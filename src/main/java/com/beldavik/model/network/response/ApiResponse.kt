/*
 * Gives callers one shape for a Retrofit call: the HTTP code with either the body or an error
 * built from the response, or an error built from a thrown failure.
 */
package com.beldavik.model.network.response

import com.beldavik.model.manager.ResourceError

import retrofit2.Response

/**
 * Common class used by API responses.
 * @param T the type of the response object
 */
class ApiResponse<T> {
    private val code: Int
    val body: T?
    val error: ResourceError?

    val isSuccessful: Boolean
        get() = code >= 200 && code <= 299

    constructor(response: Response<T>) {
        code = response.code()
        if (response.isSuccessful) {
            body = response.body()
            error = null
        } else {
            body = null
            error = ResourceError.fromResponse(response)
        }
    }

    constructor(error: Throwable) {
        // 500 falls outside 200..299, so isSuccessful is false for a thrown failure.
        code = 500
        body = null
        this.error = ResourceError.fromThrowable(error)
    }
}
