/*
 * Requests a list for the signed-in user by posting method and token to a caller-given URL, then
 * reports the reply to a BusinessListener. The reply's boolean success field selects loginSuccess
 * or loginFailed, and both receive the raw JSON. A transport error shows a toast and passes a
 * success-false JSON in the same shape.
 */
package com.nortavo.taxwisdom.business;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class WdddBusiness {
	public static void getWdddList( String url,String method,String token ,final BusinessListener businessListener){
		
		RequestParams params=new RequestParams(url);
		params.addBodyParameter("method", method);
		params.addBodyParameter("token", token);
		
		GetFromService.getJsonFromServiceByPost(params);
		GetFromService.setPostServiceListenser(new ServiceListenser() {
			
			@Override
			public void onSuccess(String result) {
				// Precondition: every reply carries a boolean success field, which this cast
				// unboxes directly.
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
