/*
 * Launches phone-related system activities and reads device network details. Dialing and
 * plain-text sharing go through intents started on the given Context, while the number and address
 * lookups query TelephonyManager and the network interfaces directly. All methods are static and
 * share no state.
 */
package com.belvelix.realtorlib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class Phones {

    public static void dial(Context context, String number) {
        // Dialing is skipped entirely while RealtorBaseApplication.inOmnitureTest is set, so no
        // activity starts in that mode.
        if (!RealtorBaseApplication.inOmnitureTest) {
            Uri uri = Uri.parse("tel:" + number);
            Intent call = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(call);
        }
    }

    public static boolean text(Context context, String textMessage) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        if (Strings.isNonEmpty(textMessage)) {
            sendIntent.putExtra("android.intent.extra.TEXT", textMessage);
        }
        sendIntent.setType("text/plain");
        // The chooser starts only when AndroidAppInfo.isIntentValid accepts the send intent; true
        // is returned only after startActivity runs, false otherwise.
        if (AndroidAppInfo.isIntentValid(sendIntent)) {
            String title = context.getResources().getString(R.string.send_as_text_message);
            Intent chooseIntent = Intent.createChooser(sendIntent, title);
            if (chooseIntent != null) {
                context.startActivity(chooseIntent);
                return true;
            }
        }
        return false;
    }

    public static String getMyPhoneNumber(Context context) {
        TelephonyManager mTelephonyMgr;
        mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getLine1Number can return null or an empty string when the SIM does not
        // expose the number.
        return mTelephonyMgr.getLine1Number();
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
                 en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                     enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback address of the first interface that has one,
                    // IPv4 or IPv6 alike; null comes back when none is found or enumeration
                    // throws.
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
