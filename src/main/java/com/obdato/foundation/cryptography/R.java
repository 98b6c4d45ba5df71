package com.obdato.foundation.cryptography;

/**
 * Resource ids of this package, as the code names them (R.string.*).
 */
public final class R {

    /**
     * These constants are inlined into callers; changing one requires recompiling every class that
     * uses it.
     */
    public static final class string {
        public static final int stringResIdFirst = 2131954166;
        public static final int stringResIdSecond = 2131955793;
    }
}
