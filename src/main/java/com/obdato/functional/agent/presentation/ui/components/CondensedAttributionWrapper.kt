package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.runtime.Composable
import com.obdato.functional.agent.presentation.model.CondensedAttributionUiData

/**
 * A thin wrapper around [CondensedAttributionSection] that passes the data and the
 * [onPhoneClick]/[onOfficeClick] callbacks straight through.
 */
@Composable
fun CondensedAttributionWrapper(
    data: CondensedAttributionUiData,
    onPhoneClick: (String) -> Unit,
    onOfficeClick: (String) -> Unit,
) {
    // Nothing is transformed here, so any change to what the callbacks receive belongs in
    // CondensedAttributionSection.
    CondensedAttributionSection(
        data = data,
        onSecondaryActionClick = onPhoneClick,
        onPrimaryActionClick = onOfficeClick,
    )
}
