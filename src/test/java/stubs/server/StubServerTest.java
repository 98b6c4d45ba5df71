/*
 * Tests of the stand-in for the app's servers (stubs.server.StubServer): its own search, save,
 * hide and lead rules, over real HTTP calls to 127.0.0.1 on a free port.
 */
package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One server is started for the whole class and shared by every test, so accounts, saves, hides
 * and notes made by one test remain for later tests. The tests that sign in each use their own
 * email.
 */
public class StubServerTest {

    /**
     * Each document selects just the fields its test reads. unknownOperationGetsAnError shows that
     * an operation the server does not recognize gets errors and no data.
     */
    private static final String SEARCH = "query HomeSearch($query: HomeSearchCriteria!, $limit: Int, $offset: Int,"
            + " $sort: [SearchAPISort]) { home_search(query: $query, limit: $limit, offset: $offset, sort: $sort)"
            + " { count total results { __typename ...Cell } } } fragment Cell on SearchHome { property_id list_price"
            + " description { beds type } location { address { city } } }";
    private static final String SAVE = "mutation favoriteProperty($savedProperty: SavedPropertyCreateInput!)"
            + " { user_saved_property_create(input: $savedProperty) { id property_id } }";
    private static final String SAVED = "query getFavoriteProperties { consumer { saved_properties"
            + " { saved_properties { id property_home: home { property_id } } } } }";
    private static final String HIDE = "mutation hideListing($input: HiddenPropertyInput!)"
            + " { hidden_property_create(input: $input) { property_id } }";
    private static final String LEAD = "mutation submitLeadYMAL($lead: LeadSubmissionInput, $includeYMAL: Boolean!)"
            + " { submit_lead(input: $lead) { lead { id } you_might_also_like(input: {}) @include(if: $includeYMAL)"
            + " { results { property_id } } } }";
    private static final String CONTACTED = "query getContactedProperties { user { contacted_properties"
            + " { property_id contacted_dates } } }";

    private static final String FEED = "query DiscoverFeed($query: ForYouSearchLocationFallbackCriteria!)"
            + " { for_you_feeds_location_fallback(query: $query) { new_listings { results { list_date ...Place } }"
            + " price_reduced { dominant_zip { city state } results { price_reduced_amount ...Place } } } }"
            + " fragment Place on SearchHome { status location { address { city } } }";

    private static final String NOTE = "mutation CreatePropertyNote($input: PropertyNoteCreateInput!)"
            + " { property_note_create(input: $input) { id property_id note } }";
    private static final String NOTE_UPDATE = "mutation UpdatePropertyNote($input: PropertyNoteUpdateInput!)"
            + " { property_note_update(input: $input) { id note } }";
    private static final String NOTE_DELETE = "mutation DeletePropertyNote($input: PropertyNoteDeleteInput!)"
            + " { property_note_delete(input: $input) { deleted } }";
    /**
     * created_by.role is read to show that a note made by the signed-in member reports the role
     * self.
     */
    private static final String NOTES = "query getPropertyNotes { consumer { property_notes { property_id notes { id note"
            + " created_by { role } } } } }";
    private static final String IDS = "query PropertySearch($query: PropertySearchCriteria!) { property_search(query: $query)"
            + " { total results { property_id status } } }";
    /**
     * Fees are looked up by listing_alias. The tests build the alias as a 9 in front of a property
     * id, e.g. 94100023757 for 4100023757.
     */
    private static final String FEES = "query RentalsZillowFeesAndTerms($input: RentalsZillowFeesAndTermsInput!)"
            + " { rentals_zillow_fees_and_terms(input: $input) { costs { monthly { amount { min } } move_in { amount { min } } }"
            + " fees { monthly { fee_group { fees { type } } } } selectors { units { num_beds unit_feed_model_id } } } }";
    private static final String TOURS = "query RentalsScheduleTourDatesGet($propertyId: ID!) { rentals_schedule_tour_dates_get("
            + "property_id: $propertyId) { rentals_schedule_tour_data { timezone_info { name } available_dates { tour_date"
            + " available_times { start_time } } } } }";

