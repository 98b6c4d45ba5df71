/*
 * Wraps a fixed spotlight property tag in an Android View so view-based layouts can host it. It
 * takes no inputs and always shows the same localized text, icon and colours.
 */
package com.belvelix.ldplib.presentation.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.belvelix.ldplib.R
import com.belvelix.realtor.common.ui.components.screens.PropertyTag
import com.belvelix.realtor.common.ui.components.theme.text_primary
import com.belvelix.realtor.common.ui.components.theme.white

class SpotlightTagContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Composable
    override fun Content() {
        // testTagsAsResourceId lets UI tests find the tag by its testTag, as if it were a view
        // resource id.
        PropertyTag(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true },
            text = stringResource(id = R.string.spotlight_tag),
            textColor = text_primary,
            backgroundColor = white,
            iconRes = R.drawable.spotlight_tag_icon,
            testTag = "ldp_main_photo_spotlight_tag"
        )
    }
}
