package com.elvatra.threedistri.model;

/**
 * 启动页 (getStartImgV2.html)
 */
public class QdyEntity {
}
