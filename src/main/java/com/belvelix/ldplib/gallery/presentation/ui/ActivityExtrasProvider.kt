/*
 * Supplies ViewModel creation extras on demand. It returns the given provider's result when the
 * provider exists and yields non-null, and otherwise the activity's default extras.
 */
package com.belvelix.ldplib.gallery.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider(
        private val extrasProvider: (() -> CreationExtras?)?,
        private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = extrasProvider?.invoke()
            ?: activity.defaultViewModelCreationExtras
}
