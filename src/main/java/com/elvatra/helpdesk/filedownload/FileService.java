/*
 * Retrofit GET to a full URL supplied per call, returning the raw response body.
 */
package com.elvatra.helpdesk.filedownload;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * <p>description：文件下载接口</p>
 */

public interface FileService {
    @GET
    Call<ResponseBody> loadFile(@Url String url);
}
