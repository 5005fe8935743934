// Part of the API server stand-in for the app's backend, which can't be had (see README).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shipping addresses and the mall: ads, stores, categories, goods, buy-now,
 * mall orders and their payment, store-enter applications. Catalogue from seed-mall.json; stock,
 * orders, addresses and applications in this object, one per server.
 *
 * The store's part is kept plain: a paid order shows once as awaiting shipment (status 1) and
 * counts as shipped (2) from the next read on; confirming receipt (3) credits the store owner.
 * Unpaid orders time out (9) after limits.mallOrderMinutes and give their stock back.
 */
public final class MallApi {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");
    private static final Pattern ZIP = Pattern.compile("\\d{6}");
    private static final Pattern IMG = Pattern.compile("\\{\\{img:([A-Za-z0-9_]+)\\}\\}");
    private static final int UNPAID = 0, PAID = 1, SHIPPED = 2, DONE = 3, CANCELLED = 8, TIMED_OUT = 9;

    private final ApiServer s;
    private final Db db;
    private final JsonObject seed, texts;
    private final long orderTtl;

    private final List<Map<String, Object>> ads = new ArrayList<>();
    private final Map<Integer, String> shopCategories = new LinkedHashMap<>();
    private final Map<Integer, String> goodsCategories = new LinkedHashMap<>();
    private final Map<Integer, Shop> shops = new LinkedHashMap<>();
    private final Map<Integer, Goods> goods = new LinkedHashMap<>();
    private final Map<Integer, Product> products = new HashMap<>();
    /** user id -> addresses, in the order added. */
    private final Map<Integer, List<Address>> addresses = new HashMap<>();
    /** order id -> order, in the order made. */
    private final Map<Integer, MallOrder> orders = new LinkedHashMap<>();

    static final class Shop {
        int shopId, shopCategoryId, approved;
        String shopName, shopAddress, image, shopHours, am, pm, shopTel, shopMobile, ownerMobile;
        Double longitude, latitude;
        /** store-enter application fields */
        String provinceId, cityId, countryId, contactPerson;
        int applicantId;
        long applyTime;
    }

    static final class Goods {
        int goodsId, categoryId, shopId, sort, goodsIsHot, goodsIsNew, goodsIsPromote, saleNumber;
        String goodsName, goodsBrief, goodsDetail;
        double goodsMarketPrice, goodsShopPrice, goodsPromotePrice, freight;
        List<String> images = new ArrayList<>();
        List<Product> products = new ArrayList<>();
    }

    /** ProductInfo: one specification with its price and stock. */
    static final class Product {
        int productId, isDefault, inventory;
        String attrName;
        double productPrice;
        transient int goodsId;
    }

    /** AddressInfo. */
    static final class Address {
        int id, userId, useraddrCountry = 86, useraddrIsDefault = 2;
        String useraddrName, useraddrMobile, useraddrProvince, useraddrCity, useraddrDistrict,
                useraddrAddress, useraddrSignBuilding, useraddrZipcode, useraddrEmail, useraddrTel;
    }

    /** MallOrderInfo.MallOrder; the transient fields are the server's own. */
    static final class MallOrder {
        int orderId, orderStatus, payStatus;
        String orderSn, consignee, mobile, address, shippingId, shippingName, shippingFee, shippingCode, invoiceNo;
        double payAmount;
        long addTime, payTime, timeOut;
        List<OrderGoods> orderGoodsInfo = new ArrayList<>();
        transient int userId, shopId, payWay;
        transient boolean hidden, shownPaid;
    }

    /** MallOrderInfo.OrderGoodsInfo. */
    static final class OrderGoods {
        int recId, orderId, goodsId, productId, goodsNumber, isGift, isBack;
        String goodsName, goodsAttr, goodsAttrThumb, goodsAttrImg;
        double goodsPrice;
    }

    private MallApi(ApiServer s) {
        this.s = s;
        this.db = s.db;
        this.seed = db.seed("seed-mall.json").getAsJsonObject();
        this.texts = seed.getAsJsonObject("texts");
        this.orderTtl = seed.getAsJsonObject("limits").get("mallOrderMinutes").getAsLong() * 60_000L;
        load();
    }

