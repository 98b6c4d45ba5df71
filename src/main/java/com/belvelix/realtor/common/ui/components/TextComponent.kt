/*
 * Supplies the app's typography as composable wrappers around Material 3 Text. Each text role
 * pairs a private TextStyle (size, weight, the galanoGrotesque family, and sometimes letter
 * spacing or underline) with a String overload and an AnnotatedString overload. The String
 * overload wraps its text in an AnnotatedString with no spans, settles the extra parameter names
 * that only it takes, and forwards by position to the AnnotatedString overload. That overload
 * settles color and test tag and calls the private RdcText, which stacks LocalTextStyle, the role
 * style and the caller's style before handing everything to Text. Thin wrappers for markdown,
 * links, buttons, annotated text and the black secondary colour reuse these overloads with one or
 * two fixed arguments, and a preview stacks the main roles in a column.
 */
package com.belvelix.realtor.common.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.theme.black_secondary
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily
import com.belvelix.realtor.common.ui.utils.xMarkdownToAnnotatedString

/**
 * Each wrapper fixes only size, weight, family and sometimes spacing. Line height and other unset
 * fields come from LocalTextStyle; an unspecified color comes from LocalContentColor. A caller's
 * style is laid over the wrapper's; fontSize, fontWeight and textDecoration, when given, win over
 * both. textColor stands in for an unspecified color and automationId for a missing testTag.
 * A few also take the names older callers give: tag, semanticTestTag and testTagBase for testTag,
 * automationKey for automationId, align for textAlign, annotatedString and rdcAnnotatedString for
 * text, and textColorOverride, which wins over color.
 * Every wrapper takes a String or an AnnotatedString.
 */
internal fun Modifier.withTestTag(testTag: String?) = if (testTag == null) this else testTag(testTag)

/**
 * Every AnnotatedString overload ends here, so a change in this body reaches every role. The style
 * is built by two merges, each letting the right-hand side win on the fields it sets.
 * LocalTextStyle supplies everything, the role style replaces size, weight, family and any spacing
 * or underline it sets, and the caller's style replaces whatever it sets. The explicit parameters
 * are then applied by Text on top of that merged style.
 */
@Composable
private fun RdcText(
    text: AnnotatedString,
    base: TextStyle,
    modifier: Modifier,
    color: Color,
    textAlign: TextAlign?,
    maxLines: Int,
    overflow: TextOverflow,
    testTag: String?,
    style: TextStyle,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    textDecoration: TextDecoration?,
) {
    // Text lets a specified fontSize, a non-null fontWeight or textDecoration, and a non-null
    // textAlign override the merged style. For Heading 2 (24sp), a caller style of 18sp gives
    // 18sp, and adding fontSize = 20.sp gives 20sp. An unspecified color falls back to the merged
    // style's color before LocalContentColor, so a color in the caller's style is used when color
    // and textColor are both unspecified. maxLines Int.MAX_VALUE with Clip lets text wrap freely
    // without truncating.
    Text(
        text = text,
        modifier = modifier.withTestTag(testTag),
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textDecoration = textDecoration,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = LocalTextStyle.current.merge(base).merge(style),
    )
}

/**
 * The largest role, at 40sp bold. It sets no letterSpacing or lineHeight, so both come from
 * LocalTextStyle unless the caller's style sets them.
 */
private val DisplayHeaderStyle = TextStyle(
    fontSize = 40.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = galanoGrotesqueFontFamily,
)

/**
 * Passing AnnotatedString(text) first makes overload resolution pick the AnnotatedString version
 * rather than this one, so the call does not recurse. The remaining twelve arguments are matched
 * by position. A parameter inserted in the middle of either list would shift every later argument,
 * and it might still compile when neighbouring types agree.
 */
