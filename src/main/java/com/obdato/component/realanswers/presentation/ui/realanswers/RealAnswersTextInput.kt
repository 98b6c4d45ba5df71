/*
 * Renders a chat-style message input: a rounded row holding a scrollable text field with a
 * placeholder, a gradient send button and, once the text overflows, a drawn scrollbar. The text
 * lives in local `TextFieldValue` state capped at 2000 characters, and sending emits
 * `RealAnswersUiEvent.SendMessage` through `outputs.onEvent` and then clears the field. Focus is
 * read from one `MutableInteractionSource` shared with the field, and it drives the border, the
 * glow and the placeholder. One scroll state is shared by the text box, the scroll-to-end effect
 * and the scrollbar.
 */
package com.obdato.component.realanswers.presentation.ui.realanswers

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.belvelix.realtor.common.ui.components.theme.blue
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey250
import com.belvelix.realtor.common.ui.components.theme.grey500
import com.belvelix.realtor.common.ui.components.theme.red600
import com.belvelix.realtor.common.ui.components.theme.red700
import com.belvelix.realtor.common.ui.components.theme.text_secondary
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.theme.body1TextStyle
import com.obdato.component.realanswers.R
import com.obdato.component.realanswers.presentation.vm.RealAnswersUiEvent

/**
 * The same radius is used by the border, the background and the focus glow so their outlines line
 * up.
 */
private val cornerRadius = 32.dp
private val sendButtonSize = 44.dp
internal val iconSize = 24.dp
private val shadowRadius = 12.dp

/**
 * In Compose, infinite gradient offsets resolve to the drawn bounds, so this runs bottom-left `(0,
 * height)` to top-right `(width, 0)`. It is solid `red600` up to 42%, blends to `red700` by 72%,
 * then stays `red700`.
 */
private val sendButtonBrush = Brush.linearGradient(
    colorStops = *arrayOf(
        0.42f to red600,
        0.72f to red700,
    ),
    start = Offset(0f, Float.POSITIVE_INFINITY),
    end = Offset(Float.POSITIVE_INFINITY, 0f),
)

@Composable
internal fun RealAnswersTextInput(
    inputs: RealAnswersTextInputInputs,
    outputs: RealAnswersTextInputOutputs,
    modifier: Modifier = Modifier,
) {
    // The initial text is cut to the 2000 limit and the cursor is placed at its end. `remember`
    // has no keys, so a later change to `initialText` is not picked up.
    var textValue by remember {
        mutableStateOf(TextFieldValue(inputs.initialText.take(2000))
        .copy(selection = TextRange(
            inputs.initialText.take(2000)
                .length)))
    }

    // `isNotBlank` means whitespace-only text keeps sending disabled, but the text that is sent is
    // not trimmed.
    val hasText = textValue.text.isNotBlank()

    // Has no blank check of its own; it is reached only through the send button, which is enabled
    // only when `hasText` is true.
    fun sendText() {
        outputs.onEvent(RealAnswersUiEvent.SendMessage(textValue.text))
        textValue = TextFieldValue()
    }
    // Passed to `BasicTextField` so focus changes can be observed here.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Input over the limit, such as a paste, is cut to 2000 characters and the selection collapses
    // to at most 2000. For example, 1990 characters plus a 20-character paste gives 2010 with the
    // cursor at 2010; this becomes 2000 characters with the cursor at 2000.
    fun onTextChanged(newValue: TextFieldValue) {
        textValue = if (newValue.text.length > 2000) {
            newValue.copy(
                text = newValue.text.take(2000),
                selection = TextRange(
                    2000.coerceAtMost(newValue.selection.end),
                ),
            )
        } else {
            newValue
        }
    }

    // The outer 8dp padding leaves room for the focus glow around the border. `IntrinsicSize.Min`
    // sizes the row to its content, so the scrollbar's `fillMaxHeight` matches the text box.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(8.dp)
            .withFocusShadow(isFocused)
            .border(
                width = if (isFocused) 2.dp else 1.dp,
                color = if (isFocused) blue else grey250,
                shape = RoundedCornerShape(cornerRadius),
            )
            .background(
                color = white,
                shape = RoundedCornerShape(cornerRadius),
            )
            .padding(8.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        val scrollState = rememberScrollState()
        // `maxValue` becomes positive only once the content is taller than the box's 88dp cap.
        val isScrollable = scrollState.maxValue > 0

        // Scroll to bottom when the text or cursor changes while the cursor sits at the end
        LaunchedEffect(textValue.text, textValue.selection) {
            // The view only follows the cursor when it is a collapsed caret at the end, so editing
            // in the middle of long text does not jump to the bottom.
            val isCursorAtEnd = textValue.selection.collapsed &&
                textValue.selection.end == textValue.text.length
            if (isCursorAtEnd) {
                scrollState.animateScrollTo(scrollState.maxValue)
            }
        }

                // The height runs from 28dp to 88dp. With a 22sp line height at the default font
                // scale, that fits about four lines before the box scrolls.
                Box(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 28.dp, max = 88.dp)
                .verticalScroll(scrollState)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.CenterStart,
        ) {
            // The placeholder is drawn under the field in the same `Box`, only while the field is
            // unfocused and empty.
            TextInputPlaceholder(enabled = !isFocused && textValue.text.isEmpty())

            BasicTextField(
                value = textValue,
                onValueChange = ::onTextChanged,
                modifier = Modifier
                    .fillMaxWidth()
                    .then(inputs.focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier),
                textStyle = body1TextStyle().copy(
                    color = grey1200,
                    lineHeight = 22.sp,
                ),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Send,
                ),
                keyboardActions = KeyboardActions(
                    onSend = {
                        if (hasText) {
                            // The keyboard Send action repeats `sendText`, guarded by `hasText`
                            // because the IME can fire even when the text is blank.
                            outputs.onEvent(RealAnswersUiEvent.SendMessage(textValue.text))
                            textValue = TextFieldValue()
                        }
                    },
                ),
                interactionSource = interactionSource,
            )
        }

        Spacer(Modifier.width(8.dp))
        TextInputSendButton(enabled = hasText, onClick = ::sendText)

        // The scrollbar and its spacer exist only while the text overflows, so the field is wider
        // when the text is short.
        if (isScrollable) {
            Spacer(Modifier.width(8.dp))
            TextInputScrollbar(
                scrollValue = scrollState.value,
                maxValue = scrollState.maxValue,
            )
        }
    }
}

