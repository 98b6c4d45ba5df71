/*
 * Fills four dependency fields of a PostConnectionActivity from four providers handed in once
 * through create. The private constructor only stores the providers. injectMembers then asks each
 * provider for a value and passes it to the matching static inject method, which writes straight
 * into the activity field. Because these are direct field assignments, the activity's fields must
 * stay reachable from this package and keep the names recorded in each InjectedFieldSignature.
 */
package com.belvelix.realtor.pcx;

import com.belvelix.androidlib.repository.IPostConnectionRepository;
import com.belvelix.realtor.authenticator.AuthenticationSettings;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.repositories.pcx.BottomSheetRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostConnectionActivity_MembersInjector implements MembersInjector<PostConnectionActivity> {
  // Each provider is queried once per injectMembers call, so whether the activity gets a shared or
  // a fresh object depends on how that provider is bound.
  private final Provider<IPostConnectionRepository> repositoryProvider;

  private final Provider<BottomSheetRepository> bottomSheetRepositoryProvider;

  private final Provider<AuthenticationSettings> authenticationSettingsProvider;

  private final Provider<ISettings> settingsProvider;

  private PostConnectionActivity_MembersInjector(
      Provider<IPostConnectionRepository> repositoryProvider,
      Provider<BottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<ISettings> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bottomSheetRepositoryProvider = bottomSheetRepositoryProvider;
    this.authenticationSettingsProvider = authenticationSettingsProvider;
    this.settingsProvider = settingsProvider;
  }

  // This is the only way to build the injector from outside, since the constructor is private; the
  // providers are stored as given, with no null check.
  public static MembersInjector<PostConnectionActivity> create(
      Provider<IPostConnectionRepository> repositoryProvider,
      Provider<BottomSheetRepository> bottomSheetRepositoryProvider,
      Provider<AuthenticationSettings> authenticationSettingsProvider,
      Provider<ISettings> settingsProvider) {
    return new PostConnectionActivity_MembersInjector(repositoryProvider, bottomSheetRepositoryProvider, authenticationSettingsProvider, settingsProvider);
  }

  @Override
  public void injectMembers(PostConnectionActivity instance) {
    // Values are fetched and assigned in a fixed order: repository, bottom sheet repository,
    // authentication settings, then settings. If a provider throws, the sequence stops there and
    // the later fields are left unset.
    injectRepository(instance, repositoryProvider.get());
    injectBottomSheetRepository(instance, bottomSheetRepositoryProvider.get());
    injectAuthenticationSettings(instance, authenticationSettingsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  // Static, so a caller can set just this one field without holding an injector; the annotation
  // records which field it writes.
  @InjectedFieldSignature("com.belvelix.realtor.pcx.PostConnectionActivity.repository")
  public static void injectRepository(PostConnectionActivity instance,
      IPostConnectionRepository repository) {
    instance.repository = repository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.pcx.PostConnectionActivity.bottomSheetRepository")
  public static void injectBottomSheetRepository(PostConnectionActivity instance,
      BottomSheetRepository bottomSheetRepository) {
    instance.bottomSheetRepository = bottomSheetRepository;
  }

  @InjectedFieldSignature("com.belvelix.realtor.pcx.PostConnectionActivity.authenticationSettings")
  public static void injectAuthenticationSettings(PostConnectionActivity instance,
      AuthenticationSettings authenticationSettings) {
    instance.authenticationSettings = authenticationSettings;
  }

  @InjectedFieldSignature("com.belvelix.realtor.pcx.PostConnectionActivity.settings")
  public static void injectSettings(PostConnectionActivity instance, ISettings settings) {
    instance.settings = settings;
  }
}
