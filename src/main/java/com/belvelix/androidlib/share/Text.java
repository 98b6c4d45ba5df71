package com.belvelix.androidlib.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the messaging app with a text to one number filled in; the user sends it. Static methods
 * only.
 */
public class Text {

    private Text() {}

    /**
     * Without an attachment the text goes to the number's SMS thread; with one, it is shared as an
     * image message that the receiving app may read through the granted uri.
     */
    public static void sendText(Context context, String message, String phoneNumber, Uri attachmentUri) {
        Intent intent;
        if (attachmentUri == null) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber));
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
            intent.putExtra("address", phoneNumber);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra("sms_body", message);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(intent);
    }
}
