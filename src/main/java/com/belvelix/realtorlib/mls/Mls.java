package com.belvelix.realtorlib.mls;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.Serializable;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * A multiple listing service board. The field names are the JSON keys Gson reads ("name", "id",
 * "abbreviation", "disclaimer" with its "text").
 */
public class Mls implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String id;
	private String abbreviation;
	public MlsDisclaimer disclaimer;

	public Mls(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public Mls(String name, String id, String abbreviation) {
		this(name, id);
		this.abbreviation = abbreviation;
	}

	public Mls(String name, String id, String abbreviation, String disclaimerText) {
		this(name, id, abbreviation);
		disclaimer = new MlsDisclaimer();
		disclaimer.text = disclaimerText;
	}

	public String getName() {
		return name;
	}

	public String getId() {
		return id;
	}

	public String getAbbreviation() {
		return abbreviation;
	}

	/**
	 * Reads the MLS service's list: each "mls" element (any case) is one board, its name, id and
	 * abbreviation given as attributes or as child elements; the boards under one parent element
	 * form one group. Returns null when the text is not well-formed.
	 */
	public static List<List<Mls>> parseXml(String xml) {
		List<List<Mls>> groups = new ArrayList<List<Mls>>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			List<Mls> group = null;
			int groupDepth = -1;
			Mls current = null;
			String field = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					String tag = parser.getName();
					if ("mls".equalsIgnoreCase(tag)) {
						if (group == null || groupDepth != parser.getDepth() - 1) {
							group = new ArrayList<Mls>();
							groups.add(group);
							groupDepth = parser.getDepth() - 1;
						}
						current = new Mls(attribute(parser, "name"), attribute(parser, "id"),
								attribute(parser, "abbreviation"));
						group.add(current);
					} else if (current != null) {
						field = tag;
					}
				} else if (event == XmlPullParser.TEXT && current != null && field != null) {
					String text = parser.getText().trim();
					if ("name".equalsIgnoreCase(field)) {
						current.name = text;
					} else if ("id".equalsIgnoreCase(field)) {
						current.id = text;
					} else if ("abbreviation".equalsIgnoreCase(field)) {
						current.abbreviation = text;
					}
				} else if (event == XmlPullParser.END_TAG) {
					if ("mls".equalsIgnoreCase(parser.getName())) {
						current = null;
					} else if (parser.getDepth() <= groupDepth) {
						group = null;
						groupDepth = -1;
					}
					field = null;
				}
			}
		} catch (Exception e) {
			return null;
		}
		return groups;
	}

	private static String attribute(XmlPullParser parser, String name) {
		for (int i = 0; i < parser.getAttributeCount(); i++) {
			if (name.equalsIgnoreCase(parser.getAttributeName(i))) {
				return parser.getAttributeValue(i);
			}
		}
		return null;
	}
}
