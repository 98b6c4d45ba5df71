/*
 * Uses the v2 layout and, after the V1 bind, rewrites the bed, bath and square-foot views with
 * two-part styled text. Each text is the formatted value in a semi-bold title style, followed by
 * its unit in a regular subtitle style. V1 builds the content descriptions before these texts are
 * replaced, so the descriptions reflect the text the views held beforehand.
 */
package com.belvelix.ldplib.card.floorplans.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import com.belvelix.ldplib.R
import com.belvelix.ldplib.domain.model.RentalFloorPlanModel
import com.obdato.android.lib.R.font
import com.obdato.android.lib.R.style
import com.obdato.designsystems.view.utils.createTextAppearanceSpan

class FloorPlanRowV2(context: Context) : FloorPlanRowV1(context) {
    /**
     * Returning the v2 layout also makes V1's description helpers target the stat text views
     * directly instead of their containers.
     */
    override fun getLayoutId() = R.layout.floor_plan_row_v2

    override fun bindDataToViews() {
        super.bindDataToViews()

        val model = model as RentalFloorPlanModel? ?: return

        bedView.text = buildStyledText(model.formatBeds(context), R.string.beds)
        bathView.text = buildStyledText(model.formatBaths(context), R.string.baths)
        sqftView.text = buildStyledText(model.formatSquareFeet(context), R.string.sqft)
    }

    /**
     * For example, statText "2" with R.string.beds yields "2 " in the title style, then the beds
     * string in the subtitle style.
     */
    private fun buildStyledText(statText: String, unitStringId: Int): SpannedString {
        val stringBuilder = SpannableStringBuilder()
        val titleStyle =
            createTextAppearanceSpan(
                context,
                style.floor_plan_title_v2,
                font.galano_grotesque_semi_bold,
            )
        val subTitleStyle =
            createTextAppearanceSpan(
                context,
                style.floor_plan_subtitle_v2,
                font.galano_grotesque_regular,
            )
        var startIndex = stringBuilder.length
        stringBuilder.append("$statText ")
        // An INCLUSIVE_EXCLUSIVE span does not grow at its end, so the unit appended next does not
        // pick up the title style.
        stringBuilder.setSpan(titleStyle, startIndex, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        startIndex = stringBuilder.length
        stringBuilder.append(context.getString(unitStringId))
        stringBuilder.setSpan(subTitleStyle, startIndex, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Copies the builder into an immutable SpannedString before it is assigned to a view.
        return SpannedString(stringBuilder)
    }
}
