/*
 * Keeps free-text notes per member and listing in the injected "listing-notes" preferences. They
 * are held as one JSON object keyed by member id, whose values map listing ids to note text. store
 * writes through that nesting, while size and getNote read a flat copy built by
 * getListingIdsToNotes. Read failures are reported through errorReporter and treated as no notes.
 */
package com.belvelix.realtor.prefs;

import android.content.SharedPreferences;

import com.google.inject.Inject;
import com.google.inject.internal.Maps;
import com.google.inject.name.Named;
import com.belvelix.realtor.util.FlurryWrapper;
import com.belvelix.realtorlib.util.json.JsonException;
import com.belvelix.realtorlib.util.json.StrictJsonObject;

import java.util.Iterator;
import java.util.Map;

public class NoteStore extends PreferenceStore<Void>
{
    static final String PREF_KEY = "note";

    @Inject
    private FlurryWrapper errorReporter;

    @Inject
    @Named("listing-notes")
    SharedPreferences sharedPreferences;

    public NoteStore()
    {
        super(PREF_KEY);
    }

    @Override
    public SharedPreferences getSharedPreferences()
    {
        return sharedPreferences;
    }

    public int size(long memberId)
    {
        // Counts one member's notes; the result is 0 when the member has none or reading fails.
        return getListingIdsToNotes("" + memberId).size();
    }

    public void store(long listingId, String note, long memberId)
    {
        StrictJsonObject entries = getJsonObject();

        // Ids become string keys by concatenation, so member 42 is stored under "42", and reads
        // build keys the same way.
        StrictJsonObject usersEntries = entries.optJsonObject("" + memberId);

        try
        {
            if (usersEntries == null)
            {
                usersEntries = new StrictJsonObject();
                // A member's first note creates their nested object; entries is then written back
                // as a whole below.
                entries.put("" + memberId, usersEntries);
            }

            usersEntries.put("" + listingId, note);
        }
        catch (JsonException e)
        {
            throw new RuntimeException(e);
        }

        storeJsonObject(entries);
    }

    public String getNote(long listingId, long memberId)
    {
        Map<String, String> listingIdsToNotes = getListingIdsToNotes("" + memberId);

        String note = listingIdsToNotes.get("" + listingId);

        // An unknown listing gives callers an empty string rather than null.
        return note == null ? "" : note;
    }

    private Map<String, String> getListingIdsToNotes(String userKey)
    {
        try
        {
            Map<String, String> listingIdsToNotes = Maps.newHashMap();

            StrictJsonObject entries = getJsonObject();

            StrictJsonObject usersEntries = entries.optJsonObject(userKey);

            if (usersEntries == null)
            {
                listingIdsToNotes = Maps.newHashMap();
            }
            else
            {
                Iterator<?> keys = usersEntries.keys();

                while(keys.hasNext())
                {
                    String listingId = (String) keys.next();

                    String note = usersEntries.getString(listingId);

                    listingIdsToNotes.put(listingId, note);
                }
            }

            return listingIdsToNotes;
        }
        catch (Exception e)
        {
            errorReporter.preferencesError.report(this, "Exception getting note for listing", e);

            return Maps.newHashMap();
        }
    }
}
