/*
 * Shows a dismissible tooltip whose body text names the assigned agent and contains a tappable
 * phone number and a bold phrase. Every constructor inflates the layout and looks up the child
 * views first, so the text view exists before the repository setter rebuilds the text. Assigning
 * the repository is what fills in the text. The close button hides the view and notifies
 * onCloseListener, and setArrowXAxis moves the pointer triangle.
 */
package com.belvelix.realtor.assignedagent.tooltip

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.androidlib.util.Phone
import com.belvelix.androidlib.view.text.RealtorClickableSpan
import com.belvelix.realtor.assignedagent.R_2
import com.belvelix.realtor_core.utils.Strings

class PostConnectionTooltip : LinearLayout {

    private lateinit var layout: View
    private lateinit var linearLayout: LinearLayout
    private lateinit var closeButton: ImageView
    var onCloseListener: (() -> Unit)? = null
    /**
     * Every assignment, including null, rebuilds the text immediately; with null, the agent name
     * passed to the format string is null.
     */
    var repository: IPostConnectionRepository? = null
        set(value) {
            field = value
            setTooltipText(value)
        }
    private lateinit var toolipTriangle: ImageView

    private lateinit var userGuideTextView: TextView

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun setTooltipText(repository: IPostConnectionRepository?) {
        val realtorDotComPhoneNumber = resources.getString(R_2.string.call_realtor_com_phone_number)
        val callRealtorDotComCopy = resources.getString(R_2.string.call_realtor_com_text)
        val assignedAgentName = repository?.assignedAgentFullName?.value
        val userGuideText = resources.getString(R_2.string.post_connection_user_guide_text, assignedAgentName, callRealtorDotComCopy, realtorDotComPhoneNumber)
        // Span ranges come from indexOf on the formatted text, so the template must contain both
        // the phone number and the copy verbatim, and the first occurrence is used. For example, a
        // 14-character number starting at index 40 gets the span 40 to 54.
        val phoneNumberStartIndex = userGuideText.indexOf(realtorDotComPhoneNumber)
        val callRealtorDotComCopyStartIndex = userGuideText.indexOf(callRealtorDotComCopy)
        val spanned = SpannableString(userGuideText).apply {
            setSpan(
                object : RealtorClickableSpan(null, true, true) {
                    override fun onClick(widget: View) {
                        // A tap dials the number from the hotline resource, formatted by
                        // Strings.getFormattedPhoneBeforeDialing, rather than reading the spanned
                        // text.
                        Phone.dial(
                            context,
                            Strings.getFormattedPhoneBeforeDialing(resources.getString(R_2.string.realtor_dot_com_complain_hotline))
                        )
                    }
                },
                phoneNumberStartIndex,
                phoneNumberStartIndex + realtorDotComPhoneNumber.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                callRealtorDotComCopyStartIndex,
                callRealtorDotComCopyStartIndex + callRealtorDotComCopy.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        userGuideTextView.apply {
            text = spanned
            // Without LinkMovementMethod, the TextView would not pass taps to the clickable span.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun init(context: Context) {
        layout = inflate(context, R_2.layout.post_connection_bottom_sheet_v2_user_guide, null)
        // Inflating with a null root attaches no layout params, so full width and wrapped height
        // are set here before addView.
        layout.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        linearLayout = layout.findViewById(R_2.id.assigned_agent_user_guide_overlay)
        closeButton = layout.findViewById(R_2.id.post_connection_user_guide_close_button)
        toolipTriangle = layout.findViewById(R_2.id.post_connection_tooltip_triangle)
        userGuideTextView = layout.findViewById(R_2.id.post_connection_user_guide_text)
        closeButton.setOnClickListener {
            // Hides the whole tooltip, not just the inflated layout, before notifying the
            // listener.
            this.visibility = View.GONE
            onCloseListener?.invoke()
        }

        addView(layout)
    }
    /**
     * Sets the triangle's x in its parent's coordinates, so callers must pass a position measured
     * within that parent.
     */
    fun setArrowXAxis(x: Float) {
        toolipTriangle.x = x
    }
}
