/*
 * Fills a leaderboard header with up to three slots, each showing a row's user avatar, initials
 * and the value of the chosen column, or an empty placeholder when there is nothing to show. Views
 * are looked up once into three-element arrays indexed by slot, so index 0 maps to the layout's
 * first card and index 2 to the third. Colours follow the section scheme, observed for the
 * fragment's lifecycle. Content changes only through the public bind, which fans out to the
 * per-slot bind.
 */
package com.beldavik.view.section.leaderboard

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.card.MaterialCardView
import com.beldavik.R
import com.beldavik.model.database.model.LeaderboardColumn
import com.beldavik.model.database.model.LeaderboardRow
import com.beldavik.util.ImageUtils
import com.beldavik.util.NameUtils
import com.beldavik.view.helper.SectionScheme

class LeaderboardHeaderViewHolder(
        fragment: Fragment,
        view: View,
        sectionScheme: SectionScheme
) {

    private val context = fragment.context

    /**
     * Each view array holds three entries in slot order, and every per-slot lookup below relies on
     * that length and ordering.
     */
    private val containerViews = arrayOf(
            view.findViewById<MaterialCardView>(R.id.cardViewLeaderboardHeaderContainer1),
            view.findViewById(R.id.cardViewLeaderboardHeaderContainer2),
            view.findViewById(R.id.cardViewLeaderboardHeaderContainer3)
    )
    private val headerImages = arrayOf(
            view.findViewById<ImageView>(R.id.imageViewLeaderboardHeader1),
            view.findViewById(R.id.imageViewLeaderboardHeader2),
            view.findViewById(R.id.imageViewLeaderboardHeader3)
    )
    private val headerTitleTextViews = arrayOf(
            view.findViewById<TextView>(R.id.textViewLeaderboardHeader1Title),
            view.findViewById(R.id.textViewLeaderboardHeader2Title),
            view.findViewById(R.id.textViewLeaderboardHeader3Title)
    )
    private val headerInfoTextViews = arrayOf(
            view.findViewById<TextView>(R.id.chipLeaderboardHeader1Info),
            view.findViewById(R.id.chipLeaderboardHeader2Info),
            view.findViewById(R.id.chipLeaderboardHeader3Info)
    )
    private val headerCountTextViews = arrayOf(
            view.findViewById<TextView>(R.id.textViewLeaderboardHeader1Count),
            view.findViewById(R.id.textViewLeaderboardHeader2Count),
            view.findViewById(R.id.textViewLeaderboardHeader3Count)
    )
    private val countContainerViews = arrayOf(
            view.findViewById<FrameLayout>(R.id.frameLayoutLeaderboardHeader1Count),
            view.findViewById(R.id.frameLayoutLeaderboardHeader2Count),
            view.findViewById(R.id.frameLayoutLeaderboardHeader3Count)
    )
    private val emptyPlaceholderImageView = view.findViewById<ImageView>(R.id.imageViewLeaderboardHeaderEmptyPlaceholder)
    private val emptyPlaceholderTextView = view.findViewById<TextView>(R.id.textViewLeaderboardHeaderEmptyPlaceholder)

    init {
        // Count and info views start hidden and the count backgrounds start white, so nothing
        // shows before the first bind or scheme emission.
        for (contentView in countContainerViews) {
            ViewCompat.setBackgroundTintList(contentView, ColorStateList.valueOf(Color.WHITE))
            contentView.visibility = View.INVISIBLE
        }
        for (textView in headerInfoTextViews) {
            textView.visibility = View.INVISIBLE
        }
        for (textView in headerCountTextViews) {
            textView.visibility = View.INVISIBLE
        }
        ViewCompat.setBackgroundTintList(emptyPlaceholderImageView, ColorStateList.valueOf(Color.WHITE))

        // Each scheme emission re-tints the placeholder icon, count backgrounds and count text, so
        // colours track the section without rebinding.
        sectionScheme.observe(fragment, Observer {
            emptyPlaceholderImageView.setColorFilter(it.colorScheme.primary)
            for (contentView in countContainerViews) {
                contentView.backgroundTintList = ColorStateList.valueOf(it.colorScheme.secondary)
            }
            for (textView in headerCountTextViews) {
                textView.backgroundTintList = it.colorScheme.onSecondaryList
            }
        })
    }

    /**
     * Shows the placeholder when the row list is empty or no column is given. A null list with a
     * column instead hides the placeholder and clears all three slots. Otherwise slots 0 to 2 take
     * the rows at those indexes: with two rows, slots 0 and 1 fill, and get(2) throws
     * IndexOutOfBoundsException, which clears slot 2.
     */
    fun bind(leaderboardRows: List<LeaderboardRow>?, leaderboardColumn: LeaderboardColumn?) {
        if (leaderboardRows?.isEmpty() == true || leaderboardColumn == null) {
            emptyPlaceholderImageView.visibility = View.VISIBLE
            emptyPlaceholderTextView.visibility = View.VISIBLE
        } else {
            emptyPlaceholderImageView.visibility = View.INVISIBLE
            emptyPlaceholderTextView.visibility = View.INVISIBLE
            for (position in 0..2) {
                try {
                    bind(leaderboardRows?.get(position), leaderboardColumn, position)
                } catch (exception: IndexOutOfBoundsException) {
                    bind(null, leaderboardColumn, position)
                }
            }
        }
    }

    /**
     * Fills one slot from a row, or resets it when the row is null. The reset branch touches the
     * same views the fill branch does, so it also undoes a fill that threw partway through.
     */
    private fun bind(leaderboardRow: LeaderboardRow?, leaderboardColumn: LeaderboardColumn, position: Int) {
        leaderboardRow?.let {
            // A null context, user or value throws and is caught below, where the slot is cleared
            // as for a missing row.
            try {
                containerViews[position].visibility = View.VISIBLE
                ImageUtils.init(context!!).from(it.user!!.avatarIcon).placeholder(it.user!!.name).on(headerImages[position]).load()
                headerTitleTextViews[position].text = NameUtils.getName(it.user!!, NameUtils.Type.INITIALS)
                countContainerViews[position].visibility = View.VISIBLE
                headerCountTextViews[position].visibility = View.VISIBLE
                // The info text is set before the emptiness check, so an empty value keeps its
                // text in place but hidden.
                headerInfoTextViews[position].text = it.getValue(leaderboardColumn)
                headerInfoTextViews[position].visibility = if (it.getValue(leaderboardColumn)!!.isEmpty()) View.INVISIBLE else View.VISIBLE
            } catch (e: NullPointerException) {
                bind(null, leaderboardColumn, position)
            }
        } ?: kotlin.run {
            // Info text is hidden rather than cleared, while image and title are emptied so a
            // hidden slot keeps no earlier user's avatar or initials.
            containerViews[position].visibility = View.INVISIBLE
            headerImages[position].setImageDrawable(null)
            headerTitleTextViews[position].text = null
            headerCountTextViews[position].visibility = View.INVISIBLE
            countContainerViews[position].visibility = View.INVISIBLE
            headerInfoTextViews[position].visibility = View.INVISIBLE
        }
    }

}
