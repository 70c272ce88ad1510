/*
 * Runs the launch screen: it observes the app setup from SplashViewModel, tints the screen and
 * loads the logo from the returned AppConfig, and then decides where the user goes. A deprecated
 * app or one below the minimum version gets a blocking dialog, and an unsigned terms of service
 * opens the signing flow. On success it opens MainActivity when a session is loaded; otherwise it
 * opens login (for a navigable deep link) or the tutorial. Results from the launched activities
 * come back through onActivityResult, which either refreshes the setup, continues to MainActivity,
 * or closes the app.
 */
package com.beldavik.view.section.splash

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.beldavik.config.RequestCode
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.config.GlideApp
import com.beldavik.model.database.model.AppConfig
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.DeepLinkManager
import com.beldavik.util.LoginHelper
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder
import com.beldavik.view.section.alert_dialogs.ChangeAppDialogFragment
import com.beldavik.view.section.alert_dialogs.UpdateAppDialogFragment
import com.beldavik.view.section.login.LoginActivity
import com.beldavik.view.section.sign_tos.SignTosActivity

class SplashFragment: LiveFragment<SplashFragment.ViewHolder>(), TintableFragment {

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName? {
        return AnalyticsUtils.ScreenName.Splash
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_splash
    }

    override fun getSectionScheme(): SectionScheme {
        // context!! means this may only be called while the fragment is attached.
        return SectionScheme.app(context!!, SectionScheme.StatusBarType.TRANSPARENT)
    }

    override fun createViewHolder(view: View): ViewHolder {
        return ViewHolder(this, view)
    }

// ==========================================================================================================================
// region: BACK BUTTON
// ==========================================================================================================================

    override fun onBackButton(): Boolean {
        // Back on the splash closes the whole app instead of popping a screen; returning true
        // marks the press as handled.
        finishApp()
        return true
    }

// endregion
// ==========================================================================================================================
// region: LOGIC
// ==========================================================================================================================

    private lateinit var viewModel: SplashViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the view model and its one setup request (started in its
        // init) survive configuration changes.
        viewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)

        viewModel.setUp.observe(lifecycleOwner, Observer<Resource<AppConfig>> { res ->
            if (res == null) return@Observer
            // Config data is applied even on ERROR, so the branded colour and logo still show
            // behind any error dialog.
            res.data?.let { viewHolder.setupApp(it) }
            if (res.status == Status.ERROR) {
                // resourceError!! assumes every ERROR resource carries an error; a null one throws
                // here.
                when (res.resourceError!!.errorCode) {
                    ResourceError.ErrorCode.APP_CONFIG_DEPRECATED -> viewHolder.showMustChangeApp()
                    ResourceError.ErrorCode.APP_CONFIG_MIN_VERSION -> viewHolder.showMustUpdateApp()
                    // After signing, onActivityResult calls viewModel.refresh(), which emits a new
                    // setUp result through this same observer.
                    ResourceError.ErrorCode.USER_SIGN_TOS -> showSignTos()
                    else -> viewHolder.showError(res.resourceError)
                }
            }
        })

