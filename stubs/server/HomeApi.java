// Stand-in backend (tests and start command): home page endpoints (banner, entry icons, recommended categories, order ticker, today's new).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class HomeApi {
    static void register(StubServer s) {
        // Banner: XPage of AdvEntitiy {ad_code, goods_id}.
        s.route("yyarticle/getad.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                for (Store.Ad a : q.store.ads) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("key_id", String.valueOf(a.key_id));
                    m.put("ad_code", a.ad_code);
                    m.put("goods_id", String.valueOf(a.goods_id));
                    items.add(m);
                }
                return q.page(items);
            }
        });
        // Entry icons: the app loads img_url as is, so it is absolute.
        s.route("yygoods/getHomeImageApi", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                for (Store.HomeModule h : q.store.home_modules) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("module_name", h.module_name);
                    m.put("img_url", q.abs(h.img));
                    items.add(m);
                }
                return items;
            }
        });
        // One row per top category: itself (absolute image), its sub-categories, its 3 best sellers' images.
        s.route("yygoods/getCategoryInfo", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                for (Store.Category c : q.store.children(0)) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("key_id", String.valueOf(c.key_id));
                    info.put("name", c.name);
                    info.put("image", q.abs(c.image));
                    List<Object> kids = new ArrayList<>();
                    for (Store.Category k : q.store.children(c.key_id)) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("key_id", String.valueOf(k.key_id));
                        m.put("name", k.name);
                        m.put("image", k.image);
                        kids.add(m);
                    }
                    List<Store.Goods> in = new ArrayList<>();
                    for (Store.Goods g : q.store.goods) if (q.store.inCategory(g, c.key_id)) in.add(g);
                    GoodsApi.sort(in, 1);
                    List<Object> imgs = new ArrayList<>();
                    for (Store.Goods g : in.subList(0, Math.min(3, in.size()))) {
                        imgs.add(Collections.singletonMap("img", g.original_img));
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("category_info", info);
                    m.put("child_list", kids);
                    m.put("goods_list", imgs);
                    items.add(m);
                }
                return items;
            }
        });
        // Ticker: the 10 latest paid orders (not unpaid/closed) as "小** 购买了 <first goods>".
        s.route("yyapp/getOnOrderList", new StubServer.Api() {
            public Object call(Req q) {
                List<Store.Order> paid = new ArrayList<>();
                for (Store.Order o : q.store.orders) if (o.type != 1 && o.type != 5 && !o.items.isEmpty()) paid.add(o);
                Collections.sort(paid, new Comparator<Store.Order>() {
                    public int compare(Store.Order a, Store.Order b) {
                        return Long.compare(b.add_time, a.add_time);
                    }
                });
                List<Object> items = new ArrayList<>();
                for (Store.Order o : paid.subList(0, Math.min(10, paid.size()))) {
                    Store.User u = q.store.user(o.user_id);
                    String who = u == null ? "" : u.nickname.isEmpty() ? u.mobile : u.nickname;
                    who = who.isEmpty() ? "匿名" : who.substring(0, 1) + "**";
                    items.add(Collections.singletonMap("name", who + " 购买了 " + q.store.goods(o.items.get(0).goods_id).goods_name));
                }
                return items;
            }
        });
        // Today's new: the is_new goods, newest first (JrSxEntity reads key_id, original_img, shop_price).
        s.route("yygoods/getTodayNewsGoodsList", new StubServer.Api() {
            public Object call(Req q) {
                List<Store.Goods> found = new ArrayList<>();
                for (Store.Goods g : q.store.goods) if (g.is_new) found.add(g);
                GoodsApi.sort(found, 4);
                List<Object> items = new ArrayList<>();
                for (Store.Goods g : found) items.add(g.item());
                return items;
            }
        });
    }
}
