/*
 * Shows a short Material Snackbar from a composable, styled with app colours, font, a rounded
 * background and an optional icon. findActivity resolves the hosting Activity, and the snackbar is
 * anchored to that activity's content view. Its view and text are restyled before it is shown. The
 * work runs in a LaunchedEffect keyed on the message resource, so it repeats only when the message
 * changes, not on every recomposition.
 */
package com.obdato.functional.agent.presentation.ui.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import com.obdato.designsystems.R

/**
 * Shows a themed Material [Snackbar] with the [message] string, attached to the
 * activity's content view. An optional [iconRes] is rendered as a tinted
 * left-side drawable.
 */
@Composable
fun RmnSnackBar(
    @StringRes message: Int,
    @DrawableRes iconRes: Int? = null,
) {
    val context = LocalContext.current
    // Only message is a key, so changing iconRes alone does not show a new snackbar.
    LaunchedEffect(message) {
        // If there is no Activity in the context chain or no content view, nothing is shown.
        findActivity(context)?.let { activity ->
            val rootView = activity.window?.decorView?.findViewById<View>(
                android.R.id.content
            ) ?: return@LaunchedEffect
            val messageText = context.getString(message)
            val snackbar = Snackbar.make(rootView, messageText, Snackbar.LENGTH_SHORT)
            val snackbarView = snackbar.view
            val snackBarTextView = snackbarView.findViewById<TextView>(
                MaterialR.id.snackbar_text
            )

            val background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // cornerRadius is in pixels, not dp, so the visible rounding differs across screen
                // densities.
                cornerRadius = 8f
                setColor(ContextCompat.getColor(context, R.color.snackbar_background))
            }
            snackbarView.background = background
            // The same spacing dimension sets the left, right and bottom margins and the
            // icon-to-text gap. The top margin stays 0.
            val insetPx = context.resources.getDimensionPixelSize(R.dimen.snackbar_spacing)
            (snackbarView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                insetPx, 0, insetPx, insetPx
            )
            // Assigning the params back to the view makes it lay out again with the new margins.
            snackbarView.layoutParams = snackbarView.layoutParams

            snackBarTextView.apply {
                gravity = Gravity.CENTER_VERTICAL
                typeface = ResourcesCompat.getFont(context, R.font.snackbar_typeface)
                setTextColor(ContextCompat.getColor(context, R.color.snackbar_content))
                includeFontPadding = false
                // A null iconRes, or a drawable that fails to load, leaves the text without an
                // icon.
                iconRes?.let {
                    ContextCompat.getDrawable(context, it)?.let { drawable ->
                        drawable.setTint(ContextCompat.getColor(context, R.color.snackbar_content))
                        compoundDrawablePadding =
                            context.resources.getDimensionPixelSize(R.dimen.snackbar_spacing)
                        setCompoundDrawablesWithIntrinsicBounds(
                            drawable, null, null, null
                        )
                    }
                }
            }
            snackbar.show()
        }
    }
}

/**
 * Unwraps ContextWrapper layers through baseContext until it finds an Activity. For example, a
 * ContextThemeWrapper around an Activity yields that Activity. A chain that ends in a non-wrapper
 * context returns null.
 */
private fun findActivity(context: Context): Activity? {
    var ctx: Context? = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}
