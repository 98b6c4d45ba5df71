/*
 * Finds the lead form dialog registered under the tag "SrpLeadDialogFragment" and, if it exists,
 * gives it the callback; otherwise the call does nothing.
 */
package com.belvelix.ldplib.presentation.ui.utils;

import androidx.fragment.app.FragmentManager;

import com.belvelix.leadform.ILeadFormCallback;
import com.belvelix.leadform.presentation.ui.view.ModularLeadFormDialogFragment;

public abstract class LeadFormUtil {

    public static void attachLeadFormCallback(FragmentManager fragmentManager, ILeadFormCallback callback) {
        // The cast throws ClassCastException if a fragment of another type holds this tag.
        ModularLeadFormDialogFragment fragment = (ModularLeadFormDialogFragment) fragmentManager.findFragmentByTag("SrpLeadDialogFragment");
        if (fragment != null) {
            fragment.setLeadFormCallback(callback);
        }
    }
}
