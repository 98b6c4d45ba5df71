package com.belvelix.realtorlib.search;

import android.text.Html;
import android.util.SparseArray;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.Dates;
import com.belvelix.realtorlib.util.Formatters;
import com.belvelix.realtorlib.view.SectioningAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ListingSummarySectioningStrategy {

    /**
     * Stored in a title cache in place of null and checked with ==, because SparseArray.get also
     * returns null for indexes not yet cached.
     */
    static final String NULL_MARKER = "";

    static SectioningAdapter.SectioningStrategy<ListingSummary> get(SearchResultsActivity sra){
        // Read from the activity's search each time a strategy is built, so a changed sort needs a
        // new strategy.
        final SortStyle sortStyle = sra.mSearch.getSearchCriteria().getSelectedSortStyle();

        SectioningAdapter.SectioningStrategy <ListingSummary>  result;
        if(sortStyle == null)
            result = new NoSection();
        else if(sortStyle.equals(SortStyle.VIEW_DATE_DESC))
            result = new ByDate(sra);
        else if(sortStyle.equals(SortStyle.CLOSE_TO_ORIGIN_ASC))
            result = new SameLocation(sra);
        else if(sortStyle.equals(SortStyle.PRICE_ASC))
            result = new SameLocation(sra);
        else if(sortStyle.equals(SortStyle.PRICE_DESC))
            result = new SameLocation(sra);
        else if(sortStyle.equals(SortStyle.NUM_PHOTOS_DESC))
            result = new SameLocation(sra);
        else if(sortStyle.equals(SortStyle.CREATE_DATE_DESC))
            result = new SameLocation(sra);
        else if(sortStyle.equals(SortStyle.OPEN_HOUSE_DESC))
            result = new SameLocation(sra);
        else
            result = new NoSection();
        return  result;
    }

    /**
     * Never starts or ends a section and gives no title, so rows show without headers.
     */
    static class NoSection implements SectioningAdapter.SectioningStrategy<ListingSummary> {
        public NoSection() {}

        @Override
        public void init() {}

        @Override
        public String getSectionTitle(int currentInx, ListingSummary item) {
            return null;
        }

        @Override
        public CharSequence decorateSectionTitle(String sectionTitle, int count) {
            // Returns the empty marker rather than null.
            return NULL_MARKER;
        }

        @Override
        public boolean isFirstItemInSection(int currentInx, ListingSummary currentItem, ListingSummary previousItem,
                ListingSummary nextItem) {
            return false;
        }

        @Override
        public boolean isLastItemInSection(int currentInx, ListingSummary currentItem, ListingSummary previousItem, ListingSummary nextItem, ListingSummary itemAfterNextItem) {
            return false;
        }

        @Override
        public int getBackgroundColorId() {
            // 0 means no background color resource.
            return 0;
        }
    }

    /**
     * Groups rows by a viewed-day label: unknown, today, or N days ago.
     */
    static class ByDate implements SectioningAdapter.SectioningStrategy<ListingSummary> {
        private SearchResultsActivity sra;
        public ByDate(SearchResultsActivity searchResultsActivity) {
            this.sra = searchResultsActivity;
        }

        // section titles cached by item index
        private SparseArray<String> titleMap = new SparseArray<String>();

        @Override
        public void init() {
            titleMap.clear();
        }

        @Override
        public String getSectionTitle(int itemInx, ListingSummary item){
            String r = getTitle(itemInx, item);
            return r;
        }

        @Override
        public CharSequence decorateSectionTitle(String sectionTitle, int count){
            return sectionTitle;
        }

        private String getTitle(int inx, ListingSummary item){
            String r = titleMap.get(inx);
            // A reference match means a null title was already computed for this index, so the
            // cache entry is turned back into null.
            if(r == NULL_MARKER){
                r = null;
            } else
            if(r == null){
                r = viewedByDateSectionTitle(item);
                if(r == null)
                    titleMap.put(inx, NULL_MARKER);
                else
                    titleMap.put(inx, r);
            }

            return r;
        }

        private String viewedByDateSectionTitle(ListingSummary item) {
            String result;
            if (item.getViewedDate() == null) {
                // Listings with no viewed date share one label and so group together.
                result = sra.getString(R.string.viewed_by_date_unknown);
            } else {
                // Whole days since viewing; 0 or less, including future dates, counts as today,
                // while e.g. 3 selects the plural form for 3 with 3 as its format argument.
                int viewedDaysAgo = (int) Dates.daysSince(item.getViewedDate());
                if (viewedDaysAgo <= 0) {
                    result = sra.getString(R.string.viewed_by_date_today);
                } else {
                    result = sra.getResources().getQuantityString(R.plurals.viewed_by_date_days_ago, viewedDaysAgo, viewedDaysAgo);
                }
            }
            return result;
        }

        @Override
        public boolean isFirstItemInSection(int currentInx, ListingSummary currentItem, ListingSummary previousItem, ListingSummary nextItem) {
            boolean isFirst = declareFirstInSection(currentInx, currentItem, previousItem, nextItem);
            return isFirst;
        }

        private boolean declareFirstInSection(int currentInx, ListingSummary currentItem, ListingSummary previousItem, ListingSummary nextItem) {
            boolean isFirst = true;
            // The first row of the list always starts a section.
            if (previousItem == null) {
                isFirst = true;
            } else if (currentItem.isExpired()) {
                // expired listings never start a section
                isFirst = false;
            } else {
                String currentTitle = getTitle(currentInx, currentItem);
                String prevTitle = getTitle(currentInx - 1, previousItem);
                // Titles here always come from string resources, so equals runs on a non-null
                // value; e.g. a previous "today" and a current "3 days ago" label start a new
                // section. The previous title is cached under currentInx - 1, so previousItem must
                // be the row at that index.
                isFirst = !currentTitle.equals(prevTitle);
            }
            return isFirst;
        }

        @Override
        public boolean isLastItemInSection(int currentInx, ListingSummary currentItem, ListingSummary previousItem, ListingSummary nextItem, ListingSummary itemAfterNextItem) {
            // Sections are marked only by their first row, never by a last row.
            return false;
        }

        @Override
        public int getBackgroundColorId() {
            return 0;
        }
    }

    /**
     * Groups consecutive listings whose coordinates, address validity and first address word all
     * match, and titles the group from the address without its unit.
     */
    static class SameLocation implements SectioningAdapter.SectioningStrategy<ListingSummary> {
        private SearchResultsActivity sra;

        public SameLocation(SearchResultsActivity searchResultsActivity) {
            this.sra = searchResultsActivity;
        }

        // section titles and location data cached by item index
        private SparseArray<String> titleMap = new SparseArray<String>();
        /**
         * Location keys cached by item index; cleared together with the titles in init.
         */
        private SparseArray<Data> dataMap = new SparseArray<Data>();

        @Override
        public void init() {
            titleMap.clear();
            dataMap.clear();
        }

        @Override
        public String getSectionTitle(int itemInx, ListingSummary item) {
            String r = getTitle(itemInx, item);
            return r;
        }

        @Override
        public CharSequence decorateSectionTitle(String sectionTitle, int count) {
            String justOnePropertyText = sra.getString(R.string.srp_multiple_listings_for_one_property_text);
            // The template takes the count first and the title second, e.g. 3 and "12 Main St";
            // the result is then parsed as HTML.
            String formattedString = String.format(justOnePropertyText, count, sectionTitle);
            return Html.fromHtml(formattedString);
        }

        @Override
        public boolean isFirstItemInSection(int currentInx, ListingSummary currentItem, ListingSummary previousItem, ListingSummary nextItem) {
            boolean isFirst = declareFirstInSection(currentInx, currentItem, previousItem, nextItem);
            return isFirst;
        }

        private boolean declareFirstInSection(int currentInx, ListingSummary currentItem, ListingSummary previousItem, ListingSummary nextItem) {
            // A section needs at least two matching rows: a row starts one only when it differs
            // from the previous row and matches the next. For keys A, B, B, C, index 1 starts a
            // section, index 2 does not, and index 3 has no next row so getData gives null and
            // equals is false.
            boolean isFirst = false;
            if (currentItem.isExpired()) {
                // expired listings never start a section
                isFirst = false;
            } else {
                Data cur = getData(currentInx, currentItem);
                Data prev = getData(currentInx - 1, previousItem);
                Data next = getData(currentInx + 1, nextItem);
                if (cur.equals(prev)) {
                    isFirst = false;
                } else {
                    isFirst = cur.equals(next); // current item is the first item if it equals next item
                }
            }
            return isFirst;
        }

        @Override
        public boolean isLastItemInSection(int currentInx, ListingSummary currentItem, ListingSummary previousItem, ListingSummary nextItem, ListingSummary itemAfterNextItem) {
            boolean isLast = declareLastInSection(currentInx, currentItem, previousItem, nextItem);
            return isLast;
        }

        private boolean declareLastInSection(int currentInx, ListingSummary currentItem, ListingSummary previousItem, ListingSummary nextItem) {
            boolean isLast = false;
            // The final row of the list is never flagged as last.
            if (nextItem == null) {
                isLast = false;
            } else if (currentItem.isExpired()) {
                // expired listings never end a section
                isLast = false;
            } else {
                Data cur = getData(currentInx, currentItem);
                Data prev = getData(currentInx - 1, previousItem);
                Data next = getData(currentInx + 1, nextItem);
                if (cur.equals(prev)) {
                    // With keys A, B, B, C, index 2 matches its previous row but not index 3, so
                    // it ends the section.
                    isLast = !cur.equals(next); // current item is the last item if it equals prev item, but not next item
                } else {
                    isLast = false;
                }
            }
            return isLast;
        }

        @Override
        public int getBackgroundColorId() {
            return R.color.backgroundColor_SRP_List_mutipleListingsOnePropertySection;
        }

        private Data getData(int inx, ListingSummary item) {
            // Null neighbours yield a null key, which equals treats as different from any real
            // key.
            if (item == null) {
                return null;
            } else {
                Data cur = dataMap.get(inx);
                if (cur == null) {
                    cur = new Data();
                    dataMap.put(inx, cur);

                    cur.latLong = item.getLatLong();
                    if (cur.latLong == null) {
                        // Without coordinates a placeholder is built from the index, so neighbours
                        // lacking coordinates get different values, and the address is marked
                        // invalid with no first word.
                        cur.latLong = new LatLong(inx, inx);
                        cur.addressValid = false;
                    } else {
                        String address = item.getAddress();
                        cur.addressValid = Formatters.isValidAddress(address);
                        if (cur.addressValid) {
                            // Splits on whitespace and keeps the first token, e.g. "12" from "12
                            // Main St", so grouping also needs matching leading words.
                            String[] strings = address.split("\\s");
                            if (strings.length > 0) {
                                cur.firstWordInAddress = strings[0];
                            }
                        }
                    }
                }
                return cur;
            }
        }

        private String getTitle(int inx, ListingSummary item){
            String r = titleMap.get(inx);
            if(r == NULL_MARKER){
                r = null;
            } else
            if(r == null){
                // The title uses the long address line, while the grouping key in getData uses
                // getAddress.
                r = guessAddressLineOne(item.getAddressLineLong());
                if(r == null)
                    titleMap.put(inx, NULL_MARKER);
                else
                    titleMap.put(inx, r);
            }

            return r;
        }

        /**
         * Derives a section title from a full street address by dropping a trailing
         * unit number and a trailing "Unit"/"Apt" word along with any trailing non-word characters.
         * Addresses that don't end in a number are returned unchanged.
         *
         * @param fullStreetAddress the full street address
         * @return the address without its trailing unit designation
         */
        private static String guessAddressLineOne(String fullStreetAddress) {
            String toBeReturned = fullStreetAddress;
            // Lazy group then digits, an optional hyphen and an optional letter at the end. For
            // "100 Oak Ave Apt 4B" group 1 is "100 Oak Ave Apt ", which the steps below turn into
            // "100 Oak Ave"; for "200 Pine St #12" the "#" is stripped, giving "200 Pine St".
            Pattern pattern = Pattern.compile("^(.+?)[0-9]+[-]?[A-Za-z]?$");
            Matcher matcher = pattern.matcher(fullStreetAddress);
            if (matcher.matches()) {
                String address1BeforeUnitNumber = matcher.group(1);

                // strip off any non-word characters at the end
                toBeReturned = address1BeforeUnitNumber.trim().replaceAll("\\W*$", "");

                // strip a trailing "Unit" or "Apt"
                Pattern unitAptPattern = Pattern.compile("(Unit|Apt)$", Pattern.CASE_INSENSITIVE);
                // After removing the word, trims and strips trailing non-word characters again, so
                // "Main St, Unit" ends as "Main St".
                toBeReturned = unitAptPattern.matcher(toBeReturned)
                        .replaceAll("")
                        .trim()
                        .replaceAll("\\W*$", "")
                        .trim();
            }
            return toBeReturned;
        }

        /**
         * Grouping key for one row; equals compares all three fields, and hashCode combines the
         * same three fields.
         */
        static class Data{
            String firstWordInAddress;
            boolean addressValid;
            LatLong latLong;

            @Override
            public int hashCode() {
                final int prime = 31;
                int result = 1;
                // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
                result = prime * result + (addressValid ? 1231 : 1237);
                result = prime * result + ((firstWordInAddress == null) ? 0 : firstWordInAddress.hashCode());
                result = prime * result + ((latLong != null) ? latLong.hashCode() : 0);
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
                Data other = (Data) obj;
                if (latLong == null) {
                    if (other.latLong != null)
                        return false;
                } else if (!latLong.equals(other.latLong)) {
                     return false;
                }

                if (addressValid != other.addressValid)
                    return false;
                if (firstWordInAddress == null) {
                    if (other.firstWordInAddress != null)
                        return false;
                } else if (!firstWordInAddress.equals(other.firstWordInAddress))
                    return false;
                return true;
            }
        }
    }
}
