package com.belvelix.realtor_core.javalib.model.domain.enums;

/**
 * A selector value that is not one of an enum's constants, such as a custom home size; the enum
 * makes its own subclass of it through withType.
 */
public class CustomSelector<T extends CustomSelector> implements SelectorEnum {

    /** A new instance of the given subclass, made through its no-argument constructor. */
    public T withType(Class<T> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