    private static final String GEO = "query GetGeoStatistics($city: String, $state_code: String, $by_prop_type: [String]) {"
            + " geo(city: $city, state_code: $state_code) { geo_statistics(group_by: property_type) { housing_market {"
            + " by_prop_type(type: $by_prop_type) { type attributes { median_listing_price } } median_rent_price } } } }";

    private static HttpServer server;
    private final Gson gson = new Gson();

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick any free port; the bound port is read back from
        // server.getAddress().
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stop() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    @Test
    public void searchFiltersSortsAndPages() throws Exception {
        // Three filters applied at once: for-sale status, the Austin location, and at least three
        // beds.
        Map<String, Object> query = Map.of("status", List.of("for_sale"), "search_location", Map.of("location", "Austin, TX"),
                "beds", Map.of("min", 3));
        List<Object> sort = List.of(Map.of("field", "list_price", "direction", "desc"));
        // Two pages of two with the same sort. Joined together they must read as one descending
        // list, so the sort has to hold across the page boundary.
        Map<?, ?> first = search(Map.of("query", query, "sort", sort, "limit", 2, "offset", 0));
        Map<?, ?> second = search(Map.of("query", query, "sort", sort, "limit", 2, "offset", 2));
        // total counts every match, while count is the page size. Gson parses JSON numbers into
        // Double when the target is Map, hence 2.0 and the Number casts.
        int total = ((Number) first.get("total")).intValue();
        assertTrue(total > 2);
        assertEquals(2.0, first.get("count"));
        List<Map<?, ?>> results = new ArrayList<>(results(first));
        results.addAll(results(second));
        for (int i = 0; i < results.size(); i++) {
            Map<?, ?> home = results.get(i);
            assertEquals("SearchHome", home.get("__typename"));
            assertEquals("Austin", ((Map<?, ?>) ((Map<?, ?>) home.get("location")).get("address")).get("city"));
            assertTrue(((Number) ((Map<?, ?>) home.get("description")).get("beds")).intValue() >= 3);
            // Each home is compared with the one before it, including the first of page two
            // against the last of page one.
            if (i > 0) {
                assertTrue(price(results.get(i - 1)) >= price(home));
            }
        }
        Map<?, ?> condos = search(Map.of("query", Map.of("search_location", Map.of("location", "78701, Austin, TX"),
                "type", List.of("condos"), "list_price", Map.of("max", 600000))));
        for (Map<?, ?> home : results(condos)) {
            assertEquals("condos", ((Map<?, ?>) home.get("description")).get("type"));
            assertTrue(price(home) <= 600000);
        }
        // An unknown place yields a total of 0.0 rather than errors, since data() asserts that
        // there are none.
        assertEquals(0.0, search(Map.of("query", Map.of("search_location", Map.of("location", "Nowhere, ZZ")))).get("total"));
    }

