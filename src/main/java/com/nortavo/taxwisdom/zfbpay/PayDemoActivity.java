/*
 * Runs a payment screen: onCreate reads the payee id, product id and amount from the launching
 * intent and shows the amount in two text views. The payV2 click handler places an order on the
 * server for the current user, or for the given sub-user when a userId extra exists. On success it
 * passes the returned order string to startPay, which runs the Alipay PayTask on a worker thread.
 * The raw result comes back through mHandler, which parses the status and shows a toast. A failed
 * order with one of three error codes closes all screens and opens login.
 */
package com.nortavo.taxwisdom.zfbpay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.business.BuyServiceBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.SubOrderInfoEntity;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;

/**
 * 支付流程<br/>
 * 1.向服务端下单，获得订单信息。<br/>
 * 2.调用支付宝SDK 启动支付流程。<br/>
 * 3.在mHandler 中处理返回的支付结果。<br/>
 */
public class PayDemoActivity extends BaseActivity {

    /**
     * Tags messages from the pay thread; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    Double howmoneyOne;
    String productId;
    TextView dtext;
    TextView stext;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
		public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the string returned by PayTask.pay; PayResult splits out the
                    // status checked below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Only "9000" marks the cached user as valid locally; "8000" and every other
                    // status just show a toast and change no state.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayDemoActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        //打开权限
                        SystemUtils.getUser().data.valid=true;
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayDemoActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(PayDemoActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }

    };
    /**
     * Stays null unless the intent carries a userId extra; payV2 uses that to choose between
     * paying for oneself and recharging a sub-user.
     */
    private String userIds = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_main);
        userIds=getIntent().getStringExtra("userId");
        productId=getIntent().getStringExtra("productId");
        // Defaults to 0 when the extra is missing, so both text views then show "0.0".
        howmoneyOne= getIntent().getDoubleExtra("howmoneyOne", 0);
        Log.i("pay", "data.howmoneyOne:"+howmoneyOne);
        dtext=(TextView) findViewById(R.id.pay_pager_tv_paymoney);
        stext=(TextView) findViewById(R.id.pay_pager_tv_spaymoney);
        dtext.setText(howmoneyOne.toString());
        stext.setText(howmoneyOne.toString());
    }




    /**
     * 支付宝支付业务示例
     */
    public void payV2(View v) {
        // Both branches pass payType "1"; they differ only in whether the order targets userIds.
        if (userIds != null) {
            payOthers("1");
        }else {
            payMySelf("1");
        }
    }


    private void startPay(String finaloerderInfo) {
        System.out.println(finaloerderInfo);
        final String orderInfo = finaloerderInfo;   // 订单信息
        System.out.println("payInfo:"+orderInfo);
        // orderInfo and payInfo are final copies of the parameter so the anonymous Runnable can
        // capture them.
        final String payInfo = orderInfo;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayDemoActivity.this);
                // pay returns its result only when the payment flow ends, which is why it runs on
                // its own thread and reports back through mHandler instead of touching views.
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 根据产品id下单支付
     *
     */
    public void payMySelf(String payType) {
        BuyServiceBusiness.newSnignOrder("http://orders.example/m/t/orderRemoter", payType,"createOrder", SystemUtils.getUser().data.token,productId,
                new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                        // msg is the server's JSON reply; its data.orderInfo string is handed
                        // unchanged to startPay.
                        SubOrderInfoEntity subOrderInfoEntity = JsonUtils.toObject(msg,
                                SubOrderInfoEntity.class);
                        String finaloerderInfo= subOrderInfoEntity.getData().getOrderInfo();
                        startPay(finaloerderInfo);
                        Log.i("pay", finaloerderInfo);
                    }

                    @Override
                    public void loginFailed(String msg) {
                        ToastUtil.showShort("下单失败");
                        // errorCode may be absent, giving null; only the three listed codes force
                        // a fresh login, and other failures just show the toast.
                        Object errorCodes = JsonUtils.parseJosnByName(msg, "errorCode");
                        String errorCode = errorCodes == null ? null : errorCodes.toString();
                        if (errorCode != null
                                && (errorCode.equals("1001")
                                || errorCode.equals("1002")
                                || errorCode.equals("1003"))) {
                            killAllOpenLogin();// 杀死所有正开着的界面,并登陆
                        }
                    }
                });
    }

    /**
     * 为子号充值
     *
     * userIds 被充值人
     * payType 支付类型
     *
     */
    public void payOthers(String payType) {
        // Same flow as payMySelf, but the request also carries userIds and a different method
        // name, so the order recharges that sub-user.
        BuyServiceBusiness.subOrder("http://orders.example/m/t/orderRemoter",payType, userIds,"rechargeForSubuser",SystemUtils.getUser().data.token,
                productId,new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                        SubOrderInfoEntity subOrderInfoEntity = JsonUtils.toObject(msg,
                                SubOrderInfoEntity.class);
                        String finaloerderInfo= subOrderInfoEntity.getData().getOrderInfo();
                        startPay(finaloerderInfo);
                        Log.i("pay", finaloerderInfo);
                    }

                    @Override
                    public void loginFailed(String msg) {
                        ToastUtil.showShort("下单失败");
                        // As in payMySelf, a missing errorCode yields null and only the three
                        // listed codes send the user back to login.
                        Object errorCodes = JsonUtils.parseJosnByName(msg, "errorCode");
                        String errorCode = errorCodes == null ? null : errorCodes.toString();
                        if (errorCode != null
                                && (errorCode.equals("1001")
                                || errorCode.equals("1002")
                                || errorCode.equals("1003"))) {
                            killAllOpenLogin();// 杀死所有正开着的界面,并登陆
                        }
                    }
                });

    }
    /**
     * Click handler that finishes the activity, returning to the previous screen.
     */
    public void goBack(View view){
        this.finish();
    }





}
