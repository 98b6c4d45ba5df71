/*
 * Lays out the body of the Veterans United seller card as a column of bullet composables, and
 * supplies the two icon-and-label rows used as that card's bullets. Callers pass any number of
 * bullet lambdas, and each one is invoked in list order inside the column.
 */
package com.belvelix.realtor.common.ui.components.cards.sellers.veteransunited

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.IconAndLabelRow
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.common.ui.components.uimodels.reusable.TextUIModel
import com.belvelix.realtor.common.ui.utils.getAnnotatedBoldString
import com.belvelix.realtor.rdc.ui.R

@Composable
fun BodySection(
    modifier: Modifier = Modifier,
    bullets: List<@Composable () -> Unit>
) {
    // The 24dp spacing applies between every node emitted into the column, not just between list
    // entries, so a single lambda that emits two rows also gets the gap between them.
    Column(
        modifier = modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        bullets.forEach { bullet -> bullet() }
        // The spacer counts as a child too, so after the last bullet there is a 24dp gap plus the
        // spacer's 4dp height. With an empty list, only the 4dp remains.
        Spacer(modifier = Modifier.padding(bottom = 4.dp))
    }
}


@Composable
@Preview
private fun BodySectionPreview() {
    // The preview passes one lambda, which still shows both Veterans United rows with the gap
    // between them.
    BodySection(
        bullets = listOf(veteransUnitedBulletRows)
    )
}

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
