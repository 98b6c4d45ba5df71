/*
 * Builds the share-by-email POST for a listing: an XML document rooted at responsys whose fields
 * come from the listing detail, its agent and broker, the sender and each recipient. The sender's
 * first name is taken from the address text before @, the photo URL is shrunk through
 * ListingImageInfo when present, and recipients are numbered from 1. Responses are wrapped with
 * the ApiResponse flag false.
 */
package com.belvelix.realtorlib.command;

import com.belvelix.realtorlib.listing.ListingDetail;
import com.belvelix.realtorlib.listing.ListingImageInfo;
import com.belvelix.realtorlib.model.Advertiser;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.util.XmlUtils;
import com.belvelix.realtorlib.util.json.JsonException;

import java.util.List;
import java.util.Map;

/**
 * Command for sharing a listing by e-mail
 */
public class SendEmailRequestBuilder extends ApiRequestBuilder implements ApiResponse.Maker {

    private ListingDetail listingDetail;
    private String fromEmailAddress;
    private String message;
    /**
     * Recipient order sets the numbering: the first address fills the fields ending in _1.
     */
    private List<String> emailAddresses;

    public SendEmailRequestBuilder(ListingDetail listingDetail,
                                   String fromEmailAddress,
                                   String message,
                                   List<String> emailAddresses) {
        this.listingDetail = listingDetail;
        this.fromEmailAddress = fromEmailAddress;
        this.message = message;
        this.emailAddresses = emailAddresses;
    }

    //-- Path

    @Override
    protected String getBasePath() {
        return EMAIL_SERVICE_BASE_URL.getValue() + "/listing/sendafriend.svc/json";
    }

    //-- Headers

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        // Replaces any Content-Type entry already in the inherited headers; the other inherited
        // headers are kept.
        headers.put("Content-Type", "text/xml; charset=UTF-8");
        return headers;
    }

    //-- POST Message Body

    @Override
    public String getPostBody() {
        String firstName = fromEmailAddress;
        // fromEmailAddress must be non-null; only text before a first @ at index 1 or later is
        // used, and with no @, or @ first, the whole address stands as the first name.
        int atIndex = fromEmailAddress.indexOf("@");
        if (atIndex > 0) {
            firstName = firstName.substring(0, atIndex);
        }

        // Defaults to empty, so photourl_1 carries an empty value when the listing has no photo.
        String photoUrl = "";
        if (listingDetail.getPhotoUrl() != null) {
            photoUrl = ListingImageInfo.makeSmallUrl(listingDetail.getPhotoUrl());
        }

        StringBuilder emailAddressXml = new StringBuilder();

        int emailAddressesLength = emailAddresses.size();
        for (int i = 0; i < emailAddressesLength; i++) {
            String emailAddress = emailAddresses.get(i);
            // The address fills both the first-name and address fields; with two recipients this
            // emits to_firstname_1, to_emailaddress_1, to_firstname_2 and to_emailaddress_2.
            emailAddressXml.append(XmlUtils.xml("to_firstname_" + (i + 1), emailAddress));
            emailAddressXml.append(XmlUtils.xml("to_emailaddress_" + (i + 1), emailAddress));
        }

        Advertiser agent = listingDetail.getAgent();
        Advertiser broker = listingDetail.getBroker();

        // contactphone and office are emitted only for a non-null broker, agent only for a
        // non-null agent; the message goes through cdataXml while every other value uses xml.
        return "<responsys>\n" +
                XmlUtils.xml("listingid", listingDetail.getUdbListingId()) +
                XmlUtils.xml("mlsid", listingDetail.getMlsId()) +
                XmlUtils.xml("domain", "realtor") +
                XmlUtils.xml("listingurl", listingDetail.getWebUrl()) +
                XmlUtils.xml("proptype", listingDetail.getPropertyType()) +
                (broker != null ? XmlUtils.xml("contactphone", broker.getPhone(false)) : "") +
                XmlUtils.xml("listaddress", listingDetail.getAddress()) +
                XmlUtils.xml("city", listingDetail.getCity()) +
                XmlUtils.xml("state", listingDetail.getStateCode()) +
                XmlUtils.xml("zip", listingDetail.getPostalCode()) +
                XmlUtils.xml("price", listingDetail.getPrice()) +
                XmlUtils.xml("beds", listingDetail.getNumBeds()) +
                XmlUtils.xml("baths", listingDetail.getNumBaths()) +
                XmlUtils.xml("propunit", "") +
                XmlUtils.xml("sqfoot", listingDetail.getListingSquareFeet()) +
                XmlUtils.xml("lotsize", Formatters.formatLotSquareFeet(listingDetail.getLotSquareFeet(), true)) +
                XmlUtils.xml("photourl_1", photoUrl) +
                XmlUtils.xml("from_firstname", firstName) +
                XmlUtils.xml("from_lastname", "") +
                XmlUtils.xml("from_emailaddress", fromEmailAddress) +
                emailAddressXml.toString() +
                XmlUtils.cdataXml("message", message) +
                XmlUtils.xml("selfcopy", "n") +
                XmlUtils.xml("optin", "") +
                XmlUtils.xml("registered", "") +
                (agent != null ? XmlUtils.xml("agent", agent.getName()) : "") +
                (broker != null ? XmlUtils.xml("office", broker.getName()) : "") +
                "</responsys>";
    }

    //-- ApiResponse.Maker overrides

    @Override
    public ApiResponse makeApiResponse(
            String responseContent,
            String requestUrlString,
            ApiRequestBuilder requestBuilder)
            throws JsonException {
        return new ApiResponse(responseContent, requestUrlString, false);
    }
}
