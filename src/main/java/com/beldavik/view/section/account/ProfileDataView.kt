/*
 * Edits a user's profile in one compound view. It inflates a layout of avatar, name, surname,
 * email, phone, birthdate and gender controls and exposes their current values as properties.
 * setUser copies a User into the prefill setters and into gender, birthdate and avatarUri, and
 * later typing flows back into name, surname, email and phone through text watchers. Birthdate and
 * gender are never typed: dialogs opened on click or focus set them, and their setters both store
 * the value and render its display text. The host receives avatar clicks and keyboard-hide
 * requests through ProfileDataViewListener and calls onChanged to theme the controls.
 */
package com.beldavik.view.section.account

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beldavik.R
import com.beldavik.model.database.model.User
import com.beldavik.util.ImageUtils
import com.beldavik.util.ThemeUtils
import com.beldavik.view.helper.SectionScheme
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class ProfileDataView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Every callback goes through a safe call, so with no listener set, avatar taps do nothing and
     * the keyboard is not hidden before dialogs.
     */
    var listener: ProfileDataViewListener? = null
    /**
     * Held only so getUser can return it; edits are never written back into this object but kept
     * in name, surname, email, phone, gender, birthdate and avatarUri.
     */
    private var user: User? = null

    /**
     * Sets name directly, then detaches the watcher around setText so filling the field does not
     * fire it, and reattaches it so later typing is tracked again; the other prefill setters
     * follow the same pattern.
     */
    var prefillName: String? = null
        set(value) {
            field = value
            name = value
            nameTexInputEditText.removeTextChangedListener(nameOnChanged)
            nameTexInputEditText.setText(name)
            nameTexInputEditText.addTextChangedListener(nameOnChanged)
        }
    /**
     * Current text of the name field, updated by the watcher after each edit and by prefillName;
     * only this view can assign it.
     */
    var name: String? = null
        private set

    var prefillSurname: String? = null
        set(value) {
            field = value
            surname = value
            surnameTexInputEditText.removeTextChangedListener(surnameOnChanged)
            surnameTexInputEditText.setText(surname)
            surnameTexInputEditText.addTextChangedListener(surnameOnChanged)
        }
    var surname: String? = null
        private set

    var prefillEmail: String? = null
        set(value) {
            field = value
            email = value
            emailTexInputEditText.removeTextChangedListener(emailOnChanged)
            emailTexInputEditText.setText(email)
            emailTexInputEditText.addTextChangedListener(emailOnChanged)
        }
    var email: String? = null
        private set

    var prefillPhone: String? = null
        set(value) {
            field = value
            phone = value
            phoneTexInputEditText.removeTextChangedListener(phoneOnChanged)
            phoneTexInputEditText.setText(phone)
            phoneTexInputEditText.addTextChangedListener(phoneOnChanged)
        }
    var phone: String? = null
        private set

    /**
     * Stores the code string as given but shows a localized label: the gender_m string shows the
     * male label, gender_f the female label, and any other value, null included, leaves the field
     * empty.
     */
    var gender: String? = null
        set(value) {
            field = value
            when (value) {
                context.getString(R.string.gender_m) -> genderTexInputEditText.setText(R.string.profile_data_info_gender_male)
                context.getString(R.string.gender_f) -> genderTexInputEditText.setText(R.string.profile_data_info_gender_female)
                else -> genderTexInputEditText.setText("")
            }
        }
    /**
     * Shows the date in the medium style of the default locale, or empty text for null, and moves
     * the picker's start date to match.
     */
    var birthdate: LocalDate? = null
        set(value) {
            field = value
            if (field != null) {
                birthdateTexInputEditText.setText(DateTimeFormat.mediumDate().withLocale(Locale.getDefault()).print(value))
            } else {
                birthdateTexInputEditText.setText("")
            }
            // With no birthdate the picker starts at the current moment, so after clearing, the
            // next dialog opens on today.
            val date = value?.toDate() ?: Date()
            defaultCalendar.time = date
        }

    /**
     * Start date of the birthdate picker; only the birthdate setter moves it.
     */
    private lateinit var defaultCalendar: Calendar
    private lateinit var nameOnChanged: TextWatcher
    private lateinit var surnameOnChanged: TextWatcher
    private lateinit var emailOnChanged: TextWatcher
    private lateinit var phoneOnChanged: TextWatcher

    /**
     * Each assignment reloads the image view from the new value through ImageUtils, rounded.
     */
    var avatarUri: Uri? = null
        set(value) {
            field = value
            ImageUtils.init(context)
                    .from(value)
                    .round()
                    .on(this.avatarImageView)
                    .load()
            // Tapping the image only reports when there is an avatar; the lambda captures the URI
            // assigned at that moment.
            if (value == null) {
                this.avatarImageView.setOnClickListener(null)
            } else {
                this.avatarImageView.setOnClickListener(View.OnClickListener { listener?.onAvatarClick(value) })
            }
        }

    private lateinit var avatarImageView: ImageView
    private lateinit var avatarButton: FloatingActionButton
    private lateinit var nameTexInputLayout: TextInputLayout
    private lateinit var nameTexInputEditText: TextInputEditText
    private lateinit var surnameTexInputLayout: TextInputLayout
    private lateinit var surnameTexInputEditText: TextInputEditText
    private lateinit var emailTexInputLayout: TextInputLayout
    private lateinit var emailTexInputEditText: TextInputEditText
    private lateinit var phoneTexInputLayout: TextInputLayout
    private lateinit var phoneTexInputEditText: TextInputEditText
    private lateinit var birthdateTexInputLayout: TextInputLayout
    private lateinit var birthdateTexInputEditText: TextInputEditText
    private lateinit var genderTexInputLayout: TextInputLayout
    private lateinit var genderTexInputEditText: TextInputEditText

    /**
     * The watchers must exist before the views are found and the watchers attached. The lateinit
     * view fields declared above have no initializers, so they are not reset after this block
     * assigns them.
     */
    init {
        defaultCalendar = Calendar.getInstance()
        // Each watcher keeps the typed value in its field
        nameOnChanged = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                name = s?.toString()
            }
        }
        surnameOnChanged = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                surname = s?.toString()
            }
        }
        emailOnChanged = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                email = s?.toString()
            }
        }
        phoneOnChanged = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                phone = s?.toString()
            }
        }

        // attachToRoot is true, so the layout's children become children of this view and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_profile_data, this, true)
        avatarImageView = findViewById(R.id.imageViewProfileDataAvatar)
        avatarButton = findViewById(R.id.buttonProfileDataAvatarImage)
        nameTexInputLayout = findViewById(R.id.textInputLayoutProfileDataName)
        nameTexInputEditText = findViewById(R.id.textInputEditTextProfileDataName)
        surnameTexInputLayout = findViewById(R.id.textInputLayoutProfileDataSurname)
        surnameTexInputEditText = findViewById(R.id.textInputEditTextProfileDataSurname)
        emailTexInputLayout = findViewById(R.id.textInputLayoutProfileDataEmail)
        emailTexInputEditText = findViewById(R.id.textInputEditTextProfileDataEmail)
        phoneTexInputLayout = findViewById(R.id.textInputLayoutProfileDataPhone)
        phoneTexInputEditText = findViewById(R.id.textInputEditTextProfileDataPhone)
        birthdateTexInputLayout = findViewById(R.id.textInputLayoutProfileDataBirthdate)
        birthdateTexInputEditText = findViewById(R.id.textInputEditTextProfileDataBirthdate)
        genderTexInputLayout = findViewById(R.id.textInputLayoutProfileDataGender)
        genderTexInputEditText = findViewById(R.id.textInputEditTextProfileDataGender)

        avatarButton.setOnClickListener { listener?.onAvatarAddClick() }
        birthdateTexInputEditText.setOnClickListener { onBirthdateClick() }
        // Opening the picker on focus as well as on click also covers the field being reached by
        // focus navigation rather than a tap.
        birthdateTexInputEditText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onBirthdateClick() }
        genderTexInputEditText.setOnClickListener { onGenderClick() }
        genderTexInputEditText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onGenderClick() }
        // Attached only after every field is found; the prefill setters expect these watchers to
        // be attached when they detach and reattach them.
        nameTexInputEditText.addTextChangedListener(nameOnChanged)
        surnameTexInputEditText.addTextChangedListener(surnameOnChanged)
        emailTexInputEditText.addTextChangedListener(emailOnChanged)
        phoneTexInputEditText.addTextChangedListener(phoneOnChanged)
    }

    fun getUser(): User? {
        return user
    }

    /**
     * Overwrites every field, so unsaved edits are lost; a null user clears all fields, resets the
     * picker to today and removes the avatar click handler.
     */
    fun setUser(user: User?) {
        this.user = user
        prefillName = user?.name
        prefillSurname = user?.surname
        prefillEmail = user?.email
        prefillPhone = user?.phone
        gender = user?.gender
        birthdate = user?.birthday
        avatarUri = user?.avatarUrl
    }

    /**
     * Applies the section's colour scheme, in its secondary variant, to the avatar button and to
     * all six outlined text layouts, so it must run after init and again whenever the section
     * changes.
     */
    fun onChanged(sectionColorScheme: SectionScheme.SectionColorScheme) {
        ThemeUtils.apply(avatarButton, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
        ThemeUtils.apply(nameTexInputLayout, ThemeUtils.TextInputLayoutType.OUTLINED, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
        ThemeUtils.apply(surnameTexInputLayout, ThemeUtils.TextInputLayoutType.OUTLINED, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
        ThemeUtils.apply(emailTexInputLayout, ThemeUtils.TextInputLayoutType.OUTLINED, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
        ThemeUtils.apply(phoneTexInputLayout, ThemeUtils.TextInputLayoutType.OUTLINED, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
        ThemeUtils.apply(genderTexInputLayout, ThemeUtils.TextInputLayoutType.OUTLINED, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
        ThemeUtils.apply(birthdateTexInputLayout, ThemeUtils.TextInputLayoutType.OUTLINED, sectionColorScheme.colorScheme, ThemeUtils.Type.SECONDARY)
    }

    /**
     * Calendar months are zero-based and Joda months one-based, hence month + 1: picking 14 March
     * gives month 2, stored as withMonthOfYear(3) and withDayOfMonth(14) on today's date with the
     * picked year.
     */
    private fun onBirthdateClick() {
        listener?.hideKeyboard()
        val dialog = DatePickerDialog(context,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth -> birthdate = LocalDate.now().withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth) },
                defaultCalendar.get(Calendar.YEAR),
                defaultCalendar.get(Calendar.MONTH),
                defaultCalendar.get(Calendar.DAY_OF_MONTH))
        // The neutral Clear button sets birthdate to null, which empties the field and resets the
        // picker start date to now.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, context.getString(R.string.global_clear), DialogInterface.OnClickListener { _, _ -> birthdate = null })
        dialog.show()
    }

    /**
     * Maps the shown label to an index into R.array.profile_data_info_genders to preselect: the
     * male label gives 1, while the female label, an empty field or any other text gives 0.
     */
    private fun onGenderClick() {
        val checkedItem = when {
            "${genderTexInputEditText.text}" == context.getString(R.string.profile_data_info_gender_male) -> 1
            "${genderTexInputEditText.text}" == context.getString(R.string.profile_data_info_gender_female) -> 0
            else -> 0
        }
        // The keyboard is hidden before the dialog opens, as in onBirthdateClick.
        listener?.hideKeyboard()
        // Choosing index 0 stores the gender_f code and index 1 the gender_m code; the setter then
        // renders the matching label.
        val dialog = MaterialAlertDialogBuilder(context)
                .setTitle(R.string.profile_data_info_gender)
                .setSingleChoiceItems(R.array.profile_data_info_genders, checkedItem,
                        DialogInterface.OnClickListener { dialog, which ->
                            gender = when(which) {
                                0 -> context.getString(R.string.gender_f)
                                1 -> context.getString(R.string.gender_m)
                                else -> null
                            }
                            // Dismissing on selection makes a single tap confirm the choice
                            // without an OK button.
                            dialog.dismiss()
                        })
                .setNeutralButton(R.string.global_clear, DialogInterface.OnClickListener { _, _ -> gender = null })
        // The neutral Clear button sets gender to null, which empties the field.
        dialog.create().show()
    }

    /**
     * Callbacks the host implements; this view only calls them and keeps no other link to the
     * host.
     */
    interface ProfileDataViewListener {

        /**
         * Called when the floating avatar button is tapped.
         */
        fun onAvatarAddClick()

        /**
         * Called when the shown avatar is tapped, with the URI it was loaded from; never called
         * while avatarUri is null.
         */
        fun onAvatarClick(avatarUri: Uri)

        /**
         * Called before the birthdate or gender dialog opens, so the keyboard from a text field
         * does not stay over it.
         */
        fun hideKeyboard()

    }

}
