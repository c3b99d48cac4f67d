package com.elvatra.threedistri.model;

/**
 * 协商退款菜单项
 */
public class MenuEntity {
}
