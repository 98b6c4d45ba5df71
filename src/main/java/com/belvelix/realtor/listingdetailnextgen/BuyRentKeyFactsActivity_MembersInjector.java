/*
 * Fills the injectable members of a BuyRentKeyFactsActivity from four Dagger providers captured at
 * construction, passing each value to the matching static setter on
 * KeyFactsActivity_MembersInjector. Every injectMembers call reads the providers again, so
 * repeated injection asks them for values anew. The listing repository alone is handed over as a
 * lazy wrapper instead of a resolved value.
 */
package com.belvelix.realtor.listingdetailnextgen;

import androidx.fragment.app.Fragment;

import com.belvelix.ldplib.ListingDetailRepository;
import com.belvelix.ldplib.card.keyfacts.KeyFactsActivity_MembersInjector;
import com.belvelix.realtor_core.settings.ISettings;
import com.belvelix.realtor_core.settings.IUserStore;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BuyRentKeyFactsActivity_MembersInjector implements MembersInjector<BuyRentKeyFactsActivity> {
    /**
     * The providers are stored as given; none of them is called until injectMembers runs.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;
    private final Provider<ListingDetailRepository> mListingDetailRepositoryProvider;
    private final Provider<IUserStore> mUserStoreProvider;

    private final Provider<ISettings> mSettingsProvider;

    public BuyRentKeyFactsActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider,
            Provider<ListingDetailRepository> mListingDetailRepositoryProvider,
            Provider<IUserStore> mUserStoreProvider,
            Provider<ISettings> mSettingsProvider) {
        this.mFragmentInjectorProvider = mFragmentInjectorProvider;
        this.mListingDetailRepositoryProvider = mListingDetailRepositoryProvider;
        this.mUserStoreProvider = mUserStoreProvider;
        this.mSettingsProvider = mSettingsProvider;
    }

    /**
     * Static entry point for generated components; it forwards the same four providers, in the
     * same order, to the constructor.
     */
    public static MembersInjector<BuyRentKeyFactsActivity> create(Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider, Provider<ListingDetailRepository> mListingDetailRepositoryProvider, Provider<IUserStore> mUserStoreProvider, Provider<ISettings> mSettingsProvider) {
        return new BuyRentKeyFactsActivity_MembersInjector(mFragmentInjectorProvider, mListingDetailRepositoryProvider, mUserStoreProvider, mSettingsProvider);
    }

    @Override
    public void injectMembers(BuyRentKeyFactsActivity instance) {
        // The fragment injector, user store and settings are resolved at once with get(), in the
        // order of these calls.
        KeyFactsActivity_MembersInjector.injectMFragmentInjector(instance, this.mFragmentInjectorProvider.get());
        // DoubleCheck.lazy wraps the provider, so the repository is only built on the first
        // Lazy.get() and that same value is returned afterwards.
        KeyFactsActivity_MembersInjector.injectMListingDetailRepository(instance, DoubleCheck.lazy(this.mListingDetailRepositoryProvider));
        KeyFactsActivity_MembersInjector.injectMUserStore(instance, this.mUserStoreProvider.get());
        KeyFactsActivity_MembersInjector.injectMSettings(instance, this.mSettingsProvider.get());
    }
}
