package com.belvelix.androidlib.eventbus;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

/**
 * Posted when a property is saved or unsaved, so open screens refresh its saved state.
 */
public class SavedPropertyChangedMessage extends PropertyChangedMessage {

    public SavedPropertyChangedMessage(final PropertyIndex propertyIndex) {
        super(propertyIndex);
    }
}
