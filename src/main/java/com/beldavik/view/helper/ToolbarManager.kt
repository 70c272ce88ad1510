/*
 * Contract for a host that sets up a toolbar in one of several navigation styles and sets the
 * status-bar colour.
 */
package com.beldavik.view.helper

import androidx.appcompat.widget.Toolbar

interface ToolbarManager {
    fun setToolbar(toolbar: Toolbar)

    fun setToolbarWithBackButton(toolbar: Toolbar)

    fun setToolbarWithCloseButton(toolbar: Toolbar)

    fun setToolbarWithSearchButton(toolbar: Toolbar)

    fun setStatusBarColor(color: Int)

    enum class ActionType {
        BACK, CLOSE, SEARCH, NONE
    }
}
