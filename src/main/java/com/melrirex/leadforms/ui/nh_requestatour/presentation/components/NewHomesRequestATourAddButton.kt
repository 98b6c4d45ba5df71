/*
 * Renders the add-date button. On click it passes the current date and time pair to
 * onAddDateClick, then clears both pickers through their callbacks, but only when the pair was
 * complete.
 */
package com.melrirex.leadforms.ui.nh_requestatour.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melrirex.leadforms.ui.R
import com.melrirex.leadforms.ui.nh_requestatour.domain.NewHomesRequestATourDateSelectionData
import com.belvelix.realtor.common.ui.components.AddButton

@Composable
fun NewHomesRequestATourAddButton(
    date: String,
    time: String,
    dateSelected: (String) -> Unit,
    timeSelected: (String) -> Unit,
    onAddDateClick: (NewHomesRequestATourDateSelectionData) -> Unit,
    testTag: String
) {
    // onAddDateClick is called even when date or time is empty, so the caller decides whether to
    // accept an incomplete pair.
    AddButton(
        modifier = Modifier.padding(top = 18.dp),
        label = stringResource(id = R.string.add_date),
        testTagPrefix = testTag,
        onClick = {
            onAddDateClick(
                NewHomesRequestATourDateSelectionData(date, time)
            )
            if (time.isNotEmpty() && date.isNotEmpty()) {
                // Both inputs are reset only when both were filled. If either is blank, the
                // partial pick stays so the user can finish it.
                timeSelected("")
                dateSelected("")
            }
        }
    )
}
