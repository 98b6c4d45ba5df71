/*
 * Builds single XML elements as strings, each ending in a newline. The numeric overloads turn
 * numbers into text, the String overload escapes it, and the raw variants insert the value
 * unchanged or inside a CDATA section.
 */
package com.belvelix.realtor.util;


public class XmlUtils {

    public static String xml(String xml, float value) {
        // A whole float drops its fraction, so 3.0f becomes "3" while 2.5f stays "2.5".
        if (value == Math.round(value)) {
            return xml(xml, "" + (int) value);
        } else {
            return xml(xml, value + "");
        }
    }

    public static String xml(String xml, long value) {
        return xml(xml, "" + value);
    }

    public static String xml(String xml, String value)
    {
        return rawXml(xml, Strings.escapeXml(value));
    }

    public static String rawCdataXml(String xml, String value)
    {
        return "<" + xml + "><![CDATA[" + value + "]]></" + xml + ">\n";
    }

    public static String rawXml(String xml, String value) {
        return "<" + xml + ">" + (value) + "</" + xml + ">\n";
    }
}
