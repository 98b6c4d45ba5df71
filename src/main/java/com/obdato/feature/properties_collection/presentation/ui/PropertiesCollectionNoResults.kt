/*
 * Shows an empty-results screen: a top bar with a back action above one centered no-results
 * component that receives the caller's retry callback and optional message.
 */
package com.obdato.feature.properties_collection.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.screens.NoResultsFoundComponent

@Composable
fun PropertiesCollectionNoResultsContent(onBackButtonClicked: () -> Unit, onNoResultsActionClicked: () -> Unit = { }, message: String? = null) {
    // safeDrawingPadding on the Scaffold keeps the top bar and content clear of the system bars
    // and cutouts.
    Scaffold(modifier = Modifier.safeDrawingPadding(), topBar = { PropertiesCollectionTopBar(onBackButtonClicked = onBackButtonClicked) },
        content = { paddingValues ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues).padding(bottom = 90.dp), contentAlignment = Alignment.Center) {
                // The Box's extra 90 dp bottom padding lifts this centered component 45 dp above
                // the true center of the area.
                NoResultsFoundComponent(onRetryClick = onNoResultsActionClicked, text = message)
            }
        }
    )
}
