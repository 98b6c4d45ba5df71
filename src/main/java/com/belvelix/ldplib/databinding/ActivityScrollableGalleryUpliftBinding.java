/*
 * Gives typed access to the views of the scrollable gallery layout so callers can reach them
 * without repeated lookups. The single-argument inflate delegates to the three-argument inflate
 * with no parent. The three-argument inflate inflates the layout unattached, adds it to the parent
 * by hand if asked, and hands the result to bind. bind finds each required child by id in a fixed
 * order and throws on the first one that is absent. The root view must itself be a
 * ConstraintLayout, and it is stored both as the root and as clParent.
 */
package com.belvelix.ldplib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvelix.ldplib.R;

public final class ActivityScrollableGalleryUpliftBinding implements ViewBinding {
  /**
   * Same object as clParent, since both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button btnBottomContact;

  /**
   * Not looked up by id: bind takes it from the root cast, so a maintainer changing it is changing
   * the root.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ConstraintLayout clPhotoGallery;

  @NonNull
  public final CoordinatorLayout clTopLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton ibtnShare;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final AppBarLayout secondAppBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager vpGallery;

  /**
   * Private so that instances only come from bind, which passes a non-null view for every
   * argument.
   */
  private ActivityScrollableGalleryUpliftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton backButton,
      @NonNull Button btnBottomContact, @NonNull ConstraintLayout clParent,
      @NonNull ConstraintLayout clPhotoGallery, @NonNull CoordinatorLayout clTopLayout,
      @NonNull ImageButton closeButton, @NonNull ImageButton favoriteButton,
      @NonNull ImageButton ibtnShare, @NonNull RecyclerView rvGallery,
      @NonNull AppBarLayout secondAppBarLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager vpGallery) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.btnBottomContact = btnBottomContact;
    this.clParent = clParent;
    this.clPhotoGallery = clPhotoGallery;
    this.clTopLayout = clTopLayout;
    this.closeButton = closeButton;
    this.favoriteButton = favoriteButton;
    this.ibtnShare = ibtnShare;
    this.rvGallery = rvGallery;
    this.secondAppBarLayout = secondAppBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.vpGallery = vpGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root's layout parameters are not generated against any
   * container.
   */
  @NonNull
  public static ActivityScrollableGalleryUpliftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScrollableGalleryUpliftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the inflated layout rather than the parent;
    // if attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_scrollable_gallery_uplift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScrollableGalleryUpliftBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path can name the view that was not
    // found.
    int id;
    // Any break leaves this block before the constructor call and falls through to the exception
    // below; only a full pass of lookups reaches the return.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, before the
      // remaining ids are checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_bottom_contact;
      Button btnBottomContact = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomContact == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.cl_top_layout;
      CoordinatorLayout clTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clTopLayout == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.ibtn_share;
      ImageButton ibtnShare = ViewBindings.findChildViewById(rootView, id);
      if (ibtnShare == null) {
        break missingId;
      }

      id = R.id.cl_photo_gallery;
      ConstraintLayout clPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (clPhotoGallery == null) {
        break missingId;
      }

      id = R.id.secondAppBarLayout;
      AppBarLayout secondAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondAppBarLayout == null) {
        break missingId;
      }

      id = R.id.vp_gallery;
      ViewPager vpGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpGallery == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views.
      return new ActivityScrollableGalleryUpliftBinding((ConstraintLayout) rootView, appBarLayout,
          backButton, btnBottomContact, clParent, clPhotoGallery, clTopLayout, closeButton,
          favoriteButton, ibtnShare, rvGallery, secondAppBarLayout, tabLayout, toolbar, vpGallery);
    }
    // getResourceName turns the numeric id into its readable resource name so the message shows
    // which entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
