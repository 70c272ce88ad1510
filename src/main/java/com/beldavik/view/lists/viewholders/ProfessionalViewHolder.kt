/*
 * Binds a professional card in one of two ways. When a large avatar exists, it shows the image
 * with the name overlaid on a protection view. When none exists, it clears the image and shows the
 * name as placeholder text instead. The placeholder color follows the section color scheme, which
 * is observed once at construction and not touched by bind.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.card.MaterialCardView
import com.beldavik.R
import com.beldavik.model.database.model.Professional
import com.beldavik.util.ImageUtils
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseRecyclerViewHolder

class ProfessionalViewHolder(
    itemView: View, sectionColorScheme: SectionScheme
) : BaseRecyclerViewHolder<Professional>(itemView) {

    companion object {
        val layoutId = R.layout.row_professional
    }

    var cardView: MaterialCardView = itemView.findViewById(R.id.cardViewRowProfessional)
    private var avatarImageView: ImageView = itemView.findViewById(R.id.textViewRowProfessionalImage)
    private val textProtection: View = itemView.findViewById(R.id.imageViewRowProfessionalProtection)
    private var nameTextView: TextView = itemView.findViewById(R.id.textViewRowProfessionalName)
    private var avatarPlaceHolderTextView: TextView =
        itemView.findViewById(R.id.textViewRowProfessionalNamePlaceholder)

    init {
        // This runs in init rather than bind, so each holder registers a single observer no matter
        // how often it is rebound.
        sectionColorScheme.observe(lifecycleOwner) { colorScheme ->
            avatarPlaceHolderTextView.setTextColor(colorScheme.colorScheme.primary)
        }
    }

    override fun bind(context: Context, item: Professional, position: Int) {
        if (item.avatar?.large == null) {
            // Clearing the image keeps a recycled card from showing the previous professional's
            // avatar. The overlaid name and its protection view are hidden because the placeholder
            // already shows the name.
            ImageUtils.init(context).clear(avatarImageView)
            avatarPlaceHolderTextView.text = item.name
            nameTextView.visibility = View.GONE
            textProtection.visibility = View.GONE
        } else {
            ImageUtils.init(context).from(item.avatar?.large).on(avatarImageView).load()
            nameTextView.text = item.name
            nameTextView.visibility = View.VISIBLE
            textProtection.visibility = View.VISIBLE
        }
    }

}