@Composable
fun RdcDisplayHeaderText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcDisplayHeaderText(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * color.takeOrElse { textColor } keeps an explicit color and uses textColor only when color is
 * unspecified. For example, color Unspecified with textColor red gives red, and color blue with
 * textColor red gives blue. testTag ?: automationId works the same way, and when both are null
 * withTestTag leaves the modifier untouched.
 */
@Composable
fun RdcDisplayHeaderText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, DisplayHeaderStyle, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * Heading 1 is 32sp bold and, like the display header, takes its letter spacing from the ambient
 * style.
 */
private val Heading1Style = TextStyle(
    fontSize = 32.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = galanoGrotesqueFontFamily,
)

/**
 * This overload takes no extra parameter names, so it only wraps the text and forwards all
 * thirteen arguments by position.
 */
@Composable
fun RdcHeading1Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcHeading1Text(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload resolves color and tag only by color over textColor and testTag over automationId.
 * It then passes Heading1Style as the base for RdcText.
 */
@Composable
fun RdcHeading1Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Heading1Style, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * Letter spacing in em scales with the resolved font size: 0.018 × 24sp is about 0.43sp. If the
 * caller sets fontSize = 30.sp, the spacing grows to 0.54sp without being set again.
 */
private val Heading2Style = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.018.em,
)

/**
 * This overload takes three extra parameter names. textColorOverride wins over color, textAlign
 * wins over align, and testTag wins over tag, all before forwarding. The color passed on is then
 * weighed against textColor in the next overload, giving the order textColorOverride, color,
 * textColor, style color, then LocalContentColor. semanticTestTag is not a parameter here, so
 * String callers can only reach it through the AnnotatedString overload.
 */
@Composable
fun RdcHeading2Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    tag: String? = null,
    textColorOverride: Color = Color.Unspecified,
    align: TextAlign? = null,
) = RdcHeading2Text(
    AnnotatedString(text), modifier, textColorOverride.takeOrElse { color }, textAlign ?: align,
    maxLines, overflow, testTag ?: tag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * The tag chain here is testTag, then semanticTestTag, then automationId. For example,
 * semanticTestTag "s" with automationId "a" gives "s". Combined with the String overload, a tag of
 * "t" with an automationId of "a" yields "t", because tag was already folded into testTag.
 */
@Composable
fun RdcHeading2Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    semanticTestTag: String? = null,
) = RdcText(
    text, Heading2Style, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: semanticTestTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * 20sp bold with 0.015em spacing, which is 0.3sp at the default size.
 */
private val Heading3Style = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.015.em,
)

/**
 * This overload takes no extra names, so it only wraps the text and forwards every argument
 * unchanged by position.
 */
@Composable
fun RdcHeading3Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcHeading3Text(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard color and tag fallbacks, color then textColor and testTag then
 * automationId, over Heading3Style.
 */
@Composable
fun RdcHeading3Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Heading3Style, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * 16sp bold with 0.025em, or 0.4sp. It has the same size as Body 1 and differs from it in weight
 * and spacing.
 */
private val Heading4Style = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.025.em,
)

/**
 * Unlike its AnnotatedString counterpart, this overload has no tag parameter. String callers
 * therefore name the tag only through testTag or automationId.
 */
@Composable
fun RdcHeading4Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcHeading4Text(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * The tag chain here is testTag, then tag, then automationId. For example, testTag null, tag "h4"
 * and automationId "x" gives "h4".
 */
@Composable
fun RdcHeading4Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    tag: String? = null,
) = RdcText(
    text, Heading4Style, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: tag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * 14sp bold with 0.015em, about 0.21sp.
 */
private val Heading5Style = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.015.em,
)

/**
 * Here tag is folded into testTag before forwarding, so testTag "a" with tag "b" sends "a", and
 * testTag null with tag "b" sends "b". automationId is then used only if both are null.
 */
@Composable
fun RdcHeading5Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    tag: String? = null,
) = RdcHeading5Text(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag ?: tag, style,
    textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload has no tag parameter of its own, so the tag chain is testTag then automationId,
 * over Heading5Style.
 */
@Composable
fun RdcHeading5Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Heading5Style, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * 12sp bold with 0.025em, or 0.3sp. Field for field, it is the same as Body3BoldStyle.
 */
private val Heading6Style = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.025.em,
)

/**
 * This overload only wraps the text and forwards all thirteen arguments by position.
 */
@Composable
fun RdcHeading6Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcHeading6Text(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard color and tag fallbacks over Heading6Style.
 */
@Composable
fun RdcHeading6Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Heading6Style, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * 16sp with Normal weight and no letterSpacing, so spacing is left to LocalTextStyle or the
 * caller's style. The markdown variant calls the AnnotatedString overload of this role so that its
 * bold spans survive.
 */
private val Body1Style = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = galanoGrotesqueFontFamily,
)

