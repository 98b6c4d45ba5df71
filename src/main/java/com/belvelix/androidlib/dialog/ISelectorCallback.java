package com.belvelix.androidlib.dialog;

import com.belvelix.realtor_core.javalib.model.domain.enums.SelectorEnum;

import java.util.List;

/**
 * Receives the options chosen in a selector dialog; null when nothing (or, with select-all, every
 * option) was chosen.
 */
public interface ISelectorCallback {
    void saveSelection(Class<? extends SelectorEnum> selectorOptionsEnum, List<SelectorEnum> selectedOptions);
}
