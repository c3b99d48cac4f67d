/*
 * Shows a modal prompt asking the user to log in, either because no one is logged in or because
 * the login has expired. Both methods share the static alertDialog, so while either prompt is
 * showing, further calls to either method show nothing. The confirm button calls logOut(true), and
 * the cancel button closes the calling Activity unless its class name contains "MainActivity".
 */
package com.elvatra.framework.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.elvatra.framework.R;
import com.elvatra.framework.x;

public class ToLoginDialog {

    /**
     * Last dialog built by either method; it is only checked with isShowing and is not cleared on
     * dismiss.
     */
    static AlertDialog alertDialog;

    /**
     * 弹出需要登录提示
     */
    public static boolean showToLoginNoDialog(final Context context) {
        // Returns true only when no prompt is showing and x.user() is non-null with a uid other
        // than 0. It returns false both when it shows the prompt and when a prompt is already up,
        // whatever the login state.
        if (alertDialog == null || !alertDialog.isShowing()) {
            if (x.user() == null || x.user().getUserInfo().uid == 0) {
                alertDialog = new AlertDialog.Builder(context)
                        .setTitle("未登录！")
                        .setMessage("是否现在去登录?")
                        .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                x.user().logOut(true);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The dialog is always dismissed, but only an Activity whose class
                                // name lacks "MainActivity" is finished; the main screen and
                                // non-Activity contexts stay open.
                                if ((context instanceof Activity)
                                        && !context.getClass().getName().contains("MainActivity")) {
                                    ((Activity) context).finish();
                                }
                            }
                        })
                        .show();
                // getButton returns the buttons only after the dialog has been shown, so the
                // colouring has to follow show().
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
                alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
                // Touches outside do not close the prompt; the back key still can, since
                // cancelable is left at its default.
                alertDialog.setCanceledOnTouchOutside(false);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 弹出登录失效提示
     */
    public static void showToLoginDialog(final Context context) {
        if (alertDialog == null || !alertDialog.isShowing()) {
            if (x.user() != null) {
                // Zeroing uid makes a later showToLoginNoDialog treat the user as logged out; this
                // is skipped when a prompt is already showing.
                x.user().getUserInfo().uid = 0;
            }

            alertDialog = new AlertDialog.Builder(context)
                    .setTitle("登录失效！")
                    .setMessage("是否重新登录?")
                    .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            x.user().logOut(true);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if ((context instanceof Activity)
                                    && !context.getClass().getName().contains("MainActivity")) {
                                ((Activity) context).finish();
                            }
                        }
                    })
                    .show();
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
            alertDialog.setCanceledOnTouchOutside(false);
        }
    }

}
