package com.belvelix.realtor.common.ui.components.cards.sellers.veteransunited

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun BodySection(
    modifier: Modifier = Modifier,
    bullets: List<@Composable () -> Unit>
) {
    Column(
        modifier = modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        bullets.forEach { bullet -> bullet() }
        Spacer(modifier = Modifier.padding(bottom = 4.dp))
    }
}


@Composable
@Preview
private fun BodySectionPreview() {
    BodySection(
        bullets = listOf({ WFHBullet() })
    )
}
