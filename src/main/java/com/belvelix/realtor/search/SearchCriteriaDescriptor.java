/*
 * Builds a one-line summary of a FormSearchCriteria. Each descriptor turns one criterion into
 * display text, or into null when it is unset or left at its default. getDescription runs the
 * descriptors in a fixed order and joins the non-blank results with " | ". Set-valued criteria go
 * through a shared helper that joins their labels with ", ". All text comes from the application's
 * resources and formatters, so RealtorApplication must be initialised.
 */
package com.belvelix.realtor.search;

import com.belvelix.realtor.R;
import com.belvelix.realtor.android.RealtorApplication;
import com.belvelix.realtor.util.Dates;
import com.belvelix.realtor.util.Formatters;
import com.belvelix.realtor.util.Strings;

import java.util.Iterator;
import java.util.Set;

public abstract class SearchCriteriaDescriptor<T> {

   /**
    * Returns display text for one criterion of t, or null when there is nothing to show.
    */
   public abstract String get(T t);

   /**
    * Its null result is the base behaviour every public descriptor overrides; the type also lets
    * gFormDescriptorsInOrder hold all of them.
    */
   private static class FormSearchCriteriaDescriptor extends SearchCriteriaDescriptor<FormSearchCriteria> {

      @Override
      public String get(FormSearchCriteria t) {
         return null;
      }
   }

   public static class PriceRange extends FormSearchCriteriaDescriptor {
      @Override
      public String get(FormSearchCriteria t) {
         int minPrice = t.getMinPrice();
         int maxPrice = t.getMaxPrice();

         String filter = null;
         // 99999999 is treated like 0, meaning no upper limit, and && binds tighter than ||.
         // Traces: min 0, max 500000 gives "up to"; min 200000 with max 0 or 99999999 gives
         // "above"; min 200000, max 500000 gives a range; min 0 with max 0 gives null.
         if (minPrice == 0 && maxPrice > 0 && maxPrice != 99999999) {
            filter = RealtorApplication.getInstance().getString(R.string.up_to_max_price,
                  Formatters.formatPrice(maxPrice));
         } else if (minPrice > 0 && maxPrice == 99999999 || minPrice > 0
               && maxPrice == 0) {
            filter = RealtorApplication.getInstance().getString(R.string.above_min_price,
                  Formatters.formatPrice(minPrice));
         } else if (minPrice > 0 && maxPrice > 0 && maxPrice != 99999999) {
            filter = RealtorApplication.getInstance().getString(R.string.min_to_max_price,
                  Formatters.formatPrice(minPrice), Formatters.formatPrice(maxPrice));
         }
         return filter;
      }
   }

   public static class Beds extends FormSearchCriteriaDescriptor {
      @Override
      public String get(FormSearchCriteria t) {
         // Zero beds means any, so it is omitted.
         if (t.getBeds() > 0) return RealtorApplication.getInstance().getString(R.string.number_beds,
               t.getBeds());
         return null;
      }
   }

   public static class Baths extends FormSearchCriteriaDescriptor {
      @Override
      public String get(FormSearchCriteria t) {
         // Only counts above 1.0 are shown, so 1 bath counts as the default and is omitted.
         if (t.getBaths() > 1.0f) return RealtorApplication.getInstance().getString(
               R.string.number_baths, t.getBaths());
         return null;
      }
   }

   public static class ListingSquareFeet extends FormSearchCriteriaDescriptor {
      @Override
      public String get(FormSearchCriteria t) {
         if (t.getListingSquareFeet() > 0) return Formatters.formatListingSize(t.getListingSquareFeet());
         return null;
      }
   }

   public static class HomeAge extends FormSearchCriteriaDescriptor {
      @Override
      public String get(FormSearchCriteria t) {
         // Both null and ANY are omitted.
         if (t.getHomeAge() != null && t.getHomeAge() != com.belvelix.realtor.search.HomeAge.ANY) return t
               .getHomeAge().getDisplayValue(RealtorApplication.getInstance());
         return null;
      }
   }

