/*
 * Assigns the sign snap activity's dependencies from five providers held since construction.
 * injectMembers first passes the fragment injector value to the base activity's injector helper,
 * then writes the four subclass fields from their providers. The static inject methods each set
 * one field directly, with no provider involved, so a single dependency can be assigned on its
 * own.
 */
package com.belvelix.realtor.signsnapstreetpeek;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.belvelix.realtor.search.results.intents.SearchIntents;
import com.belvelix.realtor_core.javalib.search.SearchManager;
import com.belvelix.realtor_core.network.gateways.IAwsMapiGateway;
import com.belvelix.signsnapstreetpeek.SignSnapStreetPeekActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RealtorSignSnapStreetPeekActivity_MembersInjector implements MembersInjector<RealtorSignSnapStreetPeekActivity> {
    /**
     * Used only inside injectMembers, where its value goes to the base class helper rather than to
     * a field of this activity.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider;

    private final Provider<IAwsMapiGateway> mAwsMapiGatewayProvider;

    private final Provider<Gson> mGsonProvider;

    private final Provider<SearchManager> mSearchManagerProvider;

    private final Provider<SearchIntents> mSearchIntentsProvider;

    public RealtorSignSnapStreetPeekActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider, Provider<IAwsMapiGateway> mAwsMapiGatewayProvider, Provider<Gson> mGsonProvider, Provider<SearchManager> mSearchManagerProvider, Provider<SearchIntents> mSearchIntentsProvider) {
        this.mFragmentInjectorProvider = mFragmentInjectorProvider;
        this.mAwsMapiGatewayProvider = mAwsMapiGatewayProvider;
        this.mGsonProvider = mGsonProvider;
        this.mSearchManagerProvider = mSearchManagerProvider;
        this.mSearchIntentsProvider = mSearchIntentsProvider;
    }

    /**
     * Same as calling the constructor, but returned under the MembersInjector interface.
     */
    public static MembersInjector<RealtorSignSnapStreetPeekActivity> create(Provider<DispatchingAndroidInjector<Fragment>> mFragmentInjectorProvider, Provider<IAwsMapiGateway> mAwsMapiGatewayProvider, Provider<Gson> mGsonProvider, Provider<SearchManager> mSearchManagerProvider, Provider<SearchIntents> mSearchIntentsProvider) {
        return new RealtorSignSnapStreetPeekActivity_MembersInjector(mFragmentInjectorProvider, mAwsMapiGatewayProvider, mGsonProvider, mSearchManagerProvider, mSearchIntentsProvider);
    }

    @Override
    public void injectMembers(RealtorSignSnapStreetPeekActivity instance) {
        // Runs before the four field writes; every injectMembers call invokes get on each of the
        // five providers once, so injecting again asks every provider again.
        SignSnapStreetPeekActivity_MembersInjector.a(instance, mFragmentInjectorProvider.get());
        instance.mAwsMapiGateway = mAwsMapiGatewayProvider.get();
        instance.mGson = mGsonProvider.get();
        instance.mSearchManager = mSearchManagerProvider.get();
        instance.mSearchIntents = mSearchIntentsProvider.get();
    }

    /**
     * Writes the field as given; passing null leaves the gateway null, and the callback's getter
     * would then return null.
     */
    public static void injectMAwsMapiGateway(RealtorSignSnapStreetPeekActivity instance, IAwsMapiGateway AwsMapiGateway) {
        instance.mAwsMapiGateway = AwsMapiGateway;
    }

    public static void injectMGson(RealtorSignSnapStreetPeekActivity instance, Gson mGson) {
        instance.mGson = mGson;
    }

    public static void injectMSearchManager(RealtorSignSnapStreetPeekActivity instance, SearchManager SearchManager) {
        instance.mSearchManager = SearchManager;
    }

    public static void injectMSearchIntents(RealtorSignSnapStreetPeekActivity instance, SearchIntents SearchIntents) {
        instance.mSearchIntents = SearchIntents;
    }
}
