/*
 * Turns numeric parameter values into PropertyType through forParamValue and ignores the parameter
 * name.
 */
package com.belvelix.realtor.search;

public class PropertyTypeValueHolder extends ValueHolder<PropertyType> {

    @Override
    PropertyType parseValue(String paramName, int paramValue) {
        return PropertyType.forParamValue(paramValue);
    }

}
