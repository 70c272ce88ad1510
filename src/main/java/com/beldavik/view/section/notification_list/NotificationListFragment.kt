/*
 * Shows the user's notifications in a swipeable list and sends taps, swipes and a clear-all menu
 * action to a shared view model and the navigation controller. onViewCreated sets up the views
 * (layout manager, pull-to-refresh, swipe handling), and onActivityCreated then builds the
 * adapter, gets the activity-scoped NotificationListViewModel and observes its list, status,
 * errors and clear-button flag. The refresh and swipe callbacks use viewModel and listAdapter, so
 * they only work once onActivityCreated has run. Single and bulk removals return LiveData whose
 * LOADING, SUCCESS and ERROR states drive the loading indicator, snackbars and system notification
 * cancelling.
 */
package com.beldavik.view.section.notification_list

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.beldavik.NavGraphMainDirections
import com.beldavik.R
import com.beldavik.model.database.model.Ticket
import com.beldavik.model.manager.ResourceError
import com.beldavik.model.manager.Status
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.CompatUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.AutoClearedValue
import com.beldavik.view.helper.ItemTouchSwipeHelper
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.NotificationListAdapter
import com.beldavik.view.lists.viewholders.NotificationViewHolder
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder
import com.beldavik.view.section.admission.AdmissionFragment

/**
 * As a TintableFragment, its inner view holder re-tints the app bar whenever the section colour
 * scheme changes.
 */
