/*
 * Keeps an ordered list of label/value pairs for one criterion, parsing each label into a typed
 * value through a ValueHolder. The same holder keeps the currently selected value. Lookups map an
 * index, a label or a value to the other side of a pair, and getSelectionIndex finds where the
 * held value sits in the list. The integer constructor picks the holder kind by ItemType position,
 * as read from layout attributes.
 */
package com.belvelix.realtor.search;

import android.content.Context;

import com.belvelix.realtorlib.util.PairedList;

public class CriteriaValues<T> {

	// list of pairs
	PairedList<String, T> values = new PairedList<String, T>();

	ValueHolder<T> valueHolder;

	public CriteriaValues(ValueHolder<T> valueHolder, CharSequence[] array) {
		this.valueHolder = valueHolder;
		initializeValueArray(array);
	}

	/**
	 * itemType is an index into ItemType's declared order, so 0 picks INT and 4 picks
	 * HOME_FEATURE. A value out of range, such as -1, throws ArrayIndexOutOfBoundsException.
	 */
	public CriteriaValues(Context context, int itemType, int valueArrayResourceId) {
		this((ValueHolder<T>) ItemType.values()[itemType].createValueHolder(), getStringArrayFromResourceId(context,
			valueArrayResourceId));
	}

	private static String[] getStringArrayFromResourceId(Context context, int id) {
		// A resource id of 0 means no items, giving an empty array instead of a resource lookup.
		return id == 0 ? new String[0] : context.getResources().getStringArray(id);
	}

	public void initializeValueArray(CharSequence[] array) {
		// Clearing first lets this be called again to replace all items; a null array leaves the
		// list empty.
		values.clear();
		if (array != null) {
			for (int i = 0, length = array.length; i < length; i++) {
				String string = array[i].toString();
				// Both the label and its position go to parseValue; FloatValueHolder, for one,
				// uses only the label.
				values.add(string, valueHolder.parseValue(string, i));
			}
		}
	}

	public String[] getValueStrings() {
		return values.getFirsts(new String[0]);
	}

	public T[] getValues() {
		T[] array = valueHolder.createValueArray(0);
		return values != null ? values.getSeconds(array) : null;
	}

	public String getValueString(int index) {
		return values.getFirst(index);
	}

	public String getStringForValue(T value) {
		return values.getFirstBySecond(value);
	}

	/**
	 * Returns the value paired with the first label equal to string, or null when none matches.
	 */
	public T getValueForString(String string) {
		T value = null;
		int index = 0;
		for (String valueString : getValueStrings()) {
			if (string.equals(valueString)) {
				value = values.getSecond(index);
				break;
			}
			index++;
		}
		return value;
	}

	public void selectValueAtIndex(int index) {
		// Only the holder changes; the list of pairs stays as it is.
		valueHolder.setValue(values.getSecond(index));
	}
	
	public void setSelectedValue(T value) {
		valueHolder.setValue(value);
	}

	public T getSelectedValue() {
		return valueHolder.getValue();
	}

	/**
	 * @return the index of the selected value
	 */
	public int getSelectionIndex() {
		T value = getSelectedValue();

		// Returns the first matching position, so with duplicate values the earlier one wins; no
		// match gives -1.
		for (int i = 0, size = values.size(); i < size; i++) {
			if (values.getSecond(i).equals(value)) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Maps each item kind to a fresh holder; HOME_FEATURE, LOT_FEATURE and COMMUNITY_FEATURE all
	 * share HomeFeatureValueHolder.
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
				return new HomeFeatureValueHolder();
			}
		},
		COMMUNITY_FEATURE {

			@Override
			ValueHolder<?> createValueHolder() {
				return new HomeFeatureValueHolder();
			}
		};

		abstract ValueHolder<?> createValueHolder();

	}
}
