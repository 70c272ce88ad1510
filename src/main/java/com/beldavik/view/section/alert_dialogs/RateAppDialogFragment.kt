/*
 * Bottom-sheet dialog that asks for a star rating and routes the user by score: a high score opens
 * the store listing, and a lower one shows a text field and writes an e-mail with the rating and
 * the text. The inner ViewHolder finds the widgets in the fragment's inflated view and wires the
 * buttons and the rating listener. It also themes every widget whenever a section colour scheme
 * arrives. Each rating change swaps the send button's click handler, so sendToStore or sendToEmail
 * runs only from that button, and both end by dismissing the sheet. Both routes, like the never
 * button, clear the shared-preferences flag shouldShowRateApp, while cancel leaves it as it is.
 */
package com.beldavik.view.section.alert_dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.RatingBar

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.R
import com.beldavik.Timp
import com.beldavik.model.manager.SharedPreferencesManager
import com.beldavik.util.AnalyticsUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.LiveSource
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveBottomSheetDialogFragment
import com.beldavik.view.section.SectionViewHolder

import java.util.Locale

class RateAppDialogFragment :
    LiveBottomSheetDialogFragment<RateAppDialogFragment.ViewHolder>() {

    override fun getAnalyticsScreenName(): AnalyticsUtils.ScreenName = AnalyticsUtils.ScreenName.AppRate

    override fun getSectionScheme(): SectionScheme = SectionScheme.app(context!!, null)

    override fun getLayoutId(): Int = R.layout.fragment_rate_app

    override fun createViewHolder(view: View): ViewHolder = ViewHolder(this, view)

    override fun onStart() {
        super.onStart()
        // Show the sheet fully expanded, without a collapsed state
        val bottomSheetBehavior =
            BottomSheetBehavior.from(dialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, a swipe down from the expanded state goes straight to hidden
        // instead of stopping at the peek height.
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.peekHeight = 0
    }

    private fun sendToStore() {
        // The flag is cleared before any launch, so the prompt stays off even when no app can open
        // the link.
        SharedPreferencesManager.getInstance().shouldShowRateApp = false
        val intent = Intent(Intent.ACTION_VIEW).apply {
            // The first attempt limits the intent to the store package, with the URL built from
            // the app's identifier.
            `package` = getString(R.string.sn_google_play_package)
            data = Uri.parse(getString(R.string.sn_google_play_url, Timp.appIdentifier))
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Without the store app, let any other app that handles the link open it.
            intent.`package` = null
            // If no app handles the plain link either, the error is swallowed and the sheet is
            // still dismissed below.
            try {
                startActivity(intent)
            } catch (e2: ActivityNotFoundException) {
            }
        }
        dismiss()
    }

    private fun sendToEmail() {
        SharedPreferencesManager.getInstance().shouldShowRateApp = false
        // The subject holds the rating formatted with %f in the default locale, so a rating of 2.5
        // becomes 2.500000, or 2,500000 where the locale uses a decimal comma. The body is the
        // typed suggestion.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // A mailto address is an opaque part, which query parameters would drop: the query is
            // built apart and joined to the address.
            data = Uri.parse("mailto:sugerencias@mail.example?" + Uri.Builder()
                .appendQueryParameter("subject", String.format(Locale.getDefault(), "Sugerencia sobre la aplicación (%f)", viewHolder.rattingBar.rating))
                .appendQueryParameter("body", viewHolder.textInputEditText.text.toString())
                .build().encodedQuery)
        }
        startActivity(intent)
        dismiss()
    }

    /**
     * Widgets are looked up in the fragment's own view rather than in the view argument, so the
     * holder must be created only once the fragment's view exists, or the !! throws.
     */
    inner class ViewHolder(
        liveSource: LiveSource,
        view: View
    ) : SectionViewHolder(liveSource, view), RatingBar.OnRatingBarChangeListener {

        override fun getToolbarTitle(): String? = null

        override fun getToolbarActionType(): ToolbarManager.ActionType = ToolbarManager.ActionType.NONE

        /**
         * Internal so that the enclosing fragment's sendToEmail can read the rating.
         */
        internal var rattingBar: RatingBar =
            this@RateAppDialogFragment.view!!.findViewById(R.id.ratingBarRateApp)
        private var textInputLayout: TextInputLayout =
            this@RateAppDialogFragment.view!!.findViewById(R.id.textInputLayoutRateAppSuggestion)
        /**
         * Internal so that sendToEmail can read the typed suggestion.
         */
        internal var textInputEditText: TextInputEditText =
            this@RateAppDialogFragment.view!!.findViewById(R.id.textInputEditTextRateAppSuggestion)
        private var neverButton: MaterialButton =
            this@RateAppDialogFragment.view!!.findViewById(R.id.buttonRateAppNever)
        private var cancelButton: MaterialButton =
            this@RateAppDialogFragment.view!!.findViewById(R.id.buttonRateAppCancel)
        private var sendButton: MaterialButton =
            this@RateAppDialogFragment.view!!.findViewById(R.id.buttonRateAppSend)

        init {
            rattingBar.onRatingBarChangeListener = this
            // Send stays disabled until onRatingChanged receives a non-zero rating.
            sendButton.isEnabled = false
            // Never saves the opt-out, while cancel only dismisses and leaves shouldShowRateApp
            // untouched.
            neverButton.setOnClickListener {
                SharedPreferencesManager.getInstance().shouldShowRateApp = false
                this@RateAppDialogFragment.dismiss()
            }
            cancelButton.setOnClickListener { this@RateAppDialogFragment.dismiss() }
        }

        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)

            // All six widgets take the SECONDARY colour of the incoming scheme, and it is
            // reapplied on every scheme change.
            ThemeUtils.apply(
                neverButton, ThemeUtils.MaterialButtonType.TEXT,
                sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY
            )
            ThemeUtils.apply(
                cancelButton, ThemeUtils.MaterialButtonType.TEXT,
                sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY
            )
            ThemeUtils.apply(
                sendButton, ThemeUtils.MaterialButtonType.TEXT,
                sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY
            )

            ThemeUtils.apply(rattingBar, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
            ThemeUtils.apply(
                textInputLayout, ThemeUtils.TextInputLayoutType.FILLED,
                sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY
            )
            ThemeUtils.apply(
                textInputEditText, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY
            )
        }

        // High ratings lead to the store, low ones ask for written feedback by e-mail
        override fun onRatingChanged(ratingBar: RatingBar, rating: Float, b: Boolean) {
            // A rating of 0 disables send and hides the field. A rating of 4.0 is above 3.5 and
            // goes to the store. A rating of exactly 3.5 or of 1.0 falls to the else branch and
            // shows the field for e-mail. Each call replaces the send listener, so only the route
            // for the latest rating runs.
            when {
                rating == 0f -> {
                    sendButton.isEnabled = false
                    textInputLayout.visibility = View.GONE
                }
                rating > 3.5 -> {
                    sendButton.isEnabled = true
                    textInputLayout.visibility = View.GONE
                    sendButton.setOnClickListener { sendToStore() }
                }
                else -> {
                    sendButton.isEnabled = true
                    textInputLayout.visibility = View.VISIBLE
                    sendButton.setOnClickListener { sendToEmail() }
                }
            }
        }

    }

    companion object {
        /**
         * Takes no arguments, and the empty apply block sets nothing on the new fragment.
         */
        fun newInstance(): RateAppDialogFragment = RateAppDialogFragment().apply { }
    }

}
