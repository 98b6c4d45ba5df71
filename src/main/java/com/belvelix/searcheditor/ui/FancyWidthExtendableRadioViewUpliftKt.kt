/*
 * Label length at or above which options in `FancyWidthExtendableRadioViewUplift` are drawn as
 * rounded rectangles.
 */
@file:JvmName("FancyWidthExtendableRadioViewUpliftKt")

package com.belvelix.searcheditor.ui

internal const val USE_RECTANGLE_THRESHOLD = 4
