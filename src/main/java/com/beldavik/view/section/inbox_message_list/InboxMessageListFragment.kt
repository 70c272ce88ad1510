/*
 * Shows an inbox message list with a detail panel in a bottom sheet, driven by LiveData from
 * InboxMessageListViewModel. onActivityCreated builds the view model and adapter, then attaches
 * observers that push the list, status, empty state, selected message, sender and expand/collapse
 * state into the inner ViewHolder. It passes the message id from the arguments only after every
 * observer is attached. Star and open actions go to the view model, and attachment taps go through
 * the permission-check path, whose result comes back through onRequestPermissionsResult.
 */
package com.beldavik.view.section.inbox_message_list

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.beldavik.R
import com.beldavik.model.database.model.Attachment
import com.beldavik.model.database.model.InboxMessage
import com.beldavik.model.helper.Person
import com.beldavik.model.manager.Status
import com.beldavik.model.network.helper.DownloadUtils
import com.beldavik.model.repo.ThemeRepository
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.lists.adapters.InboxMessageListAdapter
import com.beldavik.view.section.LiveFragment
import com.beldavik.view.section.SectionViewHolder
import com.beldavik.view.section.inbox_message.InboxMessageViewHolder

class InboxMessageListFragment : LiveFragment<InboxMessageListFragment.ViewHolder>(), TintableFragment {

    override fun getLayoutId(): Int = R.layout.fragment_inbox_message

    private var viewModel: InboxMessageListViewModel? = null

    private var adapter: InboxMessageListAdapter? = null


    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.InboxMessage

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment through ViewModelProviders.of(this), so the same instance
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(InboxMessageListViewModel::class.java)

        // The callbacks handle open, star and attachment taps in that order. The star callback
        // observes the LiveData it gets back and mirrors each resource status onto the section
        // status. Unused callback parameters are ignored.
        adapter = InboxMessageListAdapter(
                context!!,
                { inboxMessage, _, _ ->
                    viewModel?.onOpenAction(inboxMessage)
                },
                { inboxMessage, _ ->
                    viewModel?.onStarAction(inboxMessage)?.observe(lifecycleOwner, Observer { resource ->
                        viewHolder.setStatus(resource.status)
                    })
                },
                { downloadAttachment(it) }
        )
        viewHolder.recyclerView.adapter = adapter

        // Pull-to-refresh only asks the view model to reload; the observers below redraw the
        // results.
        viewHolder.setOnRefreshListener {
            viewModel?.refreshUser()
        }

        viewModel?.inboxMessages?.observe(lifecycleOwner, Observer { list ->
            adapter?.submitList(list)
        })
        viewModel?.status?.observe(lifecycleOwner, Observer {
            viewHolder.setStatus(it)
        })

        viewModel?.isEmpty?.observe(lifecycleOwner, Observer { isEmpty ->
            viewHolder.setupEmptyView(isEmpty)
        })

        // An ERROR resource shows its error. Any other status binds only when data is present, so
        // a loading resource without data leaves the current detail as it is.
        viewModel?.inboxMessage?.observe(lifecycleOwner, Observer { resource ->
            resource?.let {
                if (it.status == Status.ERROR) {
                    viewHolder.showError(it.resourceError)
                } else {
                    it.data?.let { inboxMessage ->
                        viewHolder.bind(inboxMessage)
                    }
                }
            }
        })

        viewModel?.sender?.observe(lifecycleOwner, Observer { resource ->
            viewHolder.bindSender(resource?.data)
        })

        // True expands the detail sheet and false hides it; a null value matches neither branch,
        // so nothing changes.
        viewModel?.showInboxMessage?.observe(lifecycleOwner, Observer { show ->
            when (show) {
                true -> viewHolder.setInboxMessageExpanded()
                false -> viewHolder.setInboxMessageCollapsed()
            }
        })


        // This runs last so that the observers above already receive the first emissions;
        // arguments!! throws if the fragment was created without arguments.
        viewModel?.let {
            val bundle = InboxMessageListFragmentArgs.fromBundle(arguments!!)
            it.setInboxMessageId(bundle.selectedInboxMessageId)
        }
    }

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(this, view)


    /**
     * Inner so it can reach the fragment's viewModel, lifecycleOwner, toolbarManager and
     * downloadAttachment.
     */
    inner class ViewHolder(source: LiveSource, view: View) : SectionViewHolder(source, view) {

        private var viewInboxMessageDetail: View = view.findViewById<View>(R.id.viewInboxMessageDetail)
        var recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerViewInboxList)
        // Star taps in the detail panel are handled the same way as star taps in the list adapter.
        internal val inboxMessageViewHolder = InboxMessageViewHolder(context, viewInboxMessageDetail, { inboxMessage, _ ->
            viewModel?.onStarAction(inboxMessage)?.observe(lifecycleOwner, Observer { resource ->
                viewHolder.setStatus(resource.status)
            })
        })

        init {
            // The status bar turns gray only while the sheet is fully expanded; every other state
            // restores ThemeRepository.defaultPrimary.
            inboxMessageViewHolder.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> this@InboxMessageListFragment.toolbarManager?.setStatusBarColor(ContextCompat.getColor(context, R.color.gray_status_bar))
                        else -> this@InboxMessageListFragment.toolbarManager?.setStatusBarColor(ThemeRepository.defaultPrimary)
                    }
                }
            })
            inboxMessageViewHolder.setOnAttachmentClickListener(object : InboxMessageViewHolder.OnAttachmentClickListener {
                override fun onAttachmentClickListener(attachment: Attachment) {
                    downloadAttachment(attachment)
                }
            })
        }

        override fun getToolbarTitle(): String {
            return context.getString(R.string.navigation_inbox)
        }

        override fun getToolbarActionType(): ToolbarManager.ActionType {
            return ToolbarManager.ActionType.BACK
        }

        // After the base handling, the toolbar and app bar are retinted with the primary color of
        // the new scheme.
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)

            ThemeUtils.apply(viewHolder.toolbar, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
            ThemeUtils.apply(viewHolder.appBarLayout, sectionColorScheme.colorScheme, ThemeUtils.Type.PRIMARY)
        }

        // Force-unwraps its argument; the inboxMessage observer calls it only with non-null data.
        fun bind(inboxMessage: InboxMessage?) {
            inboxMessageViewHolder?.bind(inboxMessage!!)
        }

        fun bindSender(person: Person?) {
            inboxMessageViewHolder?.bind(person)
        }

        fun setInboxMessageExpanded() {
            inboxMessageViewHolder?.setExpanded()
        }

        // Collapsing maps to hiding the detail sheet, not to a peeked state.
        fun setInboxMessageCollapsed() {
            inboxMessageViewHolder?.setHidden()
        }
    }

    /**
     * Forwards to the extension overload, which completes or drops the pending download.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Does nothing if any argument is null; otherwise it starts the download and shows a short
     * toast.
     */
    fun downloadFile(title: String?, name: String?, fileUrl: String?) {
        if (title != null && name != null && fileUrl != null) {
            DownloadUtils.downloadFile(context!!, title, name, fileUrl)
            viewHolder.showMessage(R.string.inbox_message_download_init, Toast.LENGTH_SHORT)
        }
    }

    /**
     * The attachment's file name is used as both the download title and the file name.
     */
    internal fun downloadAttachment(attachment: Attachment) {
        downloadFileWithPermissionCheck(attachment.fileName, attachment.fileName, attachment.fileUrl!!.toString())
    }

    /**
     * The detail view holder decides whether the back press is consumed.
     */
    override fun onBackButton(): Boolean {
        return viewHolder.inboxMessageViewHolder.onBackButton()
    }
}
