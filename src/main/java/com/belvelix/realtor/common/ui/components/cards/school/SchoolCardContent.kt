/*
 * Renders a school summary as a column of optional lines, 4 dp apart: the name, a row holding
 * type, grade and student count, the district, and a parent-rating row. Each piece is drawn only
 * when its field in the model is present (and, for text, non-empty), so a sparse model yields a
 * shorter card rather than blank gaps. Test tags for each piece come from the separate test-tag
 * model passed alongside.
 */
package com.belvelix.realtor.common.ui.components.cards.school

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvelix.realtor.common.ui.components.RatingBar
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1SemiBoldText
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.theme.buttonPrimary
import com.belvelix.realtor.common.ui.components.theme.grey700
import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardModel
import com.belvelix.realtor.common.ui.components.uimodels.SchoolCardTestTagModel
import com.belvelix.realtor.rdc.ui.R

@Composable
fun SchoolCardContent(
    modifier: Modifier = Modifier,
    model: SchoolCardModel = SchoolCardModel(),
    testTagModel: SchoolCardTestTagModel = SchoolCardTestTagModel()
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A null name makes the let yield null, which is not true, so both null and empty names
        // hide the title.
        if (model.name?.let { it.isNotEmpty() } == true) {
            RdcBody1SemiBoldText(
                text = model.name,
                testTag = testTagModel.name,
                color = buttonPrimary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With no type the caption is skipped and the grade, if any, starts the row without a
            // leading comma.
            model.type?.let {
                RdcCaption1Text(
                    text = buildString {
                        append(it)
                        // The comma is appended only when a grade follows, e.g. type "Public" and
                        // grade "PK -5" give "Public, " then "PK -5".
                        if (model.grade.isNotEmpty()) {
                            append(", ")
                        }
                    },
                    modifier = Modifier.testTag(testTagModel.type),
                    color = grey700,
                )
            }
            if (model.grade.isNotEmpty()) {
                // Grade is a separate text so it can be semibold while the type stays regular
                // weight.
                RdcCaption1SemiBoldText(
                    text = model.grade,
                    modifier = Modifier.testTag(testTagModel.grade),
                    color = grey700,
                )
            }
            // The row adds no spacing, so any separator before the count has to come from the
            // students text itself, as in the preview's leading dot.
            if (model.students.isNotEmpty()) {
                RdcCaption1Text(
                    text = model.students,
                    modifier = Modifier.testTag(testTagModel.student),
                    style = TextStyle(lineHeight = 16.sp),
                    color = grey700,
                )
            }
        }
        // Same null-or-empty rule as the name.
        if (model.district?.isNotEmpty() == true) {
            RdcCaption1Text(
                text = model.district,
                modifier = Modifier.testTag(testTagModel.district),
                color = grey700,
            )
        }
        // Only null hides this row; a rating of 0 still shows the label and bar. The test tag sits
        // on the whole row, not on its children.
        model.parentRating?.let {
            Row(
                modifier = Modifier.testTag(testTagModel.parentRating),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                RdcCaption1Text(
                    text = stringResource(R.string.parent_rating_label),
                    color = grey700,
                )
                RatingBar(rating = it)
            }
        }
    }
}

@Composable
@Preview
private fun PreviewSchoolCardContent() {
    // Preview row reads "Public, PK -5   ·   675 students".
    SchoolCardContent(
        model = SchoolCardModel(
            name = "Brentwood Elementary School",
            type = "Public",
            grade = "PK -5",
            students = AnnotatedString("   \u00b7   675 students"),
            district = "Austin Independent School District",
            parentRating = 3
        )
    )
}
