/*
 * Draws one note entry: the author's avatar on the left, then a column with the author name,
 * timestamp and an optional options menu above the note text. The composable holds no state of its
 * own. Whether the menu is open comes in through menuExpanded, and every user action goes out as a
 * NoteAuthorRowUiEvent through onEvent. The caller must therefore react to OpenMenu and CloseMenu
 * by changing menuExpanded, or the menu will never open or close.
 */
package com.obdato.functional.agent.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belvelix.realtor.common.ui.components.AgentAvatarWithFallback
import com.belvelix.realtor.common.ui.utils.model.AgentAvatarProfileData
import com.belvelix.realtor.common.ui.utils.model.AvatarStyling
import com.obdato.functional.agent.presentation.model.events.NoteAuthorRowUiEvent
import com.obdato.functional.agent.presentation.notes.model.NoteUiModel
import com.obdato.functional.rdc_agent.R

@Composable
fun NoteAuthorRow(
    modifier: Modifier = Modifier,
    note: NoteUiModel,
    showMenu: Boolean = true,
    canDelete: Boolean = true,
    menuExpanded: Boolean = false,
    onEvent: (NoteAuthorRowUiEvent) -> Unit = {},
) {
    // Top alignment keeps the 40dp avatar level with the header when the note text below it runs
    // to several lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Left side – avatar
        AgentAvatarWithFallback(
            avatarProfileData =
                AgentAvatarProfileData(
                    avatarUrl = note.authorAvatarUrl,
                    initials = note.authorInitials,
                    hasAvatar = note.authorAvatarUrl.isNullOrBlank().not(),
                    hasInitials = note.authorInitials.isNullOrBlank().not(),
                ),
            styling =
                AvatarStyling(
                    iconSize = 40.dp,
                ),
        )

        // Right side – everything stacked vertically
        Column(
            modifier =
                Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the name and timestamp all the width left over after the menu
                // icon, which keeps the icon at the far end. The 2dp top padding shifts the text
                // down relative to the 24dp icon.
                Row(
                    modifier = Modifier
                        .weight(1f).padding(top = 2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // For the current user's own notes, the localized R.string.you text replaces
                    // note.authorName.
                    val authorName = if (note.isCurrentUser) {
                        stringResource(id = R.string.you)
                    } else {
                        note.authorName
                    }
                    com.belvelix.realtor.common.ui.components.RdcHeading4Text(
                        text = authorName,
                    )
                    com.belvelix.realtor.common.ui.components.RdcBody2Text(
                        text = note.timestamp,
                        color = com.belvelix.realtor.common.ui.components.theme.grey700,
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
                // Both conditions must hold, so notes by other authors never get a menu, whatever
                // showMenu or canDelete say.
                if (showMenu && note.isCurrentUser) {
                    NoteOptionsMenu(
                        model = note,
                        canDelete = canDelete,
                        menuExpanded = menuExpanded,
                        onEvent = onEvent
                    )
                }
            }

            com.belvelix.realtor.common.ui.components.RdcBody1Text(
                text = note.content,
                modifier = Modifier.padding(top = 0.dp),
            )
        }
    }
}

@Composable
private fun NoteOptionsMenu(
    model: NoteUiModel,
    canDelete: Boolean,
    menuExpanded: Boolean,
    onEvent: (NoteAuthorRowUiEvent) -> Unit,
) {
    // The Box gives the DropdownMenu its anchor, so the menu opens at the icon button.
    Box {
        // Dp.Unspecified turns off Material's minimum touch-target size inside this scope, so the
        // IconButton stays at 24dp instead of being enlarged to 48dp.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // A click only emits OpenMenu with the note id. The menu appears only after the caller
            // passes menuExpanded = true back in.
            IconButton(
                onClick = {
                    onEvent(NoteAuthorRowUiEvent.OpenMenu(model.id))
                },
                modifier = Modifier.size(24.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_more_horiz),
                    contentDescription = "Options",
                    modifier = Modifier.size(24.dp),
                    tint = com.belvelix.realtor.common.ui.components.theme.grey700
                )
            }
        }
        // A tap outside the menu or the back gesture emits CloseMenu. The menu stays open until
        // the caller sets menuExpanded to false.
        DropdownMenu(expanded = menuExpanded, onDismissRequest = {
            onEvent(NoteAuthorRowUiEvent.CloseMenu)
        }) {
            // Edit and Close pass the whole NoteUiModel or no payload, while OpenMenu passes only
            // model.id.
            DropdownMenuItem(
                text = { com.belvelix.realtor.common.ui.components.RdcBody1Text("Edit note") },
                onClick = {
                    onEvent(NoteAuthorRowUiEvent.EditNote(model))
                }
            )
            // With canDelete false the menu shows only Edit and Close. Edit and Close are always
            // present.
            if (canDelete) {
                DropdownMenuItem(
                    text = { com.belvelix.realtor.common.ui.components.RdcBody1Text("Delete note") },
                    onClick = {
                        onEvent(NoteAuthorRowUiEvent.DeleteNote(model))
                    }
                )
            }
            DropdownMenuItem(
                text = { com.belvelix.realtor.common.ui.components.RdcBody1Text("Close") },
                onClick = {
                    onEvent(NoteAuthorRowUiEvent.CloseMenu)
                }
            )
        }
    }
}
