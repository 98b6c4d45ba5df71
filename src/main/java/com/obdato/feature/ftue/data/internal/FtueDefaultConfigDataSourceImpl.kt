/*
 * Builds the fixed, built-in first-time-user questionnaire of six question screens, each with its
 * title, button labels, skip rule, analytics name and selectable options. getDefaultScreens is the
 * entry point and calls one create*Screen factory per question. Each factory wraps its arguments
 * in a FtueQuestionScreenConfig tagged with a FtueQuestionType, then attaches option lists built
 * by the get*Options helpers. The only outside input is the auto-progress flag, read once per
 * getDefaultScreens call and passed to the buy/rent/sell screen. No state is kept between calls,
 * so every call builds new screens and lists.
 */
package com.obdato.feature.ftue.data.internal

import com.belvelix.realtor_core.domain.model.FTUEOptionsToSelect
import com.obdato.feature.ftue.data.local.FtueDefaultConfigDataSource
import com.obdato.feature.ftue.data.model.BedBathQuestionOption
import com.obdato.feature.ftue.data.model.BedBathQuestionScreen
import com.obdato.feature.ftue.data.model.BuyRentSellQuestionScreen
import com.obdato.feature.ftue.data.model.ClaimHomeQuestionScreen
import com.obdato.feature.ftue.data.model.FtueQuestionScreen
import com.obdato.feature.ftue.data.model.FtueQuestionScreenConfig
import com.obdato.feature.ftue.data.model.FtueQuestionType
import com.obdato.feature.ftue.data.model.FtueSelectionQuestionOption
import com.obdato.feature.ftue.data.model.LocationQuestionScreen
import com.obdato.feature.ftue.data.model.PriceRangeQuestionScreen
import com.obdato.feature.ftue.data.model.PropertyTypeQuestionScreen
import com.obdato.feature.ftue.domain.usecase.internal.GetFtueAutoProgressFeatureFlagUseCase
import javax.inject.Inject

/**
 * The injected use case is the only dependency and only getDefaultScreens reads it. The factories
 * and option getters are non-private and ignore it, so other code in the class's scope can call
 * them directly, overriding any default to build variant screens.
 */
