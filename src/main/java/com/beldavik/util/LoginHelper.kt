/*
 * A gate whose show() returns true once, then false until hide() is called.
 */
package com.beldavik.util

object LoginHelper {

    private var isLogin = false

    fun show(): Boolean {
        if(!isLogin) {
            isLogin = true
            return true
        }
        return false
    }

    fun hide() {
        isLogin = false
    }
}
