/*
 * Binds a payment row for either a SuscriptionPayment or a Purchase, chosen by runtime type; any
 * other item leaves the views as they were. Both paths build a title of price and caption with the
 * price in bold, show the date as subtitle, and pick a status icon from the paid and refund flags.
 * For Purchase only, the isAutopurchase flag decides which price is shown and hides the icon.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.database.model.Purchase
import com.beldavik.model.database.model.SuscriptionPayment
import com.beldavik.view.lists.BaseRecyclerViewHolder

class PaymentViewHolder(
    itemView: View,
    private val isAutopurchase: Boolean?
) : BaseRecyclerViewHolder<Any>(itemView) {

    companion object {
        val layoutId = R.layout.row_payment
    }

    internal var titleTextView: TextView = itemView.findViewById(R.id.textViewRowPaymentTitle)
    private var subtitleTextView: TextView = itemView.findViewById(R.id.textViewRowPaymentSubtitle)
    private var statusImageView: ImageView = itemView.findViewById(R.id.imageViewRowPaymentStatus)

    override fun bind(context: Context, item: Any, position: Int) {
        if (item is SuscriptionPayment) bind(item)
        else if (item is Purchase) bind(item)
    }

    private fun bind(suscriptionPayment: SuscriptionPayment) {
        val string = SpannableString(
            Timp.context.getString(
                R.string.separator_point_spaces,
                suscriptionPayment.stringPrice,
                suscriptionPayment.caption
            )
        )
        // The bold span runs from 0 to the price length, so it covers exactly the price only when
        // the format string starts with its first argument.
        string.setSpan(
            StyleSpan(BOLD),
            0,
            suscriptionPayment.stringPrice.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        titleTextView.text = string
        subtitleTextView.text = suscriptionPayment.stringDate

        // Paid and refunded shows the undo icon, and explicitly unpaid shows the warning icon.
        // Every other case, including a null paid, hides the icon. Each branch sets visibility
        // because a reused holder may still show the previous row's icon.
        if (suscriptionPayment.paid == true && suscriptionPayment.isRefunded == true) {
            statusImageView.visibility = View.VISIBLE
            statusImageView.setImageResource(R.drawable.ic2_outline_undo_24)
        } else if (suscriptionPayment.paid == false) {
            statusImageView.visibility = View.VISIBLE
            statusImageView.setImageResource(R.drawable.ic2_outline_warning_24)
        } else statusImageView.visibility = View.GONE
    }

    fun bind(purchase: Purchase) {
        // The autopurchase price is used only when isAutopurchase is true, and its length then
        // bounds the bold span.
        val price = if (isAutopurchase == true) purchase.stringAutopurchasePrice else purchase.stringPrice
        val string = SpannableString(
            Timp.context.getString(
                R.string.separator_point_spaces,
                price,
                purchase.caption
            )
        )
        string.setSpan(
            StyleSpan(BOLD),
            0,
            price.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        titleTextView.text = string
        subtitleTextView.text = purchase.stringDate

        // In autopurchase lists the icon is hidden whatever the paid and refunded values are.
        if (isAutopurchase == true) statusImageView.visibility = View.GONE
        else if (purchase.paid == true && purchase.refunded == true) {
            statusImageView.visibility = View.VISIBLE
            statusImageView.setImageResource(R.drawable.ic2_outline_undo_24)
        } else if (purchase.paid == false) {
            statusImageView.visibility = View.VISIBLE
            statusImageView.setImageResource(R.drawable.ic2_outline_warning_24)
        } else statusImageView.visibility = View.GONE
    }

}
