/*
 * Renders a listing's nearby schools into an expandable card with at most three fixed rows, a
 * source line with two highlighted names and a subtitle. bindDataToViews decides visibility
 * through isVisibleFor and, for a new model instance, passes it to bindSchools. bindSchools fills
 * rows through bindSchoolToRow, gathers levels into levelCounts and builds the subtitle from them
 * or from the row count. initializeViews must run first, because it looks up the lateinit views
 * and wires the info icon, details link and see-all button. The see-all button only opens the map
 * after setMapCardAndLocation and setOpenFullScreenMapCallback have supplied its inputs.
 */
package com.belvelix.ldplib.card.school

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.belvelix.androidlib.view.AbstractModelCardView
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.ldplib.LdpContract
import com.belvelix.ldplib.R
import com.belvelix.ldplib.card.map.MapCard
import com.belvelix.ldplib.model.SchoolsCardModel
import com.belvelix.ldplib.model.School
import com.belvelix.mortgagecalculator.view.InfoBottomSheetDialogFragment
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction
import com.belvelix.realtor_core.network.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.settings.ISettings

import rx.functions.Action2

/**
 * Expandable card showing up to three schools from SchoolsCardModel.sortedSchools, plus a
 * source line and a level or count subtitle.
 */
class SchoolsCardUplift(
    context: Context?,
    attrs: AttributeSet?
) : AbstractModelCardView<SchoolsCardModel>(context, attrs) {

    /**
     * Shown from initializeViews until bindSchools or showNoSchoolsState hides it;
     * bindNullDataToViews leaves it as is and only hides the card.
     */
    private lateinit var mLoadingIndicator: View
    private lateinit var mSeeAllSchoolsBtn: Button
    private lateinit var mNoSchoolsText: TextView
    private lateinit var mEnrollmentTextDisclaimer: TextView
    private lateinit var mSourceText: TextView

    /**
     * Optional; openFullScreenMap quietly skips the call while this is null.
     */
    private var openFullScreenMapCallback: Action2<MapCard, LatLong>? = null
    private var mapCard : MapCard? = null
    private var latLong : LatLong? = null
    /**
     * Holds the last model instance seen by bindDataToViews, compared by identity to skip
     * rebinding, and read by the details link listener.
     */
    private var boundModel: SchoolsCardModel? = null

    /**
     * Maps an education level to a rating and feeds the subtitle. Each bind of schools clears it
     * before collecting the new model's levels.
     */
    private val levelCounts = HashMap<String, Int>()

    /**
     * Read once while the card is constructed and not refreshed by later binds, so both analytics
     * events report whatever status the model had at that moment.
     */
    val propertyStatus: PropertyStatus? = model?.propertyStatus

    protected var mInfoIcon: AppCompatImageView? = null

    /**
     * Later binds call setLoadingVisible and the row helpers, which use the lateinit views found
     * here, so this must run before any bind.
     */
    override fun initializeViews() {
        setTitle(context.getString(com.obdato.android.lib.R.string.school_card_title_uplift))
        mInfoIcon = findViewById<AppCompatImageView>(com.obdato.android.lib.R.id.explain_card_title).apply {
            visibility = View.VISIBLE
        }

        mLoadingIndicator = findViewById(R.id.loading_schools_data)
        mSeeAllSchoolsBtn = findViewById(R.id.see_all_schools_btn)
        mNoSchoolsText = findViewById(R.id.no_schools_data)
        mEnrollmentTextDisclaimer = findViewById(R.id.schools_verify_text)
        mSourceText = findViewById(R.id.schools_source_text)

        setLoadingVisible(true)
        // The cast needs the card to sit in an AppCompatActivity; any other context throws
        // ClassCastException here rather than on the first click.
        val fragmentManager = (context as AppCompatActivity).supportFragmentManager

        mInfoIcon = findViewById(com.obdato.android.lib.R.id.explain_card_title)
        mInfoIcon!!.setOnClickListener {
            val title = context.getString(R.string.School_ratings)
            val text = context.getString(R.string.school_ratings_message_uplift)
            val infoFragment = InfoBottomSheetDialogFragment.newInstance(title, text)
            infoFragment.show(fragmentManager, "INFO_FRAGMENT")
        }

        findViewById<View>(R.id.schools_details_link).setOnClickListener {
            // Does nothing until a model has been bound and carries a details view model; a host
            // that is not an LdpContract.Container also ignores the tap.
            val details = boundModel?.schoolsDetailsActivityViewModel ?: return@setOnClickListener
            (context as? LdpContract.Container)?.onSchoolsDetailsLinkClick(context, LexParams(), AeParams(), details)
        }

        mSeeAllSchoolsBtn.setOnClickListener {
            // The school layer setting is turned on even when openFullScreenMap then returns early
            // for lack of a map card or location.
            mSettings.setMapCardSchoolLayerEnabled(true)
            openFullScreenMap()
        }
    }

    /**
     * Supplies both values openFullScreenMap requires; passing null for either disables the
     * see-all action until it is called again with both set.
     */
    fun setMapCardAndLocation(mapCard: MapCard?, latLong: LatLong?) {
        this.mapCard = mapCard
        this.latLong = latLong
    }

    override fun onCardCollapsed() {
        AnalyticEventBuilder()
            .setAction(Action.SCHOOLS_CARD_COLLAPSED)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(propertyStatus))
            .setPosition(ClickPosition.SCHOOLS.position)
            .setClickAction(ClickAction.CARD_CLOSE.action)
            .send()
    }

    override fun onCardExpanded() {
        AnalyticEventBuilder()
            .setAction(Action.SCHOOLS_CARD_EXPANDED)
            .setSiteSection(PropertyStatus.getPropertyStatusForTracking(propertyStatus))
            .setPosition(ClickPosition.SCHOOLS.position)
            .setClickAction(ClickAction.CARD_OPEN.action)
            .send()
    }

    fun setOpenFullScreenMapCallback(openFullScreenCallback : Action2<MapCard, LatLong>) {
        this.openFullScreenMapCallback = openFullScreenCallback
    }

    /**
     * Copies the fields into locals so the null checks smart-cast them for the callback call.
     */
    private fun openFullScreenMap() {
        val mapCard = this.mapCard
        val latLong = this.latLong
        if (mapCard == null || latLong == null) {
            return
        }
        openFullScreenMapCallback?.call(mapCard, latLong)
    }

    /**
     * rowNumber indexes the companion id arrays, so it must be 0, 1 or 2. Every view in the row is
     * shown first, and the district label is hidden again afterwards if the school has no district
     * name.
     */
    private fun bindSchoolToRow(school: School, rowNumber: Int) {
        setRowVisibility(rowNumber, true)

        val ratingIcon = findViewById<ImageView>(schoolIconIDs[rowNumber])
        ratingIcon.setImageDrawable(school.getRatingDrawable(context))

        val districtName = findViewById<TextView>(districtIds[rowNumber])
        if (school.districtSummary.name != null) {
            districtName.text = school.districtSummary.name
            districtName.visibility = View.VISIBLE
        } else {
            districtName.visibility = View.GONE
        }

        val schoolName = findViewById<TextView>(schoolNameIDs[rowNumber])
        schoolName.text = school.name

        val gradesLabel = findViewById<TextView>(gradeIds[rowNumber])
        gradesLabel.text = Html.fromHtml(school.getGradesText(context))

        val distanceLabel = findViewById<TextView>(distanceIds[rowNumber])
        distanceLabel.text = Html.fromHtml(school.getDistanceLabel(context))

        val studentText = findViewById<TextView>(enrollmentIds[rowNumber])
        studentText.text = Html.fromHtml(school.getStudentsText(context))
    }

    /**
     * Schools without a rating or level list add nothing. A level already present keeps its first
     * rating, so the earliest row wins: row 0 elementary rated 8 and row 1 elementary and middle
     * rated 6 give elementary 8 and middle 6.
     */
    private fun collectSchoolLevels(school: School) {
        if (school.greatRating == null || school.education_levels == null) {
            return
        }

        val levels = school.education_levels!!
        for (level in levels) {
            if (!levelCounts.containsKey(level)) {
                levelCounts[level] = school.greatRating!!
            }
        }
    }

    private fun hideRow(rowNumber: Int) {
        //need to hide everything in row
        setRowVisibility(rowNumber, false)
    }

    /**
     * Row numbers other than 0, 1 or 2 match no branch and change nothing.
     */
    private fun setRowVisibility(rowNumber: Int, isVisible: Boolean) {
        when(rowNumber) {
            0 -> {
                findViewById<View>(R.id.school_rating_0).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_name_0).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_district_0).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_distance_0).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_funding_and_grade_0).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_students_0).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_separator_funding_0).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_separator_student_0).visibility = if (!isVisible) GONE else VISIBLE
            }
            1 -> {
                findViewById<View>(R.id.school_rating_1).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_name_1).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_district_1).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_distance_1).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_funding_and_grade_1).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_students_1).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_separator_funding_1).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_separator_student_1).visibility = if (!isVisible) GONE else VISIBLE
            }
            2 -> {
                findViewById<View>(R.id.school_rating_2).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_name_2).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_district_2).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_distance_2).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_funding_and_grade_2).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_students_2).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_separator_funding_2).visibility = if (isVisible) VISIBLE else GONE
                findViewById<View>(R.id.school_separator_student_2).visibility = if (!isVisible) GONE else VISIBLE
            }
        }
    }

    /**
     * Hides all three rows and the see-all, disclaimer and source views, leaving only the
     * no-schools text visible.
     */
    private fun showNoSchoolsState() {
        for(i in 0 until 3) {
            hideRow(i)
        }
        mNoSchoolsText.visibility = VISIBLE
        mSeeAllSchoolsBtn.visibility = GONE
        mEnrollmentTextDisclaimer.visibility = GONE
        mSourceText.visibility = GONE
        setLoadingVisible(false)
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        mLoadingIndicator.visibility = if (isVisible) VISIBLE else GONE
    }

    private fun bindSchools(schoolsToDisplayIn: SchoolsCardModel) {
        // Locks on the card itself, so the whole bind runs as one step with respect to any other
        // block that locks on the same instance.
        synchronized(this) {
            var schools = schoolsToDisplayIn.sortedSchools
            if (schools.isNullOrEmpty()) {
                showNoSchoolsState()
                setSubtitle(context.getString(R.string.no_schools_subtitle))
                return
            }

            mSeeAllSchoolsBtn.visibility = VISIBLE
            mEnrollmentTextDisclaimer.visibility = VISIBLE
            mSourceText.visibility = VISIBLE
            mSourceText.movementMethod = LinkMovementMethod.getInstance()
            val sourceTextHtml = Html.fromHtml(context.getString(R.string.schools_source_text))
            val linkColor = ContextCompat.getColor(context, R.color.schools_source_highlight)
            // Both names must appear in the resource text, because a missing one yields -1 from
            // indexOf and setSpan then throws; each span covers a fixed number of characters from
            // the match.
            val preciselyString = sourceTextHtml.indexOf("Precisely")
            val greatSchoolString = sourceTextHtml.indexOf("GreatSchool")
            val spannable = SpannableString(sourceTextHtml)
            val tf = ResourcesCompat.getFont(context, R.font.schools_source_font)
            spannable.setSpan(
                ForegroundColorSpan(linkColor),
                preciselyString,
                preciselyString+9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                tf,
                preciselyString,
                preciselyString+9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(linkColor),
                greatSchoolString,
                greatSchoolString+12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                tf,
                greatSchoolString,
                greatSchoolString+12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mSourceText.text = spannable
            mNoSchoolsText.visibility = GONE

            val schoolsSize = schools.size
            // Trims the list to as many rows as there are ids, 3. With 5 schools rows 0 to 2 show
            // the first three; with 2 schools row 2 is hidden in the loop below.
            if (schoolsSize > schoolNameIDs.size){
                schools = schools.subList(0, schoolNameIDs.size)
            }

            // Cleared before collecting so levels from an earlier model do not carry into this
            // subtitle.
            levelCounts.clear()
            for (i in schoolNameIDs.indices) {
                if (i < schools.size) {
                    val school = schools[i]
                    bindSchoolToRow(school, i)
                    collectSchoolLevels(school)
                } else {
                    hideRow(i)
                }
            }

            val strlvlCnts = StringBuilder()
            for (key in levelCounts.keys) {
                // Each entry is prepended, so the text lists levels in reverse of the map's key
                // order, with the first letter uppercased: elementary 8 then middle 6 becomes "
                // Middle 6  Elementary 8 ".
                strlvlCnts.insert(
                    0,
                    " " + key.substring(0, 1).uppercase() + key.substring(1) + " "
                            + levelCounts[key] + " "
                )
            }

            if (strlvlCnts.isNotEmpty()) {
                setSubtitle(String.format(
                    context.getString(R.string.school_subtitle), strlvlCnts.toString()
                ))
            } else {
                // Fallback when no shown school had both a rating and levels; the count is the
                // trimmed size, so 5 schools give 3.
                setSubtitle(context.resources.getQuantityString(
                    R.plurals.schools_count, schools.size, schools.size
                ))
            }

            setLoadingVisible(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.schools_card_uplift
    }

    override fun getKeyName(): String {
        return "schools_card_key"
    }

    override fun getMockObject(): SchoolsCardModel? {
        return null
    }

    override fun isExpandable(): Boolean {
        return true
    }

    /**
     * Same instance means already bound. boundModel is updated before the visibility check, so a
     * hidden model is also recorded and is not bound again.
     */
    override fun bindDataToViews() {
        val model = this.model
        if (model === boundModel) {
            return
        }
        boundModel = model
        if (isVisibleFor(model, mSettings)) {
            visibility = VISIBLE
            bindSchools(model!!)
        } else {
            visibility = GONE
        }
    }

    override fun bindNullDataToViews() {
        visibility = GONE
    }

    companion object {
        private val schoolNameIDs = intArrayOf(R.id.school_name_0, R.id.school_name_1, R.id.school_name_2)
        private val gradeIds = intArrayOf(R.id.school_funding_and_grade_0, R.id.school_funding_and_grade_1, R.id.school_funding_and_grade_2)
        private val districtIds = intArrayOf(R.id.school_district_0, R.id.school_district_1, R.id.school_district_2)
        private val schoolIconIDs = intArrayOf(R.id.school_rating_0, R.id.school_rating_1, R.id.school_rating_2)
        private val distanceIds = intArrayOf(R.id.school_distance_0, R.id.school_distance_1, R.id.school_distance_2)
        private val enrollmentIds = intArrayOf(R.id.school_students_0, R.id.school_students_1, R.id.school_students_2)

        /**
         * The card shows only when the tappable school details setting is off and the model is
         * non-null with applicable set.
         */
        fun isVisibleFor(schoolsCardViewModel: SchoolsCardModel?, settings: ISettings): Boolean {
            return !settings.isTappableSchoolDetailsEnabled() && schoolsCardViewModel != null && schoolsCardViewModel.applicable
        }
    }
}
