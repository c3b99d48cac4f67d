/*
 * Holds static settings shared by the whole process for the image picker, chiefly which OnUpload
 * class ImageEntity instantiates for each upload.
 */
package com.elvatra.widget;

/**
 * 图片多选控件的配置
 */
public class MultipleChoiceConfig {
    /** 裁剪时图片的最大边长(px) */
    public static final int FILE_MAX_SIZE = 1024;

    /** 上传的实现，每张图片用一个新实例 */
    private static Class<? extends OnUpload> onUploadClass;

    /**
     * 设置上传的实现（需有无参构造），不设置则选中的图片不上传
     */
    public static void setOnUpload(Class<? extends OnUpload> onUpload) {
        onUploadClass = onUpload;
    }

    /**
     * 是否上传选中的图片
     */
    public static boolean isUpload() {
        return onUploadClass != null;
    }

    /**
     * 新建一个上传实例，没有设置时为 null
     */
    static OnUpload newOnUpload() {
        if (onUploadClass == null) {
            return null;
        }
        try {
            // Reflection needs an accessible no-argument constructor; its failures are rethrown
            // unchecked, so a bad class shows up when an upload starts, not when it is set.
            return onUploadClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 删除按钮的图标
     */
    public static int getDelRes() {
        return android.R.drawable.ic_delete;
    }
}
