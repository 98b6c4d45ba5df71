/*
 * Lets classic Android view code host a Compose row of card buttons by setting a model and two
 * click callbacks. Each public property writes through to a private Compose state holder, and
 * Content reads those holders when it passes them to CommunityDetailDpCardButtons. An assignment
 * made after the view is attached therefore recomposes the buttons with the new values, and there
 * is no required order between setting the model and the callbacks.
 */
package com.belvelix.realtor.common.ui.components.screens.community_detail_dp_card

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.belvelix.realtor.common.ui.components.uimodels.CommunityDetailUIModel

class CommunityDetailDpCardButtonsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Backed by Compose state, so these may be assigned before or after the view first composes;
     * a later change triggers recomposition of Content.
     */
    private var modelStateInternal by mutableStateOf(CommunityDetailUIModel.emptyData)
    /**
     * Defaults to a no-op lambda, so a tap before a callback is assigned does nothing instead of
     * failing.
     */
    private var videoTourButtonClickInternal: () -> Unit by mutableStateOf({})
    private var viewCommunityButtonClickInternal: () -> Unit by mutableStateOf({})

    var model: CommunityDetailUIModel
        get() = modelStateInternal
        set(value) {
            modelStateInternal = value
        }

    var videoTourButtonClick: () -> Unit
        get() = videoTourButtonClickInternal
        set(value) {
            videoTourButtonClickInternal = value
        }

    var viewCommunityButtonClick: () -> Unit
        get() = viewCommunityButtonClickInternal
        set(value) {
            viewCommunityButtonClickInternal = value
        }

    @Composable
    override fun Content() {
        // Reading the state-backed values here subscribes this composition to them, which is what
        // makes later setter calls redraw the buttons.
        CommunityDetailDpCardButtons(
            model,
            videoTourButtonClickInternal,
            viewCommunityButtonClickInternal
        )
    }
}
