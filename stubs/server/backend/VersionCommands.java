// Backend stand-in: "version" commands (app update check against the store's "version" object).
package backend;

import com.alibaba.fastjson.JSONObject;

final class VersionCommands {
    private VersionCommands() {
    }

    /** param code (versionCode), port, appType, deviceNum -> {"info":{"isForced","description","url"}}. */
    static Object checkVersionUpdate(Store store, JSONObject param) throws CommandException {
        int code = number(param.getString("code"));
        JSONObject version = store.object("version");
        String isForced;
        if (code < number(version.getString("minCode"))) {
            isForced = "2"; // must update
        } else if (code < number(version.getString("code"))) {
            isForced = "3"; // may update
        } else {
            isForced = "1"; // up to date
        }
        JSONObject info = new JSONObject(true);
        info.put("isForced", isForced);
        info.put("description", version.getString("description"));
        info.put("url", version.getString("url"));
        JSONObject result = new JSONObject(true);
        result.put("info", info);
        return result;
    }

    private static int number(String s) throws CommandException {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new CommandException("版本号错误");
        }
    }
}
