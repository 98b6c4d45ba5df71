package com.belvelix.androidlib.search.views

/**
 * Whether a listing has just been saved or unsaved (OnListingSavedChangedListener).
 */
enum class SavingStatus {
    SAVED,
    UNSAVED,
}
