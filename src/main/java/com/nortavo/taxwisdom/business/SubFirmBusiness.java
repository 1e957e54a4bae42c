/*
 * Sends the requests about sub-companies and their contact persons. getFirm lists the
 * sub-companies, getDuijieRen fetches the contact persons, and updateDuijieRen assigns a contact
 * to a sub-company. getFirm hands GetFromService a Map, and the other two use an xUtils
 * RequestParams. After each POST a ServiceListenser is registered that passes the raw reply JSON
 * to loginSuccess or loginFailed, chosen by the reply's Boolean "success" field.
 */
package com.nortavo.taxwisdom.business;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.xutils.http.RequestParams;

public class SubFirmBusiness {
    /**
     * Lists the sub-companies of the account identified by the token.
     */
    public static void getFirm( String url,String method,String token,
                               final BusinessListener businessListener){
        // Uses the Map overload of getJsonFromServiceByPost, so the url is passed separately and
        // is not held in a RequestParams.
        Map<String ,Object> map = new HashMap<>();
        map.put("method",method);
        map.put("token",token);
        GetFromService.getJsonFromServiceByPost(url,map);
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
                // No toast is shown here, unlike the other two methods. The caller gets only the
                // JSON-shaped network-check message.
                businessListener.loginFailed("{\"success\":false,\"msg\":\"请检查网络连接\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
    //获取对接人员
    public static void getDuijieRen( String url,String method,String token,
                                final BusinessListener businessListener){
        // Sends just the method name and token and returns the raw list reply.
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
                ToastUtil.showShort("获取失败");
                businessListener.loginFailed("{\"success\":false,\"msg\":\"获取失败\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
    //修改对接人员
    public static void updateDuijieRen( String url,String method,String token,
                                        String refCompanyId,String contactId,
                                     final BusinessListener businessListener){
        // Links the contact contactId to the sub-company refCompanyId. Both ids are strings,
        // presumably taken from earlier getFirm and getDuijieRen replies.
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("method",method);
        // The company id is sent under the field name refCompanyId.
        requestParams.addBodyParameter("refCompanyId",refCompanyId);
        requestParams.addBodyParameter("contactId",contactId);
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
                ToastUtil.showShort("获取失败");
                // Failures of this update reuse the fetch failure text "获取失败".
                businessListener.loginFailed("{\"success\":false,\"msg\":\"获取失败\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
}
