/*
 * Stand-in for the Amazon publisher ads SDK (not served by any registry): its log tag.
 */
package com.amazon.aps.ads.util

const val TAG = "APSAds"
