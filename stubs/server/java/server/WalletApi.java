// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Wallet: assets, account log, recharge, withdrawal, withdrawal accounts, bank types
 * and fee rates. State lives in this object, one per server; users and balances in Db.
 */
public final class WalletApi {
    /** Db.log change types written by the wallet and the mall. */
    static final int LOG_WITHDRAW = 2, LOG_MALL_PAY = 3, LOG_MALL_INCOME = 4;

    /** Withdrawal account types as the app sends them in typeId. */
    static final int TYPE_BANK = 1, TYPE_ALIPAY = 2, TYPE_WECHAT = 3;

    /**
     * WeChat app ids the paying screens register: RechargeActivity and ConfirmPaymentActivity use
     * the first, MallPaymentActivity the second.
     */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID", MALL_WX_APP_ID = "YOUR_WX_APP_ID";

    private static final Pattern AMOUNT = Pattern.compile("\\d{1,9}(\\.\\d{1,2})?");
    private static final Pattern DIGITS = Pattern.compile("\\d{12,25}");

    private final Db db;
    private final JsonObject seed, texts, limits;
    /** user id -> accounts, in the order added. */
    private final Map<Integer, List<Account>> accounts = new HashMap<>();
    /** user id -> withdrawals, in the order made. */
    private final Map<Integer, List<Withdrawal>> withdrawals = new HashMap<>();
    /** recharge order id -> order (unpaid: the billing stand-ins never complete). */
    private final Map<Integer, Recharge> recharges = new LinkedHashMap<>();

    /** WithdrawAccountInfo. */
    static final class Account {
        int id, userId, typeId, status = 1;
        long createTime, updateTime;
        String receiptAccount, receiptName, openBankName, bankName;
    }

    /** WithdrawInfo; the status stays 1 ("申请提现") as nothing in the app moves it on. */
    static final class Withdrawal {
        int id, userId, incomeInfoId, status = 1;
        String withdrawOrder, failDesc;
        double withdrawApplyTotal, withdrawCharge, withdrawRealityTotal;
        long createTime, updateTime;
    }

    static final class Recharge {
        int orderId, userId, payWay;
        String orderNo;
        double amount;
        long createTime;
        boolean paid;
    }

    private WalletApi(ApiServer s) {
        this.db = s.db;
        this.seed = db.seed("seed-mall.json").getAsJsonObject();
        this.texts = seed.getAsJsonObject("texts");
        this.limits = seed.getAsJsonObject("limits");
    }

    public static void register(ApiServer s) {
        WalletApi w = new WalletApi(s);
        s.route("eduAccountLog/showUserAssets", w::assets);
        s.route("eduAccountLog/showUserAllAccountLog", w::accountLog);
        s.route("eduAsset/eduUserRecharge", w::recharge);
        s.route("withdraw/getInitPage", w::feeRates);
        s.route("withdraw/userWithdraw", w::withdraw);
        s.route("withdraw/getWithdrawList", w::withdrawList);
        s.route("wxshop_uc/get_data_dictionary_type_by_name", w::dictionary);
        s.route("income/add", w::addAccount);
        s.route("income/del", w::deleteAccount);
        s.route("income/getUserIncomeList", w::accountList);
    }

    // ---------------------------------------------------------------- assets and log

    private Object assets(Req req) {
        User u = req.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", r2(u.balance));
        m.put("unusableBalance", r2(u.frozen));
        m.put("activityGold", r2(u.activityGold));
        return m;
    }

    /** Body {pageNum, pageSize[, changeType]}; BillDetailInfo with the rows under "data". */
    private Object accountLog(Req req) {
        User u = req.user();
        int changeType = req.intParam("changeType", 0);
        List<Db.LogRow> rows = new ArrayList<>();
        for (Db.LogRow r : db.logs(u)) if (changeType <= 0 || r.changeType == changeType) rows.add(r);
        Map<String, Object> page = page(rows, req.intParam("pageNum", 1), req.intParam("pageSize", 10), "data");
        page.put("recordsTotal", rows.size());
        page.put("recordsFiltered", rows.size());
        return page;
    }

    // ---------------------------------------------------------------- recharge

    /** Body {rechargeAmount: "12.50", payWay: 1 Alipay | 2 WeChat}; the order stays unpaid. */
    private Object recharge(Req req) {
        User u = req.user();
        int payWay = req.intParam("payWay", 0);
        if (payWay != 1 && payWay != 2) throw ApiError.fail("请选择支付方式");
        double amount = amount(req.param("rechargeAmount"), "充值金额");
        if (amount < limits.get("rechargeMin").getAsDouble()) throw ApiError.fail("充值金额必须大于零");
        if (amount > limits.get("rechargeMax").getAsDouble())
            throw ApiError.fail("单笔充值不能超过" + plain(limits.get("rechargeMax").getAsDouble()) + "元");
        Recharge r = new Recharge();
        r.orderId = db.nextId("recharge");
        r.orderNo = orderNo("R", r.orderId);
        r.userId = u.id;
        r.payWay = payWay;
        r.amount = amount;
        r.createTime = System.currentTimeMillis();
        recharges.put(r.orderId, r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", r.orderId);
        m.put("sign", sign(payWay, r.orderNo, amount, texts.get("rechargeSubject").getAsString()));
        return m;
    }

    // ---------------------------------------------------------------- withdrawal

    /** ChargeInfo list: valueDesc "Bank" / "Alipay" / "Wechat", ddmark the fee as a fraction. */
    private Object feeRates(Req req) {
        req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("withdrawFees")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("valueDesc", o.get("valueDesc").getAsString());
            m.put("ddmark", o.get("ddmark").getAsString());
            out.add(m);
        }
        return out;
    }

