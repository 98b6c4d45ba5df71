/*
 * Hosts the listing-detail screen and answers the library's callbacks. It reports view counts and
 * hidden, saved and contacted state, saves, unsaves and hides listings, records recent views, and
 * opens the gallery, tours and school details. Injected managers hold the state it reads and
 * changes. The SearchViewModel obtained in onCreate is used by the hide, save and recent-view
 * paths. Save and unsave report their results through ISavedActionListener callbacks, which
 * refresh the favorite icon and the saved listings. EventBus registration lasts from onResume
 * until onPause.
 */
package com.belvelix.realtor.listingdetailnextgen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.mylistings.MyListingsType;
import com.belvelix.androidlib.repository.EventConsumer;
import com.belvelix.androidlib.rx.RxTransformer;
import com.belvelix.androidlib.rx.RxUtil;
import com.belvelix.androidlib.webview.WebViewActivity;
import com.belvelix.ldplib.ListingDetailModel;
import com.belvelix.ldplib.card.school.SchoolDetailsActivity;
import com.belvelix.ldplib.domain.model.SchoolDetailsActivityModel;
import com.belvelix.ldplib.virtualTours.presentation.view.ThreeDVirtualToursSelectionActivity;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.ISavedActionListener;
import com.belvelix.realtor.account.loginsignup.RegistrationActivity;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.registration_gate.presentation.EmailLoginNudgeDisplayer;
import com.belvelix.realtor.registration_gate.presentation.ui.RegistrationGateActivity;
import com.belvelix.realtor.search.criteria.AbstractSearchCriteria;
import com.belvelix.realtor.search.manager.ISearchStateManager;
import com.belvelix.realtor.search.viewmodel.SearchViewModel;
import com.belvelix.realtor.settings.NotificationSettingsDialogFragment;
import com.belvelix.realtor.util.ActivityHelpersKt;
import com.belvelix.realtor_core.javalib.model.AuthLaunchSource;
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry;
import com.belvelix.realtor_core.javalib.model.ViewStatistics;
import com.belvelix.realtor_core.javalib.model.activity.ActivityActionEnum;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.javalib.model.domain.SearchFilterAdKeyValues;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;
import com.belvelix.realtor_core.javalib.model.urlparams.AeParams;
import com.belvelix.realtor_core.javalib.model.urlparams.LexParams;
import com.belvelix.realtor_core.network.exceptions.ZeroIdException;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.settings.IUserStore;
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase;
import com.obdato.functional.property_business.viewed_properties.domain.ViewedPropertiesManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NativeLdpActivity extends Hilt_NativeLdpActivity implements EventConsumer {

  static public final int DEFAULT_VALUE = 0;
  private NotificationSettingsDialogFragment mNotificationSettingsDialogFragment;
  /**
   * Holds the current recent-view recording; each saveRecentlyViewed call replaces it, and
   * onDestroy disposes it.
   */
  private Disposable saveRecentlyViewedDisposable;

  @Inject
  SavedListingsManager savedListingsManager;

  @Inject
  RefreshSavedListingsUseCase refreshSavedListingsUseCase;

  @Inject
  IUserStore mUserStore;

  @Inject
  ViewedPropertiesManager viewedPropertiesManager;

  @Inject
  ISearchStateManager searchStateManager;

  @Inject
  EmailLoginNudgeDisplayer emailLoginNudgeDisplayer;

  /**
   * Assigned in onCreate. hideListing, saveListing and saveRecentlyViewed dereference it, so they
   * rely on onCreate having run first.
   */
  private SearchViewModel searchViewModel;

  @Override
  public long getHotViewedCount(PropertyIndex propertyIndex) {
    // A property with no ViewStatistics entry yields 0; otherwise hotViewedTime is returned
    // unchanged.
    long count = 0;
    ViewStatistics viewStatistics = viewedPropertiesManager.getViewedProperties().get(propertyIndex);
    if (viewStatistics != null) {
      count = viewStatistics.hotViewedTime;
    }
    return count;
  }

  @Override
  public long getRecentlyViewedCount(PropertyIndex propertyIndex) {
    // Same lookup as getHotViewedCount but returns viewedTime, and 0 when the property was never
    // recorded.
    long count = 0;
    ViewStatistics viewStatistics = viewedPropertiesManager.getViewedProperties().get(propertyIndex);
    if (viewStatistics != null) {
      count = viewStatistics.viewedTime;
    }
    return count;
  }

  @Override
  public boolean hideListing(PropertyIndex index) {
    // The exposure event is sent before the user check, so it is recorded for guests and active
    // users alike.
    searchViewModel.sendRegistrationGateExposureEvent();

    if (mUserStore.isActiveUser()) {
      try {
        // A listing that is already hidden, or a null index, returns false without reaching the
        // view model.
        if (!isHiddenListing(index) && index != null) {
          mHideListingViewModel.hideListing(index);
          // A successfully hidden property is also tracked as viewed.
          viewedPropertiesManager.trackPropertyView(index);
        } else {
          return false;
        }
        return true;
      } catch (IndexOutOfBoundsException e) {
        new AlertDialog.Builder(this, R.style.RealtorDialog)
                .setTitle(R.string.error)
                .setMessage(R.string.failed_max_exceed_hidden)
                .setPositiveButton(getString(R.string.ok), null).setCancelable(false).show();

        new AnalyticEventBuilder()
                .setAction(Action.HIDDEN_LISTINGS_MAXIMUM_COUNT_REACHED)
                .send();

        return false;
      }
    } else {
      // A user who is not active is sent to registration with the index and the hide-listing
      // action, and the listing stays unhidden.
      RegistrationActivity.createAndLaunch(
              this,
              ActivityActionEnum.LDP_HIDE_LISTING_CONTINUE_WITH_EMAIL,
              index,
              SignUpPointOfEntry.HIDE_LISTING,
              AuthLaunchSource.LDP_TOP_SECTION);
      return false;
    }
  }

  @Override
  public boolean isContacted(PropertyIndex propertyIndex) {
    return savedListingsManager.isContacted(propertyIndex);
  }

  @Override
  public boolean isFavoriteListing(PropertyIndex index) {
    return savedListingsManager.isFavorite(index);
  }

  @Override
  public boolean isHiddenListing(PropertyIndex index) {
    // When the view model or the index is null, the listing counts as not hidden.
    if (mHideListingViewModel != null && index != null) {
      return mHideListingViewModel.isListingHidden(index);
    }
    return false;
  }

  @Override
  public boolean isRecentlyViewed(PropertyIndex propertyIndex) {
    // Any stored ViewStatistics entry counts as recently viewed, whatever its counts are.
    return viewedPropertiesManager.getViewedProperties().containsKey(propertyIndex);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);

    // Back first asks the presenter to check location permission, then disables this callback and
    // dispatches again, so the next handler or the default finish runs instead of this callback
    // being called again.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        mLdpPresenter.checkLocationPermission();

        setEnabled(false);
        getOnBackPressedDispatcher().onBackPressed();
      }
    });

    // Only on first creation, so the nudge is not queued again when state is restored.
    if (savedInstanceState == null) {
      emailLoginNudgeDisplayer.maybeEnqueueFrom(LifecycleOwnerKt.getLifecycleScope(this));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    RxUtil.dispose(saveRecentlyViewedDisposable);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The isRegistered checks stop EventBus from registering the activity twice or unregistering
    // it when it is not registered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // With location permission the map card loads. Without it, the saved-homes and contacted lists
    // are queried again, and the callback updates the favorite icon whatever argument it receives.
    if (mLdpPresenter.isLocationPermissionGranted()) {
      mLdpPresenter.loadMapCard();
    } else {
      savedListingsManager.retrieveQuery((error) -> {
        updateFavoriteIconLdp();
        return null;
      }, MyListingsType.SavedHomes, MyListingsType.Contacted);
    }
  }

  @Override
  public void onSchoolsDetailsLinkClick(Context context, LexParams lexParams, AeParams aeParams, SchoolDetailsActivityModel schoolDetailsActivityModel) {
    // Casts the context to Activity, so callers must pass an Activity.
    SchoolDetailsActivity.startActivity((Activity) context, context.getString(R.string.school_details), getLeadFormValues(), lexParams, aeParams, schoolDetailsActivityModel);
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  public boolean saveContacted(PropertyIndex index) {
    try {
      // saveContactedListing does not declare ZeroIdException; this keeps the catch below valid
      if (false) {
        throw (ZeroIdException) null;
      }
      // Returns true after saving and false only when a ZeroIdException is caught.
      savedListingsManager.saveContactedListing(index);
      return true;
    } catch (ZeroIdException e) {
      return false;
    }
  }

  @Override
  public boolean saveListing(PropertyIndex propertyIndex) {
    // Both public overloads go to the private saveListing; only the detail overload lets onSuccess
    // update the presenter.
    return saveListing(null, propertyIndex);
  }

  @Override
  public boolean saveListing(ListingDetailModel listingDetail) {
    return saveListing(listingDetail, null);
  }

  private boolean saveListing(ListingDetailModel listingDetail, PropertyIndex propertyIndex) {
    // When a detail is given, its index replaces the propertyIndex argument.
    if (listingDetail != null) {
      propertyIndex = listingDetail.getPropertyIndex();
    }

    searchViewModel.sendRegistrationGateExposureEvent();

    // A user who is not active is sent to login instead of saving, but only while the registration
    // gate is enabled. Every path returns true, so the outcome is reported only through the
    // listener.
    if (!mUserStore.isActiveUser() && searchViewModel.isRegistrationGateForSaveListingsEnabled()) {
      askToLogin(propertyIndex);
    } else {
      ISavedActionListener listener = new ISavedActionListener() {
        @Override
        public void onFailure(FavoriteListingErrorType errorType) {
          // Skips UI updates once the activity is finishing.
          if (isFinishing()) {
            return;
          }

          notifyFavoriteError(NativeLdpActivity.this, errorType);
          updateAndEnableFavoriteIconLdp();
          notifyPropertiesSaved(NativeLdpActivity.this);
        }

        @Override
        public void onSuccess() {
          if (mLdpPresenter != null && listingDetail != null) {
            mLdpPresenter.onListingDetailUpdated(listingDetail);
          }
          updateAndEnableFavoriteIconLdp();
          notifyPropertiesSaved(NativeLdpActivity.this);
        }
      };

      try {
        // An exception thrown by the call itself shows an error dialog and re-enables the favorite
        // icon.
        savedListingsManager.saveFavoriteListing(propertyIndex, null, listener);
      } catch (Exception e) {
        new AlertDialog.Builder(this, R.style.RealtorDialog)
                .setTitle(R.string.error)
                .setMessage(R.string.listing_cannot_be_saved)
                .setPositiveButton(getString(R.string.ok), null)
                .setCancelable(false).show();
        enableFavoriteIconLdp();
      }
    }
    return true;
  }

  @Override
  public void saveRecentHotLdp(PropertyIndex propertyIndex) {
    this.viewedPropertiesManager.untrackProperty(propertyIndex);
  }

  @Override
  public void saveRecentlyViewed(PropertyIndex propertyIndex, boolean shouldMarkViewed, String propertyName) {
    // Disposes any earlier recording that is still pending before starting a new one.
    RxUtil.dispose(saveRecentlyViewedDisposable);

    // The recording work sits inside map, so it runs on subscription under whatever scheduling the
    // shared transformer applies.
    saveRecentlyViewedDisposable = Observable.just(propertyIndex)
            .map(propertyIndex1 -> {
              viewedPropertiesManager.recordViewWithName(propertyIndex, propertyName);
              // The view is always recorded with its name; marking it viewed happens only when
              // asked.
              if (shouldMarkViewed) {
                viewedPropertiesManager.markViewed(propertyIndex);
              }

              AbstractSearchCriteria searchCriteria = searchStateManager.getCurrentSearchCriteria();

              // The recent-view count rises only when there are current criteria and they opt into
              // being saved as recent.
              if (searchCriteria != null && searchCriteria.shouldSaveAsRecent()) {
                searchViewModel.incrementRecentViewedCount(searchCriteria);
              }

              return true;
            })
            .compose(RxTransformer.observableTransformer())
            .subscribe(
                    aBoolean -> {
                    },
                    RealtorLog::e
            );
  }

  @Override
  public void show3DTour(@NonNull ListingDetailModel listingDetail) {
    WebViewActivity.start(
            (Activity)this,
            listingDetail.getThreeDTourUrl(),
            null,
            true);
  }

  @Override
  public void show3DTourSelectionScreen(PropertyIndex index) {
    Intent intent = ThreeDVirtualToursSelectionActivity.createIntent(this,index);
    startActivityForResult(intent, ActivityRequestEnum.THREE_D_VIRTUAL_TOUR_SELECTION.getCode());
  }

  @Override
  public void showFullScreenGallery(ListingDetailModel listingDetail, int start, int tabIndex, LexParams lexParams, AeParams aeParams, SearchFilterAdKeyValues searchFilterAdKeyValues, boolean shouldLogLaunch) {

    // A missing SEARCH_GUID extra is passed on as an empty string.
    String searchGuid = getIntent().getStringExtra("SEARCH_GUID");

    // A null detail is only logged, and nothing is launched.
    if (listingDetail == null) {
      RealtorLog.e(NativeLdpActivity.class.getSimpleName(), "showFullScreenGallery: listing detail is null");
    } else {
      // Shifts the position down and the tab up by one; for example, start 3 and tabIndex 0 open
      // the gallery at position 2 on tab 1.
      Intent intent = BuyRentScrollableGalleryActivity.getLaunchIntent(
              this,
              listingDetail.getPropertyIndex(),
              start - 1,
              tabIndex + 1,
              lexParams,
              aeParams,
              getIntent().getBooleanExtra("DISABLE_FLUTTER", false),
              searchGuid == null ? "" : searchGuid,
              searchFilterAdKeyValues
      );
      startActivityForResult(intent, ActivityRequestEnum.FULL_SCREEN_GALLERY_ACTIVITY.getCode());

      PropertyStatus status = listingDetail.getPropertyStatus();
      String propertyStatus = PropertyStatus.getPropertyStatusForTracking(status);

      // The launch event is sent only when shouldLogLaunch is set, with the status converted to
      // its tracking form as the site section.
      if (shouldLogLaunch) {
        new AnalyticEventBuilder()
                .setAction(Action.PHOTO_GALLERY_LAUNCH)
                .setLinkName("ldp:photo_gallery:enter_list_view")
                .setSiteSection(propertyStatus)
                .send();
      }
    }
  }

  @Override
  public void showVirtualTour(ListingDetailModel listingDetail) {
    // A null detail is ignored.
    if (listingDetail == null) return;

    WebViewActivity.start(
            (Activity)this,
            listingDetail.getVirtualTourUrl(),
            null,
            false);
  }

  @Override
  public boolean unHideListing(PropertyIndex index) {
    // Returns true in every case; the index reaches the view model only for a guest or active user
    // and only when it is not null.
    if (mUserStore.isGuestOrActiveUser()) {
      if (index != null) {
        mHideListingViewModel.unHideListing(index);
      }
      return true;
    }
    return true;
  }

  @Override
  public boolean unsaveListing(ListingDetailModel listingDetail) {
    // listingDetail is dereferenced at once, so it must not be null.
    savedListingsManager.unSaveFavoriteListing(listingDetail.getPropertyIndex(),
            new ISavedActionListener() {
              @Override
              public void onFailure(FavoriteListingErrorType errorType) {
                if (isFinishing()) {
                  return;
                }

                notifyFavoriteError(NativeLdpActivity.this, errorType);
                updateAndEnableFavoriteIconLdp();
                notifyPropertiesSaved(NativeLdpActivity.this);
              }

              @Override
              public void onSuccess() {
                if (mLdpPresenter != null) {
                  // On success the presenter receives the same detail through onListingLoaded,
                  // while a save uses onListingDetailUpdated.
                  mLdpPresenter.onListingLoaded(listingDetail);
                }
                updateAndEnableFavoriteIconLdp();
                notifyPropertiesSaved(NativeLdpActivity.this);
              }
            });

    return true;
  }


  private void askToLogin(PropertyIndex propertyIndex) {
    // When the gate is enabled, the registration gate screen opens; otherwise the full
    // registration screen opens. Both carry the index, the save-listing action and the save-home
    // entry point.
    if (searchViewModel.isRegistrationGateForSaveListingsEnabled()) {
      RegistrationGateActivity.createAndLaunch(
              this,
              ActivityActionEnum.LDP_SAVE_LISTING,
              propertyIndex,
              SignUpPointOfEntry.SAVE_HOME,
              AuthLaunchSource.LDP_TOP_SECTION);
    } else {
      RegistrationActivity.createAndLaunch(
              this,
              ActivityActionEnum.LDP_SAVE_LISTING,
              propertyIndex,
              SignUpPointOfEntry.SAVE_HOME,
              AuthLaunchSource.LDP_TOP_SECTION,
              false
      );
    }
    // The favorite icon is re-enabled because no save starts on this path.
    enableFavoriteIconLdp();
  }

  /**
   * Used by the listener callbacks to refresh saved listings after a save or unsave, whether it
   * succeeded or failed.
   */
  static void notifyPropertiesSaved(NativeLdpActivity activity) {
    activity.updatePropertiesSaved();
  }

  static void notifyFavoriteError(NativeLdpActivity activity, FavoriteListingErrorType favoriteListingErrorType) {
    activity.showErrorSomethingWentWrongToast(favoriteListingErrorType);
  }

  private void showErrorSomethingWentWrongToast(FavoriteListingErrorType errorType) {
    // Without a presenter, no error toast is shown.
    if (mLdpPresenter != null) {
      mLdpPresenter.showErrorSomethingWentWrongToast(errorType);
    }
  }

  private void updatePropertiesSaved() {
    // Hands the activity and the refresh use case to the shared helper, which refreshes the saved
    // listings.
    ActivityHelpersKt.xRefreshSavedListingsRewrite(this, refreshSavedListingsUseCase);
  }
}
