/*
 * Carries a cancel flag for HTTP requests and a process-wide slot naming the controller currently
 * in effect. A controller counts as canceled if its own flag is set or the controller it wraps is
 * canceled. The static beginControl and endControl calls must be paired around the work they
 * govern, and Helper wraps that pairing so it only ends a control it began.
 */
package com.belvelix.realtorlib.command;

import android.content.Context;

import com.belvelix.realtorlib.util.RealtorActivity;

/**
 * This class supports canceling and resuming of a http request
 */
public final class RequestController {
    private volatile boolean requestCanceled = false;
    /**
     * Checked recursively, so canceling a wrapped controller makes every controller built on it
     * report canceled, through any depth of wrapping.
     */
    private volatile RequestController wrappee;

    public RequestController() {
    }

    public RequestController(RequestController wrappee) {
        this();
        this.wrappee = wrappee;
    }

    public void cancelRequest() {
        requestCanceled = true;
    }

    public void resumeRequest() {
        requestCanceled = false;
    }

    public boolean isRequestCanceled() {
        return requestCanceled || (wrappee != null && wrappee.isRequestCanceled());
    }

    public static boolean isRequestCanceled(RequestController controller) {
        return controller==null? false : controller.isRequestCanceled();
    }

	/*
     * Static members to direct a request as to which RequestController to use
	 */

    private static RequestController gActiveControl = null;
    public static synchronized void beginControl(RequestController requestController) {
        // A second beginControl before endControl throws, so callers must end the active control
        // first.
        if (gActiveControl != null) {
            throw new RuntimeException(
                    "Can't begin a new control while one is already active.");
        }
        gActiveControl = requestController; // NB if null, allows for alternate outcome
    }

    public static synchronized void endControl() {
        gActiveControl = null;
    }

    static synchronized RequestController getActiveControl() {
        return gActiveControl;
    }

    public static class Helper {
        private boolean inControl;
        /**
         * Captured when the Helper is constructed, so a Helper made while a control is active
         * adopts that controller.
         */
        private RequestController savedController = RequestController
                .getActiveControl();

        public Helper() {}

        public Helper(Context context) {
            this();
            if (savedController == null && context instanceof RealtorActivity)
                savedController = ((RealtorActivity) context).getRequestController();
        }

        public void beginControl() {
            if (savedController != null) {
                // Installs the saved controller only when no control is active, and records that
                // in inControl so endControl clears only a control this Helper began.
                if (RequestController.getActiveControl() == null) {
                    RequestController.beginControl(savedController);
                    inControl = true;
                }
            }
        }

        public void endControl() {
            if (inControl) {
                RequestController.endControl();
                inControl = false;
            }
        }

        public boolean isRequestCanceled() {
            return savedController != null
                    && savedController.isRequestCanceled();
        }

        public RequestController getRequestController() {
            return savedController;
        }
    }
}
