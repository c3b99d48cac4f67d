package com.elvatra.threedistri.view;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * AppCompat radio button used as the root of R.layout.item_cancelorderview. It adds no behaviour:
 * CancelOrderDialog keeps single choice itself, since its rows are not in a RadioGroup.
 */
public class RadioButton extends AppCompatRadioButton {

    public RadioButton(Context context) {
        super(context);
    }

    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
