/*
 * Serializable holder for one rental special: its title, description and disclaimer text.
 */
package com.belvelix.realtorlib.model;

import java.io.Serializable;

public class SpecialEntry implements Serializable {
    public String description;
    public String title;
    public String disclaimer;

    @Override
    public String toString() {
        return "SpecialEntry [description=" + description + ", title=" + title + ", disclaimer=" + disclaimer + "]";
    }
}
