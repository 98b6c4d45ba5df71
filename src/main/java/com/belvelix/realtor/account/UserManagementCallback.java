/*
 * Handles sign-in, sign-out and token caching for the login flow by writing to UserStore and
 * Settings and announcing changes on the EventBus. Both sign-in paths record the new member id,
 * call refreshData so saved searches, notification storage and updates learn of a member switch,
 * then post a sticky UserSignInMessage. Sign-out clears the stored identity and tokens, posts a
 * sticky UserSignOutMessage with the old id, and may start guest account creation.
 */
package com.belvelix.realtor.account;

import android.content.Context;
import android.content.Intent;

import com.belvelix.androidlib.eventbus.PostLoginTokensFetched;
import com.belvelix.realtor.logger.firebase.FirebaseNonFatalErrorHandler;
import com.belvelix.database.room.datasource.NotificationRoomDataSource;
import com.belvelix.database.table.INotificationSettingsRow;
import com.belvelix.legacyAnalytics.AnalyticEventBuilder;
import com.belvelix.javalib.messages.UserSignInMessage;
import com.belvelix.javalib.messages.UserSignOutMessage;
import com.belvelix.javalib.model.Member;
import com.belvelix.javalib.model.domain.enums.ErrorCodeEnum;
import com.belvelix.javalib.model.domain.enums.MemberType;
import com.belvelix.realtor_core.network.gateways.IApiGateway;
import com.belvelix.network.gateways.IAwsMapiGateway;
import com.belvelix.realtor_core.network.tracking.enums.Action;
import com.belvelix.realtor.account.asyncTask.GuestUserCreationAsyncTask;
import com.belvelix.realtor.authenticator.JwtDecoder;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.notification.manager.NotificationsManager;
import com.belvelix.realtor.search.manager.SavedSearchManager;
import com.belvelix.realtor.updates.data.UpdatesRepository;
import com.belvelix.realtor.util.StringEncryption;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.settings.Settings;
import com.belvelix.settings.UserStore;
import com.belvelix.utils.Strings;

import dagger.Lazy;

import org.greenrobot.eventbus.EventBus;

public class UserManagementCallback implements IUserManagement {

   /**
    * The gateways are fetched from MainApplication when the callback is constructed and are used
    * only for guest account creation.
    */
   Lazy<IAwsMapiGateway> mMapiGateway = MainApplication.getAwsMapiGateway();
   Lazy<IApiGateway> mApiGateway = MainApplication.getApiGateway();
   Lazy<UpdatesRepository> mUpdatesRepository;

   public UserManagementCallback(Lazy<UpdatesRepository> mUpdatesRepository) {
      this.mUpdatesRepository = mUpdatesRepository;
   }

   private void createGuestAccountOnSignOut(Context context) {
      // After sign-out, a guest account is created only when device authentication is enabled in
      // Settings.
      if (!Settings.isDeviceAuthenticationEnabled(context)) {
         return;
      }
      new GuestUserCreationAsyncTask(
              context,
              mMapiGateway,
              mApiGateway,
              mUpdatesRepository
      ).execute();
   }

   private INotificationSettingsRow getUserPreferenceSettings(Member member) {
      // Starts from the locally stored settings row for the member and overwrites the email and
      // push opt-in and frequency values with the Member's, so the other stored values are kept.
      INotificationSettingsRow notificationSettingsRow = NotificationRoomDataSource.getInstance()
              .getNotificationSettings(member.getMemberId());


      notificationSettingsRow.setHomeAlertEmailOptin(member.isHomeAlertEmailOptin());
      notificationSettingsRow.setHomeAlertEmailFrequency(member.getHomeAlertEmailFrequency());

      notificationSettingsRow.setPushNotificationOptin(member.isPushNotificationOptin());
      notificationSettingsRow.setPushNotificationFrequency(member.getPushNotificationFrequency());


      return notificationSettingsRow;
   }

   private void refreshData(String currentMemberId, String newMemberId) {
      // Nothing is handed over when there was no previous member or the id is unchanged; for
      // example, signing in again as the same member skips all three calls. The updates repository
      // call is also skipped when no repository was supplied.
      if (Strings.isNonEmpty(currentMemberId) &&
              !currentMemberId.equals(newMemberId)) {
         SavedSearchManager.getInstance()
                 .handleUserLogin(newMemberId, currentMemberId);
         NotificationRoomDataSource.getInstance()
                 .handleUserLogin(newMemberId, currentMemberId);
         if (mUpdatesRepository != null) {
            mUpdatesRepository.get().handleUserLogin(newMemberId, currentMemberId);
         }
      }
   }

