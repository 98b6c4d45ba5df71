/*
 * Validates a lead form's name, email, phone and comment fields and controls its send button. Four
 * LeadFormValidator instances each pair a field and its layout with one of this class's error
 * functions. validateInput shows or clears each field's error, while areAllTextLeadFormInputsValid
 * only checks. The name rule is fixed from getModel when the name validator is first used; the
 * phone rule reads the model on every check. A separate LeadFormWatcher on name, email and phone
 * enables the send button only while none of them is blank.
 */
package com.belvelix.leadform.presentation.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.leadform.R
import com.belvelix.leadform.util.LeadPhoneNumberValidator
import com.belvelix.realtor_core.extensions.isInvalidName
import com.belvelix.realtor_core.extensions.isInvalidRentalsName
import com.belvelix.realtor_core.utils.Strings
import com.obdato.designsystems.ui.utils.isValidEmailStructure

class LeadFormInputValidators(
    private val nameEditText: EditText,
    private val emailEditText: EditText,
    private val phoneEditText: EditText,
    commentEditText: EditText,
    nameFieldLayout: TextInputLayout,
    emailFieldLayout: TextInputLayout,
    phoneFieldLayout: TextInputLayout,
    commentFieldLayout: TextInputLayout,
    private val getModel: () -> LeadFormCardModel?
) {
    /**
     * Error strings are resolved through the name field's context.
     */
    private val context: Context
        get() = nameEditText.context

    // Rentals use their own name check when enabled; otherwise the general check,
    // where for-sale listings may allow an optional last name.
    private val nameValidator: LeadFormValidator by lazy {
        // The lazy block runs once, so the model present at first use decides the name rule; later
        // model changes do not switch it. A null model makes both flags false.
        val model = getModel()
        val isNameRentalsValidationEnabled =
            model?.let {
                it.isRental &&
                    it.isRentalsLeadFormNameValidationEnabled
            } ?: false
        val isNameForSalesValidationEnabled =
            model?.let {
                it.isForSale &&
                    it.isForSaleOptionalLastNameEnabled
            } ?: false

        // Adapts the three-argument name check to the two-argument shape LeadFormValidator
        // expects, capturing the for-sale flag.
        val nameBasedValidation =
            { editText: EditText, textInputLayout: TextInputLayout ->
                getNameValidationError(
                    editText,
                    textInputLayout,
                    isNameForSalesValidationEnabled
                )
            }
        // The rentals check takes precedence: a model with both rental and for-sale flags enabled
        // gets the rentals rule.
        val validationFunction =
            if (isNameRentalsValidationEnabled) {
                ::getRentalsNameValidationError
            } else {
                nameBasedValidation
            }

        LeadFormValidator(
            nameEditText,
            nameFieldLayout,
            validationFunction
        )
    }

    /**
     * Unlike the name validator, these are built eagerly at construction.
     */
    private val emailValidator = LeadFormValidator(
        emailEditText,
        emailFieldLayout,
        ::getEmailValidationError
    )

    private val phoneValidator = LeadFormValidator(
        phoneEditText,
        phoneFieldLayout,
        ::getPhoneNumberValidationError
    )

    private val commentValidator = LeadFormValidator(
        commentEditText,
        commentFieldLayout,
        ::getCommentValidationError
    )

    /**
     * Null means no watcher is attached to the fields.
     */
    var leadFormWatcher: LeadFormWatcher? = null

    /**
     * Only name, email and phone count; whitespace-only text is treated as empty because of trim.
     */
    fun areAllOffMarketTextLeadFormInputsNotEmpty(): Boolean {
        return nameEditText.text.toString().trim().isNotEmpty() && emailEditText.text.toString().trim()
            .isNotEmpty() &&
            phoneEditText.text.toString().trim().isNotEmpty()
    }

    /**
     * Short-circuits at the first invalid field and changes no error display.
     */
    fun areAllTextLeadFormInputsValid(): Boolean = nameValidator.isValid() &&
        emailValidator.isValid() &&
        phoneValidator.isValid() &&
        commentValidator.isValid()

    /**
     * Detaches the watcher from its fields and drops it, so the next On call builds a fresh one.
     */
    fun setOffMarketLeadFormListenersOff() {
        if (leadFormWatcher != null) {
            leadFormWatcher?.removeReferences()
            leadFormWatcher = null
        }
    }

    fun setOffMarketLeadFormListenersOn(
        mSendButton: Button,
        isViewProposal: Boolean,
        isSellersVeteransUnitedLeadForm: Boolean
    ) {
        // For these two forms any existing watcher is replaced by one bound to the given button;
        // otherwise an existing watcher is kept and the mSendButton argument is not used.
        if (isViewProposal || isSellersVeteransUnitedLeadForm) {
            setOffMarketLeadFormListenersOff()
        }
        if (leadFormWatcher == null) {
            // The button state is not set here; it is first updated on the next text change in a
            // tracked field.
            leadFormWatcher = LeadFormWatcher(mSendButton)
            leadFormWatcher!!.addEditText(nameEditText)
            leadFormWatcher?.addEditText(emailEditText)
            leadFormWatcher?.addEditText(phoneEditText)
        }
    }

    /**
     * All four validate calls run before combining, so every field shows or clears its error. Each
     * failing field also requests focus in turn, so with name and phone invalid the phone field is
     * the last to request it.
     */
    fun validateInput(): Boolean {
        val isNameValid = nameValidator.validate()
        val isEmailValid = emailValidator.validate()
        val isPhoneValid = phoneValidator.validate()
        val isCommentValid = commentValidator.validate()

        return isNameValid && isEmailValid && isPhoneValid && isCommentValid
    }

    internal fun getCommentValidationError(
        editText: EditText,
        fieldLayout: TextInputLayout
    ): String? {
        // A null inner EditText gives null text, which is reported as an error. Whitespace-only
        // comments pass because the text is not trimmed.
        val commentText = fieldLayout.editText?.text?.toString()

        return if (commentText.isNullOrEmpty()) {
            context.getString(R.string.message_not_valid)
        } else {
            null
        }
    }

    internal fun getEmailValidationError(
        editText: EditText,
        fieldLayout: TextInputLayout
    ): String? {
        val email = fieldLayout.editText?.text?.toString()

        // An empty value fails before either structural check runs.
        return if (email.isNullOrEmpty() || !Strings.isEmailAddress(email) || !email.isValidEmailStructure()) {
            context.getString(R.string.email_not_valid)
        } else {
            null
        }
    }

    private fun getNameValidationError(
        editText: EditText,
        fieldLayout: TextInputLayout,
        isValidateLastName: Boolean
    ): String? {
        // The nullable text is converted with Kotlin's nullable toString, so a missing inner
        // EditText is checked as the string "null".
        val isNameInvalid = (fieldLayout.editText?.text).toString().isInvalidName(isValidateLastName)

        return if (isNameInvalid) {
            context.getString(R.string.first_last_name_not_valid)
        } else {
            null
        }
    }

    internal fun getPhoneNumberValidationError(
        editText: EditText,
        fieldLayout: TextInputLayout
    ): String? {
        val number = editText.text.toString()
        // A missing model means the phone is not required.
        val isPhoneRequired4LeadForm = getModel()?.isPhoneRequired4LeadForm ?: false

        // The phone is optional: "" with the requirement off yields no error, while "" with it on
        // is passed to invalidPhoneNumber.
        return if ((Strings.isNonEmpty(number) || isPhoneRequired4LeadForm) &&
            LeadPhoneNumberValidator.invalidPhoneNumber(number)
        ) {
            context.getString(R.string.phone_not_valid)
        } else {
            null
        }
    }

    internal fun getRentalsNameValidationError(
        editText: EditText,
        fieldLayout: TextInputLayout
    ): String? {
        // Same nullable toString conversion as the general name check.
        val isNameInvalid = (fieldLayout.editText?.text).toString().isInvalidRentalsName()

        return if (isNameInvalid) {
            context.getString(R.string.first_last_name_not_valid)
        } else {
            null
        }
    }

    class LeadFormValidator(
        private val editText: EditText,
        private val fieldLayout: TextInputLayout,
        private val getValidationError: (EditText, TextInputLayout) -> String?
    ) {
        fun validate(): Boolean {
            // The error function is evaluated on every call, so current text and model values are
            // used.
            val validationError = getValidationError(editText, fieldLayout)

            validationError?.let {
                // Errors are enabled before the message is set. A valid result disables error
                // display on the layout.
                fieldLayout.isErrorEnabled = true
                fieldLayout.error = it
                reFocusEditText(editText)
            } ?: run {
                fieldLayout.isErrorEnabled = false
            }
            return validationError == null
        }

        /**
         * Same check as validate, but with no change to the error display or focus.
         */
        fun isValid(): Boolean = getValidationError(editText, fieldLayout) == null

        private fun reFocusEditText(editText: EditText) {
            // Focus is cleared and then requested again on the failing field.
            editText.clearFocus()
            editText.requestFocus()
        }
    }

    /**
     * Listener that looks for form completion and then enables the Send Button @see
     * [LeadFormWatcher#afterTextChanged] implementation.
     */
    class LeadFormWatcher internal constructor(private val mSendButton: Button) : TextWatcher {
        /**
         * Maps each tracked field to true while it is blank. Insertion order decides which field
         * onTextChanged picks if several report focus.
         */
        private val editTextMap = LinkedHashMap<EditText, Boolean>()
        /**
         * One watcher serves all fields, so this records which field is being edited between
         * onTextChanged and afterTextChanged.
         */
        private var currentEditText: EditText? = null

        fun addEditText(editText: EditText) {
            editTextMap[editText] = editText.text.toString().trim().isEmpty()
            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // If no tracked field has focus, for example when text is set in code, this is null
            // and afterTextChanged leaves the map unchanged.
            currentEditText = editTextMap.keys.firstOrNull { it.hasFocus() }
        }

        /**
         * Records whether the field being edited is blank and enables the send button
         * only when all tracked fields are filled.
         */
        override fun afterTextChanged(editable: Editable) {
            currentEditText?.let {
                // Reads the text from the recorded field, not from the editable argument.
                editTextMap[it] = currentEditText?.text.toString().trim().isEmpty()
            }
            mSendButton.isEnabled = areFieldsFilled()
        }

        /**
         * do all fields have at least one character?
         *
         * @return true if no tracked field is blank
         */
        fun areFieldsFilled(): Boolean {
            // With no tracked fields the result is true, which enables the button.
            if (editTextMap.isEmpty()) return true
            for ((_, value) in editTextMap.entries) {
                if (value) return false
            }
            return true
        }

        /** Removes this watcher from all tracked fields and clears the internal map. */
        fun removeReferences() {
            for (key in editTextMap.keys) {
                key.removeTextChangedListener(this)
            }
            // After clearing, areFieldsFilled returns true until fields are added again.
            editTextMap.clear()
        }
    }
}
