/*
 * Holds two fixed icon lambdas, each drawing a white drawable with a content description. Because
 * each is a val inside an object, every reference returns the same lambda instance.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.foryou.R

object ComposableSingletons {

    object ListingCardKt {
        /**
         * Draws the favorite drawable tinted White, with no modifier, so the caller controls size
         * and placement.
         */
        val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_favorite),
                contentDescription = "Favorite",
                tint = White
            )
        }
    }

    object WelcomeHeaderSectionKt {
        /**
         * Same pattern with the notifications drawable.
         */
        val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.ic_notifications),
                contentDescription = "Notifications",
                tint = White
            )
        }
    }
}