    /**
     * Body {password, remark, incomeInfoId, withdrawCharge (ignored), withdrawApplyTotal: "100"}.
     * The fee comes from the account type's rate and is taken out of the amount paid out.
     */
    private Object withdraw(Req req) {
        User u = req.user();
        if (u.chkStatus == 2) throw ApiError.fail("实名认证审核中，暂不能提现");
        if (u.chkStatus != 1) throw ApiError.fail("须实名认证才能提现");
        Account a = account(u, req.intParam("incomeInfoId", 0));
        if (a == null) throw ApiError.fail("请选择提现账户");
        double amount = amount(req.param("withdrawApplyTotal"), "提现金额");
        if (amount <= 0) throw ApiError.fail("提现金额必须大于零");
        double min = limits.get("withdrawMin").getAsDouble();
        if (amount < min) throw ApiError.fail("提现金额不能少于" + plain(min) + "元");
        if (amount > r2(u.balance)) throw ApiError.fail("您最多能提现" + r2(u.balance));
        db.checkPayPassword(u, req.param("password"));
        double fee = r2(amount * feeRate(a.typeId));
        Withdrawal w = new Withdrawal();
        w.id = db.nextId("withdraw");
        w.userId = u.id;
        w.incomeInfoId = a.id;
        w.withdrawOrder = orderNo("W", w.id);
        w.withdrawApplyTotal = amount;
        w.withdrawCharge = fee;
        w.withdrawRealityTotal = r2(amount - fee);
        w.createTime = w.updateTime = System.currentTimeMillis();
        u.balance = r2(u.balance - amount);
        db.log(u, -amount, LOG_WITHDRAW, texts.get("logWithdraw").getAsString() + " " + w.withdrawOrder);
        withdrawals.computeIfAbsent(u.id, k -> new ArrayList<>()).add(w);
        return w;
    }

    /** The caller's withdrawals, newest first, as a plain list. */
    private Object withdrawList(Req req) {
        User u = req.user();
        List<Withdrawal> all = new ArrayList<>(withdrawals.getOrDefault(u.id, new ArrayList<>()));
        java.util.Collections.reverse(all);
        return slice(all, req.intParam("pageNum", 1), req.intParam("pageSize", 10));
    }

