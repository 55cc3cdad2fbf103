/* Stand-in for the app's backend server, on loopback: the JSON POST calls under IntelligentStoreAPi/NebulaMethod/
   (the app's URLs carry a double slash after the host), the multipart head-image upload, and GET of uploaded images.
   Run: java standin.BackendStandIn [host] [port] [seed.json]; tests: BackendStandIn.start(host, port) ... stop(). */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Arrays;

public class BackendStandIn {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    private static final String API = "IntelligentStoreAPi/NebulaMethod/";
    private static final String UPLOAD = "nebulaApi/NebulaMethod/UserUploadImg";
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");

    private final Backend backend;
    private final HttpServer server;

    private BackendStandIn(Backend backend, HttpServer server) {
        this.backend = backend;
        this.server = server;
    }

    public static void main(String[] args) throws IOException {
        String host = args.length > 0 ? args[0] : "127.0.0.1";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 18655;
        final BackendStandIn standIn = start(host, port, args.length > 2 ? args[2] : DEFAULT_SEED);
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                standIn.stop();
            }
        });
        System.out.println("Backend stand-in listening on http://" + host + ":" + port + "/ (Ctrl-C stops it)");
    }

    public static BackendStandIn start(String host, int port) throws IOException {
        return start(host, port, DEFAULT_SEED);
    }

    /**
     * Starts a server with fresh state from the seed file.
     */
    public static BackendStandIn start(String host, int port, String seedPath) throws IOException {
        Backend backend;
        try (Reader seed = new InputStreamReader(new FileInputStream(seedPath), UTF_8)) {
            backend = new Backend(seed);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        final BackendStandIn standIn = new BackendStandIn(backend, server);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    standIn.handle(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // toString keeps the path as sent: "//IntelligentStoreAPi/..." would otherwise read as a host name
        String path = exchange.getRequestURI().toString().replaceAll("\\?.*", "").replaceAll("/+", "/").substring(1);
        String method = exchange.getRequestMethod();
        if (method.equals("POST") && path.startsWith(API)) {
            JsonObject answer;
            try {
                answer = backend.call(path.substring(API.length()), requestJson(exchange));
            } catch (RuntimeException e) {
                answer = Backend.fail("请求参数错误: " + e.getMessage());
            }
            if (answer == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("未知接口: " + path).getBytes(UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF_8));
            }
        } else if (method.equals("POST") && path.equals(UPLOAD)) {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Part part = contentType == null ? null : filePart(readAll(exchange.getRequestBody()), contentType, "headImg");
            JsonObject answer = part == null ? Backend.fail("未收到图片文件") : backend.upload(part.fileName, part.data);
            send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF_8));
        } else if (method.equals("GET") && backend.file(path) != null) {
            String type = URLConnection.guessContentTypeFromName(path);
            send(exchange, 200, type == null ? "application/octet-stream" : type, backend.file(path));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", ("未找到: " + path).getBytes(UTF_8));
        }
    }

    private static JsonObject requestJson(HttpExchange exchange) throws IOException {
        JsonElement body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), UTF_8));
        return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /**
     * The file part with this form name from a multipart/form-data body.
     */
    private static Part filePart(byte[] body, String contentType, String name) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] delimiter = ("\r\n--" + contentType.substring(at + 9).replace("\"", "")).getBytes(LATIN_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(LATIN_1), headersStart);
            if (headersEnd < 0) {
                return null;
            }
            int end = indexOf(data, delimiter, headersEnd + 4);
            String headers = new String(data, headersStart, headersEnd - headersStart, UTF_8);
            if (end >= 0 && headers.contains("name=\"" + name + "\"")) {
                int fileNameAt = headers.indexOf("filename=\"");
                String fileName = fileNameAt < 0 ? "upload" : headers.substring(fileNameAt + 10, headers.indexOf('"', fileNameAt + 10));
                return new Part(fileName, Arrays.copyOfRange(data, headersEnd + 4, end));
            }
            start = end;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
