package com.elvatra.threedistri.activity.input;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.input.InputTextEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 文字输入：标题、提示和原内容来自粘性 InputTextEntity；保存时把新内容写回它，
 * 调用方在 onResume 读取
 */
public class InputTextActivity extends BaseActivity {
    protected EditText etContent;

    private InputTextEntity inputTextEntity;
    /**
     * 已保存：关闭时保留粘性事件
     */
    private boolean isSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_input_text);
        super.onCreate(savedInstanceState);
        etContent = (EditText) findViewById(R.id.et_content);

        inputTextEntity = EventBus.getDefault().getStickyEvent(InputTextEntity.class);
        setTitle(inputTextEntity.getTitle());
        etContent.setHint(inputTextEntity.getHint());
        if (!TextUtils.isEmpty(inputTextEntity.getContent())) {
            etContent.setText(inputTextEntity.getContent());
            etContent.setSelection(etContent.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    XToastUtil.showToast(this, "请输入" + inputTextEntity.getTitle());
                } else {
                    // 内容没变时不保存，调用方就不会再提交
                    if (!TextUtils.equals(content, inputTextEntity.getContent())) {
                        inputTextEntity.setContent(content);
                        isSave = true;
                    }
                    finish();
                }
                break;
        }
    }

    /**
     * 没有保存就关闭（返回、取消）时移除粘性事件，调用方 onResume 不再提交；
     * 在 finish 里做，因为调用方的 onResume 早于本页的 onDestroy
     */
    @Override
    public void finish() {
        if (!isSave) {
            EventBus.getDefault().removeStickyEvent(inputTextEntity);
        }
        super.finish();
    }
}
