package com.belvelix.realtor.util;

/**
 * Notes each third-party call its owner makes, by the call's fully qualified method name, in
 * ThirdPartyAPICallRecorder, so that the app can be asked what it last handed on.
 */
public final class CallTracker {

    private final String ownerName;

    private CallTracker(String ownerName) {
        this.ownerName = ownerName;
    }

    public static CallTracker get(Object owner) {
        return new CallTracker(owner.getClass().getSimpleName());
    }

    /**
     * Records "package.Class.method" as class "package.Class" and method "method", with the
     * owner's class name as the only argument.
     */
    public void call(String qualifiedMethodName) {
        int dot = qualifiedMethodName.lastIndexOf('.');
        String className = dot < 0 ? "" : qualifiedMethodName.substring(0, dot);
        ThirdPartyAPICallRecorder.record(className, qualifiedMethodName.substring(dot + 1), ownerName);
    }
}
