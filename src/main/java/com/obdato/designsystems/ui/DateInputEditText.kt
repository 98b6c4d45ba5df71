/*
 * Text field that holds an optional date, shows it formatted, and on touch either opens a date
 * picker dialog or clears the value when the touch lands near the end icon. Every change goes
 * through setSelectionsState, which stores the ViewState and rewrites or clears the text. The text
 * watcher then redraws the icons, so the clear icon shows only when text is present and a date is
 * not required. Callers apply a Config built by Config.Builder and get picker and selection events
 * through DateSelectionListener.
 */
package com.obdato.designsystems.ui

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import com.obdato.designsystems.R
import com.obdato.designsystems.ui.utils.DateTimeUtils
import java.text.DateFormat
import java.util.Calendar

class DateInputEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs) {

    /**
     * Callbacks for the picker dialog lifecycle and for value changes; a clear reports
     * onDateSelected with NoDate and then onDateCleared.
     */
    interface DateSelectionListener {
        fun onDatePickerShowed()

        fun onDatePickerCancelled()

        fun onDateSelected(state: ViewState)

        fun onDateCleared()
    }

    sealed class ViewState {
        object NoDate : ViewState()
        data class DateSelected(val date: Calendar) : ViewState()
    }

    /**
     * Created only through Builder, so the defaulting rule in build applies to every Config.
     */
    class Config private constructor(
        val selectedDate: Calendar?,
        val dateSelectionRequired: Boolean,
    ) {
        data class Builder(
            private var selectedDate: Calendar? = null,
            private var dateSelectionRequired: Boolean = true,
        ) {
            fun setSelectedDate(selectedDate: Calendar?) = apply {
                this.selectedDate = selectedDate
            }

            fun setDateSelectionRequired(dateSelectionRequired: Boolean) = apply {
                this.dateSelectionRequired = dateSelectionRequired
            }

            fun build(): Config {
                // A required field can't be empty, so a missing date becomes the current day and
                // time.
                if (dateSelectionRequired && selectedDate == null) {
                    selectedDate = Calendar.getInstance()
                }
                return Config(selectedDate, dateSelectionRequired)
            }
        }
    }

    private val calendarIcon = ResourcesCompat.getDrawable(resources, R.drawable.c, null)

    private val clearIcon = ResourcesCompat.getDrawable(resources, R.drawable.f, null)

    private var datePickerListener: DateSelectionListener? = null

    /**
     * Starts as NoDate so that the first setSelectionsState call from initSelection sees a change
     * and writes the text.
     */
    private var selectionState: ViewState = ViewState.NoDate

    private var dateSelectionRequired = true

    private var dateFormat: DateFormat = DateTimeUtils.isoDateFormat

    /**
     * Either clearIcon or null; written by updateCompoundDrawables and read by isClearAreaTouched
     * to decide whether a clear area exists.
     */
    private var endIcon: Drawable? = null

    /**
     * Set on ACTION_DOWN and reset by handleClick, so it only affects the click of that same
     * touch.
     */
    private var touchedClearArea = false

    init {
        initialize()
    }

    private fun createDatePickerDialog(): DatePickerDialog {
        // The dialog opens on the stored date, or on today when nothing is selected.
        val calendar = when (val state = selectionState) {
            is ViewState.DateSelected -> state.date
            is ViewState.NoDate -> Calendar.getInstance()
        }
        val dialog = DatePickerDialog(
            context,
            R.style.a,
            getOnDateSetListener(), calendar[Calendar.YEAR],
            calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
        )
        // The current moment is the lower bound, so days before today can't be chosen.
        dialog.datePicker.minDate = Calendar.getInstance().timeInMillis
        dialog.setOnCancelListener {
            datePickerListener?.onDatePickerCancelled()
        }
        dialog.setOnShowListener {
            datePickerListener?.onDatePickerShowed()
        }
        return dialog
    }

    private fun getOnDateSetListener(): DatePickerDialog.OnDateSetListener {
        return DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            calendar[Calendar.MONTH] = month
            calendar[Calendar.YEAR] = year
            setSelectionsState(ViewState.DateSelected(calendar))
            datePickerListener?.onDateSelected(selectionState)
        }
    }

    private fun updateCompoundDrawables() {
        // Local copy lets the nullable text be smart-cast for the checks below.
        val text = text
        endIcon = if (text != null && text.isNotEmpty() && !dateSelectionRequired) {
            clearIcon
        } else {
            null
        }
        setCompoundDrawablesWithIntrinsicBounds(calendarIcon, null, endIcon, null)
    }

    private fun handleClick() {
        if (touchedClearArea) {
            setSelectionsState(ViewState.NoDate)
            datePickerListener?.onDateSelected(selectionState)
            datePickerListener?.onDateCleared()
        } else {
            val dialog = createDatePickerDialog()
            dialog.show()
        }
        // Reset on both paths, so a click that arrives without a touch, such as an accessibility
        // click, opens the picker.
        touchedClearArea = false
    }

    private fun initialize() {
        addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable) {
                    updateCompoundDrawables()
                }
            },
        )
        // Runs while dateSelectionRequired still holds its default true, so the field starts
        // showing today until setConfig changes it.
        initSelection()
        updateCompoundDrawables()
    }

    // Touches within twice the end icon's width from the right edge count as a clear request.
    private fun isClearAreaTouched(event: MotionEvent): Boolean = endIcon?.let { clearIcon ->
        val clearIconArea = measuredWidth - paddingRight
        // Example: width 500, right padding 20 and icon width 24 give a lower bound of 480 - 48 =
        // 432, so x in (432, 500] clears; with no end icon the result is false.
        event.x > (clearIconArea - (clearIcon.intrinsicWidth * 2)) && event.x <= measuredWidth
    } ?: false

    private fun initSelection() {
        val initialState = if (dateSelectionRequired) {
            ViewState.DateSelected(Calendar.getInstance())
        } else {
            ViewState.NoDate
        }
        setSelectionsState(initialState)
    }

    private fun setSelectionsState(value: ViewState) {
        // An equal state does nothing, so no text is written and the watcher is not triggered.
        if (selectionState != value) {
            selectionState = value
            val calendar = when (value) {
                is ViewState.NoDate -> Calendar.getInstance()
                is ViewState.DateSelected -> value.date
            }
            if (value != ViewState.NoDate) {
                setText(dateFormat.format(calendar.time))
            } else {
                text?.clear()
            }
        }
    }

    /**
     * Each ACTION_DOWN is consumed and turned into a click, and the clear-area check must run
     * before performClick reads it; other actions go to the base class.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = if (event.action == MotionEvent.ACTION_DOWN) {
        touchedClearArea = isClearAreaTouched(event)
        performClick()
        true
    } else {
        super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        handleClick()
        return super.performClick()
    }

    /**
     * Replaces the required flag and the selection, then refreshes the icons directly because an
     * unchanged state writes no text and so triggers no watcher.
     */
    fun setConfig(config: Config) {
        this.dateSelectionRequired = config.dateSelectionRequired
        val selectionsState = if (config.selectedDate != null) {
            ViewState.DateSelected(config.selectedDate)
        } else {
            ViewState.NoDate
        }
        setSelectionsState(selectionsState)
        updateCompoundDrawables()
    }

    /**
     * Only stores the format; the shown text changes at the next differing state.
     */
    fun setDateFormat(dateFormat: DateFormat) {
        this.dateFormat = dateFormat
    }

    fun setDatePickerListener(dateSelectionListener: DateSelectionListener?) {
        datePickerListener = dateSelectionListener
    }
}
