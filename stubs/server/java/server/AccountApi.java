// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Accounts: login (password, token, WeChat), captcha, SMS codes, registration, passwords, WeChat
 * binding, profile, avatar upload, certification, referrals and share info.
 */
public final class AccountApi {
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
    private static final String MOBILE = "1\\d{10}";

    private AccountApi() {
    }

    public static void register(ApiServer s) {
        Db db = s.db;

        s.route("wxshop/user_login", req -> {
            User u = db.byMobile(req.param("userMobile"));
            String pwd = req.param("passWord");
            if (u == null || u.password == null || pwd == null || !u.password.equals(Db.hash(pwd)))
                throw ApiError.fail("手机号或密码错误");
            db.newToken(u);
            return loginInfo(s, u);
        });

        s.route("wxshop/commonLogin", req -> {
            User u = db.byToken(req.param("token"));
            if (u == null) throw new ApiError(2, "登录已失效，请重新登录");
            return loginInfo(s, u);
        });

        s.route("wxshop/app_get_verify_img", req -> {
            String uuid = req.param("uuid");
            if (uuid == null || uuid.isEmpty() || !db.captchas.containsKey(uuid)) uuid = UUID.randomUUID().toString();
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(Db.RANDOM.nextInt(CAPTCHA_CHARS.length())));
            db.captchas.put(uuid, new String[]{code.toString(), String.valueOf(System.currentTimeMillis() + Db.CAPTCHA_TTL)});
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uuid", uuid);
            m.put("base64Img", captchaPng(code.toString()));
            return m;
        });

        s.route("wxshop/confirm_mobile", req -> {
            String mobile = mobile(req.param("userMobile"));
            if (db.byMobile(mobile) != null) throw new ApiError(2014, "该手机号已注册");
            // Not 2014 and the text in msg: the forgot-password and store-enter screens toast msg.
            throw ApiError.fail("该手机号未注册");
        });

        // Errors go in msg and data: BindMobileActivity and UserVerifyActivity toast data.
        s.route("wxshop/get_sms_code", req -> {
            try {
                String mobile = mobile(req.param("userMobile"));
                String[] captcha = db.captchas.remove(req.header("uuid") == null ? "" : req.header("uuid"));
                if (captcha == null || Long.parseLong(captcha[1]) < System.currentTimeMillis())
                    throw ApiError.fail("图片验证码已失效，请点击图片刷新");
                String given = req.param("verifyCode");
                if (given == null || !captcha[0].equalsIgnoreCase(given.trim()))
                    throw ApiError.fail("图片验证码错误，请点击图片刷新");
                int module = req.intParam("module", 0);
                if ((module == 1 || module == 3) && db.byMobile(mobile) == null) throw ApiError.fail("该手机号未注册");
                Db.Sms last = db.sms.get(mobile);
                if (last != null && System.currentTimeMillis() - last.sentAt < Db.SMS_INTERVAL)
                    throw ApiError.fail("验证码发送过于频繁，请稍后再试");
                db.sendSms(mobile, module);
                return "验证码已发送";
            } catch (ApiError e) {
                return error(e);
            }
        });

        s.route("wxshop/confirm_sms_code", req -> {
            String mobile = mobile(req.param("userMobile"));
            db.checkSmsCode(mobile, req.param("code"));
            db.verified.put(mobile, System.currentTimeMillis() + Db.VERIFIED_TTL);
            return "验证成功";
        });

        // Body {userMobile, passWord, code (optional when confirm_sms_code was called), shareCode or
        // invitationCode (optional: a share code or the referrer's mobile)}.
        s.route("wxshop/user_regist", req -> {
            String mobile = mobile(req.param("userMobile"));
            if (db.byMobile(mobile) != null) throw new ApiError(2014, "该手机号已注册");
            String pwd = password(req.param("passWord"));
            String ref = req.param("shareCode") != null ? req.param("shareCode") : req.param("invitationCode");
            User parent = null;
            if (ref != null && !ref.trim().isEmpty()) {
                parent = db.byShareCode(ref.trim());
                if (parent == null) parent = db.byMobile(ref.trim());
                if (parent == null) throw ApiError.fail("邀请码不存在");
            }
            if (req.param("code") != null) db.useSmsCode(mobile, req.param("code"));
            else useVerified(db, mobile);
            User u = newUser(db, mobile);
            u.password = Db.hash(pwd);
            u.parentId = parent == null ? null : parent.id;
            return new LinkedHashMap<>();
        });

