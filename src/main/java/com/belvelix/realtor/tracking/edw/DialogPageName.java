/*
 * Keeps the RealtorActivity given at construction in a private field.
 */
package com.belvelix.realtor.tracking.edw;

import com.belvelix.realtor.util.RealtorActivity;

public class DialogPageName {

    private RealtorActivity activity;

    public DialogPageName(RealtorActivity activity) {
        this.activity = activity;
    }
}
