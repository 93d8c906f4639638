/*
 * Stand-in for the app's API server (its hosts can't be reached here): a small working server on
 * the JDK's HTTP server. State lives in memory, seeded from seed.json (and seed-<area>.json) beside this file; every reply
 * is computed from the request and that state. Replies have the server's shape
 * {"flag": ..., "msg": ..., "rs": ...}. Fields the app encrypts with MyRsaUtils.encryptByPublic are
 * decrypted with the private half of the project's key pair (stubs/rsa/private_key.txt).
 *
 * Start: ApiServer.start(0) picks a free localhost port; point the app at it by setting the system
 * property "csjt.api" to address() (UrlConfig.toServer rewrites the api.* hosts to it). The endpoints
 * are in Endpoints. No SMS is sent: User/GetSmsCode logs the code and keeps it in db "smsCodes".
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public class ApiServer {

    /** One endpoint: reads the request's parameters and the state, returns the reply. */
    public interface Endpoint {
        JsonObject handle(Request request) throws Exception;
    }

    /** The parameters of one request: query, form or JSON body, by name. */
    public static class Request {
        public final String path;
        public final JsonObject params;
        final ApiServer server;

        Request(String path, JsonObject params, ApiServer server) {
            this.path = path;
            this.params = params;
            this.server = server;
        }

        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int num(String name, int fallback) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A field the app encrypted with the project's public key, in clear. */
        public String secret(String name) {
            return server.decrypt(str(name));
        }
    }

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final PrivateKey privateKey;
    /** The whole state: one JSON array per table, as seeded from seed.json. */
    public final JsonObject db;

    private ApiServer(int port) throws Exception {
        File here = stubsDir();
        db = new JsonParser().parse(new String(Files.readAllBytes(new File(here, "apiserver/seed.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        byte[] key = Base64.getDecoder().decode(new String(Files.readAllBytes(new File(here, "rsa/private_key.txt").toPath()),
                StandardCharsets.US_ASCII).trim());
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        for (File more : new File(here, "apiserver").listFiles()) {
            // seed-<area>.json: each area's rows, added to the tables of seed.json
            if (more.getName().startsWith("seed-") && more.getName().endsWith(".json")) {
                JsonObject area = new JsonParser().parse(new String(Files.readAllBytes(more.toPath()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> t : area.entrySet()) {
                    table(t.getKey()).addAll(t.getValue().getAsJsonArray());
                }
            }
        }
        Endpoints.register(this);
        AccountEndpoints.register(this);
        MeEndpoints.register(this);
        HomeEndpoints.register(this);
        DemandEndpoints.register(this);
        ShareEndpoints.register(this);
        MsgEndpoints.register(this);
        ResumeEndpoints.register(this);
        CourseEndpoints.register(this);
        ProjectEndpoints.register(this);
        ProjectCreateEndpoints.register(this);
        ServiceEndpoints.register(this);
        ShopEndpoints.register(this);
    }

    /** Starts a server on the port (0: a free one) of 127.0.0.1. */
    public static ApiServer start(int port) throws Exception {
        ApiServer server = new ApiServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API stand-in on " + server.address());
    }

    /** What the app's setting is to hold: http://127.0.0.1:port */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Endpoint endpoint) {
        endpoints.put(path.toLowerCase(), endpoint);
    }

    private static File stubsDir() {
        File dir = new File(System.getProperty("user.dir"));
        for (File d = dir; d != null; d = d.getParentFile()) {
            if (new File(d, "stubs/apiserver/seed.json").exists()) {
                return new File(d, "stubs");
            }
        }
        throw new IllegalStateException("stubs/apiserver/seed.json not found from " + dir);
    }

    String decrypt(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return base64; // sent in clear
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/img/")) {
                reply = Images.png(path);
                type = "image/png";
            } else {
                JsonObject params = new JsonObject();
                readForm(exchange.getRequestURI().getRawQuery(), params);
                readBody(exchange, params);
                Endpoint endpoint = endpoints.get(path.toLowerCase());
                JsonObject out;
                if (endpoint == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                synchronized (db) {
                    out = endpoint.handle(new Request(path, params, this));
                }
                // Stored images are kept as paths on this server; the app gets full addresses.
                reply = out.toString().replace("\"/img/", "\"" + address() + "/img/").getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            JsonObject out = fail("0", String.valueOf(e));
            reply = out.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(reply);
        }
    }

    private static void readBody(HttpExchange exchange, JsonObject params) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8);
        if (contentType.contains("json") || text.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (contentType.contains("multipart")) {
            Multipart.read(contentType, body, params);
        } else {
            readForm(text, params);
        }
    }

    private static void readForm(String form, JsonObject params) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.addProperty(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- replies ----

    /** flag 1 with rs: the app's dataSucceed. */
    static JsonObject ok(JsonElement rs) {
        JsonObject out = new JsonObject();
        out.addProperty("flag", 1);
        out.addProperty("msg", "成功");
        out.add("rs", rs);
        return out;
    }

    static JsonObject ok(String rs) {
        return ok(new Gson().toJsonTree(rs));
    }

    /** flag 0 (the app's dataSucceedFlag0) or another flag, with the message the app shows. */
    static JsonObject fail(String flag, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("flag", Integer.parseInt(flag));
        out.addProperty("msg", msg);
        out.add("rs", new JsonObject());
        return out;
    }

    // ---- tables ----

    public JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first row of the table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** The next free numeric id of a table's rows. */
    public int nextId(String table, String field) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonElement id = e.getAsJsonObject().get(field);
            try {
                max = Math.max(max, id.getAsInt());
            } catch (RuntimeException ignored) {
                // not numeric
            }
        }
        return max + 1;
    }

    /** One page of the rows, pages counted from 1. */
    static JsonArray page(JsonArray rows, int pageIndex, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
