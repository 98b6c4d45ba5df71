/*
 * Lays out a tooltip card in Jetpack Compose as a ConstraintLayout with a leading icon, a title
 * and description in the middle, and a close icon pinned to the top end. The title and description
 * are bounded by the leading icon on one side and the close icon on the other, so their widths
 * depend on both icons. Tapping the close icon is passed to the caller through onCloseClicked, and
 * each element has a test tag for UI automation. A preview renders the tooltip with sample values.
 */
package com.belvelix.realtor.common.ui.components.tooltip

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.Grey1200
import com.belvelix.realtor.rdc.ui.R

/**
 * Test tags let UI tests find each of the four tooltip elements, so changing these strings will
 * break tests that look them up.
 */
private const val AUTOMATION_TOOLTIP_IMAGE_ID = "tooltip.image"
private const val AUTOMATION_TOOLTIP_TITLE_ID = "tooltip.title.textView"
private const val AUTOMATION_TOOLTIP_DESCRIPTION_ID = "tooltip.description.textView"
private const val AUTOMATION_TOOLTIP_CLOSE_ID = "tooltip.close.button"

@Composable
fun TooltipContent(
    tooltipTitle: String,
    tooltipText: String,
    @DrawableRes tooltipIcon: Int,
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit = { },
    @DrawableRes tooltipCloseIcon: Int = R.drawable.ic_close_black_24dp_uplift
) {
    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // All four references exist before any constraints are set, which lets the title and
        // description constrain against closeIcon even though it is declared further down.
        val (icon, title, description, closeIcon) = createRefs()
        Image(
            imageVector = ImageVector.vectorResource(tooltipIcon),
            contentDescription = tooltipText,
            modifier = Modifier
                .constrainAs(icon) {
                    // Linking to both the top and bottom of the parent centres the icon vertically
                    // across the full tooltip height.
                    linkTo(top = parent.top, bottom = parent.bottom)
                    start.linkTo(parent.start)
                }
                .testTag(AUTOMATION_TOOLTIP_IMAGE_ID)
        )

        RdcHeading4Text(
            text = tooltipTitle,
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    // A bias of 0 keeps the title against the start of the space between the two
                    // icons instead of centring it.
                    linkTo(
                        start = icon.end,
                        end = closeIcon.start,
                        startMargin = 16.dp,
                        endMargin = 24.dp,
                        bias = 0f
                    )
                    // The title takes the width of its text but shrinks to fit the space between
                    // its constraints when the text is longer.
                    width = Dimension.preferredWrapContent
                }
                .testTag(AUTOMATION_TOOLTIP_TITLE_ID), textColor = Grey1200
        )

        RdcBody2Text(
            text = tooltipText,
            modifier = Modifier
                .constrainAs(description) {
                    top.linkTo(title.bottom, 6.dp)
                    linkTo(
                        start = icon.end,
                        end = closeIcon.start,
                        startMargin = 16.dp,
                        endMargin = 14.dp,
                        bias = 0f
                    )
                    // The description always spans the whole space between the icons, so long text
                    // wraps inside that space instead of overlapping the close icon.
                    width = Dimension.fillToConstraints
                }
                .testTag(AUTOMATION_TOOLTIP_DESCRIPTION_ID), textColor = Grey1200
        )

        Icon(
            imageVector = ImageVector.vectorResource(tooltipCloseIcon),
            modifier = Modifier
                .clickable { onCloseClicked() }
                .constrainAs(closeIcon) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .testTag(AUTOMATION_TOOLTIP_CLOSE_ID),
            contentDescription = "Close"
        )
    }
}

@Preview(showBackground = true)
@Composable
fun TooltipContentPreview() {
    TooltipContent(
        tooltipTitle = "My Tooltip Title",
        tooltipText = "My Main Text",
        tooltipIcon = R.drawable.ic_spot_search_save,
        onCloseClicked = { }
    )
}
