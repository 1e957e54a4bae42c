/*
 * Loads the data for the company-information form and submits it. getProvinces and getCities fill
 * the region pickers, and createCompanty posts the completed company details. Each method sends
 * its fields as xUtils body parameters together with the method name and token. It starts the POST
 * through GetFromService and registers a ServiceListenser that sends the raw reply JSON to
 * loginSuccess or loginFailed, depending on the Boolean "success" field. Transport errors show a
 * toast and pass a JSON-shaped failure message to loginFailed.
 */
package com.nortavo.taxwisdom.business;

import android.util.Log;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.PerfactInfoMode;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import org.xutils.http.RequestParams;

/**
 * 待完善信息
 */

public class PerfactInfoBusiness {
    /**
     * Fetches the province list. The reply JSON is passed on unparsed, so the caller reads the
     * province ids it later sends as provinceId to getCities.
     */
    public static void getProvinces (String url, String method, String token,  final BusinessListener businessListener){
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
                ToastUtil.showShort("错误！");
                businessListener.loginFailed("{\"success\":false,\"msg\":\"错误！\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
    /**
     * Fetches the cities of one province. The province is picked by the provinceId field, so a
     * city list depends on a province id taken from an earlier getProvinces reply.
     */
    public static void getCities (String url, String method, String provinceId,  String token,
                                      final BusinessListener businessListener){
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("method",method);
        requestParams.addBodyParameter("token",token);
        // The order in which body parameters are added does not matter to the server, because each
        // one is read by its name.
        requestParams.addBodyParameter("provinceId",provinceId);
        GetFromService.getJsonFromServiceByPost(requestParams);
        GetFromService.setPostServiceListenser(new ServiceListenser() {
            @Override
            public void onSuccess(String json) {
                boolean isSuccess = (boolean) JsonUtils.parseJosnByName(json, "success");
                if (isSuccess) {
                    businessListener.loginSuccess(json);
                } else {
                    businessListener.loginFailed(json);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("错误！");
                businessListener.loginFailed("{\"success\":false,\"msg\":\"错误！\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
    /**
     * Posts the company profile from a PerfactInfoMode. provinceId and cityId are expected to be
     * ids from the getProvinces and getCities replies.
     */
    public static void createCompanty (String url, String method, PerfactInfoMode perfactInfoMode,String token,
                                      final BusinessListener businessListener){
        // Logs the whole model through its toString, along with the method name.
        Log.i("image","company:"+perfactInfoMode.toString()+
                ",menthod:"+method+",url:"+"http://service.example/m/t/userRemoter");
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("method",method);
        requestParams.addBodyParameter("companyName",perfactInfoMode.companyName);
        requestParams.addBodyParameter("address",perfactInfoMode.address);
        requestParams.addBodyParameter("companyTel",perfactInfoMode.companyTel);
        requestParams.addBodyParameter("legalRepresentative",perfactInfoMode.legalRepresentative);
        requestParams.addBodyParameter("provinceId",perfactInfoMode.provinceId);
        requestParams.addBodyParameter("cityId",perfactInfoMode.cityId);
        // The token ties the new company to the logged-in account sending the request.
        requestParams.addBodyParameter("token",token);
        GetFromService.getJsonFromServiceByPost(requestParams);
        GetFromService.setPostServiceListenser(new ServiceListenser() {
            @Override
            public void onSuccess(String json) {
                // The cast requires a Boolean "success" field in the reply, otherwise neither
                // listener callback is reached.
                boolean isSuccess = (boolean) JsonUtils.parseJosnByName(json, "success");
                if (isSuccess) {
                    businessListener.loginSuccess(json);
                } else {
                    businessListener.loginFailed(json);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport error shows a network-check toast, and loginFailed gets the same
                // text wrapped as a JSON reply.
                ToastUtil.showShort("请检查网络连接");
                businessListener.loginFailed("{\"success\":false,\"msg\":\"请检查网络连接\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
}
