// Stand-in backend (tests and start command): articles (about us, hotline, rules, agreements) and the community (喵圈) web page.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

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
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                for (Store.Post p : posts) {
                    Store.User a = q.store.user(p.user_id);
                    b.append("<div class=\"post\" id=\"post-").append(p.key_id).append("\"><b>")
                            .append(esc(a == null ? "" : a.nickname)).append("</b> <small>")
                            .append(f.format(new Date(p.add_time * 1000))).append("</small><p>")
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
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
