/*
 * Stand-in for the Flutter engine host (no registry serves it): there is no Dart side, so the
 * project's flutterlib code runs against a plain engine whose channels deliver nothing to Dart.
 */
package io.flutter.plugin.common;

/**
 * A named channel. Calls from the host go to Dart, which the stand-in does not have: each one is
 * answered notImplemented. Calls from Dart would reach the handler set here.
 */
public class MethodChannel {

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public MethodCallHandler getMethodCallHandler() {
        return handler;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        if (callback != null) {
            callback.notImplemented();
        }
    }
}
