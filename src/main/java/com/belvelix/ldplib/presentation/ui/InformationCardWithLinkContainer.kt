/*
 * Hosts a Compose information card inside a classic Android View so view-based layouts can place
 * it. The model and click handler live in Compose state. setCardModel and setOnCardClicked write
 * that state and Content reads it, so each setter call recomposes the card. Until setCardModel
 * runs, only an 8dp spacer is drawn.
 */
package com.belvelix.ldplib.presentation.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import com.belvelix.ldplib.presentation.model.InformationCardWithLinkUiModel
import com.belvelix.ldplib.presentation.ui.card.sellers.claimhomeparity.InformationCardWithClickableText

class InformationCardWithLinkContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Null until setCardModel is called, and the content then draws no card.
     */
    private var informationCardWithLinkUiModel by
        mutableStateOf<InformationCardWithLinkUiModel?>(null)

    /**
     * Defaults to a no-op, so a tap before setOnCardClicked is called does nothing.
     */
    private var onClick by
        mutableStateOf<() -> Unit>({})

    @Composable
    override fun Content() {
        InformationCardWithLinkContent(
            informationCardWithLinkUiModel,
            onClick
        )
    }

    fun setCardModel(model: InformationCardWithLinkUiModel) {
        informationCardWithLinkUiModel = model
    }

    fun setOnCardClicked(onCardClicked: () -> Unit) {
        onClick = onCardClicked
    }
}

@Composable
private fun InformationCardWithLinkContent(
    model: InformationCardWithLinkUiModel?,
    onClick: () -> Unit
) {
    // A gated AVM model blurs the whole card with a 6dp radius and pads it by 8dp. A null model
    // counts as not gated, which gives 0dp for both.
    Box(
        modifier = Modifier
            .blur(radius = if (model?.isGatedAvm == true) 6.dp else 0.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(
                    if (model?.isGatedAvm == true) {
                        8.dp
                    } else {
                        0.dp
                    }
                )
        ) {
            if (model != null) {
                InformationCardWithClickableText(
                    modifier = Modifier.semantics {
                        testTagsAsResourceId = true
                    },
                    model = model,
                    onTextClicked = onClick
                )
            }
            // This spacer is drawn in every case, so the view always keeps 8dp of height below the
            // card, even with no model.
            Box(
                modifier = Modifier.height(8.dp)
            )
        }
    }
}
