/*
 * Supplies the updates feature with user settings and timing decisions. These cover the access
 * token, member id, stored budget payment, the timestamps from which to ask for changes, and
 * whether listings or searches need a fresh network call. Timestamps come from the user store as
 * ISO 8601 UTC strings; when the popup flag or the look-back flag is set, fixed start dates
 * replace them. Network calls are skipped only when caching is on, the test flag is off and the
 * stored session time is within the last five minutes.
 */
package com.belvelix.realtor.updates;

import android.content.Context;

import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.realtor_core.settings.Settings;
import com.belvelix.realtor_core.utils.DateUtils;

public class UpdatesUserConfig {
    private IUserStore mUserStore;
    private Context mContext;

    /**
     * Both flags are set only in the constructor, and either one switches both last-session
     * getters to the fixed dates.
     */
    private boolean alwaysShowPopup;
    private boolean mCheckUpdatesFromAWhileAgo;
    private final boolean mIsCachingEnabled;
    private final boolean mShowAllUpdatesAndAlwaysHitNetwork;

    /**
     * These arrays are returned by reference, so a caller that writes into one changes it for
     * every later caller.
     */
    private Long[] recentlyViewedForSale = new Long[]{6427704089L, 6044549178L, 6128104374L, 6648994330L};
    private Long[] recentlyViewedForRent = new Long[]{6036355317L, 5424522098L};

    private static final String startDateForListings = "2015-09-20T23:06:29Z";
    private static final String startDateForSearches = "2018-09-10T00:00:00Z";


    public UpdatesUserConfig(Context context,
                             boolean alwaysShowPopup,
                             boolean checkUpdatesFromAWhileAgo,
                             boolean isCachingEnabled,
                             boolean showAllUpdatesAndAlwaysHitNetwork,
                             IUserStore userStore) {
        mContext = context;
        this.alwaysShowPopup = alwaysShowPopup;
        mCheckUpdatesFromAWhileAgo = checkUpdatesFromAWhileAgo;
        mIsCachingEnabled = isCachingEnabled;
        mShowAllUpdatesAndAlwaysHitNetwork = showAllUpdatesAndAlwaysHitNetwork;
        mUserStore = userStore;
    }

    public String getAccessToken() {
        return mUserStore.getAccessToken();
    }

    public int getBudgetPayment() {
        return Settings.getUpdatesBudgetPayment(mContext);
    }

    public void setBudgetPayment(int payment) {
        Settings.setUpdatesBudgetPayment(mContext, payment);
    }

    /**
     * With both flags false, the stored listings time comes back as an ISO 8601 UTC string; with
     * either flag true, the fixed listings date is returned instead.
     */
    public String getListingsLastSessionTime() {
        if (alwaysShowPopup || mCheckUpdatesFromAWhileAgo) {
            return startDateForListings;
        } else {
            return DateUtils.DateToString.getIso8601UtcTimezoneDateStr(mUserStore.getUpdatesListingsLastSessionTime());
        }
    }

    public String getMemberId() {
        return mUserStore.getMemberId();
    }

    /**
     * The suffix picks the array: ForRent returns recentlyViewedForRent and ForSale returns
     * recentlyViewedForSale.
     */
    public Long[] getRecentlyViewedForSaleForRent() {
        return recentlyViewedForRent;
    }

    public Long[] getRecentlyViewedForSaleForSale() {
        return recentlyViewedForSale;
    }

    public String getSearchesLastSessionTime() {
        if (alwaysShowPopup || mCheckUpdatesFromAWhileAgo) {
            return startDateForSearches;
        } else {
            return DateUtils.DateToString.getIso8601UtcTimezoneDateStr(mUserStore.getUpdatesSearchesLastSessionTime());
        }
    }

    public boolean isBasicallyInTestMode() {
        return mShowAllUpdatesAndAlwaysHitNetwork;
    }

    public boolean isDemoEnabled() {
        return alwaysShowPopup;
    }

    /**
     * Returns true when the stored listings time is strictly earlier than five minutes ago. A time
     * six minutes old gives true, and one four minutes old gives false.
     */
    public boolean shouldMakeListingsApiCall() {
        if (!mIsCachingEnabled || mShowAllUpdatesAndAlwaysHitNetwork) {
            return true;
        }

        long rememberThisTime = mUserStore.getUpdatesListingsLastSessionTime().getTime();
        long fiveMinutesAgo = DateUtils.CreateDate.getXMinutesAgo(5).getTime();

        return rememberThisTime < fiveMinutesAgo;
    }

    /**
     * The network is hit when caching is off or the test flag is set, as for listings.
     */
    public boolean shouldMakeSearchesApiCall() {
        if (!mIsCachingEnabled || mShowAllUpdatesAndAlwaysHitNetwork) {
            return true;
        }

        // Applies the same five-minute rule to the separate searches timestamp.
        long rememberThisTime = mUserStore.getUpdatesSearchesLastSessionTime().getTime();
        long fiveMinutesAgo = DateUtils.CreateDate.getXMinutesAgo(5).getTime();

        return rememberThisTime < fiveMinutesAgo;
    }

    public void updateListingsCurrentSessionTime() {
        mUserStore.updateUpdatesListingsCurrentSessionTime();
    }

    public void updateSearchesCurrentSessionTime() {
        mUserStore.updateUpdatesSearchesCurrentSessionTime();
    }
}
