/*
 * Exposes a device's brand, model and SDK version as strings.
 */
package com.belvelix.realtor.util;

public interface PhoneInfo {
	String getBrand();
	String getModel();
	String getSdkVersion();
}
