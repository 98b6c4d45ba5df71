/*
 * Casts a secondary display to a Cast device. A single shared helper registers a MediaRouter
 * callback filtered by the app's cast id. That callback starts the remote display service when its
 * route handler finds a device, and tears everything down from the other handler. getInstance
 * hands out the same instance until reset drops it, rebinding it to whichever activity asked last;
 * that activity supplies menus, toasts and the relaunch intent. Once the service callback fires,
 * the listing detail's cast view is shown through the presentation service. Connect and disconnect
 * are recorded with the Google Analytics tracker and the app's event builder.
 */
package com.belvelix.realtor.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.MediaRouteActionProvider;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.support.v7.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.common.api.Status;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.R;
import com.belvelix.realtor.google.CastManager;
import com.belvelix.realtor.google.CastPresentationService;
import com.belvelix.realtor.listingdetail.activity.listingdetail.ListingDetailActivity;
import com.belvelix.realtor.main.MainApplication;

public class CastRemoteDisplayHelper {

    private static CastRemoteDisplayHelper instance;
    /**
     * Static, so it outlives reset and any new instance; only the router callbacks change it.
     */
    private static boolean connected = false;
    /**
     * Replaced on every getInstance call, so it can change while a cast is running.
     */
    private Activity activity;
    private MediaRouter mediaRouter;
    private MediaRouteSelector routeSelector;
    /**
     * Device of the current session, or null after a disconnect or a session error.
     */
    private CastDevice castDevice;
    private Intent activityIntent;
    /**
     * Assigned only from the service callback in startCasting, and null until then.
     */
    private CastPresentationService presentationService;

