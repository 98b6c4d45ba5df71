package com.belvelix.realtor.notification.domain.internal;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HiltWrapper_NotificationDomainModule {
}
