/*
 * Shows Professional items in a list by giving BaseListAdapter Professional.COMPARATOR and the
 * optional click listener. Each ProfessionalViewHolder is built with the adapter's SectionScheme,
 * and binding is handed to that holder with the item and position.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View

import com.beldavik.model.database.model.Professional
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.ProfessionalViewHolder

class ProfessionalListAdapter(
    context: Context,
    private val sectionScheme: SectionScheme,
    onItemClickListener: ((professional: Professional, position: Int, view: Map<View, String>) -> Unit)?
): BaseListAdapter<Professional, ProfessionalViewHolder>(context, Professional.COMPARATOR, onItemClickListener) {

    override fun getLayoutId(viewType: Int): Int {
        return ProfessionalViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int): ProfessionalViewHolder {
        // The same sectionScheme instance given to the constructor goes to every holder.
        return ProfessionalViewHolder(itemView, sectionScheme)
    }

    override fun bind(
        context: Context,
        holder: ProfessionalViewHolder,
        item: Professional,
        position: Int
    ) {
        holder.bind(context, item, position)
    }

}
