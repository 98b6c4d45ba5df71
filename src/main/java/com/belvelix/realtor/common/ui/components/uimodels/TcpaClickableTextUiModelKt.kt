/*
 * Defaults used by TcpaClickableTextUiModel for its index and both line limits.
 */
@file:JvmName("TcpaClickableTextUiModelKt")

package com.belvelix.realtor.common.ui.components.uimodels

const val PRIVACY_POLICY = "Privacy Policy. "
const val DEFAULT_TOTAL_INDEX = 167
const val DEFAULT_MINIMUM_TEXT_LINE = Int.MAX_VALUE
