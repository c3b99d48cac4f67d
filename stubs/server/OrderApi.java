// Stand-in backend (tests and start command): the signed-in user's orders (badge counts, checkout, order details, payment,
// the order list and its actions, logistics, reviews, after-sales).
package server;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi {
    static void register(StubServer s) {
        // OrderNumberEntity: orders per state (1 unpaid, 2 to ship, 3 shipped, 4 to review); return_num = the
        // after-sales list's rows; news_num = messages not listed yet.
        s.route("yyorder/getmyordergroupnum.html", new StubServer.Api() {
            public Object call(Req q) {
                int pay = 0, shipping = 0, delivery = 0, comment = 0, ret = 0;
                for (Store.Order o : q.store.ordersOf(q.user())) {
                    if (o.type == 1) pay++;
                    if (o.type == 2) shipping++;
                    if (o.type == 3) delivery++;
                    if (o.toReview()) comment++;
                    for (Store.OrderGoods i : o.items) if (i.return_type != 0) ret++;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("pay_num", pay);
                m.put("shipping_num", shipping);
                m.put("delivery_num", delivery);
                m.put("comment_num", comment);
                m.put("return_num", ret);
                m.put("news_num", ArticleApi.unread(q.store, q.user()));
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
        // Buy now: kid = goods id, goods_num, spec_key → an unpaid order of that one item, to the default address;
        // at the current price of a bargain of those goods that the buyer started.
        s.route("yyorder/immediatelybuy.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Goods g = CartApi.checkSpec(q.store.goods(q.num("kid", 0)), q.str("spec_key"));
                int num = q.num("goods_num", 1);
                if (num < 1) return Reply.fail(1, "请选择数量");
                if (num > g.stock(q.str("spec_key"))) return Reply.fail(1, "库存不足");
                List<Store.OrderGoods> items = new ArrayList<>();
                items.add(item(q.store, g.key_id, q.str("spec_key"), num));
                for (Store.Bargain b : q.store.bargains) {
                    if (b.goods_id == g.key_id && !b.cutters.isEmpty() && b.cutters.get(0) == u.key_id) items.get(0).goods_price = b.current();
                }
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
        // XPage<MyOrderEntity> of the user's orders, newest first: type "" all, 1-3 that state, 4 to review.
        s.route("yyorder/getmyorder.html", new StubServer.Api() {
            public Object call(Req q) {
                String type = q.str("type");
                List<Object> items = new ArrayList<>();
                for (Store.Order o : newest(q.store.ordersOf(q.user()))) {
                    if (type.equals("4") ? !o.toReview() : !type.isEmpty() && !type.equals(String.valueOf(o.type))) continue;
                    items.add(row(q.store, o));
                }
                return q.page(items);
            }
        });
        // orde_id = an order awaiting shipment: the seller is reminded, once.
        s.route("yyorder/urgeorder.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Order o = mine(q, "orde_id", 2);
                if (o.is_urge) return Reply.fail(1, "您已催过单了，请耐心等待");
                o.is_urge = true;
                return Reply.ok("已提醒卖家尽快发货", null);
            }
        });
        // ord_id = a shipped order: received, it waits for its review.
        s.route("yyorder/affirmcargo.html", new StubServer.Api() {
            public Object call(Req q) {
                mine(q, "ord_id", 3).type = 4;
                return Reply.ok("确认收货成功", null);
            }
        });
        // order_id = an order awaiting pickup: picked up, it waits for its review.
        s.route("yyorder/pickupgoods.html", new StubServer.Api() {
            public Object call(Req q) {
                mine(q, "order_id", 6).type = 4;
                return Reply.ok("提货成功", null);
            }
        });
        // kid = a closed (5) or never pushed (7) order of the user: it is deleted.
        s.route("yyorder/delmyorder.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Order o = q.store.order(q.user(), q.num("kid", 0));
                if (o == null) return Reply.fail(1, "订单不存在");
                if (o.type != 5 && o.type != 7) return Reply.fail(1, "只能删除已关闭的订单");
                q.store.orders.remove(o);
                return Reply.ok("删除成功", null);
            }
        });
        // With a reason: type 2 cancels the order red_id (unpaid or awaiting pickup); 1 returns (a
        // completed order's) or 3 refunds (a paid order's) order row red_id. Once no row is left to
        // return, the order itself is in return (8) or refund (9).
        s.route("yyorder/salesreturn.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                if (q.str("reason").isEmpty()) return Reply.fail(1, "请选择原因");
                if (q.str("type").equals("2")) {
                    Store.Order o = q.store.order(u, q.num("red_id", 0));
                    if (o == null || (o.type != 1 && o.type != 6)) return Reply.fail(1, "该订单不能取消");
                    o.type = 5;
                    return Reply.ok("订单已取消", null);
                }
                int kind = q.str("type").equals("1") ? 8 : 9;
                for (Store.Order o : q.store.ordersOf(u)) {
                    for (Store.OrderGoods i : o.items) {
                        if (i.key_id != q.num("red_id", 0)) continue;
                        if (!returnable(o, i) || (o.type == 4) != (kind == 8)) return Reply.fail(1, "该商品不能申请售后");
                        i.return_type = kind;
                        i.return_status = 1;
                        i.reason = q.str("reason");
                        boolean left = false;
                        for (Store.OrderGoods x : o.items) left |= returnable(o, x);
                        if (!left) o.type = kind;
                        return Reply.ok(kind == 8 ? "退货申请已提交" : "退款申请已提交", null);
                    }
                }
                return Reply.fail(1, "订单不存在");
            }
        });
        // XPage<ARefundAfterEntity>: the user's after-sales requests, newest order first; key_id the order.
        s.route("yyorder/getreturngoods.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                for (Store.Order o : newest(q.store.ordersOf(q.user()))) {
                    for (Store.OrderGoods i : o.items) {
                        if (i.return_type == 0) continue;
                        Store.Goods g = q.store.goods(i.goods_id);
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("key_id", String.valueOf(o.key_id));
                        m.put("order_sn", o.order_sn);
                        m.put("goods_name", g.goods_name);
                        m.put("original_img", g.original_img);
                        m.put("spec_key_name", i.spec_key_name);
                        m.put("goods_price", Store.money(i.goods_price));
                        m.put("market_price", Store.money(g.market_price));
                        m.put("return_status", String.valueOf(i.return_status));
                        m.put("return_status_msg", i.return_status == 3 ? "已关闭" : i.return_type == 8 ? "退货中" : "退款中");
                        m.put("return_tyep", String.valueOf(i.return_type));
                        items.add(m);
                    }
                }
                return q.page(items);
            }
        });
        // OrderDetailsEntity of an order with after-sales requests: status the last request's, content their reasons (HTML).
        s.route("yyorder/getreturngoodsinfo.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Order o = q.store.order(q.user(), q.num("order_id", 0));
                if (o == null) return Reply.fail(1, "订单不存在");
                int status = 0;
                StringBuilder content = new StringBuilder();
                for (Store.OrderGoods i : o.items) {
                    if (i.return_type == 0) continue;
                    status = i.return_status;
                    content.append("<p>").append(q.store.goods(i.goods_id).goods_name).append(i.return_type == 8 ? " 退货原因：" : " 退款原因：")
                            .append(i.reason).append("</p>");
                }
                if (status == 0) return Reply.fail(1, "没有售后记录");
                Map<String, Object> m = details(q.store, o);
                m.put("status", status);
                m.put("content", content.toString());
                return m;
            }
        });
        // data = a JSON array of {order_id (a row of a completed order), content, goods_rank 1-5,
        // deliver_rank, service_rank, img}: each row not yet reviewed becomes a review of its goods.
        s.route("yyorder/setcomment.html", new StubServer.Api() {
            public Object call(Req q) throws IOException {
                Store.User u = q.user();
                List<Store.Comment> added = new ArrayList<>();
                List<Store.OrderGoods> rows = new ArrayList<>();
                for (JsonNode r : StubServer.JSON.readTree(q.str("data", "[]"))) {
                    Store.OrderGoods row = null;
                    for (Store.Order o : q.store.ordersOf(u)) {
                        for (Store.OrderGoods i : o.items) if (o.type == 4 && !i.is_comment && String.valueOf(i.key_id).equals(r.path("order_id").asText())) row = i;
                    }
                    if (row == null) return Reply.fail(1, "该商品不能评价");
                    if (r.path("content").asText().trim().isEmpty()) return Reply.fail(1, "请填写评价内容");
                    if (r.path("goods_rank").asInt() < 1 || r.path("goods_rank").asInt() > 5) return Reply.fail(1, "请为商品评分");
                    Store.Comment c = new Store.Comment();
                    c.user_id = u.key_id;
                    c.goods_id = row.goods_id;
                    c.goods_rank = r.path("goods_rank").asInt();
                    c.content = r.path("content").asText().trim();
                    c.img = r.path("img").asText();
                    c.spec_key_name = row.spec_key_name;
                    c.add_time = Store.now();
                    added.add(c);
                    rows.add(row);
                }
                if (added.isEmpty()) return Reply.fail(1, "请填写评价");
                for (Store.Comment c : added) {
                    for (Store.Comment x : q.store.comments) c.key_id = Math.max(c.key_id, x.key_id);
                    c.key_id++;
                    q.store.comments.add(c);
                }
                for (Store.OrderGoods i : rows) i.is_comment = true;
                return Reply.ok("评价成功", null);
            }
        });
        // XPage<MyCommentEntity>: the user's reviews, newest first.
        s.route("yyorder/getmycomment.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                List<Object> items = new ArrayList<>();
                for (Store.Comment c : q.store.comments) {
                    if (c.user_id != u.key_id) continue;
                    Store.Goods g = q.store.goods(c.goods_id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("goods_name", g.goods_name);
                    m.put("original_img", g.original_img);
                    m.put("evaluate", new String[]{"", "好评", "中评", "差评"}[GoodsApi.grade(c)]);
                    m.put("content", c.content);
                    m.put("add_time_format", Store.time(c.add_time, "yyyy-MM-dd HH:mm"));
                    m.put("img", c.img);
                    m.put("reply", new ArrayList<Object>());
                    items.add(0, m);
                }
                return q.page(items);
            }
        });
        // The order's shipment for the logistics screen: State as text, the courier, the waybill and its trace newest first.
        s.route("yyshipping/getdistributionlist.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Order o = q.store.order(q.user(), q.num("order_id", 0));
                if (o == null || o.invoice_no.isEmpty()) return Reply.fail(1, "暂无物流信息");
                List<Object> traces = traces(o);
                Collections.reverse(traces);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("State", o.type == 3 ? "运输中" : "已签收");
                m.put("ShipperName", o.shipping_name);
                m.put("invoice_no", o.invoice_no);
                m.put("Traces", traces);
                return m;
            }
        });
        // Courier tracking in the tracking service's own form (RequestType 1002, not the envelope):
        // RequestData names the courier (ShipperCode) and waybill (LogisticCode); the answer is that
        // stored shipment's trace, oldest first, State 2 on its way or 3 signed for.
        s.route("yyorder/getordertraces.html", new StubServer.Api() {
            public Object call(Req q) throws IOException {
                JsonNode r = StubServer.JSON.readTree(q.str("RequestData", "{}"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ShipperCode", r.path("ShipperCode").asText());
                m.put("LogisticCode", r.path("LogisticCode").asText());
                Store.Order o = null;
                for (Store.Order x : q.store.orders) {
                    if (!x.invoice_no.isEmpty() && x.invoice_no.equals(m.get("LogisticCode")) && x.shipping_code.equals(m.get("ShipperCode"))) o = x;
                }
                m.put("Success", o != null);
                if (o == null) {
                    m.put("Reason", "暂无轨迹信息");
                } else {
                    m.put("State", o.type == 3 ? "2" : "3");
                    m.put("Traces", traces(o));
                }
                return new StubServer.Raw("application/json; charset=utf-8", StubServer.JSON.writeValueAsBytes(m));
            }
        });
        // The after-sales negotiation screen's query, sent to a test server's SQL endpoint: only the
        // call api.menu(0) is known here, one entry per open after-sales request of the user.
        s.route("demo/index.php/Admin/Test/index", new StubServer.Api() {
            public Object call(Req q) {
                if (!q.str("sql").equals("call api.menu(0)")) return Reply.fail(1, "不支持的查询");
                List<Object> items = new ArrayList<>();
                for (Store.Order o : q.store.ordersOf(q.user())) {
                    for (Store.OrderGoods i : o.items) if (i.return_type != 0 && i.return_status != 3) items.add(new LinkedHashMap<String, Object>());
                }
                return items;
            }
        });
    }

    /** The user's order named by the parameter, if it is in that state; else the request fails. */
    static Store.Order mine(Req q, String param, int type) {
        Store.Order o = q.store.order(q.user(), q.num(param, 0));
        if (o == null) throw Reply.fail(1, "订单不存在");
        if (o.type != type) throw Reply.fail(1, "订单状态已改变，请刷新");
        return o;
    }

    /** A paid order's row that no after-sales request is on yet. */
    static boolean returnable(Store.Order o, Store.OrderGoods i) {
        return o.type >= 2 && o.type <= 4 && i.return_type == 0;
    }

    /** Newest first. */
    static List<Store.Order> newest(List<Store.Order> list) {
        Collections.sort(list, new Comparator<Store.Order>() {
            public int compare(Store.Order a, Store.Order b) {
                return Long.compare(b.add_time, a.add_time);
            }
        });
        return list;
    }

    /** AcceptTime, AcceptStation of each step, oldest first. */
    static List<Object> traces(Store.Order o) {
        List<Object> list = new ArrayList<>();
        for (Store.Trace t : o.traces) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("AcceptTime", t.time);
            m.put("AcceptStation", t.station);
            list.add(m);
        }
        return list;
    }

    /** MyOrderEntity: order_sn (the order, its state as a number and a word) and order (its rows). */
    static Map<String, Object> row(Store s, Store.Order o) {
        Map<String, Object> sn = new LinkedHashMap<>();
        sn.put("key_id", String.valueOf(o.key_id));
        sn.put("order_sn", o.order_sn);
        sn.put("type", o.type);
        sn.put("type_msg", o.toReview() ? "待评价" : STATES[o.type]);
        sn.put("is_urge", o.is_urge ? "1" : "0");
        sn.put("order_amount", Store.money(o.amount()));
        sn.put("shipping_price", Store.money(o.shipping_price));
        sn.put("total_amount", Store.money(o.goodsTotal().add(o.shipping_price)));
        List<Object> goods = new ArrayList<>();
        for (Store.OrderGoods i : o.items) {
            Store.Goods g = s.goods(i.goods_id);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("key_id", String.valueOf(i.key_id));
            r.put("goods_name", g.goods_name);
            r.put("original_img", g.original_img);
            r.put("spec_key_name", i.spec_key_name);
            r.put("market_price", Store.money(g.market_price));
            r.put("goods_price", Store.money(i.goods_price));
            r.put("goods_num", String.valueOf(i.goods_num));
            goods.add(r);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_sn", sn);
        m.put("order", goods);
        return m;
    }

    /** The states' words, by type (4 once all its rows are reviewed). */
    private static final String[] STATES = {"", "待付款", "待发货", "待收货", "已完成", "已关闭", "待自提", "待推送", "退货中", "退款中"};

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
        o.order_sn = Store.time(o.add_time, "yyyyMMdd") + String.format("%04d", o.key_id);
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
     * "1"/"0", and the rows as child (is_return_goods "1" while a refund or return can be asked for it).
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
            r.put("is_return_goods", returnable(o, i) ? "1" : "0");
            child.add(r);
        }
        m.put("child", child);
        return m;
    }
}