    public static void register(ApiServer s) {
        MallApi m = new MallApi(s);
        // addresses
        s.route("wxshop_uc/get_user_address_list_by_user", m::addressList);
        s.route("wxshop_uc/do_user_address", m::saveAddress);
        s.route("wxshop_uc/del_address_by_id", m::deleteAddress);
        // catalogue
        s.route("mallGoods/getMallIndexAd", m::ads);
        s.route("mall_nearby/shops", m::nearbyShops);
        s.route("mall_shop_category/getList", m::shopCategories);
        s.route("mall_category/goodsCategoryList", m::goodsCategories);
        s.route("mallGoods/getGoodsList", m::goodsList);
        s.route("mallGoods/getGoodsDetail", m::goodsDetail);
        // buying
        s.route("mallGoods/buyGoodsNow", m::buyNow);
        s.route("mall_order/submitMallOrder", m::submitOrder);
        s.route("mall_order/doBalancePay", m::balancePay);
        s.route("mall_order/getMallPaySign", m::paySign);
        s.route("mall_order/orderList", m::orderList);
        s.route("mall_order/cancelMallOrder", m::cancelOrder);
        s.route("mall_order/receivedGoods", m::receivedGoods);
        s.route("mall_order/delMallOrder", m::deleteOrder);
        // merchants
        s.route("mall_shop/regShop", m::regShop);
    }

