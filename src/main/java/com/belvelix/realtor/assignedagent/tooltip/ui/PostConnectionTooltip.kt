/*
 * A compound view that inflates a user-guide tooltip layout and adds it as its single child. That
 * layout holds a close button, a movable pointer triangle and a guide text view. Each constructor
 * runs init, so the child views exist before any property is set. Assigning repository rebuilds
 * the guide text. The text comes from a formatted resource with the agent's name, with the
 * call-to-action in bold and the shown phone number tappable. Tapping close hides the view first
 * and then notifies onCloseListener.
 */
package com.belvelix.realtor.assignedagent.tooltip.ui

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvelix.androidlib.presentation.ui.view.text.RealtorClickableSpan
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.util.Phone
import com.belvelix.realtor.assignedagent.R
import com.belvelix.realtor_core.utils.Strings

class PostConnectionTooltip : LinearLayout {
    private lateinit var layout: View
    private lateinit var linearLayout: LinearLayout
    private lateinit var closeButton: ImageView
    private lateinit var toolipTriangle: ImageView
    var onCloseListener: (() -> Unit)? = null
    private lateinit var userGuideTextView: TextView

    /**
     * Every assignment re-renders the text, including null. With null, the agent name passed into
     * the format is also null.
     */
    var repository: IPostConnectionRepository? = null
        set(value) {
            field = value
            setTooltipText(value)
        }

    // Builds the guide text with a tappable phone number and a bold call-to-action.
    private fun setTooltipText(repository: IPostConnectionRepository?) {
        val phoneNumber = resources.getString(R.string.call_realtor_com_phone_number)
        val calltext = resources.getString(R.string.call_realtor_com_text)
        val assignedAgentName = repository?.assignedAgentFullName?.value
        val text = resources.getString(
            R.string.post_connection_user_guide_text,
            assignedAgentName,
            calltext,
            phoneNumber
        )
        // Spans are placed at the first occurrence of each string in the formatted text. The
        // format resource must contain both strings verbatim, because indexOf gives -1 otherwise
        // and setSpan rejects a negative start.
        val phoneNumberStartOffset = text.indexOf(phoneNumber)
        val callTextStartOffset = text.indexOf(calltext)
        val spannableString = SpannableString(text)
        spannableString.setSpan(
            object : RealtorClickableSpan(null, true, true) {
                override fun onClick(widget: View) {
                    // The dialled number comes from the hotline resource, not from the phone
                    // number string that is displayed. It is passed through the Strings helper
                    // before dialing.
                    val phoneNumberWithoutDashes = Strings.getFormattedPhoneBeforeDialing(
                        resources.getString(R.string.realtor_dot_com_complain_hotline)
                    )
                    Phone.dial(context, phoneNumberWithoutDashes)
                }
            },
            phoneNumberStartOffset,
            phoneNumberStartOffset + phoneNumber.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            callTextStartOffset,
            callTextStartOffset + calltext.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        userGuideTextView.text = spannableString
        // Without a link movement method, the clickable span draws but never receives taps.
        userGuideTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    fun init(context: Context) {
        // Inflating with a null root leaves the layout without params, so match-parent width and
        // wrap-content height are set explicitly before addView.
        layout =
            inflate(context, R.layout.post_connection_bottom_sheet_v2_user_guide, null)
        layout.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        linearLayout = layout.findViewById(R.id.assigned_agent_user_guide_overlay)
        closeButton = layout.findViewById(R.id.post_connection_user_guide_close_button)
        toolipTriangle = layout.findViewById(R.id.post_connection_tooltip_triangle)
        userGuideTextView = layout.findViewById(R.id.post_connection_user_guide_text)
        // The view sets itself to GONE before invoking the listener, so the listener already sees
        // it hidden.
        closeButton.setOnClickListener {
            visibility = GONE
            onCloseListener?.invoke()
        }
        addView(layout)
    }

    /**
     * Sets the triangle's x relative to its own parent inside the inflated layout. This lets
     * callers point the arrow at an on-screen anchor.
     */
    fun setArrowXAxis(x: Float) {
        toolipTriangle.x = x
    }
}
