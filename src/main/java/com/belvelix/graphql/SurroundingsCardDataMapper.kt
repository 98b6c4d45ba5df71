/*
 * Fills the SurroundingsCardData given at construction with flood and noise fields from a
 * surroundings query response, mutating it in place, and emits that same object as a one-item
 * Observable; skipFlood leaves the flood fields untouched.
 */
package com.belvelix.graphql

import com.apollographql.apollo.api.Response
import com.belvelix.realtor.queries.GetSurroundingsCardDataQuery
import com.belvelix.realtor_core.javalib.model.SurroundingsCardData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class SurroundingsCardDataMapper(private val surroundingsResponse: SurroundingsCardData, private val skipFlood: Boolean) : Function<Response<GetSurroundingsCardDataQuery.Data>, ObservableSource<out SurroundingsCardData>> {
  fun applySurroundingsData(response: Response<GetSurroundingsCardDataQuery.Data>): ObservableSource<out SurroundingsCardData> {
    var observable: Observable<SurroundingsCardData>? = null
    response.data?.home?.also { home: GetSurroundingsCardDataQuery.Home ->
      val flood = home.local?.flood
      val local = home.local
      val noise = local?.noise
      if (!skipFlood) {
        surroundingsResponse.floodFactor = flood?.flood_factor_score
        // Flood text fields fall back to an empty string when missing, while floodFactor is left
        // null; femaZone takes only the first zone listed.
        surroundingsResponse.femaZone = flood?.fema_zone?.firstOrNull() ?: ""
        surroundingsResponse.floodFactorDescription = flood?.flood_trend_paragraph
          ?: ""
        surroundingsResponse.floodFactorReportUrl = flood?.firststreet_url ?: ""
        surroundingsResponse.fsId = flood?.fsid ?: ""
        surroundingsResponse.floodInsuranceText = flood?.flood_insurance_text ?: ""
        surroundingsResponse.floodInsuranceQuotesLink = flood?.insurance_rates?.takeIf { it.isNotEmpty() }?.get(0)?.provider_url ?: ""
      }

      noise?.noise_categories?.forEach {
        // Each category whose type contains score overwrites noiseCategoryScore, so the last match
        // wins; with no match the earlier value stays.
        if (it.type?.contains("score") == true)
          surroundingsResponse.noiseCategoryScore = it.text
      }
      observable = Observable.just(surroundingsResponse)
    }
    // A null data block or home still emits the constructor's object unchanged instead of an
    // error.
    return observable ?: Observable.just(surroundingsResponse)
  }

  override fun apply(t: Response<GetSurroundingsCardDataQuery.Data>): ObservableSource<out SurroundingsCardData> {
    return applySurroundingsData(t)
  }
}
