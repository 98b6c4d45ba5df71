/*
 * Shows a bottom-sheet dialog with a grid of share targets: caller-supplied in-app targets first,
 * then device activities that accept a plain-text ACTION_SEND, then an optional tile that reveals
 * the hidden system targets. The Context constructor, which newInstance uses, queries the package
 * manager and files each matching activity as excluded or kept in a
 * ShareSelectorBottomSheetShareTargets that the adapter shares by reference. onCreate reads the
 * in-app targets, title and last-used app from saved state or arguments, and onCreateView then
 * builds the adapter over both lists. Taps go to a caller-set InteractionListener, and
 * cancellation goes to an OnCancelListener.
 */
package com.belvelix.androidlib.view;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belvelix.androidlib.util.BitmapUtilKt;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.rximageloader.presentation.ui.RxImageLoader;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.obdato.android.lib.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ShareSelectorBottomSheet extends BottomSheetDialogFragment {
    private final String SHARE_SHEET_TAG = "SHARE_SHEET_TAG";
    private static final String ARG_IN_APP_TARGETS = "in_app_targets";
    private static final String ARG_TITLE = "title";
    private static final String ARG_LAST_SHARE_APP = "last_share_app";
    @Nullable
    private InAppTarget[] mInAppTargets;
    private RecyclerView mRecyclerView;
    /**
     * The adapter holds this same object, so rebuilding it or switching to show-all changes what
     * the adapter reports without handing over a new list.
     */
    private final ShareSelectorBottomSheetShareTargets mSystemShareTargets = new ShareSelectorBottomSheetShareTargets();
    private InteractionListener mListener;
    private OnCancelListener mOnCancelListener;
    private String mTitle;
    private String mLastShareApp;
    private RecyclerViewAdapter mAdapter;
    /**
     * A public field holding the tag string, not a method, so callers read it directly.
     */
    public String getShareSheetTag = SHARE_SHEET_TAG;
    /**
     * Assigned in onCreate and read by the adapter to load activity labels and icons, so binding
     * system tiles depends on onCreate having run.
     */
    PackageManager mPackageManager;


    public ShareSelectorBottomSheet() {
    }

    /**
     * Fills the system targets at creation time; a fragment recreated by the framework goes
     * through the no-arg constructor instead, which is why onCreate rebuilds them on restore.
     */
    public ShareSelectorBottomSheet(Context context) {
        buildUpSystemShareTargets(context);
    }

    /**
     * Collects every activity that resolves a text/plain ACTION_SEND intent and files each one as
     * excluded when its package contains an excluded fragment or its class is a clipboard
     * activity, otherwise as kept. The set is cleared first so that repeat calls from the
     * constructor, onCreate and willThisWorkOnThisDevice do not add duplicates.
     */
    private void buildUpSystemShareTargets(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);

            mSystemShareTargets.clear();

            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo ri = resInfo.get(i);
                String packageName = ri.activityInfo.packageName;
                ComponentName cn = new ComponentName(packageName, ri.activityInfo.name);
                if (ShareSelectorBottomSheetConfig.isExcludedPackage(packageName) ||
                        ShareSelectorBottomSheetConfig.isClipboardActivity(ri.activityInfo.name)) {
                    mSystemShareTargets.addExcludedTarget(cn);
                } else {
                    mSystemShareTargets.addTarget(cn);
                }
            }
        } catch (Exception e) {
            // On failure the target set keeps whatever was added before the exception; the error
            // is reported as non-fatal, and if that reporting throws, the original exception is
            // logged instead.
            try {
                FirebaseNonFatalErrorHandler.onError.accept(new RuntimeException("DEBUG/WARNING ONLY: Unable to get share targets" +
                        " - This may be expected for instant app", e));
            } catch (Throwable throwable) {
                RealtorLog.e(e);
            }
        }
    }

    private void initViews() {
        // The column count comes from an integer resource, so it can differ between
        // configurations.
        GridLayoutManager layout = new GridLayoutManager(getContext(), getResources().
                getInteger(R.integer.share_selector_bottom_sheet_columns));
        mRecyclerView.setLayoutManager(layout);

        // Copies into an ArrayList because the adapter removes nulls in place, and the fixed-size
        // Arrays.asList view rejects removal when a null is present.
        final ArrayList<InAppTarget> inAppTargetsArray = new ArrayList<>(Arrays.asList(mInAppTargets));
        mAdapter = new RecyclerViewAdapter(mSystemShareTargets, inAppTargetsArray);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds the fragment through the Context constructor so the system targets are ready at once,
     * and stores the three values as arguments so they survive recreation; a null last-used app is
     * stored as a null entry.
     */
    @NonNull
    public static ShareSelectorBottomSheet newInstance(Context context,
                                                       String appUsedLastTime,
                                                       InAppTarget[] inAppTargets,
                                                       String title) {
        ShareSelectorBottomSheet fragment = new ShareSelectorBottomSheet(context);
        Bundle argumentsBundle = new Bundle();
        argumentsBundle.putSerializable(ARG_IN_APP_TARGETS, inAppTargets);
        argumentsBundle.putString(ARG_TITLE, title);
        argumentsBundle.putString(ARG_LAST_SHARE_APP, appUsedLastTime);

        fragment.setArguments(argumentsBundle);

        return fragment;
    }

    @Override
    public void onCancel(final DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs after the superclass handling and only when a listener has been set; dismissal
        // without cancellation does not reach it.
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Saved state takes precedence over arguments. On restore the system targets are rebuilt
        // here because the framework recreates the fragment through the no-arg constructor, which
        // leaves the target set empty.
        if (savedInstanceState != null) {
            // restore saved data
            mInAppTargets = (InAppTarget[]) savedInstanceState.getSerializable(ARG_IN_APP_TARGETS);
            // The title and last app were stored with putString, and reading them with
            // getSerializable works because the Bundle returns the stored String object, which is
            // Serializable.
            mTitle = (String) savedInstanceState.getSerializable(ARG_TITLE);
            mLastShareApp = (String) savedInstanceState.getSerializable(ARG_LAST_SHARE_APP);
            Context context = getContext();
            if (context != null) {
                buildUpSystemShareTargets(context);
            }
        } else if (arguments != null) {
            mInAppTargets = (InAppTarget[]) arguments.getSerializable(ARG_IN_APP_TARGETS);
            mTitle = (String) arguments.getSerializable(ARG_TITLE);
            mLastShareApp = (String) arguments.getSerializable(ARG_LAST_SHARE_APP);
        }
        mPackageManager = getContext().getPackageManager();
        // Runs on every create path, so the target set has the last-used app, possibly null,
        // before the adapter reads it in onCreateView.
        mSystemShareTargets.setLastShareApp(mLastShareApp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_selector_bottom_sheet, container, false);
        TextView shareTitle = view.findViewById(R.id.share_selector_title);
        shareTitle.setText(mTitle);
        // mRecyclerView must be assigned before initViews, which attaches the layout manager and
        // adapter to it.
        mRecyclerView = view.findViewById(R.id.share_selector_recycler_view);
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finds the sheet container by the material library's design_bottom_sheet id each time the
        // fragment resumes, so the behavior setting is applied again after every return.
        FrameLayout bottomSheet = (FrameLayout) getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).W0(3);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as the arguments, so onCreate reads either source the same way.
        outState.putSerializable(ARG_IN_APP_TARGETS, mInAppTargets);
        outState.putSerializable(ARG_TITLE, mTitle);
        outState.putSerializable(ARG_LAST_SHARE_APP, mLastShareApp);
    }

    public void setInteractionListener(final InteractionListener listener) {
        mListener = listener;
    }

    public void setOnCancelListener(final OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    /**
     * Keeps the array for state saving; once views exist, passes a list view of it to the adapter,
     * which copies it and filters out nulls. Before onCreateView the adapter is null, and
     * initViews later picks up the stored array.
     */
    public void updateInAppTargets(InAppTarget[] inAppTargets) {
        mInAppTargets = inAppTargets;
        if (mAdapter != null) {
            mAdapter.updateInAppTargets(Arrays.asList(inAppTargets));
        }
    }

    /**
     * This will check if there are system apps that can receive the ACTION_SEND action.
     */
    public boolean willThisWorkOnThisDevice(Context pContext) {
        //lets build up the data
        buildUpSystemShareTargets(pContext);

        //lets see what we find
        final List<ComponentName> allTargets = mSystemShareTargets.getAllTargets();

        // Calling this also rebuilds the shared target set as a side effect. Example: a single
        // target whose package is "android" gives false, and two targets give true whatever their
        // packages.
        if (allTargets == null || allTargets.size() == 0) {
            //this is nothing we can send on this build at all
            return false;
        } else if (allTargets.size() == 1) {
            String packageName = allTargets.get(0).getPackageName();
            // A lone 'android' package target does not count
            if (packageName.equalsIgnoreCase("android")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Used for both in-app and system tiles; the adapter reaches its views directly as well as
     * through the setters.
     */
    private class ShareTargetViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;
        private TextView mTitleTextView;

        ShareTargetViewHolder(@NonNull final View view) {
            super(view);
            mTitleTextView = view.findViewById(R.id.share_item_title);
            mImageView = view.findViewById(R.id.share_item_icon);
        }

        void setIconImage(final Drawable icon) {
            mImageView.setImageDrawable(icon);
        }

        void setTitle(final CharSequence title) {
            mTitleTextView.setText(title);
        }
    }

    /**
     * The show-all tile has nothing to bind except the click listener on its root view.
     */
    private class ShowAllViewHolder extends RecyclerView.ViewHolder {
        public ShowAllViewHolder(@NonNull final View itemView) {
            super(itemView);
        }
    }

    /**
     * Positions fall into three bands: in-app targets from 0, visible system targets next, and an
     * optional show-all tile last. Example: 2 in-app targets, 5 visible system targets and hidden
     * ones not yet shown give 8 items, with the show-all tile at position 7.
     */
    @Instrumented
    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<InAppTarget> mInAppTargets;
        private final ShareSelectorBottomSheetShareTargets mSystemSharedTargets;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int inAppTargetLength = inAppTargetSize();
            // The show-all check must come before the system branch, because its position, in-app
            // count plus visible count, is one past the last system index.
            if (position < inAppTargetLength) {
                InAppTarget inAppTarget = mInAppTargets.get(position);
                bindInAppTarget((ShareTargetViewHolder) holder, inAppTarget);
            } else if (onDisplayAllButton(position)) {
                bindShowAllButton((ShowAllViewHolder) holder);
            } else {
                // Subtracting the in-app count turns the grid position into a system index; with 2
                // in-app targets, position 4 reads visible target 2.
                ComponentName componentName = (ComponentName) mSystemSharedTargets.getVisibleTargets().get(position -
                        inAppTargetLength);
                bindSystemTarget((ShareTargetViewHolder) holder, componentName);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                     @NonNull List<Object> payloads) {
            // Hands over to the superclass, which calls the two-argument bind, so payloads never
            // cause a partial update.
            super.onBindViewHolder(holder, position, payloads);
        }

        RecyclerViewAdapter(final ShareSelectorBottomSheetShareTargets systemShareTargets,
                            final ArrayList<InAppTarget> inAppTargets) {
            mSystemSharedTargets = systemShareTargets;
            // Keeps the caller's list itself, so the null removal below also changes that list.
            mInAppTargets = inAppTargets;
            mInAppTargets.removeAll(Collections.singleton(null)); // remove null values
        }

        private void bindInAppTarget(ShareTargetViewHolder viewHolder, final InAppTarget inAppTarget) {
            final ImageView temImageView = viewHolder.mImageView;
            // A target built with the icon-resource constructor has no URL, and that alone selects
            // the resource branch.
            if (InAppTarget.isIconResource(inAppTarget)) {
                setupResourceImageView(inAppTarget, temImageView);
            } else {
                setupImageUrlImageView(inAppTarget, temImageView);
            }
            viewHolder.mTitleTextView.setText(inAppTarget.getName());
            // The listener is read at click time, so a listener set after binding still receives
            // the tap.
            viewHolder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onInAppTargetSelected(inAppTarget);
                }
            });
        }

        private void bindShowAllButton(final ShowAllViewHolder viewHolder) {
            viewHolder.itemView.setOnClickListener(v -> {
                // Switches the shared set to show-all and refreshes every item; the tile then
                // disappears because displayShowAllButton returns false.
                mSystemSharedTargets.setShowingAll(true);
                mAdapter.notifyDataSetChanged();
            });
        }

        private void bindSystemTarget(ShareTargetViewHolder viewHolder,
                                      final ComponentName componentName) {
            bindSystemTargetToView(viewHolder, componentName);
            viewHolder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    final String packageName = componentName.getPackageName();
                    // The config returns two strings for every package, so indexes 0 and 1 are in
                    // range.
                    final String[] strings = ShareSelectorBottomSheetConfig.getShareEventKeys(packageName);
                    mListener.onSystemTargetSelected(componentName, strings[0], strings[1]);
                }
            });
        }

        private void bindSystemTargetToView(ShareTargetViewHolder viewHolder, ComponentName
                componentName) {
            String sAppName = null;
            Drawable iconDrawable = null;
            try {
                // If the lookup fails, for example with NameNotFoundException for a component that
                // is no longer installed, a platform placeholder icon is shown. The title stays
                // null on any failure because the label is assigned last.
                PackageItemInfo activityInfo = mPackageManager.getActivityInfo(componentName, 0);
                iconDrawable = activityInfo.loadIcon(mPackageManager);
                sAppName = activityInfo.loadLabel(mPackageManager).toString();
            } catch (Exception ex) {
                RealtorLog.e(ex);
                iconDrawable = getResources()
                        .getDrawable(android.R.drawable.ic_menu_myplaces);
            }
            viewHolder.setTitle(sAppName);
            viewHolder.setIconImage(iconDrawable);
        }

        private void setupImageUrlImageView(InAppTarget inAppTarget, ImageView imageView) {
            final Drawable defaultPcx = getResources().getDrawable(R.drawable.default_pcx_avatar);
            // Loads the remote image asynchronously into the view. On failure a default avatar is
            // shown; on success the bitmap and a badge bitmap decoded from a resource go through
            // BitmapUtilKt.cropMainBitmapToCircleAndAddSubBitmap, and its result is what gets
            // displayed.
            RxImageLoader.load(inAppTarget.getImageUrl())
                    .with(getContext())
                    .onFailure(throwable -> imageView.setImageDrawable(defaultPcx))
                    .onBitmapCreated(bitmap -> {
                        final Bitmap subBitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.rdc_icon_circle);
                        return BitmapUtilKt.cropMainBitmapToCircleAndAddSubBitmap(bitmap, subBitmap);
                    })
                    .into(imageView);
        }

        private void setupResourceImageView(InAppTarget inAppTarget, ImageView imageView) {
            imageView
                    .setImageDrawable(getResources()
                            .getDrawable(inAppTarget.getIcon()));
        }

        private boolean displayShowAllButton() {
            // The tile appears only while show-all is off and at least one target is hidden.
            return !mSystemSharedTargets.isShowingAll()
                    && mSystemSharedTargets.getHiddenTargets().size() > 0;
        }

        private int inAppTargetSize() {
            return mInAppTargets != null ? mInAppTargets.size() : 0;
        }

        private boolean onDisplayAllButton(final int position) {
            return displayShowAllButton()
                    && position == inAppTargetSize() + mSystemSharedTargets.getVisibleTargets().size();
        }

        @Override
        public int getItemCount() {
            return inAppTargetSize() + mSystemSharedTargets.getVisibleTargets().size() +
                    (displayShowAllButton() ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Layout ids double as view types, so onCreateViewHolder can inflate viewType
            // directly.
            return onDisplayAllButton(position) ? R.layout.share_selector_bottom_sheet_item_view_show_all : R.layout.share_selector_bottom_sheet_item_view;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            @SuppressLint("InflateParams")
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(viewType, null, false);
            if (viewType == R.layout.share_selector_bottom_sheet_item_view_show_all) {
                return new ShowAllViewHolder(view);
            } else {
                return new ShareTargetViewHolder(view);
            }
        }

        /**
         * Full refresh. The positions of system targets and the show-all tile shift with the new
         * in-app count. Nulls are dropped from a copy, as in the constructor.
         */
        void updateInAppTargets(final List<InAppTarget> inAppTargets) {
            mInAppTargets = new ArrayList<>(inAppTargets);
            mInAppTargets.removeAll(Collections.singleton(null)); // remove null values
            notifyDataSetChanged();
        }
    }


    public interface InteractionListener {
        void onInAppTargetSelected(InAppTarget inAppTarget);

        /**
         * The two strings are the prefix and suffix that
         * ShareSelectorBottomSheetConfig.getShareEventKeys returns for the chosen package.
         */
        void onSystemTargetSelected(ComponentName componentName, String googleAppName, String googleSiteName);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    /**
     * Serializable so that arrays of targets can be stored in a Bundle. The URL constructor sets
     * only the URL and leaves the icon at 0; the icon constructor leaves the URL null.
     */
    public static class InAppTarget implements Serializable {
        private String mImageUrl;
        private final String mName;
        private int mIcon;
        ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
        private final ShareSelectorBottomSheetConfig.TargetKey mKey;
        private int mBackground = 0;

        public InAppTarget(final ShareSelectorBottomSheetConfig.TargetKey targetKey, String name,
                           @NonNull String imageUrl) {
            mKey = targetKey;
            mName = name;
            mImageUrl = imageUrl;
        }

        public InAppTarget(final ShareSelectorBottomSheetConfig.TargetKey targetKey, String name, int iconResource) {
            mKey = targetKey;
            mName = name;
            mIcon = iconResource;
        }

        static boolean isIconResource(final InAppTarget inAppTarget) {
            return inAppTarget.isIconFromResource();
        }

        private boolean isIconFromResource() {
            // A null URL is the only marker of a resource icon, so the URL constructor must be
            // given a non-null URL.
            return mImageUrl == null;
        }

        public int getBackground() {
            return mBackground;
        }

        public int getIcon() {
            return mIcon;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public String getName() {
            return mName;
        }

        public ImageView.ScaleType getScaleType() {
            return mScaleType;
        }

        public void setBackground(final int background) {
            mBackground = background;
        }

        public void setScaleType(final ImageView.ScaleType scaleType) {
            mScaleType = scaleType;
        }

        public boolean isTargetKey(final ShareSelectorBottomSheetConfig.TargetKey targetKey) {
            // An identity comparison is exact for enum constants; a null key matches only a target
            // built with a null key.
            return mKey == targetKey;
        }
    }
}
