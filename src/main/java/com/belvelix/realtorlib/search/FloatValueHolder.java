package com.belvelix.realtorlib.search;

public class FloatValueHolder extends ValueHolder<Float> {

    @Override
    public Float parseValue(String val, int index) {
        // Only allow digits and decimals
        String parsed = val.replaceAll("[^\\d.]", "");
        // Input with no digits or dots parses as 0.
        if (parsed.length() == 0) {
            return 0f;
        } else {
            try {
                return Float.parseFloat(parsed);
            } catch (NumberFormatException e) {
                return 0f;
            }
        }
    }

}
