package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledLoadingButton
import com.belvelix.realtor.common.ui.components.TextLinkButton
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.functional.rdc_agent.R

/**
 * Bottom action button bar for Connect Agent form.
 *
 * Layout:
 * - Left: "Decline" text-link button
 * - Right: "Accept" loading button
 *
 * @param onDeclineClick Callback when Decline is tapped.
 * @param onSubmit Callback when the Accept button is tapped.
 * @param canSubmit True when the Accept button is enabled.
 * @param isSubmitting True while the Accept button shows its loading state.
 */
@Composable
fun ConnectAgentActionButtons(
    onDeclineClick: () -> Unit,
    onSubmit: () -> Unit,
    canSubmit: Boolean,
    isSubmitting: Boolean,
) {
    Card(
        colors =
            CardDefaults.cardColors(
                containerColor = White,
            ),
        elevation =
            CardDefaults.cardElevation(
                defaultElevation = 20.dp,
            ),
    ) {
        // Both buttons use weight(1f), so each takes half of the width left after the 16dp side
        // padding.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 18.dp,
                    ),
        ) {
            // The test tag is exposed as a resource id when shown inside ConnectAgentFormDialog,
            // which turns on testTagsAsResourceId.
            TextLinkButton(
                text = stringResource(id = R.string.decline),
                modifier = Modifier.weight(1f),
                onClick = { onDeclineClick() },
                contentDescription = "Decline Agent Connection",
                testTag = "invite_decline_button",
            )
            // The accessibility label is set through a semantics modifier here. The button is
            // enabled only when canSubmit is true, and it shows its loading state while
            // isSubmitting is true.
            FilledLoadingButton(
                text = stringResource(id = R.string.accept),
                onClick = onSubmit,
                modifier =
                    Modifier
                        .weight(1f)
                        .semantics { contentDescription = "Accept Agent Connection" },
                enabled = canSubmit,
                isLoading = isSubmitting,
                itemCornerRadius = 10,
                testTag = "invite_accept_button",
                isCondensed = true,
            )
        }
    }
}
