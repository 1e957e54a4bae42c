/*
 * Sends the requests for managing sub-users (staff accounts) under the logged-in account: create,
 * list, delete, and change role or checked state. Each method builds an xUtils RequestParams with
 * the method name and token plus its own fields. It starts the POST through GetFromService and
 * registers a ServiceListenser for the reply. When "success" is true the raw reply goes to
 * loginSuccess; when it is false the raw reply goes to loginFailed. Transport errors show a toast
 * and send loginFailed a JSON string with "success" false, so callers can parse every failure the
 * same way.
 */
package com.nortavo.taxwisdom.business;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.AddSubModel;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.MD5Utils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class SubBusiness {
    //新增人员
    public static void createSub( String url,String method,String token,
                                  AddSubModel addSubModel, final BusinessListener businessListener){
        // Every parameter is sent as a body field, so nothing identifying the user appears in the
        // url.
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("method",method);
        requestParams.addBodyParameter("realName",addSubModel.beiname);
        // Only the confirmation password surepwd is used, sent as its MD5Utils digest, so the
        // caller must already have checked that it matches the first entry.
        requestParams.addBodyParameter("password",MD5Utils.Md5Encode(addSubModel.surepwd));
        requestParams.addBodyParameter("token",token);
        // smsCode is expected to be the code received for this same phoneNo.
        requestParams.addBodyParameter("phoneNo",addSubModel.phone);
        requestParams.addBodyParameter("smsCode",addSubModel.smsCode);
        // Both flags travel as the text that String.valueOf produces for them, and the server
        // parses that text back.
        requestParams.addBodyParameter("istoubiao",String.valueOf(addSubModel.istoubiao));
        requestParams.addBodyParameter("iszhensghu",String.valueOf(addSubModel.iszhensghu));
        // The listener is registered right after the request is started, in the same order as
        // every other method here.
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
                ToastUtil.showShort("添加失败");
                // The toast and the JSON message carry the same text, so the UI can show either
                // one.
                businessListener.loginFailed("{\"success\":false,\"msg\":\"添加失败\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
    //查询人员
    public static void getSub( String url,String method,String token,
                                  final BusinessListener businessListener){
        // Lists sub-users using only the token, which means the server decides which account's
        // sub-users to return.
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
                ToastUtil.showShort("查询失败！");
                businessListener.loginFailed("{\"success\":false,\"msg\":\"查询失败！\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }
    //删除人员
    public static void delectSub( String url,String method,String token,
                                  String userId,
                               final BusinessListener businessListener){
        // Deletes one sub-user, who is identified by id.
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("method",method);
        // The parameter userId is sent under the field name subUserId.
        requestParams.addBodyParameter("subUserId",userId);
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
                // The delete failure message uses the same text as the query failure.
                ToastUtil.showShort("查询失败！");
                businessListener.loginFailed("{\"success\":false,\"msg\":\"查询失败！\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }



    //修改人员信息
    public static void updateSub( String url,String method,String token,
                                  String subUserId,int roleId,boolean  check,
                                  final BusinessListener businessListener){
        // Updates a sub-user's role and checked state in a single request.
        RequestParams requestParams = new RequestParams(url);
        requestParams.addBodyParameter("method",method);
        requestParams.addBodyParameter("subUserId",subUserId);
        // roleId is sent as its decimal text. For example, 3 becomes "3".
        requestParams.addBodyParameter("roleId",String.valueOf(roleId));
        // The boolean is sent as the text "true" or "false".
        requestParams.addBodyParameter("checked",String.valueOf(check));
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
                ToastUtil.showShort("修改失败！");
                businessListener.loginFailed("{\"success\":false,\"msg\":\"修改失败！\"}");
            }

            @Override
            public void onCache(String result) {

            }
        });
    }

}
