/*
 * Shows one first-time-user question screen as a grid of selectable options and passes every user
 * action to a shared questionnaire view model. Creating the view reads the question type and
 * shadow flag from the arguments, binds the views and wires the adapter, buttons and observers;
 * only after that does onViewCreated ask the view model to load questions. Loaded state fills the
 * title, subtitle, buttons and grid from the screen config. Later states replace the option list,
 * redraw a single item, reveal a selection hint or rewrite the skip label with a result count.
 */
package com.belvelix.realtor.firsttimeuser.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.androidlib.presentation.ui.util.Toast
import com.belvelix.realtor.firsttimeuser.GridSpaceItemDecoration
import com.belvelix.realtor.firsttimeuser.adapter.FtueMultiSelectQuestionAdapter
import com.belvelix.realtor.firsttimeuser.viewmodel.states.QuestionState
import com.belvelix.realtor.firsttimeuser.viewmodel.states.SearchState
import com.belvelix.realtor.legacyExperimentation.data.models.FtueQuestionScreen
import com.belvelix.realtor.legacyExperimentation.data.models.FtueQuestionScreenConfig
import com.belvelix.realtor.legacyExperimentation.data.models.FtueQuestionType
import com.belvelix.realtor.legacyExperimentation.data.models.FtueSelectionQuestionOption
import com.belvelix.realtor.legacyExperimentation.data.models.FtueSelectionQuestionScreen
import com.belvelix.realtor.usermanagement.R_2
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.parseHtml
import com.belvelix.realtor_core.extensions.show
import dagger.hilt.android.AndroidEntryPoint

/**
 * Keeps no selection state of its own: option taps, continue and skip all go to the view model,
 * and the fragment redraws only from what the view model emits.
 */
@AndroidEntryPoint
class FtueMultiSelectQuestionFragment : Hilt_FtueMultiSelectQuestionFragment() {

