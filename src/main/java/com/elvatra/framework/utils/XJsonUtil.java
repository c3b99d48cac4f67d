/*
 * Holds one configured Jackson ObjectMapper shared by all callers; Jackson mappers can be shared
 * across threads once configured.
 */
package com.elvatra.framework.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 共用的 Jackson ObjectMapper：忽略实体中没有的字段
 */
public class XJsonUtil {
    /**
     * An empty JSON string for an object field becomes null.
     */
    private static final ObjectMapper objectMapper = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);

    public static ObjectMapper getObjectMapper() {
        return objectMapper;
    }
}
