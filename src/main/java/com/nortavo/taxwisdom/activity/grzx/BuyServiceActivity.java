/*
 * Lets the user pick one of three service plans and opens the payment screen with that plan's
 * product id and price. The radio listener keeps productId and howmoneyOne in step with the
 * checked button, and the product list is requested with the logged-in user's token as the screen
 * opens.
 */
package com.nortavo.taxwisdom.activity.grzx;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.business.BuyServiceBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.OrderEntity;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;
import com.nortavo.taxwisdom.zfbpay.PayDemoActivity;

public class BuyServiceActivity extends BaseActivity{
    RadioGroup rGroup;
    OrderEntity orderEntity;
    String productId="1";
    public double howmoneyOne=0d;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_service);
        rGroup= (RadioGroup) findViewById(R.id.buy_service_rg);
        rGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        // Checked after the listener is attached, so onCheckedChanged runs and sets productId "1"
        // and price 80 before any tap.
        rGroup.check(R.id.buy_service_one);
        getOderList();
    }

    /**
     * 打开付款界面
     */

    public void openPayPager(View view) {
        // Passes the current plan as extras; e.g. after the six-month button it sends productId
        // "2" and 432.0.
        startActivity(new Intent(BuyServiceActivity.this, PayDemoActivity.class)
                .putExtra("productId",productId)
                .putExtra("howmoneyOne",howmoneyOne));

    }
    public class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // An id other than the three buttons leaves the previous plan in place.
            switch (i){
                case R.id.buy_service_one:
                    howmoneyOne=80d;
                    productId="1";
                    break;
                case R.id.buy_service_six:
                    howmoneyOne=432d;
                    productId="2";
                    break;
                case R.id.buy_service_year:
                    howmoneyOne=768d;
                    productId="3";
                    break;
            }

        }
    }

    public void getOderList(){
        // Logs only whether a token exists, not its value; getUser() and its data must be non-null
        // here and in the request below, or this throws.
        Log.i("test","token:token1:"+(SystemUtils.getUser().data.token != null));

        BuyServiceBusiness.getOderList("http://app.example/m/t/orderRemoter",
                "listProducts",
                SystemUtils.getUser().data.token,
                new BusinessListener() {
                    @Override
                    public void loginSuccess(String message) {
                        orderEntity=JsonUtils.toObject(message,OrderEntity.class);

                    }

                    @Override
                    public void loginFailed(String message) {
                        ToastUtil.showShort("获取商品失败");
                        //1001、1002、1003为外地登录
                        Object errorCodes = JsonUtils.parseJosnByName(message, "errorCode");
                        // Any other error code, or none at all, ends after the toast.
                        String errorCode = errorCodes == null ? null : errorCodes.toString();
                        if (errorCode != null) {
                            if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                                killAllOpenLogin();
                            }

                        }
                    }
                });

    }

    /**
     * 返回按钮
     */

    public void goback(View view) {

       this.finish();
    }
}
