// Stand-in for the card-payment SDK's AuthenticationException (com.stripe.android.exception), part of the
// plain stand-in for the payment SDK, which only works against its own payment service (unreachable
// here). Thrown when the publishable key is missing (the service would reject it).
package com.stripe.android.exception

class AuthenticationException(message: String?) : Exception(message)
