// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server (the real backend can't be had): answers the ApiService paths
 * from in-memory state, wraps results in the BaseInfo envelope {"code":1,"msg":"成功","data":...},
 * and serves placeholder images at /img/<name>.png and uploaded files at /upload/<name>.
 * Run: java -Dteltetec.port=8080 -cp <classes>:<gson jar> server.ApiServer
 */
public final class ApiServer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Db db;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        db = new Db();
        AccountApi.register(this);
        CourseApi.register(this);
        MallApi.register(this);
        WalletApi.register(this);
    }

    public static void main(String[] args) {
        ApiServer s = start(Integer.getInteger("teltetec.port", 8080));
        System.out.println("API server stand-in on " + s.baseUrl());
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Registers a path as ApiService writes it, without the leading '/'. */
    public void route(String path, Route r) {
        if (routes.put(path, r) != null) throw new IllegalStateException("route registered twice: " + path);
    }

    /** URL of a one-colour placeholder PNG (colour derived from the name). */
    public String image(String name) {
        try {
            return baseUrl() + "img/" + URLEncoder.encode(name, "UTF-8") + ".png";
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** URL of an uploaded file kept in db.uploads. */
    public String upload(String fileName) {
        return baseUrl() + "upload/" + fileName;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("img/") && path.endsWith(".png")) {
                String name = URLDecoder.decode(path.substring(4, path.length() - 4), "UTF-8");
                send(ex, 200, "image/png", placeholder(name));
            } else if (path.startsWith("upload/")) {
                byte[] file;
                synchronized (db) {
                    file = db.uploads.get(path.substring(7));
                }
                if (file == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), file);
            } else {
                String body = answer(ex, path);
                send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "server error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private String answer(HttpExchange ex, String path) throws IOException {
        Object data;
        int code = 1;
        String msg = "成功";
        try {
            Route r = routes.get(path);
            if (r == null) throw new ApiError(404, "接口不存在: " + path);
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (db) {
                Req req = new Req(db, ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
                data = r.handle(req);
            }
            if (data instanceof Raw) {
                Object raw = ((Raw) data).body;
                return raw instanceof String ? (String) raw : GSON.toJson(raw);
            }
        } catch (ApiError e) {
            code = e.code;
            msg = e.getMessage();
            data = null;
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            msg = "服务器内部错误";
            data = null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    private synchronized byte[] placeholder(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
            BufferedImage im = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = im.createGraphics();
            g.setColor(c);
            g.fillRect(0, 0, 320, 200);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(im, "png", out);
            png = out.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
