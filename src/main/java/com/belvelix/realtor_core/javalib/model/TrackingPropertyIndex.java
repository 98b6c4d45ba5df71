package com.belvelix.realtor_core.javalib.model;

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A listing's index as the listing page receives it, with the rank and page the listing had in the
 * results it was opened from. It travels as a PropertyIndex, so the page reads it as one.
 */
public class TrackingPropertyIndex extends PropertyIndex {
    private static final long serialVersionUID = 1L;

    private int rank;
    private int pageNo;

    public TrackingPropertyIndex() {
    }

    public TrackingPropertyIndex(PropertyStatus propertyStatus, String propertyId, String listingId,
                                 String planId, String specId, int rank, int pageNo,
                                 String photoUrl, String price, String beds, String baths,
                                 String assetId) {
        super(propertyStatus, propertyId, listingId, planId, specId, photoUrl, price, beds, baths,
                null, assetId);
        this.rank = rank;
        this.pageNo = pageNo;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
        rank = in.readInt();
        pageNo = in.readInt();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);
        out.writeInt(rank);
        out.writeInt(pageNo);
    }
}
