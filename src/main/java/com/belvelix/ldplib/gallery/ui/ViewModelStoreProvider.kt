/*
 * Returns the activity's view-model store on each call, so it is read lazily.
 */
package com.belvelix.ldplib.gallery.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
  override fun invoke() = activity.viewModelStore
}
