/*
 * Shows paged InboxMessage rows in one layout. Each holder is built with the shared Professional
 * and Admin repository helpers and the attachment click lambda, and bind leaves filling the row to
 * the holder. When a row is recycled, its pending or finished sender image load is cleared, so a
 * reused row does not show the previous sender.
 */
package com.beldavik.view.lists.adapters

import android.content.Context
import android.view.View
import com.beldavik.config.GlideApp
import com.beldavik.model.database.model.Admin
import com.beldavik.model.database.model.Attachment
import com.beldavik.model.database.model.InboxMessage
import com.beldavik.model.database.model.Professional
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.view.lists.BasePagedListAdapter
import com.beldavik.view.lists.viewholders.InboxMessageViewHolder

class InboxMessageListAdapter(
    context: Context,
    onItemClickListener: (item: InboxMessage, position: Int, sharedViews: Map<View, String>) -> Unit,
    private val onItemStarClickListener: (item: InboxMessage, isStarred: Boolean) -> Unit,
    private val onItemAttachmentClickListener: (attachment: Attachment) -> Unit
) : BasePagedListAdapter<InboxMessage, InboxMessageViewHolder>(
    context,
    InboxMessage.COMPARATOR,
    onItemClickListener
) {

    /**
     * One instance of each helper per adapter, shared by every holder it creates.
     */
    private val professionalRepositoryHelper = RepositoryHelper<Professional>()
    private val adminRepositoryHelper = RepositoryHelper<Admin>()

    override fun getLayoutId(viewType: Int): Int {
        return InboxMessageViewHolder.layoutId
    }

    override fun createBinding(itemView: View, viewType: Int): InboxMessageViewHolder {
        return InboxMessageViewHolder(
            itemView,
            professionalRepositoryHelper,
            adminRepositoryHelper,
            onItemAttachmentClickListener
        )
    }

    override fun bind(
        context: Context,
        holder: InboxMessageViewHolder,
        item: InboxMessage,
        position: Int
    ) {
        holder.bind(context, item, position)
    }

    override fun onViewRecycled(holder: InboxMessageViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the Glide request first stops a late load from drawing into the reused view;
        // the null drawable then keeps it blank until the next bind loads a new image.
        GlideApp.with(context).clear(holder.senderImageView)
        holder.senderImageView.setImageDrawable(null)
    }
}
