/*
 * Handles the confirm button of an edit dialog by writing the typed text into SettingsStore under
 * the given key. The writer is chosen by the runtime type of the value the key held before. After
 * writing, it asks the activity to update its remote config value and toasts the upper-cased key
 * with the value now found for it in getAllEntries.
 */
package com.belvelix.hiddensettings

import android.content.DialogInterface
import android.widget.EditText
import android.widget.Toast
import com.belvelix.realtor_core.settings.SettingsStore
import java.util.Locale

internal class SharedPreferencesEditClickListener(
    private val callback: SharedPreferencesMenuActivity.SharedPreferencesCallBack,
    private val editText: EditText,
    private val localValue: Any?,
    private val key: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val editTextValue = editText.text.toString()

        // The branch is picked by localValue's type, not by the text, so a String setting stores
        // any text as typed; a null localValue falls to the final else.
        if (localValue is String) {
            SettingsStore.writeString(
                callback.activity.applicationContext,
                key,
                editTextValue
            )
        } else if (localValue is Boolean) {
            // toBoolean is true only for "true" in any case, so other text such as "yes" or "1"
            // stores false.
            SettingsStore.writeBoolean(
                callback.activity.applicationContext,
                key,
                editTextValue.toBoolean()
            )
        } else if (localValue is Float) {
            // Text that is no number of the value's type writes the current value back, so the
            // value stays as it was and the toast below shows it.
            SettingsStore.writeFloat(
                callback.activity.applicationContext,
                key,
                editTextValue.toFloatOrNull() ?: localValue
            )
        } else if (localValue is Int) {
            // For example, text "12" stores 12, while "12.5" fails toIntOrNull and the old Int is
            // written back.
            SettingsStore.writeInt(
                callback.activity.applicationContext,
                key,
                editTextValue.toIntOrNull() ?: localValue
            )
        } else if (localValue is Long) {
            SettingsStore.writeLong(
                callback.activity.applicationContext,
                key,
                editTextValue.toLongOrNull() ?: localValue
            )
        } else {
            // Nothing is written here, yet the update and the result toast below still run, so two
            // toasts follow each other.
            Toast.makeText(
                callback.activity.applicationContext,
                "Unable to determine type of shared preference value",
                Toast.LENGTH_SHORT
            ).show()
        }

        callback.activity.updateRemoteConfigValue()
        // The shown value is looked up by key in getAllEntries after the write, so a rejected
        // number shows the unchanged value.
        Toast.makeText(
            callback.activity.applicationContext,
            "${key.uppercase(Locale.ROOT)} is now: ${SharedPreferencesMenuActivity.getAllEntries(callback.activity)[key]}",
            Toast.LENGTH_SHORT
        ).show()
    }

}
