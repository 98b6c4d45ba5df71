/*
 * A function object that returns the activity's default ViewModel factory, looked up only when
 * invoked.
 */
package com.belvelix.realtor.account.loginsignup.uplift

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class RegistrationActivityDefaultFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
