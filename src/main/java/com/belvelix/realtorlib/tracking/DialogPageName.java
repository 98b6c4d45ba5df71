/*
 * Resolves which tracking page name a dialog reports, letting an explicitly set caller name win
 * over the hosting activity's name, which in turn wins over a stored default.
 */
package com.belvelix.realtorlib.tracking;

import com.belvelix.realtorlib.util.RealtorActivity;

public class DialogPageName {

    Edw.PageName callerEdwPageName;
    Edw.PageName defaultEdwPageName;
    private RealtorActivity realtorActivity;

    public DialogPageName(RealtorActivity realtorActivity) {
        this.realtorActivity = realtorActivity;
    }

    public void setCallerPageName(Edw.PageName callerEdwPageName) {
        this.callerEdwPageName = callerEdwPageName;
    }

    public void setDefaultPageName(Edw.PageName pageName){
    	this.defaultEdwPageName = pageName;
    }
    
    /**
     * Precedence runs caller name, then the activity's name (returned even if it is null), then
     * the default, so the default is only reached when no activity was passed in.
     */
    public Edw.PageName getEdwPageName() {
        if (callerEdwPageName != null) {
            return callerEdwPageName;
        } else if (realtorActivity != null) {
            return realtorActivity.getEdwPageName();
        } else {
            return defaultEdwPageName;
        }
    }

    public interface Setter {
        void setCallerPageName(Edw.PageName edwPageName);
    }

}
