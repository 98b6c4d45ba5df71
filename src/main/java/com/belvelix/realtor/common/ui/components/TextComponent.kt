package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily

/**
 * Each wrapper fixes only size, weight, family and sometimes spacing. Line height and other unset
 * fields come from LocalTextStyle; an unspecified color comes from LocalContentColor.
 */
internal fun Modifier.withTestTag(testTag: String?) = if (testTag == null) this else testTag(testTag)

@Composable
fun RdcDisplayHeaderText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    // No letterSpacing is set here, so spacing falls back to LocalTextStyle. RdcHeading1Text and
    // RdcBody1Text do the same.
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 40.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily
    )
}

@Composable
fun RdcHeading1Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily
    )
}

@Composable
fun RdcHeading2Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    // Em spacing scales with fontSize: 0.018.em at 24.sp adds about 0.43sp per character.
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.018.em
    )
}

@Composable
fun RdcHeading3Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.015.em
    )
}

@Composable
fun RdcHeading4Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcHeading5Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.015.em
    )
}

@Composable
fun RdcHeading6Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcBody1Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily
    )
}

@Composable
fun RdcBody1SemiBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcBody2Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.01.em
    )
}

@Composable
fun RdcBody2SemiBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.015.em
    )
}

@Composable
fun RdcCaption1Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcCaption1SemiBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcCaption2Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

@Composable
fun RdcCaption2SemiBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    // 0.05.em at 11.sp is 0.55sp, twice the 0.025.em RdcCaption2Text uses at the same size, so
    // this variant is both bolder and wider.
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.05.em
    )
}

@Composable
fun RdcCaption3Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
) {
    // 9.sp is the smallest size in this set; 0.05.em here adds 0.45sp per character.
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        fontSize = 9.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.05.em
    )
}

@Composable
fun RdcBody3BoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.025.em
    )
}

/**
 * Body 1 and Body 2 drawn as links: the same type, underlined. The caller's modifier makes them
 * clickable.
 */
@Composable
fun RdcBody1TextLink(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily,
        textDecoration = TextDecoration.Underline
    )
}

@Composable
fun RdcBody2TextLink(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.01.em,
        textDecoration = TextDecoration.Underline
    )
}

/**
 * Body 1 and Body 2 for text that carries its own spans.
 */
@Composable
fun RdcBody1AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    testTag: String? = null,
) {
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        textAlign = textAlign,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily
    )
}

@Composable
fun RdcBody2AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = galanoGrotesqueFontFamily,
        letterSpacing = 0.01.em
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
