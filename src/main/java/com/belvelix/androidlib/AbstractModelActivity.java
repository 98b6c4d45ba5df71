/*
 * Base activity that builds itself from intent extras: onCreate inflates the layout id under
 * "LAYOUT", titles the action bar from "TITLE" and "SUBTITLE", calls initViews, then passes the
 * Serializable under "MODEL" to setModel. initViews always runs before the first onModelSet, so
 * subclasses can bind views there and fill them when the model arrives.
 */
package com.belvelix.androidlib;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.Window;

import com.belvelix.javalib.utils.Preconditions;

/**
 * Activity that shows a model passed in through its intent extras
 */
public abstract class AbstractModelActivity<T> extends AppCompatActivity {
	T model;

	protected abstract void initViews();

	protected abstract void onModelSet();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The action bar feature has to be requested before super.onCreate and setContentView, or
		// the request has no effect.
		requestWindowFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);

		final int layoutId = getIntent().getIntExtra("LAYOUT", 0);
		// Zero is the getIntExtra fallback, so a missing layout extra fails here rather than in
		// setContentView.
		if (layoutId == 0) {
			throw new IllegalArgumentException("Requires a layout via KEY_LAYOUT intent extra");
		}
		setContentView(layoutId);

		final ActionBar ab = getSupportActionBar();
		ab.setTitle(getIntent().getStringExtra("TITLE"));
		ab.setSubtitle(getIntent().getStringExtra("SUBTITLE"));
		ab.setDisplayHomeAsUpEnabled(true);
		initViews();
		setModel((T)getIntent().getExtras().getSerializable("MODEL"));
	}

	@Override
	public void onBackPressed() {
		// Back and the Up button both end the activity with RESULT_OK.
		setResult(Activity.RESULT_OK);
		super.onBackPressed();
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}

		return super.onOptionsItemSelected(item);
	}

	public T getModel() {
		return model;
	}

	public void setModel(T model) {
		// A null model is rejected before it replaces the current one, so onModelSet never sees
		// null.
		Preconditions.checkNotNull(model);

		this.model = model;
		onModelSet();
	}
}
