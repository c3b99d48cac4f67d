// Stand-in backend (tests and start command): the signed-in user's orders (badge counts on the "my" page).
package server;

import java.util.LinkedHashMap;
import java.util.Map;

class OrderApi {
    static void register(StubServer s) {
        // OrderNumberEntity: orders per state (1 unpaid, 2 to ship, 3 shipped, 4 to review, 8/9 returns);
        // news_num stays 0 while the store keeps no messages.
        s.route("yyorder/getmyordergroupnum.html", new StubServer.Api() {
            public Object call(Req q) {
                int pay = 0, shipping = 0, delivery = 0, comment = 0, ret = 0;
                for (Store.Order o : q.store.ordersOf(q.user())) {
                    if (o.type == 1) pay++;
                    if (o.type == 2) shipping++;
                    if (o.type == 3) delivery++;
                    if (o.toReview()) comment++;
                    if (o.type == 8 || o.type == 9) ret++;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("pay_num", pay);
                m.put("shipping_num", shipping);
                m.put("delivery_num", delivery);
                m.put("comment_num", comment);
                m.put("return_num", ret);
                m.put("news_num", 0);
                return m;
            }
        });
    }
}
