/*
 * ListView that measures itself tall enough to show every row at once. Only in a layout editor's
 * edit mode does it fill itself with the five fixed school names. At runtime no adapter is set
 * here, so the owner must supply one.
 */
package com.belvelix.androidlib.mock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obdato.android.lib.R;

/**
 * List of private schools; filled with sample names in edit mode
 */
public class PrivateSchoolView extends ListView {
	/**
	 * Preview rows, read only by the edit-mode adapter.
	 */
	final String[] schoolNames = new String[] {
		"St Leo the Great School", "St Patrick School",
		"Sacred Heart Nativity School", "Notre Dame High School",
		"Northwood Cdc School" };

	public PrivateSchoolView(Context context) {
		super(context);
		setUpAdapter(context);
	}

	public PrivateSchoolView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUpAdapter(context);
	}

	public PrivateSchoolView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setUpAdapter(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Passing AT_MOST with a huge size makes ListView measure all rows rather than one
		// screenful; shifting by two keeps the size inside the 30 bits a MeasureSpec reserves for
		// it.
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
		// Writes the full measured height into the layout params so later layout passes keep every
		// row visible.
		getLayoutParams().height = getMeasuredHeight();
	}

	private void setUpAdapter(final Context context) {
		// Outside edit mode this method does nothing.
		if (isInEditMode()) {
			setAdapter(new BaseAdapter() {
				@Override
				public int getCount() {
					return schoolNames.length;
				}

				@Override
				public Object getItem(int position) {
					return schoolNames[position];
				}

				@Override
				public long getItemId(int position) {
					return position;
				}

				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// Inflates a row only when no recycled view is offered; otherwise the existing
					// row just gets new text.
					if (convertView == null) {
						convertView = ((LayoutInflater) context
								.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
										R.layout.ldp_schools_private_list_row, parent, false);
					}

					((TextView) convertView
							.findViewById(R.id.school_details_private_school_name))
							.setText((String) getItem(position));

					return convertView;
				}
			});
		}
	}
}
