/*
 * Shows one property listing as a horizontal card, with a cropped photo on the left and the price,
 * a one-line detail and the address stacked on the right, followed by a 12dp gap and a 1dp grey
 * divider. The photo URL and all text come straight from the PropertyCardRowModel, and the
 * composable keeps no state of its own.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcCaption1Text
import com.belvelix.realtor.common.ui.components.RdcHeading4Text
import com.belvelix.realtor.common.ui.components.theme.grey1200
import com.belvelix.realtor.common.ui.components.theme.grey400
import com.belvelix.realtor.common.ui.components.theme.text_tertiary
import com.obdato.functional.agent.presentation.model.PropertyCardRowModel
import com.obdato.functional.rdc_agent.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun PropertyCardRow(model: PropertyCardRowModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The photo is fixed at 92x64dp and cropped to fill it. The placeholder drawable shows
        // while Glide loads, and the null contentDescription marks the image as decorative for
        // accessibility.
        GlideImage(
            model = model.photoUrl,
            contentDescription = null,
            modifier = Modifier
                .width(92.dp)
                .height(64.dp),
            contentScale = ContentScale.Crop,
            loading = placeholder(R.drawable.property_placeholder)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column whatever width is left after the 92dp image and the
        // 12dp spacer, for example 256dp on a 360dp-wide row, so long text cannot push the image
        // out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RdcHeading4Text(
                text = model.price,
                modifier = Modifier.padding(bottom = 2.dp)
            )
            // The detail is clipped to one line with an ellipsis; the price and address are not
            // given a line limit here.
            RdcBody2Text(
                text = model.propertyDetail,
                maxLines = 1,
                color = grey1200,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = 2.dp)
            )
            RdcCaption1Text(
                text = model.address,
                color = text_tertiary
            )
        }
    }
    // The spacer and divider are emitted beside the Row, not inside it, so they appear below it
    // only when the caller's parent stacks its children vertically, as a Column does.
    Spacer(modifier = Modifier.height(12.dp))
    // Divider line below the row
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(grey400)
    )
}
