/*
 * Signs a user in, either with username and password or with an existing token, and reports the
 * outcome to a BusinessListener. Each method posts its RequestParams through GetFromService and
 * then registers a ServiceListenser that reads the reply's success field. Unlike the other
 * business classes here, a missing success field leads to no listener call at all, and failures
 * are reported as plain text rather than JSON.
 */
package com.nortavo.taxwisdom.business;

import android.util.Log;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.User;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.MD5Utils;

import org.xutils.http.RequestParams;

/**
 * 用户登录业务
 */
public class UserLoginBusiness {
	/**
	 * Password login on commonRemoter with the fixed method name login; registrationId is sent
	 * alongside the credentials.
	 */
	public static void loginBusiness(User user,String  registrationId,final BusinessListener businessListener){
		RequestParams params=new RequestParams("http://api.example/m/nt/commonRemoter");
		params.addBodyParameter("method", "login");
		params.addBodyParameter("userName", user.username);
		params.addBodyParameter("registrationId", registrationId);
		// Only the MD5 digest of the password is sent, and user.password must not be null because
		// toString is called on it.
		String Md5password = MD5Utils.Md5Encode(user.password.toString());
		params.addBodyParameter("password",Md5password );
	
		GetFromService.getJsonFromServiceByPost(params);
		GetFromService.setPostServiceListenser(new ServiceListenser() {
			
			@Override
			public void onSuccess(String result) {
				Log.i("test", "loginjson received, length "+(result==null?0:result.length()));
				
				Object successOb=JsonUtils.parseJosnByName(result, "success");
				
				// With no success field in the reply, neither loginSuccess nor loginFailed is
				// called, so the caller gets no callback.
				if(successOb!=null){
					boolean	success=(boolean) successOb;
					if(success){
						// The token is read only to log whether it exists; the listener receives
						// the full reply and takes the token from there.
						String token= (String) JsonUtils.parseJosnByName(result,"token");
						Log.i("test", "token:"+ (token!=null));
						businessListener.loginSuccess(result);
					}else{
						String erroMsg=(String) JsonUtils.parseJosnByName(result, "msg");
						// The server's msg is appended to a fixed prefix and passed as plain text.
						businessListener.loginFailed("登录失败:"+erroMsg);
						
					}
				}
				
				
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				businessListener.loginFailed("登录失败");
				
			}
			
			@Override
			public void onCache(String result) {
				Log.i("test", "应用的是缓存OnCache");
				
			}
		});
	
	}
	
	/**
	 * Token login on userRemoter that sends only method and token; replies are handled as in
	 * loginBusiness, but network errors carry a different fixed text.
	 */
	public static void quickLogin(String method,String token,final BusinessListener businessListener){
		RequestParams params=new RequestParams("http://api.example/m/t/userRemoter");
		params.addBodyParameter("method", method);
		params.addBodyParameter("token", token);
	
		GetFromService.getJsonFromServiceByPost(params);
		GetFromService.setPostServiceListenser(new ServiceListenser() {
			
			@Override
			public void onSuccess(String result) {
				Object successOb=JsonUtils.parseJosnByName(result, "success");
				if(successOb!=null){
					boolean	success=(boolean) successOb;
					if(success){
						String token= (String) JsonUtils.parseJosnByName(result,"token");
						Log.i("test", "token:"+ (token!=null));
						businessListener.loginSuccess(result);
					}else{
						String erroMsg=(String) JsonUtils.parseJosnByName(result, "msg");
						businessListener.loginFailed("登录失败:"+erroMsg);
						
					}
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
