/*
 * Keeps hidden listings grouped by property status, each group holding HiddenProperty copies of
 * the indexes. hideListing finds or creates the group for an index's status and adds a copy unless
 * the group already contains one. unhideListing removes an index only from groups with the same
 * status, while isHidden searches every group. getAll flattens the groups back into one list and
 * stamps each entry with its group's status.
 */
package com.belvelix.realtor_core.javalib.model.requests;

import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class HiddenListings {
    /**
     * Null until the first hideListing call with a non-null index, so every reader checks for null
     * before iterating.
     */
    public List<HiddenProperties> properties;

    /**
     * Returns null rather than an empty instance for an empty list, and a null list throws
     * NullPointerException at the size check. Otherwise each index goes through hideListing in
     * order, including its duplicate check.
     */
    public static HiddenListings fromPropertyIndexes(List<HiddenProperty> propertyIndexes){
        if (propertyIndexes.size()==0){
            return null;
        }

        HiddenListings result = new HiddenListings();
        for (HiddenProperty propertyIndex : propertyIndexes) {
            result.hideListing(propertyIndex);
        }
        return result;
    }

    public static HiddenListings fromPropertyIndexes(HiddenProperty ... propertyIndexes){
        return fromPropertyIndexes(Arrays.asList(propertyIndexes));
    }

    /**
     * Builds a new list on each call, but its entries are the stored objects themselves. As a side
     * effect, each entry's status is overwritten with its group's status. A null properties yields
     * an empty list.
     */
    public List<HiddenProperty> getAll(){
        List<HiddenProperty> result = new ArrayList<>();
        if (properties!=null){
            for (HiddenProperties property : properties) {
                for(HiddenProperty hiddenProperty : property.hiddenProperties){
                    hiddenProperty.setPropertyStatus(property.prop_status);
                    result.add(hiddenProperty);
                }
            }
        }
        return result;
    }

    public HiddenListings(){

    }

    public HiddenListings hideListing(PropertyIndex propertyIndex){
        if (propertyIndex!=null){
            if (properties==null){
                properties=new ArrayList<>();
            }
            // Groups are matched by == on the status values, so each status gets at most one group
            // as long as groups are added only here.
            HiddenProperties selectedHiddenProperties = null;
            for (HiddenProperties hiddenProperties : properties) {
                if (hiddenProperties.prop_status==propertyIndex.getPropertyStatus()){
                    selectedHiddenProperties=hiddenProperties;
                    break;
                }
            }
            if (selectedHiddenProperties==null){
                selectedHiddenProperties = new HiddenProperties(propertyIndex.getPropertyStatus(),new ArrayList<>());
                properties.add(selectedHiddenProperties);
            }

            // The stored entries are HiddenProperty copies while the argument is the original
            // index, so whether a repeat is detected depends on PropertyIndex equality.
            if (!selectedHiddenProperties.hiddenProperties.contains(propertyIndex)){
                selectedHiddenProperties.hiddenProperties.add(new HiddenProperty(propertyIndex));
            }
        }

        return this;
    }

    public boolean isHidden(PropertyIndex propertyIndex){
        if (properties!=null){
            for (HiddenProperties hiddenProperties : properties) {
                if (hiddenProperties.hiddenProperties.contains(propertyIndex)){
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Searches only the groups whose status matches the index's current status, so an index whose
     * status changed after hiding still shows as hidden in isHidden. Groups left empty are kept.
     */
    public HiddenListings unhideListing(PropertyIndex propertyIndex){
        if (propertyIndex!=null && properties!=null){
            for (HiddenProperties hiddenProperties : properties) {
                if (hiddenProperties.prop_status == propertyIndex.getPropertyStatus()){
                    hiddenProperties.hiddenProperties.remove(propertyIndex);
                }
            }
        }
        return this;
    }

    public static class HiddenProperties {
        public PropertyStatus prop_status;
        public List<HiddenProperty> hiddenProperties;

        public HiddenProperties(PropertyStatus prop_status, List<HiddenProperty> hiddenProperties) {
            this.hiddenProperties = hiddenProperties;
            this.prop_status = prop_status;
        }
    }

    /**
     * Adds a created_at date to the index; the copy constructor below leaves that date null.
     */
    public static class HiddenProperty extends PropertyIndex{
        public Date created_at;

        public HiddenProperty() {

        }

        /**
         * created_at must be read after the parent's fields, in the same order writeExternal
         * writes them, or the stream would be misread.
         */
        @Override
        public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
            super.readExternal(in);
            created_at = (Date) in.readObject();
        }

        @Override
        public void writeExternal(ObjectOutput out) throws IOException {
            super.writeExternal(out);
            out.writeObject(created_at);
        }

        public HiddenProperty(PropertyStatus property_status, String property_id, String listing_id, String plan_id, String spec_id, String property_id_old, Date created_at) {
            super(property_status, property_id, listing_id, plan_id, spec_id, property_id_old);
            this.created_at=created_at;
        }

        public HiddenProperty(PropertyIndex propertyIndex) {
            super( propertyIndex.getPropertyStatus(),
                    propertyIndex.getPropertyId(),
                    propertyIndex.getListingId(),
                    propertyIndex.getPlanId(),
                    propertyIndex.getSpecId());

            this.created_at=null;
        }

    }
}
