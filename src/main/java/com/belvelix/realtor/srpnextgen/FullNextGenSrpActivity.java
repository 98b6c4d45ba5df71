/*
 * Builds this activity's screen by creating an SrpView and placing it inside the main_content
 * container of full_next_gen_srp_activity.
 */
package com.belvelix.realtor.srpnextgen;

import android.view.ViewGroup;

import com.belvelix.realtor.R;
import com.belvelix.srplib.SrpActivity;
import com.belvelix.srplib.SrpView;

public class FullNextGenSrpActivity extends SrpActivity {

    @Override
    protected void inflateLayout() {
        mSrpView = new SrpView(this);

        setContentView(R.layout.full_next_gen_srp_activity);

        // Must follow setContentView: before that, the lookup returns null and addView would
        // throw.
        ViewGroup container = findViewById(R.id.main_content);
        container.addView(mSrpView);
    }
}
