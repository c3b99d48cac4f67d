// Stand-in backend (tests and start command): goods catalogue endpoints (goods, categories, details, specs, reviews, likes, favourites, footprints, flash sales, group buys).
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
        s.route("yygoods/getseek", new StubServer.Api() {
            public Object call(Req q) {
                return q.store.hot_words;
            }
        });
        // kid = goods id; is_sec 1 = at the price and stock of its running flash sale.
        // Records a footprint for the signed-in user.
        s.route("yygoods/getgoodsdetails.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Goods g = q.store.goods(q.num("kid", 0));
                if (g == null) return Reply.fail(1, "商品不存在");
                Store.User u = q.userOrNull();
                Map<String, Object> m = g.item();
                m.put("imges", g.images.isEmpty() ? g.original_img : String.join(",", g.images));
                m.put("goods_content", g.goods_content);
                m.put("like_num", q.store.likeCount(1, g.key_id));
                m.put("is_like_goods", q.store.like(u, 1, g.key_id) == null ? "0" : "1");
                for (Store.Seckill k : q.store.seckills) {
                    if (q.num("is_sec", 0) == 1 && k.goods_id == g.key_id && k.end_time > Store.now()) {
                        m.put("shop_price", Store.money(k.price));
                        m.put("store_count", String.valueOf(k.goods_num));
                    }
                }
                if (u != null) {
                    Store.Footprint f = new Store.Footprint();
                    for (Store.Footprint o : u.footprints) f.key_id = Math.max(f.key_id, o.key_id);
                    for (int i = u.footprints.size() - 1; i >= 0; i--) {
                        if (u.footprints.get(i).goods_id == g.key_id) u.footprints.remove(i);
                    }
                    f.key_id++;
                    f.goods_id = g.key_id;
                    f.add_time = Store.now();
                    u.footprints.add(f);
                }
                return m;
            }
        });
        // List<GoodsSpecEntity>: the groups with their items; [] when the goods has no specs.
        s.route("yygoods/getgoodsspec.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Goods g = q.store.goods(q.num("goods_id", 0));
                List<Object> groups = new ArrayList<>();
                for (Store.Spec sp : g == null ? new ArrayList<Store.Spec>() : g.specs) {
                    List<Object> items = new ArrayList<>();
                    for (Store.SpecItem i : sp.items) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("key_id", i.key_id);
                        m.put("item", i.item);
                        items.add(m);
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", sp.name);
                    m.put("type", items);
                    groups.add(m);
                }
                return groups;
            }
        });
        // kid = goods id, key = the chosen spec_key → that combination's own price and stock.
        s.route("yygoods/getspecprice.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Goods g = q.store.goods(q.num("kid", 0));
                Store.SpecPrice p = g == null ? null : g.specPrice(q.str("key"));
                if (p == null) return Reply.fail(1, "该规格不存在");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("price", Store.money(p.price));
                m.put("store_count", String.valueOf(p.store_count));
                return m;
            }
        });
        // kid = goods id, type 0 all, 1 good (4-5 stars), 2 medium (3), 3 bad (1-2); newest first.
        s.route("yygoods/getgoodscomment.html", new StubServer.Api() {
            public Object call(Req q) {
                int type = q.num("type", 0);
                List<Object> items = new ArrayList<>();
                for (Store.Comment c : q.store.comments) {
                    if (c.goods_id != q.num("kid", 0) || (type > 0 && grade(c) != type)) continue;
                    Store.User u = q.store.user(c.user_id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("head_pic", u == null ? "" : u.head_pic);
                    m.put("nickname", u == null ? "" : u.nickname.isEmpty() ? u.mobile : u.nickname);
                    m.put("content", c.content);
                    m.put("add_time_format", Store.time(c.add_time, "yyyy-MM-dd HH:mm"));
                    m.put("key_name", c.spec_key_name);
                    m.put("img", c.img);
                    m.put("reply_list", new ArrayList<Object>());
                    items.add(0, m);
                }
                return q.page(items);
            }
        });
        s.route("yygoods/getgoodsgrade.html", new StubServer.Api() {
            public Object call(Req q) {
                int[] n = new int[4];
                for (Store.Comment c : q.store.comments) if (c.goods_id == q.num("kid", 0)) n[grade(c)]++;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("good_reputation", n[1]);
                m.put("ordinary_reputation", n[2]);
                m.put("bad_reputation", n[3]);
                return m;
            }
        });
        // type 1 goods, 2 category, 3 exchange item; kid its id. Toggles the user's like.
        s.route("yygoods/setlike.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Like l = q.store.like(u, q.num("type", 1), q.num("kid", 0));
                if (l != null) {
                    q.store.likes.remove(l);
                    return Reply.ok("已取消点赞", null);
                }
                l = new Store.Like();
                l.user_id = u.key_id;
                l.type = q.num("type", 1);
                l.kid = q.num("kid", 0);
                q.store.likes.add(l);
                return Reply.ok("点赞成功", null);
            }
        });
        // gid = goods id; a goods already favourited stays once.
        s.route("yymember/collectgoods.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Goods g = q.store.goods(q.num("gid", 0));
                if (g == null) return Reply.fail(1, "商品不存在");
                if (u.collect.contains(g.key_id)) return Reply.ok("已收藏", null);
                u.collect.add(g.key_id);
                u.collect_time.put(g.key_id, Store.now());
                return Reply.ok("收藏成功", null);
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
        // CollectEntity pages: the user's favourites, newest first, one group ({content}) per day;
        // key_id is the goods id, add_time in ms, difference 0 (goods prices never change here).
        s.route("yymember/getmycollect.html", new StubServer.Api() {
            public Object call(Req q) {
                final Store.User u = q.user();
                List<Integer> ids = new ArrayList<>(u.collect);
                Collections.sort(ids, new Comparator<Integer>() {
                    public int compare(Integer a, Integer b) {
                        return Long.compare(collected(u, b), collected(u, a));
                    }
                });
                List<Object> items = new ArrayList<>();
                List<Long> times = new ArrayList<>();
                for (int id : ids) {
                    Store.Goods g = q.store.goods(id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("key_id", String.valueOf(id));
                    m.put("gid", String.valueOf(id));
                    m.put("goods_name", g.goods_name);
                    m.put("original_img", g.original_img);
                    m.put("shop_price", Store.money(g.shop_price));
                    m.put("difference", 0);
                    m.put("add_time", collected(u, id) * 1000);
                    items.add(m);
                    times.add(collected(u, id));
                }
                List<Object> groups = new ArrayList<>();
                for (List<Object> day : byDay(items, times)) groups.add(Collections.singletonMap("content", day));
                return q.page(groups);
            }
        });
        // kid = goods ids, comma separated.
        s.route("yymember/delmycollect.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                for (Integer id : ids(q.str("kid"))) {
                    u.collect.remove(id);
                    u.collect_time.remove(id);
                }
                return Reply.ok("删除成功", null);
            }
        });
        // Pages of days, newest first, each a list of FootPrintEntity (date_day "2024-06-12").
        s.route("yymember/getmyfootprint.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                List<Object> items = new ArrayList<>();
                List<Long> times = new ArrayList<>();
                for (int i = u.footprints.size() - 1; i >= 0; i--) {
                    Store.Footprint f = u.footprints.get(i);
                    Store.Goods g = q.store.goods(f.goods_id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("key_id", String.valueOf(f.key_id));
                    m.put("gid", String.valueOf(g.key_id));
                    m.put("goods_name", g.goods_name);
                    m.put("img_url", g.original_img);
                    m.put("shop_price", Store.money(g.shop_price));
                    m.put("market_price", Store.money(g.market_price));
                    m.put("date_day", Store.time(f.add_time, "yyyy-MM-dd"));
                    items.add(m);
                    times.add(f.add_time);
                }
                return q.page(new ArrayList<Object>(byDay(items, times)));
            }
        });
        // kid = footprint ids, comma separated; "" clears them all.
        s.route("yymember/delmyfootprint.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                if (q.str("kid").isEmpty()) {
                    u.footprints.clear();
                    return Reply.ok("足迹已清空", null);
                }
                for (Integer id : ids(q.str("kid"))) {
                    for (int i = u.footprints.size() - 1; i >= 0; i--) {
                        if (u.footprints.get(i).key_id == id) u.footprints.remove(i);
                    }
                }
                return Reply.ok("删除成功", null);
            }
        });
    }

    /** When the goods was favourited (unix s); seeded favourites without a time count from the registration. */
    static long collected(Store.User u, int goods) {
        Long t = u.collect_time.get(goods);
        return t == null ? u.reg_time : t;
    }

    /** The items (newest first) in one list per day of their times. */
    static List<List<Object>> byDay(List<Object> items, List<Long> times) {
        List<List<Object>> days = new ArrayList<>();
        String last = null;
        for (int i = 0; i < items.size(); i++) {
            String day = Store.time(times.get(i), "yyyy-MM-dd");
            if (!day.equals(last)) days.add(new ArrayList<Object>());
            days.get(days.size() - 1).add(items.get(i));
            last = day;
        }
        return days;
    }

    /** "3,7" → [3, 7]; what is not a number is left out. */
    static List<Integer> ids(String list) {
        List<Integer> ids = new ArrayList<>();
        for (String id : list.split(",")) {
            if (id.trim().matches("\\d+")) ids.add(Integer.valueOf(id.trim()));
        }
        return ids;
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

    /** 1 good (4-5 stars), 2 medium (3), 3 bad (1-2). */
    static int grade(Store.Comment c) {
        return c.goods_rank >= 4 ? 1 : c.goods_rank == 3 ? 2 : 3;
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
