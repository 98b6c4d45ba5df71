/*
 * Holds the full details of one listing, layered over the summary fields inherited from
 * AbstractListing. A caller can first copy a ListingSummary with applySummary, then call update,
 * which sends an asynchronous listing-detail request for the current listingId through the
 * injected ApiGateway. On success, applyJson parses the first entry of the response's items array
 * into scalar fields, agent and office data, image infos, three feature lists and open houses, and
 * the registered listener hears onChange. An empty items array leads to onNonExistentListing and a
 * failed request leads to onUpdateFailure. Getters hand out the internal lists themselves, so
 * their contents change when a later response is applied.
 */
package com.belvelix.realtor.listing;

import com.google.inject.Inject;
import com.belvelix.realtor.command.ApiGateway;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.ListingDetailRequestBuilder;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.CurrentUserStore;
import com.belvelix.realtor.search.AbstractListing;
import com.belvelix.realtor.search.LatLong;
import com.belvelix.realtor.search.ListingSummary;
import com.belvelix.realtor.util.AppInfo;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.util.Dates;
import com.belvelix.realtor.util.OnChange;
import com.belvelix.realtor.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class ListingDetail extends AbstractListing {
	private static final long serialVersionUID = -1L;
	@Inject
	ApiGateway apiGateway;
	@Inject
	private CurrentUserStore currentUserStore;
	@Inject
	AppInfo appInfo;
	@Inject
	DateProvider dateProvider;
	/**
	 * Both are filled from the same JSON item in applyJson; within this class, the constructor
	 * string is the only thing that tells them apart.
	 */
	private final AgentBroker agent = new AgentBroker("agent");
	private final AgentBroker broker = new AgentBroker("office");
	/**
	 * applyJson clears these lists before filling them, so applying a second response replaces
	 * the entries of the first.
	 */
	private List<String> standardFeatures = new ArrayList<String>();
	private List<String> exteriorFeatures = new ArrayList<String>();
	private List<String> interiorFeatures = new ArrayList<String>();
	private ArrayList<ListingImageInfo> listingImageInfos = new ArrayList<ListingImageInfo>();
	private ArrayList<OpenHouse> openHouses = new ArrayList<OpenHouse>();
	/**
	 * May stay null, and every callback in update checks it before use. It is read when the
	 * response arrives, not when update is called.
	 */
	private ListingDetailListener listingDetailListener;

	private String agentAdvertiserId;

	private Date updateDate;

	private String officeAdvertiserId;

	private String sourceListingId;

	/**
	 * Copies the summary fields of the given listing.
	 */
	public void applySummary(ListingSummary listing) {
		// Leaves the feature lists, image infos, open houses, agent, broker, advertiser ids,
		// update date and source listing id untouched; only applyJson sets those.
		listingId = listing.getListingId();
		unformattedAddress = listing.getUnformattedAddress();
		address = listing.getAddress();
		city = listing.getCity();
		state = listing.getState();
		postalCode = listing.getPostalCode();
		price = listing.getPrice();
		numBaths = listing.getNumBaths();
		numBeds = listing.getNumBeds();
		listingSquareFeet = listing.getListingSquareFeet();
		lotSquareFeet = listing.getLotSquareFeet();
		listingTypeId = listing.getListingTypeId();
		standardDescription = listing.getStandardDescription();
		customDescription = listing.getCustomDescription();
		latLong = listing.getLatLong();
		smallPhotoUrl = listing.getSmallPhotoUrl();
		createDate = listing.getCreateDate();
		fulfillmentGroupBitmask = listing.getFulfillmentGroupBitmask();
	}

	/**
	 * Fills in the full listing detail from the API response.
	 */
	public ListingDetail applyJson(StrictJsonObject root) throws JsonException, NonExistantListingException {
		// Only the first entry of items is used. An empty array means the listing no longer
		// exists, and the exception is thrown before any field changes.
		StrictJsonArray jsonList = root.getJsonArray("items");
		if (jsonList.length() == 0) {
			throw new NonExistantListingException();
		}
		StrictJsonObject firstItem = jsonList.getJsonObject(0);
		// Fields are assigned as they are read. A JsonException partway through therefore leaves
		// earlier fields already replaced while later ones keep their previous values.
		listingId = firstItem.getLong("listingid");
		unformattedAddress = firstItem.getString("address");
		// The raw address is kept in unformattedAddress, while address and city are title-cased
		// through Strings.titleize.
		address = Strings.titleize(unformattedAddress);
		city = Strings.titleize(firstItem.getString("city"));
		state = firstItem.getString("state");
		postalCode = firstItem.getString("postalcode");
		numBaths = (float) firstItem.getDouble("bathrooms");
		numBeds = firstItem.optInt("bedrooms");
		listingSquareFeet = firstItem.optInt("listingsqft");
		lotSquareFeet = firstItem.optInt("lotsqft");
		price = firstItem.optInt("price");
		listingTypeId = firstItem.optInt("listingtypeid");
		standardDescription = firstItem.getString("listingdescriptionstandard");
		customDescription = firstItem.getString("listingdescriptioncustom");
		agentAdvertiserId = firstItem.getString("agentadvertiserid");
		officeAdvertiserId = firstItem.getString("officeadvertiserid");
		latLong = LatLong.fromJson(firstItem);
		agent.applyJson(firstItem);
		broker.applyJson(firstItem);
		fulfillmentGroupBitmask = firstItem.optInt("fulfillmentgroupbitmask");
		StrictJsonArray listingImages = firstItem.getJsonArray("listingimages");
		// The five lists are cleared only after the scalar fields and the listingimages array have
		// been read, so a failure before this point keeps the old lists.
		listingImageInfos.clear();
		standardFeatures.clear();
		exteriorFeatures.clear();
		interiorFeatures.clear();
		openHouses.clear();
		for (int i = 0; i < listingImages.length(); i++) {
			StrictJsonObject image = (StrictJsonObject) listingImages.get(i);
			// Medium and thumbnail URLs go through Strings.trimSafely before being wrapped in a
			// ListingImageInfo, one per image in response order.
			listingImageInfos.add(new ListingImageInfo(Strings.trimSafely(image
					.getString("medium")), Strings.trimSafely(image
					.getString("thumbnail"))));
		}
		StrictJsonArray listingAttributes = firstItem
				.getJsonArray("listingattributes");
		for (int i = 0; i < listingAttributes.length(); i++) {
			StrictJsonObject attribute = listingAttributes.getJsonObject(i);
			String desc = attribute.getString("desc");
			// The regex matches a backslash followed by a slash, so an escaped "A\/C" in the
			// description becomes "A/C".
			desc = desc.replaceAll("\\\\/", "/");
			String rexCode = attribute.getString("rexcode");
			// For INTFTS and EXTFTS, the first 20 characters are dropped without checking their
			// text; 20 is the length of the "Interior features:  " or "Exterior features:  "
			// prefix, both trailing spaces included. The rest is split on comma plus space, so
			// "Interior features:  Fireplace, Wet bar" adds "Fireplace" and "Wet bar". A
			// description shorter than 20 characters throws StringIndexOutOfBoundsException.
			if (rexCode.equalsIgnoreCase("INTFTS")) {
				interiorFeatures.addAll(Arrays.asList(desc.substring(
						"Interior features:  ".length()).split(", ")));
			} else if (rexCode.equalsIgnoreCase("EXTFTS")) {
				exteriorFeatures.addAll(Arrays.asList(desc.substring(
						"Exterior features:  ".length()).split(", ")));
			} else {
				// Any other code, matched case-insensitively above, adds its whole description as
				// one standard feature.
				standardFeatures.add(desc);
			}
		}
		StrictJsonArray listingEvents = firstItem.getJsonArray("listingevents");
		for (int i = 0; i < listingEvents.length(); i++) {
			StrictJsonObject listingEvent = (StrictJsonObject) listingEvents
					.get(i);
			String startDateString = listingEvent.getString("startdate");
			String endDateString = listingEvent.getString("enddate");
			String comments = listingEvent.getString("comments");
			String contactPhone = listingEvent.getString("contactphone");
			// Each event's start and end strings are used twice: parsed to a Date, and kept as raw
			// time text.
			openHouses.add(new OpenHouse(Dates
					.parseRaw(startDateString), Dates
					.parseRaw(endDateString), Dates
					.asRawTimeString(startDateString), Dates
					.asRawTimeString(endDateString), comments, contactPhone));
		}
		// The createDate from the detail response overrides the one applySummary copied. Both
		// dates go through Dates.parseInPdt.
		createDate = Dates.parseInPdt(firstItem.getString("createdate"));
		updateDate = Dates.parseInPdt(firstItem.getString("datasourceupdatedate"));
		sourceListingId = firstItem.getString("sourcelistingid").trim(); 
		// Returns this so the call can be chained.
		return this;
	}

	/**
	 * Make asynchronous request to get listing info from API
	 */
	public void update() {
		// The request carries the current listingId, so applySummary or an earlier applyJson must
		// have set it first. A JsonException from applyJson is not caught here; it leaves
		// onSuccess and no listener method is called.
		apiGateway.makeRequest(new ListingDetailRequestBuilder(appInfo,
				getListingId()), new ResponseCallbacks() {
			public void onSuccess(ApiResponse responseObject)
					throws Exception {
				try {
					applyJson(responseObject.getJsonObject());
				} catch (NonExistantListingException e) {
					if (listingDetailListener != null) {
						listingDetailListener.onNonExistentListing();
					}
					// Returning here keeps onChange from also firing for a missing listing.
					return;
				}
				if (listingDetailListener != null) {
					// The listener is typed on Void, so onChange carries no value, and listeners
					// read the new state from this object.
					listingDetailListener.onChange(null);
				}
			}

			public void onFailure(ApiResponse responseObject) {
				if (listingDetailListener != null) {
					listingDetailListener
							.onUpdateFailure(responseObject.getErrorMessage());
				}
			}
		});
	}

	public void setListingDetailListener(
			ListingDetailListener listingDetailListener) {
		this.listingDetailListener = listingDetailListener;
	}

	public  List<String> getStandardFeatures() {
		return standardFeatures;
	}

	public List<String> getExteriorFeatures() {
		return exteriorFeatures;
	}

	public List<String> getInteriorFeatures() {
		return interiorFeatures;
	}

	public ArrayList<ListingImageInfo> getListingImageInfos() {
		return listingImageInfos;
	}

	public String getAgentAdvertisingId() {
		return agentAdvertiserId;
	}

	public String getOfficeAdvertisingId() {
		return officeAdvertiserId;
	}

	public List<OpenHouse> getOpenHouses() {
		return openHouses;
	}

	/**
	 * Extends the change listener with the two outcomes update can report besides success.
	 */
	public  interface ListingDetailListener extends
			OnChange.Listener<Void> {

		void onUpdateFailure(String errorMessage);

		void onNonExistentListing();
	}

	/**
	 * Represents one open-house event. The contact phone is formatted once in the constructor.
	 * equals and hashCode use only the start and end dates, so two events with the same dates but
	 * different times, comments or phones are equal.
	 */
	public static class OpenHouse {
		private Date startDate;
		private Date endDate;
		private String startTime;
		private String endTime;
		private String comment;
		private String contactPhone;

		public OpenHouse(Date startDate, Date endDate, String startTime,
				String endTime, String comment, String contactPhone) {
			this.startDate = startDate;
			this.endDate = endDate;
			this.startTime = startTime;
			this.endTime = endTime;
			this.comment = comment;
			this.contactPhone = Strings.formatPhoneNumber(contactPhone);
		}

		public Date getStartDate() {
			return startDate;
		}

		public Date getEndDate() {
			return endDate;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public String getComment() {
			return comment;
		}

		public String getContactPhone() {
			return contactPhone;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}

			OpenHouse openHouse = (OpenHouse) o;

			if (endDate != null ? !endDate.equals(openHouse.endDate)
					: openHouse.endDate != null) {
				return false;
			}
			if (startDate != null ? !startDate.equals(openHouse.startDate)
					: openHouse.startDate != null) {
				return false;
			}

			return true;
		}

		@Override
		public int hashCode() {
			int result = startDate != null ? startDate.hashCode() : 0;
			result = 31 * result + (endDate != null ? endDate.hashCode() : 0);
			return result;
		}

		public String toString() {
			return "OpenHouse{" + "startDate=" + startDate + ", endDate="
					+ endDate + '}';
		}
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public String getSourceListingId() {
		return sourceListingId;
	}

	public AgentBroker getAgent() {
		return agent;
	}

	public AgentBroker getBroker() {
		return broker;
	}

	/**
	 * Besides super.equals, compares the listing data, lists, agent and broker, and also the
	 * injected services and the listener. Two details holding the same data are equal only if
	 * those service and listener objects are equal too. A field added here needs the same
	 * treatment in hashCode.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		ListingDetail that = (ListingDetail) o;

		if (fulfillmentGroupBitmask != that.fulfillmentGroupBitmask) {
			return false;
		}
		if (listingId != that.listingId) {
			return false;
		}
		if (listingSquareFeet != that.listingSquareFeet) {
			return false;
		}
		if (listingTypeId != that.listingTypeId) {
			return false;
		}
		if (lotSquareFeet != that.lotSquareFeet) {
			return false;
		}
		// Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, unlike ==.
		if (Float.compare(that.numBaths, numBaths) != 0) {
			return false;
		}
		if (numBeds != that.numBeds) {
			return false;
		}
		if (price != that.price) {
			return false;
		}
		if (address != null ? !address.equals(that.address)
				: that.address != null) {
			return false;
		}
		if (agent != null ? !agent.equals(that.agent) : that.agent != null) {
			return false;
		}
		if (apiGateway != null ? !apiGateway.equals(that.apiGateway)
				: that.apiGateway != null) {
			return false;
		}
		if (appInfo != null ? !appInfo.equals(that.appInfo)
				: that.appInfo != null) {
			return false;
		}
		if (broker != null ? !broker.equals(that.broker) : that.broker != null) {
			return false;
		}
		if (city != null ? !city.equals(that.city) : that.city != null) {
			return false;
		}
		if (currentUserStore != null ? !currentUserStore
				.equals(that.currentUserStore) : that.currentUserStore != null) {
			return false;
		}
		if (customDescription != null ? !customDescription
				.equals(that.customDescription) : that.customDescription != null) {
			return false;
		}
		if (dateProvider != null ? !dateProvider.equals(that.dateProvider)
				: that.dateProvider != null) {
			return false;
		}
		if (exteriorFeatures != null ? !exteriorFeatures
				.equals(that.exteriorFeatures) : that.exteriorFeatures != null) {
			return false;
		}
		if (interiorFeatures != null ? !interiorFeatures
				.equals(that.interiorFeatures) : that.interiorFeatures != null) {
			return false;
		}
		if (latLong != null ? !latLong.equals(that.latLong)
				: that.latLong != null) {
			return false;
		}
		if (listingImageInfos != null ? !listingImageInfos
				.equals(that.listingImageInfos) : that.listingImageInfos != null) {
			return false;
		}
		if (listingDetailListener != null ? !listingDetailListener
				.equals(that.listingDetailListener)
				: that.listingDetailListener != null) {
			return false;
		}
		if (openHouses != null ? !openHouses.equals(that.openHouses)
				: that.openHouses != null) {
			return false;
		}
		if (postalCode != null ? !postalCode.equals(that.postalCode)
				: that.postalCode != null) {
			return false;
		}
		if (smallPhotoUrl != null ? !smallPhotoUrl.equals(that.smallPhotoUrl)
				: that.smallPhotoUrl != null) {
			return false;
		}
		if (sourceListingId != null ? !sourceListingId.equals(that.sourceListingId)
				: that.sourceListingId != null ) {
			return false;
		}
		if (standardDescription != null ? !standardDescription
				.equals(that.standardDescription)
				: that.standardDescription != null) {
			return false;
		}
		if (standardFeatures != null ? !standardFeatures
				.equals(that.standardFeatures) : that.standardFeatures != null) {
			return false;
		}
		if (state != null ? !state.equals(that.state) : that.state != null) {
			return false;
		}
		if (updateDate != null ? !updateDate.equals(that.updateDate) : that.updateDate != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Mixes the same fields as equals in the usual multiply-by-31 chain. The lists are
		// included, so the hash changes whenever applyJson refills them, and an instance stored as
		// a hash key must not be updated while stored.
		int result = super.hashCode();
		result = 31 * result + (apiGateway != null ? apiGateway.hashCode() : 0);
		result = 31 * result
				+ (currentUserStore != null ? currentUserStore.hashCode() : 0);
		result = 31 * result + (appInfo != null ? appInfo.hashCode() : 0);
		result = 31 * result + (dateProvider != null ? dateProvider.hashCode()
				: 0);
		// Folds the 64-bit id into an int by XOR-ing its high and low halves, the same value
		// Long.hashCode gives.
		result = 31 * result + (int) (listingId ^ (listingId >>> 32));
		result = 31 * result + (address != null ? address.hashCode() : 0);
		result = 31 * result + (city != null ? city.hashCode() : 0);
		result = 31 * result + (state != null ? state.hashCode() : 0);
		result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
		result = 31 * result + price;
		// +0.0f and -0.0f compare equal with !=, so both hash to 0 here even though equals tells
		// them apart. Unequal objects may share a hash, so the contract still holds.
		result = 31 * result + (numBaths != +0.0f ? Float.floatToIntBits(numBaths) : 0);
		result = 31 * result + numBeds;
		result = 31 * result + listingSquareFeet;
		result = 31 * result + lotSquareFeet;
		result = 31 * result + listingTypeId;
		result = 31
				* result
				+ (standardDescription != null ? standardDescription.hashCode()
						: 0);
		result = 31
				* result
				+ (customDescription != null ? customDescription.hashCode() : 0);
		result = 31 * result + (agent != null ? agent.hashCode() : 0);
		result = 31 * result + (broker != null ? broker.hashCode() : 0);
		result = 31 * result + (latLong != null ? latLong.hashCode() : 0);
		result = 31
				* result
				+ (listingDetailListener != null ? listingDetailListener
						.hashCode() : 0);
		result = 31 * result
				+ (standardFeatures != null ? standardFeatures.hashCode() : 0);
		result = 31 * result
				+ (exteriorFeatures != null ? exteriorFeatures.hashCode() : 0);
		result = 31 * result
				+ (interiorFeatures != null ? interiorFeatures.hashCode() : 0);
		result = 31 * result
				+ (smallPhotoUrl != null ? smallPhotoUrl.hashCode() : 0);
		result = 31 * result
				+ (listingImageInfos != null ? listingImageInfos.hashCode() : 0);
		result = 31 * result
				+ (updateDate != null ? updateDate.hashCode() : 0);
		result = 31 * result
				+ (sourceListingId != null ? sourceListingId.hashCode() : 0);
		result = 31 * result + fulfillmentGroupBitmask;
		result = 31 * result + (openHouses != null ? openHouses.hashCode() : 0);
		return result;
	}
}
