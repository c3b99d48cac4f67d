// Stand-in backend (tests and start command): the signed-in user's cart (list, add, change quantity).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CartApi {
    static void register(StubServer s) {
        // List<CartEntity>, newest row first; goods_price is a number (the goods' current price), goods_num an int.
        s.route("yygoods/getcartlist.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                List<Object> items = new ArrayList<>();
                for (Store.CartRow r : q.store.cart) if (r.user_id == u.key_id) items.add(0, row(q.store, r));
                return items;
            }
        });
        // kid = goods id, num, spec_key ("" = none); the same goods+spec adds up in one row.
        s.route("yygoods/addcart.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Goods g = q.store.goods(q.num("kid", q.num("goods_id", 0)));
                int num = q.num("num", q.num("goods_num", 1));
                if (g == null) return Reply.fail(1, "商品不存在");
                if (num < 1) return Reply.fail(1, "请选择数量");
                Store.CartRow row = null;
                for (Store.CartRow r : q.store.cart) {
                    if (r.user_id == u.key_id && r.goods_id == g.key_id && r.spec_key.equals(q.str("spec_key"))) row = r;
                }
                int total = num + (row == null ? 0 : row.goods_num);
                if (total > g.store_count) return Reply.fail(1, "库存不足");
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
                if (num > q.store.goods(r.goods_id).store_count) return Reply.fail(1, "库存不足");
                r.goods_num = num;
                return Reply.ok("修改成功", row(q.store, r));
            }
        });
    }

    /** CartEntity. */
    static Map<String, Object> row(Store s, Store.CartRow r) {
        Store.Goods g = s.goods(r.goods_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key_id", String.valueOf(r.key_id));
        m.put("goods_id", String.valueOf(r.goods_id));
        m.put("goods_name", g.goods_name);
        m.put("original_img", g.original_img);
        m.put("spec_key_name", r.spec_key_name);
        m.put("goods_price", g.shop_price);
        m.put("market_price", Store.money(g.market_price));
        m.put("goods_num", r.goods_num);
        return m;
    }
}
