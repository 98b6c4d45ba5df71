/*
 * Shows an info bottom-sheet fragment from Compose: the fragment is built once and remembered,
 * shown on first launch through the activity's fragment manager, and dismissed when the composable
 * leaves composition.
 */
package com.belvelix.ldplib.presentation.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity

import com.belvelix.ldplib.presentation.model.InfoBottomSheetModel
import com.obdato.designsystems.InfoBottomSheetDialogFragment

@Composable
fun LegacyBottomSheetWrapper(model: InfoBottomSheetModel) {
    val context = LocalContext.current
    // If the context is not a FragmentActivity, fragmentManager is null and the sheet is never
    // shown.
    val activity = context as? FragmentActivity
    val fragmentManager = activity?.supportFragmentManager

    val bottomSheet = remember {
        InfoBottomSheetDialogFragment.newInstance(
            title = model.title,
            subtitle = model.description,
            onDismiss = { model.onDismiss() }
        )
    }

    LaunchedEffect(Unit) {
        // Show the sheet only if one is not already attached
        if (fragmentManager != null && fragmentManager.findFragmentByTag("INFO_FRAGMENT") == null) {
            bottomSheet.show(fragmentManager, "INFO_FRAGMENT")
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            // The isAdded check skips sheets never shown; allowing state loss lets dismissal run
            // after the activity saved its state.
            if (bottomSheet.isAdded) bottomSheet.dismissAllowingStateLoss()
        }
    }
}
