/*
 * Wraps the TCPA tappable-text composable in a classic View so that layout or View code can set
 * its model and action handler. Both values are kept in Compose state, so assigning either
 * property recomposes the content. Taps on text tagged "others" open a local bottom sheet, and
 * every other tagged range goes to onTCPAAction.
 */
package com.belvelix.leadform.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.belvelix.leadform.R
import com.belvelix.realtor.common.ui.components.TCPAClickableText
import com.belvelix.realtor.common.ui.components.uimodels.TcpaClickableTextUiModel

class TCPAClickableTextContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * The empty model and no-op handler let Content render before callers assign real values.
     */
    private val modelState: MutableState<TcpaClickableTextUiModel> =
        mutableStateOf(TcpaClickableTextUiModel.empty)
    private val onTCPAActionState: MutableState<((AnnotatedString.Range<String>) -> Unit)> =
        mutableStateOf({ _ -> })

    var model: TcpaClickableTextUiModel
        get() = modelState.value
        set(value) {
            modelState.value = value
        }

    var onTCPAAction: (AnnotatedString.Range<String>) -> Unit
        get() = onTCPAActionState.value
        set(value) {
            onTCPAActionState.value = value
        }

    @Composable
    override fun Content() {
        // The sheet's visibility lives only in this composition and starts hidden.
        val sheetState = remember { mutableStateOf(false) }
        val model = modelState.value
        // The handler is remembered once per view but reads onTCPAAction through the getter at tap
        // time, so later reassignments still take effect.
        val handleSubscribeTextClick =
            remember(this) {
                { annotation: AnnotatedString.Range<String> ->
                    when (annotation.tag) {
                        "others" -> {
                            sheetState.value = true
                        }

                        else -> onTCPAAction.invoke(annotation)
                    }
                }
            }

        TCPAClickableText(
            model = model,
            onTCPAAction = handleSubscribeTextClick
        )
        // The sheet stays on screen while the flag is true; its dismiss callback sets the flag
        // back to false.
        if (sheetState.value) {
            TcpaBottomSheet(
                title = stringResource(id = R.string.unity_others),
                description = stringResource(id = R.string.privacy_policy_lead_form_terms_tooltip),
                onDismiss = remember { { sheetState.value = false } }
            )
        }
    }
}
