/*
 * Shows one Agreement row with its name as the title. If fulfilledAt is set, it adds a subtitle
 * with the signing date; otherwise it hides the subtitle and shows the not-signed image.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.beldavik.R
import com.beldavik.model.database.model.Agreement
import com.beldavik.view.lists.BaseRecyclerViewHolder
import org.joda.time.format.DateTimeFormat

class AgreementViewHolder(itemView: View): BaseRecyclerViewHolder<Agreement>(itemView){

    companion object{
        @LayoutRes
        val layoutId = R.layout.row_agreement
    }

    var titleTextView: TextView = itemView.findViewById<TextView>(R.id.textViewRowAgreementTitle)
    var subtitleTextView: TextView = itemView.findViewById<TextView>(R.id.textViewRowAgreementSubtitle)
    var notSignedImage: ImageView = itemView.findViewById<ImageView>(R.id.imageViewRowAgrrmentNotSigned)

    override fun bind(context: Context, item: Agreement, position: Int) {
        titleTextView.setText(item.name)
        // Each branch sets both visibilities, so a recycled row switches cleanly between the
        // signed and unsigned states.
        if(item.fulfilledAt!=null){
            // mediumDate prints only the date, in the locale's medium style, and that text fills
            // the placeholder of the signed-at string.
            subtitleTextView.setText(context.getString(R.string.profile_agreements_signed_at,
                    DateTimeFormat.mediumDate().print(item.fulfilledAt)))
            subtitleTextView.visibility = View.VISIBLE
            notSignedImage.visibility = View.GONE
        }
        else{
            subtitleTextView.visibility = View.GONE
            notSignedImage.visibility = View.VISIBLE
        }
    }
}
