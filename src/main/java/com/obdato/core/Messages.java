/*
 * Converts between map-shaped data and Java objects. errorToMap packs an exception's text and
 * simple class name into a map with a null details entry. LogMessage.fromMap reads severity, tag
 * and message from a map whose numbers may arrive as Integer or Long.
 */
package com.obdato.core;

import java.util.HashMap;

public class Messages {

  static HashMap errorToMap(Exception error) {
    HashMap output = new HashMap<>();
    output.put("message", error.toString());
    output.put("code", error.getClass().getSimpleName());
    output.put("details", null);
    return output;
  }

  public static class LogMessage {

    private Long severity;

    private String tag;

    private String message;

    static LogMessage fromMap(HashMap map) {
      LogMessage pigeonResult = new LogMessage();
      // the timestamp is type-checked but not kept
      Object now = map.get("now");
      if (now != null) {
        // Any value that is not an Integer is cast to Long, so another number type throws
        // ClassCastException.
        if (now instanceof Integer) {
          ((Integer) now).intValue();
        } else {
          ((Long) now).longValue();
        }
      }
      // Both number types are widened to Long, so Integer 3 becomes 3L, while a missing severity
      // stays null.
      Object severity = map.get("severity");
      pigeonResult.severity = severity == null ? null
          : Long.valueOf(severity instanceof Integer ? ((Integer) severity).intValue() : ((Long) severity).longValue());
      pigeonResult.tag = (String) map.get("tag");
      pigeonResult.message = (String) map.get("message");
      HashMap extraData = (HashMap) map.get("extraData");
      return pigeonResult;
    }

    public String getMessage() {
      return message;
    }

    public Long getSeverity() {
      return severity;
    }

    public String getTag() {
      return tag;
    }
  }

  public interface LoggingApi {

    void log(LogMessage message);
  }
}