/**
 * testTagBase is folded in after testTag, so the final order is testTag, then testTagBase, then
 * automationId.
 */
@Composable
fun RdcBody1Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    testTagBase: String? = null,
) = RdcBody1Text(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag ?: testTagBase,
    style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard fallbacks. Spans in the AnnotatedString, such as bold runs from
 * the markdown wrapper, override the base weight only within their ranges.
 */
@Composable
fun RdcBody1Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Body1Style, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * Body 1 text whose **double-asterisk** runs are shown bold.
 */
@Composable
fun RdcBody1MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    testTag: String? = null,
) = RdcBody1Text(text.xMarkdownToAnnotatedString(), modifier, color, testTag = testTag)

/**
 * 16sp semi-bold with 0.025em, or 0.4sp. The button label wrapper uses this role.
 */
private val Body1SemiBoldStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.025.em,
)

/**
 * tag is folded in after testTag before forwarding, so tag is used only when testTag is null.
 */
@Composable
fun RdcBody1SemiBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    tag: String? = null,
) = RdcBody1SemiBoldText(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag ?: tag, style,
    textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard color and tag fallbacks over Body1SemiBoldStyle.
 */
@Composable
fun RdcBody1SemiBoldText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Body1SemiBoldStyle, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * 14sp with Normal weight and 0.01em, or 0.14sp. This base is also merged by the inline-content
 * variant, which applies no caller style.
 */
private val Body2Style = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.01.em,
)

/**
 * This overload takes the most extra names. The color passed on is textColorOverride, or color
 * when the override is unspecified. The tag passed on is testTag, then tag, then testTagBase, and
 * the automation id passed on is automationId, then automationKey. After the next overload runs,
 * the full tag order is testTag, tag, testTagBase, automationId, automationKey. For example, only
 * automationKey "k" set gives the tag "k".
 */
@Composable
fun RdcBody2Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    tag: String? = null,
    textColorOverride: Color = Color.Unspecified,
    testTagBase: String? = null,
    automationKey: String? = null,
) = RdcBody2Text(
    AnnotatedString(text), modifier, textColorOverride.takeOrElse { color }, textAlign, maxLines,
    overflow, testTag ?: tag ?: testTagBase, style, textColor,
    automationId ?: automationKey, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard fallbacks. The markdown, annotated and black-secondary wrappers
 * all come through here.
 */
@Composable
fun RdcBody2Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Body2Style, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * Body 2 text whose **double-asterisk** runs are shown bold.
 */
@Composable
fun RdcBody2MarkdownText(
    markdownText: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    testTag: String? = null,
) = RdcBody2Text(markdownText.xMarkdownToAnnotatedString(), modifier, color, testTag = testTag)

/**
 * Body 2 text whose placeholders (appendInlineContent) are drawn by the matching [inlineContent].
 */
@Composable
fun RdcBody2TextWithInlineContent(
    text: AnnotatedString,
    inlineContent: Map<String, InlineTextContent>,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    tag: String? = null,
) {
    // This call goes to Text directly rather than through RdcText. It therefore has no caller
    // style, alignment, line limits or overrides, and Text's own defaults apply to those.
    // inlineContent maps each placeholder id in the text to the content drawn in its place. The
    // tag is applied only when non-null.
    Text(
        text = text,
        modifier = modifier.withTestTag(tag),
        color = color,
        inlineContent = inlineContent,
        style = LocalTextStyle.current.merge(Body2Style),
    )
}

/**
 * 14sp semi-bold with 0.015em, about 0.21sp. That is slightly wider than Body 2's 0.14sp.
 */
private val Body2SemiBoldStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.015.em,
)

/**
 * This overload only wraps the text and forwards by position.
 */
@Composable
fun RdcBody2SemiBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcBody2SemiBoldText(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard color and tag fallbacks over Body2SemiBoldStyle.
 */
@Composable
fun RdcBody2SemiBoldText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Body2SemiBoldStyle, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * 12sp with Normal weight and 0.025em, or 0.3sp.
 */
private val Caption1Style = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.025.em,
)

/**
 * This overload has no tag parameter, so String callers cannot reach the tag name that the
 * AnnotatedString overload accepts.
 */
