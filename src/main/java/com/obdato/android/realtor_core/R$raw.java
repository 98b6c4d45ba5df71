package com.obdato.android.realtor_core;

/**
 * Values follow their names in hex; 0x7f120000 is 2131886080.
 */
public abstract class R$raw {
    public static final int raw_7f120000 = 2131886080;
    public static final int raw_7f120001 = 2131886081;
    public static final int raw_7f120002 = 2131886082;
}
