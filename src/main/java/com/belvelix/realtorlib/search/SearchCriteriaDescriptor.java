/*
 * Builds a one-line summary of sale or rental search criteria by running an ordered array of
 * descriptors, each of which renders one aspect of the criteria, and joining the non-blank pieces
 * with " | ". Rental summaries start with the localized rentals string. Sale summaries have no
 * prefix, so they come out null when every descriptor yields blank text. Subclasses implement get,
 * and the nested FeatureSet helper renders a set of values as comma-separated labels.
 */
package com.belvelix.realtorlib.search;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.util.Strings;

import java.util.Set;

public abstract class SearchCriteriaDescriptor {
    public static String getDescription(SaleSearchCriteria saleSc) {
        // No starter is passed, so the result is null when no descriptor produces text.
        return _getDescription(saleSc, gSaleDescriptorsInOrder, null);
    }

    public static String getDescription(RentalSearchCriteria rentalSc) {
        // The starter comes from the application's string resources, so the application instance
        // must exist before this is called.
        return _getDescription(rentalSc, gRentalDescriptorsInOrder, RealtorBaseApplication.getInstance().getString(R.string.rentals));
    }

    private static String _getDescription(FormSearchCriteria searchCriteria, SearchCriteriaDescriptor[] descriptors, String starter) {
        StringBuilder buf = null;
        // A null buffer means nothing has been appended yet. With a starter, even the first
        // description is preceded by " | ". For example, starter S with descriptions A and B gives
        // "S | A | B", and without a starter the same input gives "A | B".
        if (starter != null) buf = new StringBuilder(starter);

        String desc;
        for (SearchCriteriaDescriptor descriptor : descriptors) {
            desc = descriptor.get(searchCriteria);
            // Descriptors that return null, empty or whitespace-only text are skipped and add no
            // separator.
            if (!Strings.isEmptyOrWhiteSpace(desc)) {
                if (buf == null) {
                    buf = new StringBuilder();
                } else {
                    buf.append(" | ");
                }
                buf.append(desc);
            }
        }

        return buf != null ? buf.toString() : null;
    }

    abstract public String get(FormSearchCriteria searchCriteria);

    abstract static class FeatureSet<T> {

        /**
         * Labels follow the set's iteration order and are joined with ", ". A null or empty set
         * returns null rather than an empty string.
         */
        String get(Set<T> featureSet) {
            StringBuilder buf = null;
            if (featureSet != null) {
                for (T feature : featureSet) {
                    if (buf == null) {
                        buf = new StringBuilder();
                    } else {
                        buf.append(", ");
                    }
                    buf.append(getLabel(feature));
                }
            }

            return buf != null ? buf.toString() : null;
        }

        abstract String getLabel(T val);
    }

    /**
     * The array order is the order the pieces appear in a sale summary.
     */
    private static SearchCriteriaDescriptor[] gSaleDescriptorsInOrder = {
            new SoldHomesDescriptor(),
            new PriceRangeDescriptor(),
            new BedsDescriptor(),
            new BathsDescriptor(),
            new ListingSquareFeetDescriptor(),
            new HomeAgeDescriptor(),
            new LotSizeDescriptor(),
            new OpenHouseDescriptor(),
            new NewHomesDescriptor(),
            new PropertyTypesDescriptor(),
            new HomeFeaturesDescriptor(),
            new LotFeaturesDescriptor(),
            new CommunityFeaturesDescriptor()
    };

    /**
     * Rental summaries use a shorter list, so sold, age, lot, open house and new home criteria
     * never appear in them.
     */
    private static SearchCriteriaDescriptor[] gRentalDescriptorsInOrder = {
            new PriceRangeDescriptor(),
            new BedsDescriptor(),
            new BathsDescriptor(),
            new ListingSquareFeetDescriptor(),
            new RentalPropertyTypesDescriptor(),
            new RentalFeaturesDescriptor(),
            new PetPoliciesDescriptor()
    };
}
