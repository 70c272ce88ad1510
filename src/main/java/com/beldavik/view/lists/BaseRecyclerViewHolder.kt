/*
 * A RecyclerView holder that is also a LifecycleOwner, so LiveData and similar observers bound to
 * one item can follow the holder, with its states set only through the on methods. Subclasses bind
 * the item and may name views for shared-element transitions.
 */
package com.beldavik.view.lists

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives each holder its own lifecycle: INITIALIZED when created, CREATED when bound or detached,
 * STARTED when attached, DESTROYED just before it is bound again.
 */
abstract class BaseRecyclerViewHolder<T>(
        itemView: View
) : RecyclerView.ViewHolder(
        itemView
), LifecycleOwner {
    /**
     * Gives the holder itself to callers that expect a LifecycleOwner.
     */
    val lifecycleOwner: LifecycleOwner
        get() = this

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * The registry starts in INITIALIZED and is owned by this holder.
     */
    private val lifecycleRegistry: LifecycleRegistry =
        LifecycleRegistry(lifecycleOwner)

    open fun onInitialized() {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    open fun onCreated() {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    open fun onStarted() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    open fun onDestroyed() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    abstract fun bind(
        context: Context,
        item: T,
        position: Int
    )

    /**
     * Returns an empty map unless a subclass overrides it, so by default a click carries no shared
     * views.
     */
    open fun getSharedViews(
            context: Context,
            position: Int
    ): MutableMap<View, String> {
        return mutableMapOf()
    }
}
