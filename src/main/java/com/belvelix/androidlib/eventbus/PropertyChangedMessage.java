/*
 * Base for event-bus messages that carry the property indices touched by a change; each
 * constructor fills that list in its own way.
 */
package com.belvelix.androidlib.eventbus;

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

import java.util.ArrayList;
import java.util.List;

public abstract class PropertyChangedMessage {
    
    private final List<PropertyIndex> mPropertyIndices;
    
    public PropertyChangedMessage() {
        this.mPropertyIndices = null;
    }
    
    /**
     * Returns the stored list itself, not a copy, and null when the no-argument constructor built
     * the message.
     */
    public List<PropertyIndex> getPropertyIndicies() {
        return this.mPropertyIndices;
    }
    
    public PropertyChangedMessage(final PropertyIndex propertyIndex) {
        mPropertyIndices = new ArrayList<PropertyIndex>();
        mPropertyIndices.add(propertyIndex);
    }
    
    public PropertyChangedMessage(final List propertyIndex) {
       mPropertyIndices = new ArrayList<PropertyIndex>();
       mPropertyIndices.addAll(propertyIndex);
    }
}
