/*
 * Draws a placeholder row while agent data loads, following the content row's layout: a circular
 * shimmer where the avatar goes, two text-line shimmers where the name and broker go, and the real
 * details icon at the end. It takes no parameters, holds no state and has no click handling. Test
 * tags are still exposed as resource ids, so automation sees the same semantics setup as in the
 * content row.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.screens.BoxWithImageShimmer
import com.belvelix.realtor.common.ui.components.screens.CircleShimmer
import com.obdato.functional.rdc_agent.R

@Suppress("L:function-name")
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MyAgentSectionLoadingContent() {
  Row(
      modifier =
          Modifier.fillMaxWidth()
              .padding(horizontal = 16.dp, vertical = 12.dp)
              // Expose test tags as resource ids for UI automation
              .semantics { testTagsAsResourceId = true },
      verticalAlignment = Alignment.CenterVertically,
  ) {
    // The 32dp by 32dp circle matches the size of the avatar it stands in for.
    CircleShimmer(cornerRadius = 32.dp, width = 32.dp, height = 32.dp)

    Spacer(modifier = Modifier.width(8.dp))

    // weight(1f) fills the leftover width, and the 76dp end padding then shortens both bars. They
    // stop 76dp before the icon instead of running into it.
    Column(modifier = Modifier.weight(1f).padding(end = 76.dp)) {
      BoxWithImageShimmer(id = R.drawable.text_line_shimmer, cornerRadius = 4.dp)
      // This 2dp gap matches the spacer between name and broker in the content row.
      Spacer(modifier = Modifier.height(2.dp))
      BoxWithImageShimmer(id = R.drawable.text_line_shimmer, cornerRadius = 4.dp)
    }

    // The real icon is drawn here rather than a shimmer, so the trailing edge looks the same in
    // both states.
    Icon(
        painter = painterResource(R.drawable.ic_view_agent_details),
        contentDescription = "View agent details",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.onSurface,
    )
  }
}
