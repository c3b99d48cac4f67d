// Stand-in backend (tests and start command): the signed-in user's orders (badge counts, checkout, order details, payment).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi {
    static void register(StubServer s) {
        // OrderNumberEntity: orders per state (1 unpaid, 2 to ship, 3 shipped, 4 to review, 8/9 returns);
        // news_num stays 0 while the store keeps no messages.
        s.route("yyorder/getmyordergroupnum.html", new StubServer.Api() {
            public Object call(Req q) {
                int pay = 0, shipping = 0, delivery = 0, comment = 0, ret = 0;
                for (Store.Order o : q.store.ordersOf(q.user())) {
                    if (o.type == 1) pay++;
                    if (o.type == 2) shipping++;
                    if (o.type == 3) delivery++;
                    if (o.toReview()) comment++;
                    if (o.type == 8 || o.type == 9) ret++;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("pay_num", pay);
                m.put("shipping_num", shipping);
                m.put("delivery_num", delivery);
                m.put("comment_num", comment);
                m.put("return_num", ret);
                m.put("news_num", 0);
                return m;
            }
        });
        // kids = the cart row ids checked out → an unpaid order of those rows (taken out of the cart), to the default address.
        s.route("yyorder/createorder.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                List<Store.OrderGoods> items = new ArrayList<>();
                for (int id : q.ids("kids")) {
                    Store.CartRow r = q.store.cartRow(u, id);
                    if (r == null) return Reply.fail(1, "购物车中没有该商品");
                    items.add(item(q.store, r.goods_id, r.spec_key, r.goods_num));
                }
                if (items.isEmpty()) return Reply.fail(1, "请选择商品");
                for (int id : q.ids("kids")) q.store.cart.remove(q.store.cartRow(u, id));
                return info(q.store, create(q.store, u, items));
            }
        });
        // Buy now: kid = goods id, goods_num, spec_key → an unpaid order of that one item, to the default address.
        s.route("yyorder/immediatelybuy.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Goods g = CartApi.checkSpec(q.store.goods(q.num("kid", 0)), q.str("spec_key"));
                int num = q.num("goods_num", 1);
                if (num < 1) return Reply.fail(1, "请选择数量");
                if (num > g.stock(q.str("spec_key"))) return Reply.fail(1, "库存不足");
                List<Store.OrderGoods> items = new ArrayList<>();
                items.add(item(q.store, g.key_id, q.str("spec_key"), num));
                return info(q.store, create(q.store, u, items));
            }
        });
        // kid = one of the user's addresses, ord_id = an unpaid order: it goes there instead of to a pickup point.
        s.route("yyorder/setaddress.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Order o = unpaid(q.store, u, q.num("ord_id", 0));
                ship(q.store, o, ShippingApi.address(q, u));
                o.pickup_id = 0;
                return info(q.store, o);
            }
        });
        // kid = one of the user's usable coupons, ord_id = an unpaid order whose goods reach its threshold.
        s.route("yyorder/usecoupon.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Voucher v = q.store.voucher(u, q.num("kid", 0));
                Store.Order o = unpaid(q.store, u, q.num("ord_id", 0));
                if (v == null || !v.status().equals("1") || v.use_start_time > Store.now()) return Reply.fail(1, "优惠券不可用");
                if (o.goodsTotal().compareTo(v.use_condition) < 0) {
                    return Reply.fail(1, "订单金额未满" + Store.money(v.use_condition) + "元，不能使用该优惠券");
                }
                o.voucher_id = v.key_id;
                o.discount = v.money;
                return info(q.store, o);
            }
        });
        // Submits an unpaid order: ord_id, user_note, pay_type (1 online, 2 on delivery); it needs an
        // address or a pickup point, and uses up its coupon.
        s.route("yyorder/affirmorder.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Order o = unpaid(q.store, u, q.num("ord_id", 0));
                if (o.consignee.isEmpty() && o.pickup_id == 0) return Reply.fail(1, "请选择收货地址");
                o.user_note = q.str("user_note");
                o.pay_type = q.num("pay_type", 1);
                Store.Voucher v = q.store.voucher(u, o.voucher_id);
                if (v != null) v.used = true;
                return Reply.ok("订单提交成功", null);
            }
        });
        // OrderDetailsEntity of any of the user's orders (order_id).
        s.route("yyorder/getorderinfo.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Order o = q.store.order(q.user(), q.num("order_id", 0));
                if (o == null) return Reply.fail(1, "订单不存在");
                return details(q.store, o);
            }
        });
        // What the app hands to the payment SDK for an unpaid order: ord_id, type 1 UnionPay (a
        // transaction number), 2 WeChat (the pay request's fields), 3 Alipay (the order string). The
        // order stays unpaid: payment itself is not rebuilt here.
        s.route("yyorder/orderpay.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Order o = unpaid(q.store, q.user(), q.num("ord_id", 0));
                if (q.num("type", 0) == 2) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("appid", "");
                    m.put("partnerid", "");
                    m.put("prepayid", o.order_sn);
                    m.put("noncestr", o.order_sn);
                    m.put("timestamp", String.valueOf(Store.now()));
                    m.put("package", "Sign=WXPay");
                    m.put("sign", "");
                    return m;
                }
                if (q.num("type", 0) == 1) return o.order_sn;
                return "out_trade_no=" + o.order_sn + "&total_amount=" + Store.money(o.amount()) + "&subject=" + o.order_sn;
            }
        });
    }

    /** The user's order, if it is still unpaid; else the request fails. */
    static Store.Order unpaid(Store s, Store.User u, int id) {
        Store.Order o = s.order(u, id);
        if (o == null) throw Reply.fail(1, "订单不存在");
        if (o.type != 1) throw Reply.fail(1, "订单已支付或已关闭");
        return o;
    }

    /** An order row at the current price of the goods' spec. */
    static Store.OrderGoods item(Store s, int goodsId, String specKey, int num) {
        Store.Goods g = s.goods(goodsId);
        Store.SpecPrice p = g.specPrice(specKey);
        Store.OrderGoods i = new Store.OrderGoods();
        i.goods_id = goodsId;
        i.goods_num = num;
        i.goods_price = g.price(specKey);
        i.spec_key_name = p == null ? "" : p.key_name;
        return i;
    }

    /** A new unpaid order of the user, going to the default address if there is one. */
    static Store.Order create(Store s, Store.User u, List<Store.OrderGoods> items) {
        Store.Order o = new Store.Order();
        for (Store.Order x : s.orders) o.key_id = Math.max(o.key_id, x.key_id);
        o.key_id++;
        int item = 0;
        for (Store.Order x : s.orders) for (Store.OrderGoods i : x.items) item = Math.max(item, i.key_id);
        for (Store.OrderGoods i : items) i.key_id = ++item;
        o.user_id = u.key_id;
        o.type = 1;
        o.add_time = Store.now();
        o.order_sn = new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", o.key_id);
        o.items = items;
        for (Store.Address a : s.addressesOf(u)) if (a.is_default) ship(s, o, a);
        s.orders.add(o);
        return o;
    }

    static void ship(Store s, Store.Order o, Store.Address a) {
        o.consignee = a.consignee;
        o.mobile = a.mobile;
        o.identity_num = a.identity_num;
        o.region = s.region(a.city);
        o.address = a.address;
    }

    /** OrderInfoEntity (the confirm screen's order): amounts as strings, the goods as goods_info. */
    static Map<String, Object> info(Store s, Store.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key_id", String.valueOf(o.key_id));
        m.put("order_sn", o.order_sn);
        m.put("consignee", o.consignee);
        m.put("mobile", o.mobile);
        m.put("city_address", o.region);
        m.put("zipcode", o.address);
        m.put("goods_price", Store.money(o.goodsTotal()));
        m.put("shipping_price", Store.money(o.shipping_price));
        m.put("discount", Store.money(o.discount));
        m.put("taxes_sum", "0.00");
        m.put("order_amount", Store.money(o.amount()));
        m.put("total_amount", Store.money(o.goodsTotal().add(o.shipping_price)));
        List<Object> goods = new ArrayList<>();
        for (Store.OrderGoods i : o.items) {
            Store.Goods g = s.goods(i.goods_id);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("goods_name", g.goods_name);
            r.put("original_img", g.original_img);
            r.put("shop_price", Store.money(i.goods_price));
            r.put("goods_num", String.valueOf(i.goods_num));
            r.put("key_name", i.spec_key_name);
            goods.add(r);
        }
        m.put("goods_info", goods);
        return m;
    }

    /**
     * OrderDetailsEntity: key_id a number, type the state as a string, the address (a pickup
     * point's name and address in place of the region and street), amounts as strings, is_urge
     * "1"/"0", and the rows as child (is_return_goods "1" in the states that offer a refund or return: 2, 3, 4).
     */
    static Map<String, Object> details(Store s, Store.Order o) {
        Store.Pickup p = s.pickup(o.pickup_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key_id", o.key_id);
        m.put("order_sn", o.order_sn);
        m.put("type", String.valueOf(o.type));
        m.put("status", 0);
        m.put("content", "");
        m.put("consignee", o.consignee);
        m.put("mobile", o.mobile);
        m.put("identity_num", o.identity_num);
        m.put("city_zipcode", p == null ? o.region : p.pickup_name);
        m.put("zipcode", p == null ? o.address : p.pickup_address);
        m.put("shipping_price", Store.money(o.shipping_price));
        m.put("taxes_sum", "0.00");
        m.put("discount", Store.money(o.discount));
        m.put("order_amount", Store.money(o.amount()));
        m.put("is_urge", o.is_urge ? "1" : "0");
        List<Object> child = new ArrayList<>();
        for (Store.OrderGoods i : o.items) {
            Store.Goods g = s.goods(i.goods_id);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("key_id", String.valueOf(i.key_id));
            r.put("goods_id", String.valueOf(i.goods_id));
            r.put("goods_name", g.goods_name);
            r.put("original_img", g.original_img);
            r.put("goods_price", Store.money(i.goods_price));
            r.put("goods_num", String.valueOf(i.goods_num));
            r.put("is_return_goods", o.type >= 2 && o.type <= 4 ? "1" : "0");
            child.add(r);
        }
        m.put("child", child);
        return m;
    }
}
