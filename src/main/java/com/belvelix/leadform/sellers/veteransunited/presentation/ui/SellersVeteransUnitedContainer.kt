/*
 * Embeds a Compose checkbox, paired with a veterans united card, in a classic Android view. The
 * view owns the checked flag in Compose state. Toggling the checkbox writes the flag, which
 * recomposes the component, and then passes the new value to the optional trigger helper. Callers
 * read the choice through the read-only property and attach the helper by assigning it.
 */
package com.belvelix.leadform.sellers.veteransunited.presentation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.belvelix.leadform.sellers.veteransunited.utils.SellersVeteransUnitedUiTriggerHelper
import com.belvelix.realtor.common.ui.components.CheckBoxWithViewComponent
import com.belvelix.realtor.common.ui.components.cards.sellers.veteransunited.VeteransUnitedCard
import com.belvelix.realtor.common.ui.components.uimodels.offmarket.veteransunited.VeteransUnitedCardData

class SellersVeteransUnitedContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): AbstractComposeView(
    context,  attrs, defStyleAttr
) {

    /**
     * Private writable state that starts unchecked; only the checkbox callback changes it.
     */
    private var _isVeteransUnitedCheckboxChecked: Boolean by mutableStateOf(false)

    val isVeteransUnitedCheckboxChecked: Boolean
        get() = _isVeteransUnitedCheckboxChecked

    @SuppressLint("SyntheticAccessor")
    @Composable
    override fun Content() {
        val context = LocalContext.current
        // remember keeps one card-data instance across recompositions rather than rebuilding it on
        // every toggle.
        val veteransUnitedCardData = remember { VeteransUnitedCardData(context) }

        // On a toggle the state is written before the helper is called; if the helper is null, the
        // call is skipped and the checkbox still works. The card is passed as the view for the
        // checked state.
        CheckBoxWithViewComponent(
            modifier = Modifier.semantics {
                testTagsAsResourceId = true
            },
            checkboxComponentUIModel = veteransUnitedCardData.getCheckboxData(
                isChecked = _isVeteransUnitedCheckboxChecked,
                onCheckedChange = { _isVeteransUnitedCheckboxChecked = it
                    sellersVeteransUnitedUiTriggerHelper?.sellersLeadFormVuClickCheckBox(it)
                }
            ), viewToDisplayWhenChecked = {
            VeteransUnitedCard(veteransUnitedCardModel = veteransUnitedCardData.getData())
        })
    }

    var sellersVeteransUnitedUiTriggerHelper: SellersVeteransUnitedUiTriggerHelper? = null
}
