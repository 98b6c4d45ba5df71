/*
 * Decides which listing-detail cards are visible for a listing by looking up each card's section
 * id in a fixed map of CardApplicable predicates. Most predicates test only the
 * ListingDetailModel, while the two passed into the constructor may also use the id of the card
 * above. updateVisibleCards walks the ordered card list, asks each predicate in turn, and refills
 * the caller's map. Several predicates read the mutable RMN experience state when they run, so a
 * change made through setRmnExperienceUiState only affects the result of the next
 * updateVisibleCards call.
 */
package com.belvelix.ldplib.view

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.officehours.shouldShowOfficeHoursCard
import com.belvelix.ldplib.domain.model.AdditionalInfoCardModel
import com.belvelix.ldplib.domain.usecase.ShouldShowMinimizeListingProviderUseCase
import com.belvelix.ldplib.model.shouldShowNeighborhoodCard
import com.belvelix.ldplib.presentation.model.RmnExperienceUiState
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.newHomesFeatureFlags.GetCommunityHomesInLdpExperimentEnabledUseCase
import java.util.concurrent.atomic.AtomicReference

class ListingDetailCardsViewsAdapterHelper(
    private val shouldShowMinimizeListingProviderUseCase: ShouldShowMinimizeListingProviderUseCase,
    similarCardApplicable: CardApplicable,
    surroundingCardApplicable: CardApplicable,
    private var rmnExperienceUiState: RmnExperienceUiState?,
    private val getCommunityHomesInLdpExperimentEnabledUseCase: GetCommunityHomesInLdpExperimentEnabledUseCase,

) {
    // Define a functional interface for CardApplicable

    private fun interface Applicable: CardApplicable {
        fun appliesToListing(listingDetailModel: ListingDetailModel): Boolean

        /**
         * Discards cardAboveId, so a lambda wrapped in Applicable decides from the listing alone;
         * this lets the map entries be written as plain one-argument lambdas through SAM
         * conversion.
         */
        override fun appliesTo(listingDetailModel: ListingDetailModel, cardAboveId: Int): Boolean {
            return appliesToListing(listingDetailModel)
        }
    }

    private val applicableByCardId: Map<Int, CardApplicable> = mapOf(
        R.id.Z9 to Applicable { true },
        R.id.R9 to Applicable { true },
        R.id.k1 to Applicable { (it.isCommunity) },
        R.id.w3 to Applicable { (getCommunityHomesInLdpExperimentEnabledUseCase() && it.communityPropertyId.isNotEmpty() && !it.isCommunity) },
        R.id.U0 to Applicable { true },
        R.id.F4 to Applicable { true },
        R.id.w6 to Applicable { (it.openHouseCardModel.hasOpenHouses)  },
        R.id.q6 to Applicable { (shouldShowOfficeHoursCard(it.officeHoursCardViewModel)) },
        R.id.n5 to Applicable { (it.mapCardViewModel.hasValidLatLong) },
        R.id.qa to Applicable { true },
        R.id.l1 to Applicable { it.communityOverviewCardViewModel.applicable },
        R.id.v2 to Applicable { it.floorPlanCardModel.shouldShow() },
        R.id.E8 to Applicable { it.schoolsCardModel.applicable },
        R.id.X3 to Applicable { it.homeValueCardModel.shouldDisplayCard },
        R.id.z1 to Applicable { (it.costOfOwnershipCardViewModel.isApplicable && !it.isCommunity) },
        R.id.a7 to Applicable { (it.propertyHistoryCardModel.propertyHistory.isNotEmpty() && !it.propertyHistoryCardModel.isPermitHistoryEnabled && !it.isCommunity) },
        R.id.h4 to Applicable { (it.propertyHistoryCardModel.propertyHistory.isNotEmpty() && it.propertyHistoryCardModel.isPermitHistoryEnabled && !it.isCommunity) },
        R.id.Z3 to Applicable {  shouldShowNeighborhoodCard(it.neighborhoodCardModel) && !it.isCommunity },
        R.id.ma to Applicable { model -> shouldShowPremium(model) },
        R.id.L7 to Applicable { it.rentalAdditionalInfoCardModel != null },
        R.id.I to Applicable { AdditionalInfoCardModel.hasAdditionalInfo(it.additionalInfoCardModel) && !shouldShowMinimizeListingProviderUseCase.shouldShowMinimizeListingProvider(it.additionalInfoCardModel, isRmnEnabled()) },
        R.id.L5 to Applicable { shouldShowMinimizeListingProviderUseCase.shouldShowMinimizeListingProvider(it.additionalInfoCardModel, isRmnEnabled()) },
        R.id.Z7 to Applicable { it.scamWarningCardViewModel != null },
        R.id.W3 to Applicable { it.feesTermsCardModel.monthlyFee != null || !it.feesTermsCardModel.oneTimeFees.isNullOrEmpty() },
        R.id.r4 to Applicable { it.zillowFeesTermsCardModel?.isRental == true },
        R.id.M5 to Applicable { it.leadFormCardModel.applicable },
        R.id.s9 to surroundingCardApplicable,
        R.id.k4 to similarCardApplicable,
        R.id.H0 to Applicable {  it.callCardModel.applicable && !isRmnEnabled() },
        R.id.J7 to Applicable { it.rentalListingDataDisclaimerCardModel != null },
        R.id.b0 to Applicable { !isRmnEnabled() },
        R.id.c0 to Applicable { isRmnEnabled() },
        R.id.o6 to Applicable { isRmnNotesEnabled() },
        R.id.f4 to Applicable { it.isPromotedListing && !isRmnEnabled() }
    )

    /**
     * True only when the veterans NMLS card is eligible and the user has not opted out of ads
     * inside the RMN scope variant. A null state counts as not opted out. Example: eligible=true,
     * inScope=true, optOut=true gives false; eligible=true with a null state gives true.
     */
    private fun shouldShowPremium(listingDetailModel: ListingDetailModel): Boolean {
        val isAdsOptOutAtom = AtomicReference(false)
        rmnExperienceUiState?.let {
            isAdsOptOutAtom.set(it.isRmnExperienceEligibleInScopeVariant && it.isOptOutAds)
        }
        return listingDetailModel.veteransBenefitCardNMLSModel.isVeteransCardNMLSEligible && !isAdsOptOutAtom.get()
    }

    /**
     * A null state counts as RMN disabled.
     */
    private fun isRmnEnabled() = rmnExperienceUiState?.isRmnExperienceEligibleInScopeVariant ?: false

    /**
     * Both flags must be true on a non-null state; a null state gives false.
     */
    private fun isRmnNotesEnabled() = (rmnExperienceUiState?.isRmnExperienceEligibleInScopeVariant == true) && (rmnExperienceUiState?.isNotesFeatureEnabled == true)

    /**
     * A null model returns without touching visibleCardsMap, so it keeps its previous contents.
     * Otherwise the map is cleared and refilled. Because it is keyed by sectionId, when two cards
     * share an id the later applicable card wins.
     */
    fun updateVisibleCards(listingDetailViewModel: ListingDetailModel?, cardList: List<ViewDef>, visibleCardsMap: MutableMap<Int, ViewDef>) {
        listingDetailViewModel?.let {
            visibleCardsMap.clear()
            // The first card in the list sees 0 as the id of the card above it.
            var cardAboveId = 0
            cardList.forEach { card ->
                val cardToCheck = card.sectionId
                // The comparison with true makes an id with no entry in the map (a null result)
                // count as not applicable.
                if (applicableByCardId[cardToCheck]?.appliesTo(it, cardAboveId) == true) {
                    visibleCardsMap[cardToCheck] = card
                }
                // Updated for every card, shown or not, so the "card above" is the previous entry
                // in cardList rather than the previous visible card. Example: with the list [A, B,
                // C] and B hidden, C still receives B's id.
                cardAboveId = card.sectionId
            }
        }
    }

    /**
     * Stores the state only; visibility is not recomputed until updateVisibleCards runs again.
     */
    fun setRmnExperienceUiState(newRmnExperienceUiState: RmnExperienceUiState?) {
        rmnExperienceUiState = newRmnExperienceUiState
    }

    /**
     * cardAboveId is the sectionId of the preceding card in the list, or 0 for the first card.
     */
    interface CardApplicable{
        fun appliesTo(listingDetailModel: ListingDetailModel, cardAboveId: Int): Boolean
    }
}
