/*
 * Shows one of two kinds of feed items, service groups or custom holders, as
 * ServiceDetailsViewHolder rows with a name or title and an image. The constructor that is used
 * fixes the kind: it copies the given list, stores the matching callback and sets type.
 * onBindViewHolder and getItemCount then switch on type. Nothing here changes the copied list
 * after construction, so new data needs a new adapter.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.model.database.model.ActivityGroup
import com.beldavik.model.database.model.FeedItem
import com.beldavik.view.lists.viewholders.ServiceDetailsViewHolder

class FeedServicesListAdapter : RecyclerView.Adapter<ServiceDetailsViewHolder> {

    private var feedServicesItemLayers = mutableListOf<ActivityGroup>()
    private var feedCustomItemLayers = mutableListOf<FeedItem.CustomHolder>()
    private val context: Context
    private val type: Int
    /**
     * Only the callback that matches type is set by the constructor, and onBindViewHolder reads
     * only that one, so the other lateinit is never accessed.
     */
    private lateinit var serviceCallback: OnServiceItemClick
    private lateinit var customCallback: OnCustomItemClick

    companion object {
        private const val TYPE_SERVICE = 0
        private const val TYPE_CUSTOM = 1
    }

    constructor(
        context: Context,
        feedCustomItemLayers: List<FeedItem.CustomHolder>?,
        callback: OnCustomItemClick
    ) : super() {
        // A null list leaves the copy empty, so getItemCount returns 0 and no rows appear.
        feedCustomItemLayers?.let { this.feedCustomItemLayers.addAll(it) }
        this.context = context
        this.customCallback = callback
        type = TYPE_CUSTOM
    }

    constructor(
        context: Context,
        feedServicesItemLayers: List<ActivityGroup>?,
        callback: OnServiceItemClick
    ) : super() {
        feedServicesItemLayers?.let { this.feedServicesItemLayers.addAll(it) }
        this.context = context
        this.serviceCallback = callback
        type = TYPE_SERVICE
    }


    /**
     * Both kinds use the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceDetailsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            ServiceDetailsViewHolder.layoutId,
            parent,
            false
        )
        return ServiceDetailsViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceDetailsViewHolder, position: Int) {
        when (type) {
            TYPE_SERVICE -> {
                val feedItem = feedServicesItemLayers[position]
                holder.bind(
                    context,
                    feedItem.name, feedItem.imageUrl
                )
                // The listener is replaced on each bind, so a recycled row calls back with its
                // current ActivityGroup.
                holder.itemView.setOnClickListener {
                    serviceCallback.onItemClickListener(feedItem)
                }
            }
            TYPE_CUSTOM -> {
                val feedItem = feedCustomItemLayers[position]
                holder.bind(
                    context,
                    feedItem.title, feedItem.imageUrl
                )
                holder.itemView.setOnClickListener {
                    customCallback.onItemClickListener(feedItem)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return when (type) {
            TYPE_SERVICE -> {
                feedServicesItemLayers.size
            }
            TYPE_CUSTOM -> {
                feedCustomItemLayers.size
            }
            else -> {
                0
            }
        }
    }

    interface OnServiceItemClick {
        fun onItemClickListener(data: ActivityGroup)
    }

    interface OnCustomItemClick {
        fun onItemClickListener(data: FeedItem.CustomHolder)
    }
}
