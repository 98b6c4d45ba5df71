/*
 * Turns a FormSearchCriteria into a SavedSearch XML string whose elements always appear in a fixed
 * order. serialize appends each element in turn. It hands the location block to
 * getLocationCriteriaXml, the radius to getRadiusString and the map sketch to xmlForAttributes.
 * For drawn searches only, xmlForAttributes goes down through xmlForSketchASearchAttribute and
 * xmlForSketchASearchData into xmlForMapInfo and xmlForMapPoints. The class keeps no fields, and
 * each call builds its text from a fresh StringBuilder, so one instance can be reused.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.util.Strings;
import com.belvelix.realtor.util.XmlUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class FormSearchCriteriaXmlSerializer {
    public String serialize(FormSearchCriteria formSearchCriteria, String description) {
        LocationCriteria locationCriteria = formSearchCriteria.getLocationCriteria();

        StringBuilder query = new StringBuilder();

        // A US locale without grouping writes a rounded radius of 1500 as "1500" rather than
        // "1,500"; this format is used only for the radius.
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        format.setGroupingUsed(false);
        query.append("<SavedSearch>\n");
        query.append(XmlUtils.xml("Description", description));
        // The enum constant name is lower-cased, so SearchMethod.MLSID is written as mlsid.
        query.append("<SearchMethod>").append(locationCriteria.getSearchMethod().name().toLowerCase()).append("</SearchMethod>\n");
        query.append("<AlertFrequency>Off</AlertFrequency>\n");
        query.append(getLocationCriteriaXml(locationCriteria));
        query.append("<Radius>").append(getRadiusString(formSearchCriteria, format)).append("</Radius>\n");
        query.append(XmlUtils.xmlIfNonZero("Beds", formSearchCriteria.getBeds()));
        query.append(XmlUtils.xmlIfNonZero("Baths", formSearchCriteria.getBaths()));
        query.append(XmlUtils.xmlIfNonZero("MinPrice", formSearchCriteria.getMinPrice()));
        query.append(XmlUtils.xmlIfNonZero("MaxPrice", formSearchCriteria.getMaxPrice()));
        query.append(XmlUtils.xmlIfNonZero("Sqft", formSearchCriteria.getListingSquareFeet()));
        // The value "2" is passed only when an open-house date is set; otherwise xmlIfPresent
        // receives an empty string.
        query.append(XmlUtils.xmlIfPresent("ShowOnly", formSearchCriteria.getOpenHouseDate() == null ? "" : "2"));
        query.append(XmlUtils.xmlIfNonZero("LotSize", formSearchCriteria.getLotSize().getSquareFeet()));
        query.append(XmlUtils.xmlIfPresent("AgeOfHome", formSearchCriteria.getHomeAge().getIaoh()));
        query.append(XmlUtils.xmlForArray("PropertyType", formSearchCriteria.getPropertyTypes()));
        query.append(XmlUtils.xmlForArray("PropertyFeature", formSearchCriteria.getHomeFeatures()));
        query.append(XmlUtils.xmlForArray("LotFeature", formSearchCriteria.getLotFeatures()));
        query.append(XmlUtils.xmlForArray("CommunityFeature", formSearchCriteria.getCommunityFeatures()));
        query.append(XmlUtils.xml("SortBy", formSearchCriteria.getSelectedSortStyle().getSortCode()));
        query.append(XmlUtils.xml("SortDirection", formSearchCriteria.getSelectedSortStyle().getSortDirectionCode()));
        query.append(xmlForAttributes(formSearchCriteria));
        query.append("</SavedSearch>\n");

        return query.toString();
    }

    /**
     * Returns an empty string unless the location is a drawn search, so other searches get no
     * Attributes element.
     */
    private String xmlForAttributes(FormSearchCriteria formSearchCriteria) {
        String attribute = "";
        LocationCriteria locationCriteria = formSearchCriteria.getLocationCriteria();
        if (locationCriteria.isDrawnSearch()) {
            attribute += "<Attributes>";
            attribute += xmlForSketchASearchAttribute(formSearchCriteria);
            attribute += "</Attributes>";
        }

        return attribute;
    }

    private String xmlForSketchASearchAttribute(FormSearchCriteria formSearchCriteria) {
        String attribute = "<Attribute name=\"SketchASearchData\">\n";
        attribute += xmlForSketchASearchData(formSearchCriteria);
        attribute += "</Attribute>\n";

        return attribute;
    }

    /**
     * Builds the sasRoot content. MapInfo is always present. MapSketchShape is Path for a polygon
     * and Point otherwise. MapPoints is added only for a polygon. Each piece is wrapped by
     * XmlUtils.percentEncodedXml before the enclosing element wraps it again.
     */
    private String xmlForSketchASearchData(FormSearchCriteria formSearchCriteria) {
        LocationCriteria locationCriteria = formSearchCriteria.getLocationCriteria();
        boolean isPolygon = locationCriteria.isPolygonSearch();
        StringBuilder queries = new StringBuilder();
        queries.append(XmlUtils.percentEncodedXml("MapInfo", xmlForMapInfo(formSearchCriteria)));

        queries.append(XmlUtils.percentEncodedXml("MapSketchShape", isPolygon ? "Path" : "Point"));

        queries.append(isPolygon ?
                XmlUtils.percentEncodedXml("MapPoints", xmlForMapPoints(formSearchCriteria)) :
                "");

        return XmlUtils.percentEncodedXml("sasRoot", queries.toString());
    }

    /**
     * Emits one GeoPoint per drawn vertex, Lat before Lon, in list order; an empty polygon yields
     * an empty string. This reads getDrawnPolygon, while getLocationCriteriaXml reads
     * getSearchPolygon.
     */
    private String xmlForMapPoints(FormSearchCriteria formSearchCriteria) {
        String xml = "";
        LocationCriteria locationCriteria = formSearchCriteria.getLocationCriteria();
        for (LatLong geoPoint : locationCriteria.getDrawnPolygon()) {
            String mapSingleMapPoint = XmlUtils.percentEncodedXml("Lat", geoPoint.getLatitude());
            mapSingleMapPoint += XmlUtils.percentEncodedXml("Lon", geoPoint.getLongitude());

            xml += XmlUtils.percentEncodedXml("GeoPoint", mapSingleMapPoint);
        }
        return xml;
    }

    /**
     * Writes the two view spans first, then the center latitude and longitude.
     */
    private String xmlForMapInfo(FormSearchCriteria formSearchCriteria) {
        LocationCriteria locationCriteria = formSearchCriteria.getLocationCriteria();
        MapViewCriteria viewCriteria = locationCriteria.getMapViewCriteria();

        String xml = XmlUtils.percentEncodedXml("MapLatitudeSpan", viewCriteria.getLatitudeSpan());
        xml += XmlUtils.percentEncodedXml("MapLongitudeSpan", viewCriteria.getLongitudeSpan());
        xml += XmlUtils.percentEncodedXml("MapCenterLatitude", viewCriteria.getMapCenterLatitude());
        xml += XmlUtils.percentEncodedXml("MapCenterLongitude", viewCriteria.getMapCenterLongitude());

        return xml;
    }

    /**
     * Drawn searches report a radius of 0. Otherwise Math.round rounds half up and the result is
     * cast to int, so 2.5 becomes "3" and 2.49 becomes "2".
     */
    private String getRadiusString(FormSearchCriteria formSearchCriteria, NumberFormat format) {
        String radius;
        if (formSearchCriteria.getLocationCriteria().isDrawnSearch()) {
            radius = "0";
        } else {
            radius = format.format((int) Math.round(formSearchCriteria.getRadius()));
        }
        return radius;
    }

    /**
     * A radius search with a blank street sends Address as Unknown; other searches pass the blank
     * street to xmlIfPresent. MLSID is written only for the MLSID method with a non-blank id.
     * City, State and ZipCode are always emitted. Radius searches add the center point, and
     * polygon searches add a Polygon element holding one GeoPoint per vertex.
     */
    private String getLocationCriteriaXml(LocationCriteria locationCriteria) {
        boolean isRadiusSearch = locationCriteria.isRadiusSearch();
        String address = locationCriteria.getStreet();
        if (isRadiusSearch && Strings.isEmptyOrWhiteSpace(address)) {
            address = "Unknown";
        }
        String xml = "";
        if (locationCriteria.getSearchMethod() == SearchMethod.MLSID) {
            String mlsid = locationCriteria.getMlsid();
            if (!Strings.isEmptyOrWhiteSpace(mlsid)) {
                xml += "<MLSID>" + locationCriteria.getMlsid() + "</MLSID>\n";
            }
        }
        xml +=
                XmlUtils.xmlIfPresent("Address", address) +
                        "<City>" + locationCriteria.getCity() + "</City>\n" +
                        "<State>" + locationCriteria.getState() + "</State>\n" +
                        "<ZipCode>" + locationCriteria.getPostalCode() + "</ZipCode>\n";

        if (isRadiusSearch) {
            xml += latLongXml(locationCriteria.getLatLong());
        }
        if (locationCriteria.isPolygonSearch()) {
            xml += "<Polygon>";
            for (LatLong latLong : locationCriteria.getSearchPolygon()) {
                xml += "<GeoPoint>" + latLongXml(latLong) + "</GeoPoint>";
            }
            xml += "</Polygon>";
        }
        return xml;
    }

    /**
     * Coordinates use Double's default string conversion rather than the US NumberFormat used for
     * the radius.
     */
    private String latLongXml(LatLong latLong) {
        return "<Latitude>" + latLong.getLatitude() + "</Latitude>\n" +
                "<Longitude>" + latLong.getLongitude() + "</Longitude>\n";
    }
}
