/*
 * Looks up the base component from an application context that implements BaseComponentProvider,
 * and throws IllegalStateException for any other context.
 */
package com.belvelix.BaseLibrary.di

import android.content.Context

object InjectUtils {
    fun getBaseComponent(applicationContext: Context): BaseComponent {
        if (applicationContext is BaseComponentProvider) {
            return (applicationContext as BaseComponentProvider).getBaseComponent()
        } else {
            throw IllegalStateException("Provide the application context which implement BaseComponentProvider")
        }

    }
}
