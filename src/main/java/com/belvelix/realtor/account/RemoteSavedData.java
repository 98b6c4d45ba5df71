/*
 * Base for change-observable data that starts uninitialized and becomes initialized once
 * onUpdateSucceeded runs. setInited can also reset it.
 */
package com.belvelix.realtor.account;

import android.content.Context;

import com.belvelix.realtor.util.OnChangeManager;

public abstract class RemoteSavedData<T> extends OnChangeManager<T> {

    private boolean inited = false;

    public boolean isInited() {
        return inited;
    }

    public void onUpdateSucceeded() {
        setInited(true);
    }

    public void setInited(boolean inited) {
        this.inited = inited;
    }

    abstract Context getContext();
}
