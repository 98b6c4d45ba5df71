/*
 * Builds a full-screen feature filter with a reset top bar, a scrollable feature list and a bottom
 * Apply button. It holds no selection state. Every user action is turned into a
 * `PropertyFeaturesUiEvent` and sent to `onUiEvent`. `currentFeatures` must come back already
 * updated for the checkboxes to show the changes. Apply sends its event and then closes the
 * screen, while Reset only sends an event and leaves the screen open.
 */
package com.obdato.feature.search.presentation.ui.component.propertyFeatures

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.FilledButton
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.events.PropertyFeaturesUiEvent
import com.obdato.feature.search.presentation.model.propertyFeatures.PropertyFeatureItem
import com.obdato.feature.search.presentation.ui.component.FiltersResetTopBar

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PropertyFeatureScaffold(
    title: String,
    selectableFeatures: List<PropertyFeatureItem>,
    currentFeatures: List<String>,
    onDismissRequest: () -> Unit,
    onUiEvent: (PropertyFeaturesUiEvent) -> Unit,
    backButtonResetTag: String,
    headerTestTag: String,
    resetButtonTestTag: String,
    applyButtonTestTag: String,
    isRent: Boolean = false,
) {
    // `safeDrawingPadding` keeps the bars clear of system insets. `testTagsAsResourceId` makes the
    // test tags in this tree visible as resource ids to UI automation that reads them that way.
    Scaffold(
        modifier = Modifier
            .safeDrawingPadding()
            .semantics { testTagsAsResourceId = true },
        topBar = {
            FiltersResetTopBar(
                title = title,
                true,
                onResetClicked = {
                    onUiEvent(PropertyFeaturesUiEvent.OnFeaturesReset)
                },
                onDismissRequest = onDismissRequest,
                navigationButtonTestTag = backButtonResetTag,
                titleTestTag = headerTestTag,
                resetButtonTestTag = resetButtonTestTag,
            )
        },
        bottomBar = {
            Surface(shadowElevation = 8.dp) {
                // The apply event is sent before `onDismissRequest`. This way the handler gets the
                // commit before it is asked to close the screen.
                FilledButton(
                    text = stringResource(id = R.string.apply),
                    onClick = {
                        onUiEvent(PropertyFeaturesUiEvent.OnApplyPropertyFeatures)
                        onDismissRequest()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(top = 20.dp, bottom = 8.dp)
                        .testTag(applyButtonTestTag),
                )
            }
        },
        content = { innerPadding ->
            Surface(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
            ) {
                // The list's boolean toggle is turned into an add or remove event. For example,
                // checking "Pool" sends `OnFeatureAdded("Pool")` and unchecking it sends
                // `OnFeatureRemoved("Pool")`. The checkboxes reflect `currentFeatures`, not these
                // events directly.
                PropertyFeatureList(
                    selectableItems = selectableFeatures,
                    selectedItems = currentFeatures,
                    onCheckChanged = { isChecked, feature ->
                        if (isChecked) {
                            onUiEvent(PropertyFeaturesUiEvent.OnFeatureAdded(feature))
                        } else {
                            onUiEvent(PropertyFeaturesUiEvent.OnFeatureRemoved(feature))
                        }
                    },
                    isRent = isRent,
                )
            }
        },
    )
}
