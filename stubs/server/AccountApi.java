// Stand-in backend (tests and start command): account endpoints (login, third-party login, my info, feedback).
package server;

import java.util.LinkedHashMap;
import java.util.Map;

class AccountApi {
    static void register(StubServer s) {
        s.route("yyapp/login.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.store.userByMobile(q.str("username"));
                if (q.str("username").isEmpty() || q.str("password").isEmpty()) return Reply.fail(1, "请输入账号和密码");
                if (u == null || !u.password.equals(q.str("password"))) return Reply.fail(1, "账号或密码错误");
                return Reply.ok("登录成功", u.info(q.login(u)));
            }
        });
        s.route("yyapp/thirdparty.html", new StubServer.Api() {
            public Object call(Req q) {
                if (q.str("openid").isEmpty()) return Reply.fail(1, "授权失败");
                Store.User u = q.store.userByOpenid(q.str("type"), q.str("openid"));
                if (u == null) return Reply.fail(401, "请先绑定手机号");
                return Reply.ok("登录成功", u.info(q.login(u)));
            }
        });
        s.route("yymember/getmyinfo.html", new StubServer.Api() {
            public Object call(Req q) {
                return q.user().info(q.token());
            }
        });
        // Two uses: with content = feedback from the customer-service tab (stored); without it the
        // points-mall header MyVoucherEntity (coupon_num stays 0 while the store keeps no exchanges).
        s.route("yymember/getmyvoucher.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                if (q.params.containsKey("content")) {
                    if (q.str("content").isEmpty()) return Reply.fail(1, "请输入投诉建议");
                    Store.Feedback f = new Store.Feedback();
                    f.user_id = u.key_id;
                    f.content = q.str("content");
                    f.add_time = Store.now();
                    q.store.feedback.add(f);
                    return Reply.ok("提交成功", null);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("coupon_num", "0");
                m.put("pay_points", String.valueOf(u.pay_points));
                return m;
            }
        });
    }
}
