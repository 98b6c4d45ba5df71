/*
 * Draws a Material 3 top app bar whose title, navigation icon, actions and scroll behavior come
 * from a model object, while the title text and the navigation click handler are passed in
 * separately. The model's navigation icon gets a click lambda that forwards to the caller's
 * handler, inside a fixed-size centered box. Colors default to theme-based values from the helper
 * at the end.
 */
package com.belvelix.realtor.common.ui.components.topAppBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.CloseButton

/**
 * Preview using the model's default slots.
 */
@Preview(showBackground = true)
@Composable
private fun LeadFormTopAppBarBackArrowPreview() {
    MaterialTheme {
        TopAppBarTitleBackIcon(
            title = "Title Back Arrow",
            model = TopAppBarTitleBackIconModel(),
            onNavigationClick = {}
        )
    }
}

/**
 * Preview that uses copy to replace only the navigation icon with a close button, which receives
 * the bar's click lambda; all other slots keep their defaults.
 */
@Preview(showBackground = true)
@Composable
private fun LeadFormTopAppBarClosePreview() {
    MaterialTheme {
        TopAppBarTitleBackIcon(
            title = "Title Close",
            model =
                TopAppBarTitleBackIconModel().copy(
                    navigationIcon = { onClick ->
                        CloseButton(
                            modifier = Modifier.padding(start = 10.dp),
                            onClick = onClick
                        )
                    }
                ),
            onNavigationClick = {}
        )
    }
}

/**
 * The title string is rendered through model.titleContent, so the model decides how it looks.
 */
@Composable
fun TopAppBarTitleBackIcon(
    modifier: Modifier = Modifier,
    title: String = "",
    model: TopAppBarTitleBackIconModel = TopAppBarTitleBackIconModel(),
    onNavigationClick: () -> Unit = {},
    colors: TopAppBarColors = getDefaultTopAppBarColors()
) {
    TopAppBar(
        title = {
            model.titleContent(title)
        },
        modifier = modifier,
        navigationIcon = {
            Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
                // The icon composable chooses where to attach the click it receives, and the 48dp
                // box keeps the slot size fixed whatever the icon's own size.
                model.navigationIcon { onNavigationClick() }
            }
        },
        actions = { model.actions() },
        colors = colors,
        scrollBehavior = model.scrollBehavior
    )
}

/**
 * Leaves the container color unspecified and gives the title, navigation icon and action icons the
 * theme's onSurface color; it reads MaterialTheme, so it must run in composition.
 */
@Composable
fun getDefaultTopAppBarColors(): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Unspecified,
        navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
        titleContentColor = MaterialTheme.colorScheme.onSurface,
        actionIconContentColor = MaterialTheme.colorScheme.onSurface
    )
