package com.belvelix.leadform.unified.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.belvelix.realtor.common.ui.components.uimodels.leadForm.LeadFormCustomInfieldTextFieldState

/**
 * Helper function to manage common state sync pattern for text fields.
 */
@Composable
fun rememberSyncedTextFieldState(value: String): MutableState<LeadFormCustomInfieldTextFieldState> {
    // The initial value is read only on first composition; later changes arrive through the effect
    // below.
    val currentState = remember { 
        mutableStateOf(LeadFormCustomInfieldTextFieldState(value)) 
    }
    
    // Sync external changes to local state
    LaunchedEffect(value) {
        // Skips the write when an edit from the field echoes back unchanged.
        if (currentState.value.value != value) {
            currentState.value = currentState.value.copy(value = value)
        }
    }
    
    return currentState
}
