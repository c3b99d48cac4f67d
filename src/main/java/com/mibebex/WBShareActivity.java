/*
 * Adds nothing to the inherited share callback activity; it only places it in this package.
 */
package com.mibebex;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
