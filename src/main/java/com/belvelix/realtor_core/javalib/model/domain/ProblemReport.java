/*
 * Holds one user problem report and normalizes it in the constructor: platform, issue type, user
 * type and email are lower-cased, the client id parameter is added to the request URL, and
 * version, comment and address are kept as given. The private address shows up only in the Appboy
 * text; equals, hashCode and toString all leave it out.
 */
package com.belvelix.realtor_core.javalib.model.domain;

import java.io.Serializable;
import java.util.Objects;

public final class ProblemReport implements Serializable {

  /**
   * It begins with '&', so it reads as an extra parameter only when the URL already has a query
   * part.
   */
  private static final String UPR_CLIENT_ID_QUERY = "&client_id=user_problem_reporter";

  public String platform;

  public String issue_type;

  public String ldp_request_url;

  public String user_type;

  public String version;

  public String user_email;

  public String user_comment;

  private String address;

  public ProblemReport(String platform, String issueType, String ldpRequestUrl, String userType,
      String version, String userEmail, String userComment, String address) {
    this.platform = (platform != null ? platform.toLowerCase() : null);
    this.issue_type = (issueType != null ? issueType.toLowerCase() : null);
    // For example "ldp?id=1" becomes "ldp?id=1&client_id=user_problem_reporter"; a null URL stays
    // null.
    this.ldp_request_url =
        (ldpRequestUrl != null ? (ldpRequestUrl + UPR_CLIENT_ID_QUERY) : null);
    this.user_type = (userType != null ? userType.toLowerCase() : null);
    this.version = version;
    this.user_email = (userEmail != null ? userEmail.toLowerCase() : null);
    this.user_comment = userComment;
    this.address = address;
  }

  /**
   * Seven public fields are compared with null-aware Objects.equals, so two reports that differ
   * only in address are equal, which matches hashCode using the same fields.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;

    ProblemReport that = (ProblemReport) obj;
    if (!Objects.equals(platform, that.platform)) return false;
    if (!Objects.equals(issue_type, that.issue_type)) return false;
    if (!Objects.equals(ldp_request_url, that.ldp_request_url)) return false;
    if (!Objects.equals(user_type, that.user_type)) return false;
    if (!Objects.equals(version, that.version)) return false;
    if (!Objects.equals(user_email, that.user_email)) return false;
    if (!Objects.equals(user_comment, that.user_comment)) return false;

    return true;
  }

  /**
   * Formats the User Problem Report for Appboy.
   *
   * @return a String containing a formatted User Problem Report
   */
  public String getAppboyFormattedReport() {
    // Null fields print as the text "null".
    return "Sent from User Problem Reporter:\n"
        + "User email: " + user_email + "\n"
        + "Issue type: " + issue_type + "\n"
        + "Listing address: " + address + "\n"
        + "Platform: " + platform + "\n"
        + "App version: " + version + "\n"
        + "User type: " + user_type + "\n"
        + "User comment: " + user_comment;
  }

  @Override
  public int hashCode() {
    // Field hashes are summed, so swapping values between two fields gives the same hash; int
    // overflow simply wraps.
    int result = 13;
    result += 37 * (platform != null ? platform.hashCode() : 0);
    result += 37 * (issue_type != null ? issue_type.hashCode() : 0);
    result += 37 * (ldp_request_url != null ? ldp_request_url.hashCode() : 0);
    result += 37 * (user_type != null ? user_type.hashCode() : 0);
    result += 37 * (version != null ? version.hashCode() : 0);
    result += 37 * (user_email != null ? user_email.hashCode() : 0);
    result += 37 * (user_comment != null ? user_comment.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "{" +
        "platform='" + platform + '\'' +
        ", issue_type='" + issue_type + '\'' +
        ", ldp_request_url='" + ldp_request_url + '\'' +
        ", user_type='" + user_type + '\'' +
        ", version='" + version + '\'' +
        ", user_email='" + user_email + '\'' +
        ", user_comment='" + user_comment + '\'' +
        '}';
  }

}
