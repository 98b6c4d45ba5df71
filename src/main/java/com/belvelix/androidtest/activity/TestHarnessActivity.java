/*
 * Hosts a test layout: onCreate inflates activity_test_harness, applies edge-to-edge handling to
 * the content view with a white colour, keeps the R.id.root group for getRoot, and registers the
 * Material and FontAwesome icon modules with Iconify.
 */
package com.belvelix.androidtest.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.MaterialModule;
import com.belvelix.realtor.common.ui.utils.helper.EdgeToEdgeHelper;
import com.obdato.android.lib.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TestHarnessActivity extends Hilt_TestHarnessActivity {
    ViewGroup root;

    /**
     * Returns null until onCreate has run.
     */
    public ViewGroup getRoot() {
        return root;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_harness);
        EdgeToEdgeHelper.INSTANCE.applyOnAppCompatActivity(
                this,
                findViewById(android.R.id.content),
                R.color.white
        );

        root = (ViewGroup)findViewById(R.id.root);
        Iconify.with(new MaterialModule())
                .with(new FontAwesomeModule());
    }
}
