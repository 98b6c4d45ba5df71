package com.belvelix.leadform.scheduletour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.belvelix.leadform.R
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import dagger.hilt.android.AndroidEntryPoint

/**
 * The contact step of the schedule-tour dialog: the picked tour time (a tap goes back to pick
 * another), how the user wants to be reached, the phone number, and the email when the veteran
 * box was ticked. Request tour validates the fields and sends the lead.
 */
@AndroidEntryPoint
class ScheduleTourFormInputFragment : Hilt_ScheduleTourFormInputFragment() {
    private val scheduleTourViewModel: ScheduleTourViewModel by parentFragmentScheduleTourViewModel()

    private lateinit var tourTimeSummaryTextView: TextView
    private lateinit var reachToggleGroup: MaterialButtonToggleGroup
    private lateinit var phoneInputLayout: TextInputLayout
    private lateinit var phoneInput: TextInputEditText
    private lateinit var emailInputLayout: TextInputLayout
    private lateinit var emailInput: TextInputEditText
    private lateinit var requestTourButton: Button
    private lateinit var requestTourProgress: ProgressBar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.schedule_tour_form_input, container, false)
        tourTimeSummaryTextView = view.findViewById(R.id.tour_time_summary)
        reachToggleGroup = view.findViewById(R.id.phone_input_toggle_group)
        phoneInputLayout = view.findViewById(R.id.schedule_tour_phone_input_layout)
        phoneInput = view.findViewById(R.id.schedule_tour_phone_input)
        emailInputLayout = view.findViewById(R.id.schedule_tour_email_input_layout)
        emailInput = view.findViewById(R.id.schedule_tour_email_input)
        requestTourButton = view.findViewById(R.id.request_tour_button)
        requestTourProgress = view.findViewById(R.id.request_tour_button_progress)

        // The fields start with what the user entered in an earlier lead form.
        scheduleTourViewModel.leadInputState?.let { inputState ->
            phoneInput.setText(inputState.userPhoneNumber)
            emailInput.setText(inputState.userEmail)
            if (inputState.reachState == ReachState.TextMe) reachToggleGroup.check(R.id.text_lead_text_me_button)
            // The lead's contact preference follows the shown choice even when it is not changed.
            scheduleTourViewModel.updateReachState(inputState.reachState)
        }

        tourTimeSummaryTextView.setOnClickListener { scheduleTourViewModel.onChangeButtonClicked() }
        reachToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                scheduleTourViewModel.updateReachState(
                    if (checkedId == R.id.text_lead_text_me_button) ReachState.TextMe else ReachState.CallMe
                )
            }
        }
        requestTourButton.setOnClickListener {
            clearErrors()
            scheduleTourViewModel.requestTourSubmitted(
                phoneInput.text?.toString().orEmpty(),
                emailInput.text?.toString()
            )
        }
        setupObservables()
        return view
    }

    private fun setupObservables() {
        scheduleTourViewModel.tourTimeSummary.observe(viewLifecycleOwner) { summary ->
            tourTimeSummaryTextView.text = summary
        }
        // The email is only asked for, and only checked, when the veteran box is ticked.
        scheduleTourViewModel.isMilitaryChecked.observe(viewLifecycleOwner) { isChecked ->
            if (isChecked) emailInputLayout.show() else emailInputLayout.hide()
        }
        scheduleTourViewModel.leadInputErrorState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LeadInputErrorState.EmailError -> emailInputLayout.error = getString(state.errorMessageResId)
                is LeadInputErrorState.PhoneError -> phoneInputLayout.error = getString(state.errorMessageResId)
                is LeadInputErrorState.AllFieldsValid -> {
                    clearErrors()
                    showProgress(true)
                    scheduleTourViewModel.submitLead(requireContext())
                }
                is LeadInputErrorState.LeadInputErrorCleared -> clearErrors()
            }
        }
        // The dialog shows a failed lead; here the button comes back so the user can try again.
        scheduleTourViewModel.leadSubmissionState.observe(viewLifecycleOwner) { state ->
            if (state is LeadSubmissionState.LeadSubmissionError) showProgress(false)
        }
    }

    private fun clearErrors() {
        phoneInputLayout.error = null
        emailInputLayout.error = null
    }

    private fun showProgress(isSubmitting: Boolean) {
        if (isSubmitting) {
            requestTourButton.hide()
            requestTourProgress.show()
        } else {
            requestTourProgress.hide()
            requestTourButton.show()
        }
    }
}
