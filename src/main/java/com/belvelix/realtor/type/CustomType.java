/*
 * Maps GraphQL custom scalar names to the Java class names Apollo uses for them: typeName is the
 * schema name and className is the Java type. Only DateTime and ID get concrete classes, Date and
 * String. The others resolve to Object, so their values arrive untyped and callers must cast or
 * parse them.
 */
package com.belvelix.realtor.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
    DATETIME {
        @Override
        public String typeName() {
            return "DateTime";
        }

        @Override
        public String className() {
            return "java.util.Date";
        }
    },
    /**
     * Even though this scalar is named as a string, it is typed as Object, not String or Date.
     */
    DATETIMESTRING {
        @Override
        public String typeName() {
            return "DateTimeString";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },
    GEOJSON {
        @Override
        public String typeName() {
            return "GeoJSON";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },
    HOMESEARCHCRITERIAJSON {
        @Override
        public String typeName() {
            return "HomeSearchCriteriaJSON";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    },
    /**
     * Ids are carried as plain strings whatever their form in the schema.
     */
    ID {
        @Override
        public String typeName() {
            return "ID";
        }

        @Override
        public String className() {
            return "java.lang.String";
        }
    },
    JSON {
        @Override
        public String typeName() {
            return "JSON";
        }

        @Override
        public String className() {
            return "java.lang.Object";
        }
    };

    /**
     * Both methods are abstract here, so each constant must override both.
     */
    @Override
    public abstract String className();

    @Override
    public abstract String typeName();
}