    private double feeRate(int typeId) {
        for (JsonElement e : seed.getAsJsonArray("withdrawFees")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("typeId").getAsInt() == typeId) return Double.parseDouble(o.get("ddmark").getAsString());
        }
        return 0;
    }

    // ---------------------------------------------------------------- accounts and banks

    /** typeName "银行卡类型" -> BankInfo list (valueDesc = bank name); any other name -> []. */
    private Object dictionary(Req req) {
        req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        if (!texts.get("bankDictionaryName").getAsString().equals(trim(req.param("typeName")))) return out;
        for (JsonElement e : banks()) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("valueDesc", o.get("valueDesc").getAsString());
            m.put("ddmark", o.get("ddmark").getAsString());
            out.add(m);
        }
        return out;
    }

    /**
     * Body {typeId, receiptName, receiptAccount[, bankName, openBankName]}: bank card (1),
     * Alipay (2), WeChat (3, the account is the WeChat openid). Answers the new account.
     */
    private Object addAccount(Req req) {
        User u = req.user();
        int typeId = req.intParam("typeId", 0);
        if (typeId != TYPE_BANK && typeId != TYPE_ALIPAY && typeId != TYPE_WECHAT)
            throw ApiError.fail("账户类型错误");
        String account = trim(req.param("receiptAccount"));
        String name = trim(req.param("receiptName"));
        String bankName = null, openBankName = null;
        if (typeId == TYPE_BANK) {
            bankName = trim(req.param("bankName"));
            openBankName = trim(req.param("openBankName"));
            if (account.isEmpty()) throw ApiError.fail("请输入银行卡号");
            account = account.replace(" ", "");
            if (!DIGITS.matcher(account).matches()) throw ApiError.fail("银行卡号格式有误");
            if (name.isEmpty()) throw ApiError.fail("请输入持卡人姓名");
            if (bankName.isEmpty()) throw ApiError.fail("请选择所属银行");
            if (!isBank(bankName)) throw ApiError.fail("不支持该银行");
            if (openBankName.isEmpty()) throw ApiError.fail("请输入开户支行");
        } else {
            if (account.isEmpty()) throw ApiError.fail("请输入账号");
            if (name.isEmpty()) throw ApiError.fail(typeId == TYPE_WECHAT ? "请输入微信昵称" : "请输入真实姓名");
        }
        if (account.length() > 64 || name.length() > 32 || (openBankName != null && openBankName.length() > 64))
            throw ApiError.fail("输入内容过长");
        for (Account a : accounts.getOrDefault(u.id, new ArrayList<>()))
            if (a.typeId == typeId && a.receiptAccount.equals(account)) throw ApiError.fail("该账户已绑定");
        Account a = new Account();
        a.id = db.nextId("income");
        a.userId = u.id;
        a.typeId = typeId;
        a.receiptAccount = account;
        a.receiptName = name;
        a.bankName = bankName;
        a.openBankName = openBankName;
        a.createTime = a.updateTime = System.currentTimeMillis();
        accounts.computeIfAbsent(u.id, k -> new ArrayList<>()).add(a);
        return a;
    }

    /** Form id: deletes one of the caller's accounts. */
    private Object deleteAccount(Req req) {
        User u = req.user();
        Account a = account(u, req.intParam("id", 0));
        if (a == null) throw ApiError.fail("账户不存在");
        accounts.get(u.id).remove(a);
        return null;
    }

    /** Query typeId: the caller's accounts of that type. */
    private Object accountList(Req req) {
        User u = req.user();
        int typeId = req.intParam("typeId", 0);
        List<Account> out = new ArrayList<>();
        for (Account a : accounts.getOrDefault(u.id, new ArrayList<>())) if (a.typeId == typeId) out.add(a);
        return out;
    }

    private Account account(User u, int id) {
        for (Account a : accounts.getOrDefault(u.id, new ArrayList<>())) if (a.id == id) return a;
        return null;
    }

    private JsonArray banks() {
        return seed.getAsJsonArray("bankTypes");
    }

    private boolean isBank(String name) {
        for (JsonElement e : banks()) if (e.getAsJsonObject().get("valueDesc").getAsString().equals(name)) return true;
        return false;
    }

    // ---------------------------------------------------------------- shared helpers (also MallApi)

    /** Money rounded to cents. */
    static double r2(double v) {
        return BigDecimal.valueOf(v).setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    static String trim(String v) {
        return v == null ? "" : v.trim();
    }

    /** Parses a money text such as "12" or "12.5"; at most two decimals. */
    static double amount(String text, String what) {
        String t = trim(text);
        if (t.isEmpty()) throw ApiError.fail("请输入" + what);
        if (!AMOUNT.matcher(t).matches()) throw ApiError.fail(what + "格式有误");
        return r2(Double.parseDouble(t));
    }

    private static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** e.g. R20240101120000 + id. */
    static String orderNo(String prefix, int id) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
    }

    /**
     * Billing stand-ins. payWay 1: an Alipay app-pay order string; payWay 2: a JSON string with the
     * keys WeiXinPayInfo reads (orderId = prepay id, package, nonceStr, timeStamp, sign, mchId, apiKey =
     * the app id the paying screen registers with WeChat).
     */
    static String sign(int payWay, String outTradeNo, double amount, String subject) {
        return sign(payWay, outTradeNo, amount, subject, WX_APP_ID);
    }

    static String sign(int payWay, String outTradeNo, double amount, String subject, String wxAppId) {
        long now = System.currentTimeMillis();
        String total = String.format("%.2f", amount);
        if (payWay == 1) {
            String biz = "{\"out_trade_no\":\"" + outTradeNo + "\",\"total_amount\":\"" + total
                    + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String content = "app_id=teltetec_standin&biz_content=" + enc(biz) + "&charset=utf-8"
                    + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + enc(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now))) + "&version=1.0";
            return content + "&sign=" + enc(Db.hash(content));
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", "wx" + Db.hash(outTradeNo).substring(0, 28));
        o.addProperty("package", "Sign=WXPay");
        o.addProperty("nonceStr", Db.randomHex(16));
        o.addProperty("timeStamp", String.valueOf(now / 1000));
        o.addProperty("mchId", "teltetec_standin");
        o.addProperty("apiKey", wxAppId);
        o.addProperty("sign", Db.hash(o.toString() + total).substring(0, 32).toUpperCase());
        return o.toString();
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, StandardCharsets.UTF_8.name());
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Page numbers from 1; a bad number or size falls back to page 1 / size 10. */
    static <T> List<T> slice(List<T> all, int pageNum, int pageSize) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1 || pageSize > 100) pageSize = 10;
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
    }

    /** A paged object: the rows under listKey plus the counters the app's page entities carry. */
    static <T> Map<String, Object> page(List<T> all, int pageNum, int pageSize, String listKey) {
        if (pageNum < 1) pageNum = 1;
        if (pageSize < 1 || pageSize > 100) pageSize = 10;
        int pages = (all.size() + pageSize - 1) / pageSize;
        Map<String, Object> m = new LinkedHashMap<>();
        List<T> rows = slice(all, pageNum, pageSize);
        m.put(listKey, rows);
        m.put("pageNum", pageNum);
        m.put("pageSize", pageSize);
        m.put("size", rows.size());
        m.put("total", all.size());
        m.put("pages", pages);
        m.put("isFirstPage", pageNum == 1);
        m.put("isLastPage", pageNum >= pages);
        return m;
    }
}
