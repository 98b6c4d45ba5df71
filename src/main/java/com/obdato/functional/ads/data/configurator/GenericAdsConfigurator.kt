/*
 * Contract that turns a generic ad input into an ad URL string.
 */
package com.obdato.functional.ads.data.configurator

import com.obdato.functional.ads.data.model.GenericAdInputDTO

interface GenericAdsConfigurator {
    fun buildAdUrl(adInput: GenericAdInputDTO): String
}
