/*
 * Shows a feedback and problem-report form, checks its fields, and passes a finished report to
 * FeedbackViewModel. startFeedback writes the launch extras, and onCreate reads them back under
 * the same keys. onCreate fills the fields from the user store, sets up watchers that clear or set
 * field errors, fills the dropdowns, and collects the view model's UI state. Choosing a topic
 * refills and enables the subtopic list. Tapping share runs submitFeedback, which either scrolls
 * to a field with an error or sends the report. A success state then opens a dialog that closes
 * the screen.
 */
package com.belvelix.feedback.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import com.belvelix.feedback.R
import com.belvelix.feedback.data.enums.Roles
import com.belvelix.feedback.data.enums.Subtopics
import com.belvelix.feedback.data.enums.Topics
import com.belvelix.feedback.databinding.FeedbackActivityBinding
import com.belvelix.feedback.presentation.viewmodel.FeedbackViewModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.extensions.hideKeyboard
import com.belvelix.realtor_core.extensions.charSequence.isValidEmail
import com.belvelix.realtor_core.models.moveanalytictracking.LinkName
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.designsystems.UpliftAlertDialogBuilder
import com.obdato.designsystems.ui.utils.isEmail
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the three lateinit fields below before onCreate's body runs, so they can be read
 * anywhere from onCreate onward.
 */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity() {
    private lateinit var binding: FeedbackActivityBinding

    /**
     * The view model is scoped to this activity, so it outlives configuration changes, and its
     * uiState is collected again after a rotation.
     */
    private val viewModel: FeedbackViewModel by viewModels()

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var userStore: IUserStore

    @Inject
    lateinit var settings: ISettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedbackActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge insets and keyboard (IME) insets are applied to the content root, not to
        // the binding root.
        val root = window.decorView.findViewById<View>(android.R.id.content)
        EdgeToEdgeHelper.applyWithImeHandlingToActivity(this, root, null, null)

        // get the listingAddress, listingId, propertyId and planId fields from intent
        val listingAddress = intent.getStringExtra("LISTING_ADDRESS") ?: "N/A"
        // A missing extra, or one that startFeedback stored as a null String, comes back as null
        // here and becomes "N/A". For example, calling startFeedback with only a context gives
        // "N/A" for all four values.
        val listingId = intent.getStringExtra("LISTING_ID") ?: "N/A"
        val propertyId = intent.getStringExtra("PROPERTY_ID") ?: "N/A"
        val planId = intent.getStringExtra("PLAN_ID") ?: "N/A"
        val isReportingScam = intent.getBooleanExtra("IS_REPORTING_SCAM", false)
        val fromLdp = intent.getBooleanExtra("FROM_LDP", false)
        val topLdpTracking = intent.getBooleanExtra("LDP_TRACKING", false)

        // The subtopic field starts disabled, and onTopicSelected enables it once a recognised
        // topic is chosen.
        binding.inputLayout5.isEnabled = false

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

        // disable manual keyboard input
        binding.roleTextview.inputType = InputType.TYPE_NULL
        // With TYPE_NULL the three dropdown fields cannot be typed into, so their text only
        // changes by choosing from a list or by setText.
        binding.topicTextview.inputType = InputType.TYPE_NULL
        binding.subtopicTextview.inputType = InputType.TYPE_NULL

        // Populate autocomplete dropdowns
        setupDropdowns(isReportingScam)

        // Setup text watchers and click listeners
        binding.roleTextview.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // No-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // No-op
                }

                override fun afterTextChanged(s: Editable?) {
                    // Picking a role clears any "required" error left by an earlier failed submit.
                    binding.inputLayout4.isErrorEnabled = false
                }
            } )
        // The stored email is set before its watcher is attached, so a prefilled value does not
        // show an error right away.
        binding.emailEdittext.setText(userStore.getLeadFormEmail())
        binding.emailEdittext.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // No-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // No-op
                }

                override fun afterTextChanged(s: Editable?) {
                    // Each edit re-checks the whole text with isEmail, while submitFeedback checks
                    // with isValidEmail instead.
                    val valid = s.toString().isEmail()
                    if (valid) {
                        binding.inputLayout2.isErrorEnabled = false
                    } else {
                        binding.inputLayout2.isErrorEnabled = true
                        binding.inputLayout2.error = getString(R.string.invalid_email_error)
                    }
                }
            } )
        // Every character that is not an ASCII letter or whitespace is removed, so "Ann-Marie
        // O'Neil 2" becomes "AnnMarie ONeil ". A null stored name passes null to setText.
        binding.nameEdittext.setText(
            userStore.getLeadFormName()?.replace("[^a-zA-Z\\s]".toRegex(), "")
        )
        // Remove end icon for Name field
        binding.inputLayout3.isEndIconVisible = false
        binding.nameEdittext.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // No-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // No-op
                }

                override fun afterTextChanged(s: Editable?) {
                    // Editing the name only clears its error; a blank name is caught at submit
                    // time.
                    binding.inputLayout3.isErrorEnabled = false
                }
            } )

        binding.topicTextview.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // No-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // No-op
                }

                override fun afterTextChanged(s: Editable?) {
                    // A topic error is cleared on any text change, including the programmatic
                    // setText used for scam reports.
                    binding.inputLayout6.isErrorEnabled = false
                }
            } )
        binding.subtopicTextview.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // No-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // No-op
                }

                override fun afterTextChanged(s: Editable?) {
                    // Refilling the subtopics also clears this text, which in turn clears this
                    // error.
                    binding.inputLayout5.isErrorEnabled = false
                }
            } )

        binding.descriptionEdittext.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // No-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // No-op
                }

                override fun afterTextChanged(s: Editable?) {
                    // validateDescription returns true only for text over 1000 characters, after
                    // setting the too-long message. So the error turns on past the limit and off
                    // again once the text is short enough.
                    binding.inputLayout1.isErrorEnabled = validateDescription(s.toString())
                }
            } )
        // Observe UI state using Flow
        lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the activity drops below STARTED and starts
            // again on return, so the latest state is applied again each time the screen comes
            // back.
            viewModel.uiState.flowWithLifecycle( lifecycle).collect { state ->
            if (state.success) {
                // A success state opens the exit dialog, and both of its paths finish the
                // activity.
                showExitDialog()
            }

            showLoadingState(state.loading)
            // Errors are cleared in the view model once shown, so collecting again does not show
            // the same snackbar twice.
            showErrorMessage(state.errorMessage)
            }
        }

        // The launch values are captured once in onCreate and passed to every submit.
        binding.shareButton.setOnClickListener {
            submitFeedback(
                listingAddress,
                listingId,
                propertyId,
                planId,
                fromLdp,
                topLdpTracking
            )
        }
    }

    /**
     * The error is a string resource id and not text, so null means there is nothing to show.
     */
    private fun showErrorMessage(errorMessage: Int?) {
        errorMessage?.let {
            showSnackbar(binding.shareButton, getString(errorMessage))
            viewModel.consumeError()
        }
    }

    /**
     * The dropdown fields share this listener, which hides the soft keyboard whenever one of them
     * gains focus.
     */
    private val focusListener =
        View.OnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                hideKeyboard(view)
            }
        }

    private fun setupDropdowns(isReportingScam: Boolean) {
        // Roles dropdown
        binding.roleTextview.setAdapter(
            ArrayAdapter(
                this,
                R.layout.dropdown_item,
                Roles.values()
                .map { it.userFacingText },
            ) )
        binding.roleTextview.onFocusChangeListener = focusListener
        // A threshold of 100 typed characters can never be reached in a TYPE_NULL field, so
        // filtering suggestions never opens the list by itself.
        binding.roleTextview.threshold =
            100 // Prevent AutoCompleteTextView from showing suggestions (without typing)

        binding.roleTextview.invalidate()

        // Topics dropdown
        binding.topicTextview.setAdapter(
            ArrayAdapter(
                this,
                R.layout.dropdown_item,
                Topics.values()
                    .map { it.userFacingText },
            ) )

        binding.topicTextview.threshold =
            100 // Prevent AutoCompleteTextView from showing suggestions (without typing)
        binding.topicTextview.invalidate()

        binding.topicTextview.onFocusChangeListener = focusListener

        // The topic watcher drives the subtopic list. It has to be attached before the scam
        // preselect below so that setText fires it.
        binding.topicTextview.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // No-op
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // No-op
                }

                override fun afterTextChanged(s: Editable?) {
                    onTopicSelected(s.toString())
                }
            } )

        if (isReportingScam) {
            // Passing false to setText skips filtering, so the suggestion list does not pop open.
            // The watcher above still runs and fills the subtopics for this topic.
            binding.topicTextview.setText(Topics.RentalProperty.userFacingText, false)
        }
    }

    private fun onTopicSelected(userFacingTopicText: String) {
        // Text that matches no topic (for example the empty string) returns early and leaves the
        // current subtopic adapter and enabled state as they are.
        val selectedTopic = Topics.fromUserFacingText(userFacingTopicText) ?: return

        binding.subtopicTextview.setAdapter(
            ArrayAdapter(
                this,
                R.layout.dropdown_item,
                getSubtopicNames(selectedTopic),
            ) )
        binding.subtopicTextview.isEnabled = true
        // Clearing the subtopic prevents one that belongs to the previous topic from being
        // submitted.
        binding.subtopicTextview.setText("")
        binding.subtopicTextview.threshold =
            100 // Prevent AutoCompleteTextView from showing suggestions (without typing)
        binding.subtopicTextview.invalidate()

        binding.subtopicTextview.onFocusChangeListener = focusListener

        binding.inputLayout5.isEnabled = true
    }

    private fun submitFeedback(
        listingAddress: String,
        listingId: String,
        propertyId: String,
        planId: String,
        fromLdp: Boolean,
        topLdpTracking: Boolean,
    ) {
        // Each dropdown value is turned back into its enum value through the text the user sees,
        // so text that matches no entry gives null and counts as missing.
        val role = Roles.fromUserFacingText(binding.roleTextview.text.toString())?.value
        val userEmail = binding.emailEdittext.text.toString()
        val name = binding.nameEdittext.text.toString()

        val feedbackTopic =
            Topics.fromUserFacingText(binding.topicTextview.text.toString())?.value
        val subTopic =
            Subtopics.fromUserFacingText(binding.subtopicTextview.text.toString())?.value
        val description = binding.descriptionEdittext.text.toString()

        // Checks run from the description up to the role, and each failure overwrites
        // scrollPosition. The scroll therefore goes to the label of the last failing check, so if
        // both role and description fail, it lands on label3.
        var hasError = false
        var scrollPosition = 0f

        if (description.isBlank()) {
            binding.inputLayout1.error = getString(R.string.required_field_error)
            scrollPosition = binding.label1.y
            hasError = true
        }

        // validateDescription sets its own too-long error text, so this branch only marks the
        // failure and picks the scroll target.
        if (validateDescription(description)) {
            scrollPosition = binding.label1.y
            hasError = true
        }

        // A subtopic is required only while its field is enabled, which happens after
        // onTopicSelected has run for a known topic.
        if (subTopic == null && binding.subtopicTextview.isEnabled) {
            binding.inputLayout5.error = getString(R.string.required_field_error)
            scrollPosition = binding.label5.y
            hasError = true
        }

        if (feedbackTopic == null) {
            binding.inputLayout6.error = getString(R.string.required_field_error)
            scrollPosition = binding.label6.y
            hasError = true
        }

        if (name.isBlank()) {
            binding.inputLayout3.error = getString(R.string.required_field_error)
            scrollPosition = binding.label4.y
            hasError = true
        }

        if (!userEmail.isValidEmail()) {
            binding.inputLayout2.error = getString(R.string.invalid_email_error)
            scrollPosition = binding.label2.y
            hasError = true
        }

        if (role == null) {
            binding.inputLayout4.error = getString(R.string.required_field_error)
            scrollPosition = binding.label3.y
            hasError = true
        }

        // When nothing failed, role and feedbackTopic are non-null, so their empty-string
        // fallbacks are not used.
        if (!hasError) {
            viewModel.sendFeedback(
                role ?: "",
                userEmail,
                name,
                feedbackTopic ?: "",
                subTopic ?: "",
                description,
                "Native App: ${if (fromLdp) "LDP" else "Settings"}",
                if (fromLdp) {
                    "Address: $listingAddress, propertyId: $propertyId, listingId: $listingId, planId: $planId"
                } else {
                    " "
                },
                "${appConfig.versionedHeader}, Member Id: " +
                    "${userStore.getMemberId()}, Device: ${Build.MANUFACTURER} " +
                    "${Build.MODEL}, Visitor Id: ${settings.getTrackingVisitorId()}}, " +
                    "Remote config: ${settings.getTrackingRemoteConfig()}",
                memberId = userStore.getMemberId(),
                visitorId = settings.getTrackingVisitorId(),
                remoteConfig  = settings.getTrackingRemoteConfig()
            )
            // The analytics event is sent right after the request is started, without waiting for
            // it to succeed.
            if (topLdpTracking) {
                AnalyticEventBuilder()
                    .setAction(Action.LDP_MORE_REPORT_A_PROBLEM_BUTTON_CLICKED)
                    .setLinkName(LinkName.TOP_REPORT_PROBLEM.value)
                    .send()
            }
        } else {
            // The label's y is its offset inside its parent, and it is used as the vertical scroll
            // target.
            binding.scrollView.smoothScrollTo(0, scrollPosition.toInt())
        }
    }

    /**
     * The subtopic list follows the declaration order of the Subtopics enum, filtered to the
     * chosen topic.
     */
    private fun getSubtopicNames(topic: Topics): List<String> =
        Subtopics.values()
            .filter { it.topic == topic }
            .map { it.userFacingText }

    /**
     * While loading, the progress bar is shown and the share button's text colour changes, but the
     * button stays clickable.
     */
    private fun showLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.shareButton.setTextColor(ContextCompat.getColor(this, R.color.button_text_loading))
        } else {
            binding.progressBar.visibility = View.GONE
            binding.shareButton.setTextColor(ContextCompat.getColor(this, R.color.button_text))
        }
    }

    /**
     * Both the Ok button and any dismissal call finish, so the screen closes however the dialog is
     * left.
     */
    private fun showExitDialog() {
        UpliftAlertDialogBuilder(this)
            .setTitle(R.string.feedback_sent_title)
            .setMessage(R.string.feedback_sent_message)
            .setPositiveButton("Ok") { _, _ ->
                finish()
            }.setOnDismissListener { finish() }.show()
    }

    // Validation function
    private fun validateDescription(description: String?): Boolean {
        // The limit is 1000 characters, so 1000 passes and 1001 fails. Null passes without setting
        // any error.
        if (description!= null && description .length > 1000) {
            binding.inputLayout1.error = getString(R.string.description_too_long_error)
            return true
        }
        return false
    }

    private fun showSnackbar(
        view: View,
        message: String,
    ) {
        val snackbar =
            Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        // The snackbar's text view is found by the Material library's id and restyled before show.
        snackbar.setBackgroundTint(ContextCompat.getColor(this, R.color.snackbar_background))
        val textView =
            snackbar.view
                .findViewById<View>(MaterialR.id.snackbar_text) as TextView
        textView.typeface =
            ResourcesCompat.getFont(this, R.font.snackbar_font)
        textView.setTextColor(ContextCompat.getColor(this, R.color.button_text))
        snackbar.show()
    }

    companion object {
        @JvmStatic
        fun startFeedback(
            context: Context,
            listingAddress: String? = null,
            listingId: String? = null,
            propertyId: String? = null,
            planId: String? = null,
            isReportingScam: Boolean = false,
            fromLdp: Boolean = false,
            topLdpTracking: Boolean = false,
        ) {
            // Null string arguments are still stored as extras, and onCreate turns them into
            // "N/A".
            val intent =
                Intent( context, FeedbackActivity::class.java).apply {
                    putExtra("LISTING_ADDRESS", listingAddress)
                    putExtra( "LISTING_ID", listingId)
                    putExtra("PROPERTY_ID", propertyId)
                    putExtra("PLAN_ID", planId)
                    putExtra("IS_REPORTING_SCAM", isReportingScam)
                    putExtra("FROM_LDP", fromLdp)
                    putExtra("LDP_TRACKING", topLdpTracking)
                }
            context.startActivity(intent)
        }
    }
}
