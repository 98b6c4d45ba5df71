/*
 * Stand-in for the app's servers, for local runs and tests (not the real service): the listings,
 * schools and agents of homes.json, the places they lie in (states, cities, counties, zips,
 * neighborhoods, addresses, schools) for location suggestions and searches, and the home objects
 * the app's queries select from, searched by place and filters, sorted and paged by this code.
 */
package stubs.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads homes.json once in the constructor, stamps each listing with the city id and neighborhood
 * of its zip area, and builds Place entries for states, cities, counties, zips, neighborhoods,
 * addresses and schools. Each entry holds lowercase names, a field filter over listings, and a
 * suggestion map; where the suggestion has no centroid, one is averaged from the listings it
 * holds. suggest and suggestFilters match text against those names. search filters and sorts the
 * listings, and page turns one slice into home objects. home builds the nested map the queries
 * select from, with GraphQl.Resolver entries for commute time, units, schools and related homes,
 * and GraphQl.Dual entries for fields that some documents read as scalars.
 */
final class Homes {

    /** A place by its lowercase names, the listings in it ({@code where}) and its suggestion. */
    private record Place(List<String> names, Map<String, Object> where, Map<String, Object> suggestion) {
        boolean holds(Map<String, Object> row) {
            return where.entrySet().stream().allMatch(e -> e.getValue().equals(row.get(e.getKey())));
        }
    }

    private static final double RATE = 0.0675;
    private static final double TAX_RATE = 0.011;

    final List<Map<String, Object>> cities;
    final List<Map<String, Object>> agents;
    final List<Map<String, Object>> schools;
    final List<Map<String, Object>> listings;
    /** The fees a rental charges beside its rent, each a fixed amount or a share of the rent. */
    final List<Map<String, Object>> rentalFees;
    private final List<Place> places = new ArrayList<>();

    @SuppressWarnings("unchecked")
    Homes() {
        try (Reader reader = new InputStreamReader(
                Objects.requireNonNull(Homes.class.getResourceAsStream("homes.json")), StandardCharsets.UTF_8)) {
            Map<String, Object> data = new Gson().fromJson(reader, Map.class);
            cities = (List<Map<String, Object>>) data.get("cities");
            agents = (List<Map<String, Object>>) data.get("agents");
            schools = (List<Map<String, Object>>) data.get("schools");
            listings = (List<Map<String, Object>>) data.get("listings");
            rentalFees = (List<Map<String, Object>>) data.get("rental_fees");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map<String, Object> c : cities) {
            String st = (String) c.get("state_code");
            String cityName = c.get("city") + ", " + st;
            Map<String, Object> inCity = map("city", c.get("id"));
            place(List.of(lower(c.get("state")), lower(st)), inCity, "state", c.get("state"), "state", c.get("state"), "state_code", st,
                    "slug_id", c.get("state"));
            place(List.of(lower(cityName), lower(c.get("city"))), inCity, "city", cityName, "city", c.get("city"),
                    "state_code", st, "slug_id", c.get("city") + "_" + st,
                    "counties", List.of(map("name", c.get("county"), "fips", c.get("fips"), "state_code", st)));
            String county = c.get("county") + " County";
            place(List.of(lower(county + ", " + st), lower(county), lower(c.get("county"))), inCity, "county",
                    county + ", " + st, "county", county, "state_code", st, "slug_id", county.replace(' ', '-') + "_" + st);
            for (Object area : (List<?>) c.get("areas")) {
                Map<?, ?> a = (Map<?, ?>) area;
                Object zip = a.get("postal_code");
                Object hood = a.get("neighborhood");
                place(List.of(lower(zip), lower(st + " " + zip)), map("city", c.get("id"), "postal_code", zip), "postal_code",
                        zip, "postal_code", zip, "city", c.get("city"), "state_code", st, "slug_id", zip);
                place(List.of(lower(hood + ", " + c.get("city")), lower(hood)), map("city", c.get("id"), "neighborhood", hood),
                        "neighborhood", hood + ", " + c.get("city"), "neighborhood", hood, "city", c.get("city"),
                        "state_code", st, "slug_id", (hood + "_" + c.get("city") + "_" + st).replace(' ', '-'));
                listings.stream().filter(l -> zip.equals(l.get("postal_code"))).forEach(l -> {
                    l.put("city", c.get("id"));
                    l.put("neighborhood", hood);
                });
            }
        }
        for (Map<String, Object> l : listings) {
            Map<String, Object> c = city(l);
            place(List.of(lower(l.get("line"))), map("property_id", l.get("property_id")), "address", l.get("line"),
                    "line", l.get("line"), "city", c.get("city"), "state_code", c.get("state_code"),
                    "postal_code", l.get("postal_code"), "mpr_id", l.get("property_id"), "prop_status", List.of(l.get("status")),
                    "full_address", List.of(l.get("line") + ", " + c.get("city") + ", " + c.get("state_code") + " "
                            + l.get("postal_code")), "centroid", map("lat", l.get("lat"), "lon", l.get("lon")));
        }
        for (Map<String, Object> s : schools) {
            Map<String, Object> c = city(s);
            place(List.of(lower(s.get("name"))), map("city", s.get("city")), "school", s.get("name"), "school", s.get("name"),
                    "school_id", s.get("id"), "city", c.get("city"), "state_code", c.get("state_code"),
                    "centroid", map("lat", s.get("lat"), "lon", s.get("lon")));
        }
        for (Place p : places) {
            List<Map<String, Object>> in = listings.stream().filter(p::holds).toList();
            p.suggestion().putIfAbsent("centroid", in.isEmpty() ? null : map(
                    "lat", in.stream().mapToDouble(l -> num(l.get("lat"))).average().orElse(0),
                    "lon", in.stream().mapToDouble(l -> num(l.get("lon"))).average().orElse(0)));
        }
    }

