/*
 * Holds one photo label with its probability, read by Gson from "label" and "probability". Tags
 * order by probability, lowest first, and labels are ignored, so two tags with the same
 * probability compare as equal. Both probabilities must be non-null because the comparison unboxes
 * them.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class PhotoTag implements Serializable, Comparable<PhotoTag> {
    @SerializedName("label")
    public String mLabel;

    @SerializedName("probability")
    public Double mProbability;

    /**
     * A default tag has an empty label and a probability of 0.0.
     */
    public PhotoTag() {
        mLabel = "";
        mProbability = 0.0;
    }

    public PhotoTag(String label, Double probability) {
        mLabel = label;
        mProbability = probability;
    }

    public String getmLabel() {
        return mLabel;
    }

    public Double getmProbability() {
        return mProbability;
    }

    @Override
    public String toString() {
        return "[" + getmLabel() + ", " + mProbability + "]";
    }

    /**
     * Example: a tag of 0.9 against one of 0.4 gives 1, so an ascending sort puts the 0.4 tag
     * first.
     */
    @Override
    public int compareTo(@NotNull PhotoTag photoTag) {
        int result = 0;
        if (this.getmProbability() > photoTag.getmProbability()) {
            result = 1;
        } else if (this.getmProbability() < photoTag.getmProbability()) {
            result = -1;
        }
        return result;
    }
}
