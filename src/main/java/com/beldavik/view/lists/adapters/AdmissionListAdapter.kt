/*
 * Shows Admission items in one layout through AdmissionViewHolder, with two adapter-wide display
 * flags that are pushed into each holder just before it binds its item. Changing either flag
 * through its setter stores it and rebinds every row via notifyDataSetChanged. All holders share
 * one RepositoryHelper<Professional> that is created with the adapter.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View
import com.beldavik.model.database.model.Admission
import com.beldavik.model.database.model.Professional
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.view.lists.BaseListAdapter
import com.beldavik.view.lists.viewholders.AdmissionViewHolder

class AdmissionListAdapter(
    context: Context, onItemClickListener: ((m: Admission, position: Int, extras: Map<View, String>) -> Unit)?
) :
    BaseListAdapter<Admission, AdmissionViewHolder>(
        context, Admission.COMPARATOR, onItemClickListener
    ) {
    /**
     * Both flags start false until their setters are called.
     */
    private var shouldShowProfessional = false
    private var shouldShowProgress = false
    /**
     * Created once and passed to every holder this adapter creates.
     */
    private val professionalRepositoryHelper = RepositoryHelper<Professional>()

    override fun getLayoutId(viewType: Int) = AdmissionViewHolder.layoutId

    override fun createBinding(
        itemView: View,
        viewType: Int
    ) = AdmissionViewHolder(itemView, professionalRepositoryHelper)

    override fun bind(
        context: Context,
        holder: AdmissionViewHolder,
        item: Admission,
        position: Int
    ) {
        // Flags are reapplied on every bind because holders are reused across items and across
        // flag changes.
        holder.setShouldShowProfessional(shouldShowProfessional)
        holder.setShouldShowProgress(shouldShowProgress)
        holder.bind(context, item, position)
        // The listener is replaced on each bind and captures the position as it was at bind time.
        // Extras are always empty.
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(item, position, emptyMap())
        }
    }

    fun setShouldShowProgress(shouldShowProgress: Boolean) {
        this.shouldShowProgress = shouldShowProgress
        // Rebinds all rows, since any of them may show the changed flag.
        notifyDataSetChanged()
    }

    fun setShouldShowProfessional(shouldShow: Boolean) {
        shouldShowProfessional = shouldShow
        notifyDataSetChanged()
    }
}
