/*
 * Stand-in for the app's servers, for local runs and tests (not the real service): a small
 * GraphQL reader and executor. It parses the operation document the app sends and answers just
 * the fields that document selects (aliases, fragments, @include/@skip), taking the values from
 * plain maps and lists; a Resolver entry computes its field from the field's arguments.
 */
package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses a GraphQL document once in the constructor into Operation and Selection records plus a
 * table of named fragments, then execute walks the kept operation's selections over plain maps and
 * lists. collect answers each field, calling a Resolver with its arguments after variable
 * substitution; complete recurses into lists and maps, and merge joins keys selected twice. Each
 * execute call overwrites the shared variables field that substitution reads. Parsing is a
 * hand-written cursor over the text, moved by skip, peek, accept and expect, which throw Error
 * where the expected syntax is missing.
 */
final class GraphQl {

    /** A field whose value is computed from its arguments. */
    interface Resolver {
        Object get(Map<String, Object> args);
    }

    /** Thrown by a resolver: the answer carries it as a GraphQL error. */
    static final class Error extends RuntimeException {
        Error(String message) {
            super(message);
        }
    }

    /**
     * An object that some documents select as a scalar (with no sub-fields), where it answers
     * {@code scalar}; e.g. a home's matterport, a flag in search results and an object on the listing page.
     */
    static final class Dual extends LinkedHashMap<String, Object> {
        final Object scalar;

        Dual(Object scalar, Map<String, Object> fields) {
            super(fields);
            this.scalar = scalar;
        }
    }

    private record Var(String name) {
    }

    /**
     * A field (name set), a fragment spread (spread set) or an inline fragment (neither); type is
     * the type condition of a fragment.
     */
    private record Selection(String alias, String name, String spread, String type, Map<String, Object> args,
                             Map<String, Map<String, Object>> directives, List<Selection> selections) {
    }

    private record Operation(String type, String name, List<Selection> selections, Map<String, Object> defaults) {
    }

    private final String text;
    private int pos;
    private final Map<String, Selection> fragments = new HashMap<>();
    private final Operation operation;
    private Map<String, Object> variables = Map.of();

    /** Parses a document, keeping the operation named {@code name} (or the first one). */
    GraphQl(String document, String name) {
        text = document;
        List<Operation> operations = new ArrayList<>();
        while (skip() < text.length()) {
            String word = peek('{') ? "query" : name();
            if (word.equals("fragment")) {
                String fragment = name();
                name(); // on
                String type = name();
                fragments.put(fragment, new Selection(null, null, null, type, Map.of(), directives(), selections()));
                continue;
            }
            String opName = peek('(') || peek('{') || peek('@') ? null : name();
            Map<String, Object> defaults = new HashMap<>();
            if (accept('(')) {
                while (!accept(')')) {
                    expect('$');
                    String variable = name();
                    expect(':');
                    type();
                    if (accept('=')) {
                        defaults.put(variable, value());
                    }
                    directives();
                }
            }
            directives();
            operations.add(new Operation(word, opName, selections(), defaults));
        }
        // When the name matches no operation, or is null with several operations in the document,
        // the first operation is kept. The GraphQL spec instead requires a name to choose among
        // several operations and rejects an unknown one.
        operation = operations.stream().filter(op -> name != null && name.equals(op.name())).findFirst()
                .orElse(operations.isEmpty() ? null : operations.get(0));
        if (operation == null) {
            throw new Error("No operation in the document");
        }
    }

    String operationName() {
        return operation.name();
    }

    /** Runs the kept operation against the root fields and returns its data. */
    Map<String, Object> execute(Map<String, Object> root, Map<String, Object> vars) {
        variables = vars == null ? Map.of() : vars;
        Map<String, Object> out = new LinkedHashMap<>();
        collect(root, operation.selections(), operation.type().equals("mutation") ? "Mutation" : "Query", out);
        return out;
    }

    // ---- execution ----

