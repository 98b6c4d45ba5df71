/*
 * Hosts one step of the first-time-user questionnaire as a Compose screen inside a fragment.
 * newInstance stores the question type in the arguments. onCreateView parses that type, asks the
 * shared questionnaireViewModel to load that type's questions, and renders BaseFtueScreen once the
 * view model's screen state reports a loaded config. FtueQuestionContent then picks the body for
 * the type, and the view model's combo flag folds every non-BUY_RENT_SELL question into one price,
 * bed/bath and property-type screen. Every option click, price edit, continue and skip is sent
 * back to the view model, which drives what gets drawn on the next recomposition.
 */
package com.belvelix.realtor.firsttimeuser.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvelix.realtor.common.ui.components.BedBathFilterComponent
import com.belvelix.realtor.common.ui.components.PriceRangeComponent
import com.belvelix.realtor.common.ui.components.propertytypefilter.PropertyTypeList
import com.belvelix.realtor.common.ui.components.uimodels.BedBathQuestionOptionUiModel
import com.belvelix.realtor.firsttimeuser.ui.component.FtueMultiSelectList
import com.belvelix.realtor.firsttimeuser.ui.component.FtueSingleSelectList
import com.belvelix.realtor.firsttimeuser.ui.component.PriceComboComponent
import com.belvelix.realtor.firsttimeuser.ui.screen.BaseFtueScreen
import com.belvelix.realtor.firsttimeuser.viewmodel.models.PriceComboViewState
import com.belvelix.realtor.firsttimeuser.viewmodel.states.FtueScreenState
import com.belvelix.realtor.firsttimeuser.viewmodel.states.QuestionState
import com.belvelix.realtor.legacyExperimentation.data.models.FtueQuestionType
import com.belvelix.realtor.usermanagement.R_2

class FtueComposeBridgeFragment : BaseQuestionnaireFragment() {

    /**
     * Reads the options and the multi-select flag from the view model's buy/rent/sell screen, then
     * draws a multi- or single-select list. Both branches pass the same flag and full option list
     * with the tapped index, so the handler always gets the mode the list was drawn in.
     */
    @Composable
    fun BuyRentSellContent() {
        val buyRentSellOptions = questionnaireViewModel.buyRentSellQuestionScreen.options
        val multiSelectEnabled = questionnaireViewModel.buyRentSellQuestionScreen.isMultiSelectEnabled
        if (multiSelectEnabled) {
            // Only the middle callback argument, the tapped index, is forwarded; the other two are
            // ignored.
            FtueMultiSelectList(
                buyRentSellOptions,
                onOptionSelected = { _, index, _ ->
                    questionnaireViewModel.onBuyRentSellOptionSelected(multiSelectEnabled, index, buyRentSellOptions)
                },
            )
        } else {
            FtueSingleSelectList(buyRentSellOptions) {
                questionnaireViewModel.onBuyRentSellOptionSelected(multiSelectEnabled, it, buyRentSellOptions)
            }
        }
    }

    @Composable
    fun FtueQuestionContent(
        questionType: FtueQuestionType?,
        errorTextState: String,
        questionText: String?
    ) {
        // Branch order matters, because the combo case is checked first and overrides the per-type
        // branches. With the combo on, BED_BATH and a null type both show the combo screen. With
        // it off, BED_BATH shows BedBathContent and a null type falls to the empty box.
        when {
            // With the combo enabled, every question except `Buy Rent Sell` is shown as the combined price/bed/bath/property screen
            questionnaireViewModel.isFtuePriceRangeComboEnabled() && questionType != FtueQuestionType.BUY_RENT_SELL -> {
                // Runs during composition, so it is called again on every recomposition of this
                // branch, not once per screen.
                questionnaireViewModel.onCheckErrorEachTime()
                PriceBedBathComboContent(
                    typeScreenTitle = questionText,
                    errorText = errorTextState
                )
            }

            questionType == FtueQuestionType.BUY_RENT_SELL -> BuyRentSellContent()
            questionType == FtueQuestionType.PRICE_RANGE -> PriceRangeContent(
                errorText = errorTextState
            )

            questionType == FtueQuestionType.BED_BATH -> BedBathContent()
            questionType == FtueQuestionType.PROPERTY_TYPE -> PropertyTypeListContent()

            else -> {
                // Keeps the slot filled with an empty full-width box when the type matches no
                // branch and the combo is off.
                Box(modifier = Modifier.fillMaxWidth())
            }
        }
    }

