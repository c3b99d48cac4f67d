/*
 * Click listener for an eye icon that switches an EditText between hidden and visible password
 * input and tints the icon to match.
 */
package com.elvatra.threedistri.utils;

import android.support.annotation.ColorInt;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public class ShowPwd implements View.OnClickListener {

    private EditText pwd;

    private int showColor;
    private int hithColor;

    /**
     * Starts false, so the first click reveals; this assumes the field starts out hidden.
     */
    private boolean isShowPwd;

    public ShowPwd(EditText pwd, @ColorInt int showColor, @ColorInt int hithColor) {
        this.pwd = pwd;
        this.showColor = showColor;
        this.hithColor = hithColor;
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be an ImageView or the cast throws.
        ImageView imageView = (ImageView) v;
        if (!isShowPwd) {
            pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imageView.setColorFilter(showColor);
            isShowPwd = true;
        } else {
            pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imageView.setColorFilter(hithColor);
            isShowPwd = false;
        }
        // Changing the input type moves the cursor, so it is put back at the end of the text.
        Editable etext = pwd.getText();
        Selection.setSelection(etext, etext.length());
    }
}
