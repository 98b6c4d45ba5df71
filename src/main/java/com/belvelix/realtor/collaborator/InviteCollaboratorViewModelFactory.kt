/*
 * Provides the activity's default ViewModelProvider.Factory through a function type, reading it
 * from the activity on every invoke rather than at construction.
 */
package com.belvelix.realtor.collaborator

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class InviteCollaboratorViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
