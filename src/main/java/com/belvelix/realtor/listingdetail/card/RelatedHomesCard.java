/*
 * Card that shows a title and a horizontal pager of listings built from an
 * LdpToLdpPagerAdapter.ViewModel. setTitle chooses the title text from the property status and
 * remembers the status name. showModel hides the card when there are no listings; otherwise it
 * sizes the pager to a fraction of the screen width, tags the pager container with the class name
 * and status, and posts the adapter setup to the main looper. The card becomes visible only once
 * that posted task runs. setTitle must run before showModel for the tag to carry a status.
 */
package com.belvelix.realtor.listingdetail.card;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor.listingdetail.LdpToLdpPagerAdapter;
import com.belvelix.realtor.listingdetail.LdpToLdpPagerContainer;
import com.belvelix.realtor.prefs.SettingStore;
import com.obdato.android.lib.R;

public class RelatedHomesCard extends AbstractModelView<LdpToLdpPagerAdapter.ViewModel> {

    TextView titleView;

    LdpToLdpPagerContainer pagerContainer;

    /**
     * Name of the status last passed to setTitle; null until then, and read into the pager
     * container's tag in showModel.
     */
    private String status;

    public RelatedHomesCard(Context context) {
        super(context);
    }

    public RelatedHomesCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_to_ldp_homes_card;
    }

    @Override
    protected LdpToLdpPagerAdapter.ViewModel getMockObject() {
        return null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void bindViews() {
        ButterKnife.inject(this);
    }

    /**
     * status must be non-null because name() is called on it. recently_sold selects
     * properties_around_sold, for_rent selects homes_in_this_area_rent, and any other status keeps
     * homes_in_this_area.
     */
    public void setTitle(String subtitle, PropertyStatus status) {
        int stringResourceId = R.string.homes_in_this_area;
        if (status.name().equalsIgnoreCase("recently_sold")) {
            stringResourceId = R.string.properties_around_sold;
        } else if (status.name().equalsIgnoreCase("for_rent")) {
            stringResourceId = R.string.homes_in_this_area_rent;
        }

        this.status = status.name();
        // Title is the resource text, one space, then the subtitle; a subtitle of "Austin, TX"
        // gives the resource text followed by " Austin, TX".
        this.titleView.setText(String.format("%s %s", getResources().getString(stringResourceId), subtitle));
    }

    @Override
    protected LayoutInflater getLayoutInflater() {
        return super.getLayoutInflater();
    }

    @Override
    protected void showModel() {
        LdpToLdpPagerAdapter.ViewModel model = getModel();
        // A null or empty listing list hides the card and skips all pager setup.
        if (model.listings == null || model.listings.size() == 0) {
            setVisibility(GONE);
        } else {
            View pager = findViewById(R.id.ldp_to_ldp_homes_pager);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Screen width in dp. Both operands are ints, so the division truncates before the
            // float assignment: 1080 px at 480 dpi gives 360, and 1000 px at 420 dpi gives 380
            // rather than 380.95.
            float dpi = (dm.widthPixels * 160) / dm.densityDpi;
            float screenSizeDeviceSpecific;
            ViewGroup.LayoutParams params = pager.getLayoutParams();
            // The pager takes 80% of the screen width on a phone and 40% otherwise. At 360 dp and
            // density 3.0, a phone gets 288 dp, which applyDimension turns into 864 px. A tablet
            // that is 800 dp wide at density 2.0 gets 320 dp, or 640 px.
            if (SettingStore.getInstance().isPhone()) {
                screenSizeDeviceSpecific = dpi * 0.8f;
                params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenSizeDeviceSpecific, pager.getResources().getDisplayMetrics());
            } else {
                screenSizeDeviceSpecific = dpi * 0.4f;
                params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, screenSizeDeviceSpecific, pager.getResources().getDisplayMetrics());
            }
            pager.setLayoutParams(params);

            pagerContainer = (LdpToLdpPagerContainer) findViewById(R.id.pager_container);
            // The tag pairs this class's simple name with the status from setTitle, and
            // pageChangeCount is reset to 0 each time the model is shown.
            pagerContainer.setTag(new String[]{RelatedHomesCard.class.getSimpleName(), status});
            pagerContainer.pageChangeCount = 0;

            // The adapter setup is posted to the main looper, so it runs after showModel returns
            // and after the new pager width has been requested.
            new Handler(pager.getContext().getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ViewPager pager = pagerContainer.getViewPager();
                    PagerAdapter adapter = new LdpToLdpPagerAdapter(getContext(), RelatedHomesCard.this, getModel());
                    pager.setAdapter(adapter);
                    // An offscreen limit equal to the page count keeps every page alive. The
                    // margin of 10 is in pixels, and turning off child clipping lets neighbouring
                    // pages show at the edges of the narrowed pager.
                    pager.setOffscreenPageLimit(adapter.getCount());
                    pager.setPageMargin(10);
                    pager.setClipChildren(false);
                    setVisibility(VISIBLE);
                }
            });
        }
    }

    @Override
    protected void hideContent() {
        setVisibility(View.GONE);
    }
}
