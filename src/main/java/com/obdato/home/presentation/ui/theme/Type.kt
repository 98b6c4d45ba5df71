/*
 * Typography for MaterialTheme: four text styles, all bold in the shared
 * galanoGrotesqueFontFamily. Any style not set here keeps its Material 3 default.
 */
package com.obdato.home.presentation.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily

/**
 * Letter spacing is in em, so it scales with font size. For example, 0.018.em at 24 sp is about
 * 0.43 sp, while line heights stay fixed sp values.
 */
val typography = Typography(
    headlineSmall = TextStyle(
        fontFamily = galanoGrotesqueFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        letterSpacing = 0.018.em,
        lineHeight = 32.sp
    ),
    titleMedium = TextStyle(
        fontFamily = galanoGrotesqueFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 24.sp
    ),
    titleSmall = TextStyle(
        fontFamily = galanoGrotesqueFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        letterSpacing = 0.015.em,
        lineHeight = 20.sp
    ),
    labelSmall = TextStyle(
        fontFamily = galanoGrotesqueFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 11.sp,
        letterSpacing = 0.025.em,
        lineHeight = 16.sp
    )
)
