/*
 * Shows one step of the first-time-user questionnaire inside a ComposeView, picking the step from
 * the question type stored in the fragment arguments. onCreateView reads that type, asks the view
 * model to load its screen, and then composes. Composition collects ftueFlowState and observes
 * questionState. Once the screen config is loaded it draws BaseFtueScreen, and the question body
 * is chosen by type. Each body reads its options and current values from the view model and sends
 * clicks and price edits straight back to it, so the view model holds all answer state.
 */
package com.obdato.feature.ftue.presentation.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvelix.realtor.common.ui.components.BedBathFilterComponent
import com.belvelix.realtor.common.ui.components.PriceRangeComponent
import com.belvelix.realtor.common.ui.components.propertytypefilter.PropertyTypeList
import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.firsttimeuser.viewmodel.models.PriceComboViewState
import com.obdato.feature.ftue.R
import com.obdato.feature.ftue.data.model.FtueQuestionType
import com.obdato.feature.ftue.presentation.model.states.FtueScreenState
import com.obdato.feature.ftue.presentation.model.states.QuestionState
import com.obdato.feature.ftue.presentation.ui.component.FtueSingleSelectList
import com.obdato.feature.ftue.presentation.ui.component.PriceComboComponent
import com.obdato.feature.ftue.presentation.ui.screen.BaseFtueScreen

/**
 * Shared fragment for FTUE questionnaire screens.
 *
 * Renders the screen for the question type passed in its arguments.
 */
class FtueComposeBridgeFragment : BaseQuestionnaireFragment() {

