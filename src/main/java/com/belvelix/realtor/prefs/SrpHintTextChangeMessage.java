/*
 * Carries one flag, set when constructed and only read afterwards, that says whether text change
 * is enabled.
 */
package com.belvelix.realtor.prefs;

public class SrpHintTextChangeMessage {

    private boolean mTextChangeEnabled;

    public SrpHintTextChangeMessage(boolean textChangeEnabled) {
        mTextChangeEnabled = textChangeEnabled;
    }

    public boolean isTextChangeEnabled() {
        return mTextChangeEnabled;
    }
}
