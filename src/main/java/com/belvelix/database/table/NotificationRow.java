/*
 * Model of one notification row, with public fields for id, group, source, change type, flags and
 * creation date, plus a foreign-key container for its PropertyRow.
 */
package com.belvelix.database.table;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.container.ForeignKeyContainer;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class NotificationRow extends BaseModel {
    
    public String id;
    
    public Integer groupId;
    
    public ForeignKeyContainer<PropertyRow> propertyRow;
    
    public String memberId;
    public String source;
    public String sourceId;
    public String changeType;
    
    public boolean dismissed;
    
    public boolean notificationTaskActive;
    
    public Date createdAt;
    
    /**
     * Replaces propertyRow with a new container that is given only the argument's id under "id",
     * so a null argument throws NullPointerException.
     */
    public void setPropertyRow(PropertyRow propertyRow) {
        this.propertyRow = new ForeignKeyContainer<PropertyRow>(PropertyRow.class);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("id", propertyRow.id);
        this.propertyRow.a(params);
    }
}
