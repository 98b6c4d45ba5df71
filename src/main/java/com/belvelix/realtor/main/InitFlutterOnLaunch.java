/*
 * Starts the embedded Flutter engine once per process and registers a fixed list of feature
 * extensions that link Flutter code to Android-side services such as the user store, settings,
 * saved and recent listings and notifications. go() returns at once on an unsupported CPU
 * architecture or after an earlier successful run. Otherwise it builds a TokenRefresher,
 * initialises PlatformRegistry and hands the extension list to the engine helper. The static
 * hasRun flag records success, and isFlutterEngineInitialised exposes it to callers. Any Throwable
 * during setup is logged and reported as a non-fatal, leaving the flag false so a later call can
 * retry.
 */
package com.belvelix.realtor.main;

import com.belvelix.androidlib.delegation.ILaunchIntentDelegate;
import com.belvelix.androidlib.delegation.IRecentListingsStore;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.androidlib.util.FlutterHelperKt;
import com.belvelix.database.INotificationDatabase;
import com.belvelix.flutterlib.embedded.base.FlutterEngineHelper;
import com.belvelix.flutterlib.embedded.feature.AuthExtension;
import com.belvelix.flutterlib.embedded.feature.BrazeExtension;
import com.belvelix.flutterlib.embedded.feature.CustomAdsExtension;
import com.belvelix.flutterlib.embedded.feature.DebugExtension;
import com.belvelix.flutterlib.embedded.feature.FirebaseExtension;
import com.belvelix.flutterlib.embedded.feature.GraphqlSearchExtension;
import com.belvelix.flutterlib.embedded.feature.LdpExtension;
import com.belvelix.flutterlib.embedded.feature.LeadFormExtension;
import com.belvelix.flutterlib.embedded.feature.MapExtension;
import com.belvelix.flutterlib.embedded.feature.MetaInfoExtension;
import com.belvelix.flutterlib.embedded.feature.MortgageExtension;
import com.belvelix.flutterlib.embedded.feature.NavigateExtension;
import com.belvelix.flutterlib.embedded.feature.PlatformExtension;
import com.belvelix.flutterlib.embedded.feature.PropertyNotesExtension;
import com.belvelix.flutterlib.embedded.feature.RemoteConfigExtension;
import com.belvelix.flutterlib.embedded.feature.SegmentExtension;
import com.belvelix.flutterlib.embedded.feature.SettingsExtension;
import com.belvelix.flutterlib.embedded.feature.SurroundingsExtension;
import com.belvelix.flutterlib.embedded.feature.analytics.AnalyticsExtension;
import com.belvelix.flutterlib.embedded.feature.cashback.CashBackExtension;
import com.belvelix.flutterlib.embedded.feature.pcx.PcxExtension;
import com.belvelix.flutterlib.infrastructure.RealtorExtension;
import com.belvelix.realtor.account.TokenRefresher;
import com.belvelix.realtor.main.flutter.PlatformRegistry;
import com.belvelix.realtor.settings.SettingsActivity;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;
import com.belvelix.realtor_core.network.exceptions.ZeroIdException;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;
import com.belvelix.repositories.account.IUserAccountRepository;
import com.belvelix.repositories.hidelisting.IHideListingRepository;

import java.util.Arrays;

public class InitFlutterOnLaunch {
  private static final String TAG = InitFlutterOnLaunch.class.getSimpleName();
  /**
   * Shared by all callers of go(); it becomes true only after initFlutterEngine returns without
   * throwing.
   */
  private static boolean hasRun;

