/*
 * Stand-in for the Amazon publisher ads SDK (not served by any registry): which rich-media ad
 * rules apply.
 */
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
