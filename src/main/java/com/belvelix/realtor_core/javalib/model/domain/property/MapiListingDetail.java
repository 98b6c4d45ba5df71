/*
 * Holds one property listing's data and turns it into display and lead-contact decisions behind
 * the ListingDetail interface. The presentation status in client_display_flags is the main switch:
 * isRental, isForSale, isSold and isNotForSale read it, and most getters branch on them. For
 * rentals, advertisers come from client_display_data and the rental source type; for other
 * listings they come from the agent and office fields, gated by advertiser_type and products. The
 * agent, broker, rental advertisers and property index are cached on first read and the Advertiser
 * objects are changed in place, so field values seen at that first read are the ones that stick.
 */
package com.belvelix.realtor_core.javalib.model.domain.property;

import com.belvelix.realtor_core.javalib.model.LeadFormsData;
import com.belvelix.realtor_core.javalib.model.ListingDetail;
import com.belvelix.realtor_core.javalib.model.ListingImageInfo;
import com.belvelix.realtor_core.javalib.model.constants.Values;
import com.belvelix.realtor_core.javalib.model.domain.Address;
import com.belvelix.realtor_core.javalib.model.domain.ClientProviderItemEntry;
import com.belvelix.realtor_core.javalib.model.domain.LatLong;
import com.belvelix.realtor_core.javalib.model.domain.ListingProvider;
import com.belvelix.realtor_core.javalib.model.domain.Photo;
import com.belvelix.realtor_core.javalib.model.domain.RentalFloorPlan;
import com.belvelix.realtor_core.javalib.model.domain.agent.Advertiser;
import com.belvelix.realtor_core.javalib.model.domain.agent.AdvertiserType;
import com.belvelix.realtor_core.javalib.model.domain.agent.AgentBrokerBranding;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyResourceType;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.javalib.model.domain.enums.SourceTypeRent;
import com.belvelix.realtor_core.javalib.model.domain.mls.Mls;
import com.belvelix.realtor_core.javalib.utils.ListingUtil;
import com.belvelix.realtor_core.utils.Strings;
import com.belvelix.realtorlib.model.ItemEntry;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class MapiListingDetail implements ListingDetail, Serializable
{
	/**
	 * Accepted values of advertiser_type; the combined value makes both the agent and the office
	 * eligible for display.
	 */
	private static final String OFFICE = "office";
	private static final String AGENT = "agent";
	private static final String OFFICE_AND_AGENT = "agent_and_office";


	/**
	 * Compared against the three constants above by getAgent and getBroker; any other value, or an
	 * empty one, leaves both undisplayed.
	 */
	private String advertiser_type;
	private String property_id;
	private String listing_id;
	private String plan_id;
	private String application_href;
	private String mls_id;

	public String mMetaTracking;


	private Date list_date;
	private Date last_refreshed;
	private Date sold_date;
	private Date removed_from_mls_date;
	private Date price_reduced_date;
	private String detail_tracking;
	private String last_update;
	private String status;
	private String permalink;
	private String web_url;
	private String building_href;
	private String homevalue_web_url;
	private String description;
	private String data_source_name;
	private String distressed;
	private Integer year_built;
	private Photo photo;
	private int photo_count;
	private int baths_full;
	private int baths_half;
	private Double baths;
	private int beds;
	private int sqft;
	private int lot_sqft;
	private int price;
	/**
	 * Defaults to other, so getPropertyType returns a name unless this field is set to null.
	 */
	private PropertyType prop_type = PropertyType.other;
	private String raw_prop_type;
	private PropertyStatus prop_status;
	private Advertiser agent;
	private Advertiser office;
	private DataProvider data_provider;
	private AgentBrokerBranding branding;
	private ListingProvider listing_provider_url;
	/**
	 * A null list is read in opposite ways: getAgent and getBroker treat null as allowing their
	 * business cards, while the rental advertiser methods, isMapPinSuppressed and
	 * isBuilderPurchasedProduct treat null as having no products.
	 */
	private List<String> rex_codes;
	private List<SoldHistory> sold_history;
	private List<PriceHistory> price_history;
	private List<PropertyHistory> property_history;
	private List<OpenHouse> open_houses;
	private List<TaxHistory> tax_history;
	private Mortgage mortgage;

	private List<RentalFloorPlan> floor_plans;
	private List<Photo> photos;
	private List<String> products;

	private Address address;
	private Community community;
	private Mls mls;
	private Video virtual_tour;
	private SubDivision subdivision;
	private List<CategoryEntry> terms;

	private Advertiser buyer_agent_for_far;
	private Advertiser buyer_office;

	/**
	 * Matches foreclosure only as a whole comma-separated token, ignoring case:
	 * "short_sale,Foreclosure" matches, while "preforeclosure" and "short_sale, foreclosure"
	 * (space after the comma) do not.
	 */
	private static final Pattern FORECLOSURE_PATTERN = Pattern.compile("(^foreclosure$)|(^foreclosure,)|(,foreclosure$)|(,foreclosure,)", Pattern.CASE_INSENSITIVE);

	private ClientDisplayFlags client_display_flags;
	private ClientDisplayText client_display_text;
	private ClientDisplayData client_display_data;
	private ClientEvents client_event_data;

	private List<Advertiser> advertisers;
	private List<ItemEntry> client_overview_data;
	private List<ClientProviderItemEntry> client_provider_data;
	private List<CategorizedFeatures> features;
	private List<Neighborhood> neigbourhoods;
	private List<PublicRecords> public_records;
	private List<LeadFormsData> lead_forms;
	private List<Matterport> matterports;

	private Boolean is_showcase;
	private Boolean new_listing;
	private Boolean reduced;
	private Boolean recently_sold;

	private SourceTypeRent source;
	private boolean pending;

	//Caching fields
	private Advertiser mCachedBroker;
	/**
	 * Each cache holds the same Advertiser instance as its source field or list entry, so setters
	 * called on it also change that source object.
	 */
	private Advertiser mCachedAgent;
	private PropertyIndex mCachedPropertyIndex;
	private Advertiser mCachedRentalPrimaryAdvertiser;
	private Advertiser mCachedRentalSecondaryAdvertiser;

	/**
	 * Only the property id is set here; every other field starts as null, zero or false until
	 * filled in elsewhere.
	 */
	public MapiListingDetail(final String propertyId)
	{
		this.property_id = propertyId;
	}

	@Override
	public String get3dTourUrl()
	{
		// Only the first entry is used; any later ones are ignored.
		if (matterports == null || matterports.size() == 0)
		{
			return null;
		}
		return matterports.get(0).url;
	}

	@Override
	public Address getAddress()
	{
		return address;
	}

	@Override
	public String getAddressLine()
	{
		if (address != null)
		{
			return address.line;
		}

		return "";
	}

	@Override
	public List<Advertiser> getAdvertisers()
	{
		// Order is primary, secondary, email, then phone; only the email and phone entries are
		// checked with contains, so an advertiser picked as both primary and secondary could
		// appear twice.
		List<Advertiser> advertisers = new ArrayList<>();

		if (getPrimaryAdvertiser() != null)
		{
			advertisers.add(getPrimaryAdvertiser());
		}
		if (getSecondaryAdvertiser() != null)
		{
			advertisers.add(getSecondaryAdvertiser());
		}
		if (getEmailAdvertiser() != null && !advertisers.contains(getEmailAdvertiser()))
		{
			advertisers.add(getEmailAdvertiser());
		}
		if (getPhoneAdvertiser() != null && !advertisers.contains(getPhoneAdvertiser()))
		{
			advertisers.add(getPhoneAdvertiser());
		}

		return advertisers;
	}

	@Override
	public Advertiser getAgent()
	{
		// A null agent is never cached, so later calls keep returning null without touching
		// mCachedAgent.
		if (agent == null)
		{
			return null;
		}

		if (mCachedAgent != null)
		{
			return mCachedAgent;
		}

		boolean validAdvertiserType = false;
		boolean isDisplayed = false;

		// Example: advertiser_type "agent_and_office" with products ["office_business_card"]
		// leaves the agent undisplayed here while getBroker marks the office displayed.
		if (Strings.isNonEmpty(advertiser_type))
		{
			validAdvertiserType = advertiser_type.equals(AGENT) || advertiser_type.equals(OFFICE_AND_AGENT);
		}

		// A null products list allows display, so only advertiser_type decides it in that case.
		if (products == null || products.contains("agent_business_card"))
		{
			isDisplayed = validAdvertiserType;
		}

		// The cached object is the agent field itself, so its type, displayed and email flags are
		// set once and are not recomputed if advertiser_type or products change later.
		mCachedAgent = agent;
		mCachedAgent.setAdvertiserType(AdvertiserType.AGENT);
		mCachedAgent.setDisplayed(isDisplayed);
		mCachedAgent.setEmailEnabled(isDisplayed);

		return mCachedAgent;
	}

	@Override
	public AgentBrokerBranding getAgentBrokerBranding()
	{
		return branding;
	}

	@Override
	public String getApplicationHref()
	{
		return application_href;
	}

	@Override
	public float getBaths()
	{
		// Missing bath data reads as zero rather than null.
		if (baths == null)
		{
			return 0.0f;
		}
		return baths.floatValue();
	}

	@Override
	public int getBeds()
	{
		return beds;
	}

	@Override
	public Advertiser getBroker()
	{
		// Mirrors getAgent with the office constants and the office_business_card product; the
		// same object is cached and marked as an OFFICE advertiser.
		if (office == null)
		{
			return null;
		}

		if (mCachedBroker != null)
		{
			return mCachedBroker;
		}

		boolean validAdvertiserType = false;
		boolean isDisplayed = false;

		if (Strings.isNonEmpty(advertiser_type))
		{
			validAdvertiserType = advertiser_type.equals(OFFICE) || advertiser_type.equals(OFFICE_AND_AGENT);
		}

		if (products == null || products.contains("office_business_card"))
		{
			isDisplayed = validAdvertiserType;
		}

		mCachedBroker = office;
		mCachedBroker.setAdvertiserType(AdvertiserType.OFFICE);
		mCachedBroker.setDisplayed(isDisplayed);
		mCachedBroker.setEmailEnabled(isDisplayed);

		return mCachedBroker;
	}

	@Override
	public String getBuildingHref()
	{
		return building_href;
	}

	@Override
	public String getBuildingName()
	{
		return null;
	}

	@Override
	public List<Advertiser> getBusinessCardAdvertisers()
	{
		// Keeps only advertisers whose displayed flag is set; because getAdvertisers runs the
		// primary lookups first and the email and phone lookups last, the flags seen here are the
		// ones left after all four calls.
		List<Advertiser> validAdvertisers = new ArrayList<>();

		for (Advertiser advertiser : getAdvertisers())
		{
			if (advertiser.isDisplayed())
			{
				validAdvertisers.add(advertiser);
			}
		}

		return validAdvertisers;
	}

	@Override
	public Advertiser getBuyerAgent()
	{
		return buyer_agent_for_far;
	}

	@Override
	public Advertiser getBuyerOffice()
	{
		return buyer_office;
	}

	@Override
	public String getCanonicalWebUrl()
	{
		// Tries the listing's own web_url, then the display-text URL, then builds one from the
		// property id; an empty string counts as missing at each step.
		if (!Strings.isNullOrEmpty(web_url))
		{
			return web_url;
		}
		else if (client_display_text != null && !Strings.isNullOrEmpty(client_display_text.getWebUrl()))
		{
			return client_display_text.getWebUrl();
		}
		// Fall back to a formatted listing url when the backend did not provide one.
		return formatRdcListingUrl(getPropertyId());
	}

	@Override
	public String getCashbackPhoneNumber()
	{
		// Returns the local phone of the first form with both cashback and flip-the-market
		// enabled; isCashbackEnabled tests the same pair of flags.
		if (lead_forms != null && !lead_forms.isEmpty())
		{
			for (LeadFormsData form : lead_forms)
			{
				if (form.isCashbackEnabled() && form.isFlipTheMarketEnabled())
				{
					return form.getLocalPhone();
				}
			}
		}
		return null;
	}

	@Override
	public String getCity()
	{
		if (address != null)
		{
			return address.city;
		}

		return "";
	}

	@Override
	public ClientDisplayFlags getClientDisplayFlags()
	{
		return client_display_flags;
	}

	@Override
	public ClientDisplayText getClientDisplayText()
	{
		return client_display_text;
	}

	@Override
	public ClientEvents getClientEventData()
	{
		return client_event_data;
	}

	@Override
	public List<ItemEntry> getClientOverviewData()
	{
		// Null lists become a fresh empty list on each call, so changes made to that returned list
		// are not kept.
		return client_overview_data != null ? client_overview_data : new ArrayList<>();
	}

	@Override
	public List<ClientProviderItemEntry> getClientProviderData()
	{
		return client_provider_data != null ? client_provider_data : new ArrayList<>();
	}

	@Override
	public Community getCommunity()
	{
		return community;
	}

	@Override
	public String getCounty()
	{
		return address != null ? address.county : null;
	}

	@Override
	public DataProvider getDataProvider()
	{
		return data_provider;
	}

	@Override
	public String getDataSourceName()
	{
		return data_source_name;
	}

	@Override
	public String getDescription()
	{
		return description;
	}

	@Override
	public String getDetailTracking()
	{
		return detail_tracking;
	}

	@Override
	public String getDisclaimerText()
	{
		// Returns the first non-null disclaimer across the forms, in list order.
		if (lead_forms != null && lead_forms.size() > 0)
		{
			for (int leadCount = 0; leadCount < lead_forms.size(); leadCount++)
			{
				if (lead_forms.get(leadCount).getDisclaimerText() != null)
				{
					return lead_forms.get(leadCount).getDisclaimerText();
				}
			}
		}

		return null;
	}

	@Override
	public List<Advertiser> getEmailAdvertisers()
	{
		// Filters the combined advertiser list by each advertiser's email flag, which getAgent,
		// getBroker and the rental secondary lookup set.
		List<Advertiser> emailAdvertisers = new ArrayList<>();
		List<Advertiser> advertisers = getAdvertisers();

		for (Advertiser advertiser : advertisers)
		{
			if (advertiser.isEmailEnabled())
			{
				emailAdvertisers.add(advertiser);
			}
		}

		return emailAdvertisers;
	}

	@Override
	public List<CategorizedFeatures> getFeatures()
	{
		return features != null ? features : new ArrayList<>();
	}

	@Override
	public String getFlipTheMarketLocalNumber()
	{
		// The first flip-the-market form that has a local-phones object wins, even if its local
		// number is null; later forms are not checked.
		if (lead_forms != null && !lead_forms.isEmpty())
		{
			for (LeadFormsData form : lead_forms)
			{
				if (form.isFlipTheMarketEnabled() && form.getLocalPhones() != null)
				{
					return form.getLocalPhones().getLocalNumber();
				}
			}
		}
		return null;
	}

	@Override
	public List<RentalFloorPlan> getFloorPlans()
	{
		return floor_plans != null ? floor_plans : new ArrayList<>();
	}

	@Override
	public String getHomeValueWebUrl()
	{
		return homevalue_web_url;
	}

	@Override
	public Date getLastUpdate()
	{
		// Only the leading date part is parsed with a fresh formatter; with a ParsePosition,
		// SimpleDateFormat returns null instead of throwing when the text does not parse, so
		// malformed values also yield null.
		if (last_update == null)
		{
			return null;
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(last_update, new ParsePosition(0));
	}

	@Override
	public LatLong getLatLong()
	{
		LatLong latLong = null;
		// A suppressed map pin hides the coordinates entirely, so isLatLongValid also reports
		// false for such listings.
		if (!isMapPinSuppressed())
		{
			if (address != null)
			{
				Double lat = address.getLat();
				Double lng = address.getLon();
				// Both coordinates must be present; one missing value yields no LatLong at all.
				if (lat != null && lng != null)
				{
					latLong = new LatLong(lat, lng);
				}
			}
		}
		return latLong;
	}

	@Override
	public PriceHistory getLatestPriceReduced()
	{
		// Returns the latest price reduction amount, if there is one
		if ((price_history != null) && (price_history.size()) >= 2)
		{
			// Walks from the newest pair back and returns the first drop found. Example: prices
			// [500, 480, 490]: at i=2, 490-480=10 is not a drop; at i=1, 480-500=-20, so the
			// result is built from 20 and the date of the 480 entry.
			for (int i = price_history.size() - 1; i >= 1; i--)
			{
				PriceHistory lowerPrice = price_history.get(i - 1);
				PriceHistory upperPrice = price_history.get(i);
				int priceDiff = upperPrice.price - lowerPrice.price;
				if (priceDiff < 0)
				{
					return new PriceHistory(priceDiff * -1, upperPrice.date);
				}
			}
		}

		return null;
	}

	@Override
	public LeadFormsData.LeadForm getLeadForm(final LeadFormsData.LeadFormType leadFormType)
	{
		// Both lead-form lookups hand the whole form list to ListingUtil; the requested form type
		// is not passed on.
		return ListingUtil.getLeadForm(lead_forms);
	}

	@Override
	public LeadFormsData getLeadFormData(final LeadFormsData.LeadFormType leadFormType)
	{
		return ListingUtil.getLeadFormData(lead_forms);
	}

	@Override
	@Deprecated
	public String getLeadGuid()
	{
		// Produces a new random value on every call, so two calls on the same listing never agree.
		return UUID.randomUUID().toString();
	}

	@Override
	public String getLeadType()
	{
		if (lead_forms != null && lead_forms.size() > 0)
		{
			for (int leadCount = 0; leadCount < lead_forms.size(); leadCount++)
			{
				// Like getDisclaimerText, the first form with a non-null lead type decides.
				if (lead_forms.get(leadCount).getLeadType() != null)
				{
					return lead_forms.get(leadCount).getLeadType();
				}
			}
		}

		return null;
	}

	@Override
	public Date getListDate()
	{
		return list_date;
	}

	@Override
	public String getListingId()
	{
		return listing_id;
	}

	@Override
	public List<ListingImageInfo> getListingImageInfos()
	{
		List<ListingImageInfo> imageInfo = new ArrayList<>();
		if (photos != null)
		{
			for (Photo photo : photos)
			{
				// Photos with an empty href are skipped, so this list can be shorter than
				// getPhotos.
				if (Strings.isNonEmpty(photo.href))
				{
					imageInfo.add(new ListingImageInfo(photo.href));
				}
			}
		}

		return imageInfo;
	}

	@Override
	public ListingProvider getListingProviderUrl()
	{
		return listing_provider_url;
	}

	@Override
	public int getListingSquareFeet()
	{
		if (isRental())
		{
			// For rentals with a community, the community's maximum replaces the listing's own
			// value; getNumBaths and getPrice follow the same rule.
			return community != null ? community.sqftMax : sqft;
		}
		return sqft;
	}

	@Override
	public int getLotSquareFeet()
	{
		if (isRental())
		{
			return (int) (lot_sqft + 0.5);
		}
		return lot_sqft;
	}

	@Override
	public String getMetaTracking()
	{
		return mMetaTracking;
	}

	@Override
	public Mls getMls()
	{
		return mls;
	}

	@Override
	public String getMlsId()
	{
		return mls_id;
	}

	@Override
	public Mortgage getMortgage()
	{
		return mortgage;
	}

	@Override
	public String getNeighborhood()
	{
		return address == null ? null : address.neighborhood_name;
	}

	@Override
	public String getNewPlanSpecId()
	{
		if (isNewPlanSpecHome())
		{
			// Non-null only when isNewPlanSpecHome holds, which already guarantees mls and its id
			// are present.
			return mls.getId();
		}
		return null;
	}

	@Override
	public float getNumBaths()
	{
		if (isRental())
		{
			return community != null ? community.bathsMax : (baths == null ? 0.f : baths.floatValue());
		}
		return baths == null ? 0.f : baths.floatValue();
	}

	@Override
	public int getNumBeds()
	{
		return beds;
	}

	@Override
	public int getNumFullBaths()
	{
		return baths_full;
	}

	@Override
	public int getNumHalfBaths()
	{
		return baths_half;
	}

	@Override
	public List<OpenHouse> getOpenHouses()
	{
		return open_houses != null ? open_houses : new ArrayList<>();
	}

	@Override
	public List<Advertiser> getPhoneAdvertisers()
	{
		List<Advertiser> phoneAdvertisers = new ArrayList<>();
		List<Advertiser> advertisers = getAdvertisers();

		// Only rentals can yield phone advertisers; for other listings this list is always empty,
		// which also makes isPhoneLeadButtonVisible false for them.
		for (Advertiser advertiser : advertisers)
		{
			if (isRental())
			{
				if (advertiser.isPhoneEnabled() && (!advertiser.getPhone().isEmpty()))
				{
					phoneAdvertisers.add(advertiser);
				}
			}
		}

		return phoneAdvertisers;
	}

	@Override
	public Photo getPhoto()
	{
		return photo;
	}

	@Override
	public int getPhotoCount()
	{
		return photo_count;
	}

	@Override
	public String getPhotoUrl()
	{
		return photo == null ? null : photo.href;
	}

	@Override
	public List<Photo> getPhotos()
	{
		return photos != null ? photos : new ArrayList<>();
	}

	@Override
	public String getPlanId()
	{
		return plan_id;
	}

	@Override
	public String getPostalCode()
	{
		return address == null ? null : address.postal_code;
	}

	@Override
	public int getPrice()
	{
		if (isRental())
		{
			return community != null ? community.priceMax : price;
		}
		return price;
	}

	@Override
	public List<PriceHistory> getPriceHistory()
	{
		return price_history != null ? price_history : new ArrayList<>();
	}

	@Override
	public String getPriceLong()
	{
		if (client_display_text != null && client_display_text.getPriceLong() != null)
		{
			String priceMonth = client_display_text.getPriceLong();

			// A zero monthly price is shown as a contact prompt; otherwise every ".00" is removed,
			// e.g. "$1,250.00/mo" becomes "$1,250/mo".
			if (priceMonth.equals("$0/mo"))
			{
				return "Contact for Price";
			}
			else
			{
				return priceMonth.replace(".00", "");
			}
		}
		else
		{
			// Without display text, the price comes from getPrice, so rentals with a community
			// show the community's maximum.
			return ListingUtil.formatPrice(getPrice(), isSold());
		}
	}

	@Override
	public Advertiser getPrimaryAdvertiser()
	{
		// New-plan listings need a subdivision to use its advertiser; without one they fall
		// through to the rental or agent branch.
		if (isNewPlan() && getSubdivision() != null)
		{
			return getSubdivision().getAdvertiser();
		}
		else if (isRental())
		{
			return getRentalPrimaryAdvertiser();
		}
		else
		{
			return getAgent();
		}
	}

	@Override
	public List<String> getProducts()
	{
		return products;
	}

	@Override
	public List<PropertyHistory> getPropertyHistory()
	{
		return property_history != null ? property_history : new ArrayList<>();
	}

	@Override
	public String getPropertyId()
	{
		return property_id;
	}

	@Override
	public PropertyIndex getPropertyIndex()
	{
		// Built once from the status and ids present at first call; later changes to those fields
		// do not reach the cached index.
		if (mCachedPropertyIndex != null)
		{
			return mCachedPropertyIndex;
		}
		else
		{
			mCachedPropertyIndex = new PropertyIndex(getPropertyStatus(), getPropertyId(), getListingId(), getPlanId(), getNewPlanSpecId(), null);
		}
		return mCachedPropertyIndex;
	}

	@Override
	public PropertyResourceType getPropertyResourceType()
	{
		// For-sale is checked first; both tests read the same presentation status, so no listing
		// reaches both branches.
		if (isForSale())
		{
			return PropertyResourceType.for_sale;
		}
		else if (isRental())
		{
			return PropertyResourceType.for_rent;
		}
		else
		{
			return PropertyResourceType.not_for_sale;
		}
	}

	@Override
	public PropertyStatus getPropertyStatus()
	{
		return prop_status;
	}

	@Override
	public String getPropertyType()
	{
		if (prop_type != null)
		{
			return prop_type.name();
		}
		return null;
	}

	@Override
	public String getRawPropertyType()
	{
		return raw_prop_type;
	}

	@Override
	public String getRentalFlipTheMarketLocalNumber()
	{
		if (lead_forms != null && !lead_forms.isEmpty())
		{
			for (LeadFormsData form : lead_forms)
			{
				if (form.isRentalFlipTheMarketEnabled() && form.getLocalPhones() != null)
				{
					return form.getLocalPhones().getLocalNumber();
				}
			}
		}
		return null;
	}

	@Override
	public Advertiser getSecondaryAdvertiser()
	{
		// New plans and spec homes never have a secondary advertiser, so getAdvertisers then holds
		// at most the primary, email and phone entries.
		if (isNewPlan() || isNewPlanSpecHome())
		{
			return null;
		}
		else if (isRental())
		{
			return getRentalSecondaryAdvertiser();
		}
		else
		{
			return getBroker();
		}
	}


	@Override
	public String getSimilarHomeQueryUrl()
	{
		return null;
	}

	@Override
	public Date getSoldDate()
	{
		return sold_date;
	}

	@Override
	public List<SoldHistory> getSoldHistory()
	{
		return sold_history != null ? sold_history : new ArrayList<>();
	}

	@Override
	public SourceTypeRent getSource()
	{
		return source;
	}

	@Override
	public String getStateCode()
	{
		return address != null ? address.state_code : "";
	}

	@Override
	public String getStatus()
	{
		return status;
	}

	@Override
	public SubDivision getSubdivision()
	{
		return subdivision;
	}

	@Override
	public List<TaxHistory> getTaxHistory()
	{
		return tax_history != null ? tax_history : new ArrayList<>();
	}


	@Override
	public List<CategoryEntry> getTerms()
	{
		return terms;
	}

	@Override
	@Deprecated
	public String getUdbListingId()
	{
		return null;
	}

	@Override
	public String getVirtualTourUrl()
	{
		return virtual_tour == null ? null : virtual_tour.getHref();
	}

	@Override
	public Integer getYearBuilt()
	{
		return year_built;
	}


	@Override
	public boolean hasFloorPlanData()
	{
		return floor_plans != null && floor_plans.size() > 0;
	}

	@Override
	public boolean hasSpecials()
	{
		if (isRental())
		{
			// isRental is only true when client_display_flags is non-null, so this dereference
			// follows from that check; isPriceReduced relies on the same guarantee.
			return client_display_flags.hasSpecials();
		}

		return false;
	}

	@Override
	public boolean isAdvantagePro()
	{
		return getClientDisplayFlags() != null && getClientDisplayFlags().isAdvantagePro();
	}

	@Override
	public boolean isBasicMlsRental()
	{
		boolean isBasicRental = false;

		if (lead_forms != null && !lead_forms.isEmpty())
		{
			// Returns true at the first form whose lead type matches ignoring case; forms with a
			// null lead type are skipped.
			for (LeadFormsData lead : lead_forms)
			{
				if (lead.getLeadType() != null)
				{
					isBasicRental = lead.getLeadType().equalsIgnoreCase("rental_basic_mls");
					if (isBasicRental)
					{
						return isBasicRental;
					}
				}
			}
		}

		return isBasicRental;
	}

	@Override
	public boolean isBuilderPurchasedProduct()
	{
		if (products != null)
		{
			// Matches on a substring, so any product name containing ".builder" counts.
			for (String product : products)
			{
				if (product.contains(".builder"))
				{
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean isBuilding()
	{
		return false;
	}

	@Override
	public boolean isCashbackEnabled()
	{
		if (lead_forms != null && !lead_forms.isEmpty())
		{
			for (LeadFormsData form : lead_forms)
			{
				if (form.isCashbackEnabled() && form.isFlipTheMarketEnabled())
				{
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public boolean isCobrokered()
	{
		// A non-null products list decides alone, even when empty; the display flag is consulted
		// only when products is null.
		return products != null ? products.contains("co_broke")
				: getClientDisplayFlags() != null && getClientDisplayFlags().isCoBrokeEmail();
	}

	@Override
	public boolean isComingSoon()
	{
		return client_display_flags != null && client_display_flags.isComingSoon();
	}

	@Override
	public boolean isCommunityRental()
	{
		return this.isRental() && SourceTypeRent.community.equals(this.source);
	}

	@Override
	public boolean isContingent()
	{
		return client_display_flags != null && client_display_flags.isContingent();
	}

	@Override
	public boolean isCozy()
	{
		// Compares the data source name to a fixed literal ignoring case; isFromApartmentList
		// works the same way with its own literal.
		return (this.getDataSourceName() != null &&
				this.getDataSourceName().equalsIgnoreCase("cozy"));
	}

	@Override
	public boolean isDisplayingOpcityTollFreeNumber()
	{
		return isBasicMlsRental() && isRentalFlipTheMarketEnabled();
	}

	@Override
	public boolean isEmailLeadButtonVisible()
	{
		// All conditions of isLeadFormVisible must hold first; then cobroke, a required lead form
		// or any email-enabled advertiser is enough.
		if (!isLeadFormVisible())
		{
			return false;
		}

		LeadFormsData.LeadForm leadForm = getLeadForm(LeadFormsData.LeadFormType.CLASSIC);
		boolean isLeadFormRequiredToDisplay = false;
		if (leadForm != null)
		{
			isLeadFormRequiredToDisplay = leadForm.isLeadFormRequiredToDisplay();
		}

		return isCobrokered() || isLeadFormRequiredToDisplay || getEmailAdvertisers().size() > 0;
	}

	@Override
	public boolean isFlipTheMarketEnabled()
	{
		return ListingUtil.isFlipTheMarketEnabled(lead_forms);
	}

	@Override
	public boolean isForSale()
	{
		if (client_display_flags != null && client_display_flags.getPresentationStatus() != null)
		{
			PropertyStatus status = client_display_flags.getPresentationStatus();
			// Three presentation statuses count as for sale; a missing flags object or status
			// always means not for sale.
			return status == PropertyStatus.for_sale ||
					status == PropertyStatus.ready_to_build ||
					status == PropertyStatus.active;
		}

		return false;
	}

	@Override
	public boolean isForeclosure()
	{
		if (Strings.isNullOrEmpty(distressed))
		{
			return false;
		}
		return FORECLOSURE_PATTERN.matcher(distressed).find();
	}

	@Override
	public boolean isFromApartmentList()
	{
		return (this.getDataSourceName() != null &&
				this.getDataSourceName().equalsIgnoreCase("apartmentlist"));
	}

	@Override
	public boolean isGeneralMlsListing()
	{
		// Uses the raw prop_status for the status test but the presentation status for the
		// ready-to-build exclusion, and needs display flags to be present.
		return (prop_status == PropertyStatus.for_rent || prop_status == PropertyStatus.for_sale) &&
				client_display_flags != null &&
				client_display_flags.getPresentationStatus() != PropertyStatus.ready_to_build;
	}

	@Override
	public boolean isJustTakenOffMarket()
	{
		return client_display_flags != null && client_display_flags.getPresentationStatus() != null &&
				client_display_flags.getPresentationStatus() == PropertyStatus.just_taken_off_market;
	}

	@Override
	public boolean isLCMEnabled()
	{
		return (client_display_flags != null) && (client_display_flags.isLCMEnabled());
	}

	@Override
	public boolean isLatLongValid()
	{
		LatLong latlong = getLatLong();
		// Coordinates of exactly zero on either axis are treated as invalid, as well as missing or
		// suppressed ones.
		return (latlong != null && latlong.getLatitude() != 0.0 && latlong.getLongitude() != 0.0);
	}

	@Override
	public boolean isLeadFormVisible()
	{
		LeadFormsData.LeadForm leadForm = getLeadForm(LeadFormsData.LeadFormType.CLASSIC);
		boolean sendLeadFormToMe;

		if (leadForm != null)
		{
			sendLeadFormToMe = leadForm.isLeadFormRequiredToDisplay();
		}
		else
		{
			sendLeadFormToMe = false;
		}

		// Sold and not-for-sale listings never show the form; for-sale listings show it only when
		// the classic form requires display.
		if (isSold() || isNotForSale() || (isForSale() && !sendLeadFormToMe))
		{
			return false;
		}

		// Any email, phone or business-card advertiser, cobroke, or a required form makes it
		// visible; each advertiser list is rebuilt here, re-running the advertiser lookups.
		return getEmailAdvertisers().size() > 0 || getPhoneAdvertisers().size() > 0 ||
				getBusinessCardAdvertisers().size() > 0 || isCobrokered() || sendLeadFormToMe;
	}

	@Override
	public boolean isMapPinSuppressed()
	{
		// Rentals read suppression from display flags; other listings read it from the products
		// list.
		if (isRental())
		{
			return client_display_flags != null && client_display_flags.isSuppressMapPin();
		}

		return products != null && products.contains("suppress_map_pin");
	}

	@Override
	public boolean isMlsRental()
	{
		return this.isRental() && SourceTypeRent.mls.equals(this.source);
	}

	@Override
	public boolean isNewListing()
	{
		return client_display_flags != null && client_display_flags.isNewListing();
	}

	@Override
	public boolean isNewPlan()
	{
		return Strings.isNonEmpty(plan_id);
	}

	@Override
	public boolean isNewPlanBDX()
	{
		// False when there is no plan id, no data provider or an empty provider name; otherwise
		// true only on an exact match with the literal compared below.
		if (!isNewPlan() || this.data_provider == null)
		{
			return false;
		}
		else if (Strings.isNonEmpty(data_provider.getName()))
		{
			String dataSource = data_provider.getName();

			if (dataSource.equals("BDXF"))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isNewPlanNonBDX()
	{
		// With the same preconditions as isNewPlanBDX, any non-empty provider name other than that
		// literal counts.
		if (!isNewPlan() || this.data_provider == null)
		{
			return false;
		}
		else if (Strings.isNonEmpty(data_provider.getName()))
		{
			String dataSource = data_provider.getName();

			return !dataSource.equals("BDXF");
		}
		return false;
	}

	@Override
	public boolean isNewPlanOrSpecHome()
	{
		return isNewPlan() || isNewPlanSpecHome();
	}

	@Override
	public boolean isNewPlanOrSpecHomeNonBDX()
	{
		return isNewPlanNonBDX() || isNewPlanSpecHomeNonBDX();
	}

	@Override
	public boolean isNewPlanSpecHome()
	{
		// A spec home needs an mls of type new_home (ignoring case), a non-null plan id and a
		// non-empty mls id.
		return (this.mls != null &&
				this.mls.getType() != null &&
				this.mls.getType().equalsIgnoreCase("new_home") &&
				this.mls.getPlan_id() != null &&
				Strings.isNonEmpty(this.mls.getId()));
	}

	@Override
	public boolean isNewPlanSpecHomeBDX()
	{
		if (isNewPlanSpecHome())
		{
			return mls.getAbbreviation() != null && mls.getAbbreviation().equals("BDXF");
		}
		return false;
	}

	@Override
	public boolean isNewPlanSpecHomeNonBDX()
	{
		if (isNewPlanSpecHome())
		{
			// A null or empty abbreviation makes a spec home neither the BDX kind nor the non-BDX
			// kind.
			return mls.getAbbreviation() != null && !mls.getAbbreviation().isEmpty() && !mls.getAbbreviation().equals("BDXF");
		}
		return false;
	}

	@Override
	public boolean isNonDwelling()
	{
		return false;
	}

	@Override
	public boolean isNotBuilderPurchasedProduct()
	{
		return !isBuilderPurchasedProduct();
	}

	@Override
	public boolean isNotForSale()
	{
		return client_display_flags != null && client_display_flags.getPresentationStatus() != null &&
				client_display_flags.getPresentationStatus() == PropertyStatus.not_for_sale;
	}

	@Override
	public boolean isPending()
	{
		return client_display_flags != null && client_display_flags.isPending();
	}

	@Override
	public boolean isPhoneLeadButtonVisible()
	{
		if (!isLeadFormVisible())
		{
			return false;
		}

		return getPhoneAdvertisers().size() > 0;
	}

	@Override
	public Boolean isPhoneRequired4LeadForm()
	{
		return getClientDisplayFlags() == null ? null : getClientDisplayFlags().isLeadFormPhoneRequired();
	}

	@Override
	public boolean isPostConnectionExperienceEligible()
	{
		return !isSold() && !isNotForSale() && !isRental();
	}

	@Override
	public boolean isPreconnectedEligible()
	{
		/*
			conditions to be eligible are:
			1. isn't for rent
			2. isn't new plan or spec home property
			3. flip the market is enabled
			 */
		return !isRental() && !isNewPlan() && !isNewPlanSpecHome() && isFlipTheMarketEnabled();
	}

	@Override
	public boolean isPriceReduced()
	{
		if (isRental())
		{
			return client_display_flags.isPriceReduced();
		}

		// For non-rentals, a price-reduced date only counts while the listing is not sold.
		return price_reduced_date != null && !isSold();
	}

	@Override
	public boolean isReadyToBuild()
	{
		return client_display_flags != null &&
				client_display_flags.getPresentationStatus() == PropertyStatus.ready_to_build;
	}

	@Override
	public boolean isRental()
	{
		return client_display_flags != null && client_display_flags.getPresentationStatus() == PropertyStatus.for_rent;
	}

	@Override
	public boolean isRentalFlipTheMarketEnabled()
	{
		return ListingUtil.isRentalFlipTheMarketEnabled(lead_forms);
	}

	@Override
	public boolean isSavable()
	{
		// New plans and spec homes are always savable; other listings depend on their presentation
		// status, and a missing status is not savable.
		PropertyStatus status = client_display_flags != null ? client_display_flags.getPresentationStatus() : null;

		return isNewPlan() || isNewPlanSpecHome() || (status != null && status.isSaveable());
	}

	@Override
	public boolean isShowcase()
	{
		// When display flags exist, their showcase value decides even if products contains
		// enhanced.
		if (client_display_flags != null)
		{
			return client_display_flags.isShowcase();
		}
		else
		{
			return products != null && products.contains("enhanced");
		}
	}

	@Override
	public boolean isSold()
	{
		// A presentation status, when present, overrides sold_date; sold_date is only a fallback
		// without one.
		if (client_display_flags != null && client_display_flags.getPresentationStatus() != null)
		{
			return client_display_flags.getPresentationStatus() == PropertyStatus.recently_sold;
		}

		return sold_date != null;
	}

	@Override
	public boolean isTextLeadFormVisible()
	{
		LeadFormsData classicLeadForm = getLeadFormData(LeadFormsData.LeadFormType.CLASSIC);

		// Text leads need a classic form that allows them, and a cobroked for-sale listing that is
		// not a new plan or spec home.
		return classicLeadForm != null && classicLeadForm.showTextLeads() && !isNewPlanOrSpecHome() && isCobrokered() && isForSale();
	}

	@Override
	public boolean isUnitRental()
	{
		return this.isRental() && SourceTypeRent.unit_rental.equals(this.source);
	}

	@Override
	public boolean isValid()
	{
		// At least one of the three ids must be non-empty; the others may be null.
		boolean isValidListingId = !Strings.isNullOrEmpty(this.listing_id);
		boolean isValidPropertyId = !Strings.isNullOrEmpty(this.property_id);
		boolean isValidPlanId = !Strings.isNullOrEmpty(this.plan_id);

		return isValidListingId || isValidPropertyId || isValidPlanId;
	}

	@Override
	public boolean needContactALender()
	{
		return client_display_flags != null && client_display_flags.isShowContactALenderInLeadForm();
	}

	@Override
	public boolean showChoiceMarketVeteranCheckbox()
	{
		// Differs from the pure-market variant by requiring flip-the-market to be off and the
		// listing to be cobroked; both exclude listed state codes and land, farm and mobile homes.
		return isForSale() &&
				!isFlipTheMarketEnabled() &&
				isCobrokered() &&
				!Values.VeteranUnited.Companion.getExceptionStateCodes().contains(getStateCode()) &&
				!isLandOrFarmOrMobileHome();
	}

	@Override
	public boolean showNewVeteranCheckbox()
	{
		// True when either variant applies; the two cannot both hold since they need opposite
		// flip-the-market states.
		return showChoiceMarketVeteranCheckbox() || showPureMarketVeteranCheckbox();
	}

	@Override
	public boolean showPureMarketVeteranCheckbox()
	{
		return isForSale() &&
				isFlipTheMarketEnabled() &&
				!Values.VeteranUnited.Companion.getExceptionStateCodes().contains(getStateCode()) &&
				!isLandOrFarmOrMobileHome();
	}

	@Override
	public boolean supportHiding()
	{
		return isSavable();
	}

	@Override
	public boolean supportRecentlyViewed()
	{
		return true;
	}

	@Override
	public boolean withinVeteranLeadPriceRange()
	{
		// Reads the raw price field, not getPrice, so a rental's community maximum is ignored;
		// both bounds are inclusive, e.g. 600000 passes and 600001 fails.
		return price >= 75000.0 && price <= 600000.0;
	}

	private String formatRdcListingUrl(final String listingId)
	{
		// Appends the id unchanged, so a null property id yields the text "null" at the end.
		return "https://www.homes.example/realestateandhomes-detail/_M" + listingId;
	}

	/**
	 *
	 * @return {@link Advertiser} which should be displayed as primary email entry point
	 *
	 *         Returns null for community and unit_rental source types.
	 */
	private Advertiser getEmailAdvertiser()
	{
		// Without client display data there is no email advertiser, whatever the source.
		if (client_display_data == null)
		{
			return null;
		}

		boolean isCommunityType = SourceTypeRent.community.equals(source);
		boolean isUnitRentalType = SourceTypeRent.unit_rental.equals(source);

		Advertiser emailAdvertiser;

		if (isCommunityType || isUnitRentalType)
		{
			emailAdvertiser = null;
		}
		else
		{
			// The chosen advertiser is marked undisplayed on the shared instance, so if it is also
			// the cached rental primary, that object's displayed flag is changed too.
			emailAdvertiser = getLeadAdvertiser(client_display_data.primary_advertiser_for_email);
			if (emailAdvertiser != null)
			{
				emailAdvertiser.setDisplayed(false);
			}
		}

		return emailAdvertiser;
	}

	/**
	 *
	 * @param primaryAdvertiserType value of a primary_advertiser_for_* / advertiser_for_* field
	 * @return first item of the advertisers list
	 *
	 *         If primaryAdvertiserType is 0 and the list is null or empty, return null
	 */
	private Advertiser getLeadAdvertiser(final long primaryAdvertiserType)
	{
		// A zero type and any other value both yield the first entry of advertisers, or null when
		// the list is null or empty; the loop returns on its first pass.
		if (primaryAdvertiserType == 0)
		{
			return advertisers != null && advertisers.size() > 0 ? advertisers.get(0) : null;
		}

		for (Advertiser advertiser : advertisers != null ? advertisers : new ArrayList<Advertiser>())
		{
			return advertiser;
		}

		return null;
	}

	/**
	 * @return {@link Advertiser} which should be displayed as primary phone entry point
	 * <p>
	 * Returns null for community and unit_rental source types.
	 */
	private Advertiser getPhoneAdvertiser()
	{
		if (client_display_data == null)
		{
			return null;
		}

		boolean isCommunityType = SourceTypeRent.community.equals(source);
		boolean isUnitRentalType = SourceTypeRent.unit_rental.equals(source);

		Advertiser phoneAdvertiser;

		if (isCommunityType || isUnitRentalType)
		{
			phoneAdvertiser = null;
		}
		else
		{
			// Same rule as getEmailAdvertiser, using the phone type; the undisplayed mark again
			// lands on the shared instance.
			phoneAdvertiser = getLeadAdvertiser(client_display_data.primary_advertiser_for_phone);
			if (phoneAdvertiser != null)
			{
				phoneAdvertiser.setDisplayed(false);
			}
		}

		return phoneAdvertiser;
	}

	/**
	 * @return {@link Advertiser} which should be displayed as the primary entity associated with a rental property
	 * <p>
	 * {@link Advertiser} is also marked as displayed true/false depending on whether its has a displayable business card
	 */
	private Advertiser getRentalPrimaryAdvertiser()
	{
		// Only a non-null result is cached, so a missing display-data object or an empty
		// advertiser list leads to a fresh lookup on every call.
		if (mCachedRentalPrimaryAdvertiser != null)
		{
			return mCachedRentalPrimaryAdvertiser;
		}

		if (client_display_data == null)
		{
			return null;
		}

		boolean isCommunityType = SourceTypeRent.community.equals(source);
		boolean isUnitRentalType = SourceTypeRent.unit_rental.equals(source);

		boolean isDisplayed = false;

		// Community and unit-rental cards are displayed only with the enhanced product; MLS
		// rentals need agent_business_card, and a null products list means undisplayed.
		if (isCommunityType)
		{
			mCachedRentalPrimaryAdvertiser = getLeadAdvertiser(client_display_data.advertiser_for_community_office_card);

			if (mCachedRentalPrimaryAdvertiser != null)
			{
				isDisplayed = products != null && products.contains("enhanced");
				mCachedRentalPrimaryAdvertiser.setDisplayed(isDisplayed);
			}

		}
		else if (isUnitRentalType)
		{
			mCachedRentalPrimaryAdvertiser = getLeadAdvertiser(client_display_data.advertiser_for_unit_rental_card);

			if (mCachedRentalPrimaryAdvertiser != null)
			{
				isDisplayed = products != null && products.contains("enhanced");
				mCachedRentalPrimaryAdvertiser.setDisplayed(isDisplayed);
			}
		}
		else
		{
			mCachedRentalPrimaryAdvertiser = getLeadAdvertiser(client_display_data.advertiser_for_mls_agent_card);

			if (mCachedRentalPrimaryAdvertiser != null)
			{
				isDisplayed = products != null && products.contains("agent_business_card");
				mCachedRentalPrimaryAdvertiser.setDisplayed(isDisplayed);
			}
		}

		return mCachedRentalPrimaryAdvertiser;
	}

	/**
	 * @return {@link Advertiser} which should be displayed as the secondary entity associated with a rental property
	 * <p>
	 * {@link Advertiser} is also marked as displayed true/false depending on whether its has a displayable business card
	 */
	private Advertiser getRentalSecondaryAdvertiser()
	{
		if (mCachedRentalSecondaryAdvertiser != null)
		{
			return mCachedRentalSecondaryAdvertiser;
		}

		if (client_display_data == null)
		{
			return null;
		}

		boolean isCommunityType = SourceTypeRent.community.equals(source);
		boolean isUnitRentalType = SourceTypeRent.unit_rental.equals(source);

		// Unit rentals never have a secondary advertiser; the null stored for them is not cached
		// and is recomputed each call.
		if (isCommunityType)
		{
			mCachedRentalSecondaryAdvertiser = getLeadAdvertiser(client_display_data.advertiser_for_community_management_card);

			if (mCachedRentalSecondaryAdvertiser != null)
			{
				mCachedRentalSecondaryAdvertiser.setDisplayed(products != null && products.contains("enhanced"));
			}
		}
		else if (isUnitRentalType)
		{
			mCachedRentalSecondaryAdvertiser = null;
		}
		else
		{
			mCachedRentalSecondaryAdvertiser = getLeadAdvertiser(client_display_data.advertiser_for_mls_office_card);

			if (mCachedRentalSecondaryAdvertiser != null)
			{
				boolean isDisplayed = products != null && products.contains("office_business_card");
				mCachedRentalSecondaryAdvertiser.setDisplayed(isDisplayed);

				// Email is enabled on the office only when no email advertiser type is set and the
				// office has an email; phone is enabled whenever a phone is present.
				if (client_display_data.primary_advertiser_for_email == 0 && Strings.isNonEmpty(mCachedRentalSecondaryAdvertiser.email))
				{
					mCachedRentalSecondaryAdvertiser.setEmailEnabled(true);
				}

				if (Strings.isNonEmpty(mCachedRentalSecondaryAdvertiser.getPhone()))
				{
					mCachedRentalSecondaryAdvertiser.setPhoneEnabled(true);
				}
			}
		}

		return mCachedRentalSecondaryAdvertiser;
	}

	private boolean isLandOrFarmOrMobileHome()
	{
		// Used by both veteran checkbox checks to exclude these three property types.
		return prop_type == PropertyType.land ||
				prop_type == PropertyType.farm ||
				prop_type == PropertyType.mobile;
	}
}
