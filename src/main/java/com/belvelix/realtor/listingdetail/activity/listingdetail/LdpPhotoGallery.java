/*
 * Binds a listing's photos to a view pager with a photo-count indicator and shows a one-time swipe
 * tooltip. The constructor looks up the pager and indicator in the activity and styles the
 * indicator. showDetail then binds the indicator, builds a new adapter for the detail and
 * refreshes it, and release destroys the adapter currently held.
 */
package com.belvelix.realtor.listingdetail.activity.listingdetail;

import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;

import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.realtor.fonts.Font;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.belvelix.realtor.listingdetail.adapter.LdpPhotoViewPagerAdapter;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.util.RealtorActivity;
import com.belvelix.realtor.view.PhotoIndexIndicator;
import com.belvelix.realtor.view.PhotoSwipeTooltip;
import com.belvelix.realtor.view.ldp.HideKeyboardNestedScrollView;
import com.obdato.android.lib.R;

@Deprecated
public class LdpPhotoGallery
{
    public ViewPager pager;
    public LdpPhotoViewPagerAdapter adapter;
    PhotoIndexIndicator indicator;
    HideKeyboardNestedScrollView scrollView;
    RealtorActivity activity;
    GalleryAdViewListener adViewListener;

    LdpPhotoGallery(RealtorActivity activity, HideKeyboardNestedScrollView scrollView, GalleryAdViewListener listener)
    {
        this.activity = activity;
        pager = (ViewPager) this.activity.findViewById(2131690000);
        indicator = (PhotoIndexIndicator) this.activity.findViewById(2131690206);
        // The indicator shows a camera icon at its start and no three-dot display.
        indicator.setCompoundDrawables(Font.getIconDrawable(this.activity, MaterialIcons.md_camera_alt, R.color.white, R.dimen.font_size_small_default), null, null, null);
        indicator.setEnableThreeDotsDisplay(false);
        this.scrollView = scrollView;
        adViewListener = listener;
    }

    /**
     * Each call builds a fresh adapter; release destroys only the one held last.
     */
    void showDetail(RealtyEntityDetail detail)
    {

        bindIndicator(detail);
        setUpAdapter(detail);
        adapter.refresh();

        // Show photo swipe tooltip
        if (adapter.getCount() > 1 && !SettingStore.getInstance().isPhotoSwipeTooltipShown())
        {
            PhotoSwipeTooltip tooltip = new PhotoSwipeTooltip(activity, new PopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    SettingStore.getInstance().setPhotoSwipeTooltipShown(true);
                }
            });

            tooltip.showCentered(pager);
        }
    }

    public interface GalleryAdViewListener
    {
        void onAdViewed(int position);
    }

    private void bindIndicator(RealtyEntityDetail detail)
    {
        boolean hasVideo = detail.isEnhanced();
        // Enabled from the enhanced flag, with the count taken from the photo count, starting at
        // the first photo.
        indicator.setIndicatorEnabled(hasVideo).setTotalCount(detail.getPhotoCount()).setCurrentIndex(0);
    }

    /**
     * Does nothing when showDetail has never run.
     */
    public void release()
    {
        if (adapter != null)
        {
            adapter.destroy();
        }
    }

    private void setUpAdapter(RealtyEntityDetail detail)
    {
        adapter = new LdpPhotoViewPagerAdapter(activity, pager, indicator, scrollView, detail, adViewListener);

        pager.setOffscreenPageLimit(2);
        pager.setAdapter(adapter);
    }
}
