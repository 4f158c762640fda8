// Backend stand-in: one command request as received, kept for tests (BackendServer.requests()).
package backend;

import com.alibaba.fastjson.JSONObject;

public final class RecordedRequest {
    public final String modular;
    public final String requestname;
    public final JSONObject param;
    public final String host;
    public final String path;
    /** Whether it came over HTTPS. */
    public final boolean secure;

    RecordedRequest(String modular, String requestname, JSONObject param, String host, String path, boolean secure) {
        this.modular = modular;
        this.requestname = requestname;
        this.param = param;
        this.host = host;
        this.path = path;
        this.secure = secure;
    }

    /** "modular/requestname", the dispatch key. */
    public String command() {
        return modular + "/" + requestname;
    }

    @Override
    public String toString() {
        return host + path + " " + command() + " " + param;
    }
}