    @Composable
    private fun BedBathContent() {
        // Unpacks the (beds, baths) pairs from the shared helper into the separate parameters the
        // filter component takes.
        val bedBathFilterContent = bedBathFilterComponentContent()
        BedBathFilterComponent(
            listOfBedsOption = bedBathFilterContent.listOfBedBathOptions.first,
            listOfBathsOption = bedBathFilterContent.listOfBedBathOptions.second,
            onItemClickBedBath = bedBathFilterContent.onItemClickBedBath,
            selectedBedOptionIndex = bedBathFilterContent.selectedBedBathOption.first,
            selectedBathOptionIndex = bedBathFilterContent.selectedBedBathOption.second,
            typeScreenTitle = bedBathFilterContent.typeScreenTitle,
            testTag = bedBathFilterContent.testTag
        )
    }

    @Composable
    private fun PropertyTypeListContent() {
        val propertyTypeComponentContent = propertyTypeComponentContent()
        PropertyTypeList(
            listOfPropertyTypeOptions = propertyTypeComponentContent.listOfPropertyTypeOptions,
            onItemClickPropertyType = propertyTypeComponentContent.onItemClickPropertyType,
            typeScreenTitle = propertyTypeComponentContent.typeScreenTitle,
            testTag = propertyTypeComponentContent.testTag
        )
    }

    @Composable
    private fun PriceBedBathComboContent(
        typeScreenTitle: String? = null,
        errorText: String
    ) {
        // Passed as showListOfProperty and read on each composition, so the combo can show or hide
        // its property-type list as the rent-only selection changes.
        val showListOfProperty = questionnaireViewModel.isOnlyRentSelected
        // A null title becomes the empty string. In both pairs the first entry is the minimum and
        // the second the maximum, and both edit callbacks write straight into the view model.
        val priceRangeContent = PriceComboViewState.PriceRangeContent(
            typeScreenTitle = typeScreenTitle ?: EMPTY_STRING,
            minMaxPriceChanged = Pair(
                { minPrice: String ->
                    questionnaireViewModel.setMinPrice(minPrice)
                },
                { maxPrice: String ->
                    questionnaireViewModel.setMaxPrice(maxPrice)
                }
            ),
            minMaxPriceValue = Pair(
                questionnaireViewModel.currentMinPrice,
                questionnaireViewModel.currentMaxPrice,
            ),
            errorText = errorText
        )
        // Bed/bath and property content come from the same helpers the standalone screens use, so
        // titles, click handlers and test tags match in both modes.
        PriceComboComponent(
            showListOfProperty = showListOfProperty,
            priceRangeContent = priceRangeContent,
            bedBathFilterContent = bedBathFilterComponentContent(),
            propertyTypeContent = propertyTypeComponentContent()
        )
    }

    @Composable
    private fun PriceRangeContent(
        errorText: String
    ) {
        PriceRangeComponent(
            minPriceChanged = { minPrice ->
                questionnaireViewModel.setMinPrice(minPrice)
            },
            maxPriceChanged = { maxPrice ->
                questionnaireViewModel.setMaxPrice(maxPrice)
            },
            minPrice = questionnaireViewModel.currentMinPrice,
            maxPrice = questionnaireViewModel.currentMaxPrice,
            errorText = errorText,
        )
    }

    /**
     * Only the two error states below carry a message. Any other state, including null before the
     * LiveData first emits, yields the empty string.
     */
    private fun errorTextState(questionState: QuestionState?): String {
        return if (questionState is QuestionState.PriceRangeError) {
            questionState.msg
        } else if (questionState is QuestionState.BuyRentSellError) {
            questionState.msg
        } else {
            EMPTY_STRING
        }
    }

    /**
     * Built fresh on each call from the view model's bed/bath screen, so indices and options
     * reflect the current selection. The pair's first entry is beds and its second is baths, in
     * both the option lists and the selected indices. For example, if the second bath option is
     * selected and no bed option is, the selected pair is (-1, 1).
     */
    private fun bedBathFilterComponentContent(): PriceComboViewState.BedBathFilterContent {
        return PriceComboViewState.BedBathFilterContent(
            typeScreenTitle = getString(R_2.string.combo_rooms_title),
            listOfBedBathOptions =
            questionnaireViewModel.bedBathQuestionScreen.listOfBedsOption.map {
                // Key, text and sort order come from the nested option, while lowerLimit comes
                // from the wrapper; the bath list below is mapped the same way.
                BedBathQuestionOptionUiModel(
                    key = it.option.key,
                    value = it.option.text,
                    lowerLimit = it.lowerLimit,
                    sortOrder = it.option.sortOrder
                )
            }.let { beds ->
                Pair(
                    beds,
                    questionnaireViewModel.bedBathQuestionScreen.listOfBathsOption
                        .map { baths ->
                            BedBathQuestionOptionUiModel(
                                key = baths.option.key,
                                value = baths.option.text,
                                lowerLimit = baths.lowerLimit,
                                sortOrder = baths.option.sortOrder
                            )
                        }
                )
            },
            onItemClickBedBath = questionnaireViewModel::onBedBathOptionSelected,
            // -1 when no option is selected
            selectedBedBathOption = Pair(
                questionnaireViewModel.bedBathQuestionScreen.listOfBedsOption.indexOfFirst { it.option.isSelected },
                questionnaireViewModel.bedBathQuestionScreen.listOfBathsOption.indexOfFirst { it.option.isSelected }
            ),
            testTag = TEXT_VIEW_TYPE_SCREEN_TITLE_TEST_TAG
        )
    }

