/*
 * Shows a bottom-sheet dialog with a grid of share destinations. Caller-supplied in-app targets
 * come first, then installed activities that accept plain-text ACTION_SEND, then an optional "show
 * all" cell. Installed activities come from the PackageManager and are sorted into two lists of a
 * shared target holder using the exclusion rules in ShareSelectorBottomSheetConfig. The in-app
 * targets, title and last-used app pass through the fragment arguments or the saved-instance
 * bundle under the same three keys. onCreate reads them before onCreateView builds the adapter.
 * Taps go to InteractionListener, dialog cancels go to OnCancelListener, and the sheet expands
 * fully on every resume.
 */
package com.belvelix.androidlib.presentation.ui.view;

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

    /**
     * Public and mutable, so callers can read or replace it; the private tag field below copies
     * its value when the instance is built.
     */
    public String sheetTag = "SHARE_SHEET_TAG";

    private final String tag = sheetTag;
    private InAppTarget[] inAppTargets;
    private String title;
    private RecyclerViewAdapter adapter;
    private RecyclerView recyclerView;
    private InteractionListener interactionListener;
    /**
     * Holds the installed share targets for this sheet. The same object is handed to the adapter,
     * so each reload from loadShareTargets shows up on the adapter's next bind or count.
     */
    private final ShareSelectorBottomSheetShareTargets shareTargets = new ShareSelectorBottomSheetShareTargets();
    private OnCancelListener cancelListener;
    /**
     * Set in onCreate and used by the adapter to load each activity's icon and label, so it must
     * exist before any item is bound.
     */
    PackageManager packageManager;
    private String lastShareApp;

    public ShareSelectorBottomSheet() {
    }

    /**
     * Builds the sheet with the Context constructor, which queries installed targets right away.
     * It then stores the three values under the keys that onCreate and onSaveInstanceState also
     * use.
     */
    public static ShareSelectorBottomSheet newInstance(Context context, String lastShareApp, InAppTarget[] inAppTargets,
                                                       String title) {
        ShareSelectorBottomSheet shareSelectorBottomSheet = new ShareSelectorBottomSheet(context);
        Bundle bundle = new Bundle();
        bundle.putSerializable("in_app_targets", inAppTargets);
        bundle.putString("title", title);
        bundle.putString("last_share_app", lastShareApp);
        shareSelectorBottomSheet.setArguments(bundle);
        return shareSelectorBottomSheet;
    }

    private void initViews() {
        // The column count comes from an integer resource, so it can differ by screen
        // configuration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), getResources().getInteger(R.integer.share_selector_bottom_sheet_columns));
        recyclerView.setLayoutManager(gridLayoutManager);
        // Copies into a mutable ArrayList because the adapter removes null entries from the list
        // it receives, and a list from Arrays.asList cannot shrink.
        ArrayList inAppTargetList = new ArrayList(Arrays.asList(inAppTargets));
        adapter = new RecyclerViewAdapter(shareTargets, inAppTargetList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clears the shared target holder and refills it, so calling this more than once does not add
     * duplicates. Any failure is logged and swallowed, and the holder may then be empty or partly
     * filled.
     */
    private void loadShareTargets(Context context) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            PackageManager pm = context.getPackageManager();
            // Flags 0 means no extra match filtering, so every activity that declares it handles
            // ACTION_SEND with text/plain is returned.
            List<ResolveInfo> installedTargets = pm.queryIntentActivities(sendIntent, 0);
            shareTargets.clear();
            for (int i = 0; i < installedTargets.size(); i++) {
                ResolveInfo installedTargetInfo = installedTargets.get(i);
                String packageName = installedTargetInfo.activityInfo.packageName;
                ComponentName componentName = new ComponentName(packageName, installedTargetInfo.activityInfo.name);
                // Matching is by substring on the package or class name. For example,
                // com.google.android.apps.messaging contains "messaging", so it goes into the
                // system list and not the app list.
                if (ShareSelectorBottomSheetConfig.isExcludedPackage(packageName) || ShareSelectorBottomSheetConfig.isExcludedActivity(installedTargetInfo.activityInfo.name)) {
                    shareTargets.addSystemTarget(componentName);
                } else {
                    shareTargets.addAppTarget(componentName);
                }
            }
        } catch (Exception e) {
            RealtorLog.e(e);
        }
    }

    /**
     * Loads share targets immediately from the given Context. Fragments restored by the framework
     * skip this, which is why onCreate reloads on restore.
     */
    public ShareSelectorBottomSheet(Context context) {
        loadShareTargets(context);
    }

    /**
     * Convenience factory for an in-app target keyed COPY_LINK with the given label and icon
     * resource.
     */
    public static InAppTarget createCopyLinkTarget(String s, int i) {
        return new InAppTarget(ShareSelectorBottomSheetConfig.TargetKey.COPY_LINK, s, i);
    }

    public void setInteractionListener(InteractionListener listener) {
        interactionListener = listener;
    }

    public void setCancelListener(OnCancelListener listener) {
        cancelListener = listener;
    }

    /**
     * Reloads targets before answering, so the result reflects the apps installed right now.
     */
    public boolean hasShareTargets(Context context) {
        loadShareTargets(context);
        List<ComponentName> installedTargets = shareTargets.getAllTargets();
        if (installedTargets == null || installedTargets.size() == 0) {
            return false;
        }
        String firstPackageName = installedTargets.get(0).getPackageName();

        // Returns false when nothing matched, and also when the only match belongs to the package
        // named "android". Two or more matches, or a single match from any other package, return
        // true.
        return !(installedTargets.size() == 1 && firstPackageName.equalsIgnoreCase("android"));

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Saved state takes priority over the arguments. Only this branch reloads installed
        // targets, because the Context constructor already loaded them for a fresh instance.
        if (savedInstanceState != null) {
            inAppTargets = (InAppTarget[]) savedInstanceState.getSerializable("in_app_targets");
            title = (String) savedInstanceState.getSerializable("title");
            lastShareApp = (String) savedInstanceState.getSerializable("last_share_app");
            if (getContext() != null) {
                loadShareTargets(getContext());
            }
        } else if (arguments != null) {
            inAppTargets = (InAppTarget[]) arguments.getSerializable("in_app_targets");
            title = (String) arguments.getSerializable("title");
            lastShareApp = (String) arguments.getSerializable("last_share_app");
        }
        packageManager = getContext().getPackageManager();
        // Runs after lastShareApp is restored on both paths, so the preferred target reflects the
        // remembered app, or null when none was stored.
        shareTargets.setPreferredTarget(lastShareApp);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.share_selector_bottom_sheet, container, false);
        TextView viewTitle = view.findViewById(R.id.share_selector_title);
        viewTitle.setText(title);
        recyclerView = view.findViewById(R.id.share_selector_recycler_view);
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The dialog's container view with the Material bottom-sheet id has a BottomSheetBehavior
        // attached. Forcing STATE_EXPANDED shows the whole grid instead of a peek height.
        FrameLayout bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // save state
        outState.putSerializable("in_app_targets", this.inAppTargets);
        // Uses the same keys as newInstance, so onCreate can read either bundle the same way.
        outState.putSerializable("title", this.title);
        outState.putSerializable("last_share_app", this.lastShareApp);
    }

    @Instrumented
    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final ShareSelectorBottomSheetShareTargets shareTargets;

        private List items;

        RecyclerViewAdapter(ShareSelectorBottomSheetShareTargets shareTargets, ArrayList inAppTargetList) {
            this.shareTargets = shareTargets;
            this.items = inAppTargetList;
            // Drops null entries so each index below getInAppTargetCount casts to a real
            // InAppTarget.
            this.items.removeAll(Collections.singleton(null));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view type is the layout resource id itself, so it can be inflated directly with
            // no lookup table.
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, null, false);
            if (viewType == R.layout.share_selector_bottom_sheet_item_view_show_all) {
                return new ShareSelectorBottomSheet.ShowAllViewHolder(view);
            }
            return new ShareSelectorBottomSheet.ShareTargetViewHolder(view);
        }

        @Override
        public int getItemViewType(int position) {
            if (isShowAllPosition(position)) {
                return R.layout.share_selector_bottom_sheet_item_view_show_all;
            }
            return R.layout.share_selector_bottom_sheet_item_view;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int inappTargetCount = getInAppTargetCount();
            if (position < inappTargetCount) {
                InAppTarget target = (InAppTarget) items.get(position);
                bindInAppTarget((ShareSelectorBottomSheet.ShareTargetViewHolder) holder, target);
            } else if (isShowAllPosition(position)) {
                bindShowAll((ShowAllViewHolder) holder);
            } else {
                // Subtracts the in-app count to turn the adapter position into an index into the
                // installed list. In the example above, position 3 reads getTargets().get(1).
                ComponentName target = shareTargets.getTargets().get(position - inappTargetCount);
                bindSystemTarget((ShareTargetViewHolder) holder, target);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
        }

        private void bindInAppTarget(ShareTargetViewHolder holder, InAppTarget target) {
            ImageView iconView = holder.iconView;
            // Targets without an image URL use their icon resource. Others load the URL
            // asynchronously, crop it into a circle, and fall back to a default avatar on error.
            if (InAppTarget.usesResourceIcon(target)) {
                iconView.setImageDrawable(getResources().getDrawable(target.getIconRes()));
            } else {
                Drawable defaultImageDrawable = getResources().getDrawable(R.drawable.default_pcx_avatar);
                RxImageLoader.load(target.getImageUrl())
                        .with(getContext())
                        .onError(throwable -> iconView.setImageDrawable(defaultImageDrawable))
                        .transform(this::makeCircularIcon)
                        .into(iconView);
            }
            holder.titleView.setText(target.getLabel());
            holder.itemView.setOnClickListener(view -> onInAppTargetClicked(target, view));
        }

        private boolean hasShowAll() {
            // The show-all cell appears only while show-all mode is off and the app list has at
            // least one entry. Tapping it turns the mode on, which removes the cell.
            return !shareTargets.isShowAllTargets() && shareTargets.getAppTargets().size() > 0;
        }

        private void bindShowAll(ShareSelectorBottomSheet.ShowAllViewHolder holder) {
            holder.itemView.setOnClickListener(view -> onShowAllClicked(view));
        }

        private int getInAppTargetCount() {
            return items != null ? items.size() : 0;
        }

        private boolean isShowAllPosition(int position) {
            // The show-all cell sits one past the last installed target, at index in-app count
            // plus listed count.
            return hasShowAll() && position == shareTargets.getTargets().size() + getInAppTargetCount();
        }

        private void bindSystemTarget(ShareSelectorBottomSheet.ShareTargetViewHolder holder, ComponentName target) {
            bindTargetIconAndLabel(holder, target);
            holder.itemView.setOnClickListener(view -> onSystemTargetClicked(target, view));
        }

        private void bindTargetIconAndLabel(ShareTargetViewHolder holder, ComponentName target) {
            Drawable icon = null;
            String label = null;
            try {
                // If the activity cannot be resolved, the label stays null and a platform
                // placeholder icon is shown instead of failing the bind.
                PackageItemInfo info = ShareSelectorBottomSheet.this.packageManager.getActivityInfo(target, 0);
                icon = info.loadIcon(ShareSelectorBottomSheet.this.packageManager);
                label = info.loadLabel(ShareSelectorBottomSheet.this.packageManager).toString();
            } catch (Exception e) {
                RealtorLog.e(e);
                icon = getResources().getDrawable(android.R.drawable.ic_menu_myplaces);
            }
            holder.setTitle(label);
            holder.setIcon(icon);
        }


        private Bitmap makeCircularIcon(Bitmap iconBitmap) {
            // Decodes the circle background resource on every call, then merges the loaded icon
            // into it to make the round avatar.
            Bitmap backgroundCircle = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.rdc_icon_circle);

            //"combine" background bitmap with image bitmap
            Bitmap combinedBitMap = BitmapUtilKt.cropMainBitmapToCircleAndAddSubBitmap(iconBitmap, backgroundCircle);

            return combinedBitMap;
        }

        @Override
        public int getItemCount() {
            // Reads getTargets() on every call, so the count follows whatever list the holder
            // returns at that moment, for example after show-all is switched on.
            return (hasShowAll() ? 1 : 0) + getInAppTargetCount() + shareTargets.getTargets().size();
        }

        private void onInAppTargetClicked(InAppTarget target, View v) {
            if (ShareSelectorBottomSheet.this.interactionListener != null) {
                ShareSelectorBottomSheet.this.interactionListener.onInAppTargetSelected(target);
            }
        }

        private void onShowAllClicked(View view) {
            // Switches the holder to show-all mode, then rebinds the whole grid so the item count
            // and positions are recalculated.
            shareTargets.setShowAllTargets(true);
            adapter.notifyDataSetChanged();
        }

        private void onSystemTargetClicked(ComponentName component, View v) {
            if (ShareSelectorBottomSheet.this.interactionListener != null) {
                // Passes the two strings from getShareTrackingNames, in order, as the listener's
                // second and third arguments.
                String[] trackingNames = ShareSelectorBottomSheetConfig.getShareTrackingNames(component.getPackageName());
                ShareSelectorBottomSheet.this.interactionListener.onSystemTargetSelected(component, trackingNames[0], trackingNames[1]);
            }
        }
    }

    private class ShareTargetViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;


        ShareTargetViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.share_item_title);
            iconView = itemView.findViewById(R.id.share_item_icon);
        }

        void setIcon(Drawable icon) {
            this.iconView.setImageDrawable(icon);
        }

        void setTitle(CharSequence title) {
            this.titleView.setText(title);
        }
    }

    public interface InteractionListener {
        void onInAppTargetSelected(@NonNull InAppTarget target);

        void onSystemTargetSelected(@NonNull ComponentName target, @NonNull
                String messageLabel, @NonNull String emailLabel);
    }

    public interface OnCancelListener {
        void onCancel();
    }

    private class ShowAllViewHolder extends RecyclerView.ViewHolder {
        public ShowAllViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Serializable so arrays of these can be stored in the fragment's arguments and saved-instance
     * bundle.
     */
    public static class InAppTarget implements Serializable {
        private int iconRes;
        private final String label;

        private final ShareSelectorBottomSheetConfig.TargetKey key;
        private String imageUrl;
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        private int position = 0;

        public InAppTarget(ShareSelectorBottomSheetConfig.TargetKey key, String label, int iconRes) {
            this.key = key;
            this.label = label;
            this.iconRes = iconRes;
        }

        /**
         * Only the image URL decides the icon source. The icon resource is ignored whenever an
         * image URL is present.
         */
        static boolean usesResourceIcon(InAppTarget target) {
            return target.hasNoImageUrl();
        }

        private boolean hasNoImageUrl() {
            return this.imageUrl == null;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLabel() {
            return label;
        }

        public boolean hasKey(ShareSelectorBottomSheetConfig.TargetKey key) {
            return this.key == key;
        }
    }
}
