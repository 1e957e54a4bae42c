/*
 * Sends the two requests used when registering a sub-company, each as a POST to a caller-supplied
 * url. addSubFirmBusiness sends the company details and account credentials, and getAddSmsCode
 * asks for an SMS code for a phone number. Each method puts its parameters in a Map, hands it to
 * GetFromService, and then registers a ServiceListenser. That listener reads the boolean "success"
 * field of the reply and calls either loginSuccess or loginFailed on the caller's
 * BusinessListener, passing the raw JSON.
 */
package com.nortavo.taxwisdom.business;

import android.text.TextUtils;
import android.util.Log;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.AddSubFirmModel;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.MD5Utils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AddSubFirmBusiness {
    /**
     * Maps the AddSubFirmModel fields onto the server's parameter names. For example, sheng
     * becomes provinceId, shi becomes cityId and subPhone becomes the account userName.
     */
    public static void  addSubFirmBusiness (String url,String mothed,
                                String token,
                                final AddSubFirmModel addSubFirmModel, final BusinessListener businessListener){
        // The map carries the method name alongside the form fields, so the server picks the
        // operation from the "method" entry and not from the url.
        Map<String ,Object> map = new HashMap<>();
        map.put("method",mothed);
        map.put("companyName",addSubFirmModel.subfirmname);
        map.put("address",addSubFirmModel.subadress);
        map.put("provinceId",addSubFirmModel.sheng);
        map.put("cityId",addSubFirmModel.shi);
        map.put("legalRepresentative",addSubFirmModel.subuserName);
        map.put("companyTel",addSubFirmModel.subfirmPhone);
        map.put("userName",addSubFirmModel.subPhone);
        // Only surePassword is sent, and it goes as its MD5Utils digest rather than the typed
        // text.
        map.put("password",MD5Utils.Md5Encode(addSubFirmModel.surePassword));
        map.put("smsCode",addSubFirmModel.smsCode);
        // The token is added even when it is null or empty, unlike in getAddSmsCode.
        map.put("token",token);
        GetFromService.getJsonFromServiceByPost(url,map);
        GetFromService.setPostServiceListenser(new ServiceListenser() {
            @Override
            public void onSuccess(String json) {
                String msg = (String) JsonUtils.parseJosnByName(json,"msg");
                // The cast unboxes the parsed value, so the reply must hold a Boolean "success"
                // field for either listener callback to be reached.
                boolean isSuccess = (boolean) JsonUtils.parseJosnByName(json,"success");
                if (isSuccess){
                    businessListener.loginSuccess(json);
                }else {
                    businessListener.loginFailed(json);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("请检查网络连接");
                // A network error is reported to loginFailed as a JSON string shaped like a server
                // reply, so callers can parse "msg" the same way in both failure cases.
                businessListener.loginFailed("{\"success\":false,\"msg\":\"请检查网络连接\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
    public static void  getAddSmsCode (String url,String phoneNo,String method,String token,
                                       final BusinessListener businessListener){
        // An empty phone number is not caught here, because only null is checked. When the check
        // fails, the caller gets loginFailed right away and no request is sent.
        if (phoneNo==null||method==null){
            businessListener.loginFailed("{\"success\":false,\"msg\":\"请填写正确的手机号码\"}");
            return;
        }
        Map<String ,Object> map = new HashMap<>();
        map.put("method",method);
        // The log line records only whether a token is present and never its value.
        Log.i("test","token:"+(TextUtils.isEmpty(token)?"empty":"***"));
        // TextUtils.isEmpty treats null and "" alike, so the token parameter is left out entirely
        // for callers that are not logged in.
        if (!TextUtils.isEmpty(token)){
            map.put("token",token);
        }
        map.put("phoneNo",phoneNo);
        GetFromService.getJsonFromServiceByPost(url,map);
        GetFromService.setPostServiceListenser(new ServiceListenser() {
            @Override
            public void onSuccess(String json) {
                Log.i("test","得到的json："+json);
                String msg = (String) JsonUtils.parseJosnByName(json,"msg");
                boolean isSuccess = (boolean) JsonUtils.parseJosnByName(json,"success");
                if (isSuccess){
                    businessListener.loginSuccess(json);
                }else {
                    businessListener.loginFailed(json);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("请求失败");
                businessListener.loginFailed("{\"success\":false,\"msg\":\"请求失败\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
}
