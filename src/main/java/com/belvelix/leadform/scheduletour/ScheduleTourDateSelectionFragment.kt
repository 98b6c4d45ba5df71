/*
 * Shows a tour-date row, a tour-time row, a veteran checkbox and an optional title, all driven by
 * a `ScheduleTourViewModel` shared with the parent fragment. Observers registered in `onCreate`
 * push model state into views that `onCreateView` inflates and stores. Taps only forward an index
 * to the model. The model answers through `selectionState` to unselect the previous item and
 * through `tourTimes` to rebuild the time row. `dateSelectionViews` and `timeSelectionViews` keep
 * items in data order so those indices map to views.
 */
package com.belvelix.leadform.scheduletour

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import com.google.android.material.checkbox.MaterialCheckBox
import com.belvelix.leadform.R
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.obdato.designsystems.ui.DateSelectionItemModel
import com.obdato.designsystems.ui.ScheduleTourDateSelectionItem
import com.obdato.designsystems.ui.ScheduleTourTimeSelectionItem
import com.obdato.designsystems.ui.SelectionBox.SelectionBoxListener
import com.obdato.designsystems.ui.SelectionBox.ViewState
import com.obdato.designsystems.ui.TimeSelectionItemModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScheduleTourDateSelectionFragment : Hilt_ScheduleTourDateSelectionFragment() {
    /**
     * Selected date and time indices live in this model, not in the fragment, so item binding
     * reads them from here.
     */
    private val scheduleTourModel: ScheduleTourViewModel by parentFragmentScheduleTourViewModel()

    private lateinit var titleTextView: TextView
    private lateinit var veteranCheckBox: MaterialCheckBox
    private lateinit var dateSelectionList: LinearLayout
    private lateinit var timeSelectionList: LinearLayout
    private lateinit var selectButton: Button
    /**
     * Only appended to, in the order of `tourDatesDisplay`, so a date index from `selectionState`
     * picks the matching item.
     */
    private val dateSelectionViews: MutableList<ScheduleTourDateSelectionItem> = mutableListOf()
    /**
     * Emptied and refilled on every `tourTimes` emission, so it always mirrors the latest time
     * blocks.
     */
    private val timeSelectionViews: MutableList<ScheduleTourTimeSelectionItem> = mutableListOf()
    /**
     * Adds a fixed-width spacer after every item, including the last, so each layout holds two
     * children per item. Layout child positions therefore don't equal data indices, and index
     * lookups go through the view lists instead.
     */
    private fun addSpaceView(view: LinearLayout) {
        val space = Space(context)
        val spacerLayoutParams = LinearLayout.LayoutParams(
            resources.getDimension(R.dimen.schedule_tour_selection_item_space).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        space.layoutParams = spacerLayoutParams
        view.addView(space)
    }

    /**
     * A null state is ignored and `Loading` and `OnError` change nothing; only the ready state
     * fills the date row, checkbox and title.
     */
    private fun loadScreen(state: ScreenLoadingState?) {
        if (state == null) return
        when (state) {
            is ScreenLoadingState.Loading -> {
            }
            is ScreenLoadingState.ScheduleTourDataReady -> {
                setUpScheduleTourDateRow(state.scheduleTourData.tourDatesDisplay)
                setUpVeteranCheckbox(state.scheduleTourData)
                setUpCrmlsTitle(state.scheduleTourData)
            }
            is ScreenLoadingState.OnError -> {
            }
        }
    }

    /**
     * Only notifies the model; unhighlighting the previously chosen date arrives later through
     * `selectionState`.
     */
    private fun onScheduleTourDataSelected(index: Int) {
        scheduleTourModel.onScheduleTourDateSelected(index)
    }

    private fun onScheduleTourTimeSelected(index: Int) {
        scheduleTourModel.onTimeSelectedChanged(index)
    }

    private fun onVeteranCheckboxChanged(isChecked: Boolean) {
        scheduleTourModel.onVeteranCheckboxChanged(isChecked)
    }

    private fun setUpCrmlsTitle(displayData: ScheduleTourDisplayData) {
        if (displayData.isCrmlsEnabled) {
            titleTextView.text = getString(R.string.tour_with_a_local_buyer_agent)
            titleTextView.show()
        } else {
            titleTextView.hide()
        }
    }

    private fun setUpIsMilitaryCheckedListener() {
        scheduleTourModel.isMilitaryChecked.observe(this) { isChecked ->
            updateCheckBox(isChecked)
        }
    }

    /**
     * Creates one item per date, each listener capturing its own index. For example, dates at 0..3
     * with `selectedDateIdx` 2 bind only the third item as selected. An empty list adds nothing.
     */
    private fun setUpScheduleTourDateRow(dates: List<ScheduleTourDateBlock>) {
        if (dates.isNotEmpty()) {
            dates.forEachIndexed { index, date ->
                context?.let { context ->
                    val dateView = ScheduleTourDateSelectionItem(context)
                    val dateModel = DateSelectionItemModel(date.weekDay, date.day, date.month)
                    val dateSelect = index == scheduleTourModel.selectedDateIdx
                    val dateSelectionListener = object : SelectionBoxListener {
                        override fun onSelected() {
                            onScheduleTourDataSelected(index)
                        }
                    }

                    dateView.bindDate(dateModel, dateSelect, dateSelectionListener)
                    dateSelectionViews += dateView
                    dateSelectionList.addView(dateView)
                    addSpaceView(dateSelectionList)
                }
            }
        }
    }

    /**
     * Rebuilds the time row from scratch on each emission.
     */
    private fun setUpScheduleTourTimeRow(timeBlocks: List<TimeBlockType>) {
        // Both the layout and the view list are cleared first, so earlier items and their indices
        // can't linger; an empty `timeBlocks` leaves the row blank.
        timeSelectionList.removeAllViews()
        timeSelectionViews.clear()

        if (timeBlocks.isNotEmpty()) {
            context?.let { context ->
                timeBlocks.forEachIndexed { index, timeBlock ->
                    val timeView = ScheduleTourTimeSelectionItem(context)
                    val timeModel = TimeSelectionItemModel(
                        timeBlock.timeSlotType.value,
                        timeBlock.timeDesc?.value ?: ""
                    )
                    // Same rule as dates: the item matching the model's `selectedTimeIdx` starts
                    // selected.
                    val timeSelect = index == scheduleTourModel.selectedTimeIdx
                    val timeSelectionListener = object : SelectionBoxListener {
                        override fun onSelected() {
                            onScheduleTourTimeSelected(index)
                        }
                    }

                    timeView.bindTime(timeModel, timeSelect, timeSelectionListener)
                    timeSelectionViews += timeView
                    timeSelectionList.addView(timeView)
                    addSpaceView(timeSelectionList)
                }
            }
        }
    }

    private fun setUpScreenStateListener() {
        scheduleTourModel.screenLoadingState.observe(this) { state ->
            loadScreen(state)
        }
    }

    private fun setUpSelectButton() {
        selectButton.setOnClickListener {
            scheduleTourModel.onSelectButtonClicked()
        }
    }

    /**
     * The model sends which index to unselect, and that index is used directly into the view
     * lists. It must be below the list's current size or the lookup throws.
     */
    private fun setUpSelectionStateListener() {
        scheduleTourModel.selectionState.observe(this) { selectionState ->
            when (selectionState) {
                is SelectionState.UnSelectedTourTimeIndex -> {
                    timeSelectionViews[selectionState.index].setSelectionState(ViewState.UnSelected)
                }

                is SelectionState.UnSelectedTourDateIndex -> {
                    dateSelectionViews[selectionState.index].setSelectionState(ViewState.UnSelected)
                }
            }
        }
    }

    private fun setUpTourTimeListener() {
        scheduleTourModel.tourTimes.observe(this) { timeBlocks ->
            setUpScheduleTourTimeRow(timeBlocks)
        }
    }

    /**
     * The change listener is attached only when the checkbox is shown.
     */
    private fun setUpVeteranCheckbox(displayData: ScheduleTourDisplayData) {
        if (displayData.showVeteranCheckbox) {
            veteranCheckBox.visibility = View.VISIBLE
            veteranCheckBox.setOnCheckedChangeListener { _, isChecked ->
                onVeteranCheckboxChanged(isChecked)
            }
        } else {
            veteranCheckBox.visibility = View.GONE
        }
    }

    /**
     * Runs from `onCreate`, before the views exist. LiveData delivers only once the owner is
     * started, which happens after `onCreateView` has assigned the `lateinit` views.
     */
    private fun setupObservables() {
        setUpScreenStateListener()
        setUpTourTimeListener()
        setUpIsMilitaryCheckedListener()
        setUpSelectionStateListener()
    }

    /**
     * Setting `isChecked` in code fires the checked-change listener when the value actually
     * changes. If that listener is attached, the model hears the same value back.
     */
    private fun updateCheckBox(isChecked: Boolean) {
        veteranCheckBox.isChecked = isChecked
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupObservables()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with `attachToRoot` false; the fragment manager attaches the returned view to
        // the container.
        val view = layoutInflater.inflate(R.layout.schedule_tour_date_selection, container, false)
        titleTextView = view.findViewById(R.id.schedule_tour_title)
        dateSelectionList = view.findViewById(R.id.date_selection_list)
        timeSelectionList = view.findViewById(R.id.time_selection_list)
        veteranCheckBox = view.findViewById(R.id.military_checkbox)
        selectButton = view.findViewById(R.id.date_select_button)
        // The button handler needs the inflated view, so it is wired here rather than with the
        // observers.
        setUpSelectButton()
        return view
    }
}
