// Stand-in for the app's backend (the index.php/app/... JSON API), run by the tests and the start command.
package server;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A JDK HttpServer on 127.0.0.1. Every request (GET or POST) is routed by the path after
 * "app/" (e.g. "yyapp/login.html"), its query, url-encoded and multipart fields are merged into
 * one parameter map (files apart; a body of another type is one file), and the answer is always
 * HTTP 200 with the JSON envelope {code, msg, data},
 * except a {@link Raw} answer (web pages such as "index.php/wap/...", keyed by their whole path;
 * and an uploaded file, or a generated PNG, for any "uploads/..." path).
 * Endpoints live in the *Api classes: {@code s.route("path.html", new Api() {...})}.
 */
public class StubServer {
    /** One endpoint. Return the data (code 0), or return/throw a {@link Reply} for anything else. */
    public interface Api {
        Object call(Req q) throws Exception;
    }

    /** A non-JSON answer (an HTML page, an image), sent as is instead of the envelope. */
    public static class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        public static Raw html(String page) {
            return new Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }

        /** A tiny 8x8 PNG in a colour taken from the path, for every uploads/... image. */
        static Raw png(String path) throws IOException {
            BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64; i++) img.setRGB(i % 8, i / 8, path.hashCode() | 0x404040);
            return png(img);
        }

        static Raw png(BufferedImage img) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Raw("image/png", out.toByteArray());
        }
    }

    static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern FIELD_NAME = Pattern.compile("name=\"([^\"]*)\"");

    public final Store store;
    private final Map<String, Api> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        AccountApi.register(this);
        GoodsApi.register(this);
        HomeApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        ArticleApi.register(this);
        ShippingApi.register(this);
        VoucherApi.register(this);
        PromotionApi.register(this);
        MoneyApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on the given port (0 = any free port), seeded from system property server.seed. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Store.load(new File(System.getProperty("server.seed", "stubs/server/seed.json"))));
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(System.getProperty("server.port", "18765")));
        System.out.println("Stand-in server on " + s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:port/", the app's HOST_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers an endpoint; path is what follows "app/" (case does not matter). */
    public void route(String path, Api api) {
        routes.put(path.toLowerCase(), api);
    }

    /** "/index.php/app/yyapp/login.html" → "yyapp/login.html" (also weixin.php/app/..., app/...). */
    static String routeKey(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        int i = p.indexOf("app/");
        if (p.startsWith("app/") || (i > 0 && p.substring(0, i).matches("[A-Za-z]+\\.php/"))) {
            p = p.substring(i + 4);
        }
        return p.toLowerCase();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply = null;
        Object r = null;
        try {
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), params, files);
            } else if (type != null && !type.startsWith("application/x-www-form-urlencoded") && body.length > 0) {
                files.put("", body); // a single file sent as the whole body
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            String key = routeKey(ex.getRequestURI().getPath());
            Api api = routes.get(key);
            // path info: ".../mqds/tz_id/2/ftr_id/3.html" is ".../mqds.html" with tz_id=2, ftr_id=3
            Map<String, String> info = new LinkedHashMap<>();
            for (String base = key.replaceAll("\\.html$", ""); api == null && base.split("/").length > 3; ) {
                int b = base.lastIndexOf('/'), a = base.lastIndexOf('/', b - 1);
                info.put(base.substring(a + 1, b), base.substring(b + 1));
                base = base.substring(0, a);
                api = routes.get(base + ".html");
            }
            if (api != null) params.putAll(info);
            if (api == null && key.startsWith("uploads/")) {
                synchronized (store) {
                    r = store.uploads.get(key);
                }
                if (r == null) r = Raw.png(key);
            } else if (api == null) {
                reply = Reply.fail(404, "接口不存在: " + ex.getRequestURI().getPath());
            } else {
                Req q = new Req(this, ex, params, files);
                try {
                    synchronized (store) {
                        r = api.call(q);
                    }
                } catch (Reply e) {
                    r = e;
                }
                reply = r instanceof Reply ? (Reply) r : Reply.ok("请求成功", r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail(500, "服务器错误: " + e);
            r = null;
        }
        if (r instanceof Raw) {
            send(ex, ((Raw) r).type, ((Raw) r).body);
            return;
        }
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", reply.code);
        env.put("msg", reply.msg);
        env.put("data", reply.data);
        send(ex, "application/json; charset=utf-8", JSON.writeValueAsBytes(env));
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (!k.isEmpty()) {
                into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // byte-preserving
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher name = FIELD_NAME.matcher(h < 0 ? "" : part.substring(0, h));
            if (!name.find()) continue;
            String value = part.substring(h + 4);
            byte[] bytes = (value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value).getBytes(StandardCharsets.ISO_8859_1);
            if (part.substring(0, h).contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
