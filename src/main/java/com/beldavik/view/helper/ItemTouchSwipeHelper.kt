/*
 * Adds swipe actions to RecyclerView rows, where each optional side item supplies a background
 * colour, an icon and a callback. Only the directions whose item is given are enabled, and
 * dragging is off. During a swipe, onChildDraw paints a coloured strip and an icon in the
 * uncovered space, and onSwiped runs the matching callback. The shared Paint is recoloured on
 * every frame and reset after each swipe.
 */
package com.beldavik.view.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.beldavik.util.DrawableUtils
import com.beldavik.view.lists.viewholders.NotificationViewHolder

open class ItemTouchSwipeHelper(private val context: Context, private val leftItem: Item? = null, private val rightItem: Item? = null):
        ItemTouchHelper.SimpleCallback(0, (if (leftItem != null) ItemTouchHelper.LEFT else 0) or (if (rightItem != null) ItemTouchHelper.RIGHT else 0)) {

    internal val p = Paint()

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // LEFT maps to leftItem because a leftward swipe uncovers the right edge, which is where
        // that item's strip is drawn.
        if (direction == ItemTouchHelper.LEFT) leftItem?.listener?.invoke(viewHolder)
        else if (direction == ItemTouchHelper.RIGHT) rightItem?.listener?.invoke(viewHolder)
        p.reset()
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    /**
     * Subscription payment rows report 0, so they can't be swiped whatever items are set.
     */
    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return when (viewHolder) {
            is NotificationViewHolder.ViewHolderSuscriptionPayment -> 0
            else -> super.getSwipeDirs(recyclerView, viewHolder)
        }
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            val dimensionIcon = DrawableUtils.dpToPx(24)
            val dimensionIconText = DrawableUtils.dpToPx(24)
            val margin = DrawableUtils.dpToPx(16)
            // Positive dX is a rightward swipe: the strip runs from the row's left edge to x = dX,
            // and the icon sits margin in from the left.
            if (0f < dX && rightItem != null) {
                p.color = rightItem.iconBackground
                c.drawRect(RectF(itemView.left.toFloat(), itemView.top.toFloat(), dX, itemView.bottom.toFloat()), p)

                val bitmap = DrawableUtils.getBitmapFromVectorDrawable(context, rightItem.icon, rightItem.iconColor)

                // Vertical centring example: a row 72 tall with an icon 24 tall gives an inset of
                // (72 - 24) / 2 = 24 at the top and at the bottom.
                c.drawBitmap(bitmap, null, RectF(itemView.left.toFloat() + margin, itemView.top.toFloat() + (itemView.height - dimensionIcon) / 2, itemView.left.toFloat() + margin + dimensionIconText,
                        itemView.bottom.toFloat() - (itemView.height - dimensionIcon) / 2), p)
            } else if (0f > dX && leftItem != null) {
                p.color = leftItem.iconBackground
                // Negative dX is a leftward swipe: the strip runs from right + dX to the right
                // edge, so it widens as the swipe goes further.
                c.drawRect(RectF(itemView.right.toFloat() + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat()), p)

                val bitmap = DrawableUtils.getBitmapFromVectorDrawable(context,leftItem.icon, leftItem.iconColor)

                c.drawBitmap(bitmap, null, RectF(itemView.right.toFloat() - margin - dimensionIconText, itemView.top.toFloat() + (itemView.height - dimensionIcon) / 2, itemView.right.toFloat() - margin,
                        itemView.bottom.toFloat() - (itemView.height - dimensionIcon) / 2), p)
            }
            // Default drawing, which moves the row by dX, runs after the background, so the row is
            // drawn over the strip and icon.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    class Item (
            @DrawableRes internal var icon: Int,
            @ColorInt internal var iconColor: Int,
            @ColorInt internal var iconBackground: Int,
            internal var listener: (RecyclerView.ViewHolder) -> Unit)
}
