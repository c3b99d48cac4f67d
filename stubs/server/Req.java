// Stand-in backend (tests and start command): one request as an endpoint sees it: parameters, session user, paging.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {
    public static final String COOKIE = "PHPSESSID";
    private static final SecureRandom RANDOM = new SecureRandom();

    public final StubServer server;
    public final Store store;
    /** Query + form + multipart fields merged (later ones win). */
    public final Map<String, String> params;
    /** Uploaded multipart files by field name. */
    public final Map<String, byte[]> files;
    private final HttpExchange ex;
    private String token;

    Req(StubServer server, HttpExchange ex, Map<String, String> params, Map<String, byte[]> files) {
        this.server = server;
        this.store = server.store;
        this.ex = ex;
        this.params = params;
        this.files = files;
    }

    /** The trimmed parameter, or "" when absent. */
    public String str(String name) {
        return str(name, "");
    }

    public String str(String name, String def) {
        String v = params.get(name);
        return v == null ? def : v.trim();
    }

    public int num(String name, int def) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A comma list of ids ("3,7"), leaving out what isn't a number. */
    public List<Integer> ids(String name) {
        List<Integer> ids = new ArrayList<>();
        for (String id : str(name).split(",")) {
            if (id.trim().matches("\\d+")) ids.add(Integer.valueOf(id.trim()));
        }
        return ids;
    }

    /** The signed-in user or null: session cookie first, then the token param (with uid, if given, matching). */
    public Store.User userOrNull() {
        String cookie = cookie();
        if (cookie != null && store.sessions.containsKey(cookie)) {
            token = cookie;
            return store.user(store.sessions.get(cookie));
        }
        String t = str("token", ex.getRequestHeaders().getFirst("token"));
        Integer id = t == null ? null : store.sessions.get(t.trim());
        if (id != null && (str("uid").isEmpty() || str("uid").equals(String.valueOf(id)))) {
            token = t.trim();
            return store.user(id);
        }
        return null;
    }

    /** The signed-in user; without one the request ends with code 5 (the app's "登录失效" prompt). */
    public Store.User user() {
        Store.User u = userOrNull();
        if (u == null) throw Reply.fail(5, "登录失效，请重新登录");
        return u;
    }

    /** The token of the current session (after user()), or of the one just opened by login(). */
    public String token() {
        return token;
    }

    /** Opens a session for u: a new token, also sent as the PHPSESSID cookie. Returns the token. */
    public String login(Store.User u) {
        token = newCookie();
        store.sessions.put(token, u.key_id);
        return token;
    }

    /** This client's PHPSESSID, signed in or not; a first-time visitor gets a new one. */
    public String session() {
        String cookie = cookie();
        return cookie != null ? cookie : newCookie();
    }

    private String cookie() {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        for (String c : cookies == null ? new String[0] : cookies.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
        }
        return null;
    }

    private String newCookie() {
        String t = String.format("%032x", new java.math.BigInteger(128, RANDOM));
        ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + t + "; Path=/");
        return t;
    }

    /**
     * One page of items as the app's XPage: params page (1-based) and pageSize, default 1 and 10;
     * without any paging param (plain calls such as category lists) everything in one page.
     */
    public Map<String, Object> page(List<?> items) {
        boolean paged = false;
        for (String k : new String[]{"page", "p", "pageSize", "page_size", "limit", "rows"}) paged |= params.containsKey(k);
        int size = Math.max(1, num("pageSize", num("page_size", num("limit", num("rows", paged ? 10 : items.size())))));
        int page = Math.max(1, num("page", num("p", 1)));
        int from = Math.min(items.size(), (page - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("pageSize", size);
        m.put("total", items.size());
        m.put("totalPages", (items.size() + size - 1) / size);
        m.put("data", new ArrayList<Object>(items.subList(from, Math.min(items.size(), from + size))));
        return m;
    }

    /** An absolute URL on this server for a relative path, for fields the app uses as is. */
    public String abs(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }
}
