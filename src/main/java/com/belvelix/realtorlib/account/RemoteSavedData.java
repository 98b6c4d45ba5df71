/*
 * Base for server-backed data that notifies listeners through OnChangeManager. Subclasses
 * implement requestServerUpdate and bracket each request with onUpdateStart, then
 * onUpdateSucceeded on success, and onUpdateCompleted at the end.
 */
package com.belvelix.realtorlib.account;

import com.belvelix.realtorlib.command.ApiGateway;
import com.belvelix.realtorlib.prefs.CurrentUserStore;
import com.belvelix.realtorlib.util.OnChangeManager;

public abstract class RemoteSavedData<T> extends OnChangeManager<T> {
	
	CurrentUserStore currentUserStore = CurrentUserStore.getInstance();
	public ApiGateway apiGateway  = ApiGateway.getInstance(ApiGateway.Type.COMMAND);

	boolean updating = false;
	private boolean inited = false;

	public void setInited(boolean inited) {
		this.inited = inited;
	}

	public boolean isInited() {
		return inited;
	}

	public abstract void requestServerUpdate(); 
	
	/**
	 * Grants a start only when no update is running and a user is signed in; onUpdateCompleted
	 * must follow, otherwise every later start is refused.
	 */
	protected boolean onUpdateStart() {
		if (!updating && currentUserStore.isSignedIn()) {
			updating = true;
			return true;
		}
		return false;
	}
	
	protected void onUpdateSucceeded() {
		setInited(true);
	}
	
	protected void onUpdateCompleted() {
		updating = false;
	}
}
