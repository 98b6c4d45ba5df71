package com.obdato.component.realanswers.presentation.ui.realanswers

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.component.realanswers.R

/**
 * Singleton composables for the RealAnswers text input.
 */
object ComposableSingletonsRealAnswersTextInputKt {

    /**
     * Composable lambda for the text input icon, tinted white.
     */
    val textInputIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_text_input_icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = white,
        )
    }
}
