/*
 * Lists the listing page's cards for a RecyclerView, one fixed view per section. All twenty cards
 * are inflated when the adapter is built. Each model or experience-state update asks the helper
 * which sections apply, keeps those in page order and rebinds them all. A section id doubles as
 * the view type, and with stable ids and an empty recycle pool for each type, a card is always
 * shown through the same view and holder. Binding first sets the common services on base cards,
 * then hands each known card type its part of the model and its callbacks.
 */
package com.belvelix.ldplib.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvelix.androidlib.presentation.ui.view.AbstractModelCardView
import com.belvelix.ldplib.LdpContract
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.communityoverview.CommunityDetailsCard
import com.belvelix.ldplib.card.costofownership.CostOfOwnershipCard
import com.belvelix.ldplib.card.fees.ZillowFeesTermsCard
import com.belvelix.ldplib.card.floorplans.ui.FloorPlansCard
import com.belvelix.ldplib.card.heroimage.TourButtonAndHeroImageCard
import com.belvelix.ldplib.card.map.MapCard
import com.belvelix.ldplib.card.neighbourhood.NeighbourhoodCard
import com.belvelix.ldplib.card.officehours.OfficeHoursCard
import com.belvelix.ldplib.card.openhouse.OpenHouseCard
import com.belvelix.ldplib.card.photobranding.PhotoBrandingCard
import com.belvelix.ldplib.card.presentation.ui.legacy.veteransbenefit.VeteransBenefitCardNMLS
import com.belvelix.ldplib.card.school.SchoolsCardUplift
import com.belvelix.ldplib.card.scamwarning.RentalListingDataDisclaimerCard
import com.belvelix.ldplib.card.scamwarning.ScamWarningCard
import com.belvelix.ldplib.card.topsection.TopSectionCard
import com.belvelix.ldplib.models.ListingDetailCardsRecyclerViewDependencies
import com.belvelix.ldplib.presentation.model.RmnExperienceUiState
import com.belvelix.leadform.presentation.ui.view.LeadFormCard
import com.belvelix.realtor_core.javalib.model.ISmarterLeadUserHistory
import com.belvelix.realtor_core.network.tracking.enums.PageName
import com.obdato.functional.agent.presentation.ui.screen.NotesSectionContainer
import dagger.Lazy

/**
 * The listing page's cards in page order, each inflated once from its [ViewDef] (layout, section
 * id, item id). For each listing the helper decides which sections show; the adapter lists those,
 * binds each card to its part of the listing model, and hands it what it calls back into: the
 * presenter as [LdpContract.ViewChildren] and the services of [dependencies].
 */
