/*
 * Stand-in for the install attribution server that com.fm.openinstall reports to (its host can't be
 * reached here): a small HTTPS server on the JDK's HttpsServer, with the key pair and self-signed
 * certificate made for this project in openinstall.p12 beside this file (for 127.0.0.1 and localhost).
 *
 * Start: OpenInstallServer.start(0) picks a free localhost port; point the app at it with the system
 * property "openinstall.server" set to address() before the app starts (OpenInstallManager reads it
 * at class load), and make the JVM trust the certificate with javax.net.ssl.trustStore = keystore()
 * and javax.net.ssl.trustStorePassword = PASSWORD (the app keeps the default trust).
 *
 * Replies have the server's shape {"code": 0, "body": "..."}; the decode bodies are {"c": channel,
 * "d": data}, computed from what is sent: the install's channel is the one packed in the app's
 * package (the form's apkChannel, URL-safe Base64 of the text), a link's come from its "channel" and
 * "data" parameters. Reports are counted by path.
 */
package openinstall;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class OpenInstallServer {

    /** Password of openinstall.p12 (a key made for this project's tests only). */
    public static final String PASSWORD = "openinstall-stand-in";

    private static final String ROOT = "/openinstall";

    private final HttpsServer https;
    private final Map<String, AtomicInteger> reports = new ConcurrentHashMap<>();

    private OpenInstallServer(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore())) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.setExecutor(Executors.newFixedThreadPool(2));
        https.createContext(ROOT + "/", this::serve);
    }

    /** Starts a server on the port (0: a free one) of 127.0.0.1. */
    public static OpenInstallServer start(int port) throws Exception {
        OpenInstallServer server = new OpenInstallServer(port);
        server.https.start();
        return server;
    }

    /** What the "openinstall.server" setting is to hold: https://127.0.0.1:port/openinstall */
    public String address() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + ROOT;
    }

    public void stop() {
        https.stop(0);
    }

    /** The keystore file with the server's key and certificate (also the trust store of the tests). */
    public static File keystore() {
        for (File d = new File(System.getProperty("user.dir")); d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/openinstall/openinstall.p12");
            if (f.exists()) {
                return f;
            }
        }
        throw new IllegalStateException("stubs/openinstall/openinstall.p12 not found");
    }

    /** How many reports reached the path, e.g. "/register/report". */
    public int reports(String path) {
        AtomicInteger n = reports.get(path);
        return n == null ? 0 : n.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        Map<String, String> form = new HashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), form);
        readForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), form);
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        try {
            if (path.equals("/install/decode")) {
                out.addProperty("body", decoded(installChannel(form.get("apkChannel")), null).toString());
            } else if (path.equals("/wakeup/decode")) {
                Map<String, String> link = new HashMap<>();
                readForm(URI.create(String.valueOf(form.get("url"))).getRawQuery(), link);
                out.addProperty("body", decoded(link.get("channel"), link.get("data")).toString());
            } else if (path.endsWith("/report")) {
                reports.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            } else {
                out.addProperty("code", 404);
                out.addProperty("msg", "no such path " + path);
            }
        } catch (RuntimeException e) {
            out.addProperty("code", 400);
            out.addProperty("msg", String.valueOf(e));
        }
        byte[] reply = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(reply);
        }
    }

    /** The channel text packed in the package, sent as URL-safe Base64; none when nothing was sent. */
    private static String installChannel(String apkChannel) {
        if (apkChannel == null || apkChannel.isEmpty()) {
            return null;
        }
        return new String(Base64.getUrlDecoder().decode(apkChannel), StandardCharsets.UTF_8);
    }

    private static JsonObject decoded(String channel, String data) {
        JsonObject body = new JsonObject();
        if (channel != null) {
            body.addProperty("c", channel);
        }
        if (data != null) {
            body.addProperty("d", data);
        }
        return body;
    }

    private static void readForm(String form, Map<String, String> out) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            out.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
