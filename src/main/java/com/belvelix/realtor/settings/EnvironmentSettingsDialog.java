/*
 * A developer settings dialog for switching the backend environment and for exercising
 * notifications and analytics by hand. onCreateView inflates the layout, lets the generated
 * injector fill the widget fields, records the environment stored at open time and hooks each
 * button to a listener. Most listeners check login state or saved data before acting. Notification
 * work runs in AsyncTasks that show a blocking progress dialog, write to NotificationDatabase off
 * the main thread, then call refreshNotifications. On dismissal the stored environment is compared
 * with the one recorded at open, and a difference asks the user whether to sign out.
 */
package com.belvelix.realtor.settings;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.androidlib.dialog.SelectorDialogFragment;
import com.belvelix.androidlib.util.RealtorLog;
import com.belvelix.database.NotificationDatabase;
import com.belvelix.database.database.AppDatabase;
import com.belvelix.hammerlytics.AnalyticsConsumer;
import com.belvelix.hammerlytics.androidlogging.AndroidLoggingAnalyticsConsumer;
import com.belvelix.hammerlytics.Hammerlytics;
import com.belvelix.hammerlytics.RecordingAnalyticsConsumer;
import com.belvelix.hammerlytics.activity.RecordedAnalyticsViewingActivity;
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency;
import com.belvelix.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.javalib.model.domain.enums.SelectorEnum;
import com.belvelix.javalib.model.domain.notification.PropertyNotifications.Notification;
import com.belvelix.javalib.model.domain.notification.PropertyNotifications.Notification.Type;
import com.belvelix.javalib.model.domain.notification.PropertyNotifications.PropertyNotification;
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity;
import com.belvelix.javalib.utils.DateUtils;
import com.belvelix.javalib.utils.Strings;
import com.belvelix.network.gateways.ITriggerTestNotificationPingGateway;
import com.belvelix.realtor.account.SavedListings;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.notification.activity.GenerateNotificationActivity;
import com.belvelix.realtor.notification.service.NotificationUpdateIntentService;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.prefs.EnvironmentStore;
import com.belvelix.realtor.prefs.EnvironmentStore.Environment;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.manager.SavedSearchManager;
import com.belvelix.realtor.tracking.Omniture;
import com.belvelix.realtor.view.CustomToolbar;
import com.obdato.android.lib.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * State shared across callbacks is the environment at open, used by the dismiss check, and the
 * ping gateway. Both are captured in onCreateView.
 */
public class EnvironmentSettingsDialog extends DialogFragment {

    private static final String TAG = EnvironmentSettingsDialog.class.getSimpleName();

    /**
     * These fields are package-visible and unannotated because the generated injector assigns them
     * directly in inject and nulls them in reset. They are null until onCreateView has run the
     * injection.
     */
    CheckedTextView prodCheckedTextView;
    CheckedTextView qaCheckedTextView;
    CheckedTextView devCheckedTextView;
    TextView deviceInfoTextView;
    Button redisplayNotificationsButton;
    Button gcmPingButton;
    Button priceReducedButton;
    Button newListingButton;
    Button mockNotificationsButton;
    Button resetNotificationsButton;
    Button dumpAnalyticsButton;
    Button analyticsTrackingButton;
    Button analyticsViewDumpsButton;
    Button analyticsRecentButton;
    CheckBox betaFeaturesCheckBox;

    /**
     * Snapshot taken in onCreateView and compared by hasEnvironmentChanged. Switching PROD to QA
     * and back to PROD before closing therefore counts as no change.
     */
    private Environment initialEnvironment;

