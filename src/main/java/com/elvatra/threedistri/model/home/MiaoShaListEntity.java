package com.elvatra.threedistri.model.home;

import java.util.ArrayList;

// 秒杀商品列表
public class MiaoShaListEntity extends ArrayList {

}
