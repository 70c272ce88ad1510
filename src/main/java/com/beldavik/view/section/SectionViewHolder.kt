/*
 * Binds the views that section layouts share, found by id in the fragment's root view, and drives
 * their loading, empty and error states. The constructor wires views, the toolbar and a fallback
 * ProgressDialog, so the source must already have a context. Loading is shown on the first view
 * present among the swipe layout, progress bar and dialog. Errors either start LoginActivity
 * through the source or open an alert. As an Observer of SectionColorScheme it recolors the swipe
 * layout, progress bar and empty view whenever the scheme changes.
 */
package com.beldavik.view.section

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.fragment.FragmentNavigator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.beldavik.config.RequestCode
import com.beldavik.R
import com.beldavik.model.manager.Resource
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.ResourceError.ErrorCode
import com.beldavik.model.manager.Status
import com.beldavik.model.manager.Status.LOADING
import com.beldavik.model.manager.Status.SUCCESS
import com.beldavik.util.LoginHelper
import com.beldavik.util.ThemeUtils.Type.PRIMARY
import com.beldavik.util.apply
import com.beldavik.view.components.EmptyView
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme.SectionColorScheme
import com.beldavik.view.helper.ToolbarManager.ActionType
import com.beldavik.view.section.login.LoginActivity

/**
 * SectionViewHolder is an abstract ViewHolder that binds the common views of a section Fragment
 * (toolbar, loading indicators, empty view) and shows its loading, empty and error states.
 *
 * [view] is the root view of the Fragment
 */