    @Test
    public void savedAndHiddenHomesNeedSignInAndLastForTheRun() throws Exception {
        String id = firstAustinHome();
        Map<String, Object> save = Map.of("savedProperty", Map.of("property_id", id));
        // Saving without a token is refused; the refusal shows up as an errors entry in the answer
        // body.
        assertNotNull(graphQl(SAVE, save, null).get("errors"));
        // Without sign_up, an email with no account gets HTTP 401. signUp adds sign_up allowed and
        // expects 200.
        assertEquals(401, post("/auth/token", Map.of("grant_type", "password", "email_address", "nobody@test.example",
                "password", "secret")).statusCode());
        String token = signUp("saver@test.example");

        Map<?, ?> saved = data(graphQl(SAVE, save, token), "user_saved_property_create");
        // Saving the same home twice returns the identical record, and the saved list below holds
        // a single entry.
        assertEquals(saved, data(graphQl(SAVE, save, token), "user_saved_property_create"));
        // Property id 0 names no home, so the save is refused.
        assertNotNull(graphQl(SAVE, Map.of("savedProperty", Map.of("property_id", "0")), token).get("errors"));
        List<?> list = (List<?>) ((Map<?, ?>) data(graphQl(SAVED, Map.of(), token), "consumer").get("saved_properties"))
                .get("saved_properties");
        assertEquals(1, list.size());
        assertEquals(id, ((Map<?, ?>) ((Map<?, ?>) list.get(0)).get("property_home")).get("property_id"));

        // The hide answer is not checked here; its effect is read through search.
        graphQl(HIDE, Map.of("input", Map.of("property_id", id)), token);
        Map<String, Object> austin = Map.of("query", Map.of("search_location", Map.of("location", "Austin, TX")), "limit", 50);
        // Hiding acts per account: the anonymous search still lists the home, while the hider's
        // search does not.
        assertTrue(ids(search(austin, null)).contains(id));
        assertTrue(!ids(search(austin, token)).contains(id));
    }

    @Test
    public void leadsNeedAnOpenListingAndAContactAndMarkItContacted() throws Exception {
        String token = signUp("buyer@test.example");
        String id = firstAustinHome();
        Map<String, Object> lead = Map.of("method", "email", "resource", Map.of("resource_id", id),
                "data", Map.of("email", "buyer@test.example", "message", Map.of("body", "Is it still available?")));
        // A lead with only a first name gives no email or phone to reply to, so it is refused.
        Map<?, ?> noContact = graphQl(LEAD, Map.of("lead", Map.of("resource", Map.of("resource_id", id),
                "data", Map.of("first_name", "B")), "includeYMAL", false), token);
        assertNotNull(noContact.get("errors"));
        // A sold home is not open to leads, even when a phone number is given.
        String sold = ids(search(Map.of("query", Map.of("status", List.of("sold")), "limit", 1))).get(0);
        assertNotNull(graphQl(LEAD, Map.of("lead", Map.of("resource", Map.of("resource_id", sold),
                "data", Map.of("phone", "555-0100")), "includeYMAL", false), token).get("errors"));

        // includeYMAL true asks for suggestions alongside the lead, and none of them may be the
        // home just contacted.
        Map<?, ?> answer = data(graphQl(LEAD, Map.of("lead", lead, "includeYMAL", true), token), "submit_lead");
        assertNotNull(((Map<?, ?>) answer.get("lead")).get("id"));
        List<Map<?, ?>> others = results((Map<?, ?>) answer.get("you_might_also_like"));
        assertTrue(!others.isEmpty());
        others.forEach(home -> assertTrue(!id.equals(home.get("property_id"))));

        // Only the accepted lead marks the home contacted, with a single date; the refused lead on
        // the same home added none.
        List<?> contacted = (List<?>) data(graphQl(CONTACTED, Map.of(), token), "user").get("contacted_properties");
        assertEquals(1, contacted.size());
        assertEquals(id, ((Map<?, ?>) contacted.get(0)).get("property_id"));
        assertEquals(1, ((List<?>) ((Map<?, ?>) contacted.get(0)).get("contacted_dates")).size());
    }

    @Test
    public void theDiscoverFeedHoldsTheNewestHomesForSaleInTheAskedPlace() throws Exception {
        // limit 2 caps new_listings, and the list comes newest first, compared here as list_date
        // strings.
        Map<?, ?> feed = feed(Map.of("visitor_id", "v", "city", "Portland", "state_code", "OR", "limit", 2));
        List<Map<?, ?>> listed = results((Map<?, ?>) feed.get("new_listings"));
        Map<?, ?> reduced = (Map<?, ?>) feed.get("price_reduced");
        assertEquals(2, listed.size());
        assertTrue(listed.get(0).get("list_date").toString().compareTo(listed.get(1).get("list_date").toString()) > 0);
        List<Map<?, ?>> homes = new ArrayList<>(listed);
        homes.addAll(results(reduced));
        for (Map<?, ?> home : homes) {
            assertEquals("for_sale", home.get("status"));
            assertEquals("Portland", ((Map<?, ?>) ((Map<?, ?>) home.get("location")).get("address")).get("city"));
        }
        results(reduced).forEach(home -> assertNotNull(home.get("price_reduced_amount")));
        assertEquals(Map.of("city", "Portland", "state", "OR"), reduced.get("dominant_zip"));
        // With no place asked, the zip with the most homes for sale is one of Austin's.
        assertEquals(Map.of("city", "Austin", "state", "TX"), ((Map<?, ?>) feed(Map.of("visitor_id", "v", "city", "",
                "state_code", "")).get("price_reduced")).get("dominant_zip"));
    }

