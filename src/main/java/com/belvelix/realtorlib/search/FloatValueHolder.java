package com.belvelix.realtorlib.search;

public class FloatValueHolder extends ValueHolder<Float> {

    @Override
    public Float parseValue(String val, int index) {
        // Only allow digits and decimals
        String parsed = val.replaceAll("[^\\d.]", "");
        // Input with no number in it (e.g. "" or "1.2.3") parses as 0.
        try {
            return Float.parseFloat(parsed);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

}
