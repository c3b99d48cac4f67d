// Stand-in backend (tests and start command): account endpoints (login, third-party login, my info).
package server;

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
    }
}
