/*
 * Declares a sealed marker interface for UI mapping with no members.
 */
package com.obdato.foryou.presentation.mapper

sealed interface ForYouUiMapper
