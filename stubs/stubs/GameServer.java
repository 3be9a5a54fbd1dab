/*
 * Stand-in for the game's server (cloud API, push config, GeoIP, more-games page, sales image),
 * for local runs and tests. JDK only: an HTTP server on 127.0.0.1:18088 that keeps what is sent
 * in memory and answers from it; notice, boards, codes, extras, sales, mail, push, GeoIP table and
 * the games list come from stubs/stubs/game_server_data.properties (relative to the working
 * directory, the project root).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.*;
import java.util.*;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class GameServer {
    public static final int PORT = 18088;
    public static final String BASE = "http://127.0.0.1:" + PORT;
    static final String DATA = "stubs/stubs/game_server_data.properties";
    private static GameServer instance;

    private final Properties data = new Properties();
    private final Map<String, Map<String, Long>> scores = new HashMap<>(); // tag -> uid -> best
    private final Map<String, String> names = new HashMap<>();
    private final Map<String, String> userData = new HashMap<>();
    private final Set<String> claimed = new HashSet<>();                    // uid + "/" + mail id
    public final List<String> feedback = new ArrayList<>();
    private int uids;
    private HttpServer server;

    /** Starts the server once (daemon threads) and returns the running instance. */
    public static synchronized GameServer start() {
        if (instance != null) return instance;
        GameServer gs = new GameServer();
        try (Reader r = Files.newBufferedReader(Paths.get(DATA), UTF_8)) { gs.data.load(r); }
        catch (IOException e) { throw new UncheckedIOException(e); }
        // Threads inherit the daemon flag: create the server (and its dispatcher) from a daemon thread.
        Thread t = new Thread(() -> {
            try {
                gs.server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
                gs.server.createContext("/", gs::handle);
                gs.server.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        t.setDaemon(true);
        t.start();
        try { t.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        if (gs.server == null) throw new IllegalStateException("cannot bind port " + PORT);
        return instance = gs;
    }

    public static synchronized void stop() {
        if (instance != null) instance.server.stop(0);
        instance = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = "text/plain; charset=utf-8";
            byte[] out;
            if (path.equals("/cloud")) {
                String reply;
                synchronized (this) { reply = cloud(form(new String(body, UTF_8))); }
                if (reply == null) { send(ex, 400, type, "unknown action".getBytes()); return; }
                out = reply.getBytes(UTF_8);
            } else if (path.equals("/push")) {
                out = deflate(push().getBytes(UTF_8));
                type = "application/octet-stream";
            } else if (path.equals("/geoip")) {
                String key = ex.getRemoteAddress().getAddress().isLoopbackAddress() ? "loopback" : "default";
                StringBuilder s = new StringBuilder("GeoIP: ").append(get("geoip." + key));
                while (s.length() < 60) s.append(' ');  // the client reads 50 chars from the marker
                out = s.append('\n').toString().getBytes(UTF_8);
            } else if (path.equals("/more")) {
                out = more().getBytes(UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.matches("/sales/[^/]+\\.png")) {
                out = png(path.substring(7, path.length() - 4));
                type = "image/png";
            } else {
                send(ex, 404, type, "not found".getBytes()); return;
            }
            send(ex, 200, type, out);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
    }

    /** One cloud call; null for an unknown action (HTTP 400). */
    private String cloud(Map<String, String> f) {
        String uid = f.getOrDefault("uid", ""), tag = f.getOrDefault("tag", "");
        switch (f.getOrDefault("a", "")) {
            case "login":
                String nu = "u" + (++uids);
                names.putIfAbsent(nu, "");
                return nu;
            case "submit":
                scores.computeIfAbsent(tag, k -> new HashMap<>()).merge(uid, num(f.get("score")), Math::max);
                return "1";
            case "name":
                if (f.containsKey("name")) { names.put(uid, f.get("name")); return "1"; }
                return names.getOrDefault(uid, "");
            case "userdata":
                if (f.containsKey("data")) { userData.put(uid, f.get("data")); return "1"; }
                return userData.getOrDefault(uid, "");
            case "rank":
                return rank(current(tag), f);
            case "prev_rank":
                return rank(previous(tag), f);
            case "count":
                return String.valueOf(current(tag).size());
            case "title":
                String lang = f.getOrDefault("lang", "en");
                if (!tag.isEmpty()) return title(tag, lang);
                StringBuilder o = new StringBuilder("{");
                for (String b : list("boards", ","))
                    o.append(o.length() > 1 ? "," : "").append(q(b)).append(':').append(q(title(b, lang)));
                return o.append('}').toString();
            case "verify":
                return list("codes", ",").contains(f.getOrDefault("code", "")) ? "1" : "0";
            case "extra":
                String key = f.getOrDefault("key", "");
                return get("extra." + f.getOrDefault("type", "") + (key.isEmpty() ? "" : "." + key));
            case "msec":
                return String.valueOf(System.currentTimeMillis());
            case "notice":
                return get("notice");
            case "feedback":
                feedback.add(f.get("type") + "|" + f.get("contact") + "|" + f.get("data"));
                return "1";
            case "sales":
                String pid = f.getOrDefault("productId", ""), s = get("sales." + pid);
                if (s.isEmpty()) return "";
                String[] v = s.split("\\|");
                long end = System.currentTimeMillis() / 1000 + num(v[2]);
                return String.format("{\"url\":%s,\"id\":%s,\"end\":%d,\"type\":%s,\"tip\":%s}",
                        q(BASE + "/sales/" + pid + ".png"), v[0], end, v[1], q(v[3]));
            case "mail_list":
                List<String> ids = list("mail.ids", ",");
                StringBuilder m = new StringBuilder();
                for (int i = (int) Math.max(0, num(f.get("start"))); i <= num(f.get("end")) && i < ids.size(); i++) {
                    String[] mv = get("mail." + ids.get(i)).split("\\|");
                    m.append(m.length() > 0 ? "," : "").append(String.format("{\"id\":%s,\"title\":%s,"
                            + "\"content\":%s,\"reward\":%s}", ids.get(i), q(mv[0]), q(mv[1]), q(mv[2])));
                }
                return "{\"version\":" + get("mail.version") + ",\"mails\":[" + m + "]}";
            case "mail_get":
                String mid = f.getOrDefault("mid", "");
                return list("mail.ids", ",").contains(mid) && claimed.add(uid + "/" + mid) ? "1" : "0";
            case "mail_check_sync":
                return num(get("mail.version")) > num(f.get("version")) ? "1" : "0";
            default:
                return null;
        }
    }

    /** Best score per uid on a board, or over all boards (a player's best) when tag is empty. */
    private Map<String, Long> current(String tag) {
        Map<String, Long> r = new HashMap<>();
        scores.forEach((b, m) -> { if (tag.isEmpty() || b.equals(tag)) m.forEach((u, s) -> r.merge(u, s, Math::max)); });
        return r;
    }

    /** The previous period's table from the data file (prev.<tag> = uid:name:score,...). */
    private Map<String, Long> previous(String tag) {
        Map<String, Long> r = new HashMap<>();
        for (String b : list("boards", ","))
            if (tag.isEmpty() || b.equals(tag))
                for (String e : list("prev." + b, ",")) {
                    String[] p = e.split(":");
                    names.putIfAbsent(p[0], p[1]);
                    r.merge(p[0], num(p[2]), Math::max);
                }
        return r;
    }

    /** Ranks are 0-based: start=0,end=9 is the top ten, sorted by score descending. */
    private String rank(Map<String, Long> table, Map<String, String> f) {
        List<Map.Entry<String, Long>> l = new ArrayList<>(table.entrySet());
        l.sort(Map.Entry.<String, Long>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        StringBuilder o = new StringBuilder("[");
        for (int i = (int) Math.max(0, num(f.get("start"))); i <= num(f.get("end")) && i < l.size(); i++) {
            String u = l.get(i).getKey();
            o.append(o.length() > 1 ? "," : "").append(String.format("{\"uid\":%s,\"name\":%s,\"score\":%d,"
                    + "\"rank\":%d}", q(u), q(names.getOrDefault(u, "")), l.get(i).getValue(), i));
        }
        return o.append(']').toString();
    }

    private String title(String tag, String lang) {
        return data.getProperty("board." + tag + "." + lang, get("board." + tag + ".en"));
    }

    private String push() {
        StringBuilder o = new StringBuilder();
        for (String k : list("push.keys", ",")) {
            String[] v = get("push." + k).split("\\|");
            o.append(o.length() > 0 ? "," : "").append(String.format("{\"key\":%s,\"delay\":%s,\"repeat\":%s,"
                    + "\"title\":%s,\"content\":%s,\"ticker\":%s}", q(k), v[0], v[1], q(v[2]), q(v[3]), q(v[4])));
        }
        return "{\"list\":[" + o + "]}";
    }

    private String more() {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>More games</title></head><body><h1>More games</h1><ul>");
        for (String g : list("more", ";")) {
            String[] v = g.split("\\|");
            h.append("<li><b>").append(v[0]).append("</b> - ").append(v[1])
                    .append(" <button onclick=\"alert('").append(v[0]).append(" is coming soon')\">Get</button></li>");
        }
        return h.append("</ul></body></html>").toString();
    }

    private static byte[] png(String id) throws IOException {
        BufferedImage img = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[320 * 200];
        Arrays.fill(px, 0x3060C0 ^ (id.hashCode() * 0x9E3779B9 & 0xFFFFFF));  // one colour per id
        img.setRGB(0, 0, 320, 200, px, 0, 320);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    /** zlib format (java.util.zip.Deflater's default), what Inflater reads by default. */
    private static byte[] deflate(byte[] in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(b)) { z.write(in); }
        return b.toByteArray();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        for (String p : s.split("&")) {
            if (p.isEmpty()) continue;
            int i = p.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), UTF_8));
        }
        return m;
    }

    private String get(String key) { return data.getProperty(key, ""); }

    private List<String> list(String key, String sep) {
        List<String> l = new ArrayList<>();
        for (String s : get(key).split(sep)) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }

    private static long num(String s) {
        try { return Long.parseLong(s.trim()); } catch (RuntimeException e) { return 0; }  // absent: 0
    }

    /** A JSON string literal. */
    private static String q(String s) {
        StringBuilder o = new StringBuilder("\"");
        for (char c : s.toCharArray())
            o.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : "" + c);
        return o.append('"').toString();
    }
}
