/*
 * Hosts the splash navigation graph in navHostFragment. On creation it sets up the notification
 * channels and hands the launch intent to DeepLinkManager, so a deep link is recorded before the
 * fragments read it.
 */
package com.beldavik.view.section.splash

import android.os.Bundle

import com.beldavik.R
import com.beldavik.util.DeepLinkManager
import com.beldavik.util.NotificationUtils
import com.beldavik.view.section.LiveActivity

class SplashActivity: LiveActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getNavGraphId(): Int? {
        return R.navigation.nav_graph_splash
    }

    override fun getNavControllerId(): Int? {
        return R.id.navHostFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationUtils.setupNotificationChannels(this)
        DeepLinkManager.setup(intent)
    }
}
