/*
 * Gives helpers uniform access to an Activity together with its app state map, tracking page
 * names, request controller, and lifecycle state and handler, without depending on a concrete
 * activity class.
 */
package com.belvelix.realtorlib.util;

import android.app.Activity;

import com.belvelix.realtorlib.command.RequestController;
import com.belvelix.realtorlib.tracking.Edw;
import com.belvelix.realtorlib.tracking.Omniture;

import java.util.Map;

public interface RealtorActivity {
    public Activity getActivity();
    
    public Map<String, Object> getAppStateContext();
    
    public Omniture.AppStateName getAppStateName();
    
    public Edw.PageName getEdwPageName();
    
    public RequestController getRequestController();
    
    public ActivityLifecycle.State getState();
    
    public ActivityLifecycleHandler getActivityLifecycleHandler();
}
