/*
 * Holds one composable lambda that turns a SnackbarData, whose visuals must be
 * SearchSnackbarVisuals, into a rounded, bordered Box. Inside the Box is a Row with an optional
 * image, the message text and an optional clickable action label. Each text value is chosen by
 * preferring a string resource id and falling back to a plain string from the visuals. The message
 * can be replaced by a ready-made AnnotatedString. Clicking the action label calls dismiss on the
 * snackbar before invoking the visuals' onClick.
 */
package com.belvelix.realtor.common.ui.components.cards.common_components

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

import com.belvelix.realtor.common.ui.components.ViewImageComponent
import com.belvelix.realtor.common.ui.components.uimodels.SearchSnackbarVisuals

object `ComposableSingletons$SearchScreenSnackbarKt` {
    // Snackbar content: optional image, message text and optional clickable action label
    private var `_lambda$_668282327`: Function3<SnackbarData, Composer, Int, Unit> =
        ComposableLambdaKt.c(
            -668282327, false
        ) { snackbarData: SnackbarData, composer: Composer, changed: Int ->
            var i = changed
            // Only when the caller left the bits under mask 6 at zero does this lambda derive them
            // itself. It sets 4 when composer.t(snackbarData) is true and 2 otherwise. These bits
            // feed the check below and the handler check further down.
            if ((i and 6) == 0) {
                i = i or if (composer.t(snackbarData)) 4 else 2
            }
            // 19 is binary 10011 and 18 is binary 10010. The first argument is false only for that
            // exact pattern. For example, i = 18 gives false and takes the else branch, while i =
            // 4 gives 4 != 18, which is true.
            if (composer.f((i and 19) != 18, i and 1)) {
                if (ComposerKt.L()) {
                    ComposerKt.U(
                        -668282327,
                        i,
                        -1,
                        "com.belvelix.realtor.common.ui.components.cards.common_components.ComposableSingletons\$SearchScreenSnackbarKt.lambda\$-668282327.<anonymous> (SearchScreenSnackbar.kt:44)"
                    )
                }
                // Any visuals type other than SearchSnackbarVisuals makes this cast throw
                // ClassCastException. Nothing below runs in that case.
                val data = snackbarData.a() as SearchSnackbarVisuals
                // A message resource id takes priority over data.message. The two branches pass
                // different keys (-1625222055 and -1625222054) to composer.u, and each branch ends
                // with composer.r().
                val resourceNumMessage: Int? = data.messageResource
                val text: String? =
                    if (resourceNumMessage == null) {
                        composer.u(-1625222055)
                        composer.r()
                        null
                    } else {
                        val resourceNum: Int = resourceNumMessage
                        composer.u(-1625222054)
                        val messageString: String =
                            StringResources_androidKt.d(
                                resourceNum,
                                composer,
                                0
                            )
                        composer.r()
                        messageString
                    }
                // Falls back to data.message only when no message resource id was given.
                val textStr: String = text ?: data.message
                // The action label follows the same resource-first rule as the message, with its
                // own pair of keys. A null result here means no action text is drawn later.
                val resourceNumActionLabelResource: Int? = data.actionLabelResource
                val text2: String? =
                    if (resourceNumActionLabelResource == null) {
                        composer.u(-1625084291)
                        composer.r()
                        null
                    } else {
                        val resourceNum2: Int = resourceNumActionLabelResource
                        composer.u(-1625084290)
                        val actionLabelString: String =
                            StringResources_androidKt.d(
                                resourceNum2,
                                composer,
                                0
                            )
                        composer.r()
                        actionLabelString
                    }
                // Ends up null only when both the action label resource and data.actionLabel are
                // null.
                val actionLabel: String? = text2 ?: data.actionLabel
                // A supplied annotatedText wins outright. In that case textStr is resolved but
                // never drawn. Otherwise a one-piece AnnotatedString is built from textStr.
                var annotatedText: AnnotatedString? = data.annotatedText
                if (annotatedText == null) {
                    val builder: AnnotatedString.Builder = AnnotatedString.Builder(0, 1, null)
                    builder.g(textStr)
                    annotatedText = builder.p()
                }
                val annotatedText2: AnnotatedString = annotatedText
                // The outer modifier chain starts from the 8 dp rounded shape and the color
                // resource data.background. The border added below uses a 4 dp shape, so the two
                // outlines have different corner radii.
                val modifierBackground: Modifier =
                    SizeKt.h(
                        BackgroundKt.d(
                            ClipKt.a(Modifier.a, RoundedCornerShapeKt.c(Dp.g(8f))),
                            ColorResources_androidKt.a(
                                data.background,
                                composer,
                                0
                            ),
                            null,
                            2,
                            null
                        ),
                        0.0f,
                        1,
                        null
                    )
                // The border is 1 dp wide in the data.borderColor color resource. It is applied on
                // top of the background chain rather than replacing it.
                val borderWidth: Float = Dp.g(1f)
                val borderColor =
                    ColorResources_androidKt.a(data.borderColor, composer, 0)
                val borderShape = RoundedCornerShapeKt.c(Dp.g(4f))
                val modifierBordered: Modifier =
                    BorderKt.i(modifierBackground, borderWidth, borderColor, borderShape)
                // The 16 dp value is applied to the already bordered modifier, so it comes after
                // the clip, background and border in the chain given to the Box.
                val modifierPadded: Modifier = PaddingKt.n(modifierBordered, Dp.g(16f))
                val boxMeasurePolicy: MeasurePolicy = BoxKt.i(
                    Alignment.a.o(),
                    false
                )
                // Box node
                val currentCompositeKeyHash: Int = ComposablesKt.a(composer, 0)
                val compositionLocalMapH: CompositionLocalMap = composer.h()
                val modifierForPolicyE: Modifier =
                    ComposedModifierKt.e(composer, modifierPadded)
                val constructor: ComposeUiNode.Companion = ComposeUiNode.c3
                val constructorA = constructor.a()
                if (composer.C() == null) {
                    ComposablesKt.d()
                }
                composer.m()
                // constructorA is passed to composer.T only on the composer.A() path. The else
                // path calls composer.i() instead. The Row below repeats this exact sequence with
                // constructorA2.
                if (composer.A()) {
                    composer.T(constructorA)
                } else {
                    composer.i()
                }
                val composerB: Composer = Updater.b(composer)
                Updater.e(composerB, boxMeasurePolicy, constructor.c())
                Updater.e(composerB, compositionLocalMapH, constructor.e())
                val setCompositeKeyHash = constructor.b()
                // The key hash is written only when composerB.A() is true or the value from
                // composerB.N() differs. On a later pass with an unchanged hash, neither H nor d
                // runs.
                if (composerB.A() ||
                    composerB.N() != currentCompositeKeyHash
                ) {
                    composerB.H(currentCompositeKeyHash)
                    composerB.d(currentCompositeKeyHash, setCompositeKeyHash)
                }
                Updater.e(composerB, modifierForPolicyE, constructor.d())
                val box: BoxScopeInstance = BoxScopeInstance.a
                // Row node
                val rowMeasurePolicy: MeasurePolicy =
                    RowKt.b(
                        Arrangement.a.h(),
                        Alignment.a.i(),
                        composer,
                        54
                    )
                // The Row node mirrors the Box setup, but it receives the bare Modifier.a instead
                // of the styled chain.
                val currentCompositeKeyHash2: Int = ComposablesKt.a(composer, 0)
                val compositionLocalMapH2: CompositionLocalMap = composer.h()
                val modifierForPolicyE2: Modifier =
                    ComposedModifierKt.e(composer, Modifier.a)
                val constructorA2 = constructor.a()
                if (composer.C() == null) {
                    ComposablesKt.d()
                }
                composer.m()
                if (composer.A()) {
                    composer.T(constructorA2)
                } else {
                    composer.i()
                }
                val composerB2: Composer =
                    Updater.b(composer)
                Updater.e(
                    composerB2,
                    rowMeasurePolicy,
                    constructor.c()
                )
                Updater.e(
                    composerB2,
                    compositionLocalMapH2,
                    constructor.e()
                )
                val setCompositeKeyHash2 =
                    constructor.b()
                if (composerB2.A() ||
                    composerB2.N() != currentCompositeKeyHash2
                ) {
                    composerB2.H(currentCompositeKeyHash2)
                    composerB2.d(
                        currentCompositeKeyHash2,
                        setCompositeKeyHash2
                    )
                }
                Updater.e(
                    composerB2,
                    modifierForPolicyE2,
                    constructor.d()
                )
                // This row scope is needed later for the message text modifier and for row.b on
                // the action label.
                val row: RowScope =
                    RowScopeInstance.a
                // The image slot exists only when data.image is non-null. The null case still
                // balances composer.u(-1584340433) with composer.r() so both branches have
                // matching calls.
                if (data.image != null) {
                    composer.u(-1584829303)
                    val image =
                        data.image
                    // The image description follows the resource-first rule but has no
                    // plain-string fallback. With no resource id, an empty string is passed as the
                    // description.
                    val resourceNumImageDescription: Int? =
                        data.imageDescription
                    val text3: String? =
                        if (resourceNumImageDescription == null) {
                            composer.u(-1584681713)
                            composer.r()
                            null
                        } else {
                            val resourceNum3: Int = resourceNumImageDescription
                            composer.u(-1584681712)
                            val descriptionString: String =
                                StringResources_androidKt.d(
                                    resourceNum3,
                                    composer,
                                    0
                                )
                            composer.r()
                            descriptionString
                        }
                    // The image modifier uses 16 dp of padding, then 66 dp and 44 dp values, then
                    // a 4 dp rounded shape. These fix the size of the image slot next to the text.
                    ViewImageComponent(
                        ClipKt.a(
                            SizeKt.i(
                                SizeKt.x(
                                    PaddingKt.r(
                                        Modifier.a,
                                        0.0f,
                                        0.0f,
                                        Dp.g(16f),
                                        0.0f,
                                        11,
                                        null
                                    ),
                                    Dp.g(66f)
                                ),
                                Dp.g(44f)
                            ),
                            RoundedCornerShapeKt.c(Dp.g(4f))
                        ),
                        image,
                        text3 ?: "",
                        null,
                        0,
                        0,
                        composer,
                        0,
                        56
                    )
                    composer.r()
                } else {
                    composer.u(-1584340433)
                    composer.r()
                }
                // The message uses the data.textColor resource at 14 sp. The action label uses the
                // same 14 sp size.
                val color =
                    ColorResources_androidKt.a(data.textColor, composer, 0)
                val textSizeF: Long = TextUnitKt.f(14)
                // Built from the row scope with factor 1.0f and false. It is the only modifier in
                // the row made this way, which sets the message apart from the image and the
                // action label.
                val modifierD: Modifier =
                    RowScope.d(row, Modifier.a, 1.0f, false, 2, null)
                // Draws annotatedText2, so a supplied data.annotatedText is shown as is. Otherwise
                // the text built from textStr is shown.
                TextKt.c(
                    annotatedText2,
                    modifierD,
                    color,
                    textSizeF,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    262128
                )
                // The action label is drawn only for a non-null actionLabel. Its 16 dp padding is
                // passed as the first side value, placing space between the message and the label.
                if (actionLabel != null) {
                    composer.u(-1583903581)
                    val color2 =
                        ColorResources_androidKt.a(data.actionLabelColor, composer, 0)
                    val fontWeight: FontWeight = FontWeight.b.b()
                    val textSizeF2: Long = TextUnitKt.f(14)
                    val modifierB: Modifier =
                        row.b(
                            PaddingKt.r(
                                Modifier.a,
                                Dp.g(16f),
                                0.0f,
                                0.0f,
                                0.0f,
                                14,
                                null
                            ),
                            Alignment.a.i()
                        )
                    // Remembered click handler, recreated when the snackbar data or visuals change
                    val shouldUpdate: Boolean =
                        ((i and 14) == 4) or composer.t(data)
                    // Uses or, not ||, so composer.t(data) is evaluated even when the mask test is
                    // already true. (i and 14) == 4 holds, for example, when i = 4 was set at the
                    // top, and is false for i = 2.
                    var onClick: Any? =
                        composer.N()
                    // A new handler is built when shouldUpdate is true or when the value from
                    // composer.N() equals Composer.a.a(). Otherwise the value read back is reused.
                    // Inside the handler, dismiss runs before data.onClick, so dismiss has already
                    // been requested even if onClick throws.
                    if (shouldUpdate || onClick == Composer.a.a()) {
                        onClick = {
                            snackbarData.dismiss()
                            data.onClick.invoke()
                            Unit
                        }
                        composer.H(onClick)
                    }
                    // The cast requires the value held in onClick to be a Function0<Unit>. Any
                    // other stored value makes it throw.
                    val modifierClickable: Modifier =
                        ClickableKt.h(
                            modifierB,
                            false,
                            null,
                            null,
                            onClick as Function0<Unit>,
                            7,
                            null
                        )
                    // The label text uses the data.actionLabelColor resource and the weight from
                    // FontWeight.b.b(). The click modifier wraps the padded and aligned modifier.
                    TextKt.b(
                        actionLabel,
                        modifierClickable,
                        color2,
                        textSizeF2,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199680,
                        0,
                        131024
                    )
                    composer.r()
                } else {
                    composer.u(-1583255185)
                    composer.r()
                }
                // There is one composer.k() for each of the two composer.m() setups above: the Row
                // first, then the Box. Removing either call leaves the calls unbalanced.
                composer.k()
                composer.k()
                if (ComposerKt.L()) {
                    ComposerKt.T()
                }
            } else {
                // Reached when the check on i is false. Nothing inside the snackbar content is
                // evaluated on this path.
                composer.o()
            }
            Unit
        } as Function3<SnackbarData, Composer, Int, Unit>

    /**
     * Returns the single lambda held in the field. It is built once, not per call.
     */
    fun `getLambda$_668282327$rdc_ui_release`(): Function3<SnackbarData, Composer, Int, Unit> {
        return `_lambda$_668282327`
    }
}
