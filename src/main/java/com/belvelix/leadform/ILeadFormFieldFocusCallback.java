package com.belvelix.leadform;

import android.view.View;

/**
 * Hears when a field of the lead form gains focus; container is the view that holds the field.
 */
public interface ILeadFormFieldFocusCallback {
    void onFocused(View container);
}
