/*
 * Turns failures into a ResourceError that carries an ErrorCode, optional raw error JSON and a
 * user-facing message. fromThrowable maps exception types and messages onto codes, and the init
 * block reports the throwable to Crashlytics. fromResponse reads a Retrofit error body and checks
 * ticket and payment keys on 400 responses. It then falls back to mapping by HTTP status and the
 * body's "error" key. Keys are compared by exact string equality, and unknown keys resolve to
 * UNKNOWN.
 */
package com.beldavik.model.manager

import com.crashlytics.android.Crashlytics
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.User
import com.beldavik.util.JsonUtils
import java.io.IOException
import retrofit2.Response

class ResourceError private constructor(
    val errorCode: ErrorCode = ErrorCode.UNKNOWN,
    val errorJson: String? = null,
    var errorMessage: String? = null,
    throwable: Throwable? = null
) {

    /**
     * fromErrorCode passes no throwable, so only errors built by fromThrowable are reported.
     */
    init {
        throwable?.let { Crashlytics.logException(it) }
    }

    enum class ErrorCode(val key: String) {
        UNKNOWN("unknown"),
        NETWORK_EXCEPTION("network_exception"),
        JSON_EXCEPTION("json_exception"),
        IO_EXCEPTION("io_exception"),
        /**
         * fromThrowable matches these server keys against exception messages, so an IOException
         * must carry exactly this text to map here.
         */
        SERVER_MANTENIENCE("503 Code"),
        SERVER_ERROR("500 Code"),
        SERVER_NOT_FOUND("404 Code"),
        BAD_REQUEST("400 Code"),
        /// TIMP ERRORS
        LOGIN_REQUIRED("login_required"),
        LOGIN_GOOGLE_NOT_EXISTS("login_google_not_exists"),
        LOGIN_GOOGLE_NOT_VERIFIED("login_google_not_verified"),
        LOGIN_GOOGLE_UNKNOWN("login_google_unknown"),
        LOGIN_ACCOUNT_LOCKED("login_account_locked"),
        LOGIN_BAD_PASSWORD("login_bad_password"),
        LOGIN_EMAIL_NOT_VERIFIED("login_email_not_verified"),
        USER_SIGN_TOS("user_tos_not_signed"),
        SIGN_UP_EMAIL_EXISTS("sign_up_email_exists"),
        RESET_PASSWORD_EMAIL_NOT_EXISTS("reset_password_email_not_exists"),
        SIGN_UP_CODE_INVALID("sign_up_code_invalid"),
        APP_CONFIG_MIN_VERSION("app_config_min_version"),
        APP_CONFIG_DEPRECATED("app_config_deprecated"),
        PAYMENT_METHOD_ERROR("payment_method_error"),
        PAYMENT_METHOD_REQUIRES_ACTION("requires_action"),
        /// TICKETS ERRORS
        TICKET_FOR_SWAP("ticket_for_swap"),
        TICKET_OTHER_SAME_PERIOD("other_ticket_at_same_period"),
        TICKET_IN_APP_VOUCHER("in_app_vouchers");

        fun match(code: String?): Boolean {
            return key == code
        }

        companion object {
            /**
             * Linear scan of all constants; a null or unmatched code yields UNKNOWN.
             */
            fun getByCode(code: String?): ErrorCode {
                for (code1 in values()) {
                    if (code == code1.key) {
                        return code1
                    }
                }
                return UNKNOWN
            }
        }
    }

    companion object {

        fun fromErrorCode(
            errorCode: ErrorCode,
            errorJson: String? = null,
            errorMessage: String? = null
        ): ResourceError {
            return ResourceError(errorCode, errorJson, errorMessage)
        }

        fun fromThrowable(throwable: Throwable?): ResourceError {
            var code = ErrorCode.UNKNOWN
            // Default for any throwable not matched below, null included.
            var message: String = Timp.context.getString(R.string.info_message_unhandled_error)

            if (throwable is JsonDataException) {
                code = ErrorCode.JSON_EXCEPTION
                message = Timp.context.getString(R.string.info_message_unhandled_error)
            } else if (throwable is IOException && ErrorCode.SERVER_MANTENIENCE.match(throwable.message)) {
                code = ErrorCode.SERVER_MANTENIENCE
                message = Timp.context.getString(R.string.info_message_issue)
            } else if (throwable is IOException && ErrorCode.SERVER_ERROR.match(throwable.message)) {
                code = ErrorCode.SERVER_ERROR
                message = Timp.context.getString(R.string.info_message_unhandled_error)
            } else if (throwable is IOException && ErrorCode.SERVER_NOT_FOUND.match(throwable.message)) {
                code = ErrorCode.SERVER_NOT_FOUND
                message = Timp.context.getString(R.string.info_message_unhandled_error)
            }

            return ResourceError(code, null, message, throwable)
        }

        fun fromResponse(response: Response<*>?): ResourceError {
            // The body is read once here and the text is kept, because it is reused as errorJson
            // in every branch below.
            val text = response?.errorBody()?.string()

            if (response == null) {
                return fromErrorCode(ErrorCode.UNKNOWN)
            }

            var bodyObject: Any? = null

            try {
                // A null body is parsed as an empty string; any parse failure leaves bodyObject
                // null, so the code is then chosen by status alone.
                bodyObject = JsonUtils.moshi.adapter(Any::class.java).lenient().fromJson(text ?: "")
            } catch (e: Exception) {
            }

            // Order matters: swap and same-period keys come first, then a non-empty voucher list,
            // then payment flags; the first match wins.
            if (response.code() == 400 && bodyObject is Map<*, *>) {
                if (bodyObject[ErrorCode.TICKET_FOR_SWAP.key] != null) {
                    return fromErrorCode(ErrorCode.TICKET_FOR_SWAP, text, null)
                }
                if (bodyObject[ErrorCode.TICKET_OTHER_SAME_PERIOD.key] != null) {
                    return fromErrorCode(ErrorCode.TICKET_OTHER_SAME_PERIOD, text, null)
                }

                val ticketInAppPurchase = bodyObject[ErrorCode.TICKET_IN_APP_VOUCHER.key] as? List<*>

                if (ticketInAppPurchase?.isNotEmpty() == true) {
                    return fromErrorCode(ErrorCode.TICKET_IN_APP_VOUCHER, text, null)
                }

                val paymentMethodError = bodyObject[ErrorCode.PAYMENT_METHOD_ERROR.key] as? Boolean
                if (paymentMethodError == true) {
                    val suscriptionPayment = bodyObject["suscription_payment"] as? Map<*, *>
                    // When status_message equals "requires_action", the payment error is reported
                    // as needing user action instead of as a plain payment error.
                    if (suscriptionPayment?.get("status_message") == ErrorCode.PAYMENT_METHOD_REQUIRES_ACTION.key) {
                        return fromErrorCode(ErrorCode.PAYMENT_METHOD_REQUIRES_ACTION, text, null)
                    }
                }

                if (bodyObject[ErrorCode.PAYMENT_METHOD_ERROR.key] as? Boolean == true) {
                    return fromErrorCode(ErrorCode.PAYMENT_METHOD_ERROR, text, null)
                }
            }

            // A body that is not a JSON object ends up as a generic server error
            try {
                // A null body passes the nullable cast, so unparsable text still maps by status;
                // for example a 503 gives SERVER_MANTENIENCE.
                return fromErrorCode(getErrorCode(response.code(), bodyObject as Map<*, *>?), text, getErrorMessage(bodyObject as Map<*, *>?))
            } catch (e: ClassCastException) {}

            return fromErrorCode(ErrorCode.SERVER_ERROR)
        }

        /**
         * Status codes 404, 500 and 503 win over the body; any other code, 400 included, looks up
         * the body's "error" string. A non-string value throws ClassCastException, which
         * fromResponse catches.
         */
        private fun getErrorCode(code: Int, errorJson: Map<*, *>?): ErrorCode {
            return when (code) {
                404 -> ErrorCode.SERVER_NOT_FOUND
                500 -> ErrorCode.SERVER_ERROR
                503 -> ErrorCode.SERVER_MANTENIENCE
                else -> ErrorCode.getByCode(errorJson?.get("error") as String?)
            }
        }

        /**
         * Joins the body's "errors" list into one string, so ["a","b"] becomes "a, b"; a missing
         * or non-list value falls back to the generic message.
         */
        private fun getErrorMessage(errorJson: Map<*, *>?) : String  {
            return try {
                val dub = JsonUtils.moshi.adapter<Any>(
                    Types.newParameterizedType(
                        MutableList::class.java,
                        String::class.java)).lenient()
                dub.fromJsonValue(errorJson?.get("errors"))?.let {
                    (it as? List<*>)?.joinToString(", ")
                } ?: throw NullPointerException()
            } catch (e: Exception) {
                e.printStackTrace()
                Timp.context.getString(R.string.info_message_unhandled_error)
            }
        }

        /**
         * A null user leaves the Crashlytics identity unchanged.
         */
        fun setupCrashlytics(user: User?) {
            user?.let {  user ->
                Crashlytics.setUserName(user.fullName())
                Crashlytics.setUserIdentifier(user.id)
                Crashlytics.setUserEmail(user.email)
            }
        }
    }
}
