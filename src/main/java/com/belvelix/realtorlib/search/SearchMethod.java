/*
 * Each search method adds the query parameters it needs from a LocationCriteria to a list of
 * name/value pairs. For radius and polygon searches, isHttpPost chooses between the "points" and
 * "loc" keys. COMMUNITY and TOWNSHIP add nothing and are grouped in UNSUPPORTED. Static helpers
 * write coordinates as "(lat,lon)" text.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtor.util.Pair;
import com.belvelix.realtorlib.view.Polygon;

import java.util.EnumSet;
import java.util.List;

public enum SearchMethod
{
    CITY()
    {
        // Reverses the "Neighborhood - City" joining made for suggestions. For example, "Downtown
        // - Austin" sends neighborhood=Downtown and city=Austin, while plain "Austin" sends only
        // city. state_code is always sent, as "" when null.
        @Override public void addQueryParams(LocationCriteria locationCriteria,
                List<Pair<String,String>> inputParamList, boolean isHttpPost)
        {
            String citystate = locationCriteria.getCity();
            if (citystate == null)
                citystate = "";

            // Splits at the first " - " only, so any later separator stays in the city part.
            int divider = citystate.indexOf(" - ");
            if ( divider == -1 )
                inputParamList.add(new Pair<String,String>("city", citystate));
            else
            {
                inputParamList.add(new Pair<String,String>("neighborhood",
                                                           citystate.substring(0, divider)));
                inputParamList.add(new Pair<String,String>("city",
                                                           citystate.substring(divider + " - ".length())));
            }
            String state = locationCriteria.getState();
            if ( state == null )
                state = "";

            inputParamList.add(new Pair<String,String>("state_code", state));
        }
    },
    ZIPCODE()
    {
        @Override public void addQueryParams(LocationCriteria locationCriteria,
                List<Pair<String,String>> inputParamList, boolean isHttpPost)
        {
            // Passes getPostalCode unchanged, without the empty-string default that CITY applies.
            inputParamList.add(new Pair<String,String>
                               ("postal_code", locationCriteria.getPostalCode()));
        }
    },
    RADIUS()
    {
        @Override public void addQueryParams(LocationCriteria locationCriteria,
                List<Pair<String,String>> inputParamList, boolean isHttpPost)
        {
            // Latitude 30.25 and longitude -97.75 are sent as "(30.25,-97.75)". No radius
            // parameter is added here.
            final LatLong latLong = locationCriteria.getLatLong();
            final String pointInfo = makeLatLong(latLong.getLatitude(),
                                          latLong.getLongitude());
            
            final Pair<String,String> locData = 
                            new Pair<String,String>((isHttpPost)? PARAM_POINTS_KEY: PARAM_LOCATION_KEY,
                            pointInfo);
            inputParamList.add(locData);
        }
    },
    MLSID()
    {
        @Override public void addQueryParams(LocationCriteria locationCriteria,
                List<Pair<String,String>> inputParamList, boolean isHttpPost)
        {
            inputParamList.add(new Pair<String,String>("mls_id",
                                               locationCriteria.getMlsid()));
        }
    },
    POLYGON()
    {
        @Override public void addQueryParams(LocationCriteria locationCriteria,
                List<Pair<String,String>> inputParamList, boolean isHttpPost)
        {
            // Outer parentheses are added only for two or more points. Two points give
            // "((1.0,2.0),(3.0,4.0))", one point gives "(1.0,2.0)", and an empty polygon gives "".
            boolean useBrackets = true;
            final StringBuilder bf = new StringBuilder();
            final Polygon searchPolygon = locationCriteria.getSearchPolygon();
            if (searchPolygon.size() <= 1)
                useBrackets = false;

            if (useBrackets)
                bf.append("(");

            appendPolygon(bf,searchPolygon);

            if (useBrackets)
                bf.append(")");

            final Pair<String,String> pairData =
                new Pair<String,String>((isHttpPost)? PARAM_POINTS_KEY: PARAM_LOCATION_KEY, bf.toString());
            inputParamList.add(pairData);
        }
    },
    COMMUNITY()
    {
        @Override public void addQueryParams(LocationCriteria locationCriteria,
                                             List<Pair<String,String>> inputParamList,
                                             boolean isHttpPost)
        {
        }
    },
    TOWNSHIP()
    {
        @Override public void addQueryParams(LocationCriteria locationCriteria,
                                             List<Pair<String,String>> inputParamList,
                                             boolean isHttpPost)
        {
        }
    },
    ADDRESS()
    {
        @Override public void addQueryParams(LocationCriteria locationCriteria,
                List<Pair<String,String>> inputParamList, boolean isHttpPost)
        {
            inputParamList.add(
                            new Pair<String,String>(PARAM_LOCATION_KEY, locationCriteria.getFormattedAddress()));
            // The radius is sent only when it is at least 1.0, so a radius of 0 is omitted.
            if ( locationCriteria.getRadius() >= 1.0 )
               inputParamList.add(
                            new Pair<String,String>
                            (PARAM_RADIUS_KEY, String.valueOf(locationCriteria.getRadius())));
        }
    };
    
    static final String PARAM_LOCATION_KEY = "loc";
    static final String PARAM_POINTS_KEY = "points";
    static final String PARAM_RADIUS_KEY = "radius";
	static final EnumSet<SearchMethod> UNSUPPORTED = EnumSet.of(COMMUNITY, TOWNSHIP);
	
    public abstract void addQueryParams(LocationCriteria locationCriteria,
                                        List<Pair<String,String>> inputParamList,
                                        boolean isHttpPost);

    /**
     * Uses Java's default double-to-text conversion, so 30 is written as "30.0".
     */
    public static String makeLatLong(double latitude, double longitude)
    {
        return "(" + latitude + "," + longitude + ")";
    }

    public static void appendLatLong(StringBuilder bf, double latitude, double longitude)
    {
        bf.append("(").append(latitude).append(",").append(longitude).append(")");
    }

    /**
     * Puts a comma between points, with none before the first or after the last.
     */
    public static void appendPolygon(StringBuilder bf, Polygon polygon)
    {
        boolean addComma = false;
        for (LatLong polygonPoint : polygon)
        {
            if (addComma)
                bf.append(",");
            else
                addComma = true;
            appendLatLong(bf, polygonPoint.getLatitude(), polygonPoint.getLongitude());
        }
    }
}
