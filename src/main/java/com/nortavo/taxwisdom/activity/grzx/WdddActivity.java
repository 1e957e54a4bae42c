/*
 * Shows a list filled by a remote request that carries the signed-in user's token, and sets a
 * fixed title and a back button. Each successful response is parsed into a WdddEntity, and its
 * data list is wrapped in a new CommonAdapter bound through the layout. Pull-to-refresh sends the
 * same request again. onCreate must look up the title views before initTitle runs, and a failure
 * whose errorCode is 1001, 1002 or 1003 returns the user to login through killAllOpenLogin.
 */
package com.nortavo.taxwisdom.activity.grzx;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nortavo.taxwisdom.BR;
import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.adapter.CommonAdapter;
import com.nortavo.taxwisdom.business.WdddBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.databinding.ActivityWdddBinding;
import com.nortavo.taxwisdom.entity.WdddEntity;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.view.RefreshListView;

import java.util.List;

public class WdddActivity extends BaseActivity{
    ActivityWdddBinding binding;
    private WdddEntity wdddEntity;
    private ImageButton imageButton;
    /**
     * Replaced by the parsed data list on every successful load.
     */
    List<WdddEntity.DataBean> list;
    private TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wddd);
        RefreshListView  rl = (RefreshListView)findViewById(R.id.wddd_list_rlv);
        // These lookups must come before initTitle, which reads imageButton and textView in goBack
        // and setText.
        imageButton = (ImageButton)findViewById(R.id.btn_menu);
        textView = (TextView)findViewById(R.id.tv_title);
        initTitle();
        initDatas();

    }

    public void initDatas(){
        // The call is asynchronous, so the list stays empty until loginSuccess runs.
        // SystemUtils.getUser() must already hold a logged-in user, because its token is read
        // here.
        WdddBusiness.getWdddList(                "http://api.taxapp.example/m/t/orderRemoter",
                "listChargeHistory",
                SystemUtils.getUser().data.token, new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                        wdddEntity = JsonUtils.toObject(msg, WdddEntity.class);
                        Log.i("wddd",wdddEntity.data.size()+"");
                        list = wdddEntity.data;
                        // A new adapter is built and bound on every success, so a refresh replaces
                        // the whole list instead of appending to it.
                        CommonAdapter<WdddEntity.DataBean> adapter = new CommonAdapter<WdddEntity.DataBean>(WdddActivity.this,
                                list,R.layout.wddd_ist_item,BR.wdddentity);
                        binding.setAdapter(adapter);
                        // The refresh listener is registered again after every load, and each
                        // registration overwrites the one before it.
                        binding.wdddListRlv.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                Log.i("test","onRefresh");
                                // initDatas only starts the request, so the refresh header is
                                // closed straight away, before the new data arrives.
                                initDatas();
                                binding.wdddListRlv.onRefreshComplete(true);
                            }

                            @Override
                            public void onLoadMore() {
                                Log.i("test","onLoadMore");
                                // No further page is requested here: load-more only closes the
                                // footer.
                                binding.wdddListRlv.onRefreshComplete(false);
                            }
                        });
                    }

                    @Override
                    public void loginFailed(String msg) {
                        Object errorCodes =  JsonUtils.parseJosnByName(msg,"errorCode");
                        // A missing errorCode becomes "w", which matches none of the codes below,
                        // so that failure is silently ignored.
                        String errorCode = errorCodes == null ? null : errorCodes.toString();
                        if (errorCode == null)
                            errorCode = "w";
                        if (errorCode.equals("1001")||(errorCode.equals("1002"))||(errorCode.equals("1003")))
                            WdddActivity.this.killAllOpenLogin();
                    }
                }
        );

    }
    public void initTitle(){
        goBack();
        textView.setText("充值记录");
    }
    public void goBack(){
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WdddActivity.this.finish();
            }
        });
    }
}
