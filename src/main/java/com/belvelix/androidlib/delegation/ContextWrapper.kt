package com.belvelix.androidlib.delegation

import android.content.Context
import android.net.Uri
import com.belvelix.androidlib.share.Text
import com.belvelix.androidlib.util.Phone
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.settings.Settings
import com.belvelix.realtor_core.settings.UserStore
import com.belvelix.realtor_core.utils.Strings
import com.google.gson.Gson

/**
 * What the Flutter screens ask of the device and the user's settings: dial, text, send a picture
 * message, and whether the user has the post-connection experience (an assigned agent).
 */
class ContextWrapper(private val userStore: IUserStore, private val settings: ISettings) {

    /** Reads the same stores that the app module provides, from the given context. */
    constructor(context: Context) : this(UserStore(context, Gson()), Settings(context))

    fun isUserPcx(): Boolean = settings.isPostConnectionExperience(userStore)

    /** Opens the dialer with the number filled in. */
    fun makePhoneCall(context: Context, number: String?) {
        Phone.dial(context, Strings.getFormattedPhoneBeforeDialing(number))
    }

    fun sendSms(context: Context, number: String, message: String) {
        Text.sendText(context, message, number, null)
    }

    /** The shortened listing link is the message; the image, when there is one, is attached. */
    fun sendMms(context: Context, phoneNumber: String?, shortenedUrl: String?, uri: Uri?) {
        Text.sendText(context, shortenedUrl, phoneNumber, uri)
    }
}
