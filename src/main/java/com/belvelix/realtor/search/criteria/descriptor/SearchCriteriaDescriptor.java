/*
 * Builds readable summaries of a search's active filters. Each descriptor turns one filter of a
 * FormSearchCriteria into a text fragment, or returns null when that filter has nothing to show.
 * Four static arrays hold descriptor instances in display order: sale and rental, each in a short
 * and a full form. _getDescription and _getUpliftDescription walk one array in order, keep the
 * non-empty fragments and join them. The public getDescription and getShortDescription overloads
 * choose the array and an optional leading label. Labels come from string resources reached
 * through the MainApplication singleton, and several descriptors keep the Context they get when
 * the arrays are built, at class load.
 */
package com.belvelix.realtor.search.criteria.descriptor;

import android.content.Context;
import android.content.res.Resources;

import com.belvelix.androidlib.util.ListingFormatters;
import com.belvelix.realtor.R;
import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtor.main.MainApplication;
import com.belvelix.realtor.search.SearchMethod;
import com.belvelix.realtor.search.criteria.BuySearchCriteria;
import com.belvelix.realtor.search.criteria.FormSearchCriteria;
import com.belvelix.realtor.search.criteria.LocationSearchCriteria;
import com.belvelix.realtor.search.criteria.RentSearchCriteria;
import com.belvelix.realtor.type.CommuteTransportationType;
import com.belvelix.realtor_core.javalib.model.domain.DateRange;
import com.belvelix.realtor_core.javalib.model.domain.enums.CommunityFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.DistressedType;
import com.belvelix.realtor_core.javalib.model.domain.enums.HeatingCoolingTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.HomeAge;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotFeature;
import com.belvelix.realtor_core.javalib.model.domain.enums.LotSize;
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.NewYorkAmenityFeatureSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.ParkingTypeSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PetPolicy;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureRent;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyFeatureSale;
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyType;
import com.belvelix.realtor_core.javalib.model.domain.enums.SeniorCommunityType;
import com.belvelix.realtor_core.utils.DateUtils;
import com.belvelix.realtor_core.utils.Strings;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Subclasses are stateless, apart from the Context or the price-format flag some of them hold.
 * This is why one shared instance per array slot can serve every call.
 */
public abstract class SearchCriteriaDescriptor {
    /**
     * Sale descriptors used by getShortDescription(BuySearchCriteria). The array position sets
     * where each fragment appears in the joined text. Many of these descriptors cast the criteria
     * to BuySearchCriteria, so this array is only meant for buy criteria.
     */
    private static SearchCriteriaDescriptor[] gSaleShortDescriptorsInOrder = new SearchCriteriaDescriptor[] {
            new SoldHomesDescriptor(),
            new PriceRangeDescriptor(true),
            new BedsDescriptor(),
            new BathsDescriptor(),
            new HoaDescriptor(),
            new ListingSquareFeetDescriptor(MainApplication.getInstance()),
            new HomeAgeDescriptor(MainApplication.getInstance()),
            new LotSizeDescriptor(),
            new OpenHouseDescriptor(),
            new ThreeDToursDescriptor(),
            new VirtualTourDescriptor(),
            new PriceReducedDescriptor(),
            new ForeclosureDescriptor(),
            new SeniorCommunityDescriptor(),
            new NewHomesDescriptor(),
            new BuilderPromotionsDescriptor(),
            new PropertyTypesDescriptor(MainApplication.getInstance()),
            new ParkingTypeSaleDescriptor(),
            new HeatingCoolingTypeSaleDescriptor(),
            new PropertyFeatureSaleDescriptor(),
            new LotFeaturesDescriptor(),
            new CommunityFeaturesDescriptor(),
            new DaysOnMarketDescriptor(),
            new CommuteSearchDescriptor(),
            new NewYorkAmenityFeaturesDescriptor(),
            new RadiusDescriptor(),
            new PendingContingentDescriptor(),
            new UnbuiltHomesDescriptor()
    };

    /**
     * Full sale list. It has the same order and members as the short list; only the
     * PriceRangeDescriptor constructor differs. getDescription puts the for-sale or sold label in
     * front of its output.
     */
    private static SearchCriteriaDescriptor[] gSaleDescriptorsInOrder = new SearchCriteriaDescriptor[]{
            new SoldHomesDescriptor(),
            new PriceRangeDescriptor(),
            new BedsDescriptor(),
            new BathsDescriptor(),
            new HoaDescriptor(),
            new ListingSquareFeetDescriptor(MainApplication.getInstance()),
            new HomeAgeDescriptor(MainApplication.getInstance()),
            new LotSizeDescriptor(),
            new OpenHouseDescriptor(),
            new ThreeDToursDescriptor(),
            new VirtualTourDescriptor(),
            new PriceReducedDescriptor(),
            new ForeclosureDescriptor(),
            new SeniorCommunityDescriptor(),
            new NewHomesDescriptor(),
            new BuilderPromotionsDescriptor(),
            new PropertyTypesDescriptor(MainApplication.getInstance()),
            new ParkingTypeSaleDescriptor(),
            new HeatingCoolingTypeSaleDescriptor(),
            new PropertyFeatureSaleDescriptor(),
            new LotFeaturesDescriptor(),
            new CommunityFeaturesDescriptor(),
            new DaysOnMarketDescriptor(),
            new CommuteSearchDescriptor(),
            new NewYorkAmenityFeaturesDescriptor(),
            new RadiusDescriptor(),
            new PendingContingentDescriptor(),
            new UnbuiltHomesDescriptor()
    };

