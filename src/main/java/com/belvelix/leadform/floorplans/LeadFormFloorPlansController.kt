/*
 * Fills a rental lead form's floor plan section from a list of floor plan models, driven by the
 * plan whose id matches a given floor plan id. That plan supplies the toolbar title, a unit table,
 * a photo, a see-more toggle and an optional fees-and-terms link. The methods that take the list
 * all use the same id lookup, and each falls back to a default title, returns false or leaves the
 * views untouched when nothing matches. The table is built by putting a header row made of string
 * resources ahead of the plan's units and handing the rows to a LeadFormFloorPlansAdapter, whose
 * truncation the see-more button later toggles.
 */
package com.belvelix.leadform.floorplans

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.quararo.rentalzillowfeesandterms.presentation.ui.RentalsZillowFeesAndTermsDialogFragment
import com.belvelix.ldplib.domain.model.LeadFormFloorPlanUnitModel
import com.belvelix.ldplib.domain.model.LeadFormFloorPlansModel
import com.belvelix.leadform.R
import com.belvelix.realtor_core.extensions.hide
import com.belvelix.realtor_core.extensions.orZero
import com.belvelix.realtor_core.extensions.show
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.rentalszillowfeesandterms.domain.usecase.impl.SendRentalFeesTermsSeeMoreFromFloorPlanClickAnalyticUseCaseImpl
import com.belvelix.rximageloader.presentation.ui.RxImageLoader

import kotlin.jvm.JvmStatic

object LeadFormFloorPlansController {

    /**
     * One analytics use case instance, held by this singleton object, serves every fees-and-terms
     * link click.
     */
    private val sendRentalFeesTermsSeeMoreFromFloorPlanClickAnalyticUseCase =
        SendRentalFeesTermsSeeMoreFromFloorPlanClickAnalyticUseCaseImpl()

    /**
     * Inputs for setFloorPlanUnits; mlsId, propertyIndex and floorPlanTabIndex are read only when
     * the fees-and-terms dialog is opened.
     */
    data class FloorPlanUnitsModel(
        val models: List<LeadFormFloorPlansModel>? = null,
        val floorPlanId: String? = null,
        val mlsId: String? = null,
        val propertyIndex: PropertyIndex,
        val isRentalsFeesAndTermsEnabled: Boolean = false,
        val floorPlanTabIndex: Int? = null,
    )

    @JvmStatic
    fun setFloorPlanToolbarTitle(
        toolbar: Toolbar,
        model: List<LeadFormFloorPlansModel>? = null,
        floorPlanId: String? = null,
    ) {
        val foundObj = findFloorPlanOrNull(
            model = model,
            floorPlanId = floorPlanId,
        )

        val displayName = foundObj?.floorPlanName
        // A missing plan and a plan with a null or empty name both fall back to the generic rental
        // card title.
        if (displayName.isNullOrEmpty()) {
            toolbar.setTitle(R.string.lead_form_card_rental_title)
        } else {
            toolbar.title = foundObj?.floorPlanName
        }
    }

    @JvmStatic
    fun shouldShowUnitLeadForm(
        model: List<LeadFormFloorPlansModel>? = null,
        floorPlanId: String? = null,
    ): Boolean {
        // True only when some plan has a non-null id equal to floorPlanId, so a null list or a
        // null id always gives false.
        val foundObj = findFloorPlanOrNull(model, floorPlanId)
        return foundObj != null
    }

    @JvmStatic
    fun setFloorPlanCardTitle(cardTitle: TextView) {
        cardTitle.setText(R.string.contact_property_uplift)
    }

    @JvmStatic
    fun setFloorPlanUnits(
        floorPlansLayout: ViewGroup,
        model: FloorPlanUnitsModel,
    ) {
        // Each call through this overload builds a new adapter; the internal overload lets a
        // caller supply one.
        setFloorPlanUnits(
            floorPlansLayout = floorPlansLayout,
            floorPlansAdapter = LeadFormFloorPlansAdapter(),
            model = model,
        )
    }

    @JvmStatic
    internal fun setFloorPlanUnits(
        floorPlansLayout: ViewGroup,
        floorPlansAdapter: LeadFormFloorPlansAdapter,
        model: FloorPlanUnitsModel,
    ) {

        // With no matching plan, the method returns before any view's visibility or content is
        // changed.
        val foundObj = findFloorPlanOrNull(
            model = model.models,
            floorPlanId = model.floorPlanId,
        ) ?: return

        val floorPlanUnits = foundObj.units
        // Null units count as zero, so the empty message is shown rather than the table.
        val unitCount = floorPlanUnits?.size.orZero

        val context = floorPlansLayout.context
        LeadFormFloorPlansBinding(floorPlansLayout).apply {
            if (unitCount == 0) {
                emptyMessage.show()
                table.hide()
                tableTitle.hide()
            } else {
                emptyMessage.hide()
                table.show()
                tableTitle.show()
                setupTable(
                    table = table,
                    context = context,
                    floorPlansAdapter = floorPlansAdapter,
                    floorPlanUnits = foundObj.units
                )
                // The title is given unitCount, which is the plan's own unit count and does not
                // include the header row added in setupTable.
                tableTitle.text = getTableTitle(context, unitCount)
            }

            if (model.isRentalsFeesAndTermsEnabled) {
                feesTermsLink.show()
                // The analytics event is sent before the context check, so it is recorded even
                // when no dialog can be shown.
                feesTermsLink.setOnClickListener {
                    sendRentalFeesTermsSeeMoreFromFloorPlanClickAnalyticUseCase()

                    // The dialog needs a FragmentActivity's fragment manager; any other context
                    // ends the click here.
                    val activity = context as? FragmentActivity ?: return@setOnClickListener
                    activity.supportFragmentManager?.let { fragmentManager ->
                        RentalsZillowFeesAndTermsDialogFragment
                            .newInstance(
                                model.mlsId ?: "",
                                model.propertyIndex.propertyId,
                                selectedTabIndex = model.floorPlanTabIndex ?: 0,
                                fromFloorPlan = true,
                                callback = object :
                                    RentalsZillowFeesAndTermsDialogFragment.Companion.RentalFeesTermsLeadFormCallback {
                                    // When the dialog asks to show the lead form card, it just
                                    // dismisses itself.
                                    override fun showLeadFormCard(fragment: RentalsZillowFeesAndTermsDialogFragment) {
                                        fragment.dismiss()
                                    }
                                }
                            ).showNow(
                                fragmentManager,
                                "RentalsZillowFeesAndTermsDialog"
                            )
                    }
                }
            }

            // The photo URL comes from the matched plan; a null photo or href takes the
            // placeholder path in bindPhoto.
            floorPlanImage.bindPhoto(foundObj.photo?.href, emptyImageContainer)
            // The see-more decision also uses unitCount, so the header row never pushes a plan
            // past the five-unit threshold.
            seeMoreButton.xSetSeeMoreButton(
                floorPlansAdapter,
                unitCount
            )
        }
    }