class ListingDetailCardsViewsAdapter(
    inflater: LayoutInflater,
    private val dependencies: ListingDetailCardsRecyclerViewDependencies
) : RecyclerView.Adapter<ListingDetailCardsViewsAdapter.LdpViewHolder>() {

    /** Each card is one view with a type of its own, so the pool keeps none to hand out twice. */
    private val cardList: List<ViewDef> = listOf(
        ViewDef(R.layout.ldp_card_tour_button_and_hero_image, R.id.Z9, 1),
        ViewDef(R.layout.ldp_card_top_section, R.id.R9, 2),
        ViewDef(R.layout.ldp_card_community_homes_available, R.id.k1, 3),
        ViewDef(R.layout.ldp_card_homes_in_community, R.id.w3, 4),
        ViewDef(R.layout.ldp_card_photo_branding, R.id.U0, 5),
        ViewDef(R.layout.ldp_card_open_house, R.id.w6, 6),
        ViewDef(R.layout.ldp_card_office_hours, R.id.q6, 7),
        ViewDef(R.layout.ldp_card_map, R.id.n5, 8),
        ViewDef(R.layout.ldp_card_community_details, R.id.l1, 9),
        ViewDef(R.layout.ldp_card_floor_plans, R.id.v2, 10),
        ViewDef(R.layout.ldp_card_schools, R.id.E8, 11),
        ViewDef(R.layout.ldp_card_cost_of_ownership, R.id.z1, 12),
        ViewDef(R.layout.ldp_card_neighbourhood, R.id.Z3, 13),
        ViewDef(R.layout.ldp_card_veterans_benefit, R.id.ma, 14),
        ViewDef(R.layout.ldp_card_minimize_listing_provider, R.id.L5, 15),
        ViewDef(R.layout.ldp_card_scam_warning, R.id.Z7, 16),
        ViewDef(R.layout.ldp_card_zillow_fees_terms, R.id.r4, 17),
        ViewDef(R.layout.ldp_card_lead_form, R.id.M5, 18),
        ViewDef(R.layout.ldp_card_rental_listing_data_disclaimer, R.id.J7, 19),
        ViewDef(R.layout.ldp_card_notes, R.id.o6, 20)
    ).onEach { it.inflateView(inflater) }

    /**
     * Built once; later experience states reach it through setRmnExperienceUiState rather than
     * through a new helper.
     */
    private val helper = ListingDetailCardsViewsAdapterHelper(
        dependencies.shouldShowMinimizeListingProviderUseCase,
        // Neither the similar homes nor the surroundings section has a card on this page.
        NO_CARD,
        NO_CARD,
        dependencies.rmnExperienceUiState,
        dependencies.getCommunityHomesInLdpExperimentEnabledUseCase
    )

    /**
     * Filled by the helper on each refresh and keyed by section id; only its keys are read here,
     * to pick cards out of cardList.
     */
    private val visibleCardsMap = mutableMapOf<Int, ViewDef>()
    /**
     * The shown cards in cardList's order, which is the page order; positions, view types and item
     * ids all come from this list.
     */
    private var visibleCards: List<ViewDef> = emptyList()
    /**
     * Null until the first model arrives; while it is null, any listed card is left unbound.
     */
    private var listingDetailModel: ListingDetailModel? = null

    /** The presenter, which the cards call back into. */
    var callbackListener: LdpContract.ViewChildren? = null

    /**
     * Item ids are the fixed numbers 1 to 20 of cardList, one for each card, so RecyclerView
     * matches a position to the same card across refreshes.
     */
    init {
        setHasStableIds(true)
    }

    /** Shows the sections that apply to [model], bound to its values. */
    fun setListingDetailModel(model: ListingDetailModel?) {
        listingDetailModel = model
        refresh()
    }

    fun setRmnExperienceUiState(rmnExperienceUiState: RmnExperienceUiState?) {
        // Visibility is worked out again against the last model given, so this call and
        // setListingDetailModel may come in either order.
        helper.setRmnExperienceUiState(rmnExperienceUiState)
        refresh()
    }

    /**
     * Each refresh redraws the whole list with notifyDataSetChanged, so every visible card is
     * bound again even if its section did not change.
     */
    private fun refresh() {
        helper.updateVisibleCards(listingDetailModel, cardList, visibleCardsMap)
        visibleCards = cardList.filter { visibleCardsMap.containsKey(it.sectionId) }
        notifyDataSetChanged()
    }

    /** The card of a section, shown or not. */
    fun getCardView(sectionId: Int): View? = cardList.firstOrNull { it.sectionId == sectionId }?.view

    /** Every card of the page, shown or not. */
    fun getCardViews(): List<View> = cardList.map { it.view }

    override fun getItemCount(): Int = visibleCards.size

    /**
     * The section id is the view type, so onCreateViewHolder can find the card's definition from
     * the type alone.
     */
    override fun getItemViewType(position: Int): Int = visibleCards[position].sectionId

    override fun getItemId(position: Int): Long = visibleCards[position].itemId.toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Runs for every card, shown or not, so no card's holder is ever put in the shared pool
        // when it scrolls out.
        cardList.forEach { recyclerView.recycledViewPool.setMaxRecycledViews(it.sectionId, 0) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LdpViewHolder {
        // first throws for a view type not in cardList; the types only come from getItemViewType,
        // which returns section ids from this same list.
        val viewDef = cardList.first { it.sectionId == viewType }
        // The holder is made on first demand and kept on the ViewDef, so when the same type is
        // created again, it gets back the same holder around the same inflated view.
        return (viewDef.viewHolder as? LdpViewHolder) ?: LdpViewHolder(viewDef.view).also { viewDef.viewHolder = it }
    }

    override fun onBindViewHolder(holder: LdpViewHolder, position: Int) {
        listingDetailModel?.let { holder.bind(it, this) }
    }

    /** Holds one card; binding hands the card its model and what it calls back into. */
    class LdpViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The common services go to every AbstractModelCardView before the type check, so even a
         * card that no branch below matches gets them; only the first matching branch then sets
         * that card's part of the model.
         */
        fun bind(model: ListingDetailModel, adapter: ListingDetailCardsViewsAdapter) {
            val dependencies = adapter.dependencies
            val card = itemView
            if (card is AbstractModelCardView<*>) {
                dependencies.settings?.let { card.setSettings(it) }
                card.setExperimentationManager(dependencies.experimentationManager)
                card.setRdcTrackerManager(dependencies.rdcTrackerManager)
            }
            when (card) {
                is TourButtonAndHeroImageCard -> card.setModel(model.tourButtonAndHeroImageCardModel)
                is TopSectionCard -> {
                    // The presenter is read from callbackListener at bind time and set before the
                    // model, so a listener assigned later reaches the card only at its next bind.
                    card.setCallbackListener(adapter.callbackListener)
                    card.setModel(model.topSectionCardModel)
                }
                is PhotoBrandingCard -> card.setModel(model.photoBrandingCardViewModel)
                is OpenHouseCard -> card.setModel(model.openHouseCardModel)
                is OfficeHoursCard -> card.setModel(model.officeHoursCardViewModel)
                is MapCard -> {
                    @Suppress("UNCHECKED_CAST")
                    card.listingDetailRepository = dependencies.listingDetailRepository as Lazy<ListingDetailRepository>?
                    card.setModel(model.mapCardViewModel)
                }
                is CommunityDetailsCard -> card.setModel(model.communityOverviewCardViewModel)
                is FloorPlansCard -> card.setModel(model.floorPlanCardModel)
                is SchoolsCardUplift -> {
                    dependencies.settings?.let { card.setSettings(it) }
                    // Reaches the map card through getCardView, which returns it whether or not
                    // the map section is shown, along with the location from this listing's map
                    // model.
                    card.setMapCardAndLocation(adapter.getCardView(R.id.n5) as MapCard?, model.mapCardViewModel.latLong)
                    // The callback keeps the model of this bind. A listing without a property
                    // index opens nothing, and the full-screen map is opened through the map
                    // card's own listener, which may be null.
                    card.setOpenFullScreenMapCallback { mapCard, latLong ->
                        val propertyIndex = model.propertyIndex ?: return@setOpenFullScreenMapCallback
                        mapCard.mapCardListener?.openFullScreenMapActivity(mapCard, latLong, propertyIndex, false, false)
                    }
                    card.setModel(model.schoolsCardModel)
                }
                is CostOfOwnershipCard -> card.setModel(model.costOfOwnershipCardViewModel)
                is NeighbourhoodCard -> card.bind(model.neighborhoodCardModel, model.floodRiskModel, model.propertyIndex)
                is VeteransBenefitCardNMLS -> card.setModel(model.veteransBenefitCardNMLSModel)
                is MinimizeListingProviderCardView ->
                    card.setUiState(dependencies.mapToMinimizeListingProviderUiState.map(model.additionalInfoCardModel))
                is ScamWarningCard -> card.setModel(model.scamWarningCardViewModel)
                is ZillowFeesTermsCard -> card.setModel(model.zillowFeesTermsCardModel)
                is RentalListingDataDisclaimerCard -> card.setModel(model.rentalListingDataDisclaimerCardModel)
                is NotesSectionContainer -> {
                    card.setOnNotesRefreshedCallback(dependencies.onNotesRefreshedCallback)
                    // The notes section takes property info mapped from the whole listing model
                    // rather than from a card model of its own.
                    card.setPropertyInfo(dependencies.rmnPropertyInfoMapper.map(model))
                }
                is LeadFormCard -> {
                    // Everything the lead form calls into is set before its model. The page name
                    // is always LDP here, and the origin id is cleared after the model is set.
                    @Suppress("UNCHECKED_CAST")
                    card.setDependencies(dependencies.leadUserHistory as Lazy<ISmarterLeadUserHistory>?,
                        dependencies.listingDetailRepository as Lazy<ListingDetailRepository>?, dependencies.leadFormDataMapper)
                    card.setUserStore(dependencies.userStore)
                    card.setLeadFormCardViewModel(dependencies.leadFormCardViewModel)
                    card.setPropertyStatus(model.leadFormCardModel.propertyStatus)
                    card.setPageName(PageName.LDP)
                    card.setModel(model.leadFormCardModel)
                    card.setOriginId(null)
                }
            }
        }
    }

    private companion object {
        /**
         * Rejects every listing, whatever card sits above, so the helper never applies the section
         * it is passed for.
         */
        val NO_CARD = object : ListingDetailCardsViewsAdapterHelper.CardApplicable {
            override fun appliesTo(listingDetailModel: ListingDetailModel, cardAboveId: Int) = false
        }
    }
}
