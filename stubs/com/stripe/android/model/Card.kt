// Stand-in for the card-payment SDK's card model (com.stripe.android.model.Card); the real SDK only
// works against its own payment service, unreachable here. It holds what the user typed into
// CardMultilineWidget; the checks below (number checksum and brand, expiry, CVC) are done locally.
package com.stripe.android.model

import java.util.Calendar

class Card(
    val number: String?,
    val expMonth: Int?,
    val expYear: Int?,
    val cvc: String?
) {

    internal companion object {

        fun digits(text: String?): String = text?.filter { it in '0'..'9' } ?: ""

        /** The brand code of a card number, from its leading digits. */
        fun brand(number: String): String = when {
            number.startsWith("34") || number.startsWith("37") -> "amex"
            number.startsWith("4") -> "visa"
            prefixIn(number, 2, 51, 55) || prefixIn(number, 4, 2221, 2720) -> "mastercard"
            number.startsWith("6011") || number.startsWith("65") || prefixIn(number, 3, 644, 649) -> "discover"
            number.startsWith("35") -> "jcb"
            prefixIn(number, 3, 300, 305) || number.startsWith("36") || number.startsWith("38") || number.startsWith("39") -> "diners"
            number.startsWith("62") -> "unionpay"
            else -> "unknown"
        }

        private fun prefixIn(number: String, length: Int, from: Int, to: Int): Boolean =
            number.length >= length && number.substring(0, length).toInt() in from..to

        private fun expectedLength(brand: String): Int = when (brand) {
            "amex" -> 15
            "diners" -> 14
            else -> 16
        }

        /** A number of the brand's length that passes the Luhn checksum. */
        fun isValidNumber(number: String): Boolean {
            if (number.length != expectedLength(brand(number))) return false
            var sum = 0
            number.reversed().forEachIndexed { index, char ->
                var digit = char - '0'
                if (index % 2 == 1) {
                    digit *= 2
                    if (digit > 9) digit -= 9
                }
                sum += digit
            }
            return sum % 10 == 0
        }

        /** A real month of this month or later, up to 20 years ahead. */
        fun isValidExpiry(month: Int?, year: Int?): Boolean {
            if (month == null || year == null || month !in 1..12) return false
            val now = Calendar.getInstance()
            val thisYear = now.get(Calendar.YEAR)
            val thisMonth = now.get(Calendar.MONTH) + 1
            return year in thisYear..(thisYear + 20) && (year > thisYear || month >= thisMonth)
        }

        /** Four digits for amex cards, three for the others. */
        fun isValidCvc(cvc: String?, number: String): Boolean =
            cvc != null && cvc.all { it in '0'..'9' } &&
                cvc.length == (if (brand(number) == "amex") 4 else 3)
    }
}
