// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.CourseApi.DAY;
import static server.CourseApi.MINUTE;
import static server.CourseApi.map;
import static server.CourseApi.money;

/**
 * Buying courses, course orders, course tickets and the resale market.
 * <ul>
 * <li>Buying: doNowBuy reserves a consignment listing of another user (or a platform offer) for the
 * course's type; submitOrder makes an order (type 0) due when the reservation ends; doPay pays it
 * from the balance: the buyer is enrolled and gets the type's gift course tickets, the listing is
 * sold and its seller credited. getSign issues an Alipay/WeChat sign; such orders stay unpaid.</li>
 * <li>Course tickets: study a course of the ticket's type with it; exchange it for a resale ticket
 * (fee authorizationPrice); or transfer it to a friend by mobile at that price: the seller gets an order of type 3
 * (status 5 "待收款"), the friend one of type 4 (status 0) in which he chooses a course of that type
 * (doResaleBuy) and pays it (doPay/getSign); paying consumes the ticket, enrols the friend and
 * credits the seller incomeAmount.</li>
 * <li>Resale tickets are consigned ("挂售") as listings, which doNowBuy hands to buyers.</li>
 * </ul>
 * Unpaid orders past their deadline are cancelled (and their listing or ticket released) before
 * every market request.
 */
final class CourseMarket {
    /** Db.log change types (the wallet uses 1-4). */
    static final int LOG_COURSE_PAY = 5, LOG_TICKET_INCOME = 6, LOG_TICKET_EXCHANGE = 7;
    static final long RESERVE_MS = 15 * MINUTE, TRANSFER_MS = 30 * MINUTE, TICKET_DAYS = 90;
    static final int ORDER_BUY = 0, ORDER_RESALE_OUT = 3, ORDER_RESALE_IN = 4;
    static final int ST_OPEN = 0, ST_DONE = 1, ST_CANCELLED = 2, ST_AWAITING_BUYER = 5;

    private final CourseApi c;
    private final ApiServer s;
    private final Db db;
    final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    final Map<Integer, Auth> auths = new LinkedHashMap<>();
    final Map<Integer, Listing> listings = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    /** Third-party payments handed out (never completed here: billing stand-ins). */
    final List<Map<String, Object>> payments = new ArrayList<>();

    /** A course ticket ("课程券"): unlocks one course of its type. status 0 unused, 1 used. */
    static final class Ticket {
        int id, userId, typeId, status, lockedBy, courseId;
        long validity, createTime, updateTime, useTime;
    }

    /** A resale ticket ("转售券"): can be consigned once. status 0 available, 1 consigned. */
    static final class Auth {
        int id, userId, typeId, status;
        long validity, createTime, updateTime;
    }

    /** A consignment listing ("挂售"); userId 0 = a platform offer made for one buyer. */
    static final class Listing {
        int id, userId, typeId, authId, reservedBy, orderId;
        double price, available;
        boolean sold;
        long createTime, updateTime, reservedUntil;
    }

    static final class Order {
        int id, userId, type, status, courseId, typeId, voucherId, relativeUserId, payWay, giftVoucherNum;
        String orderNo;
        double price, income, payAmount;
        long createTime, payTime, expireDate;
        Order peer;
    }

    CourseMarket(CourseApi c) {
        this.c = c;
        this.s = c.s;
        this.db = c.db;
        seed(db.seed("seed-courses.json").getAsJsonObject().getAsJsonObject("market"));
    }

