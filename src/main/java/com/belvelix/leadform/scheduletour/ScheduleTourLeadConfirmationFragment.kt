/*
 * Shows the confirmation screen after a tour request, using state held by a ScheduleTourViewModel
 * shared through the parent fragment. onCreateView inflates the layout, binds the views, writes
 * the tour time, picks one of two confirmation messages and wires the return button. In that
 * sequence, binding must come first because the later steps use the lateinit views. The VU message
 * is parsed from HTML, then gets a bold agent name and a tappable phone number that opens the
 * dialer. Values are read once, not observed, so later view-model changes are not shown.
 */
package com.belvelix.leadform.scheduletour

import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import com.belvelix.androidlib.presentation.ui.util.ViewUtil
import com.belvelix.ldplib.utils.PhoneUtils
import com.belvelix.leadform.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScheduleTourLeadConfirmationFragment : Hilt_ScheduleTourLeadConfirmationFragment() {

    private val scheduleTourViewModel: ScheduleTourViewModel by parentFragmentScheduleTourViewModel()

    /**
     * These views are assigned in setUpViews; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tourTimeConfirmationTextView: TextView
    private lateinit var leadConfirmationMessageTextView: TextView
    private lateinit var returnToListingButton: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.schedule_tour_lead_confirmation, container, false)
        setUpViews(view)
        populateTourTimeSummaryText()
        setUpLeadConfirmationMessage()
        setUpReturnButton()
        return view
    }

    private fun populateTourTimeSummaryText() {
        // Reads the current value a single time; a null value becomes an empty string.
        updateTourTimeConfirmationText(scheduleTourViewModel.tourTimeConfirmation.value)
    }

    private fun setUpLeadConfirmationMessage() {
        // If leadInputState is null on the non-VU path, the text view keeps whatever text the
        // layout defines.
        if (scheduleTourViewModel.displayVUConfirmationMessage) {
            setUpLeadConfirmationMessageForVU()
        } else {
            val leadInputState = scheduleTourViewModel.leadInputState
            leadInputState?.let {
                val reachState = leadInputState.reachState
                val replaceMessage = resources.getString(
                    R.string.schedule_tour_lead_confirmation_content,
                    reachState.contactPreference
                )
                leadConfirmationMessageTextView.text = replaceMessage
            }
        }
    }

    private fun setUpLeadConfirmationMessageForVU() {
        // The HTML string is parsed first, then each styling pass wraps its input in a fresh
        // SpannableString before adding a span.
        val builder = HtmlCompat.fromHtml(
            resources.getString(R.string.schedule_tour_lead_confirmation_content_vu),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        val messageWithAgentNameStyle = setUpAgentNameStyle(SpannableString(builder))

        val messageWithPhoneClickSpannable = setUpPhoneClickSpannable(
            SpannableString(messageWithAgentNameStyle)
        )

        leadConfirmationMessageTextView.text = messageWithPhoneClickSpannable
        // Without LinkMovementMethod, the ClickableSpan would draw but never receive taps.
        leadConfirmationMessageTextView.movementMethod =
                LinkMovementMethod.getInstance()
    }

    private fun setUpAgentNameStyle(builder: SpannableString): SpannableString {

        resources.getString(R.string.schedule_tour_agent).also {
            builder.apply {
                // The message must contain the agent text. If indexOf returns -1, setSpan gets a
                // negative start and throws. For example, agent text of length 10 found at index
                // 20 styles the range 20 to 30.
                val startIndexAgent = builder.indexOf(it)
                val endIndexAgent = it.length + startIndexAgent
                // With no attached context, no span is added and the string comes back unstyled.
                context?.let {
                    setSpan(
                        ViewUtil.CustomTypefaceSpan(
                            ResourcesCompat.getFont(
                                it,
                                R.font.galano_grotesque_semi_bold
                            )
                        ),
                        startIndexAgent, endIndexAgent, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        return builder
    }

    private fun setUpPhoneClickSpannable(builder: SpannableString): SpannableString {
        resources.getString(R.string.schedule_tour_realty_phone).also {
            builder.apply {
                // The same phone text that is found in the message is the number that gets dialed.
                val clickSpan = getClickSpan(it)
                val startIndexPhone = builder.indexOf(it)
                val endIndexPhone = it.length + startIndexPhone

                setSpan(clickSpan, startIndexPhone, endIndexPhone, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return builder
    }

    private fun getClickSpan(realtyPhoneNumber: String): ClickableSpan {
        return object : android.text.style.ClickableSpan() {
            override fun onClick(view: View) {
                // After the fragment detaches, context is null and the tap does nothing.
                context?.let {
                    PhoneUtils.dialPhoneNumber(it, realtyPhoneNumber)
                }
            }

            /**
             * The underline always applies; the colour and font need a context, otherwise the
             * super call's default link colour remains.
             */
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                context?.let { context ->
                    ds.color = ContextCompat.getColor(context, R.color.gray_1200)
                    ds.typeface =
                        ResourcesCompat.getFont(context, R.font.galano_grotesque_semi_bold)
                }
            }
        }
    }

    private fun setUpReturnButton() {
        returnToListingButton.setOnClickListener {
            // requireParentFragment throws IllegalStateException when there is no parent, and the
            // cast throws ClassCastException if the parent is not a ScheduleTourDialogFragment.
            val parentFragment = requireParentFragment()
            (parentFragment as ScheduleTourDialogFragment).dismiss()
        }
    }

    private fun setUpViews(rootView: View) {
        tourTimeConfirmationTextView =
                rootView.findViewById(R.id.tour_time_summary)
        leadConfirmationMessageTextView =
                rootView.findViewById(R.id.lead_confirmation_text)
        returnToListingButton =
            rootView.findViewById(R.id.return_to_listing_button)
    }

    private fun updateTourTimeConfirmationText(timeConfirmationString: String?) {
        tourTimeConfirmationTextView.text = timeConfirmationString ?: ""
    }
}
