/*
 * Lists agreements and can recolor every row to match a section's color scheme.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.Agreement
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.AgreementViewHolder

class AccountFeedAgreementListAdapter(context: Context, onItemClickListener: (Agreement, Int, Map<View, String>) -> Unit) : BaseListAdapter<Agreement, AgreementViewHolder>(context, Agreement.COMPARATOR, onItemClickListener) {

    /**
     * Null until setSectionColorScheme is called; while it is null, rows keep the colors the
     * holder sets in its own bind.
     */
    private var sectionColorScheme: SectionScheme.SectionColorScheme? = null

    /**
     * Rebinds every row so that rows already on screen also take the new colors.
     */
    fun setSectionColorScheme(sectionColorScheme: SectionScheme.SectionColorScheme) {
        this.sectionColorScheme = sectionColorScheme
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int) =
        AgreementViewHolder.layoutId

    override fun createBinding(itemView: View, viewType: Int) = AgreementViewHolder(itemView)

    override fun bind(context: Context, holder: AgreementViewHolder, item: Agreement, position: Int) {
        holder.bind(context, item, position)
        // Applied after holder.bind so these colors override whatever the holder set; the title,
        // the subtitle and the not-signed icon all use the scheme's onSecondary color.
        sectionColorScheme?.let { sectionColorScheme ->
            holder.titleTextView.setTextColor(sectionColorScheme.colorScheme.onSecondary)
            holder.subtitleTextView.setTextColor(sectionColorScheme.colorScheme.onSecondary)
            holder.notSignedImage.setColorFilter(sectionColorScheme.colorScheme.onSecondary)
        }
    }
}
