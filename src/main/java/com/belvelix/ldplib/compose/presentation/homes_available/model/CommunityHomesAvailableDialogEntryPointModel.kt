package com.belvelix.ldplib.compose.presentation.homes_available.model

import android.os.Parcelable

/**
 * Parcelize generates the Parcelable code, so each entry in homes must itself be Parcelable.
 */
@kotlinx.parcelize.Parcelize
data class CommunityHomesAvailableDialogEntryPointModel(
    val title: String,
    val homes: MutableList<Parcelable>
) : Parcelable
