/*
 * Shows one LeaderboardColumn as a text field whose value lives in the adapter. The starting text
 * is read from adapter.items by column name, and each keystroke is written to adapter.edditedItems
 * under that same name. Theme colours come from the SectionScheme observed once in init, not on
 * every bind. When the adapter is not editable, the field is disabled and taps go to the adapter's
 * onItemClickListener.
 */
package com.beldavik.view.lists.viewholders

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View

import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.R
import com.beldavik.model.database.model.LeaderboardColumn
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.lists.BaseRecyclerViewHolder
import com.beldavik.view.lists.adapters.LeaderboardRowEditListAdapter

class LeaderboardRowEditViewHolder(
    itemView: View,
    private val leaderboardRowEditListAdapter: LeaderboardRowEditListAdapter,
    sectionScheme: SectionScheme
) : BaseRecyclerViewHolder<LeaderboardColumn>(itemView) {

  private var textInputLayout: TextInputLayout =
      itemView.findViewById(R.id.textInputLayoutRowLeaderboardRowItemEdit)
  private var textInputEditText: TextInputEditText =
      itemView.findViewById(R.id.textInputEditTextRowLeaderboardRowItemEdit)
  /**
   * The watcher added by the previous bind, kept so it can be detached before the holder is
   * reused.
   */
  private var textWatcher: TextWatcher? = null

  companion object {
    @LayoutRes
    val layoutId = R.layout.row_leaderboard_row_item_edit
  }

  init {
    // Each new colour scheme re-themes the outlined layout and the edit text with the primary
    // colour.
    sectionScheme.observe(this, Observer {
      ThemeUtils.apply(
          textInputLayout,
          ThemeUtils.TextInputLayoutType.OUTLINED, it.colorScheme, ThemeUtils.Type.PRIMARY)
      ThemeUtils.apply(
          textInputEditText, it.colorScheme, ThemeUtils.Type.PRIMARY)
    })
  }

  override fun bind(
      context: Context, item: LeaderboardColumn,
      position: Int
  ) {
    // The old watcher must be removed before setText. Otherwise filling in this column would fire
    // the previous column's watcher and store this text under the previous column's name.
    textWatcher?.let { textInputEditText.removeTextChangedListener(it) }
    textWatcher = null
    val text = leaderboardRowEditListAdapter.items[item.name]
    textInputLayout.hint = item.name
    // A missing value writes an empty string so the recycled field does not show another column's
    // text.
    if (text != null) {
      textInputEditText.setText(text)
    } else {
      textInputEditText.setText("")
    }
    val description = item.description
    // Helper text is shown only for a non-null, non-empty description.
    if (description != null && description.isNotEmpty()) {
      textInputLayout.helperText = item.description
      textInputLayout.isHelperTextEnabled = true
    } else {
      textInputLayout.isHelperTextEnabled = false
    }
    // Only the exact format "float" gets a decimal number keyboard. Every other format, null
    // included, gets plain text.
    if (item.formatAs == "float") {
      textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    } else {
      textInputEditText.inputType = InputType.TYPE_CLASS_TEXT
    }

    textInputLayout.isEnabled = leaderboardRowEditListAdapter.isEditable()
    textInputEditText.isEnabled = leaderboardRowEditListAdapter.isEditable()

    // When editing is off, a tap on either view reports the column and position with an empty map.
    // When editing is on, both listeners are cleared.
    if (!leaderboardRowEditListAdapter.isEditable()) {
      textInputLayout.setOnClickListener { leaderboardRowEditListAdapter.onItemClickListener?.invoke(item, position, mapOf()) }
      textInputEditText.setOnClickListener { leaderboardRowEditListAdapter.onItemClickListener?.invoke(item, position, mapOf()) }
    } else {
      textInputLayout.setOnClickListener(null)
      textInputEditText.setOnClickListener(null)
    }

    // The watcher is attached after setText, so filling the field during bind is not recorded as
    // an edit.
    val watcher = object : TextWatcher {
      override fun beforeTextChanged(
          charSequence: CharSequence, i: Int, i1: Int, i2: Int
      ) {
      }

      override fun onTextChanged(
          charSequence: CharSequence, i: Int, i1: Int, i2: Int
      ) {
        // Each change stores the full current text under the column name, replacing any earlier
        // entry. A column with a null name records nothing.
        item.name?.apply {
          (leaderboardRowEditListAdapter.edditedItems as MutableMap<String, String>).put(this, charSequence.toString())
        }
      }

      override fun afterTextChanged(editable: Editable) {}
    }
    textWatcher = watcher
    textInputEditText.addTextChangedListener(watcher)
  }
}
