/*
 * Draws a Material 3 top app bar for a filter screen with three parts: the title, a navigation
 * icon button that calls onDismissRequest, and a text reset action that calls onResetClicked. It
 * keeps no state of its own. The caller passes isFiltered, which picks one of two icon and
 * description pairs for the navigation button, and both clicks go back out through the two
 * callbacks. Each of the three parts gets its own test tag from the caller, so tests can find them
 * separately.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.obdato.feature.search.R

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3. Since isFiltered
 * defaults to false, callers that leave it out always get the second icon branch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FiltersResetTopBar(
    title: String,
    isFiltered: Boolean = false,
    onResetClicked: () -> Unit,
    onDismissRequest: () -> Unit,
    navigationButtonTestTag: String,
    titleTestTag: String,
    resetButtonTestTag: String,
) {
    TopAppBar(
        title = {
            RdcHeading3Text(text = title, modifier = Modifier.testTag(titleTestTag))
        },
        modifier = Modifier.padding(horizontal = 4.dp),
        navigationIcon = {
            IconButton(
                onClick = onDismissRequest,
                modifier = Modifier.testTag(navigationButtonTestTag),
            ) {
                // Only the painter and the spoken description change with isFiltered; the button's
                // click action is onDismissRequest in both branches.
                if (isFiltered) {
                    Icon(
                        painter = painterResource(id = R.drawable.a),
                        contentDescription = stringResource(id = R.string.s2)
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.b),
                        contentDescription = stringResource(id = R.string.t2)
                    )
                }
            }
        },
        actions = {
            val content = stringResource(id = R.string.Y1)

            TextButton(
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // The same resource string is used as this button's description and as its
                        // visible label below. With mergeDescendants set to false, the child text
                        // keeps its own semantics node and is not merged into this one.
                        this.contentDescription = content
                    }
                    .testTag(tag = resetButtonTestTag),
                onClick = onResetClicked,
                shape = RoundedCornerShape(2.dp),
                colors = ButtonDefaults.textButtonColors().copy(
                    contentColor = MaterialTheme.colorScheme.primary
                )
            ) {
                // The label reuses content, so editing that one string resource changes both the
                // visible text and the description set above.
                RdcBody1SemiBoldText(text = content)
            }
        }
    )
}
