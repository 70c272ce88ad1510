/*
 * Base bottom sheet that hands view creation, view setup and start handling to the
 * LiveFragmentSource defaults. It uses the view lifecycle as its lifecycle owner. Because it
 * answers back presses with false, a caller asking it to consume back falls back to the default
 * handling.
 */
package com.beldavik.view.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.beldavik.view.helper.AutoClearedValue
import com.beldavik.view.helper.BackableFragment
import com.beldavik.view.helper.LiveFragmentSource

abstract class LiveBottomSheetDialogFragment<T : SectionViewHolder> : BottomSheetDialogFragment(),
    LiveFragmentSource<T>, BackableFragment {

    override lateinit var fragmentViewHolder: AutoClearedValue<T>
    override fun getSourceActivity() = activity
    override fun getSourceContext() = context
    override fun getLifecycleOwner() = viewLifecycleOwner
    val lifecycleOwner: LifecycleOwner @JvmName("lifecycleOwnerProperty") get() = getLifecycleOwner()
    val viewHolder: T @JvmName("viewHolderProperty") get() = getViewHolder()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saved: Bundle?): View? {
        // Ignores the inflater passed in and gives the fragment's own layoutInflater to the
        // LiveFragmentSource overload.
        return onCreateView(this.layoutInflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BottomSheetDialogFragment>.onViewCreated(view, savedInstanceState)
        onViewCreated(this, view)
    }

    override fun onStart() {
        super<BottomSheetDialogFragment>.onStart()
        // Both supertypes define onStart, so each is called explicitly, the dialog fragment first.
        super<LiveFragmentSource>.onStart()
    }

    override fun onBackButton() = false
}
