package com.belvelix.realtor.mylistings.navigation

import android.content.Context
import com.belvelix.realtor.functional.navigation.NavigationRequest
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor.functional.navigation.RouteMatcher
import com.belvelix.realtor.functional.navigation.deeplinks.CommentDeeplinks
import com.belvelix.realtor.functional.navigation.models.commentparams.CommentNavigationParams
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Matches the comment route, which NavigateToCommentUseCaseImpl sends with the home's
 * CommentNavigationParams, to the notes screen of that home.
 */
@Singleton
class CommentRouteMatcher @Inject constructor(
    @ApplicationContext private val context: Context,
    private val commentDeeplinks: CommentDeeplinks,
) : RouteMatcher {

    /**
     * A comment route without comment params yields null, so other matchers can try.
     */
    override fun match(navigationRequest: NavigationRequest): NavigationTarget? {
        if (!commentDeeplinks.isComment(navigationRequest.route)) return null
        val params = navigationRequest.params as? CommentNavigationParams
        return params?.let { CommentNavigationTarget(context, it) }
    }

    override fun match(target: NavigationTarget): Boolean {
        return target is CommentNavigationTarget
    }
}
