/*
 * Shows a bottom sheet dialog with three lines of text, the last two drawn as bullets, plus yes
 * and no buttons and a close image. onCreate sets the dialog style and loads the three strings,
 * onCreateView inflates the binding, onViewCreated sends an impression event, wires the clicks and
 * builds the text, and onDestroyView drops the binding. Each button dismisses the sheet before
 * calling its optional listener, and the close image only dismisses it.
 */
package com.belvelix.realtor.settings

import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.R
import com.belvelix.realtor.databinding.BottomSheetPrivacyAndDataBinding
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.moveanalytictracking.SiteSection

/**
 * Both listeners default to null, so a no-argument instance, such as the system builds when it
 * recreates a fragment, has buttons that only dismiss the sheet.
 */
class PrivacyAndDataBottomSheet(
        private val clickListenerYes: ButtonListener? = null,
        private val clickListenerNo: ButtonListener? = null) : BottomSheetDialogFragment() {

    private var _binding: BottomSheetPrivacyAndDataBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * These are set in onCreate, which runs before onViewCreated calls setDescription, so they are
     * initialized by the time they are read.
     */
    private lateinit var lineOne: String
    private lateinit var lineTwo: String
    private lateinit var lineThree: String

    private fun setDescription() {
        val line1: SpannableString = SpannableString(lineOne)
        val line2: SpannableString = SpannableString(lineTwo)
        val line3: SpannableString = SpannableString(lineThree)
        // This resolved color is used for the bullet dots of lines two and three. Line one gets no
        // span.
        val color = ContextCompat.getColor(requireContext(), R.color.gray_1200)
        // The bullet radius argument is only available from API 28
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Each span covers the whole string, from index 0 to its length.
            line2.setSpan(BulletSpan(
                    BULLET_GAP_WIDTH,
                    color,
                    BULLET_GAP_RADIUS
            ), 0, line2.length, 0)
            line3.setSpan(BulletSpan(
                    BULLET_GAP_WIDTH,
                    color,
                    BULLET_GAP_RADIUS
            ), 0, line3.length, 0)
        } else {
            // Without the radius argument, the bullet keeps the platform's default radius.
            line2.setSpan(BulletSpan(
                    BULLET_GAP_WIDTH,
                    color
            ), 0, line2.length, 0)
            line3.setSpan(BulletSpan(
                    BULLET_GAP_WIDTH,
                    color
            ), 0, line3.length, 0)
        }
        binding.run {
            descriptionTextViewOne.text = line1
            descriptionTextViewTwo.text = line2
            descriptionTextViewThree.text = line3
        }

    }

    /**
     * This runs from onViewCreated, so the event is sent again each time the view is recreated.
     */
    private fun trackModalImpression() {
        AnalyticEventBuilder()
                .setAction(Action.SETTINGS_DO_NOT_SELL_MODAL_IMPRESSION)
                .setSiteSection(SiteSection.SETTINGS.siteSection)
                .setModalTrigger(SETTINGS_OPT_OUT_MODAL_TRIGGER)
                .send()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why it is applied here.
        setStyle(STYLE_NORMAL, com.obdato.android.lib.R.style.BottomSheetDialog)
        lineOne = resources.getString(R.string.privacy_and_data_bottom_sheet_text_line_one)
        lineTwo = resources.getString(R.string.privacy_and_data_bottom_sheet_text_line_two)
        lineThree = resources.getString(R.string.privacy_and_data_bottom_sheet_text_line_three)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetPrivacyAndDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be collected while the fragment itself
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackModalImpression()
        binding.yesButton.setOnClickListener {
            // The sheet is dismissed before the callback runs, so the listener acts after the
            // sheet is already closing.
            dismiss()
            clickListenerYes?.onClick()

        }
        binding.noButton.setOnClickListener {
            dismiss()
            clickListenerNo?.onClick()
        }
        binding.dismissImageView.setOnClickListener {
            dismiss()
        }
        setDescription()
    }

    /**
     * Implemented by callers that need to react to the yes or no choice.
     */
    interface ButtonListener {
        fun onClick()
    }

    companion object {
        /**
         * Passed to BulletSpan as the gap width, in pixels, between the bullet and the text.
         */
        private const val BULLET_GAP_WIDTH = 29
        /**
         * Despite its name, this is passed as the bullet radius, in pixels, and only on API 28 and
         * above.
         */
        private const val BULLET_GAP_RADIUS = 8
        private const val SETTINGS_OPT_OUT_MODAL_TRIGGER = "settings:landing:privacy_data:do_not_sell_on"
    }
}
