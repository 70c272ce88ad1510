// Stand-in for the card-payment SDK's card form listener (com.stripe.android.view.CardInputListener);
// the real SDK only works against its own payment service, unreachable here. CardMultilineWidget
// calls it as the user types. The stand-in form has no postal code field, so onPostalCodeComplete is
// never called.
package com.stripe.android.view

interface CardInputListener {
    fun onFocusChange(focusField: String)
    fun onCardComplete()
    fun onExpirationComplete()
    fun onCvcComplete()
    fun onPostalCodeComplete()
}
