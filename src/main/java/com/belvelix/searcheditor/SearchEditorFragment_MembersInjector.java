/*
 * Dagger members injector that fills the two injected fields of SearchEditorFragment.
 * injectMembers asks each provider for a value on every call and assigns it through the static
 * inject methods. Those methods can also be called on their own to set a single field. Instances
 * come only from create, since the constructor is private.
 */
package com.belvelix.searcheditor;

import com.belvelix.androidlib.ZalbetiaManager;
import com.belvelix.realtor_core.settings.ISettings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchEditorFragment_MembersInjector implements MembersInjector<SearchEditorFragment> {
    private final Provider<ISettings> iSettingsProvider;

    private final Provider<ZalbetiaManager> zalbetiaManagerProvider;

    private SearchEditorFragment_MembersInjector(Provider<ISettings> iSettingsProvider,
                                                 Provider<ZalbetiaManager> zalbetiaManagerProvider) {
        this.iSettingsProvider = iSettingsProvider;
        this.zalbetiaManagerProvider = zalbetiaManagerProvider;
    }

    @Override
    public void injectMembers(SearchEditorFragment instance) {
        // Settings are assigned before the manager. Each value is fetched when injection happens,
        // not when the injector is created.
        injectISettings(instance, iSettingsProvider.get());
        injectZalbetiaManager(instance, zalbetiaManagerProvider.get());
    }

    public static MembersInjector<SearchEditorFragment> create(Provider<ISettings> iSettingsProvider,
                                                               Provider<ZalbetiaManager> zalbetiaManagerProvider) {
        return new SearchEditorFragment_MembersInjector(iSettingsProvider, zalbetiaManagerProvider);
    }

    /**
     * The annotation names the fragment field this method writes. The field is assigned directly,
     * so it must stay visible to this package.
     */
    @InjectedFieldSignature("com.belvelix.searcheditor.SearchEditorFragment.iSettings")
    public static void injectISettings(SearchEditorFragment instance, ISettings iSettings) {
        instance.iSettings = iSettings;
    }

    @InjectedFieldSignature("com.belvelix.searcheditor.SearchEditorFragment.zalbetiaManager")
    public static void injectZalbetiaManager(SearchEditorFragment instance,
                                             ZalbetiaManager zalbetiaManager) {
        instance.zalbetiaManager = zalbetiaManager;
    }
}