    private void seed(JsonObject m) {
        long now = System.currentTimeMillis();
        for (JsonElement e : m.getAsJsonArray("tickets")) {
            JsonObject o = e.getAsJsonObject();
            for (int i = 0; i < o.get("count").getAsInt(); i++) {
                Ticket t = newTicket(o.get("userId").getAsInt(), o.get("typeId").getAsInt(),
                        now + o.get("validityDays").getAsLong() * DAY);
                t.createTime = t.updateTime = Math.min(now, t.validity) - 10 * DAY;
                if (o.get("status").getAsInt() == 1) t.status = 1;
                if (t.status == 1) t.useTime = t.updateTime = now - 2 * DAY;
            }
        }
        for (JsonElement e : m.getAsJsonArray("resaleTickets")) {
            JsonObject o = e.getAsJsonObject();
            for (int i = 0; i < o.get("count").getAsInt(); i++)
                newAuth(o.get("userId").getAsInt(), o.get("typeId").getAsInt(), now + o.get("validityDays").getAsLong() * DAY);
        }
        for (JsonElement e : m.getAsJsonArray("listings")) {
            JsonObject o = e.getAsJsonObject();
            for (int i = 0; i < o.get("count").getAsInt(); i++) {
                Auth a = newAuth(o.get("userId").getAsInt(), o.get("typeId").getAsInt(), now + TICKET_DAYS * DAY);
                newListing(a);
            }
        }
    }

    // ---------------------------------------------------------------- routes

    void routes() {
        s.route("edu_order/doNowBuy", this::doNowBuy);
        s.route("edu_order/submitOrder", this::submitOrder);
        s.route("edu_order/doPay", this::doPay);
        s.route("edu_order/getSign", this::getSign);
        s.route("edu_order/doResaleBuy", this::doResaleBuy);
        s.route("edu_order/useVoucherForStudy", this::useVoucherForStudy);
        s.route("edu_order/getUserAllEduOrders", this::orderList);
        s.route("edu_order/userCourseResale", this::transfer);
        s.route("auction_my/getMyVouchers", this::ticketList);
        s.route("eduVoucher/eduBookVouchers", this::exchange);
        s.route("auction_vouchers/bookVouchers", this::bookVouchers);
        s.route("auction_my/getMyAuth", this::authList);
        s.route("auction_vouchers/auctionVouchers", this::consign);
        s.route("auction_order/myCommissionOrder", this::consignments);
    }

    /** Body {courseType, courseId}: reserves an offer of the course's type for the caller. */
    private Object doNowBuy(Req req) {
        User u = req.user();
        sweep();
        CourseApi.Course course = c.course(req.intParam("courseId", 0));
        if (c.canWatch(u.id, course.id)) throw ApiError.fail("您已拥有该课程，可直接学习");
        CourseApi.Type type = c.types.get(course.typeId);
        long now = System.currentTimeMillis();
        Listing l = null;
        for (Listing x : listings.values())
            if (!x.sold && x.typeId == type.id && x.reservedBy == u.id && x.reservedUntil > now) l = x;
        if (l == null)
            for (Listing x : listings.values())
                if (!x.sold && x.userId != 0 && x.userId != u.id && x.typeId == type.id
                        && (x.reservedBy == 0 || x.reservedUntil <= now)) {
                    l = x;
                    break;
                }
        if (l == null) {
            l = new Listing();
            l.id = db.nextId("listing");
            l.typeId = type.id;
            l.price = type.typePrice;
            l.createTime = l.updateTime = now;
            listings.put(l.id, l);
        }
        if (l.reservedBy != u.id || l.reservedUntil <= now) {
            l.reservedBy = u.id;
            l.reservedUntil = now + RESERVE_MS;
            l.orderId = 0;
        }
        return map("auctionUser", String.valueOf(l.userId), "auctionUserName", c.userName(l.userId),
                "countDown", l.reservedUntil, "courseType", type.id, "giftVoucherNum", type.giftVoucherNum,
                "voucherId", l.id, "voucherType", l.userId == 0 ? 0 : 1);
    }

    /** Body {courseId, voucherId, auctionUser, courseType, voucherType, price, sceneId}; the price is the course's. */
    private Object submitOrder(Req req) {
        User u = req.user();
        sweep();
        CourseApi.Course course = c.course(req.intParam("courseId", 0));
        if (c.canWatch(u.id, course.id)) throw ApiError.fail("您已拥有该课程，可直接学习");
        Listing l = listings.get(req.intParam("voucherId", 0));
        long now = System.currentTimeMillis();
        if (l == null || l.reservedBy != u.id || l.typeId != course.typeId) throw ApiError.fail("课程券信息有误，请重新购买");
        if (l.sold || l.reservedUntil <= now) throw ApiError.fail("购买已超时，请重新购买");
        Order old = orders.get(l.orderId);
        if (old != null && old.status == ST_OPEN) {
            if (old.courseId == course.id) return createInfo(u, old);
            long until = l.reservedUntil;
            cancel(old, now);
            // the reservation stays the caller's for the new order
            l.reservedBy = u.id;
            l.reservedUntil = until;
        }
        Order o = newOrder(u.id, ORDER_BUY, course.typeId, l.id, l.userId, course.fee, l.userId == 0 ? 0 : l.available, l.reservedUntil);
        o.courseId = course.id;
        o.giftVoucherNum = c.types.get(course.typeId).giftVoucherNum;
        l.orderId = o.id;
        return createInfo(u, o);
    }

