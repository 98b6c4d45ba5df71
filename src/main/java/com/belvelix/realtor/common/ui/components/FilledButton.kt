package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.common.ui.components.theme.transparent
import com.belvelix.realtor.common.ui.components.theme.white

/**
 * The label every design-system button draws: 16sp semi-bold, centred, in the given color.
 */
@Composable
private fun ButtonLabel(
    text: String,
    color: Color,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
) {
    Text(
        text,
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontFamily = galanoGrotesqueFontFamily,
        textAlign = TextAlign.Center,
    )
}

/** A label's colour on [background]: grey1200 on a white or transparent button, white on the others. */
private fun labelColorOn(background: Color) = if (background == white || background == transparent) grey1200 else white

/**
 * Primary call to action: white text on a buttonPrimary pill.
 */
@Composable
fun FilledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = buttonPrimary,
    textColor: Color = white,
    testTag: String? = null,
    automationId: String? = null,
    iconRightDrawable: Int? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    buttonColor: Color = backgroundColor,
    borderColor: Color? = null,
    borderWidth: Dp = 1.dp,
) {
    Button(
        onClick = onClick,
        modifier = modifier.withTestTag(testTag ?: automationId),
        enabled = enabled,
        contentPadding = contentPadding,
        border = borderColor?.let { BorderStroke(borderWidth, it) },
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            contentColor = textColor,
            disabledContainerColor = grey500,
            disabledContentColor = white,
        ),
    ) {
        ButtonLabel(text, if (enabled) textColor else white)
        iconRightDrawable?.let { ButtonRightIcon(painterResource(it)) }
    }
}

/**
 * A FilledButton that shows a spinner in place of its label while loading; it takes no clicks
 * then. loading and isLoadingEnabled stand for isLoading; iconResId, when not 0, draws an icon
 * before the label; isCondensed trims the padding; itemCornerRadius (dp) replaces the pill shape;
 * contentColor tints the label, icon and spinner, and borderColor outlines the button.
 */
@Composable
fun FilledLoadingButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    testTag: String? = null,
    loading: Boolean = false,
    buttonColor: Color = buttonPrimary,
    iconResId: Int = 0,
    itemCornerRadius: Int? = null,
    isCondensed: Boolean = false,
    isLoadingEnabled: Boolean = false,
    contentColor: Color = white,
    borderColor: Color? = null,
) {
    val busy = isLoading || loading || isLoadingEnabled
    Button(
        onClick = { if (!busy) onClick() },
        modifier = modifier.withTestTag(testTag),
        enabled = enabled,
        shape = if (itemCornerRadius != null) RoundedCornerShape(itemCornerRadius.dp) else ButtonDefaults.shape,
        contentPadding = if (isCondensed) PaddingValues(horizontal = 12.dp, vertical = 4.dp) else ButtonDefaults.ContentPadding,
        border = borderColor?.let { BorderStroke(1.dp, it) },
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            disabledContainerColor = grey500,
        ),
    ) {
        if (busy) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = contentColor, strokeWidth = 2.dp)
        } else {
            if (iconResId != 0) {
                ButtonIcon(painterResource(iconResId), contentColor)
            }
            ButtonLabel(text, contentColor)
        }
    }
}

/**
 * An 18dp icon drawn before a button's label.
 */
@Composable
private fun ButtonIcon(painter: Painter, tint: Color) {
    Icon(painter = painter, contentDescription = null, tint = tint, modifier = Modifier.size(18.dp))
    Spacer(modifier = Modifier.width(8.dp))
}

/**
 * An 18dp icon drawn after a button's label in its own colours (brand marks keep theirs).
 */
@Composable
private fun ButtonRightIcon(painter: Painter) {
    Spacer(modifier = Modifier.width(8.dp))
    Icon(painter = painter, contentDescription = null, tint = Color.Unspecified, modifier = Modifier.size(18.dp))
}

/**
 * FilledLoadingButton without the button's press and state animations: a plain pill in bgColor.
 */
@Composable
fun NonAnimatedFilledLoadingButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    loading: Boolean = false,
    bgColor: Color = buttonPrimary,
) {
    val labelColor = labelColorOn(bgColor)
    Button(
        onClick = { if (!loading) onClick() },
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = bgColor),
        elevation = null,
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = labelColor, strokeWidth = 2.dp)
        } else {
            ButtonLabel(text, labelColor)
        }
    }
}

/**
 * Secondary call to action: grey1200 text inside a 1dp grey1200 outline. textSize stands for
 * fontSize, contentColor for textColor, buttonColor for backgroundColor and tag or semanticTestTag for testTag; an icon (iconRes,
 * icon or centerIcon) is drawn before the label; textStyle, when given, styles the label in place
 * of the size and weight; contentPadding spaces the label from the outline; contentDescription,
 * when given, is what accessibility services read for the button.
 */
@Composable
fun OutlineButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    borderStroke: BorderStroke? = null,
    borderColor: Color? = null,
    textColor: Color = grey1200,
    contentColor: Color? = null,
    backgroundColor: Color = transparent,
    buttonColor: Color = backgroundColor,
    fontSize: TextUnit = 16.sp,
    testTag: String? = null,
    textSize: TextUnit = TextUnit.Unspecified,
    textStyle: TextStyle? = null,
    iconRes: Int? = null,
    icon: Int? = null,
    centerIcon: Painter? = null,
    iconRightDrawable: Int? = null,
    automationId: String? = null,
    tag: String? = null,
    semanticTestTag: String? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    contentDescription: String? = null,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .withTestTag(testTag ?: tag ?: semanticTestTag ?: automationId)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
        enabled = enabled,
        contentPadding = contentPadding,
        border = borderStroke ?: border ?: BorderStroke(1.dp, borderColor ?: grey1200),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = buttonColor),
    ) {
        val labelColor = contentColor ?: textColor
        val iconPainter = centerIcon ?: (iconRes ?: icon)?.let { painterResource(it) }
        if (iconPainter != null) {
            ButtonIcon(iconPainter, labelColor)
        }
        if (textStyle != null) {
            Text(text, color = labelColor, style = textStyle, textAlign = TextAlign.Center)
        } else {
            ButtonLabel(text, labelColor, if (textSize.isSpecified) textSize else fontSize)
        }
        iconRightDrawable?.let { ButtonRightIcon(painterResource(it)) }
    }
}

/**
 * A button whose colors and type are all chosen by the caller; labelText stands for text.
 */
@Composable
fun GenericButton(
    text: String = "",
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = buttonPrimary,
    textColor: Color = labelColorOn(backgroundColor),
    borderColor: Color = transparent,
    fontSize: TextUnit = 16.sp,
    fontWeight: FontWeight = FontWeight.SemiBold,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    testTag: String? = null,
    contentColor: Color? = null,
    padding: PaddingValues? = null,
    labelText: String? = null,
) {
    Button(
        onClick = onClick,
        modifier = modifier.withTestTag(testTag),
        enabled = enabled,
        border = BorderStroke(1.dp, borderColor),
        contentPadding = padding ?: contentPadding,
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor),
    ) {
        ButtonLabel(labelText ?: text, contentColor ?: textColor, fontSize, fontWeight)
    }
}

/**
 * A text-only button with its label in grey1200.
 */
@Composable
fun TextLinkButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    testTag: String? = null,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
            .withTestTag(testTag)
            .semantics { if (contentDescription != null) this.contentDescription = contentDescription },
    ) {
        ButtonLabel(text, grey1200)
    }
}
