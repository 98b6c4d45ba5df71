package com.obdato.android.realtor_core;

/**
 * Each value equals the hex in its name: 0x7f03000f is 2130903055.
 */
public abstract class R$array {
    public static final int array_7f03000f = 2130903055;
    public static final int array_7f030014 = 2130903060;
    public static final int array_7f03001f = 2130903071;
}
