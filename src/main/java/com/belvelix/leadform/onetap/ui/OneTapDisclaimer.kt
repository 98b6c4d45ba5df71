/*
 * Renders the shared rental disclaimer with the one-tap wording for its action, recipient and
 * leading text. Its two link callbacks go to the terms-of-use and privacy-notice handlers of
 * oneTapActions.
 */
package com.belvelix.leadform.onetap.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.disclaimer.RentalDisclaimer
import com.belvelix.realtor.common.ui.components.disclaimer.RentalDisclaimerActions
import com.belvelix.realtor.common.ui.components.disclaimer.RentalDisclaimerData

@Composable
fun OneTapDisclaimer(
    oneTapActions: OneTapActions,
    scrollState: ScrollState
) {
    // The standard screen padding is applied first, then an extra 16 dp above. The String each
    // link callback receives is ignored. Each handler is chosen by its position in
    // RentalDisclaimerActions and remembered per oneTapActions instance.
    RentalDisclaimer(
        modifier = screenPadding().padding(top = 16.dp),
        data = RentalDisclaimerData(
            action = stringResource(R.string.one_tap_sending),
            recipient = stringResource(R.string.one_tap_the_provider_identified_above),
            prependedText = stringResource(R.string.one_tap_prepended_text)
        ),
        actions = RentalDisclaimerActions(
            remember(oneTapActions) { { _: String -> oneTapActions.onTermsOfUseClick() } },
            remember(oneTapActions) { { _: String -> oneTapActions.onPrivacyNoticeClick() } }
        ),
        scrollState = scrollState
    )
}
