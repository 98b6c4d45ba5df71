/*
 * Settings screen activity whose onCreate runs the RealtorActivity setup and reads a boolean
 * intent extra.
 */
package com.belvelix.realtor.settings;

import android.os.Bundle;

import com.belvelix.realtor.util.RealtorActivity;

public class SettingsActivity extends RealtorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getBooleanExtra("goBackToFlutterActivity", false);
    }
}
