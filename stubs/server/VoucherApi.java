// Stand-in backend (tests and start command): the signed-in user's coupons.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VoucherApi {
    static void register(StubServer s) {
        // XPage<VoucherEntity> of the user's coupons (type 1), newest first; status "1" only the
        // usable ones, "2" only the used and expired ones, else all.
        s.route("yyvoucher/getmyvoucherlist.html", new StubServer.Api() {
            public Object call(Req q) {
                List<Object> items = new ArrayList<>();
                Store.User u = q.user();
                for (Store.Voucher v : q.store.vouchers) {
                    boolean usable = v.status().equals("1");
                    if (v.user_id != u.key_id || !q.str("type", "1").equals("1")) continue;
                    if ((q.str("status").equals("1") && !usable) || (q.str("status").equals("2") && usable)) continue;
                    items.add(0, voucher(v));
                }
                return q.page(items);
            }
        });
    }

    /** VoucherEntity: money and moneys the amount off, use_condition the threshold, times in unix s. */
    static Map<String, Object> voucher(Store.Voucher v) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key_id", String.valueOf(v.key_id));
        m.put("voucher_name", v.voucher_name);
        m.put("money", Store.money(v.money));
        m.put("moneys", Store.money(v.money));
        m.put("use_condition", Store.money(v.use_condition));
        m.put("use_start_time", v.use_start_time);
        m.put("use_end_time", v.use_end_time);
        m.put("use_start_time_format", day.format(new Date(v.use_start_time * 1000)));
        m.put("use_end_time_format", day.format(new Date(v.use_end_time * 1000)));
        m.put("status", v.status());
        m.put("status_msg", v.status().equals("1") ? "可使用" : v.status().equals("2") ? "已使用" : "已过期");
        return m;
    }
}
