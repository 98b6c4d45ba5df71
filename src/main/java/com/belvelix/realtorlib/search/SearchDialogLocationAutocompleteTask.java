package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.android.RealtorBaseApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs once on the timer's thread and then hands the work to the UI thread.
 */
public class SearchDialogLocationAutocompleteTask extends TimerTask {
	
	private AutocompleteCallback mAutocompleteClient = null;
	private Timer mTimer = null;

	/**
	 * @param timer 			timer that is cancelled when the task runs
	 * @param autocompleteUser	listener for service callback
	 */
	public SearchDialogLocationAutocompleteTask(Timer timer, AutocompleteCallback autocompleteUser) {	
		this.mTimer = timer;
		this.mAutocompleteClient = autocompleteUser;
	}

	public void run() {
		// Cancelling from inside the task lets this run finish but stops any further runs of this
		// timer.
		mTimer.cancel();
		// Posted to whichever activity is current when the task fires.
		RealtorBaseApplication.getCurrentActivity().runOnUiThread(new Runnable() {
			public void run()
			{
				if (mAutocompleteClient != null) {
					mAutocompleteClient.getSuggestions();
				}
			}
		});
	}
}
