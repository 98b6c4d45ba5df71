/*
 * Builds a lead form from an inflated layout and labels its fields from styled attributes. Init
 * inflates, binds the message views and the add-message link, resolves attributes into setLabels
 * and always sets up phone formatting. Each label kind in the sealed class is mapped to its own
 * label view. When an add-message label is given, the message fields start hidden behind an
 * underlined link, and clicking it swaps them in. The lateinit fields must be bound before any
 * label is applied, because showAddMessageLabel uses them.
 */
package com.obdato.designsystems.ui.leads

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputEditText
import com.obdato.designsystems.R
import com.obdato.designsystems.ui.utils.formatPhoneNumber
import com.obdato.designsystems.ui.utils.resolveAttributes

internal class LeadFormTextInput constructor(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs) {

    /**
     * The when in setEditTextLabels is exhaustive over these four subclasses, so adding one
     * requires adding its view id there.
     */
    private sealed class EditTextLabel(open val label: String) {
        data class TextLabelPrimary(override val label: String) : EditTextLabel(label)
        data class TextLabelSecondary(override val label: String) : EditTextLabel(label)
        data class TextLabelPhone(override val label: String) : EditTextLabel(label)
        data class TextLabelMessage(override val label: String) : EditTextLabel(label)
    }

    /**
     * Set in bindViews, and reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var messageInputFields: List<View>
    private lateinit var addMessage: TextView

    init {
        init(attrs)
    }

    private fun formatPhoneInput() {
        val inputField = findViewById<TextInputEditText>(R.id.s)

        inputField.formatPhoneNumber()
    }

    private fun bindViews() {
        // These three views are shown and hidden together, as one group, by
        // setMessageInputVisibility.
        messageInputFields = listOf(
            findViewById(R.id.p), findViewById(R.id.q),
            findViewById(R.id.o)
        )
        addMessage = findViewById(R.id.r)
    }

    private fun showAddMessage() {
        setMessageInputVisibility(GONE)
        setAddMessageVisibility(VISIBLE)
    }

    private fun showMessageInput() {
        setAddMessageVisibility(GONE)
        setMessageInputVisibility(VISIBLE)
    }

    private fun setupPhoneInput() {
        formatPhoneInput()
    }

    private fun onLabelsResolved(attributes: TypedArray) {
        setLabels(attributes)
    }

    @SuppressLint("Recycle")
    private fun init(attrs: AttributeSet?) {
        View.inflate(context, R.layout.g, this)
        // Binding before attributes are read is needed, because setLabels may reach
        // showAddMessageLabel, which touches both lateinit fields.
        bindViews()

        // Without attributes, no label is set and the message fields keep their inflated
        // visibility.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.K0)

            typedArray.resolveAttributes(
                { onLabelsResolved(typedArray) },
                typedArray::class.simpleName
            )
        }

        // Phone formatting is set up whether or not attributes were given.
        setupPhoneInput()
    }

    private fun showAddMessageLabel(label: String) {
        showAddMessage()
        addMessage.text = label
        // The OR adds underlining and keeps the link's other paint flags.
        addMessage.paintFlags = addMessage.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The click listener exists only when an add-message label was supplied.
        setAddMessageClickListener()
    }

    private fun setAddMessageClickListener() {
        addMessage.setOnClickListener(::onAddMessageClick)
    }

    /**
     * Nothing in this class hides the message fields again after this click.
     */
    private fun onAddMessageClick(view: View) {
        showMessageInput()
    }

    private fun setAddMessageVisibility(visibility: Int) {
        addMessage.visibility = visibility
    }

    private fun setEditTextLabels(label: EditTextLabel) {
        // R.id.p is also in messageInputFields, so the message label is hidden and shown along
        // with the message inputs.
        val editTextLabel = when (label) {
            is EditTextLabel.TextLabelMessage -> R.id.p
            is EditTextLabel.TextLabelPhone -> R.id.t
            is EditTextLabel.TextLabelPrimary -> R.id.u
            is EditTextLabel.TextLabelSecondary -> R.id.v
        }

        findViewById<TextView>(editTextLabel).text = label.label
    }

    private fun setLabels(attributes: TypedArray) {
        attributes.getString(R.styleable.N0)?.let {
            setEditTextLabels(EditTextLabel.TextLabelPrimary(it))
        }

        attributes.getString(R.styleable.O0)?.let {
            setEditTextLabels(EditTextLabel.TextLabelSecondary(it))
        }

        attributes.getString(R.styleable.M0)?.let {
            setEditTextLabels(EditTextLabel.TextLabelPhone(it))
        }

        attributes.getString(R.styleable.L0)?.let {
            setEditTextLabels(EditTextLabel.TextLabelMessage(it))
        }

        // This is handled after the four labels, and its presence alone decides that the message
        // fields start hidden.
        attributes.getString(R.styleable.P0)?.let {
            showAddMessageLabel(it)
        }
    }

    private fun setMessageInputVisibility(visibility: Int) {
        messageInputFields.forEach {
            it.visibility = visibility
        }
    }
}
