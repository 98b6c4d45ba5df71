/*
 * Stand-in for the Amazon publisher ads SDK (not served by any registry): a bid response. The
 * stand-in's requests never succeed, so none is ever made.
 */
package com.amazon.device.ads;

public class DTBAdResponse {
}
