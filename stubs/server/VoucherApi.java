// Stand-in backend (tests and start command): the signed-in user's coupons, the points mall and red packets.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VoucherApi {
    static void register(StubServer s) {
        // XPage<VoucherEntity> of the user's coupons (type 1), newest first; status "1" only the
        // usable ones, "2" only the used and expired ones, else all. Type 2: the exchange records
        // (the coupons redeemed with points, deleted ones too), with the item's goods.
        s.route("yyvoucher/getmyvoucherlist.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                Store.User u = q.user();
                boolean records = q.str("type", "1").equals("2");
                for (Store.Voucher v : q.store.vouchers) {
                    boolean usable = v.status().equals("1");
                    if (v.user_id != u.key_id || (records ? v.exchange_id == 0 : v.deleted)) continue;
                    if ((q.str("status").equals("1") && !usable) || (q.str("status").equals("2") && usable)) continue;
                    Map<String, Object> m = voucher(v);
                    if (records) {
                        Store.Goods g = q.store.goods(q.store.exchange(v.exchange_id).goods_id);
                        m.put("goods_name", g.goods_name);
                        m.put("original_img", g.original_img);
                    }
                    items.add(0, m);
                }
                return q.page(items);
            }
        });
        s.route("yyvoucher/delmyvoucher.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Voucher v = q.store.voucher(q.user(), q.num("kid", 0));
                if (v == null) return Reply.fail(1, "优惠券不存在");
                v.deleted = true;
                return Reply.ok("删除成功", null);
            }
        });
        // The points mall: XPage<CreditsExchangeEntity>, is_exchange 1 = redeemed by the user already.
        s.route("yyvoucher/getvoucherlist.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.userOrNull();
                List<Object> items = new ArrayList<>();
                for (Store.Exchange e : q.store.exchanges) {
                    Map<String, Object> m = exchange(q.store, e);
                    m.put("original_img", q.store.goods(e.goods_id).original_img);
                    m.put("is_exchange", u != null && redeemed(q.store, u, e) ? 1 : 0);
                    items.add(m);
                }
                return q.page(items);
            }
        });
        // VoucherDetailsEntity of a points-mall item (kid): its goods' pictures and likes, the coupon's dates and rules.
        s.route("yyvoucher/getvoucher.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Exchange e = q.store.exchange(q.num("kid", 0));
                if (e == null) return Reply.fail(1, "商品不存在");
                Store.Goods g = q.store.goods(e.goods_id);
                Map<String, Object> m = exchange(q.store, e);
                Map<String, Object> v = voucher(e);
                m.put("goods_id", String.valueOf(g.key_id));
                m.put("goods_name", g.goods_name);
                m.put("original_img", g.images.isEmpty() ? g.original_img : String.join(",", g.images));
                m.put("like_num", String.valueOf(q.store.likeCount(1, g.key_id)));
                m.put("is_like", q.store.like(q.userOrNull(), 1, g.key_id) == null ? 0 : 1);
                m.put("use_start_time_format", v.get("use_start_time_format"));
                m.put("use_end_time_format", v.get("use_end_time_format"));
                m.put("content", e.content);
                return m;
            }
        });
        // Redeems an item (kid) once per user while any are left: its points come off, the coupon is the user's.
        s.route("yyvoucher/govoucher.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Exchange e = q.store.exchange(q.num("kid", 0));
                if (e == null) return Reply.fail(1, "商品不存在");
                if (redeemed(q.store, u, e)) return Reply.fail(1, "您已兑换过该商品");
                if (sent(q.store, e) >= e.createnum) return Reply.fail(1, "已兑换完");
                if (u.pay_points < e.exchange) return Reply.fail(1, "积分不足");
                u.pay_points -= e.exchange;
                q.store.pay(u, 2, new BigDecimal(-e.exchange), "积分兑换" + e.voucher_name);
                q.store.issue(u, e).exchange_id = e.key_id;
                return Reply.ok("兑换成功", null);
            }
        });
        // A red packet of the type not claimed by the user yet: SfKlEntity (its id and two pictures).
        StubServer.Api packet = new StubServer.Api() {
            public Object call(Req q) {
                Store.Packet p = packet(q, q.num("type", 0), 0);
                if (p == null) return Reply.fail(1, "暂无可领取的红包");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("key_id", String.valueOf(p.key_id));
                m.put("one_img", q.abs(p.one_img));
                m.put("two_img", q.abs(p.two_img));
                return m;
            }
        };
        s.route("yyvoucher/getmyawaitcouponinfo.html", packet);
        s.route("yyvoucher/getPersoninfoCoupon.html", packet);
        // Whether the user has claimed the new-user red packet (type 1, as getSfLq asks for it): 1 claimed, 0 not.
        s.route("yyvoucher/is_lingqu", new StubServer.Api() {
            public Object call(Req q) {
                return packet(q, 1, 0) == null ? 1 : 0;
            }
        });
        // Claims red packet kid of the type: its coupon is the user's; HbLqEntity nests {content, money} in data.
        s.route("yyvoucher/getmyawaitcoupon.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Packet p = packet(q, q.num("type", 0), q.num("kid", 0));
                if (p == null) return Reply.fail(1, "红包已领取或不存在");
                q.store.issue(q.user(), p).packet_id = p.key_id;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("content", p.content);
                m.put("money", Store.money(p.money));
                return Reply.ok("领取成功", Collections.singletonMap("data", m));
            }
        });
    }

    /** The user's first red packet of the type not claimed yet (with kid > 0, only that one). */
    private static Store.Packet packet(Req q, int type, int kid) {
        Store.User u = q.user();
        for (Store.Packet p : q.store.packets) {
            boolean claimed = false;
            for (Store.Voucher v : q.store.vouchers) claimed |= v.user_id == u.key_id && v.packet_id == p.key_id;
            if (p.type == type && (kid == 0 || p.key_id == kid) && !claimed) return p;
        }
        return null;
    }

    /** CreditsExchangeEntity fields of a points-mall item (counts as strings). */
    private static Map<String, Object> exchange(Store s, Store.Exchange e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key_id", String.valueOf(e.key_id));
        m.put("name", e.voucher_name);
        m.put("shop_price", Store.money(s.goods(e.goods_id).shop_price));
        m.put("exchange", String.valueOf(e.exchange));
        m.put("send_num", String.valueOf(sent(s, e)));
        m.put("createnum", String.valueOf(e.createnum));
        return m;
    }

    /** How many of the item were redeemed. */
    private static int sent(Store s, Store.Exchange e) {
        int n = 0;
        for (Store.Voucher v : s.vouchers) if (v.exchange_id == e.key_id) n++;
        return n;
    }

    private static boolean redeemed(Store s, Store.User u, Store.Exchange e) {
        for (Store.Voucher v : s.exchangesOf(u)) if (v.exchange_id == e.key_id) return true;
        return false;
    }

    /** VoucherEntity: money and moneys the amount off, use_condition the threshold, times in unix s. */
    static Map<String, Object> voucher(Store.Voucher v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key_id", String.valueOf(v.key_id));
        m.put("voucher_name", v.voucher_name);
        m.put("money", Store.money(v.money));
        m.put("moneys", Store.money(v.money));
        m.put("use_condition", Store.money(v.use_condition));
        m.put("use_start_time", v.use_start_time);
        m.put("use_end_time", v.use_end_time);
        m.put("use_start_time_format", Store.time(v.use_start_time, "yyyy-MM-dd"));
        m.put("use_end_time_format", Store.time(v.use_end_time, "yyyy-MM-dd"));
        m.put("status", v.status());
        m.put("status_msg", v.status().equals("1") ? "可使用" : v.status().equals("2") ? "已使用" : "已过期");
        return m;
    }
}
