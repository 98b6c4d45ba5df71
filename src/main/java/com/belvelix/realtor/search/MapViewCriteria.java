/*
 * Builds map-view search criteria (latitude and longitude span, map center, and an optional drawn
 * polygon) from saved-search XML or from recent-search JSON, and writes it back to that JSON
 * shape. The XML path parses with a handler that throws on every parser report. It then reads four
 * required tags and pairs Lat/Lon elements by index into a polygon, which is replaced by null when
 * it has no points. The JSON reader and writer use the same keys, so toRecentSearchJson output can
 * be read back by fromRecentSearchJson. Fields are set only by the constructors and the factories
 * here, and equals and hashCode compare all four.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonArray;
import com.belvelix.realtorlib.util.json.StrictJsonObject;
import com.belvelix.realtor.view.Polygon;

import java.io.Serializable;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Describes the criteria for a "view on map" query, including the location and size of the map and
 * the shape of the drawn search area.
 */
public class MapViewCriteria implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Spans are stored exactly as parsed or passed in, with no range or sign checks.
     */
    private double latitudeSpan;
    private double longitudeSpan;
    private LatLong mapCenter;
    /**
     * Null means no drawn area; the XML factory turns an empty polygon into null, so a polygon it
     * returns has at least one point.
     */
    private Polygon drawnPolygon;

    /**
     * Creates a new MapViewCriteria, and returns it, from the provided Sketch-a-Search saved search
     * XML content. Throws XmlParsingException if parsing fails.
     * 
     * @param sketchASearchData the saved search XML content - must not be null
     * @return a new MapViewCriteria, filled out from the contents of sketchASearchData
     * @throws XmlParsingException if parsing sketchASearchData fails
     */
    public static MapViewCriteria fromSavedSearchXml(String sketchASearchData)
            throws XmlParsingException {
        // Starts from the private constructor's defaults: both spans 0, center (0, 0), no polygon.
        MapViewCriteria mapViewCriteria = new MapViewCriteria();
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // refuse DTDs and entity expansion where the parser supports it
        try {
            // A parser that doesn't know this feature throws ParserConfigurationException;
            // swallowing it lets parsing go on without the doctype ban rather than failing
            // outright.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
            // feature not supported by this parser
        }
        factory.setExpandEntityReferences(false);
        try {
            DocumentBuilder documentBuilder = factory.newDocumentBuilder();
            // Every warning, error and fatal error is rethrown, so even recoverable parser reports
            // abort the parse and end up in the catch below.
            documentBuilder.setErrorHandler(new ExceptionThrowingErrorHandler());
            Document xmlDoc = documentBuilder.parse(new InputSource(new StringReader(
                    sketchASearchData)));

            // values for which we fail if missing:
            String mapLatitudeSpan = xmlDoc.getElementsByTagName("MapLatitudeSpan").item(0)
                    .getFirstChild().getNodeValue();
            // A missing tag makes item(0) null, and an empty element has no first child; either
            // way the chained call throws NullPointerException, which the catch below wraps.
            String mapLongitudeSpan = xmlDoc.getElementsByTagName("MapLongitudeSpan").item(0)
                    .getFirstChild().getNodeValue();
            String mapCenterLatitude = xmlDoc.getElementsByTagName("MapCenterLatitude").item(0)
                    .getFirstChild().getNodeValue();
            String mapCenterLongitude = xmlDoc.getElementsByTagName("MapCenterLongitude").item(0)
                    .getFirstChild().getNodeValue();

            // Non-numeric text makes parseDouble throw NumberFormatException, which is also
            // wrapped; text such as "0.05" gives 0.05.
            mapViewCriteria.latitudeSpan = Double.parseDouble(mapLatitudeSpan);
            mapViewCriteria.longitudeSpan = Double.parseDouble(mapLongitudeSpan);
            mapViewCriteria.mapCenter = new LatLong(Double.parseDouble(mapCenterLatitude),
                    Double.parseDouble(mapCenterLongitude));

            // optional values:
            NodeList lats = xmlDoc.getElementsByTagName("Lat");
            NodeList lons = xmlDoc.getElementsByTagName("Lon");
            mapViewCriteria.drawnPolygon = new Polygon();

            // The i-th Lat is paired with the i-th Lon in document order, at any depth. For
            // example, Lat 40.1, 40.2 and Lon -74.0, -74.1 give the points (40.1, -74.0) and
            // (40.2, -74.1). The loop count comes from the Lat elements.
            for (int i = 0; i < lats.getLength(); i++) {
                mapViewCriteria.drawnPolygon.add(new LatLong(Double.parseDouble(lats.item(i)
                        .getFirstChild().getNodeValue()), Double.parseDouble(lons.item(i)
                        .getFirstChild().getNodeValue())));
            }

            // With no Lat elements the loop never runs, so callers get null rather than an empty
            // polygon.
            if (mapViewCriteria.drawnPolygon.isEmpty()) {
                mapViewCriteria.drawnPolygon = null;
            }

            return mapViewCriteria;

        } catch (Exception e) {
            // Any exception from the steps above, including parser, null and number-format
            // failures, is rethrown as the checked XmlParsingException. Its message holds the raw
            // input and its length, and the original exception is kept as the cause.
            throw new XmlParsingException("can't parse " + sketchASearchData.length()
                    + " bytes of SketchASearch data: " + sketchASearchData, e);
        }
    }
    
    /**
     * Returns null for a null object. Otherwise the spans are read with getDouble, and MapCenter
     * and DrawnPolygon are read with the opt variants and handed to the LatLong and Polygon
     * converters, which decide what an absent entry yields.
     */
    public static MapViewCriteria fromRecentSearchJson(StrictJsonObject jsonObject) throws JsonException {
        final MapViewCriteria mapViewCriteria;
        if (jsonObject == null) {
            mapViewCriteria = null;
        } else {            
            mapViewCriteria = new MapViewCriteria();
            mapViewCriteria.latitudeSpan = jsonObject.getDouble("MapLatitudeSpan");
            mapViewCriteria.longitudeSpan = jsonObject.getDouble("MapLongitudeSpan");
            mapViewCriteria.mapCenter = LatLong.fromJson(jsonObject.optJsonObject("MapCenter"));
            mapViewCriteria.drawnPolygon = Polygon.fromJson(jsonObject.optJsonArray("DrawnPolygon"));
        }
        return mapViewCriteria;
    }
    
    /**
     * Writes the keys that fromRecentSearchJson reads. MapCenter and DrawnPolygon are left out
     * whenever their converter returns null. The argument is dereferenced directly, so it must not
     * be null.
     */
    public static StrictJsonObject toRecentSearchJson(MapViewCriteria mapViewCriteria) throws JsonException {
        StrictJsonObject jsonObject = new StrictJsonObject();        
        jsonObject.put("MapLatitudeSpan", mapViewCriteria.latitudeSpan);
        jsonObject.put("MapLongitudeSpan", mapViewCriteria.longitudeSpan);
        
        StrictJsonObject centerJson = LatLong.toJson(mapViewCriteria.mapCenter);
        if (centerJson != null) {
            jsonObject.put("MapCenter", centerJson);
        }
        StrictJsonArray polygonJson = Polygon.toJson(mapViewCriteria.drawnPolygon);
        if (polygonJson != null) {
            jsonObject.put("DrawnPolygon", polygonJson);
        }
        
        return jsonObject;
    }    

    /**
     * Stores its arguments unchecked; mapCenter and drawnPolygon may be null, which the getters
     * and equals handle.
     */
    public MapViewCriteria(final double latitudeSpan, final double longitudeSpan,
            final LatLong mapCenter, final Polygon drawnPolygon) {
        this.latitudeSpan = latitudeSpan;
        this.longitudeSpan = longitudeSpan;
        this.mapCenter = mapCenter;
        this.drawnPolygon = drawnPolygon;
    }
    
    /**
     * Used only by the factory methods, which fill in the fields afterwards.
     */
    private MapViewCriteria() {
        this(0.0, 0.0, new LatLong(0.0, 0.0), null);
    }

    public double getLatitudeSpan() {
        return latitudeSpan;
    }

    public double getLongitudeSpan() {
        return longitudeSpan;
    }

    /**
     * Gives 0 when mapCenter is null, which the public constructor accepts.
     */
    public double getMapCenterLatitude() {
        return mapCenter == null ? 0.0 : mapCenter.getLatitude();
    }

    public double getMapCenterLongitude() {
        return mapCenter == null ? 0.0 : mapCenter.getLongitude();
    }

    public Polygon getDrawnPolygon() {
        return drawnPolygon;
    }

    /**
     * Covers the same four fields as equals. Each double is folded by XOR-ing the high and low 32
     * bits of its bit pattern; 0.0 has all-zero bits and so contributes 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((drawnPolygon == null) ? 0 : drawnPolygon.hashCode());
        long temp;
        temp = Double.doubleToLongBits(latitudeSpan);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitudeSpan);
        result = prime * result + (int) (temp ^ (temp >>> 32));
        result = prime * result + ((mapCenter == null) ? 0 : mapCenter.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MapViewCriteria other = (MapViewCriteria) obj;
        if (drawnPolygon == null) {
            if (other.drawnPolygon != null)
                return false;
        } else if (!drawnPolygon.equals(other.drawnPolygon))
            return false;
        // Comparing bit patterns instead of using == makes NaN equal to itself and tells 0.0 from
        // -0.0, which keeps equals consistent with hashCode.
        if (Double.doubleToLongBits(latitudeSpan) != Double.doubleToLongBits(other.latitudeSpan))
            return false;
        if (Double.doubleToLongBits(longitudeSpan) != Double.doubleToLongBits(other.longitudeSpan))
            return false;
        if (mapCenter == null) {
            if (other.mapCenter != null)
                return false;
        } else if (!mapCenter.equals(other.mapCenter))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "MapViewCriteria [latitudeSpan=" + latitudeSpan + ", longitudeSpan=" + longitudeSpan
                + ", mapCenter=" + mapCenter + ", drawnPolygon=" + drawnPolygon + "]";
    }

    /**
     * Rethrows every report it receives, so any warning or error stops the parse.
     */
    private static class ExceptionThrowingErrorHandler implements ErrorHandler {

        @Override
        public void warning(SAXParseException exception) throws SAXException {
            throw exception;
        }

        @Override
        public void error(SAXParseException exception) throws SAXException {
            throw exception;
        }

        @Override
        public void fatalError(SAXParseException exception) throws SAXException {
            throw exception;
        }
    }

    /**
     * Checked exception carrying a message and the underlying failure as its cause.
     */
    public static class XmlParsingException extends Exception {
        private static final long serialVersionUID = 1L;

        public XmlParsingException(String message, Exception e) {
            super(message, e);
        }
    }
}
