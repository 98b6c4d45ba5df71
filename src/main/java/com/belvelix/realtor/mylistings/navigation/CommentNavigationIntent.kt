package com.belvelix.realtor.mylistings.navigation

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The comment screen's intent holder that the graph's factory names. Nothing asks it for an intent:
 * CommentRouteMatcher builds its target from its own context, as LeadFormRouteMatcher does.
 */
@Singleton
class CommentNavigationIntent @Inject constructor(
    @Suppress("UNUSED_PARAMETER") application: Application,
)
