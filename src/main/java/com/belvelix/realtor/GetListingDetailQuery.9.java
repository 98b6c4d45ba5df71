package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.belvelix.realtor.type.CustomType;
import java.util.Collections;
import java.util.List;

/**
 * A query type that uses Data for both of its data type parameters and Variables for its
 * variables. Each nested class is a response model with final fields. It carries its own field
 * table, marshaller, mapper, and cached toString and hashCode.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

  /**
   * A response model with four string fields. Only __typename is required.
   */
  public static class Builder2 {
    /**
     * Positions in this table are used by marshaller() and Mapper.map(), so keep all three in the
     * same order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("logo", "logo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String href;

    final String logo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Builder2(String __typename, String name, String href,
        String logo) {
      // __typename is required, and equals and hashCode dereference it without a check. name, href
      // and logo may be null.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.name = name;
      this.href = href;
      this.logo = logo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public String href() {
      return this.href;
    }

    public String logo() {
      return this.logo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], name);
          writer.b($responseFields[2], href);
          writer.b($responseFields[3], logo);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and cached, and a race only rebuilds the same text. It includes
      // nested objects and the phones list through their own toString.
      if ($toString == null) {
        $toString = "Builder2{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof Builder2) {
        Builder2 that = (Builder2) o;
        // null matches only null for the optional fields. __typename is compared directly because
        // it is required.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.logo == null) ? (that.logo == null) : this.logo.equals(that.logo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two threads may both miss the cache and compute the hash. That is harmless because every
      // field is final, so both arrive at the same value.
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, with null
        // counting as 0. Int overflow wraps silently. For a __typename of "A": 1 * 1000003 =
        // 1000003, and XOR 65 ("A".hashCode()) gives 999938 before the next multiply. Every field
        // compared in equals is mixed in here, which keeps equal objects hashing alike. A new
        // field has to be added to both methods.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (logo == null) ? 0 : logo.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode, and both are volatile, so a thread that sees the
        // flag as true also sees the finished hash. Swapping these two writes could let another
        // thread return the default 0.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Builder2> {
      @Override
      public Builder2 map(ResponseReader reader) {
        // Reads use the same indices as marshaller(), so a field added to the table needs a
        // matching read here and a matching write there.
        final String __typename = reader.h($responseFields[0]);
        final String name = reader.h($responseFields[1]);
        final String href = reader.h($responseFields[2]);
        final String logo = reader.h($responseFields[3]);
        return new Builder2(__typename, name, href, logo);
      }
    }
  }

  /**
   * A response model for one phone entry. It appears as a list element inside Advertiser1.
   */
  public static class Phone3 {
    /**
     * The two Boolean entries at the end are built with a different factory than the strings. They
     * are read and written by different calls, so their positions must stay in step with the
     * mapper and the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("number", "number", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("ext", "ext", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.a("trackable", "trackable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.a("primary", "primary", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String number;

    final String type;

    final String ext;

    /**
     * This is Boolean rather than boolean so that a missing value stays null and is distinct from
     * false. The same applies to primary.
     */
    final Boolean trackable;

    final Boolean primary;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Phone3(String __typename, String number, String type,
        String ext, Boolean trackable, Boolean primary) {
      // __typename is required. Every other field may be null.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.number = number;
      this.type = type;
      this.ext = ext;
      this.trackable = trackable;
      this.primary = primary;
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

    public String ext() {
      return this.ext;
    }

    public Boolean trackable() {
      return this.trackable;
    }

    public Boolean primary() {
      return this.primary;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], number);
          writer.b($responseFields[2], type);
          writer.b($responseFields[3], ext);
          // The two Boolean fields go through a different writer call than the string fields.
          writer.f($responseFields[4], trackable);
          writer.f($responseFields[5], primary);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Phone3{"
          + "__typename=" + __typename + ", "
          + "number=" + number + ", "
          + "type=" + type + ", "
          + "ext=" + ext + ", "
          + "trackable=" + trackable + ", "
          + "primary=" + primary
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Phone3) {
        Phone3 that = (Phone3) o;
        return this.__typename.equals(that.__typename)
         && ((this.number == null) ? (that.number == null) : this.number.equals(that.number))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.ext == null) ? (that.ext == null) : this.ext.equals(that.ext))
         && ((this.trackable == null) ? (that.trackable == null) : this.trackable.equals(that.trackable))
         && ((this.primary == null) ? (that.primary == null) : this.primary.equals(that.primary));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the six fields in table order with the same 1000003 multiply-and-XOR scheme.
      // Reordering the steps changes the hash but not equality.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (ext == null) ? 0 : ext.hashCode();
        h *= 1000003;
        h ^= (trackable == null) ? 0 : trackable.hashCode();
        h *= 1000003;
        h ^= (primary == null) ? 0 : primary.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Phone3> {
      @Override
      public Phone3 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String number = reader.h($responseFields[1]);
        final String type = reader.h($responseFields[2]);
        final String ext = reader.h($responseFields[3]);
        // The Boolean fields use a different reader call than the strings. Switching one to a
        // string read would change its type.
        final Boolean trackable = reader.c($responseFields[4]);
        final Boolean primary = reader.c($responseFields[5]);
        return new Phone3(__typename, number, type, ext, trackable, primary);
      }
    }
  }

  public static class Advertiser1 {
    /**
     * Entries are addressed by position in marshaller() and Mapper.map(), so inserting or
     * reordering an entry here shifts every index that follows it. Entry 1 is built with
     * CustomType.ID and is cast to ResponseField.CustomTypeField wherever it is used, so it must
     * stay a custom-type entry. The photo entry is the only one that passes an argument map: a
     * single pair, https=true, which is why its map builder is sized 1. Every other entry passes
     * null for arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.b("fulfillment_id", "fulfillment_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("state_license", "state_license", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.f("phones", "phones", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("builder", "builder", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("office", "office", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("broker", "broker", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("photo", "photo", new UnmodifiableMapBuilder<String, Object>(1)
        .b(
          "https"
          ,
        true
        )
      .a(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.g("rental_management", "rental_management", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * This is the only field in Advertiser1 that must be present. All twelve other fields are
     * optional.
     */
    final String __typename;

    final String fulfillment_id;

    final String name;

    final String type;

    final String email;

    final String href;

    final String state_license;

    /**
     * Held as given, and compared and hashed through List.equals and List.hashCode, so element
     * order matters.
     */
    final List<Phone3> phones;

    final Builder2 builder;

    final Office2 office;

    final Broker1 broker;

    final Photo4 photo;

    final Rental_management rental_management;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Advertiser1(String __typename, String fulfillment_id,
        String name, String type, String email, String href,
        String state_license, List<Phone3> phones, Builder2 builder,
        Office2 office, Broker1 broker, Photo4 photo,
        Rental_management rental_management) {
      // Only __typename is declared non-nullable in $responseFields. equals and hashCode
      // dereference it directly, so it must never be null. Every other argument, including phones
      // and the nested objects, may be null.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.fulfillment_id = fulfillment_id;
      this.name = name;
      this.type = type;
      this.email = email;
      this.href = href;
      this.state_license = state_license;
      this.phones = phones;
      this.builder = builder;
      this.office = office;
      this.broker = broker;
      this.photo = photo;
      this.rental_management = rental_management;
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

    public String type() {
      return this.type;
    }

    public String email() {
      return this.email;
    }

    public String href() {
      return this.href;
    }

    public String state_license() {
      return this.state_license;
    }

    public List<Phone3> phones() {
      return this.phones;
    }

    public Builder2 builder() {
      return this.builder;
    }

    public Office2 office() {
      return this.office;
    }

    public Broker1 broker() {
      return this.broker;
    }

    public Photo4 photo() {
      return this.photo;
    }

    public Rental_management rental_management() {
      return this.rental_management;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // The cast only works because entry 1 was built as a custom-type field. The mapper makes
          // the same cast when reading and then casts the value it gets back to String.
          writer.a((ResponseField.CustomTypeField) $responseFields[1], fulfillment_id);
          writer.b($responseFields[2], name);
          writer.b($responseFields[3], type);
          writer.b($responseFields[4], email);
          writer.b($responseFields[5], href);
          writer.b($responseFields[6], state_license);
          // Phones are written one element at a time, each Phone3 through its own marshaller. The
          // unchecked cast in the loop holds only while the list element type stays Phone3.
          writer.h($responseFields[7], phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Phone3 $item : (List<Phone3>) items) {
               listItemWriter.e($item.marshaller());
              }
            }
          });
          // Every nested field is handed to the writer, even when it is absent, with a null
          // marshaller in its place. No field is skipped, so the writes stay aligned with
          // $responseFields.
          writer.e($responseFields[8], builder != null ? builder.marshaller() : null);
          writer.e($responseFields[9], office != null ? office.marshaller() : null);
          writer.e($responseFields[10], broker != null ? broker.marshaller() : null);
          writer.e($responseFields[11], photo != null ? photo.marshaller() : null);
          writer.e($responseFields[12], rental_management != null ? rental_management.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Advertiser1{"
          + "__typename=" + __typename + ", "
          + "fulfillment_id=" + fulfillment_id + ", "
          + "name=" + name + ", "
          + "type=" + type + ", "
          + "email=" + email + ", "
          + "href=" + href + ", "
          + "state_license=" + state_license + ", "
          + "phones=" + phones + ", "
          + "builder=" + builder + ", "
          + "office=" + office + ", "
          + "broker=" + broker + ", "
          + "photo=" + photo + ", "
          + "rental_management=" + rental_management
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Advertiser1) {
        Advertiser1 that = (Advertiser1) o;
        // __typename is compared without a null check because it is required. For every other
        // field, null matches only null.
        return this.__typename.equals(that.__typename)
         && ((this.fulfillment_id == null) ? (that.fulfillment_id == null) : this.fulfillment_id.equals(that.fulfillment_id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
         && ((this.state_license == null) ? (that.state_license == null) : this.state_license.equals(that.state_license))
         && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones))
         && ((this.builder == null) ? (that.builder == null) : this.builder.equals(that.builder))
         && ((this.office == null) ? (that.office == null) : this.office.equals(that.office))
         && ((this.broker == null) ? (that.broker == null) : this.broker.equals(that.broker))
         && ((this.photo == null) ? (that.photo == null) : this.photo.equals(that.photo))
         && ((this.rental_management == null) ? (that.rental_management == null) : this.rental_management.equals(that.rental_management));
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
        h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (href == null) ? 0 : href.hashCode();
        h *= 1000003;
        h ^= (state_license == null) ? 0 : state_license.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        h *= 1000003;
        h ^= (builder == null) ? 0 : builder.hashCode();
        h *= 1000003;
        h ^= (office == null) ? 0 : office.hashCode();
        h *= 1000003;
        h ^= (broker == null) ? 0 : broker.hashCode();
        h *= 1000003;
        h ^= (photo == null) ? 0 : photo.hashCode();
        h *= 1000003;
        h ^= (rental_management == null) ? 0 : rental_management.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Advertiser1> {
      /**
       * There is one sub-mapper per nested type. Each is created along with this Mapper and reused
       * on every map call.
       */
      final Phone3.Mapper phone3FieldMapper = new Phone3.Mapper();

      final Builder2.Mapper builder2FieldMapper = new Builder2.Mapper();

      final Office2.Mapper office2FieldMapper = new Office2.Mapper();

      final Broker1.Mapper broker1FieldMapper = new Broker1.Mapper();

      final Photo4.Mapper photo4FieldMapper = new Photo4.Mapper();

      final Rental_management.Mapper rental_managementFieldMapper = new Rental_management.Mapper();

      @Override
      public Advertiser1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        // The custom-type read returns an Object, and the String cast matches the type of the
        // fulfillment_id field.
        final String fulfillment_id = (String) reader.e((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.h($responseFields[2]);
        final String type = reader.h($responseFields[3]);
        final String email = reader.h($responseFields[4]);
        final String href = reader.h($responseFields[5]);
        final String state_license = reader.h($responseFields[6]);
        // Each phones item is read as an object and passed to the shared Phone3 mapper. The reads
        // follow the same index order as the marshaller, so the two must change together.
        final List<Phone3> phones = reader.d($responseFields[7], new ResponseReader.ListReader<Phone3>() {
          @Override
          public Phone3 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Phone3>() {
              @Override
              public Phone3 read(ResponseReader reader) {
                return phone3FieldMapper.map(reader);
              }
            });
          }
        });
        final Builder2 builder = reader.b($responseFields[8], new ResponseReader.ObjectReader<Builder2>() {
          @Override
          public Builder2 read(ResponseReader reader) {
            return builder2FieldMapper.map(reader);
          }
        });
        final Office2 office = reader.b($responseFields[9], new ResponseReader.ObjectReader<Office2>() {
          @Override
          public Office2 read(ResponseReader reader) {
            return office2FieldMapper.map(reader);
          }
        });
        final Broker1 broker = reader.b($responseFields[10], new ResponseReader.ObjectReader<Broker1>() {
          @Override
          public Broker1 read(ResponseReader reader) {
            return broker1FieldMapper.map(reader);
          }
        });
        final Photo4 photo = reader.b($responseFields[11], new ResponseReader.ObjectReader<Photo4>() {
          @Override
          public Photo4 read(ResponseReader reader) {
            return photo4FieldMapper.map(reader);
          }
        });
        final Rental_management rental_management = reader.b($responseFields[12], new ResponseReader.ObjectReader<Rental_management>() {
          @Override
          public Rental_management read(ResponseReader reader) {
            return rental_managementFieldMapper.map(reader);
          }
        });
        return new Advertiser1(__typename, fulfillment_id, name, type, email, href, state_license, phones, builder, office, broker, photo, rental_management);
      }
    }
  }

  /**
   * A response model with a required __typename and an optional description.
   */
  public static class Special {
    /**
     * The marshaller and the mapper both index this table by position.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.h("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Special(String __typename, String description) {
      // __typename is required because equals and hashCode dereference it. description may be
      // null.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.description = description;
    }

    public String __typename() {
      return this.__typename;
    }

    public String description() {
      return this.description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Special{"
          + "__typename=" + __typename + ", "
          + "description=" + description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Special) {
        Special that = (Special) o;
        return this.__typename.equals(that.__typename)
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With description null this hashes to (1000003 ^ __typename.hashCode()) * 1000003, because
      // a null field contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Special> {
      @Override
      public Special map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String description = reader.h($responseFields[1]);
        return new Special(__typename, description);
      }
    }
  }

}
