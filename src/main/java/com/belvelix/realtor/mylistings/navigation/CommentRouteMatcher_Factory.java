/*
 * Builds CommentRouteMatcher objects from an application Context and a CommentDeeplinks instance,
 * each taken from its own provider. get() resolves both providers on every call and hands them,
 * context first, to newInstance. newInstance can also be called directly when both values are
 * already at hand.
 */
package com.belvelix.realtor.mylistings.navigation;

import android.content.Context;

import com.belvelix.realtor.functional.navigation.deeplinks.CommentDeeplinks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded qualifier means the Context supplied is Hilt's application context rather than an
 * activity's. As in the navigation intent factory, this class caches no instance, so each get()
 * builds a new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CommentRouteMatcher_Factory implements Factory<CommentRouteMatcher> {
  private final Provider<Context> contextProvider;

  private final Provider<CommentDeeplinks> commentDeeplinksProvider;

  private CommentRouteMatcher_Factory(Provider<Context> contextProvider,
      Provider<CommentDeeplinks> commentDeeplinksProvider) {
    this.contextProvider = contextProvider;
    this.commentDeeplinksProvider = commentDeeplinksProvider;
  }

  @Override
  public CommentRouteMatcher get() {
    return newInstance(contextProvider.get(), commentDeeplinksProvider.get());
  }

  public static CommentRouteMatcher_Factory create(Provider<Context> contextProvider,
      Provider<CommentDeeplinks> commentDeeplinksProvider) {
    return new CommentRouteMatcher_Factory(contextProvider, commentDeeplinksProvider);
  }

  public static CommentRouteMatcher newInstance(Context context,
      CommentDeeplinks commentDeeplinks) {
    return new CommentRouteMatcher(context, commentDeeplinks);
  }
}
