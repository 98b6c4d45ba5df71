/*
 * Converts a permit record into display text, showing a dash for each missing or empty field and
 * rendering project types as a bulleted list.
 */
package com.belvelix.ldplib.presentation.mapper

import androidx.compose.ui.text.AnnotatedString
import com.belvelix.ldplib.domain.model.PermitHistoryModel
import com.belvelix.ldplib.presentation.model.PermitHistoryUiModel
import com.belvelix.realtor_core.utils.DateUtils

object PermitHistoryUiModelMapper {

    private fun String?.toAnnotatedText(): AnnotatedString {
        val builder = AnnotatedString.Builder()
        if (this.isNullOrEmpty()) {
            builder.append("-")
        } else {
            builder.append(this)
        }

        return builder.toAnnotatedString()
    }

    /**
     * Drops null and empty entries before bulleting, so a list holding only those shows a dash.
     * Newlines go only between items: for example, ["A", null, "", "B"] gives two bullet lines
     * with no trailing newline.
     */
    private fun List<String?>?.toBulletList(): AnnotatedString {
        val builder = AnnotatedString.Builder()
        val filtered = this
            ?.filterNotNull()
            ?.filter { it.isNotEmpty() }

        if (filtered.isNullOrEmpty()) {
            builder.append("-")
        } else {
            filtered.forEachIndexed { index, value ->
                builder.append("•\t\t$value")
                if (index < filtered.lastIndex) {
                    builder.append('\n')
                }
            }
        }
        return builder.toAnnotatedString()
    }

    /**
     * A null effective date skips formatting and becomes the dash. Project types are turned into
     * strings first, so null entries stay null and are then filtered out.
     */
    fun map(model: PermitHistoryModel): PermitHistoryUiModel = PermitHistoryUiModel(
        effectiveDate = model
            .effectiveDate
            ?.let { DateUtils.DateToString.getLocalTimeZoneMonthDayYearVerboseDateStr(it) }
            .toAnnotatedText(),
        status = model.status.toAnnotatedText(),
        projectTypes = model.projectTypes.map { it?.toString() }.toBulletList(),
        typeOfWork = model.typeOfWork.toAnnotatedText(),
        projectName = model.projectName.toAnnotatedText(),
    )
}
