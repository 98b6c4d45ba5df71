package com.belvelix.androidlib.eventbus;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

/**
 * Event-bus message that a property's saved state changed.
 */
public class SavedPropertyChangedMessage extends PropertyChangedMessage {

    public SavedPropertyChangedMessage(final PropertyIndex propertyIndex) {
        super(propertyIndex);
    }
}
