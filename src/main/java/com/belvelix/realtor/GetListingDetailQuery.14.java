package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;

/**
 * Query for listing details. Its nested classes each hold one response object, build it from a
 * ResponseReader through their Mapper, and write it back through marshaller().
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {
  /**
   * Immutable holder for a listing's yes/no flags. Each flag is a nullable Boolean, so null stays
   * distinct from false all the way through equals, hashCode and toString.
   */
  public static class Flags {
    /**
     * The marshaller and Mapper address these entries by index, so index 0 is __typename and index
     * 11 is is_usda_eligible. Reordering or inserting entries shifts which value each index reads
     * and writes, unless both users are changed to match.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.a("is_contingent", "is_contingent", null, true, Collections.emptyList()),
        ResponseField.a("is_new_construction", "is_new_construction", null, true, Collections.emptyList()),
        ResponseField.a("is_pending", "is_pending", null, true, Collections.emptyList()),
        ResponseField.a("is_foreclosure", "is_foreclosure", null, true, Collections.emptyList()),
        ResponseField.a("is_deal_available", "is_deal_available", null, true, Collections.emptyList()),
        ResponseField.a("is_subdivision", "is_subdivision", null, true, Collections.emptyList()),
        ResponseField.a("is_plan", "is_plan", null, true, Collections.emptyList()),
        ResponseField.a("is_price_reduced", "is_price_reduced", null, true, Collections.emptyList()),
        ResponseField.a("is_new_listing", "is_new_listing", null, true, Collections.emptyList()),
        ResponseField.a("is_coming_soon", "is_coming_soon", null, true, Collections.emptyList()),
        ResponseField.a("is_usda_eligible", "is_usda_eligible", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean is_contingent;

    final Boolean is_new_construction;

    final Boolean is_pending;

    final Boolean is_foreclosure;

    final Boolean is_deal_available;

    final Boolean is_subdivision;

    final Boolean is_plan;

    final Boolean is_price_reduced;

    final Boolean is_new_listing;

    final Boolean is_coming_soon;

    final Boolean is_usda_eligible;

    /**
     * These caches are valid only because every field is final. toString and hashCode depend on
     * nothing that can change after construction.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is used instead of treating 0 as "not computed yet", because 0 is a possible
     * hash value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Flags(String __typename, Boolean is_contingent, Boolean is_new_construction,
        Boolean is_pending, Boolean is_foreclosure, Boolean is_deal_available,
        Boolean is_subdivision, Boolean is_plan, Boolean is_price_reduced,
        Boolean is_new_listing, Boolean is_coming_soon, Boolean is_usda_eligible) {
      // equals and hashCode call methods on __typename without checking for null, so it has to be
      // non-null here. The other fields may be null.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.is_contingent = is_contingent;
      this.is_new_construction = is_new_construction;
      this.is_pending = is_pending;
      this.is_foreclosure = is_foreclosure;
      this.is_deal_available = is_deal_available;
      this.is_subdivision = is_subdivision;
      this.is_plan = is_plan;
      this.is_price_reduced = is_price_reduced;
      this.is_new_listing = is_new_listing;
      this.is_coming_soon = is_coming_soon;
      this.is_usda_eligible = is_usda_eligible;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean is_contingent() {
      return this.is_contingent;
    }

    public Boolean is_new_construction() {
      return this.is_new_construction;
    }

    public Boolean is_pending() {
      return this.is_pending;
    }

    public Boolean is_foreclosure() {
      return this.is_foreclosure;
    }

    public Boolean is_deal_available() {
      return this.is_deal_available;
    }

    public Boolean is_subdivision() {
      return this.is_subdivision;
    }

    public Boolean is_plan() {
      return this.is_plan;
    }

    public Boolean is_price_reduced() {
      return this.is_price_reduced;
    }

    public Boolean is_new_listing() {
      return this.is_new_listing;
    }

    public Boolean is_coming_soon() {
      return this.is_coming_soon;
    }

    public Boolean is_usda_eligible() {
      return this.is_usda_eligible;
    }

    /**
     * Writes the fields in the same index order the Mapper reads them, so a marshalled Flags maps
     * back to an equal object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Flags.this.__typename);
          writer.f($responseFields[1], Flags.this.is_contingent);
          writer.f($responseFields[2], Flags.this.is_new_construction);
          writer.f($responseFields[3], Flags.this.is_pending);
          writer.f($responseFields[4], Flags.this.is_foreclosure);
          writer.f($responseFields[5], Flags.this.is_deal_available);
          writer.f($responseFields[6], Flags.this.is_subdivision);
          writer.f($responseFields[7], Flags.this.is_plan);
          writer.f($responseFields[8], Flags.this.is_price_reduced);
          writer.f($responseFields[9], Flags.this.is_new_listing);
          writer.f($responseFields[10], Flags.this.is_coming_soon);
          writer.f($responseFields[11], Flags.this.is_usda_eligible);
        }
      };
    }

    @Override
    public String toString() {
      // If two threads race here, both build the same string. Whichever write wins, the result is
      // identical, so no lock is needed.
      if ($toString == null) {
        $toString = "Flags{"
          + "__typename=" + __typename + ", "
          + "is_contingent=" + is_contingent + ", "
          + "is_new_construction=" + is_new_construction + ", "
          + "is_pending=" + is_pending + ", "
          + "is_foreclosure=" + is_foreclosure + ", "
          + "is_deal_available=" + is_deal_available + ", "
          + "is_subdivision=" + is_subdivision + ", "
          + "is_plan=" + is_plan + ", "
          + "is_price_reduced=" + is_price_reduced + ", "
          + "is_new_listing=" + is_new_listing + ", "
          + "is_coming_soon=" + is_coming_soon + ", "
          + "is_usda_eligible=" + is_usda_eligible
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two null flags count as equal. A null flag never equals a non-null one, including false.
      if (o instanceof Flags) {
        Flags that = (Flags) o;
        return this.__typename.equals(that.__typename)
         && (this.is_contingent == null ? that.is_contingent == null : this.is_contingent.equals(that.is_contingent))
         && (this.is_new_construction == null ? that.is_new_construction == null : this.is_new_construction.equals(that.is_new_construction))
         && (this.is_pending == null ? that.is_pending == null : this.is_pending.equals(that.is_pending))
         && (this.is_foreclosure == null ? that.is_foreclosure == null : this.is_foreclosure.equals(that.is_foreclosure))
         && (this.is_deal_available == null ? that.is_deal_available == null : this.is_deal_available.equals(that.is_deal_available))
         && (this.is_subdivision == null ? that.is_subdivision == null : this.is_subdivision.equals(that.is_subdivision))
         && (this.is_plan == null ? that.is_plan == null : this.is_plan.equals(that.is_plan))
         && (this.is_price_reduced == null ? that.is_price_reduced == null : this.is_price_reduced.equals(that.is_price_reduced))
         && (this.is_new_listing == null ? that.is_new_listing == null : this.is_new_listing.equals(that.is_new_listing))
         && (this.is_coming_soon == null ? that.is_coming_soon == null : this.is_coming_soon.equals(that.is_coming_soon))
         && (this.is_usda_eligible == null ? that.is_usda_eligible == null : this.is_usda_eligible.equals(that.is_usda_eligible));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before $hashCodeMemoized. Because both are volatile, a thread that
      // sees the flag set also sees the finished hash. Swapping the two writes would let a reader
      // return a stale 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Starts from 1 and multiplies by 1000003 before each field, letting int overflow wrap.
        // For example, after the first step h is 1 * 1000003 = 1000003, which is then XORed with
        // the __typename hash. Later multiplications overflow silently, which is harmless here.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null flag contributes 0. Boolean.TRUE hashes to 1231 and Boolean.FALSE to 1237, so
        // null, false and true all give different contributions.
        h ^= (is_contingent == null) ? 0 : is_contingent.hashCode();
        h *= 1000003;
        h ^= (is_new_construction == null) ? 0 : is_new_construction.hashCode();
        h *= 1000003;
        h ^= (is_pending == null) ? 0 : is_pending.hashCode();
        h *= 1000003;
        h ^= (is_foreclosure == null) ? 0 : is_foreclosure.hashCode();
        h *= 1000003;
        h ^= (is_deal_available == null) ? 0 : is_deal_available.hashCode();
        h *= 1000003;
        h ^= (is_subdivision == null) ? 0 : is_subdivision.hashCode();
        h *= 1000003;
        h ^= (is_plan == null) ? 0 : is_plan.hashCode();
        h *= 1000003;
        h ^= (is_price_reduced == null) ? 0 : is_price_reduced.hashCode();
        h *= 1000003;
        h ^= (is_new_listing == null) ? 0 : is_new_listing.hashCode();
        h *= 1000003;
        h ^= (is_coming_soon == null) ? 0 : is_coming_soon.hashCode();
        h *= 1000003;
        h ^= (is_usda_eligible == null) ? 0 : is_usda_eligible.hashCode();
        // The hash is stored into the field before the flag is set. See the ordering note above.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads each value by the same $responseFields index the marshaller writes. Keep the
     * constructor arguments in that order too, because several of them share the Boolean type and
     * a swap would still compile.
     */
    public static final class Mapper implements ResponseFieldMapper<Flags> {
      @Override
      public Flags map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Boolean is_contingent = reader.c($responseFields[1]);
        final Boolean is_new_construction = reader.c($responseFields[2]);
        final Boolean is_pending = reader.c($responseFields[3]);
        final Boolean is_foreclosure = reader.c($responseFields[4]);
        final Boolean is_deal_available = reader.c($responseFields[5]);
        final Boolean is_subdivision = reader.c($responseFields[6]);
        final Boolean is_plan = reader.c($responseFields[7]);
        final Boolean is_price_reduced = reader.c($responseFields[8]);
        final Boolean is_new_listing = reader.c($responseFields[9]);
        final Boolean is_coming_soon = reader.c($responseFields[10]);
        final Boolean is_usda_eligible = reader.c($responseFields[11]);
        return new Flags(__typename, is_contingent, is_new_construction, is_pending, is_foreclosure, is_deal_available, is_subdivision, is_plan, is_price_reduced, is_new_listing, is_coming_soon, is_usda_eligible);
      }
    }
  }

  /**
   * Immutable holder for two nullable mortgage display switches. It follows the same rules as
   * Flags: null is kept distinct from false, __typename must be non-null, and every index must
   * line up with $responseFields.
   */
  public static class Ready_connect_mortgage {
    /**
     * Index 0 is __typename, 1 is show_contact_a_lender and 2 is show_veterans_united. The
     * marshaller and Mapper both rely on this order.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.a("show_contact_a_lender", "show_contact_a_lender", null, true, Collections.emptyList()),
        ResponseField.a("show_veterans_united", "show_veterans_united", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean show_contact_a_lender;

    final Boolean show_veterans_united;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Ready_connect_mortgage(String __typename, Boolean show_contact_a_lender,
        Boolean show_veterans_united) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.show_contact_a_lender = show_contact_a_lender;
      this.show_veterans_united = show_veterans_united;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean show_contact_a_lender() {
      return this.show_contact_a_lender;
    }

    public Boolean show_veterans_united() {
      return this.show_veterans_united;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Ready_connect_mortgage.this.__typename);
          writer.f($responseFields[1], Ready_connect_mortgage.this.show_contact_a_lender);
          writer.f($responseFields[2], Ready_connect_mortgage.this.show_veterans_united);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Ready_connect_mortgage{"
          + "__typename=" + __typename + ", "
          + "show_contact_a_lender=" + show_contact_a_lender + ", "
          + "show_veterans_united=" + show_veterans_united
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Ready_connect_mortgage) {
        Ready_connect_mortgage that = (Ready_connect_mortgage) o;
        return this.__typename.equals(that.__typename)
         && (this.show_contact_a_lender == null ? that.show_contact_a_lender == null : this.show_contact_a_lender.equals(that.show_contact_a_lender))
         && (this.show_veterans_united == null ? that.show_veterans_united == null : this.show_veterans_united.equals(that.show_veterans_united));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same ordering rule as in Flags: the hash value is stored before the memo flag, so a reader
      // that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (show_contact_a_lender == null) ? 0 : show_contact_a_lender.hashCode();
        h *= 1000003;
        h ^= (show_veterans_united == null) ? 0 : show_veterans_united.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Ready_connect_mortgage> {
      @Override
      public Ready_connect_mortgage map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Boolean show_contact_a_lender = reader.c($responseFields[1]);
        final Boolean show_veterans_united = reader.c($responseFields[2]);
        return new Ready_connect_mortgage(__typename, show_contact_a_lender, show_veterans_united);
      }
    }
  }

  /**
   * Immutable phone entry. number and category are nullable strings kept exactly as given. An
   * empty string is a distinct value from null in equals and hashCode.
   */
  public static class Phone2 {
    /**
     * Index order is __typename, number, category. Both the marshaller and the Mapper rely on it.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.h("number", "number", null, true, Collections.emptyList()),
        ResponseField.h("category", "category", null, true, Collections.emptyList())
    };

    final String __typename;

    final String number;

    final String category;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * number and category share the String type, so passing them in the wrong order still
     * compiles. The Mapper and callers must pass number before category.
     */
    public Phone2(String __typename, String number, String category) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.number = number;
      this.category = category;
    }

    public String __typename() {
      return this.__typename;
    }

    public String number() {
      return this.number;
    }

    public String category() {
      return this.category;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Phone2.this.__typename);
          writer.b($responseFields[1], Phone2.this.number);
          writer.b($responseFields[2], Phone2.this.category);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Phone2{"
          + "__typename=" + __typename + ", "
          + "number=" + number + ", "
          + "category=" + category
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Phone2) {
        Phone2 that = (Phone2) o;
        return this.__typename.equals(that.__typename)
         && (this.number == null ? that.number == null : this.number.equals(that.number))
         && (this.category == null ? that.category == null : this.category.equals(that.category));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the memo flag for the same visibility reason as in Flags.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (category == null) ? 0 : category.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Phone2> {
      @Override
      public Phone2 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String number = reader.h($responseFields[1]);
        final String category = reader.h($responseFields[2]);
        return new Phone2(__typename, number, category);
      }
    }
  }
}
