package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;

/**
 * The nested classes here are immutable value holders for objects in this query's response. Each
 * one pairs a constant field table with a Mapper that builds the object from a reader and a
 * marshaller that writes it back.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {
  /**
   * Description3 holds counts and sizes. Integer fields hold whole counts and Double fields hold
   * values that may be fractional, and every field except __typename may be null.
   */
  public static class Description3 {
    /**
     * The marshaller and the Mapper address this table only by index. Reordering, inserting or
     * removing an entry silently shifts every later field, so both must change together with it.
     * Each entry's kind must also keep agreeing with the Java type of the field at the same
     * position.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("name", "name", null, true, Collections.emptyList()),
      ResponseField.e("beds", "beds", null, true, Collections.emptyList()),
      ResponseField.e("beds_max", "beds_max", null, true, Collections.emptyList()),
      ResponseField.e("beds_min", "beds_min", null, true, Collections.emptyList()),
      ResponseField.c("baths", "baths", null, true, Collections.emptyList()),
      ResponseField.e("baths_half", "baths_half", null, true, Collections.emptyList()),
      ResponseField.e("baths_full_calc", "baths_full_calc", null, true, Collections.emptyList()),
      ResponseField.e("baths_partial_calc", "baths_partial_calc", null, true, Collections.emptyList()),
      ResponseField.c("baths_min", "baths_min", null, true, Collections.emptyList()),
      ResponseField.c("baths_max", "baths_max", null, true, Collections.emptyList()),
      ResponseField.c("sqft", "sqft", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final Integer beds;

    final Integer beds_max;

    final Integer beds_min;

    final Double baths;

    final Integer baths_half;

    final Integer baths_full_calc;

    final Integer baths_partial_calc;

    final Double baths_min;

    final Double baths_max;

    final Double sqft;

    private transient volatile String $toString;

    /**
     * The hash is cached in two volatile fields rather than using 0 as "not yet computed". That
     * way an object whose hash really is 0 is still computed only once.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Arguments are positional, and several neighbours share a type (beds, beds_max, beds_min;
     * baths_min, baths_max). A swapped pair still compiles, so keep this order identical to the
     * Mapper's call.
     */
    public Description3(String __typename, String name, Integer beds,
        Integer beds_max, Integer beds_min, Double baths, Integer baths_half,
        Integer baths_full_calc, Integer baths_partial_calc, Double baths_min,
        Double baths_max, Double sqft) {
      // __typename must never be null. equals and hashCode call methods on it without a null
      // guard, while every other field is guarded.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.name = name;
      this.beds = beds;
      this.beds_max = beds_max;
      this.beds_min = beds_min;
      this.baths = baths;
      this.baths_half = baths_half;
      this.baths_full_calc = baths_full_calc;
      this.baths_partial_calc = baths_partial_calc;
      this.baths_min = baths_min;
      this.baths_max = baths_max;
      this.sqft = sqft;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public Integer beds() {
      return this.beds;
    }

    public Integer beds_max() {
      return this.beds_max;
    }

    public Integer beds_min() {
      return this.beds_min;
    }

    public Double baths() {
      return this.baths;
    }

    public Integer baths_half() {
      return this.baths_half;
    }

    public Integer baths_full_calc() {
      return this.baths_full_calc;
    }

    public Integer baths_partial_calc() {
      return this.baths_partial_calc;
    }

    public Double baths_min() {
      return this.baths_min;
    }

    public Double baths_max() {
      return this.baths_max;
    }

    public Double sqft() {
      return this.sqft;
    }

    @Override
    public String toString() {
      // All fields are final, so the string is built once and reused. Two threads racing here may
      // both build it, but they produce the same text, so either write is fine.
      if ($toString == null) {
        $toString = "Description3{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "beds=" + beds + ", "
          + "beds_max=" + beds_max + ", "
          + "beds_min=" + beds_min + ", "
          + "baths=" + baths + ", "
          + "baths_half=" + baths_half + ", "
          + "baths_full_calc=" + baths_full_calc + ", "
          + "baths_partial_calc=" + baths_partial_calc + ", "
          + "baths_min=" + baths_min + ", "
          + "baths_max=" + baths_max + ", "
          + "sqft=" + sqft
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // A null argument fails instanceof and yields false. The same check keeps classes with
      // identical fields, such as One_time_fee and Monthly_fees, from ever comparing equal.
      if (o instanceof Description3) {
        Description3 that = (Description3) o;
        // Double.equals compares bit patterns. So 0.0 and -0.0 differ here while NaN equals NaN,
        // and this matches Double.hashCode, keeping equals and hashCode consistent.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.beds == null) ? (that.beds == null) : this.beds.equals(that.beds))
         && ((this.beds_max == null) ? (that.beds_max == null) : this.beds_max.equals(that.beds_max))
         && ((this.beds_min == null) ? (that.beds_min == null) : this.beds_min.equals(that.beds_min))
         && ((this.baths == null) ? (that.baths == null) : this.baths.equals(that.baths))
         && ((this.baths_half == null) ? (that.baths_half == null) : this.baths_half.equals(that.baths_half))
         && ((this.baths_full_calc == null) ? (that.baths_full_calc == null) : this.baths_full_calc.equals(that.baths_full_calc))
         && ((this.baths_partial_calc == null) ? (that.baths_partial_calc == null) : this.baths_partial_calc.equals(that.baths_partial_calc))
         && ((this.baths_min == null) ? (that.baths_min == null) : this.baths_min.equals(that.baths_min))
         && ((this.baths_max == null) ? (that.baths_max == null) : this.baths_max.equals(that.baths_max))
         && ((this.sqft == null) ? (that.sqft == null) : this.sqft.equals(that.sqft));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in as h = h * 1000003 ^ fieldHash, with overflow wrapping in int
        // arithmetic. A null field contributes 0, so that step is just the multiply; for example
        // 1000003 * 1000003 wraps to -721379959. Any field added to equals must be added here in
        // the same way.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (beds == null) ? 0 : beds.hashCode();
        h *= 1000003;
        h ^= (beds_max == null) ? 0 : beds_max.hashCode();
        h *= 1000003;
        h ^= (beds_min == null) ? 0 : beds_min.hashCode();
        h *= 1000003;
        h ^= (baths == null) ? 0 : baths.hashCode();
        h *= 1000003;
        h ^= (baths_half == null) ? 0 : baths_half.hashCode();
        h *= 1000003;
        h ^= (baths_full_calc == null) ? 0 : baths_full_calc.hashCode();
        h *= 1000003;
        h ^= (baths_partial_calc == null) ? 0 : baths_partial_calc.hashCode();
        h *= 1000003;
        h ^= (baths_min == null) ? 0 : baths_min.hashCode();
        h *= 1000003;
        h ^= (baths_max == null) ? 0 : baths_max.hashCode();
        h *= 1000003;
        h ^= (sqft == null) ? 0 : sqft.hashCode();
        // The hash value is written before the flag. A thread that reads the volatile flag as true
        // is therefore guaranteed to see the finished value, never the default 0, so swapping
        // these two lines would break that guarantee.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Fields are written in table order. A new instance is returned on each call and reads this
     * object's final fields, so repeated marshalling gives the same output.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Description3.this.__typename);
          writer.b($responseFields[1], Description3.this.name);
          writer.d($responseFields[2], Description3.this.beds);
          writer.d($responseFields[3], Description3.this.beds_max);
          writer.d($responseFields[4], Description3.this.beds_min);
          writer.g($responseFields[5], Description3.this.baths);
          writer.d($responseFields[6], Description3.this.baths_half);
          writer.d($responseFields[7], Description3.this.baths_full_calc);
          writer.d($responseFields[8], Description3.this.baths_partial_calc);
          writer.g($responseFields[9], Description3.this.baths_min);
          writer.g($responseFields[10], Description3.this.baths_max);
          writer.g($responseFields[11], Description3.this.sqft);
        }
      };
    }

    /**
     * This mapper holds no state, so one instance can be reused for any number of map calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Description3> {
      @Override
      public Description3 map(ResponseReader reader) {
        // Reads follow the table order and pass results straight to the constructor. __typename is
        // the only value the constructor refuses as null.
        String __typename = reader.h($responseFields[0]);
        String name = reader.h($responseFields[1]);
        Integer beds = reader.a($responseFields[2]);
        Integer beds_max = reader.a($responseFields[3]);
        Integer beds_min = reader.a($responseFields[4]);
        Double baths = reader.g($responseFields[5]);
        Integer baths_half = reader.a($responseFields[6]);
        Integer baths_full_calc = reader.a($responseFields[7]);
        Integer baths_partial_calc = reader.a($responseFields[8]);
        Double baths_min = reader.g($responseFields[9]);
        Double baths_max = reader.g($responseFields[10]);
        Double sqft = reader.g($responseFields[11]);
        return new Description3(__typename, name, beds, beds_max, beds_min, baths, baths_half, baths_full_calc, baths_partial_calc, baths_min, baths_max, sqft);
      }
    }
  }

  public static class Unit {
    /**
     * The photos entry carries one argument pair, https set to true. Changing it changes the field
     * request, not just the decoding.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.c("list_price", "list_price", null, true, Collections.emptyList()),
      ResponseField.g("description", "description", null, true, Collections.emptyList()),
      ResponseField.f("photos", "photos", new UnmodifiableMapBuilder<String, Object>(1)
        .b("https", true)
      .a(), true, Collections.emptyList()),
      ResponseField.g("availability", "availability", null, true, Collections.emptyList())
    };

    final String __typename;

    final Double list_price;

    final Description3 description;

    /**
     * The list is stored exactly as the constructor receives it. equals, hashCode and toString
     * therefore depend on the list's own element-by-element behaviour.
     */
    final List<Photo7> photos;

    final Availability availability;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Unit(String __typename, Double list_price,
        Description3 description, List<Photo7> photos,
        Availability availability) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.list_price = list_price;
      this.description = description;
      this.photos = photos;
      this.availability = availability;
    }

    public String __typename() {
      return this.__typename;
    }

    public Double list_price() {
      return this.list_price;
    }

    public Description3 description() {
      return this.description;
    }

    public List<Photo7> photos() {
      return this.photos;
    }

    public Availability availability() {
      return this.availability;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Unit{"
          + "__typename=" + __typename + ", "
          + "list_price=" + list_price + ", "
          + "description=" + description + ", "
          + "photos=" + photos + ", "
          + "availability=" + availability
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Unit) {
        Unit that = (Unit) o;
        return this.__typename.equals(that.__typename)
         && ((this.list_price == null) ? (that.list_price == null) : this.list_price.equals(that.list_price))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.photos == null) ? (that.photos == null) : this.photos.equals(that.photos))
         && ((this.availability == null) ? (that.availability == null) : this.availability.equals(that.availability));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (list_price == null) ? 0 : list_price.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (photos == null) ? 0 : photos.hashCode();
        h *= 1000003;
        h ^= (availability == null) ? 0 : availability.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Unit.this.__typename);
          writer.g($responseFields[1], Unit.this.list_price);
          // description and availability may be null, so marshaller() is called only on a present
          // object and null is passed otherwise.
          writer.e($responseFields[2], Unit.this.description != null ? Unit.this.description.marshaller() : null);
          writer.h($responseFields[3], Unit.this.photos, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // Every element of photos must be non-null, because marshaller() is called on each
              // item without a check.
              for (Photo7 photo : (List<Photo7>) list) {
                listItemWriter.e(photo.marshaller());
              }
            }
          });
          writer.e($responseFields[4], Unit.this.availability != null ? Unit.this.availability.marshaller() : null);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Unit> {
      /**
       * The child mappers are created once per Unit.Mapper and reused for every nested object and
       * every list item it maps.
       */
      final Description3.Mapper description3FieldMapper = new Description3.Mapper();

      final Photo7.Mapper photo7FieldMapper = new Photo7.Mapper();

      final Availability.Mapper availabilityFieldMapper = new Availability.Mapper();

      @Override
      public Unit map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Double list_price = reader.g($responseFields[1]);
        final Description3 description = reader.b($responseFields[2], new ResponseReader.ObjectReader<Description3>() {
          @Override
          public Description3 read(ResponseReader reader) {
            return description3FieldMapper.map(reader);
          }
        });
        // Each list item is decoded through its own object reader, so every photo goes through
        // photo7FieldMapper in the same way as a single nested object.
        final List<Photo7> photos = reader.d($responseFields[3], new ResponseReader.ListReader<Photo7>() {
          @Override
          public Photo7 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Photo7>() {
              @Override
              public Photo7 read(ResponseReader reader) {
                return photo7FieldMapper.map(reader);
              }
            });
          }
        });
        final Availability availability = reader.b($responseFields[4], new ResponseReader.ObjectReader<Availability>() {
          @Override
          public Availability read(ResponseReader reader) {
            return availabilityFieldMapper.map(reader);
          }
        });
        return new Unit(__typename, list_price, description, photos, availability);
      }
    }
  }

  /**
   * One_time_fee and Monthly_fees have the same three string fields but stay separate types. The
   * instanceof checks in equals keep them from mixing.
   */
  public static class One_time_fee {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("description", "description", null, true, Collections.emptyList()),
      ResponseField.h("display_amount", "display_amount", null, true, Collections.emptyList())
    };

    final String __typename;

    final String description;

    final String display_amount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public One_time_fee(String __typename, String description,
        String display_amount) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.description = description;
      this.display_amount = display_amount;
    }

    public String __typename() {
      return this.__typename;
    }

    public String description() {
      return this.description;
    }

    public String display_amount() {
      return this.display_amount;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "One_time_fee{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "display_amount=" + display_amount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // description and display_amount are compared null-safely. Two fees that both lack an amount
      // are equal when the other fields match.
      if (o instanceof One_time_fee) {
        One_time_fee that = (One_time_fee) o;
        return this.__typename.equals(that.__typename)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.display_amount == null) ? (that.display_amount == null) : this.display_amount.equals(that.display_amount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (display_amount == null) ? 0 : display_amount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], One_time_fee.this.__typename);
          writer.b($responseFields[1], One_time_fee.this.description);
          writer.b($responseFields[2], One_time_fee.this.display_amount);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<One_time_fee> {
      @Override
      public One_time_fee map(ResponseReader reader) {
        String __typename = reader.h($responseFields[0]);
        String description = reader.h($responseFields[1]);
        String display_amount = reader.h($responseFields[2]);
        return new One_time_fee(__typename, description, display_amount);
      }
    }
  }

  /**
   * Monthly_fees follows the same layout and index rules as One_time_fee. A change to one does not
   * carry over to the other.
   */
  public static class Monthly_fees {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("description", "description", null, true, Collections.emptyList()),
      ResponseField.h("display_amount", "display_amount", null, true, Collections.emptyList())
    };

    final String __typename;

    final String description;

    final String display_amount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Monthly_fees(String __typename, String description,
        String display_amount) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.description = description;
      this.display_amount = display_amount;
    }

    public String __typename() {
      return this.__typename;
    }

    public String description() {
      return this.description;
    }

    public String display_amount() {
      return this.display_amount;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Monthly_fees{"
          + "__typename=" + __typename + ", "
          + "description=" + description + ", "
          + "display_amount=" + display_amount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Monthly_fees can match here, even if a One_time_fee holds the same three
      // values.
      if (o instanceof Monthly_fees) {
        Monthly_fees that = (Monthly_fees) o;
        return this.__typename.equals(that.__typename)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.display_amount == null) ? (that.display_amount == null) : this.display_amount.equals(that.display_amount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (display_amount == null) ? 0 : display_amount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Monthly_fees.this.__typename);
          writer.b($responseFields[1], Monthly_fees.this.description);
          writer.b($responseFields[2], Monthly_fees.this.display_amount);
        }
      };
    }

    public static final class Mapper implements ResponseFieldMapper<Monthly_fees> {
      @Override
      public Monthly_fees map(ResponseReader reader) {
        String __typename = reader.h($responseFields[0]);
        String description = reader.h($responseFields[1]);
        String display_amount = reader.h($responseFields[2]);
        return new Monthly_fees(__typename, description, display_amount);
      }
    }
  }

}
