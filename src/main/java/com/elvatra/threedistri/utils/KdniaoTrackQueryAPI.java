/*
 * Posts a tracking query to the app's own backend and returns the raw response text. The courier
 * code and waybill number go into a JSON object sent as the RequestData form field, alongside
 * fixed RequestType and DataType fields. The post is synchronous (postSync), so it waits for the
 * reply and cannot run on Android's main thread.
 */
package com.elvatra.threedistri.utils;

import com.elvatra.framework.XMetaUrl;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 快递鸟物流轨迹即时查询（RequestType 1002）。
 * 查询发给自己的后台，由后台带上商户账号和签名转给快递鸟，原样返回快递鸟的 JSON。
 * 同步请求：在调用线程里等结果返回。
 */
public class KdniaoTrackQueryAPI {

    /**
     * 后台的物流轨迹查询地址
     */
    private static final String TRACK_URL = "index.php/app/yyorder/getordertraces.html";

    /**
     * Json方式 查询订单物流轨迹
     *
     * @param expCode 快递公司编码，如 YTO
     * @param expNo   运单号
     * @return 快递鸟格式的结果，如 {"ShipperCode":"YTO","LogisticCode":"12345678","Success":true,
     * "State":"3","Traces":[{"AcceptTime":"2024-05-01 10:00:00","AcceptStation":"已揽收"}]}
     */
    public String getOrderTracesByJson(String expCode, String expNo) throws Exception {
        JSONObject requestData = new JSONObject();
        requestData.put("OrderCode", "");
        requestData.put("ShipperCode", expCode);
        requestData.put("LogisticCode", expNo);

        RequestParams params = new RequestParams(XMetaUrl.getUrlAll(TRACK_URL));
        params.addBodyParameter("RequestData", requestData.toString());
        params.addBodyParameter("RequestType", "1002");
        params.addBodyParameter("DataType", "2");
        // Exceptions pass through unchanged; any other Throwable, such as an Error, is wrapped so
        // callers only ever have to catch Exception.
        try {
            return x.http().postSync(params, String.class);
        } catch (Exception e) {
            throw e;
        } catch (Throwable t) {
            throw new Exception(t);
        }
    }
}