   @Override
   public void cacheAuthenticationTokens(Context context, String idToken, String accessToken) {
      // Both tokens must be non-empty; otherwise nothing is stored and no PostLoginTokensFetched
      // event is posted.
      if (Strings.isNonEmpty(idToken) && Strings.isNonEmpty(accessToken)) {
         UserStore.setAccessToken(context, idToken);
         UserStore.setRefreshToken(context, accessToken);

         EventBus.getDefault().post(new PostLoginTokensFetched());
      }
   }

   @Override
   public void clearAuthenticationTokens(Context context) {
      UserStore.setAccessToken(context, null);
      UserStore.setRefreshToken(context, null);
   }

   public void launchLoginScreen(Context context) {
      Intent launchIntent = new Intent(context, RealtorLoginActivity.class);
      // The flag lets startActivity work when the given context is not an Activity.
      launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(launchIntent);
   }

   @Override
   public void showLoginErrorMessage(Context context, ErrorCodeEnum errorCodeEnum) {
      ViewUtil.showLoginErrorMessage(context, errorCodeEnum, null);
   }

   @Override
   public void signInViaApiGateway(Context context, String currentPassword, String idToken, String accessToken) {
      // Unlike cacheAuthenticationTokens, each token is stored on its own when present, and no
      // token event is posted.
      if (Strings.isNonEmpty(idToken)) {
         UserStore.setAccessToken(context, idToken);
      }
      if (Strings.isNonEmpty(accessToken)) {
         UserStore.setRefreshToken(context, accessToken);
      }
      UserStore.setEncryptedPassword(context, StringEncryption.encryptDESHex(currentPassword));

      // Decode failures are reported to analytics and Firebase through the callback. An empty id
      // ends sign-in here, after the tokens and password have already been stored.
      String membId = JwtDecoder.getMemberIdFromAccessToken(idToken, exception -> {
         new AnalyticEventBuilder().setAction(Action.AUTH_JWT_DECODE_EXCEPTION).send();
         FirebaseNonFatalErrorHandler.logException(exception);
      });
      if (Strings.isEmpty(membId)) {
         return;
      }
      // The previous id must be read before it is overwritten, because refreshData and the sign-in
      // message both need it.
      String currentMemberId = UserStore.getMemberId(context);
      UserStore.setMemberId(context, membId);
      refreshData(currentMemberId, membId);

      EventBus.getDefault().postSticky(new UserSignInMessage(currentMemberId, membId));
   }

   @Override
   public void signInViaMapi(Context context, String currentPassword, Member member) {
      // A null member, or one without an id, is ignored entirely.
      if (member == null || Strings.isEmpty(member.getMemberId())) {
         return;
      }
      // The old id is read before updateUserCacheAndPreference replaces it.
      String currentMemberId = UserStore.getMemberId(context);
      String membId = member.getMemberId();
      updateUserCacheAndPreference(context, currentPassword, member);
      refreshData(currentMemberId, membId);

      EventBus.getDefault().postSticky(new UserSignInMessage(currentMemberId, membId));
   }

   @Override
   public void signOut(Context context) {
      // The id is captured before clearing so the sign-out message can carry it.
      String membId = UserStore.getMemberId(context);
      UserStore.setMemberId(context, null);
      UserStore.setEncryptedPassword(context, null);
      UserStore.setFirstName(context, null);
      UserStore.setLastName(context, null);
      clearAuthenticationTokens(context);

      // A sticky post keeps the message available to subscribers that register later.
      EventBus.getDefault().postSticky(new UserSignOutMessage(membId));

      createGuestAccountOnSignOut(context);
   }

   @Override
   public void updateUserCacheAndPreference(Context context, String currentPassword, Member member) {
      UserStore.setMemberId(context, member.getMemberId());
      UserStore.setLastSignInEmail(context, member.getEmail());
      UserStore.setFirstName(context, member.getFirstName());
      UserStore.setLastName(context, member.getLastName());
      UserStore.setSignInEmail(context, member.getEmail());
      UserStore.setEncryptedPassword(context, StringEncryption.encryptDESHex(currentPassword));
      Settings.setFcmToken(context, member.getDeviceToken());
      // Guest members are recorded under the guest agent-assignment key, and every other type
      // under the regular one.
      if (member.getType() == MemberType.guest) {
         UserStore.setAssignedAgentGuestUserMemberId(context, member.getMemberId());
      } else {
         UserStore.setAssignedAgentRegularUserMemberId(context, member.getMemberId());
      }
      // The merged settings row is saved locally, then passed to
      // NotificationsManager.updateUserPreferencesOnServer.
      INotificationSettingsRow userPreferenceSettings = getUserPreferenceSettings(member);
      NotificationRoomDataSource.getInstance().saveNotificationSettings(userPreferenceSettings);
      NotificationsManager.updateUserPreferencesOnServer(context, userPreferenceSettings);
   }
}