    /**
     * The count both picks the plural form and fills the placeholder, so 3 units uses the plural
     * branch with "3" in the text.
     */
    private fun getTableTitle(context: Context, count: Int): String =
        context.resources.getQuantityString(R.plurals.floor_plan_table_title, count, count)

    private fun setupTable(
        table: RecyclerView,
        context: Context,
        floorPlansAdapter: LeadFormFloorPlansAdapter,
        floorPlanUnits: List<LeadFormFloorPlanUnitModel>? = null,
    ) {

        // A divider is added only when the RecyclerView has none yet, so binding the same table
        // again does not stack dividers.
        if ((0 until table.itemDecorationCount).none { table.getItemDecorationAt(it) is DividerItemDecoration }) {
            table.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        table.adapter = floorPlansAdapter
        // Copying before the insert leaves the model's list unchanged; for example, 4 units become
        // 5 submitted rows with the header first. Null units submit null.
        val units = floorPlanUnits?.toMutableList()
        units?.add(0, getLeadFormFloorPlanUnitHeader(context))
        floorPlansAdapter.submit(units)
    }

    /**
     * The header row reuses the unit model, with localized column titles as its unit, price, sqft
     * and availability values.
     */
    private fun getLeadFormFloorPlanUnitHeader(context: Context) =
        LeadFormFloorPlanUnitModel(
            unit = context.getString(R.string.floor_plan_table_header_unit),
            price = context.getString(R.string.floor_plan_table_header_price),
            sqft = context.getString(R.string.floor_plan_table_header_sqft),
            availability = context.getString(R.string.floor_plan_table_header_availability),
        )

    private fun findFloorPlanOrNull(
        model: List<LeadFormFloorPlansModel>? = null,
        floorPlanId: String? = null,
    ) = model?.find {
        // Plans without an id never match, so a null floorPlanId argument cannot select a plan.
        if (it.floorPlanId != null) {
            it.floorPlanId == floorPlanId
        } else {
            false
        }
    }

    /**
     * Looks up every view of the floor plan section under the given root each time it is
     * constructed.
     */
    class LeadFormFloorPlansBinding(private val view: View) {
        val table = view.findViewById<RecyclerView>(R.id.lead_form_floor_plan_table)
        val tableTitle = view.findViewById<TextView>(R.id.lead_form_floor_plan_table_title)
        val feesTermsLink = view.findViewById<TextView>(R.id.lead_form_fees_terms_link)
        val seeMoreButton = view.findViewById<TextView>(R.id.lead_form_floor_plan_see_more)
        val floorPlanImage = view.findViewById<ImageView>(R.id.lead_form_floor_plan_image)
        val emptyMessage = view.findViewById<TextView>(R.id.lead_form_floor_plan_empty_message)
        val emptyImageContainer =
            view.findViewById<View>(R.id.lead_form_floor_plan_empty_image)
    }

    internal fun TextView.xSetSeeMoreButton(
        floorPlansAdapter: LeadFormFloorPlansAdapter,
        size: Int,
    ) {
        // Six or more units (for example 6) show the button and 5 or fewer hide it. Each click
        // flips the adapter's truncation, and the text becomes "see less" when toggleTruncation
        // returns true.
        if (size > 5) {
            setOnClickListener {
                val seeMoreString = if (floorPlansAdapter.toggleTruncation()) {
                    R.string.see_less
                } else {
                    R.string.see_more
                }
                text = context.resources.getString(seeMoreString)
            }
            // ORing the flag adds the underline while keeping the paint flags already set.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            show()
        } else {
            hide()
        }
    }

    private fun ImageView.bindPhoto(photoUrl: String?, emptyImageContainer: View) {
        // A null or empty URL hides the image and shows the placeholder container in its place.
        if (photoUrl == null || photoUrl.isEmpty()) {
            hide()
            emptyImageContainer.show()
        } else {
            RxImageLoader
                .load(photoUrl)
                .setScaleType(ImageView.ScaleType.FIT_CENTER)
                .with(context)
                .into(this)
            show()
            emptyImageContainer.hide()
        }
    }
}
