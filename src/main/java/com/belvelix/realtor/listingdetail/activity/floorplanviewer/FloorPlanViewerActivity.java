/*
 * Shows a listing's floor plan images in a full-screen pager, with a page indicator, detail text
 * and the listing action menu. A caller builds an IntentData, and createIntent parks it in a
 * static ticketed store and puts only the returned key in the intent. onCreate takes the data back
 * out with that key and binds the toolbar, pager, indicator and texts from it. The menu callbacks
 * forward to an ActionMenuHandler, and onPrepareOptionsMenu hands that handler the listing and
 * detail each time the menu is prepared.
 */
package com.belvelix.realtor.listingdetail.activity.floorplanviewer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.javalib.model.ListingImageInfo;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.realtor_core.network.tracking.enums.PageName;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.adapter.FullScreenPagerAdapter;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.util.TicketedStorage;
import com.belvelix.realtor.view.PhotoIndexIndicator;
import com.obdato.android.lib.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FloorPlanViewerActivity extends RealtorActivity
{
    private static final String INTENT_DATA = "FloorPlanViewerActivity.IntentData";
    /**
     * Static store that passes IntentData to the new activity by key, so the object itself never
     * travels in the intent extras.
     */
    private static TicketedStorage<IntentData> intentDataStorage = new TicketedStorage<>(true);
    IntentData intentData;
    private AbstractActionMenuHandler actionMenuHandler;
    PhotoIndexIndicator photoIndexIndicator;

    public static Intent createIntent(IntentData intentData)
    {
        // The component is set by class name under the app package, so the intent targets this
        // activity without needing a caller context.
        Intent intent = new Intent();
        intent.setClassName(MainApplication.getAppContext().getPackageName(), FloorPlanViewerActivity.class.getName());
        intent.putExtra(INTENT_DATA, intentDataStorage.store(intentData));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.floor_plan_activity);

        // Reads the key written by createIntent. Every later step dereferences intentData, so this
        // activity has to be started through createIntent.
        intentData = intentDataStorage.retrieve(getIntent().getStringExtra(INTENT_DATA));
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(new IconDrawable(this, MaterialIcons.md_close).colorRes(R.color.white).actionBarSize());

        actionMenuHandler = new ActionMenuHandler(this);

        // The title is wrapped in an HTML font tag so it renders white in the action bar.
        getSupportActionBar().setTitle(Html.fromHtml("<font color='#ffffff'>" + intentData.title + "</font>"));

        // Bind photo view pager
        final ViewPager pager = (ViewPager) findViewById(R.id.photoViewPager);
        final FullScreenPagerAdapter adapter = new FullScreenPagerAdapter(this, pager);

        adapter.setInitialPosition(intentData.initialPosition);
        // Zero means no background was set, so the pager keeps its default.
        if (intentData.backgroundResource != 0)
        {
            pager.setBackgroundResource(intentData.backgroundResource);
        }
        // The cast requires images to be an ArrayList. addImage guarantees that, while setImages
        // must be given one.
        adapter.setImages((ArrayList<ListingImageInfo>) intentData.images);
        pager.setAdapter(adapter);
        // Keeps two pages on each side of the current one alive.
        pager.setOffscreenPageLimit(2);
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int i, float v, int i2)
            {
                // no-op
            }

            @Override
            public void onPageScrollStateChanged(int i)
            {
                // no-op
            }

            @Override
            public void onPageSelected(int i)
            {
                // Mirrors the selected page into the indicator. The field is assigned just below,
                // before any user swipe can reach this listener.
                photoIndexIndicator.setCurrentIndex(i);
            }
        });

        // The indicator is enabled from the detail's enhanced flag, so listingDetail must be set
        // on IntentData. Its count is the number of images and it starts at index zero.
        photoIndexIndicator = ((PhotoIndexIndicator) findViewById(R.id.photo_index_indicator))
                .setIndicatorEnabled(intentData.listingDetail.isEnhanced())
                .setTotalCount(intentData.images.size())
                .updateVisibility()
                .setCurrentIndex(0);


        ((TextView) findViewById(R.id.textViewDetailsTitle)).setText(Html.fromHtml(intentData.primaryText));
        ((TextView) findViewById(R.id.textViewDetailsSubtitle)).setText(Html.fromHtml(intentData.secondaryText));
    }

    /**
     * This screen supplies no analytics state name, data or page name.
     */
    @Override
    public Omniture.AppStateName getAppStateName()
    {
        return null;
    }

    @Override
    public Map<String, Object> getOmnitureData()
    {
        return null;
    }

    @Override
    public PageName getPageName()
    {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The handler inflates the menu and caches its items; the menu exists before
        // onPrepareOptionsMenu runs.
        actionMenuHandler.initMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The handler acts first and the default handling still runs afterwards, so the home item
        // both goes back and reaches the superclass.
        actionMenuHandler.onMenuItemSelected(item);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Do we need to refresh the menu items?
        if (intentData.menuEnabled) {
            actionMenuHandler.updateMenuVisibility();
        }

        // setListing hides every item but the keep-visible one, and setListingDetail then
        // re-applies the status rules, so these two calls must stay in this order.
        actionMenuHandler.setListing(intentData.listing);
        actionMenuHandler.setListingDetail(intentData.listingDetail);

        // Returning true keeps the menu displayed.
        return true;
    }

    /**
     * Builder-style parameters for createIntent; each setter returns this so calls can be chained.
     */
    public static class IntentData
    {
        int backgroundResource;
        String title;
        String subtitle;
        String primaryText;
        String secondaryText;
        /**
         * Defaults to true, so the visibility refresh runs unless a caller turns it off.
         */
        boolean menuEnabled = true;
        List<ListingImageInfo> images;
        int initialPosition;
        RealtyEntity listing;
        RealtyEntityDetail listingDetail;

        public IntentData setListing(RealtyEntity listing)
        {
            this.listing = listing;
            return this;
        }

        public IntentData setListingDetail(RealtyEntityDetail listingDetail)
        {
            this.listingDetail = listingDetail;
            return this;
        }

        /**
         * Each call appends imageInfo to images, keeping images an ArrayList.
         */
        public IntentData addImage(ListingImageInfo imageInfo)
        {
            if (!(images instanceof ArrayList))
            {
                // Converting copies the caller's list, so a non-ArrayList given to setImages is
                // left untouched, whereas an ArrayList given there is appended to in place.
                images = images == null ? new ArrayList<ListingImageInfo>() : new ArrayList<>(images);
            }
            images.add(imageInfo);
            return this;
        }

        public IntentData setImages(List<ListingImageInfo> images)
        {
            this.images = images;
            return this;
        }

        public IntentData setTitle(String title)
        {
            this.title = title;
            return this;
        }

        public IntentData setSubtitle(String subtitle)
        {
            this.subtitle = subtitle;
            return this;
        }

        public IntentData setPrimaryText(String primaryText)
        {
            this.primaryText = primaryText;
            return this;
        }

        public IntentData setSecondaryText(String secondaryText)
        {
            this.secondaryText = secondaryText;
            return this;
        }

        public IntentData setMenuEnabled(boolean menuEnabled)
        {
            this.menuEnabled = menuEnabled;
            return this;
        }

        public IntentData setBackgroundResource(int backgroundResource)
        {
            this.backgroundResource = backgroundResource;
            return this;
        }

        public IntentData setInitialPosition(int initialPosition)
        {
            this.initialPosition = initialPosition;
            return this;
        }
    }
}
