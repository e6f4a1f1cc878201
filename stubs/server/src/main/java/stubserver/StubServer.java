/* A small working replacement for the app's backends (main REST API, the "penelope" account service,
   the faye server and the static file host), written from the app's callers (shared ref server-api.md).
   It listens on ports 80 and 443 of the address the hosts file (-Djdk.net.hosts.file, default
   stubs/server/hosts) gives the app's host names; https uses a certificate for every one of those names,
   signed by a CA made at start and written into a PKCS12 trust store (stubserver.truststore). */
package stubserver;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonParser;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StubServer {
    private static final String RUNNING = "stubserver.instance";
    private static StubServer instance;
    private final Faye faye = new Faye();
    private final Api api;
    private final MockWebServer http = new MockWebServer(), https = new MockWebServer();
    /** The server another class loader of this JVM (a second Robolectric sandbox) started; null when it is this one. */
    private final Object running;

    /** Starts the server once per JVM (later calls, from any class loader, use the same server). */
    public static synchronized StubServer start() {
        synchronized (System.getProperties()) {
            if (instance == null) {
                try {
                    Object other = System.getProperties().get(RUNNING);
                    instance = other != null ? new StubServer(other) : new StubServer();
                    if (other == null) System.getProperties().put(RUNNING, instance);
                } catch (Exception e) {
                    throw new IllegalStateException("stub server failed to start", e);
                }
            }
            return instance;
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server ready");
        new CountDownLatch(1).await();
    }

    /** The token the account web page would hand to control.setToken after a sign-in; null if refused. */
    public String loginToken(String phone, String password) {
        return running != null ? (String) call("loginToken", phone, password) : api.login(phone, password);
    }

    /** How many requests the server has received so far. */
    public int requestCount() {
        return running != null ? (Integer) call("requestCount") : http.getRequestCount() + https.getRequestCount();
    }

    /** The SMS code last sent for a key ("reg:", "pwd:" or "acct:" + phone), as the user's phone would show it. */
    public String smsCode(String key) {
        return running != null ? (String) call("smsCode", key) : api.codes.get(key);
    }

    /** Restores the seed state (users, team, templates, icons) and forgets every token, change and faye client. */
    public void reset() {
        if (running != null) call("reset");
        else {
            api.reset();
            faye.reset();
        }
    }

    /** Adds a warning rule (WarnMonitor JSON: name, layer_id, mtype, conditions, ...) to a map, as the web admin would. */
    public String addMonitor(String mid, String monitorJson) {
        return running != null ? (String) call("addMonitor", mid, monitorJson)
                : api.addMonitor(mid, JsonParser.parseString(monitorJson).getAsJsonObject());
    }

    /** Sends a user (by phone) a message (Message JSON: kind, body, message_actions), as the back office would. */
    public String addMessage(String phone, String messageJson) {
        return running != null ? (String) call("addMessage", phone, messageJson)
                : api.addMessage(phone, JsonParser.parseString(messageJson).getAsJsonObject());
    }

    private StubServer(Object running) {
        this.running = running;
        this.api = null;
    }

    private Object call(String method, String... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            Arrays.fill(types, String.class);
            return running.getClass().getMethod(method, types).invoke(running, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private StubServer() throws Exception {
        running = null;
        Path hosts = Paths.get(System.getProperty("jdk.net.hosts.file", "stubs/server/hosts"));
        List<String> names = new ArrayList<>();
        InetAddress bind = null;
        for (String line : Files.readAllLines(hosts)) {
            String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
            if (w.length < 2 || line.contains("localhost")) continue;
            bind = InetAddress.getByName(w[0]);
            for (int i = 1; i < w.length; i++) names.add(w[i]);
        }
        HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0).commonName("stub server CA").build();
        HeldCertificate.Builder cert = new HeldCertificate.Builder().signedBy(ca).commonName(names.get(0))
                .addSubjectAlternativeName("localhost");
        for (String n : names) cert.addSubjectAlternativeName(n);
        HandshakeCertificates tls = new HandshakeCertificates.Builder().heldCertificate(cert.build(), ca.certificate()).build();
        writeTrustStore(ca);

        api = new Api(Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json")), faye);
        Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        };
        for (MockWebServer s : new MockWebServer[]{http, https}) {
            s.setDispatcher(dispatcher);
            s.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
            Thread drain = new Thread(() -> {
                try {
                    while (true) s.takeRequest();
                } catch (InterruptedException ignored) {
                }
            }, "stubserver-drain");
            drain.setDaemon(true);
            drain.start();
        }
        https.useHttps(tls.sslSocketFactory(), false);
        http.start(bind, 80);
        https.start(bind, 443);
    }

    private static void writeTrustStore(HeldCertificate ca) throws Exception {
        Path store = Paths.get(System.getProperty("stubserver.truststore",
                System.getProperty("javax.net.ssl.trustStore", "target/stub-truststore.p12"))).toAbsolutePath();
        Files.createDirectories(store.getParent());
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
        ks.load(null, null);
        ks.setCertificateEntry("stubserver-ca", ca.certificate());
        try (OutputStream out = Files.newOutputStream(store)) {
            ks.store(out, "changeit".toCharArray());
        }
        String pem = System.getProperty("stubserver.capem");
        if (pem != null) Files.write(Paths.get(pem), ca.certificatePem().getBytes(StandardCharsets.US_ASCII));
    }

    private MockResponse handle(RecordedRequest rq) {
        String full = rq.getPath() == null ? "/" : rq.getPath();
        int qi = full.indexOf('?');
        String path = (qi < 0 ? full : full.substring(0, qi)).replaceFirst("^/+", "");
        if (path.equals("faye") && "websocket".equalsIgnoreCase(rq.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(faye);
        }
        Api.Req r = new Api.Req();
        r.method = rq.getMethod();
        r.path = path;
        r.host = String.valueOf(rq.getHeader("Host")).replaceFirst(":\\d+$", "");
        r.body = rq.getBody().readByteArray();
        if (qi >= 0) form(full.substring(qi + 1), r.q);
        String type = String.valueOf(rq.getHeader("Content-Type"));
        String text = new String(r.body, StandardCharsets.UTF_8);
        try {
            if (type.startsWith("multipart/")) multipart(r, type);
            else if (text.trim().startsWith("{") || text.trim().startsWith("[")) r.json = JsonParser.parseString(text);
            else if (type.startsWith("application/x-www-form-urlencoded")) form(text, r.f);
        } catch (RuntimeException ignored) {
            // not JSON: handlers that need a body refuse it
        }
        String auth = rq.getHeader("Authorization");
        r.token = rq.getHeader("token") != null ? rq.getHeader("token")
                : auth != null ? auth.replaceFirst("^Bearer\\s+", "") : r.f.getOrDefault("token", r.q.get("token"));
        return api.dispatch(r);
    }

    private static void form(String s, Map<String, String> into) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty() || kv.startsWith("=")) continue;
            int e = kv.indexOf('=');
            try {
                into.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"),
                        e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
            } catch (Exception ignored) {
                // malformed escape: field left out
            }
        }
    }

    /** Splits a multipart body into parts; a part with a file name also lands in r.files. */
    private static void multipart(Api.Req r, String type) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!m.find()) return;
        String body = new String(r.body, StandardCharsets.ISO_8859_1), delim = "--" + m.group(1);
        int at = body.indexOf(delim);
        while (at >= 0) {
            int start = at + delim.length();
            if (body.startsWith("--", start)) break;
            int head = body.indexOf("\r\n\r\n", start), next = body.indexOf("\r\n" + delim, start);
            if (head < 0 || next < 0) break;
            String headers = body.substring(start, head);
            byte[] data = body.substring(head + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n;]+)").matcher(headers);
            String n = name.find() ? name.group(1) : "part" + r.files.size();
            String ctype = ct.find() ? ct.group(1).trim() : "", fname = file.find() ? file.group(1) : null;
            if (fname != null || !(ctype.isEmpty() || ctype.startsWith("text/") || ctype.contains("json"))) {
                r.files.put(n, new Object[]{fname == null ? n : fname, ctype, data});
            } else {
                r.f.put(n, new String(data, StandardCharsets.UTF_8).replaceAll("^\"|\"$", ""));
            }
            at = next + 2;
        }
    }
}
