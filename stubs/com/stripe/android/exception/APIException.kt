// Stand-in for the card-payment SDK's APIException (com.stripe.android.exception), part of the
// plain stand-in for the payment SDK, which only works against its own payment service (unreachable
// here). Thrown when the service fails (never thrown here: the stand-in makes no connection).
package com.stripe.android.exception

class APIException(message: String?) : Exception(message)
