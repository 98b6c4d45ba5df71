/*
 * Shows up to three nearby schools on a listing-detail card, each row with a name, a district line
 * and a colored rating pin. initialize injects the views, builds the pin renderer and a
 * rating-to-color table, and then either binds an empty set at once or shows the loading
 * indicator. showCardAndLoad then asks the model for the school collection asynchronously. The
 * callback binds only when the model's property id matches the listing passed to
 * setCurrentListingSummary, so that call must come first. bindSchools prefers catchment schools,
 * falls back to private schools, and hides the whole card when there are neither.
 */
package com.belvelix.realtor.listingdetail.card.school;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.listingdetail.MockRealtyEntityDetail;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.map.pin.BitmapProvider;
import com.belvelix.realtor.map.pin.PinRenderer;
import com.belvelix.realtor.net.Callbacks;
import com.belvelix.realtor.school.School;
import com.belvelix.realtor.school.SchoolSearchResults;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.view.SchoolDetailsActivity;
import com.obdato.android.lib.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolsCard extends AbstractModelCardView<RealtyEntityDetail> {
    /**
     * These are parallel arrays: index i gives the name, district and rating view ids of row i.
     * The card therefore shows at most three schools, and all three arrays must keep the same
     * length.
     */
    private final static int[] SCHOOL_NAME_IDS = {R.id.school_name_0, R.id.school_name_1, R.id.school_name_2};
    private final static int[] SCHOOL_DISTRICT_IDS = {R.id.school_district_0, R.id.school_district_1, R.id.school_district_2};
    private final static int[] SCHOOL_RATING_IDS = {R.id.school_rating_0, R.id.school_rating_1, R.id.school_rating_2};

    /**
     * SchoolsCard$$ViewInjector fills these during initialize; they are package-visible so the
     * injector can assign them.
     */
    LinearLayout schoolsCardLayout;
    TextView loadingIndicator;
    TextView noSchoolsHeader;
    TextView schoolDetailsButton;

    /**
     * Pixel sizes read once in initialize and used for every rating pin.
     */
    private int ratingPinSize;
    private int ratingTextSize;
    /**
     * Maps the text drawn on a pin ("1" to "10", or "NR") to its pin color. Keys are strings
     * because createRatingDrawable looks them up with the same text it draws.
     */
    private Map<String, Integer> ratingColors;
    private PinRenderer pinRenderer;
    private BitmapProvider bitmapProvider;
    private Resources resources;
    /**
     * Compared with the model's property id so that callbacks for a listing no longer shown are
     * dropped; its status is also passed to the details screen.
     */
    private RealtyEntity currentListing;
    /**
     * Holds the last collection loaded successfully for the current listing and is handed to the
     * details screen; it stays null if loading failed or has not finished.
     */
    private SchoolSearchResults.SchoolCollection schoolCollection;

    public SchoolsCard(final Context context) {
        super(context);
    }

    public SchoolsCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void hideCard() {
        this.setVisibility(GONE);
    }

    @Override
    protected void showCardAndLoad() {
        // The card is made visible before the load starts, so the loading state can be seen;
        // bindSchools may hide it again once results arrive.
        this.setVisibility(VISIBLE);
        getSchoolsCollection();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_schools_card;
    }

    @Override
    protected RealtyEntityDetail getMockObject() {
        return MockRealtyEntityDetail.create();
    }

    @Override
    protected void initialize() {
        // Injection must run first, because every later step here touches the injected views.
        ButterKnife.inject(this);

        pinRenderer = new PinRenderer(getContext(), R.drawable.school_great_rating, 0.5f, 1.0f);
        resources = getResources();
        ratingPinSize = resources.getDimensionPixelSize(R.dimen.ldp_school_rating_pin_size);
        ratingTextSize = resources.getDimensionPixelSize(R.dimen.ldp_school_rating_text_size);
        // Every pin gets a fresh ARGB_8888 bitmap, which has an alpha channel, so the transparent
        // areas around the pin shape are kept.
        bitmapProvider = new BitmapProvider() {
            @Override
            public Bitmap createBitmap(final int width, final int height) {
                return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
        };

        // Ratings 1 to 3 get the low color, 4 to 7 the mid color and 8 to 10 the high color; for
        // example, key "5" maps to great_rating_mid. Numbers outside 1 to 10 get no entry.
        for (int i = 1; i <= 10; i++) {
            final int color;
            if (i <= 3) {
                color = resources.getColor(R.color.great_rating_low);
            } else if (i >= 4 && i <= 7) {
                color = resources.getColor(R.color.great_rating_mid);
            } else {
                color = resources.getColor(R.color.great_rating_high);
            }

            // The map is created on the first pass of the loop, so it is non-null by the time "NR"
            // is added below.
            if (ratingColors == null) {
                ratingColors = new HashMap<>();
            }
            ratingColors.put(String.valueOf(i), color);
        }
        // "NR" is the key used for unrated public schools and for every private school.
        ratingColors.put("NR", resources.getColor(R.color.great_rating_not_rated));

        //Perform an initial bind of schools with an empty school set
        if (getModel() != null && !getModel().hasValidLatLong()) {
            // A model without a valid position has no search to wait for, and binding an empty
            // collection hides the card at once.
            bindSchools(getModel(), new SchoolSearchResults.SchoolCollection());
        } else {
            // This branch also covers a null model; the indicator stays up until bindSchools runs
            // from the load callback.
            setLoadingVisible(true);
        }

        // The details screen opens only from an Activity context; from any other context the click
        // does nothing. It passes whatever collection has loaded so far, which may be null, and
        // reads currentListing, so setCurrentListingSummary must already have been called.
        schoolDetailsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (getContext() instanceof Activity) {
                    Omniture.trackAction(Omniture.AppAction.LDP_SCHOOL_DETAILS_CLICK, null);
                    SchoolDetailsActivity.start(((Activity) getContext()), getContext().getString(R.string.school_details),
                            getModel().getAddressLine(), 1234, getModel(),
                            schoolCollection, currentListing.prop_status);
                }
            }
        });
    }

    /**
     * Both load callbacks dereference currentListing, so this must be called before the school
     * load completes.
     */
    public void setCurrentListingSummary(final RealtyEntity realtyEntity) {
        currentListing = realtyEntity;
    }

    private void setLoadingVisible(final boolean visible) {
        loadingIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    private void getSchoolsCollection() {
        // In the layout editor no load is started, so the card keeps the state set up in
        // initialize.
        if (!isInEditMode()) {
            getModel().loadSchoolCollection(new Callbacks() {
                @Override
                public void onFailure(final Object errorObj) {
                    handleError((ApiResponse) errorObj);
                }

                @Override
                public void onSuccess(final Object successObj) throws Exception {
                    handleCollection((SchoolSearchResults.SchoolCollection) successObj);
                }

                // Only a successful result for the listing still shown replaces schoolCollection,
                // so a late response for an earlier listing cannot overwrite what is displayed.
                public void handleCollection(final SchoolSearchResults.SchoolCollection collection) throws Exception {
                    // do no-op if this is not the current listing
                    if (getModel().getPropertyId().equals(currentListing.getId())) {
                        schoolCollection = collection;
                        synchronized (this) {
                            bindSchools(getModel(), collection);
                        }
                    }
                }

                // A failed load binds an empty collection, which hides both the card and the
                // loading indicator rather than leaving the spinner showing.
                public void handleError(final ApiResponse response) {
                    // do no-op if this is not the current listing
                    if (getModel().getPropertyId().equals(currentListing.getId())) {
                        synchronized (this) {
                            bindSchools(getModel(), new SchoolSearchResults.SchoolCollection());
                        }
                    }
                }
            });
        }
    }

    /**
     * Catchment schools win whenever there are any, even if private schools exist too; an empty
     * collection hides the whole card. The loading indicator is hidden on every path.
     */
    private void bindSchools(final RealtyEntityDetail realtyEntityDetail, final SchoolSearchResults.SchoolCollection collection) {
        if (collection.getCatchmentSchools().size() > 0) {
            bindPublicSchools(realtyEntityDetail, collection);
        } else if (collection.getPrivateSchools().size() > 0) {
            bindPrivateSchools(realtyEntityDetail, collection);
            // bindPrivateSchools hides this header, and this line shows it again, so private-only
            // results appear under the no-schools header.
            noSchoolsHeader.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }
        setLoadingVisible(false);
    }

    /**
     * Fills up to three rows from the private list, giving each school the fixed district text and
     * an NR pin because no rating is used. Rows beyond the list size are hidden; for example, two
     * schools show rows 0 and 1 and hide row 2. Without a valid position the whole layout is
     * hidden and no rows are touched.
     */
    private void bindPrivateSchools(final RealtyEntityDetail realtyEntityDetail, final SchoolSearchResults.SchoolCollection collection) {
        final boolean hasValidLatLong = realtyEntityDetail.hasValidLatLong();
        schoolsCardLayout.setVisibility(hasValidLatLong ? VISIBLE : GONE);
        noSchoolsHeader.setVisibility(View.GONE);
        if (hasValidLatLong) {
            final List<School> schools = collection.getPrivateSchools();
            final int numberOfSchools = schools == null ? 0 : schools.size();
            for (int schoolIndex = 0; schoolIndex < SCHOOL_RATING_IDS.length; schoolIndex++) {
                final ImageView ratingView = (ImageView) findViewById(SCHOOL_RATING_IDS[schoolIndex]);

                if (schoolIndex < numberOfSchools) {
                    final School school = schools.get(schoolIndex);
                    ((TextView) findViewById(SCHOOL_NAME_IDS[schoolIndex])).setText(school.getName());
                    ((TextView) findViewById(SCHOOL_DISTRICT_IDS[schoolIndex])).setText("Nearby Private School");

                    final Drawable ratingDrawable = createRatingDrawable("NR");
                    ratingView.setImageDrawable(ratingDrawable);
                    ratingView.invalidateDrawable(ratingDrawable);

                    // The rating view's parent is treated as the whole row, so showing or hiding
                    // it also shows or hides the name and district.
                    View schoolParentLayout = (View) ratingView.getParent();
                    schoolParentLayout.setVisibility(View.VISIBLE);
                } else {
                    View schoolParentLayout = (View) ratingView.getParent();
                    schoolParentLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills rows the same way as bindPrivateSchools, but from the catchment result set, with each
     * school's district name and its numeric rating.
     */
    private void bindPublicSchools(final RealtyEntityDetail realtyEntityDetail, final SchoolSearchResults.SchoolCollection collection) {
        final boolean hasValidLatLong = realtyEntityDetail.hasValidLatLong();
        schoolsCardLayout.setVisibility(hasValidLatLong ? VISIBLE : GONE);
        noSchoolsHeader.setVisibility(View.GONE);
        if (hasValidLatLong) {
            final SchoolSearchResults.ResultSet<School> schools = collection.getCatchmentSchools();
            final int numberOfSchools = schools == null ? 0 : schools.size();

            for (int schoolIndex = 0; schoolIndex < SCHOOL_NAME_IDS.length; schoolIndex++) {
                final ImageView ratingView = (ImageView) findViewById(SCHOOL_RATING_IDS[schoolIndex]);

                if (schoolIndex < numberOfSchools) {
                    final School school = schools.get(schoolIndex);
                    TextView schoolName = (TextView) findViewById(SCHOOL_NAME_IDS[schoolIndex]);
                    schoolName.setText(school.getName());

                    // "NA" is shown when the school has no district summary or the summary has no
                    // name.
                    String districtName = "NA";
                    if (school.getDistrictSummary() != null &&
                            school.getDistrictSummary().getName() != null) {
                        districtName = school.getDistrictSummary().getName();
                    }

                    TextView districtNameText = (TextView) findViewById(SCHOOL_DISTRICT_IDS[schoolIndex]);
                    districtNameText.setText(districtName);

                    final Integer greatSchoolsRating = school.getGreatSchoolsRating();
                    // Only positive ratings are drawn as numbers, while null or 0 shows "NR"; for
                    // example, 7 draws "7" in the mid color and 0 draws "NR" in the not-rated
                    // color.
                    String ratingToDisplay = (greatSchoolsRating != null && greatSchoolsRating > 0) ?
                            String.valueOf(greatSchoolsRating) : "NR";
                    final Drawable ratingDrawable = createRatingDrawable(ratingToDisplay);
                    ratingView.setImageDrawable(ratingDrawable);
                    ratingView.invalidateDrawable(ratingDrawable);

                    View schoolParentLayout = (View) ratingView.getParent();
                    schoolParentLayout.setVisibility(View.VISIBLE);
                } else {
                    View schoolParentLayout = (View) ratingView.getParent();
                    schoolParentLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The color is looked up by the same text that is drawn, so ratingText is expected to be a key
     * of ratingColors. Centered gravity draws the bitmap at its own size in the middle of larger
     * bounds instead of stretching it.
     */
    private Drawable createRatingDrawable(final String ratingText) {
        final Bitmap iconBitmap = pinRenderer.builder()
                .color(ratingColors.get(ratingText))
                .text(ratingText, Color.WHITE, ratingTextSize, Typeface.BOLD, Gravity.CENTER)
                .scale(1.2f)
                .size(ratingPinSize, ratingPinSize)
                .render(bitmapProvider);

        final BitmapDrawable drawable = new BitmapDrawable(resources, iconBitmap);
        drawable.setGravity(Gravity.CENTER);
        return drawable;
    }
}
