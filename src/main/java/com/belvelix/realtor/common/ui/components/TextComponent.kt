package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily

/**
 * Each wrapper fixes only size, weight, family and sometimes spacing. Color, line height and other
 * unset fields come from LocalTextStyle or LocalContentColor. No modifier is accepted, so
 * placement and padding are up to the parent layout.
 */
@Composable
fun RdcDisplayHeaderText(text: String) {
    // No letterSpacing is set here, so spacing falls back to LocalTextStyle. RdcHeading1Text and
    // RdcBody1Text do the same.
    Text(
        text = text,
        fontSize = 40.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily
    )
}

@Composable
fun RdcHeading1Text(text: String) {
    Text(
        text = text,
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily
    )
}

@Composable
fun RdcHeading2Text(text: String) {
    // Em spacing scales with fontSize: 0.018.em at 24.sp adds about 0.43sp per character.
    Text(
        text = text,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.018.em
    )
}

@Composable
fun RdcHeading3Text(text: String) {
    Text(
        text = text,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.015.em
    )
}

@Composable
fun RdcHeading4Text(text: String) {
    Text(
        text = text,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcHeading5Text(text: String) {
    Text(
        text = text,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.015.em
    )
}

@Composable
fun RdcHeading6Text(text: String) {
    Text(
        text = text,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcBody1Text(text: String) {
    Text(
        text = text,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily
    )
}

@Composable
fun RdcBody1SemiBoldText(text: String) {
    Text(
        text = text,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcBody2Text(text: String) {
    Text(
        text = text,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.01.em
    )
}

@Composable
fun RdcBody2SemiBoldText(text: String) {
    Text(
        text = text,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.015.em
    )
}

@Composable
fun RdcCaption1Text(text: String) {
    Text(
        text = text,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcCaption1SemiBoldText(text: String) {
    Text(
        text = text,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcCaption2Text(text: String) {
    Text(
        text = text,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcCaption2SemiBoldText(text: String) {
    // 0.05.em at 11.sp is 0.55sp, twice the 0.025.em RdcCaption2Text uses at the same size, so
    // this variant is both bolder and wider.
    Text(
        text = text,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.05.em
    )
}

@Composable
fun RdcCaption3Text(text: String) {
    // 9.sp is the smallest size in this set; 0.05.em here adds 0.45sp per character.
    Text(
        text = text,
        fontSize = 9.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.05.em
    )
}

@Composable
fun AllTextPreview() {
    // Stacks every style from largest to smallest, start-aligned in a full-width column, so sizes
    // and spacing can be compared at a glance.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RdcDisplayHeaderText(text = "Display Header")
        RdcHeading1Text(text = "Heading 1")
        RdcHeading2Text(text = "Heading 2")
        RdcHeading3Text(text = "Heading 3")
        RdcHeading4Text(text = "Heading 4")
        RdcHeading5Text(text = "Heading 5")
        RdcHeading6Text(text = "Heading 6")
        RdcBody1Text(text = "Body 1")
        RdcBody1SemiBoldText(text = "Body 1 Semi Bold")
        RdcBody2Text(text = "Body 2")
        RdcBody2SemiBoldText(text = "Body 2 Semi Bold")
        RdcCaption1Text(text = "Caption 1")
        RdcCaption1SemiBoldText(text = "Caption 1 Semi Bold")
        RdcCaption2Text(text = "Caption 2")
        RdcCaption2SemiBoldText(text = "Caption 2 Semi bold")
        RdcCaption3Text(text = "Caption 3")
    }
}
