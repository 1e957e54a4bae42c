/*
 * Sends the order requests for buying services: placing an order for one's own account, placing an
 * order that names sub-users, and fetching the order list. Each method builds an xUtils
 * RequestParams whose body fields include the "method" name and the token. It starts the POST
 * through GetFromService and registers a ServiceListenser for the reply. Replies whose "success"
 * value is true go to loginSuccess as raw JSON. All other replies go to loginFailed, and a
 * transport error also shows a toast and sends a JSON-shaped failure message.
 */
package com.nortavo.taxwisdom.business;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import org.xutils.http.RequestParams;

/**
 * 购买服务
 */

public class BuyServiceBusiness {
    /**
     * Places an order for the current account. payType and productId go as body fields next to the
     * method name and token.
     */
    public static void newSnignOrder(String url, String payType, String method,
                                     String token, String productId,
                                     final BusinessListener businessListener){
        // RequestParams carries the url itself, so the GetFromService overload used here takes no
        // separate url argument.
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("method",method);
        requestParams.addBodyParameter("payType",payType);
        requestParams.addBodyParameter("productId",productId);
        requestParams.addBodyParameter("token",token);
        // The request is started first, and the listener that handles its reply is set immediately
        // after.
        GetFromService.getJsonFromServiceByPost(requestParams);
        GetFromService.setPostServiceListenser(new ServiceListenser() {
            @Override
            public void onSuccess(String json) {
                String msg = (String) JsonUtils.parseJosnByName(json, "msg");
                // A true "success" hands the whole reply JSON to loginSuccess, and the caller
                // extracts the order data from it.
                boolean isSuccess = (boolean) JsonUtils.parseJosnByName(json, "success");
                if (isSuccess) {
                    businessListener.loginSuccess(json);
                } else {
                    businessListener.loginFailed(json);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The toast gives immediate user feedback, while loginFailed receives a JSON
                // failure message matching the server's reply format.
                ToastUtil.showShort("下单失败");
                businessListener.loginFailed("{\"success\":false,\"msg\":\"下单失败\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
    /**
     * Works like newSnignOrder but also sends subusers as one string field, whose format is
     * whatever the caller passes.
     */
    public static void subOrder(String url, String payType,String subusers,String method,
                                       String token, String productId,
                                       final BusinessListener businessListener){
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("method",method);
        requestParams.addBodyParameter("subusers",subusers);
        requestParams.addBodyParameter("payType",payType);
        requestParams.addBodyParameter("productId",productId);
        requestParams.addBodyParameter("token",token);
        GetFromService.getJsonFromServiceByPost(requestParams);
        GetFromService.setPostServiceListenser(new ServiceListenser() {
            @Override
            public void onSuccess(String json) {
                String msg = (String) JsonUtils.parseJosnByName(json, "msg");
                boolean isSuccess = (boolean) JsonUtils.parseJosnByName(json, "success");
                if (isSuccess) {
                    businessListener.loginSuccess(json);
                } else {
                    businessListener.loginFailed(json);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("下单失败");
                businessListener.loginFailed("{\"success\":false,\"msg\":\"下单失败\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
    /**
     * Sends only the method name and token, so the server identifies whose orders to return from
     * the token alone.
     */
    public static void getOderList (String url, String method, String token, final BusinessListener businessListener){
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("method",method);
        requestParams.addBodyParameter("token",token);
        GetFromService.getJsonFromServiceByPost(requestParams);
        GetFromService.setPostServiceListenser(new ServiceListenser() {
            @Override
            public void onSuccess(String json) {
                String msg = (String) JsonUtils.parseJosnByName(json, "msg");
                boolean isSuccess = (boolean) JsonUtils.parseJosnByName(json, "success");
                if (isSuccess) {
                    businessListener.loginSuccess(json);
                } else {
                    businessListener.loginFailed(json);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("获取商品失败");
                // Failures of this request are reported with its own message text, separate from
                // the order-placing messages.
                businessListener.loginFailed("{\"success\":false,\"msg\":\"获取商品失败\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
}
