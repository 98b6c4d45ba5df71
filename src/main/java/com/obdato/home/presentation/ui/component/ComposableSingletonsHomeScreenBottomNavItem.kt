/*
 * Holds composable lambdas built around HomeScreenBottomNavItem. Four private lambdas draw one nav
 * item inside a fixed 160×80 dp row, covering the selected and unselected states of two sample
 * items, each with a no-op click handler. The public navIcon lambda draws an icon whose painter
 * and tint both depend on one selection flag. The public emptyContent lambda draws nothing.
 */
package com.obdato.home.presentation.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.rdc.ui.R

object ComposableSingletonsHomeScreenBottomNavItem {
    // Preview content: a single nav item rendered in a fixed-size row.
    private val previewNavItemUnselected: @Composable () -> Unit = {
        Row(modifier = Modifier.size(160.dp, 80.dp)) {
            HomeScreenBottomNavItem(
                navItem = previewNavItem,
                isSelected = false,
                onClick = {}
            )
        }
    }

    /**
     * The frame and item match the unselected lambda above; only isSelected is true, so the two
     * can be compared side by side.
     */
    private val previewNavItemSelected: @Composable () -> Unit = {
        Row(modifier = Modifier.size(160.dp, 80.dp)) {
            HomeScreenBottomNavItem(
                navItem = previewNavItem,
                isSelected = true,
                onClick = {}
            )
        }
    }

    /**
     * The same unselected/selected pair is repeated with alternatePreviewNavItem, keeping the row
     * size unchanged so that only the item data differs.
     */
    private val alternatePreviewNavItemUnselected: @Composable () -> Unit = {
        Row(modifier = Modifier.size(160.dp, 80.dp)) {
            HomeScreenBottomNavItem(
                navItem = alternatePreviewNavItem,
                isSelected = false,
                onClick = {}
            )
        }
    }

    private val alternatePreviewNavItemSelected: @Composable () -> Unit = {
        Row(modifier = Modifier.size(160.dp, 80.dp)) {
            HomeScreenBottomNavItem(
                navItem = alternatePreviewNavItem,
                isSelected = true,
                onClick = {}
            )
        }
    }

    /**
     * The painter id and the tint both switch on the same isSelected flag, so icon and colour
     * always change together. A null contentDescription makes accessibility services treat the
     * icon as decorative.
     */
    val navIcon: @Composable (isSelected : Boolean) -> Unit = { isSelected : Boolean ->
        Icon(
            painter = painterResource(
                id = if (isSelected) 2131231176 else R.drawable.ic_bottom_nav_search
            ),
            contentDescription = null,
            tint = if (isSelected) MaterialTheme.colorScheme.P() else MaterialTheme.colorScheme.C()
        )
    }

    /**
     * This no-op composable can fill a required content slot when nothing should render.
     */
    val emptyContent: @Composable () -> Unit = {}
}
