/*
 * Renders the top section of a listing detail page. This covers a property-type or "listed by"
 * line, an advertiser line, beds, baths, square footage, and either lot size or pet policy, plus a
 * commute-time control. initViews binds the fields through ButterKnife and wires the commute
 * click; updateVisibility then fills the views from the model, and clearViews hides the optional
 * parts. A commute tap checks location services, offline mode and the last known location. It then
 * launches a directions view intent from the device to the listing, showing a dialog when any step
 * fails. Rental and non-rental listings take separate branches for the type line, baths and the
 * last data-table column.
 */
package com.belvelix.realtor.listingdetail.card;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.config.AppConfig;
import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.hammerlytics.consumers.firebase.FirebaseManager;
import com.belvelix.hammerlytics.consumers.firebase.events.CommuteTimeTapEvent;
import com.belvelix.javalib.model.domain.LatLong;
import com.belvelix.javalib.model.domain.agent.Advertiser;
import com.belvelix.javalib.model.domain.agent.AdvertiserType;
import com.belvelix.javalib.utils.Join;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.realtor.fonts.Font;
import com.belvelix.realtor.listingdetail.MockRealtyEntityDetail;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.dialog.BigErrorDialog;
import com.belvelix.realtor.location.RealtorLocationManager;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;
import com.belvelix.realtor.util.Formatters;
import com.belvelix.realtor.view.AdvertiserRenderStrategy;
import com.obdato.android.lib.R;

public class ListDetailTopSectionCard extends AbstractModelView<RealtyEntityDetail> {
    /**
     * These fields are package-private so the view injector can assign them. They stay null until
     * initViews calls ButterKnife.inject.
     */
    TextView propertyTypeTextView;
    TextView bedTextView;
    TextView bathTextView;
    TextView sqftTextView;
    View dataTable;
    TextView lotSizeOrPetTextView;
    TextView lotSizeOrPetLabelTextView;
    TextView presentedByTextView;
    ImageButton commuteTimeButton;
    LinearLayout commuteTimeLayout;

    public ListDetailTopSectionCard(Context context) {
        super(context);
    }

    public ListDetailTopSectionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void clearViews() {
        // Only these four views are hidden here. The bed, bath and sqft texts keep their old
        // values until updateVisibility overwrites them.
        propertyTypeTextView.setVisibility(GONE);
        presentedByTextView.setVisibility(GONE);
        dataTable.setVisibility(GONE);
        commuteTimeLayout.setVisibility(GONE);
    }