@Composable
fun RdcCaption1Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcCaption1Text(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * The tag chain here is testTag, then tag, then automationId.
 */
@Composable
fun RdcCaption1Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    tag: String? = null,
) = RdcText(
    text, Caption1Style, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: tag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * This has the same size and spacing as Caption 1, 12sp and 0.3sp, with only the weight raised to
 * SemiBold.
 */
private val Caption1SemiBoldStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.025.em,
)

/**
 * This overload only wraps the text and forwards all arguments by position.
 */
@Composable
fun RdcCaption1SemiBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcCaption1SemiBoldText(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard color and tag fallbacks over Caption1SemiBoldStyle.
 */
@Composable
fun RdcCaption1SemiBoldText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Caption1SemiBoldStyle, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * 11sp with 0.025em, about 0.28sp. The Caption 2 link wrapper keeps this style and adds its
 * underline through the textDecoration parameter rather than a separate style.
 */
private val Caption2Style = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.025.em,
)

/**
 * This overload only wraps the text and forwards by position.
 */
@Composable
fun RdcCaption2Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcCaption2Text(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard fallbacks. Because the link wrapper's underline arrives as a
 * non-null textDecoration, it overrides any decoration set in the caller's style.
 */
@Composable
fun RdcCaption2Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Caption2Style, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * At 0.05em on 11sp this gives 0.55sp, twice Caption 2's spacing as well as a heavier weight.
 */
private val Caption2SemiBoldStyle = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.05.em,
)

/**
 * This overload only wraps the text and forwards by position.
 */
