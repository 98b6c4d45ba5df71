package com.belvelix.data.sharedprefs

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject

/**
 * Keys of the direct-send analytics: the parent key that every event of this install carries
 * (made once, then kept), and the child keys of events still waiting to be sent.
 */
class DirectSendSharedPrefs @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getParentKey(): String =
        preferences.getString(KEY_PARENT, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_PARENT, it).apply() }

    fun removeChildKey(childKey: String) {
        preferences.edit().remove(childKey).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "direct_send_keys"
        const val KEY_PARENT = "parent_key"
    }
}
