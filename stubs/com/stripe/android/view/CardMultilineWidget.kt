// Stand-in for the card-payment SDK's card form (com.stripe.android.view.CardMultilineWidget); the
// real SDK only works against its own payment service, unreachable here. A vertical LinearLayout,
// usable in layouts, with three plain EditTexts: card number, expiry (MM/AA) and CVC. The listener
// hears onFocusChange when a field gains focus and onCardComplete / onExpirationComplete /
// onCvcComplete when a field turns valid. `card` is built from what was typed, or null while invalid.
package com.stripe.android.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.Card

class CardMultilineWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: CardInputListener? = null

    private val numberEditText = field("Número de tarjeta", InputType.TYPE_CLASS_NUMBER, 23, FOCUS_CARD)
    private val expiryEditText = field("MM/AA", InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE, 7, FOCUS_EXPIRY)
    private val cvcEditText = field("CVC", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD, 4, FOCUS_CVC)

    init {
        orientation = VERTICAL
        onTurnsValid(numberEditText, { isNumberValid() }) {
            expiryEditText.requestFocus()
            listener?.onCardComplete()
        }
        onTurnsValid(expiryEditText, { isExpiryValid() }) {
            cvcEditText.requestFocus()
            listener?.onExpirationComplete()
        }
        onTurnsValid(cvcEditText, { isCvcValid() }) {
            listener?.onCvcComplete()
        }
    }

    /** The card typed in, or null unless every field is valid. */
    val card: Card?
        get() = if (isNumberValid() && isExpiryValid() && isCvcValid()) {
            val (month, year) = expiry()
            Card(number(), month, year, cvcEditText.text.toString())
        } else {
            null
        }

    fun setCardInputListener(listener: CardInputListener?) {
        this.listener = listener
    }

    /** True when every field is valid; marks the invalid ones with an error. */
    fun validateAllFields(): Boolean {
        val numberValid = isNumberValid()
        val expiryValid = isExpiryValid()
        val cvcValid = isCvcValid()
        numberEditText.error = if (numberValid) null else "Número de tarjeta no válido"
        expiryEditText.error = if (expiryValid) null else "Fecha de caducidad no válida"
        cvcEditText.error = if (cvcValid) null else "CVC no válido"
        return numberValid && expiryValid && cvcValid
    }

    private fun number(): String = Card.digits(numberEditText.text.toString())

    /** Month and four-digit year from "MM/AA", "MMAA" or "MM/AAAA"; nulls when unreadable. */
    private fun expiry(): Pair<Int?, Int?> {
        val digits = Card.digits(expiryEditText.text.toString())
        return when (digits.length) {
            4 -> Pair(digits.substring(0, 2).toInt(), 2000 + digits.substring(2).toInt())
            6 -> Pair(digits.substring(0, 2).toInt(), digits.substring(2).toInt())
            else -> Pair(null, null)
        }
    }

    private fun isNumberValid() = Card.isValidNumber(number())

    private fun isExpiryValid(): Boolean {
        val (month, year) = expiry()
        return Card.isValidExpiry(month, year)
    }

    private fun isCvcValid() = Card.isValidCvc(cvcEditText.text.toString(), number())

    private fun field(hint: String, inputType: Int, maxLength: Int, focusField: String): EditText =
        EditText(context).also {
            it.hint = hint
            it.inputType = inputType
            it.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            it.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) listener?.onFocusChange(focusField) }
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

    /** Runs [onValid] each time the field's text goes from invalid to valid. */
    private fun onTurnsValid(editText: EditText, isValid: () -> Boolean, onValid: () -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            private var wasValid = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                wasValid = isValid()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (!wasValid && isValid()) {
                    editText.error = null
                    onValid()
                }
            }
        })
    }

    private companion object {
        const val FOCUS_CARD = "focus_card"
        const val FOCUS_EXPIRY = "focus_expiry"
        const val FOCUS_CVC = "focus_cvc"
    }
}
