/*
 * Renders a list of strings as Compose content hosted inside a classic Android View. The first
 * string is a bold heading, the next three are always-visible bullets, and any further strings are
 * bullets hidden behind a Show more/Show less toggle. Callers push data through the model
 * property, which writes observable state so the view recomposes. Expansion lives in a remembered
 * local state that is seeded from the public clickedMoreInfoState and flipped together with it.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.RdcBody1Text
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.galanoGrotesqueFontFamily

class AugmentedListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Backing Compose state for model. Content reads it, so assigning model from outside
     * composition triggers a recomposition with the new list.
     */
    private val modelState: MutableState<List<String>> = mutableStateOf(emptyList())

    var model: List<String>
        get() = modelState.value
        set(value) { modelState.value = value }

    /**
     * Expansion flag shared with the host. Content reads it once to seed the initial expanded
     * state and flips it on each toggle click. Values the host writes after the first composition
     * are not read back by Content.
     */
    var clickedMoreInfoState: MutableState<Boolean> = mutableStateOf(false)

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    override fun Content() {
        // Remembered across recompositions, so the expanded state survives model updates. Its
        // initial value comes from clickedMoreInfoState only at first composition.
        val showMore = remember { mutableStateOf(clickedMoreInfoState.value) }
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(20.dp)
                .semantics(mergeDescendants = false) {
                    // Exposes the testTag values below as view resource IDs, so UI automation
                    // outside Compose can find them.
                    testTagsAsResourceId = true
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The index decides each string's role. With six strings, index 0 is the title, 1
            // through 3 always show, and 4 and 5 appear only when expanded. An empty list draws
            // nothing.
            model.forEachIndexed { index, text ->
                when (index) {
                    0 -> {
                        RdcBody3BoldText(
                            text = text,
                            modifier = Modifier
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .align(Alignment.Start)
                                .padding(bottom = CONTENT_SPACING_DP.dp)
                                .testTag("homes_ldp_galleryListView_title")
                        )
                    }
                    // Bullets 1..3 are always drawn
                    in 1..3 -> {
                        Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                            RdcBody1Text(
                                text = "• ",
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                            )
                            // The tag carries the list index, so bullet tags start at 1 because
                            // index 0 is the title.
                            RdcBody1Text(
                                text = text,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight()
                                    .testTag("homes_ldp_galleryListView_bullet_$index")
                            )
                        }
                    }
                    // The remaining bullets are drawn only when expanded
                    else -> {
                        // Collapsed items are not composed at all, so they take no space and have
                        // no test tag until expanded.
                        if (showMore.value) {
                            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                                RdcBody1Text(
                                    text = "• ",
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                )
                                RdcBody1Text(
                                    text = text,
                                    modifier = Modifier
                                        .wrapContentWidth()
                                        .wrapContentHeight()
                                        .testTag("homes_ldp_galleryListView_bullet_$index")
                                )
                            }
                        }
                    }
                }
            }

            // More than four strings means at least one item at index 4 or beyond is collapsible.
            // With exactly four (title plus three bullets) no toggle is shown.
            if (model.size > 4) {
                // The label and the test tag below both follow the same flag, so they switch
                // together on each click.
                val label = if (showMore.value) "Show less" else "Show more"
                RdcBody1Text(
                    text = label,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .padding(top = CONTENT_SPACING_DP.dp)
                        .clickable {
                            // Both flags flip together, keeping the local rendering state and the
                            // host-visible state in step.
                            showMore.value = !showMore.value
                            clickedMoreInfoState.value = !clickedMoreInfoState.value
                        }
                        .testTag(
                            if (showMore.value) "homes_ldp_galleryListView_seeLess"
                            else "homes_ldp_galleryListView_seeMore"
                        ),
                    style = TextStyle(
                        color = grey1200,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = galanoGrotesqueFontFamily,
                        textDecoration = TextDecoration.Underline,
                        lineHeight = 24.sp
                    ),
                )
            }
        }
    }

    private companion object {
        /**
         * Spacing in dp below the title and above the toggle.
         */
        private const val CONTENT_SPACING_DP = 8
    }
}
