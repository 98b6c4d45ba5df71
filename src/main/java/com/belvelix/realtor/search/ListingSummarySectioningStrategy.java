/*
 * Decides how search results are grouped under section headers, from the sort style currently
 * selected in the activity's search criteria. Sorted by view date, each listing gets a
 * relative-day title, and a section starts wherever that title changes. Sorted by distance, a
 * section covers consecutive listings at the same coordinates and leading address word, titled by
 * the address with any trailing unit removed. Other sort styles give no titles and no boundaries.
 */
package com.belvelix.realtor.search;

import android.text.Html;

import com.belvelix.realtor.R;
import com.belvelix.realtor.util.DateProvider;
import com.belvelix.realtor.view.SectioningAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ListingSummarySectioningStrategy implements SectioningAdapter.SectioningStrategy<ListingSummary> {
    private DateProvider dateProvider;
    /**
     * The sort style is read through this activity on every call, so section decisions follow
     * whatever style is selected at that moment.
     */
    private SearchResultsActivity sra;

    public ListingSummarySectioningStrategy(SearchResultsActivity sra, DateProvider dateProvider) {
        this.sra = sra;
        this.dateProvider = dateProvider;
    }

    public String getSectionTitle(ListingSummary listingSummary) {
        if (resultsAreSortedByDate()) {
            return viewedByDateSectionTitle(listingSummary);
        } else if(resultsAreSortedByDistance()) {
            return atSameAddressSectionTitle(listingSummary);
        } else {
            return null;
        }
    }

    public CharSequence decorateSectionTitle(String sectionTitle) {
        if (resultsAreSortedByDistance()) {
            // Prefixes the multiple_listings string and bolds the address; the markup is parsed
            // into styled text.
            return Html.fromHtml(sra.getString(R.string.multiple_listings) + " <b>" + sectionTitle + "</b>");
        } else {
            return sectionTitle;
        }
    }

    private boolean resultsAreSortedByDate() {
        return (SortStyle.VIEW_DATE_DESC.equals(sra.search.getSearchCriteria().getSelectedSortStyle()));
    }
    private boolean resultsAreSortedByDistance() {
        return (SortStyle.CLOSE_TO_ORIGIN_ASC.equals(sra.search.getSearchCriteria().getSelectedSortStyle()));
    }

    private String viewedByDateSectionTitle(ListingSummary listingSummary) {
        String result = null;

        long daysAgo = dateProvider.daysSince(listingSummary.getViewedDate());
        // Zero or negative counts, such as a view date in the future, fall under "Today". A count
        // of 5, for example, gives "5 days ago".
        if (daysAgo <= 0) {
            result = "Today";
        } else if (daysAgo == 1) {
            result = "Yesterday";
        } else {
            result = daysAgo + " days ago";
        }

        return result;
    }

    private String atSameAddressSectionTitle(ListingSummary listingSummary) {
        String result = null;

        result = guessAddressLineOne(listingSummary.getAddress());

        return result;
    }

    public boolean isFirstItemInSection(ListingSummary item, ListingSummary previous, ListingSummary next) {
        boolean result = false;

        if (resultsAreSortedByDistance()) {
            // A listing opens a group only when it differs from the one before and matches the one
            // after, so a listing alone at its location never starts a section.
            result = !listingsAreAtSameLocation(item, previous)
                    && listingsAreAtSameLocation(item, next);
        } else if(resultsAreSortedByDate()) {
            // A missing previous listing counts as a change, so the first row always starts a
            // section.
            result = previous == null || listingsHaveSameSectionTitle(previous, item) == false;
        }

        return result;
    }

    public boolean isLastItemInSection(ListingSummary current, ListingSummary previous, ListingSummary next, ListingSummary nextAfterThat) {
        boolean result = false;

        if (resultsAreSortedByDistance()) {
            // Returns false whenever the next two listings share a location. Otherwise the current
            // listing ends a group when it matches the previous one and differs from an existing
            // next one.
            if(listingsAreAtSameLocation(next, nextAfterThat)) {
                result = false;
            }else{
                result = listingsAreAtSameLocation(current, previous) && next != null && !listingsAreAtSameLocation(current, next);
            }
        } else {
            result = false;
        }

        return result;
    }

    private boolean listingsHaveSameSectionTitle(ListingSummary l1, ListingSummary l2) {
        boolean result = false;
        if (l1 != null && l2 != null) {
            String title1 = getSectionTitle(l1);
            String title2 = getSectionTitle(l2);

            if (title1 != null && title2 != null) {
                result = title1.equals(title2);
            }
        }

        return result;
    }

    private boolean listingsAreAtSameLocation(ListingSummary listing, ListingSummary otherListing) {
        boolean result = false;

        if (listing != null && otherListing != null
                && listing.hasValidAddress() && otherListing.hasValidAddress()
                && listing.hasLatLong() && otherListing.hasLatLong()) {
            // Matching coordinates are not enough: the first whitespace-separated word of each
            // address must also match, which keeps apart different addresses that share a point.
            result = listing.getLatLong().equals(otherListing.getLatLong()) && firstWordsAreTheSame(listing.getAddress(), otherListing.getAddress());
        }

        return result;
    }

    private boolean firstWordsAreTheSame(String s1, String s2) {
        String[] a1 = s1.split("\\s");
        String[] a2 = s2.split("\\s");
        return a1.length > 0 && a2.length > 0 && a1[0].equals(a2[0]);
    }

    /**
     * The address must be non-null, since it is matched directly. Only a trailing number,
     * optionally followed by a hyphen and a letter, triggers stripping; an address without one is
     * returned unchanged.
     */
    public String guessAddressLineOne(String fullStreetAddress) {

        String toBeReturned = fullStreetAddress;

        /**
         * Matches everything before a trailing unit number
         */
        Pattern pattern = Pattern.compile("^(.+?)[0-9]+[-]?[A-Za-z]?$");
        Matcher matcher = pattern.matcher(fullStreetAddress);

        if (matcher.matches()) {
            String address1BeforeUnitNumber = matcher.group(1);

            // For "12 Main St Apt 4B", the reluctant group is "12 Main St Apt ". Trimming it and
            // removing trailing non-word characters gives "12 Main St Apt"; for "12 Main St #5"
            // this step alone yields "12 Main St".
            toBeReturned = address1BeforeUnitNumber.trim().replaceAll("\\W*$", "");

            /**
             * Matches a trailing 'Unit' or 'Apt' label, case-insensitive,
             * so it can be removed along with any trailing non-word characters
             */
            Pattern aptPattern = Pattern.compile("(Unit|Apt)$", Pattern.CASE_INSENSITIVE);
            Matcher aptMatcher = aptPattern.matcher(toBeReturned);
            // Removes a trailing Unit or Apt label and any punctuation left before it, so "12 Main
            // St Apt" becomes "12 Main St".
            toBeReturned = aptMatcher.replaceAll("").trim().replaceAll("\\W*$", "").trim();
        }

        return toBeReturned;
    }
}
