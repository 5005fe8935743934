// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All server state, in memory. ApiServer runs every route while holding this object's lock, so a
 * route may read and change it freely; the methods here are synchronized for use from elsewhere.
 */
public final class Db {
    static final long SMS_TTL = 5 * 60_000L, SMS_INTERVAL = 60_000L, CAPTCHA_TTL = 5 * 60_000L, VERIFIED_TTL = 10 * 60_000L;
    static final SecureRandom RANDOM = new SecureRandom();

    public final Map<Integer, User> users = new LinkedHashMap<>();
    /** token -> user id; a login adds a token, older ones stay valid. */
    public final Map<String, Integer> tokens = new HashMap<>();
    /** captcha uuid -> {answer, expiry}. */
    public final Map<String, String[]> captchas = new HashMap<>();
    /** mobile -> last SMS code sent. */
    public final Map<String, Sms> sms = new HashMap<>();
    /** mobile -> expiry of the "SMS code confirmed" mark (confirm_sms_code). */
    public final Map<String, Long> verified = new HashMap<>();
    /** uploaded file name -> bytes, served at /upload/<name>. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final List<LogRow> logRows = new ArrayList<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private final Map<String, JsonElement> seeds = new HashMap<>();

    public static final class Sms {
        public String code;
        public int module, tries;
        public long sentAt;
    }

    /** One balance change; the keys are those of BillDetailInfo.BillInfo. */
    public static final class LogRow {
        public int id, userId, changeType;
        public double currData, totalData;
        public String changeDesc;
        public long changeTime;
    }

    Db() {
        for (JsonElement e : seed("seed-accounts.json").getAsJsonArray()) {
            User u = new Gson().fromJson(e, User.class);
            u.password = hash(u.password);
            u.payPassword = hash(u.payPassword);
            if (u.regTime == 0) u.regTime = System.currentTimeMillis();
            users.put(u.id, u);
        }
    }

    public synchronized User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile != null && u.mobile.equals(mobile)) return u;
        return null;
    }

    public synchronized User byToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized User byShareCode(String code) {
        for (User u : users.values()) if (u.shareCode != null && u.shareCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    public synchronized User byOpenid(String openid) {
        for (User u : users.values()) if (u.openid != null && u.openid.equals(openid)) return u;
        return null;
    }

    /** Per-kind counters, from 1000. */
    public synchronized int nextId(String kind) {
        int id = ids.getOrDefault(kind, 1000);
        ids.put(kind, id + 1);
        return id;
    }

    /** Parsed /server/<file> from the classpath (parsed once; do not change the returned tree). */
    public synchronized JsonElement seed(String file) {
        return seeds.computeIfAbsent(file, f -> {
            InputStream in = ApiServer.class.getResourceAsStream("/server/" + f);
            if (in == null) throw new IllegalStateException("missing seed file /server/" + f);
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Records one balance change of u (amount signed, + in / - out). Call it after changing
     * u.balance: the row keeps u.balance as the balance after the change.
     */
    public synchronized void log(User u, double amount, int type, String remark) {
        LogRow r = new LogRow();
        r.id = nextId("log");
        r.userId = u.id;
        r.changeType = type;
        r.currData = amount;
        r.totalData = u.balance;
        r.changeDesc = remark;
        r.changeTime = System.currentTimeMillis();
        logRows.add(r);
    }

    /** u's balance changes, newest first. */
    public synchronized List<LogRow> logs(User u) {
        List<LogRow> out = new ArrayList<>();
        for (int i = logRows.size() - 1; i >= 0; i--) if (logRows.get(i).userId == u.id) out.add(logRows.get(i));
        return out;
    }

    public synchronized void checkPayPassword(User u, String pwd) {
        if (u.payPassword == null) throw ApiError.fail("请先设置支付密码");
        if (pwd == null || !u.payPassword.equals(hash(pwd))) throw ApiError.fail("支付密码错误");
    }

    /** Issues a new login token for u. */
    public synchronized String newToken(User u) {
        u.token = randomHex(16);
        tokens.put(u.token, u.id);
        return u.token;
    }

    /** SMS gateway stand-in: makes a 6-digit code for mobile and prints "SMS <mobile> <code>". */
    public synchronized String sendSms(String mobile, int module) {
        Sms s = new Sms();
        s.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.module = module;
        s.sentAt = System.currentTimeMillis();
        sms.put(mobile, s);
        System.out.println("SMS " + mobile + " " + s.code);
        return s.code;
    }

    /** The last code sent to this mobile that is still valid, or null. */
    public synchronized String smsCode(String mobile) {
        Sms s = sms.get(mobile);
        return s == null || System.currentTimeMillis() - s.sentAt > SMS_TTL ? null : s.code;
    }

    /** Checks the SMS code of mobile, which stays valid; five wrong tries drop it. */
    public synchronized void checkSmsCode(String mobile, String code) {
        Sms s = sms.get(mobile);
        if (s == null || smsCode(mobile) == null) throw ApiError.fail("请先获取短信验证码");
        if (code == null || !s.code.equals(code.trim())) {
            if (++s.tries >= 5) sms.remove(mobile);
            throw ApiError.fail("短信验证码错误");
        }
    }

    /** Checks and consumes the SMS code of mobile. */
    public synchronized void useSmsCode(String mobile, String code) {
        checkSmsCode(mobile, code);
        sms.remove(mobile);
    }

    public static String hash(String plain) {
        if (plain == null) return null;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(plain.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomHex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", RANDOM.nextInt(256)));
        return sb.toString();
    }
}
