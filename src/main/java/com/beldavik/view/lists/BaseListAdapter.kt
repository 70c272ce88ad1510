/*
 * Base for non-paged list adapters: each RecyclerView callback is forwarded to a
 * BaseAdapterHelper, and subclasses provide the layout, holder creation and binding. The helper is
 * built lazily from the constructor's context and listener, and it calls back into this adapter
 * for those parts and for items.
 */
package com.beldavik.view.lists

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

abstract class BaseListAdapter<T, V : BaseRecyclerViewHolder<*>>(
    context: Context,
    diffCallback: DiffUtil.ItemCallback<T>,
    val onItemClickListener: OnItemClickListener<T>?
) : ListAdapter<T, V>(diffCallback), BaseAdapterHelper.HellperInteraction<T, V> {

    /**
     * Lazy because the helper is given this adapter, and subclass members used through it are only
     * ready once construction has finished.
     */
    private val helper: BaseAdapterHelper<T, V> by lazy {
        BaseAdapterHelper(context, this, onItemClickListener)
    }

    /**
     * Read through the helper, so the first access also creates it.
     */
    val context: Context get() = helper.context

    val itemClickListener: OnItemClickListener<T>? get() = helper.onItemClickListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): V {
        return helper.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(
        holder: V,
        position: Int
    ) {
        helper.onBindViewHolder(holder, position)
    }


    fun setupOnClickListener(
        holder: V,
        item: T
    ) {
        helper.setupOnClickListener(holder, item)
    }

    override fun onViewAttachedToWindow(holder: V) {
        // The superclass runs first and the holder's lifecycle moves afterwards, both on attach
        // and on detach.
        super.onViewAttachedToWindow(holder)
        helper.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: V) {
        super.onViewDetachedFromWindow(holder)
        helper.onViewDetachedFromWindow(holder)
    }

    /**
     * Goes straight to ListAdapter.getItem on the current list.
     */
    override fun getItemByPosition(position: Int): T {
        return getItem(position)
    }

}
