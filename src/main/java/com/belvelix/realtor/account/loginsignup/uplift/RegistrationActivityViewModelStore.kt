/*
 * A function object that returns the activity's ViewModelStore, deferring the lookup until it is
 * invoked.
 */
package com.belvelix.realtor.account.loginsignup.uplift

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class RegistrationActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
