package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Query

// Nested data holders for tax history, terms, units, unit descriptions, veteran links and video
// or virtual tour links.
class GetListingDetailQuery : Query<GetListingDetailQuery.Data> {

  /**
   * Every field is nullable, including assessment.
   */
  data class Tax_history(
    val tax: Int?,
    val year: Int?,
    val assessment: Assessment?
  )

  /**
   * Both the list and each of its entries may be null, so readers of text must handle null lines.
   */
  data class Term(
    val category: String?,
    val text: List<String?>?
  )

  data class Unit(
    val list_price: Double?,
    val description: Description3?,
    val photos: List<Photo7?>?,
    val availability: Availability?
  )

  data class Unit_description(
    val name: String?,
    val beds: Int?,
    val baths: Double?,
    val baths_half: Int?,
    val unit_number: String?,
    val price: Double?,
    val sqft: Double?
  )

  /**
   * All five fields are non-null, unlike the other holders, so every link must be present to build
   * one.
   */
  data class Veteran_links(
    val cost_calc_android: String,
    val cost_calc_edit_android: String,
    val vet_link_card_android: String,
    val vet_card_button_android: String,
    val more_menu_android: String
  )

  data class Video(
    val href: String?
  )

  data class Video1(
    val href: String?
  )

  data class Virtual_tour(
    val href: String?
  )

  data class Virtual_tour1(
    val href: String?,
    val label: String?,
    val category: String?,
    val type: String?
  )

}
