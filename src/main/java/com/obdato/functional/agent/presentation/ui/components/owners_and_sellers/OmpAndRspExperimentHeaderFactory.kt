/*
 * Puts a single rounded white header button with the claim-home icon and label into a ComposeView
 * and hands back the same view. The factory fixes the icon and text resources and takes only the
 * click callback, which it passes straight to the private composable. The two R classes are kept
 * apart by the AgentR alias, because the drawable comes from the shared UI module and the string
 * from the agent module.
 */
package com.obdato.functional.agent.presentation.ui.components.owners_and_sellers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.body300TextStyle
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.rdc.ui.R
import com.obdato.functional.rdc_agent.R as AgentR

internal object OmpAndRspExperimentHeaderFactory {
    @JvmStatic
    fun create(
        composeView: ComposeView,
        onClick: () -> Unit,
    ): ComposeView {
        composeView.setContent {
            OmpAndRspExperimentHeaderButton(R.drawable.ic_claim_home, AgentR.string.claim_home_header, onClick)
        }

        return composeView
    }
}

@Composable
private fun OmpAndRspExperimentHeaderButton(
    @DrawableRes icon: Int,
    @StringRes text: Int,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(40.dp),
        colors = ButtonDefaults.buttonColors(containerColor = white),
    ) {
        // The label string doubles as the icon's content description, so the icon and text share
        // one resource.
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(text),
            modifier = Modifier.size(24.dp),
            tint = black_secondary,
        )
        // Puts a fixed 8dp gap between the 24dp icon and the label.
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(text),
            color = black_secondary,
            style = body300TextStyle(),
        )
    }
}
