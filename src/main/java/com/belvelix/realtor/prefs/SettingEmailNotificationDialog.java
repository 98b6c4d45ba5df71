/*
 * Full-screen dialog for email and notification preferences. onCreate sets three check boxes from
 * the current user store and the notifications manager, and disables the views tagged
 * "notificationDependent" when registration is not ok. Pressing back saves and closes. Changed
 * email choices go to the member service asynchronously and are copied into the local store only
 * after a successful response. The notifications checkbox is applied to the manager at once.
 */
package com.belvelix.realtor.prefs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.belvelix.javalib.model.requests.UpdateMemberRequest;
import com.belvelix.javalib.model.responses.UpdateMemberResponse;
import com.belvelix.realtor.R;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.notification.manager.EnableNotificationsManager;
import com.belvelix.realtor.util.DialogLifecycleHandler;
import com.belvelix.realtor.util.ViewUtil;
import com.belvelix.realtor.view.CustomToolbar;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingEmailNotificationDialog extends Dialog {

    CheckBox memberCheckBox;
    CheckBox marketingCheckBox;
    CheckBox enableNotificationsCheckBox;
    CurrentUserStore currentUserStore;
    DialogLifecycleHandler lifecycleHandler;

    public SettingEmailNotificationDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        // The user store is captured once, and its email values are the baseline that saveChanges
        // compares against.
        currentUserStore = CurrentUserStore.getInstance();
        lifecycleHandler = new DialogLifecycleHandler(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifecycleHandler.onDialogCreated();

        View view = getLayoutInflater().inflate(R.layout.setting_email_notification_list, null);
        setContentView(view);
        CustomToolbar customToolbar = findViewById(R.id.custom_toolbar);
        customToolbar.setTitle(R.string.title_email_notifications);
        customToolbar.setDialogLifecycleHandler(lifecycleHandler);

        memberCheckBox = findViewById(R.id.setting_member_news);
        marketingCheckBox = findViewById(R.id.setting_marketing_news);
        enableNotificationsCheckBox = findViewById(R.id.setting_notifications_checkbox);

        memberCheckBox.setChecked(currentUserStore.isMemberNewsEnabled());
        marketingCheckBox.setChecked(CurrentUserStore.getInstance().isMarketingNewsEnabled());
        enableNotificationsCheckBox.setChecked(EnableNotificationsManager.getInstance().isNotificationsEnabled());

        // When registration is not ok, the notification controls stay visible but cannot be
        // changed.
        if (!EnableNotificationsManager.isRegistrationOk()) {
            //Disable dependent controls.
            List<View> dependents = ViewUtil.findViewsWithTag((ViewGroup) view, "notificationDependent");
            ViewUtil.setEnabled(false, dependents.toArray(new View[0]));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleHandler.onDialogStopped();
    }

    @Override
    public void onBackPressed() {
        // confirmClose always returns true, so back always closes the dialog once changes have
        // been sent.
        if (confirmClose()) {
            super.onBackPressed();
        }
    }

    boolean confirmClose() {
        saveChanges();
        return true;
    }

    void saveChanges() {
        final boolean newMemberCheckValue = memberCheckBox.isChecked();
        final boolean newMarketingCheckValue = marketingCheckBox.isChecked();

        // A request is sent only when at least one email box differs from the stored value; with
        // both unchanged no network call is made.
        if (newMemberCheckValue != currentUserStore.isMemberNewsEnabled()
                || newMarketingCheckValue != currentUserStore.isMarketingNewsEnabled()) {
            // The constructor takes the marketing value first and the member value second.
            UpdateMemberRequest memberUpdate = new UpdateMemberRequest(newMarketingCheckValue, newMemberCheckValue);

            Call<UpdateMemberResponse> updateCall = MainApplication.getServices().memberService.updateMember(currentUserStore.getMemberId(), memberUpdate);
            updateCall.enqueue(new Callback<UpdateMemberResponse>() {
                @Override
                public void onResponse(Call<UpdateMemberResponse> call, Response<UpdateMemberResponse> response) {
                    // On any failure the local values stay as they were, and a toast is the only
                    // feedback.
                    if (response.isSuccessful()) {
                        // update locally if server changed okay
                        currentUserStore.setMemberNewsEnabled(newMemberCheckValue);
                        currentUserStore.setMarketingNewsEnabled(newMarketingCheckValue);
                        SettingEmailNotificationDialog.this.dismiss();
                    } else {
                        // Non-successful HTTP responses such as 4xx or 5xx end here, while network
                        // errors reach onFailure.
                        showSaveFailed();
                    }
                }

                @Override
                public void onFailure(Call<UpdateMemberResponse> call, Throwable t) {
                    showSaveFailed();
                }
            });
        }

        // Handled separately from the email request and without waiting for its result.
        EnableNotificationsManager enableNotificationsManager = EnableNotificationsManager.getInstance();
        if (enableNotificationsManager.isNotificationsEnabled() != enableNotificationsCheckBox.isChecked()) {
            enableNotificationsManager.setNotificationsEnabled(enableNotificationsCheckBox.isChecked());
        }
    }

    private void showSaveFailed() {
        Toast.makeText(getContext(), R.string.error_something_went_wrong, Toast.LENGTH_LONG).show();
    }
}
