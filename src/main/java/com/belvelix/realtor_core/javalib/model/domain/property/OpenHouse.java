/*
 * Models one open house time slot with its time zone, comments, contact phone and a dst string,
 * and supplies the date window used to search for open houses. Instances come from constructors,
 * setters or Gson through the instrumentation helper. equals and hashCode cover the same six
 * fields, so an instance works as a set member or map key only while those fields stay unchanged.
 * Only the five-argument constructor formats the phone through Strings.formatPhoneNumber;
 * setContact_phone and JSON store it raw, so two slots that are otherwise the same can compare
 * unequal because of phone format.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.Strings;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

@Instrumented
public class OpenHouse implements Serializable {

    /**
     * This is 30 days in milliseconds: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000.
     */
    private static final long SHOW_OPEN_HOUSES_FOR_NEXT_30_DAYS = 2592000000L;
    private Date start_date;
    private Date end_date;
    private TimeZone time_zone;
    private String comments;
    private String contact_phone;

    @SerializedName("dst")
    private String dst;

    public OpenHouse() {
        super();
    }

    public OpenHouse(Date start_date, Date end_date){
        super();
        this.start_date = start_date;
        this.end_date = end_date;
    }

    public OpenHouse(Date start_date, Date end_date, TimeZone time_zone, String comments) {
        super();
        this.start_date = start_date;
        this.end_date = end_date;
        this.time_zone = time_zone;
        this.comments = comments;
    }

    public OpenHouse(Date start_date, Date end_date, TimeZone time_zone, String comments, String contact_phone) {
        super();
        this.start_date = start_date;
        this.end_date = end_date;
        this.time_zone = time_zone;
        this.comments = comments;
        this.contact_phone = Strings.formatPhoneNumber(contact_phone);
    }

    public static Date getSearchEndDate() {
        // The end is the value from getSearchStartDate plus 2,592,000,000 ms, and that start is
        // computed again on each call.
        return new Date(getSearchStartDate().getTime() + SHOW_OPEN_HOUSES_FOR_NEXT_30_DAYS); //next 30 days
    }

    public static Date getSearchStartDate() {
        return DateUtils.CreateDate.getMidnightMorningLocalTimeZone();
    }

    public static OpenHouse valueOf(String json) {
        if (json != null && !json.isEmpty()) {
            return GsonInstrumentation.fromJson(new Gson(), json, OpenHouse.class);
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        OpenHouse that = (OpenHouse) o;

        // Uses the non-short-circuit &, so all six comparisons run; the result is the same as with
        // &&. Objects.equals treats two nulls as equal.
        return Objects.equals(start_date, that.getStartDate())
                &
                Objects.equals(end_date, that.getEndDate())
                &
                Objects.equals(time_zone, that.getTimeZone())
                &
                Objects.equals(dst, that.getDst())
                &
                Objects.equals(comments, that.getComments())
                &
                Objects.equals(contact_phone, that.getContact_phone());
    }

    public String getComments() {
        return comments;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getDst() {
        return dst;
    }

    public Date getEndDate() {
        return end_date;
    }

    public Date getStartDate() {
        return start_date;
    }

    public void setStartDate(Date start_date) {
        this.start_date = start_date;
    }

    public TimeZone getTimeZone() {
        return time_zone;
    }

    @Override
    public int hashCode() {
        // Uses the usual 17 and 31 multipliers. A null field contributes 0, which keeps the hash
        // consistent with equals, where two nulls match.
        int result = 17;
        result = 31 * result + (start_date == null ? 0 : start_date.hashCode());
        result = 31 * result + (end_date == null ? 0 : end_date.hashCode());
        result = 31 * result + (time_zone == null ? 0 : time_zone.hashCode());
        result = 31 * result + (dst == null ? 0 : dst.hashCode());
        result = 31 * result + (comments == null ? 0 : comments.hashCode());
        result = 31 * result + (contact_phone == null ? 0 : contact_phone.hashCode());
        return result;
    }

    /**
     * A slot needs both a time zone and a start date; a null end date still passes this check.
     */
    public boolean isValid() {
        return time_zone != null && start_date != null;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDst(String dst) {
        this.dst = dst;
    }

    public void setEndDate(Date end_date) {
        this.end_date = end_date;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public void setTimeZone(TimeZone time_zone) {
        this.time_zone = time_zone;
    }

    /**
     * Prints only the two dates, so slots that differ in time zone, comments or phone produce the
     * same text.
     */
    @Override
    public String toString() {
        return "OpenHouse{" +
                "start_date=" + start_date +
                ", end_date=" + end_date +
                '}';
    }
}
