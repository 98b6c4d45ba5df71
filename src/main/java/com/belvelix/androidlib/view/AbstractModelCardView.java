/*
 * Base for a card-style FrameLayout that shows one model object of type T. The one- and
 * two-argument constructors run init. init inflates the subclass layout, inside a shared
 * header-and-body card layout when the subclass is expandable. It then lets the subclass look up
 * its views and binds a null model. Each later setModel call stores the model, asks the subclass
 * to bind either data or the empty state, and then replaces any footer view the subclass supplies.
 * Tracking values, settings, user store, experimentation manager and tracker come in through
 * setters and sit in protected fields for subclasses to read.
 */
package com.belvelix.androidlib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belvelix.foundation.analytics.RDCTrackerManager;
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager;
import com.belvelix.realtor_core.network.tracking.enums.LdpLaunchSource;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.android.lib.R;

public abstract class AbstractModelCardView<T> extends FrameLayout implements IModelView<T> {
    private static final int EXPERIMENT_JUST_STARTED = 1;
    private static final int EXPERIMENT_IN_PROGRESS = 2;
    private static final int EXPERIMENT_OFF = 0;
    /**
     * Tri-state values shared with subclasses; UNSET (-1) sits outside the OFF/ON pair.
     */
    protected static final int OFF = 0;
    protected static final int ON = 1;
    protected static final int UNSET = -1;
    /**
     * Root of the subclass layout from getLayoutId. In the expandable case it is a child of
     * mCardLayout. Otherwise the inflate call that attaches the layout to this view returns this
     * view itself, not the layout's root.
     */
    protected View mInflatedLayoutView;
    protected ConstraintLayout mCardHeaderLayout;
    protected FrameLayout mCardLayout;
    /**
     * Footer supplied by the latest getFooterView call, inserted into mRootView; mRootView is set
     * only for expandable cards, so footers are never added otherwise.
     */
    private View mFooterView;
    private ViewGroup mRootView;
    protected LdpLaunchSource mLDPLaunchSource;
    protected ISettings mSettings;
    protected IUserStore mUserStore;
    protected ExperimentationManager experimentationManager;
    /**
     * Null until getLayoutInflater resolves it, unless the four-argument constructor supplies one.
     */
    LayoutInflater inflater = null;
    private T model;
    protected ImageView mCollapseToggleButton;
    protected TextView mSubtitleView;
    protected ImageView mSubtitleIconView;
    protected String mMapiMetaTracking;
    protected Integer mSrpPage;
    protected Integer mSrpRank;
    protected Boolean applyForBuilderPromotion = false;
    protected RDCTrackerManager rdcTrackerManager;

    private boolean isAnimating = false;

    public AbstractModelCardView(Context context) {
        super(context);
        init();
    }

    public AbstractModelCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Stores the given inflater but does not run init, so this constructor inflates no layout and
     * binds no model.
     */
    public AbstractModelCardView(Context context, AttributeSet attrs, int defStyleAttr, LayoutInflater inflater) {
        super(context, attrs, defStyleAttr);
        this.inflater = inflater;
    }


    /**
     * Does nothing when either the root or the footer is null. Example: with the header at child 0
     * and the body at child 1, a visible body puts the footer at index 2 and a hidden one puts it
     * at index 1.
     */
    private void addFooterView() {
        if (mRootView != null && mFooterView != null) {
            // The footer goes directly after the card body when shown, and directly
            // after the header otherwise.
            if (mCardLayout.getVisibility() == View.VISIBLE) {
                mRootView.addView(mFooterView, mRootView.indexOfChild(mCardLayout) + 1);
            } else {
                mRootView.addView(mFooterView, mRootView.indexOfChild(mCardHeaderLayout) + 1);
            }
        }
    }

    /**
     * Returns early in the layout editor, so nothing is inflated there. Content must be inflated
     * before initializeViews looks up views, and views must exist before setModel(null) binds the
     * empty state.
     */
    private void init() {

        if (isInEditMode()) {
            return;
        }
        setBackgroundColor(Color.WHITE);
        setUpContent();
        initializeViews();
        if (isInEditMode()) {
            setModel(getMockObject());
        } else {
            setModel(null);
        }

    }


