/*
 * Keeps an ordered list pairing each display string with a parsed value, plus a ValueHolder that
 * parses the strings and stores the current selection. The strings come either from the caller or
 * from a string-array resource. In the resource case the holder is created from the ItemType whose
 * ordinal is given. Values can be looked up by index, by string or by value. The selection lives
 * only in the holder, and its list position is recovered by scanning the pairs.
 */
package com.belvelix.realtorlib.search;

import android.content.Context;

import com.belvelix.realtorlib.util.PairedList;

public class CriteriaValues<T> {

    PairedList<String,T> values = new PairedList<String,T>();
    ValueHolder<T> valueHolder;

    public CriteriaValues(ValueHolder<T> valueHolder, CharSequence[] valueStrings) {
        this.valueHolder = valueHolder;
        initializeValueArray(valueStrings);
    }

    public CriteriaValues(Context context, int itemType, int valueArrayResourceId) {
        // itemType is an ItemType ordinal; for example, 6 yields a CommunityFeatureValueHolder.
        // Numbers outside 0 to 7 throw ArrayIndexOutOfBoundsException, and the cast to
        // ValueHolder<T> is unchecked.
        this((ValueHolder<T>) ItemType.values()[itemType].createValueHolder(), getStringArrayFromResourceId(context, valueArrayResourceId));
    }

    private static String[] getStringArrayFromResourceId(Context context, int valueArrayResourceId) {
        // Resource id 0 gives an empty array and so an empty value list; CriteriaView passes 0 in
        // edit mode.
        return valueArrayResourceId == 0 ? new String[0] : context.getResources().getStringArray(valueArrayResourceId);
    }

    public void initializeValueArray(CharSequence[] valueStrings) {
        // Clearing first makes repeated calls replace the list rather than append to it. A null
        // argument leaves the list empty.
        values.clear();
        if (valueStrings != null) {
            int numValues = valueStrings.length;
            for (int i=0; i<numValues; ++i) {
                String valueString = valueStrings[i].toString();
                // Passing the position lets index-based holders, such as
                // CommunityFeatureValueHolder, map the i-th string to the i-th constant.
                values.add(valueString, valueHolder.parseValue(valueString, i));
            }
        }
    }

    public String[] getValueStrings() {
        return values.getFirsts(new String[]{ });
    }

    public T[] getValues() {
        T[] array = valueHolder.createValueArray(0);
        return values != null ? values.getSeconds(array) : null;
    }

    public String getValueString(int index) {
        return (values.getFirst(index));
    }

    public String getStringForValue(T value) {
        return (values.getFirstBySecond(value));
    }

    @SuppressWarnings("unchecked")
    public T getValueForString(String valueString) {
        // Stays null when no string matches. When strings repeat, the first match wins, and a null
        // argument throws NullPointerException at equals.
        T value = null;
        int i = 0;
        for (String valStr : getValueStrings()) {
            if (valueString.equals(valStr)) {
                value = (T) values.getSecond(i);
                break;
            }
            ++i;
        }
        return value;
    }

    public void selectValueAtIndex(int index) {
        valueHolder.setValue((T) values.getSecond(index));
    }

    public void setSelectedValue(T value) {
        valueHolder.setValue(value);
    }

    public T getSelectedValue() {
        return valueHolder.getValue();
    }

    /**
     * Returns the first position whose value equals the selection, or -1. A selection that is not
     * one of the list's values, such as a whole set, never matches. equals is called on each
     * stored value, so stored values must not be null.
     */
    public int getSelectionIndex() {
        T selectedValue = getSelectedValue();
        int selectionIndex = -1;
        for (int i = 0; i < values.size(); i++) {
            if (values.getSecond(i).equals(selectedValue)) {
                selectionIndex = i;
                break;
            }
        }
        return selectionIndex;
    }

    /**
     * The numeric itemType refers to these constants by ordinal, so reordering them changes which
     * holder a given number creates. Each call builds a fresh holder.
     */
    enum ItemType {
        INT {
            @Override
            ValueHolder<?> createValueHolder() {
                return new IntValueHolder();
            }
        },
        FLOAT {
            @Override
            ValueHolder<?> createValueHolder() {
                return new FloatValueHolder();
            }
        },
        LOT_SIZE {
            @Override
            ValueHolder<?> createValueHolder() {
                return new LotSizeValueHolder();
            }
        },
        HOME_AGE {
            @Override
            ValueHolder<?> createValueHolder() {
                return new HomeAgeValueHolder();
            }
        },
        HOME_FEATURE {
            @Override
            ValueHolder<?> createValueHolder() {
                return new HomeFeatureValueHolder();
            }
        },
        LOT_FEATURE {
            @Override
            ValueHolder<?> createValueHolder() {
                return new LotFeatureValueHolder();
            }
        },
        COMMUNITY_FEATURE {
            @Override
            ValueHolder<?> createValueHolder() {
                return new CommunityFeatureValueHolder();
            }
        },
        PETS {
            @Override
            ValueHolder<?> createValueHolder() {
                return new PetsValueHolder();
            }
        };

        abstract ValueHolder<?> createValueHolder();
    }
}
