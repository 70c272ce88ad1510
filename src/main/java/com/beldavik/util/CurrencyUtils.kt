/*
 * Formats an amount as currency in the device's default locale. It returns "" for a null amount,
 * or when formatting throws NullPointerException, such as for a null currency code.
 */
package com.beldavik.util

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object CurrencyUtils {

    fun getAmount(amount: String?, currencyCode: String?): String {
        return if (amount != null) getAmount(amount.toFloat(), currencyCode)
        else ""
    }

    fun getAmount(amount: Float?, currencyCode: String?): String {
        if (amount == null) return ""
        return try {
            val currencyInstance = NumberFormat.getCurrencyInstance(Locale.getDefault())
            currencyInstance.currency = Currency.getInstance(currencyCode)
            currencyInstance.format(amount)
        } catch (e: NullPointerException) {
            ""
        }
    }

}
