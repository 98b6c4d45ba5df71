package com.belvelix.androidlib.fonts;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

/**
 * Registers RdcFontIcons with Iconify (Iconify.with(new RdcFontIconsModule())); their glyphs lie in
 * the Material icon font that the iconify-material library ships.
 */
public class RdcFontIconsModule implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "iconify/android-iconify-material.ttf";
    }

    @Override
    public Icon[] characters() {
        return RdcFontIcons.values();
    }
}
