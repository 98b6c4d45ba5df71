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
 * Query whose response and variables types are Data and Variables. The nested classes are
 * immutable values for parts of the response. Each pairs a field table with a marshaller for
 * writing and a Mapper for reading.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

    /**
     * One phone entry of an office. Only __typename is treated as always present; number, type and
     * ext may each be null.
     */
    public static class Phone {
        /**
         * The marshaller and the Mapper address this table by index only. Adding, removing or
         * reordering an entry requires the same change in both, or values land in the wrong
         * fields.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.h("number", "number", null, true, Collections.emptyList()),
                ResponseField.h("type", "type", null, true, Collections.emptyList()),
                ResponseField.h("ext", "ext", null, true, Collections.emptyList())
        };

        final String __typename;

        final String number;

        final String type;

        final String ext;

        /**
         * The caches are transient and volatile. They are filled lazily from final fields, so
         * every thread ends up with the same value. They are not part of equality.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Phone(String __typename, String number, String type,
                String ext) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.number = number;
            this.type = type;
            this.ext = ext;
        }

        public String __typename() {
            return __typename;
        }

        public String number() {
            return number;
        }

        public String type() {
            return type;
        }

        public String ext() {
            return ext;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], __typename);
                    writer.b($responseFields[1], number);
                    writer.b($responseFields[2], type);
                    writer.b($responseFields[3], ext);
                }
            };
        }

        @Override
        public String toString() {
            // The first call builds and caches the text. Two threads arriving together may both
            // build it, with identical results.
            if ($toString == null) {
                $toString = "Phone{"
                        + "__typename=" + __typename + ", "
                        + "number=" + number + ", "
                        + "type=" + type + ", "
                        + "ext=" + ext
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Phone) {
                Phone that = (Phone) o;
                // __typename is dereferenced without a null check here and in hashCode. Only the
                // optional fields use the null-tolerant comparison.
                return this.__typename.equals(that.__typename)
                        && (this.number == null ? that.number == null : this.number.equals(that.number))
                        && (this.type == null ? that.type == null : this.type.equals(that.type))
                        && (this.ext == null ? that.ext == null : this.ext.equals(that.ext));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash is cached in two steps. $hashCode is written before the volatile flag, so a
            // thread that sees $hashCodeMemoized set also sees the finished hash. Swapping the two
            // writes could let another thread return 0. If two threads race here, both compute the
            // same value, so the extra work does no harm.
            if (!$hashCodeMemoized) {
                int h = 1;
                // Every field takes one multiply and one XOR, even when it is null and adds 0. A
                // field's position therefore counts, and int overflow simply wraps. Adding a field
                // needs one more pair of lines here and a matching clause in equals.
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (number == null) ? 0 : number.hashCode();
                h *= 1000003;
                h ^= (type == null) ? 0 : type.hashCode();
                h *= 1000003;
                h ^= (ext == null) ? 0 : ext.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Phone> {
            @Override
            public Phone map(ResponseReader reader) {
                // Fields are read in table order and passed to the constructor in its parameter
                // order. Both orders must match the table.
                final String __typename = reader.h($responseFields[0]);
                final String number = reader.h($responseFields[1]);
                final String type = reader.h($responseFields[2]);
                final String ext = reader.h($responseFields[3]);
                return new Phone(__typename, number, type, ext);
            }
        }
    }

    /**
     * An office with optional id, contact fields, a phone list and a photo. Every field but
     * __typename may be null.
     */
    public static class Office {
        /**
         * Entry 1 carries CustomType.ID and is cast to ResponseField.CustomTypeField in the
         * marshaller and the Mapper. Building it any other way makes those casts throw
         * ClassCastException.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.b("fulfillment_id", "fulfillment_id", null, true, CustomType.ID, Collections.emptyList()),
                ResponseField.h("name", "name", null, true, Collections.emptyList()),
                ResponseField.h("email", "email", null, true, Collections.emptyList()),
                ResponseField.h("href", "href", null, true, Collections.emptyList()),
                ResponseField.f("phones", "phones", null, true, Collections.emptyList()),
                ResponseField.g("photo", "photo", new UnmodifiableMapBuilder<>(1).b("https", Boolean.TRUE).a(), true,
                        Collections.emptyList())
        };

        final String __typename;

        final String fulfillment_id;

        final String name;

        final String email;

        final String href;

        final List<Phone> phones;

        final Photo1 photo;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * phones and photo are stored as given, and the caches below depend on them staying
         * unchanged.
         */
        public Office(String __typename, String fulfillment_id,
                String name, String email, String href,
                List<Phone> phones, Photo1 photo) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.fulfillment_id = fulfillment_id;
            this.name = name;
            this.email = email;
            this.href = href;
            this.phones = phones;
            this.photo = photo;
        }

        public String __typename() {
            return __typename;
        }

        public String fulfillment_id() {
            return fulfillment_id;
        }

        public String name() {
            return name;
        }

        public String email() {
            return email;
        }

        public String href() {
            return href;
        }

        public List<Phone> phones() {
            return phones;
        }

        public Photo1 photo() {
            return photo;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], __typename);
                    // This cast relies on entry 1 being a CustomTypeField; see the field table.
                    writer.a((ResponseField.CustomTypeField)$responseFields[1], fulfillment_id);
                    writer.b($responseFields[2], name);
                    writer.b($responseFields[3], email);
                    writer.b($responseFields[4], href);
                    writer.h($responseFields[5], phones, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw list is cast to Phone items. An element of another type
                            // would throw ClassCastException on this loop.
                            for (Phone item : (List<Phone>) items) {
                                listItemWriter.e(item.marshaller());
                            }
                        }
                    });
                    // photo is optional. Passing null instead of calling marshaller() avoids a
                    // NullPointerException when it is absent.
                    writer.e($responseFields[6], photo != null ? photo.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The cached text holds phones and photo as they were on the first call. Later changes
            // to the list do not show up here.
            if ($toString == null) {
                $toString = "Office{"
                        + "__typename=" + __typename + ", "
                        + "fulfillment_id=" + fulfillment_id + ", "
                        + "name=" + name + ", "
                        + "email=" + email + ", "
                        + "href=" + href + ", "
                        + "phones=" + phones + ", "
                        + "photo=" + photo
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // Lists compare element by element with Phone.equals, and order matters.
            if (o instanceof Office) {
                Office that = (Office) o;
                return this.__typename.equals(that.__typename)
                        && (this.fulfillment_id == null ? that.fulfillment_id == null : this.fulfillment_id.equals(that.fulfillment_id))
                        && (this.name == null ? that.name == null : this.name.equals(that.name))
                        && (this.email == null ? that.email == null : this.email.equals(that.email))
                        && (this.href == null ? that.href == null : this.href.equals(that.href))
                        && (this.phones == null ? that.phones == null : this.phones.equals(that.phones))
                        && (this.photo == null ? that.photo == null : this.photo.equals(that.photo));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // phones is kept by reference and folded into the hash only once. If the list changes
            // after the first call, the cached hash no longer matches what equals compares, and a
            // HashMap or HashSet holding this Office can lose it.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (fulfillment_id == null) ? 0 : fulfillment_id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (email == null) ? 0 : email.hashCode();
                h *= 1000003;
                h ^= (href == null) ? 0 : href.hashCode();
                h *= 1000003;
                h ^= (phones == null) ? 0 : phones.hashCode();
                h *= 1000003;
                h ^= (photo == null) ? 0 : photo.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Office> {
            /**
             * Each mapper is created once per Office.Mapper and reused for every phone and the
             * photo read through it. They keep no per-read state.
             */
            final Phone.Mapper phoneFieldMapper = new Phone.Mapper();

            final Photo1.Mapper photo1FieldMapper = new Photo1.Mapper();

            @Override
            public Office map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                // This is the same cast as in the marshaller. Both must change together if the id
                // stops being a custom type.
                final String fulfillment_id = reader.e((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.h($responseFields[2]);
                final String email = reader.h($responseFields[3]);
                final String href = reader.h($responseFields[4]);
                // Each list item is read as an object and handed to the shared phoneFieldMapper,
                // so the list comes back in response order.
                final List<Phone> phones = reader.d($responseFields[5], new ResponseReader.ListReader<Phone>() {
                    @Override
                    public Phone read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.c(new ResponseReader.ObjectReader<Phone>() {
                            @Override
                            public Phone read(ResponseReader reader) {
                                return phoneFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final Photo1 photo = reader.b($responseFields[6], new ResponseReader.ObjectReader<Photo1>() {
                    @Override
                    public Photo1 read(ResponseReader reader) {
                        return photo1FieldMapper.map(reader);
                    }
                });
                return new Office(__typename, fulfillment_id, name, email, href, phones, photo);
            }
        }
    }

    /**
     * Photo of a buyer, holding only an optional href.
     */
    public static class Photo {
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.h("href", "href", null, true, Collections.emptyList())
        };

        final String __typename;

        final String href;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Photo(String __typename, String href) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.href = href;
        }

        public String __typename() {
            return __typename;
        }

        public String href() {
            return href;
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
                $toString = "Photo{"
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
            if (o instanceof Photo) {
                Photo that = (Photo) o;
                return this.__typename.equals(that.__typename)
                        && (this.href == null ? that.href == null : this.href.equals(that.href));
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
                h ^= (href == null) ? 0 : href.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Photo> {
            @Override
            public Photo map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final String href = reader.h($responseFields[1]);
                return new Photo(__typename, href);
            }
        }
    }

    /**
     * A buyer with optional name, link, license, photo and office. Equality and hashing descend
     * into photo and office.
     */
    public static class Buyer {
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.h("name", "name", null, true, Collections.emptyList()),
                ResponseField.h("href", "href", null, true, Collections.emptyList()),
                ResponseField.h("state_license", "state_license", null, true, Collections.emptyList()),
                ResponseField.g("photo", "photo", new UnmodifiableMapBuilder<>(1).b("https", Boolean.TRUE).a(), true,
                        Collections.emptyList()),
                ResponseField.g("office", "office", null, true, Collections.emptyList())
        };

        final String __typename;

        final String name;

        final String href;

        final String state_license;

        final Photo photo;

        final Office office;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Buyer(String __typename, String name, String href,
                String state_license, Photo photo, Office office) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.name = name;
            this.href = href;
            this.state_license = state_license;
            this.photo = photo;
            this.office = office;
        }

        public String __typename() {
            return __typename;
        }

        public String name() {
            return name;
        }

        public String href() {
            return href;
        }

        public String state_license() {
            return state_license;
        }

        public Photo photo() {
            return photo;
        }

        public Office office() {
            return office;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], __typename);
                    writer.b($responseFields[1], name);
                    writer.b($responseFields[2], href);
                    writer.b($responseFields[3], state_license);
                    // The same null guard applies to both nested objects: a missing photo or
                    // office is passed as a null marshaller.
                    writer.e($responseFields[4], photo != null ? photo.marshaller() : null);
                    writer.e($responseFields[5], office != null ? office.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Buyer{"
                        + "__typename=" + __typename + ", "
                        + "name=" + name + ", "
                        + "href=" + href + ", "
                        + "state_license=" + state_license + ", "
                        + "photo=" + photo + ", "
                        + "office=" + office
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Buyer) {
                Buyer that = (Buyer) o;
                return this.__typename.equals(that.__typename)
                        && (this.name == null ? that.name == null : this.name.equals(that.name))
                        && (this.href == null ? that.href == null : this.href.equals(that.href))
                        && (this.state_license == null ? that.state_license == null : this.state_license.equals(that.state_license))
                        && (this.photo == null ? that.photo == null : this.photo.equals(that.photo))
                        && (this.office == null ? that.office == null : this.office.equals(that.office));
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
                h ^= (href == null) ? 0 : href.hashCode();
                h *= 1000003;
                h ^= (state_license == null) ? 0 : state_license.hashCode();
                h *= 1000003;
                h ^= (photo == null) ? 0 : photo.hashCode();
                h *= 1000003;
                h ^= (office == null) ? 0 : office.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Buyer> {
            /**
             * Buyer.Mapper holds an Office.Mapper, which in turn holds Phone and Photo1 mappers.
             * One Buyer.Mapper therefore reads the whole buyer tree.
             */
            final Photo.Mapper photoFieldMapper = new Photo.Mapper();

            final Office.Mapper officeFieldMapper = new Office.Mapper();

            @Override
            public Buyer map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final String name = reader.h($responseFields[1]);
                final String href = reader.h($responseFields[2]);
                final String state_license = reader.h($responseFields[3]);
                final Photo photo = reader.b($responseFields[4], new ResponseReader.ObjectReader<Photo>() {
                    @Override
                    public Photo read(ResponseReader reader) {
                        return photoFieldMapper.map(reader);
                    }
                });
                // office is read through the nested Office.Mapper, which reads its own phones and
                // photo.
                final Office office = reader.b($responseFields[5], new ResponseReader.ObjectReader<Office>() {
                    @Override
                    public Office read(ResponseReader reader) {
                        return officeFieldMapper.map(reader);
                    }
                });
                return new Buyer(__typename, name, href, state_license, photo, office);
            }
        }
    }

    /**
     * HOA information with an optional fee. A missing fee is null, not 0.
     */
    public static class Hoa {
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.c("fee", "fee", null, true, Collections.emptyList())
        };

        final String __typename;

        /**
         * Kept as Double rather than double so that an absent fee stays distinguishable from a fee
         * of 0.0.
         */
        final Double fee;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Hoa(String __typename, Double fee) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.fee = fee;
        }

        public String __typename() {
            return __typename;
        }

        public Double fee() {
            return fee;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], __typename);
                    // A null fee is passed through unchanged.
                    writer.g($responseFields[1], fee);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Hoa{"
                        + "__typename=" + __typename + ", "
                        + "fee=" + fee
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Hoa) {
                Hoa that = (Hoa) o;
                // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0, the same
                // way Double.hashCode does. equals and hashCode stay consistent for every fee
                // value, including null.
                return this.__typename.equals(that.__typename)
                        && (this.fee == null ? that.fee == null : this.fee.equals(that.fee));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Worked example: for Hoa("A", null), 1 * 1000003 = 1000003. XOR with "A".hashCode()
            // (65) gives 999938. Times 1000003, wrapped to int, gives -786380154. XOR with 0 for
            // the null fee leaves -786380154.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (fee == null) ? 0 : fee.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Hoa> {
            @Override
            public Hoa map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final Double fee = reader.g($responseFields[1]);
                return new Hoa(__typename, fee);
            }
        }
    }

    /**
     * A loan type with an optional loan_id.
     */
    public static class Loan_type1 {
        /**
         * loan_id uses the same custom-type entry as fulfillment_id in Office, and both casts
         * below depend on it.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.b("loan_id", "loan_id", null, true, CustomType.ID, Collections.emptyList())
        };

        final String __typename;

        final String loan_id;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Loan_type1(String __typename, String loan_id) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.loan_id = loan_id;
        }

        public String __typename() {
            return __typename;
        }

        public String loan_id() {
            return loan_id;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], __typename);
                    writer.a((ResponseField.CustomTypeField)$responseFields[1], loan_id);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Loan_type1{"
                        + "__typename=" + __typename + ", "
                        + "loan_id=" + loan_id
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Loan_type1) {
                Loan_type1 that = (Loan_type1) o;
                return this.__typename.equals(that.__typename)
                        && (this.loan_id == null ? that.loan_id == null : this.loan_id.equals(that.loan_id));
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
                h ^= (loan_id == null) ? 0 : loan_id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Loan_type1> {
            @Override
            public Loan_type1 map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                // A null loan_id comes back as null; equals and hashCode handle it.
                final String loan_id = reader.e((ResponseField.CustomTypeField) $responseFields[1]);
                return new Loan_type1(__typename, loan_id);
            }
        }
    }
}
