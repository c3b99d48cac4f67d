// Stand-in backend (tests and start command): the signed-in user's cart (list, add, change quantity, remove, to favourites).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CartApi {
    static void register(StubServer s) {
        // List<CartEntity>, newest row first; goods_price is a number (the current price of the row's spec), goods_num an int.
        s.route("yygoods/getcartlist.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                List<Object> items = new ArrayList<>();
                for (Store.CartRow r : q.store.cart) if (r.user_id == u.key_id) items.add(0, row(q.store, r));
                return items;
            }
        });
        // kid = goods id, num, spec_key (one of the goods' spec combinations; "" when it has none);
        // the same goods+spec adds up in one row, within that spec's stock.
        s.route("yygoods/addcart.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Goods g = checkSpec(q.store.goods(q.num("kid", q.num("goods_id", 0))), q.str("spec_key"));
                int num = q.num("num", q.num("goods_num", 1));
                if (num < 1) return Reply.fail(1, "请选择数量");
                Store.CartRow row = null;
                for (Store.CartRow r : q.store.cart) {
                    if (r.user_id == u.key_id && r.goods_id == g.key_id && r.spec_key.equals(q.str("spec_key"))) row = r;
                }
                int total = num + (row == null ? 0 : row.goods_num);
                if (total > g.stock(q.str("spec_key"))) return Reply.fail(1, "库存不足");
                if (row == null) {
                    row = new Store.CartRow();
                    for (Store.CartRow r : q.store.cart) row.key_id = Math.max(row.key_id, r.key_id);
                    row.key_id++;
                    row.user_id = u.key_id;
                    row.goods_id = g.key_id;
                    row.spec_key = q.str("spec_key");
                    q.store.cart.add(row);
                }
                row.goods_num = total;
                return Reply.ok("加入购物车成功", row(q.store, row));
            }
        });
        // kid = cart row id, num = the new quantity (1..stock).
        s.route("yyorder/editcartnum.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.CartRow r = q.store.cartRow(q.user(), q.num("kid", 0));
                int num = q.num("num", 0);
                if (r == null) return Reply.fail(1, "购物车中没有该商品");
                if (num < 1) return Reply.fail(1, "数量不能少于1件");
                if (num > q.store.goods(r.goods_id).stock(r.spec_key)) return Reply.fail(1, "库存不足");
                r.goods_num = num;
                return Reply.ok("修改成功", row(q.store, r));
            }
        });
        // kid = the cart row ids, comma separated.
        s.route("yygoods/delcartgoods.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                for (int id : q.ids("kid")) q.store.cart.remove(q.store.cartRow(u, id));
                return Reply.ok("删除成功", null);
            }
        });
        // goods_ids, comma separated, join the user's favourites (each once), as collectgoods does.
        s.route("yygoods/allcollectgoods.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                for (int id : q.ids("goods_ids")) {
                    Store.Goods g = q.store.goods(id);
                    if (g != null && !u.collect.contains(g.key_id)) {
                        u.collect.add(g.key_id);
                        u.collect_time.put(g.key_id, Store.now());
                    }
                }
                return Reply.ok("收藏成功", null);
            }
        });
    }

    /** The goods, if it exists and key is one of its spec combinations (or "" when it has none); else the request fails. */
    static Store.Goods checkSpec(Store.Goods g, String key) {
        if (g == null) throw Reply.fail(1, "商品不存在");
        if (g.specs.isEmpty() ? !key.isEmpty() : g.specPrice(key) == null) throw Reply.fail(1, "请选择规格");
        return g;
    }

    /** CartEntity. */
    static Map<String, Object> row(Store s, Store.CartRow r) {
        Store.Goods g = s.goods(r.goods_id);
        Store.SpecPrice p = g.specPrice(r.spec_key);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key_id", String.valueOf(r.key_id));
        m.put("goods_id", String.valueOf(r.goods_id));
        m.put("goods_name", g.goods_name);
        m.put("original_img", g.original_img);
        m.put("spec_key_name", p == null ? r.spec_key_name : p.key_name);
        m.put("goods_price", g.price(r.spec_key));
        m.put("market_price", Store.money(g.market_price));
        m.put("goods_num", r.goods_num);
        return m;
    }
}