    @Test
    public void notesAreTheirAuthorsAndNeedText() throws Exception {
        String id = firstAustinHome();
        Map<String, Object> note = Map.of("input", Map.of("property_id", id, "note", "Big yard"));
        // Notes, like saves, need a signed-in member. Below, a note of a single space is refused
        // as having no text.
        assertNotNull(graphQl(NOTE, note, null).get("errors"));
        String token = signUp("noter@test.example");
        assertNotNull(graphQl(NOTE, Map.of("input", Map.of("property_id", id, "note", " ")), token).get("errors"));
        String noteId = (String) data(graphQl(NOTE, note, token), "property_note_create").get("id");
        List<?> notes = (List<?>) data(graphQl(NOTES, Map.of(), token), "consumer").get("property_notes");
        Map<?, ?> ofHome = (Map<?, ?>) notes.get(0);
        Map<?, ?> first = (Map<?, ?>) ((List<?>) ofHome.get("notes")).get(0);
        // Compares, as one list: the number of homes with notes, the home's id, the note id from
        // creation, the text, and the role self. A failure then shows all five values.
        assertEquals(List.of(1, id, noteId, "Big yard", "self"), List.of(notes.size(), ofHome.get("property_id"), first.get("id"),
                first.get("note"), ((Map<?, ?>) first.get("created_by")).get("role")));

        Map<String, Object> edit = Map.of("input", Map.of("id", noteId, "note", "Big yard, new roof"));
        // Another member's token cannot edit the note; the author's token below can.
        assertNotNull(graphQl(NOTE_UPDATE, edit, signUp("other@test.example")).get("errors"));
        assertEquals("Big yard, new roof", data(graphQl(NOTE_UPDATE, edit, token), "property_note_update").get("note"));
        assertEquals(true, data(graphQl(NOTE_DELETE, Map.of("input", Map.of("id", noteId)), token), "property_note_delete")
                .get("deleted"));
        // After its one note is deleted, the home no longer appears in property_notes at all.
        assertEquals(List.of(), data(graphQl(NOTES, Map.of(), token), "consumer").get("property_notes"));
    }

    @Test
    public void propertyIdsNameHomesWhateverTheirStatus() throws Exception {
        String sold = ids(search(Map.of("query", Map.of("status", List.of("sold")), "limit", 1))).get(0);
        String forSale = firstAustinHome();
        // Searching by id returns both homes whatever their status. Both sides are sorted because
        // the answer's order is not asserted.
        Map<?, ?> named = data(graphQl(IDS, Map.of("query", Map.of("property_id", List.of(sold, forSale))), null), "property_search");
        assertEquals(List.of(forSale, sold).stream().sorted().toList(), ids(named).stream().sorted().toList());
        // With no ids, the property search looks among the homes off the market.
        results(data(graphQl(IDS, Map.of("query", Map.of()), null), "property_search"))
                .forEach(home -> assertTrue(List.of("sold", "off_market").contains(home.get("status"))));
    }

