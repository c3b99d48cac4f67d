/*
 * Builds AlertDialogs as usual, but after show() recolours the negative button
 * (android.R.id.button2) with opaque grey text.
 */
package com.elvatra.threedistri.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

public class MyDialog extends AlertDialog.Builder {
    public MyDialog(Context context) {
        super(context);
    }

    @Override
    public AlertDialog show() {
        AlertDialog show = super.show();
        // The button is looked up after super.show(), because the dialog's views exist only once
        // it has been shown.
        TextView txtButton2 = (TextView) show.getWindow().getDecorView().findViewById(android.R.id.button2);
        //给Button2控件设置文本颜色
        txtButton2.setTextColor(0xff999999);
        return show;
    }
}
