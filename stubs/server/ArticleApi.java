// Stand-in backend (tests and start command): articles (about us, hotline, rules, agreements), messages, and the community (喵圈) web pages and rewards.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ArticleApi {
    static void register(StubServer s) {
        // type 2 CellInfoEntity, 4 DianHuaEntity, 6/7 an HTML page (shown in a WebView), others ArticleInfoEntity
        // (article_type is sent with every JSON type, for the app's POST variant that caches by it).
        s.route("yyarticle/getarticleinfo.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Article a = q.store.article(q.num("type", 0));
                if (a == null) return Reply.fail(1, "文章不存在");
                if (a.type == 6 || a.type == 7) {
                    return StubServer.Raw.html(page(a.title, "<h3>" + esc(a.title) + "</h3>" + a.content));
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("article_type", a.type);
                if (a.type != 4) m.put("content", a.content);
                if (a.type == 2) m.put("shop_intro", a.shop_intro);
                if (a.type == 2 || a.type == 4) m.put("service_call", a.service_call);
                return m;
            }
        });
        // The community tab: the posts, newest first; uid+token of a session greet the user, else
        // the links lead to the (app-intercepted) login page. A reward link is .../mqds/tz_id/<post>/ftr_id/<author>.html.
        s.route("index.php/wap/miaoquan/index.html", new StubServer.Api() {
            public Object call(Req q) {
                Integer id = q.store.sessions.get(q.str("token"));
                Store.User me = id != null && String.valueOf(id).equals(q.str("uid")) ? q.store.user(id) : null;
                String login = "/index.php/wap/member/login.html";
                StringBuilder b = new StringBuilder();
                b.append(me == null ? "<p class=\"hi\">你好，游客 <a href=\"" + login + "\">登录</a></p>"
                        : "<p class=\"hi\">你好，" + esc(me.nickname) + "</p>");
                List<Store.Post> posts = new ArrayList<>(q.store.posts);
                Collections.sort(posts, new Comparator<Store.Post>() {
                    public int compare(Store.Post x, Store.Post y) {
                        return Long.compare(y.add_time, x.add_time);
                    }
                });
                for (Store.Post p : posts) {
                    Store.User a = q.store.user(p.user_id);
                    b.append("<div class=\"post\" id=\"post-").append(p.key_id).append("\"><b>")
                            .append(esc(a == null ? "" : a.nickname)).append("</b> <small>")
                            .append(Store.time(p.add_time, "yyyy-MM-dd HH:mm")).append("</small><p>")
                            .append(esc(p.content)).append("</p>");
                    if (!p.img.isEmpty()) b.append("<img src=\"/").append(esc(p.img)).append("\" width=\"80\">");
                    b.append("<p>赞 ").append(p.like_num).append(" · <a href=\"")
                            .append(me == null ? login : "/index.php/wap/miaoquan/mqds/tz_id/" + p.key_id + "/ftr_id/" + p.user_id + ".html")
                            .append("\">打赏</a></p></div>");
                }
                if (posts.isEmpty()) b.append("<p>还没有帖子</p>");
                return StubServer.Raw.html(page("喵圈", b.toString()));
            }
        });
        // The web login that the app opens its own login prompt for instead.
        s.route("index.php/wap/member/login.html", new StubServer.Api() {
            public Object call(Req q) {
                return StubServer.Raw.html(page("登录", "<p>请在 App 中登录后再进入喵圈。</p>"));
            }
        });
        // A post's reward link (.../mqds/tz_id/<post>/ftr_id/<author>.html), which the app opens as its reward screen.
        s.route("index.php/wap/miaoquan/mqds.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Post p = post(q.store, q.num("tz_id", 0));
                Store.User a = p == null ? null : q.store.user(p.user_id);
                if (a == null || a.key_id != q.num("ftr_id", 0)) return StubServer.Raw.html(page("打赏", "<p>帖子不存在</p>"));
                return StubServer.Raw.html(page("打赏", "<p>打赏 " + esc(a.nickname) + "</p><p>" + esc(p.content) + "</p>"));
            }
        });
        // List<DsInfoEntity>: how a reward is shared out.
        s.route("yyapp/mqorder.html", new StubServer.Api() {
            public Object call(Req q) {
                return q.store.reward_shares;
            }
        });
        // A reward of money to the author (tuid) of post tid, by type 1 UnionPay, 2 WeChat, 3 Alipay:
        // recorded, and answered with what that pay SDK takes (the reward's serial; WeChat's as prepayid).
        s.route("yyapp/mqpay.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Post p = post(q.store, q.num("tid", 0));
                if (p == null || p.user_id != q.num("tuid", 0)) return Reply.fail(1, "帖子不存在");
                BigDecimal money = q.str("money").matches("\\d+(\\.\\d{1,2})?") ? new BigDecimal(q.str("money")) : BigDecimal.ZERO;
                if (money.signum() <= 0) return Reply.fail(1, "请输入打赏金额");
                if (q.num("type", 0) < 1 || q.num("type", 0) > 3) return Reply.fail(1, "请选择支付方式");
                Store.Reward r = new Store.Reward();
                r.key_id = q.store.rewards.size() + 1;
                r.user_id = u.key_id;
                r.post_id = p.key_id;
                r.type = q.num("type", 0);
                r.money = money;
                r.add_time = Store.now();
                q.store.rewards.add(r);
                String sn = "MQ" + r.key_id;
                return r.type == 2 ? Collections.singletonMap("prepayid", sn) : sn;
            }
        });
        // List<MessageEntity>: the user's messages, newest first; listing them marks them read.
        s.route("yyarticle/getmessage.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                List<Object> items = new ArrayList<>();
                for (Store.Message m : q.store.messages) {
                    if (m.user_id != u.key_id) continue;
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("key_id", String.valueOf(m.key_id));
                    e.put("title", m.title);
                    e.put("content", m.content);
                    e.put("img", m.img);
                    e.put("goods_id", m.goods_id == 0 ? "" : String.valueOf(m.goods_id));
                    e.put("is_read", m.add_time <= u.messages_read ? "1" : "0");
                    e.put("add_time_format", Store.time(m.add_time, "yyyy-MM-dd HH:mm"));
                    items.add(0, e);
                }
                u.messages_read = Store.now();
                return items;
            }
        });
    }

    /** The user's messages not listed yet. */
    static int unread(Store s, Store.User u) {
        int n = 0;
        for (Store.Message m : s.messages) if (m.user_id == u.key_id && m.add_time > u.messages_read) n++;
        return n;
    }

    static Store.Post post(Store s, int id) {
        for (Store.Post p : s.posts) if (p.key_id == id) return p;
        return null;
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
