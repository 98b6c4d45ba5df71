/*
 * Shows one onboarding selection question as a grid of options with a title, an optional subtitle,
 * a continue button and an optional skip button. newInstance stores the question type and a
 * bottom-shadow flag in the arguments. onCreateView reads them back, binds the views, builds the
 * grid adapter and registers observers, and onViewCreated then asks the shared
 * QuestionnaireViewModel to load the screen. QuestionState emissions fill in the views, while
 * checkbox taps, continue and skip are reported back to the view model rather than changing the
 * list here.
 */
package com.obdato.feature.ftue.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.extensions.toDisplayText
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.data.model.FtueQuestionScreen
import com.obdato.feature.ftue.data.model.FtueQuestionScreenConfig
import com.obdato.feature.ftue.data.model.FtueQuestionType
import com.obdato.feature.ftue.data.model.FtueSelectionQuestionOption
import com.obdato.feature.ftue.data.model.FtueSelectionQuestionScreen
import com.obdato.feature.ftue.presentation.model.states.QuestionState
import com.obdato.feature.ftue.presentation.model.states.SearchState
import com.obdato.feature.ftue.presentation.ui.GridSpaceItemDecoration
import com.obdato.feature.ftue.presentation.ui.adapter.FtueMultiSelectQuestionAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FtueMultiSelectQuestionFragment : Hilt_FtueMultiSelectQuestionFragment() {

    companion object {
        /**
         * The argument keys must match the ones read in onCreateView. The enum is stored by name
         * so that valueOf can restore it exactly.
         */
        fun newInstance(questionType: FtueQuestionType, addBottomShadow: Boolean): FtueMultiSelectQuestionFragment {
            return FtueMultiSelectQuestionFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_question_type", questionType.name)
                    putBoolean("arg_bottom_shadow", addBottomShadow)
                }
            }
        }
    }

    /**
     * All lateinit views are assigned in onCreateView, and adapter is assigned in
     * setupRecyclerView. Any state handler that runs before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: FtueMultiSelectQuestionAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var title: TextView
    private lateinit var subText: TextView
    private lateinit var selectOptionText: TextView
    private lateinit var continueButton: Button
    private lateinit var skipButton: TextView

    /**
     * Loads these drawables ahead of time; the returned drawables are discarded.
     */
    private fun preloadDrawables() {
        val drawableResources = listOf(
            R.drawable.r, R.drawable.g, R.drawable.w,
            R.drawable.o, R.drawable.m, R.drawable.l,
            R.drawable.i, R.drawable.h, R.drawable.f
        )
        drawableResources.forEach { resId ->
            ResourcesCompat.getDrawable(resources, resId, null)
        }
    }

    /**
     * Sets checkbox visibility before the options so the rows bound by setOptions already use the
     * new mode. The adapter gets its own mutable copy of the list, not the caller's list.
     */
    private fun updateAdapter(isMultiSelectEnabled: Boolean, options: List<FtueSelectionQuestionOption>) {
        adapter.setCheckboxVisible(isMultiSelectEnabled)
        adapter.setOptions(options.toMutableList())
    }

    private fun onSearchStateChanged(state: SearchState) {
        throw NoWhenBranchMatchedException()
    }

    private fun bindContinueButton(config: FtueQuestionScreenConfig) {
        continueButton.text = config.continueButtonText
    }

    private fun bindSkipButton(config: FtueQuestionScreenConfig) {
        // A non-skippable screen hides the skip button entirely instead of disabling it.
        if (config.isSkippable) {
            skipButton.show()
            skipButton.text = config.skipButtonText.toDisplayText()
        } else {
            skipButton.hide()
        }
    }

    private fun bindSubText(config: FtueQuestionScreenConfig) {
        // A null subtitle and an empty subtitle are treated the same: for example, "" fails
        // isNotEmpty and the view is hidden.
        if (config.subtitle?.isNotEmpty() == true) {
            subText.show()
            subText.text = config.subtitle
        } else {
            subText.hide()
        }
    }

    private fun bindTitle(config: FtueQuestionScreenConfig) {
        title.text = config.title
    }

    private fun setupContinueClick() {
        continueButton.setOnClickListener { onContinueClicked() }
    }

    private fun onContinueClicked() {
        // Passes the possibly null questionType so the view model knows which question is being
        // left.
        viewModel.proceedFromQuestion(questionType)
    }

    private fun setupRecyclerView() {
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        val columnsCount = resources.getInteger(R.integer.a)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), columnsCount)
        // Turned off so the grid scrolls with its scrolling parent instead of on its own.
        recyclerView.isNestedScrollingEnabled = false

        val spaceInPixels = 36
        recyclerView.addItemDecoration(GridSpaceItemDecoration(spaceInPixels))

        // questionType is already set by onCreateView at this point; the "unknown" fallback only
        // applies when the argument is missing.
        val questionTypeName = questionType?.name ?: "unknown"

        adapter = FtueMultiSelectQuestionAdapter(
            questionTypeName,
            optionCallback = object : FtueMultiSelectQuestionAdapter.IOptionSelect {
                override fun onOptionSelected(option: FtueSelectionQuestionOption, position: Int, isChecked: Boolean) {
                    // The hint is hidden only when an option is checked. Unchecking never brings
                    // it back; only a SelectionRequired state shows it again.
                    if (selectOptionText.visibility == View.VISIBLE && isChecked) {
                        selectOptionText.hide()
                    }
                    // The adapter position is forwarded as the option index. The view model
                    // decides the new selection and answers through OptionsUpdated or
                    // OptionAtIndexUpdated.
                    viewModel.onOptionSelectionChanged(questionType, position, isChecked)
                }
            }
        )
        recyclerView.adapter = adapter
    }

    private fun setupSkipClick() {
        skipButton.setOnClickListener { onSkipClicked() }
    }

    private fun onSkipClicked() {
        // Unlike continue, skip calls onContinueClick and passes no question type.
        viewModel.onContinueClick()
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner so the observers are removed when the view is destroyed, and
        // are not stacked on top of each other when the view is recreated.
        viewModel.questionState.observe(viewLifecycleOwner) {
            handleQuestionState(it)
        }
        viewModel.searchState.observe(viewLifecycleOwner) {
            onSearchStateChanged(it)
        }
    }

    private fun bindQuestionScreen(
        questionScreen: FtueQuestionScreen,
        options: List<FtueSelectionQuestionOption>
    ) {
        val config = questionScreen.config
        bindTitle(config)
        bindSubText(config)
        bindContinueButton(config)
        bindSkipButton(config)

        // Screens that are not FtueSelectionQuestionScreen, or whose flag is false, get hidden
        // checkboxes.
        updateAdapter(
            isMultiSelectEnabled = (questionScreen as? FtueSelectionQuestionScreen)?.isMultiSelectEnabled == true,
            options = options
        )
    }

    private fun handleQuestionState(state: QuestionState) {
        when (state) {
            is QuestionState.QuestionsLoaded -> {
                bindQuestionScreen(state.questionScreen, state.options)
            }

            is QuestionState.ErrorLoadingQuestions -> {
                // The current content stays on screen; only a short toast reports the failure.
                Toast.makeText(requireContext(), "Error loading questions", android.widget.Toast.LENGTH_SHORT).show()
            }

            is QuestionState.OptionsUpdated -> {
                // Replaces the whole list but leaves the checkbox mode as set by the last
                // QuestionsLoaded.
                adapter.setOptions(state.options.toMutableList())
            }

            is QuestionState.OptionAtIndexUpdated -> {
                // No new data is passed here. The row is rebound from the list the adapter already
                // holds.
                adapter.notifyItemChanged(state.index)
            }

            is QuestionState.SelectionRequired -> {
                selectOptionText.show()
            }

            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.b, container, false)

        // If the argument is absent, questionType stays null. valueOf throws if the stored name
        // matches no constant.
        questionType = arguments?.getString("arg_question_type")?.let { FtueQuestionType.valueOf(it) }
        // getBoolean returns false for a missing key, so no background is set by default.
        if (arguments?.getBoolean("arg_bottom_shadow") == true) {
            view.findViewById<NestedScrollView>(R.id.j)?.setBackgroundResource(R.drawable.e)
        }

        recyclerView = view.findViewById(R.id.m)
        title = view.findViewById(R.id.s)
        subText = view.findViewById(R.id.q)
        selectOptionText = view.findViewById(R.id.n)
        continueButton = view.findViewById(R.id.d)
        skipButton = view.findViewById(R.id.o)

        // questionType must be read first, because setupRecyclerView passes its name to the
        // adapter and the callbacks capture it.
        preloadDrawables()
        setupRecyclerView()
        setupContinueClick()
        setupSkipClick()
        setupObservers()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered in onCreateView before this request, so the states it triggers
        // reach handleQuestionState.
        viewModel.loadQuestionScreen(questionType)
    }

}
