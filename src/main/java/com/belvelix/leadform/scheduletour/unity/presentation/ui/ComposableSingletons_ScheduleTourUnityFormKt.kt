/*
 * Holds three composable lambdas, each rendering ScheduleTourUnityForm with the same sample input:
 * an invalid form state, mock display data and default actions. As vals of a single object, each
 * lambda is created once and shared by whatever reads its field.
 */
package com.belvelix.leadform.scheduletour.unity.presentation.ui

import androidx.compose.runtime.Composable
import com.belvelix.leadform.scheduletour.ScheduleTourDisplayData

internal object `ComposableSingletons$ScheduleTourUnityFormKt` {
    internal val `lambda$-2042920856`: @Composable () -> Unit = {
        ScheduleTourUnityForm(
            scheduleTourUnityInputState = ScheduleTourUnityLeadInputState(
                isFormValid = false
            ),
            displayData = ScheduleTourDisplayData.Companion.generateMockData(),
            actions = ScheduleTourUnityActions(),
        )
    }


    internal val `lambda$432230151`: @Composable () -> Unit = {
        ScheduleTourUnityForm(
            scheduleTourUnityInputState = ScheduleTourUnityLeadInputState(
                isFormValid = false
            ),
            displayData = ScheduleTourDisplayData.Companion.generateMockData(),
            actions = ScheduleTourUnityActions(),
        )
    }

    internal val `lambda$-1384905983`: @Composable () -> Unit = {
        ScheduleTourUnityForm(
            scheduleTourUnityInputState = ScheduleTourUnityLeadInputState(
                isFormValid = false
            ),
            displayData = ScheduleTourDisplayData.Companion.generateMockData(),
            actions = ScheduleTourUnityActions(),
        )
    }
}