    /** Body {voucherId, orderId, password}: balance payment of a type-0 or type-4 order. */
    private Object doPay(Req req) {
        User u = req.user();
        sweep();
        Order o = payable(u, req.intParam("orderId", 0));
        db.checkPayPassword(u, req.param("password"));
        if (u.balance < o.price) throw ApiError.fail("余额不足，请先充值");
        complete(o, 0);
        CourseApi.Course course = c.courses.get(o.courseId);
        return map("orderNo", o.orderNo, "payTime", o.payTime, "courseName", course.name,
                "auctionUserName", c.userName(o.relativeUserId), "price", o.price, "giftVoucherNum", o.giftVoucherNum);
    }

    /** Body {payWay 1 Alipay | 2 WeChat, orderId, voucherId, sceneId}: data = the sign string. */
    private Object getSign(Req req) {
        User u = req.user();
        sweep();
        int payWay = req.intParam("payWay", 0);
        if (payWay != 1 && payWay != 2) throw ApiError.fail("请选择支付方式");
        Order o = payable(u, req.intParam("orderId", 0));
        return pending(u, "course_order", o.id, payWay, o.price, o.orderNo, c.courses.get(o.courseId).name);
    }

    /** Form orderId, courseId: the friend chooses the course his type-4 order buys. */
    private Object doResaleBuy(Req req) {
        User u = req.user();
        sweep();
        Order o = orders.get(req.intParam("orderId", 0));
        if (o == null || o.userId != u.id || o.type != ORDER_RESALE_IN) throw ApiError.fail("订单不存在");
        if (o.status == ST_CANCELLED) throw ApiError.fail("订单已超时");
        if (o.status != ST_OPEN) throw ApiError.fail("订单已支付");
        CourseApi.Course course = c.course(req.intParam("courseId", 0));
        if (course.typeId != o.typeId) throw ApiError.fail("请选择" + c.types.get(o.typeId).name + "类课程");
        if (c.canWatch(u.id, course.id)) throw ApiError.fail("您已拥有该课程，请选择其他课程");
        o.courseId = course.id;
        return createInfo(u, o);
    }

    /** voucherId, courseId: spends an unused course ticket on a course of its type. */
    private Object useVoucherForStudy(Req req) {
        User u = req.user();
        sweep();
        Ticket t = tickets.get(req.intParam("voucherId", 0));
        if (t == null || t.userId != u.id) throw ApiError.fail("课程券不存在");
        usable(t);
        CourseApi.Course course = c.course(req.intParam("courseId", 0));
        if (course.typeId != t.typeId) throw ApiError.fail("该课程券只能学习" + c.types.get(t.typeId).name + "类课程");
        if (c.canWatch(u.id, course.id)) throw ApiError.fail("您已在学习该课程");
        long now = System.currentTimeMillis();
        t.status = 1;
        t.courseId = course.id;
        t.useTime = t.updateTime = now;
        c.enrol(u.id, course.id);
        return "使用成功";
    }

    /** orderStatus 0 in progress (0 and 5), 1 finished, 2 cancelled; newest first, rows under "data". */
    private Object orderList(Req req) {
        User u = req.user();
        sweep();
        int status = req.intParam("orderStatus", 0);
        List<Object> out = new ArrayList<>();
        List<Order> all = new ArrayList<>(orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Order o = all.get(i);
            if (o.userId != u.id) continue;
            boolean match = status == 0 ? o.status == ST_OPEN || o.status == ST_AWAITING_BUYER : o.status == status;
            if (match) out.add(orderInfo(u, o));
        }
        Map<String, Object> page = CourseApi.page(out, req, "data");
        page.put("recordsTotal", out.size());
        page.put("recordsFiltered", out.size());
        return page;
    }