    /**
     * The lateinit views and adapter are assigned in onCreateView, so using them earlier throws;
     * the setup calls there must run after the findViewById lines.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: FtueMultiSelectQuestionAdapter
    private lateinit var title: TextView
    private lateinit var subText: TextView
    private lateinit var continueButton: Button
    private lateinit var skipButton: TextView
    private lateinit var selectOptionText: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R_2.layout.fragment_multi_select, container, false)
        // A missing argument leaves the type null, while a string that matches no enum constant
        // makes valueOf throw; newInstance writes the constant's name, so the two keys must stay
        // in step.
        questionType = arguments?.getString("arg_question_type")?.let { FtueQuestionType.valueOf(it) }

        view.findViewById<NestedScrollView>(R_2.id.main_content_nested_scroll_view)?.apply {
            // The comparison with true treats a missing flag as false, so the shadow is added only
            // when it was requested explicitly.
            if (arguments?.getBoolean("arg_bottom_shadow") == true) {
                setBackgroundResource(R_2.drawable.ftue_screen_bottom_shadow)
            }
        }

        recyclerView = view.findViewById(R_2.id.recycler_view)
        title = view.findViewById(R_2.id.title)
        subText = view.findViewById(R_2.id.sub_text)
        selectOptionText = view.findViewById(R_2.id.select_option_text_view)
        continueButton = view.findViewById(R_2.id.continue_button)
        skipButton = view.findViewById(R_2.id.skip)

        initializeResources()
        setupRecyclerView()
        setupContinueButton()
        setupSkipButton()
        setupObservers()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered during onCreateView, before this load request, so the
        // observer is already attached when the loaded state comes back.
        questionnaireViewModel.onLoadQuestionsForType(questionType)
    }

    private fun displayQuestions(
        questionScreen: FtueQuestionScreen,
        options: List<FtueSelectionQuestionOption>
    ) {
        val config = questionScreen.config
        setTitle(config)
        setSubText(config)
        setContinueButtonText(config)
        setSkipButtonText(config)
        // Checkboxes appear only on a FtueSelectionQuestionScreen whose flag is set; any other
        // screen type shows the grid without them.
        val isMultiSelectEnabled =
            questionScreen is FtueSelectionQuestionScreen && questionScreen.isMultiSelectEnabled
        setAdapterOptions(isMultiSelectEnabled, options)
    }

    // Loads the option icons up front so they are cached before the grid is shown.
    private fun initializeResources() {
        ResourcesCompat.f(resources, R_2.drawable.ic_single_family, null)
        ResourcesCompat.f(resources, R_2.drawable.ic_condo, null)
        ResourcesCompat.f(resources, R_2.drawable.ic_townhome, null)
        ResourcesCompat.f(resources, R_2.drawable.ic_multi_family, null)
        ResourcesCompat.f(resources, R_2.drawable.ic_mobile_home, null)
        ResourcesCompat.f(resources, R_2.drawable.ic_land, null)
        ResourcesCompat.f(resources, R_2.drawable.ic_farm, null)
        ResourcesCompat.f(resources, R_2.drawable.ic_condop, null)
        ResourcesCompat.f(resources, R_2.drawable.ic_apartment, null)
    }

    private fun setAdapterOptions(isMultiSelectEnabled: Boolean, options: List<FtueSelectionQuestionOption>) {
        adapter.setCheckboxIsVisible(isMultiSelectEnabled)
        adapter.setOptions(options)
    }

    private fun setContinueButtonText(config: FtueQuestionScreenConfig) {
        continueButton.text = config.continueButtonText
    }

    private fun setSkipButtonText(config: FtueQuestionScreenConfig) {
        // A non-skippable screen hides the button, but its click listener from setupSkipButton
        // stays attached.
        if (config.isSkippable) {
            skipButton.show()
            skipButton.text = parseHtml(config.skipButtonText)
        } else {
            skipButton.hide()
        }
    }

    private fun setSubText(config: FtueQuestionScreenConfig) {
        // Both null and "" hide the subtitle, so its space collapses.
        if (!config.subtitle.isNullOrEmpty()) {
            subText.show()
            subText.text = config.subtitle
        } else {
            subText.hide()
        }
    }

    private fun setTitle(config: FtueQuestionScreenConfig) {
        title.text = config.title
    }

    private fun setupContinueButton() {
        continueButton.setOnClickListener {
            // Notification permission is read again on every click, so a change made in system
            // settings while the screen is open is passed on.
            questionnaireViewModel.onContinueClicked(
                questionType,
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            )
        }
    }

    private fun setupObservers() {
        // Tying the observers to viewLifecycleOwner detaches them when the view is destroyed, so
        // states never reach views that are already gone.
        questionnaireViewModel.questionState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is QuestionState.QuestionsLoaded -> {
                    displayQuestions(state.questionScreen, state.options)
                }

                is QuestionState.ErrorLoadingQuestions -> {
                    Toast.makeText(requireContext(), "Error loading questions", 0).show()
                }

                is QuestionState.OptionsUpdated -> {
                    // Replaces the whole list, while the next branch rebinds only one row; its
                    // index must be a valid adapter position.
                    adapter.setOptions(state.options)
                }

                is QuestionState.OptionAtIndexUpdated -> {
                    adapter.notifyItemChanged(state.index)
                }

                is QuestionState.SelectionRequired -> {
                    // The hint stays visible until the user checks an option in the grid (see the
                    // click handler in setupRecyclerView).
                    selectOptionText.show()
                }
            }
        }

        questionnaireViewModel.searchState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is SearchState.NumberOfResultsUpdated -> {
                    // This overwrites the skip text taken from the config, so whichever state
                    // arrives last sets the label.
                    updateNumberOfResults(state.resultsCount)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // The column count comes from an integer resource and can therefore differ by screen
        // configuration.
        val numOfColumns = resources.getInteger(R_2.integer.questionnaire_num_of_columns_v2)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), numOfColumns)
        // Turning off nested scrolling lets the enclosing NestedScrollView scroll the grid
        // together with the title and buttons.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.addItemDecoration(GridSpaceItemDecoration(CHECKBOX_MARGIN_DP))
        adapter = FtueMultiSelectQuestionAdapter(
            questionType?.name ?: "unknown",
            optionSelect = object : FtueMultiSelectQuestionAdapter.IOptionSelect {
                override fun onClick(option: FtueSelectionQuestionOption, position: Int, isChecked: Boolean) {
                    // Unchecking an option never brings the hint back; only a check hides it.
                    if (selectOptionText.visibility == View.VISIBLE && isChecked) {
                        selectOptionText.hide()
                    }
                    questionnaireViewModel.onFtueOptionClicked(questionType, position, isChecked)
                }
            }
        )
        recyclerView.adapter = adapter
    }

    private fun setupSkipButton() {
        skipButton.setOnClickListener {
            questionnaireViewModel.onSkipClicked(
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            )
        }
    }

    private fun updateNumberOfResults(count: Int) {
        // The count is formatted into the string resource, for example 12 becomes part of the
        // underlined skip label, and then parsed as HTML.
        val text = getString(R_2.string.skip_and_see_homes_with_count_underlined, count)
        skipButton.text = parseHtml(text)
    }

    companion object {
        /**
         * Passed to GridSpaceItemDecoration as the spacing between grid cells.
         */
        private const val CHECKBOX_MARGIN_DP = 36

        /**
         * The bundle keys written here are the same ones onCreateView reads, and the question type
         * is stored by enum name so valueOf can restore it.
         */
        fun newInstance(
            questionType: FtueQuestionType,
            addBottomShadow: Boolean = false
        ): FtueMultiSelectQuestionFragment {
            return FtueMultiSelectQuestionFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_question_type", questionType.name)
                    putBoolean("arg_bottom_shadow", addBottomShadow)
                }
            }
        }
    }
}
