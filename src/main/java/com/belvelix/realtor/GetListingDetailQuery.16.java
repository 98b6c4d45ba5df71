package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE;
import com.belvelix.realtor.type.CustomType;
import java.util.Collections;
import java.util.List;

/**
 * Each nested class below pairs an immutable response object with its field table, a marshaller
 * that writes it back, and a Mapper that builds it from a reader.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

  public static class Consumer_advertiser {
    /**
     * Marshaller and Mapper read this table by index, so reordering or inserting an entry here
     * means changing every $responseFields[n] below. __typename is the only entry passed false
     * where the others pass true.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("type", "type", null, true, Collections.emptyList()),
      ResponseField.h("name", "name", null, true, Collections.emptyList()),
      ResponseField.h("hours", "hours", null, true, Collections.emptyList()),
      ResponseField.g("address", "address", null, true, Collections.emptyList())
    };

    final String __typename;

    final CONSUMER_ADVERTISER_TYPE type;

    final String name;

    final String hours;

    final Address1 address;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Consumer_advertiser(String __typename, CONSUMER_ADVERTISER_TYPE type,
        String name, String hours, Address1 address) {
      // equals and hashCode call __typename.equals and __typename.hashCode without a null guard,
      // so this field must never be null. Every other field may be null.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.type = type;
      this.name = name;
      this.hours = hours;
      this.address = address;
    }

    public String __typename() {
      return this.__typename;
    }

    public CONSUMER_ADVERTISER_TYPE type() {
      return this.type;
    }

    public String name() {
      return this.name;
    }

    public String hours() {
      return this.hours;
    }

    public Address1 address() {
      return this.address;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // The enum is written as its rawValue, the form Mapper turns back into an enum with
          // safeValueOf.
          writer.b($responseFields[1], type != null ? type.rawValue() : null);
          writer.b($responseFields[2], name);
          writer.b($responseFields[3], hours);
          // A null address writes null in place of a nested marshaller, so absent nested objects
          // survive a round trip.
          writer.e($responseFields[4], address != null ? address.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and reused. This is valid because the fields are final. A
      // concurrent first call may build it twice, which gives the same text.
      if ($toString == null) {
        $toString = "Consumer_advertiser{"
          + "__typename=" + __typename + ", "
          + "type=" + type + ", "
          + "name=" + name + ", "
          + "hours=" + hours + ", "
          + "address=" + address
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // The same instance short-circuits. A non-instance or null argument falls through to false.
      if (o == this) {
        return true;
      }
      if (o instanceof Consumer_advertiser) {
        Consumer_advertiser that = (Consumer_advertiser) o;
        // Nullable fields count as equal when both are null. __typename is compared directly
        // because it is never null.
        return this.__typename.equals(that.__typename)
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.hours == null) ? (that.hours == null) : this.hours.equals(that.hours))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once, which is valid because every field is final. Two threads may
      // both compute it, but they produce the same value.
      if (!$hashCodeMemoized) {
        int h$ = 1;
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, and a null field adds 0. Int
        // overflow wraps silently. With only __typename hash t, the start is 1000003 ^ t.
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        // Enum hashCode is identity-based, so this hash can differ between JVM runs even for equal
        // objects. Use it only in memory and never persist it.
        h$ ^= (type == null) ? 0 : type.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (hours == null) ? 0 : hours.hashCode();
        h$ *= 1000003;
        h$ ^= (address == null) ? 0 : address.hashCode();
        $hashCode = h$;
        // The flag is written after $hashCode; both are volatile, so a thread that reads the flag
        // as true also sees the stored hash. Swapping these two writes could let another thread
        // return the default 0.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Consumer_advertiser> {
      /**
       * One nested mapper is created per Mapper and reused for every address read.
       */
      final Address1.Mapper address1FieldMapper = new Address1.Mapper();

      @Override
      public Consumer_advertiser map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String typeStr = reader.h($responseFields[1]);
        // The enum is looked up only for a non-null string, so an absent type stays null instead
        // of being passed to safeValueOf.
        final CONSUMER_ADVERTISER_TYPE type = typeStr != null ? CONSUMER_ADVERTISER_TYPE.safeValueOf(typeStr) : null;
        final String name = reader.h($responseFields[2]);
        final String hours = reader.h($responseFields[3]);
        // The nested object is read through the address field entry and mapped by the shared
        // Address1 mapper.
        final Address1 address = reader.b($responseFields[4], new ResponseReader.ObjectReader<Address1>() {
          @Override
          public Address1 read(ResponseReader reader) {
            return address1FieldMapper.map(reader);
          }
        });
        return new Consumer_advertiser(__typename, type, name, hours, address);
      }
    }
  }

  /**
   * Logo holds only a type name and an optional href.
   */
  public static class Logo {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Logo(String __typename, String href) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Logo{"
          + "__typename=" + __typename + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Logo) {
        Logo that = (Logo) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Logo> {
      @Override
      public Logo map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String href = reader.h($responseFields[1]);
        return new Logo(__typename, href);
      }
    }
  }

  /**
   * The builder_id field is declared as the ID custom type, and its writes and reads go through
   * the custom-type paths.
   */
  public static class Builder1 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.b("builder_id", "builder_id", null, true, CustomType.ID, Collections.emptyList()),
      ResponseField.h("name", "name", null, true, Collections.emptyList()),
      ResponseField.h("href", "href", null, true, Collections.emptyList()),
      ResponseField.g("logo", "logo", null, true, Collections.emptyList())
    };

    final String __typename;

    final String builder_id;

    final String name;

    final String href;

    final Logo logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder1(String __typename, String builder_id, String name, String href, Logo logo) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.builder_id = builder_id;
      this.name = name;
      this.href = href;
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String builder_id() {
      return this.builder_id;
    }

    public String name() {
      return this.name;
    }

    public String href() {
      return this.href;
    }

    public Logo logo() {
      return this.logo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // The cast holds only while index 1 is the CustomType.ID entry built with
          // ResponseField.b. Moving another field to that slot throws ClassCastException here and
          // in Mapper.
          writer.a((ResponseField.CustomTypeField) $responseFields[1], builder_id);
          writer.b($responseFields[2], name);
          writer.b($responseFields[3], href);
          writer.e($responseFields[4], logo != null ? logo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Builder1{"
          + "__typename=" + __typename + ", "
          + "builder_id=" + builder_id + ", "
          + "name=" + name + ", "
          + "href=" + href + ", "
          + "logo=" + logo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Builder1) {
        Builder1 that = (Builder1) o;
        return this.__typename.equals(that.__typename)
         && ((this.builder_id == null) ? (that.builder_id == null) : this.builder_id.equals(that.builder_id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (builder_id == null) ? 0 : builder_id.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (href == null) ? 0 : href.hashCode();
        h$ *= 1000003;
        h$ ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Builder1> {
      /**
       * One Logo mapper per Builder1 mapper is reused for each nested logo read.
       */
      final Logo.Mapper logoFieldMapper = new Logo.Mapper();

      @Override
      public Builder1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        // The custom-type read comes back untyped and is cast to String. A value of any other
        // class fails here with ClassCastException, not later.
        final String builder_id = (String) reader.e((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.h($responseFields[2]);
        final String href = reader.h($responseFields[3]);
        final Logo logo = reader.b($responseFields[4], new ResponseReader.ObjectReader<Logo>() {
          @Override
          public Logo read(ResponseReader reader) {
            return logoFieldMapper.map(reader);
          }
        });
        return new Builder1(__typename, builder_id, name, href, logo);
      }
    }
  }

  public static class Description1 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("name", "name", null, true, Collections.emptyList()),
      ResponseField.h("text", "text", null, true, Collections.emptyList()),
      ResponseField.h("type", "type", null, true, Collections.emptyList())
    };

    final String __typename;

    final String name;

    final String text;

    final String type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Description1(String __typename, String name, String text, String type) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.name = name;
      this.text = text;
      this.type = type;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String text() {
      return this.text;
    }

    public String type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], name);
          writer.b($responseFields[2], text);
          writer.b($responseFields[3], type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Description1{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "text=" + text + ", "
          + "type=" + type
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Description1) {
        Description1 that = (Description1) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (text == null) ? 0 : text.hashCode();
        h$ *= 1000003;
        h$ ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Description1> {
      @Override
      public Description1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String name = reader.h($responseFields[1]);
        final String text = reader.h($responseFields[2]);
        final String type = reader.h($responseFields[3]);
        return new Description1(__typename, name, text, type);
      }
    }
  }

  /**
   * text is the one list-valued field here. Its entry is built with ResponseField.f rather than h.
   */
  public static class Detail {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("category", "category", null, true, Collections.emptyList()),
      ResponseField.f("text", "text", null, true, Collections.emptyList())
    };

    final String __typename;

    final String category;

    final List<String> text;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Detail(String __typename, String category, List<String> text) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.category = category;
      this.text = text;
    }

    public String __typename() {
      return this.__typename;
    }

    public String category() {
      return this.category;
    }

    public List<String> text() {
      return this.text;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], category);
          // text is handed over even when null. Items are written one by one through the list item
          // writer.
          writer.h($responseFields[2], text, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              // The list arrives raw and each item is cast to String. A non-String element throws
              // ClassCastException partway through writing.
              for (String item : (List<String>) list) {
                listItemWriter.b(item);
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Detail{"
          + "__typename=" + __typename + ", "
          + "category=" + category + ", "
          + "text=" + text
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Detail) {
        Detail that = (Detail) o;
        return this.__typename.equals(that.__typename)
         && ((this.category == null) ? (that.category == null) : this.category.equals(that.category))
         && ((this.text == null) ? (that.text == null) : this.text.equals(that.text));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (category == null) ? 0 : category.hashCode();
        h$ *= 1000003;
        // List.hashCode depends on element order, so the same texts in another order give a
        // different hash and also fail equals.
        h$ ^= (text == null) ? 0 : text.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Detail> {
      @Override
      public Detail map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String category = reader.h($responseFields[1]);
        // Kept as a raw List because the reader's generic result is handed straight to the
        // List<String> constructor parameter. Each element comes from readString.
        final List text = reader.d($responseFields[2], new ResponseReader.ListReader<String>() {
          @Override
          public String read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readString();
          }
        });
        return new Detail(__typename, category, text);
      }
    }
  }

  /**
   * Video has the same shape as Logo but is a separate type, so the two never compare equal.
   */
  public static class Video {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("href", "href", null, true, Collections.emptyList())
    };

    final String __typename;

    final String href;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Video(String __typename, String href) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.href = href;
    }

    public String __typename() {
      return this.__typename;
    }

    public String href() {
      return this.href;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], href);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "href=" + href
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        // The instanceof check keeps a Logo with identical fields from equalling a Video.
        Video that = (Video) o;
        return this.__typename.equals(that.__typename)
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= (href == null) ? 0 : href.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Video> {
      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String href = reader.h($responseFields[1]);
        return new Video(__typename, href);
      }
    }
  }
}