    /** Form transactionMobile, voucherId, payPassword: transfers a course ticket to a friend. */
    private Object transfer(Req req) {
        User u = req.user();
        sweep();
        Ticket t = tickets.get(req.intParam("voucherId", 0));
        if (t == null || t.userId != u.id) throw ApiError.fail("课程券不存在");
        usable(t);
        String mobile = req.param("transactionMobile");
        User buyer = mobile == null ? null : db.byMobile(mobile.trim());
        if (buyer == null) throw ApiError.fail("查无此用户");
        if (buyer.id == u.id) throw ApiError.fail("不能转售给自己");
        db.checkPayPassword(u, req.param("payPassword"));
        CourseApi.Type type = c.types.get(t.typeId);
        long now = System.currentTimeMillis(), expire = now + TRANSFER_MS;
        // at the ticket's price, which the transfer screen shows (authorizationPrice); the seller gets all of it
        double price = type.authorizationPrice;
        Order out = newOrder(u.id, ORDER_RESALE_OUT, t.typeId, t.id, buyer.id, price, price, expire);
        out.status = ST_AWAITING_BUYER;
        Order in = newOrder(buyer.id, ORDER_RESALE_IN, t.typeId, t.id, u.id, price, price, expire);
        out.peer = in;
        in.peer = out;
        t.lockedBy = in.id;
        t.updateTime = now;
        return map("resaleType", type.name, "resalePrice", price, "incomeAmount", price,
                "dealUser", c.userName(buyer.id), "resaleTime", now, "expireData", expire);
    }

    /** voucherStatus 0 unused, 1 used, 2 expired (a ticket in a pending transfer is in none). */
    private Object ticketList(Req req) {
        User u = req.user();
        sweep();
        int status = req.intParam("voucherStatus", 0);
        long now = System.currentTimeMillis();
        List<Ticket> list = new ArrayList<>();
        for (Ticket t : tickets.values()) {
            if (t.userId != u.id) continue;
            int st = t.status == 1 ? 1 : t.lockedBy != 0 ? -1 : t.validity <= now ? 2 : 0;
            if (st == status) list.add(t);
        }
        if (status == 0) list.sort(Comparator.comparingLong((Ticket t) -> t.validity).thenComparingInt(t -> t.id));
        else list.sort(Comparator.comparingLong((Ticket t) -> -t.updateTime).thenComparingInt(t -> -t.id));
        List<Object> out = new ArrayList<>();
        for (Ticket t : list) {
            CourseApi.Type type = c.types.get(t.typeId);
            out.add(map("id", t.id, "refCourseType", t.typeId, "refTypeId", t.typeId, "refTypeName", type.name,
                    "vouchersType", 1, "vouchersValidity", t.validity,
                    "isEnable", status == 0 && type.hasVouchers == 1 ? 1 : 0,
                    "createTime", t.createTime, "updateTime", t.updateTime,
                    "refTypePrice", CourseApi.money(type.typePrice) + "", "authorizationPrice", type.authorizationPrice,
                    "useTime", t.useTime));
        }
        return out;
    }

    /** Body {vouchersId, payPwd, payWay 0 balance | 1 Alipay | 2 WeChat}: course ticket -> resale ticket. */
    private Object exchange(Req req) {
        User u = req.user();
        sweep();
        int payWay = req.intParam("payWay", -1);
        if (payWay < 0 || payWay > 2) throw ApiError.fail("请选择支付方式");
        Ticket t = exchangeable(u, req.intParam("vouchersId", 0));
        db.checkPayPassword(u, req.param("payPwd"));
        CourseApi.Type type = c.types.get(t.typeId);
        double fee = type.authorizationPrice;
        long now = System.currentTimeMillis();
        Map<String, Object> m = map("typeName", type.name, "authorizationPrice", fee, "updateTime", now,
                "payWay", payWay, "sign", null);
        if (payWay == 0) {
            doExchange(u, t, fee);
        } else {
            String no = WalletApi.orderNo("V", t.id);
            m.put("sign", pending(u, "voucher_exchange", t.id, payWay, fee, no, type.name + "转售券"));
        }
        return m;
    }

