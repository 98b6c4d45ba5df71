/*
 * Holds direct references to the views of the activity_search_results layout, so callers can reach
 * each one without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by id in a fixed order and passes them all to the
 * private constructor. bind can also be called on a tree inflated elsewhere. Every reference is
 * final and set once, so the object reflects the tree as it was at bind time. If any required
 * child is absent, bind throws instead of returning a partially filled binding.
 */
package com.belvelix.realtor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvelix.realtor.R;

/**
 * Instances come only from bind, because the constructor is private. Implementing ViewBinding lets
 * getRoot be used wherever a generic binding is expected.
 */
public final class ActivitySearchResultsBinding implements ViewBinding {
  /**
   * The top view of the layout. It is kept private and exposed only through getRoot, which narrows
   * the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout accountFramelayout;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final View bottomNavShadow;

  @NonNull
  public final FrameLayout collectionsFramelayout;

  /**
   * Only the ComposeView host is bound here. Any Compose content it shows must be set on it by a
   * caller, since bind only finds the view.
   */
  @NonNull
  public final ComposeView connectAgentBottomSheet;

  @NonNull
  public final FrameLayout discoverFramelayout;

  @NonNull
  public final FrameLayout forYouFramelayout;

  @NonNull
  public final FrameLayout hubFramelayout;

  @NonNull
  public final RelativeLayout mainContentOverlay;

  @NonNull
  public final FrameLayout myHomeFramelayout;

  @NonNull
  public final FrameLayout myListingsFramelayout;

  @NonNull
  public final FrameLayout notificationsFramelayout;

  /**
   * A ViewStub placeholder. Once inflated, a ViewStub replaces itself in its parent, so this
   * reference then points to a detached stub and not to the inflated content; the same holds for
   * the other two stub fields.
   */
  @NonNull
  public final ViewStub postConnectionOverlay;

  @NonNull
  public final ComposeView promoBottomSheetContainer;

  @NonNull
  public final LinearLayout saveShareButtonLayout;

  @NonNull
  public final FrameLayout searchResultsFramelayout;

  /**
   * Only the container view is bound. Any fragment inside it is reached through a FragmentManager,
   * not through this field.
   */
  @NonNull
  public final FragmentContainerView searchResultsMapToolbarFragment;

  @NonNull
  public final LinearLayout shareButtonContainerSrp;

  @NonNull
  public final View shareButtonSeparator;

