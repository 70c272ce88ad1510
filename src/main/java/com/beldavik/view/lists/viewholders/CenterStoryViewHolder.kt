/*
 * Wraps a CenterStoryView in a list row and passes it the stored activity together with each
 * story. For shared-element transitions, getSharedViews gives the story's title, message and image
 * views a name that includes the row's position. It then maps each view to the name built without
 * the position.
 */
package com.beldavik.view.lists.viewholders

import android.app.Activity
import android.content.Context
import android.view.View
import com.beldavik.R
import com.beldavik.model.database.model.CenterStory
import com.beldavik.util.TransitionName
import com.beldavik.view.lists.BaseRecyclerViewHolder
import com.beldavik.view.section.center_story.CenterStoryView

class CenterStoryViewHolder(
    private val activity: Activity,
    itemView: View
) : BaseRecyclerViewHolder<CenterStory>(itemView) {

    val centerStoryView: CenterStoryView = itemView.findViewById(R.id.centerStoryView)

    override fun bind(context: Context, item: CenterStory, position: Int) {
        centerStoryView.bind(activity, item)
    }

    /**
     * The position-based names keep the views of different rows apart, and the map adds these
     * three pairs to whatever the base implementation returns.
     */
    override fun getSharedViews(context: Context, position: Int): MutableMap<View, String> {
        val sharedViews = super.getSharedViews(context, position)

        centerStoryView.titleTextView.transitionName = TransitionName.TITLE.getName(context, position)
        centerStoryView.messageTextView.transitionName = TransitionName.SUBTITLE.getName(context, position)
        centerStoryView.imageView.transitionName = TransitionName.IMAGE.getName(context, position)

        sharedViews[centerStoryView.titleTextView] = TransitionName.TITLE.getName(context)
        sharedViews[centerStoryView.messageTextView] = TransitionName.SUBTITLE.getName(context)
        sharedViews[centerStoryView.imageView] = TransitionName.IMAGE.getName(context)
        return sharedViews
    }

    companion object {
        val layoutId = R.layout.row_center_stories
    }
}