    /**
     * Rental descriptors. None of them casts to BuySearchCriteria. The only casts are to
     * RentSearchCriteria, and ThreeDToursDescriptor checks the type before it reads anything.
     */
    private static SearchCriteriaDescriptor[] gRentalShortDescriptorsInOrder = new SearchCriteriaDescriptor[] {
            new PriceRangeDescriptor(true),
            new BedsDescriptor(),
            new BathsDescriptor(),
            new ListingSquareFeetDescriptor(MainApplication.getInstance()),
            new MoveInDateFilterDescriptor(),
            new ThreeDToursDescriptor(),
            new PropertyTypesDescriptor(MainApplication.getInstance()),
            new PropertyFeatureRentDescriptor(),
            new PetPoliciesDescriptor(),
            new DaysOnMarketDescriptor(),
            new CommuteSearchDescriptor(),
            new NewYorkAmenityFeatureRentDescriptor(),
            new RadiusDescriptor()
    };

    /**
     * Full rental list, with the same members and order as the short rental list. It is used with
     * the rentals label as a prefix, and with no prefix for the uplift form.
     */
    private static SearchCriteriaDescriptor[] gRentalDescriptorsInOrder = new SearchCriteriaDescriptor[] {
        new PriceRangeDescriptor(),
        new BedsDescriptor(),
        new BathsDescriptor(),
        new ListingSquareFeetDescriptor(MainApplication.getInstance()),
        new MoveInDateFilterDescriptor(),
        new ThreeDToursDescriptor(),
        new PropertyTypesDescriptor(MainApplication.getInstance()),
        new PropertyFeatureRentDescriptor(),
        new PetPoliciesDescriptor(),
        new DaysOnMarketDescriptor(),
        new CommuteSearchDescriptor(),
        new NewYorkAmenityFeatureRentDescriptor(),
        new RadiusDescriptor()
    };

    /**
     * Returns this descriptor's fragment for the criteria, or null or an empty string when the
     * filter is unset. The joiners treat both the same way and add no separator for them.
     */
    public abstract String get(FormSearchCriteria criteria);

    /**
     * Joins the fragments with "; ". With prefix P and fragments A and B, the result is "P; A; B".
     * With a null prefix it is "A; B". With a prefix and no fragments it is just "P". With a null
     * prefix and no fragments it is null.
     */
    public static String _getDescription(FormSearchCriteria criteria, SearchCriteriaDescriptor[] descriptorsInOrder, String prefix) {
        StringBuilder criteriaDescription = null;
        // Starting the builder with the prefix makes the first real fragment take the "; "
        // separator after it. Without a prefix, no separator comes before the first fragment.
        if (prefix != null) {
            criteriaDescription = new StringBuilder(prefix);
        }
        for (SearchCriteriaDescriptor descriptor : descriptorsInOrder) {
            // The try is per descriptor. An exception, such as a failed cast or a null collection,
            // drops only that fragment after logging, and the loop goes on with the next
            // descriptor.
            try {
                String description = descriptor.get(criteria);
                if (!Strings.isNullOrEmpty(description)) {
                    // The builder is created on the first kept fragment. A null builder at the end
                    // therefore means nothing was added, which is what makes the method return
                    // null.
                    if (criteriaDescription == null) {
                        criteriaDescription = new StringBuilder();
                    } else {
                        criteriaDescription.append("; ");
                    }
                    criteriaDescription.append(description);
                }
            } catch (Exception e) {
                RealtorLog.e(e);
            }
        }
        return criteriaDescription == null ? null : criteriaDescription.toString();
    }

    /**
     * Works like _getDescription, but joins with ", " and then changes the whole text to sentence
     * case. For example, "Abc, Def 3D" becomes "Abc, def 3d". Every caller passes a null prefix,
     * so the builder exists only when at least one non-empty fragment was added.
     */
    public static String _getUpliftDescription(FormSearchCriteria criteria, SearchCriteriaDescriptor[] descriptorsInOrder, String prefix) {
        StringBuilder criteriaDescription = null;
        if (prefix != null) {
            criteriaDescription = new StringBuilder(prefix);
        }
        for (SearchCriteriaDescriptor descriptor : descriptorsInOrder) {
            try {
                String description = descriptor.get(criteria);
                if (!Strings.isNullOrEmpty(description)) {
                    if (criteriaDescription == null) {
                        criteriaDescription = new StringBuilder();
                    } else {
                        criteriaDescription.append(", ");
                    }
                    criteriaDescription.append(description);
                }
            } catch (Exception e) {
                RealtorLog.e(e);
            }
        }

        if (criteriaDescription != null) {
            String newString = criteriaDescription.toString();
            // substring(0, 1) needs at least one character. That holds here because a non-null
            // builder contains a non-empty fragment or the prefix. An empty prefix with no
            // fragments would throw StringIndexOutOfBoundsException. Lowercasing the rest also
            // lowercases any capitals inside resource text, such as unit names.
            newString = newString.substring(0, 1).toUpperCase() + newString.substring(1).toLowerCase();
            return newString;
        } else {
            return null;
        }
    }

