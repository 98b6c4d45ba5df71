/*
 * Loads named configuration values from the env_settings XML resource, each with separate prod, qa
 * and dev values plus an optional custom one, and returns whichever one its current Env selects.
 * onAppStartUp builds the single shared instance once. initEnvSetting walks the XML and hands each
 * value element to ValueXmlParser, which builds a typed Value and appends it to valueList; every
 * value without a default env then gets the build env. The finished list is passed to
 * EnvSettingStore. Type holds per-type conversions that turn edited text into a temporary value,
 * commit it as the custom value and JSON, and reload it from JSON.
 */
package com.belvelix.realtorlib.environment;

import android.content.res.XmlResourceParser;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.android.RealtorBaseApplication;
import com.belvelix.realtorlib.prefs.EnvSettingStore;
import com.belvelix.realtorlib.util.Strings;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A class of environment settings.
 *
 * This class is used to introduce variable values for different environment like DEV, QA, Prod.
 *
 */
public class EnvSetting {
    /**
     * Null until onAppStartUp runs; the static methods below read it under the class lock.
     */
    static private EnvSetting gInstance;
    /**
     * Set by the first onAppStartUp call, so later calls do nothing and keep the same instance.
     */
    static private boolean gUpdatedFromStore;

    /** An enumeration of all supported environments. */
    public enum Env {
        /**
         * CUSTOM shares the label "dev" with DEV, so getLabel cannot tell the two apart.
         */
        PROD("prod"), QA("qa"), DEV("dev"), CUSTOM("dev");

