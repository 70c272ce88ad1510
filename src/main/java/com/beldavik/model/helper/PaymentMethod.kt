/*
 * Maps payment method keys to string resource titles. ALL has a null key and title, so
 * getByKey(null) returns ALL, while an unknown key returns null.
 */
package com.beldavik.model.helper

import com.beldavik.R

enum class PaymentMethod(val key: String?, val title: Int?) {
	ALL(null, null), CASH("cash", R.string.payment_method_cash), CREDIT_CARD("credit_card", R.string.payment_method_credit_card),
	DEBIT("debit", R.string.payment_method_debit), DEPOSIT("deposit", R.string.payment_method_deposit),
	INAPP("inapp", R.string.payment_method_inapp);

	companion object {
		fun getByKey(key: String?): PaymentMethod?
				= values().find { it.key == key }
	}
}
