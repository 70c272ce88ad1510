/*
 * Shared RecyclerView adapter logic: it inflates and creates holders, binds items, wires item
 * clicks and moves each holder's lifecycle as it is bound, attached and detached. The adapter
 * supplies layouts, holders, items and binding through HellperInteraction, while the helper drives
 * the calls. Binding relies on a freshly created holder still being INITIALIZED, so
 * onCreateViewHolder must run onInitialized before the first bind. Attach moves the holder to
 * STARTED and detach returns it to CREATED, so observers tied to the holder run only while its
 * view is on screen.
 */
package com.beldavik.view.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle

class BaseAdapterHelper<T, V : BaseRecyclerViewHolder<*>>(
    val context: Context,
    private val interaction: HellperInteraction<T, V>,
    val onItemClickListener: OnItemClickListener<T>?
) {

    fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): V {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val item = LayoutInflater.from(parent.context)
            .inflate(interaction.getLayoutId(viewType), parent, false)
        val binding = interaction.createBinding(item, viewType)
        // Leaves the new holder INITIALIZED, which makes its first bind skip the destroy step.
        binding.onInitialized()
        return binding
    }

    fun onBindViewHolder(
        holder: V,
        position: Int
    ) {
        // A holder bound before is destroyed first, which drops the observers of the item it
        // showed. It then moves to CREATED on every bind, so a rebound holder goes back to
        // CREATED until it is attached again.
        if (holder.lifecycle.currentState != Lifecycle.State.INITIALIZED) holder.onDestroyed()
        holder.onCreated()
        val item = interaction.getItemByPosition(position)
        // A null item gets no bind and no new click listener, so the holder keeps the listener
        // from its previous bind.
        if (item != null) {
            setupOnClickListener(holder, item)
            interaction.bind(context, holder, item, position)
        }
    }

    fun setupOnClickListener(
        holder: V,
        item: T
    ) {
        if (onItemClickListener != null)
            // The position is read when the click happens rather than taken from bind, so an item
            // that has moved since reports where it is now.
            holder.itemView.setOnClickListener {
                onItemClickListener.invoke(
                    item,
                    holder.adapterPosition,
                    holder.getSharedViews(
                        context,
                        holder.adapterPosition
                    )
                )
            }
        else
            holder.itemView.setOnClickListener(null)
    }

    fun onViewAttachedToWindow(holder: V) {
        holder.onStarted()
    }

    fun onViewDetachedFromWindow(holder: V) {
        // Dropping to CREATED stops observers that need STARTED until the view is attached again.
        holder.onCreated()
    }

    interface HellperInteraction<T, V : BaseRecyclerViewHolder<*>> {
        fun getLayoutId(viewType: Int): Int

        fun createBinding(itemView: View, viewType: Int): V

        fun bind(context: Context, holder: V, item: T, position: Int)

        fun getItemByPosition(position: Int): T?
    }
}
