package com.belvelix.androidlib.repository

/**
 * Asks the screen to show the something-went-wrong error toast; title and description are string
 * resource ids.
 */
data class ShowErrorSomethingWentWrongDialog(
    val title: Int,
    val description: Int
) : EventAction()
