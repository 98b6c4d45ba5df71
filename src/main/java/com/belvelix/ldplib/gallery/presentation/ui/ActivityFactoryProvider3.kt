/*
 * Exposes the activity's default ViewModel factory as a function, looked up again on every
 * invocation rather than cached.
 */
package com.belvelix.ldplib.gallery.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider3(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
