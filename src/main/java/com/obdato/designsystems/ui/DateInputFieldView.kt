/*
 * Compound view that inflates a label and a DateInputEditText and forwards configuration, format
 * and listener calls to the edit text. XML attributes supply the label text and whether a date is
 * required, which defaults to required.
 */
package com.obdato.designsystems.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvelix.realtor.logger.RealtorLog
import com.obdato.designsystems.R
import java.text.DateFormat
import java.util.Calendar

class DateInputFieldView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    init {
        init(attrs)
    }

    private lateinit var labelTextView: TextView
    private lateinit var dateEditText: DateInputEditText

    /**
     * The views are looked up right after inflation, since every public method below uses the
     * lateinit fields.
     */
    private fun init(attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.b, this)
        this.dateEditText = this.findViewById(R.id.c)
        this.labelTextView = this.findViewById(R.id.l)
        // With no attributes the edit text keeps its own defaults: date required and today shown.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.f)
            try {
                val label = typedArray.getString(R.styleable.g).orEmpty()
                val isDateSelectionRequired = typedArray.getBoolean(R.styleable.h, true)
                setLabel(label)
                // No date is passed, so Builder fills in today when a date is required and
                // otherwise the field starts empty.
                dateEditText.setConfig(
                    DateInputEditText.Config
                        .Builder()
                        .setDateSelectionRequired(isDateSelectionRequired)
                        .build(),
                )
            } catch (e: Exception) {
                RealtorLog.e(
                    DateInputFieldView::class.simpleName,
                    "The declared style attributes has an error.",
                    e,
                )
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * A null date with isDateSelectionRequired true still becomes today through Builder.build.
     */
    fun configureDateSelection(isDateSelectionRequired: Boolean, date: Calendar?) {
        dateEditText.setConfig(
            DateInputEditText.Config
                .Builder()
                .setDateSelectionRequired(isDateSelectionRequired)
                .setSelectedDate(date)
                .build(),
        )
    }

    fun setDateFormat(dateFormat: DateFormat) {
        dateEditText.setDateFormat(dateFormat)
    }

    fun setDateSelectionListener(dateSelectionListener: DateInputEditText.DateSelectionListener?) {
        dateEditText.setDatePickerListener(dateSelectionListener)
    }

    fun setLabel(label: String) {
        labelTextView.apply {
            text = label
            // Ties the label to the edit text for accessibility services.
            labelFor = R.id.c
            invalidate()
        }
    }
}
