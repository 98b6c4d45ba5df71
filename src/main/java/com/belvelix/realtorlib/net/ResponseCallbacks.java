/*
 * Narrows Callbacks so that both success and failure carry an ApiResponse, and adds adapters
 * between that form and typed callbacks. Wrapper takes an ApiResponse, parses it with a
 * parseResponse supplied by a subclass, and forwards either the typed value or a failure to the
 * wrapped Callbacks. VoidCallbacksWrapper skips parsing for responses without content.
 * BridgeCallbacks chains two ResponseCallbacks in the same way as the base class's bridge, and
 * every forwarding path first copies the request URL into its target.
 */
package com.belvelix.realtorlib.net;

import com.belvelix.realtorlib.command.ApiResponse;

public class ResponseCallbacks extends Callbacks<ApiResponse, ApiResponse> {

    /**
     * Overload that keeps the chain typed as ResponseCallbacks; callbacks fire in the order they
     * were chained.
     */
    public ResponseCallbacks andThenCall(ResponseCallbacks nextResponseCallbacks) {
        return new ResponseCallbacks.BridgeCallbacks(this, nextResponseCallbacks);
    }


    public abstract static class Wrapper<S> extends ResponseCallbacks {
            /**
             * withinOnSuccess blocks re-entry into onSuccess. failureCalled records that onFailure
             * has run on this instance, including calls made from inside parseResponse.
             */
            private boolean withinOnSuccess = false;
            private boolean failureCalled = false;
            private Callbacks<S, ApiResponse> wrappee;

            public Wrapper(Callbacks<S, ApiResponse> wrappee) {
                this.wrappee = wrappee;
            }

            /**
             * Parses the response . If null is returned onFailure is called.
             * To handle void response override isVoidResponse (it's probably the only case).
             * @return The response, otherwise returns null.
             * @throws Exception
             */
            protected abstract S parseResponse(ApiResponse response) throws Exception;

            /**
             * Returns indicating that the response is void. Prevents parseResponse
             * from returning null.
             */
            protected boolean isVoidResponse() {
                return false;
            }

            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // A nested onSuccess call on the same wrapper, for instance from parseResponse,
                // throws instead of running twice.
                if (withinOnSuccess) {
                    throw new IllegalStateException("Try to reenter onSuccess");
                }

                wrappee.transferFrom(this);

                withinOnSuccess = true;
                try {
                    // Void responses skip parsing and always report success to the wrapped
                    // callbacks, with null as the value.
                    if (isVoidResponse()) {
                        wrappee.onSuccess(null);
                        return;
                    }
                    S val = parseResponse(response);
                    // If parseResponse has already called onFailure, nothing more is forwarded. A
                    // null result is turned into a failure, so this call forwards at most one
                    // outcome.
                    if (!failureCalled) {
                        if (val == null) {
                            onFailure(response);
                        } else {
                            wrappee.onSuccess(val);
                        }
                    }
                } finally {
                    // Reset in finally so that an exception from parsing or from the wrapped
                    // callback does not block a later onSuccess.
                    withinOnSuccess = false;
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                wrappee.transferFrom(this);
                // Set before forwarding so that onSuccess can tell when parseResponse has reported
                // a failure itself.
                failureCalled = true;
                wrappee.onFailure(response);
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


    public static class VoidCallbacksWrapper extends Wrapper<Void> {

        public VoidCallbacksWrapper(Callbacks<Void, ApiResponse> callbacks) {
            super(callbacks);
        }

        /**
         * Never reached through onSuccess, because isVoidResponse returns true and onSuccess
         * returns before parsing.
         */
        @Override
        public Void parseResponse(ApiResponse response) throws Exception {
            return null;
        }

        @Override
        public boolean isVoidResponse() {
            return true;
        }
    }

    static class BridgeCallbacks extends ResponseCallbacks {
        private ResponseCallbacks previousCallbacks;
        private ResponseCallbacks nextCallbacks;

        protected BridgeCallbacks(ResponseCallbacks previousCallbacks, ResponseCallbacks nextCallbacks) {
            this.previousCallbacks = previousCallbacks;
            this.nextCallbacks = nextCallbacks;
        }

        @Override
        public void onSuccess(ApiResponse responseObject) throws Exception {
            transfer();
            // previous runs before next; an exception from previous onSuccess means next is
            // skipped.
            previousCallbacks.onSuccess(responseObject);
            nextCallbacks.onSuccess(responseObject);
        }

        @Override
        public void onFailure(ApiResponse responseObject) {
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

        private void transfer() {
            previousCallbacks.transferFrom(this);
            nextCallbacks.transferFrom(this);
        }
    }
}
