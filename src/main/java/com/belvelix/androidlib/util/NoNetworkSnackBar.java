package com.belvelix.androidlib.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.obdato.android.lib.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shows a lasting "no internet connection" bar on a resumed screen while the device is offline,
 * and takes it down when the connection comes back. The application registers the connectivity
 * receiver once (registerReceiverForN: since Android N the broadcast only reaches receivers
 * registered at run time); each screen calls onResume/onPause.
 */
public class NoNetworkSnackBar {
    private static final List<NoNetworkSnackBar> RESUMED = new CopyOnWriteArrayList<>();

    private final Activity activity;
    private Snackbar snackbar;

    public NoNetworkSnackBar(Activity activity) {
        this.activity = activity;
    }

    public static void registerReceiverForN(Context context) {
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                for (NoNetworkSnackBar bar : RESUMED) {
                    bar.update();
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void onResume() {
        RESUMED.add(this);
        update();
    }

    public void onPause() {
        RESUMED.remove(this);
        dismiss();
    }

    private void update() {
        if (isConnected()) {
            dismiss();
        } else if (snackbar == null) {
            View root = activity.findViewById(android.R.id.content);
            if (root == null) {
                return;
            }
            snackbar = Snackbar.make(root, R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE);
            snackbar.show();
        }
    }

    private void dismiss() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
