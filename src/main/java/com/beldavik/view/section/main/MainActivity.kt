/*
 * Hosts the main section: a bottom navigation bar tied to the main navigation graph, shown only
 * while the view model says it should be. onCreate wires the visibility observer, then
 * NavigationUI, then the theme observer, all on lifecycleOwner. Each time the bar turns visible,
 * the tutorial is offered over its first three items.
 */
package com.beldavik.view.section.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.ui.NavigationUI
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.beldavik.R
import com.beldavik.util.ThemeUtils
import com.beldavik.util.TutorialUtils
import com.beldavik.util.observe
import com.beldavik.view.section.LiveActivity
import com.beldavik.view.section.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : LiveActivity() {

  private var viewModel: MainViewModel ?= null
  /**
   * Runs findViewById again on every access instead of caching the view, so it returns whatever
   * the inflated layout holds at that moment.
   */
  private val navigationView: BottomNavigationView? get() = findViewById(R.id.navigationView)

  override fun getLayoutId(): Int = R.layout.activity_main
  override fun getNavControllerId(): Int? = R.id.fragmentMainContainer
  override fun getNavGraphId(): Int? = R.navigation.nav_graph_main

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A recreated activity restarts from the splash screen
    if (savedInstanceState != null) {
      startActivity(Intent(this, SplashActivity::class.java))
      finish()
    }

    viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)
    // A null value counts as hidden, and GONE also frees the bar's layout space. Every true value
    // calls showTutorial, so whether the tutorial actually runs is left to
    // TutorialUtils.shouldShow.
    viewModel?.isNavigationBarVisible?.observe(lifecycleOwner, { isVisible ->
      navigationView?.visibility = if (isVisible == true) View.VISIBLE else View.GONE
      if (isVisible == true) showTutorial()
    })

    // Both values are force-unwrapped, so the layout must contain navigationView and the base
    // class must have built a controller for fragmentMainContainer before this point.
    NavigationUI.setupWithNavController(navigationView!!, navController!!)

    getSectionScheme().observe(lifecycleOwner, { scheme ->
      ThemeUtils.apply(navigationView, scheme.colorScheme, ThemeUtils.Type.PRIMARY)
    })
  }

  /**
   * Highlights the bar's first three item views in order. Child 0 of the BottomNavigationView is
   * cast to its menu view, and the targets assume the menu holds at least three items.
   */
  private fun showTutorial() {
    if (TutorialUtils.shouldShow(TutorialUtils.Place.TUTORIAL_MAIN_NAVIGATION)) {
      val sequence = TapTargetSequence(this)
      sequence.targets(
        TutorialUtils.setParams(
          TapTarget.forView(
            (navigationView?.getChildAt(0) as BottomNavigationMenuView).getChildAt(0),
            getString(R.string.onboarding_main_menu_1_title),
            getString(R.string.onboarding_main_menu_1_subtitle)),
          60
        ),
        TutorialUtils.setParams(
          TapTarget.forView(
            (navigationView?.getChildAt(0) as BottomNavigationMenuView).getChildAt(1),
            getString(R.string.onboarding_main_menu_2_title),
            getString(R.string.onboarding_main_menu_2_subtitle)),
          60
        ),
        TutorialUtils.setParams(
          TapTarget.forView(
            (navigationView?.getChildAt(0) as BottomNavigationMenuView).getChildAt(2),
            getString(R.string.onboarding_main_menu_3_title),
            getString(R.string.onboarding_main_menu_3_subtitle)),
          60
        )
      ).start()
    }
  }
}
