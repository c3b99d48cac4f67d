package com.elvatra.framework.http;

import java.util.LinkedHashMap;

/**
 * 请求参数，按放入的顺序提交
 */
public class ParamsMap extends LinkedHashMap<String, Object> {
}
