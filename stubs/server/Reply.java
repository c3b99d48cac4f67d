// Stand-in backend (tests and start command): one JSON envelope {code, msg, data}, returned or thrown by an endpoint.
package server;

/** code 0 = ok, 5 = login expired, 401 = openid not bound, 404 = unknown path, others = error shown to the user. */
public class Reply extends RuntimeException {
    public final int code;
    public final String msg;
    public final Object data;

    public Reply(int code, String msg, Object data) {
        super(msg, null, false, false);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(0, msg, data);
    }

    /** An error answer; data is null so typed clients map it without trouble. */
    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }
}
