/*
 * Holds two composable lambdas as mutable fields exposed to Java through JvmField: one draws
 * nothing, and one, for use inside a row, shows a Text built from a string resource.
 */
package com.belvelix.myhome.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.belvelix.myhome.R

// Cached composable lambdas used by the agent wrapper.
object ComposableSingletonsAgentWrapperKt {

    @JvmField
    var emptyContent: @Composable() () -> Unit = { }

    @JvmField
    var cancelButtonContent: @Composable RowScope.() -> Unit =
        @Composable {
            Text(
                stringResource(R.string.e),
            )
        }
}
