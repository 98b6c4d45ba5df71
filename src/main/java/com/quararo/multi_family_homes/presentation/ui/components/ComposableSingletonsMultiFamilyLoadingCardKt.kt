package com.quararo.multi_family_homes.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.ViewImageComponent
import com.belvelix.realtor.common.ui.components.screens.BoxWithShimmer
import com.belvelix.realtor.common.ui.components.theme.background_secondary
import com.belvelix.realtor.common.ui.components.uimodels.reusable.ImageUIModel
import com.belvelix.realtor.rdc.ui.R

// START: ComposableSingletons for MultiFamilyLoadingCard
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsMultiFamilyLoadingCardKt {
    /**
     * The image slot shows the fixed placeholder drawable. `background_secondary` comes after
     * `clip`, so the fill keeps the rounded top corners. Each shimmer bar puts its bottom padding
     * after `height`, so the 8dp falls inside the 32dp and 24dp rather than adding to them. Bar
     * widths step down from full width through 0.67 to 0.5, roughly mirroring how long the price,
     * details and address texts usually are. Content padding is 12dp horizontally and 16dp
     * vertically, not the 20dp used on the real card.
     */
    @Suppress("ktlint:standard:function-naming")
    val loadingCardLambda: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Image placeholder
            ViewImageComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 12.dp,
                            topEnd = 12.dp
                        )
                    ).background(background_secondary),
                imageUIModel = ImageUIModel(
                    resourceId = R.drawable.no_image_placeholder_uplift
                )
            )

            // Content placeholder
            Column(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Price range placeholder
                BoxWithShimmer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(32.dp)
                        .padding(bottom = 8.dp),
                    4.dp
                )
                
                // Property details placeholder
                BoxWithShimmer(
                    modifier = Modifier
                        .fillMaxWidth(0.67f) // ~2/3 width
                        .height(24.dp)
                        .padding(bottom = 8.dp),
                    4.dp
                )
                
                // Address placeholder
                BoxWithShimmer(
                    modifier = Modifier
                        .fillMaxWidth(0.5f) // Half width
                        .height(16.dp),
                    4.dp
                )
            }
        }
    }
}
// END: ComposableSingletons for MultiFamilyLoadingCard
