/*
 * Pairs an item key with its text; ClientProviderItemEntry extends it with a disclaimer flag.
 */
package com.belvelix.realtorlib.model;

import java.io.Serializable;

public class ItemEntry implements Serializable
{
    public String item;

    public String text;

    @Override
    public String toString() {
        return "ItemEntry [item=" + item + ", text=" + text + "]";
    }

}
