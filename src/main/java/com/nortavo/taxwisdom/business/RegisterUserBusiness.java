/*
 * Handles new-user sign-up and its SMS verification code with GET requests, which differ from the
 * POSTs in the other business classes. Each method builds a full query-string url, passes it to
 * GetFromService.getJsonFromServiceByGet, and registers a ServiceListenser through
 * setServiceListenser, not through the POST setter. On failure, the BusinessListener receives
 * plain text instead of a JSON reply.
 */
package com.nortavo.taxwisdom.business;

import android.net.Uri;
import android.util.Log;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.RegisterUserModel;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.MD5Utils;

public class RegisterUserBusiness {
    /**
     * Registers an account using the phone number as userName, the MD5Utils digest of the
     * password, the real name and the SMS code.
     */
    public static void registerUser(RegisterUserModel registerUserModel, String method, final BusinessListener businessListener){
        // Only realName goes through Uri.encode, so the other values are placed into the query
        // string exactly as given.
        String url = "http://service.example/m/nt/commonRemoter?method="+method+"&userName="+registerUserModel.phone+"&password="+MD5Utils.Md5Encode(registerUserModel.password)
                +"&realName="+Uri.encode(registerUserModel.realName)+"&smsCode="+registerUserModel.smsCode;
        Log.i("test","urlregist method:"+method);
        // Both extra arguments are empty strings, and the whole request is carried by the url.
        GetFromService.getJsonFromServiceByGet(url,"","");
        GetFromService.setServiceListenser(new ServiceListenser() {
            @Override
            public void onSuccess(String json) {
                String msg = (String) JsonUtils.parseJosnByName(json,"msg");
                boolean isSuccess = (boolean) JsonUtils.parseJosnByName(json,"success");
                if (isSuccess){
                    businessListener.loginSuccess(json);
                }else {
                    // A server-side refusal gives a fixed message rather than the reply's "msg",
                    // so the server's reason is not passed on.
                    businessListener.loginFailed("注册失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any transport error gives the same network-check text, whatever the Throwable
                // says.
                businessListener.loginFailed("请检查网络连接");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }

    public static void getSmsCode(String phoneNo, String method, final BusinessListener businessListener){
        // Null input fails immediately without a request, but an empty phone number still gets
        // sent.
        if (phoneNo==null||method==null){
            businessListener.loginFailed("请填写正确的手机号码");
            return;
        }
        // The phone number is added to the url without encoding.
        String url = "http://service.example/m/nt/commonRemoter?method="+method+"&phoneNo="+phoneNo;
        GetFromService.getJsonFromServiceByGet(url,"","");
        GetFromService.setServiceListenser(new ServiceListenser() {
            @Override
            public void onSuccess(String json) {
                boolean isSuccess = (boolean) JsonUtils.parseJosnByName(json,"success");
                if (isSuccess){
                    businessListener.loginSuccess(json);
                }else {
                    // Unlike registerUser, this passes the server's own "msg" text to loginFailed.
                    // toString would throw if the reply has no msg value.
                    String msg = JsonUtils.parseJosnByName(json,"msg").toString();
                    businessListener.loginFailed(msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                businessListener.loginFailed("请检查网络连接");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }

}
