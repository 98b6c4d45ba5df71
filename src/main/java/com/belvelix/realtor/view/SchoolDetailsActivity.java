/*
 * Shows a listing's nearby schools in three full-height lists (catchment public schools, catchment
 * districts and private schools) and turns a pick into a new home search. start packs the listing,
 * the school collection and the property status into the intent. initViews reads the schools and
 * status back, binds the views and hides the ask-a-question button for off-market statuses, and
 * onModelSet builds the adapters from what initViews stored. Three sticky subscriber methods
 * handle messages: one searches around a school's lat/long, one loads a district to show or hide a
 * view, and one searches inside a district's catchment polygon. Both search paths get their
 * criteria from findSearchCriteria and finish this screen after starting the search.
 */
package com.belvelix.realtor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.AbstractModelActivity;
import com.belvelix.androidlib.view.FullHeightListView;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.utils.Preconditions;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.activity.listingdetail.ListingDetailActivity;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.school.School;
import com.belvelix.realtor.school.SchoolDistrict;
import com.belvelix.realtor.school.SchoolSearchResults;
import com.belvelix.realtor.school.SchoolService;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.criteria.MapViewSearchCriteria;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor.tracking.Omniture;
import com.obdato.android.lib.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SchoolDetailsActivity extends AbstractModelActivity<RealtyEntityDetail> {
    private FullHeightListView publicSchoolView;
    private FullHeightListView schoolDistrictView;
    private FullHeightListView privateSchoolView;
    Button askQuestionButton;
    ScrollView scrollView;

    private SchoolSearchResults.SchoolCollection schoolCollection;
    private SchoolSearchResults.ResultSet<School> publicSchools;
    /**
     * Read from the PROPERTY_STATUS extra in initViews, and null when that extra is absent, in
     * which case it matches none of the statuses tested below. It decides the ask button's
     * visibility, the district view visibility and which fresh criteria findSearchCriteria builds.
     */
    PropertyStatus propertyStatus;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().a(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().b(this);
    }

    @Override
    protected void initViews() {
        schoolCollection = (SchoolSearchResults.SchoolCollection) getIntent().getSerializableExtra("SCHOOLS");
        // Injection must come before the listener and margin code below, because askQuestionButton
        // and scrollView stay null until the injector assigns them. A missing SCHOOLS extra leaves
        // schoolCollection null, so the next line throws.
        ButterKnife.inject(this);
        publicSchools = schoolCollection.getCatchmentSchools();
        publicSchoolView = (FullHeightListView) findViewById(R.id.public_school_view);
        schoolDistrictView = (FullHeightListView) findViewById(R.id.school_district_view);
        privateSchoolView = (FullHeightListView) findViewById(R.id.private_school_view);
        askQuestionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Tracks the tap, hands a new ScrollToLeadFormCardMessage to the default EventBus
                // and then closes this screen.
                Omniture.trackAction(Omniture.AppAction.ASK_A_QUESTION_CTA_SCHOOLS, null);
                EventBus.getDefault().d(new ListingDetailActivity.ScrollToLeadFormCardMessage());
                SchoolDetailsActivity.this.finish();
            }
        });
        this.propertyStatus = (PropertyStatus) getIntent().getSerializableExtra("PROPERTY_STATUS");
        // hide the ask a question button for listings that are sold or off the market
        // and remove the margin it leaves below the scroll view
        if (propertyStatus == PropertyStatus.recently_sold ||
                propertyStatus == PropertyStatus.just_taken_off_market ||
                propertyStatus == PropertyStatus.not_for_sale) {
            askQuestionButton.setVisibility(View.GONE);
            // The cast requires the scroll view's parent to be a FrameLayout; the params are set
            // back on the view after their margins are zeroed so the change is applied.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
            params.setMargins(0,0,0,0);
            scrollView.setLayoutParams(params);
        }
    }

    /**
     * Opens this screen for a result under requestCode. Only activeListing is checked for null,
     * and the SCHOOLS and PROPERTY_STATUS keys must match the ones read in initViews.
     */
    public static void start(final Activity context, final String title, final String subtitle, final int requestCode,
                             final RealtyEntityDetail activeListing, final SchoolSearchResults.SchoolCollection schoolCollection, PropertyStatus propertyStatus) {
        Preconditions.checkNotNull(activeListing);
        final Intent intent = new Intent(context, SchoolDetailsActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("SUBTITLE", subtitle);
        intent.putExtra("LAYOUT", R.layout.schools_detailed_fragment);
        intent.putExtra("MODEL", activeListing);
        intent.putExtra("SCHOOLS", schoolCollection);
        intent.putExtra("PROPERTY_STATUS", propertyStatus);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Replaces the criteria's location with one built from the message's lat/long, marks it as not
     * the current location, labels it with the school's name and searches by LATLONG_ZOOM_LEVEL.
     * It then starts the search screen and finishes this one. If findSearchCriteria returns null,
     * no search starts and this screen stays open.
     */
    @Subscribe(sticky = true)
    public void onMessage(ViewNearbyHomesMessage message) {
        LatLong latLong = message.latLong;
        School school = message.school;
        EventBus.getDefault().e(message);

        final FormSearchCriteria criteria = findSearchCriteria();

        if (criteria != null) {
            LocationSearchCriteria location = LocationSearchCriteria.fromLatLong(latLong);
            criteria.setLocationSearchCriteria(location);
            criteria.getLocationSearchCriteria().setCurrentLocation(false);
            criteria.setLocationName(school.getName());
            criteria.getLocationSearchCriteria().setSearchMethod(SearchMethod.LATLONG_ZOOM_LEVEL);

            startActivity(SearchIntents.getInstance().createSearchIntent(criteria));

            finish();
        }
    }

    /**
     * Both fields are read without null checks in onMessage, so senders must set both the lat/long
     * and the school.
     */
    public static class ViewNearbyHomesMessage {
        public LatLong latLong;
        public School school;

        public ViewNearbyHomesMessage(LatLong latLong, School school) {
            this.latLong = latLong;
            this.school = school;
        }
    }

    /**
     * Loads the district by uuid and only then sets the view's visibility. A failed load gives
     * INVISIBLE. A successful load gives INVISIBLE for not_for_sale, unknown or
     * just_taken_off_market, and VISIBLE otherwise, including a null status. Example: a for_rent
     * listing whose district loads shows the view. The loaded district's data is not read here.
     */
    @Subscribe(sticky = true)
    public void onMessage(UpdateViewVisibilityMessage message) {
        final View view = message.view;
        SchoolDistrict district = message.district;
        EventBus.getDefault().e(message);

        SchoolService.getInstance().getSchoolDistrict(district.getUuid(), new Callbacks<SchoolDistrict, ApiResponse>() {
            @Override
            public void onSuccess(SchoolDistrict response) throws Exception {
                super.onSuccess(response);

                // This status set differs from the one in initViews: recently_sold keeps the view
                // visible here, and unknown hides it.
                if (propertyStatus == PropertyStatus.not_for_sale ||
                        propertyStatus == PropertyStatus.unknown ||
                        propertyStatus == PropertyStatus.just_taken_off_market) {
                    view.setVisibility(View.INVISIBLE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(ApiResponse error) {
                super.onFailure(error);
                view.setVisibility(View.INVISIBLE);
            }
        });

    }

    public static class UpdateViewVisibilityMessage {
        public View view;
        public SchoolDistrict district;

        public UpdateViewVisibilityMessage(View view, SchoolDistrict district) {
            this.view = view;
            this.district = district;
        }
    }

    /**
     * Loads the district, then turns the criteria into a polygon search. The location name becomes
     * the district name, and the location is cleared and set to the first catchment polygon with
     * SearchMethod.POLYGON and no map view criteria. The search intent asks for the MAP display
     * type, and this screen then finishes. A failed load or a null criteria starts no search.
     */
    @Subscribe(sticky = true)
    public void onMessage(SearchThisDistrictMessage message) {
        final SchoolDistrict district = message.district;
        EventBus.getDefault().e(message);

        SchoolService.getInstance().getSchoolDistrict(district.getUuid(), new Callbacks<SchoolDistrict, ApiResponse>() {
            @Override
            public void onSuccess(SchoolDistrict response) throws Exception {
                super.onSuccess(response);
                final FormSearchCriteria criteria = findSearchCriteria();
                if (criteria != null) {
                    criteria.setLocationName(response.getName());
                    LocationSearchCriteria location = criteria.getLocationSearchCriteria();
                    location.clear();
                    location.setPolygon(
                            response.getCatchment().getPolygons().get(0));
                    location.setSearchMethod(SearchMethod.POLYGON);
                    location.setMapViewSearchCriteria((MapViewSearchCriteria) null);
                    final Intent intent = SearchIntents.getInstance().createSearchIntent(criteria);
                    intent.putExtra("displayType", SettingStore.DisplayType.MAP);
                    startActivity(intent);

                    finish();
                }
            }

            @Override
            public void onFailure(ApiResponse error) {
                super.onFailure(error);
            }
        });
    }

    /**
     * Returns the object from MainApplication.getSearchCriteria itself when it is a
     * FormSearchCriteria, so callers' changes apply to that object. Otherwise it builds fresh
     * criteria from the status: buy criteria for for_sale, buy criteria flagged recently sold for
     * recently_sold, rent criteria for for_rent, and null for any other or null status. Example:
     * no stored criteria and a not_for_sale listing give null, so neither search runs.
     */
    private FormSearchCriteria findSearchCriteria() {
        FormSearchCriteria criteria = null;
        if (MainApplication.getSearchCriteria() != null && MainApplication
                .getSearchCriteria() instanceof FormSearchCriteria) {
            criteria = (FormSearchCriteria) MainApplication.getSearchCriteria();
        } else if (propertyStatus == PropertyStatus.for_sale ||
                propertyStatus == PropertyStatus.recently_sold) {
            BuySearchCriteria buySearchCriteria = AbstractSearchCriteria.newBuySearchCriteria();
            criteria = buySearchCriteria;
            if (propertyStatus == PropertyStatus.recently_sold)
                buySearchCriteria.setRecentlySold(true);
        } else if (propertyStatus == PropertyStatus.for_rent) {
            criteria = AbstractSearchCriteria.newRentSearchCriteria();

        }
        return criteria;
    }


    public static class SearchThisDistrictMessage {
        public SchoolDistrict district;

        public SearchThisDistrictMessage(SchoolDistrict district) {
            this.district = district;
        }
    }

    /**
     * Relies on initViews having run, since schoolCollection, publicSchools and the three list
     * views are all set there; each list gets its own adapter over one result set of the
     * collection.
     */
    @Override
    protected void onModelSet() {
        SchoolSearchResults.ResultSet<SchoolDistrict> districts = schoolCollection.getCatchmentDistricts();
        publicSchoolView.setAdapter(new PublicSchoolAdapter(publicSchools));
        schoolDistrictView.setAdapter(new SchoolDistrictsAdapter(districts));
        privateSchoolView.setAdapter(new PrivateSchoolAdapter(schoolCollection.getPrivateSchools()));
    }
}
