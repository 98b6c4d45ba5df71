/*
 * Holds one location suggestion read from a JSON object and derives what the search dialog needs
 * from it. The constructor copies string fields with empty-string defaults and takes lat and lon
 * from a nested centroid, defaulting to "0". From those fields it derives display text, a
 * SearchMethod, an Android Address and a numeric property id. The search dialog helper compares
 * getSuggestedText with the typed location and, when they match, takes getAddress and
 * getSearchMethod.
 */
package com.belvelix.realtorlib.search;

import android.location.Address;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.Serializable;
import java.util.Locale;

public class SearchDialogLocationSuggestion implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /** Built from a suggestion response object with the fields below and a
        "centroid" object holding "lat" and "lon".*/
    public String _id; //Unique id
    public String area_type;
    public String neighborhood;
    public String line;
    public String city;
    public String county;
    public String state_code;
    public String postal_code;
    /**
     * Kept as text and parsed only when getAddress builds the Address.
     */
    public String lat, lon;    //Center point
    public float _score;
        
    /**
     * A null response leaves every field null. A missing centroid, or one that throws while being
     * read, leaves lat and lon at "0".
     */
    public SearchDialogLocationSuggestion(StrictJsonObject suggestResponse)
	{
        if(suggestResponse!= null)
    	{
            _id = getStringValue(suggestResponse, "_id", "");
            area_type = getStringValue(suggestResponse, "area_type", "");
            line = getStringValue(suggestResponse, "line", "");
            city = getStringValue(suggestResponse, "city", "");
            county = getStringValue(suggestResponse, "county", "");
            state_code = getStringValue(suggestResponse, "state_code", "");
            postal_code = getStringValue(suggestResponse, "postal_code", "");
            neighborhood = getStringValue(suggestResponse, "neighborhood", "");

            StrictJsonObject centroid = null;
            if(suggestResponse.has("centroid"))
            {
            	try
                {
                    centroid = suggestResponse.getJsonObject("centroid");
                }
            	catch (JsonException e)
            	{
                    e.printStackTrace();
                }
            	
            	if(centroid != null)
            	{
                    lat = getStringValue(centroid, "lat", "0");
                    lon = getStringValue(centroid, "lon", "0");
            	}
            }

            if(lat == null)
                    lat = "0";
            if(lon == null)
                    lon = "0";
        }
	}
	
    /**
     * Returns the default when the object is null, the field is absent, the value is null, or
     * reading throws; the exception is only printed.
     */
    private static String getStringValue(StrictJsonObject suggest, String fieldName, String defaultValue)
    {
        try
        {
            if(suggest != null && suggest.has(fieldName))
            {
                String value = suggest.getString(fieldName);
                if(value != null)
                        defaultValue = value;
            }
        } 
        catch (JsonException e)
        {
            e.printStackTrace();
        }
        return defaultValue;
    }
    
    /**
     * Joins neighborhood and city as "Downtown - Austin" when both are non-empty. Otherwise it
     * returns the neighborhood alone, or the city, or "" when the city is null. SearchMethod.CITY
     * splits on this same " - ".
     */
    private String getCity()
    {
    	String returnVal = (neighborhood != null && neighborhood.length() > 0)?
    						(city != null && city.length() > 0 )?
    								neighborhood + " - " + city : neighborhood
    						: (city == null)? "" : city;
    	
    	return returnVal;
    }
    
    /**
     * The first non-empty field decides: line gives ADDRESS, postal_code gives ZIPCODE, city gives
     * CITY, and anything else gives RADIUS. A neighborhood on its own counts for nothing here.
     */
    public SearchMethod getSearchMethod() {
    	SearchMethod returnMethod = 
                ( line != null && line.length() > 0 )?
                                SearchMethod.ADDRESS : 
                ( postal_code != null && postal_code.length() > 0 )?
                                SearchMethod.ZIPCODE : 
                ( city != null && city.length() > 0)? SearchMethod.CITY : SearchMethod.RADIUS;
        
        return returnMethod;
    }
    
    /**
     * Null fields are skipped. A lat or lon that is not numeric makes Double.parseDouble throw
     * NumberFormatException.
     */
    public Address getAddress() {
    	final Locale lc = Locale.getDefault();
        Address address = new Address(lc);
        if ( state_code != null )
            address.setAdminArea(state_code);
        if ( postal_code != null )
            address.setPostalCode(postal_code);
        address.setLocality(getCity());
        if ( line != null )
            address.setAddressLine(0, line);
        if ( lat != null )
            address.setLatitude(Double.parseDouble(lat));
        if ( lon != null )
            address.setLongitude(Double.parseDouble(lon));
        return address;


    }
    
    /**
     * "addr:123" gives 123, and any other id gives 0. Long.parseLong throws when the text after
     * the prefix is not a number.
     */
    public long getPropertyId()
    {
    	return (_id != null && _id.length() > 0 && _id.startsWith("addr:"))?
                	Long.parseLong(_id.replaceFirst("addr:", "")) : 0;
    }
   
    /**
     * The postal code goes before the state when there is no address line and after it when there
     * is. For example, "12 Oak St", "Austin", "TX", "78701" gives "12 Oak St, Austin, TX, 78701",
     * while the same data without a line gives "Austin, 78701, TX". A county with nothing else
     * gives "", and the county itself never appears in the text.
     */
    public String getSuggestedText() {
        boolean hasAddressLine = false;
        String citystring;
        String suggestion = "";
        if ( line != null && line.length() > 0 )
        {
            suggestion = line;
            hasAddressLine = true;
        }

        citystring = getCity();

        if ( citystring != null && citystring.length() > 0 )
        {
            if ( suggestion.length() > 0 )
                suggestion = suggestion + ", " + citystring;
            else
                suggestion = citystring;
        }
        if (!hasAddressLine && postal_code != null && postal_code.length() > 0 )
        {
            if ( suggestion.length() > 0 )
                suggestion = suggestion + ", " + postal_code;
            else
                suggestion = postal_code;
        }

        if ( county != null && county.length() > 0 && suggestion.length() <= 0)
            suggestion = "";
        else
        {
            if ( state_code != null && state_code.length() > 0 )
            {
                if ( suggestion.length() > 0 )
                    suggestion = suggestion + ", " + state_code;
                else
                    suggestion = state_code;
            }
            if ( hasAddressLine && postal_code != null && postal_code.length() > 0 )
            {
                if ( suggestion.length() > 0 )
                    suggestion = suggestion + ", " + postal_code;
                else
                    suggestion = postal_code;
            }
        }

        return suggestion;
    }
}