    /**
     * newInstance stores the enum name under ARG_QUESTION_TYPE, and onCreateView turns it back
     * into an enum with valueOf.
     */
    companion object {
        private const val ARG_QUESTION_TYPE = "arg_question_type"

        /**
         * Create a new instance for [questionType].
         *
         * @param questionType the question type. Any [FtueQuestionType] can be used.
         */
        fun newInstance(questionType: FtueQuestionType) =
            FtueComposeBridgeFragment().apply {
                // The name string is stored rather than the enum, so PRICE_RANGE is saved as
                // "PRICE_RANGE" and valueOf gives the same constant back.
                arguments = bundleOf(ARG_QUESTION_TYPE to questionType.name)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This is null when the fragment has no arguments or the key is absent, and questionType
        // then stays null.
        val typeName = arguments?.getString(ARG_QUESTION_TYPE)
        // valueOf throws IllegalArgumentException if the stored string is not the name of an
        // FtueQuestionType constant.
        questionType = typeName?.let { FtueQuestionType.valueOf(it) }

        // This runs each time the view is created and before setContent, so ftueFlowState can move
        // to FtueConfigLoaded for this type.
        viewModel.loadQuestionScreen(questionType)

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The remembered value is overwritten on every recomposition, so it always mirrors
                // the current error text.
                var inputText by remember { mutableStateOf("") }
                // collectAsStateWithLifecycle collects only while the lifecycle is at least
                // STARTED.
                val ftueScreenState by viewModel.ftueFlowState.collectAsStateWithLifecycle()
                // This is null until the LiveData first emits, and the null case falls through to
                // the empty string below.
                val questionState by viewModel.questionState.observeAsState()
                // Only the two error states carry a message; every other state, and null, gives
                // "".
                val errorText = when (val state = questionState) {
                    is QuestionState.PriceRangeError -> state.msg
                    is QuestionState.BuyRentSellError -> state.msg
                    else -> ""
                }
                // The message is shown only while isPriceError() is true, so a PriceRangeError
                // with a message still yields "" if that check is false.
                inputText = if (viewModel.isPriceError()) errorText.orEmpty() else ""

                // Any state other than FtueConfigLoaded draws an empty Box.
                when (val state = ftueScreenState) {
                    is FtueScreenState.FtueConfigLoaded -> {
                        val screenConfig = state.ftueQuestionScreenConfig
                        val hideSubtitle = screenConfig.copy(subtitle = null)
                        // Only BUY_RENT_SELL keeps the subtitle in the header. Every other type,
                        // including null, gets a copy with a null subtitle, while the original
                        // subtitle goes to the body as medianRentText.
                        val configToDisplay = if (questionType != FtueQuestionType.BUY_RENT_SELL) {
                            hideSubtitle
                        } else {
                            screenConfig
                        }
                        val currentInputText = inputText
                        val suffixPrice = if (questionState is QuestionState.PriceRangeError) {
                            null
                        } else {
                            currentInputText
                        }
                        val shouldSkip = viewModel.shouldSkipBuyRentSell()
                        // Continue calls proceedFromQuestion with this fragment's type and ignores
                        // the lambda's argument; Skip calls onContinueClick. The continueEnabled
                        // flag comes from shouldSkipBuyRentSell().
                        BaseFtueScreen(
                            config = configToDisplay,
                            content = {
                                FtueQuestionContent(
                                    questionType = questionType,
                                    inputText = inputText,
                                    medianRentText = screenConfig.subtitle,
                                )
                            },
                            continueEnabled = shouldSkip,
                            onContinueClicked = { _ -> viewModel.proceedFromQuestion(questionType) },
                            onSkipClicked = { viewModel.onContinueClick() },
                        )
                    }

                    else -> Box { }
                }
            }
        }
    }

    /**
     * Renders the question body based on [questionType].
     */
    @Composable
    private fun FtueQuestionContent(
        questionType: FtueQuestionType?,
        inputText: String,
        medianRentText: String?,
    ) {
        // The branches are checked in order, so every type other than BUY_RENT_SELL, including
        // null, takes the first branch.
        when {
            questionType != FtueQuestionType.BUY_RENT_SELL -> {
                // This call sits inside the composable, so it runs again on each recomposition of
                // this branch.
                viewModel.updateQuestionState()
                PriceBedBathComboContent(medianRentText = medianRentText, inputText = inputText)
            }

            questionType == FtueQuestionType.BUY_RENT_SELL -> {
                BuyRentSellContent()
            }

            questionType == FtueQuestionType.PRICE_RANGE -> {
                PriceRangeContent(inputText = inputText)
            }

            questionType == FtueQuestionType.BED_BATH -> BedBathContent()
            questionType == FtueQuestionType.PROPERTY_TYPE -> PropertyTypeListContent()
            else -> Box(Modifier.fillMaxWidth())
        }
    }

    /**
     * The first element of each pair is for beds and the second is for baths.
     */
    @Composable
    private fun BedBathContent() {
        val content = createBedBathFilterContent()
        BedBathFilterComponent(
            listOfBedOptions = content.listOfBedBathOptions.first,
            listOfBathOptions = content.listOfBedBathOptions.second,
            onItemClickBedBath = content.onItemClickBedBath,
            selectedBeds = content.selectedBedBathOption.first,
            selectedBaths = content.selectedBedBathOption.second,
            bedBathTitle = content.typeScreenTitle,
            testTag = content.testTag,
        )
    }

    /**
     * The min and max values are read from the view model on each composition, edits go back
     * through the setters, and inputText is shown as the min-field error.
     */
    @Composable
    private fun PriceRangeContent(inputText: String) {
        PriceRangeComponent(
            onMinPriceChanged = { viewModel.setMinPrice(it) },
            onMaxPriceChanged = { viewModel.setMaxPrice(it) },
            minPrice = viewModel.getMinPrice(),
            maxPrice = viewModel.getMaxPrice(),
            minError = inputText,
        )
    }

    /**
     * The bed/bath filter is shown only for a rent config, and a null medianRentText becomes "".
     */
    @Composable
    private fun PriceBedBathComboContent(medianRentText: String? = null, inputText: String) {
        val isRent = viewModel.isRentFtueConfig()
        PriceComboComponent(
            showBedBathFilter = isRent,
            priceRangeContent = PriceComboViewState.PriceRangeContent(
                medianRentText = medianRentText ?: "",
                onMinMaxPriceChanged = Pair(
                    { min -> viewModel.setMinPrice(min) },
                    { max ->
                        viewModel.setMaxPrice(max)
                    },
                ),
                initialMinMaxValue = Pair(viewModel.getMinPrice(), viewModel.getMaxPrice()),
                errorText = inputText,
            ),
            bedBathFilterComponent = createBedBathFilterContent(),
            propertyTypeContent = createPropertyTypeContent(),

        )
    }

    /**
     * The options, click handler, title and tag all come from createPropertyTypeContent.
     */
    @Composable
    private fun PropertyTypeListContent() {
        val content = createPropertyTypeContent()
        PropertyTypeList(
            propertyList = content.listOfPropertyTypeOptions,
            onClick = content.onItemClickPropertyType,
            propertyTypeTitle = content.typeScreenTitle,
            testTag = content.testTag,
        )
    }

    /**
     * The same options list is read once and passed to selectOptionAt, so the selected index
     * always refers to the list that was drawn.
     */
    @Composable
    fun BuyRentSellContent() {
        val options = viewModel.buyRentSellQuestionScreen.options
        FtueSingleSelectList(
            options = options,
            onOptionSelected = { index -> viewModel.selectOptionAt(index, options) },
        )
    }

    /**
     * Plain functions are called from composables here, and getString needs the fragment to be
     * attached. Selected indices come from indexOfFirst, which is -1 when nothing is selected;
     * with the second bed option selected, the first index is 1.
     */
    private fun createBedBathFilterContent() =

        PriceComboViewState.BedBathFilterContent(
            typeScreenTitle = getString(R.string.bed_bath_screen_title),
            listOfBedBathOptions = Pair(
                first = viewModel.bedBathQuestionScreen.listOfBedsOption.map {
                    // The arguments are positional: key, text, lowerLimit, sortOrder. The baths
                    // mapping below uses the same order.
                    BedBathQuestionOptionUiModel(it.option.key, it.option.text, it.lowerLimit, it.option.sortOrder)
                },
                second = viewModel.bedBathQuestionScreen.listOfBathsOption.map {
                    BedBathQuestionOptionUiModel(it.option.key, it.option.text, it.lowerLimit, it.option.sortOrder)
                },
            ),
            onItemClickBedBath = viewModel::selectBedBathOption,
            selectedBedBathOption = Pair(
                viewModel.bedBathQuestionScreen.listOfBedsOption.indexOfFirst { it.option.isSelected },
                viewModel.bedBathQuestionScreen.listOfBathsOption.indexOfFirst { it.option.isSelected },
            ),
            testTag = "type_screen_title_text_view",
        )

    /**
     * Each click forwards the item index and its checked state, tagged as PROPERTY_TYPE. This
     * builder and the bed/bath one share the same testTag string.
     */
    private fun createPropertyTypeContent() = PriceComboViewState.PropertyTypeContent(
        typeScreenTitle = getString(R.string.property_type_screen_title),
        listOfPropertyTypeOptions = viewModel.getPropertyFilterItems(),
        onItemClickPropertyType = { i, isChecked -> viewModel.onOptionSelectionChanged(FtueQuestionType.PROPERTY_TYPE, i, isChecked) },
        testTag = "type_screen_title_text_view",
    )
}
