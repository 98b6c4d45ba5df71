package com.obdato.android.lib;

/**
 * Holds font resource IDs. They follow the same constant inlining rules as the drawable IDs.
 */
public final class R$font {
    /**
     * Pass these to font-loading calls such as ResourcesCompat.getFont.
     */
    public static final int galano_grotesque_regular = 2131296262;
    public static final int galano_grotesque_semi_bold = 2131296263;

    private R$font() {
    }
}