    private void load() {
        for (JsonElement e : seed.getAsJsonArray("ads")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("adSort", o.get("adSort").getAsInt());
            ad.put("imageUrl", s.image(o.get("image").getAsString()));
            ad.put("adLink", str(o, "adLink"));
            ads.add(ad);
        }
        for (JsonElement e : seed.getAsJsonArray("shopCategories")) {
            JsonObject o = e.getAsJsonObject();
            shopCategories.put(o.get("shopCategoryId").getAsInt(), o.get("shopCategoryName").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("goodsCategories")) {
            JsonObject o = e.getAsJsonObject();
            goodsCategories.put(o.get("catId").getAsInt(), o.get("catName").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            JsonObject o = e.getAsJsonObject();
            Shop p = new Shop();
            p.shopId = o.get("shopId").getAsInt();
            p.shopName = str(o, "shopName");
            p.shopCategoryId = o.get("shopCategoryId").getAsInt();
            p.image = str(o, "image");
            p.shopAddress = str(o, "shopAddress");
            p.shopHours = str(o, "shopHours");
            p.am = str(o, "am");
            p.pm = str(o, "pm");
            p.shopTel = str(o, "shopTel");
            p.shopMobile = str(o, "shopMobile");
            p.ownerMobile = str(o, "ownerMobile");
            p.longitude = o.get("longitude").getAsDouble();
            p.latitude = o.get("latitude").getAsDouble();
            p.approved = o.get("approved").getAsInt();
            shops.put(p.shopId, p);
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject o = e.getAsJsonObject();
            Goods g = new Goods();
            g.goodsId = o.get("goodsId").getAsInt();
            g.goodsName = str(o, "goodsName");
            g.categoryId = o.get("categoryId").getAsInt();
            g.shopId = o.get("shopId").getAsInt();
            g.sort = o.get("sort").getAsInt();
            g.goodsIsHot = o.get("goodsIsHot").getAsInt();
            g.goodsIsNew = o.get("goodsIsNew").getAsInt();
            g.goodsIsPromote = o.get("goodsIsPromote").getAsInt();
            g.goodsPromotePrice = o.get("goodsPromotePrice").getAsDouble();
            g.goodsMarketPrice = o.get("goodsMarketPrice").getAsDouble();
            g.goodsShopPrice = o.get("goodsShopPrice").getAsDouble();
            g.saleNumber = o.get("saleNumber").getAsInt();
            g.freight = o.get("freight").getAsDouble();
            g.goodsBrief = str(o, "goodsBrief");
            for (JsonElement i : o.getAsJsonArray("images")) g.images.add(i.getAsString());
            g.goodsDetail = images(str(o, "goodsDetail"));
            for (JsonElement pe : o.getAsJsonArray("products")) {
                JsonObject po = pe.getAsJsonObject();
                Product p = new Product();
                p.productId = po.get("productId").getAsInt();
                p.attrName = str(po, "attrName");
                p.productPrice = po.get("productPrice").getAsDouble();
                p.inventory = po.get("inventory").getAsInt();
                p.isDefault = po.get("isDefault").getAsInt();
                p.goodsId = g.goodsId;
                g.products.add(p);
                products.put(p.productId, p);
            }
            goods.put(g.goodsId, g);
        }
    }

    /** Replaces {{img:name}} in seed HTML with this server's placeholder image URL. */
    private String images(String html) {
        if (html == null) return null;
        Matcher m = IMG.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(s.image(m.group(1))));
        m.appendTail(sb);
        return sb.toString();
    }

    // ================================================================ addresses

    /** Query userId (the token decides whose list): default first, then newest first. */
    private Object addressList(Req req) {
        User u = req.user();
        List<Address> out = new ArrayList<>(myAddresses(u));
        java.util.Collections.reverse(out);
        out.sort(Comparator.comparingInt(a -> a.useraddrIsDefault == 1 ? 0 : 1));
        return out;
    }

    /**
     * Body: with id -> edit that address; without -> add (useraddrIsDefault 1 = default, 2 not).
     * Fields useraddrName, useraddrMobile, useraddrCountry, useraddrProvince/City/District (ids),
     * useraddrAddress ("region street"), useraddrSignBuilding, useraddrZipcode.
     */
    private Object saveAddress(Req req) {
        User u = req.user();
        int id = req.intParam("id", 0);
        Address a;
        if (id > 0) {
            a = address(u, id);
            if (a == null) throw ApiError.fail("地址不存在");
        } else {
            a = new Address();
        }
        String name = WalletApi.trim(req.param("useraddrName"));
        String mobile = WalletApi.trim(req.param("useraddrMobile"));
        String province = WalletApi.trim(req.param("useraddrProvince"));
        String city = WalletApi.trim(req.param("useraddrCity"));
        String district = WalletApi.trim(req.param("useraddrDistrict"));
        String full = WalletApi.trim(req.param("useraddrAddress"));
        String building = WalletApi.trim(req.param("useraddrSignBuilding"));
        String zip = WalletApi.trim(req.param("useraddrZipcode"));
        if (name.isEmpty()) throw ApiError.fail("请填写收货人姓名");
        if (name.length() > 20) throw ApiError.fail("收货人姓名过长");
        if (mobile.isEmpty()) throw ApiError.fail("请填写收货人电话");
        if (!MOBILE.matcher(mobile).matches()) throw ApiError.fail("请填正确的手机号码");
        if (province.isEmpty() || city.isEmpty() || district.isEmpty()) throw ApiError.fail("请选择地区");
        if (full.isEmpty()) throw ApiError.fail("请填写街道信息");
        if (full.length() > 120 || building.length() > 60) throw ApiError.fail("地址过长");
        if (zip.isEmpty()) throw ApiError.fail("请填写邮政编码");
        if (!ZIP.matcher(zip).matches()) throw ApiError.fail("邮政编码格式有误");
        a.useraddrName = name;
        a.useraddrMobile = mobile;
        a.useraddrCountry = req.intParam("useraddrCountry", 86);
        a.useraddrProvince = province;
        a.useraddrCity = city;
        a.useraddrDistrict = district;
        a.useraddrAddress = full;
        a.useraddrSignBuilding = building;
        a.useraddrZipcode = zip;
        int isDefault = req.intParam("useraddrIsDefault", 0);
        if (id <= 0) {
            a.id = db.nextId("address");
            a.userId = u.id;
            myAddresses(u).add(a);
            if (isDefault == 0) isDefault = 2;
        }
        if (isDefault == 1) {
            for (Address o : myAddresses(u)) o.useraddrIsDefault = 2;
            a.useraddrIsDefault = 1;
        } else if (isDefault == 2) {
            a.useraddrIsDefault = 2;
        }
        return a;
    }

    /** Form id: deletes one of the caller's addresses; a deleted default passes to the newest one. */
    private Object deleteAddress(Req req) {
        User u = req.user();
        Address a = address(u, req.intParam("id", 0));
        if (a == null) throw ApiError.fail("地址不存在");
        List<Address> list = myAddresses(u);
        list.remove(a);
        if (a.useraddrIsDefault == 1 && !list.isEmpty()) list.get(list.size() - 1).useraddrIsDefault = 1;
        return null;
    }

    private List<Address> myAddresses(User u) {
        return addresses.computeIfAbsent(u.id, k -> new ArrayList<>());
    }

    private Address address(User u, int id) {
        for (Address a : myAddresses(u)) if (a.id == id) return a;
        return null;
    }

    private Address defaultAddress(User u) {
        for (Address a : myAddresses(u)) if (a.useraddrIsDefault == 1) return a;
        return null;
    }

    // ================================================================ catalogue

    /** BannerInfo list, one per home slot (adSort 1-3). */
    private Object ads(Req req) {
        req.user();
        return ads;
    }

    /**
     * Body {pageNum, pageSize, coordinate:{longitude, latitude}, shopCategoryId}; both may be "".
     * Approved stores only, nearest first when a coordinate is given; NearbyStoreInfo ("data").
     */
    private Object nearbyShops(Req req) {
        req.user();
        Double lon = null, lat = null;
        JsonElement c = req.json().get("coordinate");
        if (c != null && c.isJsonObject()) {
            lon = number(c.getAsJsonObject().get("longitude"));
            lat = number(c.getAsJsonObject().get("latitude"));
        }
        int category = req.intParam("shopCategoryId", 0);
        List<Shop> found = new ArrayList<>();
        for (Shop p : shops.values())
            if (p.approved == 1 && (category <= 0 || p.shopCategoryId == category)) found.add(p);
        final Double fLon = lon, fLat = lat;
        if (lon != null && lat != null) found.sort(Comparator.comparingDouble(p -> metres(p, fLon, fLat)));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Shop p : found) rows.add(shopJson(p, fLon, fLat));
        Map<String, Object> page = WalletApi.page(rows, req.intParam("pageNum", 1), req.intParam("pageSize", 10), "data");
        page.put("recordsTotal", rows.size());
        page.put("recordsFiltered", rows.size());
        return page;
    }

