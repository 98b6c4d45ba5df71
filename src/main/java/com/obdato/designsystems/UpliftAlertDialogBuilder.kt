package com.obdato.designsystems

import android.content.Context
import androidx.annotation.StyleRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The app's alert dialogs: Material dialogs in the theme's style, or in [overrideThemeResId]. */
class UpliftAlertDialogBuilder @JvmOverloads constructor(
    context: Context,
    @StyleRes overrideThemeResId: Int = 0,
) : MaterialAlertDialogBuilder(context, overrideThemeResId)
