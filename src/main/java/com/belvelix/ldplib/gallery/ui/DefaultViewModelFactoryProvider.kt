/*
 * Returns the activity's default view-model factory on each call, so it is read lazily.
 */
package com.belvelix.ldplib.gallery.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
  override fun invoke() = activity.defaultViewModelProviderFactory
}
