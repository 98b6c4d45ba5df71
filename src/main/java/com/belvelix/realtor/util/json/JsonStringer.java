package com.belvelix.realtor.util.json;

import java.io.StringWriter;

/**
 * JSONStringer provides a quick and convenient way of producing JSON text. The
 * texts produced strictly conform to JSON syntax rules. No whitespace is added, 
 * so the results are ready for transmission or storage. Each instance of
 * JsonStringer can produce one JSON text.
 * <p>
 * A JsonStringer instance provides a <code>value</code> method for appending
 * values to the 
 * text, and a <code>key</code>
 * method for adding keys before values in objects. There are <code>array</code>
 * and <code>endArray</code> methods that make and bound array values, and
 * <code>object</code> and <code>endObject</code> methods which make and bound
 * object values. All of these methods return the JsonStringer instance,
 * permitting a cascade style. For example, <pre>
 * myString = new JsonStringer()
 *     .object()
 *         .key("JSON")
 *         .value("Hello, World!")
 *     .endObject()
 *     .toString();</pre> which produces the string <pre>
 * {"JSON":"Hello, World!"}</pre>
 * <p>
 * The first method called must be <code>array</code> or <code>object</code>.
 * There are no methods for adding commas or colons. JSONStringer adds them for
 * you.
 */
public class JsonStringer extends JsonWriter {
	/**
	 * Make a fresh JSONStringer. It can be used to build one JSON text.
	 */
    public JsonStringer() {
        // All output goes to an in-memory StringWriter, so toString can hand back the whole text
        // at once.
        super(new StringWriter());
    }

    /**
     * Return the JSON text. This method is used to obtain the product of the 
     * JsonStringer instance. It will return <code>null</code> if there was a
     * problem in the construction of the JSON text (such as the calls to 
     * <code>array<code> were not properly balanced with calls to
     * <code>endArray</code>).
     * @return The JSON text.
     */
    @Override
	public String toString() {
        // Any mode other than 'd' yields null rather than partial text. Callers must check for
        // null before using the result, since an unbalanced sequence of array or object calls ends
        // up here.
        return mode == 'd' ? writer.toString() : null;
    }
}
