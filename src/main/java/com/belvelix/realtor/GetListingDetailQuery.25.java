package com.belvelix.realtor;

import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import java.util.Date;
import java.util.List;

/**
 * Query for one listing's details. Data is both the operation's data type and its wrapped result
 * type, so the result needs no conversion between the two.
 */
public final class GetListingDetailQuery implements Query<GetListingDetailQuery.Data, GetListingDetailQuery.Data, GetListingDetailQuery.Variables> {

    /**
     * One listing record from the response. Every field is final, so an instance does not change
     * after construction. Any scalar, nested object or list may be null, which is why the
     * marshaller checks before descending.
     */
    public static class Home {
        /**
         * Field descriptors that marshal() reads by position. Entry i must describe the value
         * written at index i, from 0 through 47, so the array needs at least 48 entries in the
         * order used below.
         */
        static final ResponseField[] $responseFields;

        final String __typename;

        final String property_id;

        final Date last_update_date;

        final Date last_price_change_date;

        final Double last_price_change_amount;

        final String listing_id;

        final String status;

        final String href;

        final Date list_date;

        final Mortgage mortgage;

        final Hoa hoa;

        final List<Buyer> buyers;

        final Description description;

        final Pet_policy pet_policy;

        final Nearby_schools nearby_schools;

        final Schools schools;

        final Products products;

        final Double list_price;

        final Double list_price_min;

        final Double list_price_max;

        final Double price_per_sqft;

        final Community community;

        final Lead_attributes lead_attributes;

        final Flags flags;

        final Provider_url provider_url;

        final Source source;

        final List<Detail1> details;

        final List<Open_house> open_houses;

        final List<Tax_history> tax_history;

        final Location location;

        final List<Branding> branding;

        final List<Consumer_advertiser1> consumer_advertisers;

        final List<Special> specials;

        final List<Advertiser1> advertisers;

        final Integer photo_count;

        final List<Photo5> photos;

        final List<Property_history> property_history;

        final Local local;

        final Double last_sold_price;

        final Date last_sold_date;

        final Estimates estimates;

        final List<Virtual_tour> virtual_tours;

        final Home_tours home_tours;

        final Matterport matterport;

        final List<Term> terms;

        final Monthly_fees monthly_fees;

        final List<One_time_fee> one_time_fees;

        final List<Unit> units;

        /**
         * Cached result of toString(). It is volatile so a string built on one thread is seen
         * complete by others. It is transient so Java serialization leaves it out and it is
         * rebuilt on demand.
         */
        private transient volatile String $toString;

