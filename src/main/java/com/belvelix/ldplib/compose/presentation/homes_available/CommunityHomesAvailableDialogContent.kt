/*
 * Composable screen for a full-screen dialog: a title bar with a back action, a scrolling list of
 * available homes, and a contact button pinned below the list. The caller supplies the title and
 * home list and gets every tap back through callbacks, with a home tap carrying the tapped model.
 * No state is kept here. The list content comes from a LazyListScope extension that puts a spacer
 * before and after the home cards.
 */
package com.belvelix.ldplib.compose.presentation.homes_available

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorroro.communitydetails.homes_available.presentation.ui.HomePlanCard
import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.components.RdcBody3BoldText
import com.belvelix.realtor.common.ui.components.TitleBar
import com.belvelix.realtor.common.ui.components.theme.white
import com.obdato.functional.cdp.model.HomeAvailableUiModel

@Composable
fun CommunityHomesAvailableDialogScreen(
    modifier: Modifier = Modifier,
    title: String,
    homes: List<HomeAvailableUiModel>,
    onBack: () -> Unit,
    onHomeClick: (HomeAvailableUiModel) -> Unit,
    onContactBuilder: () -> Unit,
) {
    // systemBarsPadding keeps the content clear of the status and navigation bars, and the white
    // background fills everything behind it.
    Column(modifier.fillMaxSize().systemBarsPadding().background(white)) {
        TitleBar(
            Modifier
                .background(Color.Transparent)
                .fillMaxWidth()
                .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 30.dp),
            title,
            true,
            onBack,
        )
        // weight(1f) gives the list all the height left over after the title bar and button box,
        // so the list scrolls while the button stays at the bottom.
        LazyColumn(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            buildHomesList(homes = homes, onHomeClick = onHomeClick)
        }
        Box(Modifier.fillMaxWidth().padding(16.dp)) {
            Button(
                modifier = Modifier.fillMaxWidth().height(48.dp),
                onClick = onContactBuilder,
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black),
            ) {
                RdcBody3BoldText(stringResource(id = R.string.contact_builder))
            }
        }
    }
}

private fun LazyListScope.buildHomesList(
    homes: List<HomeAvailableUiModel>,
    onHomeClick: (HomeAvailableUiModel) -> Unit,
) {
    // Spacers are list items too, so spacedBy(12.dp) also applies to them: the first card sits 12
    // + 12 = 24dp below the list top. With an empty list, only the two spacers render, giving 12 +
    // 12 + 24 = 48dp.
    item {
        Spacer(Modifier.height(12.dp))
    }
    // Each card's lambda captures its own home, so a tap reports that exact model to onHomeClick.
    items(homes) { home ->
        HomePlanCard(
            home,
            { onHomeClick(home) },
        )
    }
    item {
        Spacer(Modifier.height(24.dp))
    }
}
