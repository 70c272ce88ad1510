/*
 * Drives a bottom sheet that shows one inbox message: title, HTML body with tappable links, date,
 * sender avatar and name, attachment chips and a star checkbox. Construction finds the child
 * views, gives the toolbar a close button that hides the sheet, and attaches a BottomSheetBehavior
 * that starts hidden. Callers fill it through the two bind overloads and move it with the state
 * setters, the toggle and onBackButton. Star changes go to the constructor lambda, and attachment
 * taps go to the listener set with setOnAttachmentClickListener.
 */
package com.beldavik.view.section.inbox_message

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.beldavik.R
import com.beldavik.config.GlideApp
import com.beldavik.model.database.model.Attachment
import com.beldavik.model.database.model.InboxMessage
import com.beldavik.model.helper.Person
import com.beldavik.util.CompatUtils
import com.beldavik.util.DrawableUtils
import com.beldavik.util.ImageUtils
import com.beldavik.util.NameUtils
import com.beldavik.view.helper.glide.ChipTarget

internal class InboxMessageViewHolder (
        private val context: Context,
        private val view: View,
        private val onItemStarClickListener: ((InboxMessage, Boolean) -> Unit)?
) {
    private var behavior: BottomSheetBehavior<*>? = null
    private var listener: OnAttachmentClickListener? = null

    internal var toolbar: Toolbar = view.findViewById(R.id.toolbar)
    internal var titleTextView: TextView = view.findViewById(R.id.textViewInboxMessageDetailTitle)
    private val senderImageView: ImageView = view.findViewById(R.id.imageViewInboxMessageDetailSender)
    private val senderTextView: TextView = view.findViewById(R.id.textViewInboxMessageDetailSender)
    private val dateTextView: TextView = view.findViewById(R.id.textViewInboxMessageDetailDate)
    private val messageTextView: TextView = view.findViewById(R.id.textViewInboxMessageDetailMessage)
    private val attachmentChipGroup: ChipGroup = view.findViewById(R.id.chipGroupRowInboxMessageDetail)
    private val starCheckBox: CheckBox = view.findViewById(R.id.checkInboxMessageDetailFavorite)

    init {
        // Without LinkMovementMethod, links in the HTML-spanned message body would show but not
        // respond to taps.
        messageTextView.movementMethod = LinkMovementMethod.getInstance()

        init()
    }

    private fun init() {
        // Elevation is in pixels, so 16 dp is converted first.
        view.elevation = DrawableUtils.dpToPx(16).toFloat()

        toolbar.setNavigationIcon(R.drawable.ic2_outline_close_24)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                setHidden()
            }
        })
        toolbar.setBackgroundColor(Color.WHITE)
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_app_bar))

        // BottomSheetBehavior.from throws unless the view is a child of a CoordinatorLayout with a
        // bottom-sheet behavior set.
        behavior = BottomSheetBehavior.from<View>(view)
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        // After being expanded, the sheet then goes straight to hidden when dragged down, skipping
        // the collapsed state.
        behavior?.skipCollapsed = true
    }


    fun setBottomSheetCallback(callback: BottomSheetBehavior.BottomSheetCallback) {
        // Each call adds another callback rather than replacing the previous one.
        behavior?.addBottomSheetCallback(callback)
    }

    fun setOnAttachmentClickListener(listener: OnAttachmentClickListener) {
        this.listener = listener
    }

    fun setState(state: Int) {
        behavior?.state = state
    }

    fun setHidden() {
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun setCollapsed() {
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun setExpanded() {
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Only the hidden and expanded states are swapped; when collapsed, dragging or settling, the
     * sheet is left unchanged.
     */
    fun toogleBottomSheet() {
        when {
            behavior?.state == BottomSheetBehavior.STATE_HIDDEN -> behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.state == BottomSheetBehavior.STATE_EXPANDED -> behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    /**
     * Returns true when it used the back press to hide an expanded or collapsed sheet. It returns
     * false otherwise, so the caller can handle back as usual.
     */
    fun onBackButton(): Boolean {
        when {
            behavior?.state == BottomSheetBehavior.STATE_EXPANDED -> {
                behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                return true
            }
            behavior?.state == BottomSheetBehavior.STATE_COLLAPSED -> {
                behavior?.state = BottomSheetBehavior.STATE_HIDDEN
                return true
            }
        }
        return false
    }

    fun bind(inboxMessage: InboxMessage){
        titleTextView.text = inboxMessage.title
        messageTextView.text = CompatUtils.Spanned.getFromHtmlString(inboxMessage.message)
        dateTextView.text = inboxMessage.getLongDate()

        setupAttachments(context, inboxMessage.attachments)

        // Removing the listener before setting isChecked stops a rebind from reporting the stored
        // value as a user toggle. A null pinUp shows as unstarred.
        starCheckBox.setOnCheckedChangeListener(null)
        starCheckBox.isChecked = inboxMessage.pinUp ?: false
        starCheckBox.visibility = View.VISIBLE
        // The lambda captures this bound message, so toggles report the message shown at the time.
        // If no lambda was given, a toggle only changes the box.
        starCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onItemStarClickListener?.invoke(inboxMessage, isChecked)
        }
    }

    fun bind(person: Person?){
        // A null person clears the avatar and name, so a previously bound sender is not left on
        // screen.
        if (person == null) {
            senderImageView.setImageDrawable(null)
            senderTextView.text = ""
        }
        else {
            ImageUtils.init(context)
                .from(person.avatarIcon)
                .round()
                .placeholder(person.name)
                .on(senderImageView)
                .load()
            senderTextView.text = NameUtils.getName(person, NameUtils.Type.FULL)
        }
    }

    private fun setupAttachments(context: Context, attachments: List<Attachment>?) {
        // Old chips are removed first, so rebinding does not stack chips from earlier messages.
        attachmentChipGroup.removeAllViews()
        // A null or empty list hides the whole chip group.
        if (attachments != null && !attachments.isEmpty()) {
            attachmentChipGroup.visibility = View.VISIBLE
            for (attachment: Attachment in attachments) {
                val chip = Chip(attachmentChipGroup.context)
                chip.text = attachment.fileName
                chip.ellipsize = TextUtils.TruncateAt.MIDDLE
                chip.setClickable(true)
                // The chip icon is loaded from the attachment's fileType, circle-cropped, and
                // handed to the chip through ChipTarget.
                GlideApp.with(context)
                    .asDrawable()
                    .apply(RequestOptions.circleCropTransform())
                    .load(attachment.fileType)
                    .into(ChipTarget(chip))
                chip.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // The listener is read at tap time, so one set after bind still gets taps.
                        // While it is null, taps do nothing.
                        listener?.onAttachmentClickListener(attachment)
                    }
                })
                attachmentChipGroup.addView(chip)
            }
        } else {
            attachmentChipGroup.visibility = View.GONE
        }
    }

    interface OnAttachmentClickListener {
        fun onAttachmentClickListener(attachment: Attachment)
    }
}
