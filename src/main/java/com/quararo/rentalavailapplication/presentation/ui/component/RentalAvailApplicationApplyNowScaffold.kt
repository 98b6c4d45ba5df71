/*
 * Lays out the apply-now screen as a full-size Material scaffold inside the system bars. The title
 * bar sits on top and is wired to actions.onClose, and a shadowed continue button at the bottom
 * calls actions.onContinue. The scrollable content goes in between. One testTag is shared by all
 * three parts, each of which adds its own suffix.
 */
package com.quararo.rentalavailapplication.presentation.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.rentalavailapplication.R
import com.quararo.rentalavailapplication.presentation.model.RentalAvailApplicationActions
import com.belvelix.realtor.common.ui.components.FilledLoadingButton

/**
 * testTag defaults to a string resource and is reused as the prefix for child tags. For example,
 * "screen" yields "screen_continue" on the button and "screen_title" on the title bar.
 */
@Composable
fun RentalApplicationApplyNowScaffold(
    actions: RentalAvailApplicationActions,
    testTag: String = stringResource(R.string.apply_now_test_tag)
) =
    Scaffold(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        topBar = { RentalAvailApplicationApplyNowTitleBar(actions.onClose, testTag) },
        bottomBar = {
            Surface(shadowElevation = 10.dp) {
                // With loading fixed to false and enabled fixed to true, the button is always
                // tappable. The lambda reads actions.onContinue when it is clicked.
                FilledLoadingButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp),
                    text = stringResource(R.string.apply_now_continue),
                    onClick = { actions.onContinue() },
                    isLoading = false,
                    enabled = true,
                    testTag = "${testTag}_continue"
                )
            }
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = 20.dp)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) { RentalAvailApplicationApplyNowContent(testTag) }
        }
    )
