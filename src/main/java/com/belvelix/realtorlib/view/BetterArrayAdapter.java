package com.belvelix.realtorlib.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Abstract adapter over a list of items that hands the item itself to
 * {@link #getView(Object, View, ViewGroup)}. The position is the item id.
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
		// The no-argument constructor leaves the list unset until setItems.
		return items == null ? 0 : items.size();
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
		return getView(getItem(position), convertView, parent);
	}

	public abstract View getView(T item, View convertView, ViewGroup parent);

	/**
	 * Keeps the caller's list; the rows are redrawn.
	 */
	public void setItems(List<T> items) {
		this.items = items;
		notifyDataSetChanged();
	}
}