    private Map<String, Object> shopJson(Shop p, Double lon, Double lat) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shopId", p.shopId);
        m.put("shopName", p.shopName);
        m.put("shopAddress", p.shopAddress);
        m.put("shopImg", s.image(p.image));
        m.put("shopCategoryName", shopCategories.get(p.shopCategoryId));
        m.put("shopHours", p.shopHours);
        String distance = "";
        if (lon != null && lat != null) {
            double d = metres(p, lon, lat);
            distance = d < 1000 ? Math.round(d) + "m" : String.format("%.1fkm", d / 1000);
        }
        m.put("distance", distance);
        m.put("shopTel", p.shopTel);
        m.put("shopMobile", p.shopMobile);
        m.put("am", p.am);
        m.put("pm", p.pm);
        return m;
    }

    private static double metres(Shop p, double lon, double lat) {
        if (p.longitude == null || p.latitude == null) return Double.MAX_VALUE;
        double r = 6_371_000, f1 = Math.toRadians(lat), f2 = Math.toRadians(p.latitude);
        double df = f2 - f1, dl = Math.toRadians(p.longitude - lon);
        double h = Math.sin(df / 2) * Math.sin(df / 2) + Math.cos(f1) * Math.cos(f2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** A number given as a JSON number or numeric text; null for "" or absent. */
    private static Double number(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return null;
        JsonPrimitive p = e.getAsJsonPrimitive();
        String t = p.getAsString().trim();
        if (t.isEmpty()) return null;
        try {
            return Double.parseDouble(t);
        } catch (NumberFormatException x) {
            throw ApiError.fail("坐标格式有误");
        }
    }

    /** StoreCateInfo list. */
    private Object shopCategories(Req req) {
        req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, String> e : shopCategories.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("shopCategoryId", e.getKey());
            m.put("shopCategoryName", e.getValue());
            out.add(m);
        }
        return out;
    }

    /** GoodsCateInfo list. */
    private Object goodsCategories(Req req) {
        req.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Integer, String> e : goodsCategories.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("catId", e.getKey());
            m.put("catName", e.getValue());
            out.add(m);
        }
        return out;
    }

    /**
     * Query {pageNum, pageSize, sort} and one of categoryId, isHot=1, businessId (store id).
     * Goods of approved stores; hot goods by sales, others by their sort then id. StoreGoodsInfo ("list").
     */
    private Object goodsList(Req req) {
        req.user();
        int category = req.intParam("categoryId", 0);
        boolean hot = req.intParam("isHot", 0) == 1;
        int business = req.intParam("businessId", 0);
        List<Goods> found = new ArrayList<>();
        for (Goods g : goods.values()) {
            if (!onSale(g)) continue;
            if (category > 0 && g.categoryId != category) continue;
            if (hot && g.goodsIsHot != 1) continue;
            if (business > 0 && g.shopId != business) continue;
            found.add(g);
        }
        if (hot) found.sort((a, b) -> Integer.compare(b.saleNumber, a.saleNumber));
        else found.sort(Comparator.<Goods>comparingInt(g -> g.sort).thenComparingInt(g -> g.goodsId));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Goods g : found) rows.add(goodsJson(g, false));
        Map<String, Object> page = WalletApi.page(rows, req.intParam("pageNum", 1), req.intParam("pageSize", 10), "list");
        page.put("recordsTotal", rows.size());
        page.put("recordsFiltered", rows.size());
        return page;
    }

    /** Query goodsId: StoreGoodsInfo.GoodsInfo with images, HTML detail and products. */
    private Object goodsDetail(Req req) {
        req.user();
        Goods g = goods.get(req.intParam("goodsId", 0));
        if (g == null || !onSale(g)) throw ApiError.fail("商品不存在或已下架");
        return goodsJson(g, true);
    }

    private boolean onSale(Goods g) {
        Shop p = shops.get(g.shopId);
        return p != null && p.approved == 1;
    }

    private Map<String, Object> goodsJson(Goods g, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        int stock = 0;
        for (Product p : g.products) stock += p.inventory;
        List<String> imgs = new ArrayList<>();
        for (String i : g.images) imgs.add(s.image(i));
        m.put("goodsId", g.goodsId);
        m.put("goodsName", g.goodsName);
        m.put("categoryId", g.categoryId);
        m.put("goodsImg", imgs.get(0));
        m.put("goodsThumb", imgs.get(0));
        m.put("goodsDetail", detail ? g.goodsDetail : null);
        m.put("goodsMarketPrice", g.goodsMarketPrice);
        m.put("goodsShopPrice", g.goodsShopPrice);
        m.put("goodsNumber", stock);
        m.put("saleNumber", g.saleNumber);
        m.put("goodsIsHot", g.goodsIsHot);
        m.put("goodsIsNew", g.goodsIsNew);
        m.put("goodsIsPromote", g.goodsIsPromote);
        m.put("goodsPromotePrice", g.goodsPromotePrice);
        m.put("goodsBrief", g.goodsBrief);
        m.put("goodsImages", imgs);
        m.put("products", g.products);
        m.put("goodsBusinessId", g.shopId);
        return m;
    }

    // ================================================================ buying

    /** Query productId, quantity: a price preview with the caller's default address (or null). */
    private Object buyNow(Req req) {
        User u = req.user();
        Product p = product(req.intParam("productId", 0));
        int quantity = quantity(req, p);
        Goods g = goods.get(p.goodsId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("buyNum", quantity);
        m.put("categoryId", g.categoryId);
        m.put("freight", g.freight);
        m.put("goodsId", g.goodsId);
        m.put("goodsName", g.goodsName);
        m.put("goodsThumb", s.image(g.images.get(0)));
        m.put("proPrice", p.productPrice);
        m.put("productId", p.productId);
        m.put("productPrice", p.productPrice);
        m.put("attrName", p.attrName);
        m.put("quantity", quantity);
        m.put("subtotal", WalletApi.r2(p.productPrice * quantity + g.freight));
        m.put("goodsAttr", p.attrName);
        m.put("address", defaultAddress(u));
        return m;
    }

    /** Form addressId, productId, quantity: takes the stock and makes an unpaid order. */
    private Object submitOrder(Req req) {
        User u = req.user();
        expire();
        int addressId = req.intParam("addressId", 0);
        if (addressId <= 0) throw ApiError.fail("请选择收货地址");
        Address a = address(u, addressId);
        if (a == null) throw ApiError.fail("收货地址不存在");
        Product p = product(req.intParam("productId", 0));
        int quantity = quantity(req, p);
        Goods g = goods.get(p.goodsId);
        p.inventory -= quantity;
        MallOrder o = new MallOrder();
        o.orderId = db.nextId("mallOrder");
        o.orderSn = WalletApi.orderNo("M", o.orderId);
        o.userId = u.id;
        o.shopId = g.shopId;
        o.consignee = a.useraddrName;
        o.mobile = a.useraddrMobile;
        o.address = a.useraddrAddress + (a.useraddrSignBuilding.isEmpty() ? "" : "(" + a.useraddrSignBuilding + ")");
        o.orderStatus = UNPAID;
        o.shippingFee = String.format("%.2f", g.freight);
        o.payAmount = WalletApi.r2(p.productPrice * quantity + g.freight);
        o.addTime = System.currentTimeMillis();
        o.timeOut = o.addTime + orderTtl;
        OrderGoods line = new OrderGoods();
        line.recId = db.nextId("mallOrderGoods");
        line.orderId = o.orderId;
        line.goodsId = g.goodsId;
        line.productId = p.productId;
        line.goodsNumber = quantity;
        line.goodsName = g.goodsName;
        line.goodsAttr = p.attrName;
        line.goodsAttrThumb = s.image(g.images.get(0));
        line.goodsAttrImg = line.goodsAttrThumb;
        line.goodsPrice = p.productPrice;
        o.orderGoodsInfo.add(line);
        orders.put(o.orderId, o);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderSN", o.orderSn);
        m.put("paymentAmount", o.payAmount);
        return m;
    }

    /** Body {orderSn, paymentAmount, password, payWay 0, sceneId 104}: pays from the balance. */
    private Object balancePay(Req req) {
        User u = req.user();
        MallOrder o = payable(req, u);
        if (req.intParam("payWay", 0) != 0) throw ApiError.fail("请选择支付方式");
        db.checkPayPassword(u, req.param("password"));
        if (WalletApi.r2(u.balance) < o.payAmount) throw ApiError.fail("余额不足，请先充值");
        u.balance = WalletApi.r2(u.balance - o.payAmount);
        db.log(u, -o.payAmount, WalletApi.LOG_MALL_PAY, texts.get("logMallPay").getAsString() + " " + o.orderSn);
        o.orderStatus = PAID;
        o.payStatus = 1;
        o.payWay = 0;
        o.payTime = System.currentTimeMillis();
        for (OrderGoods line : o.orderGoodsInfo) {
            Goods g = goods.get(line.goodsId);
            if (g != null) g.saleNumber += line.goodsNumber;
        }
        return null;
    }

    /** Body {payWay 1|2, orderSn, paymentAmount, sceneId 104}: the sign string; the order stays unpaid. */
    private Object paySign(Req req) {
        User u = req.user();
        int payWay = req.intParam("payWay", 0);
        if (payWay != 1 && payWay != 2) throw ApiError.fail("请选择支付方式");
        MallOrder o = payable(req, u);
        o.payWay = payWay;
        return WalletApi.sign(payWay, o.orderSn, o.payAmount, texts.get("mallPaySubject").getAsString(),
                WalletApi.MALL_WX_APP_ID);
    }

    /** The caller's unpaid, unexpired order of orderSn, with paymentAmount equal to its amount. */
    private MallOrder payable(Req req, User u) {
        expire();
        String sn = WalletApi.trim(req.param("orderSn"));
        MallOrder o = null;
        for (MallOrder x : orders.values()) if (x.userId == u.id && x.orderSn.equals(sn) && !x.hidden) o = x;
        if (o == null) throw ApiError.fail("订单不存在");
        if (o.orderStatus == TIMED_OUT) throw ApiError.fail("订单已超时");
        if (o.orderStatus == CANCELLED) throw ApiError.fail("订单已取消");
        if (o.orderStatus != UNPAID) throw ApiError.fail("订单已支付");
        if (Math.abs(req.doubleParam("paymentAmount", -1) - o.payAmount) > 0.001) throw ApiError.fail("支付金额有误");
        return o;
    }

    private Product product(int productId) {
        Product p = products.get(productId);
        if (p == null || !onSale(goods.get(p.goodsId))) throw ApiError.fail("商品不存在或已下架");
        return p;
    }

    private static int quantity(Req req, Product p) {
        int q = req.intParam("quantity", 0);
        if (q < 1) throw ApiError.fail("购买数量有误");
        if (q > p.inventory) throw ApiError.fail(p.inventory == 0 ? "该规格已售罄" : "库存不足，最多可购买" + p.inventory + "件");
        return q;
    }

    // ================================================================ orders

    /**
     * Form pageNum, pageSize, status: -1 all, 0 unpaid, 1 awaiting shipment, 2 shipped, 3 done,
     * 4 cancelled or timed out (stored 8/9). Newest first; MallOrderInfo ("list").
     */
    private Object orderList(Req req) {
        User u = req.user();
        expire();
        int status = req.intParam("status", -1);
        List<MallOrder> found = new ArrayList<>();
        List<MallOrder> mine = new ArrayList<>();
        for (MallOrder o : orders.values()) if (o.userId == u.id && !o.hidden) mine.add(o);
        java.util.Collections.reverse(mine);
        for (MallOrder o : mine) {
            ship(o);
            boolean match = status == -1 || (status == 4 ? o.orderStatus == CANCELLED || o.orderStatus == TIMED_OUT
                    : o.orderStatus == status);
            if (match) found.add(o);
        }
        Map<String, Object> page = WalletApi.page(found, req.intParam("pageNum", 1), req.intParam("pageSize", 10), "list");
        for (Object o : (List<?>) page.get("list")) if (((MallOrder) o).orderStatus == PAID) ((MallOrder) o).shownPaid = true;
        return page;
    }

    /** Query orderId: an unpaid order -> cancelled (8), stock back. */
    private Object cancelOrder(Req req) {
        MallOrder o = myOrder(req);
        if (o.orderStatus != UNPAID) throw ApiError.fail("只能取消未支付的订单");
        restock(o);
        o.orderStatus = CANCELLED;
        o.timeOut = System.currentTimeMillis();
        return null;
    }

    /** Query orderId: a shipped order -> done (3); the store owner is credited. */
    private Object receivedGoods(Req req) {
        MallOrder o = myOrder(req);
        if (o.orderStatus == PAID) throw ApiError.fail("商家尚未发货");
        if (o.orderStatus != SHIPPED) throw ApiError.fail("订单状态有误");
        o.orderStatus = DONE;
        Shop p = shops.get(o.shopId);
        User owner = p == null || p.ownerMobile == null ? null : db.byMobile(p.ownerMobile);
        if (owner != null) {
            owner.balance = WalletApi.r2(owner.balance + o.payAmount);
            db.log(owner, o.payAmount, WalletApi.LOG_MALL_INCOME, texts.get("logMallIncome").getAsString() + " " + o.orderSn);
        }
        return null;
    }

    /** Query orderId: a done, cancelled or timed-out order leaves the lists. */
    private Object deleteOrder(Req req) {
        MallOrder o = myOrder(req);
        if (o.orderStatus != DONE && o.orderStatus != CANCELLED && o.orderStatus != TIMED_OUT)
            throw ApiError.fail("该订单不能删除");
        o.hidden = true;
        return null;
    }

    private MallOrder myOrder(Req req) {
        User u = req.user();
        expire();
        MallOrder o = orders.get(req.intParam("orderId", 0));
        if (o == null || o.userId != u.id || o.hidden) throw ApiError.fail("订单不存在");
        ship(o);
        return o;
    }

    /** The store's part: a paid order already shown as paid is shipped. */
    private void ship(MallOrder o) {
        if (o.orderStatus != PAID || !o.shownPaid) return;
        o.orderStatus = SHIPPED;
        o.shippingId = "1";
        o.shippingName = texts.get("shippingName").getAsString();
        o.shippingCode = "store";
        o.invoiceNo = "SP" + o.orderSn.substring(1);
    }

    /** Unpaid orders past their deadline time out and give their stock back. */
    private void expire() {
        long now = System.currentTimeMillis();
        for (MallOrder o : orders.values()) {
            if (o.orderStatus == UNPAID && now > o.timeOut) {
                restock(o);
                o.orderStatus = TIMED_OUT;
            }
        }
    }

    private void restock(MallOrder o) {
        for (OrderGoods line : o.orderGoodsInfo) {
            Product p = products.get(line.productId);
            if (p != null) p.inventory += line.goodsNumber;
        }
    }

    // ================================================================ merchants

    /**
     * Body {shopName, provinceId, cityId, countryId, detailAddress, contactPerson, mobile, code}:
     * the mobile must be registered and carry the SMS code just sent; the store is kept unapproved.
     */
    private Object regShop(Req req) {
        User u = req.user();
        String shopName = WalletApi.trim(req.param("shopName"));
        String province = WalletApi.trim(req.param("provinceId"));
        String city = WalletApi.trim(req.param("cityId"));
        String address = WalletApi.trim(req.param("detailAddress"));
        String contact = WalletApi.trim(req.param("contactPerson"));
        String mobile = WalletApi.trim(req.param("mobile"));
        String code = WalletApi.trim(req.param("code"));
        if (shopName.isEmpty()) throw ApiError.fail("请输入店铺名");
        if (shopName.length() > 30) throw ApiError.fail("店铺名过长");
        if (province.isEmpty() || city.isEmpty()) throw ApiError.fail("请选择店铺地址");
        if (address.isEmpty()) throw ApiError.fail("请填写店铺详细地址");
        if (address.length() > 120) throw ApiError.fail("店铺地址过长");
        if (contact.isEmpty()) throw ApiError.fail("请填写联系人姓名");
        if (contact.length() > 20) throw ApiError.fail("联系人姓名过长");
        if (mobile.isEmpty()) throw ApiError.fail("请填写联系电话");
        if (!MOBILE.matcher(mobile).matches()) throw ApiError.fail("手机号格式有误");
        if (code.isEmpty()) throw ApiError.fail("请填写短信验证码");
        if (db.byMobile(mobile) == null) throw ApiError.fail("该手机号未注册");
        for (Shop p : shops.values()) {
            if (p.approved == 0 && p.applicantId == u.id) throw ApiError.fail("您的入驻申请正在审核中");
            if (p.shopName.equals(shopName)) throw ApiError.fail("该店铺名已被使用");
        }
        db.useSmsCode(mobile, code);
        Shop p = new Shop();
        p.shopId = db.nextId("shop");
        p.shopName = shopName;
        p.provinceId = province;
        p.cityId = city;
        p.countryId = WalletApi.trim(req.param("countryId"));
        p.shopAddress = address;
        p.contactPerson = contact;
        p.shopMobile = mobile;
        p.ownerMobile = mobile;
        p.image = "shop_" + p.shopId;
        p.applicantId = u.id;
        p.applyTime = System.currentTimeMillis();
        p.approved = 0;
        shops.put(p.shopId, p);
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
