// Backend stand-in: in-memory data store, seeded from stubs/server/data.json (or -Dbackend.data).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Named tables (JSONArray of JSONObject) and objects (e.g. "version"); values compare as strings. */
public final class Store {
    /** The seed file's text, read once. */
    private final String seed;
    private JSONObject root;

    public Store(Path seed) {
        try {
            this.seed = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("backend: cannot read seed " + seed.toAbsolutePath(), e);
        }
        reload();
    }

    /** The seed file: -Dbackend.data, else stubs/server/data.json relative to the working directory. */
    public static Path defaultSeed() {
        return Paths.get(System.getProperty("backend.data", "stubs/server/data.json"));
    }

    /** Throws away every change and starts again from the seed. */
    public synchronized void reload() {
        root = JSON.parseObject(seed, Feature.OrderedField);
        resolve(root);
    }

    /**
     * Rewrites the seed's dates written "today" or "today-N" (N days earlier), with or without " HH:mm:ss",
     * as that date of the server.
     */
    private static void resolve(Object node) {
        if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) {
                resolve(o);
            }
        } else if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                Object v = e.getValue();
                if (v instanceof String && ((String) v).startsWith("today")) {
                    String s = (String) v;
                    int space = s.indexOf(' ') < 0 ? s.length() : s.indexOf(' ');
                    String days = s.substring(5, space);
                    e.setValue(LocalDate.now().plusDays(days.isEmpty() ? 0 : Integer.parseInt(days)) + s.substring(space));
                } else {
                    resolve(v);
                }
            }
        }
    }

    /** A named object, e.g. "version" (created empty if missing). */
    public synchronized JSONObject object(String name) {
        JSONObject o = root.getJSONObject(name);
        if (o == null) {
            o = new JSONObject(true);
            root.put(name, o);
        }
        return o;
    }

    /** A named table, e.g. "accounts" (created empty if missing). */
    public synchronized JSONArray table(String name) {
        JSONArray t = root.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            root.put(name, t);
        }
        return t;
    }

    /** Rows of the table whose field equals value (compared as strings). */
    public synchronized List<JSONObject> findAll(String table, String field, Object value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(row.getString(field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row of the table whose field equals value, or null. */
    public synchronized JSONObject find(String table, String field, Object value) {
        List<JSONObject> rows = findAll(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Appends a row to the table and returns it. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        table(table).add(row);
        return row;
    }
}