internal class FtueDefaultConfigDataSourceImpl @Inject constructor(
    private val autoProgressFeatureFlagUseCase: GetFtueAutoProgressFeatureFlagUseCase
) :
    FtueDefaultConfigDataSource {

    /**
     * -1 lies below every real limit in the bed and bath lists (0 for Studio, 1 to 5 otherwise).
     * This keeps the "Any" choice apart from Studio's 0 when a limit is compared.
     */
    companion object {
        // Bed/bath value meaning "no minimum"
        private const val BED_BATH_ANY_VALUE = -1
    }

    /**
     * The returned order is the order of the listOf arguments, not sortOrder. With factory
     * defaults the screens carry sortOrder 1, 2, 3, 3, 4, 4. Property type and price range both
     * have 3, and bed/bath and claim home both have 4, with property type and bed/bath the two
     * screens that default to isShown = false.
     */
    override fun getDefaultScreens(): List<FtueQuestionScreen> {
        // The flag is evaluated here on every call and reaches only the first screen. Every other
        // screen is built with its factory defaults unchanged.
        return listOf(
            createBuyRentSellScreen(
                isAutoProgressEnabled = autoProgressFeatureFlagUseCase.invoke()
            ),
            createLocationScreen(),
            createPropertyTypeScreen(),
            createPriceRangeScreen(),
            createBedBathScreen(),
            createClaimHomeScreen()
        )
    }

    /**
     * Builds the bed/bath question, hidden and skippable by default and labelled "Continue"
     * instead of "Next". Kotlin evaluates default argument expressions on each call that omits
     * them, so getBedsOptions and getBathsOptions run anew each time and two screens never share
     * the same default list instances.
     */
    fun createBedBathScreen(
        isShown: Boolean = false,
        sortOder: Int = 4,
        title: String = "How many bedrooms or bathrooms do you need?",
        subtitle: String? = null,
        continueButtonText: String = "Continue",
        isSkippable: Boolean = true,
        skipButtonText: String = "Skip",
        analyticsKeyName: String = "",
        cpsValueName: String = "",
        listOfBedsOption: List<BedBathQuestionOption> = getBedsOptions(),
        listOfBathsOption: List<BedBathQuestionOption> = getBathsOptions()
    ): BedBathQuestionScreen {
        // Callers may set every field except the question type, which is fixed to BED_BATH. A
        // screen built here therefore always reports itself as the bed/bath question.
        return BedBathQuestionScreen(
            config = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOrder = sortOder,
                title = title,
                subtitle=subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                questionType = FtueQuestionType.BED_BATH
            ),
            listOfBedsOption = listOfBedsOption,
            listOfBathsOption = listOfBathsOption
        )
    }

    /**
     * Default property-type choices for the screen's options field: seven home types with
     * sortOrder 1 to 7 in list order and none preselected. Each key equals its analyticsKeyName.
     * The same keys reappear in the BuyNy and rent lists, so one key names the same home type in
     * every list.
     */
    fun getPropertyTypeOptions(): List<FtueSelectionQuestionOption> {
        // The iconName is "ic_" plus the key for every entry except mobile, whose icon is
        // ic_mobile_home.
        return listOf(
            FtueSelectionQuestionOption(
                key = "single_family",
                text = "House",
                sortOrder = 1,
                isSelected = false,
                iconName = "ic_single_family",
                analyticsKeyName = "single_family",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "condo",
                text = "Condo",
                sortOrder = 2,
                isSelected = false,
                iconName = "ic_condo",
                analyticsKeyName = "condo",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "townhome",
                text = "Townhome",
                sortOrder = 3,
                isSelected = false,
                iconName = "ic_townhome",
                analyticsKeyName = "townhome",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "multi_family",
                text = "Multi family",
                sortOrder = 4,
                isSelected = false,
                iconName = "ic_multi_family",
                analyticsKeyName = "multi_family",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "mobile",
                text = "Mobile",
                sortOrder = 5,
                isSelected = false,
                iconName = "ic_mobile_home",
                analyticsKeyName = "mobile",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "farm",
                text = "Farm",
                sortOrder = 6,
                isSelected = false,
                iconName = "ic_farm",
                analyticsKeyName = "farm",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "land",
                text = "Land",
                sortOrder = 7,
                isSelected = false,
                iconName = "ic_land",
                analyticsKeyName = "land",
                cpsValueName = ""
            )
        )
    }

    /**
     * Four goal options for the first screen, none preselected. The keys come from
     * FTUEOptionsToSelect values rather than literals, so they follow whatever those constants
     * hold. analyticsKeyName is a separate literal per option, e.g. the BUY option reports
     * "buy_a_home".
     */
    fun getBuyRentSellOptions(): List<FtueSelectionQuestionOption> {
        return listOf(
            FtueSelectionQuestionOption(
                key = FTUEOptionsToSelect.BUY.value,
                text = "Buy a home",
                sortOrder = 1,
                isSelected = false,
                iconName = "ic_spot_buy",
                analyticsKeyName = "buy_a_home",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = FTUEOptionsToSelect.RENT_KEY.value,
                text = "Rent a home",
                sortOrder = 2,
                isSelected = false,
                iconName = "ic_spot_rent",
                analyticsKeyName = "rent_a_home",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = FTUEOptionsToSelect.SELL_KEY.value,
                text = "Sell my home",
                sortOrder = 3,
                isSelected = false,
                iconName = "ic_spot_sell",
                analyticsKeyName = "sell_my_home",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = FTUEOptionsToSelect.BROWSE_KEY.value,
                text = "Just looking",
                sortOrder = 4,
                isSelected = false,
                iconName = "ic_spot_browse",
                analyticsKeyName = "just_looking",
                cpsValueName = ""
            )
        )
    }

    /**
     * Builds the goal screen, which is shown, not skippable and single-select by default.
     * isAutoProgressEnabled defaults to false here, and only getDefaultScreens passes the flag's
     * value. A direct call that omits the argument therefore yields auto-progress off whatever the
     * flag says.
     */
    fun createBuyRentSellScreen(
        isShown: Boolean = true,
        sortOder: Int = 1,
        title: String = "What are you looking to do?",
        subtitle: String? = "Select your primary goal. You can do more later.",
        continueButtonText: String = "Next",
        isSkippable: Boolean = false,
        skipButtonText: String = "Skip and see all homes for sale",
        analyticsKeyName: String = "personalize",
        cpsValueName: String = "",

        isMultiSelectEnabled: Boolean = false,

        options: List<FtueSelectionQuestionOption> = getBuyRentSellOptions(),
        isAutoProgressEnabled: Boolean = false

    ): BuyRentSellQuestionScreen {
        // The question type is fixed to BUY_RENT_SELL. The multi-select flag, options and
        // auto-progress flag are stored beside the shared config, not inside it.
        return BuyRentSellQuestionScreen(
            config = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOrder = sortOder,
                title = title,
                subtitle = subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                questionType = FtueQuestionType.BUY_RENT_SELL
            ),
            isMultiSelectEnabled = isMultiSelectEnabled,
            options = options,
            isAutoProgressEnabled = isAutoProgressEnabled
        )
    }

    /**
     * Builds the closing claim-home screen, shown and skippable by default, with sortOrder 4 and
     * an empty analytics name.
     */
    fun createClaimHomeScreen(
        isShown: Boolean = true,
        sortOder: Int = 4,
        title: String = "Lastly, do you own a home?",
        subtitle: String? = "Claim your home to see its estimated value and explore your selling options.",
        continueButtonText: String = "Next",
        isSkippable: Boolean = true,
        skipButtonText: String = "Skip",
        analyticsKeyName: String = "",
        cpsValueName: String = "",
    ): ClaimHomeQuestionScreen {
        // sellersFlowTitle is a literal rather than a parameter, so no caller of this factory can
        // change it; a different title means editing this line.
        return ClaimHomeQuestionScreen(
            config = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOrder = sortOder,
                title = title,
                subtitle = subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                questionType = FtueQuestionType.CLAIM_HOME
            ),
            sellersFlowTitle = "What's your home address?"
        )
    }

    /**
     * Six bath choices with lowerLimit -1, 1, 2, 3, 4 and 5, and unlike beds there is no zero
     * entry. "Any" is the only entry with isSelected = true, so a fresh list starts with exactly
     * one selection. Example: "3+" carries lowerLimit 3, a minimum of three baths, while "Any"
     * carries BED_BATH_ANY_VALUE, -1.
     */
    fun getBathsOptions(): List<BedBathQuestionOption> {
        return listOf(
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_baths_any",
                    text = "Any",
                    sortOrder = 1,
                    isSelected = true,
                    iconName = "",
                    analyticsKeyName = "baths_any",
                    cpsValueName = ""
                ),
                lowerLimit = BED_BATH_ANY_VALUE
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_baths_1",
                    text = "1+",
                    sortOrder = 2,
                    isSelected = false,
                    iconName = "",
                    analyticsKeyName = "baths_1",
                    cpsValueName = ""
                ),
                lowerLimit = 1
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_baths_2",
                    text = "2+",
                    sortOrder = 3,
                    isSelected = false,
                    iconName = "",
                    analyticsKeyName = "baths_2",
                    cpsValueName = ""
                ),
                lowerLimit = 2
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_baths_3",
                    text = "3+",
                    sortOrder = 4,
                    isSelected = false,
                    iconName = "",
                    analyticsKeyName = "baths_3",
                    cpsValueName = ""
                ),
                lowerLimit = 3
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_baths_4",
                    text = "4+",
                    sortOrder = 5,
                    isSelected = false,
                    iconName = "",
                    analyticsKeyName = "baths_4",
                    cpsValueName = ""
                ),
                lowerLimit = 4
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_baths_5",
                    text = "5+",
                    sortOrder = 6,
                    isSelected = false,
                    iconName = "",
                    analyticsKeyName = "baths_5",
                    cpsValueName = ""
                ),
                lowerLimit = 5
            ),
        )
    }

    /**
     * Seven bedroom choices: Any (-1, preselected), Studio (0), then 1+ through 5+, each with a
     * lowerLimit equal to its number. Studio sits between Any and 1+ in sortOrder. Because Any
     * uses -1 rather than 0, the two choices carry different limits.
     */
    fun getBedsOptions(): List<BedBathQuestionOption> {
        return listOf(
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_beds_any",
                    text = "Any",
                    sortOrder = 1,
                    isSelected = true,
                    iconName = "",
                    analyticsKeyName = "beds_any",
                    cpsValueName = ""
                ),
                lowerLimit = BED_BATH_ANY_VALUE
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_beds_studio",
                    text = "Studio",
                    sortOrder = 2,
                    isSelected = false,
                    iconName = "",
                    analyticsKeyName = "beds_studio",
                    cpsValueName = ""
                ),
                lowerLimit = 0
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_beds_1",
                    text = "1+",
                    sortOrder = 3,
                    isSelected = false,
                    iconName = "",
                    analyticsKeyName = "beds_1",
                    cpsValueName = ""
                ),
                lowerLimit = 1
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_beds_2",
                    text = "2+",
                    sortOrder = 4,
                    isSelected = false,
                    iconName = "",
                    analyticsKeyName = "beds_2",
                    cpsValueName = ""
                ),
                lowerLimit = 2
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_beds_3",
                    text = "3+",
                    sortOrder = 5,
                    isSelected = false,
                    iconName = "",
                    analyticsKeyName = "beds_3",
                    cpsValueName = ""
                ),
                lowerLimit = 3
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_beds_4",
                    text = "4+",
                    sortOrder = 6,
                    isSelected = false,
                    iconName = "",
                    analyticsKeyName = "beds_4",
                    cpsValueName = ""
                ),
                lowerLimit = 4
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    key = "key_beds_5",
                    text = "5+",
                    sortOrder = 7,
                    isSelected = false,
                    iconName = "",
                    analyticsKeyName = "beds_5",
                    cpsValueName = ""
                ),
                lowerLimit = 5
            ),
        )
    }

    /**
     * Builds the location question, shown and not skippable by default, with analytics name
     * "search_location". The returned screen holds only the shared config, with no option list
     * attached.
     */
    fun createLocationScreen(
        isShown: Boolean = true,
        sortOder: Int = 2,
        title: String = "Where would you like to live?",
        subtitle: String? = null,
        continueButtonText: String = "Next",
        isSkippable: Boolean = false,
        skipButtonText: String = "Skip and see all homes for sale",
        analyticsKeyName: String = "search_location",
        cpsValueName: String = "",
    ): LocationQuestionScreen {
        return LocationQuestionScreen(
            config = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOrder = sortOder,
                title = title,
                subtitle = subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                questionType = FtueQuestionType.LOCATION
            )
        )
    }

    /**
     * Nine property types for PropertyTypeQuestionScreen.optionsBuyNy. The list holds the default
     * list's seven types but puts land at sortOrder 6 and farm at 7, the reverse of the default
     * list. It then adds cond_op at 8 and co_op at 9, and keys for shared types match the other
     * lists.
     */
    fun getBuyNyPropertyTypeOptions(): List<FtueSelectionQuestionOption> {
        return listOf(
            FtueSelectionQuestionOption(
                key = "single_family",
                text = "House",
                sortOrder = 1,
                isSelected = false,
                iconName = "ic_single_family",
                analyticsKeyName = "single_family",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "condo",
                text = "Condo",
                sortOrder = 2,
                isSelected = false,
                iconName = "ic_condo",
                analyticsKeyName = "condo",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "townhome",
                text = "Townhome",
                sortOrder = 3,
                isSelected = false,
                iconName = "ic_townhome",
                analyticsKeyName = "townhome",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "multi_family",
                text = "Multi family",
                sortOrder = 4,
                isSelected = false,
                iconName = "ic_multi_family",
                analyticsKeyName = "multi_family",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                key = "mobile",
                text = "Mobile",
                sortOrder = 5,
                isSelected = false,
                iconName = "ic_mobile_home",
                analyticsKeyName = "mobile",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                key = "land",
                text = "Land",
                sortOrder = 6,
                isSelected = false,
                iconName = "ic_land",
                analyticsKeyName = "land",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "farm",
                text = "Farm",
                sortOrder = 7,
                isSelected = false,
                iconName = "ic_farm",
                analyticsKeyName = "farm",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                key = "cond_op",
                text = "Condop",
                sortOrder = 8,
                isSelected = false,
                iconName = "ic_condop",
                analyticsKeyName = "cond_op",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "co_op",
                text = "Co-op",
                sortOrder = 9,
                isSelected = false,
                iconName = "ic_co_op",
                analyticsKeyName = "co_op",
                cpsValueName = ""
            )

        )
    }

    /**
     * Seven types for optionsRentNy: the five from getRentPropertyTypeOptions in the same order
     * with apartment first, then cond_op at 6 and co_op at 7. It has no mobile, farm or land
     * entries.
     */
    fun getRentNyPropertyTypeOptions(): List<FtueSelectionQuestionOption> {
        return listOf(
            FtueSelectionQuestionOption(
                key = "apartment",
                text = "Apartment",
                sortOrder = 1,
                isSelected = false,
                iconName = "ic_apartment",
                analyticsKeyName = "apartment",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "single_family",
                text = "House",
                sortOrder = 2,
                isSelected = false,
                iconName = "ic_single_family",
                analyticsKeyName = "single_family",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "condo",
                text = "Condo",
                sortOrder = 3,
                isSelected = false,
                iconName = "ic_condo",
                analyticsKeyName = "condo",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "townhome",
                text = "Townhome",
                sortOrder = 4,
                isSelected = false,
                iconName = "ic_townhome",
                analyticsKeyName = "townhome",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                key = "multi_family",
                text = "Multi family",
                sortOrder = 5,
                isSelected = false,
                iconName = "ic_multi_family",
                analyticsKeyName = "multi_family",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                key = "cond_op",
                text = "Condop",
                sortOrder = 6,
                isSelected = false,
                iconName = "ic_condop",
                analyticsKeyName = "cond_op",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "co_op",
                text = "Co-op",
                sortOrder = 7,
                isSelected = false,
                iconName = "ic_co_op",
                analyticsKeyName = "co_op",
                cpsValueName = ""
            )
        )
    }

    /**
     * Builds the price-range question, shown and skippable by default, with only the shared config
     * and no options. The default subtitle holds three brace-wrapped tokens,
     * {PRICE_RANGE_TRANSACTION_TYPE}, {PRICE_RANGE_LOCATION} and {PRICE_RANGE_MEDIAN_PRICE}.
     * Nothing in this class substitutes them, so the subtitle leaves here with the tokens as
     * literal text.
     */
    fun createPriceRangeScreen(
        isShown: Boolean = true,
        sortOder: Int = 3,
        title: String = "Tell us a little about what you're looking for",
        subtitle: String? = "The median {PRICE_RANGE_TRANSACTION_TYPE} price in {PRICE_RANGE_LOCATION} is {PRICE_RANGE_MEDIAN_PRICE}.",
        continueButtonText: String = "Next",
        isSkippable: Boolean = true,
        skipButtonText: String = "Skip",
        analyticsKeyName: String = "",
        cpsValueName: String = "",
    ): PriceRangeQuestionScreen {
        return PriceRangeQuestionScreen(
            config = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOrder = sortOder,
                title = title,
                subtitle = subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                questionType = FtueQuestionType.PRICE_RANGE
            ),
        )
    }

    /**
     * Builds the property-type question, hidden, skippable and multi-select by default. It carries
     * four option lists: default, BuyNy, rent and RentNy. Each is built by its getter at call time
     * unless the caller passes its own. Which list gets shown is not decided here.
     */
    fun createPropertyTypeScreen(
        isShown: Boolean = false,
        sortOder: Int = 3,
        title: String = "What type of home are you looking for?",
        subtitle: String? = null,
        continueButtonText: String = "Continue",
        isSkippable: Boolean = true,
        skipButtonText: String = "Skip",
        analyticsKeyName: String = "type_of_home",
        cpsValueName: String = "",

        isMultiSelectEnabled: Boolean = true,

        options: List<FtueSelectionQuestionOption> = getPropertyTypeOptions(),
        optionsBuyNy: List<FtueSelectionQuestionOption> = getBuyNyPropertyTypeOptions(),
        optionsRent: List<FtueSelectionQuestionOption> = getRentPropertyTypeOptions(),
        optionsRentNy: List<FtueSelectionQuestionOption> = getRentNyPropertyTypeOptions()
    ): PropertyTypeQuestionScreen {
        // All four lists are stored on the screen together. Only the config's question type,
        // PROPERTY_TYPE, is fixed.
        return PropertyTypeQuestionScreen(
            config = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOrder = sortOder,
                title = title,
                subtitle = subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                questionType = FtueQuestionType.PROPERTY_TYPE
            ),
            isMultiSelectEnabled = isMultiSelectEnabled,
            options = options,
            optionsBuyNy = optionsBuyNy,
            optionsRent = optionsRent,
            optionsRentNy = optionsRentNy
        )
    }

    /**
     * Five rental types for optionsRent, none preselected. Apartment comes first at sortOrder 1,
     * so house, condo, townhome and multi_family sit at 2 to 5, one higher than in the default
     * list.
     */
    fun getRentPropertyTypeOptions(): List<FtueSelectionQuestionOption> {
        return listOf(
            FtueSelectionQuestionOption(
                key = "apartment",
                text = "Apartment",
                sortOrder = 1,
                isSelected = false,
                iconName = "ic_apartment",
                analyticsKeyName = "apartment",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "single_family",
                text = "House",
                sortOrder = 2,
                isSelected = false,
                iconName = "ic_single_family",
                analyticsKeyName = "single_family",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "condo",
                text = "Condo",
                sortOrder = 3,
                isSelected = false,
                iconName = "ic_condo",
                analyticsKeyName = "condo",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                key = "townhome",
                text = "Townhome",
                sortOrder = 4,
                isSelected = false,
                iconName = "ic_townhome",
                analyticsKeyName = "townhome",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                key = "multi_family",
                text = "Multi family",
                sortOrder = 5,
                isSelected = false,
                iconName = "ic_multi_family",
                analyticsKeyName = "multi_family",
                cpsValueName = ""
            )
        )
    }
}
