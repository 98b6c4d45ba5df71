/*
 * Callback with a single no-argument method, run on dismissal.
 */
package com.belvelix.leadform;

public interface IDismissListener {
    void onDismiss();
}
