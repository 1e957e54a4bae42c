/*
 * Sends the two password-change requests to the server as form POSTs and turns each reply into a
 * success or failure call on the caller's BusinessListener. Each method fills xUtils
 * RequestParams, hands them to GetFromService, then registers an anonymous ServiceListenser
 * through a static call on GetFromService. The reply's boolean success field picks loginSuccess or
 * loginFailed, and both receive the reply JSON text unchanged.
 */
package com.nortavo.taxwisdom.business;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.UpdataPassModel;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.MD5Utils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class UpdataPassBusiness {
	/**
	 * Changes the password of a signed-in user, identified by token, on the userRemoter endpoint;
	 * the current password is taken from jiuPass and the new one from surePass.
	 */
	public static void updataNewPass(String mothed,UpdataPassModel updataPassModel,String token,final BusinessListener businessListener){
		RequestParams params=new RequestParams("http://api.example/m/t/userRemoter");
		params.addBodyParameter("method", mothed);
		// Both passwords are sent as MD5Utils.Md5Encode digests, not as typed.
		params.addBodyParameter("currentPwd", MD5Utils.Md5Encode(updataPassModel.jiuPass));
		params.addBodyParameter("pwd",  MD5Utils.Md5Encode(updataPassModel.surePass));
		params.addBodyParameter("token", token);
		GetFromService.getJsonFromServiceByPost(params);
		GetFromService.setPostServiceListenser(new ServiceListenser() {
			
			@Override
			public void onSuccess(String result) {
				String msg=(String) JsonUtils.parseJosnByName(result, "msg");
				boolean	success=(boolean) JsonUtils.parseJosnByName(result, "success");
				if(success){
					businessListener.loginSuccess(result);
				}else{
					businessListener.loginFailed(result);
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtil.showShort("请检查网络连接");
				// On a transport error the listener still receives JSON in the same success/msg
				// shape as a server reply, with success false, after a short toast.
				businessListener.loginFailed("{\"success\":false,\"msg\":\"请检查网络连接\"}");
			}
			
			@Override
			public void onCache(String result) {
				
			}
		});
		
	}
	/**
	 * Resets a password without a token on the commonRemoter endpoint, keyed by phone number and
	 * SMS code; only the new password is hashed before sending.
	 */
	public static void updataWangPass(String mothed,UpdataPassModel updataPassModel,final BusinessListener businessListener){
		RequestParams params=new RequestParams("http://api.example/m/nt/commonRemoter");
		params.addBodyParameter("method", mothed);
		params.addBodyParameter("phoneNo", updataPassModel.Phone);
		params.addBodyParameter("smsCode",  updataPassModel.smsCode);
		params.addBodyParameter("newPassword", MD5Utils.Md5Encode(updataPassModel.newPass));
		GetFromService.getJsonFromServiceByPost(params);
		GetFromService.setPostServiceListenser(new ServiceListenser() {
			
			@Override
			public void onSuccess(String result) {
				String msg=(String) JsonUtils.parseJosnByName(result, "msg");
				boolean	success=(boolean) JsonUtils.parseJosnByName(result, "success");
				if(success){
					businessListener.loginSuccess(result);
				}else{
					businessListener.loginFailed(result);
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				ToastUtil.showShort("请检查网络连接");
				businessListener.loginFailed("{\"success\":false,\"msg\":\"请检查网络连接\"}");
			}
			
			@Override
			public void onCache(String result) {
				
			}
		});
	}
}
