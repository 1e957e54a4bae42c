/*
 * Fetches data for the signed-in user by posting method and token to a caller-given URL and relays
 * the result to a BusinessListener. The flow matches the other business classes: send through
 * GetFromService, register a ServiceListenser, and branch on the reply's success flag, passing the
 * raw reply either way.
 */
package com.nortavo.taxwisdom.business;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class ZSGLBusiness {
	public static void  getZsdaInfo(String url,String methon,String token,final BusinessListener businessListener){
		
		RequestParams params=new RequestParams(url);
		params.addBodyParameter("method", methon);
		params.addBodyParameter("token", token);
		GetFromService.getJsonFromServiceByPost(params);
		GetFromService.setPostServiceListenser(new ServiceListenser() {
			
			@Override
			public void onSuccess(String result) {
				String	msg=(String) JsonUtils.parseJosnByName(result, "msg");
				boolean	success=(boolean) JsonUtils.parseJosnByName(result, "success");
				if(success){
					businessListener.loginSuccess(result);
				}else{
					businessListener.loginFailed(result);
				}
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network failures here use a fixed message different from the connectivity text
				// used elsewhere, in both the toast and the success-false JSON passed to
				// loginFailed.
				ToastUtil.showShort("获取数据失败");
				businessListener.loginFailed("{\"success\":false,\"msg\":\"获取数据失败\"}");
				
			}
			
			@Override
			public void onCache(String result) {
				
			}
		});
		
	}

}
