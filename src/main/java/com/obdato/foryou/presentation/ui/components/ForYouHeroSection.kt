/*
 * Draws the top hero area of the For You screen: a cropped background image spanning the full
 * width and 35% of the available height, with a padded column layered over its top-start corner.
 * The column shows at most the first two entries of the state's sections, and only when each sits
 * at its expected index with the expected type: a welcome header at index 0 and next steps at
 * index 1. Events from the next-steps content go up through the uiEvent callback.
 */
package com.obdato.foryou.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.obdato.foryou.R
import com.obdato.foryou.presentation.model.state.ForYouSection
import com.obdato.foryou.presentation.model.state.ForYouUiState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ForYouHeroSection(
    uiState: ForYouUiState.DisplayingContent,
    uiEvent: (ForYouUiEvent) -> Unit
) {
    // Box stacks its children, so the column is drawn on top of the image rather than below it.
    Box(
        modifier = Modifier.semantics(mergeDescendants = false) {
            // Exposes test tags as resource ids for UI automation, while mergeDescendants false
            // keeps each child's semantics separate.
            testTagsAsResourceId = true
        },
        contentAlignment = Alignment.TopStart,
    ) {

        Image(
            painter = painterResource(id = R.drawable.background_house),
            contentDescription = "Background house image",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.35f),
            contentScale = ContentScale.Crop,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize()
                .padding(start = 20.dp, top = 14.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The isNotEmpty guard prevents an index error on an empty list. Only index 0 is
            // checked, so a welcome header placed elsewhere is not drawn here.
            if (uiState.sections.isNotEmpty() && uiState.sections[0] is ForYouSection.WelcomeHeaderSection) {
                WelcomeHeader(section = (uiState.sections[0] as ForYouSection.WelcomeHeaderSection))
            }

            // The size check guards index 1; for example, sections holding only a welcome header
            // draw the header and skip this block.
            if (uiState.sections.size > 1 && uiState.sections[1] is ForYouSection.NextStepsSection) {
                NextStepSection(section = (uiState.sections[1] as ForYouSection.NextStepsSection), onEvent = uiEvent)
            }
        }
    }
}
