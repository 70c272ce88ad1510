// Stand-in for the card-payment SDK's InvalidRequestException (com.stripe.android.exception), part of the
// plain stand-in for the payment SDK, which only works against its own payment service (unreachable
// here). Thrown when the card details are not a valid card.
package com.stripe.android.exception

class InvalidRequestException(message: String?) : Exception(message)
