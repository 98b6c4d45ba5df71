/*
 * Holds shared values for the assigned-agent screens: single-letter yes/no flags for a connected
 * agent, tags naming which screen opened the change-agent screen, and integer layout values for
 * areas served and the profile picture.
 */
package com.belvelix.realtor.assignedagent;

public class PostConnectionConstants {
  /**
   * The private constructor keeps this holder from being instantiated.
   */
  private PostConnectionConstants() { }

  public static final String CONNECTED_AGENT_FLAG_NO = "n";
  public static final String CONNECTED_AGENT_FLAG_YES = "y";
  public static final String TO_CHANGE_AGENT_SCREEN_FROM_BOTTOM_SHEET = "from_ldp_bottom_sheet_fragment";
  public static final String TO_CHANGE_AGENT_SCREEN_FROM_FULLSCREEN = "from_settings_my_agent_activity";

  public static final Integer AREAS_SERVED_SPAN_COUNT = 2;
  public static final Integer AREAS_SERVED_BOTTOM_MARGIN = 48;
  public static final Integer AGENT_PROFILE_PICTURE_DIAMETER = 136;
}
