// Backend stand-in: multipart file uploads, stored in a temp folder and served back at /upload/<name>.
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Uploads {
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"|filename=([^;\\s]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern CONTENT_TYPE = Pattern.compile("(?im)^content-type:\\s*([^;\\s]+)");

    private Uploads() {
    }

    /** The folder holding "upload/<file>"; shared through -Dbackend.upload.dir (created on first use). */
    static synchronized Path root() throws IOException {
        String dir = System.getProperty("backend.upload.dir");
        if (dir == null) {
            Path created = Files.createTempDirectory("backend-upload");
            created.toFile().deleteOnExit();
            dir = created.toString();
            System.setProperty("backend.upload.dir", dir);
        }
        Path upload = Paths.get(dir, "upload");
        if (!Files.isDirectory(upload)) {
            Files.createDirectories(upload);
            upload.toFile().deleteOnExit();
        }
        return Paths.get(dir);
    }

    /** POST multipart/form-data: stores the first file part, answers its path "upload/<uuid>.<ext>" as plain text. */
    static void receive(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (at < 0) {
            BackendServer.sendText(exchange, 400, "multipart/form-data expected");
            return;
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].trim().replace("\"", "");
        Part part = firstFile(BackendServer.readAll(exchange.getRequestBody()), boundary);
        if (part == null) {
            BackendServer.sendText(exchange, 400, "no file part");
            return;
        }
        String relative = "upload/" + UUID.randomUUID().toString().replace("-", "") + "." + extension(part);
        Path file = root().resolve(relative);
        Files.write(file, part.data);
        file.toFile().deleteOnExit();
        BackendServer.sendText(exchange, 200, relative);
    }

    /** GET /upload/<name>: the stored bytes. */
    static void serve(HttpExchange exchange, String name) throws IOException {
        Path file = root().resolve("upload").resolve(name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.contains("..") || !Files.isRegularFile(file)) {
            BackendServer.sendText(exchange, 404, "no such upload: " + name);
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        BackendServer.send(exchange, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static final class Part {
        String filename;
        String contentType;
        byte[] data;
    }

    /** The first part with a filename, else the first part; null when there is none. */
    private static Part firstFile(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Part first = null;
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0) {
                break;
            }
            int end = indexOf(body, next, headersEnd + 4);
            if (end < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            Matcher m = FILENAME.matcher(headers);
            if (m.find()) {
                part.filename = m.group(1) != null ? m.group(1) : m.group(2);
            }
            m = CONTENT_TYPE.matcher(headers);
            part.contentType = m.find() ? m.group(1).toLowerCase(Locale.ROOT) : null;
            part.data = Arrays.copyOfRange(body, headersEnd + 4, end);
            if (part.filename != null) {
                return part;
            }
            if (first == null) {
                first = part;
            }
            pos = end + 2;
        }
        return first;
    }

    private static String extension(Part part) {
        String name = part.filename == null ? "" : part.filename.substring(Math.max(part.filename.lastIndexOf('/'), part.filename.lastIndexOf('\\')) + 1);
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (!ext.isEmpty() && ext.matches("[a-z0-9]{1,8}")) {
            return ext;
        }
        if ("image/jpeg".equals(part.contentType)) {
            return "jpg";
        }
        if (part.contentType != null && part.contentType.matches("image/[a-z0-9]{1,8}")) {
            return part.contentType.substring("image/".length());
        }
        return "bin";
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
