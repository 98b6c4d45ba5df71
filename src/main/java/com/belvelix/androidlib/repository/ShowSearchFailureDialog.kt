package com.belvelix.androidlib.repository

/**
 * Asks the screen to show the search-failure dialog. Carries no data.
 */
data object ShowSearchFailureDialog : EventAction()
