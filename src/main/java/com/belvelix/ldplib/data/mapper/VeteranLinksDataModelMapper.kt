package com.belvelix.ldplib.data.mapper

import com.belvelix.ldplib.domain.model.VeteranLinksModel
import com.belvelix.realtor.queries.GetListingDetailQuery

/**
 * Reads the veterans links of a listing's mortgage data; a listing without them gets empty URLs.
 */
object VeteranLinksDataModelMapper {

    fun toVeteranLinksModel(home: GetListingDetailQuery.Home): VeteranLinksModel {
        val links = home.mortgage?.veteran_links
        return VeteranLinksModel(
            costCalcUrl = links?.cost_calc_android.orEmpty(),
            costCalcEditUrl = links?.cost_calc_edit_android.orEmpty(),
            cardUrl = links?.vet_link_card_android.orEmpty(),
            cardButtonUrl = links?.vet_card_button_android.orEmpty(),
            moreMenuUrl = links?.more_menu_android.orEmpty()
        )
    }
}
