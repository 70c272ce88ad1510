/*
 * Shows terms-of-service HTML fetched through SignTosViewModel and lets the user accept or reject
 * it, returning RESULT_OK or RESULT_CANCELED to whoever started it with launch. onCreate reads the
 * intent extras, builds the inner ViewHolder and observes the tos LiveData to switch between
 * loading, content and error. Only then does it call viewModel.init, which starts the load. When
 * actionRequired is true the accept/reject buttons are visible, the toolbar has no back action and
 * the back key is ignored, so the screen can only be left through a button.
 */
package com.beldavik.view.section.sign_tos

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.button.MaterialButton
import com.beldavik.R
import com.beldavik.model.manager.Status
import com.beldavik.util.CompatUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.SectionScheme
import com.beldavik.view.helper.TintableFragment
import com.beldavik.view.helper.ToolbarManager
import com.beldavik.view.section.LiveActivity
import com.beldavik.view.section.SectionViewHolder

class SignTosActivity : LiveActivity(), TintableFragment {

    companion object {
        private const val ARG_BRANCH_BUILDING_ID = "argBranchBuildingId"
        private const val ARG_ACTION_REQUIRED = "argShowActions"

        /**
         * A null actionRequired or branchBuildingId is left out of the extras, and onCreate then
         * falls back to false or passes null to the view model. Both overloads build the same
         * extras and differ only in which object receives the result for code.
         */
        fun launch(context: Activity, branchBuildingId: String? = null, actionRequired: Boolean?, code: Int) {
            val intent = Intent(context, SignTosActivity::class.java)
            intent.putExtras(Bundle().apply {
                if (actionRequired != null) putBoolean(ARG_ACTION_REQUIRED, actionRequired)
                if (branchBuildingId != null) putString(ARG_BRANCH_BUILDING_ID, branchBuildingId)
            })
            context.startActivityForResult(intent, code)
        }

        /**
         * With a Fragment caller the result is delivered to that fragment's onActivityResult
         * instead of the host activity's.
         */
        fun launch(context: Fragment, branchBuildingId: String? = null, actionRequired: Boolean?, code: Int) {
            val intent = Intent(context.activity, SignTosActivity::class.java)
            intent.putExtras(Bundle().apply {
                if (actionRequired != null) putBoolean(ARG_ACTION_REQUIRED, actionRequired)
                if (branchBuildingId != null) putString(ARG_BRANCH_BUILDING_ID, branchBuildingId)
            })
            context.startActivityForResult(intent, code)
        }
    }

    override fun getSectionScheme(): SectionScheme {
        return SectionScheme.app(this, SectionScheme.StatusBarType.TRANSPARENT_LIGHT)
    }

    /**
     * Read once from the intent in onCreate, and used for button visibility, the toolbar action
     * and back-key handling.
     */
    private var actionRequired: Boolean = false
    override fun getLayoutId(): Int = R.layout.activity_sign_tos

    override fun getNavGraphId(): Int? = null
    override fun getNavControllerId(): Int? = null

    private lateinit var viewModel: SignTosViewModel
    private lateinit var viewHolder: ViewHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        setStatusBarColor(ContextCompat.getColor(this, R.color.white))

        // getBoolean returns false for a missing key, so both an absent extra and a missing bundle
        // give false.
        actionRequired = intent.extras?.getBoolean(ARG_ACTION_REQUIRED) ?: false
        val contentView = findViewById<View>(android.R.id.content)
        viewHolder = ViewHolder(this, contentView)
        viewModel = ViewModelProviders.of(this).get(SignTosViewModel::class.java)

