/*
 * Displays a card with a horizontal list of listing units taken from a
 * BrowseModuleHomeCardViewModel; subclasses supply the property status, the title and the
 * building-units flag. bindDataToViews fills the title, subtitle and list height from the model
 * and feature flags, then posts setupAdapter to the main looper. setupAdapter builds a
 * BrowseModuleHomesAdapter from the dependencies given through the setters, so those setters must
 * be called before binding. The parent ViewChildren is held weakly, and a see-all tap sends an
 * analytics event and asks the parent to show the building's units.
 */
package com.belvelix.ldplib.card.browsemodulehomes;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelix.androidlib.repository.IEventRepository;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.search.views.RealEstateListingView;
import com.belvelix.androidlib.view.AbstractModelCardView;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.ldplib.LdpContract.ViewChildren;
import com.obdato.android.lib.R;
import com.belvelix.ldplib.card.browsemodulehomes.adapter.BrowseModuleHomesAdapter;
import com.belvelix.realtor_core.javalib.model.domain.browsemodule.BrowseModuleRealtyEntity;
import com.belvelix.realtor_core.javalib.model.domain.browsemodule.BrowseModulesResponse;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.moveanalytictracking.ClickAction;
import com.belvelix.realtor_core.settings.RemoteConfig;
import com.belvelix.realtor_core.settings.variants.IFirebaseSettingsRepository;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BrowseModuleHomesCard extends AbstractModelCardView<BrowseModuleHomeCardViewModel> implements SeeAllUnitsCallback {

    /**
     * Weak, so the card does not keep the parent reachable; hasViewChildren is checked before each
     * get.
     */
    WeakReference<ViewChildren> viewChildrenRef;
    TextView titleView;
    TextView subtitleView;
    RecyclerView unitsRecyclerView;

    BrowseModuleHomesAdapter adapter;
    /**
     * The last model bound, compared by identity to skip rebinding the same object.
     */
    private BrowseModuleHomeCardViewModel boundModel;
    private RealEstateListingView.SavedListingAdapter savedListingAdapter;
    private IPostConnectionRepository postConnectionRepository;
    private boolean disableFlutter;
    private IEventRepository eventRepository;
    private IFirebaseSettingsRepository firebaseSettingsRepository;

    public BrowseModuleHomesCard(Context context,
                                 AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean hasViewChildren() {
        return viewChildrenRef != null && viewChildrenRef.get() != null;
    }

    private void onSeeAllClicked(View view) {
        showAllUnits();
    }

    @LayoutRes
    private int getChildLayoutId() {
        // A model flagged as building units takes precedence; otherwise the similar-homes V2
        // setting and the design uplift flag pick one of four layouts.
        if (getModel() != null && getModel().buildingUnits) {
            return R.layout.real_estate_building_units_view_card;
        }
        if (mSettings.isSimilarHomesV2Enabled()) {
            if (!RemoteConfig.isN1DesignUpliftEnabled(getContext())) {
                return R.layout.real_estate_listing_similar_homes_view_card_v2;
            } else {
                return R.layout.real_estate_listing_similar_homes_view_card_v2_uplift;
            }
        } else {
            if (!RemoteConfig.isN1DesignUpliftEnabled(getContext())) {
                return R.layout.real_estate_similar_homes_listing_view_card;
            } else {
                return R.layout.real_estate_similar_homes_listing_view_card_uplift;
            }
        }
    }

    /**
     * Drives hasMoreUnits, and is separate from the model's buildingUnits flag, which picks the
     * child layout.
     */
    abstract boolean isBuildingUnits();

    @Override
    protected BrowseModuleHomeCardViewModel getMockObject() {
        return null;
    }

    public abstract PropertyStatus getPropertyStatus();

    abstract String getTitle();

    @Override
    protected void onCardCollapsed() {
        // no-op
    }

    @Override
    protected void onCardExpanded() {
        // no-op
    }

    private void setupAdapter(List<BrowseModuleRealtyEntity> units) {
        // Captures the current dependency fields, so setters called after this point do not reach
        // the existing adapter.
        adapter = new BrowseModuleHomesAdapter(
                units,
                getPropertyStatus(),
                getChildLayoutId(),
                savedListingAdapter,
                postConnectionRepository,
                eventRepository,
                disableFlutter,
                firebaseSettingsRepository,
                mUserStore,
                mSettings
        );
        adapter.setSeeAllUnitsCallback(this); // inject the callback interface

        if (hasViewChildren()) {
            adapter.setViewChildren(viewChildrenRef.get()); // inject the parent callback interface if set
        }
        unitsRecyclerView.setAdapter(adapter);
        setVisibility(VISIBLE);
    }

    /**
     * Called from the title tap and registered with the adapter as its SeeAllUnitsCallback; it
     * passes the model's address and building id to the parent.
     */
    @Override
    public void showAllUnits() {
        PropertyStatus propertyStatus = getPropertyStatus();
        Action action = null;
        // Only these four statuses map to an analytics action; any other status sends no event but
        // still forwards the tap to the parent.
        if (propertyStatus == PropertyStatus.for_sale) {
            action = Action.BDP_FOR_SALE_UNITS_SRP_CLICKED;
        } else if (propertyStatus == PropertyStatus.for_rent) {
            action = Action.BDP_FOR_RENT_UNITS_SRP_CLICKED;
        } else if (propertyStatus == PropertyStatus.recently_sold) {
            action = Action.BDP_RECENTLY_SOLD_UNITS_SRP_CLICKED;
        } else if (propertyStatus == PropertyStatus.off_market) {
            action = Action.BDP_OFF_MARKET_UNITS_SRP_CLICKED;
        }

        if (action != null) {
            new AnalyticEventBuilder()
                    .setAction(action)
                    .setSiteSection(propertyStatus.name())
                    .setClickAction(ClickAction.UNITS_SRP.getAction())
                    .send();
        }

        BrowseModuleHomeCardViewModel model = getModel();
        if (hasViewChildren()) {
            viewChildrenRef.get().showBuildingUnits(getPropertyStatus(), model.address, model.buildingId);
        }
    }

    @Override
    protected void bindNullDataToViews() {
        setVisibility(GONE);
    }

    @Override
    protected void bindDataToViews() {

        // skip rebinding when the model has not changed
        BrowseModuleHomeCardViewModel model = getModel();
        // Identity check, so a different model object with equal content is still rebound.
        if (model == boundModel) {
            return;
        }
        boundModel = model;

        List<BrowseModuleRealtyEntity> units = model.realtyEntities.properties;
        // A model with no units hides the whole card. boundModel is already set, so rebinding the
        // same object returns early and the card stays hidden.
        if (units == null || units.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        String similarHomesString;
        if (RemoteConfig.isN1DesignUpliftEnabled(getContext())) {
             similarHomesString = getResources().getString(R.string.similar_homes_uplift);
        } else {
            similarHomesString = getResources().getString(R.string.similar_homes);
        }

        // A title equal, ignoring case, to the similar-homes text goes to the card header through
        // setTitle, and the inline title view is hidden; any other title is shown in the inline
        // view in capitals.
        if (getTitle().equalsIgnoreCase(similarHomesString)) {
            setTitle(similarHomesString);
            titleView.setVisibility(GONE);
        } else {
            titleView.setAllCaps(true);
            titleView.setText(getTitle());
            titleView.setVisibility(VISIBLE);
        }

        // Only non-building models with V2 enabled get the address subtitle, using the this_home
        // string when the address is missing. Otherwise the list gets a fixed height from the
        // dimension that matches the uplift flag.
        if (!model.buildingUnits && mSettings.isSimilarHomesV2Enabled()) {
            String thisHome = model.address != null ? model.address.getFullAddressLine() : getResources().getString(R.string.this_home);
            String subtitle = getResources().getString(R.string.similar_homes_v2_subtitle, thisHome);
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(VISIBLE);
        } else {
            subtitleView.setVisibility(GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) unitsRecyclerView.getLayoutParams();
            if (RemoteConfig.isN1DesignUpliftEnabled(getContext())) {
                layoutParams.height = (int) getResources().getDimensionPixelSize(com.belvelix.ldplib.R.dimen.browse_module_list_height_uplift);
            } else {
                layoutParams.height = (int) getResources().getDimensionPixelSize(com.belvelix.ldplib.R.dimen.browse_module_list_height);
            }
            unitsRecyclerView.setLayoutParams(layoutParams);
        }

        // With showSeeAll set, the title turns blue and opens all units on tap; otherwise the
        // listener is cleared, so one set for an earlier model is removed.
        if (model.showSeeAll) {
            titleView.setTextColor(getResources().getColor(R.color.material_blue));
            titleView.setOnClickListener(this::onSeeAllClicked);
        } else {
            titleView.setOnClickListener(null);
        }

        // setupAdapter runs as a later main-thread message, after the rest of this method,
        // including the address-line change below.
        Handler handler = new Handler(getContext().getMainLooper());
        handler.post(() -> setupAdapter(units));

        if (model.address != null && model.address.getPostalCode() != null) {
            // Only expandable cards show the postal-code subtitle; the four building-page
            // subclasses all return false.
            if (isExpandable()) {
                setSubtitle(String.format(getContext().getString(com.belvelix.ldplib.R.string.browse_module_postal_code_subtitle), model.address.getPostalCode()));
            }
        }

        // Put the dash of the first unit's street number back into the address line.
        BrowseModuleRealtyEntity firstUnit = units.get(0);
        if (model.address != null &&
                model.address.line != null &&
                firstUnit.location != null &&
                firstUnit.location.address != null &&
                firstUnit.location.address.street_number != null &&
                firstUnit.location.address.street_number.contains("-")) {
            // Example: street_number "12-14" gives "1214", and a line "1214 Main St" becomes
            // "12-14 Main St"; every occurrence is replaced. The line is changed on the model
            // itself, and the identity check above keeps the same model from being processed
            // twice.
            String streetNumberNonDigits = units.get(0).location.address.street_number;
            String streetNumberDigits = streetNumberNonDigits.replace("-", "");
            model.address.line = model.address.line
                    .replace(streetNumberDigits, streetNumberNonDigits);
        }
    }

    @Override
    protected int getLayoutId() {
        // The card layout follows the design uplift flag, as the child layout does.
        if (!RemoteConfig.isN1DesignUpliftEnabled(getContext())) {
            return com.belvelix.ldplib.R.layout.browse_module_homes_card;
        } else {
            return com.belvelix.ldplib.R.layout.browse_module_homes_card_uplift;
        }
    }

    @Override
    public boolean hasMoreUnits() {
        Object model = getModel();
        // Building-unit cards never report more units. For other cards, a total of 25 with 10
        // loaded properties gives true, and a null total gives false.
        if (model != null && !isBuildingUnits()) {
            BrowseModulesResponse.BrowseModuleRealtyEntities browseModuleRealtyEntities =
                    getModel().realtyEntities;
            Integer total = browseModuleRealtyEntities.total;
            return total != null && total > browseModuleRealtyEntities.properties.size();
        }
        return false;
    }

    @Override
    protected void initializeViews() {
        titleView = findViewById(com.belvelix.ldplib.R.id.browse_module_title);
        subtitleView = findViewById(com.belvelix.ldplib.R.id.browse_module_subtitle);
        unitsRecyclerView = findViewById(com.belvelix.ldplib.R.id.browse_module_units_list);
        if (mCardLayout != null) {
            mCardLayout.setPadding(0, 0, 0, (int) getResources().getDimension(com.belvelix.ldplib.R.dimen.browse_module_card_padding_bottom));
        }

        // Items scroll sideways; setHasFixedSize tells the RecyclerView that adapter changes do
        // not alter its own size.
        unitsRecyclerView.setHasFixedSize(true);
        unitsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void setDisableFlutter(boolean disableFlutter) {
        this.disableFlutter = disableFlutter;
    }

    public void setEventRepository(IEventRepository eventRepository) {
        this.eventRepository = eventRepository;
    }

    public void setFirebaseSettingsRepository(IFirebaseSettingsRepository firebaseSettingsRepository) {
        this.firebaseSettingsRepository = firebaseSettingsRepository;
    }

    /**
     * A null callback is ignored, and any earlier reference is kept.
     */
    public void setIListingDetailActivityCallback(ViewChildren listingDetailActivityCallback) {
        if (listingDetailActivityCallback != null) {
            viewChildrenRef = new WeakReference<>(listingDetailActivityCallback);
        }
    }

    public void setPostConnectionRepository(IPostConnectionRepository postConnectionRepository) {
        this.postConnectionRepository = postConnectionRepository;
    }

    public void setSavedListingAdapter(RealEstateListingView.SavedListingAdapter savedListingAdapter) {
        this.savedListingAdapter = savedListingAdapter;
    }
}
