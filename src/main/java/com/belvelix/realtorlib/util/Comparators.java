/*
 * Sorting helpers. ContentCreated orders Content.Base by created date in either direction, chosen
 * through the two shared constants. IdItemDate gives ListingSummaryComparator each listing's date
 * by looking up its IdItem in a caller-supplied map.
 */
package com.belvelix.realtorlib.util;

import com.belvelix.realtorlib.connect.Content;
import com.belvelix.realtorlib.search.ListingSummary;
import com.belvelix.realtorlib.search.ListingSummaryComparator;

import java.util.Comparator;
import java.util.Date;
import java.util.Map;

public class Comparators {
    public static final ContentCreated CONTENT_CREATED_NEW_TO_OLD_COMPARATOR = new ContentCreated(true);
    public static final ContentCreated CONTENT_CREATED_OLD_TO_NEW_COMPARATOR = new ContentCreated(false);

    public static class ContentCreated implements Comparator<Content.Base> {

        private boolean newToOld;

        ContentCreated(boolean newToOld) {
            this.newToOld = newToOld;
        }

        @Override
        public int compare(Content.Base c1, Content.Base c2) {
            int compareTo = c1.getCreatedDate().compareTo(c2.getCreatedDate());
            if (newToOld) {
                // With newToOld set, flipping the sign reverses the natural date order, so the
                // later item sorts first.
                compareTo = -compareTo;
            }
            return compareTo;
        }
    }

    public static class IdItemDate extends ListingSummaryComparator<Date> {
        private static final long serialVersionUID = 1L;
        private Map<IdItem, Date> idItemDateMap;

        public IdItemDate(Map<IdItem, Date> idItemDateMap) {
            super(false);
            this.idItemDateMap = idItemDateMap;
        }

        @Override
        public Date getData(ListingSummary object) {
            // A listing whose IdItem is absent from the map gets a null date.
            return idItemDateMap.get(object.getIdItem());
        }

    }
}
