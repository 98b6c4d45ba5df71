/*
 * Binds a static text screen made of a title, three paragraph text views, a toolbar and an app
 * bar, all inside a LinearLayout root. Either inflate overload loads the layout and calls bind.
 * bind looks up each view by id under the root and hands them to the private constructor. The
 * first view that cannot be found makes bind throw an exception naming its id, so no partially
 * filled binding is ever returned.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belvelix.realtor.R;

/**
 * Only bind creates instances, through the private constructor, so every final field holds a view
 * that was found during binding.
 */
public final class MenuAccessibilityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView accessibilityParagraphOneText;
    @NonNull
    public final TextView accessibilityParagraphThreeText;
    @NonNull
    public final TextView accessibilityParagraphTwoText;
    @NonNull
    public final TextView accessibilityTitleText;
    @NonNull
    public final Toolbar accessibilityToolbar;
    /**
     * Despite its name, this field holds the app bar found by the id notification_appbar on this
     * screen.
     */
    @NonNull
    public final AppBarLayout notificationAppbar;

    /**
     * The parameters take paragraph three before paragraph two. The call in bind follows the same
     * order, and because all three paragraphs are TextViews, swapping them would still compile but
     * would bind the wrong text.
     */
    private MenuAccessibilityBinding(@NonNull LinearLayout rootView,
            @NonNull TextView accessibilityParagraphOneText,
            @NonNull TextView accessibilityParagraphThreeText,
            @NonNull TextView accessibilityParagraphTwoText,
            @NonNull TextView accessibilityTitleText, @NonNull Toolbar accessibilityToolbar,
            @NonNull AppBarLayout notificationAppbar) {
        this.rootView = rootView;
        this.accessibilityParagraphOneText = accessibilityParagraphOneText;
        this.accessibilityParagraphThreeText = accessibilityParagraphThreeText;
        this.accessibilityParagraphTwoText = accessibilityParagraphTwoText;
        this.accessibilityTitleText = accessibilityTitleText;
        this.accessibilityToolbar = accessibilityToolbar;
        this.notificationAppbar = notificationAppbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is not allowed to attach, so it returns this layout's own root even when a
        // parent is given. The parent still provides the root's layout params, and the root is
        // added to it below only on request.
        View root = inflater.inflate(R.layout.menu_accessibility, parent, false);
        // Requires a non-null parent. A null parent here throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast in the return throws ClassCastException after
     * every lookup has passed.
     */
    @NonNull
    public static MenuAccessibilityBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // id always holds the last id tried, so a break leaves the name of the first missing view
        // ready for the message. Example: if accessibility_toolbar is absent, the four text
        // lookups before it succeed and the error names accessibility_toolbar.
        missingId: {
            id = R.id.accessibility_paragraph_one_text;
            // The three paragraphs are looked up in the order one, three, two. This order only
            // affects which view is reported first when more than one is missing.
            TextView accessibilityParagraphOneText = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityParagraphOneText == null) {
                break missingId;
            }

            id = R.id.accessibility_paragraph_three_text;
            TextView accessibilityParagraphThreeText = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityParagraphThreeText == null) {
                break missingId;
            }

            id = R.id.accessibility_paragraph_two_text;
            TextView accessibilityParagraphTwoText = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityParagraphTwoText == null) {
                break missingId;
            }

            id = R.id.accessibility_title_text;
            TextView accessibilityTitleText = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityTitleText == null) {
                break missingId;
            }

            id = R.id.accessibility_toolbar;
            Toolbar accessibilityToolbar = ViewBindings.findChildViewById(rootView, id);
            if (accessibilityToolbar == null) {
                break missingId;
            }

            id = R.id.notification_appbar;
            AppBarLayout notificationAppbar = ViewBindings.findChildViewById(rootView, id);
            if (notificationAppbar == null) {
                break missingId;
            }

            // Every argument is non-null at this point, because each lookup above would have
            // broken out of the block otherwise.
            return new MenuAccessibilityBinding((LinearLayout) rootView, accessibilityParagraphOneText,
                    accessibilityParagraphThreeText, accessibilityParagraphTwoText,
                    accessibilityTitleText, accessibilityToolbar, notificationAppbar);
        }
        // Runs only after a break. It converts the numeric id into its resource name so the
        // exception shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