    /** The older exchange call (no caller in the app): balance only; ReserveInfo. */
    private Object bookVouchers(Req req) {
        User u = req.user();
        sweep();
        Ticket t = exchangeable(u, req.intParam("vouchersId", 0));
        db.checkPayPassword(u, req.param("payPwd"));
        CourseApi.Type type = c.types.get(t.typeId);
        doExchange(u, t, type.authorizationPrice);
        return map("typeName", type.name, "updateTime", System.currentTimeMillis(),
                "authorizationPrice", CourseApi.money(type.authorizationPrice) + "");
    }

    /** The caller's available resale tickets grouped by type (each group's list is non-empty). */
    private Object authList(Req req) {
        User u = req.user();
        sweep();
        long now = System.currentTimeMillis();
        Map<Integer, List<Object>> groups = new LinkedHashMap<>();
        for (CourseApi.Type type : c.types.values()) groups.put(type.id, new ArrayList<>());
        for (Auth a : auths.values()) {
            if (a.userId != u.id || a.status != 0 || a.validity <= now) continue;
            CourseApi.Type type = c.types.get(a.typeId);
            groups.get(a.typeId).add(map("id", a.id, "refTypeId", a.typeId, "refTypeName", type.name,
                    "refTypePrice", type.typePrice, "status", a.status, "useMethod", 0,
                    "authorizationPrice", type.typePrice, "createTime", a.createTime, "updateTime", a.updateTime,
                    "refUserId", a.userId, "vouchersValidity", a.validity));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> g : groups.entrySet()) {
            if (g.getValue().isEmpty()) continue;
            CourseApi.Type type = c.types.get(g.getKey());
            out.add(map("typeId", type.id, "typeName", type.name, "typePrice", type.typePrice,
                    "num", g.getValue().size(), "list", g.getValue()));
        }
        return out;
    }

    /** Body {vouchersId, payPwd}: consigns a resale ticket at its type's price. */
    private Object consign(Req req) {
        User u = req.user();
        sweep();
        Auth a = auths.get(req.intParam("vouchersId", 0));
        if (a == null || a.userId != u.id) throw ApiError.fail("转售券不存在");
        if (a.status != 0) throw ApiError.fail("该转售券已挂售");
        if (a.validity <= System.currentTimeMillis()) throw ApiError.fail("转售券已过期");
        db.checkPayPassword(u, req.param("payPwd"));
        Listing l = newListing(a);
        CourseApi.Type type = c.types.get(a.typeId);
        return map("typeName", type.name, "typePrice", l.price, "available", l.available, "updateTime", l.updateTime);
    }

    /** The caller's consignments, newest first. */
    private Object consignments(Req req) {
        User u = req.user();
        sweep();
        long now = System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        List<Listing> all = new ArrayList<>(listings.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Listing l = all.get(i);
            if (l.userId != u.id) continue;
            int no = l.sold ? 1 : l.reservedBy != 0 && l.reservedUntil > now ? 2 : 0;
            String text = no == 1 ? "已售出" : no == 2 ? "交易中" : "代售中";
            out.add(map("typeName", c.types.get(l.typeId).name, "typePrice", l.price, "available", l.available,
                    "commissionTime", l.createTime, "updateTime", l.updateTime, "statusNo", no, "status", text));
        }
        return out;
    }

    // ---------------------------------------------------------------- state changes

    /** Cancels unpaid orders past their deadline and releases what they held. */
    void sweep() {
        long now = System.currentTimeMillis();
        for (Order o : orders.values())
            if ((o.status == ST_OPEN || o.status == ST_AWAITING_BUYER) && o.expireDate <= now) cancel(o, o.expireDate);
    }

