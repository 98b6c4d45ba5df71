/*
 * Packs a title and a list of home UI models into one Parcelable value whose parcel code
 * kotlinx.parcelize generates.
 */
package com.belvelix.ldplib.compose.presentation.homes_available.model

import android.os.Parcelable
import com.obdato.functional.cdp.model.HomeAvailableUiModel

@kotlinx.parcelize.Parcelize
data class CommunityHomesAvailableDialogEntryPointModel(
    val title: String,
    val homes: List<HomeAvailableUiModel>
) : Parcelable
