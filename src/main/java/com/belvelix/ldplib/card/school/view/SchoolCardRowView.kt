/*
 * Inflates a school row layout into itself and fills it from a School, using an IconFactory for
 * the rating image. The view lookups are lazy, so they first run after init has inflated the
 * layout. bindSchool sets the name, the distance, a district or private label, a tap target that
 * opens a web link built from the school id, and the rating image. It can be called again on the
 * same row, and each call replaces the text and the click listener.
 */
package com.belvelix.ldplib.card.school.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvelix.ldplib.R
import com.belvelix.ldplib.model.School
import com.belvelix.ldplib.utils.WebLink
import com.belvelix.pinrenderer.IconFactory
import java.util.Locale

class SchoolCardRowView constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * The nullable lookups let the layout leave out a view; the safe calls below then skip it.
     */
    private val ratingView by lazy { findViewById<ImageView?>(R.id.T7) }
    private val nameView by lazy { findViewById<TextView>(R.id.P7) }
    private val districtView by lazy { findViewById<TextView?>(R.id.F7) }
    private val distanceView                                      by lazy { findViewById<TextView?>(R.id.y7) }
    private val tapTargetView                                     by lazy { findViewById<View?>(R.id.h8) }
    private fun updateRating(school: School, iconFactory: IconFactory) {
        val rating = school.rating
        val schoolPinTemplate = iconFactory.schoolPinTemplate
        // A private school, a null rating or a rating of zero or less shows the N1 string instead
        // of a number. For example, a rating of 7 on a public school gives "7".
        val ratingText =
            if (school.isPrivate || rating == null || rating <= 0) resources.getString(R.string.N1)
            else rating.toString()
        val drawable =
            schoolPinTemplate.createGreatRatingTextDrawable(ratingText, false)
        val ratingView = ratingView
        if (ratingView != null) {
            ratingView.setImageDrawable(drawable)
            ratingView.invalidateDrawable(drawable)
        }
    }
    fun bindSchool(school: School, iconFactory: IconFactory) {
        nameView?.text = school.name
        // Locale.US keeps a dot as the decimal separator whatever the device locale, so 12.38
        // gives "12.4".
        distanceView?.text = String.format(Locale.US, "%.1f", school.distance)
        // The private label wins over any district. No district gives an empty string, so a
        // rebound row does not keep the previous school's district.
        val districtString = when {
            school.isPrivate -> {
                context.getString(R.string.E1)
            }
            school.district != null -> school.district?.name ?: ""
            else -> ""
        }
        districtView?.text = districtString
        // The listener captures this school, and the next bind replaces it.
        tapTargetView?.setOnClickListener {
            WebLink.openWebLink(
                context,
                resources.getString(R.string.S2, school.id),
                school.name
            )
        }
        updateRating(school, iconFactory)
    }
    init {
        LayoutInflater.from(context).inflate(R.layout.a2, this)
    }
}
