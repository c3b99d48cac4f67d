package com.elvatra.threedistri.model.home;

// 秒杀商品头部
public class MiaoShuoEntity {

}
