/*
 * Stand-in for the app's servers, for local runs and tests (not the real service): the GraphQL
 * operations it answers, by the names the app's Apollo 3 and Apollo 2 classes send, and the root
 * fields their documents select, computed from Homes and from the signed-in member's state.
 */
package stubs.server;

import static stubs.server.Homes.map;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class Operations {

    /** The operation names answered; any other name gets a GraphQL error. */
    static final Set<String> NAMES = Set.of(
            // search and results (Apollo 3 and Apollo 2)
            "HomeSearch", "HomeSearchCount", "GetHomeSearchDetailQuery", "PropertySearch", "getProperties",
            "GetProperties", "GetPhotos", "getPropertiesById",
            // listing details, similar homes, schools
            "GetListingDetailQuery", "GetListingLinkQuery", "GetSimilarHomes", "getSchools", "getSchool",
            // a new-homes community's homes, a listing's commute time
            "GetCommunityHomesAvailable", "GetCommuteTime",
            // the mortgage calculator
            "GetMortgageCalculationQuery",
            // saved homes, saved searches, hidden listings
            "favoriteProperty", "deleteFavoriteProperty", "getFavoriteProperties",
            "CreateSavedSearch", "getSavedSearches", "savedSearchExists", "deleteSavedSearch",
            "hideListing", "unHideListing", "getHiddenListings",
            // notes on homes (and the agents' notes, in agent mode)
            "getPropertyNotes", "CreatePropertyNote", "UpdatePropertyNote", "DeletePropertyNote", "GetRmnPropertyNotesQuery",
            "ListingNotesQuery", "CreateRmnNote", "UpdateRmnNote", "DeleteRmnNote",
            // leads and tours
            "submitLeadYMAL", "submitMovingLead", "contactProperty", "deleteContactProperty", "getContactedProperties",
            "getConsumerContactedProperties", "submitTourRMN", "RmnZlRequestTour", "RmnZlCancelTourRequest", "RmnZlSendMessage",
            "GetRmnTourRequestedProperties", "GetConsumerTours",
            // rentals: fees and terms, tour times
            "RentalsZillowFeesAndTerms", "RentalsScheduleTourDatesGet",
            // the member's agents, an agent's invite, and the alerts of what the member follows
            "GetRMNConsumerConnectionsQuery", "getRMNAgentConnectionQuery", "UpdateRmnAgentConnectionStatus",
            "getPropertyNotifications",
            // account and feedback
            "initiatePasswordRequest", "GetRMNConsumerProfileQuery", "UpdateConsumerProfile", "submitFeedback",
            // co-buyers
            "inviteCollaborator", "getConnection", "updateConnection",
            // the homes the member claims as owner
            "AddClaimedProperty", "GetClaimedProperties",
            // the preference check-in's place and ranges; a place's median prices; a school district
            "DomGeo", "GetGeoStatistics", "getSchoolDistrict",
            // notification settings
            "getNotificationSettings", "updateNotificationSettings", "updateNotificationDeviceSettings",
            // the Discover feed
            "DiscoverFeed",
            // a home owner's offer estimate and the selling agents matched to the home
            "GetSpotOfferEvaluation", "UpnestAutomatchAgents");

    private static final List<String> LISTED = List.of("for_sale", "for_rent", "ready_to_build", "new_community");
    private static final List<String> UNLISTED = List.of("sold", "off_market");
    /** Yearly mortgage insurance, as a share of the loan, while the down payment is under a fifth of the price. */
    private static final double MORTGAGE_INSURANCE_RATE = 0.005;
    /** Rental tours: the days ahead offered, and the local hours of the first and after the last showing of a day. */
    private static final int TOUR_DAYS = 7;
    private static final int TOUR_FIRST_HOUR = 10;
    private static final int TOUR_END_HOUR = 17;

    private final Homes homes;
    private final Accounts accounts;
    private final AtomicInteger ids = new AtomicInteger(1);
    /** The feedback sent during this run, by members and guests alike, each with its case id. */
    final List<Map<String, Object>> feedback = new CopyOnWriteArrayList<>();
    /** The leads, tour requests and moving leads sent during this run, by members and guests alike. */
    final List<Map<String, Object>> leads = new CopyOnWriteArrayList<>();

    Operations(Homes homes, Accounts accounts) {
        this.homes = homes;
        this.accounts = accounts;
    }

    /** The root fields for one request by {@code member} (null when signed out). */
    Map<String, Object> root(Accounts.Member member, String base) {
        Map<String, Object> root = map();
        root.put("home_search", search(member, base, LISTED));
        root.put("property_search", search(member, base, UNLISTED));
        root.put("home", (GraphQl.Resolver) args -> {
            Map<String, Object> listing = homes.listing(args.get("property_id"));
            return listing == null ? null : homes.home(listing, base);
        });
        root.put("school_search", (GraphQl.Resolver) args -> {
            List<Object> found = new ArrayList<>();
            Map<?, ?> q = (Map<?, ?>) args.getOrDefault("query", Map.of());
            for (Map<String, Object> c : homes.citiesFor(q)) {
                homes.schools.stream().filter(s -> s.get("city").equals(c.get("id"))
                                && (q.get("education_level") == null || q.get("education_level").equals(s.get("level"))))
                        .forEach(s -> found.add(homes.school(s, null)));
            }
            return map("total", found.size(), "schools", page(found, args));
        });
        root.put("school_district_search", (GraphQl.Resolver) args -> {
            List<Object> found = new ArrayList<>();
            homes.citiesFor((Map<?, ?>) args.getOrDefault("query", Map.of())).forEach(c -> found.add(homes.district(c)));
            return map("total", found.size(), "districts", page(found, args));
        });
        root.put("school_district", (GraphQl.Resolver) args -> homes.cities.stream()
                .filter(c -> ("district-" + c.get("id")).equals(args.get("id"))).findFirst().map(homes::district).orElse(null));
        root.put("geo", (GraphQl.Resolver) this::geo);
        root.put("school", (GraphQl.Resolver) args -> homes.schools.stream().filter(s -> s.get("id").equals(args.get("id")))
                .findFirst().map(s -> homes.school(s, null)).orElse(null));
        root.put("loan_mortgage", (GraphQl.Resolver) Operations::mortgage);
        root.put("rentals_zillow_fees_and_terms", (GraphQl.Resolver) args -> feesAndTerms(input(args)));
        root.put("rentals_schedule_tour_dates_get", (GraphQl.Resolver) args -> tourDates(args.get("property_id")));
        root.put("for_you_feeds_location_fallback", (GraphQl.Resolver) args -> feed(args.get("query") instanceof Map<?, ?> q ? q : Map.of(), base));
        root.put("spot_offer_evaluation", (GraphQl.Resolver) args -> spotOffer(known(Map.of("property_id", String.valueOf(args.get("property_id"))))));
        root.put("upnest_automatch_agents", (GraphQl.Resolver) args -> sellingAgents(args.get("query") instanceof Map<?, ?> q ? q : Map.of(), base));
        GraphQl.Resolver consumer = args -> consumer(need(member), base);
        root.put("consumer", consumer);
        root.put("user", consumer);

        mutation(root, member, "user_saved_property_create", (m, in) -> m.saved.computeIfAbsent(known(in), id -> map(
                "id", "saved-" + ids.getAndIncrement(), "property_id", id, "listing_id", in.get("listing_id"),
                "deleted", false, "created_date", now(), "updated_date", now())));
        mutation(root, member, "user_saved_property_delete", (m, in) -> map("deleted", m.saved.values().removeIf(
                s -> in.get("saved_ids") instanceof List<?> gone && (gone.contains(s.get("id")) || gone.contains(s.get("property_id"))))));
        mutation(root, member, "hidden_property_create", (m, in) -> m.hidden.computeIfAbsent(known(in), id -> map(
                "property_id", id, "status", homes.listing(id).get("status"), "created_date", now())));
        mutation(root, member, "hidden_property_delete", (m, in) -> map("deleted", m.hidden.remove(in.get("property_id")) != null));
        mutation(root, member, "user_saved_search_create", (m, in) -> {
            if (!matching(m, in.get("user_query")).isEmpty()) {
                throw new GraphQl.Error("This search is already saved");
            }
            Map<String, Object> search = map("id", "search-" + ids.getAndIncrement(), "created_date", now(),
                    "updated_date", now(), "saved_by", profile(m));
            in.forEach((key, value) -> search.putIfAbsent((String) key, value));
            m.searches.add(search);
            return search;
        });
        mutation(root, member, "user_saved_search_delete", (m, in) -> {
            List<Object> deleted = new ArrayList<>();
            List<Object> missing = new ArrayList<>();
            for (Object id : in.get("id") instanceof List<?> list ? list : List.of()) {
                (m.searches.removeIf(s -> s.get("id").equals(id)) ? deleted : missing).add(id);
            }
            return map("deleted_saved_searches", deleted, "unsuccessful_deleted_saved_searches", missing);
        });
        mutation(root, member, "user_notification_settings_update", Operations::notificationSettings);
        mutation(root, member, "user_notification_device_settings_update", Operations::notificationSettings);
        mutation(root, member, "contacted_property_create", (m, in) -> contact(m, known(in), base));
        mutation(root, member, "contacted_property_delete", (m, in) -> map("deleted", m.contacted.remove(in.get("property_id")) != null));
        mutation(root, member, "submit_lead", (m, in) -> lead(m, in, base));
        mutation(root, member, "submit_moving_lead", (m, in) -> movingLead(m, in));
        mutation(root, member, "rmn_zl_request_tour", (m, in) -> {
            Map<String, Object> listing = homes.listing(in.get("property_id"));
            if (listing == null || "sold".equals(listing.get("status"))) {
                return map("success", false, "message", "This home can't be toured");
            }
            if (m.tours.containsKey(known(in))) {
                return map("success", false, "message", "A tour of this home is already requested");
            }
            m.tours.put(known(in), map("id", "tour-" + ids.getAndIncrement(), "property_id", known(in),
                    "listing_id", "9" + known(in), "status", "requested", "created_at", now()));
            return map("success", true, "message", "Tour requested");
        });
        mutation(root, member, "rmn_zl_cancel_tour_request", (m, in) -> map("success", m.tours.remove(in.get("property_id")) != null));
        mutation(root, member, "consumer_profile_update", (m, in) -> {
            m.firstName = in.get("first_name") != null ? in.get("first_name").toString() : m.firstName;
            m.lastName = in.get("last_name") != null ? in.get("last_name").toString() : m.lastName;
            m.phone = in.get("phone_number") != null ? in.get("phone_number").toString() : m.phone;
            return profile(m);
        });
        mutation(root, member, "user_connection_create", this::invite);
        mutation(root, member, "add_claimed_property", (m, in) -> map("success", true, "claimed_property", m.claimed
                .computeIfAbsent(known(in), id -> map("property_id", id, "href", homes.home(homes.listing(id), base).get("href")))));
        root.put("claimed_properties", (GraphQl.Resolver) args -> {
            List<Object> claimed = new ArrayList<>(need(member).claimed.values());
            return map("total", claimed.size(), "claimed_properties_list", claimed);
        });
        mutation(root, member, "property_note_create", (m, in) -> {
            if (blank(in.get("note"))) {
                throw new GraphQl.Error("A note needs text");
            }
            Map<String, Object> note = map("id", "note-" + ids.getAndIncrement(), "property_id", known(in),
                    "listing_id", in.get("listing_id"), "status", in.get("status"), "note", in.get("note"),
                    "created_date", now(), "updated_date", now(), "rating", null, "type", "note", "feedback_provider_name", null,
                    "created_by", map("first_name", m.firstName, "last_name", m.lastName, "role", "self"));
            m.notes.add(0, note);
            return note;
        });
        mutation(root, member, "rmn_zl_send_message", (m, in) -> {
            if (blank(in.get("message"))) {
                throw new GraphQl.Error("A message needs text");
            }
            m.messages.add(map("property_id", known(in), "listing_id", in.get("listing_id"), "message", in.get("message"),
                    "created_date", now()));
            return map("success", true);
        });
        mutation(root, member, "property_note_update", (m, in) -> {
            if (blank(in.get("note"))) {
                throw new GraphQl.Error("A note needs text");
            }
            Map<String, Object> note = note(m, in.get("id"));
            note.put("note", in.get("note"));
            note.put("updated_date", now());
            return note;
        });
        mutation(root, member, "rmn_create_note", (m, in) -> {
            if (blank(in.get("note"))) {
                throw new GraphQl.Error("A note needs text");
            }
            Map<String, Object> note = map("id", "rmn-note-" + ids.getAndIncrement(), "property_id", known(in), "note", in.get("note"),
                    "created_at", now(), "updated_at", now(), "creator", map("id", m.id, "name", names(m).collect(Collectors.joining(" ")),
                            "type", "CONSUMER", "avatar", map("initials", initials(m), "url", null)));
            m.listingNotes.add(0, note);
            return map("success", true, "note", note);
        });
        mutation(root, member, "rmn_update_note", (m, in) -> {
            Map<String, Object> note = listingNote(m, in.get("note_id"));
            if (blank(in.get("note"))) {
                throw new GraphQl.Error("A note needs text");
            }
            note.put("note", in.get("note"));
            note.put("updated_at", now());
            return map("success", true, "note", note);
        });
        mutation(root, member, "rmn_delete_note", (m, in) -> map("success", m.listingNotes.remove(listingNote(m, in.get("note_id")))));
        mutation(root, member, "property_note_delete", (m, in) -> map("deleted", m.notes.remove(note(m, in.get("id")))));
        root.put("user_connections", (GraphQl.Resolver) args -> need(member).connections.stream()
                .filter(c -> args.get("connection_status") == null || args.get("connection_status").equals(c.get("connection_status")))
                .filter(c -> args.get("invitation_token") == null || args.get("invitation_token").equals(c.get("invitation_token")))
                .collect(Collectors.toList()));
        mutation(root, member, "user_connection_update", (m, in) -> {
            Map<String, Object> connection = m.connections.stream()
                    .filter(c -> c.get("invitation_token").equals(in.get("invitation_token"))).findFirst()
                    .orElseThrow(() -> new GraphQl.Error("No connection has invitation " + in.get("invitation_token")));
            connection.put("connection_status", in.get("connection_status"));
            connection.put("updated_date", now());
            return connection;
        });
        root.put("rmn_update_agent_connection", (GraphQl.Resolver) args -> {
            Accounts.Member m = need(member);
            Map<?, ?> in = args.get("rmn_update_agent_connection_input") instanceof Map<?, ?> i ? i : Map.of();
            Map<String, Object> connection = agentConnection(m, in.get("id"), base);
            m.agentStatuses.put(in.get("id").toString(), String.valueOf(in.get("status")));
            connection.put("status", in.get("status"));
            return map("message", "Connection " + in.get("status"), "rmn_agent_connection", connection);
        });
        root.put("rmn_agent_connection", (GraphQl.Resolver) args -> agentConnection(need(member), args.get("id"), base));
        root.put("initiate_password_request", (GraphQl.Resolver) args -> {
            if (!(input(args).get("email") instanceof String email) || !accounts.hasEmail(email)) {
                throw new GraphQl.Error("User/Account Does not exists");
            }
            return map("status", "success");
        });
        root.put("submit_feedback", (GraphQl.Resolver) args -> {
            Map<?, ?> in = input(args);
            for (String field : List.of("description", "email", "name", "origin", "role", "sub_topic", "topic", "user_agent")) {
                if (blank(in.get(field))) {
                    throw new GraphQl.Error("FeedbackInput." + field + " is required");
                }
            }
            Map<String, Object> sent = map("case_id", "case-" + ids.getAndIncrement(), "created_date", now());
            in.forEach((key, value) -> sent.putIfAbsent((String) key, value));
            feedback.add(sent);
            return map("case_id", sent.get("case_id"));
        });
        return root;
    }

    @SuppressWarnings("unchecked")
    private GraphQl.Resolver search(Accounts.Member member, String base, List<String> statuses) {
        return args -> {
            Map<String, Object> query = (Map<String, Object>) args.get("query");
            // Property ids name their homes whatever their status.
            List<String> defaults = query != null && query.containsKey("property_id") ? null : statuses;
            return homes.page(homes.search(query, (List<Object>) args.get("sort"),
                    member == null ? Set.of() : member.hidden.keySet(), defaults), args.get("limit"), args.get("offset"), base);
        };
    }

    /**
     * The Discover feed (ForYouSearchLocationFallbackCriteria): of the homes for sale in the asked
     * place (city, county and state_code; a blank one asks for no place), the newest listed and the
     * newest with a price cut, up to limit of each, the city of the zip that holds most of them, and the
     * ranges of their beds, baths, prices and sizes (consumer_criteria, which the preference check-in reads).
     */
    private Map<String, Object> feed(Map<?, ?> q, String base) {
        Map<String, Object> where = map("status", List.of("for_sale"), "city", q.get("city"), "county", q.get("county"),
                "state_code", q.get("state_code"));
        List<Map<String, Object>> found = homes.search(where, null, Set.of(), null);
        long limit = q.get("limit") == null ? found.size() : ((Number) q.get("limit")).longValue();
        List<Object> listed = new ArrayList<>();
        List<Object> reduced = new ArrayList<>();
        found.stream().limit(limit).forEach(l -> listed.add(homes.home(l, base)));
        found.stream().filter(l -> l.get("price_reduced") != null).limit(limit).forEach(l -> reduced.add(homes.home(l, base)));
        Map<Object, Long> zips = found.stream().collect(Collectors.groupingBy(l -> l.get("postal_code"), Collectors.counting()));
        Map<String, Object> zip = found.stream().max(Comparator.comparing(l -> zips.get(l.get("postal_code")))).map(homes::city).orElse(null);
        Map<String, Object> criteria = map();
        for (String key : List.of("beds", "baths", "price", "sqft")) {
            List<Long> values = found.stream().map(l -> Math.round(Homes.num(l.get(key)))).sorted().toList();
            criteria.put(key.equals("price") ? "list_price" : key, values.isEmpty() ? null
                    : map("min", values.get(0), "max", values.get(values.size() - 1)));
        }
        return map("new_listings", map("results", listed), "price_reduced", map("results", reduced, "consumer_criteria", criteria,
                "dominant_zip", zip == null ? null : map("city", zip.get("city"), "state", zip.get("state_code"),
                        "county", zip.get("county"))));
    }

    /** The consumer (and user) object: what the member saved, hid, contacted and toured. */
    private Map<String, Object> consumer(Accounts.Member m, String base) {
        List<Object> saved = new ArrayList<>();
        m.saved.values().forEach(s -> saved.add(withHome(s, base)));
        List<Object> hidden = new ArrayList<>();
        m.hidden.values().forEach(h -> hidden.add(withHome(h, base)));
        List<Object> contacted = new ArrayList<>();
        m.contacted.values().forEach(c -> contacted.add(withHome(c, base)));
        List<Object> tours = new ArrayList<>();
        List<Object> requested = new ArrayList<>();
        m.tours.values().forEach(t -> {
            requested.add(t);
            tours.add(map("id", t.get("id"), "created_at", t.get("created_at"), "date", t.getOrDefault("date", t.get("created_at")),
                    "deleted_at", null, "stops", 1, "hero_listing", map("property_id", t.get("property_id"))));
        });
        Map<Object, List<Object>> notes = new LinkedHashMap<>();
        m.notes.forEach(n -> notes.computeIfAbsent(n.get("property_id"), id -> new ArrayList<>()).add(n));
        List<Object> propertyNotes = new ArrayList<>();
        notes.forEach((id, list) -> propertyNotes.add(map("property_id", id, "notes", list)));
        return map("id", m.id, "profile", profile(m), "property_notes", propertyNotes,
                "rmn_listing_notes", (GraphQl.Resolver) args -> {
                    List<Map<String, Object>> found = m.listingNotes.stream().filter(n -> n.get("property_id").equals(args.get("property_id")))
                            .collect(Collectors.toList());
                    int first = args.get("first") instanceof Number n ? n.intValue() : 10;
                    List<Object> edges = new ArrayList<>();
                    found.subList(0, Math.min(first, found.size())).forEach(n -> edges.add(map("cursor", n.get("id"), "node", n)));
                    return map("total_count", found.size(), "edges", edges, "page_info", map("has_next_page", first < found.size(),
                            "has_previous_page", false, "start_cursor", null, "end_cursor", null));
                },
                "hidden_properties", hidden, "contacted_properties", contacted,
                "rmn_tours", tours, "rmn_tour_requested_properties", requested, "rmn_agent_connections", agentConnections(m, base),
                "notification_settings", m.notificationSettings,
                "alerts", (GraphQl.Resolver) args -> alerts(m, args, base),
                "saved_properties", (GraphQl.Resolver) args -> map("saved_properties",
                        args.get("limit") == null ? saved : saved.subList(0, Math.min(saved.size(),
                                ((Number) args.get("limit")).intValue()))),
                "saved_searches", (GraphQl.Resolver) args -> map("saved_searches", m.searches, "total", m.searches.size()),
                "saved_search_exists", (GraphQl.Resolver) args -> {
                    List<Map<String, Object>> found = matching(m, input(args).get("user_query"));
                    return map("saved_searches", found, "total", found.size());
                });
    }

    /**
     * The member's agents (rmn_agent_connections): the listing agent of each home the member contacted,
     * once an agent, connected (ACCEPTED) until the member gives the connection another status; then the
     * agents whose invites the member answered, with the answer.
     */
    private List<Map<String, Object>> agentConnections(Accounts.Member m, String base) {
        Map<String, Map<String, Object>> connections = new LinkedHashMap<>();
        for (String propertyId : m.contacted.keySet()) {
            String id = "connection-" + m.id + "-" + homes.listing(propertyId).get("agent");
            connections.computeIfAbsent(id, i -> connection(m, i, "ACCEPTED", base));
        }
        m.agentStatuses.keySet().forEach(id -> connections.computeIfAbsent(id, i -> connection(m, i, "PENDING", base)));
        return new ArrayList<>(connections.values());
    }

    /** The connection (an agent's invite) of this id: one of the member's agents, or else a PENDING one. */
    private Map<String, Object> agentConnection(Accounts.Member m, Object id, String base) {
        return agentConnections(m, base).stream().filter(c -> c.get("id").equals(id)).findFirst()
                .orElseGet(() -> connection(m, String.valueOf(id), "PENDING", base));
    }

    /**
     * The connection "connection-{member id}-{agent id}" between the member and an agent of the data set
     * (an invite id names the member it was sent to), with the member's status for it, else {@code status}.
     */
    private Map<String, Object> connection(Accounts.Member m, String id, String status, String base) {
        String prefix = "connection-" + m.id + "-";
        Map<String, Object> agent = homes.agents.stream().filter(a -> id.equals(prefix + a.get("id"))).findFirst()
                .orElseThrow(() -> new GraphQl.Error("Agent connection " + id + " not found"));
        // The agents of the data set write no notes on the member's homes.
        return map("id", id, "status", m.agentStatuses.getOrDefault(id, status), "rmn_customer_notes", map("results", List.of(),
                "total_count", 0), "connected_agent", map("id", agent.get("id"),
                "email", agent.get("email"), "connected_mls_logo", null, "opt_out_advertising", false,
                "connected_mls_source_id", null, "branding", map("fullname", agent.get("name"),
                        "avatar", map("url", base + "/photos/agent-" + agent.get("id") + ".png"), "website", null,
                        "phones", List.of(map("type", "mobile", "value", agent.get("phone"))),
                        "broker", map("logo", null, "name", agent.get("office")))));
    }

    /**
     * The member's alerts (user.alerts, AlertsCriteria): what the data records of each saved home (a price
     * reduction, a pending sale, a sale), each dated when the member saved the home; within the query's
     * start and end dates and listing status, newest first, paged by offset and limit.
     */
    private Map<String, Object> alerts(Accounts.Member m, Map<String, Object> args, String base) {
        Map<?, ?> q = args.get("query") instanceof Map<?, ?> query ? query : Map.of();
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> saved : m.saved.values()) {
            Map<String, Object> listing = homes.listing(saved.get("property_id"));
            String status = "for_rent".equals(listing.get("status")) ? "for_rent" : "for_sale";
            Instant date = Instant.parse(saved.get("created_date").toString());
            if (q.get("start_date") != null && date.isBefore(Instant.parse(q.get("start_date").toString()))
                    || q.get("end_date") != null && date.isAfter(Instant.parse(q.get("end_date").toString()))
                    || q.get("status") != null && !q.get("status").equals(status)) {
                continue;
            }
            Map<String, Object> events = map("price_decrease", listing.get("price_reduced"),
                    "pending", listing.get("pending"), "sold", listing.get("sold_date"));
            events.forEach((type, event) -> {
                if (event != null) {
                    found.add(map("id", "alert-" + saved.get("id") + "-" + type, "property_id", listing.get("property_id"),
                            "listing_id", "9" + listing.get("property_id"), "created_date", saved.get("created_date"),
                            "status", status, "match_condition", "saved_resource", "type", type, "source_id", saved.get("id"),
                            "price_change", event instanceof Number reduced ? -reduced.doubleValue() : null,
                            "home", homes.home(listing, base)));
                }
            });
        }
        found.sort(Comparator.comparing(a -> ((Map<?, ?>) a).get("created_date").toString()).reversed());
        List<Object> page = page(found, args);
        return map("count", page.size(), "total", found.size(), "alerts_list", page);
    }

    /**
     * A place's statistics (geo: its state_code, city, county, neighborhood and postal_code, a blank one naming no
     * place): the median list price of its homes for sale of each asked type (by_prop_type; "home" takes every
     * type), and the median rent of its rentals.
     */
    private Map<String, Object> geo(Map<String, Object> args) {
        Map<String, Object> where = map();
        for (String key : List.of("state_code", "city", "county", "neighborhood", "postal_code")) {
            where.put(key, blank(args.get(key)) ? null : args.get(key));
        }
        where.put("status", List.of("for_sale"));
        List<Map<String, Object>> forSale = homes.search(where, null, Set.of(), null);
        where.put("status", List.of("for_rent"));
        List<Map<String, Object>> forRent = homes.search(where, null, Set.of(), null);
        GraphQl.Resolver byType = byArgs -> {
            List<Object> out = new ArrayList<>();
            for (Object type : byArgs.get("type") instanceof List<?> types ? types : List.of("home")) {
                out.add(map("type", type, "attributes", map("median_listing_price", median(forSale.stream()
                        .filter(l -> type.equals("home") || type.equals(l.get("type"))).toList()))));
            }
            return out;
        };
        return map("geo_statistics", map("housing_market", map("by_prop_type", byType, "median_rent_price", median(forRent))));
    }

    /**
     * A home's offer evaluation (spot_offer_evaluation): for a home not on the market (sold or off market), its value
     * estimate, the last price the data set holds for it (LAST_SOLD when it sold, else AVM), with its facts and address;
     * a home on the market gets no offer.
     */
    private Map<String, Object> spotOffer(String propertyId) {
        Map<String, Object> l = homes.listing(propertyId);
        Map<String, Object> c = homes.city(l);
        boolean sold = "sold".equals(l.get("status"));
        double baths = Homes.num(l.get("baths"));
        Map<String, Object> offer = !UNLISTED.contains(l.get("status")) ? null : map("component_type", sold ? "LAST_SOLD" : "AVM",
                "rdc_request_id", "spot-offer-" + ids.getAndIncrement(), "property_details", map("status", l.get("status"),
                        "description", map("property_type", l.get("type"), "beds", l.get("beds"), "baths_full", (int) baths,
                                "baths_half", baths % 1 > 0 ? 1 : 0, "sqft", l.get("sqft"), "lot_sqft", l.get("lot_sqft"),
                                "year_built", l.get("year_built")),
                        "address", map("line", l.get("line"), "city", c.get("city"), "state_code", c.get("state_code"),
                                "postal_code", l.get("postal_code")),
                        "last_sold_price", sold ? l.get("price") : null, "last_sold_date", sold ? l.get("sold_date") + "T00:00:00Z" : null,
                        "home_estimate", map("value", l.get("price"), "source", c.get("city") + " Listing Service")));
        return map("property_id", propertyId, "spot_offer", (GraphQl.Resolver) args -> offer);
    }

    /**
     * The selling agents matched to a seller's home (upnest_automatch_agents, UpnestAutomatchAgentsCriteria): the
     * listing agents of the data set's homes (not rentals) in the address's city, most homes sold there first, each with
     * the count sold and the range of their homes' prices there; qualified when any agent is found. The estimate is the price the
     * data set holds for the address, when it holds the address.
     */
    private Map<String, Object> sellingAgents(Map<?, ?> q, String base) {
        Map<?, ?> address = q.get("address") instanceof Map<?, ?> a ? a : Map.of();
        List<Map<String, Object>> near = homes.listings.stream().filter(l -> !"for_rent".equals(l.get("status"))
                && homes.city(l).get("city").equals(address.get("city"))
                && homes.city(l).get("state_code").equals(address.get("state_code"))).toList();
        List<Map<String, Object>> realtors = new ArrayList<>();
        near.stream().collect(Collectors.groupingBy(l -> l.get("agent").toString(), LinkedHashMap::new, Collectors.toList()))
                .forEach((id, listed) -> {
                    Map<String, Object> agent = homes.agents.stream().filter(a -> a.get("id").equals(id)).findFirst().orElseThrow();
                    List<Double> prices = listed.stream().map(l -> Homes.num(l.get("price"))).sorted().toList();
                    realtors.add(map("realtor_id", Integer.parseInt(id), "name", agent.get("name"),
                            "avatar_url", base + "/photos/agent-" + id + ".png", "brokerage_name", agent.get("office"),
                            "sold_count", listed.stream().filter(l -> "sold".equals(l.get("status"))).count(), "paid", false,
                            "price_range_min", prices.get(0), "price_range_max", prices.get(prices.size() - 1), "is_rps_agent", false));
                });
        realtors.sort(Comparator.comparingLong(r -> -(long) r.get("sold_count")));
        Object estimate = near.stream().filter(l -> l.get("line").equals(address.get("line"))
                && l.get("postal_code").equals(address.get("postal_code"))).findFirst().map(l -> l.get("price")).orElse(null);
        return map("is_qualified", !realtors.isEmpty(), "automatch_request_guid", "automatch-" + ids.getAndIncrement(),
                "realtors", realtors, "eligible_estimate", estimate);
    }

    /** The median price of these listings, or null for none. */
    private static Double median(List<Map<String, Object>> listings) {
        List<Double> prices = listings.stream().map(l -> Homes.num(l.get("price"))).sorted().toList();
        int n = prices.size();
        return n == 0 ? null : n % 2 == 1 ? prices.get(n / 2) : (prices.get(n / 2 - 1) + prices.get(n / 2)) / 2;
    }

    /** The member's listing-page note of this id. */
    private static Map<String, Object> listingNote(Accounts.Member m, Object id) {
        return m.listingNotes.stream().filter(n -> n.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new GraphQl.Error("Note " + id + " not found"));
    }

    /** The member's given names, first name first. */
    private static Stream<String> names(Accounts.Member m) {
        return Stream.of(m.firstName, m.lastName).filter(s -> s != null && !s.isBlank());
    }

    /** The initials of the member's name, as their avatar shows them. */
    private static String initials(Accounts.Member m) {
        return names(m).map(s -> s.substring(0, 1)).collect(Collectors.joining()).toUpperCase();
    }

    /** The member's note of this id. */
    private static Map<String, Object> note(Accounts.Member m, Object id) {
        return m.notes.stream().filter(n -> n.get("id").equals(id)).findFirst()
                .orElseThrow(() -> new GraphQl.Error("Note " + id + " not found"));
    }

    /**
     * A rental's fees and terms (RentalsZillowFeesAndTermsInput: listing_alias, the listing id, or property_id): the
     * data set's rental fees, a fixed amount or a share of the rent each, the pets' ones only where the home takes
     * pets, by category and group; what a month costs (the rent and the monthly fees), what moving in costs (the
     * move-in fees) and the rent; and the home as the one unit of its bed count, with these fees and costs.
     */
    private Map<String, Object> feesAndTerms(Map<?, ?> in) {
        Map<String, Object> l = homes.listings.stream().filter(h -> h.get("property_id").equals(in.get("property_id"))
                || ("9" + h.get("property_id")).equals(in.get("listing_alias"))).findFirst().orElse(null);
        if (l == null || !"for_rent".equals(l.get("status"))) {
            throw new GraphQl.Error("Listing " + in.get("listing_alias") + " is not a rental");
        }
        double rent = Homes.num(l.get("price"));
        boolean pets = l.get("pets") instanceof Map<?, ?> p && p.containsValue(true);
        Map<String, Object> fees = map();
        Map<String, Double> totals = new HashMap<>();
        for (String category : List.of("move_in", "monthly", "when_used")) {
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> fee : homes.rentalFees) {
                if (fee.get("category").equals(category) && (pets || !Boolean.TRUE.equals(fee.get("pets")))) {
                    double amount = fee.get("rent_share") != null ? rent * Homes.num(fee.get("rent_share")) : Homes.num(fee.get("amount"));
                    totals.merge(category, amount, Double::sum);
                    groups.computeIfAbsent(fee.get("group").toString(), g -> new ArrayList<>()).add(map("type", fee.get("type"),
                            "display_name", fee.get("name"), "partner_disclaimer", null, "zillow_disclaimers", null,
                            "counter", map("min", 1, "max", 1),
                            "amount", map("min", amount, "max", amount, "display_text", dollars(amount))));
                }
            }
            List<Object> feeGroups = new ArrayList<>();
            groups.forEach((group, list) -> feeGroups.add(map("type", group.toLowerCase(Locale.ROOT), "display_name", group,
                    "fees", list)));
            fees.put(category, map("display_name", switch (category) {
                case "move_in" -> "Move-in fees";
                case "monthly" -> "Monthly fees";
                default -> "Fees when used";
            }, "fee_group", feeGroups));
        }
        double monthly = rent + totals.getOrDefault("monthly", 0.0);
        double moveIn = totals.getOrDefault("move_in", 0.0);
        Map<String, Object> costs = map("monthly", map("display_name", "Monthly cost", "amount", map("min", monthly, "max", monthly)),
                "move_in", map("display_name", "Move-in cost", "amount", map("min", moveIn, "max", moveIn)),
                "base_rent", map("display_name", "Base rent", "amount", map("min", rent, "max", rent)));
        Map<String, Object> selector = map("display_name", null, "fee_overrides", fees, "costs", costs);
        return map("disclaimer", "Fees are set by the property manager and may change.", "costs", costs, "fees", fees,
                "selectors", map("beds", List.of(map("num_beds", l.get("beds"), "selector", selector)),
                        "units", List.of(map("num_beds", l.get("beds"), "unit_zpid", null,
                                "unit_feed_model_id", l.get("property_id"), "selector", selector))));
    }

    /**
     * A rental's tour times (rentals_schedule_tour_dates_get): on each of the TOUR_DAYS days from tomorrow in the
     * home's time zone (its city's), a showing on each hour from TOUR_FIRST_HOUR until TOUR_END_HOUR there.
     */
    private Map<String, Object> tourDates(Object propertyId) {
        Map<String, Object> l = homes.listing(propertyId);
        if (l == null || !"for_rent".equals(l.get("status"))) {
            throw new GraphQl.Error("Listing " + propertyId + " takes no rental tours");
        }
        ZoneId zone = ZoneId.of(homes.city(l).get("timezone").toString());
        LocalDate today = LocalDate.now(zone);
        List<Object> dates = new ArrayList<>();
        for (int day = 1; day <= TOUR_DAYS; day++) {
            LocalDate date = today.plusDays(day);
            List<Object> times = new ArrayList<>();
            for (int hour = TOUR_FIRST_HOUR; hour < TOUR_END_HOUR; hour++) {
                Instant start = date.atTime(hour, 0).atZone(zone).toInstant();
                times.add(map("start_time", start.toString(), "showing_id", "showing-" + propertyId + "-" + start.getEpochSecond()));
            }
            dates.add(map("tour_date", date.atStartOfDay(zone).toInstant().toString(), "available_times", times));
        }
        return map("property_id", propertyId, "rentals_schedule_tour_data", map("available_dates", dates, "timezone_info",
                map("name", zone.getId(), "abbreviation", DateTimeFormatter.ofPattern("zzz", Locale.US).format(today.atStartOfDay(zone)))));
    }

    private static String dollars(double amount) {
        return String.format(Locale.US, "$%,.0f", amount);
    }

    private Map<String, Object> withHome(Map<String, Object> record, String base) {
        Map<String, Object> out = map();
        out.putAll(record);
        Map<String, Object> listing = homes.listing(record.get("property_id"));
        out.put("home", listing == null ? null : homes.home(listing, base));
        return out;
    }

    /** Saved searches with the same search query as {@code userQuery}. */
    private static List<Map<String, Object>> matching(Accounts.Member m, Object userQuery) {
        Object wanted = userQuery instanceof Map<?, ?> q ? q.get("search_query") : null;
        return m.searches.stream().filter(s -> s.get("user_query") instanceof Map<?, ?> q
                && q.get("search_query") != null && q.get("search_query").equals(wanted)).toList();
    }

    /** Records a contact with a listing: one entry a listing, a date each time. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> contact(Accounts.Member m, String propertyId, String base) {
        Map<String, Object> record = m.contacted.computeIfAbsent(propertyId,
                key -> map("property_id", key, "contacted_dates", new ArrayList<>()));
        ((List<Object>) record.get("contacted_dates")).add(now());
        return withHome(record, base);
    }

    /**
     * A lead (LeadSubmissionInput): it names a known, unsold listing in resource.resource_id and
     * gives an email address or a phone number. It is kept with the member, marks the listing as
     * contacted, and offers homes like it that the member has not contacted.
     */
    private Map<String, Object> lead(Accounts.Member m, Map<?, ?> input, String base) {
        Map<?, ?> resource = input.get("resource") instanceof Map<?, ?> r ? r : Map.of();
        Map<?, ?> data = input.get("data") instanceof Map<?, ?> d ? d : Map.of();
        String id = known(Map.of("property_id", String.valueOf(resource.get("resource_id"))));
        Map<String, Object> listing = homes.listing(id);
        if ("sold".equals(listing.get("status"))) {
            throw new GraphQl.Error("This home is not taking inquiries");
        }
        if (blank(data.get("email")) && blank(data.get("phone"))) {
            throw new GraphQl.Error("An email address or a phone number is needed");
        }
        Map<String, Object> lead = map("id", "lead-" + ids.getAndIncrement(), "property_id", id, "method", input.get("method"),
                "email", data.get("email"), "phone", data.get("phone"), "first_name", data.get("first_name"),
                "last_name", data.get("last_name"), "message", data.get("message"), "tour_data", data.get("tour_data"),
                "is_military_agent", data.get("is_military_agent"), "created_date", now());
        m.leads.add(lead);
        leads.add(lead);
        contact(m, id, base);
        // A lead that asks for tour times (a rental's) books the member's tour of the home, on the first time asked.
        if (data.get("tour_data") instanceof List<?> times && !times.isEmpty() && times.get(0) instanceof Map<?, ?> time
                && time.get("tour_date") != null) {
            m.tours.put(id, map("id", "tour-" + ids.getAndIncrement(), "property_id", id, "listing_id", "9" + id,
                    "status", "requested", "created_at", now(), "date", time.get("tour_date")));
        }
        return map("lead", map("id", lead.get("id")),
                "lead_value", map("initial_revenue_lead", 0.0, "revenue_lead", 0.0),
                "you_might_also_like", (GraphQl.Resolver) args -> {
                    Set<String> skip = new HashSet<>(m.contacted.keySet());
                    skip.addAll(m.hidden.keySet());
                    List<Object> results = new ArrayList<>();
                    homes.search(map("status", List.of(listing.get("status")), "city", listing.get("city")), null, skip, null)
                            .stream().limit(6).forEach(l -> results.add(homes.home(l, base)));
                    return map("results", results);
                });
    }

    /**
     * A moving quote request (MovingLeadSubmissionInput): it names the mover, a move date and the zip moved from,
     * and a phone number or an email address. It is kept with the member and answered as submitted.
     */
    private Map<String, Object> movingLead(Accounts.Member m, Map<?, ?> input) {
        Map<?, ?> data = input.get("lead_data") instanceof Map<?, ?> d ? d : Map.of();
        if (blank(data.get("first_name")) || blank(data.get("move_date")) || !String.valueOf(data.get("from_zip")).matches("\\d{5}")) {
            throw new GraphQl.Error("A name, a move date and the zip moved from are needed");
        }
        if (blank(data.get("from_email")) && blank(data.get("phone_cell"))) {
            throw new GraphQl.Error("An email address or a phone number is needed");
        }
        Map<String, Object> lead = map("id", "moving-" + ids.getAndIncrement(), "method", "moving", "email", data.get("from_email"),
                "phone", data.get("phone_cell"), "first_name", data.get("first_name"), "last_name", data.get("last_name"),
                "move_date", data.get("move_date"), "move_size", data.get("move_size"), "from_zip", data.get("from_zip"),
                "to_zip", data.get("to_zip"), "created_date", now());
        m.leads.add(lead);
        leads.add(lead);
        return map("submitted", true);
    }

    /**
     * An invitation (UserConnectionCreateInput) to connect with someone else by email address: it is
     * kept with the member as pending until answered, and one address is invited once at a time.
     */
    private Map<String, Object> invite(Accounts.Member m, Map<?, ?> input) {
        String email = blank(input.get("receiver_email")) ? "" : input.get("receiver_email").toString().trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || email.equals(m.email)) {
            throw new GraphQl.Error("Invite someone else, by a valid email address");
        }
        if (m.connections.stream().anyMatch(c -> c.get("invite_sent_to").equals(email) && "pending".equals(c.get("connection_status")))) {
            throw new GraphQl.Error("This email address is already invited");
        }
        Map<String, Object> connection = map("invitation_token", "invite-" + ids.getAndIncrement(), "invite_sent_to", email,
                "connected_user_member_id", null, "connection_status", "pending", "invitation_method", input.get("invitation_method"),
                "connection_type", input.get("connection_type"), "connected_user_first_name", input.get("receiver_name"),
                "connected_user_last_name", null, "connected_user_email", email, "role", "cobuyer",
                "created_date", now(), "updated_date", now());
        m.connections.add(connection);
        return connection;
    }

    /**
     * The monthly cost of a loan (loan_mortgage): principal and interest of a fixed-rate loan of the
     * price less the down payment, at loan.rate.rate percent a year over loan.rate.term years; the
     * property tax at property_tax_rate percent of the price a year; the HOA fees and home insurance
     * the costs give a month; mortgage insurance while the down payment is under a fifth of the price,
     * none with veterans' benefits. Whole dollars a month; the rate comes back as a fraction.
     */
    private static Map<String, Object> mortgage(Map<String, Object> args) {
        Map<?, ?> loan = args.get("loan") instanceof Map<?, ?> l ? l : Map.of();
        Map<?, ?> rate = loan.get("rate") instanceof Map<?, ?> r ? r : Map.of();
        Map<?, ?> costs = args.get("costs") instanceof Map<?, ?> c ? c : Map.of();
        boolean veteran = args.get("options") instanceof Map<?, ?> o && Boolean.TRUE.equals(o.get("apply_veterans_benefits"));
        double price = Homes.num(loan.get("price"));
        double down = Homes.num(loan.get("down_payment"));
        int months = (int) Homes.num(rate.get("term")) * 12;
        if (price <= 0 || months <= 0) {
            throw new GraphQl.Error("A loan needs a price and a term");
        }
        double amount = Math.max(0, price - down);
        double monthlyRate = Homes.num(rate.get("rate")) / 100 / 12;
        long principal = Math.round(monthlyRate == 0 ? amount / months
                : amount * monthlyRate / (1 - Math.pow(1 + monthlyRate, -months)));
        long tax = Math.round(price * Homes.num(args.get("property_tax_rate")) / 100 / 12);
        long hoa = Math.round(Homes.num(costs.get("hoa_fees")));
        long insurance = Math.round(Homes.num(costs.get("home_insurance")));
        long mortgageInsurance = veteran || down >= price / 5 ? 0 : Math.round(amount * MORTGAGE_INSURANCE_RATE / 12);
        return map("loan_amount", Math.round(amount), "rate", Homes.num(rate.get("rate")) / 100, "term", months / 12,
                "monthly_payment", principal + tax + hoa + insurance + mortgageInsurance, "total_payment", principal * months,
                "monthly_payment_details", List.of(
                        map("type", "principal_and_interest", "amount", principal, "display_name", "Principal & Interest"),
                        map("type", "property_tax", "amount", tax, "display_name", "Property Tax"),
                        map("type", "hoa_fees", "amount", hoa, "display_name", "HOA Fees"),
                        map("type", "home_insurance", "amount", insurance, "display_name", "Home Insurance"),
                        map("type", "mortgage_insurance", "amount", mortgageInsurance, "display_name", "Mortgage Insurance")));
    }

    private static Map<String, Object> profile(Accounts.Member m) {
        return map("first_name", m.firstName, "last_name", m.lastName, "email_address", m.email, "email", m.email,
                "phone_number", m.phone, "role", "owner", "image_url", null);
    }

    private static List<Object> page(List<Object> found, Map<String, Object> args) {
        int from = Math.min(found.size(), args.get("offset") == null ? 0 : ((Number) args.get("offset")).intValue());
        int to = args.get("limit") == null ? found.size()
                : Math.min(found.size(), from + ((Number) args.get("limit")).intValue());
        return found.subList(from, to);
    }

    /** Keeps the notification settings the input gives (a null one stays as it was); the answer names the device. */
    private static Map<String, Object> notificationSettings(Accounts.Member m, Map<?, ?> in) {
        in.forEach((key, value) -> {
            if (value != null) {
                m.notificationSettings.put(key.toString(), value);
            }
        });
        return map("device_token", m.notificationSettings.get("braze_device_id"));
    }

    /** A root field for signed-in members, computed from the member and the field's input. */
    private static void mutation(Map<String, Object> root, Accounts.Member member, String field,
                                 BiFunction<Accounts.Member, Map<?, ?>, Object> body) {
        root.put(field, (GraphQl.Resolver) args -> body.apply(need(member), input(args)));
    }

    /** The input's property id, which must name a listing. */
    private String known(Map<?, ?> input) {
        Object id = input.get("property_id");
        if (homes.listing(id) == null) {
            throw new GraphQl.Error("Listing " + id + " not found");
        }
        return id.toString();
    }

    private static Accounts.Member need(Accounts.Member member) {
        if (member == null) {
            throw new GraphQl.Error("Unauthorized: sign in first");
        }
        return member;
    }

    private static Map<?, ?> input(Map<String, Object> args) {
        return args.get("input") instanceof Map<?, ?> input ? input : Map.of();
    }

    private static boolean blank(Object value) {
        return value == null || value.toString().isBlank();
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
