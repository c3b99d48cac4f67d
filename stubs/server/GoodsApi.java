// Stand-in backend (tests and start command): goods catalogue endpoints.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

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
