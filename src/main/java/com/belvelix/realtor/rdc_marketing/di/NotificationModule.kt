/*
 * Maps the notification interfaces to their implementations: the update emitter and the legacy
 * network and database repositories. The bindings carry no scope, so whether an instance is shared
 * depends on how each implementation class is annotated.
 */
package com.belvelix.realtor.rdc_marketing.di

import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.internal.LegacyNotificationsDatabaseRepoImpl
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.internal.LegacyNotificationsNetworkRepoImpl
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter
import com.belvelix.realtor.rdc_marketing.notifications.emitter.internal.NotificationsUpdateEmitterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationModule {

    /**
     * Internal, unlike the two repository bindings, so this binding method is visible only within
     * its Kotlin module.
     */
    @Binds
    internal abstract fun bindNotificationsUpdateEmitter(
        notificationsUpdateEmitterImpl: NotificationsUpdateEmitterImpl
    ): NotificationsUpdateEmitter

    @Binds
    abstract fun bindNotificationNetworkRepository(
        notificationsNetworkRepoImpl: LegacyNotificationsNetworkRepoImpl
    ): LegacyNotificationsNetworkRepo

    /**
     * Both legacy repositories are bound without a qualifier, so each interface has exactly one
     * implementation in the graph.
     */
    @Binds
    abstract fun bindNotificationDatabaseRepository(
        notificationsDatabaseRepoImpl: LegacyNotificationsDatabaseRepoImpl
    ): LegacyNotificationsDatabaseRepo
}
