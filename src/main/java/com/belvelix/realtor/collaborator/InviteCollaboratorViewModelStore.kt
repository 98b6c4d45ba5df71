/*
 * Provides the activity's ViewModelStore through a function type, reading it from the activity on
 * every invoke rather than at construction.
 */
package com.belvelix.realtor.collaborator

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class InviteCollaboratorViewModelStore(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