    /**
     * The for-sale label is left out for sold searches, because SoldHomesDescriptor then provides
     * the first fragment.
     */
    public static String getDescription(BuySearchCriteria criteria) {
        return _getDescription(criteria, gSaleDescriptorsInOrder,
                criteria.isSoldSearch() ? null : MainApplication.getInstance().getString(R.string.for_sale));
    }

    /**
     * There is no prefix, so a buy search with no active filters gives null rather than a bare
     * label.
     */
    public static String getShortDescription(BuySearchCriteria criteria) {
        return _getDescription(criteria, gSaleShortDescriptorsInOrder, null);
    }

    /**
     * Same as the buy short form, but built from the rental list.
     */
    public static String getShortDescription(RentSearchCriteria criteria) {
        return _getDescription(criteria, gRentalShortDescriptorsInOrder, null);
    }

    /**
     * uplift is unboxed, so a null Boolean throws NullPointerException. As in the one-argument
     * overload, the non-uplift path adds the for-sale prefix only when it is not a sold search.
     */
    public static String getDescription(BuySearchCriteria criteria, Boolean uplift) {
        // The uplift branch passes a null prefix, so a sold search is only labeled by the
        // SoldHomesDescriptor fragment.
        if (uplift) {
            return _getUpliftDescription(criteria, gSaleDescriptorsInOrder, null);
        } else {
            return getDescription(criteria);
        }
    }

    /**
     * The rentals label always comes first, so this never returns null, even when no filter is
     * set.
     */
    public static String getDescription(RentSearchCriteria criteria) {
        return _getDescription(criteria, gRentalDescriptorsInOrder, MainApplication.getInstance().getString(R.string.rentals));
    }

    /**
     * The Boolean is unboxed here too, so passing null throws NullPointerException. The else
     * branch gives the same result as getDescription(RentSearchCriteria).
     */
    public static String getDescription(RentSearchCriteria criteria, Boolean uplift) {
        if (uplift) {
            return _getUpliftDescription(criteria, gRentalDescriptorsInOrder, null);
        } else {
            return _getDescription(criteria, gRentalDescriptorsInOrder, MainApplication.getInstance().getString(R.string.rentals));
        }
    }

