package com.belvelix.ldplib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.belvelix.androidlib.eventbus.SavedPropertyChangedMessage;
import com.belvelix.location.LocationManager;
import com.belvelix.realtor.common.ui.components.uimodels.AgentProfileOnPdpModel;
import com.belvelix.realtor_core.javalib.messages.VeteranCheckedMessage;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;
import com.belvelix.realtor_core.javalib.mvp.BasePresenter;

/**
 * Presenter for the listing detail screen. It also receives location manager callbacks and
 * whatever LdpContract$ViewChildren declares.
 */
public interface LdpContract$Presenter extends BasePresenter, LocationManager.ILocationManagerCallback,
    LdpContract$ViewChildren {
  void loadListing(PropertyIndex propertyIndex);

  void onListingDetailUpdated(@NonNull ListingDetailModel listingDetail);

  /**
   * resultCode follows Activity result codes. data may be null when the launched screen returns no
   * Intent.
   */
  void handleLeadFormResult(int resultCode, Intent data);

  void handleSignInResult(int resultCode, Intent data);

  void handleCallResult(int resultCode, Intent data);

  void openDialer(@NonNull Context activity, String phoneNum);

  void goToSavedListings();

  void attachActivity(@NonNull AppCompatActivity activity);

  void updateListing(@NonNull ListingDetailModel listingDetail, boolean fetchUpdate);

  void onPageSelected(int position);

  void onListingLoaded(ListingDetailModel listingDetail);

  void onNewIntent(Intent intent);

  void onAgentProfileLoaded(PropertyIndex propertyIndex, AgentProfileOnPdpModel agentProfile);

  void saveState(Bundle outState);

  void refreshData();

  void onScreenVisible();

  void onFeatureClick(@NonNull String agentId);

  /**
   * permissions and grantResults are parallel arrays, as Android delivers them. Entry i of one
   * matches entry i of the other.
   */
  void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

  void onTabSelected(int tabIndex);

  void loadMapCard();

  void restoreState(Bundle savedInstanceState);

  void updateViewState(LdpView.ViewState viewState, PropertyIndex propertyIndex);

  void onMapPageSelected(int position);

  void onPropertyChanged(PropertyIndex property);

  void onPermissionResult(int requestCode);

  /**
   * Lifecycle hooks. Call each one from the matching host callback, in the same order the host
   * receives them.
   */
  void resume();

  void pause();

  void stop();

  void destroy();

  void checkLocationPermission();

  boolean isLocationPermissionGranted();

  void showShareSheet(@NonNull Context context);

  /**
   * There is no result code here, unlike the handle*Result methods. Any outcome has to be read
   * from data.
   */
  void onActivityResult(int requestCode, Intent data);

  void onGalleryPositionChanged(int galleryPosition);

  void onPostConnectionOverlayDisplay();

  void onNavigationBackClick();

  boolean isPostConnectionExperience();

  void onSavedPropertyChanged(SavedPropertyChangedMessage savedPropertyChangedMessage);

  void onVeteranChecked(VeteranCheckedMessage veteranCheckedMessage);

  void showErrorSomethingWentWrongToast(@NonNull FavoriteListingErrorType errorType);

  boolean isSavedListing(PropertyIndex propertyIndex);

  boolean isSavedListingAllowed();
}
