package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.type.CustomType;
import java.util.Collections;
import java.util.List;

/**
 * Response model for the listing-detail query; each nested class mirrors one object in the result
 * and is immutable once built.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {
  public static class Broker {
    /**
     * The array order fixes the indexes that marshaller() and Mapper.map() use, so adding or
     * reordering an entry means updating both places and the constructor call.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.b("fulfillment_id", "fulfillment_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String fulfillment_id;

    final String name;

    /**
     * These caches are not part of the value and are left out of equals and hashCode; volatile
     * makes a cached result written by one thread visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Broker(String __typename, String fulfillment_id, String name) {
      // equals and hashCode dereference __typename without a null check, so this field must never
      // be null, unlike the other fields here.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.fulfillment_id = fulfillment_id;
      this.name = name;
    }

    public String __typename() {
      return this.__typename;
    }

    public String fulfillment_id() {
      return this.fulfillment_id;
    }

    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Broker.this.__typename);
          writer.a((ResponseField.CustomTypeField) $responseFields[1], Broker.this.fulfillment_id);
          writer.b($responseFields[2], Broker.this.name);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both see null and build the string; that is harmless because the fields
      // are final and both results are equal.
      if ($toString == null) {
        $toString = "Broker{"
          + "__typename=" + __typename + ", "
          + "fulfillment_id=" + fulfillment_id + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Broker) {
        Broker that = (Broker) o;
        // Null fields count as equal only to null, so two Brokers with the same typename and both
        // other fields null are equal.
        return this.__typename.equals(that.__typename)
         && ((this.fulfillment_id == null) ? (that.fulfillment_id == null) : this.fulfillment_id.equals(that.fulfillment_id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping
      // silently. For example, a typename whose hash is 97 gives 1000003 ^ 97 = 999970 after the
      // first step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null field contributes 0, so it collides with a value whose hashCode is 0, while
        // equals still tells them apart.
        h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        // Store the hash before setting the flag; in the other order a second thread could see the
        // flag as true and return the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the fields in $responseFields order and passes them to the constructor positionally,
     * so the read order must match the constructor's parameter order.
     */
    public static final class Mapper implements ResponseFieldMapper<Broker> {
      @Override
      public Broker map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String fulfillment_id = reader.e((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.h($responseFields[2]);
        return new Broker(__typename, fulfillment_id, name);
      }
    }
  }

  /**
   * Same contract as Broker: __typename is required, number and type may be null.
   */
  public static class Phone1 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("number", "number", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("type", "type", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String number;

    final String type;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Phone1(String __typename, String number, String type) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.number = number;
      this.type = type;
    }

    public String __typename() {
      return this.__typename;
    }

    public String number() {
      return this.number;
    }

    public String type() {
      return this.type;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Phone1.this.__typename);
          writer.b($responseFields[1], Phone1.this.number);
          writer.b($responseFields[2], Phone1.this.type);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Phone1{"
          + "__typename=" + __typename + ", "
          + "number=" + number + ", "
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
      if (o instanceof Phone1) {
        Phone1 that = (Phone1) o;
        return this.__typename.equals(that.__typename)
         && ((this.number == null) ? (that.number == null) : this.number.equals(that.number))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type));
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
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Phone1> {
      @Override
      public Phone1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String number = reader.h($responseFields[1]);
        final String type = reader.h($responseFields[2]);
        return new Phone1(__typename, number, type);
      }
    }
  }

  /**
   * Every field except __typename may be null; equals compares all seven in the same order that
   * hashCode folds them.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("line", "line", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("postal_code", "postal_code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("state_code", "state_code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("country", "country", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String line;

    final String city;

    final String postal_code;

    final String state_code;

    final String state;

    final String country;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address(String __typename, String line, String city, String postal_code, String state_code, String state, String country) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.line = line;
      this.city = city;
      this.postal_code = postal_code;
      this.state_code = state_code;
      this.state = state;
      this.country = country;
    }

    public String __typename() {
      return this.__typename;
    }

    public String line() {
      return this.line;
    }

    public String city() {
      return this.city;
    }

    public String postal_code() {
      return this.postal_code;
    }

    public String state_code() {
      return this.state_code;
    }

    public String state() {
      return this.state;
    }

    public String country() {
      return this.country;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Address.this.__typename);
          writer.b($responseFields[1], Address.this.line);
          writer.b($responseFields[2], Address.this.city);
          writer.b($responseFields[3], Address.this.postal_code);
          writer.b($responseFields[4], Address.this.state_code);
          writer.b($responseFields[5], Address.this.state);
          writer.b($responseFields[6], Address.this.country);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "line=" + line + ", "
          + "city=" + city + ", "
          + "postal_code=" + postal_code + ", "
          + "state_code=" + state_code + ", "
          + "state=" + state + ", "
          + "country=" + country
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
        return this.__typename.equals(that.__typename)
         && ((this.line == null) ? (that.line == null) : this.line.equals(that.line))
         && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
         && ((this.postal_code == null) ? (that.postal_code == null) : this.postal_code.equals(that.postal_code))
         && ((this.state_code == null) ? (that.state_code == null) : this.state_code.equals(that.state_code))
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country));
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
        h ^= (line == null) ? 0 : line.hashCode();
        h *= 1000003;
        h ^= (city == null) ? 0 : city.hashCode();
        h *= 1000003;
        h ^= (postal_code == null) ? 0 : postal_code.hashCode();
        h *= 1000003;
        h ^= (state_code == null) ? 0 : state_code.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String line = reader.h($responseFields[1]);
        final String city = reader.h($responseFields[2]);
        final String postal_code = reader.h($responseFields[3]);
        final String state_code = reader.h($responseFields[4]);
        final String state = reader.h($responseFields[5]);
        final String country = reader.h($responseFields[6]);
        return new Address(__typename, line, city, postal_code, state_code, state, country);
      }
    }
  }

  /**
   * Nested values take part in the value: equals and hashCode delegate to Address and to List, and
   * List compares its Phone1 elements one by one.
   */
  public static class Office1 {
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.b("hours", "hours", null, true, CustomType.JSON, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("phones", "phones", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final Object hours;

    final Address address;

    /**
     * The list reference is stored as given, and toString and hashCode are cached on first use, so
     * the list must not be changed after construction or the cached values go stale.
     */
    final List<Phone1> phones;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Office1(String __typename, String name, Object hours,
        Address address, List<Phone1> phones) {
      this.__typename = Utils.b(__typename, "__typename == null");
      this.name = name;
      this.hours = hours;
      this.address = address;
      // Any of name, hours, address and phones may be null; only __typename is required.
      this.phones = phones;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public Object hours() {
      return this.hours;
    }

    public Address address() {
      return this.address;
    }

    public List<Phone1> phones() {
      return this.phones;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], Office1.this.__typename);
          writer.b($responseFields[1], Office1.this.name);
          writer.a((ResponseField.CustomTypeField) $responseFields[2], Office1.this.hours);
          // A null address is passed through as null, because calling marshaller() on it would
          // throw.
          writer.e($responseFields[3], Office1.this.address != null ? Office1.this.address.marshaller() : null);
          writer.h($responseFields[4], Office1.this.phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The items here are this object's phones, so the unchecked cast holds; a null
              // element would throw on $item.marshaller().
              for (Phone1 $item : (List<Phone1>) items) {
                listItemWriter.e($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Office1{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "hours=" + hours + ", "
          + "address=" + address + ", "
          + "phones=" + phones
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Office1) {
        Office1 that = (Office1) o;
        // hours is a JSON custom value held as Object, so its equality and hash depend on the
        // runtime type the reader produced.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.hours == null) ? (that.hours == null) : this.hours.equals(that.hours))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones));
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
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (hours == null) ? 0 : hours.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Office1> {
      /**
       * The nested mappers are created once per Mapper and reused on every map() call; they keep
       * no state between calls.
       */
      final Address.Mapper addressFieldMapper = new Address.Mapper();

      final Phone1.Mapper phone1FieldMapper = new Phone1.Mapper();

      @Override
      public Office1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String name = reader.h($responseFields[1]);
        final Object hours = reader.e((ResponseField.CustomTypeField) $responseFields[2]);
        // The nested address object is built by the shared Address mapper.
        final Address address = reader.b($responseFields[3], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        // Each list item is read as an object and built by the shared Phone1 mapper, so the list
        // keeps the order of the response.
        final List<Phone1> phones = reader.d($responseFields[4], new ResponseReader.ListReader<Phone1>() {
          @Override
          public Phone1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Phone1>() {
              @Override
              public Phone1 read(ResponseReader reader) {
                return phone1FieldMapper.map(reader);
              }
            });
          }
        });
        // Arguments follow the constructor order, which matches the $responseFields indexes 0 to
        // 4.
        return new Office1(__typename, name, hours, address, phones);
      }
    }
  }
}
