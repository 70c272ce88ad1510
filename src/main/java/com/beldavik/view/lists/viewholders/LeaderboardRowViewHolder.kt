/*
 * Shows one leaderboard entry with the user's avatar, the user's name in initials form, an
 * optional value for one column and a rank badge. The badge background tint follows the
 * SectionScheme through onChanged, which is registered once in init. The overridden bind fills
 * only the avatar and name. The four-argument bind also fills the column value and the rank, and
 * it alone switches their visibility.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer

import com.beldavik.R
import com.beldavik.model.database.model.LeaderboardColumn
import com.beldavik.model.database.model.LeaderboardRow
import com.beldavik.util.ImageUtils
import com.beldavik.util.NameUtils
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseRecyclerViewHolder

class LeaderboardRowViewHolder(
    itemView: View,
    sectionScheme: SectionScheme
) : BaseRecyclerViewHolder<LeaderboardRow>(itemView), Observer<SectionScheme.SectionColorScheme> {

  private var imageView: ImageView = itemView.findViewById(R.id.imageViewRowLeaderboardRow)
  private var countContainer: View = itemView.findViewById(R.id.frameLayoutRowLeaderboardRowCount)
  private var countTextView: TextView = itemView.findViewById(R.id.textViewRowLeaderboardRowCount)
  internal var titleTextView: TextView = itemView.findViewById(R.id.textViewRowLeaderboardRowTitle)
  private var infoTextView: TextView = itemView.findViewById(R.id.chipRowLeaderboardRowInfo)

  companion object {
    @LayoutRes
    val layoutId = R.layout.row_leaderboard_row
  }

  init {
    // The holder registers itself as the observer, so each scheme change arrives in onChanged.
    sectionScheme.observe(lifecycleOwner, this@LeaderboardRowViewHolder)
  }

  override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
    // Only the rank badge container is tinted, using the scheme's secondary colour.
    ViewCompat.setBackgroundTintList(countContainer, ColorStateList.valueOf(sectionColorScheme.colorScheme.secondary))
  }

  override fun bind(context: Context, item: LeaderboardRow, position: Int) {
    ImageUtils.init(context)
        .from(item.user?.avatarIcon)
        .round()
        .placeholder(item.user?.name)
        .on(imageView)
        .load()
    titleTextView.text = NameUtils.getName(item.user?.name, item.user?.surname, NameUtils.Type.INITIALS)
  }

  /**
   * item and position may be null. A null position hides the rank number.
   */
  fun bind(
      context: Context,
      item: LeaderboardRow?,
      column: LeaderboardColumn,
      position: Int?
  ) {
    try {
      ImageUtils.init(context)
          .from(item?.user?.avatarIcon)
          .round()
          .placeholder(item?.user?.name)
          .on(imageView)
          .load()
      titleTextView.text = NameUtils.getName(item?.user?.name, item?.user?.surname, NameUtils.Type.INITIALS)

      // A null value hides both the value and the badge container. The position check below can
      // show the container again, so a row with no value still shows its rank.
      if (item?.getValue(column) != null) {
        infoTextView.text = item.getValue(column)
        infoTextView.visibility = View.VISIBLE
      } else {
        infoTextView.visibility = View.GONE
        countContainer.visibility = View.GONE
      }

      if (position != null) {
        // Ranks are 1-based: position 0 shows "1" and position 4 shows "5".
        countTextView.text = (position + 1).toString()
        countTextView.visibility = View.VISIBLE
        countContainer.visibility = View.VISIBLE
      } else {
        // Only the number is hidden here. The container keeps whatever visibility the value check
        // gave it.
        countTextView.visibility = View.GONE
      }
    } catch (n: NullPointerException) {
      // If a NullPointerException is thrown while filling the row, the value and rank badge are
      // hidden. The avatar and name keep whatever was already set.
      infoTextView.visibility = View.GONE
      countContainer.visibility = View.GONE
    }

  }
}
