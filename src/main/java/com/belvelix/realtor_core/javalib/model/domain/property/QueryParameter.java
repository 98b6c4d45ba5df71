/*
 * Models a checkable search filter option with a key, a display value and a default-checked flag,
 * and lists of such options. PropertyTypes marks items checked from a comma-separated query of
 * keys. It turns the checked items back into a key query, or into a display string built from
 * their values. PropertyTypesWrapper pairs such a list with stored type, subtype and display query
 * strings, and prefers the list-derived query whenever any item is checked. Channel lists search
 * channels by raw string and keeps one default list per constant.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import com.google.gson.annotations.SerializedName;
import com.belvelix.realtor.util.Join;
import com.belvelix.javalib.utils.Serializables;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class QueryParameter implements Serializable {

	/**
	 * key and value
	 */
	@Deprecated
	public String key, value;

	@Deprecated
	public boolean checked;

	/**
	 * Used both to split incoming queries and to join key queries. Tokens are not trimmed, so "
	 * condo" would not match the key "condo".
	 */
	@Deprecated
	public static String SEPERATOR = ",";

	@Deprecated
	public static String SEPERATOR_DISPLAY = ", ";

	@Deprecated
	public static class PropertyType extends QueryParameter implements
			Serializable {

		@Deprecated
		public PropertyType(String key, String value, boolean checked) {
			super(key, value, checked);
		}

		@Deprecated
		public boolean hasCheckedItem() {
			return checked;
		}

		/**
		 * True when the current checked flag equals this item's checkedByDefault, whether both are
		 * true or both are false.
		 */
		@Deprecated
		public boolean onlyDefaultChecked() {
			return checked == checkedByDefault;
		}

		/**
		 * The key comparison ignores case, and the item must also be checked.
		 */
		@Deprecated
		public boolean hasCheckedItem(String qkey) {
			return qkey.equalsIgnoreCase(key) && checked;
		}
	}

	@Deprecated
	public static class PropertyTypes extends ArrayList<PropertyType> implements
			Serializable {

		/**
		 * Checks only the first item whose key matches ignoring case and never unchecks anything.
		 * A token with no matching key is ignored.
		 */
		@Deprecated
		private void applyPropertyTypeQuery(String queryKey) {
			for (PropertyType pt : this) {
				if (pt.key.equalsIgnoreCase(queryKey)) {
					pt.checked = true;
					break;
				}
			}
		}

		/**
		 * For example, "a,b" checks the items keyed "a" and "b". Items checked earlier stay
		 * checked, and null or empty input changes nothing.
		 */
		@Deprecated
		public void applyQuery(String query) {
			if (query != null && !query.isEmpty()) {
				applyQuery(query.split(SEPERATOR));
			}
		}

		@Deprecated
		public void applyQuery(String keys[]) {
			if (keys != null) {
				for (String key : keys) {
					applyPropertyTypeQuery(key);
				}
			}
		}
		/**
		 * Adds the other list's checked keys to this list's checked items, matching by key and
		 * ignoring case. Nothing here is unchecked.
		 */
		@Deprecated
		public void	castIn(PropertyTypes propertyTypes){
			applyQuery(propertyTypes.getPropertyTypeQuery());
		}
		/**
		 * Collects the values of checked items in list order and hands them to Join.join with ",
		 * ".
		 */
		@Deprecated
		public String getDisplayQuery() {
			List<String> queries = new ArrayList<String>();
			for (PropertyType pt : this) {
				if (pt.checked) {
					queries.add(pt.value);
				}
			}
			return Join.join(SEPERATOR_DISPLAY, queries);
		}

		/**
		 * Collects the keys of checked items in list order and hands them to Join.join with
		 * SEPERATOR. With nothing checked, the list given to Join.join is empty.
		 */
		@Deprecated
		public String getPropertyTypeQuery() {
			List<String> queries = new ArrayList<String>();
			for (PropertyType pt : this) {
				if (pt.checked)
					queries.add(pt.key);
			}
			return Join.join(SEPERATOR, queries);
		}

		/**
		 * Tell caller if any query parameters are currently checked
		 */
		@Deprecated
		public boolean hasCheckedItem() {
			for (PropertyType pt : this) {
				if (pt.hasCheckedItem())
					return true;
			}
			return false;
		}

		@Deprecated
		public boolean hasCheckedItem(String qkey) {
			for (PropertyType pt : this) {
				if (pt.hasCheckedItem(qkey))
					return true;
			}
			return false;
		}

		@Deprecated
		public void markDefaultChecked() {
			for (PropertyType pt : this) {
				pt.markDefaultChecked();
			}
		}

		@Deprecated
		public void nomalize() {
		}

		/**
		 * An empty list returns true.
		 */
		@Deprecated
		public boolean onlyDefaultChecked() {
			for (PropertyType pt : this) {
				if (!pt.onlyDefaultChecked()) {
					return false;
				}
			}
			return true;
		}

		/**
		 * markDefaultChecked then sets each item's checked flag to its own checkedByDefault.
		 */
		@Deprecated
		public void restoreToDefault() {
			unCheckAll();
			markDefaultChecked();
		}

		@Deprecated
		public void unCheckAll() {
			for (PropertyType pt : this) {
				pt.checked = false;
			}
		}

		/**
		 * The copy comes from Serializables.clone, so every element must be serializable.
		 */
		@Override
		public PropertyTypes clone() {
			return Serializables.clone(this);
		}
	}
	@Deprecated
	public void markDefaultChecked() {
		this.checked = checkedByDefault;
	}

	/**
	 * Whether this item is checked by default.
	 */
	@Deprecated
	@SerializedName("checked_by_default")
	public boolean checkedByDefault;

	@Deprecated
	public QueryParameter(String key, String value, boolean checked) {
		super();
		this.key = key;
		this.value = value;
		this.checked = checked;
	}
	
	/**
	 * Compares only key and checked, and ignores value and checkedByDefault. Because the classes
	 * must match exactly, a PropertyType never equals a plain QueryParameter.
	 */
	@Override
	@Deprecated
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		QueryParameter other = (QueryParameter) obj;
		if (key == null) {
			if (other.key != null)
				return false;
		} else if (!key.equals(other.key))
			return false;
		if (checked != other.checked)
			return false;
		return true;
	}

	@Override
	@Deprecated
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		// 1231 and 1237 are the constants that Boolean.hashCode uses for true and false. The
		// fields match those used in equals.
		result = prime * result + (checked ? 1231 : 1237);
		return result;
	}


	@Deprecated
	public enum Channel {
		@Deprecated
		FOR_SALE("for_sale"),
		@Deprecated
		FOR_SALE_WITH_SUBTYPES("for_sale_subtypes"),
		@Deprecated
		SOLD("sold"),
		@Deprecated
		RENTAL("rental"),
		@Deprecated NOT_FOR_SALE("not_for_sale");

		@Deprecated
		private Channel(String raw) {
			this.rawValue = raw;
		}

		private String rawValue;

		/**
		 * Held on the enum constant, so a value set here is seen by every caller of that channel.
		 */
		private PropertyTypes globalDefaultPropertyTypes;

		/**
		 * Returns null until a list has been set, and otherwise the result of PropertyTypes.clone.
		 */
		@Deprecated
		public PropertyTypes getGlobalDefaultPropertyTypes() {
			PropertyTypes clone = null;
			if (this.globalDefaultPropertyTypes != null) {
				clone = this.globalDefaultPropertyTypes.clone();
			}
			return clone;
		}

		@Deprecated
		public String getRawValue() {
			return rawValue;
		}

		@Deprecated
		public void setGlobalDefaultPropertyTypes(
				PropertyTypes globalDefaultPropertyTypes) {
			this.globalDefaultPropertyTypes = globalDefaultPropertyTypes;
		}

	}

	/**
	 * Wraps PropertyTypes and exposes a smaller set of query helpers.
	 */
	@Deprecated
	public static class PropertyTypesWrapper implements Serializable {
		/**
		 * Starts as an empty list, not null. An empty list yields no checked keys, so the string
		 * constructors still fall back to their stored queries.
		 */
		PropertyTypes propertyTypes = new PropertyTypes();

		String typeQuery;
		String subTypeQuery;
		String displayQuery;

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			PropertyTypesWrapper other = (PropertyTypesWrapper) obj;
			// Compares only the effective type query. It is taken from the list when anything in
			// it is checked and from typeQuery otherwise. Empty counts as null, and the subtype and
			// display queries are ignored.
			String other_typeQuery = other.getTypeQuery();
			String this_typeQuery = getTypeQuery();
			if(this_typeQuery!=null){
				if(this_typeQuery.isEmpty()){
					this_typeQuery = null;
				}
			}
			if(other_typeQuery!=null){
				if(other_typeQuery.isEmpty()){
					other_typeQuery = null;
				}
			}

			if (this_typeQuery == null) {
				if (other_typeQuery != null)
					return false;
			} else if (!this_typeQuery.equals(other_typeQuery))
				return false;
			return true;
		}
		/**
		 * An empty query hashes to 0 just like null, which keeps this hash in step with equals
		 * treating empty as null.
		 */
		@Override
		public int hashCode() {
			String query = getTypeQuery();
			return query == null ? 0 : query.hashCode();
		}
		@Deprecated
		public PropertyTypesWrapper(PropertyTypes propertyTypes) {
			super();
			this.propertyTypes = propertyTypes;
		}
		@Deprecated
		public PropertyTypesWrapper(String typeQuery, String subTypeQuery) {
			super();
			this.typeQuery = typeQuery;
			this.subTypeQuery = subTypeQuery;
		}
		@Deprecated
		public PropertyTypesWrapper(String typeQuery, String subTypeQuery,
				String displayQuery) {
			super();
			this.typeQuery = typeQuery;
			this.subTypeQuery = subTypeQuery;
			this.displayQuery = displayQuery;
		}
		@Override
		public Object clone() throws CloneNotSupportedException {
			return Serializables.clone(this);
		}
		@Deprecated
		public String getDisplayQuery() {
			String check = (propertyTypes == null) ? null : propertyTypes
					.getDisplayQuery();
			// Uses the list's display string when it is non-empty, and otherwise the stored
			// displayQuery.
			return (check != null && !check.isEmpty()) ? check : this.displayQuery;
		}
		@Deprecated
		public PropertyTypes getPropertyTypes() {
			return this.propertyTypes;
		}
		@Deprecated
		public String getTypeQuery() {
			String check = (propertyTypes == null) ? null : propertyTypes
					.getPropertyTypeQuery();
			// Uses the list's key query when any item is checked, and otherwise the stored
			// typeQuery, which may be null.
			return (check != null && !check.isEmpty()) ? check : this.typeQuery;
		}
		@Deprecated
		public boolean hasCheckedItem(String qkey) {
			return (this.propertyTypes != null && this.propertyTypes
					.hasCheckedItem(qkey));
		}
		@Deprecated
		public boolean onlyDefaultChecked() {
			// A null list counts as showing only defaults.
			return (propertyTypes == null || propertyTypes.onlyDefaultChecked());
		}

		@Deprecated
		public void setPropertyTypes(PropertyTypes propertyTypes) {
			this.propertyTypes = propertyTypes;
		}

		@Deprecated
		public void setTypeQuery(String typeQuery) {
			this.typeQuery = typeQuery;
		}

		@Deprecated
		public void syncTypesToQuery() {
			// Throws IllegalStateException when there is no list. Otherwise it overwrites
			// typeQuery, even with the query from an empty selection.
			if (this.propertyTypes == null) {
				throw new IllegalStateException(
						"need property types object before generating query");
			}
			this.typeQuery = this.propertyTypes.getPropertyTypeQuery();
		}

		@Deprecated
		public void updatePropertyTypes(PropertyTypes propertyTypes) {
			// When a list already exists, each new item takes the checked flag of the old item
			// with the same key. Here keys are compared case-sensitively, unlike applyQuery. New
			// keys keep their own flag, and the new list then replaces the old one.
			if (this.propertyTypes == null) {
				this.propertyTypes = propertyTypes;
			} else {
				for (PropertyType original : this.propertyTypes) {
					for (PropertyType newPropertyType : propertyTypes) {
						if (newPropertyType.key.equals(original.key)) {
							newPropertyType.checked = original.checked;
						}
					}
				}
				this.propertyTypes = propertyTypes;
			}
		}
	}
}
