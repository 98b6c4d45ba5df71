/*
 * Turns the app's search criteria into the inputs of the Hestia search and saved-search requests.
 * toSearchParameters flattens a buy or rent FormSearchCriteria into a mutable SearchParameters
 * bag, choosing location text, polygons, ranges, dates and flags by search method.
 * toHomeSearchCriteria and toSavedSearchSearchParam then read that bag and set only the builder
 * fields whose values are present. So toSearchParameters has to run first, and for drawn searches
 * it also writes the simplified polygon back into the criteria's locationCriteria.
 * toPromotedSearchInput and toPropertyIdLists read criteria objects directly and never touch
 * SearchParameters.
 */
package com.belvelix.realtor.search.criteria.converter

import com.belvelix.androidlib.config.ListingPromotionsConfig
import com.belvelix.functional.rdc_map.util.Polygon
import com.belvelix.functional.rdc_map.util.PolygonConcaveHull
import com.belvelix.realtor.search.SearchMethod
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria
import com.belvelix.realtor.search.criteria.BuySearchCriteria
import com.belvelix.realtor.search.criteria.FormSearchCriteria
import com.belvelix.realtor.search.criteria.IdSearchCriteria
import com.belvelix.realtor.search.criteria.RentSearchCriteria
import com.belvelix.realtor.type.CommuteFilter
import com.belvelix.realtor.type.CommuteInterval
import com.belvelix.realtor.type.CommutePolygonType
import com.belvelix.realtor.type.CommuteTimeOfDay
import com.belvelix.realtor.type.CommuteTransportationType
import com.belvelix.realtor.type.DateStringRange
import com.belvelix.realtor.type.FloatRange
import com.belvelix.realtor.type.HomeSearchCriteria
import com.belvelix.realtor.type.HomeStatus
import com.belvelix.realtor.type.IntRange
import com.belvelix.realtor.type.Origin
import com.belvelix.realtor.type.SavedSearchSearchParam
import com.belvelix.realtor.type.SearchLocation
import com.belvelix.realtor.type.SearchPromotedPropertyInput
import com.belvelix.realtor.type.SearchPromotionInput
import com.belvelix.realtor_core.javalib.model.domain.DateRange
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.enums.DistressedType
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize
import com.belvelix.realtor_core.javalib.model.domain.enums.PetPolicy
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType
import com.belvelix.realtor_core.javalib.model.domain.enums.SeniorCommunityType
import com.belvelix.realtor_core.javalib.model.domain.property.OpenHouse
import com.belvelix.realtor_core.javalib.utils.StateNameUtil
import com.belvelix.realtor_core.utils.DateUtils
import com.belvelix.realtor_core.utils.Strings
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

/**
 * Carries no state of its own; every conversion lives in the companion object and works on the
 * arguments passed in.
 */
class SearchCriteriaToHestiaConverter {

  /**
   * Intermediate mutable bag of request values; every field starts null, and null means the filter
   * is left out. toSearchParameters fills it in one apply block and the two request builders read
   * it, so a new field only has an effect once both sides handle it.
   */
  class SearchParameters {
    var id: String? = null
    var sort: String? = null
    var searchMethod: SearchMethod? = null
    var propertyId: String? = null
    var city: String? = null
    var county: String? = null
    /**
     * state is set only for STATE searches and becomes the STATE search_location, while stateCode
     * holds locationCriteria.state for the other methods and is appended to location strings or
     * sent as state_code for addresses.
     */
    var state: String? = null
    var stateCode: String? = null
    var neighborhood: String? = null
    var street: String? = null
    var postalCode: String? = null
    /**
     * Property type strings from getHestiaPropertyTypes, without duplicates and in first-seen
     * order.
     */
    var propertyTypes: MutableList<String>? = null
    var limit: Int? = null
    /**
     * Zero-based row offset, (pageNumber - 1) * pageSize, never below 0.
     */
    var offset: Int? = null
    /**
     * An empty list means no status filter; a list holding SOLD also switches the price filter to
     * sold_price and adds a sold_date floor.
     */
    var homeStatus: List<HomeStatus>? = null
    var bedMin: Int? = null
    var bedMax: Int? = null
    var bathMin: Double? = null
    var bathMax: Double? = null
    var priceMin: Double? = null
    var priceMax: Double? = null
    var lotMin: Double? = null
    var lotMax: Double? = null
    var sqftMin: Double? = null
    var sqftMax: Double? = null
    var yearMin: Int? = null
    var yearMax: Int? = null
    var dogsAllowed: Boolean? = null
    var catsAllowed: Boolean? = null
    var noPetsAllowed: Boolean? = null
    var foreclosure: Boolean? = null
    var pending: Boolean? = null
    var contingent: Boolean? = null
    var newConstruction: Boolean? = null
    var hasVirtualTour: Boolean? = null
    var hasTour: Boolean? = null
    var matterport: Boolean? = null
    /**
     * In the saved search only its presence matters, as the price_reduced flag; in the search
     * request the value becomes the price_reduced_date minimum.
     */
    var priceReducedDateMin: String? = null
    var openHouseDateMin: String? = null
    var openHouseDateMax: String? = null
    var noHoaFee: Boolean? = null
    /**
     * Maximum HOA fee; 0 is sent as the range 0 to 0 rather than as a bare maximum.
     */
    var hoaFee: Int? = null
    var hoaFeeOptional: Int? = null
    /**
     * Sent unchanged as the list_date minimum when non-empty.
     */
    var daysOnRealtor: String? = null
    var daysOnMarket: Int? = null
    var tags: MutableList<String>? = null
    var excludeTags: MutableList<String>? = null
    /**
     * A positive radius or null; added as the buffer of text-based search locations.
     */
    var radiusBuffer: Double? = null
    /**
     * Pairs of [longitude, latitude]; viewport searches store five corners with the first repeated
     * at the end, and drawn searches store the processed drawn points.
     */
    var searchPolygon: ArrayList<ArrayList<Double>>? = null
    var school: String? = null
    var schoolDistrict: String? = null
    var sourceListingId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Commute travel time; only 10, 20, 30, 40, 50 and 60 map to a known CommuteInterval.
     */
    var intervalsInMinutes: Int? = null
    var isCommuteWithTraffic: Boolean? = null
    var commuteAddress: String? = null
    var commuteTransportationType: CommuteTransportationType? = null
    var availabilityDate: DateRange? = null
    var excludePropertyIds: MutableList<String>? = null
    /**
     * True when exactly one property type is selected; in non-sold searches it picks unique(true)
     * over primary(true).
     */
    var unique: Boolean? = null
    var slugId: String? = null
    var citySlugId: String? = null
    var areaType: String? = null
    /**
     * Taken from locationCriteria only when geoType is "city", otherwise null.
     */
    var countyNeededForUnique: Boolean? = null
    var isOpenHouseSearch: Boolean? = null
    /**
     * Raw years from the HomeAge enums, passed to the saved search as age_min and age_max.
     */
    var homeAgeMinYear: Int? = null
    var homeAgeMaxYear: Int? = null
    /**
     * Ends true only for VIEWPORT and CURRENT_LOCATION searches; every other method stores false.
     */
    var isDiscoveryMode: Boolean? = null
    /**
     * Combined with searchPolygon in getMapViewportUrl; without both, no map viewport is saved.
     */
    var zoomLevel: Int? = null
    /**
     * Header text from locationCriteria.location or formatLocation's fallback; commute searches
     * also send it as search_location.
     */
    var location: String? = null
  }

  /**
   * Property ids split by listing status; each list keeps input order and any duplicates.
   */
  class PropertyIdLists {
    var buy = arrayListOf<String>()
    var rent = arrayListOf<String>()
    var notForSale = arrayListOf<String>()
    var readyToBuild = arrayListOf<String>()
  }
  
