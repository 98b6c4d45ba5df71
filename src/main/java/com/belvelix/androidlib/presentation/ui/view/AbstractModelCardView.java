/*
 * Base for card views that inflate a subclass layout, hold one model of type T and redraw
 * themselves from it. Construction runs initialize, which paints a white background, inflates the
 * layout either alone or inside a shared card frame with a header, lets the subclass find its
 * views, and binds the empty state through setModel(null). Each later setModel stores the model,
 * calls bindDataToViews or bindNullDataToViews, and swaps the footer supplied by getFooterView.
 * Settings, user store, experiments, tracker and tracking data come in through setters, so they
 * are still null during the first empty bind in the constructor.
 */
package com.belvelix.androidlib.presentation.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.android.lib.R;

public abstract class AbstractModelCardView<T> extends FrameLayout implements IModelView<T> {

    protected static final int OFF = 0;
    protected static final int ON = 1;
    protected View mInflatedLayoutView;
    protected FrameLayout mCardLayout;
    protected ConstraintLayout mCardHeaderLayout;
    protected TextView mSubtitleView;
    protected ISettings mSettings;
    protected IUserStore mUserStore;
    protected String mMapiMetaTracking;
    protected Integer mSrpPage;
    protected Integer mSrpRank;
    protected LdpLaunchSource mLDPLaunchSource;
    protected ImageView mSubtitleIconView;
    protected ImageView mCollapseToggleButton;
    protected ExperimentationManager experimentationManager;
    protected RDCTrackerManager rdcTrackerManager;
    protected Boolean applyForBuilderPromotion = Boolean.FALSE;
    private View mFooterView;
    private ViewGroup mRootView;
    private T model;

    /**
     * Created lazily by getLayoutInflater and reused for every later inflate.
     */
    LayoutInflater inflater = null;

    public AbstractModelCardView(Context context) {
        super(context);
        initialize();
    }

    public AbstractModelCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    protected void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.card_title)).setText(title);
    }

    protected void setSubtitle(String subtitle) {
        if (mSubtitleView != null) {
            mSubtitleView.setText(subtitle);
        }
    }

    /**
     * Runs from the superclass constructor, so the hooks it reaches (isExpandable, getLayoutId,
     * initializeViews and the bind methods) execute before the subclass's own field initializers
     * and must not rely on them.
     */
    private void initialize() {
        if (isInEditMode()) {
            return;
        }
        setBackgroundColor(Color.WHITE);
        inflateLayout();
        initializeViews();

        if (isInEditMode()) {
            setModel(getMockObject());
        } else {
            // Goes through setModel so the starting empty state gets the same binding and footer
            // handling as a later setModel(null).
            setModel(null);
        }
    }

    protected abstract void initializeViews();

    protected abstract T getMockObject();

    protected abstract int getLayoutId();

    /**
     * True selects the shared card frame with header and footer support; false inflates the
     * subclass layout straight into this view.
     */
    protected abstract boolean isExpandable();

    protected abstract String getKeyName();

    protected LayoutInflater getLayoutInflater() {
        if (inflater == null) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        return inflater;
    }

    /**
     * The default has no footer; a subclass returns a view to have addFooterView place it each
     * time the model is set, and may return a new view on each call.
     */
    protected View getFooterView() {
        return null;
    }

    private void inflateLayout() {
        if (isExpandable()) {
            getLayoutInflater().inflate(R.layout.base_card_layout, this);
            mRootView = findViewById(R.id.base_card_root_view);
            mCardLayout = (FrameLayout) findViewById(R.id.card_view_holder);
            // Inflated without a parent so it can be added to the card holder below; on this path
            // mInflatedLayoutView is the top view of the subclass layout.
            mInflatedLayoutView = getLayoutInflater().inflate(getLayoutId(), null);
            mCardLayout.addView(mInflatedLayoutView);
            mCardHeaderLayout = findViewById(R.id.card_header_layout);
            // The body starts visible, so addFooterView places the footer after the body rather
            // than after the header.
            mCardLayout.setVisibility(View.VISIBLE);
        } else {
            // LayoutInflater returns the given root when attaching, so here mInflatedLayoutView is
            // this card itself rather than the layout's top view.
            mInflatedLayoutView = getLayoutInflater().inflate(getLayoutId(), this);
        }
    }

    public T getModel() {
        return model;
    }

    /**
     * Final so every subclass keeps the same order: store the model, bind, then replace the
     * footer.
     */
    @Override
    public final void setModel(T model) {
        if (isInEditMode()) {
            return;
        }
        this.model = model;
        if (model != null) {
            bindDataToViews();
        } else {
            bindNullDataToViews();
        }
        // The old footer must be removed while mFooterView still points to it; once the field is
        // reassigned the old view could not be found and would stay in the layout.
        removeFooterView();
        mFooterView = getFooterView();
        addFooterView();
    }

    protected abstract void bindDataToViews();

    protected abstract void bindNullDataToViews();

    public void setSettings(ISettings settings) {
        mSettings = settings;
    }

    public void setExperimentationManager(@NonNull ExperimentationManager experimentationManager) {
        this.experimentationManager = experimentationManager;
    }

    public void setRdcTrackerManager(@NonNull RDCTrackerManager trackerManager) {
        this.rdcTrackerManager = trackerManager;
    }

    public void setUserStore(IUserStore userStore) {
        mUserStore = userStore;
    }

    /**
     * Stores the values as given, nulls included; nothing is rebound.
     */
    public void setTrackingData(String mapiMetaTracking, Integer srpPage, Integer srpRank, LdpLaunchSource ldpLaunchSource) {
        mMapiMetaTracking = mapiMetaTracking;
        mSrpPage = srpPage;
        mSrpRank = srpRank;
        mLDPLaunchSource = ldpLaunchSource;
    }

    public void setBuilderPromotionFlag(Boolean builderPromoFlag) {
        applyForBuilderPromotion = builderPromoFlag;
    }

    public String getMapiMetaTracking() {
        return mMapiMetaTracking;
    }

    public int getSrpPage() {
        // An unset page or rank reads as 0, e.g. setTrackingData(meta, null, 3, source) gives
        // getSrpPage() 0 and getSrpRank() 3.
        return mSrpPage != null ? mSrpPage : 0;
    }

    public int getSrpRank() {
        return mSrpRank != null ? mSrpRank : 0;
    }

    public LdpLaunchSource getLdpSource() {
        return mLDPLaunchSource;
    }

    /**
     * Non-expandable cards never get a footer because mRootView stays null for them. The footer
     * goes right after the card body when shown, and right after the header otherwise.
     */
    private void addFooterView() {
        if (mRootView != null && mFooterView != null) {
            if (mCardLayout.getVisibility() == View.VISIBLE) {
                mRootView.addView(mFooterView, mRootView.indexOfChild(mCardLayout) + 1);
            } else {
                mRootView.addView(mFooterView, mRootView.indexOfChild(mCardHeaderLayout) + 1);
            }
        }
    }

    private void removeFooterView() {
        if (mRootView != null && mFooterView != null) {
            // The index check skips removal when the footer is no longer a child of the root, for
            // example after a subclass detached it.
            int index = mRootView.indexOfChild(mFooterView);
            if (index != -1) {
                mRootView.removeViewAt(index);
            }
        }
    }


}