    /**
     * Fetched from the application in onCreateView, so requestTestPing only has a gateway once the
     * view has been created.
     */
    private ITriggerTestNotificationPingGateway pingGateway;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_environment_settings, container, false);
        // Has to come before any use of the widget fields below, which stay null until the
        // injector fills them.
        ButterKnife.inject(this, view);

        CustomToolbar toolbar = (CustomToolbar) view.findViewById(R.id.toolbar);
        // Back-arrow icon for the toolbar; its click goes to NavigationClickListener, which
        // dismisses the dialog.
        Drawable drawable = new IconDrawable(getContext(), MaterialIcons.md_arrow_back).e(R.color.icon_light).actionBarSize();
        toolbar.setNavigationIcon(drawable);
        toolbar.setTitle(R.string.environment);
        toolbar.setNavigationOnClickListener(new NavigationClickListener());

        // One shared listener serves the three environment rows and the refresh-listing button,
        // and tells them apart by view id.
        OnClickListener onClickListener = new EnvOnClickListener();

        // Read before any click can change the store, so it holds the environment in effect when
        // the dialog opened.
        initialEnvironment = EnvironmentStore.getInstance().getStoredEnvironment();
        pingGateway = MainApplication.getPingGateway();
        prodCheckedTextView.setOnClickListener(onClickListener);
        qaCheckedTextView.setOnClickListener(onClickListener);
        devCheckedTextView.setOnClickListener(onClickListener);
        // Sets each row's check mark from the stored environment, so the row matching the saved
        // value appears selected on open.
        updateEnvironmentChecks();
        // This button has no injected field, so it is looked up directly in the inflated view.
        view.findViewById(R.id.btn_refresh_listing_data).setOnClickListener(onClickListener);
        updateDeviceInfo();
        setupRedisplayNotificationsButton();
        setupPriceReducedButton();
        setupNewListingButton();
        setupGcmPingButton();
        setupMockNotificationsButton();
        setupResetButton();

        // Opening the dialog backs up the database as a side effect. A null path shows no toast.
        String backupPath = AppDatabase.backupDatabase();
        if (backupPath != null) {
            showToast("Database backed up to " + backupPath);
        }

        // Shows events already logged by the Android logging consumer. It wraps that consumer's
        // logged events in a recording consumer, the form the viewer activity takes.
        analyticsRecentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AndroidLoggingAnalyticsConsumer consumer = (AndroidLoggingAnalyticsConsumer) Hammerlytics.get()
                        .getConsumerByClass(AndroidLoggingAnalyticsConsumer.class);
                RecordingAnalyticsConsumer recent = new RecordingAnalyticsConsumer(consumer.loggedEvents);
                RecordedAnalyticsViewingActivity.start(getContext(), recent);
            }
        });
        dumpAnalyticsButton.setOnClickListener(new DumpAnalyticsListener());
        analyticsTrackingButton.setOnClickListener(new ManualTrackingOnClickListener());
        analyticsViewDumpsButton.setOnClickListener(new ViewAnalyticDumpsOnClickListener());
        // Sets the label from the current registration state, because a ManualLogger may still be
        // registered from an earlier opening of the dialog.
        updateTrackingButtonText();

        // Restoring the stored value triggers the injected checked-change listener if the box
        // changes state, which writes that same value back to SettingStore.
        betaFeaturesCheckBox.setChecked(SettingStore.getInstance().isBetaFeaturesEnabled());

        return view;
    }

    /**
     * Called from the injector's listener on every toggle of the beta-features box, so the setting
     * is stored at once rather than on close.
     */
    public void setBetaFeaturesEnabled(boolean enabled) {
        SettingStore.getInstance().setBetaFeaturesEnabled(enabled);
    }

    /**
     * The label tracks whether a consumer named ManualLogger is registered. That is the same name
     * ManualTrackingOnClickListener adds and removes.
     */
    private void updateTrackingButtonText() {
        if (Hammerlytics.get().hasConsumerWithName("ManualLogger")) {
            analyticsTrackingButton.setText("Stop Tracking Analytics");
        } else {
            analyticsTrackingButton.setText("Start Tracking Analytics");
        }
    }

    /**
     * Reads from the store rather than from the clicked view, so the check marks show what was
     * actually saved.
     */
    private void updateEnvironmentChecks() {
        Environment environment = EnvironmentStore.getInstance().getStoredEnvironment();
        prodCheckedTextView.setChecked(environment == Environment.PROD);
        qaCheckedTextView.setChecked(environment == Environment.QA);
        devCheckedTextView.setChecked(environment == Environment.DEV);
    }

    /**
     * The environment check runs before the superclass handles the dismissal. The confirmation is
     * built on the host activity, not on this fragment's view.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (hasEnvironmentChanged()) {
            showLogoutConfirmation();
        }

        super.onDismiss(dialog);
    }

    /**
     * Enum constants are compared by identity, so this is true whenever the stored value is a
     * different constant from the one at open.
     */
    public boolean hasEnvironmentChanged() {
        return initialEnvironment != EnvironmentStore.getInstance().getStoredEnvironment();
    }

    /**
     * Yes signs out, then dismisses both the alert and this fragment. No does nothing, so the new
     * environment stays stored while the current user session is kept.
     */
    private void showLogoutConfirmation() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.environment_changed)
                .setMessage(R.string.log_out_warning)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        signOut();
                        dialog.dismiss();
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .show();
    }

    /**
     * Order of sign-out: record the analytics event, end the Facebook login session, then clear
     * the locally stored user.
     */
    private void signOut() {
        Omniture.trackLogin(Omniture.Login.LOGIN_SIGN_OUT);
        LoginManager.getInstance().logOut();
        CurrentUserStore.getInstance().clearUser();

    }

    /**
     * Collects files in the app's private files directory whose names start with "analytics" and
     * end with "json". Returns an empty list when none match.
     */
    private List<File> listAnalyticsFiles(Context context) {
        File directory = context.getFilesDir();
        List<File> files = new ArrayList<>();
        for (File file : directory.listFiles()) {
            if (file.getName().startsWith("analytics") && file.getName().endsWith("json")) {
                files.add(file);
            }
        }
        return files;
    }

    /**
     * true asks the generator for a new-listing notification and false for a price-reduced one, as
     * the two callers below use it.
     */
    private void startGenerateNotificationActivity(boolean isNewListingNotification) {
        startActivity(GenerateNotificationActivity.createIntent(isNewListingNotification));
    }

    /**
     * Logs both values at debug level whatever the login state, but shows them on screen only for
     * a logged-in user. Otherwise the text view is set to an empty string.
     */
    private void updateDeviceInfo() {
        StringBuilder buffer = new StringBuilder();
        RealtorLog.debug(TAG, "device_token: " + SettingStore.getInstance().getDeviceToken());
        RealtorLog.debug(TAG, "member_id: " + CurrentUserStore.getInstance().getMemberId());

        if (CurrentUserStore.getInstance().isLoggedIn()) {
            buffer.append(String.format("device_token: %s\n\n", SettingStore.getInstance().getDeviceToken()));
            buffer.append(String.format("member_id:   %s\n\n", CurrentUserStore.getInstance().getMemberId()));
        }

        deviceInfoTextView.setText(buffer.toString());
    }

    /**
     * Restores all notifications, then refreshes so that count-change listeners and the update
     * service see the restored rows. When logged out, the click only shows the login toast.
     */
    private void setupRedisplayNotificationsButton() {
        redisplayNotificationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUserLoggedIn()) {
                    NotificationDatabase.restoreAllNotifications();
                    refreshNotifications();
                }
            }
        });
    }

    private void setupGcmPingButton() {
        gcmPingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each guard shows its own toast, and hasDeviceToken also sends heartbeat
                // broadcasts when the token is missing. The && keeps the token check, and its
                // toast, from running for a logged-out user.
                if (isUserLoggedIn() && hasDeviceToken()) {
                    requestTestPing();
                    // Send the heartbeat broadcasts again after 5 seconds
                    Handler handler = new Handler();
                    // The Handler is created inside a click callback on the main thread, so the
                    // delayed runnable also runs there.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendHeartbeatBroadcasts();
                        }
                    }, 5000);
                }
            }
        });
    }

    private void setupPriceReducedButton() {
        priceReducedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least one saved listing. With none, a toast is shown instead of opening
                // the generator.
                if (SavedListings.getInstance().getListings().size() == 0) {
                    showToast("Must have a favorited listing to generate a price reduced notification");
                } else {
                    startGenerateNotificationActivity(false);
                }
            }
        });
    }

    private void setupNewListingButton() {
        newListingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least one saved search. With none, a toast is shown instead of opening
                // the generator.
                if (SavedSearchManager.getCount() == 0) {
                    showToast("Must have a saved search to generate a new listing notification");
                } else {
                    startGenerateNotificationActivity(true);
                }
            }
        });
    }

    private void setupMockNotificationsButton() {
        mockNotificationsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isUserLoggedIn()) {
                    // Offers the NumNotifications values as single-choice radio options. The
                    // chosen value arrives in SelectorCallback, and the selector closes as soon as
                    // one is picked.
                    SelectorDialogFragment dialog = new SelectorDialogFragment();
                    dialog.setSelectorCallback(new SelectorCallback());
                    dialog.setTitleResId(R.string.select_num_mock_notifications);
                    dialog.setSelectorEnum(NumNotifications.class, false);
                    dialog.setSelectorStyle(SelectorDialogFragment.SelectorStyle.RADIO);
                    dialog.setDismissOnSelect(true);
                    dialog.show(getChildFragmentManager(), null);
                }
            }
        });
    }

    private void setupResetButton() {
        resetNotificationsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task instance is built on each click because an AsyncTask instance can
                // only be executed once. It acts on whatever member id the store returns.
                new ResetNotificationsTask().execute();
            }
        });
    }

    /**
     * Sent from the application's context, so the delayed call still works after the dialog has
     * been closed.
     */
    private void sendHeartbeatBroadcasts() {
        // Fire the GCM keep-alive broadcasts
        MainApplication.getInstance().sendBroadcast(new Intent("com.google.android.intent.action.GTALK_HEARTBEAT"));
        MainApplication.getInstance().sendBroadcast(new Intent("com.google.android.intent.action.MCS_HEARTBEAT"));
    }

    /**
     * Shows the login toast and returns false when logged out, so callers can use it as a guard
     * without a message of their own.
     */
    private boolean isUserLoggedIn() {
        if (!CurrentUserStore.getInstance().isLoggedIn()) {
            showToast("Please login first.");
            return false;
        }

        return true;
    }

    /**
     * A blank token shows a toast and sends the heartbeat broadcasts at once before returning
     * false. The delayed repeat in the ping button only happens when this check passes.
     */
    private boolean hasDeviceToken() {
        if (Strings.isBlank(SettingStore.getInstance().getDeviceToken())) {
            showToast("No device token. This can take a few minutes after signing in.");
            sendHeartbeatBroadcasts();
            return false;
        }

        return true;
    }

    private void requestTestPing() {
        // Errors are shown through showError as a toast. A successful response only triggers a
        // toast; its body is not read.
        Subscriber<ResponseBody> pingCallback = new Subscriber<ResponseBody>() {

            @Override
            public void v_() {
            }

            @Override
            public void onError(Throwable e) {
                showError(e);
            }

            @Override
            public void onNext(ResponseBody response) {
                showToast("Ping requested. Kill and reopen the app to receive it faster.");
            }
        };

        // The notification text comes from a string resource, so a context is needed here. The
        // chain after it subscribes pingCallback to the gateway's result.
        String message = getContext().getResources().getString(R.string.test_notification_content);
        pingGateway.triggerTestNotification(message)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .b(pingCallback);
    }

    /**
     * Checks login first, with its toast, then at least one saved search. The task picks source
     * ids with i % searchIds.size(), which needs a non-empty list.
     */
    private void populateMockNotifications(int num) {
        if (isUserLoggedIn()) {
            if (SavedSearchManager.getCount() == 0) {
                showToast("Must have a saved search to generate mock notifications");
            } else {
                new PopulateMockNotificationsTask().execute(num);
            }
        }
    }

    private void refreshNotifications() {
        EventBus.getDefault().c(new NotificationDatabase.NotificationCountChangedMessage());

        // The update service is started only when the member's stored notification frequency is
        // not disabled.
        NotificationFrequency frequency = NotificationFrequency.fromValue(NotificationDatabase.getOrCreateSettings(
                CurrentUserStore.getInstance().getMemberId()).frequency);
        if (frequency != NotificationFrequency.disabled) {
            NotificationUpdateIntentService.start(MainApplication.getInstance().getApplicationContext());
        }
    }

    private void showToast(String message) {
        // Uses the application context, so toasts still appear after the fragment is detached, for
        // example when an AsyncTask finishes late.
        Toast.makeText(MainApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    private void showError(Throwable e) {
        showToast(e.getMessage() + e.getStackTrace());
    }

    /**
     * Choices for the mock-notification selector. toString supplies the label shown and getValue
     * the total requested. The task makes notifications in rounds of five, and each value here is
     * a multiple of five.
     */
    private enum NumNotifications implements SelectorEnum {
        NUM_10(10), NUM_100(100), NUM_1000(1000),
        NUM_10000(10000), NUM_50000(50000), NUM_100000(100000);

        private final int value;

        NumNotifications(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Override
        public String toString() {
            return Integer.toString(value);
        }
    }

    /**
     * Parameter is the requested count, progress is a (done, total) pair, and the result is always
     * true.
     */
    private class PopulateMockNotificationsTask extends AsyncTask<Integer, Integer, Boolean> {

        ProgressDialog progressDialog;

        @Override
        protected Boolean doInBackground(Integer... args) {
            int num = args[0].intValue();
            // Five notifications per round, one for each fixed sample property below.
            final int NUM_MOCK_PROPERTIES = 5;

            List<String> searchIds = SavedSearchManager.getSearchIds();
            List<PropertyNotification> batch = new ArrayList<>();

            Calendar calendar = Calendar.getInstance();
            // Number of rounds is num / 5 with integer division: 10 gives 2 rounds and 100000
            // gives 20000. A count below 5 would give no rounds and save nothing.
            for (int i = 0, j = num / NUM_MOCK_PROPERTIES; i < j; ++i) {
                // Each round moves the calendar five more hours into the past: the first round is
                // dated 5 hours ago, the second 10 hours ago, and so on. The round's five
                // notifications get random times on that round's day.
                calendar.add(Calendar.HOUR_OF_DAY, -5);

                RealtyEntity property1 = new RealtyEntity();
                property1.property_id = 2494406671L;
                property1.listing_id = 608906668L;
                property1.address = "100 Sample Street in Example Park, Testville, 00001";
                property1.prop_status = PropertyStatus.for_sale;
                property1.price_raw = 1640000;
                property1.sqft_raw = 3421;
                property1.list_date = DateUtils.StringToDate.parseDate("2016-06-23T07:00:00Z");
                property1.office_name = "Sample Realty Group";
                property1.is_showcase = true;
                property1.price = "$1,640,000";
                property1.beds = "5";
                property1.baths = "3";
                property1.sqft = "3,421 sq ft";
                property1.lot_size = "0.40 acres";
                property1.photo = "http://photos.example/mock/1.jpg";
                property1.is_cobroker = true;
                property1.short_price = "1.6M";
                property1.baths_full = 3;
                property1.photo_count = 23;
                property1.lat = 37.283082;
                property1.lon = -121.758446;
                property1.is_new_listing = true;

                Notification notification1 = new Notification();
                notification1.member_id = CurrentUserStore.getInstance().getMemberId();
                notification1.source = "test_saved_search";
                // Saved searches are used in turn. With 3 searches, rounds 0, 1, 2 and 3 use
                // search ids 0, 1, 2 and 0.
                notification1.source_id = searchIds.get(i % searchIds.size());
                notification1.change_type = Type.NEW_LISTING.toString();
                notification1.created_at = DateUtils.AlterDate.randomTimeOnDay(calendar.getTime());
                notification1.id = Long.toString(notification1.created_at.getTime());

                PropertyNotification pn1 = new PropertyNotification();
                pn1.property = property1;
                pn1.notification = notification1;
                batch.add(pn1);

                RealtyEntity property2 = new RealtyEntity();
                property2.property_id = 1234972960L;
                property2.listing_id = 608895092L;
                property2.address = "200 Placeholder Drive in Mock Hills, Testville, 00002";
                property2.prop_status = PropertyStatus.for_sale;
                property2.price_raw = 1499950;
                property2.sqft_raw = 4281;
                property2.list_date = DateUtils.StringToDate.parseDate("2016-06-23T07:00:00Z");
                property2.office_name = "Sample Realty Group";
                property2.is_showcase = true;
                property2.price = "$1,499,950";
                property2.beds = "8";
                property2.baths = "3";
                property2.sqft = "4,281 sq ft";
                property2.lot_size = "7,169 sq ft lot";
                property2.photo = "http://photos.example/mock/2.jpg";
                property2.is_cobroker = true;
                property2.short_price = "1.6M";
                property2.baths_full = 3;
                property2.photo_count = 4;
                property2.lat = 37.303763;
                property2.lon = -121.922907;
                property2.is_new_listing = true;

                Notification notification2 = new Notification();
                notification2.member_id = CurrentUserStore.getInstance().getMemberId();
                notification2.source = "test_saved_search";
                notification2.source_id = searchIds.get(i % searchIds.size());
                notification2.change_type = Type.NEW_LISTING.toString();
                notification2.created_at = DateUtils.AlterDate.randomTimeOnDay(calendar.getTime());
                notification2.id = Long.toString(notification2.created_at.getTime());

                PropertyNotification pn2 = new PropertyNotification();
                pn2.property = property2;
                pn2.notification = notification2;
                batch.add(pn2);

                RealtyEntity property3 = new RealtyEntity();
                property3.property_id = 2247043507L;
                property3.listing_id = 589824096L;
                property3.address = "300 Demo Court in Sample Gardens, Fakeburg, 00003";
                property3.prop_status = PropertyStatus.for_sale;
                property3.price_raw = 11250000;
                property3.sqft_raw = 11809;
                property3.list_date = DateUtils.StringToDate.parseDate("2015-10-05T07:00:00Z");
                property3.office_name = "Example Homes - North";
                property3.is_showcase = false;
                property3.price = "$11,250,000";
                property3.beds = "7";
                property3.baths = "7";
                property3.sqft = "11,809 sq ft";
                property3.lot_size = "0.80 acres";
                property3.photo = "http://photos.example/mock/3.jpg";
                property3.is_cobroker = true;
                property3.short_price = "11.2M";
                property3.price_reduced = true;
                property3.baths_full = 7;
                property3.photo_count = 25;
                property3.lat = 47.653082;
                property3.lon = -122.275775;

                Notification notification3 = new Notification();
                notification3.member_id = CurrentUserStore.getInstance().getMemberId();
                notification3.source = "test_saved_search";
                notification3.source_id = searchIds.get(i % searchIds.size());
                notification3.change_type = Type.NEW_LISTING.toString();
                notification3.created_at = DateUtils.AlterDate.randomTimeOnDay(calendar.getTime());
                notification3.id = Long.toString(notification3.created_at.getTime());

                PropertyNotification pn3 = new PropertyNotification();
                pn3.property = property3;
                pn3.notification = notification3;
                batch.add(pn3);

                RealtyEntity property4 = new RealtyEntity();
                property4.address = "400 Test Avenue Unit 1 in Example Square, Fakeburg, 00004";
                property4.prop_status = PropertyStatus.for_sale;
                property4.price_raw = 499900;
                property4.sqft_raw = 2850;
                property4.list_date = DateUtils.StringToDate.parseDate("2016-06-10T07:00:00Z");
                property4.office_name = "Example Homes - Central";
                property4.is_showcase = false;
                property4.price = "$1,499,900";
                property4.beds = "4";
                property4.baths = "5";
                property4.sqft = "2,850 sq ft";
                property4.lot_size = "2,204 sq ft lot";
                property4.photo = "http://photos.example/mock/4.jpg";
                property4.is_cobroker = true;
                property4.short_price = "1.4M";
                property4.baths_full = 4;
                property4.property_id = 1947647854L;
                property4.listing_id = 608580192L;
                property4.photo_count = 23;
                property4.lat = 47.626152;
                property4.lon = -122.323335;
                property4.is_new_listing = true;

                Notification notification4 = new Notification();
                notification4.member_id = CurrentUserStore.getInstance().getMemberId();
                notification4.source = "test_saved_search";
                notification4.source_id = searchIds.get(i % searchIds.size());
                notification4.change_type = Type.NEW_LISTING.toString();
                notification4.created_at = DateUtils.AlterDate.randomTimeOnDay(calendar.getTime());
                notification4.id = Long.toString(notification4.created_at.getTime());

                PropertyNotification pn4 = new PropertyNotification();
                pn4.property = property4;
                pn4.notification = notification4;
                batch.add(pn4);

                RealtyEntity property5 = new RealtyEntity();
                property5.address = "500 Mock Road in Demo Ridge, Sampletown, 00005";
                property5.prop_status = PropertyStatus.for_sale;
                property5.price_raw = 35000000;
                property5.sqft_raw = 10000;
                property5.list_date = DateUtils.StringToDate.parseDate("2016-06-21T07:00:00Z");
                property5.office_name = "Placeholder Brokerage";
                property5.is_showcase = false;
                property5.price = "$35,000,000";
                property5.beds = "5";
                property5.baths = "8";
                property5.sqft = "10,000 sq ft";
                property5.lot_size = "3.88 acres";
                property5.photo = "http://photos.example/mock/5.jpg";
                property5.short_price = "35.0M";
                property5.baths_half = 1;
                property5.baths_full = 7;
                property5.property_id = 1236834639L;
                property5.listing_id = 608844812L;
                property5.photo_count = 11;
                property5.lat = 34.102903;
                property5.lon = -118.408905;
                property5.is_new_listing = true;

                Notification notification5 = new Notification();
                notification5.member_id = CurrentUserStore.getInstance().getMemberId();
                // The fifth notification is a price decrease and has no source or source id,
                // unlike the four new-listing ones.
                notification5.change_type = Type.PRICE_DECREASE.toString();
                notification5.created_at = DateUtils.AlterDate.randomTimeOnDay(calendar.getTime());
                notification5.id = Long.toString(notification5.created_at.getTime());

                PropertyNotification pn5 = new PropertyNotification();
                pn5.property = property5;
                pn5.notification = notification5;
                batch.add(pn5);

                // Save in batches of about 500 notifications, and after the last round
                if (batch.size() >= 500 | i == j - 1) {
                    NotificationDatabase.saveNotifications(CurrentUserStore.getInstance().getMemberId(),
                            batch, null);
                    batch.clear();
                    // Progress is the notifications made so far, (i + 1) * 5, against the
                    // requested count. After round 100 of a 1000 request that is 500 of 1000.
                    publishProgress((i + 1) * 5, args[0]);
                }
            }
            return true;
        }

        @Override
        protected void onPreExecute() {
            // Non-cancelable horizontal bar. Its maximum is set by the first progress update, not
            // here.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            progressDialog.setMax(progress[1]);
            progressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // Runs on the main thread after every batch is saved. The refresh then announces the
            // new count and may restart the update service.
            progressDialog.dismiss();
            showToast("Mock notifications loaded!");
            refreshNotifications();
        }
    }

    /**
     * Clears the member's notifications, seen records and notification settings, in that order,
     * off the main thread, then refreshes on completion.
     */
    private class ResetNotificationsTask extends AsyncTask<Object, Integer, Boolean> {

        ProgressDialog progressDialog;

        @Override
        protected Boolean doInBackground(Object... params) {
            String memberId = CurrentUserStore.getInstance().getMemberId();
            NotificationDatabase.deleteNotificationsFor(memberId);
            NotificationDatabase.clearSeenNotifications(memberId);
            NotificationDatabase.clearNotificationSettings(memberId);
            return true;
        }

        @Override
        protected void onPreExecute() {
            // Non-cancelable title-only dialog. No progress is published, so it only blocks input
            // until the work is done.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setTitle("Resetting notifications...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            progressDialog.dismiss();
            showToast("Notifications reset!");
            refreshNotifications();
        }
    }

    /**
     * Receives the radio selection and passes its numeric value to populateMockNotifications.
     */
    private class SelectorCallback implements SelectorDialogFragment.ISelectorCallback {
        @SuppressWarnings("unchecked")
        @Override
        public void onSelected(Class<? extends SelectorEnum> SelectorEnumClass, List<SelectorEnum> selectedValues) {
            if (SelectorEnumClass.getEnumConstants()[0] == null) {
                Log.e(TAG, "Search filter contains no enum elements");
            } else if (selectedValues == null || selectedValues.size() < 1) {
                Log.e(TAG, "No selection");
            } else {
                // The cast holds because the selector was given NumNotifications.class.
                NumNotifications selected = (NumNotifications) selectedValues.get(0);
                if (selected == null) {
                    Log.e(TAG, "Null selection");
                } else {
                    populateMockNotifications(selected.getValue());
                }
            }
        }
    }

    private class EnvOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Environment rows write the new choice to the store. The refresh button only flags a
            // refresh as required and leaves the environment as it was. Every path then re-reads
            // the store to update the check marks.
            switch (v.getId()) {
                case R.id.rradio_btn_prod:
                    EnvironmentStore.getInstance().setEnvironment(Environment.PROD);
                    break;
                case R.id.rradio_btn_qa:
                    EnvironmentStore.getInstance().setEnvironment(Environment.QA);
                    break;
                case R.id.rradio_btn_dev:
                    EnvironmentStore.getInstance().setEnvironment(Environment.DEV);
                    break;
                // After setting the flag, control reaches the default break, so nothing else runs
                // for this id.
                case R.id.btn_refresh_listing_data:
                    SettingStore.getInstance().setRefreshRequired(true);
                default:
                    break;
            }

            updateEnvironmentChecks();
        }
    }

    /**
     * Bound to the toolbar's back arrow. Closing this way still goes through onDismiss and its
     * environment-change check.
     */
    public class NavigationClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    private class ViewAnalyticDumpsOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            Context context = v.getContext();
            // Lists the same analytics json files as the dump button and lets the user pick one to
            // view.
            final List<File> analyticsFiles = listAnalyticsFiles(context);
            if (analyticsFiles.size() == 0) {
                Toast.makeText(getContext(), "No Analytics Files, run tests on device first", Toast.LENGTH_SHORT).show();
            } else {
                String[] fileNames = new String[analyticsFiles.size()];
                for(int i = 0; i < analyticsFiles.size(); i++) {
                    fileNames[i] = analyticsFiles.get(i).getName();
                }
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setTitle("Pick a file");
                // which is an index into fileNames. That array was filled in the same order as
                // analyticsFiles, so the index selects the matching file.
                builder.setItems(fileNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            File analyticsFile = analyticsFiles.get(which);
                            BufferedReader reader = new BufferedReader(new FileReader(analyticsFile));
                            StringBuilder builder = new StringBuilder();
                            // Reads the file line by line and rejoins the lines with newlines, so
                            // the viewer gets the whole text.
                            String line = reader.readLine();
                            while (line != null) {
                                builder.append(line).append('\n');
                                line = reader.readLine();
                            }
                            RecordedAnalyticsViewingActivity.start(getContext(), builder.toString());
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                builder.show();
            }
        }
    }

    /**
     * Toggles a recording consumer named ManualLogger. One click registers a new one; the next
     * removes it and either opens the viewer with what it captured or toasts that nothing was
     * captured.
     */
    private class ManualTrackingOnClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            if (Hammerlytics.get().hasConsumerWithName("ManualLogger")) {
                AnalyticsConsumer consumer = Hammerlytics.get().getConsumerByName("ManualLogger");
                // Unregistered before viewing, so no more events are added to the list being
                // shown.
                Hammerlytics.get().unregisterConsumer("ManualLogger");
                if (consumer instanceof RecordingAnalyticsConsumer) {
                    RecordingAnalyticsConsumer recordingConsumer = (RecordingAnalyticsConsumer) consumer;
                    if (recordingConsumer.getAnalyticEventList().size() > 0) {
                        RecordedAnalyticsViewingActivity.start(getContext(), recordingConsumer);
                    } else {
                        showToast("No events captured");
                    }
                }
            } else {
                Hammerlytics.get().registerConsumer("ManualLogger", new RecordingAnalyticsConsumer());
            }
            // Relabels the button from the new registration state.
            updateTrackingButtonText();
        }
    }

    /**
     * Zips the analytics json files and offers the zip through a share chooser.
     */
    private class DumpAnalyticsListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            List<File> analyticsFiles = listAnalyticsFiles(v.getContext());
            if (analyticsFiles.size() == 0) {
                showToast("Could not find analytics reports on the device");
            } else {
                showToast("Found some files: " + analyticsFiles.size());
                File zipFile = zipAnalyticsFiles(analyticsFiles);
                // A null zip means an exception occurred while zipping. Sharing is then skipped
                // with no message beyond the earlier found-files toast.
                if (zipFile != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // The authority passed is the package name, so a FileProvider must be declared
                    // under that authority with a path that covers the external files directory.
                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(v.getContext(), v.getContext().getPackageName(), zipFile));
                    shareIntent.setType("application/zip");
                    startActivity(Intent.createChooser(shareIntent, "Send Analytics File"));
                }
            }
        }

        /**
         * Writes each file as one entry, named after the file, into a zip in the app's external
         * files directory, copying through a 2048-byte buffer. Returns the zip file, or null if
         * any exception occurred.
         */
        public File zipAnalyticsFiles(List<File> files) {
            File zipfile = null;
            try {
                // The millisecond timestamp in the name keeps successive dumps from overwriting
                // each other.
                String path = getContext().getExternalFilesDir(null) + "/analytics_report_" + System.currentTimeMillis() + ".zip";
                File file = new File(path);
                file.createNewFile();
                FileOutputStream os = new FileOutputStream(path);
                ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(os));
                byte data[] = new byte[2048];

                for(File f : files) {
                    FileInputStream fi = new FileInputStream(f);
                    BufferedInputStream origin = new BufferedInputStream(fi, 2048);

                    ZipEntry entry = new ZipEntry(f.getName());
                    zos.putNextEntry(entry);
                    int count;

                    while ((count = origin.read(data, 0, 2048)) != -1) {
                        zos.write(data, 0, count);
                    }
                    origin.close();
                }
                // Closing the zip stream finishes the archive. The file is returned only after
                // that step succeeds.
                zos.close();
                zipfile = new File(path);
            } catch(Exception e) {
                e.printStackTrace();
            }
            return zipfile;
        }
    }
}
