/*
 * Serializable record of an MLS source: identifiers, names, disclaimer, description, type, plan,
 * feed type and agent names, each with a plain getter and setter. mock() builds a placeholder
 * whose only set field is the id.
 */
package com.belvelix.realtor_core.javalib.model.domain.mls;

import com.belvelix.realtorlib.mls.MlsDisclaimer;

import java.io.Serializable;
import java.util.List;

public class Mls implements Serializable {

  /**
   * A fixed serialVersionUID keeps earlier serialized instances readable after compatible field
   * changes; a set disclaimer serializes only if MlsDisclaimer is itself Serializable.
   */
  private static final long serialVersionUID = 1L;

  /**
   * All fields except id stay null, so code using the mock must tolerate null names, disclaimer
   * and lists.
   */
  public static Mls mock() {
    Mls mock = new Mls();
    mock.id = "555MOCK";
    return mock;
  }

  private String id;
  private String spec_id;
  private String name;
  private String abbreviation;
  private MlsDisclaimer disclaimer;
  private String description;
  private String type;
  private Long plan_id;
  private String feed_type;
  private List<String> agent_names;

  public String getAbbreviation() {
    return abbreviation;
  }

  public List<String> getAgent_names() {
    return agent_names;
  }

  public String getDescription() {
    return description;
  }

  public MlsDisclaimer getDisclaimer() {
    return disclaimer;
  }

  public String getFeed_type() {
    return feed_type;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public Long getPlan_id() {
    return plan_id;
  }

  public String getSpec_id() {
    return spec_id;
  }

  public String getType() {
    return type;
  }

  public void setAbbreviation(String abbreviation) {
    this.abbreviation = abbreviation;
  }

  /**
   * Keeps the caller's list reference, so later changes to that list show through getAgent_names.
   */
  public void setAgent_names(List<String> agent_names) {
    this.agent_names = agent_names;
  }

  public void setDisclaimer(MlsDisclaimer disclaimer) {
    this.disclaimer = disclaimer;
  }

  public void setFeed_type(String feed_type) {
    this.feed_type = feed_type;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPlan_id(Long plan_id) {
    this.plan_id = plan_id;
  }

  public void setSpec_id(String spec_id) {
    this.spec_id = spec_id;
  }

  public void setType(String type) {
    this.type = type;
  }

  @Override
  public String toString() {
    // Leaves out spec_id, feed_type and agent_names; plan_id prints inside quotes, and null fields
    // print as null.
    return "Mls{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", abbreviation='" + abbreviation + '\'' +
            ", disclaimer=" + disclaimer +
            ", description='" + description + '\'' +
            ", type='" + type + '\'' +
            ", plan_id='" + plan_id + '\'' +
            '}';
  }
}