    private void cancel(Order o, long when) {
        o.status = ST_CANCELLED;
        o.expireDate = when;
        if (o.type == ORDER_BUY) {
            Listing l = listings.get(o.voucherId);
            if (l != null && !l.sold && l.orderId == o.id) {
                l.reservedBy = 0;
                l.reservedUntil = 0;
                l.orderId = 0;
            }
        } else {
            Ticket t = tickets.get(o.voucherId);
            if (t != null && o.peer != null && t.lockedBy == (o.type == ORDER_RESALE_IN ? o.id : o.peer.id)) {
                t.lockedBy = 0;
                t.updateTime = when;
            }
            if (o.peer != null && o.peer.status != ST_CANCELLED) {
                o.peer.status = ST_CANCELLED;
                o.peer.expireDate = when;
            }
        }
    }

    /** Payment of an order (balance already checked): buyer debited and enrolled, seller credited. */
    private void complete(Order o, int payWay) {
        long now = System.currentTimeMillis();
        User buyer = db.users.get(o.userId);
        CourseApi.Course course = c.courses.get(o.courseId);
        buyer.balance = money(buyer.balance - o.price);
        db.log(buyer, -o.price, LOG_COURSE_PAY, "购买课程：" + course.name);
        o.status = ST_DONE;
        o.payWay = payWay;
        o.payTime = now;
        o.payAmount = o.price;
        c.enrol(buyer.id, course.id);
        User seller = db.users.get(o.relativeUserId);
        String typeName = c.types.get(o.typeId).name;
        if (o.type == ORDER_BUY) {
            Listing l = listings.get(o.voucherId);
            l.sold = true;
            l.updateTime = now;
            for (int i = 0; i < o.giftVoucherNum; i++) newTicket(buyer.id, o.typeId, now + TICKET_DAYS * DAY);
            if (seller != null && o.income > 0) {
                seller.balance = money(seller.balance + o.income);
                db.log(seller, o.income, LOG_TICKET_INCOME, "代售" + typeName + "转售券收入");
            }
        } else {
            Order out = o.peer;
            out.status = ST_DONE;
            out.payWay = payWay;
            out.payTime = now;
            out.payAmount = o.price;
            out.courseId = o.courseId;
            Ticket t = tickets.get(o.voucherId);
            t.status = 1;
            t.lockedBy = 0;
            t.courseId = o.courseId;
            t.useTime = t.updateTime = now;
            if (seller != null && o.income > 0) {
                seller.balance = money(seller.balance + o.income);
                db.log(seller, o.income, LOG_TICKET_INCOME, "转售" + typeName + "课程券收入");
            }
        }
    }

    private void doExchange(User u, Ticket t, double fee) {
        if (u.balance < fee) throw ApiError.fail("余额不足，请先充值");
        long now = System.currentTimeMillis();
        String typeName = c.types.get(t.typeId).name;
        u.balance = money(u.balance - fee);
        db.log(u, -fee, LOG_TICKET_EXCHANGE, "兑换" + typeName + "转售券");
        t.status = 1;
        t.useTime = t.updateTime = now;
        newAuth(u.id, t.typeId, now + TICKET_DAYS * DAY);
    }

    private String pending(User u, String kind, int refId, int payWay, double amount, String no, String subject) {
        String sign = WalletApi.sign(payWay, no, amount, subject);
        payments.add(map("outTradeNo", no, "userId", u.id, "kind", kind, "refId", refId, "payWay", payWay,
                "amount", amount, "createTime", System.currentTimeMillis(), "paid", false));
        return sign;
    }

    // ---------------------------------------------------------------- checks and views