        // showNext is null until setup succeeds, and null matches neither branch, so nothing
        // happens while loading or on error. true means a session is already loaded.
        viewModel.showNext.observe(lifecycleOwner, Observer<Boolean?> { showNext ->
            when (showNext) {
                true -> {
                    navController?.navigate(SplashFragmentDirections.actionSplashFragmentToMainActivity())
                    // The navigation is issued first, then the splash is finished, so the app
                    // moves on to MainActivity.
                    finishApp()
                }
                false -> {
                    // Login opens only for a pending deep link that the splash graph can navigate
                    // to. Its result arrives under REQUEST_CODE_LOGIN.
                    if (DeepLinkManager.currentDeepLink != null && DeepLinkManager.currentDeepLink!!.isNavigable(R.navigation.nav_graph_splash)) {
                        startActivityForResult(Intent(context, LoginActivity::class.java), RequestCode.REQUEST_CODE_LOGIN)
                    } else {
                        // No session and no usable deep link: a new user starts with the tutorial.
                        navController?.navigate(SplashFragmentDirections.actionSplashFragmentToTutorialFragment())
                    }
                }
            }
        })

    }

    private fun showSignTos() {
        // The request code must match the check in onActivityResult.
        SignTosActivity.launch(this, null, true, RequestCode.REQUEST_SIGN_TOS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Sign-TOS result: OK reloads the setup, cancel closes the app, and any other result code
        // is ignored.
        if (requestCode == RequestCode.REQUEST_SIGN_TOS) {
            when (resultCode) {
                Activity.RESULT_OK -> viewModel.refresh()
                Activity.RESULT_CANCELED -> finishApp()
            }
        } else if (requestCode == RequestCode.REQUEST_CODE_LOGIN) {
            // Called before the result is checked, so it runs for every login result.
            LoginHelper.hide()
            when (resultCode) {
                Activity.RESULT_OK -> {
                    navController?.navigate(SplashFragmentDirections.actionSplashFragmentToMainActivity())
                    finishApp()
                }
                else -> {
                    // Any non-OK login result, including a cancel, drops the pending deep link and
                    // closes the app.
                    DeepLinkManager.clearCurrenDeepLink()
                    finishApp()
                }
            }
        }
    }

// endregion
// ==========================================================================================================================
// region: VIEW HOLDER
// ==========================================================================================================================

    inner class ViewHolder(source: LiveSource, view: View): SectionViewHolder(source, view) {

        /**
         * Its background must be a ColorDrawable, because setSplash casts it to read the starting
         * colour.
         */
        private val containerView: View = view.findViewById(R.id.relativeLayoutSplashContainer)
        /**
         * The logo Glide fills once the colour animation ends.
         */
        var logoImageView: ImageView = view.findViewById(R.id.imageViewSplashLogo)
        private val poweredByTimpImageView: ImageView = view.findViewById(R.id.imageViewSplashTimpLogo)

        // ==========================================================================================================================
        // region: SUPER
        // ==========================================================================================================================

        override fun getToolbarTitle(): String? {
            return null
        }

        override fun getToolbarActionType(): ToolbarManager.ActionType? {
            return ToolbarManager.ActionType.NONE
        }

        /**
         * The powered-by logo is hidden when Timp.isTimp() is true and shown otherwise.
         */
        init {
            if (Timp.isTimp()) {
                poweredByTimpImageView.visibility = View.GONE
            } else {
                poweredByTimpImageView.visibility = View.VISIBLE
            }
        }

        // endregion
        // ==========================================================================================================================
        // region: VIEW HOLDER
        // ==========================================================================================================================

        private fun setSplash(color: Int?, logoUrl: Uri?) {
            // View.getAnimation() is null when no view animation is attached; the resulting
            // NullPointerException is swallowed so the cancel is a no-op.
            try {
                containerView.animation.cancel()
            } catch (ignored: NullPointerException) {

            }
            // A background that is not a ColorDrawable throws ClassCastException here.
            val startColor = ((containerView.background) as ColorDrawable).color
            // With a null colour the animator runs from startColor to startColor, e.g. 0xFFFFFFFF
            // to 0xFFFFFFFF. Nothing visibly changes, but the listener still fires and the logo
            // still loads.
            val animator = ObjectAnimator.ofObject(containerView, "backgroundColor", ArgbEvaluator(), startColor, color ?: startColor)
            if (color != null) {
                containerView.setBackgroundColor(color)
                // The status bar is switched at once, not animated, and only when a colour was
                // given.
                toolbarManager?.setStatusBarColor(color)
            }
            // The duration is 150 ms, so the logo appears after that short delay.
            animator.duration = 150
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    try {
                        // The logo loads only on a normal end, not on cancel. Any
                        // NullPointerException from the load is ignored and the previous image
                        // stays.
                        GlideApp.with(context).load(logoUrl).into(logoImageView)
                    } catch (ignored: NullPointerException) {

                    }
                }

                override fun onAnimationCancel(animator: Animator) {

                }
            })
            animator.start()
        }

        fun showMustUpdateApp() {
            val fm = fragmentManager!!
            val transaction = fm.beginTransaction()
            // The tag check keeps a repeated ERROR emission from stacking a second update dialog.
            // The same pattern with its own tag guards the change-app dialog below.
            if (fm.findFragmentByTag("app_update_dialog") == null) {
                UpdateAppDialogFragment.newInstance().show(transaction, "app_update_dialog")
            }
        }

        fun showMustChangeApp() {
            val fm = fragmentManager!!
            val transaction = fm.beginTransaction()
            if (fm.findFragmentByTag("app_switch_dialog") == null) {
                ChangeAppDialogFragment.newInstance().show(transaction, "app_switch_dialog")
            }
        }

        fun setupApp(data: AppConfig) {
            // Both colour and logo URL may be null; setSplash keeps the current colour for a null
            // colour and hands the URL to Glide as is.
            setSplash(data.color, data.splashLogoUrl)
        }

        // endregion
        // ==========================================================================================================================

    }

// endregion
// ==========================================================================================================================

}
