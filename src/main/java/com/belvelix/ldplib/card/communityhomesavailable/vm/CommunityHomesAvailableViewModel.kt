/*
 * Exposes a dialog entry-point model to the UI as a read-only StateFlow of UiState. The model is
 * read once, when the ViewModel is built, from the SavedStateHandle under a fixed key.
 * viewChildren is a public nullable field that this class neither reads nor writes.
 */
package com.belvelix.ldplib.card.communityhomesavailable.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.belvelix.ldplib.LdpContract
import com.belvelix.ldplib.compose.presentation.homes_available.model.CommunityHomesAvailableDialogEntryPointModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CommunityHomesAvailableViewModel @Inject constructor(savedStateHandle: SavedStateHandle): ViewModel() {
    companion object

    data class UiState(
        val model: CommunityHomesAvailableDialogEntryPointModel? = null,
    )

    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState()
    )
    val uiState = mutableUiState.asStateFlow()

    var viewChildren: LdpContract.ViewChildren? = null

    /**
     * If the saved state has no entry under this key, get returns null and the published state
     * keeps a null model.
     */
    init {
        savedStateHandle.get<CommunityHomesAvailableDialogEntryPointModel>(
            "arg_community_homes_available_model"
        ).also { model ->
            mutableUiState.value = UiState(
                model = model
            )
        }
    }
}
