package com.belvelix.realtorlib.notification;

import android.app.Application;
import android.os.Build;

import com.google.android.gcm.GCMRegistrar;
import com.belvelix.realtorlib.GCMIntentService;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.connect.ACMemberService;
import com.belvelix.realtorlib.connect.Agent;
import com.belvelix.realtorlib.connect.Connection;
import com.belvelix.realtorlib.connect.Member;
import com.belvelix.realtorlib.net.Callbacks;
import com.belvelix.realtorlib.prefs.SettingStore;
import com.belvelix.realtorlib.util.OnChange;
import com.belvelix.realtorlib.util.RealtorLog;
import com.belvelix.realtorlib.util.Strings;

/**
 * Singleton that keeps this device's GCM token attached to the signed-in member, preferring the
 * agent over the client. It re-syncs whenever Connection changes.
 */
public class PushController implements OnChange.Listener<Connection> {
	static final String LOG_TAG = PushController.class.getSimpleName();
	private static PushController gInstance = null;
	SettingStore settingStore = SettingStore.getInstance();
	/**
	 * Id of the member this controller last attached the token to, or null if none is known. Only
	 * success callbacks change it, so a failed request leaves it as it was.
	 */
	String registeredMemberId = null;

	private PushController() {
	}

	public static synchronized PushController getInstance() {
		if (gInstance == null) {
			gInstance = new PushController();
			// The listener is added only when the instance is created, so Connection changes reach
			// onChange once.
			Connection.getInstance().addListener(gInstance);
		}
		return gInstance;
	}

	public static void init(Application app) {
		// GCM is only touched on API level 8 and above. Below that, no registration is attempted
		// here.
		if (Build.VERSION.SDK_INT >= 8) {
			GCMRegistrar.checkDevice(app);
		}

		// Make sure needed singletons are created
		Connection.getInstance();
		Dispatcher.getInstance();

		if (Build.VERSION.SDK_INT >= 8) {
			String regId = GCMRegistrar.getRegistrationId(app);
			if (Strings.isEmptyOrWhiteSpace(regId)) {
				RealtorLog.d(
						LOG_TAG,
						"register with gcm for proj id = "
								+ GCMIntentService.getGcmSenderId());
				GCMRegistrar.register(app, GCMIntentService.getGcmSenderId());
			} else {
				RealtorLog.d(
						LOG_TAG,
						"already registered with gcm with id = " + regId
								+ " for proj id = "
								+ GCMIntentService.getGcmSenderId());
				// Caches the existing token so update can use it without waiting for a new
				// registration.
				GCMIntentService.setRegistrationId(regId);
			}
		}
	}

	@Override
	public void onChange(Connection t) {
		// Bad connection states are ignored, and only usable ones trigger a re-sync.
		if (!t.isBad()) {
			update();
		}
	}

	/**
	 * Set status of push notifications: enabled or disabled.
	 */
	public void setEnabled(boolean enabled) {
		settingStore.setNotificationEnabled(enabled);
		// Re-syncs at once so the server matches the new setting.
		update();
	}

	/**
	 * Get the current status of push notification: enabled or disabled.
	 */
	public boolean isEnabled() {
		return settingStore.isNotificationEnabled();
	}

	/**
	 * Check is Push Notification service is available.
	 */
	public static boolean isAvailable() {
		return Strings.isNonEmpty(GCMIntentService.getRegistrationId());
	}

	/**
	 * Unregister device token from current member. This method should be use
	 * cautiously because when user login next time the device token will be
	 * register with member again.
	 */
	public void unregisterCurrent() {
		String deviceToken = GCMIntentService.getRegistrationId();

		if (!Strings.isEmptyOrWhiteSpace(deviceToken))
			unregisterCurrentThenRegisterNew(null, deviceToken);
	}

