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
import java.util.Date;
import java.util.List;

/**
 * Response types for the listing-detail query. Each nested class is an immutable value that its
 * Mapper builds from a response and its marshaller writes back.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {
    
    /**
     * One listing in a property's history. It has a required __typename plus optional photos and
     * description.
     */
    public static class Listing {
        /**
         * Marshaller and Mapper look these entries up by index, so the array order is fixed.
         * Moving an entry without updating every index reads and writes the wrong field.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.f("photos", "photos", new UnmodifiableMapBuilder<String, Object>(1).b("https", Boolean.TRUE).a(), true, Collections.emptyList()),
                ResponseField.g("description", "description", null, true, Collections.emptyList())
        };
        
        final Description2 description;
        final String __typename;
        final List<Photo6> photos;
        /**
         * These lazy caches are valid only because every field is final and set once in the
         * constructor.
         */
        private transient volatile String $toString;
        
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;
        
        /**
         * photos and description may be null. The list is stored as passed, so the cached hash and
         * string assume its contents no longer change.
         */
        public Listing(String __typename, List<Photo6> photos, Description2 description) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.photos = photos;
            this.description = description;
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        public Description2 description() {
            return this.description;
        }
        
        /**
         * Compares the same three fields that hashCode mixes, so a field added to one must be
         * added to the other. A null field equals only a null field.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Listing) {
                Listing that = (Listing) o;
                // __typename is dereferenced here and in hashCode without a null check, so it must
                // never be null.
                return this.__typename.equals(that.__typename)
                       && (this.photos == null ? that.photos == null : this.photos.equals(that.photos))
                       && (this.description == null ? that.description == null : this.description.equals(that.description));
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            // Two threads may both compute the hash at once. That is harmless because both get the
            // same result.
            if (!$hashCodeMemoized) {
                // Each step multiplies by 1000003 and then XORs in one field, and int overflow
                // simply wraps. A null field adds 0, and field order matters. With typename hash t
                // and both other fields null, h = ((1000003 ^ t) * 1000003) * 1000003.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (photos == null) ? 0 : this.photos.hashCode();
                h *= 1000003;
                h ^= (description == null) ? 0 : this.description.hashCode();
                // The hash is stored before the volatile flag is set, so a thread that sees the
                // flag also sees the hash. With these two lines swapped, another thread could read
                // the flag first and return 0.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], Listing.this.__typename);
                    writer.h($responseFields[1], Listing.this.photos, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Every element must be non-null, since each element's marshaller is
                            // called without a check.
                            for (Photo6 $item : (List<Photo6>) items) {
                                listItemWriter.e($item.marshaller());
                            }
                        }
                    });
                    // A missing description is written as null rather than calling marshaller on
                    // it.
                    writer.e($responseFields[2], Listing.this.description != null ? Listing.this.description.marshaller() : null);
                }
            };
        }
        
        public List<Photo6> photos() {
            return this.photos;
        }
        
        @Override
        public String toString() {
            // Concurrent first calls may each build an equal string, which is harmless. Later
            // calls reuse the cached one.
            if ($toString == null) {
                $toString = "Listing{"
                            + "__typename=" + __typename + ", "
                            + "photos=" + photos + ", "
                            + "description=" + description
                            + "}";
            }
            return $toString;
        }
        
        public static final class Mapper implements ResponseFieldMapper<Listing> {
            /**
             * Nested mappers are created once per Mapper and reused for every list item and nested
             * object it reads.
             */
            final  Photo6.Mapper photo6FieldMapper = new  Photo6.Mapper();
            final  Description2.Mapper description2FieldMapper = new  Description2.Mapper();
            
            @Override
            public Listing map(ResponseReader reader) {
                // Values are read in $responseFields order, with each lookup using the same index
                // the marshaller writes with.
                final String __typename = reader.h($responseFields[0]);
                final List<Photo6> photos = reader.d($responseFields[1], new ResponseReader.ListReader<Photo6>() {
                    @Override
                    public Photo6 read(ResponseReader.ListItemReader listItemReader) {
                        // Each list element is read as a nested object and handed to the Photo6
                        // mapper.
                        return listItemReader.c(new ResponseReader.ObjectReader<Photo6>() {
                            @Override
                            public Photo6 read(ResponseReader reader) {
                                return photo6FieldMapper.map(reader);
                            }
                        });
                    }
                });
                final Description2 description = reader.b($responseFields[2], new ResponseReader.ObjectReader<Description2>() {
                    @Override
                    public Description2 read(ResponseReader reader) {
                        return description2FieldMapper.map(reader);
                    }
                });
                return new Listing(__typename, photos, description);
            }
        }
    }
    
    /**
     * A photo reference with a required __typename and an optional href.
     */
    public static class Photo4 {
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.h("href", "href", null, true, Collections.emptyList())
        };
        
        final String __typename;
        
        final String href;
        
        private transient volatile String $toString;
        
        private transient volatile boolean $hashCodeMemoized;
        
        private transient volatile int $hashCode;
        
        public Photo4(String __typename, String href) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.href = href;
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        public String href() {
            return this.href;
        }
        
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Photo4) {
                Photo4 that = (Photo4) o;
                return this.__typename.equals(that.__typename)
                       && (this.href == null ? that.href == null : this.href.equals(that.href));
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // With href null, this gives h = (1000003 ^ t) * 1000003, where t is the typename
                // hash.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (href == null) ? 0 : this.href.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], Photo4.this.__typename);
                    writer.b($responseFields[1], Photo4.this.href);
                }
            };
        }
        
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Photo4{"
                            + "__typename=" + __typename + ", "
                            + "href=" + href
                            + "}";
            }
            return $toString;
        }
        
        public static final class Mapper implements ResponseFieldMapper<Photo4> {
            @Override
            public Photo4 map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final String href = reader.h($responseFields[1]);
                return new Photo4(__typename, href);
            }
        }
    }
    
    /**
     * A photo with an optional href, type and list of tags.
     */
    public static class Photo5 {
        /**
         * The tags list is entry 3. Both the marshaller and the Mapper index it there and loop
         * over its Tag items.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.h("href", "href", null, true, Collections.emptyList()),
                ResponseField.h("type", "type", null, true, Collections.emptyList()),
                ResponseField.f("tags", "tags", new UnmodifiableMapBuilder<String, Object>(1).b("version", "v2").a(), true, Collections.emptyList())
        };
        
        /**
         * Field declaration order differs from the array and constructor order. Only the
         * $responseFields order governs reading and writing.
         */
        final String type;
        
        final List<Tag> tags;
        
        final String __typename;
        
        final String href;
        
        private transient volatile String $toString;
        
        private transient volatile boolean $hashCodeMemoized;
        
        private transient volatile int $hashCode;
        
        /**
         * The Mapper passes arguments in exactly this order. href and type are both String, so
         * swapping them would still compile and silently mix the values.
         */
        public Photo5(String __typename, String href, String type, List<Tag> tags) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.href = href;
            this.type = type;
            this.tags = tags;
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        public String href() {
            return this.href;
        }
        
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Photo5) {
                Photo5 that = (Photo5) o;
                return this.__typename.equals(that.__typename)
                       && (this.href == null ? that.href == null : this.href.equals(that.href))
                       && (this.type == null ? that.type == null : this.type.equals(that.type))
                       && (this.tags == null ? that.tags == null : this.tags.equals(that.tags));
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
                h ^= (href == null) ? 0 : this.href.hashCode();
                h *= 1000003;
                h ^= (type == null) ? 0 : this.type.hashCode();
                h *= 1000003;
                h ^= (tags == null) ? 0 : this.tags.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], Photo5.this.__typename);
                    writer.b($responseFields[1], Photo5.this.href);
                    writer.b($responseFields[2], Photo5.this.type);
                    writer.h($responseFields[3], Photo5.this.tags, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                            // Every tag must be non-null, since each tag's marshaller is called
                            // directly.
                            for (Tag $item : (List<Tag>) items) {
                                listItemWriter.e($item.marshaller());
                            }
                        }
                    });
                }
            };
        }
        
        public List<Tag> tags() {
            return this.tags;
        }
        
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Photo5{"
                            + "__typename=" + __typename + ", "
                            + "href=" + href + ", "
                            + "type=" + type + ", "
                            + "tags=" + tags
                            + "}";
            }
            return $toString;
        }
        
        public String type() {
            return this.type;
        }
        
        public static final class Mapper implements ResponseFieldMapper<Photo5> {
            /**
             * One Tag mapper is shared by all list items this Mapper reads.
             */
            final Tag.Mapper tagFieldMapper = new Tag.Mapper();
            
            @Override
            public Photo5 map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final String href = reader.h($responseFields[1]);
                final String type = reader.h($responseFields[2]);
                final List<Tag> tags = reader.d($responseFields[3], new ResponseReader.ListReader<Tag>() {
                    @Override
                    public Tag read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.c(new ResponseReader.ObjectReader<Tag>() {
                            @Override
                            public Tag read(ResponseReader reader) {
                                return tagFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new Photo5(__typename, href, type, tags);
            }
        }
    }

    /**
     * Rental management details with a required __typename and an optional logo.
     */
    public static class Rental_management {
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.h("logo", "logo", null, true, Collections.emptyList())
        };
        
        final String __typename;
        
        final String logo;
        
        private transient volatile String $toString;
        
        private transient volatile boolean $hashCodeMemoized;
        
        private transient volatile int $hashCode;
        
        public Rental_management(String __typename, String logo) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.logo = logo;
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Rental_management) {
                Rental_management that = (Rental_management) o;
                return this.__typename.equals(that.__typename)
                       && (this.logo == null ? that.logo == null : this.logo.equals(that.logo));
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
                h ^= (logo == null) ? 0 : this.logo.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        public String logo() {
            return this.logo;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], Rental_management.this.__typename);
                    writer.b($responseFields[1], Rental_management.this.logo);
                }
            };
        }
        
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Rental_management{"
                            + "__typename=" + __typename + ", "
                            + "logo=" + logo
                            + "}";
            }
            return $toString;
        }
        
        public static final class Mapper implements ResponseFieldMapper<Rental_management> {
            @Override
            public Rental_management map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                final String logo = reader.h($responseFields[1]);
                return new Rental_management(__typename, logo);
            }
        }
    }

    /**
     * One event in a property's history. Date, event name, price, source and the linked listing
     * are all optional.
     */
    public static class Property_history {
        /**
         * Entry 1 is cast to ResponseField.CustomTypeField by both the marshaller and the Mapper.
         * It must stay at index 1 or those casts fail with ClassCastException.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.b("date", "date", null, true, CustomType.DATETIME, Collections.emptyList()),
                ResponseField.h("event_name", "event_name", null, true, Collections.emptyList()),
                ResponseField.c("price", "price", null, true, Collections.emptyList()),
                ResponseField.h("source_name", "source_name", null, true, Collections.emptyList()),
                ResponseField.g("listing", "listing", null, true, Collections.emptyList())
        };
        
        final String event_name;
        final String __typename;
        final String source_name;
        final Date date;
        final Double price;
        final Listing listing;
        
        private transient volatile String $toString;
        
        private transient volatile boolean $hashCodeMemoized;
        
        private transient volatile int $hashCode;
        
        /**
         * event_name and source_name are both String. The Mapper must pass them in this order,
         * because a swap would still compile.
         */
        public Property_history( String __typename, Date date, String event_name, Double price, String source_name, Listing listing) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.date = date;
            this.event_name = event_name;
            this.price = price;
            this.source_name = source_name;
            this.listing = listing;
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        public Date date() {
            return this.date;
        }
        
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Property_history) {
                Property_history that = (Property_history) o;
                // Every nullable field is compared null-safely. The same six fields feed hashCode
                // and toString.
                return this.__typename.equals(that.__typename)
                       && (this.date == null ? that.date == null : this.date.equals(that.date))
                       && (this.event_name == null ? that.event_name == null : this.event_name.equals(that.event_name))
                       && (this.price == null ? that.price == null : this.price.equals(that.price))
                       && (this.source_name == null ? that.source_name == null : this.source_name.equals(that.source_name))
                       && (this.listing == null ? that.listing == null : this.listing.equals(that.listing));
            }
            return false;
        }
        
        public String event_name() {
            return this.event_name;
        }
        
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (date == null) ? 0 : this.date.hashCode();
                h *= 1000003;
                h ^= (event_name == null) ? 0 : this.event_name.hashCode();
                h *= 1000003;
                h ^= (price == null) ? 0 : this.price.hashCode();
                h *= 1000003;
                h ^= (source_name == null) ? 0 : this.source_name.hashCode();
                h *= 1000003;
                h ^= (listing == null) ? 0 : this.listing.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        public Listing listing() {
            return this.listing;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], Property_history.this.__typename);
                    // The cast depends on entry 1 being the custom-type field for the date.
                    writer.a((ResponseField.CustomTypeField) $responseFields[1], Property_history.this.date);
                    writer.b($responseFields[2], Property_history.this.event_name);
                    writer.g($responseFields[3], Property_history.this.price);
                    writer.b($responseFields[4], Property_history.this.source_name);
                    // A missing listing is written as null rather than calling marshaller on it.
                    writer.e($responseFields[5], Property_history.this.listing != null ? Property_history.this.listing.marshaller() : null);
                }
            };
        }
        
        public Double price() {
            return this.price;
        }
        
        public String source_name() {
            return this.source_name;
        }
        
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Property_history{"
                            + "__typename=" + __typename + ", "
                            + "date=" + date + ", "
                            + "event_name=" + event_name + ", "
                            + "price=" + price + ", "
                            + "source_name=" + source_name + ", "
                            + "listing=" + listing
                            + "}";
            }
            return $toString;
        }
        
        public static final class Mapper implements ResponseFieldMapper<Property_history> {
            /**
             * One Listing mapper is kept for every history entry this Mapper reads.
             */
            final Listing.Mapper listingFieldMapper = new Listing.Mapper();
            
            @Override
            public Property_history map(ResponseReader reader) {
                final String __typename = reader.h($responseFields[0]);
                // The cast assumes the value read for CustomType.DATETIME is a java.util.Date. Any
                // other type fails here with ClassCastException.
                final Date date = (Date) reader.e((ResponseField.CustomTypeField) $responseFields[1]);
                final String event_name = reader.h($responseFields[2]);
                // price stays a boxed Double, so a missing value stays null rather than becoming
                // 0.
                final Double price = reader.g($responseFields[3]);
                final String source_name = reader.h($responseFields[4]);
                final Listing listing = reader.b($responseFields[5], new ResponseReader.ObjectReader<Listing>() {
                    @Override
                    public Listing read(ResponseReader reader) {
                        return listingFieldMapper.map(reader);
                    }
                });
                return new Property_history(__typename, date, event_name, price, source_name, listing);
            }
        }
    }

    /**
     * A label with an optional probability attached to a photo.
     */
    public static class Tag {
        static final ResponseField[] $responseFields = {
                ResponseField.h("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.h("label", "label", null, true, Collections.emptyList()),
                ResponseField.c("probability", "probability", null, true, Collections.emptyList())
        };
        
        final Double probability;
        final String __typename;
        final String label;
        private transient volatile String $toString;
        
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile int $hashCode;
        
        /**
         * label and probability may be null. Only __typename is required.
         */
        public Tag(String __typename, String label, Double probability) {
            this.__typename = Utils.b(__typename, "__typename == null");
            this.label = label;
            this.probability = probability;
        }
        
        public String __typename() {
            return this.__typename;
        }
        
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Tag) {
                Tag that = (Tag) o;
                // Double.equals treats NaN as equal to itself and 0.0 as different from -0.0.
                // Double.hashCode agrees with both, so equals and hashCode stay consistent.
                return this.__typename.equals(that.__typename)
                       && (this.label == null ? that.label == null : this.label.equals(that.label))
                       && (this.probability == null ? that.probability == null : this.probability.equals(that.probability));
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
                h ^= (label == null) ? 0 : this.label.hashCode();
                h *= 1000003;
                h ^= (probability == null) ? 0 : this.probability.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        public String label() {
            return this.label;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.b($responseFields[0], Tag.this.__typename);
                    writer.b($responseFields[1], Tag.this.label);
                    writer.g($responseFields[2], Tag.this.probability);
                }
            };
        }
        
        public Double probability() {
            return this.probability;
        }
        
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Tag{"
                            + "__typename=" + __typename + ", "
                            + "label=" + label + ", "
                            + "probability=" + probability
                            + "}";
            }
            return $toString;
        }
        
        public static final class Mapper implements ResponseFieldMapper<Tag> {
            @Override
            public Tag map(ResponseReader reader) {
                // Read order follows $responseFields: __typename, then label, then probability.
                final String __typename = reader.h($responseFields[0]);
                final String label = reader.h($responseFields[1]);
                final Double probability = reader.g($responseFields[2]);
                return new Tag(__typename, label, probability);
            }
        }
    }
    
}
