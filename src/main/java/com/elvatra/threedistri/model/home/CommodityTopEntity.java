package com.elvatra.threedistri.model.home;

// 商品头部
public class CommodityTopEntity {
}
