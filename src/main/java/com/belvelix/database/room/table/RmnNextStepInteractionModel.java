/*
 * A mutable holder for one interaction record: an id, an interaction type, a next-step string, and
 * created and updated timestamps, each read and written through plain getters and setters.
 */
package com.belvelix.database.room.table;

import java.util.Calendar;
import java.util.Date;

public class RmnNextStepInteractionModel {

    private Long id;
    private String interactionType;
    private String nextStep;
    /**
     * Both dates default to the moment the object is built, each from its own Calendar call, so
     * the two values can differ slightly.
     */
    private Date createdDate = Calendar.getInstance().getTime();
    private Date updatedDate = Calendar.getInstance().getTime();

    public Date getCreatedDate() {
        return createdDate;
    }

    /**
     * The interaction id accessors read and write the field named id.
     */
    public Long getInteractionId() {
        return id;
    }

    public String getNextStep() {
        return nextStep;
    }

    public String getInteractionType() {
        return interactionType;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setInteractionId(Long id) {
        this.id = id;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public void setInteractionType(String interactionType) {
        this.interactionType = interactionType;
    }

    /**
     * No setter updates updatedDate by itself, so callers must set it when they change other
     * fields.
     */
    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }
}
