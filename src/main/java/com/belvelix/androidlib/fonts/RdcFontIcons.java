package com.belvelix.androidlib.fonts;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.fonts.MaterialIcons;

/**
 * The app's own icon-font glyphs for the search menu and map, as characters of the Material icon
 * font.
 */
public enum RdcFontIcons implements Icon {
    rdc_new_search(MaterialIcons.md_search),
    rdc_forsale(MaterialIcons.md_home),
    rdc_sold(MaterialIcons.md_attach_money),
    rdc_rent(MaterialIcons.md_vpn_key),
    rdc_draw(MaterialIcons.md_gesture);

    private final char character;

    RdcFontIcons(MaterialIcons glyph) {
        this.character = glyph.character();
    }

    /** rdc_new_search has the key "rdc-new-search". */
    @Override
    public String key() {
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        return character;
    }
}
