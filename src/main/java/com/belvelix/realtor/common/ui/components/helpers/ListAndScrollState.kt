package com.belvelix.realtor.common.ui.components.helpers

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * The list state of the screen named [key]; its scroll position is saved with the screen's state,
 * so the list opens where it was left.
 */
@Composable
fun rememberListAndScrollState(key: String): LazyListState =
    rememberSaveable(key, saver = LazyListState.Saver) { LazyListState() }
