package com.belvelix.realtor.common.ui.components.screens.community_detail_dp_card

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.belvelix.realtor.common.ui.components.uimodels.CommunityDetailUIModel

/**
 * Lets the Compose buttons sit in a View hierarchy; the overloaded constructors allow inflation
 * from XML.
 */
class CommunityDetailDpCardButtonsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Plain fields rather than Compose state, so assign these before the view first composes; a
     * later change is not seen until Content recomposes for another reason.
     */
    private var modelStateInternal = CommunityDetailUIModel.emptyData
    private var videoTourButtonClickInternal: () -> Unit = {}
    private var viewCommunityButtonClickInternal: () -> Unit = {}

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
        CommunityDetailDpCardButtons(
            model,
            videoTourButtonClickInternal,
            viewCommunityButtonClickInternal
        )
    }
}
