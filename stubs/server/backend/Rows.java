// Backend stand-in: what the list commands share: {list} and {count, list} pages, search, newest first.
package backend;

import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Rows {
    /** Rows a page where the app sends no page size. */
    static final int PAGE_SIZE = 10;

    private Rows() {
    }

    /** The rows of page (from 1; less than 1: the first) of size rows, as a new list. */
    static List<JSONObject> slice(List<JSONObject> rows, int page, int size) {
        int from = Math.min(rows.size(), (Math.max(1, page) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** {list: items}. */
    static JSONObject list(Object items) {
        JSONObject result = new JSONObject(true);
        result.put("list", items);
        return result;
    }

    /** {count: all rows, list: slice(rows, page, size)}. */
    static JSONObject counted(List<JSONObject> rows, int page, int size) {
        JSONObject result = new JSONObject(true);
        result.put("count", rows.size());
        result.put("list", slice(rows, page, size));
        return result;
    }

    /** Whether one of the row's fields contains key. */
    static boolean matches(JSONObject row, String key, String... fields) {
        for (String field : fields) {
            String value = row.getString(field);
            if (value != null && value.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** Sorts the rows by the time field, newest first, and returns them. */
    static List<JSONObject> newestFirst(List<JSONObject> rows, String field) {
        rows.sort(Comparator.comparing((JSONObject o) -> o.getString(field)).reversed());
        return rows;
    }
}
