/*
 * Builds a request that emails a listing to friends. The listing details, the sender, each
 * recipient and the message go into one XML body sent with an XML content type. The gateway skips
 * reading the reply.
 */
package com.belvelix.realtor.command;

import com.belvelix.realtor.listing.ListingDetail;
import com.belvelix.realtor.util.AppInfo;

import java.util.List;
import java.util.Map;

import static com.belvelix.realtor.util.XmlUtils.cdataXml;
import static com.belvelix.realtor.util.XmlUtils.xml;

public class SendEmailRequestBuilder extends ApiRequestBuilder {
    private ListingDetail listingDetail;
    private String fromEmailAddress;

    private String message;
    private List<String> emailAddresses;

    public SendEmailRequestBuilder(AppInfo appInfo, ListingDetail listingDetail, String fromEmailAddress, String message, List<String> emailAddresses) {
        super(appInfo);
        this.listingDetail = listingDetail;
        this.fromEmailAddress = fromEmailAddress;
        this.message = message;
        this.emailAddresses = emailAddresses;
    }

    @Override protected String getBasePath() {
        return "http://services.listings.example/listing/sendafriend.svc/json";
    }

    @Override public Map<String, String> getHeaders() {
        // Adds the content type on top of the parent's headers.
        Map<String, String> headers = super.getHeaders();
        headers.put("content-type", "text/xml; charset=UTF-8");
        return headers;
    }

    @Override
    protected boolean ignoreResponse() {
        // The gateway then treats the body as "{}", so success depends only on a 200 status.
        return true;
    }

    @Override public String getPostBody() {
        // The sender's first name is the part before '@', so "jo@host" gives "jo". An address with
        // no '@', or one that starts with '@', is used whole.
        String firstName = fromEmailAddress;
        int atIndex = fromEmailAddress.indexOf("@");
        if (atIndex > 0) {
            firstName = firstName.substring(0, atIndex);
        }

        // Stays empty when the listing has no small photo; otherwise the "0s.jpg" suffix is
        // swapped for a smaller resized variant.
        String photoUrl = "";
        if (listingDetail.getSmallPhotoUrl() != null) {
            photoUrl = listingDetail.getSmallPhotoUrl().replace("0s.jpg", "0td-w140_h105_q60.jpg");
        }

        StringBuilder emailAddressXml = new StringBuilder();

        int emailAddressesLength = emailAddresses.size();
        // Recipient tags are numbered from 1, so the second address fills to_firstname_2 and
        // to_emailaddress_2.
        for (int i = 0; i < emailAddressesLength; i++) {
            String emailAddress = emailAddresses.get(i);
            emailAddressXml.append(xml("to_firstname_" + (i + 1), emailAddress));
            emailAddressXml.append(xml("to_emailaddress_" + (i + 1), emailAddress));
        }

        // The free-text message is wrapped in CDATA; the other values are passed through xml.
        // getBroker and getAgent are dereferenced directly.
        return  "<responsys>\n" +
                xml( "listingid"  , listingDetail.getListingId()) +
                xml( "mlsid"      , listingDetail.getSourceListingId()     ) +
                xml( "domain"     , "realtor"                              ) +
                xml( "listingurl" , "http://www.listings.example/prop/" + listingDetail.getListingId()  ) +
                xml( "proptype"   , listingDetail.getListingType()         ) +
                xml( "contactphone",listingDetail.getBroker().getPhone() ) +
                xml( "listaddress", listingDetail.getAddress()           ) +
                xml( "city"       , listingDetail.getCity()              ) +
                xml( "state"      , listingDetail.getState()             ) +
                xml( "zip"        , listingDetail.getPostalCode()        ) +
                xml( "price"      , listingDetail.getPrice()   ) +
                xml( "beds"       , listingDetail.getNumBeds() ) +
                xml( "baths"      , listingDetail.getNumBaths()) +
                xml( "propunit"   , ""                          ) +
                xml( "sqfoot"     , listingDetail.getListingSquareFeet() ) +
                xml( "lotsize"    , listingDetail.getFormattedLotSize()  ) +
                xml( "photourl_1" , photoUrl                             ) +
                xml( "from_firstname"  , firstName                     ) +
                xml( "from_lastname"   , ""                            ) +
                xml( "from_emailaddress" , fromEmailAddress            ) +
                emailAddressXml.toString()+
                cdataXml( "message", message                              ) +
                xml( "selfcopy", "n"                                   ) +
                xml( "optin"   , ""                                    ) +
                xml( "registered"   , ""                               ) +
                xml( "agent", listingDetail.getAgent().getName() ) +
                xml( "office", listingDetail.getBroker().getName()   ) +
                "</responsys>";
    }


}
