/*
 * Hosts a Compose notes pane inside an ordinary Android view hierarchy. The host supplies property
 * info through setPropertyInfo, which writes observable state so Content recomposes; until then
 * nothing is drawn. When the notes detail inside the pane is dismissed, the last registered
 * refresh callback runs, so the host can reload.
 */
package com.obdato.functional.agent.presentation.ui.screen

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belvelix.realtor.common.ui.components.theme.White
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo
import com.obdato.functional.agent.presentation.viewmodel.NotesSectionViewModel

class NotesSectionContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state, so a value set from outside the composition triggers recomposition of
     * Content; null means no property has been supplied yet.
     */
    private val propertyInfoState = mutableStateOf<RmnPropertyInfo?>(null)

    private var refreshCallback: (() -> Unit)? = null

    @Composable
    override fun Content() {
        // Requested before the null check, so the view model is obtained even on compositions that
        // render nothing.
        val viewModel: NotesSectionViewModel = viewModel()
        // Renders nothing while no property info has been set.
        val propertyInfo = propertyInfoState.value ?: return

        NotesSectionPane(
            modifier = Modifier
                .background(White)
                .padding(horizontal = 20.dp, vertical = 24.dp),
            viewModel = viewModel,
            propertyInfo = propertyInfo,
            onNotesDetailDismissed = {
                refreshCallback?.invoke()
            }
        )
        // Spacer with a minimum height of 1dp below the pane
        Box(Modifier.heightIn(min = 1.dp))
    }

    /**
     * Replaces any earlier callback; passing null means dismissals no longer notify the host.
     */
    fun setOnNotesRefreshedCallback(callback: (() -> Unit)?) {
        refreshCallback = callback
    }

    fun setPropertyInfo(propertyInfo: RmnPropertyInfo) {
        this.propertyInfoState.value = propertyInfo
    }

    companion object
}