    private Order payable(User u, int orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.userId != u.id || (o.type != ORDER_BUY && o.type != ORDER_RESALE_IN))
            throw ApiError.fail("订单不存在");
        if (o.status == ST_CANCELLED) throw ApiError.fail("订单已超时，请重新购买");
        if (o.status != ST_OPEN) throw ApiError.fail("订单已支付");
        if (o.courseId == 0) throw ApiError.fail("请先选择课程");
        if (c.canWatch(u.id, o.courseId)) throw ApiError.fail("您已拥有该课程，可直接学习");
        return o;
    }

    private void usable(Ticket t) {
        if (t.status == 1) throw ApiError.fail("课程券已使用");
        if (t.lockedBy != 0) throw ApiError.fail("课程券正在转售中");
        if (t.validity <= System.currentTimeMillis()) throw ApiError.fail("课程券已过期");
    }

    private Ticket exchangeable(User u, int id) {
        Ticket t = tickets.get(id);
        if (t == null || t.userId != u.id) throw ApiError.fail("课程券不存在");
        usable(t);
        if (c.types.get(t.typeId).hasVouchers != 1) throw ApiError.fail("该课程券不可兑换转售券");
        return t;
    }

    private Map<String, Object> createInfo(User u, Order o) {
        return map("orderId", o.id, "payMoney", o.price, "balance", money(u.balance));
    }

    /** OrderInfo.Order keys. */
    private Map<String, Object> orderInfo(User u, Order o) {
        String status;
        if (o.status == ST_DONE) status = o.type == ORDER_RESALE_OUT ? "已售出" : "已完成";
        else if (o.status == ST_CANCELLED) status = "已取消";
        else if (o.status == ST_AWAITING_BUYER) status = "待收款";
        else status = o.type == ORDER_RESALE_IN && o.courseId == 0 ? "待选课" : "待付款";
        String typeInfo = o.type == ORDER_BUY ? "购买课程" : o.type == ORDER_RESALE_OUT ? "转售订单" : "转售购买";
        CourseApi.Course course = c.courses.get(o.courseId);
        Map<String, Object> courseInfo = course == null ? null : c.courseInfo(course);
        return map("orderId", o.id, "orderNo", o.orderNo, "orderStatus", o.status, "orderStatusInfo", status,
                "orderType", o.type, "orderTypeInfo", typeInfo, "refCourseId", o.courseId,
                "refCourseType", o.typeId, "refCourseTypeName", c.types.get(o.typeId).name,
                "refVoucherId", o.voucherId, "refUser", String.valueOf(o.relativeUserId),
                "relativeUser", c.userName(o.relativeUserId), "coursePrice", o.price, "payAmount", o.payAmount,
                "payWay", o.payWay, "incomeAmount", o.income, "userBalance", money(u.balance),
                "giftVoucherNum", o.giftVoucherNum, "createTime", o.createTime, "payTime", o.payTime,
                "expireDate", o.expireDate, "courserInfo", courseInfo);
    }

    private Order newOrder(int userId, int type, int typeId, int voucherId, int relativeUserId, double price,
                           double income, long expire) {
        Order o = new Order();
        o.id = db.nextId("eduOrder");
        o.orderNo = WalletApi.orderNo("E", o.id);
        o.userId = userId;
        o.type = type;
        o.status = ST_OPEN;
        o.typeId = typeId;
        o.voucherId = voucherId;
        o.relativeUserId = relativeUserId;
        o.price = price;
        o.income = income;
        o.createTime = System.currentTimeMillis();
        o.expireDate = expire;
        orders.put(o.id, o);
        return o;
    }

    private Ticket newTicket(int userId, int typeId, long validity) {
        Ticket t = new Ticket();
        t.id = db.nextId("ticket");
        t.userId = userId;
        t.typeId = typeId;
        t.validity = validity;
        t.createTime = t.updateTime = System.currentTimeMillis();
        tickets.put(t.id, t);
        return t;
    }

    private Auth newAuth(int userId, int typeId, long validity) {
        Auth a = new Auth();
        a.id = db.nextId("auth");
        a.userId = userId;
        a.typeId = typeId;
        a.validity = validity;
        a.createTime = a.updateTime = System.currentTimeMillis();
        auths.put(a.id, a);
        return a;
    }

    private Listing newListing(Auth a) {
        CourseApi.Type type = c.types.get(a.typeId);
        a.status = 1;
        a.updateTime = System.currentTimeMillis();
        Listing l = new Listing();
        l.id = db.nextId("listing");
        l.userId = a.userId;
        l.typeId = a.typeId;
        l.authId = a.id;
        l.price = type.typePrice;
        l.available = type.available;
        l.createTime = l.updateTime = a.updateTime;
        listings.put(l.id, l);
        return l;
    }
}
