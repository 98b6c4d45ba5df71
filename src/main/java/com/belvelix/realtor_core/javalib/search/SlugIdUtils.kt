package com.belvelix.realtor_core.javalib.search

import com.belvelix.realtor.logger.RealtorLog
import java.net.URI

/**
 * A class that parses a url or web path and extracts the city slug id, neighborhood (hood) id
 * or PoI id
 */
object SlugIdUtils {
  /**
   * In a POI path the second segment names the POI kind, e.g. ["a_b", "schools", "c"].
   */
  private const val POI_SLUG_INDEX = 1

  /**
   * City slug, POI kind and POI slug make three segments at minimum.
   */
  private const val POI_SLUG_LENGTH = 3

  private val poiSlugs =
    listOf(
      "schools",
      "district",
      "university",
      "park"
    )

  private val checkFilters: List<String> =
    listOf(
      "baths",
      "price",
      "beds",
      "lot",
      "sqft",
      "age",
      "radius",
      "ns",
      "sby",
      "type",
      "dom",
      "keyword",
      "hoa",
      "features",
      "pg",
      "shw",
      "pending",
      "commute",
      "three",
      "builder",
      "available",
      "cat-friendly",
      "dog-friendly",
      "pnd-hide",
      "nc-hide",
      "fc-hide",
      "55p-hide",
      "show-foreclosure",
      "show-open-house",
      "show-55-plus",
      "show-price-reduced",
      "show-virtual-tours",
      "show-3d-tours",
      "three-d-tours",
      "3d",
      "vt",
      "show-newest-listings",
      "show-recently-sold",
      "show-rent-to-own"
    )

  private val singleFeatureTag: List<String> =
    listOf(
      "with_centralair",
      "features-he",
      "features-fa",
      "with_inunitlaundry",
      "with_gym",
      "with_buildinglaundry",
      "with_garage1ormore",
      "with_garage2ormore",
      "with_3cargarage",
      "with_swimmingpool",
      "with_waterfront",
      "with_hillmountain",
      "features-cu",
      "with_oceanview",
      "with_cornerlot",
      "with_lakeview",
      "features-gc",
      "features-gv",
      "features-ri",
      "features-hf",
      "features-ht",
      "with_doorman",
      "with_petsallowed",
      "with_outdoorspace",
      "with_elevator",
      "features-ga",
      "with_rvboatparking",
      "with_singlestory",
      "features-s2",
      "with_basement",
      "features-dr",
      "features-hw",
      "features-fr",
      "features-fp",
      "with_furniture",
      "with_dishwasher",
      "features-do",
      "features-df",
      "features-cs",
      "features-cb",
      "features-co",
      "with_tenniscourt",
      "features-cg",
      "features-cc",
      "features-cf",
      "features-nf",
      "with_furnished"
    )

  private val seoFeatureTag: List<String> =
    listOf(
      "with_boatdock",
      "with_horseproperty",
      "with_privateparking",
      "with_ingroundpool",
      "with_indoorpool",
      "with_openfloorplan",
      "with_falloutshelter",
      "with_stormshelter",
      "with_conversationpit",
      "with_twomastersuites",
      "with_firstfloormasterbedroom",
      "with_dualmasterbedroom",
      "with_masterbathroom",
      "with_inlawunit",
      "with_guesthouse",
      "with_vaultedceiling",
      "with_fencedyard",
      "with_privateyard",
      "with_bigyard",
      "with_garageapartment",
      "with_basketballcourt",
      "with_granitekitchen",
      "with_updatedkitchen",
      "with_kitchenisland",
      "with_gourmetkitchen",
      "with_lowhoa",
      "with_nohoa",
      "with_huntingland",
      "with_woodedland",
      "with_dogkennel",
      "with_fruittrees",
      "with_exposedbrick",
      "with_screenporch",
      "with_wraparoundporch",
      "with_winecellar",
      "with_wellwater",
      "with_theaterroom",
      "with_recordingstudio",
      "with_mediaroom",
      "with_hiddenroom",
      "with_solarroom",
      "with_runway",
      "with_rentalproperty",
      "with_racetrack",
      "with_library",
      "with_biglot",
      "with_helipad",
      "with_handicapaccess",
      "with_efficient",
      "with_gatedcommunity",
      "with_hollywoodsignview",
      "with_lasvegasstripview",
      "with_mountrainierview",
      "with_folsomlakeview",
      "with_tablerocklakeview",
      "with_greenhouse",
      "with_riveraccess",
      "with_pond",
      "with_fixerupper",
      "with_finishedbasement",
      "with_garagefeatures",
      "with_kitchenfeatures",
      "with_unfinishedbasement",
      "features-wv"
    )

