/*
 * Contract for fragments that get a chance to react to the back button.
 */
package com.beldavik.view.helper

interface BackableFragment {

    fun onBackButton(): Boolean

}
