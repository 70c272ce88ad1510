/*
 * Provides the abstract base for section screens by forwarding the Fragment lifecycle callbacks to
 * the LiveFragmentSource defaults, which work with the holder kept in fragmentViewHolder. The
 * fragment answers the source's activity, context and lifecycle queries itself, using the view
 * lifecycle so observers stop with the view. It calls LoginHelper.hide when the login screen
 * returns, and tints the status bar from the section scheme for TintableFragment subclasses.
 */
package com.beldavik.view.section

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.beldavik.config.RequestCode
import com.beldavik.util.LoginHelper
import com.beldavik.view.helper.AutoClearedValue
import com.beldavik.view.helper.BackableFragment
import com.beldavik.view.helper.LiveFragmentSource
import com.beldavik.view.helper.TintableFragment

/**
 * Base Fragment that delegates its view setup to a [SectionViewHolder] through [LiveFragmentSource].
 */
abstract class LiveFragment<T : SectionViewHolder> : Fragment(), LiveFragmentSource<T>,
    BackableFragment {

    override lateinit var fragmentViewHolder: AutoClearedValue<T>

    override fun getSourceActivity(): FragmentActivity? = activity

    override fun getSourceContext(): Context? = context

    override fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner
    val lifecycleOwner: LifecycleOwner @JvmName("lifecycleOwnerProperty") get() = getLifecycleOwner()
    val viewHolder: T @JvmName("viewHolderProperty") get() = getViewHolder()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = onCreateView(layoutInflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        this.onViewCreated(this, view)
    }

    override fun onStart() {
        super<Fragment>.onStart()
        // Both supertypes provide onStart, so each is called explicitly: the Fragment one first,
        // then the interface default.
        super<LiveFragmentSource>.onStart()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every resultCode, so a cancelled login also reaches LoginHelper.hide.
        if (requestCode == RequestCode.REQUEST_CODE_LOGIN) LoginHelper.hide()
    }

    override fun updateStatusBarColor() {
        if (this is TintableFragment) {
            getSectionScheme().observe(lifecycleOwner, Observer { color ->
                toolbarManager?.setStatusBarColor(color.statusBar)
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 on; the assignment replaces
                // the whole flag word, so a dark scheme writes 0 and the status bar icons turn
                // light.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity!!.window.decorView.apply {
                        if (color.light) systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        else systemUiVisibility = 0
                    }
                }
            })
        }
    }

    override fun onBackButton(): Boolean {
        return false
    }
}
