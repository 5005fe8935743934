// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request: query string, form fields, JSON body fields and multipart parts all read through
 * param(); multipart parts also through file()/fileName().
 */
public final class Req {
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    public String method, path;
    private final Db db;
    private final Headers headers;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();
    private JsonObject json = new JsonObject();

    Req(Db db, String method, String path, String query, Headers headers, byte[] body) {
        this.db = db;
        this.method = method;
        this.path = path;
        this.headers = headers;
        parseForm(query);
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, headers.getFirst("Content-Type"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                try {
                    json = new JsonParser().parse(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw ApiError.fail("请求格式错误");
                }
            }
        }
    }

    /** Query, form field, JSON-body field (as a string) or multipart text part; null if absent. */
    public String param(String name) {
        JsonElement e = json.get(name);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return params.get(name);
    }

    public int intParam(String name, int def) {
        return (int) longParam(name, def);
    }

    public long longParam(String name, long def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return (long) doubleParam(name, def);
        }
    }

    public double doubleParam(String name, double def) {
        String v = param(name);
        if (v == null || v.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.fail("参数错误: " + name);
        }
    }

    /** Request header, case-insensitive; null if absent. */
    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The JSON body ({} if none). */
    public JsonObject json() {
        return json;
    }

    /** Bytes of a multipart part (null if absent). */
    public byte[] file(String partName) {
        return files.get(partName);
    }

    public String fileName(String partName) {
        return fileNames.get(partName);
    }

    /** Names of the multipart parts that carry a file name or a non-text content type, in order. */
    public List<String> fileParts() {
        List<String> out = new ArrayList<>();
        for (String n : files.keySet()) if (fileNames.containsKey(n)) out.add(n);
        return out;
    }

    /** The user of the "authorization" token. */
    public User user() {
        User u = db.byToken(header("authorization"));
        if (u == null) throw new ApiError(2, "登录已失效，请重新登录");
        return u;
    }

    private void parseForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            try {
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                throw ApiError.fail("请求格式错误");
            }
        }
    }

    private void parseMultipart(byte[] body, String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) throw ApiError.fail("请求格式错误");
        byte[] delim = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, fileName = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = PART_NAME.matcher(line.substring(line.indexOf(':') + 1));
                    if (n.find()) name = n.group(1);
                    Matcher f = FILE_NAME.matcher(line);
                    if (f.find()) fileName = f.group(1);
                } else if (lower.startsWith("content-type:")) {
                    type = lower.substring(13).trim();
                }
            }
            if (name != null) {
                files.put(name, content);
                boolean text = type == null || type.startsWith("text/") || type.startsWith("application/json");
                if (fileName != null || !text) fileNames.put(name, fileName == null ? name : fileName);
                else params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
