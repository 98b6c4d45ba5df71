/*
 * Renders a resource as a fixed-height white card, with its drawable on the left and its title
 * filling the remaining width, and previews two such cards. ResourceAndTipCardRedesign places both
 * children with one ConstraintLayout, so the text's horizontal span depends on where the image
 * ends. Both preview cards pass sample models through the same composable.
 */
package com.belvelix.realtor.common.ui.components.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.belvelix.realtor.common.ui.components.RdcBody1SemiBoldText
import com.belvelix.realtor.common.ui.components.theme.white
import com.belvelix.realtor.common.ui.components.uimodels.ResourceUiModel
import com.belvelix.realtor.common.ui.components.uimodels.ResourceUiType
import com.belvelix.realtor.rdc.ui.R

/**
 * The model's resourceId must be non-null, because the !! on it throws a NullPointerException
 * during composition otherwise.
 */
@Composable
fun ResourceAndTipCardRedesign(
    modifier: Modifier = Modifier,
    model: ResourceUiModel,
) {
    // The caller's modifier is applied first, then the fixed 88dp height and full width are
    // chained after it.
    Card(
        modifier = modifier
            .height(88.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors(
            containerColor = white,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.dp
        )
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
        ) {
            // The two references tie each child's constraints together, so the text can anchor to
            // the image's end edge.
            val (image, text) = createRefs()
            // The end padding comes after constrainAs, so the 16dp gap counts as part of the
            // image's bounds and separates it from the text.
            Image(
                modifier = Modifier.constrainAs(image) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Linking both the top and the bottom centres the image vertically in the
                    // card.
                    bottom.linkTo(parent.bottom)
                }.padding(end = 16.dp),
                painter = painterResource(id = model.resourceId!!),
                contentDescription = ""
            )

            RdcBody1SemiBoldText(
                modifier = Modifier.constrainAs(text) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(image.end)
                    end.linkTo(parent.end)
                    // The title's width stretches from the image's end to the parent's end, so a
                    // long title wraps inside that span.
                    width = Dimension.fillToConstraints
                },
                text = model.title
            )
        }
    }
}

@Preview
@Composable
fun ResourceAndTipRedesignPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ResourceAndTipCardRedesign(
            model = ResourceUiModel(
                id = 1,
                title = "The complete guide to selling your home",
                type = ResourceUiType.ARTICLE,
                url = "",
                resourceId = R.drawable.ic_spot_seller
            )
        )

        // This long title checks wrapping inside the fixed 88dp height.
        ResourceAndTipCardRedesign(
            model = ResourceUiModel(
                id = 2,
                title = "Calculate your monthly mortgage cost testing Calculate your monthly",
                type = ResourceUiType.TOOL,
                url = "",
                resourceId = R.drawable.ic_spot_seller
            )
        )

    }
}
