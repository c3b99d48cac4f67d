package com.elvatra.framework.http;

/**
 * 服务器返回：{code, msg, data}
 */
public class XResult<T> {
    public int code;
    public String msg;
    public T data;
}
