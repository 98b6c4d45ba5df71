package com.belvelix.androidlib.dialog;

/**
 * How a selector dialog shows its options: one choice (radio), several (checkbox), or a group of
 * spinners.
 */
public enum SelectorStyle {
    RADIO,
    CHECKBOX,
    SPINNER_GROUP
}