  private val possibleSortValues =
    listOf(
      "sby-1",
      "sby-2",
      "sby-4",
      "sby-5",
      "sby-6",
      "sby-7",
      "sby-8",
      "sby-9",
      "sby-10",
      "sby-12",
      "sby-14",
      "sby-15",
      "sby-16",
      "luxury",
      "affordable"
    )

  private fun getPartsOfUri(url: String): List<String> {
    var path = ""
    // These characters are removed before parsing so URI.create does not throw on them; they never
    // appear in the returned segments.
    var alphabet = url.replace("{", "")
    alphabet = alphabet.replace("}", "")
    alphabet = alphabet.replace("|", "")
    alphabet = alphabet.replace("\\", "")
    alphabet = alphabet.replace("^", "")
    alphabet = alphabet.replace("~", "")
    alphabet = alphabet.replace("[", "")
    alphabet = alphabet.replace("]", "")
    alphabet = alphabet.replace("`", "")

    try {
      path = URI.create(alphabet).path
    } catch (e: IllegalArgumentException) {
      // A space makes URI.create throw; only paths with an age filter get one retry with spaces
      // turned into '+'. Otherwise path stays empty and the result is an empty list.
      if (alphabet.contains(" ") && alphabet.contains("/age-")) {
        path = URI.create(alphabet.replace(" ", "+")).path
      }
      RealtorLog.e(e)
    }

    // Kotlin split keeps empty segments: "/root/a_b/" gives ["", "root", "a_b", ""].
    var pathParts: Array<String> = path.split("/".toRegex()).toTypedArray()
    var afterIndex = 0

    // Find the end of the last non-empty segment; afterIndex stays 0 when every segment is empty.
    for (i in pathParts.indices.reversed()) {
      if (pathParts[i].isNotEmpty()) {
        afterIndex = i + 1
        break
      }
    }

    // Drop trailing empty segments
    pathParts =
      pathParts.take(afterIndex).toTypedArray()

    // Skip the leading empty segment and the search root segment
    return pathParts.drop(2)
  }

  /**
   * The first segment is a city slug of a street search only when a second segment exists and is
   * not a filter, feature or sort value.
   */
  private fun isStreetSlug(parts: List<String>): Boolean {
    if (parts.size >= 2) {
      return maybeStreetSearch(parts[1])
    }
    return false
  }

  /**
   * Returns true when the slug is not a known filter, feature tag or sort value
   */
  private fun maybeStreetSearch(slug: String): Boolean {
    // Matching the text before the first hyphen catches valued filters such as "price-100-200";
    // the full-slug check below covers names like "show-open-house" whose prefix is not listed.
    return if (checkFilters.contains(slug.split('-')[0])) {
      false
    } else if (checkFilters.contains(slug)) {
      false
    } else if (singleFeatureTag.contains(slug) || seoFeatureTag.contains(slug)) {
      false
    } else if (possibleSortValues.contains(slug)) {
      false
    } else {
      true
    }
  }

  /**
   * Returns the first segment only for POI or street paths; any other layout, including an empty
   * path, yields null.
   */
  fun getCitySlugId(url: String): String? {
    val parts = getPartsOfUri(url)

    return when {
      parts.isEmpty() -> {
        /**
         * Do nothing
         */
        null
      }
      (parts.size >= POI_SLUG_LENGTH && poiSlugs.contains(parts[POI_SLUG_INDEX])) ||
        isStreetSlug(parts) -> {
        /**
         * Poi or street search as city-slug-id is the first slug
         */
        parts[0]
      }
      else -> {
        /**
         * No city slug id for other formats
         */
        null
      }
    }
  }

  /**
   * Order matters: "schools" is not a filter, so checking for a street first would return the POI
   * kind instead of the POI slug.
   */
  fun getSlugId(url: String): String? {
    val parts: List<String> = getPartsOfUri(url)

    return when {
      parts.isEmpty() -> {
        /**
         * Do nothing
         */
        null
      }
      (parts.size >= POI_SLUG_LENGTH && poiSlugs.contains(parts[POI_SLUG_INDEX])) -> {
        /**
          * Poi search as poi slug id is the third slug
          */
        parts[2]
      }
      isStreetSlug(parts) -> {
        /* street search, the second slug is the slug id */
        parts[1]
      }
      // Reached only when there is no second segment or it is a filter, feature or sort value.
      parts[0].contains("near-me") -> {
        /**
         * Ignore plain near-me cases
         *
         * near-me-ab-pa_ns-res-6/
         */
        null
      }
      else -> {
        /**
         * Multiple result formats contain `slug-id` as the first slug element
         * ny-new-york_ny
         * eagerfields-117_ny_new-york,
         * ca-san-diego_fsbo
         */
        parts[0]
      }
    }
  }
}
