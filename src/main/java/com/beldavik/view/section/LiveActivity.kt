/*
 * Base activity that gives its screens shared connectivity alerts, a loading dialog, error popups,
 * toolbar setup, an animated status bar color, snackbars and a delayed rating prompt. Subclasses
 * supply the layout, the nav host container id and the nav graph id. onCreate sets the layout,
 * subscribes to the app-wide connectivity stream and builds the loading dialog. It then wires
 * navigation, the Google API client, the task description and any pending deep link, in that
 * order. Back presses and activity results are passed to the fragment hosted by the nav host, when
 * there is one.
 */
package com.beldavik.view.section

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.manager.SharedPreferencesManager
import com.beldavik.model.network.helper.ConnectivityState
import com.beldavik.model.repo.ThemeRepository
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.CompatUtils
import com.beldavik.util.DeepLinkManager
import com.beldavik.view.helper.BackableFragment
import com.beldavik.view.helper.GoogleApiBridge
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.alert_dialogs.ConnectionIssuesFragment
import com.beldavik.view.section.alert_dialogs.RateAppDialogFragment

abstract class LiveActivity : AppCompatActivity(), LiveSource, ToolbarManager, GoogleApiBridge,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Created in onCreate and null until then, so showLoading and hideLoading do nothing if called
     * earlier.
     */
    private var dialog: ProgressDialog? = null
    override fun getSourceActivity() = this
    override fun getSourceContext(): Context? = this
    override fun getLifecycleOwner(): LifecycleOwner = this
    /**
     * Exposes getLifecycleOwner as a property; the JvmName keeps its JVM getter from clashing with
     * the getLifecycleOwner override.
     */
    val lifecycleOwner: LifecycleOwner @JvmName("lifecycleOwnerProperty") get() = getLifecycleOwner()
    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName? = null
    override var googleApiClient: GoogleApiClient? = null

    /**
     * Id of the NavHostFragment container. Null means there is no nav host, which skips navigation
     * setup and the current-fragment lookup, and makes snackbars anchor to the content root.
     */
    protected abstract fun getNavControllerId(): Int?
    protected abstract fun getNavGraphId(): Int?

    var activityNavController: NavController? = null
        private set

    /**
     * Takes the first child fragment of the nav host; get(0) throws IndexOutOfBoundsException
     * while the host has no children.
     */
    private fun getCurrentFragment() = getNavControllerId()?.let {
        (supportFragmentManager.findFragmentById(it) as NavHostFragment?)?.childFragmentManager?.fragments?.get(
            0
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // Null and Connected both hide the alert, Disconnected shows it, and any other state
        // leaves the screen as it is.
        Timp.connectivityLiveData.observe(getLifecycleOwner(), Observer { connectivityState ->
            when (connectivityState) {
                null -> hideConnectionIssue()
                ConnectivityState.Connected -> hideConnectionIssue()
                ConnectivityState.Disconnected -> showConnectionIssue()
                else -> {}
            }
        })

        dialog = ProgressDialog(this)
        dialog?.setMessage(getString(R.string.global_loading))

        // setupNavigation has to come before setupDeeplink, because the deep link is followed
        // through the nav controller.
        setupNavigation()
        setupGoogleApiClient()
        setupTask()
        setupDeeplink()
    }

    private fun setupNavigation() {
        getNavControllerId()?.let {
            activityNavController = Navigation.findNavController(this, it)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController?.navigateUp() ?: false
    }

    private fun setupDeeplink() {
        // A pending deep link is used only when it matches this activity's graph. It is cleared
        // after navigating, so it is not followed again.
        DeepLinkManager.currentDeepLink?.let {
            if (it.isNavigable(getNavGraphId())) {
                DeepLinkManager.currentDeepLink?.navDirection?.let { direction ->
                    navController?.navigate(direction)
                    DeepLinkManager.clearCurrenDeepLink()
                }
            }
        }
    }

    private fun setupGoogleApiClient() {
        // Builds the client only once; enableAutoManage ties its connect and disconnect calls to
        // this activity's lifecycle.
        if (googleApiClient == null) {
            googleApiClient = GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .enableAutoManage(this, this)
                .addApi(Auth.CREDENTIALS_API)
                .addApi(Auth.CREDENTIALS_API)
                .build()
        }
    }

    override fun onConnected(bundle: Bundle?) {}

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    override fun onConnectionSuspended(cause: Int) {}

    /* connectivity issue */

    fun showMaintenanceIssue() {
        // Uses the same connection_error_dialog tag as showConnectionIssue, so at most one alert
        // of either kind is added at a time, and hideConnectionIssue removes either kind.
        supportFragmentManager.beginTransaction().let {
            if (supportFragmentManager.findFragmentByTag("connection_error_dialog") == null) {
                ConnectionIssuesFragment.newInstance(getString(R.string.info_message_issue))
                    .show(it, "connection_error_dialog")
            }
        }
    }

    open fun showConnectionIssue() {
        supportFragmentManager.beginTransaction().let {
            if (supportFragmentManager.findFragmentByTag("connection_error_dialog") == null) {
                ConnectionIssuesFragment.newInstance(getString(R.string.info_message_connection_issue))
                    .show(it, "connection_error_dialog")
            }
        }
    }

    /**
     * Removes the alert and runs pending transactions at once, so that the tag lookup in
     * showConnectionIssue sees the removal straight away. A NullPointerException during this is
     * swallowed.
     */
    open fun hideConnectionIssue() {
        try {
            supportFragmentManager.beginTransaction().let {
                supportFragmentManager.findFragmentByTag("connection_error_dialog")?.let { fragment ->
                    it.remove(fragment).commit()
                }
            }
            supportFragmentManager.executePendingTransactions()
        } catch (e: NullPointerException) {
        }
    }

    /* loading */

    fun showLoading() {
        dialog?.show()
    }

    fun hideLoading() {
        dialog?.dismiss()
    }

    /* error */

    fun showErrorMessage(message: String) {
        // Builds a dialog whose only button closes it; nothing is told when it closes.
        val builder = MaterialAlertDialogBuilder(this, R.style.AppTheme_Dialog_Alert)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.global_close, null)
        builder.create().show()
    }

    /* keyboard */

    fun hideKeyboard() {
        // Does nothing when no view has focus, since the window token is taken from the focused
        // view.
        currentFocus?.let {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /* toolbar */

    override fun setToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
    }

    override fun setToolbarWithBackButton(toolbar: Toolbar) {
        setToolbar(toolbar)
        // The !! relies on setToolbar having just installed this toolbar as the action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setToolbarWithCloseButton(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic2_outline_close_24)
        setToolbar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun setToolbarWithSearchButton(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic2_outline_search_24)
        setToolbar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { }
    }

    override fun setStatusBarColor(color: Int) {
        val colorFrom = window.statusBarColor
        // Animates from the current status bar color to the target over 300 ms. ArgbEvaluator
        // gives each frame a color blended between the two.
        val statusBarAnimation = ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, color)
        statusBarAnimation.duration = 300
        statusBarAnimation.addUpdateListener { animator -> window.statusBarColor = animator.animatedValue as Int }
        statusBarAnimation.start()
    }

    open fun showSnackbar(message: String, duration: Int) {
        // Anchors the snackbar to the nav host container, or to the content root when there is no
        // nav host.
        Snackbar.make(findViewById(getNavControllerId() ?: android.R.id.content), message, duration).show()
    }

    open fun showSnackbar(resId: Int, duration: Int) {
        showSnackbar(getString(resId), duration)
    }

    private fun setupTask() {
        // Each time the primary color resource changes, the recents entry is rebuilt with the app
        // name, the launcher icon and that color. Null values are skipped.
        ThemeRepository.appPrimary.observe(getLifecycleOwner(), Observer { resId ->
            if (resId != null) {
                setTaskDescription(
                    CompatUtils.ActivityManager.getActivityManagerTaskDescription(
                        this, getString(R.string.app_name),
                        R.mipmap.ic_launcher, resId
                    )
                )
            }
        })
    }

    // Falls back to the default back handling when the current fragment is missing or doesn't consume the event.
    override fun onBackPressed() {
        // Asks the nav host's primary fragment to handle back first. Each of these cases ends in a
        // catch block that runs the default handling: a null nav host id (the !!), a missing host
        // or fragment, a fragment that is not a BackableFragment, or a fragment that returns
        // false.
        try {
            supportFragmentManager.let {
                ((it.findFragmentById(getNavControllerId()!!) as NavHostFragment?)?.childFragmentManager?.primaryNavigationFragment as BackableFragment?)?.let { backableFragment ->
                    if (!backableFragment.onBackButton()) {
                        throw NullPointerException()
                    }
                } ?: throw NullPointerException()
            }
        } catch (e: NullPointerException) {
            super.onBackPressed()
        } catch (e: ClassCastException) {
            super.onBackPressed()
        } catch (e: IndexOutOfBoundsException) {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on to the first child of the nav host. Nothing is passed on when there
        // is no nav host id.
        getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)
    }

    /* APP RATING */

    fun tryRateApp() {
        // When the preference allows it, the rating dialog is shown 5 seconds later. An
        // IllegalStateException from show, such as one thrown after the activity state has been
        // saved, is swallowed.
        if (SharedPreferencesManager.instance.shouldShowRateApp) {
            Handler().postDelayed({
                try {
                    RateAppDialogFragment.newInstance().show(supportFragmentManager, "RateAppDialogFragment")
                } catch (e: IllegalStateException) {
                }
            }, 5000)
        }
    }
}
