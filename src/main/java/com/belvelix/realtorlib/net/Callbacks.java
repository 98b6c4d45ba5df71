/*
 * Defines the callback set for one request, with success type S and failure type F; its event
 * methods do nothing until overridden. The request URL is the only state. Each wrapping or
 * chaining class copies that URL into the callbacks it forwards to before every event, so the
 * inner callbacks can read it through getRequestUrl. andThenCall links two sets so that each event
 * reaches the first and then the second, and ResponseWrapper forwards events to a
 * ResponseCallbacks.
 */
package com.belvelix.realtorlib.net;

public class Callbacks<S, F> {
    private String  requestUrl;

    public final void setRequestUrl(String requestUrl) { this.requestUrl = requestUrl; }
    public final String getRequestUrl() { return requestUrl; }

    /**
     * Only onSuccess may throw. In a chain, an exception thrown here stops the later callbacks
     * from running.
     */
    public void onSuccess(S responseObject) throws Exception {}
    public void onFailure(F responseObject) {}
    public void onComplete() {}
    public void onRequestSend() {}
    public void onCancel() {}


    protected final void transferFrom(Callbacks<?, ?> source) {
        this.requestUrl = source.getRequestUrl();
    }

    /**
     * Chains nest: a.andThenCall(b).andThenCall(c) fires a, then b, then c for each event.
     */
    public final Callbacks<S, F> andThenCall(Callbacks<S, F> nextCallbacks) {
        return new Callbacks.BridgeCallbacks<S, F>(this, nextCallbacks);
    }


    public static class ResponseWrapper<S, F> extends Callbacks<S, F> {
        private ResponseCallbacks wrappee;

        public ResponseWrapper(ResponseCallbacks responseCallbacks) {
            wrappee = responseCallbacks;
        }

        @Override
        public void onSuccess(S responseObject) throws Exception {
            wrappee.transferFrom(this);
            // The wrapped ResponseCallbacks receives null in place of the response object, because
            // S and F need not be ApiResponse.
            wrappee.onSuccess(null);
        }

        @Override
        public void onFailure(F responseObject) {
            wrappee.transferFrom(this);
            wrappee.onFailure(null);
        }

        @Override
        public void onComplete() {
            wrappee.transferFrom(this);
            wrappee.onComplete();
        }

        @Override
        public void onRequestSend() {
            wrappee.transferFrom(this);
            wrappee.onRequestSend();
        }

        @Override
        public void onCancel() {
            wrappee.transferFrom(this);
            wrappee.onCancel();
        }
    }

    static class BridgeCallbacks<S, F> extends Callbacks<S, F> {
        private Callbacks<S, F> previousCallbacks;
        private Callbacks<S, F> nextCallbacks;

        protected BridgeCallbacks(Callbacks<S, F> previousCallbacks, Callbacks<S, F> nextCallbacks) {
            this.previousCallbacks = previousCallbacks;
            this.nextCallbacks = nextCallbacks;
        }

        @Override
        public void onSuccess(S responseObject) throws Exception {
            transfer();
            // previous runs first; if its onSuccess throws, next is never called.
            previousCallbacks.onSuccess(responseObject);
            nextCallbacks.onSuccess(responseObject);
        }

        @Override
        public void onFailure(F responseObject) {
            transfer();
            previousCallbacks.onFailure(responseObject);
            nextCallbacks.onFailure(responseObject);
        }

        @Override
        public void onComplete() {
            transfer();
            previousCallbacks.onComplete();
            nextCallbacks.onComplete();
        }

        @Override
        public void onRequestSend() {
            transfer();
            previousCallbacks.onRequestSend();
            nextCallbacks.onRequestSend();
        }

        @Override
        public void onCancel() {
            transfer();
            previousCallbacks.onCancel();
            nextCallbacks.onCancel();
        }

        /**
         * Copies this bridge's URL into both ends, so a URL set on an outer bridge also reaches
         * nested bridges.
         */
        private void transfer() {
            previousCallbacks.transferFrom(this);
            nextCallbacks.transferFrom(this);
        }
    }
}
