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

/**
 * Builds the built-in first-run question screens entirely from hard-coded values. The only runtime
 * input is the auto-progress feature flag. The public factory methods let callers override any
 * default per screen.
 */
class FtueDefaultConfigDataSourceImpl(
    private val autoProgressFeatureFlagUseCase: GetFtueAutoProgressFeatureFlagUseCase
) :
    FtueDefaultConfigDataSource {

    /**
     * -1 is used because 0 already means the "Studio" beds option. "Any" therefore needs a value
     * outside the 0..5 range that the real options use.
     */
    companion object {
        // Bed/bath value meaning "no minimum"
        private const val BED_BATH_ANY_VALUE = -1
    }

    /**
     * The feature flag is read on every call, and every option list is rebuilt, so nothing is
     * cached between calls. Two screen pairs share a sortOder: property type and price range are
     * both 3, and bed/bath and claim home are both 4. Property type and bed/bath default to
     * isShown = false, so the screens shown by default have orders 1, 2, 3 and 4 with no clash.
     * Showing either hidden screen also needs a new sortOder.
     */
    override fun getDefaultScreens(): List<FtueQuestionScreen> {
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
     * Hidden by default. The beds list goes into the `options` field and the baths list into
     * `baths`, so the two parameters are not symmetrical on the model. Empty analytics and CPS
     * names are passed through unchanged.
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
        return BedBathQuestionScreen(
            questionScreenConfig = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOder = sortOder,
                title = title,
                subtitle=subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                type = FtueQuestionType.BED_BATH
            ),
            options = listOfBedsOption,
            baths = listOfBathsOption
        )
    }

    /**
     * Seven property types, each with a consecutive sortOder from 1 to 7 that matches its list
     * position. The id and analyticsKeyName are identical for each entry. imageUrl carries icon
     * names such as "ic_condo" rather than URLs. No entry has isDefault set, so nothing is
     * preselected.
     */
    fun getPropertyTypeOptions(): List<FtueSelectionQuestionOption> {
        return listOf(
            FtueSelectionQuestionOption(
                id = "single_family",
                text = "House",
                sortOder = 1,
                isDefault = false,
                imageUrl = "ic_single_family",
                analyticsKeyName = "single_family",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "condo",
                text = "Condo",
                sortOder = 2,
                isDefault = false,
                imageUrl = "ic_condo",
                analyticsKeyName = "condo",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "townhome",
                text = "Townhome",
                sortOder = 3,
                isDefault = false,
                imageUrl = "ic_townhome",
                analyticsKeyName = "townhome",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "multi_family",
                text = "Multi family",
                sortOder = 4,
                isDefault = false,
                imageUrl = "ic_multi_family",
                analyticsKeyName = "multi_family",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "mobile",
                text = "Mobile",
                sortOder = 5,
                isDefault = false,
                imageUrl = "ic_mobile_home",
                analyticsKeyName = "mobile",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "farm",
                text = "Farm",
                sortOder = 6,
                isDefault = false,
                imageUrl = "ic_farm",
                analyticsKeyName = "farm",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "land",
                text = "Land",
                sortOder = 7,
                isDefault = false,
                imageUrl = "ic_land",
                analyticsKeyName = "land",
                cpsValueName = ""
            )
        )
    }

    /**
     * Ids come from FTUEOptionsToSelect rather than literals, so the selected id always equals the
     * shared core value. Analytics keys are separate strings and can differ from the ids. No
     * option is marked default, and the screen is not skippable by default, so the user has to
     * make an explicit choice.
     */
    fun getBuyRentSellOptions(): List<FtueSelectionQuestionOption> {
        return listOf(
            FtueSelectionQuestionOption(
                id = FTUEOptionsToSelect.BUY.value,
                text = "Buy a home",
                sortOder = 1,
                isDefault = false,
                imageUrl = "ic_spot_buy",
                analyticsKeyName = "buy_a_home",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = FTUEOptionsToSelect.RENT_KEY.value,
                text = "Rent a home",
                sortOder = 2,
                isDefault = false,
                imageUrl = "ic_spot_rent",
                analyticsKeyName = "rent_a_home",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = FTUEOptionsToSelect.SELL_KEY.value,
                text = "Sell my home",
                sortOder = 3,
                isDefault = false,
                imageUrl = "ic_spot_sell",
                analyticsKeyName = "sell_my_home",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = FTUEOptionsToSelect.BROWSE_KEY.value,
                text = "Just looking",
                sortOder = 4,
                isDefault = false,
                imageUrl = "ic_spot_browse",
                analyticsKeyName = "just_looking",
                cpsValueName = ""
            )
        )
    }

    /**
     * Single-select and not skippable by default. skipButtonText is still filled in, but it only
     * matters when a caller passes isSkippable = true. isAutoProgressEnabled defaults to false
     * here; getDefaultScreens supplies the feature-flag value instead.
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
        return BuyRentSellQuestionScreen(
            questionScreenConfig = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOder = sortOder,
                title = title,
                subtitle = subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                type = FtueQuestionType.BUY_RENT_SELL
            ),
            isMultiSelectEnabled = isMultiSelectEnabled,
            options = options,
            isAutoProgressEnabled = isAutoProgressEnabled
        )
    }

    /**
     * Claim home is the last shown screen by default (order 4). addressTitle is fixed inside the
     * method and is not a parameter, so callers cannot override it.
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
        return ClaimHomeQuestionScreen(
            questionScreenConfig = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOder = sortOder,
                title = title,
                subtitle = subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                type = FtueQuestionType.CLAIM_HOME
            ),
            addressTitle = "What's your home address?"
        )
    }

    /**
     * Six bath options. "Any" is the only default and maps to BED_BATH_ANY_VALUE. The others are
     * minimums, for example "3+" → bedsBath = 3. Unlike beds, there is no 0 entry. sortOder runs
     * from 1 to 6 in list order.
     */
    fun getBathsOptions(): List<BedBathQuestionOption> {
        return listOf(
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_baths_any",
                    text = "Any",
                    sortOder = 1,
                    isDefault = true,
                    imageUrl = "",
                    analyticsKeyName = "baths_any",
                    cpsValueName = ""
                ),
                bedsBath = BED_BATH_ANY_VALUE
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_baths_1",
                    text = "1+",
                    sortOder = 2,
                    isDefault = false,
                    imageUrl = "",
                    analyticsKeyName = "baths_1",
                    cpsValueName = ""
                ),
                bedsBath = 1
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_baths_2",
                    text = "2+",
                    sortOder = 3,
                    isDefault = false,
                    imageUrl = "",
                    analyticsKeyName = "baths_2",
                    cpsValueName = ""
                ),
                bedsBath = 2
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_baths_3",
                    text = "3+",
                    sortOder = 4,
                    isDefault = false,
                    imageUrl = "",
                    analyticsKeyName = "baths_3",
                    cpsValueName = ""
                ),
                bedsBath = 3
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_baths_4",
                    text = "4+",
                    sortOder = 5,
                    isDefault = false,
                    imageUrl = "",
                    analyticsKeyName = "baths_4",
                    cpsValueName = ""
                ),
                bedsBath = 4
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_baths_5",
                    text = "5+",
                    sortOder = 6,
                    isDefault = false,
                    imageUrl = "",
                    analyticsKeyName = "baths_5",
                    cpsValueName = ""
                ),
                bedsBath = 5
            ),
        )
    }

    /**
     * Seven bed options. "Any" (-1) is the default, "Studio" maps to 0, and "N+" maps to N, so
     * picking "2+" gives bedsBath = 2. Because "Studio" (0) and "Any" (-1) must stay distinct, a
     * check for "no minimum" has to test for -1, not for a value of 0 or less.
     */
    fun getBedsOptions(): List<BedBathQuestionOption> {
        return listOf(
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_beds_any",
                    text = "Any",
                    sortOder = 1,
                    isDefault = true,
                    imageUrl = "",
                    analyticsKeyName = "beds_any",
                    cpsValueName = ""
                ),
                bedsBath = BED_BATH_ANY_VALUE
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_beds_studio",
                    text = "Studio",
                    sortOder = 2,
                    isDefault = false,
                    imageUrl = "",
                    analyticsKeyName = "beds_studio",
                    cpsValueName = ""
                ),
                bedsBath = 0
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_beds_1",
                    text = "1+",
                    sortOder = 3,
                    isDefault = false,
                    imageUrl = "",
                    analyticsKeyName = "beds_1",
                    cpsValueName = ""
                ),
                bedsBath = 1
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_beds_2",
                    text = "2+",
                    sortOder = 4,
                    isDefault = false,
                    imageUrl = "",
                    analyticsKeyName = "beds_2",
                    cpsValueName = ""
                ),
                bedsBath = 2
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_beds_3",
                    text = "3+",
                    sortOder = 5,
                    isDefault = false,
                    imageUrl = "",
                    analyticsKeyName = "beds_3",
                    cpsValueName = ""
                ),
                bedsBath = 3
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_beds_4",
                    text = "4+",
                    sortOder = 6,
                    isDefault = false,
                    imageUrl = "",
                    analyticsKeyName = "beds_4",
                    cpsValueName = ""
                ),
                bedsBath = 4
            ),
            BedBathQuestionOption(
                FtueSelectionQuestionOption(
                    id = "key_beds_5",
                    text = "5+",
                    sortOder = 7,
                    isDefault = false,
                    imageUrl = "",
                    analyticsKeyName = "beds_5",
                    cpsValueName = ""
                ),
                bedsBath = 5
            ),
        )
    }

    /**
     * Location has no option list of its own. It is not skippable by default, even though
     * skipButtonText is set.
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
            questionScreenConfig = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOder = sortOder,
                title = title,
                subtitle = subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                type = FtueQuestionType.LOCATION
            )
        )
    }

    /**
     * Contains the same seven ids as getPropertyTypeOptions with one change in order: land is 6
     * and farm is 7, the reverse of the general list. It also adds cond_op (8) and co_op (9). The
     * ids are shared with the general list, so a selection keeps the same id whichever list it
     * came from.
     */
    fun getBuyNyPropertyTypeOptions(): List<FtueSelectionQuestionOption> {
        return listOf(
            FtueSelectionQuestionOption(
                id = "single_family",
                text = "House",
                sortOder = 1,
                isDefault = false,
                imageUrl = "ic_single_family",
                analyticsKeyName = "single_family",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "condo",
                text = "Condo",
                sortOder = 2,
                isDefault = false,
                imageUrl = "ic_condo",
                analyticsKeyName = "condo",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "townhome",
                text = "Townhome",
                sortOder = 3,
                isDefault = false,
                imageUrl = "ic_townhome",
                analyticsKeyName = "townhome",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "multi_family",
                text = "Multi family",
                sortOder = 4,
                isDefault = false,
                imageUrl = "ic_multi_family",
                analyticsKeyName = "multi_family",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                id = "mobile",
                text = "Mobile",
                sortOder = 5,
                isDefault = false,
                imageUrl = "ic_mobile_home",
                analyticsKeyName = "mobile",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                id = "land",
                text = "Land",
                sortOder = 6,
                isDefault = false,
                imageUrl = "ic_land",
                analyticsKeyName = "land",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "farm",
                text = "Farm",
                sortOder = 7,
                isDefault = false,
                imageUrl = "ic_farm",
                analyticsKeyName = "farm",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                id = "cond_op",
                text = "Condop",
                sortOder = 8,
                isDefault = false,
                imageUrl = "ic_condop",
                analyticsKeyName = "cond_op",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "co_op",
                text = "Co-op",
                sortOder = 9,
                isDefault = false,
                imageUrl = "ic_co_op",
                analyticsKeyName = "co_op",
                cpsValueName = ""
            )

        )
    }

    /**
     * Contains the five entries of getRentPropertyTypeOptions in the same order with the same ids,
     * then adds cond_op (6) and co_op (7).
     */
    fun getRentNyPropertyTypeOptions(): List<FtueSelectionQuestionOption> {
        return listOf(
            FtueSelectionQuestionOption(
                id = "apartment",
                text = "Apartment",
                sortOder = 1,
                isDefault = false,
                imageUrl = "ic_apartment",
                analyticsKeyName = "apartment",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "single_family",
                text = "House",
                sortOder = 2,
                isDefault = false,
                imageUrl = "ic_single_family",
                analyticsKeyName = "single_family",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "condo",
                text = "Condo",
                sortOder = 3,
                isDefault = false,
                imageUrl = "ic_condo",
                analyticsKeyName = "condo",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "townhome",
                text = "Townhome",
                sortOder = 4,
                isDefault = false,
                imageUrl = "ic_townhome",
                analyticsKeyName = "townhome",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                id = "multi_family",
                text = "Multi family",
                sortOder = 5,
                isDefault = false,
                imageUrl = "ic_multi_family",
                analyticsKeyName = "multi_family",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                id = "cond_op",
                text = "Condop",
                sortOder = 6,
                isDefault = false,
                imageUrl = "ic_condop",
                analyticsKeyName = "cond_op",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "co_op",
                text = "Co-op",
                sortOder = 7,
                isDefault = false,
                imageUrl = "ic_co_op",
                analyticsKeyName = "co_op",
                cpsValueName = ""
            )
        )
    }

    /**
     * The subtitle's {PRICE_RANGE_TRANSACTION_TYPE}, {PRICE_RANGE_LOCATION} and
     * {PRICE_RANGE_MEDIAN_PRICE} tokens are literal text here. Nothing in this class fills them
     * in, so an overriding subtitle must keep the same tokens for the same substitutions to
     * happen. The screen carries no option list.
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
            questionScreenConfig = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOder = sortOder,
                title = title,
                subtitle = subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                type = FtueQuestionType.PRICE_RANGE
            ),
        )
    }

    /**
     * Hidden and multi-select by default. It carries four option lists: the general list, buy NY,
     * rent, and rent NY. Each is built fresh by its getter when the caller does not pass one.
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
        return PropertyTypeQuestionScreen(
            questionScreenConfig = FtueQuestionScreenConfig(
                isShown = isShown,
                sortOder = sortOder,
                title = title,
                subtitle = subtitle,
                continueButtonText = continueButtonText,
                isSkippable = isSkippable,
                skipButtonText = skipButtonText,
                analyticsKeyName = analyticsKeyName,
                cpsValueName = cpsValueName,
                type = FtueQuestionType.PROPERTY_TYPE
            ),
            isMultiSelectEnabled = isMultiSelectEnabled,
            options = options,
            optionsBuyNy = optionsBuyNy,
            optionsRent = optionsRent,
            optionsRentNy = optionsRentNy
        )
    }

    /**
     * Five rental types with apartment first. Mobile, farm and land from the general list are
     * absent.
     */
    fun getRentPropertyTypeOptions(): List<FtueSelectionQuestionOption> {
        return listOf(
            FtueSelectionQuestionOption(
                id = "apartment",
                text = "Apartment",
                sortOder = 1,
                isDefault = false,
                imageUrl = "ic_apartment",
                analyticsKeyName = "apartment",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "single_family",
                text = "House",
                sortOder = 2,
                isDefault = false,
                imageUrl = "ic_single_family",
                analyticsKeyName = "single_family",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "condo",
                text = "Condo",
                sortOder = 3,
                isDefault = false,
                imageUrl = "ic_condo",
                analyticsKeyName = "condo",
                cpsValueName = ""
            ),
            FtueSelectionQuestionOption(
                id = "townhome",
                text = "Townhome",
                sortOder = 4,
                isDefault = false,
                imageUrl = "ic_townhome",
                analyticsKeyName = "townhome",
                cpsValueName = ""
            ),

            FtueSelectionQuestionOption(
                id = "multi_family",
                text = "Multi family",
                sortOder = 5,
                isDefault = false,
                imageUrl = "ic_multi_family",
                analyticsKeyName = "multi_family",
                cpsValueName = ""
            )
        )
    }
}
