/*
 * Holds the fixed details shown on a business card, and at construction derives tallerImage, which
 * is true only when the advertiser's type equals AGENT.
 */
package com.belvelix.javalib.model.domain.agent;

public class BusinessCardData {

	private final String pictureUrl;
	private final String name;
	private final String phoneNumber;
	private final String extraDisplayText;
	private final Advertiser advertiser;
	private final boolean tallerImage;


	/**
	 * Parameters come in a different order from the fields: name and phone number come before the
	 * picture URL.
	 */
	public BusinessCardData(String name, String phoneNumber, String pictureUrl, String extraDisplayText, Advertiser advertiser) {
		this.pictureUrl = pictureUrl;
		this.name = name;
		this.phoneNumber = phoneNumber;
		this.extraDisplayText = extraDisplayText;
		this.advertiser = advertiser;
		// advertiser and its advertiserType are dereferenced here, so neither may be null.
		tallerImage = advertiser.advertiserType.equals(AdvertiserType.AGENT);
	}

	public String getName() {
		return name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public String getExtraDisplayText() {
		return extraDisplayText;
	}

	public Advertiser getAdvertiser() {
		return advertiser;
	}
}
