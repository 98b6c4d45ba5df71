/*
 * Tracks whether a dialog has been created and stopped, and owns a RequestController for that
 * dialog's requests. onStop marks the handler stopped, drops the dialog reference so getDialog
 * returns null afterwards, and cancels the controller's request.
 */
package com.belvelix.realtorlib.util;

import android.app.Dialog;

import com.belvelix.realtorlib.command.RequestController;

public class DialogLifecycleHandler {
	private Dialog dialog;
	private RequestController requestController;
	private boolean created;
	private boolean stopped;
	
	public DialogLifecycleHandler(Dialog dialog) {
		this.dialog = dialog;
		requestController = new RequestController();
	}
	
	public void onCreate() {
		created = true;
	}
	
	public void onStop() {
		stopped = true;
		dialog = null;
		
		if (requestController != null) {
			requestController.cancelRequest();
		}
	}
	
	public boolean isCreated() {
		return created;
	}
	
	public boolean isStopped() {
		return stopped;
	}
	
	public Dialog getDialog() {
		return dialog;
	}
	
	public RequestController getRequestController() {
		return requestController;
	}
}