        s.route("wxshop/update_user_password", req -> {
            String mobile = mobile(req.param("userMobile"));
            User u = db.byMobile(mobile);
            if (u == null) throw ApiError.fail("该手机号未注册");
            String pwd = password(req.param("passWord"));
            useVerified(db, mobile);
            u.password = Db.hash(pwd);
            return "密码修改成功";
        });

        s.route("wxshop_uc/update_pay_password", req -> {
            User u = req.user();
            if (req.param("userId") != null && req.intParam("userId", 0) != u.id) throw ApiError.fail("无权操作");
            String pwd = req.param("newPayPassword");
            if (pwd == null || !pwd.matches("\\d{6}")) throw ApiError.fail("支付密码须为6位数字");
            useVerified(db, u.mobile);
            u.payPassword = Db.hash(pwd);
            return "支付密码设置成功";
        });

        // WeChat login, body {openid, nickname, headImgUrl}. Answered in WXLoginInfo's own keys:
        // status 1 with a token for a bound openid; status 2015 with bind 0 and no token when the
        // openid has no phone yet (the app then opens BindMobileActivity).
        s.route("wxshop/login", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            String openid = req.param("openid");
            if (openid == null || openid.isEmpty()) {
                out.put("status", 0);
                out.put("msg", "微信授权信息缺失");
                out.put("result", null);
                return new Raw(out);
            }
            User u = db.byOpenid(openid);
            if (u == null) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("bind", 0);
                info.put("isCertification", 0);
                info.put("jwtToken", null);
                info.put("mobile", null);
                info.put("nickName", req.param("nickname"));
                info.put("shareCode", null);
                info.put("userId", 0);
                info.put("userLogo", req.param("headImgUrl"));
                out.put("status", 2015);
                out.put("msg", "请绑定手机号");
                out.put("result", info);
            } else {
                db.newToken(u);
                out.put("status", 1);
                out.put("msg", "成功");
                out.put("result", loginInfo(s, u));
            }
            return new Raw(out);
        });

        // Body {mobile, checkCode, openid, nickname, headImgUrl}: links the WeChat identity to the
        // account of that mobile, creating the account when there is none.
        s.route("wxshop/bind", req -> {
            String mobile = mobile(req.param("mobile"));
            String openid = req.param("openid");
            if (openid == null || openid.isEmpty()) throw ApiError.fail("微信授权信息缺失");
            User other = db.byOpenid(openid);
            User u = db.byMobile(mobile);
            if (other != null && other != u) throw ApiError.fail("该微信已绑定其他手机号");
            if (u != null && u.openid != null && !u.openid.equals(openid)) throw ApiError.fail("该手机号已绑定其他微信");
            db.useSmsCode(mobile, req.param("checkCode"));
            if (u == null) u = newUser(db, mobile);
            u.openid = openid;
            String nick = req.param("nickname"), head = req.param("headImgUrl");
            if (u.nickName == null && nick != null && !nick.isEmpty()) u.nickName = nick;
            if (u.userLogo == null && head != null && head.startsWith("http://")) u.userLogo = head;
            db.newToken(u);
            return loginInfo(s, u);
        });

        s.route("wxshop_uc/enter_user_info_manage", req -> {
            User u = req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("mobile", u.mobile);
            m.put("realName", u.realName);
            m.put("logo", logo(s, u));
            m.put("sex", 0);
            m.put("birthday", 0);
            m.put("chkStatus", u.chkStatus);
            m.put("rankName", "普通会员");
            m.put("nickName", nick(u));
            return m;
        });

        // Body: {nickName, id} from MineFragment, or the certification form: realName (or name),
        // idCard (or IDCard) and the other IDCardInfo keys. A complete certification is approved at
        // once (there is no reviewer behind this stand-in): chkStatus 1.
        s.route("wxshop_uc/update_user_info", req -> {
            User u = req.user();
            if (req.param("id") != null && req.intParam("id", 0) != u.id) throw ApiError.fail("无权修改");
            String nick = req.param("nickName");
            if (nick != null) {
                nick = nick.trim();
                if (nick.isEmpty() || nick.length() > 20) throw ApiError.fail("昵称长度为1-20个字符");
                u.nickName = nick;
            }
            String name = first(req, "realName", "name"), card = first(req, "idCard", "IDCard");
            if (name != null || card != null) {
                if (u.chkStatus == 1) throw ApiError.fail("已实名认证");
                if (name == null || name.trim().isEmpty()) throw ApiError.fail("请输入真实姓名");
                if (card == null || !card.trim().matches("\\d{17}[\\dXx]")) throw ApiError.fail("身份证号码格式有误");
                u.realName = name.trim();
                u.idCard = card.trim().toUpperCase();
                for (String k : new String[]{"birth", "nation", "address", "issuingAuthority", "issuingDate", "expiryDate", "sex"})
                    if (req.param(k) != null) u.card.put(k, req.param(k).trim());
                u.chkStatus = 1;
            }
            return "修改成功";
        });

        // Multipart, part "file": the avatar image. Becomes the user's logo; data = its URL.
        s.route("userSetting/uploadImage", req -> {
            User u = req.user();
            byte[] img = req.file("file");
            if (img == null || img.length == 0) throw ApiError.fail("请选择图片");
            u.userLogo = s.upload(store(db, u, img));
            return u.userLogo;
        });

        // Multipart ID-card images (any part names; a name with "back"/"contrary" is the back
        // side, else the first is the front and the second the back). Without OCR the fields
        // come from text parts or from what the user certified before.
        s.route("wxshop_uc/get_card_info", req -> {
            User u = req.user();
            List<String> parts = req.fileParts();
            if (parts.isEmpty()) throw ApiError.fail("请上传身份证照片");
            List<String> names = new ArrayList<>();
            for (String p : parts) {
                String name = store(db, u, req.file(p)), lower = p.toLowerCase();
                boolean back = lower.contains("back") || lower.contains("contrary") || (!lower.contains("front") && !names.isEmpty());
                names.add(name);
                if (back) u.idCardBack = s.upload(name);
                else u.idCardFront = s.upload(name);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("log_id", Db.randomHex(8));
            m.put("direction", 0);
            m.put("IDCard", or(req.param("IDCard"), u.idCard));
            m.put("issuingAuthority", or(req.param("issuingAuthority"), u.card.get("issuingAuthority")));
            m.put("image_status", "normal");
            m.put("cardFileName", String.join(",", names));
            m.put("birth", or(req.param("birth"), u.card.get("birth")));
            m.put("issuingDate", or(req.param("issuingDate"), u.card.get("issuingDate")));
            m.put("name", or(req.param("name"), u.realName));
            m.put("expiryDate", or(req.param("expiryDate"), u.card.get("expiryDate")));
            m.put("sex", or(req.param("sex"), u.card.get("sex")));
            m.put("nation", or(req.param("nation"), u.card.get("nation")));
            m.put("address", or(req.param("address"), u.card.get("address")));
            int filled = 0;
            for (Object v : m.values()) if (v instanceof String && !((String) v).isEmpty()) filled++;
            m.put("words_result_num", filled - 3); // not counting log_id, image_status, cardFileName
            return m;
        });

        s.route("wxshop_uc/transfer/nickName", req -> {
            req.user();
            User u = db.byMobile(req.param("mobile"));
            return u == null ? null : nick(u);
        });

        // level 1: users the caller referred; level 2: users those referred.
        s.route("wxshop_uc/get_level_member", req -> {
            User me = req.user();
            int level = req.intParam("level", 1);
            int pageNum = Math.max(1, req.intParam("pageNum", 1)), pageSize = Math.max(1, req.intParam("pageSize", 15));
            List<User> found = new ArrayList<>();
            for (User a : db.users.values()) {
                if (a.parentId == null) continue;
                if (level == 1 && a.parentId == me.id) found.add(a);
                if (level == 2) {
                    User p = db.users.get(a.parentId);
                    if (p != null && p.parentId != null && p.parentId == me.id) found.add(a);
                }
            }
            found.sort((x, y) -> Long.compare(y.regTime, x.regTime));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = (pageNum - 1) * pageSize; i < Math.min(found.size(), pageNum * pageSize); i++) {
                User a = found.get(i);
                double spent = 0;
                for (Db.LogRow r : db.logs(a)) if (r.currData < 0) spent -= r.currData;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", String.valueOf(a.id));
                row.put("regTime", a.regTime);
                row.put("userName", a.nickName != null ? a.nickName : a.mobile.substring(0, 3) + "****" + a.mobile.substring(7));
                row.put("goldExpenditure", Math.round(spent * 100) / 100.0);
                rows.add(row);
            }
            int pages = (found.size() + pageSize - 1) / pageSize;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", rows);
            m.put("total", found.size());
            m.put("pageNum", pageNum);
            m.put("pageSize", pageSize);
            m.put("isFirstPage", pageNum == 1);
            m.put("isLastPage", pageNum >= pages);
            m.put("pages", pages);
            m.put("recordsFiltered", found.size());
            m.put("recordsTotal", found.size());
            return m;
        });

        s.route("wxshop/profile/EDU_SHARE", req -> {
            User u = req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", "邀请好友一起学习");
            m.put("content", "注册时填写我的邀请码 " + u.shareCode + "，一起学习好课程");
            m.put("linkUrl", s.baseUrl() + "?shareCode=" + u.shareCode);
            m.put("image", s.image("share"));
            return m;
        });
    }

    /** LoginInfo of u (u.token must be set). */
    static Map<String, Object> loginInfo(ApiServer s, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bind", u.openid != null ? 1 : 0);
        m.put("isCertification", u.chkStatus == 1 ? 1 : 0);
        m.put("jwtToken", u.token);
        m.put("mobile", u.mobile);
        m.put("nickName", nick(u));
        m.put("shareCode", u.shareCode);
        m.put("userId", u.id);
        m.put("userLogo", logo(s, u));
        return m;
    }

    static String nick(User u) {
        return u.nickName != null ? u.nickName : "用户" + u.mobile.substring(7);
    }

    static String logo(ApiServer s, User u) {
        return u.userLogo != null ? u.userLogo : s.image("avatar-" + u.id);
    }

    private static User newUser(Db db, String mobile) {
        User u = new User();
        u.id = db.nextId("user");
        u.mobile = mobile;
        u.regTime = System.currentTimeMillis();
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(CAPTCHA_CHARS.charAt(Db.RANDOM.nextInt(CAPTCHA_CHARS.length())));
            u.shareCode = sb.toString();
        } while (db.byShareCode(u.shareCode) != null);
        db.users.put(u.id, u);
        return u;
    }

    private static String mobile(String m) {
        if (m == null || !m.trim().matches(MOBILE)) throw ApiError.fail("手机号格式有误");
        return m.trim();
    }

    private static String password(String p) {
        if (p == null || p.length() < 6 || p.length() > 20) throw ApiError.fail("密码长度为6-20位");
        return p;
    }

    /** Consumes the confirm_sms_code mark of mobile. */
    private static void useVerified(Db db, String mobile) {
        Long until = db.verified.remove(mobile);
        if (until == null || until < System.currentTimeMillis()) throw ApiError.fail("请先验证短信验证码");
    }

    /** Keeps an uploaded image; returns its file name. */
    private static String store(Db db, User u, byte[] img) {
        String ext = imageType(img);
        if (ext == null) throw ApiError.fail("请上传JPG或PNG图片");
        if (img.length > 5 * 1024 * 1024) throw ApiError.fail("图片不能超过5MB");
        String name = u.id + "-" + db.nextId("upload") + "." + ext;
        db.uploads.put(name, img);
        return name;
    }

    private static String imageType(byte[] b) {
        if (b == null || b.length < 4) return null;
        if ((b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) return "jpg";
        if (b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E') return "webp";
        return null;
    }

    private static Raw error(ApiError e) {
        JsonObject o = new JsonObject();
        o.addProperty("code", e.code);
        o.addProperty("msg", e.getMessage());
        o.addProperty("data", e.getMessage());
        return new Raw(o);
    }

    private static String first(Req req, String a, String b) {
        return req.param(a) != null ? req.param(a) : req.param(b);
    }

    private static String or(String a, String b) {
        return a != null && !a.isEmpty() ? a : b;
    }

    /** 4-character captcha as a base64 PNG (no data: prefix; the app decodes with Base64.DEFAULT). */
    private static String captchaPng(String code) {
        BufferedImage im = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(245, 245, 240));
        g.fillRect(0, 0, 120, 48);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(Db.RANDOM.nextInt(200), Db.RANDOM.nextInt(200), Db.RANDOM.nextInt(200)));
            g.drawLine(Db.RANDOM.nextInt(120), Db.RANDOM.nextInt(48), Db.RANDOM.nextInt(120), Db.RANDOM.nextInt(48));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(Db.RANDOM.nextInt(150), Db.RANDOM.nextInt(150), Db.RANDOM.nextInt(150)));
            double angle = (Db.RANDOM.nextDouble() - 0.5) * 0.6;
            int x = 10 + i * 27, y = 36;
            g.rotate(angle, x + 10, y - 10);
            g.drawString(String.valueOf(code.charAt(i)), x, y);
            g.rotate(-angle, x + 10, y - 10);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
