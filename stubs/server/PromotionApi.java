// Stand-in backend (tests and start command): promotions (bargains, group buys, daily sign-in, the points ledger, background images, the promoter fee).
package server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PromotionApi {
    /** Points of a daily sign-in; every 7th day in a row adds the bonus (the sign-in rules, article 5). */
    static final int SIGN_POINTS = 10, WEEK_BONUS = 50;

    static void register(StubServer s) {
        // SeckillGoodInfoEntity: bargain_price 0 until started, then the price cut so far; bargain_type 4 = goods sold out.
        s.route("yygoods/getbargainlist.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                for (Store.Bargain b : q.store.bargains) {
                    Store.Goods g = q.store.goods(b.goods_id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("key_id", String.valueOf(b.key_id));
                    m.put("goods_id", String.valueOf(g.key_id));
                    m.put("title", g.goods_name);
                    m.put("original_img", g.original_img);
                    m.put("bargain_price", b.cutters.isEmpty() ? BigDecimal.ZERO : b.current());
                    m.put("goods_money", Store.money(b.price));
                    m.put("market_price", Store.money(g.shop_price));
                    m.put("bargain_type", g.store_count > 0 ? 1 : 4);
                    items.add(m);
                }
                return q.page(items);
            }
        });
        // GoodInfoEntity of a bargain: goods_money is its price now, order_num how many cut it.
        s.route("yygoods/getbargaininfo.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Bargain b = q.store.bargain(q.num("bargain_id", 0));
                if (b == null) return Reply.fail(1, "砍价不存在");
                Store.Goods g = q.store.goods(b.goods_id);
                Map<String, Object> m = info(q, g);
                m.put("key_id", String.valueOf(b.key_id));
                m.put("title", g.goods_name);
                m.put("goods_money", Store.money(b.current()));
                m.put("market_price", Store.money(g.shop_price));
                m.put("order_num", String.valueOf(b.cutters.size()));
                m.put("activity_num", String.valueOf(g.store_count));
                return m;
            }
        });
        // Starts a bargain not started yet with the starter's own cut.
        s.route("yygoods/goodsbargain.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Bargain b = q.store.bargain(q.num("bargain_id", 0));
                if (b == null) return Reply.fail(1, "砍价不存在");
                if (!b.cutters.isEmpty()) return Reply.fail(1, "该砍价已发起，快去帮砍一刀吧");
                return cut(b, u);
            }
        });
        s.route("yygoods/helpgoodsbargain.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Bargain b = q.store.bargain(q.num("bargain_id", 0));
                if (b == null || b.cutters.isEmpty()) return Reply.fail(1, "该砍价还未发起");
                return cut(b, u);
            }
        });
        // GoodInfoEntity of a group buy: the group and single prices, and its groups still running.
        s.route("yygoods/getgroupinfo.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Group r = q.store.group(q.num("group_id", 0));
                if (r == null) return Reply.fail(1, "拼团不存在");
                Store.Goods g = q.store.goods(r.goods_id);
                Map<String, Object> m = info(q, g);
                m.put("key_id", String.valueOf(r.key_id));
                m.put("goods_name", g.goods_name);
                m.put("price", Store.money(r.price));
                m.put("goods_price", Store.money(g.shop_price));
                m.put("buy_num", String.valueOf(g.sales_sum));
                m.put("group_info", teams(q.store, r));
                return m;
            }
        });
        // The same groups as a plain list of lists (TuanEntity).
        s.route("yygoods/getusergroupinfo.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Group r = q.store.group(q.num("group_id", 0));
                if (r == null) return Reply.fail(1, "拼团不存在");
                return teams(q.store, r);
            }
        });
        // Opens a group of the group buy led by the user, running for a day.
        s.route("yygoods/addgroup.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                if (q.store.group(q.num("group_id", 0)) == null) return Reply.fail(1, "拼团不存在");
                Store.Team t = new Store.Team();
                for (Store.Team o : q.store.teams) t.key_id = Math.max(t.key_id, o.key_id);
                t.key_id++;
                t.group_id = q.num("group_id", 0);
                t.end_time = Store.now() + 86400;
                q.store.teams.add(t);
                return join(q.store, t, u);
            }
        });
        // kid = an open group: the user joins it while it runs and has room.
        s.route("yygoods/joingroup.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Team t = q.store.team(q.num("kid", 0));
                if (t == null) return Reply.fail(1, "该团不存在");
                if (t.users.contains(u.key_id)) return Reply.fail(1, "您已在该团中");
                if (t.users.size() >= q.store.group(t.group_id).user_num) return Reply.fail(1, "该团已满");
                if (t.end_time <= Store.now()) return Reply.fail(1, "该团已过期");
                return join(q.store, t, u);
            }
        });
        // Once a day; its points go to pay_points and to the points ledger.
        s.route("yymember/signin.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                String today = day(0);
                if (u.sign_days.contains(today)) return Reply.fail(1, "今天已经签到过了");
                u.sign_days.add(today);
                int points = points(streak(u, 0));
                u.pay_points += points;
                q.store.pay(u, 2, new BigDecimal(points), "每日签到");
                return Reply.ok("签到成功，获得" + points + "积分", null);
            }
        });
        // SignEntity of month "yyyy-M": days signed in that month, the run of days up to today, tomorrow's points.
        s.route("yymember/getsignin.html", new StubServer.Api() {
            public Object call(Req q) throws Exception {
                Store.User u = q.user();
                String month = new SimpleDateFormat("yyyy-MM").format(new SimpleDateFormat("yyyy-M").parse(q.str("month", day(0))));
                boolean signed = u.sign_days.contains(day(0));
                int run = streak(u, signed ? 0 : -1), days = 0;
                for (String d : u.sign_days) if (d.startsWith(month)) days++;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("day", day(0));
                m.put("continuous", String.valueOf(run));
                m.put("sign_num", String.valueOf(days));
                m.put("pay_points", String.valueOf(u.pay_points));
                m.put("tomorrow_point", String.valueOf(points(run + 1)));
                m.put("is_sign", signed ? "1" : "0");
                return m;
            }
        });
        // List<PaymentEntity> of the user's ledger rows of a type (1 money, 2 points), newest first;
        // status 1 only what went out, 2 only what came in.
        s.route("yypayment/getmypaymentlist.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                List<Object> items = new ArrayList<>();
                for (Store.Payment p : q.store.payments) {
                    if (p.user_id != u.key_id || p.type != q.num("type", 1)) continue;
                    if ((q.num("status", 0) == 1 && p.amount.signum() >= 0) || (q.num("status", 0) == 2 && p.amount.signum() < 0)) continue;
                    String n = p.type == 2 ? p.amount.setScale(0).toPlainString() : Store.money(p.amount);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("content", p.title);
                    m.put("order_sn", p.order_sn);
                    m.put("variation_num", (p.amount.signum() < 0 ? "" : "+") + n);
                    m.put("change_time", String.valueOf(p.time));
                    items.add(0, m);
                }
                return items;
            }
        });
        s.route("yyarticle/getbackgroundimg.html", new StubServer.Api() {
            public Object call(Req q) {
                String img = q.store.backgrounds.get(q.str("type"));
                return img == null ? Reply.fail(1, "图片不存在") : img;
            }
        });
        // PromoterEntity: the fee (pay_money) or the spending (consume_money), with the labels of the two choices.
        s.route("yymember/getgeneralizecondition.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Promoter p = q.store.promoter;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("pay_money", Store.money(p.pay_money));
                m.put("consume_money", Store.money(p.consume_money));
                m.put("pay", "支付" + Store.money(p.pay_money) + "元成为推广员");
                m.put("consume", "累计消费满" + Store.money(p.consume_money) + "元成为推广员");
                return m;
            }
        });
        // What the app hands to the payment SDK for the promoter fee: type 1 UnionPay (a transaction
        // number), else Alipay's order string. Payment itself is not rebuilt here.
        s.route("yyapp/setdistribut.html", new StubServer.Api() {
            public Object call(Req q) {
                String sn = "TG" + q.user().key_id + Store.now();
                if (q.num("type", 0) == 1) return sn;
                return "out_trade_no=" + sn + "&total_amount=" + Store.money(q.store.promoter.pay_money) + "&subject=推广员入驻费";
            }
        });
    }

    /** The goods fields that bargain and group-buy details share (GoodInfoEntity). */
    private static Map<String, Object> info(Req q, Store.Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("goods_id", String.valueOf(g.key_id));
        m.put("original_img", g.original_img);
        m.put("store_count", String.valueOf(g.store_count));
        m.put("sales_sum", String.valueOf(g.sales_sum));
        m.put("nationality", g.nationality);
        m.put("national_flag", g.national_flag);
        m.put("is_free_shipping", g.is_free_shipping ? "邮费：免邮费" : "邮费：付邮费");
        m.put("like_num", q.store.likeCount(1, g.key_id));
        m.put("is_like_goods", q.store.like(q.userOrNull(), 1, g.key_id) == null ? "0" : "1");
        return m;
    }

    /** One cut of the user, once each, down to the floor. */
    private static Reply cut(Store.Bargain b, Store.User u) {
        if (b.cutters.contains(u.key_id)) return Reply.fail(1, "您已经砍过一刀了");
        if (b.current().compareTo(b.floor) <= 0) return Reply.fail(1, "已经砍到底价了");
        BigDecimal before = b.current();
        b.cutters.add(u.key_id);
        return Reply.ok("砍掉" + Store.money(before.subtract(b.current())) + "元，现价" + Store.money(b.current()) + "元", null);
    }

    /** The group buy's groups still running, newest first, each a list of its members (GroupInfoBean / TuanEntity). */
    private static List<Object> teams(Store s, Store.Group r) {
        List<Object> teams = new ArrayList<>();
        for (Store.Team t : s.teams) {
            if (t.group_id != r.key_id || t.end_time <= Store.now()) continue;
            List<Object> members = new ArrayList<>();
            for (int id : t.users) {
                Store.User u = s.user(id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("key_id", String.valueOf(t.key_id));
                m.put("group_id", String.valueOf(r.key_id));
                m.put("head_pic", u.head_pic);
                m.put("nickname", u.nickname);
                m.put("name", s.goods(r.goods_id).goods_name);
                m.put("end_time", t.end_time);
                m.put("join_num", String.valueOf(t.users.size()));
                m.put("is_end", t.users.size() >= r.user_num ? "1" : "0");
                members.add(m);
            }
            teams.add(0, members);
        }
        return teams;
    }

    /** Adds the user to the group; TeamInfoEntity of its members, the leader first. */
    private static Map<String, Object> join(Store s, Store.Team t, Store.User u) {
        t.users.add(u.key_id);
        t.times.add(Store.now());
        List<Object> users = new ArrayList<>();
        for (int i = 0; i < t.users.size(); i++) {
            Store.User o = s.user(t.users.get(i));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("head_pic", o.head_pic);
            m.put("nickname", o.nickname);
            m.put("add_time_format", Store.time(t.times.get(i), "MM-dd HH:mm"));
            users.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_info", users);
        return m;
    }

    /** "yyyy-MM-dd" of today plus offset days, in the shop's zone. */
    private static String day(int offset) {
        return Store.time(Store.now() + offset * 86400L, "yyyy-MM-dd");
    }

    /** How many days in a row the user signed in, back from today plus offset. */
    private static int streak(Store.User u, int offset) {
        int n = 0;
        while (u.sign_days.contains(day(offset - n))) n++;
        return n;
    }

    private static int points(int run) {
        return SIGN_POINTS + (run % 7 == 0 ? WEEK_BONUS : 0);
    }
}
