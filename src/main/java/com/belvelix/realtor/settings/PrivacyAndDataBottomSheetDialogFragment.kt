/*
 * Shows a bottom sheet with three fixed lines of text and yes, no and close controls. Yes and no
 * each dismiss the sheet and then post the answer to the view model shared with the hosting
 * activity.
 */
package com.belvelix.realtor.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.belvelix.realtor.R
import com.belvelix.realtor.databinding.BottomSheetPrivacyAndDataBinding
import com.belvelix.realtor.settings.viewmodel.PrivacyAndDataViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The "do not sell" confirmation that PrivacyAndDataActivity shows; the answer goes to the
 * activity's PrivacyAndDataViewModel. Dismissing it with the close icon answers nothing.
 */
@AndroidEntryPoint
class PrivacyAndDataBottomSheetDialogFragment : Hilt_PrivacyAndDataBottomSheetDialogFragment() {

    /**
     * Scoped to the host activity, so the answer reaches the instance the activity holds, and it
     * outlives this sheet.
     */
    private val viewModel: PrivacyAndDataViewModel by activityViewModels()

    private var _binding: BottomSheetPrivacyAndDataBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(STYLE_NORMAL, com.obdato.android.lib.R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the root itself.
        _binding = BottomSheetPrivacyAndDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.descriptionTextViewOne.setText(R.string.privacy_and_data_bottom_sheet_text_line_one)
        binding.descriptionTextViewTwo.setText(R.string.privacy_and_data_bottom_sheet_text_line_two)
        binding.descriptionTextViewThree.setText(R.string.privacy_and_data_bottom_sheet_text_line_three)
        binding.yesButton.setOnClickListener {
            // The sheet is dismissed before it answers; the activity-scoped view model stays
            // usable once the sheet is gone.
            dismiss()
            viewModel.onYesClick()
        }
        binding.noButton.setOnClickListener {
            dismiss()
            viewModel.onNoClick()
        }
        binding.dismissImageView.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view tree is no longer held.
        _binding = null
    }
}