    @Test
    public void rentalFeesFollowTheRentAndPetsAndTourTimesTheHomesZone() throws Exception {
        // 570 Cedar Ln Unit 7: $2,240 a month, cats allowed; 550 Juniper St: $2,820, no pets.
        Map<?, ?> withCats = data(graphQl(FEES, Map.of("input", Map.of("listing_alias", "94100023757")), null),
                "rentals_zillow_fees_and_terms");
        // With cats allowed, the 2240 rent becomes a monthly cost of 2300 (60 more). For the
        // no-pets home the 2820 rent becomes 2845 (25 more).
        assertEquals(List.of(2300.0, 2590.0), costs(withCats));
        Map<?, ?> noPets = data(graphQl(FEES, Map.of("input", Map.of("listing_alias", "94100126704", "property_id", "4100126704")),
                null), "rentals_zillow_fees_and_terms");
        assertEquals(List.of(2845.0, 2870.0), costs(noPets));
        // With property_id given, the single unit selector echoes it as unit_feed_model_id,
        // alongside the home's 3 beds.
        assertEquals(List.of(Map.of("num_beds", 3.0, "unit_feed_model_id", "4100126704")),
                ((Map<?, ?>) noPets.get("selectors")).get("units"));
        // A for-sale home's id behind the 9 prefix has no rental terms, so the request is refused.
        assertNotNull(graphQl(FEES, Map.of("input", Map.of("listing_alias", "9" + firstAustinHome())), null).get("errors"));

        Map<?, ?> tours = (Map<?, ?>) data(graphQl(TOURS, Map.of("propertyId", "4100023757"), null),
                "rentals_schedule_tour_dates_get").get("rentals_schedule_tour_data");
        java.time.ZoneId austin = java.time.ZoneId.of("America/Chicago");
        // The tour data names the home's zone, and every time below is converted into it, so the
        // checks do not depend on the JVM's zone.
        assertEquals(Map.of("name", austin.getId()), tours.get("timezone_info"));
        List<?> days = (List<?>) tours.get("available_dates");
        // Seven offered days; the first is tomorrow in Austin's zone, and its starts run hourly
        // from 10 to 16, i.e. 10 AM to 4 PM local time.
        assertEquals(7, days.size());
        Map<?, ?> first = (Map<?, ?>) days.get(0);
        assertEquals(java.time.LocalDate.now(austin).plusDays(1), java.time.Instant.parse(first.get("tour_date").toString())
                .atZone(austin).toLocalDate());
        assertEquals(List.of(10, 11, 12, 13, 14, 15, 16), ((List<?>) first.get("available_times")).stream().map(t ->
                java.time.Instant.parse(((Map<?, ?>) t).get("start_time").toString()).atZone(austin).getHour()).toList());
        // A for-sale home offers no rental tour dates and gets errors.
        assertNotNull(graphQl(TOURS, Map.of("propertyId", firstAustinHome()), null).get("errors"));
    }

    @Test
    public void aPlacesMedianPricesAreThoseOfItsHomes() throws Exception {
        // Portland's homes for sale: $170,000 to $632,000, condos none; its rentals $2,820 and $4,190.
        Map<?, ?> market = (Map<?, ?>) ((Map<?, ?>) data(graphQl(GEO, Map.of("city", "Portland", "state_code", "OR",
                "by_prop_type", List.of("home", "condos")), null), "geo").get("geo_statistics")).get("housing_market");
        // Portland's for-sale homes have a median of 397000. Condos have no homes, so their median
        // is null, which Map.of cannot hold; hence the HashMap.
        assertEquals(List.of(Map.of("type", "home", "attributes", Map.of("median_listing_price", 397000.0)),
                Map.of("type", "condos", "attributes", new java.util.HashMap<>(java.util.Collections.singletonMap(
                        "median_listing_price", null)))), market.get("by_prop_type"));
        // The median of the two rents: (2820 + 4190) / 2 = 3505.
        assertEquals(3505.0, market.get("median_rent_price"));
    }

    @Test
    public void unknownOperationGetsAnError() throws Exception {
        Map<?, ?> answer = graphQl("query Mystery { mystery { id } }", Map.of(), null);
        assertNull(answer.get("data"));
        assertNotNull(answer.get("errors"));
    }

