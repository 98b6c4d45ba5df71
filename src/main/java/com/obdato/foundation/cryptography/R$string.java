package com.obdato.foundation.cryptography;

/**
 * These constants are inlined into callers; changing one requires recompiling every class that
 * uses it.
 */
public abstract class R$string {
    public static final int stringResIdFirst = 2131954166;
    public static final int stringResIdSecond = 2131955793;
}