  companion object {

    private const val EMPTY_STRING = ""
    private const val UNDER_SCORE_STRING = "_"
    private const val SPACE_STRING = " "
    const val DASH_STRING = "-"
    const val COMMA = ","
    const val COMMA_WITH_SPACE = ", "
    /**
     * Hestia property type strings; getHestiaPropertyTypes expands one app type into several of
     * these, and condo_townhome is shared by the townhome and condo expansions.
     */
    private const val HESTIA_CONDO_1 = "condo"
    private const val HESTIA_CONDO_2 = "condos"
    private const val HESTIA_CONDO_3 = "condo_townhome_rowhome_coop"
    private const val HESTIA_COND_OP = "condop"
    private const val HESTIA_CO_OP = "coop"
    private const val HESTIA_TOWNHOME_1 = "townhomes"
    private const val HESTIA_TOWNHOME_2 = "condo_townhome"
    private const val HESTIA_TOWNHOME_3 = "duplex_triplex"
    private const val SPACE_CHAR = ' '
    /**
     * Keys and type value of the boundary map built by getPolygonBoundary.
     */
    private const val COORDINATES = "coordinates"
    private const val POLYGON = "polygon"
    private const val TYPE = "type"
    /**
     * A daysOnMarket equal to this is treated as unset.
     */
    private const val DAYS_ON_MARKET_ZERO = 0
    /**
     * Added to tags or to excludeTags, depending on which senior community choice the criteria
     * hold.
     */
    private const val SENIOR_COMMUNITY = "senior_community"
    /**
     * Appended after a county name that lacks the word county, so Greene becomes "Greene County".
     */
    const val COUNTY_SPACE_PRECEDING = " County"

    /**
     * Puts each item's propertyId into one bucket by status: for_sale to buy, for_rent to rent,
     * the four off-market statuses to notForSale and ready_to_build to readyToBuild. Items with
     * any other status are dropped, and since each status matches at most one check, no id lands
     * in two lists.
     */
    fun toPropertyIdLists(criteria: IdSearchCriteria): PropertyIdLists {
      val propertyIdLists = PropertyIdLists()

      criteria.itemList.forEach { propertyIndex ->
        if (propertyIndex.propertyStatus == PropertyStatus.for_sale) {
          propertyIdLists.buy.add(propertyIndex.propertyId)
        }

        if (propertyIndex.propertyStatus == PropertyStatus.for_rent) {
          propertyIdLists.rent.add(propertyIndex.propertyId)
        }

        if (propertyIndex.propertyStatus == PropertyStatus.not_for_sale || propertyIndex.propertyStatus == PropertyStatus.recently_sold || propertyIndex.propertyStatus == PropertyStatus.just_taken_off_market || propertyIndex.propertyStatus == PropertyStatus.off_market) {
          propertyIdLists.notForSale.add(propertyIndex.propertyId)
        }

        if (propertyIndex.propertyStatus == PropertyStatus.ready_to_build) {
          propertyIdLists.readyToBuild.add(propertyIndex.propertyId)
        }
      }
      return propertyIdLists
    }

    /**
     * Adds the drawn polygon to a saved search only when both builder and polygon are present; the
     * caller decides which search methods qualify.
     */
    private fun setDrawBoundary(builder: SavedSearchSearchParam.Builder?, searchPolygon: List<List<Double>>?) {
      if (builder != null && searchPolygon != null) {
        builder.draw_boundary(getPolygonBoundary(searchPolygon))
      }
    } 
    
    /**
     * Same guard as setDrawBoundary, but writes to HomeSearchCriteria.boundary and is used for
     * drawn, viewport and current-location searches.
     */
    private fun setPolygonBoundary(builder: HomeSearchCriteria.Builder?, searchPolygon: List<List<Double>>?) {
      if (builder != null && searchPolygon != null) { 
        builder.boundary(getPolygonBoundary(searchPolygon)) 
      }
    }
    
    /**
     * Builds {type: polygon, coordinates: [ring]}; the extra list makes coordinates a list of
     * rings holding exactly one ring, and the ring list is added by reference.
     */
    private fun getPolygonBoundary(searchPolygon: List<List<Double>>): HashMap<String, Any> {
      val drawBoundaryBoundary = HashMap<String, Any>()
      drawBoundaryBoundary[TYPE] = POLYGON
      drawBoundaryBoundary[COORDINATES] = ArrayList<Any>().apply { add(searchPolygon) }
      return drawBoundaryBoundary
    }
    
    

    /**
     * Formats latitude,longitude of point 0, then of point 2, then the zoom, from [longitude,
     * latitude] pairs. The viewport ring [[-97.8, 30.4], [-97.6, 30.4], [-97.6, 30.2], ...] with
     * zoom 12 gives "30.4,-97.8,30.2,-97.6,12". The list needs at least three pairs of two values
     * each, or the indexing throws.
     */
    private fun getMapViewportUrl(coordinates: ArrayList<ArrayList<Double>>, zoom: Int): String {
      return "${coordinates[0][1]}$COMMA${coordinates[0][0]}$COMMA${coordinates[2][1]}$COMMA${coordinates[2][0]}$COMMA$zoom"
    }

    /**
     * Builds saved-search parameters from a SearchParameters filled by toSearchParameters. slug_id
     * and area_type are set even when null; every other field is set only when its value is
     * present, so the builder's defaults stand for the rest.
     */
    fun toSavedSearchSearchParam(searchParameters: SearchParameters): SavedSearchSearchParam {
      val builder = SavedSearchSearchParam.builder()
      builder.slug_id(searchParameters.slugId)
      builder.area_type(searchParameters.areaType)
      searchParameters.countyNeededForUnique?.let {
        builder.county_needed_for_unique(it)
      }

      searchParameters.citySlugId?.let {
        builder.city_slug_id(it)
      }

      searchParameters.daysOnMarket?.let {
        builder.days_on_market(it)
      }

      // Only true sets open_house; false and null both leave it unset.
      searchParameters.isOpenHouseSearch?.let {
        if (it == true) {
          builder.open_house(true)
        }
      }

      searchParameters.homeAgeMinYear?.let {
        builder.age_min(it)
      }

      searchParameters.homeAgeMaxYear?.let {
        builder.age_max(it)
      }

      searchParameters.isDiscoveryMode?.let {
        builder.discovery_mode(it)
      }

      // The saved search keeps only a price_reduced flag; the date floor itself is not sent here.
      searchParameters.priceReducedDateMin?.let {
        builder.price_reduced(true)
      }


      // A map viewport needs both the polygon and the zoom level; if either is missing it is
      // skipped.
      searchParameters.searchPolygon?.let { searchPolygon ->
        searchParameters.zoomLevel?.let {
          val mapViewport = getMapViewportUrl(searchPolygon, it)
          builder.map_viewport_url(mapViewport)
        }
      }      

      searchParameters.location?.let {
        builder.location(it)
      }

      // The full boundary is stored only for drawn searches; a viewport polygon survives only as
      // the map viewport string.
      if (searchParameters.searchMethod == SearchMethod.SAVED_DRAWN || searchParameters.searchMethod == SearchMethod.USER_DRAWN) {
        setDrawBoundary(builder, searchParameters.searchPolygon)
      }

      searchParameters.commuteAddress?.let {
        builder.commute_address(it)
      }

      return builder.build()
    }

    /**
     * Flattens a buy or rent FormSearchCriteria into SearchParameters. Buy-only and rent-only
     * filters go into locals first, location values are then picked by search method, and one
     * apply block copies everything over at the end. For drawn searches it also writes the
     * processed polygon back into searchCriteria.locationCriteria, so a second call starts from
     * the already simplified polygon.
     */
    fun toSearchParameters(searchCriteria: FormSearchCriteria): SearchParameters {
      val searchParameters = SearchParameters()
      // Stays 0 unless the criteria radius is positive and the method allows radius or expanded
      // search; 0 later becomes a null radiusBuffer.
      var radius = 0.0f
      val homeStatus = arrayListOf<HomeStatus>()

      var dogsAllowed: Boolean? = null
      var catsAllowed: Boolean? = null
      var noPetsAllowed: Boolean? = null
      var isEnabledThreeDTour: Boolean? = null
      val tags = arrayListOf<String>()
      val excludeTags = arrayListOf<String>()
      var foreclosure: Boolean? = null
      var pending: Boolean? = null
      var contingent: Boolean? = null
      var newConstruction: Boolean? = null
      var isEnabledTour: Boolean? = null
      var hasVirtualTour: Boolean? = null
      var matterport: Boolean? = null
      var minLotSize: Double? = null
      var maxLotSize: Double? = null
      var maxAgeOfHomeYear: Int? = null
      var maxAgeOfHomeInYears: Int? = null
      var minAgeOfHomeInYears: Int? = null
      var minAgeOfHomeYear: Int? = null
      var priceReducedDateMin: String? = null
      var openHouseDateMin: String? = null
      var openHouseDateMax: String? = null
      var hoaFee: Int? = null
      var hoaFeeOptional: Int? = null
      val excludePropertyIds = arrayListOf<String>()


      if (searchCriteria is BuySearchCriteria) {
        homeStatus.add(HomeStatus.FOR_SALE)
        // Any non-null isNewHomePlanSearch, true or false alike, leaves READY_TO_BUILD out.
        if (searchCriteria.isNewHomePlanSearch != null) {
          //do not add ready to build
        } else {
          //add ready to build
          homeStatus.add(HomeStatus.READY_TO_BUILD)
        }
        // Null and LotSize.Any both leave a lot bound unset; any other value uses the enum's
        // lotSize as a Double.
        if (searchCriteria.lotSizeMin != null && searchCriteria.lotSizeMin != LotSize.Any) minLotSize = searchCriteria.lotSizeMin.lotSize.toDouble()
        if (searchCriteria.lotSizeMax != null && searchCriteria.lotSizeMax != LotSize.Any) maxLotSize = searchCriteria.lotSizeMax.lotSize.toDouble()

        // Each HomeAge bound keeps its raw year and also a count of years back from the current
        // calendar year, so an enum year ten below the current year gives 10. Null and HomeAge.any
        // leave both unset.
        if (searchCriteria.homeAgeMax != null && searchCriteria.homeAgeMax != HomeAge.any) {
          maxAgeOfHomeYear = (searchCriteria.homeAgeMax.year)
          maxAgeOfHomeInYears = Calendar.getInstance().get(Calendar.YEAR) - (searchCriteria.homeAgeMax.year)
        }
        if (searchCriteria.homeAgeMin != null && searchCriteria.homeAgeMin !=  HomeAge.any) {
          minAgeOfHomeYear = (searchCriteria.homeAgeMin.year)
          minAgeOfHomeInYears = Calendar.getInstance().get(Calendar.YEAR) - (searchCriteria.homeAgeMin.year)
        }

        // Excluding pending and contingent sets both to false, because toHomeSearchCriteria
        // filters them only when both are false.
        if (searchCriteria.isPendingContingentListingsExcluded) {
          pending = false
          contingent = pending
        }
        if (searchCriteria.isNewConstruction) {
          newConstruction = true
        }
        // Only one tour flag is set, in the order tour, 3D tour, virtual tour; if several are
        // chosen, the first one wins.
        if (searchCriteria.isTourSearch) {
          isEnabledTour = true
        } else if (searchCriteria.isThreeDToursSearch) {
          isEnabledThreeDTour = true
        } else if (searchCriteria.isVirtualToursSearch) {
          hasVirtualTour = true
        }

        // When both foreclosure and hide_foreclosure are present, the later check wins and
        // foreclosure ends false.
        if (searchCriteria.distressedTypes != null && searchCriteria.distressedTypes.contains(DistressedType.foreclosure))
          foreclosure = true
        if (searchCriteria.distressedTypes != null && searchCriteria.distressedTypes.contains(DistressedType.hide_foreclosure))
          foreclosure = false

        // The open-house window comes from OpenHouse's search start and end dates;
        // toHomeSearchCriteria sends the range only when both are set.
        if (searchCriteria.isOpenHouseSearch) {
          openHouseDateMin = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(OpenHouse.getSearchStartDate())
          openHouseDateMax = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(OpenHouse.getSearchEndDate())
        }

        // The price-reduced floor is one calendar month before now, stored as a formatted string.
        if (searchCriteria.isPriceReducedSearch) {
          val calendar = Calendar.getInstance()
          calendar.add(Calendar.MONTH, -1)
          priceReducedDateMin = DateUtils.DateToString.getIso8601UtcTimezoneDateStr(calendar.time)
        }
        // Nullable HOA values are truncated to Int; null stays null, so no HOA range is sent.
        hoaFee = searchCriteria.hoaMaxFee?.toInt()
        hoaFeeOptional = searchCriteria.hoaFeeOptional?.toInt()
        // Feature tags come first, then the senior community tag. Both senior choices can be
        // present, putting the tag in tags and excludeTags at once.
        tags.addAll(searchCriteria.allFeatureParamValuesForHestia)
        if (searchCriteria.seniorCommunityTypes != null && searchCriteria.seniorCommunityTypes.contains(SeniorCommunityType.senior_community)) {
          tags.add(SENIOR_COMMUNITY)
        }
        if (searchCriteria.seniorCommunityTypes != null && searchCriteria.seniorCommunityTypes.contains(SeniorCommunityType.hide_senior_community)) {
          excludeTags.add(SENIOR_COMMUNITY)
        }
      } else if (searchCriteria is RentSearchCriteria) {
        // Pet flags become plain true or false here; only the true ones reach the request.
        homeStatus.add(HomeStatus.FOR_RENT)
        dogsAllowed = searchCriteria.petPolicies.contains(PetPolicy.allows_dogs)
        catsAllowed = searchCriteria.petPolicies.contains(PetPolicy.allows_cats)
        noPetsAllowed = searchCriteria.petPolicies.contains(PetPolicy.no_pets_allowed)
        
        // Rent searches use only the 3D tour flag, stored as true or null.
        isEnabledThreeDTour = if (searchCriteria.isThreeDToursSearch) true else null
        tags.addAll(searchCriteria.rentalFeatureParamValuesForHestia)
        // Rent pending is false only when the criteria say false; true and null both become null.
        pending = if (searchCriteria.pending == false) false else null
      }

      // A sold search replaces every status collected above with SOLD alone, for buy and rent
      // criteria alike.
      if (searchCriteria.isSoldSearch) {
        homeStatus.clear()
        homeStatus.add(HomeStatus.SOLD)
      }
      // Zero or negative square footage means no bound.
      var listingSquareFeetMin = if (searchCriteria.listingSquareFeetMin > 0) searchCriteria.listingSquareFeetMin.toDouble() else null
      var listingSquareFeetMax = if (searchCriteria.listingSquareFeetMax > 0) searchCriteria.listingSquareFeetMax.toDouble() else null

      val propertyType = getHestiaPropertyTypes(searchCriteria.propertyTypes, searchCriteria.isSoldSearch)

      // Counts app types before expansion, so a single condo choice still counts as unique
      // although it yields several strings.
      val isUnique = searchCriteria.propertyTypes != null && searchCriteria.propertyTypes.size == 1

      if (searchCriteria.radius > 0 && (searchCriteria.searchMethod.isRadiusCompatible || searchCriteria.searchMethod.isExpandSearchCompatible)) {
        radius = searchCriteria.radius
      }

      // Pages start at 1: page 3 of size 20 gives offset 40, while page 0 gives -20, which is
      // clamped to 0.
      var offset = ((searchCriteria.pageNumber - 1) * searchCriteria.pageSize)
      if (offset < 0) offset = 0

      //    location parameters
      var state: String? = searchCriteria.locationCriteria?.state

      var searchPolygon: ArrayList<ArrayList<Double>>? = null

      // Viewport and current-location searches send the first four locationCriteria points as
      // corners, turned into [longitude, latitude] pairs and closed by repeating the first corner,
      // five pairs in all. A non-empty polygon here needs at least four points.
      if (searchCriteria.searchMethod == SearchMethod.VIEWPORT || searchCriteria.searchMethod == SearchMethod.CURRENT_LOCATION) {
        if (searchCriteria.locationCriteria?.searchPolygon != null && searchCriteria.locationCriteria?.searchPolygon?.isNotEmpty() == true) {
          val topLeft = searchCriteria.locationCriteria?.searchPolygon!![0]
          val topRight = searchCriteria.locationCriteria?.searchPolygon!![1]
          val bottomRight = searchCriteria.locationCriteria?.searchPolygon!![2]
          val bottomLeft = searchCriteria.locationCriteria?.searchPolygon!![3]

          searchPolygon = arrayListOf(
              arrayListOf(topLeft.longitude, topLeft.latitude), arrayListOf(topRight.longitude, topRight.latitude),
              arrayListOf(bottomRight.longitude, bottomRight.latitude), arrayListOf(bottomLeft.longitude, bottomLeft.latitude),
              arrayListOf(topLeft.longitude, topLeft.latitude)
          )
        }
      }

      // states is filled only for STATE searches; the general state from locationCriteria goes to
      // stateCode instead.
      val states = if (searchCriteria.searchMethod == SearchMethod.STATE) searchCriteria.locationCriteria.state else null

      // The mlsid is used only for MLSID searches, and only when non-empty.
      val sourceListingId = if (searchCriteria.searchMethod == SearchMethod.MLSID) {
        if (searchCriteria.locationCriteria?.mlsid != null && searchCriteria.locationCriteria?.mlsid?.isNotEmpty() == true) searchCriteria.locationCriteria?.mlsid else null
      } else null

      var commuteAddress: String? = null

      var latitude: Double? = null
      var longitude: Double? = null
      var intervalsInMinutes: Int? = null
      var isCommuteWithTraffic: Boolean? = null
      var commuteTransportationType: CommuteTransportationType? = null
      // Commute searches take the origin, travel time, traffic flag and address from
      // locationCriteria and its commutePlace, which must both be non-null here.
      if (searchCriteria.searchMethod == SearchMethod.COMMUTE) {
        latitude = searchCriteria.locationCriteria.commutePlace.latLng.latitude
        longitude = searchCriteria.locationCriteria.commutePlace.latLng.longitude
        intervalsInMinutes = searchCriteria.locationCriteria.commuteTravelTime
        isCommuteWithTraffic = searchCriteria.locationCriteria.isCommuteWithTraffic
        commuteAddress = searchCriteria.locationCriteria.commutePlace.address
        // Only "walk", in any letter case, selects WALK; every other value, null included, selects
        // DRIVE.
        commuteTransportationType = if (searchCriteria.locationCriteria?.commuteTransportationType.equals("walk", true)) CommuteTransportationType.WALK else CommuteTransportationType.DRIVE

      }

      // Drawn searches need a non-null locationCriteria.searchPolygon. The cleaned polygon
      // replaces the criteria's polygon and is also sent as the boundary.
      if (searchCriteria.searchMethod == SearchMethod.USER_DRAWN || searchCriteria.searchMethod == SearchMethod.SAVED_DRAWN) {
        var points: List<LatLong> = searchCriteria.locationCriteria.searchPolygon

//      First close the polygon
        Polygon.closePolygon(points)
//      Limit the polygon to at most 130 points
        var shouldCalculateConcaveHull = false
        if (PolygonGraphQLBoundary.isPolygonSelfIntersecting(points)) {
//          if there are self -intersections , then calculate concave hull
          shouldCalculateConcaveHull = true
        } else if (points.size > 130) {
//          if there are too many points, calculate concave hull
          shouldCalculateConcaveHull = true
        }

        if (shouldCalculateConcaveHull) {
          val maxNeighbors = 3
          points = PolygonConcaveHull.calculateConcaveHull(points, maxNeighbors)

          // An empty hull falls back to the bounding box of
          // searchCriteria.locationCriteria.searchPolygon.
          if (points.isEmpty()) {
            points = Polygon.reduceToBoundingBox(searchCriteria.locationCriteria.searchPolygon)
          }
        }
        // Runs whether or not the hull step ran, so every drawn polygon passes through
        // reduceToMaxPoints.
        points = Polygon.reduceToMaxPoints(130, points)

//      Reverse a copy and fall back to the bounding box if it self-intersects
        Polygon.closePolygon(points)
        // points2 is a separate list holding the same elements, so reversing it leaves the order
        // of points as it was unless the bounding box replaces it.
        val points2 = ArrayList<LatLong>()
        points2.addAll(points)
        points2.reverse()
        if (PolygonGraphQLBoundary.isPolygonSelfIntersecting(points2)) {
          points = Polygon.reduceToBoundingBox(points2)
        } 
//      write it back to search criteria
        searchCriteria.locationCriteria.searchPolygon = points
        
        // Each processed point is stored as [longitude, latitude], the same order as in the
        // viewport branch.
        searchPolygon = ArrayList()
        
        for (point in points) {
          searchPolygon?.add(arrayListOf(point.longitude, point.latitude))
        }
      }

      var city: String? = null
      var county: String? = null
      var neighborhood: String? = null
      var street: String? = null

      // For city-like methods, locationCriteria.city must be non-null, and a value shaped
      // "neighborhood - city" is split at the first " - ". "Midtown - Springfield" has the
      // separator at index 7, giving neighborhood Midtown and city Springfield from index 10.
      // Without a separator, neighborhood comes from locationCriteria and an empty city becomes
      // null.
      if (searchCriteria.searchMethod == SearchMethod.CITY || searchCriteria.searchMethod == SearchMethod.STREET || searchCriteria.searchMethod == SearchMethod.UNIVERSITY
          || searchCriteria.searchMethod == SearchMethod.PARK
      ) {
        city = searchCriteria.locationCriteria.city
        val indexOfNeighborhoodSeparator = city!!.indexOf(" - ")
        if (indexOfNeighborhoodSeparator == -1) {
          city = if (Strings.isNonEmpty(city)) city else null
          neighborhood = searchCriteria.locationCriteria.neighborhood
        } else {
          neighborhood = city.substring(0, indexOfNeighborhoodSeparator)
          city = if (Strings.isNonEmpty(city)) city.substring(indexOfNeighborhoodSeparator + 3) else null
        }
        // Street is kept only when both the resolved city and the state are empty.
        street = if (Strings.isEmpty(city) && Strings.isEmpty(state) && searchCriteria.locationCriteria != null) searchCriteria.locationCriteria?.street else null
        // The selected suggestion's first county wins when the suggestion says a county is needed
        // for uniqueness and lists at least one; otherwise locationCriteria.county is used.
        county = if (searchCriteria.selectedSuggestion != null && searchCriteria.selectedSuggestion.isCountyNeededForUniq
            && searchCriteria.selectedSuggestion.counties != null && searchCriteria.selectedSuggestion.counties.size > 0)
          searchCriteria.selectedSuggestion.counties[0].name
        else
          searchCriteria.locationCriteria.county
      }

      var postalCode: String? = null
      // Zip searches also carry the city, later appended after the postal code.
      if (searchCriteria.searchMethod == SearchMethod.ZIPCODE) {
        postalCode = searchCriteria.locationCriteria.postalCode
        city = if (searchCriteria.locationCriteria?.city != null) {
          searchCriteria.locationCriteria?.city
        } else {
          null
        }
      }

      // County searches replace state only with a non-empty locationCriteria.state; an empty one
      // keeps the value read earlier.
      if (searchCriteria.searchMethod == SearchMethod.COUNTY) {
        county = searchCriteria.locationCriteria.county
        if (searchCriteria.locationCriteria?.state?.isNotEmpty() == true) {
          state = searchCriteria.locationCriteria?.state        }
      }

      var propertyId: String? = null
      // The suggestion's mprId becomes the property id. Address fields are filled when there is no
      // id, or when street, city, state and postal code are all present, in which case the full
      // address is sent alongside the id.
      if (searchCriteria.searchMethod == SearchMethod.ADDRESS) {
        propertyId = searchCriteria.selectedSuggestion?.mprId
        if (propertyId == null || (searchCriteria.locationCriteria?.street != null && searchCriteria.locationCriteria?.city != null && searchCriteria.locationCriteria?.state != null && searchCriteria.locationCriteria?.postalCode != null)) {
          street = searchCriteria.locationCriteria?.street 
          city = searchCriteria.locationCriteria?.city 
          state = searchCriteria.locationCriteria?.state
          postalCode = searchCriteria.locationCriteria?.postalCode
        }
      }           

      var school :String? = null
      // A school location is built when either schoolId or schoolName is non-empty; both branches
      // format the same text from schoolName, city and state.
      if (searchCriteria.searchMethod == SearchMethod.SCHOOL) {
        school = if (searchCriteria.locationCriteria?.schoolId?.isNotEmpty() == true) {
          formatSchoolName(searchCriteria)
        } else if (searchCriteria.locationCriteria?.schoolName?.isNotEmpty() == true) {
          formatSchoolName(searchCriteria)
        } else {
          null
        }
      }
      
      var schoolDistrict: String? = null
      // The district location reads "name, city, state" with each part trimmed, and is built only
      // when the district name is non-empty.
      if (searchCriteria.searchMethod == SearchMethod.SCHOOL_DISTRICT) {
        schoolDistrict = if (searchCriteria.locationCriteria?.schoolDistrictName?.isNotEmpty() == true) {
          "${searchCriteria.locationCriteria?.schoolDistrictName?.trim()}, ${searchCriteria.locationCriteria?.city?.trim()}, ${searchCriteria.locationCriteria?.state?.trim()}"
        } else {
          null
        }
      }

      if (searchCriteria.excludePropertyIds != null && searchCriteria.excludePropertyIds?.isNotEmpty() == true) excludePropertyIds.addAll(searchCriteria.excludePropertyIds!!)

      // Zero days on market stays null, so toSavedSearchSearchParam sends no days_on_market.
      if (searchCriteria.daysOnMarket != DAYS_ON_MARKET_ZERO) {
        searchParameters.daysOnMarket = searchCriteria.daysOnMarket
      }
      
      // The null case also ends as false through the elvis in the apply block below.
      val isDiscoveryMode  = if (searchCriteria.searchMethod == SearchMethod.VIEWPORT || searchCriteria.searchMethod == SearchMethod.CURRENT_LOCATION) { 
        true
      } else if (searchCriteria.searchMethod == SearchMethod.SAVED_DRAWN || searchCriteria.searchMethod == SearchMethod.USER_DRAWN) {
        false
      } else null
      
      var locationForHeader: String? = null
      var zoomLevel: Int? = null
      var areaType: String? = null
      // Without locationCriteria, header location, zoom and area type all stay null; with one, a
      // missing geoType defaults to "city".
      searchCriteria.locationCriteria?.let {
        locationForHeader = it.location ?: formatLocation(searchCriteria)
        zoomLevel = it.zoomLevel
        areaType = it.geoType ?: "city"
      }

      searchParameters.apply {
        // The id is the current time in milliseconds, so two conversions in the same millisecond
        // share it.
        id = System.currentTimeMillis().toString()
        sort = searchCriteria.selectedSortStyle.paramValue
        searchMethod = searchCriteria.searchMethod
        this.propertyId = propertyId 
        this.city = city
        this.county = county
        // The STATE-only value goes to state, while the general or overridden state goes to
        // stateCode.
        this.state = states
        stateCode = state
        this.neighborhood = neighborhood
        this.street = street
        this.postalCode = postalCode
        propertyTypes = propertyType
        limit = searchCriteria.pageSize
        this.offset = offset
        this.homeStatus = homeStatus
        bedMin = searchCriteria.minBeds
        bedMax = searchCriteria.maxBeds
        bathMin = searchCriteria.minBaths.toDouble()
        bathMax = searchCriteria.maxBaths.toDouble()
        priceMin = searchCriteria.minPrice.toDouble()
        priceMax = searchCriteria.maxPrice.toDouble()
        lotMin = minLotSize
        lotMax = maxLotSize
        sqftMin = listingSquareFeetMin
        sqftMax = listingSquareFeetMax
        yearMin = maxAgeOfHomeInYears
        yearMax = minAgeOfHomeInYears
        this.dogsAllowed = dogsAllowed
        this.catsAllowed = catsAllowed
        this.noPetsAllowed = noPetsAllowed
        this.foreclosure = foreclosure
        this.pending = pending
        this.contingent = contingent
        this.newConstruction = newConstruction
        hasTour = isEnabledTour
        this.hasVirtualTour = hasVirtualTour
        matterport = isEnabledThreeDTour
        this.priceReducedDateMin = priceReducedDateMin
        this.openHouseDateMin = openHouseDateMin
        this.openHouseDateMax = openHouseDateMax
        noHoaFee = searchCriteria.noHoaFee
        this.hoaFee = hoaFee
        this.hoaFeeOptional = hoaFeeOptional
        daysOnRealtor = searchCriteria.listedDateMin
        this.tags = tags
        this.excludeTags = excludeTags
        // A radius of 0 becomes null, so no buffer is added.
        radiusBuffer = if (radius > 0) radius.toDouble() else null
        this.searchPolygon = searchPolygon
        this.school = school
        this.schoolDistrict = schoolDistrict
        this.sourceListingId = sourceListingId
        this.latitude = latitude
        this.longitude = longitude
        this.intervalsInMinutes = intervalsInMinutes
        this.isCommuteWithTraffic = isCommuteWithTraffic
        this.commuteAddress = commuteAddress
        this.commuteTransportationType = commuteTransportationType
        availabilityDate = searchCriteria.moveInDate
        this.excludePropertyIds = excludePropertyIds
        unique = isUnique
        this.areaType = areaType
        slugId = getSlugId(searchCriteria)
        citySlugId = getCitySlugId(searchCriteria)
        countyNeededForUnique = getCountyNeededForUnique(searchCriteria)
        // True only for buy criteria that ask for open houses.
        isOpenHouseSearch =  searchCriteria is BuySearchCriteria && searchCriteria.isOpenHouseSearch
        homeAgeMinYear = minAgeOfHomeYear
        homeAgeMaxYear = maxAgeOfHomeYear
        this.isDiscoveryMode = isDiscoveryMode ?: false
        this.zoomLevel = zoomLevel
        location = locationForHeader
      }

      return searchParameters
    }

    /**
     * Prefers the suggestion's slugId, except for ADDRESS searches, whose slug always comes from
     * formatSlugId.
     */
    private fun getSlugId(searchCriteria: FormSearchCriteria): String {
      return if (searchCriteria.selectedSuggestion != null && searchCriteria.searchMethod != SearchMethod.ADDRESS && searchCriteria.selectedSuggestion.slugId != null) {
        searchCriteria.selectedSuggestion.slugId
      } else {
        formatSlugId(searchCriteria)
      }
    }

    /**
     * Falls back from locationCriteria.slugId, to city plus state, to the criteria description,
     * and finally to an empty string. Spaces in the city become dashes, so city San Jose gives
     * "San-Jose_" followed by StateNameUtil.formatState of the state. locationCriteria must be
     * non-null.
     */
    private fun formatSlugId(searchCriteria: FormSearchCriteria): String {
      return if (searchCriteria.locationCriteria.slugId != null ) {
         searchCriteria.locationCriteria.slugId
      } else if (searchCriteria.locationCriteria.city != null && searchCriteria.locationCriteria.state != null) {  
         searchCriteria.locationCriteria.city.replace(SPACE_STRING, DASH_STRING) + UNDER_SCORE_STRING + StateNameUtil.formatState(searchCriteria.locationCriteria.state)
      } else {
        searchCriteria.description ?: EMPTY_STRING
      }
    }

    /**
     * Only school, university and street geo types get a city slug: the suggestion's citySlugId if
     * it has one, otherwise formatCitySlugId.
     */
    private fun getCitySlugId(searchCriteria: FormSearchCriteria): String? {
      return if (shouldHaveCitySlugId(searchCriteria)) {
        if (searchCriteria.selectedSuggestion != null && searchCriteria.selectedSuggestion.citySlugId != null) searchCriteria.selectedSuggestion.citySlugId
         else formatCitySlugId(searchCriteria)
      } else null}
    
    /**
     * The return inside let leaves the function directly; geoType is matched ignoring case, and a
     * null locationCriteria or geoType gives false.
     */
    private fun shouldHaveCitySlugId(searchCriteria: FormSearchCriteria): Boolean {
      return searchCriteria.locationCriteria?.geoType?.let { geoType ->
        return geoType.equals("school", true) || geoType.equals("university", true) || geoType.equals("street", true)
      } ?: false
    }
    
    /**
     * Like formatSlugId, but it drops a "neighborhood - " prefix and keeps spaces, so "Midtown -
     * Springfield" gives "Springfield_" plus the formatted state.
     */
    private fun formatCitySlugId(searchCriteria: FormSearchCriteria): String {
      return if (searchCriteria.locationCriteria.citySlugId != null ) {
        searchCriteria.locationCriteria.citySlugId
      } else if (searchCriteria.locationCriteria.city != null && searchCriteria.locationCriteria.state != null) {
        (if (searchCriteria.locationCriteria.city.contains(" - ")) searchCriteria.locationCriteria.city.substringAfter(
                " - "
        ).trim() else searchCriteria.locationCriteria.city) + UNDER_SCORE_STRING + StateNameUtil.formatState(searchCriteria.locationCriteria.state)
      } else {
        searchCriteria.description ?: EMPTY_STRING
      }
    }
    
    /**
     * Passes locationCriteria.countyNeededForUnique through only for the city geo type; other
     * types or a missing geoType give null, so the saved search leaves it out.
     */
    private fun getCountyNeededForUnique(searchCriteria: FormSearchCriteria): Boolean? {
      return searchCriteria.locationCriteria?.geoType?.let { geoType ->
        if (geoType.equals("city", true)) searchCriteria.locationCriteria?.countyNeededForUnique else null 
      }
    }

    /**
     * Builds "school, city, state" from trimmed parts, skipping a blank city or state; the state
     * is read only when a city exists. The suffix is not added when the school name already
     * contains it, so "Lincoln High, Springfield, IL" is not doubled.
     */
    private fun formatSchoolName(searchCriteria: FormSearchCriteria): String {
      val schoolName = StringBuilder()
      val addressName = StringBuilder()      
      searchCriteria.locationCriteria?.schoolName?.let { schoolName.append(it.trim()) }
      searchCriteria.locationCriteria?.city?.let { city -> 
        val cityString = city.trim()
        if (cityString.isNotEmpty()) addressName.append(", $cityString") 
        searchCriteria.locationCriteria?.state?.let { state ->
          val stateString = state.trim()
          if (stateString.isNotEmpty()) addressName.append(", $stateString")
        }
      }
      if (addressName.isNotEmpty() && !schoolName.contains(addressName)) {
        schoolName.append(addressName)
      }  
      return schoolName.toString().trim()
    } 

    /**
     * Only commute and current-location searches get a derived header: "city, formatted state",
     * else the city alone, else the raw state, else null. Every other method returns null.
     */
    private fun formatLocation(searchCriteria: FormSearchCriteria): String? {
      return if (searchCriteria.searchMethod == SearchMethod.COMMUTE || searchCriteria.searchMethod == SearchMethod.CURRENT_LOCATION) {
        when {
          searchCriteria.locationCriteria?.city != null && searchCriteria.locationCriteria?.state != null -> {
            "${searchCriteria.locationCriteria?.city}, ${StateNameUtil.formatState(searchCriteria.locationCriteria.state)}"
          }
          searchCriteria.locationCriteria?.city != null -> {
            searchCriteria.locationCriteria?.city 
          }
          searchCriteria.locationCriteria?.state != null -> {
            searchCriteria.locationCriteria?.state
          }
          else -> null
        }
      } else {
        null
      }
    }
    
    /**
     * Only FormSearchCriteria are converted, through toSearchParameters with its polygon
     * write-back and with the second parameter left at false. Any other criteria, such as
     * IdSearchCriteria, give an empty HomeSearchCriteria.
     */
    fun toHomeSearchCriteria(criteria: AbstractSearchCriteria): HomeSearchCriteria {
      if (criteria is FormSearchCriteria) {
          return toHomeSearchCriteria(toSearchParameters(criteria))
      } 
      return HomeSearchCriteria.builder().build()
    }

    /**
     * Builds a promotion input only for buy searches with promotions enabled, config present and
     * no expanded search, and then only for zip searches or city searches without a neighborhood.
     * Every other case returns null. The name is the postal promotion name for ZIPCODE and the
     * city one otherwise.
     */
    fun toPromotedSearchInput(criteria: AbstractSearchCriteria,isListinPromotionsEnabled: Boolean, promotedVariables: ListingPromotionsConfig?): SearchPromotionInput? {

      if (isListinPromotionsEnabled && promotedVariables != null && criteria is BuySearchCriteria) {
        if (criteria.expandSearchCriteria == null) {
          if (criteria.searchMethod == SearchMethod.ZIPCODE || (criteria.searchMethod == SearchMethod.CITY && criteria.locationCriteria.neighborhood == null)) {
            val slots = promotedVariables.slots
            // Page size 50 sends empty slots plus the criteria's promoted properties, and returns
            // null when there are none; any other page size sends the configured slots and no
            // promoted properties.
            if (criteria.pageSize == 50) {
              if(criteria.promotedPropertyCriteria == null) return null
              
              val properties: MutableList<SearchPromotedPropertyInput> = arrayListOf()

              // Each map entry becomes one input, with the key as id and the value as
              // from_other_page; the whole list is then wrapped as the single element of
              // promoted_properties.
              criteria.promotedPropertyCriteria.promotedProperties.entries.forEach { mutableEntry ->
                properties.add(SearchPromotedPropertyInput.builder().id(mutableEntry.key).from_other_page(mutableEntry.value).build())
              }
              val input = SearchPromotionInput.builder().slots(emptyList()).promoted_properties(listOf(properties)).name(
                  if (criteria.searchMethod == SearchMethod.ZIPCODE) {
                    promotedVariables.postalPromotionName
                  } else {
                    promotedVariables.cityPromotionName
                  }
              ).build()
              return input 
            } else {
              val input = SearchPromotionInput.builder().slots(slots).name(if (criteria.searchMethod == SearchMethod.ZIPCODE) {
                promotedVariables.postalPromotionName
              } else {
                promotedVariables.cityPromotionName
              }).build()
              return input
            }
          } else return null
        } else {
          return null
        }
      }
      return null
    }


    /**
     * Builds the request criteria from SearchParameters: status with sold or uniqueness handling,
     * one location form per search method, then ranges, flags, dates, tags and exclusions. A
     * filter is added only when its value passes the checks below, so an empty SearchParameters
     * yields only primary(true). The boolean parameter adds a rent-only pending rule.
     */
    fun toHomeSearchCriteria(searchParameters: SearchParameters, isRentalSavedSearchPendingFixEnabled: Boolean = false): HomeSearchCriteria {
      val builder = HomeSearchCriteria.builder()

      searchParameters.homeStatus?.let {
        if (it.isNotEmpty()) {
          builder.status(searchParameters.homeStatus)
        }
      }

      // Sold searches get a sold_date floor instead of unique or primary. Otherwise unique true
      // sends unique(true), and false or null sends primary(true).
      if (searchParameters.homeStatus?.contains(HomeStatus.SOLD) == true) {
        // about half a year ago
        val daysAgoSoldDate = Date(System.currentTimeMillis() - 15778800000L)
        val dateRageForSold = DateStringRange.builder()
            .min(DateUtils.DateToString.getIso8601UtcTimezoneDateStr(daysAgoSoldDate))
            .build()
        
        builder.sold_date(dateRageForSold)
      } else if (searchParameters.unique != null) {
        if (searchParameters.unique == true) {
          builder.unique(true)
        } else {
          builder.primary(true)  
        } 
      } else {
        builder.primary(true)
      }
      
      // Each method builds its own location: text with an optional buffer for school, district,
      // city-like, zip and county searches, a bare state, an MLS id, a commute filter, a polygon
      // boundary or address fields. Methods not listed add no location.
      when (searchParameters.searchMethod) {
        SearchMethod.SCHOOL_DISTRICT -> {
          val searchLocationBuilder = SearchLocation.builder()
          
          if (searchParameters.schoolDistrict != null && searchParameters.schoolDistrict?.isNotEmpty() == true) {
            searchLocationBuilder.location(searchParameters.schoolDistrict!!)
          }
          
          if (searchParameters.radiusBuffer != null && searchParameters.radiusBuffer!! > 0.0) {
            searchLocationBuilder.buffer(searchParameters.radiusBuffer)
          }
          builder.search_location(searchLocationBuilder.build())
        }
        SearchMethod.SCHOOL -> {
          val searchLocationBuilder = SearchLocation.builder()

          if (searchParameters.school != null && searchParameters.school?.isNotEmpty() == true) {
            searchLocationBuilder.location(searchParameters.school!!)
          }

          if (searchParameters.radiusBuffer != null && searchParameters.radiusBuffer!! > 0.0) {
            searchLocationBuilder.buffer(searchParameters.radiusBuffer)
          }
          builder.search_location(searchLocationBuilder.build())
        }
        // The location reads "neighborhood, city, county County, state", so Midtown, Springfield,
        // Greene and MO give "Midtown, Springfield, Greene County, MO". A county that already
        // contains "county" in any letter case gets no suffix.
        SearchMethod.CITY,
        SearchMethod.STREET,
        SearchMethod.UNIVERSITY,
        SearchMethod.PARK -> {
          val searchLocationBuilder = SearchLocation.builder()
          val locationBuilder = StringBuilder()

          if (searchParameters.neighborhood != null && searchParameters.neighborhood?.isNotEmpty() == true) {
            "${searchParameters.neighborhood}$COMMA_WITH_SPACE".let {
              locationBuilder.append(it)
            }
          }

          if (searchParameters.city != null && searchParameters.city?.isNotEmpty() == true) {
            "${searchParameters.city?.trim()}".let {
              locationBuilder.append(it)
            }
          }

          if (searchParameters.county != null && searchParameters.county?.isNotEmpty() == true) {
            ", ${searchParameters.county?.trim()}".let {
              locationBuilder.append(it)
            }
            if (searchParameters.county?.contains("county", true) == false) {
              COUNTY_SPACE_PRECEDING.let {
                locationBuilder.append(it)
              }
            }
          }

          if (searchParameters.stateCode != null && searchParameters.stateCode?.isNotEmpty() == true) {
            ", ${searchParameters.stateCode?.trim()}".let {
              locationBuilder.append(it)
            }
          }
          searchLocationBuilder.location(locationBuilder.toString().trim())
          if (searchParameters.radiusBuffer != null && searchParameters.radiusBuffer!! > 0.0) {
            searchLocationBuilder.buffer(searchParameters.radiusBuffer)
          }

          builder.search_location(searchLocationBuilder.build())
        }
        // The zip location reads "postal, city, state" and is not trimmed: 12345 with Springfield
        // and MO gives "12345, Springfield, MO".
        SearchMethod.ZIPCODE -> {
          val searchLocationBuilder = SearchLocation.builder()
          val locationBuilder = StringBuilder()

          if (searchParameters.postalCode != null && searchParameters.postalCode?.isNotEmpty() == true) {
            "${searchParameters.postalCode}".let {
              locationBuilder.append(it)
            }
          }

          if (searchParameters.city != null && searchParameters.city?.isNotEmpty() == true) {
            ", ${searchParameters.city?.trim()}".let {
              locationBuilder.append(it)
            }
          }

          if (searchParameters.stateCode != null && searchParameters.stateCode?.isNotEmpty() == true) {
            ", ${searchParameters.stateCode?.trim()}".let {
              locationBuilder.append(it)
            }
          }

          searchLocationBuilder.location(locationBuilder.toString())
          if (searchParameters.radiusBuffer != null && searchParameters.radiusBuffer!! > 0.0) {
            searchLocationBuilder.buffer(searchParameters.radiusBuffer)
          }

          builder.search_location(searchLocationBuilder.build())
        }
        // State searches send the state alone with no buffer, and send nothing when it is empty.
        SearchMethod.STATE -> {
          if (searchParameters.state != null && searchParameters.state?.isNotEmpty() == true) {
            builder.search_location(
                SearchLocation.builder()
                    .location(searchParameters.state)
                    .build()
            )
          }
        }
        SearchMethod.MLSID -> {
          searchParameters.sourceListingId?.let {
            builder.source_listing_id(searchParameters.sourceListingId)
          }
        }
        // The origin comes from latitude and longitude, and the polygon type is always POLYGON.
        // Time of day is set only when the traffic flag is known, true giving _990 and false _120,
        // and transportation type only when it is present.
        SearchMethod.COMMUTE -> {
          val commuteFilterBuilder = CommuteFilter.builder()

          commuteFilterBuilder.origin(
              Origin.builder()
                  .lat(searchParameters.latitude)
                  .lon(searchParameters.longitude)
                  .build()
          )
               
          .interval_in_minutes(
              when (searchParameters.intervalsInMinutes) {
                // Only these exact values map to an interval; 15, or a null value, gives $UNKNOWN.
                10 -> CommuteInterval._10
                20 -> CommuteInterval._20
                30 -> CommuteInterval._30
                40 -> CommuteInterval._40
                50 -> CommuteInterval._50
                60 -> CommuteInterval._60
                else -> CommuteInterval.`$UNKNOWN`
              }
          )
              .polygon_type(CommutePolygonType.POLYGON)

          searchParameters.isCommuteWithTraffic?.let {
            commuteFilterBuilder
                .time_of_day(if (it) CommuteTimeOfDay._990 else CommuteTimeOfDay._120)
          }
          searchParameters.commuteTransportationType?.let {
            commuteFilterBuilder
                .transportation_type(searchParameters.commuteTransportationType).build()
          }
          builder.commute(commuteFilterBuilder.build())
          // The commute header location is also sent as search_location when present.
          searchParameters.location?.let {
            builder.search_location(SearchLocation.builder().location(searchParameters.location).build())
          }
        }
        // Drawn, current-location and viewport searches all send the polygon as boundary; a null
        // polygon sends nothing.
        SearchMethod.SAVED_DRAWN,
        SearchMethod.USER_DRAWN,
        SearchMethod.CURRENT_LOCATION, 
        SearchMethod.VIEWPORT -> {
          setPolygonBoundary(builder, searchParameters.searchPolygon)
        }
        // The county location reads "county, state"; unlike the city form, it adds no " County"
        // suffix.
        SearchMethod.COUNTY -> {
          val searchLocationBuilder = SearchLocation.builder()
          val locationBuilder = StringBuilder()

          if (searchParameters.county != null && searchParameters.county?.isNotEmpty() == true) {
            "${searchParameters.county}".let {
              locationBuilder.append(it)
            }
          }          

          if (searchParameters.stateCode != null && searchParameters.stateCode?.isNotEmpty() == true) {
            ", ${searchParameters.stateCode?.trim()}".let {
              locationBuilder.append(it)
            }
          }

          searchLocationBuilder.location(locationBuilder.toString())
          if (searchParameters.radiusBuffer != null && searchParameters.radiusBuffer!! > 0.0) {
            searchLocationBuilder.buffer(searchParameters.radiusBuffer)
          }

          builder.search_location(searchLocationBuilder.build())
        }
        // Address searches send each present part separately, with the property id wrapped in a
        // one-element list.
        SearchMethod.ADDRESS -> {
          if (searchParameters.propertyId != null && searchParameters.propertyId?.isNotEmpty() == true) {
            builder.property_id(listOf(searchParameters.propertyId!!))
          }
          if (searchParameters.street != null && searchParameters.street?.isNotEmpty() == true) {
            builder.address(searchParameters.street)
          } 

          if (searchParameters.city != null && searchParameters.city?.isNotEmpty() == true) {
            builder.city(searchParameters.city)
          }
          if (searchParameters.stateCode != null && searchParameters.stateCode?.isNotEmpty() == true) {
            builder.state_code(searchParameters.stateCode)
          }
          if (searchParameters.postalCode != null && searchParameters.postalCode?.isNotEmpty() == true) {
            builder.postal_code(searchParameters.postalCode)
          }
        }
        else -> {}
      }

      if (searchParameters.propertyTypes != null && searchParameters.propertyTypes?.isNotEmpty() == true) {
        builder.type(searchParameters.propertyTypes)
      }

      // A range is added when either bound passes its check, and it holds only the bounds that
      // pass. Beds use ParseValue.isNotNegative, while baths, prices, lot, square feet and years
      // use ParseValue.isPositive.
      if (ParseValue.isNotNegative(searchParameters.bedMin) || ParseValue.isNotNegative(searchParameters.bedMax)) {
        val bedRangeBuilder = IntRange.builder()
        if (ParseValue.isNotNegative(searchParameters.bedMin)) {
          bedRangeBuilder.min(ParseValue.notNegativeOrNull(searchParameters.bedMin))
        }
        if (ParseValue.isNotNegative(searchParameters.bedMax)) {
          bedRangeBuilder.max(ParseValue.notNegativeOrNull(searchParameters.bedMax))
        }

        builder.beds(bedRangeBuilder.build()).build()
      }

      if (ParseValue.isPositive(searchParameters.bathMin) || ParseValue.isPositive(searchParameters.bathMax)) {
        val bathRangeBuilder = FloatRange.builder()

        if (ParseValue.isPositive(searchParameters.bathMin)) {
          bathRangeBuilder.min(ParseValue.positiveOrNull(searchParameters.bathMin))
        }

        if (ParseValue.isPositive(searchParameters.bathMax)) {
          bathRangeBuilder.max(ParseValue.positiveOrNull(searchParameters.bathMax))
        }

        builder.baths(bathRangeBuilder.build()).build()
      }

      if (ParseValue.isPositive(searchParameters.priceMin) || ParseValue.isPositive(searchParameters.priceMax)) {
        // Sold searches send sold_price rounded to whole numbers, so 250000.6 becomes 250001;
        // other searches send list_price as given.
        if (searchParameters.homeStatus?.contains(HomeStatus.SOLD) == true) {
          val intRangeBuilder = IntRange.builder()
          if (ParseValue.isPositive(searchParameters.priceMin)) {
            intRangeBuilder.min(ParseValue.positiveOrNull(searchParameters.priceMin)?.let { it.roundToInt() })
          }

          if (ParseValue.isPositive(searchParameters.priceMax)) {
            intRangeBuilder.max(ParseValue.positiveOrNull(searchParameters.priceMax)?.let { it.roundToInt() })
          }
          builder.sold_price(intRangeBuilder.build()).build()
        } else {
          val floatRangeBuilder = FloatRange.builder()
          if (ParseValue.isPositive(searchParameters.priceMin)) {
            floatRangeBuilder.min(ParseValue.positiveOrNull(searchParameters.priceMin))
          }
          if (ParseValue.isPositive(searchParameters.priceMax)) {
            floatRangeBuilder.max(ParseValue.positiveOrNull(searchParameters.priceMax))
          }
          builder.list_price(floatRangeBuilder.build()).build()
        }
      }

      if (ParseValue.isPositive(searchParameters.lotMin) || ParseValue.isPositive(searchParameters.lotMax)) {
        val lotRangeBuilder = FloatRange.builder()
        if (ParseValue.isPositive(searchParameters.lotMin)) {
          lotRangeBuilder.min(ParseValue.positiveOrNull(searchParameters.lotMin))
        }
        if (ParseValue.isPositive(searchParameters.lotMax)) {
          lotRangeBuilder.max(ParseValue.positiveOrNull(searchParameters.lotMax))
        }
        builder.lot_sqft(lotRangeBuilder.build()).build()
      }

      if (ParseValue.isPositive(searchParameters.sqftMin) || ParseValue.isPositive(searchParameters.sqftMax)) {
        val floatRangeBuilder = FloatRange.builder()
        
        if (ParseValue.isPositive(searchParameters.sqftMin)) {
          floatRangeBuilder.min(ParseValue.positiveOrNull(searchParameters.sqftMin))
        }
        if (ParseValue.isPositive(searchParameters.sqftMax)) {
          floatRangeBuilder.max(ParseValue.positiveOrNull(searchParameters.sqftMax))
        }
        builder.sqft(floatRangeBuilder.build()).build()
      }

      if (ParseValue.isPositive(searchParameters.yearMin) || ParseValue.isPositive(searchParameters.yearMax)) {
        val yearBuilt = IntRange.builder()
        if (ParseValue.isPositive(searchParameters.yearMin)) {
          yearBuilt.min(ParseValue.positiveOrNull(searchParameters.yearMin))
        }
        if (ParseValue.isPositive(searchParameters.yearMax)) {
          yearBuilt.max(ParseValue.positiveOrNull(searchParameters.yearMax))
        }
        builder.year_built(yearBuilt.build()).build()
      }
      
      // Pet, new-construction and no-HOA flags are sent only when true; false and null leave them
      // out.
      if (ParseValue.isTrue(searchParameters.dogsAllowed)) {
        builder.dogs(true)
      }

      if (ParseValue.isTrue(searchParameters.catsAllowed)) {
        builder.cats(true)
      }

      if (ParseValue.isTrue(searchParameters.noPetsAllowed)) {
        builder.no_pets_allowed(true)
      }

      // Foreclosure is sent as false as well as true, so the hide_foreclosure choice reaches the
      // request.
      if (searchParameters.foreclosure != null) {
        builder.foreclosure(searchParameters.foreclosure)
      }

      if (ParseValue.isTrue(searchParameters.newConstruction)) {
        builder.new_construction(true)
      }

      // Implemented for rental pending fix
      if (isRentalSavedSearchPendingFixEnabled) {
        // For rentals, pending is set to false if home status is for rent and pending is false
        if (searchParameters.homeStatus?.contains(HomeStatus.FOR_RENT) == true) {
          // This sends pending(false) even when contingent is unset, a case the combined check
          // below would skip.
          if (ParseValue.isFalse(searchParameters.pending)) {
            builder.pending(false)
          }
        }
      }

      // When both pending and contingent are false, exclude both
      if (ParseValue.isFalse(searchParameters.pending) && ParseValue.isFalse(searchParameters.contingent)) {
        builder.pending(false)
        builder.contingent(false)
      }

      // Only one tour filter is sent, in the order tour, matterport, virtual tour, the same
      // priority toSearchParameters uses.
      if (ParseValue.isTrue(searchParameters.hasTour)) {
        builder.has_tour(true)
      } else if (ParseValue.isTrue(searchParameters.matterport)) {
        builder.matterport(true)
      } else if (ParseValue.isTrue(searchParameters.hasVirtualTour)) {
        builder.has_virtual_tour(true)
      }

      // The open-house range needs both bounds; either one alone sends nothing.
      if (searchParameters.openHouseDateMin != null && searchParameters.openHouseDateMax != null) {
        builder.open_house(
            DateStringRange.builder()
                .min(searchParameters.openHouseDateMin)
                .max(searchParameters.openHouseDateMax)
                .build()
        )
      }

      if (searchParameters.priceReducedDateMin != null) {
        builder.price_reduced_date(
            DateStringRange.builder()
                .min(searchParameters.priceReducedDateMin)
                .build()
        )
      }

      if (ParseValue.isTrue(searchParameters.noHoaFee)) {
        builder.no_hoa_fee(true)
      }

      // A fee of 0 sends min 0 and max 0, any other value sends only the max, and null sends no
      // range.
      if (searchParameters.hoaFee != null) {
        if (searchParameters.hoaFee != 0) {
          builder.hoa_fee(
              IntRange.builder()
                  .max(searchParameters.hoaFee)
                  .build()
          )
        } else {
          builder.hoa_fee(
              IntRange.builder()
                  .min(0)
                  .max(searchParameters.hoaFee)
                  .build()
          )
        }
      }

      // The optional HOA range only ever gets a max, even for 0.
      if (searchParameters.hoaFeeOptional != null) {
        builder.hoa_fee_optional(
            IntRange.builder()
                .max(searchParameters.hoaFeeOptional)
                .build()
        )
      }

      if (searchParameters.daysOnRealtor != null && searchParameters.daysOnRealtor?.isNotEmpty() == true) {
        builder.list_date(
            DateStringRange.builder()
                .min(searchParameters.daysOnRealtor)
                .build()
        )
      }

      if (searchParameters.tags != null && searchParameters.tags?.isNotEmpty() == true) {
        builder.tags(searchParameters.tags)
      }

      if (searchParameters.excludeTags != null && searchParameters.excludeTags?.isNotEmpty() == true) {
        builder.exclude_tags(searchParameters.excludeTags)
      }
      
      // Each present bound of the move-in range is formatted; a range with neither bound still
      // sends an empty DateStringRange.
      searchParameters.availabilityDate?.let { dateRange ->
        val dateStringRange = DateStringRange.builder()
        dateRange.min?.let { date ->
          dateStringRange.min(DateUtils.DateToString.getIso8601UtcTimezoneDateStr(date))
        }
        dateRange.max?.let { date ->
          dateStringRange.max(DateUtils.DateToString.getIso8601UtcTimezoneDateStr(date))
        }
        builder.availability_date(dateStringRange.build())
      }
      
      searchParameters.excludePropertyIds?.let {
        if (it.isNotEmpty()) {
          builder.exclude_property_ids(searchParameters.excludePropertyIds)
        }
      }

      return builder.build()
    }

    /**
     * Adds type only if it is absent, keeping first-seen order.
     */
    private fun addOnce(list: MutableList<String>, type: String) {
      if (!list.contains(type)) {
        list.add(type)
      }
    }

    /**
     * Expands app property types to Hestia strings without duplicates. townhome adds townhomes,
     * condo_townhome and duplex_triplex; condo adds condos, condo_townhome_rowhome_coop and
     * condo_townhome, with condo added first for sold searches. So [townhome, condo] gives
     * townhomes, condo_townhome, duplex_triplex, condos, condo_townhome_rowhome_coop. types must
     * be non-null, and unlisted types are dropped.
     */
    private fun getHestiaPropertyTypes(types: List<PropertyType>?, isSoldSearch: Boolean): MutableList<String> {
      val properties = arrayListOf<String>()
      types!!.forEach { type ->
        when (type) {
          PropertyType.townhome -> {
            addOnce(properties, HESTIA_TOWNHOME_1)
            addOnce(properties, HESTIA_TOWNHOME_2)
            addOnce(properties, HESTIA_TOWNHOME_3)
          }
          PropertyType.condo -> {
            if (isSoldSearch) {
              addOnce(properties, HESTIA_CONDO_1)
            }
            addOnce(properties, HESTIA_CONDO_2)
            addOnce(properties, HESTIA_CONDO_3)
            addOnce(properties, HESTIA_TOWNHOME_2)
          }
          PropertyType.cond_op -> addOnce(properties, HESTIA_COND_OP)
          PropertyType.co_op -> addOnce(properties, HESTIA_CO_OP)
          PropertyType.single_family, PropertyType.multi_family, PropertyType.mobile,
          PropertyType.farm, PropertyType.land, PropertyType.other,
          PropertyType.apartment -> {
            // The enum constant's name is itself the Hestia string, so renaming one of these
            // constants changes the request.
            addOnce(properties, type.name)
          }
          else -> {}
        }
      }
      return properties
    }
  }
}
