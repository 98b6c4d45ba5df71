/*
 * States a home section moves through: idle, loading, error, one-shot navigation targets, and
 * content either with no claimed homes or with a list plus a selected home.
 */
package com.belvelix.myhome.presentation.model.states

import com.belvelix.myhome.presentation.model.ClaimedHomeFactsUiModel

sealed class MyHomeSectionUiState {

  data object Idle : MyHomeSectionUiState()

  data object Loading : MyHomeSectionUiState()

  data object NavigateToAddressSearch : MyHomeSectionUiState()

  data class NavigateToMyHome(val addressSlug: String): MyHomeSectionUiState()

  data class Error(val error: Throwable) : MyHomeSectionUiState()

  abstract class ClaimYourHome : MyHomeSectionUiState()

  /**
   * Constructor values are private, so callers read each subclass's own properties; the base only
   * groups the two content cases under one type.
   */
  abstract class DisplayingContent(
    private val claimedHomeFactsList: List<ClaimedHomeFactsUiModel>,
    private val selectedClaimedHome: ClaimedHomeFactsUiModel?,
    private val showRealEstimateInfo: Boolean = false
  ) : MyHomeSectionUiState() {

    /**
     * Always hands the base an empty list and a null selection.
     */
    data class Empty(
      val showRealEstimateInfo: Boolean = false
    ) : DisplayingContent(
      listOf(), null, showRealEstimateInfo
    )

    data class WithClaimedHomes(
      val claimedHomeFactsList: List<ClaimedHomeFactsUiModel>,
      val selectedClaimedHome: ClaimedHomeFactsUiModel,
      val isShowRealEstimateInfo: Boolean = false
    ) : DisplayingContent(claimedHomeFactsList, selectedClaimedHome)

  }

}