    /**
     * Clicks are always reported as PROPERTY_TYPE option clicks with the index and last-item flag,
     * whether the list sits in the combo or on its own screen.
     */
    private fun propertyTypeComponentContent(): PriceComboViewState.PropertyTypeContent {
        return PriceComboViewState.PropertyTypeContent(
            typeScreenTitle = getString(R_2.string.combo_property_type_title),
            listOfPropertyTypeOptions = questionnaireViewModel.propertyList,
            onItemClickPropertyType = { index, isLastItemClicked ->
                questionnaireViewModel.onFtueOptionClicked(
                    FtueQuestionType.PROPERTY_TYPE,
                    index,
                    isLastItemClicked
                )
            },
            testTag = TEXT_VIEW_TYPE_SCREEN_TITLE_TEST_TAG
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The key must match the one newInstance writes; a missing argument leaves the question
        // type null.
        val questionTypeString = arguments?.getString("arg_question_type")
        // Enum valueOf throws IllegalArgumentException for a string that is not an exact constant
        // name. newInstance writes the name, so it round-trips.
        questionType = questionTypeString?.let { FtueQuestionType.valueOf(it) }

        // Loading is started before the view is returned, so the state flows can begin filling
        // before the first composition reads them.
        questionnaireViewModel.onLoadQuestionsForType(questionType)
        return requireContext().let {
            ComposeView(it).apply {
                // Disposes the composition when the view tree's lifecycle owner is destroyed, so
                // it does not outlive the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    // Held in remembered state but reassigned on every composition below, so its
                    // value is always recomputed from the view model.
                    var errorText by remember { mutableStateOf(EMPTY_STRING) }
                    // The flow is collected only while the lifecycle is at least STARTED.
                    val uiState by questionnaireViewModel.ftueScreenState.collectAsStateWithLifecycle()

                    // Starts as null until the LiveData emits.
                    val uiStateQuestionState by questionnaireViewModel.questionState.observeAsState()
                    // A message shows only while the view model reports an error state; an
                    // error-typed state alone is not enough.
                    errorText = if (questionnaireViewModel.isErrorState()) errorTextState(uiStateQuestionState) else EMPTY_STRING

                    when (uiState) {
                        is FtueScreenState.FtueConfigLoaded -> {
                            // The explicit cast is needed because a delegated property cannot be
                            // smart-cast after the is-check.
                            val ftueScreenConfig = (uiState as FtueScreenState.FtueConfigLoaded).ftueQuestionScreenConfig
                            // Under the same condition FtueQuestionContent uses to pick the combo,
                            // skipButtonVisibility is copied as null. A price range error is left
                            // off the screen-level text and passed only to the content. For
                            // example, a PriceRangeError gives the screen an empty string while
                            // the price component gets the message. The notification setting is
                            // read when continue or skip is clicked, so it reflects the current
                            // system setting.
                            BaseFtueScreen(
                                ftueQuestionScreenConfig = if (questionnaireViewModel.isFtuePriceRangeComboEnabled() && questionType != FtueQuestionType.BUY_RENT_SELL) ftueScreenConfig.copy(
                                    skipButtonVisibility = null
                                ) else ftueScreenConfig,
                                errorTextState = if (uiStateQuestionState !is QuestionState.PriceRangeError) errorText else EMPTY_STRING,
                                ftueQuestionTypeContent = { FtueQuestionContent(questionType = questionType, errorTextState = errorText, questionText = ftueScreenConfig.title) },
                                onContinueClicked = {
                                    questionnaireViewModel.onContinueClicked(
                                        questionType = questionType,
                                        isPushNotificationEnable = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                                    )
                                },
                                onSkipClicked = {
                                    questionnaireViewModel.onSkipClicked(isPushNotificationEnable = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
                                }
                            )
                        }

                        else -> Box {}
                    }
                }
            }
        }
    }

    companion object {
        private const val EMPTY_STRING = ""
        /**
         * The same test tag is given to the bed/bath and property-type titles.
         */
        private const val TEXT_VIEW_TYPE_SCREEN_TITLE_TEST_TAG = "type_screen_title_text_view"

        /**
         * Writes the enum's name under the key that onCreateView reads back, so the two literal
         * keys must stay identical.
         */
        fun newInstance(questionType: FtueQuestionType): FtueComposeBridgeFragment {
            val fragment = FtueComposeBridgeFragment()
            val bundle = Bundle().apply {
                putString("arg_question_type", questionType.name)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