@Composable
private fun TextInputScrollbar(scrollValue: Int, maxValue: Int) {
    Box(
        modifier = Modifier
            .width(4.dp)
            .fillMaxHeight()
            .drawWithContent {
                drawContent()
                // The track spans the whole bar, which the row's intrinsic height makes as tall as
                // the text box.
                val trackWidth = size.width
                val trackHeight = size.height
                val actualMax = maxValue.toFloat()

                // Thumb height as proportion of visible vs total content, with min size
                val scrollProportion = if (actualMax > 0f) {
                    // Total content height is the viewport plus `maxValue`, so this is the visible
                    // share. For example, a 200px track with `maxValue` 600 gives 0.25, a 50px
                    // thumb.
                    trackHeight / (trackHeight + actualMax)
                } else {
                    1f
                }
                // The minimum keeps the thumb easy to see when the content is very long.
                val minThumbHeight = 20.dp.toPx()
                val thumbHeight = maxOf(trackHeight * scrollProportion, minThumbHeight)
                val scrollFraction = if (actualMax > 0f) scrollValue / actualMax else 0f
                // The thumb moves only over the track left below it. In the example above, a
                // scroll value of 300 gives a fraction of 0.5, and the thumb top is 0.5 × (200 −
                // 50) = 75px.
                val thumbTop = scrollFraction * (trackHeight - thumbHeight)

                // Track background
                drawRoundRect(
                    color = grey500.copy(alpha = 0.3f),
                    topLeft = Offset(0f, 0f),
                    size = Size(trackWidth, trackHeight),
                    cornerRadius = CornerRadius(trackWidth / 2f),
                )

                // Scroll thumb
                drawRoundRect(
                    color = grey500,
                    topLeft = Offset(0f, thumbTop),
                    size = Size(trackWidth, thumbHeight),
                    cornerRadius = CornerRadius(trackWidth / 2f),
                )
            },
    )
}

@Composable
private fun TextInputPlaceholder(modifier: Modifier = Modifier, enabled: Boolean) {
    // When disabled nothing is composed, so the field alone fills the box.
    if (enabled) {
        Text(
            text = stringResource(R.string.realanswers_input_placeholder),
            modifier = modifier.padding(8.dp),
            style = body1TextStyle().copy(
                color = text_secondary,
            ),
        )
    }
}

@Composable
private fun TextInputSendButton(enabled: Boolean, onClick: () -> Unit) {
    // The description is put on the button's semantics, which is why the icon itself passes a null
    // description.
    val contentDesc = stringResource(R.string.realanswers_send_content_desc)
    // `onClick` also checks `enabled`, so a click is forwarded only while there is text.
    IconButton(
        onClick = { if (enabled) onClick() },
        modifier = Modifier
            .size(sendButtonSize)
            .clip(RoundedCornerShape(50))
            .background(brush = sendButtonBrush)
            .semantics { contentDescription = contentDesc },
        enabled = enabled,
    ) {
        // `Color.Unspecified` draws the drawable in its own colors instead of tinting it.
        Icon(
            painter = painterResource(R.drawable.ic_realanswers_submit),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = Color.Unspecified,
        )
    }
}

/**
 * When focused, this draws a rounded rect behind the row using an Android framework paint with a
 * 12dp shadow layer and no offset, which gives an even blue glow around the outline. It must come
 * before the border and background in the chain so they draw on top of it. When unfocused it
 * returns the receiver unchanged.
 */
private fun Modifier.withFocusShadow(isFocused: Boolean): Modifier =
    if (isFocused) {
        drawBehind {
            drawIntoCanvas { canvas ->
                val paint = Paint()
                paint.asFrameworkPaint().apply {
                    color = blue.copy(alpha = 0.25f).toArgb()
                    setShadowLayer(
                        shadowRadius.toPx(), // radius
                        0f, // dx
                        0f, // dy
                        blue.copy(alpha = 0.4f).toArgb(), // shadow color
                    )
                }
                // The rect uses the modifier's own bounds and the shared corner radius, so the
                // glow follows the bordered shape.
                canvas.drawRoundRect(
                    left = 0f,
                    top = 0f,
                    right = this.size.width,
                    bottom = this.size.height,
                    radiusX = cornerRadius.toPx(),
                    radiusY = cornerRadius.toPx(),
                    paint = paint,
                )
            }
        }
    } else {
        this
    }
