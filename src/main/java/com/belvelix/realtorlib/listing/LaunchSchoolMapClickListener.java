/*
 * Opens a single-pin map of a listing with its catchment schools when the attached view is tapped.
 * The click shows a progress indicator and fetches the listing's school collection through a
 * callback. On success the callback starts OnePinMapActivity with a reduced collection, and
 * onComplete hides the indicator.
 */
package com.belvelix.realtorlib.listing;

import android.view.View;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.pointofinterest.PoiSearchResults;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.search.OnePinMapActivity;
import com.belvelix.realtorlib.util.ProgressIndicator;
import com.belvelix.realtorlib.util.RealtorActivity;

class LaunchSchoolMapClickListener implements View.OnClickListener
{
    RealtorActivity mRdcActivity;
    ListingSummary listingSummary;

    LaunchSchoolMapClickListener(RealtorActivity rdcActivity, ListingSummary listingSummary)
    {
        mRdcActivity = rdcActivity;
        this.listingSummary = listingSummary;
    }

    LaunchSchoolMapClickListener _this()
    {
        return LaunchSchoolMapClickListener.this;
    }

    @Override
    public void onClick(final View view)
    {
        // Both helpers are bound to the clicked view's context, which is also the context that
        // later starts the map activity.
        RequestController.Helper requestControl = new RequestController.Helper(view.getContext());
        final ProgressIndicator progressIndicator = new ProgressIndicator(view.getContext());
        try
        {
            progressIndicator.show();
            // beginControl and endControl bracket the fetch call. The finally block runs
            // endControl once getSchoolCollection returns or throws, whether or not the callback
            // has fired yet.
            requestControl.beginControl();
            listingSummary.getSchoolCollection(new Callbacks<PoiSearchResults.SchoolCollection, ApiResponse>()
            {

                @Override
                public void onSuccess(PoiSearchResults.SchoolCollection schoolCollection) throws Exception
                {
                    // Only the catchment schools are shown on the map
                    PoiSearchResults.SchoolCollection schoolSet = new PoiSearchResults.SchoolCollection();
                    schoolSet.setCatchmentSchools(schoolCollection.getCatchmentSchools());
                    // The non-catchment schools and both district sets are given new empty
                    // ResultSets rather than copied from the response.
                    schoolSet.setNonCatchmentSchools(new PoiSearchResults.ResultSet<>());
                    schoolSet.setCatchmentDistricts(new PoiSearchResults.ResultSet<>());
                    schoolSet.setNonCatchmentDistricts(new PoiSearchResults.ResultSet<>());
                    view.getContext().startActivity(OnePinMapActivity.intentForListingSummary(_this().listingSummary, schoolSet));

                }

                @Override
                public void onComplete()
                {
                    // onComplete is the only place the indicator is hidden.
                    progressIndicator.hide();
                }
            });
        }
        finally
        {
            requestControl.endControl();
        }
    }
}