abstract class SectionViewHolder(
    private val source: LiveSource,
    val view: View
) : Observer<SectionColorScheme> {

    /**
     * Throws if the source has no context, so the holder must only be built and used while the
     * fragment is attached.
     */
    val context: Context get() = source.getSourceContext()!!
    val lifecycleOwner: LifecycleOwner get() = source.getLifecycleOwner()

    /**
     * Each of these stays null when the layout has no view with the matching id, and every use is
     * null-checked.
     */
    var swipeRefreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout? = null
    var progressBar: ProgressBar? = null
    var emptyView: EmptyView? = null
    var toolbar: Toolbar? = null
    var appBarLayout: AppBarLayout? = null

    private var sharedViews: FragmentNavigator.Extras.Builder? = null
    private var onRefreshListener: (() -> Unit)? = null
    private var dialog: ProgressDialog? = null

    abstract fun getToolbarTitle(): String?
    abstract fun getToolbarActionType(): ActionType?

    init {
        // Runs in the base constructor, so subclass implementations of getToolbarTitle and
        // getToolbarActionType are called before the subclass's own properties are initialized and
        // must not depend on them.
        setupViews()
        setupToolbar()
        setLoadingDialog()
    }

    private fun setupViews() {
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        progressBar = view.findViewById(R.id.progressBar)
        emptyView = view.findViewById(R.id.emptyView)
        toolbar = view.findViewById(R.id.toolbar)
        appBarLayout = view.findViewById(R.id.appBarLayout)
    }

    private fun setupToolbar() {
        toolbar?.apply {
            title = getToolbarTitle()
            // A null action type falls to else: the title is still set but the toolbar is not
            // handed to the toolbar manager.
            when (getToolbarActionType()) {
                ActionType.CLOSE -> source.toolbarManager?.setToolbarWithCloseButton(this)
                ActionType.BACK -> source.toolbarManager?.setToolbarWithBackButton(this)
                ActionType.NONE -> source.toolbarManager?.setToolbar(this)
                else -> {
                }
            }
        }
    }

    fun setTitle(title: String?) {
        toolbar?.apply { this.title = title }
    }

    private fun setupSharedViews(
        sharedViews: FragmentNavigator.Extras.Builder
    ): FragmentNavigator.Extras.Builder {
        return sharedViews
    }

    private fun setSwipeToRefresh() {
        // The lambda reads onRefreshListener at refresh time, so it always invokes the listener
        // most recently stored.
        swipeRefreshLayout?.setOnRefreshListener { onRefreshListener?.invoke() }
    }

    private fun setLoadingDialog() {
        dialog = ProgressDialog(context).apply {
            setMessage(this@SectionViewHolder.context.getString(R.string.global_loading))
        }
    }

    private fun setupSharedViews() {
        sharedViews = setupSharedViews(FragmentNavigator.Extras.Builder())
    }

    fun setStatus(status: Status?) {
        // Any status other than LOADING, including null, hides the indicator.
        if (status == null || status != LOADING) hideLoading() else showLoading()
    }

    open fun showLoading() {
        // let returns Unit, which is non-null, so the elvis branch runs only when the view is
        // absent; with both a swipe layout and a progress bar, only the swipe spinner is used and
        // the dialog never shows.
        swipeRefreshLayout?.let { it.isRefreshing = true } ?: run {
            progressBar?.let { it.visibility = View.VISIBLE } ?: dialog?.show()
        }
    }

    open fun hideLoading() {
        swipeRefreshLayout?.let { it.isRefreshing = false } ?: run {
            progressBar?.let { it.visibility = View.GONE } ?: dialog?.dismiss()
        }
    }

    private fun showEmptyView() {
        // A disabled empty view stays gone even when the list is empty.
        emptyView?.visibility = if (emptyView?.isEnabled == true) View.VISIBLE else View.GONE
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    fun <T> setupEmptyView(resource: Resource<T>?) {
        // Null or LOADING hides the empty view; SUCCESS with a List checks emptiness, e.g. an
        // empty list shows it; any other status or non-list data leaves it as it was.
        if (resource != null && resource.status != LOADING) {
            if (resource.status == SUCCESS && resource.data is List<*>) {
                setupEmptyView(resource.data as List<*>)
            }
        } else hideEmptyView()
    }

    fun setupEmptyView(list: List<Any?>?) {
        // A null list leaves the empty view unchanged.
        list?.let { setupEmptyView(it.isEmpty()) }
    }

    open fun setupEmptyView(isEmpty: Boolean?) {
        // null matches neither branch, so the current visibility is kept.
        if (isEmpty == true) showEmptyView()
        else if (isEmpty == false) hideEmptyView()
    }

    fun showMessage(message: String, duration: Int) {
        Snackbar.make(view, message, duration).show()
    }

    fun showMessage(message: Int, duration: Int) {
        Snackbar.make(view, message, duration).show()
    }

    open fun showError(resourceError: ResourceError?) {
        // The login result comes back through LiveFragment.onActivityResult with request code
        // REQUEST_CODE_LOGIN, which calls LoginHelper.hide.
        resourceError?.also { error ->
            if (error.errorCode == ErrorCode.LOGIN_REQUIRED) {
                // LoginActivity is started only when LoginHelper.show() returns true; otherwise
                // the login error is ignored here.
                if (LoginHelper.show()) source.startActivityForResult(
                    Intent(context, LoginActivity::class.java),
                    RequestCode.REQUEST_CODE_LOGIN
                )
            } else {
                // The close button has no listener, so pressing it just dismisses the dialog.
                MaterialAlertDialogBuilder(context, R.style.AppTheme_Dialog_Alert)
                    .setMessage(error.errorMessage)
                    .setNegativeButton(R.string.global_close, null)
                    .show()
            }
        }
    }

    fun showDialog(builder: MaterialAlertDialogBuilder?) {
        builder?.show()
    }

    fun setOnRefreshListener(onRefreshListener: () -> Unit) {
        this.onRefreshListener = onRefreshListener
        // Calling this again replaces the stored listener and reattaches the swipe callback.
        setSwipeToRefresh()
    }

    /**
     * Delivered by whichever LiveData this holder observes; each view takes the PRIMARY role of
     * the scheme's colors.
     */
    override fun onChanged(sectionColorScheme: SectionColorScheme) {
        swipeRefreshLayout?.apply(colorScheme = sectionColorScheme.colorScheme, type = PRIMARY)
        progressBar?.apply(colorScheme = sectionColorScheme.colorScheme, type = PRIMARY)
        emptyView?.colorScheme = sectionColorScheme.colorScheme
    }
}
