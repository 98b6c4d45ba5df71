/*
 * Builds the settings screen: account sign-in and sign-out, notification options, feedback, legal
 * and licence pages, a hidden settings entry and, on hdpi-or-higher screens, the high-resolution
 * photo check boxes. Dependencies are injected in onCreate and used from onCreateView onward.
 * onCreateView looks up the views, attaches listeners and restores saved values, and then
 * updateUiState picks the signed-in or signed-out layout. onClick routes each tap by comparing the
 * view with the stored fields, then opens a link, an activity or a dialog. A successful login
 * result sets a static flag that onResume consumes to close the fragment, and onPause dismisses
 * any dialog this fragment holds.
 */
package com.belvelix.realtor.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.realtor_core.config.AppConfig;
import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.androidlib.eventbus.LoginSuccessMessage;
import com.belvelix.androidlib.fonts.Font;
import com.belvelix.androidlib.presentation.ui.util.Dialogs;
import com.belvelix.androidlib.util.Phone;
import com.belvelix.database.INotificationDatabase;
import com.belvelix.flutterlib.embedded.feature.feedback.UserFeedbackExtension;
import com.belvelix.graphql.IGraphQLManager;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.hiddensettings.HiddenSettingsUtils;
import com.belvelix.ldplib.utils.WebLink;
import com.belvelix.realtor.R;
import com.belvelix.realtor_core.domain.IUserManagement;
import com.belvelix.realtor.account.loginsignup.GoogleSignInHelper;
import com.belvelix.realtor.account.loginsignup.LoginActivity;
import com.belvelix.realtor.menu.fragment.AbstractMenuFragment;
import com.belvelix.realtor.notification.Jobs.NotificationUpdateJob;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.search.manager.SavedSearchManager;
import com.belvelix.realtor.updates.data.UpdatesRepository;
import com.belvelix.realtor_core.javalib.model.ListingImageInfo;
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry;
import com.belvelix.realtor_core.javalib.model.activity.ActivityRequestEnum;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor_core.network.moveanalytictracking.PageId;
import com.belvelix.realtor_core.network.moveanalytictracking.SiteSection;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.Lazy;
import dagger.android.support.AndroidSupportInjection;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SettingsFragment extends AbstractMenuFragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

	/**
	 * The flag is static, so it outlives this instance. onActivityResult sets it, and the next
	 * onResume clears it and closes the fragment.
	 */
	private static boolean mReturningFromSuccessfulLogin = false;
	private static final String CORPORATE_INFO_URL = "https://www.homes.example/about/";
	private static final String TERMS_OF_USE_URL = "https://www.homes.example/terms-of-service";
	/**
	 * The notification options dialog is shown under this tag, so onCreateView can find the
	 * existing dialog after the fragment is recreated.
	 */
	private static final String NOTIFICATION_SETTINGS_DIALOG_TAG = "email_notification_settings_tag";
	private TextView mUserNameTextView;

	private TextView mOptions;
	private TextView mSendUsFeedBack;
	private TextView mAboutRealtor;
	private TextView mTermsOfUse;

	private TextView mPrivacyAndData;
	private TextView mEmailNotificationsHeader;
	private Button mHiddenSettingsBtn;
	private RelativeLayout mSignOutButton;
	private View mSignIn;
	private TextView mThirdPartyLicenses;
	private LinearLayout mSignedInLayout, mSignInJoinLayout;
	/**
	 * Created in onCreateView. The feedback branch of onClick reads it, so that branch relies on
	 * the view having been built.
	 */
	AppConfig mAppConfig;
	private CheckBox mWifi, mMobileInternet;
	private LinearLayout mHighResolutionSettingsLayout;
	private EmailNotificationOptionsDialog mEmailNotificationOptionsDialog;
	private BuyRentHiddenSettingsDialog mHiddenSettingsDialog;
	private ThirdPartyLicensesDialog mThirdPartyLicensesDialog;
	static SettingStore sSettingStore = SettingStore.getInstance();

	public SettingsFragment() {
		// No argument constructor for fragment
	}

	/**
	 * Puts a chevron icon in the right-hand drawable slot and clears the other three slots.
	 */
	private void setRightChevronForView(TextView view) {
		Context context = getContext();
		view.setCompoundDrawables(null, null, Font.getFontIconDrawable(context, MaterialIcons.md_chevron_right, R.color.text), null);
	}

	/**
	 * Saves the toggled setting. It then sets the global high-res flag from the Wi-Fi setting when
	 * the device is on Wi-Fi, or from the cellular setting otherwise. Any other button returns
	 * before the flag is touched.
	 */
	@Override
	public void onCheckedChanged(CompoundButton view, boolean isChecked) {
		if (view == mWifi) {
			sSettingStore.setHiResOnWifiEnabled(getContext(), isChecked);
		} else if (view == mMobileInternet) {
			sSettingStore.setHiResOnCellularEnabled(getContext(), isChecked);
		} else {
			return;
		}

		if (Phone.isUsingWifi(getContext())) {
			ListingImageInfo.Companion.setUseHighRes(sSettingStore.isHiResOnWifiEnabled());
		} else {
			ListingImageInfo.Companion.setUseHighRes(sSettingStore.isHiResOnCellularEnabled());
		}
	}

	/**
	 * Steps run in this order: analytics first, then each third-party session, then the app's own
	 * session. Google sign-out runs only when a last signed-in Google account exists.
	 */
	private void signOut() {
		new AnalyticEventBuilder()
				.setAction(Action.SIGN_OUT)
				.setSourceLocation("settings")
				.setClickAction("signOut")
				.send();

		// sign out of Facebook
		LoginManager.getInstance().logOut();

		// sign out of Google
		if (GoogleSignIn.getLastSignedInAccount(getLifecycleActivity()) != null) {
			new GoogleSignInHelper(getLifecycleActivity()).signOut();
		}

		mUserManagement.signOut();
		// Removing the sticky login message stops subscribers that register later from receiving a
		// login that no longer holds.
		EventBus.getDefault().removeStickyEvent(LoginSuccessMessage.class);
		NotificationUpdateJob.dismissNotification();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK from the login activity sets the flag. Cancelled or other results leave
		// the screen open.
		if (requestCode == ActivityRequestEnum.LOGIN_ACTIVITY.getCode()) {
			if (resultCode == Activity.RESULT_OK) {
				mReturningFromSuccessfulLogin = true;
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view == mAboutRealtor) {
			WebLink.openWebLink(getContext(), CORPORATE_INFO_URL, null);
		} else if (view == mTermsOfUse) {
			WebLink.openWebLink(getContext(), TERMS_OF_USE_URL, null);
		} else if (view == mPrivacyAndData) {
			Intent intent = new Intent();
			intent.setClassName(getContext().getPackageName(), PrivacyAndDataActivity.class.getName());
			getContext().startActivity(intent);
		} else if (view == mSendUsFeedBack) {
			Map<String, String> appInfo = mAppConfig.getAppInfo(Edw.getSessionId(view.getContext()), mUserStore);
			UserFeedbackExtension.Companion.launch(view.getContext(), mUserStore, appInfo);
		} else if (view == mOptions) {
			// The dialog is created once and reused. The isAdded check stops a second tap from
			// showing it while it is already on screen.
			if (mEmailNotificationOptionsDialog == null) {
				mEmailNotificationOptionsDialog = new EmailNotificationOptionsDialog();
			}
			if (mEmailNotificationOptionsDialog.isAdded()) {
				return;
			}
			mEmailNotificationOptionsDialog.show(getChildFragmentManager(), NOTIFICATION_SETTINGS_DIALOG_TAG);
		} else if (view == mSignOutButton) {
			// signOut runs first so that updateUiState reads the signed-out user store. After
			// that, listeners are told the notification count may have changed.
			signOut();
			signInStateChanged();
			EventBus.getDefault().post(new INotificationDatabase.NotificationCountChangedMessage());
		} else if (view == mSignIn) {
			LoginActivity.create(getLifecycleActivity(),
					null,
					null,
					SignUpPointOfEntry.APP_REGISTRATION_FORM);
		} else if (view == mHiddenSettingsBtn) {
			// The dialog opens only when HiddenSettingsUtils.onHiddenSettingsBtnTap returns true
			// for this tap. Each opening builds a new dialog and passes it the injected
			// dependencies through setters before show.
			if (HiddenSettingsUtils.onHiddenSettingsBtnTap()) {
				mHiddenSettingsDialog = new BuyRentHiddenSettingsDialog();
				mHiddenSettingsDialog.setUserStore(mUserStore);
				mHiddenSettingsDialog.setAwsMapiGateway(gateway);
				mHiddenSettingsDialog.setGraphQLManager(mGraphQLManager);
				mHiddenSettingsDialog.setUserManagement(mUserManagement);
				mHiddenSettingsDialog.setSavedListingsManager(savedListingsManager);
				mHiddenSettingsDialog.setSavedSearchManager(mSavedSearchManager);
				mHiddenSettingsDialog.setStyle(DialogFragment.STYLE_NORMAL, Dialogs.FULL_SCREEN);
				mHiddenSettingsDialog.show(getChildFragmentManager(), null);
			}
		} else if (view == mThirdPartyLicenses) {
			// A new licences dialog is made on every tap and registered with Dialogs. The field
			// keeps the latest one so that onPause can dismiss it.
			mThirdPartyLicensesDialog = new ThirdPartyLicensesDialog(getContext());
			Dialogs.registerDialog(mThirdPartyLicensesDialog);
			mThirdPartyLicensesDialog.show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection happens after super.onCreate and before onCreateView, which reads mUserStore
		// in updateUiState.
		AndroidSupportInjection.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.settings_dialog, container, false);

		// A page-load event is sent each time the view is created, including after recreation.
		trackPageLoad();

		mUserNameTextView = v.findViewById(R.id.user_name);
		mSignInJoinLayout = v.findViewById(R.id.sign_in_join_layout);
		mSignInJoinLayout.setBackgroundColor(getResources().getColor(R.color.white));
		// The layout stays hidden until updateUiState, near the end of this method, picks the
		// right layout for the current user.
		mSignInJoinLayout.setVisibility(View.GONE);
		mSignIn = v.findViewById(R.id.sign_in_button);
		mSignedInLayout = v.findViewById(R.id.signed_in_layout);
		mSignOutButton = v.findViewById(R.id.sign_out);

		mEmailNotificationsHeader = v.findViewById(R.id.email_notifications_header);
		mOptions = v.findViewById(R.id.options);
		setRightChevronForView(mOptions);

		mSendUsFeedBack = v.findViewById(R.id.send_us_feedback);
		setRightChevronForView(mSendUsFeedBack);
		mSendUsFeedBack.setOnClickListener(this);

		mAboutRealtor = v.findViewById(R.id.about_realtor);
		setRightChevronForView(mAboutRealtor);

		mTermsOfUse = v.findViewById(R.id.terms_of_use);
		setRightChevronForView(mTermsOfUse);

		mPrivacyAndData = v.findViewById(R.id.privacy_and_data);
		setRightChevronForView(mPrivacyAndData);

		mThirdPartyLicenses = v.findViewById(R.id.third_party_licenses);
		setRightChevronForView(mThirdPartyLicenses);

		mHiddenSettingsBtn = v.findViewById(R.id.hidden_settings_btn);
		mHiddenSettingsBtn.setOnClickListener(this);

		mAboutRealtor.setOnClickListener(this);
		mTermsOfUse.setOnClickListener(this);
		mPrivacyAndData.setOnClickListener(this);
		mOptions.setOnClickListener(this);
		mSignIn.setOnClickListener(this);
		mThirdPartyLicenses.setOnClickListener(this);
		mSignOutButton.setOnClickListener(this);
		mHighResolutionSettingsLayout = v.findViewById(R.id.high_resolution_image_settings_section);
		mWifi = v.findViewById(R.id.wifi_check_box);
		mMobileInternet = v.findViewById(R.id.mobile_network_check_box);
		// These listeners are attached before the saved values are restored below. A stored true
		// therefore fires onCheckedChanged, which writes the same value back and recomputes the
		// global high-res flag.
		mWifi.setOnCheckedChangeListener(this);
		mMobileInternet.setOnCheckedChangeListener(this);

		// The section shows only on hdpi-or-higher devices, and the boxes are restored only when
		// it is visible. Otherwise they keep their layout default.
		mHighResolutionSettingsLayout.setVisibility(Phone.isHdpiOrHigherDevice(getContext()) ? View.VISIBLE : View.GONE);
		if (mHighResolutionSettingsLayout.getVisibility() == View.VISIBLE) {
			boolean isWifiChecked = sSettingStore.isHiResOnWifiEnabled();
			mWifi.setChecked(isWifiChecked);
			boolean isInternetChecked = sSettingStore.isHiResOnCellularEnabled();
			mMobileInternet.setChecked(isInternetChecked);
		}

		mAppConfig = new AppConfig(getContext());
		Toolbar toolbar = v.findViewById(R.id.top_toolbar);
		toolbar.setNavigationOnClickListener(new NavigationClickListener());
		String verString = getString(R.string.version_text, mAppConfig.getAppVersion());
		TextView version = v.findViewById(R.id.version);
		version.setText(verString);

		// Example: a version code of 345 is shown as "VersionCode:345".
		String strVersionCode = String.format("VersionCode:%s", mAppConfig.getAppVersionCode());
		TextView tvVersionCode = v.findViewById(R.id.version_code);
		tvVersionCode.setText(strVersionCode);

		updateUiState();

		// After recreation, the child fragment manager restores the dialog itself. Looking it up
		// by tag points the field at that instance, or at null if none was showing, so onPause and
		// the isAdded check in onClick act on the real dialog.
		if (savedInstanceState != null) {
			FragmentManager fragmentManager = getChildFragmentManager();
			mEmailNotificationOptionsDialog = (EmailNotificationOptionsDialog) fragmentManager.findFragmentByTag(NOTIFICATION_SETTINGS_DIALOG_TAG);
		}

		return v;
	}

	@Override
	public void onPause() {
		super.onPause();

		// Dialogs are dismissed whenever the fragment pauses. The allowing-state-loss form lets
		// the dismissal go through even if state has already been saved.
		if (mEmailNotificationOptionsDialog != null) mEmailNotificationOptionsDialog.dismissAllowingStateLoss();
		if (mHiddenSettingsDialog != null) mHiddenSettingsDialog.dismissAllowingStateLoss();
		if (mThirdPartyLicensesDialog != null) mThirdPartyLicensesDialog.dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The login result arrives through onActivityResult, which runs before onResume, so the
		// flag is already set when this check runs.
		if (mReturningFromSuccessfulLogin) {
			mReturningFromSuccessfulLogin = false;
			closeFragment();
		}
	}

	/**
	 * Only refreshes the layout; the actual sign-out happens in signOut.
	 */
	void signInStateChanged() {
		updateUiState();
	}

	/**
	 * When signed in, it shows the email and the combined email and notifications header. When
	 * signed out, it shows the sign-in and join layout and a notifications-only header. The user
	 * name text is not cleared on sign-out; it is only hidden along with its layout.
	 */
	void updateUiState() {
		if (mUserStore.isActiveUser()) {
			mSignedInLayout.setVisibility(View.VISIBLE);
			mSignInJoinLayout.setVisibility(View.GONE);
			mUserNameTextView.setText(mUserStore.getSignInEmail());
			mEmailNotificationsHeader.setText(getResources().getString(R.string.email_and_notifications));
		} else {
			mSignInJoinLayout.setVisibility(View.VISIBLE);
			mSignedInLayout.setVisibility(View.GONE);
			mEmailNotificationsHeader.setText(getResources().getString(R.string.notifications));
		}
	}

	private void trackPageLoad() {
		new AnalyticEventBuilder()
				.setAction(Action.SETTINGS_PAGE_LOAD)
				.setSiteSection(SiteSection.SETTINGS.getSiteSection())
				.setPageId(PageId.LANDING.getPageId())
				.send();
	}

	/**
	 * These injected fields are package-private. SettingsFragment_MembersInjector assigns them
	 * during AndroidSupportInjection.inject in onCreate.
	 */
	@Inject
	IAwsMapiGateway gateway;

	@Inject
	IUserStore mUserStore;

	@Inject
	IUserManagement mUserManagement;

	@Inject
	SavedListingsManager savedListingsManager;

	@Inject
	SavedSearchManager mSavedSearchManager;

	@Inject
	IGraphQLManager mGraphQLManager;

	/**
	 * Wrapped in Lazy, so the repository is not obtained until get() is called.
	 */
	@Inject
	Lazy<UpdatesRepository> mUpdatesRepository;
}
