/*
 * Holds one composable lambda, built once under the fixed key -619557998, that draws the
 * ic_fly_around drawable as an icon with the content description "Fly Around". The getter hands
 * back that stored instance each time it is called.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.res.PainterResources_androidKt

import com.belvelix.realtor.rdc.ui.R

object `ComposableSingletons$CardImageComponentKt` {
    // Fly-around icon shown on the card image
    private var `_lambda$_619557998`: Function2<Composer, Int, Unit> =
        ComposableLambdaKt.c(
            -619557998, false
        ) { composer: Composer, changed: Int ->
            if (composer.f((changed and 3) != 2, changed and 1)) {
                // Paired with the ComposerKt.T() call after the icon. Both sit behind the same
                // ComposerKt.L() check, so they run together or not at all.
                if (ComposerKt.L()) {
                    ComposerKt.U(
                        -619557998,
                        changed,
                        -1,
                        "com.belvelix.realtor.common.ui.components.cards.common_components.ComposableSingletons\$CardImageComponentKt.lambda\$-619557998.<anonymous> (CardImageComponent.kt:136)"
                    )
                }
                IconKt.a(
                    PainterResources_androidKt.c(
                        R.drawable.ic_fly_around,
                        composer,
                        0
                    ),
                    "Fly Around",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
                if (ComposerKt.L()) {
                    ComposerKt.T()
                }
            } else {
                composer.o()
            }
            Unit
        } as Function2<Composer, Int, Unit>

    /**
     * Returns the single lambda stored in the field. No new lambda is created per call.
     */
    fun `getLambda$_619557998$rdc_ui_release`(): Function2<Composer, Int, Unit> {
        return `_lambda$_619557998`
    }
}
