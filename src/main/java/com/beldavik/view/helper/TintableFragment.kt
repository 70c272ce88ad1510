/*
 * Marker interface that adds nothing beyond the members of LiveSource.
 */
package com.beldavik.view.helper

interface TintableFragment : LiveSource {
}
