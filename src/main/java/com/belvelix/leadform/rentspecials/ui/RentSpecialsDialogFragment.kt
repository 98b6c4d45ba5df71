/*
 * Hosts the rent specials modal in a dialog fragment. newInstance flattens a RentSpecialsUiModel
 * into argument extras, and onCreateView rebuilds the model, sends an Initialize event to an
 * activity-scoped view model and renders that view model's state through Compose. User edits and
 * submit taps go back to the view model as events. A separate lifecycle-bound collector watches
 * the same state for a successful submission and passes its lead form card model to
 * continueToLeadForm. The dialog closes itself when it has no arguments or when the close button
 * is pressed.
 */
package com.belvelix.leadform.rentspecials.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvelix.ldplib.domain.model.LeadFormCardModel
import com.belvelix.leadform.R
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsEvent
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsSubmissionState
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsUiModel
import com.belvelix.leadform.rentspecials.ui.model.RentSpecialsUiState
import com.belvelix.leadform.rentspecials.ui.vm.RentSpecialsViewModel
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

private const val VERTICAL_PADDING_DP = 24

@AndroidEntryPoint
class RentSpecialsDialogFragment : Hilt_RentSpecialsDialogFragment() {

    /**
     * Scoped to the host activity, so this state outlives a dismissed or recreated dialog and is
     * shared with other users of the same view model type in that activity.
     */
    private val viewModel: RentSpecialsViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, and that happens after onCreate, so it
        // belongs here; STYLE_NORMAL keeps the standard dialog frame and applies the given theme.
        setStyle(
            STYLE_NORMAL,
            R.style.RealtorCustomThemeLight,
        )
    }

    override fun onStart() {
        super.onStart()
        // The view exists by onStart because onCreateView always returns one; the helper receives
        // the fragment, its root view and the white color resource.
        view?.let {
            EdgeToEdgeHelper.applyOnDialogFragment(this, it, R.color.white)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Arguments are null only when the fragment was created without newInstance. In that case
        // the dialog dismisses itself but still returns an empty ComposeView, because onCreateView
        // must return a non-null View.
        val uiModel = arguments?.toRentSpecialsUiModel() ?: run {
            dismiss()
            return ComposeView(requireContext())
        }
        // For example, address "100 Main St" yields rent_specials_default_message formatted with
        // that address, while an empty address yields an empty message rather than a sentence with
        // a gap in it.
        val defaultMessage = uiModel.address
            .takeIf { it.isNotEmpty() }
            ?.let { getString(R.string.rent_specials_default_message, it) }
            .orEmpty()

        // This event is sent each time the view is created, including after a configuration
        // change. It goes out before the collectors start, so the view model already has the model
        // and default message when its state is first read.
        viewModel.onEvent(
            RentSpecialsEvent.Initialize(
                uiModel,
                defaultMessage,
            ),
        )
        // This must run here, after the view lifecycle owner exists, so the collection is tied to
        // the view and not to the fragment.
        observeSubmissionSuccess()

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // testTagsAsResourceId exposes the test tags below as resource ids, so tools
                // outside the Compose test framework can see them.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp)
                        .semantics { testTagsAsResourceId = true },
                    color = Color.White,
                ) {
                    // Any state other than DisplayingContent leaves the white surface empty. Form
                    // edits and submit taps become view model events, and the modal shows the form
                    // and submission state exactly as they appear in the current state.
                    val state by viewModel.state.collectAsStateWithLifecycle()
                    (state as? RentSpecialsUiState.DisplayingContent)?.let { displayState ->
                        RentSpecialsModal(
                            model = displayState.model,
                            formState = displayState.formState,
                            submissionState = displayState.submissionState,
                            onFormChange = { formState ->
                                viewModel.onEvent(
                                    RentSpecialsEvent.FormChanged(formState)
                                )
                            },
                            onDismiss = { dismiss() },
                            onSubmit = {
                                viewModel.onEvent(RentSpecialsEvent.Submit)
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Collects only while the view is at least STARTED, and starts over each time it returns to
     * STARTED. The state is narrowed to DisplayingContent, then to its submission state, and only
     * Success values reach continueToLeadForm along with their lead form card model.
     */
    private fun observeSubmissionSuccess() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state
                    .filterIsInstance<RentSpecialsUiState.DisplayingContent>()
                    .map { it.submissionState }
                    .filterIsInstance<RentSpecialsSubmissionState.Success>()
                    .collect { success ->
                        continueToLeadForm(success.leadFormCardModel)
                    }
            }
        }
    }

    companion object {
        /**
         * Tag for adding and finding this dialog through a fragment manager.
         */
        const val TAG = "RentSpecialsDialogFragment"

        /**
         * Argument keys; newInstance writes each one and toRentSpecialsUiModel reads it, so
         * renaming a key means changing both.
         */
        private const val EXTRA_LEAD_FORM_CARD = "EXTRA_RENT_SPECIALS_LEAD_FORM_CARD"
        private const val EXTRA_IMAGE_URL = "EXTRA_RENT_SPECIALS_IMAGE_URL"
        private const val EXTRA_PRICE = "EXTRA_RENT_SPECIALS_PRICE"
        private const val EXTRA_BEDROOMS = "EXTRA_RENT_SPECIALS_BEDROOMS"
        private const val EXTRA_BATHROOMS = "EXTRA_RENT_SPECIALS_BATHROOMS"
        private const val EXTRA_SQFT = "EXTRA_RENT_SPECIALS_SQFT"
        private const val EXTRA_LOT_SIZE = "EXTRA_RENT_SPECIALS_LOT_SIZE"
        private const val EXTRA_ADDRESS = "EXTRA_RENT_SPECIALS_ADDRESS"
        private const val EXTRA_TERMS = "EXTRA_RENT_SPECIALS_TERMS"
        private const val EXTRA_LEASING_OFFICE = "EXTRA_RENT_SPECIALS_LEASING_OFFICE"
        private const val EXTRA_LEASING_PHONE = "EXTRA_RENT_SPECIALS_LEASING_PHONE"
        private const val EXTRA_OPEN_UNTIL = "EXTRA_RENT_SPECIALS_OPEN_UNTIL"

        /**
         * The model fields below are copied into the arguments, so the model can be rebuilt when
         * the system recreates the fragment.
         */
        fun newInstance(model: RentSpecialsUiModel) = RentSpecialsDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable(EXTRA_LEAD_FORM_CARD, model.leadFormCardModel)
                putString(EXTRA_IMAGE_URL, model.imageUrl)
                putString(EXTRA_PRICE, model.price)
                putString(EXTRA_BEDROOMS, model.bedrooms)
                putString(EXTRA_BATHROOMS, model.bathrooms)
                putString(EXTRA_SQFT, model.sqft)
                putString(EXTRA_LOT_SIZE, model.lotSize)
                putString(EXTRA_ADDRESS, model.address)
                putString(EXTRA_TERMS, model.termsAndConditions)
                putString(EXTRA_LEASING_OFFICE, model.leasingOffice)
                putString(EXTRA_LEASING_PHONE, model.leasingPhone)
                putString(EXTRA_OPEN_UNTIL, model.openUntil)
            }
        }

        /**
         * On API 33 and above the typed getSerializable is used; older versions use the deprecated
         * call with a safe cast. Either way, a missing or wrongly typed value gives a null card
         * model, and any missing string becomes empty.
         */
        private fun Bundle.toRentSpecialsUiModel(): RentSpecialsUiModel = RentSpecialsUiModel(
            leadFormCardModel = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                getSerializable(EXTRA_LEAD_FORM_CARD, LeadFormCardModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable(EXTRA_LEAD_FORM_CARD) as? LeadFormCardModel
            },
            imageUrl = getString(EXTRA_IMAGE_URL).orEmpty(),
            price = getString(EXTRA_PRICE).orEmpty(),
            bedrooms = getString(EXTRA_BEDROOMS).orEmpty(),
            bathrooms = getString(EXTRA_BATHROOMS).orEmpty(),
            sqft = getString(EXTRA_SQFT).orEmpty(),
            lotSize = getString(EXTRA_LOT_SIZE).orEmpty(),
            address = getString(EXTRA_ADDRESS).orEmpty(),
            termsAndConditions = getString(EXTRA_TERMS).orEmpty(),
            leasingOffice = getString(EXTRA_LEASING_OFFICE).orEmpty(),
            leasingPhone = getString(EXTRA_LEASING_PHONE).orEmpty(),
            openUntil = getString(EXTRA_OPEN_UNTIL).orEmpty(),
        )
    }
}
