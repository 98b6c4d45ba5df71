package com.belvelix.androidlib.eventbus;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

/**
 * Sticky event-bus message posted after a sign-in that a hide-listing action asked for, so the
 * listing screen can hide the listing it carries.
 */
public class LoginSuccessMessage {

    private final PropertyIndex propertyIndex;

    public LoginSuccessMessage(PropertyIndex propertyIndex) {
        this.propertyIndex = propertyIndex;
    }

    public PropertyIndex getPropertyIndex() {
        return propertyIndex;
    }
}
