/*
 * Fills one inbox row from an InboxMessage: title, HTML message body, date, pin and center
 * indicators, one chip per attachment, and the sender's avatar and name. bind styles the title,
 * date and sender text as bold for unread and normal for read, then fills attachments and finally
 * the sender. setupSender chooses the admin or professional helper from the message's resource
 * type and observes the lookup with the holder's lifecycleOwner. Once the record is known, it
 * hands the avatar and full name to setSender; otherwise it hands it two nulls.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.beldavik.R
import com.beldavik.config.GlideApp
import com.beldavik.config.ResourceType
import com.beldavik.model.database.model.Admin
import com.beldavik.model.database.model.Attachment
import com.beldavik.model.database.model.InboxMessage
import com.beldavik.model.database.model.Professional
import com.beldavik.model.repo.RepositoryHelper
import com.beldavik.util.CompatUtils
import com.beldavik.util.ImageUtils
import com.beldavik.util.NameUtils
import com.beldavik.view.helper.glide.ChipTarget
import com.beldavik.view.lists.BaseRecyclerViewHolder

/**
 * Both repository helpers are used only to look up the sender. When the attachment listener is
 * null, tapping a chip does nothing.
 */
class InboxMessageViewHolder(itemView: View,
                             private val professionalRepositoryHelper: RepositoryHelper<Professional>,
                             private val adminRepositoryHelper: RepositoryHelper<Admin>,
                             private val onItemAttachmentClickListener: ((Attachment) -> Unit)?
) : BaseRecyclerViewHolder<InboxMessage>(itemView) {

  var senderImageView: ImageView = itemView.findViewById(R.id.imageViewRowInboxSender)
  private var senderTextView: TextView = itemView.findViewById(R.id.textViewRowInboxSender)
  internal var titleTextView: TextView = itemView.findViewById(R.id.textViewRowInboxTitle)
  private var indicatorCenterimageView: ImageView = itemView.findViewById(R.id.imageViewRowInboxCenterIndicator)
  private var messageTextView: TextView = itemView.findViewById(R.id.textViewRowInboxMessage)
  private var dateTextView: TextView = itemView.findViewById(R.id.textViewRowInboxDate)
  private var starCheckBox: ImageView = itemView.findViewById(R.id.imageViewRowInboxFavorite)
  private var attachmentChipGroup: ChipGroup = itemView.findViewById(R.id.chipGroupRowInbox)

  companion object {
    @LayoutRes
    val layoutId = R.layout.row_inbox
  }

  override fun bind(context: Context, item: InboxMessage, position: Int) {
    titleTextView.text = item.title
    // Both branches set all three views, so a recycled holder never keeps the bold weight from an
    // unread message it showed earlier. The date and sender copy the title's typeface as their
    // base.
    if (item.isRead) {
      titleTextView.setTypeface(Typeface.create(titleTextView.typeface, Typeface.NORMAL))
      dateTextView.setTypeface(Typeface.create(titleTextView.typeface, Typeface.NORMAL))
      senderTextView.setTypeface(Typeface.create(titleTextView.typeface, Typeface.NORMAL))
    } else {
      titleTextView.setTypeface(titleTextView.typeface, Typeface.BOLD)
      dateTextView.setTypeface(titleTextView.typeface, Typeface.BOLD)
      senderTextView.setTypeface(titleTextView.typeface, Typeface.BOLD)
    }
    // The message is parsed as HTML, so markup shows as styled text rather than raw tags.
    messageTextView.text = CompatUtils.Spanned.getFromHtmlString(item.message)
    dateTextView.text = item.date
    setupAttachments(context, item.attachments)
    // pinUp is nullable, and only an explicit true shows the star. Both null and false hide it.
    starCheckBox.visibility = if (item.pinUp == true) View.VISIBLE else View.GONE
    indicatorCenterimageView.visibility = if (!item.isCenter) View.GONE else View.VISIBLE
    // The sender is filled last because its name and avatar may arrive later through the observer,
    // not during bind.
    setupSender(context, item)
  }

  private fun setupSender(context: Context, inboxMessage: InboxMessage) {
    val resourceType: ResourceType? = ResourceType.getResourceType(inboxMessage.fromResourceType)
    // A null or unrecognised resource type falls to else and clears the sender views.
    when (resourceType) {
      ResourceType.ADMIN -> {
        inboxMessage.getSenderAdmin(adminRepositoryHelper)
            .observe(lifecycleOwner, androidx.lifecycle.Observer { resource ->
              resource?.data?.apply {
                // apply returns the record, not setSender's result, so the elvis branch runs only
                // when the resource or its data is null.
                setSender(context, avatarUrl, NameUtils.getName(this, NameUtils.Type.FULL))
              } ?: kotlin.run { setSender(context, null, null) }
            })
      }
      ResourceType.PROFESSIONAL -> {
        inboxMessage.getSenderProfessional(professionalRepositoryHelper)
            .observe(lifecycleOwner, androidx.lifecycle.Observer { resource ->
              resource?.data?.apply {
                setSender(context, avatarUrl, NameUtils.getName(this, NameUtils.Type.FULL))
              } ?: kotlin.run { setSender(context, null, null) }
            })
      }
      else -> {
        setSender(context, null, null)
      }
    }
  }

  // Clears the sender views when neither avatar nor name is known
  private fun setSender(
      context: Context, avatarUrl: Uri?, name: String?
  ) {
    // The views are cleared only when both values are null. If just one is known, for example a
    // name without an avatar, the loader still runs with the name as the placeholder.
    if (avatarUrl == null && name == null) {
      senderImageView.setImageDrawable(null)
      senderTextView.text = ""
    } else {
      ImageUtils.init(context)
          .from(avatarUrl)
          .round()
          .placeholder(name)
          .on(senderImageView)
          .load()
      senderTextView.text = name
    }
  }

  private fun setupAttachments(context: Context, attachments: List<Attachment>?) {
    // Chips from the message this holder showed before are removed first; otherwise they would
    // pile up on every rebind.
    attachmentChipGroup.removeAllViews()
    // A null list and an empty list both hide the whole chip group.
    if (attachments == null || attachments.isEmpty()) {
      attachmentChipGroup.visibility = View.GONE
    } else {
      attachmentChipGroup.visibility = View.VISIBLE
      for (attachment in attachments) {
        val chip = Chip(attachmentChipGroup.context)
        chip.text = attachment.fileName
        chip.ellipsize = TextUtils.TruncateAt.MIDDLE
        chip.isClickable = true
        // The chip icon is loaded from the attachment's fileType, circle-cropped, and set on the
        // chip through ChipTarget.
        GlideApp.with(context)
            .asDrawable()
            .apply(RequestOptions.circleCropTransform())
            .load(attachment.fileType)
            .into(ChipTarget(chip))
        chip.setOnClickListener {
          onItemAttachmentClickListener?.invoke(attachment)
        }
        attachmentChipGroup.addView(chip)
      }
    }
  }
}
