/*
 * A layout row that inflates a title and a description text view into itself, fills both from XML
 * attributes when there are any, and keeps the attribute's description so callers can change it
 * with setDesc and put it back with resetDesc.
 */
package com.belvelix.androidlib.searcheditor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.android.lib.R;

public class SearchEditorRowView extends RelativeLayout {
	private TextView titleView;
	private TextView descView;
	/**
	 * Description from the XML attribute; it stays null when the view is built without attributes.
	 */
	private String descText;

	public SearchEditorRowView(Context context) {
		super(context);
		init(null);
	}

	public SearchEditorRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public SearchEditorRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setDesc(String desc) {
		descView.setText(desc);
	}

	public void resetDesc() {
		descView.setText(descText);
	}

	private void init(AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root adds the layout's children directly to it, which is why
		// findViewById finds them afterwards.
		inflater.inflate(R.layout.search_editor_row, this);

		titleView = (TextView) findViewById(R.id.search_editor_row_title);
		descView = (TextView) findViewById(R.id.search_editor_row_desc);

		if (attrs != null) {
			TypedArray styled = getContext().obtainStyledAttributes(attrs,
					R.styleable.SearchEditorRowView);

			setTitle(styled
					.getString(R.styleable.SearchEditorRowView_search_editor_title));

			descText = styled
					.getString(R.styleable.SearchEditorRowView_search_editor_desc);
			setDesc(descText);
			styled.recycle();
		}
	}
}
