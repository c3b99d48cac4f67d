package com.elvatra.threedistri.model;

/**
 * 我的消息 (getmessage.html)，列表用 HolderOrderFoot 显示，字段同 OrderEntity
 */
public class MyMsgEntity extends OrderEntity {
}