        String label;
        Env(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    /** An enumeration of all supported types. */
    public enum Type {
        /**
         * Each constant handles one Java type: setTempValueFromString parses editor text into
         * tempValue, updateValueFromTemp writes tempValue to JSON under getValueKey and makes it
         * the CUSTOM value, and setValueFromJsonObj reads that key back into CUSTOM. Each casts
         * the Value to its own type, so a Value must be paired with the constant it was built
         * with.
         */
        BOOL {
            @Override
            public boolean setTempValueFromString(Value<?> value, String strValue) {
                @SuppressWarnings("unchecked")
                Value<Boolean> tv = (Value<Boolean>) value;
                boolean ok = false;

                // Boolean.valueOf never throws NumberFormatException, so this always returns true;
                // any text other than "true" in any case, such as "yes", becomes false.
                try {
                    tv.setTempValue(Boolean.valueOf(strValue));
                    ok = true;
                } catch (NumberFormatException ex) {
                    // do nothing
                }

                return ok;
            }

            @Override
            public void updateValueFromTemp(Value<?> value, StrictJsonObject jsonObj) throws JsonException {
                // The JSON is written before the custom value is set, so if put throws, CUSTOM
                // keeps its previous value.
                jsonObj.put(value.getValueKey(), value.getTempValue());

                @SuppressWarnings("unchecked")
                Value<Boolean> v = (Value<Boolean>) value;
                v.setCustomValue((Boolean) value.getTempValue());
            }

            @Override
            public void setValueFromJsonObj(Value<?> value, StrictJsonObject jsonObj) {
                @SuppressWarnings("unchecked")
                Value<Boolean> v = (Value<Boolean>) value;
                v.setCustomValue(jsonObj.optBoolean(value.getValueKey()));
            }
        },

        INTEGER {
            @Override
            public boolean setTempValueFromString(Value<?> value, String strValue) {
                @SuppressWarnings("unchecked")
                Value<Integer> v = (Value<Integer>) value;
                boolean ok = false;

                // Text that is not a whole number, such as "12a", returns false and leaves the
                // previous temp value in place.
                try {
                    v.setTempValue(Integer.valueOf(strValue));
                    ok = true;
                } catch (NumberFormatException ex) {
                    // do nothing
                }

                return ok;
            }

            @Override
            public void updateValueFromTemp(Value<?> value, StrictJsonObject jsonObj) throws JsonException {
                jsonObj.put(value.getValueKey(), value.getTempValue());

                @SuppressWarnings("unchecked")
                Value<Integer> v = (Value<Integer>) value;
                v.setCustomValue((Integer) value.getTempValue());
            }

            @Override
            public void setValueFromJsonObj(Value<?> value, StrictJsonObject jsonObj) {
                @SuppressWarnings("unchecked")
                Value<Integer> v = (Value<Integer>) value;
                v.setCustomValue(jsonObj.optInt(value.getValueKey()));
            }
        },

        LONG {
            @Override
            public boolean setTempValueFromString(Value<?> value, String strValue) {
                @SuppressWarnings("unchecked")
                Value<Long> v = (Value<Long>) value;
                boolean ok = false;

                try {
                    // Same as INTEGER but with the long range, so "3000000000" succeeds here where
                    // INTEGER returns false.
                    v.setTempValue(Long.valueOf(strValue));
                    ok = true;
                } catch (NumberFormatException ex) {
                    // do nothing
                }

                return ok;
            }

            @Override
            public void updateValueFromTemp(Value<?> value, StrictJsonObject jsonObj) throws JsonException {
                jsonObj.put(value.getValueKey(), value.getTempValue());

                @SuppressWarnings("unchecked")
                Value<Long> v = (Value<Long>) value;
                v.setCustomValue((Long) value.getTempValue());
            }

            @Override
            public void setValueFromJsonObj(Value<?> value, StrictJsonObject jsonObj) {
                @SuppressWarnings("unchecked")
                Value<Long> v = (Value<Long>) value;
                v.setCustomValue(jsonObj.optLong(value.getValueKey()));
            }
        },

        DOUBLE {
            @Override
            public boolean setTempValueFromString(Value<?> value, String strValue) {
                @SuppressWarnings("unchecked")
                Value<Double> v = (Value<Double>) value;
                boolean ok = false;

                try {
                    // Accepts decimal and exponent forms such as "1.5e3"; other text returns
                    // false.
                    v.setTempValue(Double.valueOf(strValue));
                    ok = true;
                } catch (NumberFormatException ex) {
                    // do nothing
                }

                return ok;
            }

            @Override
            public void updateValueFromTemp(Value<?> value, StrictJsonObject jsonObj) throws JsonException {
                jsonObj.put(value.getValueKey(), value.getTempValue());

                @SuppressWarnings("unchecked")
                Value<Double> v = (Value<Double>) value;
                v.setCustomValue((Double) value.getTempValue());
            }

            @Override
            public void setValueFromJsonObj(Value<?> value, StrictJsonObject jsonObj) {
                @SuppressWarnings("unchecked")
                Value<Double> v = (Value<Double>) value;
                v.setCustomValue(jsonObj.optDouble(value.getValueKey()));
            }
        },

        STRING {
            @Override
            public boolean setTempValueFromString(Value<?> value, String strValue) {
                @SuppressWarnings("unchecked")
                Value<String> v = (Value<String>) value;
                // Any string, including an empty one, is accepted as is.
                v.setTempValue(strValue);
                return true;
            }

            @Override
            public void updateValueFromTemp(Value<?> value, StrictJsonObject jsonObj) throws JsonException {
                jsonObj.put(value.getValueKey(), value.getTempValue());

                @SuppressWarnings("unchecked")
                Value<String> v = (Value<String>) value;
                v.setCustomValue((String) value.getTempValue());
            }

            @Override
            public void setValueFromJsonObj(Value<?> value, StrictJsonObject jsonObj) {
                @SuppressWarnings("unchecked")
                Value<String> v = (Value<String>) value;
                v.setCustomValue(jsonObj.optString(value.getValueKey()));
            }
        };

        public abstract void updateValueFromTemp(Value<?> value, StrictJsonObject jsonObj) throws JsonException;
        public abstract void setValueFromJsonObj(Value<?> value, StrictJsonObject jsonObj);
        public abstract boolean setTempValueFromString(Value<?> value, String strValue);
    }

    /** A class defines value in env for a value. */
    static public class Value<T> {
        /**
         * Selects which entry of valueMap getValue returns; null until initValue or the build-env
         * fallback in initEnvSetting sets it.
         */
        private Env env;
        private String name;
        private Type type;
        /**
         * The prod, qa and dev entries come from the constructor; CUSTOM is absent until
         * setCustomValue, so getValue returns null for CUSTOM before then.
         */
        private EnumMap<Env, T> valueMap = new EnumMap<Env, T>(Env.class);
        private String configLabel;
        private String configHint;
        private String groupId;

        /**
         * tempEnv and tempValue stage an edit; Type.updateValueFromTemp copies tempValue into JSON
         * and CUSTOM, while tempEnv is only stored and returned here.
         */
        private Env tempEnv;
        private T tempValue;
        /**
         * Read by nonPruductionValuesStored to tell whether this value was persisted.
         */
        private boolean stored;

        /**
         * env is left null here so the parser can choose between default-env and the build env
         * afterwards.
         */
        Value(String name, Type type, T prodValue, T qaValue, T devValue) {
            this.name = name; this.type = type;

            valueMap.put(Env.PROD, prodValue);
            valueMap.put(Env.QA, qaValue); valueMap.put(Env.DEV, devValue);
        }

        public Env getEnv() { return env; }
        public Type getType() { return type; }
        public void setEnv(Env env) {this.env = env;}
        public String getName() { return name; }
        /**
         * Returns null while env is still unset.
         */
        public T getValue() { return valueMap.get(env); }
        public void setCustomValue(T customValue) {valueMap.put(Env.CUSTOM, customValue);}
        public String getConfigLabel() { return configLabel; }
        void setConfigLabel(String configLabel) { this.configLabel = configLabel; }
        public String getConfigHint() { return configHint; }
        void setConfigHint(String configHint) { this.configHint = configHint; }
        public String getGroupId() { return groupId; }
        void setGroupId(String groupId) { this.groupId = groupId; }

        public Env getTempEnv() {
            return tempEnv;
        }

        public void setTempEnv(Env tempEnv) {
            this.tempEnv = tempEnv;
        }

        public T getTempValue() {
            return tempValue;
        }

        public void setTempValue(T tempValue) {
            this.tempValue = tempValue;
        }

        /**
         * For a value named "timeout" these give "timeout_env" and "timeout_cust"; the second is
         * the JSON key the Type methods use.
         */
        public String getEnvKey() { return name + "_env"; }
        public String getValueKey() { return name + "_cust"; }

        public boolean isStored() {
            return stored;
        }

        public void setStored(boolean stored) {
            this.stored = stored;
        }
    }

    /**
     * getTag names the start tag a parser handles, and parse consumes events up to that element's
     * end tag.
     */
    interface XmlParser {
        String getTag();
        void parse(XmlResourceParser xpp) throws XmlPullParserException, IOException;
    }

    /**
     * Inner rather than static so initValue can append to the enclosing instance's valueList. One
     * instance is reused for every value element, so parse resets its fields first.
     */
    class ValueXmlParser implements XmlParser {
        String tag;
        String valueType;
        String name;
        String defaultEnv;
        String groupId;
        String devValue;
        String qaValue;
        String prodValue;
        String configLabel;
        String configHint;

        ValueXmlParser(String tag) {
            this.tag = tag;
        }

        @Override
        public String getTag() {
            return tag;
        }

        @Override
        public void parse(XmlResourceParser xpp) throws XmlPullParserException, IOException {
            // Missing attributes come back as null; a null type later falls through to STRING, and
            // a null group-id is stored as is.
            valueType = xpp.getAttributeValue(null, "type");
            name = xpp.getAttributeValue(null, "name");
            defaultEnv = xpp.getAttributeValue(null, "default-env");
            groupId = xpp.getAttributeValue(null, "group-id");
            // Reset per element so an env value missing from this element cannot carry over from
            // the previous one.
            devValue = null; qaValue = null; prodValue = null;
            configHint = null; configLabel = null;

            // Starts as the value tag itself, which storeText ignores, so text placed directly
            // inside the value element is dropped.
            String curTag = tag;

            for (xpp.next(); ; xpp.next()) {
                switch (xpp.getEventType()) {
                case XmlPullParser.START_TAG:
                    curTag = xpp.getName();
                    break;
                case XmlPullParser.TEXT:
                    storeText(curTag, xpp.getText());
                    break;
                case XmlPullParser.END_TAG:
                    // Clearing on every end tag stops the whitespace between child elements from
                    // overwriting a value just stored.
                    curTag = null;
                    // Only the closing value tag finishes the element; nested end tags just fall
                    // through.
                    if (tag.equals(xpp.getName())) {
                        makeValue();
                        return;
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    // A document that ends inside a value element returns without building it.
                    return;
                default:
                    break;
                }
            }
        }

        /**
         * Unknown child tags are ignored; if a tag repeats, the last text wins.
         */
        void storeText(String currentTag, String text) {
            if ("config-label".equals(currentTag)) {
                configLabel = text;
            } else if ("config-hint".equals(currentTag)) {
                configHint = text;
            } else if ("prod".equals(currentTag)) {
                prodValue = text;
            } else if ("qa".equals(currentTag)) {
                qaValue = text;
            } else if ("dev".equals(currentTag)) {
                devValue = text;
            }
        }

        /**
         * type is matched case-insensitively, and anything unrecognised or missing builds a STRING
         * value. Numeric types need all three env children, because parsing a missing one throws a
         * runtime exception that initEnvSetting does not catch. A missing boolean value becomes
         * false.
         */
        @SuppressWarnings("unchecked")
        void makeValue() {
            Value<?> value;

            if ("boolean".equalsIgnoreCase(valueType)) {
                value = new Value<Boolean>(name, Type.BOOL,
                        Boolean.valueOf(prodValue), Boolean.valueOf(qaValue), Boolean.valueOf(devValue));
            } else if ("integer".equalsIgnoreCase(valueType)) {
                value = new Value<Integer>(name, Type.INTEGER,
                    Integer.valueOf(prodValue), Integer.valueOf(qaValue), Integer.valueOf(devValue));
            } else if ("long".equalsIgnoreCase(valueType)) {
                value = new Value<Long>(name, Type.LONG,
                        Long.valueOf(prodValue), Long.valueOf(qaValue), Long.valueOf(devValue));
            } else if ("double".equalsIgnoreCase(valueType)) {
                value = new Value<Double>(name, Type.DOUBLE,
                        Double.valueOf(prodValue), Double.valueOf(qaValue), Double.valueOf(devValue));
            } else {
                value = new Value<String>(name, Type.STRING,
                        prodValue, qaValue, devValue);
            }

            initValue(value);
        }

        private void initValue(Value<?> value) {
            value.setConfigLabel(configLabel);
            value.setConfigHint(configHint);
            value.setGroupId(groupId);

            // A blank default-env leaves env null so initEnvSetting fills in the build env later;
            // "qa" becomes Env.QA. Upper-casing uses Locale.US so the result does not depend on
            // the device locale, and a name outside Env throws IllegalArgumentException.
            if (!Strings.isEmptyOrWhiteSpace(defaultEnv)) {
                value.setEnv(Env.valueOf(defaultEnv.toUpperCase(Locale.US)));
            }

            // Appends in document order, which is also the order getValue searches.
            valueList.add(value);
        }
    }

    public static synchronized EnvSetting getInstance() {
        return gInstance;
    }

    /**
     * Must follow onAppStartUp, because gInstance is null before it.
     */
    public static synchronized void updateFromTemp() {
        EnvSettingStore.getInstance().updateValueListFromTemp(gInstance.valueList);
    }

    public static synchronized void onAppStartUp() {
        if (!gUpdatedFromStore) {
            gUpdatedFromStore = true;
            gInstance = new EnvSetting();
            // Values are parsed, and their envs filled in, before the store sees the list.
            gInstance.initEnvSetting();

            EnvSettingStore.getInstance().initValueList(gInstance.valueList);
        }
    }

    /**
     * Used for any value without default-env; replaced by the text of a build-env element when one
     * is present.
     */
    private Env buildEnv = Env.DEV;
    List<Value<?>> valueList = new ArrayList<EnvSetting.Value<?>>();

    /**
     * Searches for an env setting by name, throws <code>IllegalArgumentException</code> if not found.
     */
    public <T> Value<T> getValue(String name) {
        // Linear scan in list order, so with duplicate names the first one defined wins. T is not
        // checked: asking for Value<Integer> on a string value succeeds here and fails later with
        // ClassCastException where the value is used.
        Value<T> value = null;

        for (Value<?> item : valueList) {
            if (name.equals(item.getName())) {
                @SuppressWarnings("unchecked") Value<T> v = (Value<T>) item;
                value = v;
                break;
            }
        }

        if (value == null) {
            throw new IllegalArgumentException("EnvSetting.Value with name '" + name + "' is not defined");
        }

        return value;
    }

    /**
     * Check if a value is defined.
     */
    public boolean isValueDefined(String name) {
        for (Value<?> item : valueList) {
            if (name.equals(item.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns all the env setting values.
     */
    public List<Value<?>> getValueList() {
        // Reparses the XML when the list is empty, which happens only if it was never loaded or
        // the file defines no values; in the second case every call reparses.
        if (valueList.isEmpty()) {
            initEnvSetting();
        }
        return valueList;
    }

    /**
     * Determines whether there are any non-production ENV settings that have been stored.
     * @return true if any non-production settings have been stored
     */
    public boolean nonPruductionValuesStored() {
        for (Value<?> v: valueList) {
            // CUSTOM also counts as non-production; only stored values set to PROD are ignored.
            if (v.isStored() && v.getEnv() != Env.PROD) {
                return true;
            }
        }
        return false;
    }

    /**
     * Loads the values and the build environment from the env settings XML resource.
     */
    private void initEnvSetting() {
        XmlParser valueParser = new ValueXmlParser("value");
        XmlResourceParser xpp = RealtorBaseApplication.getInstance().getResources().getXml(R.xml.env_settings);

        try {
            String currentTag = null;

            // A value start tag is handed to valueParser, which reads past its matching end tag,
            // so that element's children never reach this loop.
            for (xpp.next(); ; xpp.next()) {
                int eventType = xpp.getEventType();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    currentTag = xpp.getName();
                    if (currentTag.equals(valueParser.getTag())) {
                        valueParser.parse(xpp);
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    return;
                case XmlPullParser.TEXT:
                    // Text inside build-env replaces buildEnv, so "qa" gives Env.QA; an unknown
                    // name throws IllegalArgumentException, which the catches below do not wrap.
                    if ("build-env".equals(currentTag)) {
                        String text = xpp.getText();
                        buildEnv = Env.valueOf(text.toUpperCase(Locale.US));
                    }
                    break;
                case XmlPullParser.END_TAG:
                    currentTag = null;
                    break;
                default:
                    break;
                }
            }
        } catch (XmlPullParserException ex) {
            // Parse errors are rethrown unchecked; values parsed before the error stay in
            // valueList and still get the env fallback in finally.
            throw new IllegalStateException(ex);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        } finally {
            // Because the fallback runs only after the whole file is read, a build-env element may
            // come after the values it applies to.
            xpp.close();
            // values without a default env fall back to the build env
            for (Value<?> v : valueList) {
                if (v.getEnv() == null) {
                    v.setEnv(buildEnv);
                }
            }
        }
    }
}
