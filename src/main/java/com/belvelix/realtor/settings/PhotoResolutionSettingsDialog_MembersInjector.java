/*
 * Assigns the dialog's user store from a provider. On each call, injectMembers asks the provider
 * for an instance and stores it in the package-private field through injectMUserStore.
 * injectMUserStore can also be called directly with an instance that already exists.
 */
package com.belvelix.realtor.settings;

import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoResolutionSettingsDialog_MembersInjector
        implements MembersInjector<PhotoResolutionSettingsDialog> {
    private final Provider<IUserStore> mUserStoreProvider;

    public PhotoResolutionSettingsDialog_MembersInjector(Provider<IUserStore> mUserStoreProvider) {
        this.mUserStoreProvider = mUserStoreProvider;
    }

    public static MembersInjector<PhotoResolutionSettingsDialog> create(
            Provider<IUserStore> mUserStoreProvider) {
        return new PhotoResolutionSettingsDialog_MembersInjector(mUserStoreProvider);
    }

    public static void injectMUserStore(PhotoResolutionSettingsDialog instance,
                                        IUserStore mUserStore) {
        instance.mUserStore = mUserStore;
    }

    @Override
    public void injectMembers(PhotoResolutionSettingsDialog instance) {
        // get() is called on every injection, so the scope of the IUserStore binding decides
        // whether dialogs share one instance.
        injectMUserStore(instance, mUserStoreProvider.get());
    }
}
