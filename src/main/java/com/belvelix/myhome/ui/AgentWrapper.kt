/*
 * Shows an agent profile container inside a full-width scaffold, under a white top bar whose only
 * control is a close button that calls `navigationIconClick`. The bar's enter-always scroll
 * behavior is wired into the scaffold through nestedScroll. Scrolling the vertically scrollable
 * content down hides the bar, and any upward scroll brings it back. The content box gets the
 * scaffold's inner padding so it starts below the bar.
 */
package com.belvelix.myhome.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.colorResource
import com.belvelix.myhome.R
import com.belvelix.realtor.common.ui.components.screens.agent_profile.AgentProfileContainer
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * The opt-in is required because TopAppBar and its scroll behaviors are experimental Material3
 * APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AgentWrapper(
    agentProfileContainer: AgentProfileContainer,
    navigationIconClick: () -> Unit
) {
    // The behavior must be connected both to the scaffold's nestedScroll and to the TopAppBar, or
    // scrolling the content will not move the bar.
    val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    // The container and scrolled colors are both white, so the bar does not change color as
    // content slides under it. In the content Box, padding comes after verticalScroll, so it
    // applies inside the scrolled content and scrolls along with it.
    Scaffold(
        modifier =
            Modifier
                .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
                .systemBarsPadding()
                .fillMaxWidth(),
        topBar = {
            TopAppBar(
                title = {},
                // The navigation button sits in the actions slot of the app bar
                actions = {
                    Button(
                        onClick = navigationIconClick,
                        colors =
                            ButtonDefaults.buttonColors(
                                containerColor = white,
                                contentColor = colorResource(id = R.color.agent_wrapper_button_content)
                            )
                    ) {
                        // The close icon is the button's whole content, and the button's colors
                        // set a white background with a themed icon color.
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                },
                colors =
                    TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.White,
                        scrolledContainerColor = Color.White,
                    ),
                scrollBehavior = topAppBarScrollBehavior
            )
        },
        contentWindowInsets = WindowInsets.systemBars
    ) { paddingValues ->
        Box(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues = paddingValues)
        ) { agentProfileContainer.Content() }
    }
}
