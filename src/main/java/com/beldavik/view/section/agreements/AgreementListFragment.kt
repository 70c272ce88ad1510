/*
 * Lists the agreements of one subscription, using the shared simple-list layout and view holder.
 * The fragment-scoped AgreementListViewModel is started with the subscription id from the
 * navigation args, but only after its observer and the refresh listener are attached. Each emitted
 * resource updates the loading status, the list, the empty view and, on failure, the error.
 * Tapping an agreement opens its URL in the global web view screen.
 */
package com.beldavik.view.section.agreements

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.beldavik.R
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.SimpleListFragmentViewHolder
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.AgreementListAdapter
import com.beldavik.view.section.LiveFragment

class AgreementListFragment : LiveFragment<AgreementListFragment.ViewHolder>(), TintableFragment {

    private lateinit var viewModel: AgreementListViewModel
    /**
     * Assigned in onActivityCreated before the observer that uses it is registered.
     */
    private lateinit var adapter: AgreementListAdapter

    /**
     * The layout comes from the shared list view holder, so this screen has no layout of its own.
     */
    override fun getLayoutId(): Int = SimpleListFragmentViewHolder.layoutId

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.ProfileAgreementList

    override fun createViewHolder(view: View) = ViewHolder(this, view)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(AgreementListViewModel::class.java)
        // As in the account feed, an agreement opens in the web view with the session attached.
        adapter = AgreementListAdapter(context!!) { agreement, _, _ ->
            navController?.navigate(AgreementListFragmentDirections.actionGlobalWebViewFragment(
                agreement.viewUrl!!, agreement.name!!, null).setSendLogin(true))
        }
        viewHolder.recyclerView.adapter = adapter

        // The resource may be null; setStatus then receives a null status.
        viewModel.agreements.observe(lifecycleOwner, Observer {
            viewHolder.setStatus(it?.status)
            // The list is replaced only when data is present, so the previous rows stay visible
            // while a load without data runs or after an error.
            it?.data?.let { agreements -> adapter.submitList(agreements) }
            // The empty view receives the whole resource, status included, rather than just the
            // list.
            viewHolder.setupEmptyView(it)
            if (it?.status == Status.ERROR) viewHolder.showError(it.resourceError)
        })
        viewHolder.setOnRefreshListener { viewModel.reload() }

        // init is called after the observer and refresh listener are set up. The subscription id
        // comes from the navigation args.
        viewModel.init(AgreementListFragmentArgs.fromBundle(arguments!!).suscriptionId)
    }

    inner class ViewHolder(source: LiveSource, view: View) : SimpleListFragmentViewHolder(source, view) {

        init {
            // The shared empty view is enabled here and given this screen's icon, title and text.
            emptyView?.isEnabled = true
            emptyView?.setupData(
                R.drawable.ic2_outline_folder_24,
                "No tienes documentos",
                "Los contratos y autorizaciones de tu centro aparecerán aquí."
            )
        }

        override fun getToolbarTitle(): String = getString(R.string.profile_section_agreements)

        override fun getToolbarActionType() = ToolbarManager.ActionType.BACK

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }
    }
}
