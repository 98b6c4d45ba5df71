/*
 * Posted runnable that asks the listener's dialog fragment to open the soft keyboard.
 */
package com.belvelix.leadform.dialog

internal class OpenSoftKeyboardRunnable(private val listener: KeyboardVisibilityListener) : Runnable {
    override fun run() {
        listener.uplift.openSoftKeyboard()
    }
}
