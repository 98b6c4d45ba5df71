/*
 * Function object that returns the activity's ViewModelStore, read from the activity on each call.
 */
package com.belvelix.ldplib.gallery.presentation.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
        private val activity: ComponentActivity
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = activity.viewModelStore
}
