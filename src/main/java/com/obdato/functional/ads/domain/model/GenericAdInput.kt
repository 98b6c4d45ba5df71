/*
 * Carries the optional ad position and section for a generic ad.
 */
package com.obdato.functional.ads.domain.model

data class GenericAdInput(val adPosition: String?, val section: String?)
