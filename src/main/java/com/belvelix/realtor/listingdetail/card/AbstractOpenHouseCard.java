/*
 * Base for the listing's open-house section. It inflates the open-houses layout, binds the
 * schedule button through ButterKnife in initViews, and passes clicks on that button to an
 * optional SchedulePrivateShowingListener. Callers can hide the button and can ask hasOpenHouses
 * whether the current model has anything to show.
 */
package com.belvelix.realtor.listingdetail.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvelix.androidlib.view.AbstractModelView;
import com.belvelix.realtor.listingdetail.MockRealtyEntityDetail;
import com.belvelix.realtor.listingdetail.RealtyEntityDetail;
import com.obdato.android.lib.R;

public abstract class AbstractOpenHouseCard extends AbstractModelView<RealtyEntityDetail> {

    /**
     * Only one listener is held, so setting a new one replaces the old one.
     */
    public interface SchedulePrivateShowingListener {
        void onSchedulePrivateShowingClick();
    }

    TextView schedulePrivateShowingButton;

    SchedulePrivateShowingListener schedulePrivateShowingListener;

    public AbstractOpenHouseCard(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractOpenHouseCard(final Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ldp_open_houses_section;
    }

    @Override
    protected void initViews() {
        ButterKnife.inject(this);
        schedulePrivateShowingButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The listener is read when the click happens, so it may be set before or after
                // initViews, and a click with no listener set does nothing.
                if (schedulePrivateShowingListener != null) {
                    schedulePrivateShowingListener.onSchedulePrivateShowingClick();
                }
            }
        });
    }

    @Override
    protected RealtyEntityDetail getMockObject() {
        return MockRealtyEntityDetail.create();
    }

    /**
     * True only when a model is set, its open-house list is non-null with at least one entry, and
     * its open-house info is non-null; an empty list gives false even when info is present.
     */
    public boolean hasOpenHouses() {
        return getModel() != null && getModel().getOpenHouses() != null && getModel().getOpenHouses().size() > 0 && getModel().getOpenHouseInfo() !=
                null;
    }

    public void setSchedulePrivateShowingListener(SchedulePrivateShowingListener schedulePrivateShowingListener) {
        this.schedulePrivateShowingListener = schedulePrivateShowingListener;
    }

    public void setScheduleButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button gives up its layout space; initViews must
        // have bound the button before this is called.
        schedulePrivateShowingButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