    private void place(List<String> names, Map<String, Object> where, String type, Object label, Object... fields) {
        Map<String, Object> suggestion = map(fields);
        suggestion.put("_id", type + ":" + lower(label).replaceAll("[^a-z0-9]+", "-"));
        suggestion.put("area_type", type);
        suggestion.put("country", "USA");
        places.add(new Place(names, where, suggestion));
    }

    Map<String, Object> listing(Object propertyId) {
        return listings.stream().filter(l -> l.get("property_id").equals(propertyId)).findFirst().orElse(null);
    }

    Map<String, Object> city(Map<String, Object> row) {
        return cities.stream().filter(c -> c.get("id").equals(row.get("city"))).findFirst().orElseThrow();
    }

    // ---- location suggestions ----

    /** Places whose name starts with the typed text (or has a word that does), best first. */
    List<Map<String, Object>> suggest(String input, int limit) {
        String typed = lower(input == null ? "" : input.trim());
        List<Map<String, Object>> found = new ArrayList<>();
        for (Place place : places) {
            String name = place.names().get(0);
            if (!typed.isEmpty() && (name.startsWith(typed) || name.contains(" " + typed))) {
                Map<String, Object> suggestion = new LinkedHashMap<>(place.suggestion());
                suggestion.put("_score", name.startsWith(typed) ? 2.0 : 1.0);
                found.add(suggestion);
            }
        }
        found.sort(Comparator.comparingDouble(s -> -num(s.get("_score"))));
        return found.subList(0, Math.min(limit, found.size()));
    }

    // ---- AI search ----

    /** The words of a plain-language search that name a home type, each with the type of the listings it names. */
    private static final Map<String, String> TYPE_WORDS = Map.of("house", "single_family", "condo", "condos",
            "townhome", "townhomes", "townhouse", "townhomes", "land", "land");

    /**
     * A plain-language search as the AI search's parser reads it: the places it names ({@code location_candidates},
     * as location suggestions) and the filters its words give ({@code filter_values}): "3 bedroom" the fewest beds,
     * "under 600k" the highest price, "house" or "condo" the home type.
     */
    Map<String, Object> suggestFilters(String term) {
        String text = " " + lower(term).replaceAll("[^a-z0-9$.]+", " ") + " ";
        List<Map<String, Object>> candidates = new ArrayList<>();
        for (Place place : places) {
            if (place.names().stream().anyMatch(n -> n.length() > 2
                    && text.contains(" " + n.replaceAll("[^a-z0-9]+", " ").trim() + " "))) {
                candidates.add(new LinkedHashMap<>(place.suggestion()));
            }
        }
        Map<String, Object> filters = new LinkedHashMap<>();
        Matcher beds = Pattern.compile(" (\\d+) ?(bed|beds|bedroom|bedrooms) ").matcher(text);
        if (beds.find()) {
            filters.put("bed", map("min", Integer.parseInt(beds.group(1)), "max", null));
        }
        Matcher price = Pattern.compile(" under \\$?([\\d.]+) ?(k|m)? ").matcher(text);
        if (price.find()) {
            double unit = "k".equals(price.group(2)) ? 1e3 : "m".equals(price.group(2)) ? 1e6 : 1;
            filters.put("price", map("min", null, "max", Double.parseDouble(price.group(1)) * unit));
        }
        List<String> types = new ArrayList<>();
        for (String word : text.trim().split(" ")) {
            String type = TYPE_WORDS.getOrDefault(word, TYPE_WORDS.get(word.replaceAll("s$", "")));
            if (type != null && !types.contains(type)) {
                types.add(type);
            }
        }
        if (!types.isEmpty()) {
            filters.put("property_type", map("type", types));
        }
        return map("filter_values", filters, "location_candidates", candidates);
    }

    // ---- search ----

