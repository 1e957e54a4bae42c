/*
 * Queries the server's version endpoint and can read the installed app's version code. The static
 * ifToUpadtas POSTs the method name and passes the reply to a BusinessListener, based on the
 * reply's "success" field. An instance holds a Context and a UICheckUpdataView, and getVersionCode
 * uses that Context to look up this package's versionCode.
 */
package com.nortavo.taxwisdom.business;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.business.intf.UICheckUpdataView;
import com.nortavo.taxwisdom.service.GetFromService;
import com.nortavo.taxwisdom.service.intef.ServiceListenser;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

import org.xutils.http.RequestParams;

public class CheckUpdateBusiness {
	/**
	 * Needed by getVersionCode to reach the PackageManager and this app's package name.
	 */
	private Context context;
	/**
	 * Stored at construction and not read by any code shown here.
	 */
	private UICheckUpdataView uiCheckUpdataView;

	public CheckUpdateBusiness(Context context,
							   UICheckUpdataView uiCheckUpdataView) {
		this.context = context;
		this.uiCheckUpdataView = uiCheckUpdataView;
	}
	/**
	 * 检查在线版本
	 */
	public static void ifToUpadtas(String url, String method,
								   final BusinessListener businessListener) {
		// Only the method name is sent, with no token, so this check can run before login.
		RequestParams requestParams = new RequestParams(url);
		requestParams.addBodyParameter("method",method);
		GetFromService.getJsonFromServiceByPost(requestParams);
		GetFromService.setPostServiceListenser(new ServiceListenser() {
            @Override
            public void onSuccess(String json) {
                // The cast requires the parsed "success" value to be a Boolean.
                boolean isSuccess = (boolean) JsonUtils.parseJosnByName(json,"success");
                if (isSuccess){
                    businessListener.loginSuccess(json);
                }else{
                    businessListener.loginFailed(json);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showShort("查询失败");
                // Unlike the other business classes, this passes plain text to loginFailed, not a
                // JSON-shaped message.
                businessListener.loginFailed("查询失败");
            }

            @Override
            public void onCache(String result) {

            }
        });
	}
	/**
	 * Asks the PackageManager about this app's own package, with no flags, and returns its integer
	 * versionCode.
	 */
	private int getVersionCode() {
		PackageManager packageManager = context.getPackageManager();
		// Stays at -1 if the package lookup throws NameNotFoundException, so callers can tell
		// "unknown" apart from any real version code.
		int version = -1;
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			Log.i("test", "现在的版本：" + packageInfo.versionCode + "Name:"
					+ packageInfo.versionName);
			// 版本号
			version = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}
}