class NotificationListFragment :

    LiveFragment<NotificationListFragment.NotificationListFragmentViewHolder>(),
    TintableFragment {

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.NotificationList

    override fun getLayoutId() = R.layout.fragment_notification_list

    /**
     * Holds the remove-all menu entry found in onCreateOptionsMenu; it stays null until the menu
     * exists, so a clear-button value that arrives earlier is dropped by the safe calls in the
     * show and hide helpers.
     */
    private var item: MenuItem? = null
    /**
     * Kept only in memory, not in the saved state; after a restore the non-null savedInstanceState
     * is what blocks the action instead.
     */
    private var actionPerformed = false
    private lateinit var listAdapter: AutoClearedValue<NotificationListAdapter>
    private lateinit var viewModel: NotificationListViewModel
    /**
     * Parsed again from the arguments bundle on each read; arguments!! throws if the fragment was
     * created without a bundle.
     */
    val args: NotificationListFragmentArgs
        get() = NotificationListFragmentArgs.fromBundle(arguments!!)

    override fun createViewHolder(view: View): NotificationListFragmentViewHolder {
        return NotificationListFragmentViewHolder(this, view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        viewHolder.recyclerView.layoutManager = LinearLayoutManager(context)

        // A pull-to-refresh only asks for a reload; the new list comes back through the
        // notifications observer registered in onActivityCreated.
        viewHolder.setOnRefreshListener { viewModel.reload() }

        initSwipe()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The callbacks, in order: one ignored, open the inbox message screen with null, open
        // vouchers by id, open payment by id, open an admission from the item's own ids, then
        // book-from-queue and suggest-cancel-queue for a notification's Ticket, and finally
        // removeExpired.
        listAdapter = AutoClearedValue(
            this,
            NotificationListAdapter(
                context!!,
                { _, _, _ -> },
                { navController?.navigate(NotificationListFragmentDirections.actionNotificationListFragmentToInboxMessageFragment(null)) },
                { id -> navController?.navigate(NotificationListFragmentDirections.actionNotificationListFragmentToVoucherListFragment(id!!)) },
                { id -> navController?.navigate(NavGraphMainDirections.actionGlobalPaymentFragment(id)) },
                {
                    // admissionId!! throws if the item has no admission id, as do the Ticket casts
                    // below when resourceObject is not a Ticket.
                    navController?.navigate(
                        NavGraphMainDirections.actionGlobalAdmissionFragment(
                            it.branchBuildingId,
                            it.admissionId!!,
                            it.id
                        )
                    )
                },
                { notification ->
                    navController?.navigate(
                        NavGraphMainDirections.actionGlobalAdmissionFragment(
                            (notification.resourceObject as Ticket).branchBuildingId,
                            (notification.resourceObject as Ticket).admissionId!!,
                            (notification.resourceObject as Ticket).id
                        ).setAction(AdmissionFragment.Action.BOOK_FROM_QUEUE)
                    )
                },
                { notification ->
                    navController?.navigate(
                        NavGraphMainDirections.actionGlobalAdmissionFragment(
                            (notification.resourceObject as Ticket).branchBuildingId,
                            (notification.resourceObject as Ticket).admissionId!!,
                            (notification.resourceObject as Ticket).id
                        ).setAction(AdmissionFragment.Action.SUGGEST_CANCEL_QUEUE)
                    )
                },
                { viewModel.removeExpired(it) }
            )
        )

        viewHolder.recyclerView.adapter = listAdapter.get()

        // Scoped to the activity, so every fragment in that activity gets the same instance, and
        // its loaded data outlives this fragment's view.
        viewModel = ViewModelProviders.of(activity!!).get(NotificationListViewModel::class.java)

        // Each emission replaces the adapter contents through submitList and updates the empty
        // view from that same list.
        viewModel.notifications.observe(lifecycleOwner, Observer {
            listAdapter.get()!!.submitList(it)
            viewHolder.setupEmptyView(it)
        })

        viewModel.status.observe(lifecycleOwner, Observer {
            viewHolder.setStatus(it)
        })

        viewModel.resourceError.observe(lifecycleOwner, Observer {
            viewHolder.showError(it)
        })

        viewModel.isClearButtonEnabled.observe(lifecycleOwner, Observer {
            if (it!!) showClearAllIcon() else hideClearAllIcon()
        })

        // Navigation happens only when resourceId, resourceType and action are all non-null. This
        // runs once per fragment instance, not again when the view is recreated or state restored.
        if (savedInstanceState == null && !actionPerformed) {
            actionPerformed = true
            performAction(args.resourceId, args.resourceType, args.action)
        }
    }

    private fun showClearAllIcon() {
        item?.isVisible = true
    }

    private fun hideClearAllIcon() {
        item?.isVisible = false
    }

    /**
     * Only ids that parse as an Int cancel anything: "42" cancels system notification 42 with no
     * tag, while null or "abc" does nothing.
     */
    private fun clearSystemNotification(notificationId: String?) {
        val nm: NotificationManager? =
            activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationId?.toIntOrNull()?.let {
            nm?.cancel(it)
        }
    }

    private fun clearNotification(position: Int) {
        // Each call observes a new LiveData for one removal. A BAD_REQUEST error only rebinds the
        // row at position, so the swiped row is drawn again; any other error is shown to the user.
        viewModel.clear(position).observe(lifecycleOwner, Observer {
            when (it?.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    viewHolder.hideLoading()
                    showNotificationRemovedMessage()

                    // The id comes from the removed notification returned in the success data.
                    clearSystemNotification(it.data?.id)
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    if (it.resourceError!!.errorCode == ResourceError.ErrorCode.BAD_REQUEST) {
                        listAdapter.get()!!.notifyItemChanged(position)
                    } else {
                        viewHolder.showError(it.resourceError)
                    }
                }
                else -> {
                }
            }
        })
    }

    // Opens the admission screen for an action passed in through the arguments
    private fun performAction(resourceId: String?, resourceType: String?, action: String?) {
        // The action strings must match exactly and any other value does nothing. For example,
        // action "cancel" with resourceId "7" opens the admission for "7" with SUGGEST_CANCEL,
        // with the branch building and admission ids left null. "show" sets no action.
        if (resourceId != null && resourceType != null && action != null) {
            if (action.equals("show")) {
                navController?.navigate(
                    NotificationListFragmentDirections.actionGlobalAdmissionFragment(
                        null,
                        null,
                        resourceId
                    )
                )
            } else if (action.equals("cancel")) {
                navController?.navigate(
                    NotificationListFragmentDirections.actionGlobalAdmissionFragment(
                        null,
                        null,
                        resourceId
                    ).setAction(AdmissionFragment.Action.SUGGEST_CANCEL)
                )
            } else if (action.equals("acceptFromQueue")) {
                navController?.navigate(
                    NotificationListFragmentDirections.actionGlobalAdmissionFragment(
                        null, null, resourceId
                    ).setAction(AdmissionFragment.Action.BOOK_FROM_QUEUE)
                )
            } else if (action.equals("confirm")) {
                navController?.navigate(
                    NotificationListFragmentDirections.actionGlobalAdmissionFragment(
                        null, null, resourceId
                    ).setAction(AdmissionFragment.Action.CONFIRM)
                )
            }
        }
    }

    private fun clearAllNotifications() {
        // On success the whole list is reloaded instead of the adapter being edited locally.
        viewModel.clearAll().observe(lifecycleOwner, Observer {
            when (it?.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    viewHolder.hideLoading()
                    showNotificationsRemovedMessage()

                    viewModel.reload()
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(it.resourceError)
                }
                else -> {
                }
            }
        })
    }

    private fun initSwipe() {
        // Built from a delete icon, white from resources and the colour of the theme attribute
        // colorError; its callback clears the swiped row by its adapterPosition.
        val swipeItem = ItemTouchSwipeHelper.Item(
            R.drawable.ic2_outline_delete_24,
            ContextCompat.getColor(context!!, R.color.white),
            CompatUtils.Color.getColor(context!!, R.attr.colorError),
            { clearNotification(it.adapterPosition) }
        )

        // The same swipe item is passed to both slots the helper takes, so both are configured the
        // same way.
        val helper: ItemTouchHelper.Callback = object : ItemTouchSwipeHelper(
            context!!, swipeItem, swipeItem
        ) {
            // Only editable notifications can be swiped away
            override fun getSwipeDirs(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Returning 0 gives ItemTouchHelper no swipe directions, so rows that are not
                // NotificationViewHolders and non-editable notifications stay in place.
                return if (viewHolder is NotificationViewHolder) {
                    if (viewHolder.editable) {

                        super.getSwipeDirs(recyclerView, viewHolder)
                    } else {
                        0
                    }
                } else 0
            }
        }

        ItemTouchHelper(helper).attachToRecyclerView(viewHolder.recyclerView)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu before inflating, so only the entries from
        // notifications_menu remain.
        menu.clear()
        inflater.inflate(R.menu.notifications_menu, menu)

        // Kept so the isClearButtonEnabled observer can show or hide this entry later.
        item = menu.findItem(R.id.action_remove_all)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the remove-all selection as handled; every other item goes to the
        // base class.
        if (item.itemId == R.id.action_remove_all) {
            clearAllNotifications()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun showNotificationRemovedMessage() {
        Snackbar.make(view!!, R.string.notification_message_removed, Snackbar.LENGTH_LONG).show()
    }

    private fun showNotificationsRemovedMessage() {
        Snackbar.make(view!!, R.string.notification_list_message_removed, Snackbar.LENGTH_LONG)
            .show()
    }

    inner class NotificationListFragmentViewHolder(
        source: LiveSource,
        view: View
    ) :
        SectionViewHolder(source, view) {

        /**
         * Looked up once when the holder is built; onViewCreated and onActivityCreated set its
         * layout manager and adapter.
         */
        internal var recyclerView: RecyclerView = view.findViewById(R.id.recyclerViewNotificationList)

        override fun getToolbarTitle(): String {
            return getString(R.string.notification_title)
        }

        override fun getToolbarActionType(): ToolbarManager.ActionType {
            return ToolbarManager.ActionType.NONE
        }

        /**
         * After the base handling, applies the new scheme's colours to the fragment's app bar as
         * the PRIMARY type, going through the outer fragment's viewHolder.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            ThemeUtils.apply(
                this@NotificationListFragment.viewHolder.appBarLayout,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
        }
    }
}
