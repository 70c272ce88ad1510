/*
 * Hosts the login navigation graph and, when the flow reports success, returns RESULT_OK to the
 * caller and closes.
 */
package com.beldavik.view.section.login

import com.beldavik.R
import com.beldavik.view.section.LiveActivity

class LoginActivity: LiveActivity() {

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun getNavControllerId() = R.id.navHostFragment

    override fun getNavGraphId() = R.navigation.nav_graph_login

    fun onProcessSuccess() {
        setResult(RESULT_OK)
        finish()
    }


}