    /**
     * The listings that match a HomeSearchCriteria (status, place, property ids, price, beds,
     * baths, size, year, type, pets, pending, 3D tour, boundary), less the ones the user has hidden, sorted.
     * Statuses default to {@code defaultStatuses} when the criteria name none.
     */
    List<Map<String, Object>> search(Map<String, Object> query, List<Object> sort, Collection<String> hidden,
                                     List<String> defaultStatuses) {
        Map<String, Object> q = query == null ? Map.of() : query;
        Object statuses = q.get("status") != null ? q.get("status") : defaultStatuses;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : listings) {
            Object id = l.get("property_id");
            Map<?, ?> pets = l.get("pets") instanceof Map<?, ?> p ? p : Map.of();
            if ((statuses == null || ((List<?>) statuses).contains(l.get("status")))
                    && (q.containsKey("property_id") ? q.get("property_id") instanceof List<?> ids && ids.contains(id)
                    : !hidden.contains(id))
                    && !(q.get("exclude_property_ids") instanceof List<?> skip && skip.contains(id))
                    && (q.get("type") == null || ((List<?>) q.get("type")).contains(l.get("type")))
                    && in(q.get("list_price"), l.get("price")) && in(q.get("sold_price"), l.get("price"))
                    && in(q.get("beds"), l.get("beds")) && in(q.get("baths"), l.get("baths"))
                    && in(q.get("sqft"), l.get("sqft")) && in(q.get("lot_sqft"), l.get("lot_sqft"))
                    && in(q.get("year_built"), l.get("year_built"))
                    && !(Boolean.FALSE.equals(q.get("pending")) && l.containsKey("pending"))
                    && !(Boolean.TRUE.equals(q.get("cats")) && !Boolean.TRUE.equals(pets.get("cats")))
                    && !(Boolean.TRUE.equals(q.get("dogs")) && !Boolean.TRUE.equals(pets.get("dogs")))
                    && !Boolean.TRUE.equals(q.get("foreclosure"))
                    && !(Boolean.TRUE.equals(q.get("matterport")) && !(l.get("tours") instanceof List<?> tours
                    && tours.stream().anyMatch(t -> "3d".equals(((Map<?, ?>) t).get("type")))))
                    && within(l, q) && inside(q.get("boundary"), l)) {
                out.add(l);
            }
        }
        out.sort(order(sort));
        return out;
    }

    /** One page of a search as a home_search / property_search answer. */
    Map<String, Object> page(List<Map<String, Object>> found, Object limit, Object offset, String base) {
        int from = Math.min(found.size(), offset == null ? 0 : ((Number) offset).intValue());
        int to = Math.min(found.size(), from + (limit == null ? 20 : ((Number) limit).intValue()));
        List<Object> results = new ArrayList<>();
        found.subList(from, to).forEach(l -> results.add(home(l, base)));
        return map("count", results.size(), "total", found.size(), "results", results);
    }

    private static boolean in(Object range, Object value) {
        if (!(range instanceof Map<?, ?> r)) {
            return true;
        }
        double v = num(value);
        return (r.get("min") == null || v >= num(r.get("min"))) && (r.get("max") == null || v <= num(r.get("max")));
    }

    /**
     * The place parts of the criteria: each comma-separated part of search_location.location
     * ("City, ST", "Zip, City, ST", "Neighborhood, City, ST", "County, ST", an address, a school)
     * and the city, state_code, postal_code, county and address fields must name a known place
     * that holds the row; a part naming nothing known matches nothing.
     */
    private boolean within(Map<String, Object> row, Map<?, ?> q) {
        List<String> parts = new ArrayList<>();
        if (q.get("search_location") instanceof Map<?, ?> location && location.get("location") != null) {
            parts.addAll(List.of(location.get("location").toString().split(",")));
        }
        for (String key : List.of("city", "state_code", "postal_code", "county", "address", "neighborhood")) {
            if (q.get(key) != null) {
                parts.add(q.get(key).toString());
            }
        }
        for (String part : parts) {
            String name = lower(part.trim());
            if (!name.isEmpty() && places.stream().noneMatch(p -> p.names().contains(name) && p.holds(row))) {
                return false;
            }
        }
        return true;
    }

    /** A GeoJSON Polygon or MultiPolygon boundary (lon, lat rings) holds the home's point. */
    private static boolean inside(Object boundary, Map<String, Object> l) {
        if (!(boundary instanceof Map<?, ?> shape) || !(shape.get("coordinates") instanceof List<?> coordinates)) {
            return true;
        }
        double x = num(l.get("lon"));
        double y = num(l.get("lat"));
        for (Object polygon : "MultiPolygon".equals(shape.get("type")) ? coordinates : List.of(coordinates)) {
            List<?> ring = (List<?>) ((List<?>) polygon).get(0);
            boolean in = false;
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                List<?> a = (List<?>) ring.get(i);
                List<?> b = (List<?>) ring.get(j);
                if ((num(a.get(1)) > y) != (num(b.get(1)) > y) && x < (num(b.get(0)) - num(a.get(0)))
                        * (y - num(a.get(1))) / (num(b.get(1)) - num(a.get(1))) + num(a.get(0))) {
                    in = !in;
                }
            }
            if (in) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order of SearchAPISort entries ({field, direction}, or {sort, sort_direction}); with
     * none, the newest listings first. Property id breaks ties.
     */
    private static Comparator<Map<String, Object>> order(List<Object> sort) {
        Comparator<Map<String, Object>> order = null;
        for (Object entry : sort == null ? List.of() : sort) {
            Map<?, ?> s = (Map<?, ?>) entry;
            Object field = s.get("field") != null ? s.get("field") : s.get("sort");
            Object direction = s.get("direction") != null ? s.get("direction") : s.get("sort_direction");
            String key = switch (String.valueOf(field)) {
                case "list_price", "sold_price" -> "price";
                case "list_date", "last_update_date" -> "list_date";
                case "photo_count" -> "photos";
                case "sold_date", "beds", "baths", "sqft", "lot_sqft", "year_built" -> field.toString();
                default -> null;
            };
            if (key != null) {
                Comparator<Map<String, Object>> next = (a, b) -> compare(a.get(key), b.get(key));
                next = "desc".equals(direction) ? next.reversed() : next;
                order = order == null ? next : order.thenComparing(next);
            }
        }
        if (order == null) {
            order = Comparator.comparing((Map<String, Object> l) -> l.get("list_date").toString()).reversed();
        }
        return order.thenComparing(l -> l.get("property_id").toString());
    }

    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return a instanceof Number x && b instanceof Number y
                ? Double.compare(x.doubleValue(), y.doubleValue()) : a.toString().compareTo(b.toString());
    }

    // ---- the home object the queries select from ----

    /** What the app's search, saved-home and listing-detail documents read about one listing. */
    @SuppressWarnings("unchecked")
    Map<String, Object> home(Map<String, Object> l, String base) {
        Map<String, Object> c = city(l);
        Map<String, Object> agent = agents.stream().filter(a -> a.get("id").equals(l.get("agent"))).findFirst().orElseThrow();
        String id = l.get("property_id").toString();
        String status = l.get("status").toString();
        boolean rent = status.equals("for_rent");
        boolean sold = status.equals("sold");
        double price = num(l.get("price"));
        double sqft = num(l.get("sqft"));
        double baths = num(l.get("baths"));
        int half = baths % 1 > 0 ? 1 : 0;
        String listDate = l.get("list_date") + "T00:00:00Z";
        String soldDate = sold ? l.get("sold_date") + "T00:00:00Z" : null;
        Object reduced = l.get("price_reduced");
        String line = l.get("line").toString();
        String[] words = line.split(" Unit ")[0].split(" ");

        List<Object> photos = new ArrayList<>();
        for (int i = 1; i <= num(l.get("photos")); i++) {
            photos.add(map("href", base + "/photos/" + id + "-" + i + ".png", "type", "realtordotcom_mls_listing_image",
                    "tags", List.of()));
        }
        Map<String, Object> office = map("fulfillment_id", "office-" + agent.get("id"), "name", agent.get("office"),
                "email", agent.get("email"), "phones", List.of(map("number", agent.get("office_phone"), "type", "office")),
                "photo", map("href", base + "/photos/office-" + agent.get("id") + ".png"),
                "address", map("city", c.get("city"), "state_code", c.get("state_code")));
        Map<String, Object> home = map("property_id", id, "listing_id", "9" + id, "status", status,
                "href", base + (rent ? "/rentals/details/" : "/realestateandhomes-detail/") + String.join("_",
                        line.replace(' ', '-'), c.get("city").toString().replace(' ', '-'), c.get("state_code").toString(),
                        l.get("postal_code").toString(), "M" + id), "permalink", id, "list_price", price, "list_date", listDate,
                "last_update_date", listDate, "price_per_sqft", sqft > 0 ? Math.round(price / sqft) : null,
                "last_sold_price", sold ? price : null, "last_sold_date", soldDate,
                "price_reduced_amount", reduced, "price_reduced_date", reduced != null ? listDate : null,
                "last_price_change_amount", reduced != null ? -num(reduced) : null,
                "photo_count", photos.size(), "photos", photos, "primary_photo", photos.get(0), "open_houses", List.of(),
                "pet_policy", l.get("pets"), "products", map("products", List.of(), "is_promoted_listing", false),
                "hoa", map("fee", List.of("condos", "townhomes").contains(l.get("type")) ? 250 : null));
        home.put("location", map("address", map("line", line, "unit", line.contains(" Unit ") ? line.split(" Unit ")[1] : null,
                        "street_number", words[0], "street_name", String.join(" ", List.of(words).subList(1, words.length - 1)),
                        "street_suffix", words[words.length - 1], "city", c.get("city"), "postal_code", l.get("postal_code"),
                        "state_code", c.get("state_code"), "state", c.get("state"), "country", "USA",
                        "coordinate", map("lat", l.get("lat"), "lon", l.get("lon"))),
                "county", map("name", c.get("county"), "fips_code", c.get("fips")),
                "neighborhoods", List.of(map("name", l.get("neighborhood"), "city", c.get("city"),
                        "state_code", c.get("state_code"), "level", "neighborhood", "geo_statistics", geoStatistics(l)))));
        home.put("description", map("beds", l.get("beds"), "baths", baths, "baths_full", (int) baths, "baths_half", half,
                "baths_full_calc", (int) baths, "baths_partial_calc", half,
                "baths_consolidated", half > 0 ? String.valueOf(baths) : String.valueOf((int) baths),
                "sqft", sqft > 0 ? sqft : null, "lot_sqft", num(l.get("lot_sqft")) > 0 ? l.get("lot_sqft") : null,
                "type", l.get("type"), "year_built", l.get("year_built"),
                "text", "A " + l.get("type").toString().replace('_', ' ') + " home in " + l.get("neighborhood")
                        + ", " + c.get("city") + ", built in " + l.get("year_built") + "."));
        home.put("details", List.of(map("category", "Interior Features", "text", List.of(
                "Bedrooms: " + l.get("beds"), "Bathrooms: " + baths, "Year Built: " + l.get("year_built")))));
        home.put("flags", map("is_pending", l.containsKey("pending"), "is_contingent", false,
                "is_price_reduced", reduced != null, "is_for_rent", rent,
                "is_new_listing", LocalDate.parse(l.get("list_date").toString()).isAfter(LocalDate.now().minusDays(14)),
                "is_new_construction", num(l.get("year_built")) >= LocalDate.now().getYear() - 1,
                "is_foreclosure", false, "is_coming_soon", false, "is_plan", false, "is_subdivision", false));
        home.put("lead_attributes", map("lead_type", rent ? "rental_basic_mls" : "co_broke", "show_lead_form", !sold,
                "show_contact_an_agent", !sold, "is_schedule_a_tour", !sold && !l.containsKey("no_tour_requests"),
                "is_tcpa_message_enabled", false,
                "market_type", l.getOrDefault("market_type", "core"), "is_premium_ldp", false,
                "is_veterans_united_eligible", l.containsKey("is_veterans_united_eligible"),
                "opcity_lead_attributes", map("flip_the_market_enabled", false, "cashback_enabled", false)));
        home.put("advertisers", List.of(map("fulfillment_id", agent.get("id"), "name", agent.get("name"), "type", "seller",
                "email", agent.get("email"), "phones", List.of(map("number", agent.get("phone"), "type", "mobile", "primary", true)),
                "office", office, "broker", map("fulfillment_id", office.get("fulfillment_id"), "name", agent.get("office")),
                "photo", map("href", base + "/photos/agent-" + agent.get("id") + ".png"))));
        // Branding's photo is the image URL itself (the queries select it as a scalar).
        home.put("branding", List.of(map("type", "Office", "name", agent.get("office"), "photo", base + "/photos/office-" + agent.get("id") + ".png",
                "phone", agent.get("office_phone"))));
        home.put("source", map("id", "STUB-" + c.get("state_code"), "type", "mls", "listing_id", "9" + id,
                "name", c.get("city") + " Listing Service", "disclaimer", map("text", "Sample listing data."),
                "agents", List.of(map("id", agent.get("id"), "agent_name", agent.get("name"), "agent_email", agent.get("email"),
                        "agent_phone", agent.get("phone"), "office_name", agent.get("office"), "type", "seller"))));
        if (l.containsKey("spec_id")) {
            // A builder's new home (a spec home): its source is the builder's, and its community's sales office answers calls.
            home.put("source", map("id", "STUB-NH", "type", "new_home", "spec_id", l.get("spec_id"), "name", l.get("builder")));
            Map<String, Object> builder = map("type", "builder", "name", l.get("builder"), "fulfillment_id", "builder-" + l.get("spec_id"),
                    "builder", map("fulfillment_id", "builder-" + l.get("spec_id"), "name", l.get("builder")),
                    "phones", List.of(map("number", l.get("builder_phone"), "type", "office", "primary", true)),
                    "office", map("name", l.get("builder") + " sales office", "phones", List.of(map("number", l.get("builder_phone"), "type", "office"))));
            home.put("advertisers", List.of(builder));
            home.put("community", map("property_id", "community-" + l.get("spec_id"), "advertisers", List.of(builder)));
        }
        // A new-homes community (its listing names it), and the plans and built homes it lists as its units.
        Map<String, Object> community = l.get("community") != null ? l : listing(l.get("community_id"));
        if (community != null) {
            Map<?, ?> about = (Map<?, ?>) community.get("community");
            Object communityId = community.get("property_id");
            // Some documents select the builder's logo as its URL, others as an object with its href.
            String logo = base + "/photos/builder-" + communityId + ".png";
            Map<String, Object> builder = map("builder_id", "builder-" + communityId, "name", about.get("builder"),
                    "logo", new GraphQl.Dual(logo, map("href", logo)));
            home.put("community", map("property_id", communityId, "listing_id", "9" + communityId, "builder", builder,
                    "description", map("name", about.get("name"), "text", about.get("text"), "type", "community"),
                    "list_price_min", listings.stream().filter(o -> communityId.equals(o.get("community_id")))
                            .mapToDouble(o -> num(o.get("price"))).min().orElse(price)));
            home.put("builder", builder);
            // The builder's sales office takes the community's leads and calls, ahead of the listing agent.
            List<Object> advertisers = new ArrayList<>((List<?>) home.get("advertisers"));
            advertisers.add(0, map("fulfillment_id", builder.get("builder_id"), "name", about.get("builder"), "type", "community",
                    "builder", builder, "phones", List.of(map("number", about.get("phone"), "type", "office", "primary", true))));
            home.put("advertisers", advertisers);
            Map<String, Object> source = (Map<String, Object>) home.get("source");
            source.put("type", l == community ? "community" : "new_home");
            if (l.get("plan_name") != null) {
                ((Map<String, Object>) home.get("description")).put("name", l.get("plan_name"));
                ((Map<String, Object>) home.get("lead_attributes")).put("lead_type", "new_homes_plan");
            } else if (l != community) {
                source.put("spec_id", "spec-" + id);
            }
        }
        // The travel time to a destination the location suggestions know (a place, an address or a school): the
        // distance by road (a third over the straight line) at the speed of the mode; to any other, the
        // server's "could not calculate" answer.
        home.put("commute_time", (GraphQl.Resolver) args -> {
            Map<?, ?> in = args.get("input") instanceof Map<?, ?> m ? m : Map.of();
            Object to = in.get("destination") instanceof Map<?, ?> d ? d.get("address") : null;
            List<Map<String, Object>> found = to == null ? List.of() : suggest(to.toString(), 1);
            Map<?, ?> at = found.isEmpty() ? null : (Map<?, ?>) found.get(0).get("centroid");
            if (at == null) {
                return map("duration", map("text", "Sorry, we could not calculate the commute time"));
            }
            double mph = switch (String.valueOf(in.get("transportation_type"))) {
                case "walking" -> 3;
                case "bicycling", "cycling" -> 10;
                case "transit", "public_transport" -> 15;
                default -> Boolean.TRUE.equals(in.get("with_traffic")) ? 22 : 30;
            };
            long minutes = Math.max(1, Math.round(miles(l, at) * 4 / 3 / mph * 60));
            return map("duration", map("text", minutes < 60 ? minutes + " mins"
                    : minutes / 60 + (minutes < 120 ? " hour " : " hours ") + minutes % 60 + " mins"));
        });
        home.put("units", (GraphQl.Resolver) args -> listings.stream().filter(o -> id.equals(o.get("community_id"))
                        && (args.get("status") == null || args.get("status").equals(o.get("status"))))
                .limit(args.get("limit") == null ? Long.MAX_VALUE : ((Number) args.get("limit")).longValue())
                .map(o -> (Object) home(o, base)).toList());
        List<Object> history = new ArrayList<>(List.of(map("date", listDate, "event_name", rent ? "Listed for rent" : "Listed",
                "price", price, "source_name", "Listing Service", "listing", map("photos", photos.subList(0, 1)))));
        if (sold) {
            history.add(0, map("date", soldDate, "event_name", "Sold", "price", price, "source_name", "Listing Service"));
        }
        home.put("property_history", history);
        if (!rent) {
            double loan = price * 0.8;
            double payment = loan * (RATE / 12) / (1 - Math.pow(1 + RATE / 12, -360));
            double tax = price * TAX_RATE / 12;
            home.put("estimate", map("estimate", Math.round(price * 1.02)));
            home.put("current_estimates", List.of(map("estimate", Math.round(price * 1.02), "isbest_homevalue", true)));
            home.put("mortgage", map("property_tax_rate", TAX_RATE, "average_rates", List.of(map("rate", RATE,
                            "loan_type", map("loan_id", "thirty_year_fix"))),
                    "estimate", map("loan_amount", Math.round(loan), "down_payment", Math.round(price - loan),
                            "monthly_payment", Math.round(payment + tax), "total_payment", Math.round(payment * 360),
                            "average_rate", map("rate", RATE, "loan_type", map("term", 30)),
                            "monthly_payment_details", List.of(map("type", "principal_and_interest",
                                            "amount", Math.round(payment), "display_name", "Principal & Interest"),
                                    map("type", "property_tax", "amount", Math.round(tax), "display_name", "Property Tax")))));
        }
        List<Object> tours = new ArrayList<>();
        List<Object> threeD = new ArrayList<>();
        for (Object entry : l.get("tours") instanceof List<?> list ? list : List.of()) {
            Map<?, ?> tour = (Map<?, ?>) entry;
            String href = base + "/tours/" + id + "-" + (tours.size() + 1);
            tours.add(map("href", href, "label", tour.get("label"), "type", tour.get("type"),
                    "category", "3d".equals(tour.get("type")) ? "3d_tour" : "video_tour"));
            if ("3d".equals(tour.get("type"))) {
                threeD.add(map("href", href));
            }
        }
        home.put("virtual_tours", tours);
        home.put("home_tours", map("virtual_tours", tours));
        // Whether the listing has a 3D tour; its own 3D tour is the first of them.
        home.put("matterport", new GraphQl.Dual(!threeD.isEmpty(), map("videos", threeD.isEmpty() ? List.of() : threeD.subList(0, 1))));
        home.put("local", map("noise", null, "flood", flood(l, base)));
        // The floor plans of a rental building, each with its photo.
        List<Object> floorPlans = new ArrayList<>();
        for (Object entry : l.get("floor_plans") instanceof List<?> list ? list : List.of()) {
            Map<?, ?> plan = (Map<?, ?>) entry;
            String planId = id + "-plan-" + (floorPlans.size() + 1);
            floorPlans.add(map("floorplan_id", planId, "list_price", plan.get("price"), "availability", map("date", l.get("list_date")),
                    "floorplan_description", map("name", plan.get("name"), "beds", plan.get("beds"), "baths", plan.get("baths"),
                            "sqft", plan.get("sqft")),
                    "photos", List.of(map("href", base + "/photos/" + planId + ".png")), "floorplan_units", List.of()));
        }
        home.put("community_rental_floorplans", floorPlans.isEmpty() ? null : floorPlans);
        // Schools of the home's city, nearest first, within the radius (miles) and up to limit_per_level a level.
        GraphQl.Resolver nearby = args -> {
            double radius = args.get("radius") == null ? Double.MAX_VALUE : num(args.get("radius"));
            double perLevel = args.get("limit_per_level") == null ? Double.MAX_VALUE : num(args.get("limit_per_level"));
            Map<Object, Integer> taken = new HashMap<>();
            List<Object> near = new ArrayList<>();
            schools.stream().filter(s -> s.get("city").equals(l.get("city"))).map(s -> school(s, l))
                    .sorted(Comparator.comparingDouble(s -> num(s.get("distance_in_miles"))))
                    .filter(s -> num(s.get("distance_in_miles")) <= radius)
                    .filter(s -> taken.merge(((List<?>) s.get("education_levels")).get(0), 1, Integer::sum) <= perLevel)
                    .forEach(near::add);
            return map("schools", near);
        };
        home.put("nearby_schools", nearby);
        home.put("schools", nearby);
        home.put("related_homes", (GraphQl.Resolver) args -> {
            Map<?, ?> q = args.get("query") instanceof Map<?, ?> m ? m : Map.of();
            Object wanted = q.get("status") != null ? q.get("status") : status;
            List<Object> similar = new ArrayList<>();
            listings.stream().filter(o -> o != l && o.get("city").equals(l.get("city")) && o.get("status").equals(wanted))
                    .sorted(Comparator.comparingDouble(o -> Math.abs(num(o.get("price")) - price)))
                    .limit(q.get("limit") == null ? 6 : ((Number) q.get("limit")).longValue())
                    .forEach(o -> similar.add(home(o, base)));
            return map("results", similar);
        });
        return home;
    }

    /**
     * The housing market of a listing's neighborhood, from the listings in it: the median list
     * price, price per square foot and days on market (up to today) of its homes for sale, and the
     * median price of its sold ones.
     */
    private Map<String, Object> geoStatistics(Map<String, Object> l) {
        List<Map<String, Object>> hood = listings.stream().filter(o -> o.get("city").equals(l.get("city"))
                && Objects.equals(o.get("neighborhood"), l.get("neighborhood"))).toList();
        List<Map<String, Object>> forSale = hood.stream().filter(o -> o.get("status").equals("for_sale")).toList();
        Map<String, Object> attributes = map(
                "median_listing_price", median(forSale.stream().map(o -> num(o.get("price"))).toList()),
                "median_sold_price", median(hood.stream().filter(o -> o.get("status").equals("sold"))
                        .map(o -> num(o.get("price"))).toList()),
                "median_days_on_market", median(forSale.stream().map(o -> (double) java.time.temporal.ChronoUnit.DAYS
                        .between(LocalDate.parse(o.get("list_date").toString()), LocalDate.now())).toList()),
                "median_price_per_sqft", median(forSale.stream().filter(o -> num(o.get("sqft")) > 0)
                        .map(o -> num(o.get("price")) / num(o.get("sqft"))).toList()));
        return map("housing_market", map("by_prop_type", List.of(map("type", "home", "attributes", attributes))));
    }

    /** The straight distance in miles between two places with a lat and a lon. */
    private static double miles(Map<?, ?> from, Map<?, ?> to) {
        double lat1 = Math.toRadians(num(from.get("lat")));
        double lat2 = Math.toRadians(num(to.get("lat")));
        double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.cos(Math.toRadians(num(to.get("lon")) - num(from.get("lon"))));
        return Math.acos(Math.min(1, cos)) * 3958.8;
    }

    /** The median of {@code values}, or null when there are none. */
    private static Double median(List<Double> values) {
        if (values.isEmpty()) {
            return null;
        }
        List<Double> sorted = values.stream().sorted().toList();
        int mid = sorted.size() / 2;
        return sorted.size() % 2 == 1 ? sorted.get(mid) : (sorted.get(mid - 1) + sorted.get(mid)) / 2;
    }

    /**
     * The flood risk of a listing with a flood factor (1 minimal to 10 extreme, over the next 30
     * years): its trend, its FEMA zone (a high-risk one from 5 up), and its report and quote pages.
     */
    private static Map<String, Object> flood(Map<String, Object> l, String base) {
        if (l.get("flood_factor") == null) {
            return null;
        }
        int score = (int) num(l.get("flood_factor"));
        String risk = score <= 1 ? "Minimal" : score == 2 ? "Minor" : score <= 4 ? "Moderate" : score <= 6 ? "Major"
                : score <= 8 ? "Severe" : "Extreme";
        String report = base + "/flood/" + l.get("property_id");
        return map("fsid", l.get("property_id"), "flood_factor_score", score,
                "flood_trend_paragraph", risk + " flood risk over the next 30 years", "firststreet_url", report,
                "fema_zone", List.of(score >= 5 ? "AE" : "X"),
                "flood_insurance_text", score >= 5 ? "Lenders may require flood insurance for this home." : null,
                "insurance_rates", List.of(map("provider_url", report + "/quotes")));
    }

    // ---- schools ----

    /** A school as the school queries and the schoolFragment read it, with its distance from a home. */
    Map<String, Object> school(Map<String, Object> s, Map<String, Object> from) {
        Map<String, Object> c = city(s);
        Object level = s.get("level");
        List<String> grades = switch (level.toString()) {
            case "elementary" -> List.of("kindergarten", "1", "2", "3", "4", "5");
            case "middle" -> List.of("6", "7", "8");
            default -> List.of("9", "10", "11", "12");
        };
        Double miles = null;
        if (from != null) {
            double lat1 = Math.toRadians(num(from.get("lat")));
            double lat2 = Math.toRadians(num(s.get("lat")));
            double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2)
                    * Math.cos(Math.toRadians(num(s.get("lon")) - num(from.get("lon"))));
            miles = Math.round(Math.acos(Math.min(1, cos)) * 3958.8 * 10) / 10.0;
        }
        return map("id", s.get("id"), "name", s.get("name"), "rating", s.get("rating"), "student_count", s.get("students"),
                "funding_type", s.get("funding_type"), "education_levels", List.of(level), "grades", grades,
                "assigned", true, "distance_in_miles", miles, "coordinate", map("lat", s.get("lat"), "lon", s.get("lon")),
                "district", district(c), "location", map("city", c.get("city"), "state", c.get("state_code"),
                        "county", c.get("county")));
    }

    Map<String, Object> district(Map<String, Object> c) {
        return map("id", "district-" + c.get("id"), "name", c.get("district"),
                "school_count", schools.stream().filter(s -> s.get("city").equals(c.get("id"))).count(),
                "location", map("city", c.get("city"), "state", c.get("state_code"), "county", c.get("county")));
    }

    /** The cities in every place a SchoolSearchCriteria names (city, zip, state, neighborhood, county). */
    List<Map<String, Object>> citiesFor(Map<?, ?> q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : cities) {
            if (List.of("city", "postal_code", "state_code", "neighborhood", "county").stream()
                    .allMatch(key -> q.get(key) == null || places.stream().anyMatch(p -> p.names().contains(lower(q.get(key)))
                            && c.get("id").equals(p.where().get("city"))))) {
                out.add(c);
            }
        }
        return out;
    }

    // ---- helpers ----

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            out.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return out;
    }

    static double num(Object value) {
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    private static String lower(Object value) {
        return String.valueOf(value).toLowerCase(Locale.ROOT);
    }
}
