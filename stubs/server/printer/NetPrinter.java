/*
 * Stand-in for the network receipt printer (a device): a TCP listener on 127.0.0.1 that takes each
 * connection's ESC/POS bytes, drops the printer commands and keeps the GBK text as lines.
 */
package printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class NetPrinter implements AutoCloseable {
    private static final Charset GBK = Charset.forName("GBK");
    private final ServerSocket server;
    private final List<String> lines = new ArrayList<>();
    private int receipts;

    /** Listens on the given port (0: any free port) until closed. */
    public NetPrinter(int port) throws IOException {
        server = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::accept, "net-printer");
        thread.setDaemon(true);
        thread.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Text lines of every receipt printed so far. */
    public synchronized List<String> lines() {
        return new ArrayList<>(lines);
    }

    public synchronized int receipts() {
        return receipts;
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept(); InputStream in = socket.getInputStream()) {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    all.write(buffer, 0, n);
                }
                List<String> receipt = decode(all.toByteArray());
                synchronized (this) {
                    lines.addAll(receipt);
                    receipts++;
                }
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** ESC/POS to text: ESC @ / ESC E n / ESC a n / ESC 3 n / GS ! n / ESC * m nL nH image; LF ends a line. */
    public static List<String> decode(byte[] data) {
        List<String> out = new ArrayList<>();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        int i = 0;
        while (i < data.length) {
            int b = data[i] & 0xff;
            if (b == 0x1b && i + 1 < data.length && data[i + 1] == '@') {
                i += 2;
            } else if (b == 0x1b && i + 1 < data.length && data[i + 1] == '*') {
                int width = (data[i + 3] & 0xff) + (data[i + 4] & 0xff) * 256;
                i += 5 + width * 3;
            } else if (b == 0x1b || b == 0x1d) {
                i += 3;
            } else if (b == 0x0a) {
                out.add(new String(text.toByteArray(), GBK));
                text.reset();
                i++;
            } else {
                text.write(b);
                i++;
            }
        }
        if (text.size() > 0) {
            out.add(new String(text.toByteArray(), GBK));
        }
        return out;
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}
