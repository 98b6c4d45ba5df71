/*
 * Base callback with empty hooks for request send, success, failure and completion; subclasses
 * override only what they need, and only onSuccess may throw.
 */
package com.belvelix.realtor.net;

public class Callbacks<S, F> {

    public void onSuccess(S result) throws Exception {
    }

    public void onFailure(F error) {
    }

    public void onComplete() {
    }

    public void onRequestSend() {
    }

}
