/*
 * Installs NotificationDomainModule into Hilt's ViewModelComponent, so its bindings resolve within
 * the graph built for view models.
 */
package com.belvelix.realtor.notification.domain.internal;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@InstallIn(ViewModelComponent.class)
@Module(includes = NotificationDomainModule.class)
public final class HiltWrapper_NotificationDomainModule {
}
