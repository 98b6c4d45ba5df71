/*
 * Adds one setter-style extension per search field on SavedSearchSearchParam. Each wraps its
 * argument with toOptional and returns the result of copy with only that field replaced, so calls
 * can be chained to build up a parameter set. None of them check the values they are given.
 */
package com.belvelix.realtor.search.criteria.converter

import com.belvelix.network.util.toOptional
import com.belvelix.realtor.type.SavedSearchSearchParam

fun SavedSearchSearchParam.age_max(ageMax: Int) = copy(age_max = ageMax.toOptional())

fun SavedSearchSearchParam.age_min(ageMin: Int) = copy(age_min = ageMin.toOptional())

/**
 * areaType is nullable and is passed to toOptional as is; slug_id below does the same, while the
 * other setters accept only non-null values.
 */
fun SavedSearchSearchParam.area_type(areaType: String?) = copy(area_type = areaType.toOptional())

fun SavedSearchSearchParam.city_slug_id(citySlugId: String) = copy(city_slug_id = citySlugId.toOptional())

fun SavedSearchSearchParam.commute_address(commuteAddress: String) = copy(commute_address = commuteAddress.toOptional())

fun SavedSearchSearchParam.county_needed_for_unique(countyNeededForUnique: Boolean) = copy(county_needed_for_unique = countyNeededForUnique.toOptional())

fun SavedSearchSearchParam.days_on_market(daysOnMarket: Int) = copy(days_on_market = daysOnMarket.toOptional())

fun SavedSearchSearchParam.discovery_mode(discoveryMode: Boolean) = copy(discovery_mode = discoveryMode.toOptional())

/**
 * The boundary map is passed through unchanged, so its keys and values are whatever the caller
 * built.
 */
fun SavedSearchSearchParam.draw_boundary(boundary: Map<String, Any>) = copy(draw_boundary = boundary.toOptional())

fun SavedSearchSearchParam.location(location: String) = copy(location = location.toOptional())

fun SavedSearchSearchParam.map_viewport_url(mapViewportUrl: String) = copy(map_viewport_url = mapViewportUrl.toOptional())

fun SavedSearchSearchParam.open_house(openHouse: Boolean) = copy(open_house = openHouse.toOptional())

fun SavedSearchSearchParam.price_reduced(priceReduced: Boolean) = copy(price_reduced = priceReduced.toOptional())

fun SavedSearchSearchParam.slug_id(slugId: String?) = copy(slug_id = slugId.toOptional())
