/*
 * Shows a tour-date carousel for a rental listing inside a view card. The carousel appears only
 * when the bound model is a TopSectionCardModel with isLowerRatEnabled and isRental both true;
 * otherwise the card is hidden. composeView is lateinit and set in initializeViews, so
 * bindDataToViews depends on initializeViews having run first. bindDataToViews then fills
 * composeView with Compose content.
 */
package com.belvelix.ldplib.card.rat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.quararo.rentalrequesttour.presentation.model.createCarouselDates
import com.quararo.rentalrequesttour.presentation.ui.component.RentalRequestATourDateCarousel
import com.quararo.rentalrequesttour.presentation.ui.component.RentalRequestATourDateCarouselData
import com.quararo.rentalrequesttour.presentation.vm.RequestATourEntryPoint
import com.belvelix.androidlib.presentation.ui.view.AbstractModelView
import com.belvelix.ldplib.R
import com.belvelix.ldplib.model.TopSectionCardModel
import com.belvelix.realtor.common.ui.components.theme.White

class RatLowerRatCard(
    context: Context,
    attributeSet: AttributeSet?
) : AbstractModelView<Any>(context, attributeSet) {

    private lateinit var composeView: ComposeView

    /**
     * Passes the model's property index and lead-form model through unchanged and uses an empty
     * string when addressLine is null. Dates come from createCarouselDates for 4 days, and the
     * entry point is always Ldp.
     */
    @Composable
    private fun renderCarousel(model: TopSectionCardModel, card: RatLowerRatCard) {
        RentalRequestATourDateCarousel(
            modifier = Modifier
                .background(color = White),
            horizontalPadding = 20.dp,
            data = RentalRequestATourDateCarouselData(
                propertyIndex = model.propertyIndex,
                address = model.addressLine ?: "",
                dates = createCarouselDates(
                    days = 4L
                ),
                leadFormCardModel = model.leadFormCardModel,
                entryPoint = RequestATourEntryPoint.Ldp
            )
        )
    }

    override fun bindDataToViews() {
        // A null model takes the run branch, which hides the card and leaves bindDataToViews
        // before any content is set.
        val model = model as TopSectionCardModel?
            ?: run {
                this@RatLowerRatCard.visibility = View.GONE
                return@bindDataToViews
            }

        // Both flags must hold: for example, isLowerRatEnabled true with isRental false falls to
        // the else branch and hides the card.
        if (model.isLowerRatEnabled && model.isRental) {
            this@RatLowerRatCard.visibility = View.VISIBLE

            // setContent replaces any earlier composition, so rebinding with a new model redraws
            // the carousel from the new values.
            composeView.setContent {
                renderCarousel(
                    model = model,
                    card = this
                )
            }
        } else {
            this@RatLowerRatCard.visibility = View.GONE
        }
    }

    /**
     * Hides the card, the same result as the null-model branch of bindDataToViews.
     */
    override fun bindNullDataToViews() {
        visibility = View.GONE
    }

    /**
     * DisposeOnViewTreeLifecycleDestroyed keeps the composition alive across window detach and
     * disposes it only when the view tree's lifecycle is destroyed.
     */
    override fun initializeViews() {
        composeView = findViewById(R.id.lower_rat_compose)
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    /**
     * This layout must hold a ComposeView with id lower_rat_compose, or the lookup in
     * initializeViews fails.
     */
    override fun getLayoutId(): Int {
        return R.layout.rental_lower_rat_card
    }

    override fun getMockObject(): Nothing? = null

    companion object
}