  public static void go(
    ILaunchIntentDelegate launchIntentDelegate,
    IAwsMapiGateway gateway,
    IRecentListingsStore recentListingsStore,
    SavedListingsManager savedListingsManager,
    IHideListingRepository hideListingRepository,
    INotificationDatabase notificationDatabase,
    PropertyNotesExtension propertyNotesExtension,
    GraphqlSearchExtension graphqlSearchExtension,
    IUserStore userStore,
    ISettings settings,
    IUserAccountRepository userAccountRepository
  ) {
    // Run only once and only if current architecture is supported
    if (!FlutterHelperKt.isFlutterSupportedArchitecture() || hasRun) return;

    // The application singleton serves as the Context for the engine and for every extension that
    // needs one.
    MainApplication context = MainApplication
      .getInstance();

    // This refresher is passed only to AuthExtension below.
    TokenRefresher tokenRefresher = new TokenRefresher(userStore, userAccountRepository);
    // This lookup, like the refresher above, runs before the try block, so an exception here is
    // not caught by the handler below and reaches the caller of go().
    IPostConnectionRepository postConnectionRepository = MainApplication.getPostConnectionRepository().get();

    // Flutter engine initialization failures are caught and reported instead of crashing the app
    try {
      // Runs before engine setup and inside the try, so a failure here is reported and skips
      // engine initialisation.
      PlatformRegistry.Companion.init();

      // Most extensions are created fresh on each attempt; graphqlSearchExtension and
      // propertyNotesExtension are the instances passed into go() and are reused if a failed
      // attempt is retried.
      FlutterEngineHelper.Companion.initFlutterEngine(
        context,
        userStore,
        Arrays.<RealtorExtension>asList(
          new DebugExtension(),
          new CashBackExtension(context, userStore,settings),
          new AuthExtension(tokenRefresher, userStore),
          new MortgageExtension(),
          new NavigateExtension(context, settings),
          new PlatformExtension(context, userStore, settings),
          new LdpExtension(context),
          new AnalyticsExtension(),
          new SegmentExtension(),
          new FirebaseExtension(context),
          new PcxExtension(
            context,
            gateway,
            (PropertyIndex propertyIndex) -> {
              // Save callback for PcxExtension: it returns true only when the contacted listing
              // was stored. A null index is reported as a NullPointerException non-fatal and
              // yields false without touching the saved listings manager.
              if (propertyIndex == null) {
                FirebaseNonFatalErrorHandler.logException
                  (new NullPointerException("PropertyIndex is null when attempting to save contacted listing!"));
                return false;
              }
              // Only ZeroIdException is handled here; any other exception from
              // saveContactedListing propagates to the code inside PcxExtension that invoked the
              // callback.
              try {
                savedListingsManager.saveContactedListing(propertyIndex);
                return true;
              } catch (ZeroIdException e) {
                // The same failure is sent both to the non-fatal error handler and to the local
                // log.
                FirebaseNonFatalErrorHandler.logException(e);
                RealtorLog.e(
                  InitFlutterOnLaunch.class.getSimpleName(),
                  "Saving of contacted listing failed!",
                  e
                );
                return false;
              }
            },
            postConnectionRepository,
            launchIntentDelegate,
            recentListingsStore,
            SettingsActivity.class,
            userStore,
            settings,
            notificationDatabase,
            savedListingsManager
          ),
          new SettingsExtension(context,settings),
          new RemoteConfigExtension(context),
          new MetaInfoExtension(
            context,
            settings,
            recentListingsStore,
            savedListingsManager,
            hideListingRepository
          ),
          new SurroundingsExtension(),
          new CustomAdsExtension(context),
          new MapExtension(context,settings),
          new LeadFormExtension(context, userStore),
          graphqlSearchExtension,
          new BrazeExtension(context,hideListingRepository,savedListingsManager, recentListingsStore),
          propertyNotesExtension
        )
      );

      // Reached only when initFlutterEngine returns normally, so a throw anywhere above leaves the
      // flag unset.
      hasRun = true;
    } catch (Throwable t) {
      // Catching Throwable covers Errors as well as Exceptions, so an engine setup failure is
      // logged rather than ending the app.
      RealtorLog.e(TAG, "Unable to initialize flutter engine", t);
      FirebaseNonFatalErrorHandler.onError.call(t);
      // Clearing the flag lets a later go() call run the whole setup again.
      hasRun = false;
    }
  }

  /**
   * True only after a go() call has completed setup without throwing.
   */
  public static boolean isFlutterEngineInitialised() { return hasRun; }
}
