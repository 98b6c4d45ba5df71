/*
 * Holds four parameterless composable lambdas as mutable properties: one 20 dp icon and three
 * plain Text lambdas, each of which reads a single string resource.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obdato.functional.rdc_agent.R

@Suppress("ktlint:standard:class-naming")
internal object `ComposableSingletons$NoteAuthorRowKt` {
    /**
     * The content description is a string resource, so accessibility services can announce the
     * icon, and the icon is fixed at 20 dp.
     */
    var `lambda$2102207719`: @Composable () -> Unit = {
            Icon(
                painter = painterResource(R.drawable.o),
                contentDescription = stringResource(R.string.u0),
                modifier = Modifier.size(20.dp),
            )
        }

    /**
     * This lambda and the next two each emit a Text from one string resource, with default styling
     * and no modifier.
     */
    var `lambda$-1828330897`: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.n0),
            )
        }

    var `lambda$139110730`: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.k0),
            )
        }

    var `lambda$-1543589082`: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.i0),
            )
        }
}
