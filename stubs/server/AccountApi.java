// Stand-in backend (tests and start command): account endpoints (login, third-party login and binding, register, SMS and image check codes, passwords, profile, uploads, my info, feedback).
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

class AccountApi {
    /** The stand-in's console: SMS codes go out here, as a gateway would deliver them, with the check codes it draws. */
    static final Logger CONSOLE = Logger.getLogger("server");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** Digits 0-9 in a 3x5 pixel font, row by row. */
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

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
        // points-mall header MyVoucherEntity (coupon_num = the exchange records).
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
                m.put("coupon_num", String.valueOf(q.store.exchangesOf(u).size()));
                m.put("pay_points", String.valueOf(u.pay_points));
                return m;
            }
        });
        // The image check code: a new one for this visitor each time, kept in its session.
        s.route("yyapp/verify.html", new StubServer.Api() {
            public Object call(Req q) throws IOException {
                String code = code(4);
                q.store.check_codes.put(q.session(), code);
                CONSOLE.info("校验码 " + code);
                BufferedImage img = new BufferedImage(90, 35, BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < 90; x++) {
                    for (int y = 0; y < 35; y++) {
                        int d = (x - 5) / 20, cx = (x - 5) % 20 / 5, cy = (y - 5) / 5;
                        boolean on = x >= 5 && y >= 5 && d < 4 && cx < 3 && cy < 5
                                && DIGITS[code.charAt(d) - '0'].charAt(cy * 3 + cx) == '1';
                        img.setRGB(x, y, on ? 0x203060 : 0xe8eef8);
                    }
                }
                return StubServer.Raw.png(img);
            }
        });
        // SMS codes: to register (or as a new mobile, type 2) the mobile must be free; to reset a
        // password or change the mobile it must be registered; to bind, either.
        s.route("yyapp/registerphonecaptcha.html", new StubServer.Api() {
            public Object call(Req q) {
                if (q.store.userByMobile(q.str("number")) != null) return Reply.fail(1, "该手机号已注册");
                return sms(q);
            }
        });
        s.route("yyapp/changecodecaptcha.html", new StubServer.Api() {
            public Object call(Req q) {
                if (q.store.userByMobile(q.str("number")) == null) return Reply.fail(1, "该手机号未注册");
                return sms(q);
            }
        });
        s.route("yyapp/bind_app_code.html", new StubServer.Api() {
            public Object call(Req q) {
                return sms(q);
            }
        });
        s.route("yyapp/phoneregister.html", new StubServer.Api() {
            public Object call(Req q) {
                if (q.store.userByMobile(q.str("number")) != null) return Reply.fail(1, "该手机号已注册");
                if (q.str("password").isEmpty()) return Reply.fail(1, "请输入密码");
                checkSms(q, q.str("number"), q.str("captcha"));
                Store.User u = q.store.addUser(q.str("number"));
                u.password = q.str("password");
                u.first_leader = q.num("recommendUid", 0);
                bind(u, q.str("type"), q.str("openid"));
                return Reply.ok("注册成功", u.info(q.login(u)));
            }
        });
        // Binds a third-party account to a mobile: its user, or a new one from the platform's profile.
        s.route("yyapp/bindMobile.html", new StubServer.Api() {
            public Object call(Req q) {
                if (q.str("openid").isEmpty()) return Reply.fail(1, "授权失败");
                checkSms(q, q.str("number"), q.str("captcha"));
                Store.User u = q.store.userByMobile(q.str("number"));
                if (u == null) {
                    u = q.store.addUser(q.str("number"));
                    u.nickname = q.str("nickname", u.nickname);
                    u.sex = q.str("sex");
                    u.head_pic = q.str("headp_pic");
                    u.first_leader = q.num("recommendUid", 0);
                }
                bind(u, q.str("type"), q.str("openid"));
                return Reply.ok("绑定成功", u.info(q.login(u)));
            }
        });
        s.route("yyapp/changecode.html", new StubServer.Api() {
            public Object call(Req q) {
                if (q.str("password").isEmpty()) return Reply.fail(1, "请输入新密码");
                Store.User u = q.store.userByMobile(q.str("number"));
                if (u == null) return Reply.fail(1, "该手机号未注册");
                checkSms(q, q.str("number"), q.str("captcha"));
                u.password = q.str("password");
                return Reply.ok("密码已重置", null);
            }
        });
        s.route("yyapp/changepaypassword.html", new StubServer.Api() {
            public Object call(Req q) {
                if (q.str("password").isEmpty()) return Reply.fail(1, "请输入支付密码");
                Store.User u = q.store.userByMobile(q.str("number"));
                if (u == null) return Reply.fail(1, "该手机号未注册");
                checkSms(q, q.str("number"), q.str("captcha"));
                u.pay_password = q.str("password");
                return Reply.ok("支付密码已重置", null);
            }
        });
        s.route("yyapp/updatepass.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                if (!u.password.equals(q.str("password"))) return Reply.fail(1, "原密码错误");
                if (q.str("newPassword").isEmpty()) return Reply.fail(1, "请输入新密码");
                u.password = q.str("newPassword");
                return Reply.ok("密码修改成功", null);
            }
        });
        s.route("yyapp/updatepaypass.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                if (!u.pay_password.equals(q.str("password"))) return Reply.fail(1, "原支付密码错误");
                if (q.str("newPassword").isEmpty()) return Reply.fail(1, "请输入新支付密码");
                u.pay_password = q.str("newPassword");
                return Reply.ok("支付密码修改成功", null);
            }
        });
        // Any file (avatars, review photos): stored, answered with its path, then served there.
        s.route("yyapp/upload_file.html", new StubServer.Api() {
            public Object call(Req q) throws IOException {
                q.user();
                if (q.files.isEmpty()) return Reply.fail(1, "请选择文件");
                byte[] file = q.files.values().iterator().next();
                String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
                String path = "uploads/file/" + (q.store.uploads.size() + 1);
                q.store.uploads.put(path, new StubServer.Raw(type == null ? "application/octet-stream" : type, file));
                return Reply.ok("上传成功", path);
            }
        });
        s.route("yymember/updateuserinfo.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                if (q.params.containsKey("nickname") && q.str("nickname").isEmpty()) return Reply.fail(1, "请输入昵称");
                u.nickname = q.str("nickname", u.nickname);
                u.head_pic = q.str("head_pic", u.head_pic);
                return Reply.ok("修改成功", u.info(q.token()));
            }
        });
        // Changing the mobile: the current one is verified first, then the new one takes its place.
        s.route("yymember/verifyverificationcode.html", new StubServer.Api() {
            public Object call(Req q) {
                if (!q.user().mobile.equals(q.str("mobile"))) return Reply.fail(1, "请输入当前绑定的手机号");
                checkSms(q, q.str("mobile"), q.str("captcha"));
                return Reply.ok("验证成功", null);
            }
        });
        s.route("yymember/updatemobile.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                if (q.store.userByMobile(q.str("mobile")) != null) return Reply.fail(1, "该手机号已注册");
                checkSms(q, q.str("mobile"), q.str("captcha"));
                u.mobile = q.str("mobile");
                return Reply.ok("手机号修改成功", null);
            }
        });
        // Real name and ID number, or the pay password: whichever is sent.
        s.route("yymember/setmyreal.html", new StubServer.Api() {
            public Object call(Req q) {
                Store.User u = q.user();
                u.real_name = q.str("real_name", u.real_name);
                u.identity_num = q.str("identity_num", u.identity_num);
                u.pay_password = q.str("pay_password", u.pay_password);
                return Reply.ok("设置成功", null);
            }
        });
    }

    private static String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    /** Sends a new SMS code to "number"; a visitor first passes the image check code of its session. */
    private static Object sms(Req q) {
        String mobile = q.str("number");
        if (!mobile.matches("1\\d{10}")) return Reply.fail(1, "请输入正确的手机号码");
        if (q.userOrNull() == null && !q.str("check_code").equals(q.store.check_codes.remove(q.session()))) {
            return Reply.fail(1, "图形校验码错误");
        }
        String code = code(6);
        q.store.sms_codes.put(mobile, code);
        CONSOLE.info("短信 " + mobile + " 验证码 " + code);
        return Reply.ok("验证码已发送", null);
    }

    /** Ends the request unless code is the last one sent to mobile; a right code is used up. */
    private static void checkSms(Req q, String mobile, String code) {
        if (code.isEmpty() || !code.equals(q.store.sms_codes.get(mobile))) throw Reply.fail(1, "验证码错误");
        q.store.sms_codes.remove(mobile);
    }

    /** type "1" = WeChat, "2" = QQ. */
    private static void bind(Store.User u, String type, String openid) {
        if (openid.isEmpty()) return;
        if ("1".equals(type)) u.wechat_open_id = openid;
        if ("2".equals(type)) u.qq_open_id = openid;
    }
}
