// Stand-in backend (tests and start command): goods catalogue endpoints (goods, categories, flash sales, group buys).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class GoodsApi {
    static void register(StubServer s) {
        // likeness = keyword in the name, cat_id (with sub-categories), type 2 = new, 3 = half price
        // (1/absent = all); order_type 1 = best selling, 2 = price up, 3 = price down, 4 = newest, else seed order.
        s.route("yygoods/getgoodslist.html", new StubServer.Api() {
            public Object call(Req q) {
                String word = q.str("likeness").toLowerCase();
                int cat = q.num("cat_id", 0), type = q.num("type", 0);
                List<Store.Goods> found = new ArrayList<>();
                for (Store.Goods g : q.store.goods) {
                    if (!g.goods_name.toLowerCase().contains(word)) continue;
                    if (cat > 0 && !q.store.inCategory(g, cat)) continue;
                    if ((type == 2 && !g.is_new) || (type == 3 && !g.isHalfPrice())) continue;
                    found.add(g);
                }
                sort(found, q.num("order_type", 0));
                List<Object> items = new ArrayList<>();
                for (Store.Goods g : found) items.add(g.item());
                return q.page(items);
            }
        });
        // parent_id (absent/0 = top level) → its sub-categories; type (1 = home strip) changes nothing.
        s.route("yygoods/getgoodscategory.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                for (Store.Category c : q.store.children(q.num("parent_id", 0))) items.add(category(q.store, c));
                return q.page(items);
            }
        });
        // "猜你喜欢": all goods, best selling first.
        s.route("yygoods/guesslike.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Store.Goods> found = new ArrayList<>(q.store.goods);
                sort(found, 1);
                List<Object> items = new ArrayList<>();
                for (Store.Goods g : found) items.add(g.item());
                return q.page(items);
            }
        });
        // Flash sales still running with stock left, ending soonest first (city_name is accepted, not used).
        s.route("yygoods/getseckillgoods.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Store.Seckill> on = new ArrayList<>();
                for (Store.Seckill k : q.store.seckills) if (k.end_time > Store.now() && k.goods_num > 0) on.add(k);
                Collections.sort(on, new Comparator<Store.Seckill>() {
                    public int compare(Store.Seckill a, Store.Seckill b) {
                        return Long.compare(a.end_time, b.end_time);
                    }
                });
                List<Object> items = new ArrayList<>();
                for (Store.Seckill k : on) {
                    Store.Goods g = q.store.goods(k.goods_id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("key_id", String.valueOf(k.key_id));
                    m.put("goods_id", String.valueOf(k.goods_id));
                    m.put("title", g.goods_name);
                    m.put("original_img", g.original_img);
                    m.put("price", Store.money(k.price));
                    m.put("market_price", Store.money(g.market_price));
                    m.put("goods_num", String.valueOf(k.goods_num));
                    m.put("end_time", k.end_time);
                    items.add(m);
                }
                return q.page(items);
            }
        });
        // Group buys: group price and the goods' own price as the single-buy price.
        s.route("yygoods/getgrouplist.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                for (Store.Group r : q.store.groups) {
                    Store.Goods g = q.store.goods(r.goods_id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("key_id", String.valueOf(r.key_id));
                    m.put("goods_id", String.valueOf(r.goods_id));
                    m.put("title", g.goods_name);
                    m.put("original_img", g.original_img);
                    m.put("price", Store.money(r.price));
                    m.put("goods_price", Store.money(g.shop_price));
                    items.add(m);
                }
                return q.page(items);
            }
        });
    }

    /** GoodsCategoryEntitiy: is_subordinate 1 = has sub-categories; like_num = favourites of its goods. */
    static Map<String, Object> category(Store s, Store.Category c) {
        int likes = 0;
        for (Store.User u : s.users) {
            for (int id : u.collect) {
                Store.Goods g = s.goods(id);
                if (g != null && s.inCategory(g, c.key_id)) likes++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key_id", String.valueOf(c.key_id));
        m.put("name", c.name);
        m.put("image", c.image);
        m.put("is_subordinate", s.children(c.key_id).isEmpty() ? 0 : 1);
        m.put("like_num", String.valueOf(likes));
        return m;
    }

    static void sort(List<Store.Goods> list, final int orderType) {
        Collections.sort(list, new Comparator<Store.Goods>() {
            public int compare(Store.Goods a, Store.Goods b) {
                switch (orderType) {
                    case 1: return b.sales_sum - a.sales_sum;
                    case 2: return a.shop_price.compareTo(b.shop_price);
                    case 3: return b.shop_price.compareTo(a.shop_price);
                    case 4: return b.key_id - a.key_id;
                    default: return 0;
                }
            }
        });
    }
}