    /**
     * Removes the previous footer only while it is still a child of mRootView; indexOfChild gives
     * -1 otherwise and the removal is skipped.
     */
    private void removeFooterViewIfExists() {
        if (mRootView != null && mFooterView != null) {
            int index = mRootView.indexOfChild(mFooterView);
            if (index != -1) {
                mRootView.removeViewAt(index);
            }
        }
    }

    /**
     * Runs during construction, before subclass field initializers, so isExpandable and
     * getLayoutId must not depend on subclass fields.
     */
    private void setUpContent() {
        if (isExpandable()) {
            //wraps the card layout in the base card layout with its header
            getLayoutInflater().inflate(R.layout.base_card_layout, this);
            mRootView = findViewById(R.id.base_card_root_view);
            mCardLayout = this.findViewById(R.id.card_view_holder);
            // Inflated with a null parent, so the layout root's own layout params are not applied
            // before it is added to the body holder.
            mInflatedLayoutView = getLayoutInflater().inflate(getLayoutId(), null);
            mCardLayout.addView(mInflatedLayoutView);
            mCardHeaderLayout = this.findViewById(R.id.card_header_layout);
            mCardLayout.setVisibility(View.VISIBLE);
        } else {
            //base layout is the default Framelayout( IE: AbstractModelCardView)
            mInflatedLayoutView = getLayoutInflater().inflate(getLayoutId(), this);
        }
    }


    protected abstract void initializeViews();

    /**
     * setModel calls this after every bind, so a subclass may return a different footer, or none,
     * for each model.
     */
    protected View getFooterView() {
        return null;
    }

    protected abstract T getMockObject();

    protected abstract void bindDataToViews();

    protected abstract void bindNullDataToViews();

    protected abstract int getLayoutId();

    protected abstract void onCardExpanded();

    protected abstract void onCardCollapsed();

    protected abstract String getKeyName();

    protected abstract boolean isExpandable();

    /**
     * Returns 0 when no page was set or null was passed for it.
     */
    public int getSrpPage() {
        return mSrpPage != null ? mSrpPage : 0;
    }

    public int getSrpRank() {
        return mSrpRank != null ? mSrpRank : 0;
    }

    /**
     * Fetched lazily from the context's system service and cached in the field.
     */
    protected LayoutInflater getLayoutInflater() {

        if (inflater == null) {
            inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        return inflater;
    }

    public void setSettings(ISettings aSettings) {
        mSettings = aSettings;
    }

    public void setUserStore(IUserStore userStore) {
        mUserStore = userStore;
    }

    public void setExperimentationManager(ExperimentationManager experimentationManager) {
        this.experimentationManager = experimentationManager;
    }

    public void setBuilderPromotionFlag(Boolean flag) {
        this.applyForBuilderPromotion = flag;
    }

    public void setRdcTrackerManager(RDCTrackerManager rdcTrackerManager) {
        this.rdcTrackerManager = rdcTrackerManager;
    }

    public LdpLaunchSource getLdpSource() {
        return mLDPLaunchSource;
    }


    public String getMapiMetaTracking() {
        return mMapiMetaTracking;
    }


    /**
     * Set the tracking data
     */
    //this is for MAPI meta tracking
    public void setTrackingData(String mapiMetaTracking, Integer srpPage,
                                Integer srpRank, LdpLaunchSource ldpLanchSource) {
        // Values are stored as given, nulls included; getSrpPage and getSrpRank turn a null page
        // or rank into 0.
        mMapiMetaTracking = mapiMetaTracking;
        mSrpPage = srpPage;
        mSrpRank = srpRank;
        mLDPLaunchSource = ldpLanchSource;
    }

    public T getModel() {
        return model;
    }

    /**
     * Ignored in the layout editor. The model is stored before binding so the binders can read it
     * through getModel. The footer is rebuilt after binding so getFooterView sees the new state,
     * including the body visibility that decides footer placement.
     */
    @Override
    public final void setModel(T aModel) {
        if (isInEditMode()) {
            return;
        }
        model = aModel;
        if (aModel != null) {
            bindDataToViews();
        } else {
            bindNullDataToViews();
        }
        removeFooterViewIfExists();
        mFooterView = getFooterView();
        addFooterView();

    }

    protected void setSubtitle(String subtitle) {
        if (mSubtitleView != null) {
            mSubtitleView.setText(subtitle);
        }
    }

    /**
     * Looks up the card_title view on each call rather than caching it.
     */
    protected void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.card_title)).setText(title);
    }


}