    /**
     * The cast makes this descriptor usable only with buy criteria. With rental criteria it
     * throws, and the joiner drops the fragment.
     */
    private static class SoldHomesDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            if (((BuySearchCriteria) criteria).isSoldSearch()) {
                return MainApplication.getInstance().getString(R.string.sold_homes);
            }
            return null;
        }
    }

    /**
     * Picks one of three resource formats from the min price and the infinite-max flag. For
     * example, min 0 with a finite max of 500000 gives the up-to form with the max price. Min 0
     * with an infinite max means no price filter, so it returns null.
     */
    private static class PriceRangeDescriptor extends SearchCriteriaDescriptor {
        /**
         * When true, prices go through formatPriceShort; otherwise through formatPrice. Both
         * constructors used by the arrays leave it true.
         */
        boolean shortDescriptors = true;
        PriceRangeDescriptor() { }

        PriceRangeDescriptor(boolean shortdesc) {
            shortDescriptors = shortdesc;
        }

        @Override
        public String get(FormSearchCriteria criteria) {

            int minPrice = criteria.getMinPrice();
            int maxPrice = criteria.getMaxPrice();
            // When the max is infinite, maxPrice is never read, so its stored value does not
            // matter in that case.
            if (minPrice == 0 && !criteria.isInfiniteMaxPrice()) {
                return MainApplication.getInstance().getString(R.string.up_to_max_price,
                        shortDescriptors ? ListingFormatters.formatPriceShort(maxPrice) : ListingFormatters.formatPrice(maxPrice));
            }
            if (minPrice > 0 && criteria.isInfiniteMaxPrice()) {
                return MainApplication.getInstance().getString(R.string.above_min_price,
                        shortDescriptors ? ListingFormatters.formatPriceShort(minPrice) : ListingFormatters.formatPrice(minPrice));
            }
            if (minPrice > 0 && !criteria.isInfiniteMaxPrice()) {
                return MainApplication.getInstance().getString(R.string.min_to_max_price,
                        shortDescriptors ? ListingFormatters.formatPriceShort(minPrice) : ListingFormatters.formatPrice(minPrice),
                        shortDescriptors ? ListingFormatters.formatPriceShort(maxPrice) : ListingFormatters.formatPrice(maxPrice));
            }
            // Reached when min is 0 and the max is infinite, or when min is negative.
            return null;
        }
    }

    /**
     * A max below 0 means no upper limit, and 0 for both min and max means studio. For example,
     * min 2 and max -1 give the min-plus form with "2". Min 0 and max -1 give the studio label in
     * the min-plus form. Min 0 and max 3 give the max-only plural. Min 2 and max 2 give the exact
     * plural. Min 2 and max 4 give the ranged form.
     */
    private static class BedsDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            int minBeds = criteria.getMinBeds();
            int maxBeds = criteria.getMaxBeds();
            if (minBeds == 0 && maxBeds == 0) {
                return MainApplication.getInstance().getResources().getString(R.string.studio);
            } else if (minBeds >= 0 && maxBeds < 0) {
                if (minBeds == 0) {
                    return MainApplication.getInstance().getResources().getString(R.string.number_beds_min_plus,
                            MainApplication.getInstance().getResources().getString(R.string.studio));
                }
                return MainApplication.getInstance().getResources().getString(R.string.number_beds_min_plus, String.valueOf(minBeds));
            } else if (minBeds <= 0 && maxBeds > 0) {
                // maxBeds is used both to choose the plural and as the format argument. A negative
                // min is treated like 0 here.
                return MainApplication.getInstance().getResources().getQuantityString(R.plurals.number_beds_max_only, maxBeds, maxBeds);
            } else if (minBeds > 0 && maxBeds > 0) {
                if (minBeds == maxBeds) {
                    // An equal min and max are shown as one count rather than as a range like
                    // "2-2".
                    return MainApplication.getInstance().getResources().getQuantityString(R.plurals.number_beds_min_only, minBeds, minBeds);
                } else return MainApplication.getInstance().getResources().getString(R.string.number_beds_ranged, minBeds, maxBeds);
            }
            // Reached when min is negative with a non-positive max, or when min is positive with a
            // max of exactly 0.
            return null;
        }
    }

    private static class BathsDescriptor extends SearchCriteriaDescriptor {
        /**
         * Rounds the fractional part down to the nearest quarter and gives its label resource. For
         * example, 0.8 gives three quarters, 0.5 gives one half, 0.3 gives one quarter, and 0.1
         * gives R.string.empty, so no fraction is shown.
         */
        private static int getFractionalBathStringId(float fractionalPortion) {
            int stringId = R.string.empty;
            if (fractionalPortion >= 0.75) {
                stringId = R.string.fraction_three_quarters;
            } else if (fractionalPortion >= 0.5) {
                stringId = R.string.fraction_one_half;
            } else if (fractionalPortion >= 0.25) {
                stringId = R.string.fraction_one_quarter;
            }
            return stringId;
        }

        @Override
        public String get(FormSearchCriteria criteria) {
            Resources resources = MainApplication.getInstance().getResources();
            // The int cast drops the fraction. For example, 2.75 gives whole 2, and the leftover
            // 0.75 picks the three-quarters label.
            int wholeMinBaths = (int)criteria.getMinBaths();
            int minBathsPartIndex = getFractionalBathStringId(criteria.getMinBaths() - wholeMinBaths);
            int wholeMaxBaths = (int)criteria.getMaxBaths();
            int maxBathsPartIndex = getFractionalBathStringId(criteria.getMaxBaths() - wholeMaxBaths);
            // The checks use whole numbers only. A bound under 1, such as 0.5, counts as unset,
            // and when both whole parts are 0 the method returns null.
            if (wholeMinBaths > 0 && wholeMaxBaths == 0) {
                // The plural is chosen by the whole count, and the format gets the whole number
                // and the fraction label. For example, min 1.5 with max 0 gives quantity 1 and the
                // arguments 1 and the one-half label.
                return resources.getQuantityString(R.plurals.number_baths_min_only, wholeMinBaths, wholeMinBaths, resources.getString(
                        minBathsPartIndex));
            } else if (wholeMinBaths == 0 && wholeMaxBaths > 0) {
                return resources.getQuantityString(R.plurals.number_baths_max_only, wholeMaxBaths, wholeMaxBaths, resources.getString(
                        maxBathsPartIndex));
            } else if (wholeMinBaths > 0 && wholeMaxBaths > 0) {
                return MainApplication.getInstance().getResources().getString(R.string.number_baths_ranged, wholeMinBaths, resources
                        .getString(minBathsPartIndex), wholeMaxBaths, resources.getString(maxBathsPartIndex));
            }
            return null;
        }
    }

    /**
     * The checks run in order and the first match wins: a max fee, then an explicit false from
     * getNoHoaFee, then the optional fee. Null in all three means no HOA fragment.
     */
    private static class HoaDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            Resources r = MainApplication.getInstance().getResources();
            Double hoaMax = criteria.getHoaMaxFee();
            Double hoaOptional = criteria.getHoaFeeOptional();
            Boolean noHoaFee = criteria.getNoHoaFee();

            //maxs only mode
            if (hoaMax != null) {
                // Joins resource text and the fee, truncated by intValue, with no separator added
                // here. For example, 250.75 gives the max_hoa_descriptor text, then 250, then the
                // per_month text.
                return r.getString(R.string.max_hoa_descriptor) +
                        hoaMax.intValue() + r.getString(R.string.per_month);
            }

            if(noHoaFee != null && !noHoaFee) {
                return r.getString(R.string.no_hoa);
            }

            if (hoaOptional != null) {
                return r.getString(R.string.max_hoa_descriptor) +
                        hoaOptional.intValue() + r.getString(R.string.per_month);
            }

            return null;
        }
    }

    /**
     * A bound counts as selected when it is above 0. Min only gives "min to any", max only gives a
     * zero prefix before the max, and both give "min to max". When neither is selected it returns
     * null.
     */
    private static class ListingSquareFeetDescriptor extends SearchCriteriaDescriptor implements MinMaxDescriptor<FormSearchCriteria> {
        final Context ctx;
        ListingSquareFeetDescriptor(Context ctx) {
            this.ctx = ctx;
        }

        @Override
        public String get(FormSearchCriteria criteria) {
            int lsfmin = criteria.getListingSquareFeetMin();
            int lsfmax = criteria.getListingSquareFeetMax();
            // This local variable hides the field. Labels are read through the application
            // instance, while the numbers are formatted with the Context stored at construction.
            Context ctx = MainApplication.getInstance();
            if (hasMinSelection(criteria) && !hasMaxSelection(criteria)) {
                return ListingFormatters.formatSquareFeet(this.ctx, lsfmin, false) + ctx.getString(R.string.space_to_any);
            } else if (!hasMinSelection(criteria) && hasMaxSelection(criteria)) {
                return ctx.getString(R.string.zero_sqft_space) + ListingFormatters.formatSquareFeet(this.ctx, lsfmax, false);
            } else if (hasBothSelection(criteria)) {
                return ListingFormatters.formatSquareFeet(this.ctx, lsfmin, false) + ctx.getString(R.string.space_to_space) +
                        ListingFormatters.formatSquareFeet(this.ctx, lsfmax, false);
            }
            return null;
        }

        public boolean hasBothSelection(FormSearchCriteria criteria) {
            return hasMinSelection(criteria) && hasMaxSelection(criteria);
        }

        public boolean hasMinSelection(FormSearchCriteria criteria) {
            return criteria.getListingSquareFeetMin() > 0;
        }

        public boolean hasMaxSelection(FormSearchCriteria criteria) {
            return criteria.getListingSquareFeetMax() > 0;
        }
    }

    /**
     * A bound counts as selected when it is non-null and not HomeAge.any. The three cases follow
     * the same pattern as the square-feet descriptor, with the zero_years_space prefix for the
     * max-only case.
     */
    static class HomeAgeDescriptor extends SearchCriteriaDescriptor implements MinMaxDescriptor<BuySearchCriteria> {
        final Context context;

        HomeAgeDescriptor(Context context) {
            this.context= context;
        }

        @Override
        public String get(FormSearchCriteria criteria) {
            BuySearchCriteria buyCriteria = (BuySearchCriteria)criteria;
            // These can be null. They are only dereferenced after the has-selection checks have
            // confirmed they are not.
            HomeAge homeAgeMin = buyCriteria.getHomeAgeMin();
            HomeAge homeAgeMax = buyCriteria.getHomeAgeMax();
            if (hasMinSelection(buyCriteria) && !hasMaxSelection(buyCriteria)) {
                return homeAgeMin.getString(context) + context.getString(R.string.space_to_any);
            } else if (!hasMinSelection(buyCriteria) && hasMaxSelection(buyCriteria)) {
                return context.getString(R.string.zero_years_space) + homeAgeMax.getString(context);
            } else if (hasBothSelection(buyCriteria)) {
                return homeAgeMin.getString(context) + context.getString(R.string.space_to_space) + homeAgeMax.getString(context);
            }
            return null;
        }

        public boolean hasBothSelection(BuySearchCriteria criteria) {
            return hasMinSelection(criteria) && hasMaxSelection(criteria);
        }

        public boolean hasMinSelection(BuySearchCriteria criteria) {
            return criteria.getHomeAgeMin() != null && criteria.getHomeAgeMin() != HomeAge.any;
        }

        public boolean hasMaxSelection(BuySearchCriteria criteria) {
            return criteria.getHomeAgeMax() != null && criteria.getHomeAgeMax() != HomeAge.any;
        }
    }

    /**
     * Same three-way pattern as the other range descriptors, with LotSize.Any as the unset value.
     * The max-only case uses the zero_sqft_space prefix.
     */
    private static class LotSizeDescriptor extends SearchCriteriaDescriptor implements MinMaxDescriptor<BuySearchCriteria> {
        @Override
        public String get(FormSearchCriteria criteria) {
            BuySearchCriteria buyCriteria = (BuySearchCriteria)criteria;
            LotSize minLotSize = buyCriteria.getLotSizeMin();
            LotSize maxLotSize = buyCriteria.getLotSizeMax();

            Context context = MainApplication.getInstance();
            if (hasMinSelection(buyCriteria) && !hasMaxSelection(buyCriteria)) {
                return minLotSize.getString(context) + context.getString(R.string.space_to_any);
            } else if (!hasMinSelection(buyCriteria) && hasMaxSelection(buyCriteria)) {
                return context.getString(R.string.zero_sqft_space) + maxLotSize.getString(context);
            } else if (hasBothSelection(buyCriteria)) {
                return minLotSize.getString(context) + context.getString(R.string.space_to_space) + maxLotSize.getString(context);
            }
            return null;
        }

        public boolean hasBothSelection(BuySearchCriteria criteria) {
            return hasMinSelection(criteria) && hasMaxSelection(criteria);
        }

        public boolean hasMinSelection(BuySearchCriteria criteria) {
            return criteria.getLotSizeMin() != null && criteria.getLotSizeMin() != LotSize.Any;
        }

        public boolean hasMaxSelection(BuySearchCriteria criteria) {
            return criteria.getLotSizeMax() != null && criteria.getLotSizeMax() != LotSize.Any;
        }
    }

    /**
     * Only for buy criteria, because of the cast.
     */
    private static class OpenHouseDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            if (((BuySearchCriteria) criteria).isOpenHouseSearch()) {
                return MainApplication.getInstance().getString(R.string.open_houses);
            }
            return null;
        }
    }

    /**
     * This is the only descriptor in both the sale and rental lists that reads a type-specific
     * flag. It checks the type first, so any other FormSearchCriteria subtype gives false and null
     * instead of throwing.
     */
    private static class ThreeDToursDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            boolean hasToursSearch = (criteria instanceof BuySearchCriteria)
                    ? ((BuySearchCriteria) criteria).isThreeDToursSearch()
                    : ((criteria instanceof RentSearchCriteria)
                    ? ((RentSearchCriteria) criteria).isThreeDToursSearch()
                    : false);
            if (hasToursSearch) {
                return MainApplication.getInstance().getString(R.string.tours_3D);
            }
            return null;
        }
    }

    /**
     * Buy-only, because of the cast.
     */
    private static class VirtualTourDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            if (((BuySearchCriteria) criteria).isVirtualToursSearch()) {
                return MainApplication.getInstance().getString(R.string.virtual_tours);
            }
            return null;
        }
    }

    /**
     * Buy-only, because of the cast.
     */
    private static class PriceReducedDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            if (((BuySearchCriteria) criteria).isPriceReducedSearch()) {
                return MainApplication.getInstance().getString(R.string.price_reduced);
            }
            return null;
        }
    }

    /**
     * The first foreclosure or hide-foreclosure entry found in iteration order decides the label,
     * and other distressed types are ignored. There is no null check on the collection, so a null
     * from getDistressedTypes throws, and the joiner drops this fragment.
     */
    private static class ForeclosureDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            BuySearchCriteria buyCriteria = (BuySearchCriteria)criteria;
            for(DistressedType distressedType:buyCriteria.getDistressedTypes()) {
                if (distressedType == DistressedType.foreclosure) {
                    return MainApplication.getInstance().getString(R.string.foreclosure_only);
                }
                if (distressedType == DistressedType.hide_foreclosure) {
                    return MainApplication.getInstance().getString(R.string.hide_foreclosure);
                }
            }
            return null;
        }
    }

    /**
     * Same first-match rule as the foreclosure descriptor, but a null collection is checked here
     * and gives null.
     */
    private static class SeniorCommunityDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            BuySearchCriteria buyCriteria = (BuySearchCriteria)criteria;

            if(buyCriteria.getSeniorCommunityTypes() != null) {
                for (SeniorCommunityType seniorCommunityType : buyCriteria.getSeniorCommunityTypes()) {
                    if (seniorCommunityType == SeniorCommunityType.senior_community) {
                        return MainApplication.getInstance().getString(R.string.senior_community);
                    }
                    if (seniorCommunityType == SeniorCommunityType.hide_senior_community) {
                        return MainApplication.getInstance().getString(R.string.hide_senior_community);
                    }
                }
            }
            return null;
        }
    }

    /**
     * Buy-only, because of the cast.
     */
    private static class NewHomesDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            if (((BuySearchCriteria) criteria).isNewConstruction()) {
                return MainApplication.getInstance().getString(R.string.new_homes);
            }
            return null;
        }
    }

    /**
     * Buy-only, because of the cast.
     */
    private static class BuilderPromotionsDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            if (((BuySearchCriteria) criteria).isPromotionPresent()) {
                return MainApplication.getInstance().getString(R.string.builder_promotions_title);
            }
            return null;
        }
    }

    /**
     * Lists the selected property types as a comma-separated string of their labels. It returns
     * null when none are selected or when the count equals the full propertyTypeValues count,
     * which is treated as no filter.
     */
    static class PropertyTypesDescriptor extends SearchCriteriaDescriptor {
        final Context ctx;

        PropertyTypesDescriptor(Context ctx) {
            this.ctx = ctx;
        }

        @Override
        public String get(FormSearchCriteria criteria) {
            List<PropertyType> propertyTypes = criteria.getPropertyTypes();
            List<String> names = new ArrayList<>();

            if (propertyTypes == null || propertyTypes.size() == 0) return null;
            // The all-types check compares counts only, so it depends on the list holding each
            // type at most once.
            if (propertyTypes.size() == PropertyType.propertyTypeValues.length) return null; // all property types

            for (PropertyType pt : propertyTypes) {
                // Labels are deduplicated rather than types, so two types with the same localized
                // label are shown once. The first occurrence keeps its position.
                String name = pt.getString(ctx);
                if (!names.contains(name))
                    names.add(name);
            }

            return Strings.toCommaSeparatedList(names);
        }
    }

    /**
     * The anonymous FeatureSet only supplies how to label each value. The joining and null
     * handling come from FeatureSet.get.
     */
    static class ParkingTypeSaleDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            BuySearchCriteria buyCriteria = (BuySearchCriteria)criteria;
            return new FeatureSet<ParkingTypeSale>() {
                @Override
                String getLabel(ParkingTypeSale t) {
                    return t.getString(MainApplication.getInstance());
                }
            }.get(buyCriteria.getParkingTypeSale());
        }
    }

    /**
     * Same FeatureSet pattern as for parking, here for heating and cooling types.
     */
    private static class HeatingCoolingTypeSaleDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            BuySearchCriteria buyCriteria = (BuySearchCriteria)criteria;
            return new FeatureSet<HeatingCoolingTypeSale>() {
                @Override
                String getLabel(HeatingCoolingTypeSale t) {
                    return t.getString(MainApplication.getInstance());
                }
            }.get(buyCriteria.getHeatingCoolingTypeSale());
        }
    }

    /**
     * Same FeatureSet pattern, here for sale property features.
     */
    private static class PropertyFeatureSaleDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            BuySearchCriteria buyCriteria = (BuySearchCriteria)criteria;
            return new FeatureSet<PropertyFeatureSale>() {
                @Override
                String getLabel(PropertyFeatureSale t) {
                    return t.getString(MainApplication.getInstance());
                }
            }.get(buyCriteria.getPropertyFeatureSale());
        }
    }

    /**
     * Same FeatureSet pattern, here for lot features.
     */
    private static class LotFeaturesDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            BuySearchCriteria buyCriteria = (BuySearchCriteria)criteria;
            return new FeatureSet<LotFeature>() {
                @Override
                String getLabel(LotFeature t) {
                    return t.getString(MainApplication.getInstance());
                }
            }.get(buyCriteria.getLotFeatures());
        }
    }

    /**
     * Same FeatureSet pattern, here for community features.
     */
    private static class CommunityFeaturesDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            BuySearchCriteria buyCriteria = (BuySearchCriteria)criteria;
            return new FeatureSet<CommunityFeature>() {
                @Override
                String getLabel(CommunityFeature t) {
                    return t.getString(MainApplication.getInstance());
                }
            }.get(buyCriteria.getCommunityFeatures());
        }
    }

    /**
     * The default days value from BuySearchCriteria is treated as no filter, and this rule applies
     * to rental criteria too. Any other value, including 0, is shown with the days-on-market
     * plural.
     */
    private static class DaysOnMarketDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            if (criteria.getDaysOnMarket() ==  BuySearchCriteria.DEFAULT_DAYS_SINCE_LISTING_CHANGED.getDays()){
                return null;
            }
            return MainApplication.getInstance().getResources().getQuantityString(R.plurals.ldp_days_on_market,
                    criteria.getDaysOnMarket(), criteria.getDaysOnMarket());
        }
    }

    /**
     * Text is only produced when the location uses the COMMUTE method and a commute place is set.
     * The text is built in code from fixed English, not from resources. For example, travel time
     * 15 with type "WALK" gives "Within 15 mins walk", because the comparison ignores case.
     */
    private static class CommuteSearchDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            LocationSearchCriteria locationSearchCriteria = criteria.getLocationCriteria();

            if(locationSearchCriteria != null && locationSearchCriteria.getSearchMethod() == SearchMethod.COMMUTE &&
                    locationSearchCriteria.getCommutePlace() != null) {

                if(locationSearchCriteria.getCommuteTransportationType() != null &&
                        locationSearchCriteria.getCommuteTransportationType().equalsIgnoreCase(CommuteTransportationType.walk.name())) {
                    return "Within " + locationSearchCriteria.getCommuteTravelTime() + " mins walk";
                }

                // A null or any non-walk transport type falls back to the drive wording.
                return "Within " + locationSearchCriteria.getCommuteTravelTime() + " mins drive ";
            }

            return null;
        }
    }

    /**
     * Same FeatureSet pattern, here for sale amenity features.
     */
    private static class NewYorkAmenityFeaturesDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            BuySearchCriteria buyCriteria = (BuySearchCriteria)criteria;
            return new FeatureSet<NewYorkAmenityFeatureSale>() {
                @Override
                String getLabel(NewYorkAmenityFeatureSale t) {
                    return t.getString(MainApplication.getInstance());
                }
            }.get(buyCriteria.getNewYorkAmenityFeatures());
        }
    }

    /**
     * A radius of 0 means no radius filter. The int cast drops any fraction, so 2.7 is shown as 2.
     */
    private static class RadiusDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            if(criteria.getRadius() != 0) {
                return MainApplication.getInstance().getString(R.string.radius_filter_description, (int)criteria.getRadius());
            }

            return null;
        }
    }

    /**
     * Buy-only, because of the cast.
     */
    private static class PendingContingentDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            if(((BuySearchCriteria) criteria).isPendingContingentListingsExcluded()) {
                return MainApplication.getInstance().getString(R.string.hide_pending_contingent_listings_uplift);
            }

            return null;
        }
    }

    /**
     * isNewHomePlanSearch returns a Boolean with three states. Only an explicit false gives the
     * hide label; null or true give nothing.
     */
    private static class UnbuiltHomesDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {

            if(((BuySearchCriteria) criteria).isNewHomePlanSearch() != null && !((BuySearchCriteria) criteria).isNewHomePlanSearch()) {
                return MainApplication.getInstance().getString(R.string.hide_unbuilt_homes);
            }

            return null;
        }
    }

    /**
     * Only the max end of the range is shown, formatted as a date in the UTC time zone. A missing
     * range or a missing max gives null.
     */
    private static class MoveInDateFilterDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            DateRange moveInDateFilter = criteria.getMoveInDate();
            if (moveInDateFilter == null || moveInDateFilter.getMax() == null) {
                return null;
            }

            String moveInDate = DateUtils.DateToString.getUTCTimeZoneMonthDayYearDashesStr(moveInDateFilter.getMax());
            return MainApplication.getInstance().getString(R.string.move_in_date_filter_search_label, moveInDate);
        }
    }

    /**
     * Rent-only cast, with the same FeatureSet pattern.
     */
    private static class PropertyFeatureRentDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            RentSearchCriteria searchCriteria = (RentSearchCriteria) criteria;
            return new FeatureSet<PropertyFeatureRent>() {
                @Override
                String getLabel(PropertyFeatureRent t) {
                    return t.getString(MainApplication.getInstance());
                }
            }.get(searchCriteria.getPropertyFeatureRent());
        }
    }

    /**
     * Rent-only cast; pet policy labels are joined by FeatureSet.
     */
    private static class PetPoliciesDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            RentSearchCriteria searchCriteria = (RentSearchCriteria) criteria;
            return new FeatureSet<PetPolicy>() {
                @Override
                String getLabel(PetPolicy t) {
                    return t.getString(MainApplication.getInstance());
                }
            }.get(searchCriteria.getPetPolicies());
        }
    }

    /**
     * Rent-only counterpart of NewYorkAmenityFeaturesDescriptor.
     */
    private static class NewYorkAmenityFeatureRentDescriptor extends SearchCriteriaDescriptor {
        @Override
        public String get(FormSearchCriteria criteria) {
            RentSearchCriteria searchCriteria = (RentSearchCriteria)criteria;
            return new FeatureSet<NewYorkAmenityFeatureRent>() {
                @Override
                String getLabel(NewYorkAmenityFeatureRent t) {
                    return t.getString(MainApplication.getInstance());
                }
            }.get(searchCriteria.getNewYorkAmenityFeatures());
        }
    }
    /**
     * Template shared by the set-valued descriptors. Subclasses say how to label one value, and
     * get joins the labels.
     */
    private static abstract class FeatureSet<T> {
        abstract String getLabel(T t);

        /**
         * Joins the labels with ", " in the set's iteration order, so the order depends on which
         * Set implementation the criteria returns. For example, values A and B give "labelA,
         * labelB".
         */
        String get(Set<T> set) {
            if(set == null) {
                return null;
            }

            StringBuilder criteriaDescription = null;
            for(T t:set) {
                if(criteriaDescription == null) {
                    criteriaDescription = new StringBuilder();
                } else {
                    criteriaDescription.append(", ");
                }
                criteriaDescription.append(getLabel(t));
            }

            // A null set and an empty set both give null, so the outer joiner skips the fragment
            // either way.
            return criteriaDescription == null ? null : criteriaDescription.toString();
        }
    }
}
