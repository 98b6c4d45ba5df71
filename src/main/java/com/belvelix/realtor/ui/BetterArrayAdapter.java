/*
 * Base adapter that backs a list view with a List and passes each row's item, not only its
 * position, to the subclass's getView. Item ids are simply the row positions.
 */
package com.belvelix.realtor.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Abstract adapter over a list of items that hands the item itself to
 * {@link #getView(int, Object, View, ViewGroup)}.
 */
public abstract class BetterArrayAdapter<T> extends BaseAdapter {
	
	List<T> items;

	public BetterArrayAdapter() {
		this(null);
	}

	public BetterArrayAdapter(List<T> items) {
		this.items = items;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getView(position, getItem(position), convertView, parent);
	}

	public abstract View getView(int position, T item, View convertView,
			ViewGroup parent);
	
	/**
	 * When the current list is null or empty, the given list itself is adopted. Otherwise the
	 * current list is cleared and refilled, so the adapter keeps holding the same list object.
	 */
	public void setItems(List<T> items){
		if (this.items == null || this.items.isEmpty()) {
			this.items = items;
		}else {
			this.items.clear();
			this.items.addAll(items);
		}
	}
}
