/*
 * Property features, each pairing a two-letter short code with a long name that only five
 * constants set: basement, washer_dryer, swimming_pool, single_story and pets_allowed. getLongName
 * returns null for the remaining twelve, so callers must check it before use. getName returns the
 * identifier as declared, e.g. spa_or_hot_tub, and getShortName returns its code.
 */
package com.belvelix.javalib.model.domain.enums;

public enum PropertyFeatureSale implements SelectorEnum, WebFilter {
    basement("bm", "with_basement"),
    den_or_office("do", null),
    dining_room("dr", null),
    family_room("fr", null),
    game_room("gr", null),
    washer_dryer("wd", "with_inunitlaundry"),
    disability_features("df", null),
    fireplace("fp", null),
    hardwood_floors("hw", null),
    horse_facilities("hf", null),
    spa_or_hot_tub("ht", null),
    swimming_pool("sp", "with_swimmingpool"),
    tennis_court("tc", null),
    single_story("s1", "with_singlestory"),
    two_or_more_stories("s2", null),
    lease_option("lo", null),
    pets_allowed("pf", "with_petsallowed");

    private PropertyFeatureSale(String shortName, String longName) {
        this.shortName = shortName;
        this.longName = longName;
    }

    @Override
    public String getLongName() {
        return longName;
    }

    @Override
    public String getName() {
        return this.name();
    }

    @Override
    public String getShortName() {
        return shortName;
    }

    final String shortName;
    final String longName;
}