        // The observer is registered before viewModel.init sets the inputs. Null emissions are
        // ignored.
        viewModel.tos.observe(lifecycleOwner, Observer {
            it ?: return@Observer
            when (it.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    viewHolder.hideLoading()
                    viewHolder.setHtmlText(it.data)
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(it.resourceError)
                }
            }
        })
        // Buttons are shown only when action is required, otherwise the terms are read-only.
        viewHolder.setButtons(actionRequired)

        getSectionScheme().observe(lifecycleOwner, viewHolder)

        viewHolder.rejectButton.setOnClickListener { onRejectClick() }
        viewHolder.acceptButton.setOnClickListener { onAcceptClick() }


        // Setting branchBuildingId re-runs the switchMap in the view model and so requests the
        // terms. After a configuration change the retained view model gets init again, which
        // re-sets the value and runs the switchMap again.
        viewModel.init(actionRequired, intent.extras?.getString(ARG_BRANCH_BUILDING_ID))
    }

    private fun onRejectClick() {
        // Rejecting reports RESULT_CANCELED, the same code the caller gets from an allowed back
        // press.
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onAcceptClick() {
        // Each tap gets a new LiveData from setTosSigned and adds another observer. Only SUCCESS
        // closes the screen with RESULT_OK, while an error keeps it open so the user can tap
        // again.
        viewModel.onAcceptTos().observe(lifecycleOwner, Observer {
            it ?: return@Observer
            when (it.status) {
                Status.LOADING -> viewHolder.showLoading()
                Status.SUCCESS -> {
                    viewHolder.hideLoading()
                    setResult(RESULT_OK)
                    finish()
                }
                Status.ERROR -> {
                    viewHolder.hideLoading()
                    viewHolder.showError(it.resourceError)
                }
            }
        })
    }

    override fun onBackPressed() {
        // When action is required the back press is swallowed, so the user must accept or reject.
        if (!actionRequired) super.onBackPressed()
    }

    /**
     * Binds the views by id from the activity and acts as the observer of the section color scheme
     * registered in onCreate.
     */
    inner class ViewHolder(activity: LiveActivity, view: View) : SectionViewHolder(activity, view) {
        private lateinit var contentTextView: TextView
        internal lateinit var acceptButton: MaterialButton
        internal lateinit var rejectButton: MaterialButton
        private lateinit var buttonContainer: View

        init {
            contentTextView = this@SignTosActivity.findViewById(R.id.textViewSignTosContent)
            acceptButton = this@SignTosActivity.findViewById(R.id.buttonSignTos)
            rejectButton = this@SignTosActivity.findViewById(R.id.buttonSignTosReject)
            buttonContainer = this@SignTosActivity.findViewById<ConstraintLayout>(R.id.viewSignTosContainer)
            contentTextView.movementMethod = LinkMovementMethod.getInstance()
        }

        override fun getToolbarTitle(): String = getString(R.string.sign_tos_name)

        override fun getToolbarActionType(): ToolbarManager.ActionType =
            if (actionRequired) ToolbarManager.ActionType.NONE else ToolbarManager.ActionType.BACK

        /**
         * Tints the link color, toolbar, app bar and both text-style buttons from the scheme. It
         * reaches them through the activity's viewHolder field, which is assigned before the
         * scheme is observed.
         */
        override fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
            super.onChanged(sectionColorScheme)
            viewHolder.contentTextView.setLinkTextColor(sectionColorScheme.colorScheme.secondary)
            ThemeUtils.apply(
                viewHolder.toolbar,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.WHITE_PRIMARY
            )
            ThemeUtils.apply(
                viewHolder.appBarLayout,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.WHITE_PRIMARY
            )
            ThemeUtils.apply(
                viewHolder.acceptButton,
                ThemeUtils.MaterialButtonType.TEXT,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
            ThemeUtils.apply(
                viewHolder.rejectButton,
                ThemeUtils.MaterialButtonType.TEXT,
                sectionColorScheme.colorScheme,
                ThemeUtils.Type.PRIMARY
            )
        }

        internal fun setButtons(showActions: Boolean) {
            // GONE rather than INVISIBLE, so the container takes no layout space when hidden.
            buttonContainer.visibility = if (showActions) View.VISIBLE else View.GONE
        }

        internal fun setHtmlText(html: String?) {
            // html!! throws if a successful resource carries null data.
            contentTextView.text = CompatUtils.Spanned.getFromHtmlString(html!!)
        }
    }

}