  /**
   * This is the same object as rootView: bind takes it from a cast of the root, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout srpBaseConstraintLayout;

  @NonNull
  public final LinearLayout srpButtonBarLayout;

  @NonNull
  public final ViewStub srpCommutePanelStub;

  @NonNull
  public final CoordinatorLayout srpInnerContainer;

  @NonNull
  public final Button srpSaveSearchFloatingBtn;

  @NonNull
  public final ViewStub srpSearchPanelStub;

  @NonNull
  public final FrameLayout srpSearchWrapper;

  @NonNull
  public final Button srpShareButtonUplift;

  /**
   * Stores references that bind has already checked to be non-null and does no lookups of its own.
   * The argument order in bind must match this parameter list, because many parameters share a
   * type and a swap would still compile.
   */
  private ActivitySearchResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout accountFramelayout, @NonNull BottomNavigationView bottomNav,
      @NonNull View bottomNavShadow, @NonNull FrameLayout collectionsFramelayout,
      @NonNull ComposeView connectAgentBottomSheet, @NonNull FrameLayout discoverFramelayout,
      @NonNull FrameLayout forYouFramelayout, @NonNull FrameLayout hubFramelayout,
      @NonNull RelativeLayout mainContentOverlay, @NonNull FrameLayout myHomeFramelayout,
      @NonNull FrameLayout myListingsFramelayout, @NonNull FrameLayout notificationsFramelayout,
      @NonNull ViewStub postConnectionOverlay, @NonNull ComposeView promoBottomSheetContainer,
      @NonNull LinearLayout saveShareButtonLayout, @NonNull FrameLayout searchResultsFramelayout,
      @NonNull FragmentContainerView searchResultsMapToolbarFragment,
      @NonNull LinearLayout shareButtonContainerSrp, @NonNull View shareButtonSeparator,
      @NonNull ConstraintLayout srpBaseConstraintLayout, @NonNull LinearLayout srpButtonBarLayout,
      @NonNull ViewStub srpCommutePanelStub, @NonNull CoordinatorLayout srpInnerContainer,
      @NonNull Button srpSaveSearchFloatingBtn, @NonNull ViewStub srpSearchPanelStub,
      @NonNull FrameLayout srpSearchWrapper, @NonNull Button srpShareButtonUplift) {
    this.rootView = rootView;
    this.accountFramelayout = accountFramelayout;
    this.bottomNav = bottomNav;
    this.bottomNavShadow = bottomNavShadow;
    this.collectionsFramelayout = collectionsFramelayout;
    this.connectAgentBottomSheet = connectAgentBottomSheet;
    this.discoverFramelayout = discoverFramelayout;
    this.forYouFramelayout = forYouFramelayout;
    this.hubFramelayout = hubFramelayout;
    this.mainContentOverlay = mainContentOverlay;
    this.myHomeFramelayout = myHomeFramelayout;
    this.myListingsFramelayout = myListingsFramelayout;
    this.notificationsFramelayout = notificationsFramelayout;
    this.postConnectionOverlay = postConnectionOverlay;
    this.promoBottomSheetContainer = promoBottomSheetContainer;
    this.saveShareButtonLayout = saveShareButtonLayout;
    this.searchResultsFramelayout = searchResultsFramelayout;
    this.searchResultsMapToolbarFragment = searchResultsMapToolbarFragment;
    this.shareButtonContainerSrp = shareButtonContainerSrp;
    this.shareButtonSeparator = shareButtonSeparator;
    this.srpBaseConstraintLayout = srpBaseConstraintLayout;
    this.srpButtonBarLayout = srpButtonBarLayout;
    this.srpCommutePanelStub = srpCommutePanelStub;
    this.srpInnerContainer = srpInnerContainer;
    this.srpSaveSearchFloatingBtn = srpSaveSearchFloatingBtn;
    this.srpSearchPanelStub = srpSearchPanelStub;
    this.srpSearchWrapper = srpSearchWrapper;
    this.srpShareButtonUplift = srpShareButtonUplift;
  }

  /**
   * Returns the outermost view, the one to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument overload with no parent. The root then gets no LayoutParams from a
   * container until some caller adds it to one.
   */
  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. If attachToParent is true, parent must be non-null, because
   * the new root is added to it.
   */
  @NonNull
  public static ActivitySearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams that suit parent
    // without attaching the view. The returned value is then the layout's own top view, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_search_results, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's top view rather than
      // at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child below rootView and builds the binding. rootView must be this
   * layout's top view and a ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivitySearchResultsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break the error can name the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block. Only a pass in which every lookup
    // succeeds reaches the return inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.account_framelayout;
      // findChildViewById searches the descendants of rootView, not rootView itself. That is why
      // the root's own view is taken by cast further down.
      FrameLayout accountFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (accountFramelayout == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.bottom_nav_shadow;
      View bottomNavShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavShadow == null) {
        break missingId;
      }

      id = R.id.collections_framelayout;
      FrameLayout collectionsFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionsFramelayout == null) {
        break missingId;
      }

      id = R.id.connect_agent_bottom_sheet;
      ComposeView connectAgentBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (connectAgentBottomSheet == null) {
        break missingId;
      }

      id = R.id.discover_framelayout;
      FrameLayout discoverFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverFramelayout == null) {
        break missingId;
      }

      id = R.id.for_you_framelayout;
      FrameLayout forYouFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (forYouFramelayout == null) {
        break missingId;
      }

      id = R.id.hub_framelayout;
      FrameLayout hubFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (hubFramelayout == null) {
        break missingId;
      }

      id = R.id.main_content_overlay;
      RelativeLayout mainContentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mainContentOverlay == null) {
        break missingId;
      }

      id = R.id.my_home_framelayout;
      FrameLayout myHomeFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (myHomeFramelayout == null) {
        break missingId;
      }

      id = R.id.my_listings_framelayout;
      FrameLayout myListingsFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (myListingsFramelayout == null) {
        break missingId;
      }

      id = R.id.notifications_framelayout;
      FrameLayout notificationsFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFramelayout == null) {
        break missingId;
      }

      id = R.id.post_connection_overlay;
      ViewStub postConnectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (postConnectionOverlay == null) {
        break missingId;
      }

      id = R.id.promo_bottom_sheet_container;
      ComposeView promoBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoBottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.save_share_button_layout;
      LinearLayout saveShareButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveShareButtonLayout == null) {
        break missingId;
      }

      id = R.id.search_results_framelayout;
      FrameLayout searchResultsFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsFramelayout == null) {
        break missingId;
      }

      id = R.id.search_results_map_toolbar_fragment;
      FragmentContainerView searchResultsMapToolbarFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsMapToolbarFragment == null) {
        break missingId;
      }

      id = R.id.share_button_container_srp;
      LinearLayout shareButtonContainerSrp = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonContainerSrp == null) {
        break missingId;
      }

      id = R.id.share_button_separator;
      View shareButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonSeparator == null) {
        break missingId;
      }

      // The base ConstraintLayout is the root view itself, so it is cast rather than looked up,
      // and it can never be the missing view.
      ConstraintLayout srpBaseConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.srpButtonBarLayout;
      LinearLayout srpButtonBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (srpButtonBarLayout == null) {
        break missingId;
      }

      id = R.id.srp_commute_panel_stub;
      ViewStub srpCommutePanelStub = ViewBindings.findChildViewById(rootView, id);
      if (srpCommutePanelStub == null) {
        break missingId;
      }

      id = R.id.srp_inner_container;
      CoordinatorLayout srpInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (srpInnerContainer == null) {
        break missingId;
      }

      id = R.id.srpSaveSearchFloatingBtn;
      Button srpSaveSearchFloatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (srpSaveSearchFloatingBtn == null) {
        break missingId;
      }

      id = R.id.srp_search_panel_stub;
      ViewStub srpSearchPanelStub = ViewBindings.findChildViewById(rootView, id);
      if (srpSearchPanelStub == null) {
        break missingId;
      }

      id = R.id.srp_search_wrapper;
      FrameLayout srpSearchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (srpSearchWrapper == null) {
        break missingId;
      }

      id = R.id.srp_share_button_uplift;
      Button srpShareButtonUplift = ViewBindings.findChildViewById(rootView, id);
      if (srpShareButtonUplift == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The arguments follow the constructor's
      // parameter order exactly.
      return new ActivitySearchResultsBinding((ConstraintLayout) rootView, accountFramelayout,
          bottomNav, bottomNavShadow, collectionsFramelayout, connectAgentBottomSheet,
          discoverFramelayout, forYouFramelayout, hubFramelayout, mainContentOverlay,
          myHomeFramelayout, myListingsFramelayout, notificationsFramelayout, postConnectionOverlay,
          promoBottomSheetContainer, saveShareButtonLayout, searchResultsFramelayout,
          searchResultsMapToolbarFragment, shareButtonContainerSrp, shareButtonSeparator,
          srpBaseConstraintLayout, srpButtonBarLayout, srpCommutePanelStub, srpInnerContainer,
          srpSaveSearchFloatingBtn, srpSearchPanelStub, srpSearchWrapper, srpShareButtonUplift);
    }
    // For example, if only bottom_nav is absent, the second lookup breaks with id still set to
    // R.id.bottom_nav. None of the later lookups run, and the message ends with that id's full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, so bind never returns a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
