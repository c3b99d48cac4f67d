package com.elvatra.widget;

/**
 * 所有图片都已上传，得到提交参数
 */
public interface OnParameterGetCompleted {

    /**
     * @param urls 图片地址，以逗号分隔
     */
    void onParameterGetCompleted(String urls);
}
