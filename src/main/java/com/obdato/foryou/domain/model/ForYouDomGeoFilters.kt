/*
 * Sealed base type for geo filters, with an empty body.
 */
package com.obdato.foryou.domain.model

sealed class ForYouDomGeoFilters {
}
