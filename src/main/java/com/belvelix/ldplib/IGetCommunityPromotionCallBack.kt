/*
 * Callback contract reporting either loaded builder promotions or a failure message.
 */
package com.belvelix.ldplib

import com.belvelix.ldplib.data.model.BuilderPromotionsDataModel

interface IGetCommunityPromotionCallBack {
    fun onSuccess(communityPromotions: BuilderPromotionsDataModel)
    fun onFailure(message: String)
}
