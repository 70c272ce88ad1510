/*
 * Maps each shared-element role to a string resource and turns it into a transition name through a
 * Context. The overload that takes a position appends an index, so list items that share a role
 * get distinct names.
 */
package com.beldavik.util

import android.content.Context

import com.beldavik.R

enum class TransitionName(internal var stringId: Int) {
    TOOLBAR(R.string.transition_names_toolbar),
    COLLAPSING_TOOLBAR(R.string.transition_names_collapsingToolbarLayout),
    APP_BAR_LAYOUT(R.string.transition_names_appBarLayout),
    CONTAINER(R.string.transition_names_container),
    TITLE(R.string.transition_names_title),
    SUBTITLE(R.string.transition_names_subtitle),
    DESCRIPTION(R.string.transition_names_description),
    MAIN_BUTTON(R.string.transition_names_main_button),
    INFO(R.string.transition_names_info),
    STATUS(R.string.transition_names_status),
    IMAGE(R.string.transition_names_image),
    ICON(R.string.transition_names_icon),
    PRICE(R.string.transition_names_price)
    ;

    fun getName(context: Context): String = context.getString(stringId)

    /**
     * The position is appended with no separator. For example, position 3 gives the resolved base
     * string followed by "3", so both screens must pass the same index for the names to match.
     */
    fun getName(context: Context, position: Int): String =
            context.getString(stringId) + position.toString()
}
