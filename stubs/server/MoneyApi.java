// Stand-in backend (tests and start command): money and distribution (bank cards, withdrawals, the invite link, the team and its orders' commissions).
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MoneyApi {
    static void register(StubServer s) {
        // real_name, bankNum: the bank is the one whose bin the number starts with.
        s.route("yyapp/setbank.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                String num = q.str("bankNum").replace(" ", "");
                Store.Bank bank = null;
                for (Store.Bank b : q.store.banks) if (num.matches("\\d{12,19}") && num.startsWith(b.bin)) bank = b;
                if (bank == null) return Reply.fail(1, "无法识别该银行卡号");
                Store.BankCard c = new Store.BankCard();
                for (Store.BankCard o : q.store.bank_cards) c.key_id = Math.max(c.key_id, o.key_id);
                c.key_id++;
                c.user_id = u.key_id;
                c.real_name = q.str("real_name");
                c.bank_num = num;
                c.bank_name = bank.bank_name;
                c.bank_logo = bank.bank_logo;
                q.store.bank_cards.add(c);
                return Reply.ok("添加成功", null);
            }
        });
        s.route("yyapp/getmybanklist.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                for (Store.BankCard c : q.store.cardsOf(q.user())) items.add(card(c));
                return items;
            }
        });
        s.route("yyapp/delbank.html", new StubServer.Api() {
            public Object call(Req q) {
                for (Store.BankCard c : q.store.cardsOf(q.user())) {
                    if (c.key_id == q.num("kid", 0)) {
                        q.store.bank_cards.remove(c);
                        return Reply.ok("删除成功", null);
                    }
                }
                return Reply.fail(1, "银行卡不存在");
            }
        });
        // The card a withdrawal goes to unless another is chosen: the newest.
        s.route("yypayment/withdrawals_deposit.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Store.BankCard> cards = q.store.cardsOf(q.user());
                return cards.isEmpty() ? Reply.fail(1, "请先添加银行卡") : card(cards.get(0));
            }
        });
        s.route("yypayment/getwithdrawmixmoney.html", new StubServer.Api() {
            public Object call(Req q) {
                return Collections.singletonMap("minimum_money", Store.money(q.store.minimum_money));
            }
        });
        // bank_name, bank_num (a card, or a WeChat/Alipay account), money, pay_passwoerd: from the
        // balance, with the pay password, between the minimum and the balance.
        s.route("yypayment/withdrawals_confirm.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                if (u.pay_password.isEmpty()) return Reply.fail(1, "请先设置支付密码");
                if (!u.pay_password.equals(q.str("pay_passwoerd"))) return Reply.fail(1, "支付密码错误");
                BigDecimal money;
                try {
                    money = new BigDecimal(q.str("money"));
                } catch (NumberFormatException e) {
                    return Reply.fail(1, "提现金额有误");
                }
                if (money.compareTo(q.store.minimum_money) < 0) return Reply.fail(1, "提现金额不能低于" + Store.money(q.store.minimum_money) + "元");
                if (money.compareTo(u.user_money) > 0) return Reply.fail(1, "余额不足");
                String num = q.str("bank_num");
                Store.Withdrawal w = new Store.Withdrawal();
                w.user_id = u.key_id;
                w.money = money;
                w.account_bank = q.str("bank_name") + "(" + num.substring(Math.max(0, num.length() - 4)) + ")";
                w.time = Store.now();
                q.store.withdrawals.add(w);
                u.user_money = u.user_money.subtract(money);
                q.store.pay(u, 1, money.negate(), "提现到" + w.account_bank);
                return Reply.ok("提现申请已提交", null);
            }
        });
        // XPage<TxEntity> of the user's withdrawals, newest first.
        s.route("yymember/getwithdrawlist.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                List<Object> items = new ArrayList<>();
                for (Store.Withdrawal w : q.store.withdrawals) {
                    if (w.user_id != u.key_id) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("money", Store.money(w.money));
                    m.put("account_bank", w.account_bank);
                    m.put("create_time_format", Store.time(w.time, "yyyy-MM-dd HH:mm"));
                    items.add(0, m);
                }
                return q.page(items);
            }
        });
        // FenXiangEntity: the picture shared with the download link.
        s.route("yyapp/getLog", new StubServer.Api() {
            public Object call(Req q) {
                return Collections.singletonMap("pic", q.abs(q.store.share_pic));
            }
        });
        // The invite link's page: the inviter's uid is the invitation code to register with.
        s.route("Yyapp/down", new StubServer.Api() {
            public Object call(Req q) {
                Store.User inviter = q.store.user(q.num("uid", 0));
                String invite = inviter == null ? "" : "<p>" + inviter.nickname + " 邀请你注册，邀请码：" + inviter.key_id + "</p>";
                return StubServer.Raw.html("<html><head><meta charset=\"utf-8\"><title>喵海购应用下载</title></head><body><h3>喵海购应用下载</h3>" + invite + "</body></html>");
            }
        });
        // TeamTopEntity: how many users are in the user's second and third levels.
        s.route("yymember/getmyteamusernum.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("second_num", String.valueOf(q.store.team(u, 2).size()));
                m.put("third_num", String.valueOf(q.store.team(u, 3).size()));
                return m;
            }
        });
        // XPage<TeamEntity> of type 1 (second level) or 2 (third): each member with the commission
        // their orders bring; is_ok 1 once they have completed an order.
        s.route("yymember/getmyteam.html", new StubServer.Api() {
            public Object call(Req q) {
                int level = q.num("type", 1) + 1;
                List<Object> items = new ArrayList<>();
                for (Store.User o : q.store.team(q.user(), level)) {
                    BigDecimal sum = BigDecimal.ZERO;
                    boolean done = false;
                    for (Store.Order order : q.store.ordersOf(o)) {
                        if (!earns(order)) continue;
                        sum = sum.add(commission(q.store, order, level));
                        done |= order.type == 4;
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("nickname", o.nickname);
                    m.put("real_name", o.real_name);
                    m.put("commission_money", Store.money(sum));
                    m.put("is_ok", done ? "1" : "0");
                    items.add(m);
                }
                return q.page(items);
            }
        });
        // FxEntity: the commission of all team orders and how many there are at each level.
        s.route("yyorder/getmyteamorder", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                BigDecimal sum = BigDecimal.ZERO;
                Map<String, Object> num = new LinkedHashMap<>();
                for (int level = 2; level <= 3; level++) {
                    int n = 0;
                    for (Store.User o : q.store.team(u, level)) {
                        for (Store.Order order : q.store.ordersOf(o)) {
                            if (!earns(order)) continue;
                            sum = sum.add(commission(q.store, order, level));
                            n++;
                        }
                    }
                    num.put(level == 2 ? "second_leader_num" : "third_leader_num", n);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("commission_money", Store.money(sum));
                m.put("num", num);
                return m;
            }
        });
        // XPage<OrderEntity> of the team orders of type 1 (second level) or 2 (third), newest
        // first: the commission, the distributor (the buyer's referrer) and the goods with the buyer.
        s.route("yyorder/getmyteamorderinfo", new StubServer.Api() {
            public Object call(Req q) {
                int level = q.num("type", 1) + 1;
                List<Store.User> team = q.store.team(q.user(), level);
                List<Object> items = new ArrayList<>();
                for (Store.Order o : q.store.orders) {
                    Store.User buyer = q.store.user(o.user_id);
                    if (!team.contains(buyer) || !earns(o)) continue;
                    List<Object> goods = new ArrayList<>();
                    for (Store.OrderGoods i : o.items) {
                        Store.Goods g = q.store.goods(i.goods_id);
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("name", buyer.nickname);
                        m.put("goods_num", String.valueOf(i.goods_num));
                        m.put("goods_name", g.goods_name);
                        m.put("original_img", g.original_img);
                        goods.add(m);
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("key_id", o.key_id);
                    m.put("order_sn", o.order_sn);
                    m.put("commission_money", Store.money(commission(q.store, o, level)));
                    m.put("second_leader", String.valueOf(buyer.first_leader));
                    m.put("commission_name", level == 2 ? "二级佣金" : "三级佣金");
                    m.put("add_time_format", Store.time(o.add_time, "yyyy-MM-dd HH:mm"));
                    m.put("real_name", q.store.user(buyer.first_leader).nickname);
                    m.put("order_info", goods);
                    items.add(0, m);
                }
                return q.page(items);
            }
        });
    }

    /** BankEntity */
    private static Map<String, Object> card(Store.BankCard c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key_id", String.valueOf(c.key_id));
        m.put("bank_name", c.bank_name);
        m.put("bank_num", c.bank_num);
        m.put("bank_logo", c.bank_logo);
        return m;
    }

    /** Whether a team member's order earns commission: paid, and not closed, returned or refunded. */
    private static boolean earns(Store.Order o) {
        return o.type != 1 && o.type != 5 && o.type < 8;
    }

    /** The commission of a team order at its level: its goods total at the level's rate. */
    private static BigDecimal commission(Store s, Store.Order o, int level) {
        return o.goodsTotal().multiply(level == 2 ? s.second_rate : s.third_rate);
    }
}