@Composable
fun RdcCaption2SemiBoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcCaption2SemiBoldText(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard color and tag fallbacks over Caption2SemiBoldStyle.
 */
@Composable
fun RdcCaption2SemiBoldText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Caption2SemiBoldStyle, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * The smallest role, at 9sp and 0.05em, or 0.45sp. Passing fontSize = 20.sp would raise the
 * spacing to 1sp, since em follows the size.
 */
private val Caption3Style = TextStyle(
    fontSize = 9.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.05.em,
)

/**
 * This overload only wraps the text and forwards by position.
 */
@Composable
fun RdcCaption3Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcCaption3Text(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard color and tag fallbacks over Caption3Style.
 */
@Composable
fun RdcCaption3Text(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Caption3Style, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * These are the same fields as Heading6Style: 12sp bold with 0.025em. The two roles therefore
 * render alike unless a caller overrides one of them.
 */
private val Body3BoldStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.025.em,
)

/**
 * This overload only wraps the text and forwards by position.
 */
@Composable
fun RdcBody3BoldText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcBody3BoldText(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard color and tag fallbacks over Body3BoldStyle.
 */
@Composable
fun RdcBody3BoldText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Body3BoldStyle, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * The underline lives in the style. A null textDecoration parameter keeps it, and
 * TextDecoration.None passed explicitly removes it, because Text's non-null parameter wins over
 * the style.
 */
private val Body1LinkStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = galanoGrotesqueFontFamily,
    textDecoration = TextDecoration.Underline,
)

/**
 * This overload only wraps the text and forwards by position. Nothing here handles clicks, so any
 * click behaviour comes from the modifier.
 */
@Composable
fun RdcBody1TextLink(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcBody1TextLink(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard color and tag fallbacks over Body1LinkStyle.
 */
@Composable
fun RdcBody1TextLink(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Body1LinkStyle, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/**
 * 14sp underlined with 0.01em, or 0.14sp. The semi-bold link wrapper reuses this style and
 * overrides only the weight through the fontWeight parameter.
 */
private val Body2LinkStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = galanoGrotesqueFontFamily,
    letterSpacing = 0.01.em,
    textDecoration = TextDecoration.Underline,
)

/**
 * This overload only wraps the text and forwards by position.
 */
@Composable
fun RdcBody2TextLink(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcBody2TextLink(
    AnnotatedString(text), modifier, color, textAlign, maxLines, overflow, testTag, style, textColor,
    automationId, fontSize, fontWeight, textDecoration,
)

/**
 * This overload uses the standard fallbacks. A fontWeight argument replaces the Normal weight
 * while the underline and spacing stay.
 */
@Composable
fun RdcBody2TextLink(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcText(
    text, Body2LinkStyle, modifier, color.takeOrElse { textColor }, textAlign, maxLines, overflow,
    testTag ?: automationId, style, fontSize, fontWeight, textDecoration,
)

/** The Body 2 link in semi-bold. */
@Composable
fun RdcBody2SemiBoldTextLink(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    testTag: String? = null,
) = RdcBody2TextLink(text, modifier, color, testTag = testTag, fontWeight = FontWeight.SemiBold)

/** The Caption 2 text as a link: underlined. */
@Composable
fun RdcCaption2TextLink(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    testTag: String? = null,
) = RdcCaption2Text(text, modifier, color, testTag = testTag, textDecoration = TextDecoration.Underline)

/** The label of a text button: Body 1 in semi-bold. */
@Composable
fun RdcButtonText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    testTag: String? = null,
) = RdcBody1SemiBoldText(text, modifier, color, testTag = testTag)

/**
 * Body 1 and Body 2 for text that carries its own spans.
 */
@Composable
fun RdcBody1AnnotatedText(
    text: AnnotatedString = AnnotatedString(""),
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
    annotatedString: AnnotatedString? = null,
    rdcAnnotatedString: AnnotatedString? = null,
    semanticTestTag: String? = null,
) = RdcBody1Text(
    annotatedString ?: rdcAnnotatedString ?: text, modifier, color, textAlign, maxLines, overflow,
    testTag ?: semanticTestTag, style, textColor, automationId,
    fontSize, fontWeight, textDecoration,
)

/**
 * This forwards all thirteen arguments by position to the AnnotatedString overload of
 * RdcBody2Text. It therefore renders the same as calling that overload directly, with the same
 * color and tag fallbacks.
 */
@Composable
fun RdcBody2AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    testTag: String? = null,
    style: TextStyle = TextStyle.Default,
    textColor: Color = Color.Unspecified,
    automationId: String? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textDecoration: TextDecoration? = null,
) = RdcBody2Text(
    text, modifier, color, textAlign, maxLines, overflow, testTag, style, textColor, automationId,
    fontSize, fontWeight, textDecoration,
)

/**
 * Body 2 text in the black secondary colour.
 */
@Composable
fun RdcBlackSecondaryText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    fontWeight: FontWeight? = null,
) = RdcBody2Text(text = text, modifier = modifier, color = black_secondary, fontWeight = fontWeight)

/**
 * Renders each main role once through its String overload, with every default, so the sizes and
 * weights can be compared. The link, markdown, inline-content and button variants are not
 * included.
 */
@Composable
fun AllTextPreview() {
    // The column fills the width and stacks rows from the top, with each text aligned to the start
    // edge.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 40sp bold, drawn in LocalContentColor because no color, textColor or style color is
        // given.
        RdcDisplayHeaderText(text = "Display Header")
        RdcHeading1Text(text = "Heading 1")
        RdcHeading2Text(text = "Heading 2")
        RdcHeading3Text(text = "Heading 3")
        // Heading 4 and Body 1 below share 16sp. They differ in weight, Bold against Normal, and
        // in Heading 4's 0.4sp spacing.
        RdcHeading4Text(text = "Heading 4")
        RdcHeading5Text(text = "Heading 5")
        // At 12sp bold with 0.3sp spacing, this row looks the same as Body 3 Bold would.
        RdcHeading6Text(text = "Heading 6")
        RdcBody1Text(text = "Body 1")
        // This is the same 16sp and 0.4sp as Heading 4 above, but semi-bold instead of bold.
        RdcBody1SemiBoldText(text = "Body 1 Semi Bold")
        RdcBody2Text(text = "Body 2")
        // Body 2 Semi Bold spaces letters at 0.21sp against Body 2's 0.14sp, besides being
        // heavier.
        RdcBody2SemiBoldText(text = "Body 2 Semi Bold")
        RdcCaption1Text(text = "Caption 1")
        // This has the same size and spacing as Caption 1 above, so only the weight changes.
        RdcCaption1SemiBoldText(text = "Caption 1 Semi Bold")
        RdcCaption2Text(text = "Caption 2")
        // Semi-bold, with spacing doubled to 0.55sp compared with Caption 2's 0.275sp.
        RdcCaption2SemiBoldText(text = "Caption 2 Semi bold")
        // The smallest row, at 9sp with 0.45sp spacing.
        RdcCaption3Text(text = "Caption 3")
    }
}
