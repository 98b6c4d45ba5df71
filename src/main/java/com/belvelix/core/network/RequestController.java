package com.belvelix.core.network;

/**
 * Lets a caller cancel the HTTP requests it started: {@link HttpClient} drops the callbacks of a
 * request whose controller is cancelled. A response handler names its controller through
 * {@link Provider}; otherwise the one made active with {@link #beginControl} is used.
 */
public final class RequestController {

    /**
     * A response handler that carries the controller of its request.
     */
    public interface Provider {
        RequestController getRequestController();
    }

    private static RequestController gActiveControl;

    private volatile boolean requestCanceled;

    public void cancelRequest() {
        requestCanceled = true;
    }

    public boolean isRequestCanceled() {
        return requestCanceled;
    }

    public static synchronized void beginControl(RequestController requestController) {
        gActiveControl = requestController;
    }

    public static synchronized void endControl() {
        gActiveControl = null;
    }

    static synchronized RequestController getActiveControl() {
        return gActiveControl;
    }
}