    public static CastRemoteDisplayHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new CastRemoteDisplayHelper(activity);
        }
        // Rebinding an existing instance as well keeps menus, toasts and intents tied to the
        // latest activity, not the one that created the helper.
        instance.activity = activity;

        return instance;
    }

    private CastRemoteDisplayHelper(Activity activity) {
        this.activity = activity;

        // Limits routes to the control category for the app's cast id; initMenu reuses the same
        // selector, so the route button offers only those devices.
        routeSelector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.a(this.activity.getString(R.string.google_cast_id)))
                .build();

        // The application context keeps the router from holding on to the activity.
        this.mediaRouter = MediaRouter.getInstance(this.activity.getApplicationContext());
        // When a remote display is already running, the device is read back, so a rebuilt helper
        // keeps the current session's device.
        if (isCasting()) {
            castDevice = CastDevice.getFromBundle(mediaRouter.c().m());
        }
        // 4: request route discovery
        this.mediaRouter.addCallback(routeSelector, mediaRouterCallback, 4);
    }

    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * constructor registers it, even though it is declared below.
     */
    private final MediaRouter.Callback mediaRouterCallback =
            new MediaRouter.Callback() {
                @Override
                public void d(MediaRouter router, MediaRouter.RouteInfo route) {
                    castDevice = CastDevice.getFromBundle(route.m());
                    // Starting is skipped while a remote display is already running or when the
                    // route carries no Cast device; in either case connected and tracking are left
                    // untouched.
                    if (!isCasting() && castDevice != null) {
                        startCasting(castDevice);
                        connected = true;
                        MainApplication.tracker.send(new HitBuilders.EventBuilder()
                                .a("Listing Detail")
                                .b("Chromecast")
                                .c("Connect")
                                .a());

                        // Also recorded through the app's own event pipeline, with label 0.
                        new AnalyticEventBuilder()
                                .setAction(Action.CHROMECAST_CONNECT)
                                .put(Action.Extras.LABEL, 0)
                                .send();
                    }
                }

                @Override
                public void e(MediaRouter router, MediaRouter.RouteInfo route) {
                    // Cleared before any teardown. reset removes this callback and drops the
                    // shared instance, so no further router events reach this object and the next
                    // getInstance builds a fresh helper.
                    connected = false;
                    if (activity != null) {
                        reset();
                    }
                    if (isCasting()) {
                        CastRemoteDisplayLocalService.c();
                    }
                    castDevice = null;
                    // CastManager may have no instance, hence the null check.
                    CastManager manager = CastManager.getInstance();
                    if (manager != null) {
                        manager.onDisconnected();
                    }

                    MainApplication.tracker.send(new HitBuilders.EventBuilder()
                            .a("Listing Detail")
                            .b("Chromecast")
                            .c("Disconnect")
                            .a());
                }
            };

    public boolean initMenu(Menu menu) {
        activity.getMenuInflater().inflate(R.menu.chromecast_menu_item, menu);

        MenuItem mediaRouteMenuItem = menu.findItem(R.id.media_route_menu_item);
        // ListingDetailActivity gets its own route button style; any other activity gets the
        // navigation style.
        int themeId = 0;
        if (activity instanceof ListingDetailActivity) {
            themeId = R.style.MediaRouteButtonStyleCustom;
        } else {
            themeId = R.style.MediaRouteButtonStyleCustomNav;
        }

        MediaRouteActionProvider mediaRouteActionProvider =
                new MediaRouteActionProvider(new ContextThemeWrapper(activity, themeId));
        MenuItemCompat.setActionProvider(mediaRouteMenuItem, mediaRouteActionProvider);
        mediaRouteActionProvider.setRouteSelector(routeSelector);
        // Always true, so the caller's menu is shown.
        return true;
    }

    private boolean isCasting() {
        // Every casting check in this class goes through this one test.
        return CastRemoteDisplayLocalService.b() != null;
    }

    private void showConnectError() {
        Toast toast = Toast.makeText(activity, R.string.cast_connection_error, Toast.LENGTH_SHORT);

        mediaRouter.selectRoute(mediaRouter.b());
        toast.show();
    }

    private void startCasting(CastDevice castDevice) {
        // Relaunches the current activity's class. CLEAR_TOP with SINGLE_TOP brings back an
        // existing instance in the task instead of stacking a new one, so the notification returns
        // to where casting began.
        activityIntent = new Intent(activity, activity.getClass());
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 and no flags, so casts started from the same activity class produce equal
        // PendingIntents.
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(activity, 0, activityIntent, 0);
        CastRemoteDisplayLocalService.NotificationSettings notificationSettings =
                new CastRemoteDisplayLocalService.NotificationSettings.Builder()
                        .setNotificationPendingIntent(notificationPendingIntent)
                        .build();
        CastRemoteDisplayLocalService.startService(activity.getApplicationContext(),
                CastPresentationService.class, activity.getString(R.string.google_cast_id),
                castDevice, notificationSettings,
                new CastRemoteDisplayLocalService.Callbacks() {
                    @Override
                    public void a(CastRemoteDisplayLocalService service) {
                    }

                    @Override
                    public void b(CastRemoteDisplayLocalService service) {
                        // The service was started with CastPresentationService.class, which is
                        // what lets this cast hold.
                        presentationService = (CastPresentationService) service;
                        View view = null;
                        // Only ListingDetailActivity supplies cast content; from any other
                        // activity, showView receives null.
                        if (activity instanceof ListingDetailActivity) {
                            view = ((ListingDetailActivity) activity).getCastContentView();
                        }
                        showView(view);
                    }

                    @Override
                    public void onRemoteDisplaySessionError(Status reason) {
                        reason.getStatusCode();
                        // Shows the error toast, then forgets the device so a later route event
                        // can start over.
                        showConnectError();
                        CastRemoteDisplayHelper.this.castDevice = null;
                    }
                });
    }

    public static boolean isConnected() {
        return connected;
    }

    public void reset() {
        mediaRouter.removeCallback(mediaRouterCallback);
        // Writes the static field through this. Afterwards getInstance creates a new helper, while
        // this object keeps its own references.
        this.instance = null;
    }

    /**
     * Requires presentationService, which is set only after the service callback in startCasting;
     * called earlier, this throws NullPointerException.
     */
    public void showView(View mContentView) {
        presentationService.showView(mContentView);
    }

    public void hideView(View mContentView) {
        // Unlike showView, a call made before the service is ready is ignored.
        if (presentationService != null) {
            presentationService.hideView(mContentView);
        }
    }
}
