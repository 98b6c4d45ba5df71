package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;

/**
 * Holds nested response types of this query. Each type pairs a field table with a marshaller and a
 * Mapper, and both of those walk the table by index.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {
  public static class Opcity_lead_attributes {
    /**
     * Entry order matters. The marshaller and the Mapper address entries by position (0 to 3), so
     * inserting or reordering an entry means updating both index lists. __typename is the only
     * entry built with false as the fourth argument, and equals and hashCode dereference it
     * without a null check.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.a("flip_the_market_enabled", "flip_the_market_enabled", null, true, Collections.emptyList()),
      ResponseField.a("cashback_enabled", "cashback_enabled", null, true, Collections.emptyList()),
      ResponseField.f("phones", "phones", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean flip_the_market_enabled;

    final Boolean cashback_enabled;

    /**
     * Stored as passed, with no copy. If the caller later mutates the list, the cached hashCode
     * and toString keep the contents seen on first call, while equals compares the current
     * contents.
     */
    final List<Phone2> phones;

    /**
     * These are caches, and computing them once is enough because all data fields are final.
     * transient keeps them out of Java serialization, and volatile makes a value published by one
     * thread visible to the others. Two threads may both compute on first use; they produce the
     * same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * This flag is kept separately because 0 is a legal hash value and cannot also mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Opcity_lead_attributes(final String __typename,
        final Boolean flip_the_market_enabled, final Boolean cashback_enabled,
        final List<Phone2> phones) {
      // __typename must be non-null; every other argument may be null.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.flip_the_market_enabled = flip_the_market_enabled;
      this.cashback_enabled = cashback_enabled;
      this.phones = phones;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean flip_the_market_enabled() {
      return this.flip_the_market_enabled;
    }

    public Boolean cashback_enabled() {
      return this.cashback_enabled;
    }

    public List<Phone2> phones() {
      return this.phones;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          writer.f($responseFields[1], flip_the_market_enabled);
          writer.f($responseFields[2], cashback_enabled);
          // Each element is dereferenced, so phones may be null as a whole but must not contain
          // null elements.
          writer.h($responseFields[3], phones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Phone2 $item : (List<Phone2>) list) {
                listItemWriter.e($item.marshaller());
              }
            }
          });
        }
      };
    }

    @SuppressWarnings({"ConstantConditions", "SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses, since this class is not final.
      if (o instanceof Opcity_lead_attributes) {
        Opcity_lead_attributes that = (Opcity_lead_attributes) o;
        // Boolean fields have three states: null equals only null and never false.
        return this.__typename.equals(that.__typename)
         && ((this.flip_the_market_enabled == null) ? (that.flip_the_market_enabled == null) : this.flip_the_market_enabled.equals(that.flip_the_market_enabled))
         && ((this.cashback_enabled == null) ? (that.cashback_enabled == null) : this.cashback_enabled.equals(that.cashback_enabled))
         && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is written before $hashCodeMemoized, and both are volatile, so a thread that
      // sees the flag set also sees the hash. Swapping these two writes would let a reader return
      // 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Fields are mixed in declaration order by multiply-then-xor, wrapping on int overflow: h
        // = (((1000003 ^ t) * 1000003 ^ f) * 1000003 ^ c) * 1000003 ^ p. A null field adds 0,
        // while Boolean false adds 1237, so null and false hash differently. The multiply between
        // fields means the same value in a different position changes the result.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (flip_the_market_enabled == null) ? 0 : flip_the_market_enabled.hashCode();
        h *= 1000003;
        h ^= (cashback_enabled == null) ? 0 : cashback_enabled.hashCode();
        h *= 1000003;
        h ^= (phones == null) ? 0 : phones.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      // Built once. A null check is enough because string concatenation never yields null.
      if ($toString == null) {
        $toString = "Opcity_lead_attributes{"
          + "__typename=" + __typename + ", "
          + "flip_the_market_enabled=" + flip_the_market_enabled + ", "
          + "cashback_enabled=" + cashback_enabled + ", "
          + "phones=" + phones
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Opcity_lead_attributes> {
      /**
       * Created once per Mapper and reused for every phone element.
       */
      final Phone2.Mapper phone2FieldMapper = new Phone2.Mapper();

      @Override
      public Opcity_lead_attributes map(ResponseReader reader) {
        // Reads use the same $responseFields indices as the marshaller, so the two index lists
        // must stay aligned.
        final String __typename = reader.h($responseFields[0]);
        final Boolean flip_the_market_enabled = reader.c($responseFields[1]);
        final Boolean cashback_enabled = reader.c($responseFields[2]);
        final List<Phone2> phones = reader.d($responseFields[3], new ResponseReader.ListReader<Phone2>() {
          @Override
          public Phone2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.c(new ResponseReader.ObjectReader<Phone2>() {
              @Override
              public Phone2 read(ResponseReader reader) {
                return phone2FieldMapper.map(reader);
              }
            });
          }
        });
        return new Opcity_lead_attributes(__typename, flip_the_market_enabled, cashback_enabled, phones);
      }
    }
  }

  public static class Lead_attributes {
    /**
     * Indices 1 and 2 hold nested objects decoded by their own Mappers; the rest are scalars.
     * Indices 0 to 8 must stay aligned with the marshaller and the Mapper. Only __typename is
     * built with false as the fourth argument.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.g("opcity_lead_attributes", "opcity_lead_attributes", null, true, Collections.emptyList()),
      ResponseField.g("ready_connect_mortgage", "ready_connect_mortgage", null, true, Collections.emptyList()),
      ResponseField.h("lead_type", "lead_type", null, true, Collections.emptyList()),
      ResponseField.a("show_lead_form", "show_lead_form", null, true, Collections.emptyList()),
      ResponseField.h("disclaimer_text", "disclaimer_text", null, true, Collections.emptyList()),
      ResponseField.a("is_tcpa_message_enabled", "is_tcpa_message_enabled", null, true, Collections.emptyList()),
      ResponseField.a("show_text_leads", "show_text_leads", null, true, Collections.emptyList()),
      ResponseField.a("is_premium_ldp", "is_premium_ldp", null, true, Collections.emptyList())
    };

    final String __typename;

    final Opcity_lead_attributes opcity_lead_attributes;

    final Ready_connect_mortgage ready_connect_mortgage;

    final String lead_type;

    final Boolean show_lead_form;

    final String disclaimer_text;

    final Boolean is_tcpa_message_enabled;

    final Boolean show_text_leads;

    final Boolean is_premium_ldp;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Lead_attributes(final String __typename,
        final Opcity_lead_attributes opcity_lead_attributes,
        final Ready_connect_mortgage ready_connect_mortgage,
        final String lead_type, final Boolean show_lead_form,
        final String disclaimer_text,
        final Boolean is_tcpa_message_enabled,
        final Boolean show_text_leads, final Boolean is_premium_ldp) {
      // __typename must be non-null because equals and hashCode dereference it; the eight other
      // arguments may be null.
      this.__typename = Utils.b(__typename, "__typename == null");
      this.opcity_lead_attributes = opcity_lead_attributes;
      this.ready_connect_mortgage = ready_connect_mortgage;
      this.lead_type = lead_type;
      this.show_lead_form = show_lead_form;
      this.disclaimer_text = disclaimer_text;
      this.is_tcpa_message_enabled = is_tcpa_message_enabled;
      this.show_text_leads = show_text_leads;
      this.is_premium_ldp = is_premium_ldp;
    }

    public String __typename() {
      return this.__typename;
    }

    public Opcity_lead_attributes opcity_lead_attributes() {
      return this.opcity_lead_attributes;
    }

    public Ready_connect_mortgage ready_connect_mortgage() {
      return this.ready_connect_mortgage;
    }

    public String lead_type() {
      return this.lead_type;
    }

    public Boolean show_lead_form() {
      return this.show_lead_form;
    }

    public String disclaimer_text() {
      return this.disclaimer_text;
    }

    public Boolean is_tcpa_message_enabled() {
      return this.is_tcpa_message_enabled;
    }

    public Boolean show_text_leads() {
      return this.show_text_leads;
    }

    public Boolean is_premium_ldp() {
      return this.is_premium_ldp;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.b($responseFields[0], __typename);
          // A missing nested object is written as null instead of calling marshaller() on it.
          writer.e($responseFields[1], opcity_lead_attributes != null ? opcity_lead_attributes.marshaller() : null);
          writer.e($responseFields[2], ready_connect_mortgage != null ? ready_connect_mortgage.marshaller() : null);
          writer.b($responseFields[3], lead_type);
          writer.f($responseFields[4], show_lead_form);
          writer.b($responseFields[5], disclaimer_text);
          writer.f($responseFields[6], is_tcpa_message_enabled);
          writer.f($responseFields[7], show_text_leads);
          writer.f($responseFields[8], is_premium_ldp);
        }
      };
    }

    @SuppressWarnings({"ConstantConditions", "SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Lead_attributes) {
        Lead_attributes that = (Lead_attributes) o;
        return this.__typename.equals(that.__typename)
         && ((this.opcity_lead_attributes == null) ? (that.opcity_lead_attributes == null) : this.opcity_lead_attributes.equals(that.opcity_lead_attributes))
         && ((this.ready_connect_mortgage == null) ? (that.ready_connect_mortgage == null) : this.ready_connect_mortgage.equals(that.ready_connect_mortgage))
         && ((this.lead_type == null) ? (that.lead_type == null) : this.lead_type.equals(that.lead_type))
         && ((this.show_lead_form == null) ? (that.show_lead_form == null) : this.show_lead_form.equals(that.show_lead_form))
         && ((this.disclaimer_text == null) ? (that.disclaimer_text == null) : this.disclaimer_text.equals(that.disclaimer_text))
         && ((this.is_tcpa_message_enabled == null) ? (that.is_tcpa_message_enabled == null) : this.is_tcpa_message_enabled.equals(that.is_tcpa_message_enabled))
         && ((this.show_text_leads == null) ? (that.show_text_leads == null) : this.show_text_leads.equals(that.show_text_leads))
         && ((this.is_premium_ldp == null) ? (that.is_premium_ldp == null) : this.is_premium_ldp.equals(that.is_premium_ldp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same memoization and mixing as Opcity_lead_attributes.hashCode, over nine fields
      // in declaration order. A change in a nested object's hash changes this one as well.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (opcity_lead_attributes == null) ? 0 : opcity_lead_attributes.hashCode();
        h *= 1000003;
        h ^= (ready_connect_mortgage == null) ? 0 : ready_connect_mortgage.hashCode();
        h *= 1000003;
        h ^= (lead_type == null) ? 0 : lead_type.hashCode();
        h *= 1000003;
        h ^= (show_lead_form == null) ? 0 : show_lead_form.hashCode();
        h *= 1000003;
        h ^= (disclaimer_text == null) ? 0 : disclaimer_text.hashCode();
        h *= 1000003;
        h ^= (is_tcpa_message_enabled == null) ? 0 : is_tcpa_message_enabled.hashCode();
        h *= 1000003;
        h ^= (show_text_leads == null) ? 0 : show_text_leads.hashCode();
        h *= 1000003;
        h ^= (is_premium_ldp == null) ? 0 : is_premium_ldp.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Lead_attributes{"
          + "__typename=" + __typename + ", "
          + "opcity_lead_attributes=" + opcity_lead_attributes + ", "
          + "ready_connect_mortgage=" + ready_connect_mortgage + ", "
          + "lead_type=" + lead_type + ", "
          + "show_lead_form=" + show_lead_form + ", "
          + "disclaimer_text=" + disclaimer_text + ", "
          + "is_tcpa_message_enabled=" + is_tcpa_message_enabled + ", "
          + "show_text_leads=" + show_text_leads + ", "
          + "is_premium_ldp=" + is_premium_ldp
          + "}";
      }
      return $toString;
    }

    public static final class Mapper implements ResponseFieldMapper<Lead_attributes> {
      /**
       * Nested mappers are built once here, so each map call reuses them.
       */
      final Opcity_lead_attributes.Mapper opcity_lead_attributesFieldMapper = new Opcity_lead_attributes.Mapper();

      final Ready_connect_mortgage.Mapper ready_connect_mortgageFieldMapper = new Ready_connect_mortgage.Mapper();

      @Override
      public Lead_attributes map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final Opcity_lead_attributes opcity_lead_attributes = reader.b($responseFields[1], new ResponseReader.ObjectReader<Opcity_lead_attributes>() {
          @Override
          public Opcity_lead_attributes read(ResponseReader reader) {
            return opcity_lead_attributesFieldMapper.map(reader);
          }
        });
        final Ready_connect_mortgage ready_connect_mortgage = reader.b($responseFields[2], new ResponseReader.ObjectReader<Ready_connect_mortgage>() {
          @Override
          public Ready_connect_mortgage read(ResponseReader reader) {
            return ready_connect_mortgageFieldMapper.map(reader);
          }
        });
        final String lead_type = reader.h($responseFields[3]);
        final Boolean show_lead_form = reader.c($responseFields[4]);
        final String disclaimer_text = reader.h($responseFields[5]);
        final Boolean is_tcpa_message_enabled = reader.c($responseFields[6]);
        final Boolean show_text_leads = reader.c($responseFields[7]);
        final Boolean is_premium_ldp = reader.c($responseFields[8]);
        // Arguments follow the constructor order. Several neighbours share a type (four Booleans,
        // three Strings), so swapping two of them still compiles but silently swaps the fields.
        return new Lead_attributes(__typename, opcity_lead_attributes, ready_connect_mortgage, lead_type, show_lead_form, disclaimer_text, is_tcpa_message_enabled, show_text_leads, is_premium_ldp);
      }
    }
  }

  public static class Address1 {
    /**
     * All seven entries are strings and only __typename is built with false. Indices 0 to 6 are
     * shared by the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.h("line", "line", null, true, Collections.emptyList()),
      ResponseField.h("city", "city", null, true, Collections.emptyList()),
      ResponseField.h("postal_code", "postal_code", null, true, Collections.emptyList()),
      ResponseField.h("state_code", "state_code", null, true, Collections.emptyList()),
      ResponseField.h("state", "state", null, true, Collections.emptyList()),
      ResponseField.h("country", "country", null, true, Collections.emptyList())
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

    public Address1(final String __typename, final String line,
        final String city, final String postal_code,
        final String state_code, final String state,
        final String country) {
      // __typename must be non-null; each address part may be null independently.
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
          writer.b($responseFields[0], __typename);
          writer.b($responseFields[1], line);
          writer.b($responseFields[2], city);
          writer.b($responseFields[3], postal_code);
          writer.b($responseFields[4], state_code);
          writer.b($responseFields[5], state);
          writer.b($responseFields[6], country);
        }
      };
    }

    @SuppressWarnings({"ConstantConditions", "SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address1) {
        Address1 that = (Address1) o;
        // Compares all seven strings exactly. Two addresses differing only in letter case or
        // spacing are not equal.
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
      // Same scheme over seven fields. Since every optional field is a String, a null field adds
      // 0, the same as a non-null string whose hashCode is 0. equals still tells the two apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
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

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address1{"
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

    public static final class Mapper implements ResponseFieldMapper<Address1> {
      @Override
      public Address1 map(ResponseReader reader) {
        final String __typename = reader.h($responseFields[0]);
        final String line = reader.h($responseFields[1]);
        final String city = reader.h($responseFields[2]);
        final String postal_code = reader.h($responseFields[3]);
        final String state_code = reader.h($responseFields[4]);
        final String state = reader.h($responseFields[5]);
        final String country = reader.h($responseFields[6]);
        // Arguments are in table order. All seven are Strings, so swapping two compiles but stores
        // each value in the wrong field.
        return new Address1(__typename, line, city, postal_code, state_code, state, country);
      }
    }
  }

}
