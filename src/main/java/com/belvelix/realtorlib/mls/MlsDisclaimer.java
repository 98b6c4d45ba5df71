/*
 * A serializable holder for one public disclaimer text string.
 */
package com.belvelix.realtorlib.mls;

import java.io.Serializable;

public class MlsDisclaimer implements Serializable {
	public String text;
}
