/*
 * Builds TokenRepo objects from a provider of ITokenPrefs. get reads the current prefs value and
 * passes it to newInstance, which calls the TokenRepo constructor. No scope is recorded, so the
 * factory keeps nothing between calls and each get returns a new TokenRepo.
 */
package com.belvelix.realtor.tokenmanagement.data.tokenRepo;

import com.belvelix.realtor.tokenmanagement.data.tokenPrefs.ITokenPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TokenRepo_Factory implements Factory<TokenRepo> {
  // Held as a provider rather than resolved at construction, so the prefs value is looked up on
  // each get call.
  private final Provider<ITokenPrefs> tokenPrefsProvider;

  private TokenRepo_Factory(Provider<ITokenPrefs> tokenPrefsProvider) {
    this.tokenPrefsProvider = tokenPrefsProvider;
  }

  @Override
  public TokenRepo get() {
    return newInstance(tokenPrefsProvider.get());
  }

  public static TokenRepo_Factory create(Provider<ITokenPrefs> tokenPrefsProvider) {
    return new TokenRepo_Factory(tokenPrefsProvider);
  }

  public static TokenRepo newInstance(ITokenPrefs tokenPrefs) {
    return new TokenRepo(tokenPrefs);
  }
}
