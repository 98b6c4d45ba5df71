/*
 * Validates the name, email, phone and comment fields of a lead form and keeps a send button
 * enabled only while the watched fields hold non-blank text. Each field is paired with a
 * LeadFormValidator, which calls one of the get...ValidationError methods of the outer class.
 * validateInput runs every check and marks and refocuses the failing fields, while
 * areAllTextLeadFormInputsValid checks without touching the UI. LeadFormWatcher listens to the
 * name, email and phone fields, records which of them are blank, and updates the button after each
 * edit until setOffMarketLeadFormListenersOff detaches it.
 */
package com.belvelix.leadform.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.leadform.R_2
import com.belvelix.leadform.util.LeadPhoneNumberValidator
import com.belvelix.realtor_core.extensions.m as isInvalidName
import com.belvelix.realtor_core.utils.Strings
import com.obdato.designsystems.ui.utils.m as isValidTextInput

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
     * The lazy delegate means getModel is read at the first name check, not at construction. The
     * rental rule applies only when the model is non-null, is a rental and isLDPAgentLead() is
     * true, and the rule chosen then is kept even if the model changes later.
     */
    private val nameValidator by lazy {
        val model = getModel()
        val validate =
            (model != null && model.isRental && model.isLDPAgentLead())
        LeadFormValidator(
            nameEditText,
            nameFieldLayout,
            if (validate) this::getRentalsNameValidationError else this::getNameValidationError
        )
    }

    private val emailValidator =
        LeadFormValidator(emailEditText, emailFieldLayout, this::getEmailValidationError)

    private val phoneValidator =
        LeadFormValidator(phoneEditText, phoneFieldLayout, this::getPhoneNumberValidationError)

    private val commentValidator =
        LeadFormValidator(commentEditText, commentFieldLayout, this::getCommentValidationError)

    var leadFormWatcher: LeadFormWatcher? = null

    private val context: Context
        get() = nameEditText.context

    internal fun getCommentValidationError(
        editText: EditText,
        fieldLayout: TextInputLayout
    ): String? {
        val input = fieldLayout.editText?.text?.toString()
        return if (input.isNullOrEmpty()) {
            context.getString(R_2.string.message_not_valid)
        } else {
            null
        }
    }

    internal fun getEmailValidationError(
        editText: EditText,
        fieldLayout: TextInputLayout
    ): String? {
        val input = fieldLayout.editText?.text?.toString()
        return if (input.isNullOrEmpty() || !Strings.isEmailAddress(input) || !input.isValidTextInput()) {
            context.getString(R_2.string.email_not_valid)
        } else {
            null
        }
    }

    internal fun getNameValidationError(editText: EditText, fieldLayout: TextInputLayout): String? {
        // The trim drops spaces and control characters (anything at or below ' ') from both ends
        // before the words are counted.
        val name = fieldLayout.editText?.text.toString().trim { it <= ' ' }

        // For example, "Ann Lee" splits into two parts and passes, while "Ann" gives one part and
        // fails.
        val hasFirstAndLastName =
            name.isNotEmpty() && name.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size >= 2

        return if (!hasFirstAndLastName) {
            context.getString(R_2.string.first_last_name_not_valid)
        } else
            null
    }

    internal fun getPhoneNumberValidationError(
        editText: EditText,
        fieldLayout: TextInputLayout
    ): String? {
        val phone = editText.text.toString()
        // A null model counts as no call role.
        val isCallRole = getModel()?.isCallRole ?: false
        val isInvalidNonRequired =
            (Strings.isNonEmpty(phone) || isCallRole) && LeadPhoneNumberValidator.invalidPhoneNumber(
                phone
            )
        // An empty phone without the call role passes. With the call role, an empty phone is
        // judged only by LeadPhoneNumberValidator.
        return if (isInvalidNonRequired) {
            context.getString(R_2.string.phone_not_valid)
        } else {
            null
        }
    }

    internal fun getRentalsNameValidationError(
        editText: EditText,
        fieldLayout: TextInputLayout
    ): String? {
        val name = fieldLayout.editText?.text.toString()
        // The rental name rule is only the imported isInvalidName check on the raw text, with no
        // trim or word count.
        return if (name.isInvalidName()) {
            context.getString(R_2.string.first_last_name_not_valid)
        } else
            null
    }

    /**
     * The && chain stops at the first invalid field and never changes error display or focus.
     */
    fun areAllTextLeadFormInputsValid(): Boolean =
        nameValidator.isValid() && emailValidator.isValid() && phoneValidator.isValid() && commentValidator.isValid()

    fun setOffMarketLeadFormListenersOff() {
        leadFormWatcher?.let {
            it.removeReferences()
            leadFormWatcher = null
        }
    }

    fun setOffMarketLeadFormListenersOn(
        mSendButton: Button,
        isViewProposal: Boolean,
        isSellersVeteransUnitedLeadForm: Boolean
    ) {
        // For these two forms the existing watcher is dropped, so a new one binds to the given
        // button. Otherwise an existing watcher is kept and mSendButton is not used.
        if (isViewProposal || isSellersVeteransUnitedLeadForm) {
            setOffMarketLeadFormListenersOff()
        }
        if (leadFormWatcher == null) {
            leadFormWatcher = LeadFormWatcher(mSendButton).apply {
                addEditText(nameEditText)
                addEditText(emailEditText)
                addEditText(phoneEditText)
            }
        }
    }

    /**
     * Each validator runs in its own statement rather than inside an && chain. That way every
     * field shows its error even after an earlier one fails.
     */
    fun validateInput(): Boolean {
        val isValidName = nameValidator.validate()

        val isValidEmail = emailValidator.validate()
        val isValidPhone = phoneValidator.validate()
        val isValidComment = commentValidator.validate()
        return isValidName && isValidEmail && isValidPhone && isValidComment
    }

    fun areAllOffMarketTextLeadFormInputsNotEmpty(): Boolean {
        // This checks only for non-blank text, not format, and the comment field is not included.
        return nameEditText.text.trim().isNotEmpty()
                && emailEditText.text.trim()
            .isNotEmpty() && phoneEditText.text.trim().isNotEmpty()
    }

    class LeadFormValidator(
        private val editText: EditText,
        private val fieldLayout: TextInputLayout,
        private val getValidationError: (EditText, TextInputLayout) -> String?
    ) {
        fun validate(): Boolean {
            val error = getValidationError(editText, fieldLayout)
            if (error != null) {
                fieldLayout.apply {
                    isErrorEnabled = true
                    setError(error)
                }
                // Clearing focus first means focus is requested again even when this field already
                // has it.
                reFocusEditText(editText)
            } else
                fieldLayout.isErrorEnabled = false
            return error == null
        }

        private fun reFocusEditText(editText: EditText) {
            editText.clearFocus()
            editText.requestFocus()
        }

        /**
         * Runs the same check as validate but leaves the layout and focus untouched.
         */
        fun isValid() = getValidationError(editText, fieldLayout) == null
    }

    /**
     * Off Market Form
     */

    class LeadFormWatcher(private val mSendButton: Button) : TextWatcher {

        private var currentEditText: EditText? = null

        /**
         * Maps each watched field to true while its trimmed text is empty.
         */
        private val editTextMap = mutableMapOf<EditText?, Boolean>()

        fun addEditText(editText: EditText) {
            // The starting state comes from the current text, so a prefilled field already counts
            // as filled.
            editTextMap[editText] = editText.text.trim().isEmpty()
            editText.addTextChangedListener(this)
        }

        override fun afterTextChanged(s: Editable) {
            editTextMap[currentEditText] = currentEditText?.text.toString().trim().isEmpty()
            // The button enables only when no watched field is blank, for example once name, email
            // and phone all hold text.
            mSendButton.isEnabled = areFieldsFilled()
        }

        fun areFieldsFilled(): Boolean {
            // Returns true for an empty map, since all holds vacuously.
            return editTextMap.all { it.value == false }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // For the same edit, onTextChanged runs before afterTextChanged, so the focused field
            // found here is the one whose entry is updated there.
            currentEditText = editTextMap.keys.firstOrNull { it?.hasFocus() == true }
        }

        fun removeReferences() {
            for (editText in editTextMap.keys) {
                editText?.removeTextChangedListener(this)
            }
            // Removing the listeners before clearing the map stops later edits from reaching a
            // watcher that is no longer tracking the fields.
            editTextMap.clear()
        }
    }
}