        /**
         * Returns a new marshaller on every call. It reads this Home's fields only when marshal
         * runs, and because they are final, every run writes the same values.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Each value is paired with its descriptor by an explicit index, not by call
                    // order. Moving a field within $responseFields means changing its index here
                    // as well, or the value is written under another field's descriptor.
                    ResponseField[] __result_fieldArray = Home.$responseFields;
                    writer.b(__result_fieldArray[0], Home.this.__typename);
                    // Entries 1, 2, 3, 5, 8 and 39 are cast to CustomTypeField. Those descriptors
                    // must be created as custom-type fields, or marshalling throws
                    // ClassCastException at that entry.
                    writer.a((ResponseField.CustomTypeField) __result_fieldArray[1], Home.this.property_id);
                    writer.a((ResponseField.CustomTypeField) __result_fieldArray[2], Home.this.last_update_date);
                    writer.a((ResponseField.CustomTypeField) __result_fieldArray[3], Home.this.last_price_change_date);
                    writer.g(__result_fieldArray[4], Home.this.last_price_change_amount);
                    writer.a((ResponseField.CustomTypeField) __result_fieldArray[5], Home.this.listing_id);
                    writer.b(__result_fieldArray[6], Home.this.status);
                    writer.b(__result_fieldArray[7], Home.this.href);
                    writer.a((ResponseField.CustomTypeField) __result_fieldArray[8], Home.this.list_date);
                    // A nested object is checked for null before its marshaller() is requested. An
                    // absent object is then written as null instead of throwing
                    // NullPointerException. Every single nested object below follows the same
                    // pattern.
                    writer.e(__result_fieldArray[9], Home.this.mortgage != null ? Home.this.mortgage.marshaller() : null);
                    writer.e(__result_fieldArray[10], Home.this.hoa != null ? Home.this.hoa.marshaller() : null);
                    // Lists are passed together with a ListWriter that marshals each element.
                    // Elements must not be null, because the loop calls marshaller() on each item
                    // without a check, so one null entry throws NullPointerException partway
                    // through the list.
                    writer.h(__result_fieldArray[11], Home.this.buyers, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Buyer _item : (List<Buyer>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.e(__result_fieldArray[12], Home.this.description != null ? Home.this.description.marshaller() : null);
                    writer.e(__result_fieldArray[13], Home.this.pet_policy != null ? Home.this.pet_policy.marshaller() : null);
                    writer.e(__result_fieldArray[14], Home.this.nearby_schools != null ? Home.this.nearby_schools.marshaller() : null);
                    writer.e(__result_fieldArray[15], Home.this.schools != null ? Home.this.schools.marshaller() : null);
                    writer.e(__result_fieldArray[16], Home.this.products != null ? Home.this.products.marshaller() : null);
                    // The three list prices are independent Doubles. Nothing here requires
                    // list_price_min <= list_price <= list_price_max, and any of them may be null.
                    writer.g(__result_fieldArray[17], Home.this.list_price);
                    writer.g(__result_fieldArray[18], Home.this.list_price_min);
                    writer.g(__result_fieldArray[19], Home.this.list_price_max);
                    writer.g(__result_fieldArray[20], Home.this.price_per_sqft);
                    writer.e(__result_fieldArray[21], Home.this.community != null ? Home.this.community.marshaller() : null);
                    writer.e(__result_fieldArray[22], Home.this.lead_attributes != null ? Home.this.lead_attributes.marshaller() : null);
                    writer.e(__result_fieldArray[23], Home.this.flags != null ? Home.this.flags.marshaller() : null);
                    writer.e(__result_fieldArray[24], Home.this.provider_url != null ? Home.this.provider_url.marshaller() : null);
                    writer.e(__result_fieldArray[25], Home.this.source != null ? Home.this.source.marshaller() : null);
                    writer.h(__result_fieldArray[26], Home.this.details, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Detail1 _item : (List<Detail1>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.h(__result_fieldArray[27], Home.this.open_houses, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Open_house _item : (List<Open_house>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.h(__result_fieldArray[28], Home.this.tax_history, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Tax_history _item : (List<Tax_history>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.e(__result_fieldArray[29], Home.this.location != null ? Home.this.location.marshaller() : null);
                    writer.h(__result_fieldArray[30], Home.this.branding, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Branding _item : (List<Branding>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.h(__result_fieldArray[31], Home.this.consumer_advertisers, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Consumer_advertiser1 _item : (List<Consumer_advertiser1>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.h(__result_fieldArray[32], Home.this.specials, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Special _item : (List<Special>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.h(__result_fieldArray[33], Home.this.advertisers, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Advertiser1 _item : (List<Advertiser1>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    // photo_count is kept separately from photos. Nothing here keeps it equal to
                    // the size of the photos list, so either can change without the other.
                    writer.d(__result_fieldArray[34], Home.this.photo_count);
                    writer.h(__result_fieldArray[35], Home.this.photos, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Photo5 _item : (List<Photo5>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.h(__result_fieldArray[36], Home.this.property_history, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Property_history _item : (List<Property_history>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.e(__result_fieldArray[37], Home.this.local != null ? Home.this.local.marshaller() : null);
                    writer.g(__result_fieldArray[38], Home.this.last_sold_price);
                    writer.a((ResponseField.CustomTypeField) __result_fieldArray[39], Home.this.last_sold_date);
                    writer.e(__result_fieldArray[40], Home.this.estimates != null ? Home.this.estimates.marshaller() : null);
                    writer.h(__result_fieldArray[41], Home.this.virtual_tours, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Virtual_tour _item : (List<Virtual_tour>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.e(__result_fieldArray[42], Home.this.home_tours != null ? Home.this.home_tours.marshaller() : null);
                    writer.e(__result_fieldArray[43], Home.this.matterport != null ? Home.this.matterport.marshaller() : null);
                    writer.h(__result_fieldArray[44], Home.this.terms, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Term _item : (List<Term>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.e(__result_fieldArray[45], Home.this.monthly_fees != null ? Home.this.monthly_fees.marshaller() : null);
                    writer.h(__result_fieldArray[46], Home.this.one_time_fees, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (One_time_fee _item : (List<One_time_fee>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                    writer.h(__result_fieldArray[47], Home.this.units, new ResponseWriter.ListWriter() {
                        @Override
                        public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Unit _item : (List<Unit>) list) {
                                listItemWriter.e(_item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public Matterport matterport() {
            return this.matterport;
        }

        public Monthly_fees monthly_fees() {
            return this.monthly_fees;
        }

        public Mortgage mortgage() {
            return this.mortgage;
        }

        public Nearby_schools nearby_schools() {
            return this.nearby_schools;
        }

        public List<One_time_fee> one_time_fees() {
            return this.one_time_fees;
        }

        public List<Open_house> open_houses() {
            return this.open_houses;
        }

        public Pet_policy pet_policy() {
            return this.pet_policy;
        }

        public Integer photo_count() {
            return this.photo_count;
        }

        public List<Photo5> photos() {
            return this.photos;
        }

        public Double price_per_sqft() {
            return this.price_per_sqft;
        }

        public Products products() {
            return this.products;
        }

        public List<Property_history> property_history() {
            return this.property_history;
        }

        public String property_id() {
            return this.property_id;
        }

        public Provider_url provider_url() {
            return this.provider_url;
        }

        public Schools schools() {
            return this.schools;
        }

        public Source source() {
            return this.source;
        }

        public List<Special> specials() {
            return this.specials;
        }

        public String status() {
            return this.status;
        }

        public List<Tax_history> tax_history() {
            return this.tax_history;
        }

        public List<Term> terms() {
            return this.terms;
        }

        @Override
        public String toString() {
            // The string is built only while the cache is empty. Two threads calling at once may
            // each build it; given the same field values both produce the same text, and the later
            // write simply replaces the earlier one.
            if (this.$toString == null) {
                StringBuilder _sb = new StringBuilder();
                // The output has the form Home{__typename=..., property_id=..., ..., units=...}.
                // Null fields print as "null" and lists use List.toString, so an empty buyers list
                // prints as "buyers=[]". Each nested value's own toString is called, so the whole
                // object tree ends up in this one string and stays in memory through the cache.
                _sb.append("Home{");
                _sb.append("__typename=");
                _sb.append(this.__typename);
                _sb.append(", ");
                _sb.append("property_id=");
                _sb.append(this.property_id);
                _sb.append(", ");
                _sb.append("last_update_date=");
                _sb.append(this.last_update_date);
                _sb.append(", ");
                _sb.append("last_price_change_date=");
                _sb.append(this.last_price_change_date);
                _sb.append(", ");
                _sb.append("last_price_change_amount=");
                _sb.append(this.last_price_change_amount);
                _sb.append(", ");
                _sb.append("listing_id=");
                _sb.append(this.listing_id);
                _sb.append(", ");
                _sb.append("status=");
                _sb.append(this.status);
                _sb.append(", ");
                _sb.append("href=");
                _sb.append(this.href);
                _sb.append(", ");
                _sb.append("list_date=");
                _sb.append(this.list_date);
                _sb.append(", ");
                _sb.append("mortgage=");
                _sb.append(this.mortgage);
                _sb.append(", ");
                _sb.append("hoa=");
                _sb.append(this.hoa);
                _sb.append(", ");
                _sb.append("buyers=");
                _sb.append(this.buyers);
                _sb.append(", ");
                _sb.append("description=");
                _sb.append(this.description);
                _sb.append(", ");
                _sb.append("pet_policy=");
                _sb.append(this.pet_policy);
                _sb.append(", ");
                _sb.append("nearby_schools=");
                _sb.append(this.nearby_schools);
                _sb.append(", ");
                _sb.append("schools=");
                _sb.append(this.schools);
                _sb.append(", ");
                _sb.append("products=");
                _sb.append(this.products);
                _sb.append(", ");
                _sb.append("list_price=");
                _sb.append(this.list_price);
                _sb.append(", ");
                _sb.append("list_price_min=");
                _sb.append(this.list_price_min);
                _sb.append(", ");
                _sb.append("list_price_max=");
                _sb.append(this.list_price_max);
                _sb.append(", ");
                _sb.append("price_per_sqft=");
                _sb.append(this.price_per_sqft);
                _sb.append(", ");
                _sb.append("community=");
                _sb.append(this.community);
                _sb.append(", ");
                _sb.append("lead_attributes=");
                _sb.append(this.lead_attributes);
                _sb.append(", ");
                _sb.append("flags=");
                _sb.append(this.flags);
                _sb.append(", ");
                _sb.append("provider_url=");
                _sb.append(this.provider_url);
                _sb.append(", ");
                _sb.append("source=");
                _sb.append(this.source);
                _sb.append(", ");
                _sb.append("details=");
                _sb.append(this.details);
                _sb.append(", ");
                _sb.append("open_houses=");
                _sb.append(this.open_houses);
                _sb.append(", ");
                _sb.append("tax_history=");
                _sb.append(this.tax_history);
                _sb.append(", ");
                _sb.append("location=");
                _sb.append(this.location);
                _sb.append(", ");
                _sb.append("branding=");
                _sb.append(this.branding);
                _sb.append(", ");
                _sb.append("consumer_advertisers=");
                _sb.append(this.consumer_advertisers);
                _sb.append(", ");
                _sb.append("specials=");
                _sb.append(this.specials);
                _sb.append(", ");
                _sb.append("advertisers=");
                _sb.append(this.advertisers);
                _sb.append(", ");
                _sb.append("photo_count=");
                _sb.append(this.photo_count);
                _sb.append(", ");
                _sb.append("photos=");
                _sb.append(this.photos);
                _sb.append(", ");
                _sb.append("property_history=");
                _sb.append(this.property_history);
                _sb.append(", ");
                _sb.append("local=");
                _sb.append(this.local);
                _sb.append(", ");
                _sb.append("last_sold_price=");
                _sb.append(this.last_sold_price);
                _sb.append(", ");
                _sb.append("last_sold_date=");
                _sb.append(this.last_sold_date);
                _sb.append(", ");
                _sb.append("estimates=");
                _sb.append(this.estimates);
                _sb.append(", ");
                _sb.append("virtual_tours=");
                _sb.append(this.virtual_tours);
                _sb.append(", ");
                _sb.append("home_tours=");
                _sb.append(this.home_tours);
                _sb.append(", ");
                _sb.append("matterport=");
                _sb.append(this.matterport);
                _sb.append(", ");
                _sb.append("terms=");
                _sb.append(this.terms);
                _sb.append(", ");
                _sb.append("monthly_fees=");
                _sb.append(this.monthly_fees);
                _sb.append(", ");
                _sb.append("one_time_fees=");
                _sb.append(this.one_time_fees);
                _sb.append(", ");
                _sb.append("units=");
                _sb.append(this.units);
                // Every field above is followed by ", " except units, so the closing brace comes
                // right after the last value.
                _sb.append("}");
                this.$toString = _sb.toString();
            }
            // Later calls return the cached string without rebuilding it.
            return this.$toString;
        }

        public List<Unit> units() {
            return this.units;
        }

        public List<Virtual_tour> virtual_tours() {
            return this.virtual_tours;
        }
    }


}
