package com.belvelix.realtor.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.belvelix.realtor.search.results.ui.SearchResultsActivity;

/**
 * Layout that takes over the search and menu keys while hosted in an Activity, dismissing any
 * quick action that is shown.
 */
public class QuickActionLayout extends RelativeLayout {
	public QuickActionLayout(Context context) {
		super(context);
	}

	public QuickActionLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public QuickActionLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	QuickAction quickAction;

	@Override
	public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
		Context context = getContext();
		if (context instanceof Activity) {
			// Search opens the filter only in SearchResultsActivity. Elsewhere the key goes
			// through normal dispatch.
			if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH
					&& context instanceof SearchResultsActivity) {
				// Both the down and up events of one press reach this branch; the filter opens and
				// the quick action closes on the up event only, as closing on the down would keep the
				// up from arriving. Returning true keeps the key from children.
				if (event.getAction() == KeyEvent.ACTION_UP) {
					((SearchResultsActivity) context).openSearchFilter();
					if (quickAction != null) {
						quickAction.dismiss();
					}
				}
				return true;
			}
			if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
				((Activity)context).openOptionsMenu();
				if (quickAction != null) {
					quickAction.dismiss();
				}
				return true;
				
			}
			return super.dispatchKeyEvent(event);
		} else {
			return super.dispatchKeyEvent(event);
		}

	}
	
	public void setQuickAction(QuickAction quickAction) {
		this.quickAction = quickAction;
	}
}