   public static class LotSize extends FormSearchCriteriaDescriptor {
      @Override
      public String get(FormSearchCriteria t) {
         if (t.getLotSize() != null && t.getLotSize() != com.belvelix.realtor.search.LotSize.ANY) return t
               .getLotSize().getDisplayValue(RealtorApplication.getInstance());
         return null;
      }
   }

   public static class OpenHouse extends FormSearchCriteriaDescriptor {
      @Override
      public String get(FormSearchCriteria t) {
         // Shows a generic label only, not the date itself.
         if (t.getOpenHouseDate() != null && !Dates.isEmpty(t.getOpenHouseDate())) return RealtorApplication
               .getInstance().getString(R.string.open_house);
         return null;
      }
   }

   /**
    * Joins labels in the set's iteration order.
    */
   private static abstract class SetFeatures<T> {
      abstract String getLabel(T t);

      String get(Set<T> set) {
         if (set == null) {
            return null;
         }
         StringBuilder accumulator = null;
         Iterator<T> iterator = set.iterator();
         while (iterator.hasNext()) {
            T t = iterator.next();
            if (accumulator == null) {
               accumulator = new StringBuilder();
            } else {
               accumulator.append(", ");
            }
            accumulator.append(getLabel(t));
         }
         // A null or empty set yields null, not an empty string, so getDescription drops it.
         return accumulator == null ? null : accumulator.toString();
      }
   }

   public static class PropertyTypes extends FormSearchCriteriaDescriptor {
      @Override
      public String get(FormSearchCriteria t) {
         // A new anonymous helper is created on each call only to supply the label lookup.
         return new SetFeatures<PropertyType>() {
            @Override
            String getLabel(PropertyType t) {
               return t.getDisplayString(RealtorApplication.getInstance());
            }
         }.get(t.getPropertyTypes());
      }
   }

   public static class HomeFeatures extends FormSearchCriteriaDescriptor {
      @Override
      public String get(FormSearchCriteria t) {
         return new SetFeatures<HomeFeature>() {
            @Override
            String getLabel(HomeFeature t) {
               return t.getDisplayValue(RealtorApplication.getInstance());
            }
         }.get(t.getHomeFeatures());
      }
   }

   public static class LotFeatures extends FormSearchCriteriaDescriptor {
      @Override
      public String get(FormSearchCriteria t) {
         return new SetFeatures<LotFeature>() {
            @Override
            String getLabel(LotFeature t) {
               return t.getDisplayValue(RealtorApplication.getInstance());
            }
         }.get(t.getLotFeatures());
      }
   }

   public static class CommunityFeatures extends FormSearchCriteriaDescriptor {
      @Override
      public String get(FormSearchCriteria t) {
         return new SetFeatures<CommunityFeature>() {
            @Override
            String getLabel(CommunityFeature t) {
               return t.getDisplayValue(RealtorApplication.getInstance());
            }
         }.get(t.getCommunityFeatures());
      }
   }

   /**
    * Array order is the order of the parts in the summary: price first, community features last.
    */
   private static FormSearchCriteriaDescriptor[] gFormDescriptorsInOrder = new FormSearchCriteriaDescriptor[] {
         new PriceRange(), new Beds(), new Baths(), new ListingSquareFeet(), new HomeAge(),
         new LotSize(), new OpenHouse(), new PropertyTypes(), new HomeFeatures(), new LotFeatures(),
         new CommunityFeatures() };

   /**
    * Example: if only Beds and PropertyTypes return text, the result is "<beds> | <type1>,
    * <type2>". Blank results are skipped, and the method returns null when every descriptor yields
    * nothing.
    */
   public static String getDescription(FormSearchCriteria f) {
      StringBuilder buf = null;
      for (FormSearchCriteriaDescriptor descriptor : gFormDescriptorsInOrder) {
         String desc = descriptor.get(f);
         if (!Strings.isEmptyOrWhiteSpace(desc)) {
            if (buf == null) {
               buf = new StringBuilder();
            } else {
               buf.append(" | ");
            }
            buf.append(desc);
         }
      }
      return buf == null ? null : buf.toString();
   }
}