    @Override
    protected void initViews() {
        // Must run before any field below is used, because every view field is null until
        // injection.
        ButterKnife.inject(this);

        // This only sets the initial visibility. updateVisibility also requires the model to have
        // a valid lat/long.
        if(SettingStore.getInstance().isCommuteTimeEnabled()){
            commuteTimeLayout.setVisibility(View.VISIBLE);
        }
        else {
            commuteTimeLayout.setVisibility(View.GONE);
        }

        // No click listener is set in the layout preview, because the handler needs location
        // services and the settings store.
        if(!isInEditMode()) {
            commuteTimeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With location disabled, only the settings dialog appears and no analytics
                    // event is sent.
                    if(!RealtorLocationManager.isLocationEnabled(getContext())) {
                        Dialogs.showLocationSettingsDialog(getContext(), null);
                    } else if(!SettingStore.getInstance().isOfflineMode()) {
                        Location location = RealtorLocationManager.getLastKnownLocation(getContext());

                        // Compared by identity with the manager's sentinel constant for "no
                        // location".
                        if(location == RealtorLocationManager.UNKNOWN_LOCATION) {
                            BigErrorDialog dialog = new BigErrorDialog(getContext());
                            dialog.showError(null, R.string.location, R.string.error_dialog_cannot_find_title, R.string.error_dialog_cannot_find_message_body, R.string.ok);
                        } else {
                            // Both ends are formatted as "lat,long", for example "37.5,-122.3".
                            // The destination comes from the model's lat/long, which
                            // updateVisibility requires to be valid before showing this control.
                            String origin = location.getLatitude() + "," + location.getLongitude();
                            LatLong destinationLatLong = getModel().getLatLong();
                            String destination = destinationLatLong.getLatitude() + "," + destinationLatLong.getLongitude();
                            Intent launchGoogleMap = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + origin + "&daddr=" + destination));
                            // Checking that something can handle the intent first avoids calling
                            // startActivity when no activity can handle it, and shows an alert
                            // instead.
                            if(!AppConfig.isIntentAvailable(getContext(), launchGoogleMap)) {
                                Dialogs.showAlert(getContext(), R.string.commute_time_failed_to_launch_title, R.string.commute_time_failed_to_launch_message_body, new EmptyOnClickListener());
                            } else {
                                getContext().startActivity(launchGoogleMap);
                            }

                        }
                        // The event is sent on every tap that passes the offline check, including
                        // when the location is unknown or no app can open directions.
                        FirebaseManager.sendFirebaseEvent(getContext(), new CommuteTimeTapEvent(CommuteTimeTapEvent.CommuteTime.BUTTON_TAP));
                    }
                }
            });
        }
    }

    @Override
    protected void updateVisibility() {
        RealtyEntityDetail model = getModel();

        String propertyTypeLine = getPropertyTypeLine();
        if (Strings.isNotBlank(propertyTypeLine)) {
            propertyTypeTextView.setVisibility(VISIBLE);
            propertyTypeTextView.setText(propertyTypeLine);
        } else {
            propertyTypeTextView.setVisibility(GONE);
        }

        String advertiserLine = getAdvertiserLine(model);
        // The line is hidden if the model flags hide the advertiser, or if the joined text is null
        // or empty.
        if (!model.getFlags().isAdvertiserHidden() && advertiserLine != null && !advertiserLine.isEmpty()) {
            presentedByTextView.setText(advertiserLine);
            presentedByTextView.setVisibility(VISIBLE);
        } else {
            presentedByTextView.setVisibility(GONE);
        }

        // Strips the " bd" suffix so only the count shows, for example "3 bd" becomes "3".
        String formattedBedsLabel = model.formatBeds(getContext()).replace(" bd", "");

        bedTextView.setText(formattedBedsLabel);

        if(model.isRental()) {
            // For rentals the baths text is set only when the client display text provides one.
            // Otherwise the view keeps its previous text.
            if (model.getClientDisplayText() != null && model.getClientDisplayText().getBathsText() != null) {
                bathTextView.setText(model.getClientDisplayText().getBathsText());
            }
        }
        else{
            bathTextView.setText(Formatters.formatBaths(model));

        }

        // Drop the unit suffix from the square footage
        String formattedSquareFootage = model.formatSqft(getContext(), true)
                    .replace(" Sq Ft", "")
                    .replace(" sq ft","");

        sqftTextView.setText(formattedSquareFootage);

        // Display lot size OR pet policy
        if(model.isRental()) {
            // The Boolean wrappers are null-checked before unboxing. A null pets flag gives N/A
            // and false gives "no". When true, the text is cats and dogs if both are allowed,
            // otherwise cats, otherwise dogs, and otherwise cats and dogs again.
            if(model.getPetPolicy() != null && model.getPetPolicy().getPetsAllowed() != null) {
                if(model.getPetPolicy().getPetsAllowed()) {
                    if(model.getPetPolicy().getCatsAllowed() != null && model.getPetPolicy().getDogsAllowed() != null && model.getPetPolicy().getCatsAllowed() && model.getPetPolicy().getDogsAllowed()) {
                        lotSizeOrPetTextView.setText(R.string.cats_and_dogs);
                    }
                    else {
                        if(model.getPetPolicy().getCatsAllowed() != null && model.getPetPolicy().getCatsAllowed()){
                            lotSizeOrPetTextView.setText(R.string.cats);
                        }
                        else {
                            if(model.getPetPolicy().getDogsAllowed() != null && model.getPetPolicy().getDogsAllowed()) {
                                lotSizeOrPetTextView.setText(R.string.dogs);
                            }
                            else {//fallback when neither cats nor dogs are set
                                lotSizeOrPetTextView.setText(R.string.cats_and_dogs);
                            }
                        }
                    }
                }
                else {
                    lotSizeOrPetTextView.setText(R.string.no);
                }
            }
            else {
                lotSizeOrPetTextView.setText(R.string.na_text);
            }
            lotSizeOrPetLabelTextView.setText(R.string.pet_policy_label);
        }
        else {
            // The label depends on the rounded lot square footage. Below 10,000 it gets the
            // square-foot label, and from 10,000 up the acre label. For example, 43,560 is shown
            // with the acre label.
            int lotSize = model.getLotSqftRounded(); // Determine label used based on lot size
            // Strips the unit suffix, since the label view already names the unit.
            String formattedLotSize = model.formatLotSize(getContext())
                    .replace(" Sq Ft Lot", "")
                    .replace(" acres","");

            if (lotSize <= 10) {
                lotSizeOrPetLabelTextView.setText(R.string.sqft_lot);
            } else if (lotSize < 10_000) {
                lotSizeOrPetLabelTextView.setText(R.string.sqft_lot);
            } else {
                lotSizeOrPetLabelTextView.setText(R.string.acre_lot);
            }

            lotSizeOrPetTextView.setText(formattedLotSize);
        }

        dataTable.setVisibility(VISIBLE);

        // The commute control needs both usable coordinates and the commute setting enabled.
        if(model.hasValidLatLong() && SettingStore.getInstance().isCommuteTimeEnabled()){
            commuteTimeLayout.setVisibility(View.VISIBLE);
        }
        else {
            commuteTimeLayout.setVisibility(View.GONE);
        }


        // The clock icon drawable is rebuilt and set on every update.
        commuteTimeButton.setImageDrawable(Font.getIconDrawable(getContext(), MaterialIcons.md_access_time, R.color.ldp_link_text, 2131296542));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_top_area;
    }

    @Override
    protected RealtyEntityDetail getMockObject() {
        return MockRealtyEntityDetail.create();
    }

    /**
     * Rentals always show their advertisers. Other listings show them only when not suppressed,
     * and otherwise the line is null, which hides the view.
     */
    private String getAdvertiserLine(RealtyEntityDetail model) {
        String displayText = null;

        Resources resources = getContext().getResources();
        if(model.isRental()) {
            displayText = joinAdvertisers(resources, model.getPrimaryAdvertiser(), model.getSecondaryAdvertiser());
        } else if(!model.isAdvertiserSuppressed()) {
            displayText = joinAdvertisers(resources, model.getPrimaryAdvertiser(), model.getSecondaryAdvertiser());
        }
        return displayText;
    }

    /**
     * The secondary advertiser is used only when the primary has a non-blank name. Both lines are
     * joined with the delimiter, which defaults to a newline. For example, agent "A" with office
     * "B" gives A's label, the splitter resource, then the bare "B". Any other pairing gives two
     * labelled lines.
     */
    private String joinAdvertisers(Resources resources, Advertiser advertiser1, Advertiser advertiser2) {
        String advertiserLine1 = null;
        String advertiserLine2 = null;
        String advertiserDelimiter = "\n";

        if (advertiser1 != null && Strings.isNotBlank(advertiser1.name)) {
            AdvertiserRenderStrategy advertiserRenderStrategy1 = AdvertiserRenderStrategy.fromAdvertiser(advertiser1);
            advertiserLine1 = resources.getString(advertiserRenderStrategy1.getLabelResId(), advertiser1.name);
            if (advertiser2 != null && Strings.isNotBlank(advertiser2.name)) {
                // For an agent followed by an office, the office name appears without a label
                // after the separator string instead of on a new line.
                if (advertiser1.advertiserType == AdvertiserType.AGENT && advertiser2.advertiserType == AdvertiserType.OFFICE) {
                    advertiserDelimiter = resources.getString(R.string.splitter_serparator);
                    advertiserLine2 = advertiser2.name;
                } else {
                    AdvertiserRenderStrategy advertiserRenderStrategy2 = AdvertiserRenderStrategy.fromAdvertiser(advertiser2);
                    advertiserLine2 = resources.getString(advertiserRenderStrategy2.getLabelResId(), advertiser2.name);
                }
            }
        }

        return Join.joinNonEmptyArray(advertiserDelimiter, advertiserLine1, advertiserLine2);
    }


    /**
     * Rentals show the listed-by text, or null without client display text. For-sale and plan
     * listings show the display title, falling back to the formatted raw type. Anything else
     * returns null, so the line is hidden.
     */
    private String getPropertyTypeLine() {
        RealtyEntityDetail model = getModel();
        if(model.isRental()) {
            if (model.getClientDisplayText() == null) {
                return null;
            }
            return getResources().getString(R.string.fact_listedby, model.getClientDisplayText().getListedBy());
        } else if(model.isForSale() || model.isPlan()) {
            //Show the display title if found
            if(Strings.isNotBlank(model.getDisplayTitle())){
                return model.getDisplayTitle();
            }
            return formatPropertyType(model.getRawPropertyType());
        } else {
            return null;
        }
    }

    private String formatPropertyType(String propertyType) {
        // A blank type yields "", which updateVisibility treats as blank and hides.
        if(Strings.isBlank(propertyType)) {
            return "";
        }

        // Underscores become spaces. Three known types get fixed names, so "single_family" gives
        // "Single Family Home". Any other type has the first letter of each word upper-cased, so
        // "farm_ranch" gives "Farm Ranch".
        String[] words = propertyType.replace("_", " ").split(" ");
        if(propertyType.replace("_", " ").equalsIgnoreCase("single family")){
            return "Single Family Home";
        }
        else if(propertyType.replace("_", " ").equalsIgnoreCase("multi family")){
            return "Multiple Family Home";
        }
        else if(propertyType.replace("_", " ").equalsIgnoreCase("mobile")){
            return "Mobile Home";
        }
        else {
            StringBuilder ret = new StringBuilder();
            for(int i = 0; i < words.length; i++) {
                ret.append(Character.toUpperCase(words[i].charAt(0)));
                ret.append(words[i].substring(1));
                if(i < words.length - 1) {
                    ret.append(' ');
                }
            }
            return ret.toString();
        }
    }
}
