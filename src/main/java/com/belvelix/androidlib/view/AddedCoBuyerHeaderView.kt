/*
 * Shows the header for a co-buyer that has been added, with initials, name, email, a
 * timestamp-and-status line and two underlined action labels, all drawn from one inflated layout.
 * The view starts GONE, and bind never changes its own visibility, so the caller must show it. The
 * child views are looked up lazily on first use, which happens after init has inflated the layout.
 * bind picks one of four show* helpers from whether the co-buyer is connected and whether a name
 * is present, then fills the status line and the action labels.
 */
package com.belvelix.androidlib.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.belvelix.realtor_core.extensions.toInitials
import com.belvelix.realtor_core.utils.DateUtils
import com.belvelix.realtor_core.utils.Strings
import com.obdato.android.lib.R
import java.util.Date
import java.util.Locale

class AddedCoBuyerHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val addedCoBuyerHeaderInitialsTextView by lazy { findInitialsTextView() }
    private val addedCoBuyerHeaderNameTextView by lazy { findNameTextView() }
    private val addedCoBuyerHeaderEmailTextView by lazy { findEmailTextView() }
    private val addedCoBuyerHeaderTimestampTextView by lazy { findTimestampTextView() }
    private val addedCoBuyerHeaderLeftActionTextView by lazy { findLeftActionTextView() }
    private val addedCoBuyerHeaderRightActionTextView by lazy { findRightActionTextView() }
    private val dotTextView by lazy { findDotTextView() }

    /**
     * Read once at construction and used as the timestamp when no elapsed-time string is returned.
     */
    private val nowText = context.getString(R.string.now)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                LayoutInflater
        // Attaches the layout to this view, so the lazy findViewById lookups below find their
        // children.
        inflater.inflate(R.layout.added_co_buyer_header, this, true)
        visibility = View.GONE
    }

    /**
     * OR-ing the flag keeps any existing paint flags, and calling this on every bind adds nothing
     * after the first time.
     */
    private fun underlineActions() {
        // Adds underline to the existing paint flags on both actions.
        addedCoBuyerHeaderLeftActionTextView.paintFlags = addedCoBuyerHeaderLeftActionTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        addedCoBuyerHeaderRightActionTextView.paintFlags = addedCoBuyerHeaderRightActionTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun findEmailTextView(): TextView {
        return findViewById(R.id.added_co_buyer_header_email_textview)
    }

    private fun findInitialsTextView(): TextView {
        return findViewById(R.id.added_co_buyer_header_initials_textview)
    }

    private fun findLeftActionTextView(): TextView {
        return findViewById(R.id.added_co_buyer_header_left_action_textview)
    }

    private fun findNameTextView(): TextView {
        return findViewById(R.id.added_co_buyer_header_name_textview)
    }

    private fun findRightActionTextView(): TextView {
        return findViewById(R.id.added_co_buyer_header_right_action_textview)
    }

    private fun findTimestampTextView(): TextView {
        return findViewById(R.id.added_co_buyer_header_timestamp_textview)
    }

    private fun findDotTextView(): TextView {
        return findViewById(R.id.dot)
    }

    /**
     * Unconnected co-buyer with a name: the name and its initials are shown on top, the email and
     * dot below it, and the timestamp line is visible.
     */
    private fun showNameAndEmail(email: String, name: String) {
        dotTextView.visibility = View.VISIBLE
        addedCoBuyerHeaderEmailTextView.visibility = View.VISIBLE
        addedCoBuyerHeaderNameTextView.text = name
        addedCoBuyerHeaderInitialsTextView.text = name.toInitials()
        addedCoBuyerHeaderEmailTextView.text = email
        addedCoBuyerHeaderTimestampTextView.visibility = View.VISIBLE
    }

    /**
     * Connected co-buyer with a name: like showNameAndEmail, but the dot and timestamp line are
     * hidden.
     */
    private fun showConnectedCoBuyer(nameText: String, emailText: String) {
        addedCoBuyerHeaderEmailTextView.visibility = View.VISIBLE
        addedCoBuyerHeaderNameTextView.text = nameText
        addedCoBuyerHeaderInitialsTextView.text = nameText.toInitials()
        addedCoBuyerHeaderEmailTextView.text = emailText
        dotTextView.visibility = View.GONE
        addedCoBuyerHeaderTimestampTextView.visibility = View.GONE
    }

    /**
     * Unconnected co-buyer with no name: the email takes the name slot and the initials, the
     * separate email field is hidden, and the timestamp line stays visible.
     */
    private fun showEmailAsName(email: String) {
        dotTextView.visibility = View.GONE
        addedCoBuyerHeaderEmailTextView.visibility = View.GONE
        addedCoBuyerHeaderNameTextView.text = email
        addedCoBuyerHeaderInitialsTextView.text = email.toInitials()
        addedCoBuyerHeaderTimestampTextView.visibility = View.VISIBLE
    }

    /**
     * Connected co-buyer with no name: the email takes the name slot as in showEmailAsName, but
     * the timestamp line is hidden too.
     */
    private fun showNameOnly(emailText: String) {
        addedCoBuyerHeaderNameTextView.text = emailText
        addedCoBuyerHeaderInitialsTextView.text = emailText.toInitials()
        addedCoBuyerHeaderEmailTextView.visibility = View.GONE
        dotTextView.visibility = View.GONE
        addedCoBuyerHeaderTimestampTextView.visibility = View.GONE
    }

    fun bind(
        nameText: String?,
        statusText: String?,
        emailText: String,
        createdDate: Date?,
        leftActionText: String,
        rightActionText: String,
        coBuyerIsConnected: Boolean
    ) {

        // Locale.ROOT makes the uppercasing the same on every device locale.
        val timestamp = (DateUtils.TimeCalc.getElapsedTimeStr(createdDate, DateUtils.UnitSize.MEDIUM) ?: nowText)
            .uppercase(Locale.ROOT)
        underlineActions()

        // The branches run in order. For example, connected with a blank name goes to
        // showNameOnly, and unconnected with the name "Ann" goes to showNameAndEmail.
        when {
            coBuyerIsConnected && nameText.isNullOrBlank() -> showNameOnly(emailText)
            // Reached only when the branch above did not match, so nameText is non-null and
            // non-blank here and the !! cannot throw.
            coBuyerIsConnected -> showConnectedCoBuyer(nameText!!, emailText)
            nameText.isNullOrBlank() -> showEmailAsName(emailText)
            else -> showNameAndEmail(emailText, nameText)
        }

        // A null status hides the timestamp line in every branch. A non-null status only sets its
        // text, so the connected branches leave that line hidden.
        if (statusText == null) {
            addedCoBuyerHeaderTimestampTextView.visibility = View.GONE
        } else {
            addedCoBuyerHeaderTimestampTextView.text = context.getString(R.string.co_buyer_email_and_status, timestamp, statusText.uppercase(Locale.ROOT))
        }

        addedCoBuyerHeaderLeftActionTextView.text = leftActionText
        addedCoBuyerHeaderRightActionTextView.text = rightActionText
        // Only the left action is hidden when its text is empty. The right action's visibility is
        // never changed here.
        if (Strings.isNullOrEmpty(leftActionText)) {
            addedCoBuyerHeaderLeftActionTextView.visibility = View.GONE
        } else {
            addedCoBuyerHeaderLeftActionTextView.visibility = View.VISIBLE
        }
    }
}
