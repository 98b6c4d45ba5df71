/*
 * A ConstraintLayout that inflates its own layout with header and body text, a dismiss icon, a
 * signup button and a login link. Callers fill in the texts and attach click callbacks through the
 * setters.
 */
package com.belvelix.realtor.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.belvelix.realtor.R

class MyListingsRegistrationCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * These lookups are lazy, so they run on first use, after init has inflated the layout. A
     * missing id yields null, and the matching setter then does nothing.
     */
    private val dismissButton: ImageView? by lazy { findViewById(R.id.iconCross) }
    private val loginButton: TextView? by lazy { findViewById(R.id.btn_login) }
    private val signupButton: Button? by lazy { findViewById(R.id.btn_sign_up) }
    private val headerTextView: TextView? by lazy { findViewById(R.id.headerTextView) }
    private val bodyTextView: TextView? by lazy { findViewById(R.id.bodyTextView) }

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_my_listing_reg_cta, this, true)
        // Underline the login link
        findViewById<TextView>(R.id.btn_login).apply {
            // The OR keeps the existing paint flags and only adds underlining.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun setDismissButtonClick(onDismissButtonClick: () -> Unit) {
        // Each setter replaces any listener or text set by an earlier call.
        dismissButton?.setOnClickListener { onDismissButtonClick() }
    }

    fun setHeaderText(text: String) {
        headerTextView?.text = text
    }

    fun setBodyText(text: String) {
        bodyTextView?.text = text
    }

    fun setOnSignupClick(onSignupClick: () -> Unit) {
        signupButton?.setOnClickListener { onSignupClick() }
    }

    fun setOnLoginClick(onLoginClick: () -> Unit) {
        loginButton?.setOnClickListener { onLoginClick() }
    }
}
