/*
 * Holds two composable lambdas as shared object properties, for use as AnimatedVisibility content:
 * a small grey spinner and a red retry message. Each property is created once, when the object
 * initialises, so every caller gets the same lambda instance. Neither lambda uses its
 * AnimatedVisibilityScope receiver.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.RdcBody2SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.grey900
import com.belvelix.realtor.common.ui.components.theme.red700
import com.belvelix.realtor.rdc.ui.R

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object OneTapSimilarCardSingletons {
    /**
     * The 12 by 8 dp padding around a 16 dp ring makes the spinner take up 40 by 32 dp, drawn with
     * a 2 dp stroke.
     */
    val progressIndicator: @Composable (AnimatedVisibilityScope.() -> Unit) =
        @Composable {
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .size(16.dp),
                strokeWidth = 2.dp,
                color = grey900,
            )
        }
    /**
     * The string comes from the rdc ui module's R, not leadform's R. It is centred and has an 8 dp
     * start gap.
     */
    val errorTryAgainText: @Composable (AnimatedVisibilityScope.() -> Unit) =
        @Composable {
            RdcBody2SemiBoldText(
                text = stringResource(R.string.error_try_again),
                modifier = Modifier.padding(start = 8.dp),
                textAlign = TextAlign.Center,
                color = red700,
            )
        }
}
