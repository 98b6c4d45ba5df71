package com.belvelix.realtorlib.util;

import android.content.DialogInterface;

/** A DialogInterface.OnClickListener that does nothing when clicked.
 * 
 */
public class EmptyOnClickListener implements DialogInterface.OnClickListener {
	/**
	 * Lets a dialog button have a listener that takes no action of its own.
	 */
	@Override
	public  void onClick(DialogInterface dialog, int which) {
		// no-op.
	}
}
