// Stand-in backend (tests and start command): the signed-in user's shipping addresses, the area table and pickup points.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ShippingApi {
    static void register(StubServer s) {
        // List<AddressEntity>, newest first.
        s.route("yyshipping/getmyshipping.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                for (Store.Address a : q.store.addressesOf(q.user())) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("key_id", String.valueOf(a.key_id));
                    m.put("consignee", a.consignee);
                    m.put("mobile", a.mobile);
                    m.put("identity_num", a.identity_num);
                    m.put("city", String.valueOf(a.city));
                    m.put("city_address", q.store.region(a.city));
                    m.put("address", a.address);
                    m.put("is_default", a.is_default ? "1" : "2");
                    items.add(m);
                }
                return items;
            }
        });
        // Adds an address, or edits the user's address id: consignee, mobile, identity_num, city (a
        // region key_id), address, is_default "1". The first address is the default.
        s.route("yyshipping/addmyshipping.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                Store.Address a = q.str("id").isEmpty() ? new Store.Address() : q.store.address(u, q.num("id", 0));
                if (a == null) return Reply.fail(1, "收货地址不存在");
                if (q.str("consignee").isEmpty() || q.str("mobile").isEmpty() || q.str("address").isEmpty()) {
                    return Reply.fail(1, "请填写完整的收货信息");
                }
                if (q.store.area(q.num("city", 0)) == null) return Reply.fail(1, "请选择地区");
                a.consignee = q.str("consignee");
                a.mobile = q.str("mobile");
                a.identity_num = q.str("identity_num");
                a.city = q.num("city", 0);
                a.address = q.str("address");
                if (a.key_id == 0) {
                    for (Store.Address o : q.store.addresses) a.key_id = Math.max(a.key_id, o.key_id);
                    a.key_id++;
                    a.user_id = u.key_id;
                    q.store.addresses.add(a);
                }
                q.store.setDefault(u, q.str("is_default").equals("1") ? a : null);
                return Reply.ok("保存成功", null);
            }
        });
        // kid = the user's address; another one becomes the default when it was.
        s.route("yyshipping/delshipping.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                q.store.addresses.remove(address(q, u));
                q.store.setDefault(u, null);
                return Reply.ok("删除成功", null);
            }
        });
        s.route("yyshipping/setmydefault.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                q.store.setDefault(u, address(q, u));
                return Reply.ok("设置成功", null);
            }
        });
        // kid = a pickup point, ord_id = an unpaid order: it is picked up there instead of shipped.
        s.route("yyshipping/setpickup.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.Order o = OrderApi.unpaid(q.store, q.user(), q.num("ord_id", 0));
                if (q.store.pickup(q.num("kid", 0)) == null) return Reply.fail(1, "自提点不存在");
                o.pickup_id = q.num("kid", 0);
                return OrderApi.info(q.store, o);
            }
        });
        // List<AreaEntity> under parent_id (0 = provinces); is_last "0" for a region with none under it.
        s.route("yyshipping/getarea.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                for (Store.Area a : q.store.areas) {
                    if (a.parent_id != q.num("parent_id", 0)) continue;
                    boolean last = true;
                    for (Store.Area c : q.store.areas) last &= c.parent_id != a.key_id;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("key_id", String.valueOf(a.key_id));
                    m.put("name", a.name);
                    m.put("is_last", last ? "0" : "1");
                    items.add(m);
                }
                return items;
            }
        });
        // List<PickupEntity> of the city city_id.
        s.route("yyshipping/getpickuplist.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                for (Store.Pickup p : q.store.pickups) {
                    if (p.city_id != q.num("city_id", 0)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("key_id", String.valueOf(p.key_id));
                    m.put("pickup_name", p.pickup_name);
                    m.put("pickup_address", p.pickup_address);
                    items.add(m);
                }
                return items;
            }
        });
    }

    /** The user's address kid; else the request fails. */
    static Store.Address address(Req q, Store.User u) {
        Store.Address a = q.store.address(u, q.num("kid", 0));
        if (a == null) throw Reply.fail(1, "收货地址不存在");
        return a;
    }
}
