/*
 * Renders the keyword block of a search screen: a heading, then either an empty-state message or
 * the keyword chips, depending on whether model.keywords is empty. When a chip is dismissed, its
 * keyword string goes to model.onDismissKeyword, so any removal is handled by the model and not by
 * this composable.
 */
package com.obdato.feature.search.presentation.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.belvelix.realtor.common.ui.components.RdcBody2Text
import com.belvelix.realtor.common.ui.components.RdcHeading3Text
import com.obdato.feature.search.R
import com.obdato.feature.search.presentation.model.KeywordSectionModel

@Composable
fun KeyWordSection(model: KeywordSectionModel) {
    Column {
        // The two padding calls stack. The heading gets 20.dp on each side, then 24.dp above and
        // 16.dp below.
        RdcHeading3Text(
            text = stringResource(id = R.string.u2),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 24.dp, bottom = 16.dp),
            testTag = "key_word_header_text",
        )
        // Only the empty branch adds its own 16.dp bottom padding. In the chip branch, the space
        // below comes only from the chip list's internal 2.dp paddings, because that branch adds
        // horizontal padding alone.
        if (model.keywords.isEmpty()) {
            RdcBody2Text(
                text = stringResource(id = R.string.F3),
                testTag = "key_word_empty_state",
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 16.dp)
            )
        } else {
            KeyWordChipList(
                keywords = model.keywords,
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                onDismiss = { keyword ->
                    model.onDismissKeyword(keyword)
                },
            )
        }
    }
}
