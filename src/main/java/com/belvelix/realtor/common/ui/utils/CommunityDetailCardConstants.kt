package com.belvelix.realtor.common.ui.utils

/**
 * Test tags for CommunityDetailCard component
 */
 const val VIEW_COMMUNITY_TEST_TAG = "viewCommunityButton"
 /**
  * Tags are matched verbatim, so renaming a value changes what tests must look up.
  */
 const val VIDEO_TOUR_TEST_TAG = "video_tour_button"

/**
 * Sample video URL for testing purposes
 */
const val VIDEO_TOUR_URL_EXAMPLE = "https://example.com/video-tour"
