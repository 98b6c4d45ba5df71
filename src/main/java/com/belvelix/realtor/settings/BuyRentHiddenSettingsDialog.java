/*
 * Hidden settings dialog for this app, built on the shared HiddenSettingsDialog. It adds the
 * member id, for guest or active users, and the client session id to the device info text. It also
 * installs a callback that copies the member id to the clipboard or restarts search results from a
 * chosen sample deep link. Hilt fills its networking and saved-listings fields through the
 * AndroidEntryPoint annotation.
 */
package com.belvelix.realtor.settings;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belvelix.androidlib.delegation.SavedListingsManager;
import com.belvelix.hiddensettings.HiddenSettingsDialog;
import com.belvelix.hiddensettings.IHiddenSettingsCallback;
import com.belvelix.legacyAnalytics.Edw;
import com.belvelix.network.RDCNetworking;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.search.results.ui.SearchResultsActivity;
import com.belvelix.realtor_core.javalib.search.SampleDeepLinks;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class BuyRentHiddenSettingsDialog extends HiddenSettingsDialog {

    /**
     * Uses the parent dialog's simple class name, so log lines appear under the base dialog's tag.
     */
    private static final String TAG = com.belvelix.hiddensettings.HiddenSettingsDialog.class.getSimpleName();
    /**
     * Label attached to the clipboard entry; the copied text is the member id itself.
     */
    private final String LABEL_MEMBER_ID = "memberId";

    @Inject
    public RDCNetworking networkManager;

    @Inject
    public SavedListingsManager savedListingsManager;

    @Override
    protected String getDeviceInfo() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.getDeviceInfo());
        // Logged on every call, even when the member id is not shown below.
        RealtorLog.d(TAG, "member_id: " + userStore.getMemberId());

        // The member id line is added only for guest or active users; other states show just the
        // base info and the session id.
        if (userStore.isGuestOrActiveUser()) {
            // Formatted with bold and line-break HTML tags, matching the session id line after it.
            builder.append(String.format("<b>member_id:</b> %s<br><br>", userStore.getMemberId()));
        }

        builder.append(String.format("<b>client_session_id:</b> %s<br>", Edw.getSearchId()));

        return builder.toString();
    }

    public BuyRentHiddenSettingsDialog() {
        // The callback is set in the constructor so the base dialog has it before any of its own
        // lifecycle code runs.
        mCallback = new HiddenSettingsCallback();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private class HiddenSettingsCallback implements IHiddenSettingsCallback {

        @Override
        public void copyMemberIdToClipboard() {
            // The system clipboard service is reached through requireContext, which needs the
            // dialog to be attached.
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(LABEL_MEMBER_ID, userStore.getMemberId());
            clipboard.setPrimaryClip(clipData);
        }

        @Override
        public void launchSrpDeeplinkHelper() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Choose a deeplink");

            // Each list row shows one sample deep link URL.
            builder.setItems(SampleDeepLinks.asUrlArray(), (di, i) ->  {
                // Index i refers to the array given to setItems. Calling asUrlArray again relies
                // on it returning the same entries in the same order.
                String srpDeeplink = SampleDeepLinks.asUrlArray()[i];
                Intent intent = new Intent(getActivity(), SearchResultsActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the existing task, so search results
                // start as the only screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setData(Uri.parse(srpDeeplink));
                // The current activity is finished, then used to start the new intent.
                getActivity().finish();
                getActivity().startActivity(intent);
            });
            builder.show();
        }
    }
}
