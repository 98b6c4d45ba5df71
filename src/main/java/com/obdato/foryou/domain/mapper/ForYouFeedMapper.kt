/*
 * Declares a sealed marker interface with no members.
 */
package com.obdato.foryou.domain.mapper

sealed interface ForYouFeedMapper
