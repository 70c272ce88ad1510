/*
 * Shows a CenterItem in a list row as a title, a price and an image loaded through Glide, in two
 * variants, Square and Line, that each look up their views in their own layout. The shared bind
 * fills the title and price, clears whatever image the recycled row held and starts a new
 * center-cropped load with placeholders. Line first runs that shared bind and then sets its
 * subtitle, stock status and highlight badge. From construction on, Line also tints the badge with
 * the section scheme's secondary color each time the scheme emits.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.beldavik.R
import com.beldavik.config.GlideApp
import com.beldavik.model.database.model.CenterItem
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseRecyclerViewHolder

abstract class CenterItemViewHolder(
    itemView: View,
    sectionScheme: SectionScheme
) : BaseRecyclerViewHolder<CenterItem>(itemView) {

    /**
     * Each subclass fills these from its own layout; bind reaches the title and price through safe
     * calls, so a layout without one of those ids leaves that field unset.
     */
    abstract var titleTextView: TextView?
    abstract var priceTextView: TextView?
    abstract var imageView: ImageView?

    class Square(
        itemView: View,
        sectionScheme: SectionScheme
    ) : CenterItemViewHolder(itemView, sectionScheme) {

        override var imageView: ImageView? = itemView.findViewById(R.id.imageViewRowCenterItemImage)
        override var titleTextView: TextView? = itemView.findViewById(R.id.textViewRowCenterItemTitle)
        override var priceTextView: TextView? = itemView.findViewById(R.id.textViewRowCenterItemPrice)

        companion object {
            // Layout whose view ids the findViewById calls above expect.
            val layoutId = R.layout.row_center_item_square
        }
    }

    class Line(
        itemView: View,
        sectionScheme: SectionScheme
    ) : CenterItemViewHolder(itemView, sectionScheme) {

        override var imageView: ImageView? = itemView.findViewById(R.id.imageViewRowCenterItemImage)
        override var titleTextView: TextView? = itemView.findViewById(R.id.textViewRowCenterItemTitle)
        override var priceTextView: TextView? = itemView.findViewById(R.id.textViewRowCenterItemPrice)
        private var highlightedImageView: ImageView? = itemView.findViewById(R.id.imageViewRowCenterItemHihglighted)
        private var subtitleTextView: TextView? = itemView.findViewById(R.id.textViewCenterItemSubtitle)
        private var statusTextView: TextView? = itemView.findViewById(R.id.textViewRowCenterItemStatus)

        init {
            // The tint is driven by the scheme, not by bind, so a recycled row keeps the latest
            // secondary color; the observation is tied to lifecycleOwner from the base holder.
            sectionScheme.observe(lifecycleOwner, Observer {
                ViewCompat.setBackgroundTintList(highlightedImageView!!, ColorStateList.valueOf(it.colorScheme.secondary))
            })
        }

        override fun bind(context: Context, item: CenterItem, position: Int) {
            super.bind(context, item, position)

            // The text is set even when hidden; null or "" gives GONE, while "Vegan" gives
            // VISIBLE.
            subtitleTextView?.apply {
                text = item.description
                visibility = if (item.description?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }

            // The status label is shown when the stock is unknown or zero
            statusTextView?.apply {
                // Any nonzero value hides the label, so a stock of 5 or -1 gives GONE, while 0 or
                // null gives VISIBLE.
                visibility = if (item.stock != null && item.stock != 0) View.GONE else View.VISIBLE
            }

            // The foreground filter is always white and the background tint comes from the
            // observer; a highlighted value of null counts as false and hides the badge.
            highlightedImageView?.setColorFilter(ContextCompat.getColor(context, R.color.white))
            highlightedImageView?.visibility = if (item.highlighted == true) View.VISIBLE else View.GONE
        }

        companion object {
            val layoutId = R.layout.row_center_item_line
        }
    }

    override fun bind(context: Context, item: CenterItem, position: Int) {
        titleTextView?.text = item.captionForCustomers
        priceTextView?.text = item.displayPrice

        // Clearing the old request and drawable first keeps a recycled row from showing the
        // previous item's image or receiving a late result from an earlier load.
        GlideApp.with(context).clear(imageView!!)
        imageView?.setImageDrawable(null)

        try {
            // A half-size thumbnail is shown while the full image loads; error covers a failed
            // load and fallback covers a null mainImage, both with the same no-photo drawable.
            val glideRequest = GlideApp
                .with(context)
                .load(item.mainImage)
                .thumbnail(0.5f)
                .apply(
                    RequestOptions
                        .bitmapTransform(CenterCrop())
                        .error(R.drawable.illustration_placeholder_no_photo)
                )
                .fallback(R.drawable.illustration_placeholder_no_photo)

            glideRequest.into(imageView!!)
        } catch (ex: NullPointerException) {
            // If building or starting the request throws a NullPointerException, the row shows the
            // placeholder directly.
            imageView?.setImageResource(R.drawable.illustration_placeholder_no_photo)
        }
    }
}
