package com.obdato.android.lib;

public final class R$xml {
    /**
     * Identifier of an XML resource; the value is inlined into callers at compile time.
     */
    public static final int remote_config_defaults = 2132148232;

    private R$xml() {
    }
}
