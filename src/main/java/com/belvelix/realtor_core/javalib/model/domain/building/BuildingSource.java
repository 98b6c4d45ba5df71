/*
 * Carries the building identifier that Building.isValid requires, plus creation and last-update
 * timestamps.
 */
package com.belvelix.realtor_core.javalib.model.domain.building;

import java.io.Serializable;
import java.util.Date;

public class BuildingSource implements Serializable {
    public Date create_date;
    public Date last_update_date;
    public String building_id;
}
