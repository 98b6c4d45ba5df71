/*
 * Application class for this app; it reports false from isFindApplication and otherwise relies on
 * RealtorBaseApplication.
 */
package com.belvelix.realtor.android;

import com.belvelix.realtorlib.android.RealtorBaseApplication;

public class ForSaleApplication extends RealtorBaseApplication {

    @Override
    public boolean isFindApplication() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
