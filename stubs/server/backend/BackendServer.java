// Backend stand-in: HTTP(S) server on 127.0.0.1 answering the app's JSON commands and uploads.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * start() binds HTTP 127.0.0.1:80 and HTTPS 127.0.0.1:443 (-Dbackend.http.port / -Dbackend.https.port)
 * once per JVM. The bound servers are kept in System.getProperties() so that, when a second class loader
 * (e.g. another Robolectric sandbox) calls start(), the same sockets are reused and that loader's handler
 * (and Store) takes over instead of failing to bind.
 */
public final class BackendServer {
    private static final String SERVERS_KEY = "backend.server.instances";
    private static final String HANDLER_KEY = "backend.server.handler";
    private static final Set<String> COMMAND_PATHS = new HashSet<>(Arrays.asList(
            "/read_interface/cmd", "/write_interface/cmd",
            "/xtwl_read_interface/cmd", "/xtwl_write_interface/cmd"));
    private static final Set<String> UPLOAD_PATHS = new HashSet<>(Arrays.asList(
            "/universal_interface/upload", "/xtwl_universal_interface/upload"));
    private static final HttpHandler HANDLER = BackendServer::handle;
    private static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();
    private static Store store;

    private BackendServer() {
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend: listening on 127.0.0.1 http " + httpPort() + ", https " + httpsPort());
        new CountDownLatch(1).await();
    }

    /** Starts the servers (first call in the JVM); later calls only return. */
    public static synchronized void start() {
        Properties jvm = System.getProperties();
        synchronized (jvm) {
            if (jvm.get(HANDLER_KEY) == HANDLER) {
                return;
            }
            HttpServer[] servers = (HttpServer[]) jvm.get(SERVERS_KEY);
            if (servers == null) {
                servers = launch();
                jvm.put(SERVERS_KEY, servers);
            }
            for (HttpServer server : servers) {
                try {
                    server.removeContext("/");
                } catch (IllegalArgumentException none) {
                    // first start: no context yet
                }
                server.createContext("/", HANDLER);
            }
            jvm.put(HANDLER_KEY, HANDLER);
        }
    }

    /** The in-memory data the commands read and change. */
    public static synchronized Store store() {
        if (store == null) {
            store = new Store(Store.defaultSeed());
        }
        return store;
    }

    /** Reloads the seed data and forgets the recorded requests. */
    public static void reset() {
        store().reload();
        REQUESTS.clear();
    }

    /** The command requests received so far (oldest first), a snapshot. */
    public static List<RecordedRequest> requests() {
        return new ArrayList<>(REQUESTS);
    }

    /** Runs one command as the server would and returns the JSON answer (not recorded). */
    public static JSONObject dispatch(String modular, String requestname, JSONObject param) {
        Command command = Commands.find(modular, requestname);
        if (command == null) {
            return error("404", "未知命令: " + modular + "/" + requestname);
        }
        Store s = store();
        try {
            Object result;
            synchronized (s) {
                result = command.run(s, param == null ? new JSONObject() : param);
            }
            JSONObject answer = new JSONObject(true);
            answer.put("resultcode", "0");
            answer.put("resultdesc", "成功");
            answer.put("result", result);
            return answer;
        } catch (CommandException e) {
            return error(e.code(), e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error("500", "服务器错误: " + e);
        }
    }

    static int httpPort() {
        return Integer.getInteger("backend.http.port", 80);
    }

    static int httpsPort() {
        return Integer.getInteger("backend.https.port", 443);
    }

    private static HttpServer[] launch() {
        HttpServer[] servers = new HttpServer[2];
        // Started from a daemon thread so the servers' dispatcher threads are daemons and never keep a JVM alive.
        Thread starter = new Thread(() -> {
            try {
                InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
                HttpServer http = HttpServer.create(new InetSocketAddress(loopback, httpPort()), 0);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, httpsPort()), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                for (HttpServer server : new HttpServer[] {http, https}) {
                    server.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "backend-server");
                        t.setDaemon(true);
                        return t;
                    }));
                    server.start();
                }
                servers[0] = http;
                servers[1] = https;
            } catch (Exception e) {
                throw new IllegalStateException("backend: cannot start on 127.0.0.1:" + httpPort() + "/" + httpsPort(), e);
            }
        }, "backend-start");
        Throwable[] failure = new Throwable[1];
        starter.setDaemon(true);
        starter.setUncaughtExceptionHandler((t, e) -> failure[0] = e);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (servers[1] == null) {
            throw new IllegalStateException("backend: start failed", failure[0]);
        }
        return servers;
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("backend.keystore", "stubs/server/server.p12")))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String trimmed = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            if (COMMAND_PATHS.contains(trimmed)) {
                command(exchange, path);
            } else if (UPLOAD_PATHS.contains(trimmed)) {
                Uploads.receive(exchange);
            } else if (path.startsWith("/upload/")) {
                Uploads.serve(exchange, path.substring("/upload/".length()));
            } else {
                sendText(exchange, 404, "not found: " + path);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            sendText(exchange, 500, "backend error: " + e);
        } finally {
            exchange.close();
        }
    }

    private static void command(HttpExchange exchange, String path) throws IOException {
        JSONObject request = null;
        try {
            request = JSON.parseObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (RuntimeException badJson) {
            // answered below
        }
        JSONObject answer;
        if (request == null) {
            answer = error("400", "请求格式错误");
        } else {
            String modular = request.getString("modular");
            String requestname = request.getString("requestname");
            JSONObject param = param(request.get("param"));
            REQUESTS.add(new RecordedRequest(modular, requestname, param,
                    exchange.getRequestHeaders().getFirst("Host"), path, exchange instanceof HttpsExchange));
            answer = dispatch(modular, requestname, param);
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static JSONObject param(Object value) {
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                JSONObject parsed = JSON.parseObject((String) value, Feature.OrderedField);
                if (parsed != null) {
                    return parsed;
                }
            } catch (RuntimeException notJson) {
                // fall through
            }
        }
        return new JSONObject(true);
    }

    private static JSONObject error(String code, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("resultcode", code);
        answer.put("resultdesc", message);
        return answer;
    }

    static byte[] readAll(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void sendText(HttpExchange exchange, int status, String text) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
