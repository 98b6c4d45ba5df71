package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.type.OwnershipExpenseType;
import java.util.Collections;
import java.util.List;

public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

  /**
   * This has the same fields as Average_rate but lists loan_type before rate and nests Loan_type1
   * instead of Loan_type. The two classes are not interchangeable.
   */
  public static class Average_rate1 {
    /**
     * Index order here is the contract for marshaller() and Mapper.map(): index 1 is loan_type and
     * index 2 is rate. Reordering this array without updating both would read or write a value
     * under the wrong field.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.g("loan_type", "loan_type", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.c("rate", "rate", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Loan_type1 loan_type;

    final Double rate;

    /**
     * These cache toString and hashCode. transient keeps them out of Java serialization, and
     * volatile makes a cached value visible to other threads once written. The caching holds only
     * because every field is final and never reassigned.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Average_rate1(String __typename, Loan_type1 loan_type, Double rate) {
      // equals() and hashCode() call methods on __typename with no null check, so every instance
      // must hold a non-null __typename.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.loan_type = loan_type;
      this.rate = rate;
    }

    public String __typename() {
      return this.__typename;
    }

    public Loan_type1 loan_type() {
      return this.loan_type;
    }

    public Double rate() {
      return this.rate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Average_rate1.this.__typename);
          // marshaller() is called only on a present nested object; a null loan_type is passed on
          // as null.
          writer.e($responseFields[1], Average_rate1.this.loan_type != null ? Average_rate1.this.loan_type.marshaller() : null);
          writer.g($responseFields[2], Average_rate1.this.rate);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once per instance. Two threads racing here may each build it, but both
      // produce the same text.
      if ($toString == null) {
        $toString = "Average_rate1{"
          + "__typename=" + __typename + ", "
          + "loan_type=" + loan_type + ", "
          + "rate=" + rate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Average_rate1) {
        Average_rate1 that = (Average_rate1) o;
        // __typename takes part in equality, so two objects with the same data but different type
        // names are not equal. A null field equals only null.
        return this.__typename.equals(that.__typename)
         && (this.loan_type == null ? that.loan_type == null : this.loan_type.equals(that.loan_type))
         && (this.rate == null ? that.rate == null : this.rate.equals(that.rate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set. Reversing those two writes would let another
      // thread see the flag and read a stale 0.
      if (!$hashCodeMemoized) {
        // This is a multiply-then-xor mix with 1000003. int arithmetic wraps on overflow; the
        // second multiply already exceeds Integer.MAX_VALUE (1000003 * 1000003 is about 10^12). A
        // null field contributes 0, and because each step multiplies first, field order changes
        // the result.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.loan_type == null) ? 0 : this.loan_type.hashCode();
        h *= 1000003;
        h ^= (this.rate == null) ? 0 : this.rate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Average_rate1> {
      /**
       * One nested mapper is created with this mapper and reused for every loan_type it reads.
       */
      final Loan_type1.Mapper loan_type1FieldMapper = new Loan_type1.Mapper();

      @Override
      public Average_rate1 map(ResponseReader reader) {
        // Reads go by index, in the same order as $responseFields.
        final String __typename = reader.h($responseFields[0]);
        final Loan_type1 loan_type = reader.b($responseFields[1], new ResponseReader.ObjectReader<Loan_type1>() {
          @Override
          public Loan_type1 read(ResponseReader reader) {
            return loan_type1FieldMapper.map(reader);
          }
        });
        final Double rate = reader.g($responseFields[2]);
        return new Average_rate1(__typename, loan_type, rate);
      }
    }
  }

  public static class Monthly_payment_detail {
    /**
     * Index 1 (type) is read as a string and converted to OwnershipExpenseType in Mapper.map().
     * marshaller() turns it back with rawValue().
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.h("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.e("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.h("display_name", "display_name", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final OwnershipExpenseType type;

    final Integer amount;

    final String display_name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Monthly_payment_detail(String __typename, OwnershipExpenseType type, Integer amount,
        String display_name) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.type = type;
      this.amount = amount;
      this.display_name = display_name;
    }

    public String __typename() {
      return this.__typename;
    }

    public OwnershipExpenseType type() {
      return this.type;
    }

    public Integer amount() {
      return this.amount;
    }

    public String display_name() {
      return this.display_name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Monthly_payment_detail.this.__typename);
          // The enum is written as rawValue(), the same string form that Mapper.map() passes to
          // safeValueOf, so a written value reads back through the same path.
          writer.b($responseFields[1], Monthly_payment_detail.this.type != null ? Monthly_payment_detail.this.type.rawValue() : null);
          writer.d($responseFields[2], Monthly_payment_detail.this.amount);
          writer.b($responseFields[3], Monthly_payment_detail.this.display_name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Monthly_payment_detail{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "amount=" + amount + ", "
          + "display_name=" + display_name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Monthly_payment_detail) {
        Monthly_payment_detail that = (Monthly_payment_detail) o;
        return this.__typename.equals(that.__typename)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.amount == null ? that.amount == null : this.amount.equals(that.amount))
         && (this.display_name == null ? that.display_name == null : this.display_name.equals(that.display_name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.type == null) ? 0 : this.type.hashCode();
        h *= 1000003;
        h ^= (this.amount == null) ? 0 : this.amount.hashCode();
        h *= 1000003;
        h ^= (this.display_name == null) ? 0 : this.display_name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Monthly_payment_detail> {
      @Override
      public Monthly_payment_detail map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final OwnershipExpenseType type;
        String typeStr = reader.h($responseFields[1]);
        // A missing type stays null. safeValueOf is called only with a non-null string.
        type = typeStr != null ? OwnershipExpenseType.safeValueOf(typeStr) : null;
        final Integer amount = reader.a($responseFields[2]);
        final String display_name = reader.h($responseFields[3]);
        return new Monthly_payment_detail(__typename, type, amount, display_name);
      }
    }
  }

  /**
   * Nested in Average_rate. Loan_type1 plays the same role inside Average_rate1.
   */
  public static class Loan_type {
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.e("term", "term", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Integer term;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Loan_type(String __typename, Integer term) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.term = term;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer term() {
      return this.term;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Loan_type.this.__typename);
          writer.d($responseFields[1], Loan_type.this.term);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Loan_type{"
          + "__typename=" + __typename + ", "
          + "term=" + term
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Loan_type) {
        Loan_type that = (Loan_type) o;
        return this.__typename.equals(that.__typename)
         && (this.term == null ? that.term == null : this.term.equals(that.term));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.term == null) ? 0 : this.term.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Loan_type> {
      @Override
      public Loan_type map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Integer term = reader.a($responseFields[1]);
        return new Loan_type(__typename, term);
      }
    }
  }

  public static class Average_rate {
    /**
     * The order here is rate then loan_type, the reverse of Average_rate1. Index 1 is a Double and
     * index 2 an object, so indices cannot be copied between the two classes.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.c("rate", "rate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.g("loan_type", "loan_type", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Double rate;

    final Loan_type loan_type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Average_rate(String __typename, Double rate, Loan_type loan_type) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.rate = rate;
      this.loan_type = loan_type;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double rate() {
      return this.rate;
    }

    public Loan_type loan_type() {
      return this.loan_type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Average_rate.this.__typename);
          writer.g($responseFields[1], Average_rate.this.rate);
          writer.e($responseFields[2], Average_rate.this.loan_type != null ? Average_rate.this.loan_type.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Average_rate{"
          + "__typename=" + __typename + ", "
          + "rate=" + rate + ", "
          + "loan_type=" + loan_type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Average_rate) {
        Average_rate that = (Average_rate) o;
        return this.__typename.equals(that.__typename)
         && (this.rate == null ? that.rate == null : this.rate.equals(that.rate))
         && (this.loan_type == null ? that.loan_type == null : this.loan_type.equals(that.loan_type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.rate == null) ? 0 : this.rate.hashCode();
        h *= 1000003;
        h ^= (this.loan_type == null) ? 0 : this.loan_type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Average_rate> {
      final Loan_type.Mapper loan_typeFieldMapper = new Loan_type.Mapper();

      @Override
      public Average_rate map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Double rate = reader.g($responseFields[1]);
        final Loan_type loan_type = reader.b($responseFields[2], new ResponseReader.ObjectReader<Loan_type>() {
          @Override
          public Loan_type read(ResponseReader reader) {
            return loan_typeFieldMapper.map(reader);
          }
        });
        return new Average_rate(__typename, rate, loan_type);
      }
    }
  }

  public static class Estimate {
    /**
     * The seven entries are used only by position, in marshaller() and Mapper.map(). Adding a
     * field means appending it to the array, the writer and the reader in the same order.
     */
    static final ResponseField[] $responseFields = {ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.e("loan_amount", "loan_amount", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.e("monthly_payment", "monthly_payment", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.e("total_payment", "total_payment", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.e("down_payment", "down_payment", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.g("average_rate", "average_rate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.f("monthly_payment_details", "monthly_payment_details", null, true, Collections.<ResponseField.Condition>emptyList())};

    final String __typename;

    final Integer loan_amount;

    final Integer monthly_payment;

    final Integer total_payment;

    final Integer down_payment;

    final Average_rate average_rate;

    /**
     * The list is stored as passed in, not copied here. The cached hash and toString assume the
     * list is not changed afterwards. A null list and an empty list count as different values.
     */
    final List<Monthly_payment_detail> monthly_payment_details;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Estimate(String __typename, Integer loan_amount, Integer monthly_payment,
        Integer total_payment, Integer down_payment, Average_rate average_rate,
        List<Monthly_payment_detail> monthly_payment_details) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.loan_amount = loan_amount;
      this.monthly_payment = monthly_payment;
      this.total_payment = total_payment;
      this.down_payment = down_payment;
      this.average_rate = average_rate;
      this.monthly_payment_details = monthly_payment_details;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer loan_amount() {
      return this.loan_amount;
    }

    public Integer monthly_payment() {
      return this.monthly_payment;
    }

    public Integer total_payment() {
      return this.total_payment;
    }

    public Integer down_payment() {
      return this.down_payment;
    }

    public Average_rate average_rate() {
      return this.average_rate;
    }

    public List<Monthly_payment_detail> monthly_payment_details() {
      return this.monthly_payment_details;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Estimate.this.__typename);
          writer.d($responseFields[1], Estimate.this.loan_amount);
          writer.d($responseFields[2], Estimate.this.monthly_payment);
          writer.d($responseFields[3], Estimate.this.total_payment);
          writer.d($responseFields[4], Estimate.this.down_payment);
          writer.e($responseFields[5], Estimate.this.average_rate != null ? Estimate.this.average_rate.marshaller() : null);
          // Each item is written through its own marshaller(). The ListWriter takes a raw List and
          // casts every item, so the list must hold only Monthly_payment_detail.
          writer.h($responseFields[6], Estimate.this.monthly_payment_details, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (final Object item : items) {
                listItemWriter.e(((Monthly_payment_detail) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Estimate{"
          + "__typename=" + __typename + ", "
          + "loan_amount=" + loan_amount + ", "
          + "monthly_payment=" + monthly_payment + ", "
          + "total_payment=" + total_payment + ", "
          + "down_payment=" + down_payment + ", "
          + "average_rate=" + average_rate + ", "
          + "monthly_payment_details=" + monthly_payment_details
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Estimate) {
        Estimate that = (Estimate) o;
        // Every field, including the nested objects and the list, must match for two estimates to
        // be equal. This relies on the nested classes' own equals().
        return this.__typename.equals(that.__typename)
         && (this.loan_amount == null ? that.loan_amount == null : this.loan_amount.equals(that.loan_amount))
         && (this.monthly_payment == null ? that.monthly_payment == null : this.monthly_payment.equals(that.monthly_payment))
         && (this.total_payment == null ? that.total_payment == null : this.total_payment.equals(that.total_payment))
         && (this.down_payment == null ? that.down_payment == null : this.down_payment.equals(that.down_payment))
         && (this.average_rate == null ? that.average_rate == null : this.average_rate.equals(that.average_rate))
         && (this.monthly_payment_details == null ? that.monthly_payment_details == null : this.monthly_payment_details.equals(that.monthly_payment_details));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.loan_amount == null) ? 0 : this.loan_amount.hashCode();
        h *= 1000003;
        h ^= (this.monthly_payment == null) ? 0 : this.monthly_payment.hashCode();
        h *= 1000003;
        h ^= (this.total_payment == null) ? 0 : this.total_payment.hashCode();
        h *= 1000003;
        h ^= (this.down_payment == null) ? 0 : this.down_payment.hashCode();
        h *= 1000003;
        h ^= (this.average_rate == null) ? 0 : this.average_rate.hashCode();
        h *= 1000003;
        h ^= (this.monthly_payment_details == null) ? 0 : this.monthly_payment_details.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Estimate> {
      /**
       * Nested mappers are created once with this mapper and shared across calls, including every
       * element of monthly_payment_details.
       */
      final Average_rate.Mapper average_rateFieldMapper = new Average_rate.Mapper();

      final Monthly_payment_detail.Mapper monthly_payment_detailFieldMapper = new Monthly_payment_detail.Mapper();

      @Override
      public Estimate map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Integer loan_amount = reader.a($responseFields[1]);
        final Integer monthly_payment = reader.a($responseFields[2]);
        final Integer total_payment = reader.a($responseFields[3]);
        final Integer down_payment = reader.a($responseFields[4]);
        final Average_rate average_rate = reader.b($responseFields[5], new ResponseReader.ObjectReader<Average_rate>() {
          @Override
          public Average_rate read(ResponseReader reader) {
            return average_rateFieldMapper.map(reader);
          }
        });
        // Each list element is read as an object through the shared Monthly_payment_detail mapper.
        // A missing list is passed to the constructor as it comes back from the reader.
        final List<Monthly_payment_detail> monthly_payment_details = reader.d($responseFields[6], new ResponseReader.ListReader<Monthly_payment_detail>() {
          @Override
          public Monthly_payment_detail read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Monthly_payment_detail>() {
              @Override
              public Monthly_payment_detail read(ResponseReader reader) {
                return monthly_payment_detailFieldMapper.map(reader);
              }
            });
          }
        });
        // Argument order must match the constructor. loan_amount, monthly_payment, total_payment
        // and down_payment are all Integer, so swapping two of them still compiles.
        return new Estimate(__typename, loan_amount, monthly_payment, total_payment, down_payment, average_rate, monthly_payment_details);
      }
    }
  }
}
