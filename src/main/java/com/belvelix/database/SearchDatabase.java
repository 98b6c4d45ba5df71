/*
 * Keeps per-name search records in the SearchRow table and offers lookups, counts, bulk clears,
 * single-row removal and counters on them. Most writers first call findMatchingRow to get the row
 * whose columns equal every field of the given ISearch. They then either build a new row through
 * the nested converter or change the row they found before storing it. The private helpers
 * conditionFor and filterByType supply the shared query pieces. The first is a null-aware
 * per-column condition, and the second adds column d for SAVED or column g for RECENT.
 */
package com.belvelix.database;

import com.belvelix.database.database.AppDatabase;
import com.belvelix.database.querymodel.CountRow;
import com.belvelix.database.querymodel.CountRow_QueryModel;
import com.belvelix.database.querymodel.IdRow;
import com.belvelix.database.querymodel.IdRow_QueryModel;
import com.belvelix.database.table.SearchRow;
import com.belvelix.database.table.SearchRow_Table;
import com.belvelix.javalib.model.ISearch;
import com.belvelix.javalib.utils.DateUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Set;
import com.raizlabs.android.dbflow.sql.language.Update;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchDatabase {

    /**
     * Selects the subset that filterByType, clearSearches and applyRemoval act on; a null type
     * passes through filterByType with no extra condition.
     */
    public enum SearchType {
        RECENT,
        SAVED
    }

    // Assigns the given name to all rows that have no name yet
    public static void deleteByName(String name) {
        SQLite.a(SearchRow.class)
                .a(SearchRow_Table.i.a(name))
                .b(SearchRow_Table.i.e())
                .f();
    }

    /**
     * An existing match is changed only for SAVED: c is set, b and Z are refreshed from the
     * search, and the row goes through ae(). A RECENT call on an existing match changes nothing.
     * With no match, toRow builds a new row, which is passed to af().
     */
    public static void saveSearch(String name, SearchType type, final ISearch d) {
        SearchRow sr = findMatchingRow(d);
        if (sr == null) {
            SavedSearchDatabaseConverter.toRow(name, type, d).af();
        } else {
            if (type == SearchType.SAVED) {
                sr.c = true;
                sr.b = d.a();
                sr.Z = d.Y();
                sr.ae();
            }
        }
    }

    /**
     * Unlike saveSearch, matched rows change for both types. SAVED sets c and refreshes b. RECENT
     * restarts d and e at the current time and sets f to 1, rather than incrementing it as
     * recordSearch does. New rows come from toRow with d, e and f left unset by this method.
     */
    public static void saveSearches(String name, SearchType type, List<? extends ISearch> searches) {

        // Final so the anonymous transaction below can read it; new and matched rows both end up
        // here, so the transaction handles all of them in one pass.
        final List<SearchRow> savedRows = new ArrayList<>();
        for (ISearch search : searches) {

            SearchRow sr = findMatchingRow(search);
            if (sr == null) {
                savedRows.add(SavedSearchDatabaseConverter.toRow(name, type, search));
            } else {
                if (type == SearchType.SAVED) {
                    sr.c = true;
                    sr.b = search.a();
                } else {
                    sr.d = DateUtils.CreateDate.now();
                    // e gets its own Date object holding the same instant as d, instead of sharing
                    // d's object.
                    sr.e = new Date(sr.d.getTime());
                    sr.f = 1;
                }
                savedRows.add(sr);
            }
        }

        // Save Search rows as a transaction
        FlowManager.c(AppDatabase.class).b(new ITransaction() {
            @Override
            public void a(DatabaseWrapper databaseWrapper) {

                for (SearchRow sr : savedRows) {
                    sr.a(databaseWrapper);
                }
            }
        });
    }

    /**
     * Example: a matched row with f = 2 leaves with f = 3 and e set to now, and d keeps its
     * earlier value. A new row starts with f = 1 and with d and e at the same instant. The row
     * itself is returned, so callers get a SearchRow through the ISearch type.
     */
    public static ISearch recordSearch(String name, ISearch d) {
        SearchRow search = findMatchingRow(d);
        if (search == null) {
            search = SavedSearchDatabaseConverter.toRow(name, SearchType.RECENT, d);
            search.d = DateUtils.CreateDate.now();
            // Use copy to avoid prevent potential overwrite
            search.e = new Date(search.d.getTime());
            search.f = 1;
            search.af();
        } else {
            search.f++;
            search.e = DateUtils.CreateDate.now();

            // A matched row with no d, such as one first stored by saveSearch, whose toRow leaves
            // d unset, gets d from the new e.
            if (search.d == null) {
                // Use copy to avoid prevent potential overwrite
                search.d = new Date(search.e.getTime());
            }

            search.ae();
        }

        return search;
    }

    /**
     * Reads Method.a over column b, aliased to CountRow's column and limited by name and type,
     * into a CountRow. A missing row or a null count gives 0.
     */
    public static long countSearches(String name, SearchType type) {
        CountRow count = (CountRow) filterByType(SQLite
                .a(Method.a(SearchRow_Table.b).a(CountRow_QueryModel.a.g()))
                .a(SearchRow.class)
                .a(conditionFor(SearchRow_Table.i, name)), type)
                .b(CountRow.class);

        return count != null && count.a != null ? count.a : 0;
    }

    /**
     * Reads column c of each matching row into an IdRow and copies their a values in query order.
     * The method returns null instead of an empty list only when the query result itself is null.
     */
    public static List<String> getSearchIds(String name, SearchType type) {
        List<IdRow> rows = filterByType(SQLite
                .a(((Property) SearchRow_Table.c).a(IdRow_QueryModel.a.g()))
                .a(SearchRow.class)
                .a(conditionFor(SearchRow_Table.i, name)), type)
                .a(IdRow.class);

        List<String> ids = null;
        if (rows != null) {
            ids = new ArrayList<>();
            for (IdRow idRow : rows) {
                ids.add(idRow.a);
            }
        }
        return ids;
    }

    public static ISearch getSearch(String name, SearchType type) {

        // Unlike getSearches, this applies the ordering on f whatever the type, and c() yields one
        // row, which is cast to ISearch.
        Where query = SQLite.a(new IProperty[0]).a(SearchRow.class)
                .a(conditionFor(SearchRow_Table.i, name));

        return (ISearch) filterByType(query, type)
                .a(1) // limit
                .a(SearchRow_Table.f, false)
                .c();
    }

    public static List<ISearch> getSearches(String name, SearchType type) {

        Where query = SQLite.a(new IProperty[0]).a(SearchRow.class)
                .a(conditionFor(SearchRow_Table.i, name));

        // With a null type, both subsets of the name's rows stay in the result.
        query = filterByType(query, type);

        // sort recent searches last updated to first
        query = type == SearchType.RECENT ? query.a(SearchRow_Table.f, false) : query;

        query = query.a(SearchRow_Table.aa, false);

        return query.a();
    }

    /**
     * Matches the name against column c, not column i as the other lookups do, and applies no type
     * filter.
     */
    public static ISearch getFirstSearch(String name) {
        return SQLite.a(new IProperty[0])
                .a(SearchRow.class)
                .a((SearchRow_Table.c).a(name))
                .c();
    }

    public static void removeSearches(String name, SearchType type) {

        Where query = SQLite.a()
                .a(SearchRow.class)
                .a(conditionFor(SearchRow_Table.i, name));

        // With a null type, filterByType adds nothing, so the statement covers every row for the
        // name.
        query = filterByType(query, type);
        query.f();
    }

    /**
     * The first statement must run first. It requires d to be true, and the second writes false to
     * d for the same name and id list. Swapping them would leave the first statement with no
     * listed row to match.
     */
    public static void updateSavedSearches(String name, List<String> searchIds) {

        // Delete matching saved rows that have no recent use
        SQLite.a().a(SearchRow.class)
                .a(conditionFor(SearchRow_Table.i, name))
                .a(SearchRow_Table.d.a(true))
                .a(SearchRow_Table.g.a(0L))
                .a(SearchRow_Table.c.a(searchIds))
                .f();

        // Clear the saved flag on matching rows
        SQLite.a(SearchRow.class)
                .a(SearchRow_Table.d.a(false))
                .b(conditionFor(SearchRow_Table.i, name))
                .a(SearchRow_Table.c.a(searchIds))
                .f();

    }

    /**
     * Works in two passes for one name. First it targets rows carrying only the chosen subset's
     * marker: for SAVED, d true plus g.a(0L); for RECENT, d false plus g.b(0L). Then it resets
     * that subset's columns on the rows that remain: d for SAVED, and e, f and g for RECENT.
     */
    public static void clearSearches(String name, SearchType type) {

        Where query = SQLite.a()
                .a(SearchRow.class)
                .a(conditionFor(SearchRow_Table.i, name));

        if (type == SearchType.SAVED) {
            query = query.a(SearchRow_Table.d.a(true))
                    .a(SearchRow_Table.g.a(0L));
        } else if (type == SearchType.RECENT) {
            query = query.a(SearchRow_Table.d.a(false))
                    .a(SearchRow_Table.g.b(0L));
        }
        query.f();

        // Clear flags on remaining rows
        Update update = SQLite.a(SearchRow.class);

        // set stays null unless type is SAVED or RECENT, so this method expects one of the two
        // values.
        Set set = null;
        if (type == SearchType.SAVED) {
            set = update
                    .a(SearchRow_Table.d.a(false));
        } else if (type == SearchType.RECENT) {
            set = update
                    .a(
                            SearchRow_Table.e.a((Date) null),
                            SearchRow_Table.f.a((Date) null),
                            SearchRow_Table.g.a(0L)
                    );
        }
        set.b(conditionFor(SearchRow_Table.i, name)).f();

    }

    /**
     * Returns true whenever a matching row exists, whichever branch applyRemoval then takes.
     */
    public static boolean removeSearch(String name, SearchType type, ISearch d) {
        boolean didDelete = false;
        final SearchRow row = findMatchingRow(d);
        if (row != null) {
            applyRemoval(type, row);
            didDelete = true;
        }
        return didDelete;
    }

    /**
     * The SAVED branch keeps the row when f is above 0, and the other branch keeps it when c is
     * set. Kept rows have only the chosen side cleared and go through ae(); other rows go to ad().
     * Example: removing SAVED from a row with f = 3 sets c to false and keeps the row, while a row
     * with f = 0 goes to ad().
     */
    private static void applyRemoval(SearchType type, SearchRow search) {
        if (type == SearchType.SAVED) {
            if (search.f > 0) {
                search.c = false;
                search.ae();
            } else {
                search.ad();
            }
        } else if (search.c) {
            search.d = null;
            search.e = null;
            search.f = 0;
            search.ae();
        } else {
            search.ad();
        }
    }

    /**
     * Example: g = 3 becomes 6 and g = 0 stays 0. The result is true whenever a match exists, and
     * false with no write otherwise.
     */
    public static boolean doubleCount(String name, SearchType type, ISearch d) {
        boolean didUpdate = false;
        final SearchRow row = findMatchingRow(d);
        if (row != null) {
            row.g = row.g + row.g;
            row.ae();
            didUpdate = true;
        }
        return didUpdate;
    }

    /**
     * A row matches only when every compared column equals the search's value, or passes the e()
     * condition where that value is null. So searches that differ in any compared field lead to
     * separate rows. Column i is compared with x.f(), and each other column with the getter beside
     * it. The result of c() is cast to SearchRow.
     */
    private static SearchRow findMatchingRow(ISearch x) {

        Where query = SQLite.a(new IProperty[0])
                .a(SearchRow.class)
                .a(conditionFor(SearchRow_Table.i, x.f()));

        query = query.a(conditionFor(SearchRow_Table.k, x.h()))
                .a(conditionFor(SearchRow_Table.l, x.i()))
                .a(conditionFor(SearchRow_Table.m, x.j()))
                .a(conditionFor(SearchRow_Table.n, x.k()))
                .a(conditionFor(SearchRow_Table.o, x.l()))
                .a(conditionFor(SearchRow_Table.p, x.m()))
                .a(conditionFor(SearchRow_Table.q, x.n()))
                .a(conditionFor(SearchRow_Table.r, x.o()))
                .a(conditionFor(SearchRow_Table.s, x.p()))
                .a(conditionFor(SearchRow_Table.t, x.q()))
                .a(conditionFor(SearchRow_Table.u, x.r()))
                .a(conditionFor(SearchRow_Table.v, x.s()))
                .a(conditionFor(SearchRow_Table.w, x.t()))
                .a(conditionFor(SearchRow_Table.x, x.u()))
                .a(conditionFor(SearchRow_Table.y, x.v()))
                .a(conditionFor(SearchRow_Table.z, x.w()))
                .a(conditionFor(SearchRow_Table.A, x.x()))
                .a(conditionFor(SearchRow_Table.B, x.y()))
                .a(conditionFor(SearchRow_Table.C, x.z()))
                .a(conditionFor(SearchRow_Table.D, x.A()))
                .a(conditionFor(SearchRow_Table.E, x.B()))
                .a(conditionFor(SearchRow_Table.F, x.C()))
                .a(conditionFor(SearchRow_Table.G, x.D()))
                .a(conditionFor(SearchRow_Table.H, x.E()))
                .a(conditionFor(SearchRow_Table.I, x.F()))
                .a(conditionFor(SearchRow_Table.J, x.G()))
                .a(conditionFor(SearchRow_Table.K, x.H()))
                .a(conditionFor(SearchRow_Table.L, x.I()))
                .a(conditionFor(SearchRow_Table.M, x.J()))
                .a(conditionFor(SearchRow_Table.N, x.K()))
                .a(conditionFor(SearchRow_Table.O, x.L()))
                .a(conditionFor(SearchRow_Table.P, x.N()))
                .a(conditionFor(SearchRow_Table.Q, x.O()))
                .a(conditionFor(SearchRow_Table.R, x.P()))
                .a(conditionFor(SearchRow_Table.T, x.R()))
                .a(conditionFor(SearchRow_Table.U, x.S()))
                .a(conditionFor(SearchRow_Table.V, x.T()))
                .a(conditionFor(SearchRow_Table.W, x.U()))
                .a(conditionFor(SearchRow_Table.X, x.V()))
                .a(conditionFor(SearchRow_Table.Y, x.W()))
                .a(conditionFor(SearchRow_Table.Z, x.X()))
                .a(conditionFor(SearchRow_Table.ab, x.aa()))
                .a(conditionFor(SearchRow_Table.ac, x.ab()));

        // x.Q() is unboxed with booleanValue(), so it needs a non-null value whenever x.Z() is
        // null.
        if (x.Z() != null || x.Q().booleanValue()) {
            // Map searches additionally require the map flag
            query = query.a(conditionFor(SearchRow_Table.S, true));
        }

        return (SearchRow) query.c();
    }

    /**
     * Picks e() for a null value, so a null never reaches a(value). Example: a null x.h() turns
     * the k check into k.e().
     */
    private static SQLCondition conditionFor(Property property, Object value) {
        return value == null ? property.e() : property.a(value);
    }

    /**
     * Returns the query unchanged for a null type, so callers then see both subsets.
     */
    private static Where filterByType(Where where, SearchType type) {
        Where w = where;
        if (type == SearchType.SAVED) {
            w = w.a(SearchRow_Table.d.a(true));
        } else if (type == SearchType.RECENT) {
            w = w.a(SearchRow_Table.g.b(0L));
        }
        return w;
    }

    /**
     * Copies each ISearch getter into its SearchRow column, stores the caller's name in h and sets
     * c from the type. It leaves d, e, f and g alone, which is why recordSearch fills d, e and f
     * itself.
     */
    private static class SavedSearchDatabaseConverter {

        private static SearchRow toRow(String name, SearchType type, ISearch x) {
            SearchRow sr = new SearchRow();
            sr.c = type == SearchType.SAVED;
            sr.b = x.a();
            sr.h = name;
            sr.i = x.g();
            sr.j = x.h();
            sr.k = x.i();
            sr.l = x.j();
            sr.m = x.k();
            sr.n = x.l();
            sr.o = x.m();
            sr.p = x.n();
            sr.q = x.o();
            sr.r = x.p();
            sr.s = x.q();
            sr.t = x.r();
            sr.u = x.s();
            sr.v = x.t();
            sr.w = x.u();
            sr.x = x.v();
            sr.y = x.w();
            sr.z = x.x();
            sr.A = x.y();
            sr.B = x.z();
            sr.C = x.A();
            sr.D = x.B();
            sr.E = x.C();
            sr.F = x.D();
            sr.G = x.E();
            sr.H = x.F();
            sr.I = x.G();
            sr.J = x.H();
            sr.K = x.I();
            sr.L= x.J();
            sr.M = x.K();
            sr.N = x.L();
            sr.O = x.N();
            sr.P = x.O();
            sr.Q = x.P();
            sr.S = x.R();
            sr.T = x.S();
            sr.U = x.T();
            sr.V = x.U();
            sr.W = x.V();
            sr.X = x.W();
            sr.Y = x.X();
            sr.Z = x.Y();
            // R records only whether x.Z() is non-null, not its value.
            sr.R = x.Z() == null ? false : true;
            sr.aa = x.aa();
            sr.ab = x.ab();
            return sr;
        }
    }
}
