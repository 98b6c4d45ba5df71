package com.belvelix.realtor.common.ui.utils.helper

import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Lays screens out edge to edge: the window draws behind the system bars, the root view paints
 * the given background there and pads its content by the bars' insets (and the keyboard's, for
 * the IME variants).
 */
object EdgeToEdgeHelper {

    fun applyOnAppCompatActivity(activity: AppCompatActivity, rootView: View, @ColorRes backgroundColor: Int) {
        apply(activity.window, rootView, backgroundColor, null, imeHandling = false)
    }

    /**
     * The content runs under the status bar too; only the overlay view (a back button) is moved
     * down by the status bar's height.
     */
    fun applyOnAppCompatActivityImmersive(activity: AppCompatActivity, rootView: View, overlayView: View) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        val baseTopMargin = (overlayView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            (overlayView.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = baseTopMargin + top
                overlayView.layoutParams = it
            }
            insets
        }
    }

    fun applyOnDialogFragment(
        dialogFragment: DialogFragment,
        rootView: View? = dialogFragment.view,
        @ColorRes backgroundColor: Int,
        lightStatusBar: Boolean? = null,
    ) {
        val window = dialogFragment.dialog?.window ?: return
        apply(window, rootView ?: return, backgroundColor, lightStatusBar, imeHandling = false)
    }

    /** The same, under the names the one-tap lead form gives its arguments. */
    fun applyOnDialogFragment(dialogFragment: DialogFragment, root: View?, @ColorRes contentBackgroundRes: Int) =
        applyOnDialogFragment(dialogFragment, root, contentBackgroundRes, null)

    /** The same, under the names the self-guided tour's web view gives its arguments. */
    @JvmName("applyOnDialogFragmentTarget")
    fun applyOnDialogFragment(dialogFragment: DialogFragment, targetView: View, @ColorRes navigationBarColorRes: Int) =
        applyOnDialogFragment(dialogFragment, targetView, navigationBarColorRes, null)

    /** The same on the fragment's own view, under the names the community homes dialog gives. */
    fun applyOnDialogFragment(dialogFragment: DialogFragment, lightStatusBar: Boolean?, @ColorRes statusBarColor: Int) =
        applyOnDialogFragment(dialogFragment, dialogFragment.view, statusBarColor, lightStatusBar)

    fun applyOnFragment(fragment: Fragment, rootView: View?, @ColorRes backgroundColor: Int) {
        val window = fragment.activity?.window ?: return
        apply(window, rootView ?: return, backgroundColor, null, imeHandling = false)
    }

    fun applyWithImeHandlingToActivity(
        activity: AppCompatActivity,
        rootView: View,
        @ColorRes statusBarColorResId: Int?,
        @ColorRes navigationBarColorRes: Int?,
    ) {
        apply(activity.window, rootView, statusBarColorResId ?: navigationBarColorRes, null, imeHandling = true)
    }

    /** [onKeyboardVisibilityChanged] hears each change of the keyboard's visibility. */
    @JvmOverloads
    fun applyWithImeHandlingToDialogFragment(
        dialogFragment: DialogFragment,
        rootView: View,
        @ColorRes statusBarColorResId: Int,
        onKeyboardVisibilityChanged: ((Boolean) -> Unit)? = null,
    ) {
        val window = dialogFragment.dialog?.window ?: return
        apply(window, rootView, statusBarColorResId, null, imeHandling = true, onKeyboardVisibilityChanged)
    }

    private fun apply(
        window: Window,
        rootView: View,
        @ColorRes colorRes: Int?,
        lightStatusBar: Boolean?,
        imeHandling: Boolean,
        onKeyboardVisibilityChanged: ((Boolean) -> Unit)? = null,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (colorRes != null) rootView.setBackgroundColor(ContextCompat.getColor(rootView.context, colorRes))
        if (lightStatusBar != null) {
            WindowCompat.getInsetsController(window, rootView).isAppearanceLightStatusBars = lightStatusBar
        }
        val types = WindowInsetsCompat.Type.systemBars() or (if (imeHandling) WindowInsetsCompat.Type.ime() else 0)
        var keyboardVisible: Boolean? = null
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            val bars = insets.getInsets(types)
            view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
            if (onKeyboardVisibilityChanged != null && imeVisible != keyboardVisible) {
                keyboardVisible = imeVisible
                onKeyboardVisibilityChanged(imeVisible)
            }
            WindowInsetsCompat.CONSUMED
        }
    }
}
