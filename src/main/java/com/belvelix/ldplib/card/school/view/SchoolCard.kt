/*
 * Renders one school as a flat, full-width card showing a logo, the school name, a close button, a
 * caption that combines a funding label with the grade range, and an optional student count. The
 * caller supplies the School and a close callback, and the card keeps no state of its own. A
 * single ConstraintLayout positions every element, and its constraints tie the name, caption and
 * count to the logo, the close button and one another. The grade range comes from SchoolUtils,
 * which needs the Context read during composition.
 */
package com.belvelix.ldplib.card.school.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.belvelix.ldplib.R
import com.belvelix.ldplib.model.School
import com.belvelix.ldplib.model.SchoolUtils
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1Text

object SchoolCard {

    @Composable
    fun Content(school: School, onCloseButtonClicked: () -> Unit) {
        // The zero corner radius and zero elevation make the card draw as a plain white block, and
        // the ConstraintLayout inside it paints its own background over that.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // The background comes before the padding in this chain, so the color also fills the
            // 12/12/12/16 dp padded area and not just the content.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(colorResource(R.color.h))
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 16.dp)
            ) {
                // All six references are created up front because later constraints point at
                // siblings, such as the caption linking to name.bottom and the count linking to
                // studentIcon.end.
                val (logo, name, closeButton, grades, studentIcon, studentCount) = createRefs()

                Image(
                    painter = painterResource(id = schoolLogo(school)),
                    contentDescription = stringResource(R.string.u4),
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.t))
                        .constrainAs(logo) {
                            this.start.linkTo(this.parent.start)
                            this.top.linkTo(this.parent.top)
                        },
                )

                // The name row is composed only when school.name is non-null.
                school.name?.let {
                    RdcBody1SemiBoldText(
                        text = it,
                        modifier = Modifier
                            .constrainAs(name) {
                                // The text is stretched between 16 dp past the logo and the close
                                // button's start, then capped at 260 dp, and it wraps to at most
                                // two lines before an ellipsis.
                                this.start.linkTo(logo.end, 16.dp)
                                this.end.linkTo(closeButton.start)
                                this.top.linkTo(this.parent.top)
                                this.width = Dimension.fillToConstraints
                            }
                            .widthIn(max = 260.dp),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        color = colorResource(R.color.d),
                    )
                }

                // The 24 dp button is pinned to the top-end corner, and its start edge bounds the
                // name's width; a click calls onCloseButtonClicked directly.
                IconButton(
                    modifier = Modifier
                        .size(24.dp)
                        .constrainAs(closeButton) {
                            this.end.linkTo(this.parent.end)
                            this.top.linkTo(this.parent.top)
                        }
                        .background(Color.Transparent),
                    onClick = onCloseButtonClicked,
                    content = { closeIcon() },
                )

                val context = LocalContext.current
                val gradeRange = SchoolUtils.getGradeRangeText(school, context)
                // Funding type label, followed by the grade range in bold when one is available
                val fundingTypeDisplay = if (school.fundingType?.startsWith(
                        stringResource(R.string.B3), ignoreCase = true
                    ) == true
                ) stringResource(R.string.B3) else stringResource(R.string.P3)
                // An empty grade range yields the bare label with no trailing comma.
                val gradeText = if (gradeRange.isNotEmpty()) {
                    buildAnnotatedString {
                        val completeStr = "$fundingTypeDisplay, $gradeRange"
                        append(completeStr)
                        // The bold span starts at the label length plus 2 so it skips the ", "
                        // separator. For example, a 6-character label with range "K-5" builds an
                        // 11-character string, and only indices 8 to 11, the range itself, are
                        // bold.
                        addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            fundingTypeDisplay.length + 2,
                            completeStr.length,
                        )
                    }
                } else AnnotatedString(fundingTypeDisplay)

                RdcCaption1Text(
                    text = gradeText,
                    modifier = Modifier
                        .constrainAs(grades) {
                            // The caption uses the same 16 dp offset from the logo as the name, so
                            // both left-align, and it sits 8 dp below the name on one line.
                            this.start.linkTo(logo.end, 16.dp)
                            this.top.linkTo(name.bottom, 8.dp)
                        },
                    maxLines = 1,
                    color = colorResource(R.color.f),
                )

                // A null or zero student count hides both the icon and the count text.
                if (school.studentCount != null && school.studentCount > 0) {
                    // The 3 dp icon is centered vertically on the caption row and placed 8 dp
                    // after the caption's end.
                    Icon(
                        painter = painterResource(id = R.drawable.q),
                        contentDescription = null,
                        modifier = Modifier
                            .size(3.dp)
                            .constrainAs(studentIcon) {
                                this.start.linkTo(grades.end, 8.dp)
                                this.top.linkTo(grades.top)
                                this.bottom.linkTo(grades.bottom)
                            },
                        tint = colorResource(R.color.f),)
                    // The count is bold and is followed by a fixed suffix, so 120 renders as "120
                    // students" with only "120" in bold; its top and bottom are tied to the
                    // caption so the row stays level.
                    RdcCaption1Text(
                        text = buildAnnotatedString {
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(school.studentCount.toString())
                            }
                            append(" students")
                        },
                        modifier = Modifier
                            .constrainAs(studentCount) {
                                this.start.linkTo(studentIcon.end, 8.dp)
                                this.top.linkTo(grades.top)
                                this.bottom.linkTo(grades.bottom)
                            },
                        maxLines = 1,
                        color = colorResource(R.color.f),
                    )
                }
            }
        }
    }
}