    // ---- helpers ----

    private String firstAustinHome() throws Exception {
        // The first for-sale Austin result in the server's default order. Several tests use it as
        // an open listing to save, hide, note or contact.
        return ids(search(Map.of("query", Map.of("status", List.of("for_sale"),
                "search_location", Map.of("location", "Austin, TX")), "limit", 1))).get(0);
    }

    private String signUp(String email) throws Exception {
        HttpResponse<String> response = post("/auth/token", Map.of("grant_type", "password", "email_address", email,
                "password", "secret", "sign_up", "allowed"));
        // sign_up allowed creates the account on first use. The token is read from the
        // access_token field of the JSON answer.
        assertEquals(200, response.statusCode());
        return (String) gson.fromJson(response.body(), Map.class).get("access_token");
    }

    /**
     * Searches as an anonymous visitor; the overload below takes a token to search as a member,
     * whose hidden homes are left out.
     */
    private Map<?, ?> search(Map<String, Object> variables) throws Exception {
        return search(variables, null);
    }

    private Map<?, ?> search(Map<String, Object> variables, String token) throws Exception {
        return data(graphQl(SEARCH, variables, token), "home_search");
    }

    private Map<?, ?> feed(Map<String, Object> query) throws Exception {
        return data(graphQl(FEED, Map.of("query", query), null), "for_you_feeds_location_fallback");
    }

    /** A fees answer's monthly and move-in costs. */
    private static List<Object> costs(Map<?, ?> feesAndTerms) {
        // Reads costs.monthly.amount.min and then costs.move_in.amount.min, as the Doubles Gson
        // produced.
        Map<?, ?> costs = (Map<?, ?>) feesAndTerms.get("costs");
        return List.of(((Map<?, ?>) ((Map<?, ?>) costs.get("monthly")).get("amount")).get("min"),
                ((Map<?, ?>) ((Map<?, ?>) costs.get("move_in")).get("amount")).get("min"));
    }

    /**
     * Copies the results list, casting each entry to a Map. A page without results throws a
     * NullPointerException.
     */
    private static List<Map<?, ?>> results(Map<?, ?> page) {
        List<Map<?, ?>> out = new ArrayList<>();
        ((List<?>) page.get("results")).forEach(home -> out.add((Map<?, ?>) home));
        return out;
    }

    private static List<String> ids(Map<?, ?> page) {
        return results(page).stream().map(home -> (String) home.get("property_id")).toList();
    }

    private static double price(Map<?, ?> home) {
        return ((Number) home.get("list_price")).doubleValue();
    }

    /**
     * Fails on any GraphQL errors before reading data, so a refused call fails here rather than
     * with a cast or null error later on.
     */
    private static Map<?, ?> data(Map<?, ?> answer, String field) {
        assertNull(answer.get("errors"));
        return (Map<?, ?>) ((Map<?, ?>) answer.get("data")).get(field);
    }

    /**
     * Posts the document and variables as JSON to /graphql, with any token sent in an Auth header
     * as Bearer. The body is parsed into a Map whatever the HTTP status, so errors are read from
     * the body.
     */
    private Map<?, ?> graphQl(String document, Map<String, Object> variables, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(uri("/graphql"))
                .POST(HttpRequest.BodyPublishers.ofString(gson.toJson(Map.of("query", document, "variables", variables))));
        if (token != null) {
            request.header("Auth", "Bearer " + token);
        }
        return gson.fromJson(HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body(),
                Map.class);
    }

    private HttpResponse<String> post(String path, Map<String, Object> body) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(uri(path))
                .POST(HttpRequest.BodyPublishers.ofString(gson.toJson(body))).build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Built on each call from the bound port, so it works only between start() and stop().
     */
    private static URI uri(String path) {
        return URI.create("http://127.0.0.1:" + server.getAddress().getPort() + path);
    }
}
