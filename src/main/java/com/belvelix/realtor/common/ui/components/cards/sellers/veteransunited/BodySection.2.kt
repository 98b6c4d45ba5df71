package com.belvelix.realtor.common.ui.components.cards.sellers.veteransunited

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.belvelix.realtor.common.ui.components.IconAndLabelRow
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel
import com.belvelix.realtor.common.ui.utils.getAnnotatedBoldString
import com.belvelix.realtor.rdc.ui.R

// Bullet rows shown in the Veterans United seller card body.
internal val veteransUnitedBulletRows: @Composable () -> Unit = {
    IconAndLabelRow(
        label = TextUIModel(
            getAnnotatedBoldString(
                true,
                stringResource(R.string.sellers_rcs_vu_bullet_1_1),
                stringResource(R.string.sellers_rcs_vu_bullet_1_1)
            )
        ),
        icon = ImageUIModel(resourceId = R.drawable.spot_veteran_benefits)
    )
    IconAndLabelRow(
        label = TextUIModel(
            getAnnotatedBoldString(
                true,
                stringResource(R.string.sellers_rcs_vu_bullet_2_1),
                stringResource(R.string.sellers_rcs_vu_bullet_2_1)
            )
        ),
        icon = ImageUIModel(resourceId = R.drawable.ic_spot_badge_cash_reward)
    )
}