    private void collect(Map<?, ?> source, List<Selection> selections, String type, Map<String, Object> out) {
        Object explicit = source.get("__typename");
        for (Selection s : selections) {
            if (!included(s.directives())) {
                continue;
            }
            if (s.name() != null) {
                Object value = s.name().equals("__typename") ? type : source.get(s.name());
                if (value instanceof Resolver resolver) {
                    value = resolver.get(resolve(s.args()));
                }
                String key = s.alias() != null ? s.alias() : s.name();
                out.put(key, merge(out.get(key), complete(value, s.selections(), s.name())));
                continue;
            }
            Selection fragment = s.spread() == null ? s : fragments.get(s.spread());
            if (fragment == null) {
                throw new Error("Unknown fragment " + s.spread());
            }
            // A type condition is checked only against an explicit __typename in the source map,
            // so with none, every fragment applies. GraphQL applies a fragment only where the
            // object's type matches its condition.
            if (explicit == null || fragment.type() == null || fragment.type().equals(explicit)) {
                collect(source, fragment.selections(), type, out);
            }
        }
    }

    private Object complete(Object value, List<Selection> selections, String fieldName) {
        // A Dual selected without sub-fields answers its scalar, whereas GraphQL requires
        // sub-fields on an object-typed field.
        if (value instanceof Dual dual && selections.isEmpty()) {
            return dual.scalar;
        }
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            list.forEach(item -> out.add(complete(item, selections, fieldName)));
            return out;
        }
        if (value instanceof Map<?, ?> map && !selections.isEmpty()) {
            Map<String, Object> out = new LinkedHashMap<>();
            collect(map, selections, map.get("__typename") != null ? map.get("__typename").toString()
                    : typeOf(selections, fieldName), out);
            return out;
        }
        if (value instanceof Double number && number == Math.rint(number) && Math.abs(number) < 1e15) {
            return number.longValue();
        }
        return value;
    }

    /** The type an object reports: the condition of its first fragment, else its field's name. */
    private String typeOf(List<Selection> selections, String fieldName) {
        for (Selection s : selections) {
            Selection fragment = s.spread() != null ? fragments.get(s.spread()) : s;
            if (s.name() == null && fragment != null && fragment.type() != null) {
                return fragment.type();
            }
        }
        StringBuilder type = new StringBuilder();
        for (String part : fieldName.split("_")) {
            type.append(part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        }
        return type.toString();
    }

    /** A field selected twice (with different sub-fields) answers once, with both sets. */
    @SuppressWarnings("unchecked")
    private static Object merge(Object earlier, Object later) {
        if (earlier instanceof Map<?, ?> a && later instanceof Map<?, ?> b) {
            Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) a);
            b.forEach((key, value) -> out.put((String) key, merge(out.get(key), value)));
            return out;
        }
        if (earlier instanceof List<?> a && later instanceof List<?> b && a.size() == b.size()) {
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < a.size(); i++) {
                out.add(merge(a.get(i), b.get(i)));
            }
            return out;
        }
        return later;
    }

    private boolean included(Map<String, Map<String, Object>> directives) {
        Map<String, Object> include = directives.get("include");
        Map<String, Object> skip = directives.get("skip");
        return (include == null || Boolean.TRUE.equals(resolve(include).get("if")))
                && (skip == null || !Boolean.TRUE.equals(resolve(skip).get("if")));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> resolve(Map<String, Object> args) {
        return (Map<String, Object>) substitute(args);
    }

    private Object substitute(Object value) {
        if (value instanceof Var v) {
            return variables.containsKey(v.name()) ? variables.get(v.name()) : operation.defaults().get(v.name());
        }
        if (value instanceof Map<?, ?> map) {
            Map<String, Object> out = new LinkedHashMap<>();
            map.forEach((key, item) -> out.put((String) key, substitute(item)));
            return out;
        }
        if (value instanceof List<?> list) {
            List<Object> out = new ArrayList<>();
            list.forEach(item -> out.add(substitute(item)));
            return out;
        }
        return value;
    }

    // ---- parsing ----

    private List<Selection> selections() {
        expect('{');
        List<Selection> out = new ArrayList<>();
        while (!accept('}')) {
            if (accept('.')) {
                expect('.');
                expect('.');
                if (peek('{') || peek('@') || text.startsWith("on ", pos)) {
                    String type = peek('{') || peek('@') ? null : name().equals("on") ? name() : null;
                    out.add(new Selection(null, null, null, type, Map.of(), directives(), selections()));
                } else {
                    out.add(new Selection(null, null, name(), null, Map.of(), directives(), List.of()));
                }
                continue;
            }
            String alias = null;
            String name = name();
            if (accept(':')) {
                alias = name;
                name = name();
            }
            Map<String, Object> args = peek('(') ? arguments() : Map.of();
            Map<String, Map<String, Object>> directives = directives();
            out.add(new Selection(alias, name, null, null, args, directives, peek('{') ? selections() : List.of()));
        }
        return out;
    }

    private Map<String, Object> arguments() {
        expect('(');
        Map<String, Object> args = new LinkedHashMap<>();
        while (!accept(')')) {
            String name = name();
            expect(':');
            args.put(name, value());
        }
        return args;
    }

    private Map<String, Map<String, Object>> directives() {
        Map<String, Map<String, Object>> out = new HashMap<>();
        while (accept('@')) {
            String name = name();
            out.put(name, peek('(') ? arguments() : Map.of());
        }
        return out;
    }

    private void type() {
        if (accept('[')) {
            type();
            expect(']');
        } else {
            name();
        }
        accept('!');
    }

    private Object value() {
        if (accept('$')) {
            return new Var(name());
        }
        if (accept('[')) {
            List<Object> list = new ArrayList<>();
            while (!accept(']')) {
                list.add(value());
            }
            return list;
        }
        if (accept('{')) {
            Map<String, Object> map = new LinkedHashMap<>();
            while (!accept('}')) {
                String name = name();
                expect(':');
                map.put(name, value());
            }
            return map;
        }
        if (accept('"')) {
            StringBuilder out = new StringBuilder();
            for (char c = text.charAt(pos++); c != '"'; c = text.charAt(pos++)) {
                if (c == '\\') {
                    c = text.charAt(pos++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                        pos += 4;
                    } else if (c == 'n' || c == 't') {
                        c = c == 'n' ? '\n' : '\t';
                    }
                }
                out.append(c);
            }
            return out.toString();
        }
        if (text.charAt(pos) == '-' || Character.isDigit(text.charAt(pos))) {
            int start = pos++;
            while (pos < text.length() && "0123456789.eE+-".indexOf(text.charAt(pos)) >= 0) {
                pos++;
            }
            // Every number is read as a Double, so a resolver sees 3 as 3.0, whereas GraphQL keeps
            // Int and Float apart.
            return Double.parseDouble(text.substring(start, pos));
        }
        String word = name();
        return word.equals("true") ? Boolean.TRUE : word.equals("false") ? Boolean.FALSE : word.equals("null") ? null : word;
    }

    private String name() {
        int start = skip();
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) {
            pos++;
        }
        if (start == pos) {
            throw new Error("Syntax error at " + pos + " in the document");
        }
        return text.substring(start, pos);
    }

    /** Skips white space, commas and comments; returns the position reached. */
    private int skip() {
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '#') {
                while (pos < text.length() && text.charAt(pos) != '\n') {
                    pos++;
                }
            } else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                pos++;
            } else {
                break;
            }
        }
        return pos;
    }

    private boolean peek(char c) {
        return skip() < text.length() && text.charAt(pos) == c;
    }

    private boolean accept(char c) {
        boolean found = peek(c);
        pos += found ? 1 : 0;
        return found;
    }

    private void expect(char c) {
        if (!accept(c)) {
            throw new Error("Expected '" + c + "' at " + pos + " in the document");
        }
    }
}