	public void update() {
		String deviceToken = GCMIntentService.getRegistrationId();

		if (Strings.isEmptyOrWhiteSpace(deviceToken)) {
			RealtorLog
					.d(LOG_TAG, "Empty push device token - push notification is not avaliable");
			return;
		}

		boolean pushEnabled = isEnabled();

		Member member = Connection.getInstance().getAgent();
		if (member == null)
			member = Connection.getInstance().getClient();

		// A null new member id means the token is only removed and nothing is registered.
		if (member == null) {
			// no member -- unregister only if one is alive
			unregisterCurrentThenRegisterNew(null, deviceToken);
		} else if (!pushEnabled) {
			// member exists and notifications are DISABLED:
			// unregister only if one is alive
			if (!(Member.isMemberIdEmpty(registeredMemberId))) {
				unregisterCurrentThenRegisterNew(null, deviceToken);
			}
		} else {
			// member exists and notifications are ENABLED

			if (Member.isMemberIdEmpty(registeredMemberId)) {
				// no idea who was registered, just make sure the token is there
				for (String token : member.getDeviceTokenList()) {
					// This is a substring match, so a stored entry that contains the token counts
					// as present.
					if (token.contains(deviceToken)) {
						RealtorLog.d(LOG_TAG, "member " + member.getId()
								+ " already contains token = " + deviceToken);
						// Adopts this member as the registered one without a server call.
						registeredMemberId = member.getId();
						return;
					}
				}
				registerMember(member.getId(), deviceToken);
			} else {
				if (!Member.areMemberIdsEqual(member.getId(), registeredMemberId)) {
					// it is a different member -- unregister & register other
					// member
					unregisterCurrentThenRegisterNew(member.getId(),
							deviceToken);
				} else {
					// it is the same registered member, nothing to do
					RealtorLog.d(LOG_TAG, "member " + member.getId()
							+ " already registered with token = " + deviceToken);
				}
			}
		}
	}

	void registerMember(final String memberId, final String deviceToken) {
		RealtorLog.d(LOG_TAG, "register member id = " + memberId
				+ " with token = " + deviceToken);
		ACMemberService.getInstance().addDeviceToken(memberId, deviceToken,
				new Callbacks<Member, ApiResponse>() {
					@Override
					public void onSuccess(final Member member) throws Exception {
						registeredMemberId = member.getId();
						updateConnection(member);
						// Runs after every successful registration. It does nothing once the saved
						// id has been cleared.
						oneTimeRemoveUrbanAirshipApId(member);
					}
				});
	}

	/**
	 * Removes the old UrbanAirship token from the member, if present. This is
	 * a one-time cleanup task.
	 */
	void oneTimeRemoveUrbanAirshipApId(final Member member) {
		final String oldUaApId = settingStore.getUrbanAirshipApId();

		if (Strings.isEmptyOrWhiteSpace(oldUaApId)) {
			// no old ID is present -- no cleanup is needed
			return;
		}

		boolean oneTimeRemoveNeeded = false;

		for (String token : member.getDeviceTokenList()) {
			if (token.contains(oldUaApId)) {
				oneTimeRemoveNeeded = true;
				break;
			}
		}

		if (!oneTimeRemoveNeeded) {
			// if no apid is found in the member entry, initiating its removal
			// is not needed
			settingStore.setUrbanAirshipApId("");
			return;
		}

		ACMemberService.getInstance().removeDeviceToken(member.getId(),
				oldUaApId, new Callbacks<Member, ApiResponse>() {
					@Override
					public void onSuccess(Member successObject)
							throws Exception {
						RealtorLog.d(LOG_TAG, "unregistered (one-time cleanup)"
								+ " member id = " + member.getId()
								+ " with old UA token = " + oldUaApId);
						// The id is cleared only on success, so a failed removal is tried again
						// after the next registration.
						settingStore.setUrbanAirshipApId("");
					}
				});
	}

	/**
	 * Removes the token from registeredMemberId first. Only after that removal succeeds is
	 * newMemberId registered, so a failed removal also skips the registration. A null newMemberId
	 * means removal only.
	 */
	private void unregisterCurrentThenRegisterNew(final String newMemberId,
			final String deviceToken) {
		if (Member.isMemberIdEmpty(registeredMemberId)) {
			// currently there is no registered member,
			// just register the new one if needed
			if (!Member.isMemberIdEmpty(newMemberId)) {
				registerMember(newMemberId, deviceToken);
			}
		} else {
			RealtorLog.d(LOG_TAG, "unregister member id = " + registeredMemberId
					+ " then register new member id = " + newMemberId
					+ " with token = " + deviceToken);
			ACMemberService.getInstance().removeDeviceToken(
					registeredMemberId, deviceToken,
					new Callbacks<Member, ApiResponse>() {

						@Override
						public void onSuccess(Member member) throws Exception {
							registeredMemberId = null;

							// After unregistering can register new member if
							// needed
							if (!Member.isMemberIdEmpty(newMemberId)) {
								registerMember(newMemberId, deviceToken);
							}
						}
					});
		}
	}

	/**
	 * Updates Member object of Connection, so that the device token list
	 * within the member of Connection is consistent with the given member.
	 * 
	 * @param member
	 *            provided member's device token list is up to date.
	 */
	static void updateConnection(final Member member) {
		// Agents go through setAgent, and every other member is stored as the client.
		if (member instanceof Agent) {
			Connection.getInstance().setAgent((Agent) member, null, null, null);
		} else {
			Connection.getInstance().setClient(member);
		}
	}
}
