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
 * Query type whose response model includes the nested classes below. Each nested class pairs a
 * field table with an immutable value, a marshaller and a Mapper over that same table.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

    /**
     * Immutable broker value with __typename, fulfillment_id and name, of which only __typename is
     * required.
     */
    static public class Broker1 {
        /**
         * The marshaller and Mapper look up these entries by position. The order must stay 0
         * __typename, 1 fulfillment_id, 2 name, because inserting or moving an entry shifts every
         * index.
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
         * These are lazily built caches. transient keeps them out of serialized form, and volatile
         * makes a value written by one thread visible to others. They stay correct only because
         * every field is final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Broker1(String __typename, String fulfillment_id, String name) {
            // __typename is the only argument routed through Utils.b. equals and hashCode
            // dereference it without a null test, so a null value must never reach them.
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

        /**
         * Each call returns a new marshaller bound to this instance, which writes the fields in
         * table order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], Broker1.this.__typename);
                    // This cast holds only while entry 1 is built with CustomType.ID. Built any
                    // other way, it throws ClassCastException here and in the Mapper.
                    writer.a((ResponseField.CustomTypeField) $responseFields[1], Broker1.this.fulfillment_id);
                    writer.b($responseFields[2], Broker1.this.name);
                }
            };
        }

        @Override
        public String toString() {
            // Racing threads may each build the string, but all produce the same text, so it does
            // not matter whose write lands last.
            if ($toString == null) {
                $toString = "Broker1{"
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
            // This uses instanceof rather than a class comparison, so an instance of a subclass
            // can compare equal when its fields match.
            if (o instanceof Broker1) {
                Broker1 that = (Broker1) o;
                // Each nullable field is equal only when both sides are null or equal by equals.
                // __typename is compared directly because the constructor requires it.
                return this.__typename.equals(that.__typename)
                        && ((this.fulfillment_id == null) ? (that.fulfillment_id == null) : this.fulfillment_id.equals(that.fulfillment_id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Two threads may compute the hash at the same time. This does no harm, because the
            // result depends only on final fields and every run gives the same value.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                // $hashCode is written before the volatile $hashCodeMemoized flag, so a thread
                // that sees the flag set also sees the finished hash. Swapping these two lines
                // would let another thread return the default 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * This reads the same indexes the marshaller writes, so the two must change together.
         */
        public static final class Mapper implements ResponseFieldMapper<Broker1> {
            @Override
            public Broker1 map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final String fulfillment_id = reader.e((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.h($responseFields[2]);
                return new Broker1(__typename, fulfillment_id, name);
            }
        }
    }

    /**
     * Immutable photo value holding __typename and an optional href.
     */
    static public class Photo3 {
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("href", "href", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String href;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Photo3(String __typename, String href) {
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
                    writer.b($responseFields[0], Photo3.this.__typename);
                    writer.b($responseFields[1], Photo3.this.href);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Photo3{"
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
            if (o instanceof Photo3) {
                Photo3 that = (Photo3) o;
                return this.__typename.equals(that.__typename)
                        && ((this.href == null) ? (that.href == null) : this.href.equals(that.href));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                // Each field is folded in by multiplying by 1000003 and then XORing, and int
                // overflow wraps. For __typename "A" (hash 65) and a null href: 1 * 1000003 =
                // 1000003, XOR 65 gives 999938, times 1000003 wraps to -786380154, and XOR 0
                // leaves -786380154.
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (href == null) ? 0 : href.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Photo3> {
            @Override
            public Photo3 map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final String href = reader.h($responseFields[1]);
                return new Photo3(__typename, href);
            }
        }
    }

    /**
     * Immutable phone value in which everything except __typename may be null.
     */
    static public class Phone4 {
        /**
         * Entries 4 and 5 carry Boolean values, written with writer.f and read with reader.c. The
         * other four entries are strings.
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
         * trackable and primary are Boolean objects, so null stays distinct from false in equals
         * and hashCode.
         */
        final Boolean trackable;

        final Boolean primary;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Phone4(String __typename, String number, String type,
                      String ext, Boolean trackable, Boolean primary) {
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
                    writer.b($responseFields[0], Phone4.this.__typename);
                    writer.b($responseFields[1], Phone4.this.number);
                    writer.b($responseFields[2], Phone4.this.type);
                    writer.b($responseFields[3], Phone4.this.ext);
                    writer.f($responseFields[4], Phone4.this.trackable);
                    writer.f($responseFields[5], Phone4.this.primary);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Phone4{"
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
            if (o instanceof Phone4) {
                Phone4 that = (Phone4) o;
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
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (number == null) ? 0 : number.hashCode();
                h *= 1000003;
                h ^= (type == null) ? 0 : type.hashCode();
                h *= 1000003;
                h ^= (ext == null) ? 0 : ext.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, and a null folds in as
                // 0. So null, true and false each hash differently.
                h ^= (trackable == null) ? 0 : trackable.hashCode();
                h *= 1000003;
                h ^= (primary == null) ? 0 : primary.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Phone4> {
            @Override
            public Phone4 map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final String number = reader.h($responseFields[1]);
                final String type = reader.h($responseFields[2]);
                final String ext = reader.h($responseFields[3]);
                final Boolean trackable = reader.c($responseFields[4]);
                final Boolean primary = reader.c($responseFields[5]);
                return new Phone4(__typename, number, type, ext, trackable, primary);
            }
        }
    }

    /**
     * Immutable address value holding __typename plus an optional city and state_code.
     */
    static public class Address3 {
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("city", "city", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("state_code", "state_code", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String city;

        final String state_code;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Address3(String __typename, String city, String state_code) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.city = city;
            this.state_code = state_code;
        }

        public String __typename() {
            return this.__typename;
        }

        public String city() {
            return this.city;
        }

        public String state_code() {
            return this.state_code;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], Address3.this.__typename);
                    writer.b($responseFields[1], Address3.this.city);
                    writer.b($responseFields[2], Address3.this.state_code);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Address3{"
                        + "__typename=" + __typename + ", "
                        + "city=" + city + ", "
                        + "state_code=" + state_code
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Address3) {
                Address3 that = (Address3) o;
                return this.__typename.equals(that.__typename)
                        && ((this.city == null) ? (that.city == null) : this.city.equals(that.city))
                        && ((this.state_code == null) ? (that.state_code == null) : this.state_code.equals(that.state_code));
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
                h ^= (city == null) ? 0 : city.hashCode();
                h *= 1000003;
                h ^= (state_code == null) ? 0 : state_code.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Address3> {
            @Override
            public Address3 map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final String city = reader.h($responseFields[1]);
                final String state_code = reader.h($responseFields[2]);
                return new Address3(__typename, city, state_code);
            }
        }
    }

    /**
     * Immutable office value that nests a Photo3, a list of Phone4 and an Address3, each of which
     * may be null.
     */
    static public class Office2 {
        /**
         * The marshaller and Mapper address these entries by index 0 to 7. Any reorder must be
         * mirrored in both, and the factory used for each entry has to fit the read and write
         * calls made at that index.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.b("fulfillment_id", "fulfillment_id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("href", "href", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.g("photo", "photo", new UnmodifiableMapBuilder<String, Object>(1)
                        .b("https", true)
                        .a(), true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.h("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.f("phones", "phones", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.g("address", "address", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String fulfillment_id;

        final String name;

        final String href;

        final Photo3 photo;

        final String email;

        final List<Phone4> phones;

        final Address3 address;

        /**
         * The cached string and hash capture phones on first use. The list handed to the
         * constructor must therefore not change afterwards, or toString, hashCode and equals stop
         * agreeing.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Only __typename is required. Every other argument, including the phones list and the
         * nested objects, may be null.
         */
        public Office2(String __typename, String fulfillment_id, String name,
                       String href, Photo3 photo, String email,
                       List<Phone4> phones, Address3 address) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.fulfillment_id = fulfillment_id;
            this.name = name;
            this.href = href;
            this.photo = photo;
            this.email = email;
            this.phones = phones;
            this.address = address;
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

        public String href() {
            return this.href;
        }

        public Photo3 photo() {
            return this.photo;
        }

        public String email() {
            return this.email;
        }

        public List<Phone4> phones() {
            return this.phones;
        }

        public Address3 address() {
            return this.address;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], Office2.this.__typename);
                    writer.a((ResponseField.CustomTypeField) $responseFields[1], Office2.this.fulfillment_id);
                    writer.b($responseFields[2], Office2.this.name);
                    writer.b($responseFields[3], Office2.this.href);
                    // A null photo is written as null instead of calling marshaller on it. The
                    // address at index 7 is handled the same way.
                    writer.e($responseFields[4], Office2.this.photo != null ? Office2.this.photo.marshaller() : null);
                    writer.b($responseFields[5], Office2.this.email);
                    writer.h($responseFields[6], Office2.this.phones, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The unchecked cast relies on items being the phones list passed just
                            // above. Every element is dereferenced, so the list must hold no null
                            // entries.
                            for (Phone4 phones : (List<Phone4>) items) {
                                listItemWriter.e(phones.marshaller());
                            }
                        }
                    });
                    writer.e($responseFields[7], Office2.this.address != null ? Office2.this.address.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Office2{"
                        + "__typename=" + __typename + ", "
                        + "fulfillment_id=" + fulfillment_id + ", "
                        + "name=" + name + ", "
                        + "href=" + href + ", "
                        + "photo=" + photo + ", "
                        + "email=" + email + ", "
                        + "phones=" + phones + ", "
                        + "address=" + address
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Office2) {
                Office2 that = (Office2) o;
                return this.__typename.equals(that.__typename)
                        && ((this.fulfillment_id == null) ? (that.fulfillment_id == null) : this.fulfillment_id.equals(that.fulfillment_id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.href == null) ? (that.href == null) : this.href.equals(that.href))
                        && ((this.photo == null) ? (that.photo == null) : this.photo.equals(that.photo))
                        && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
                        && ((this.phones == null) ? (that.phones == null) : this.phones.equals(that.phones))
                        && ((this.address == null) ? (that.address == null) : this.address.equals(that.address));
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
                h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (href == null) ? 0 : href.hashCode();
                h *= 1000003;
                h ^= (photo == null) ? 0 : photo.hashCode();
                h *= 1000003;
                h ^= (email == null) ? 0 : email.hashCode();
                h *= 1000003;
                h ^= (phones == null) ? 0 : phones.hashCode();
                h *= 1000003;
                h ^= (address == null) ? 0 : address.hashCode();
                // The hash must be stored before the flag is raised. A thread that reads the flag
                // as true then reads this value, not the default 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Office2> {
            /**
             * The child mappers are created once per Office2.Mapper and reused for every object it
             * reads. They hold no state, so one instance can serve repeated calls.
             */
            final Photo3.Mapper photo3FieldMapper = new Photo3.Mapper();
            final Phone4.Mapper phone4FieldMapper = new Phone4.Mapper();
            final Address3.Mapper address3FieldMapper = new Address3.Mapper();

            @Override
            public Office2 map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final String fulfillment_id = reader.e((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.h($responseFields[2]);
                final String href = reader.h($responseFields[3]);
                final Photo3 photo = reader.b($responseFields[4], new ResponseReader.ObjectReader<Photo3>() {
                    @Override
                    public Photo3 read(ResponseReader reader) {
                        return photo3FieldMapper.map(reader);
                    }
                });
                final String email = reader.h($responseFields[5]);
                // Each list element is read as a nested object through the same shared Phone4
                // mapper.
                final List<Phone4> phones = reader.d($responseFields[6], new ResponseReader.ListReader<Phone4>() {
                    @Override
                    public Phone4 read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.c(new ResponseReader.ObjectReader<Phone4>() {
                            @Override
                            public Phone4 read(ResponseReader reader) {
                                return phone4FieldMapper.map(reader);
                            }
                        });
                    }
                });
                final Address3 address = reader.b($responseFields[7], new ResponseReader.ObjectReader<Address3>() {
                    @Override
                    public Address3 read(ResponseReader reader) {
                        return address3FieldMapper.map(reader);
                    }
                });
                return new Office2(__typename, fulfillment_id, name, href, photo, email, phones, address);
            }
        }
    }

}
