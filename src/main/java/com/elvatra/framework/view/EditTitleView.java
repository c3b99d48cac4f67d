/*
 * Compound row that inflates a title TextView and an EditText into itself and fills them from XML
 * attributes. Its title, hint, text and watcher calls are forwarded to those two views.
 */
package com.elvatra.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.R;

/**
 * 标题 + 输入框；XML 属性 etv_title、etv_hint、android:inputType
 */
public class EditTitleView extends LinearLayout {
    private TextView mTitleView;
    private EditText mEditText;

    public EditTitleView(Context context) {
        this(context, null);
    }

    public EditTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflated as children of this horizontal layout, so the ids below must exist in that
        // layout or the casts and setters fail.
        LayoutInflater.from(context).inflate(R.layout.x_edit_title_view, this, true);
        mTitleView = (TextView) findViewById(R.id.x_etv_title);
        mEditText = (EditText) findViewById(R.id.x_etv_edit);
        // 同一页面里多个 EditTitleView 的输入框 id 相同，恢复状态时会互相覆盖，所以不保存
        mEditText.setSaveEnabled(false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTitleView);
        mTitleView.setText(a.getString(R.styleable.EditTitleView_etv_title));
        mEditText.setHint(a.getString(R.styleable.EditTitleView_etv_hint));
        // TYPE_NULL doubles as "attribute absent", so the layout's own input type is kept unless
        // XML sets one.
        int inputType = a.getInt(R.styleable.EditTitleView_android_inputType, InputType.TYPE_NULL);
        if (inputType != InputType.TYPE_NULL) {
            mEditText.setInputType(inputType);
        }
        // Recycled once all values are read; the array must not be used afterwards.
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    /**
     * Returns the live Editable, so later edits show up in it.
     */
    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }
}
