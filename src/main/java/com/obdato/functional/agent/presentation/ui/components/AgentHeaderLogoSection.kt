/*
 * Shows the agent header's logo strip in one of three forms picked by the layout state it is
 * given: nothing, one centered logo, or two logos split by a thin divider. The single logo is
 * drawn by ImageComponent inside a white column. The two logos are loaded with Glide, and each
 * takes half of the row width left over after the divider. The function keeps no state, so its
 * output depends only on logoLayoutState.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.belvelix.realtor.common.ui.components.ImageComponent
import com.obdato.functional.agent.presentation.model.states.AgentLogoLayoutState

/**
 * For the None state no layout is emitted at all, so the header takes up no height.
 */
@Composable
fun AgentHeaderLogoSection(logoLayoutState: AgentLogoLayoutState) {
    when (logoLayoutState) {
        is AgentLogoLayoutState.None -> Unit
        is AgentLogoLayoutState.SingleLogo -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(bottom = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // height(44dp) comes before the padding, so the 12dp top padding sits inside the
                // fixed height and leaves 32dp for the logo.
                Row(
                    modifier = Modifier
                        .height(44.dp)
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ContentScale.Fit keeps the logo's aspect ratio and scales it to fit inside
                    // its bounds.
                    ImageComponent(
                        modifier = Modifier
                            .height(36.dp)
                            .padding(top = 4.dp, bottom = 0.dp),
                        painterUrl = logoLayoutState.logo,
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }

        is AgentLogoLayoutState.DualLogo -> {
            // The padding comes after height(44dp), so it sits inside the fixed height: 44 - 12 -
            // 8 leaves 24dp of height for both logos and the divider. SpaceBetween places the
            // broker logo at the start and the vendor logo at the end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both images use weight(1f), so they split the width left after the 1dp divider
                // evenly. CenterStart pins the broker logo to the left edge of its half, and the
                // 16dp end padding keeps it away from the divider.
                GlideImage(
                    model = logoLayoutState.brokerLogo,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(end = 16.dp)
                        .testTag("rmn_agent_header_broker_logo")
                        .semantics {
                            // The test tag lets tests find this node, and this description is what
                            // accessibility services read out.
                            contentDescription = "Brokerage Header Image"
                        },
                    alignment = Alignment.CenterStart,
                    contentScale = ContentScale.Fit
                )

                // The divider has no weight, so it is measured first at its fixed 1dp width. It
                // then stretches to the full row height.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(Color.LightGray)
                        .padding()
                )

                // The vendor logo mirrors the broker logo but uses CenterEnd, so it sits against
                // the right edge. Its extra 4dp top and bottom padding shrinks it from 24dp to
                // 16dp of height.
                GlideImage(
                    model = logoLayoutState.vendorLogo,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(start = 16.dp, top = 4.dp, bottom = 4.dp)
                        .testTag("rmn_agent_header_mls_logo")
                        .semantics {
                            contentDescription = "MLS Vendor Header Image"
                        },

                    alignment = Alignment.CenterEnd,
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
