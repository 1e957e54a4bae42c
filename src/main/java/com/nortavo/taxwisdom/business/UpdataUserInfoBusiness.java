/*
 * Uploads a user's avatar and profile fields to a caller-given URL as form POSTs and reports the
 * server's verdict to a BusinessListener. Both methods follow the same sequence: build
 * RequestParams, send them through GetFromService, then register a ServiceListenser whose
 * onSuccess reads the reply's success flag. A true flag calls loginSuccess and a false one calls
 * loginFailed, each with the raw reply. Transport errors show a toast and pass a success-false
 * JSON with a fixed message instead.
 */
package com.nortavo.taxwisdom.business;

import android.util.Log;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.UpdataUserInfoModel;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.ImageUtils;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import org.xutils.http.RequestParams;

/**
 * 用户信息上传业务类
 */
public class UpdataUserInfoBusiness {
	/**
	 * Sends the image found at imagePath as the picture parameter, after ImageUtils.GetImageStr
	 * turns it into a string, together with the session token.
	 */
	public static void putServiceHeadImage(String url,String mothed,String token,String imagePath,final BusinessListener businessListener){
		RequestParams params=new RequestParams(url);
		params.addBodyParameter("method", mothed);
		params.addBodyParameter("picture", ImageUtils.GetImageStr(imagePath));
		params.addBodyParameter("token", token);
		GetFromService.getJsonFromServiceByPost(params);
		GetFromService.setPostServiceListenser(new ServiceListenser() {
			
			@Override
			public void onSuccess(String result) {
				String msg=(String) JsonUtils.parseJosnByName(result, "msg");
				// Only the success field decides the branch; listeners get the whole reply text,
				// so any msg inside it reaches them unchanged.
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
	
	/**
	 * 填写用户资料
	 */
	public static void setUserInfo(String url,String method,UpdataUserInfoModel updataUserInfoModel,String token,final BusinessListener businessListener){
		
		// Logs only whether a token is present, never its value.
		Log.i("image", "token:"+(token!=null));
		// Each profile field is copied from the model as it is, with no hashing or formatting, and
		// a null field is passed to addBodyParameter unchanged.
		RequestParams params=new RequestParams(url);
		params.addBodyParameter("method", method);
		params.addBodyParameter("email", updataUserInfoModel.email);
		params.addBodyParameter("provinceId", updataUserInfoModel.provinceId);
		params.addBodyParameter("cityId",  updataUserInfoModel.cityId);
		params.addBodyParameter("realName",  updataUserInfoModel.realName);
		params.addBodyParameter("idcard",  updataUserInfoModel.idcard);
		params.addBodyParameter("birthday",  updataUserInfoModel.birthday);
		params.addBodyParameter("gender",  updataUserInfoModel.gender);
		params.addBodyParameter("token",  token);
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
