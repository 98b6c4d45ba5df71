package com.obdato.android.lib;

/**
 * These are icon ids, and the platform picks the density-specific bitmap at runtime.
 */
public final class R$mipmap {
    public static final int app_icon = 2131755008;
    public static final int appboy_icon = 2131755009;
    public static final int ic_launcher = 2131755010;
    public static final int ic_launcher_round = 2131755011;

    private R$mipmap() {
    }
}
