/*
 * Binds one switcher row layout whose root is a RelativeLayout. The row holds three image views, a
 * title text view, a tag text view and a SwitchCompat. inflate loads the layout, and bind finds
 * each required view by id under the root and passes them to the private constructor. If a view is
 * missing, bind throws an exception that names the missing id instead of returning a partial
 * binding.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvelix.realtor.R;

/**
 * Immutable once built. Only bind can create one, and only after all six child views have been
 * found.
 */
public final class MapOptionsSideNavSwitcherRowUpliftBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivInfoIcon;
    @NonNull
    public final ImageView ivSwitchIcon;
    /**
     * Despite its prefix, this field is a TextView, not an ImageView. It is found by the id
     * iv_switch_title.
     */
    @NonNull
    public final TextView ivSwitchTitle;
    @NonNull
    public final SwitchCompat ivSwitcher;
    @NonNull
    public final ImageView ivTmIcon;
    @NonNull
    public final TextView tagNew;

    private MapOptionsSideNavSwitcherRowUpliftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivInfoIcon,
            @NonNull ImageView ivSwitchIcon, @NonNull TextView ivSwitchTitle,
            @NonNull SwitchCompat ivSwitcher, @NonNull ImageView ivTmIcon, @NonNull TextView tagNew) {
        this.rootView = rootView;
        this.ivInfoIcon = ivInfoIcon;
        this.ivSwitchIcon = ivSwitchIcon;
        this.ivSwitchTitle = ivSwitchTitle;
        this.ivSwitcher = ivSwitcher;
        this.ivTmIcon = ivTmIcon;
        this.tagNew = tagNew;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapOptionsSideNavSwitcherRowUpliftBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapOptionsSideNavSwitcherRowUpliftBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the root by hand, so the binding keeps the
        // row's own root while parent still supplies its layout params. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.map_options_side_nav_switcher_row_uplift, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException after
     * all the lookups have succeeded.
     */
    @NonNull
    public static MapOptionsSideNavSwitcherRowUpliftBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // The first id whose lookup returns null ends the block with id still holding it. Example:
        // if only tag_new is missing, the five lookups before it succeed and the error names
        // tag_new.
        missingId: {
            id = R.id.iv_info_icon;
            ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoIcon == null) {
                break missingId;
            }

            id = R.id.iv_switch_icon;
            ImageView ivSwitchIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchIcon == null) {
                break missingId;
            }

            id = R.id.iv_switch_title;
            TextView ivSwitchTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchTitle == null) {
                break missingId;
            }

            id = R.id.iv_switcher;
            // The inferred SwitchCompat type means a view with this id of another class throws
            // ClassCastException instead of being reported as missing.
            SwitchCompat ivSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitcher == null) {
                break missingId;
            }

            id = R.id.iv_tm_icon;
            ImageView ivTmIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTmIcon == null) {
                break missingId;
            }

            id = R.id.tag_new;
            TextView tagNew = ViewBindings.findChildViewById(rootView, id);
            if (tagNew == null) {
                break missingId;
            }

            return new MapOptionsSideNavSwitcherRowUpliftBinding((RelativeLayout) rootView, ivInfoIcon,
                    ivSwitchIcon, ivSwitchTitle, ivSwitcher,
                    ivTmIcon, tagNew);
        }
        // Reached only after a break. The numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
