/*
 * Holds the share title and the share text as constants.
 */
package com.elvatra.threedistri.model.user;

public class NameEntity {

    public static final String FX_NAME = "喵海购";// 分享标题

    public static final String FX_CONTENT = "喵海购应用下载";// 分享内容

}
