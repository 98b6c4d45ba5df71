/*
 * Opens the private SharedPreferences file named by the constant below, both as a Context
 * extension and as a plain function.
 */
package com.belvelix.settings

import android.content.Context
import android.content.SharedPreferences

fun Context.overridablePreferences(): SharedPreferences =
  getSharedPreferences(SETTINGS_OVERRIDE_PREF_STORE_NAME, Context.MODE_PRIVATE)

fun getOverridablePreferences(context: Context): SharedPreferences = context.overridablePreferences()

/**
 * Renaming this opens a different preferences file, so overrides already stored under the old name
 * would no longer be read.
 */
const val SETTINGS_OVERRIDE_PREF_STORE_NAME = "com.belvelix.realtor.override_preferences"
