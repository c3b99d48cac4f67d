// Stand-in for support-v13's ActivityCompat (not served from Maven Central): the v4 one, whose static helpers it inherits.
package android.support.v13.app;

/**
 * 兼容工具（继承 v4 的 ActivityCompat）
 */
public class ActivityCompat extends android.support.v4.app.ActivityCompat {
}
