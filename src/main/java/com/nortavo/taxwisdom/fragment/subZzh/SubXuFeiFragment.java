/*
 * Lets the user pick sub-accounts to renew and a renewal period, shows the running total, and
 * starts PayDemoActivity with the product id, the total and the joined user ids. setData must run
 * first: it takes subEntity from the provider and starts a product-list request. onCreateMyView
 * then builds the list, the select-all box and the period radio group, and checks the first option
 * so that the price and product id start at 80 and "1". The selection lives in the set xufeilist,
 * which item clicks, select-all and checkbox binding all read or change; each change recomputes
 * the shown total as howmoneyOne times the set size.
 */
package com.nortavo.taxwisdom.fragment.subZzh;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.business.BuyServiceBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.entity.OrderEntity;
import com.nortavo.taxwisdom.entity.SubEntity;
import com.nortavo.taxwisdom.fragment.BaseSubFragment;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.PrefUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;
import com.nortavo.taxwisdom.zfbpay.PayDemoActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * 子账户续费界面
 */
public class SubXuFeiFragment extends BaseSubFragment {

    private View mainview;
    private ListView mListView;
    private MyAdapter adapter;
    private CheckBox checkallbtn;
    public TextView moneyTv;
    private RadioGroup rgGrop;
    /**
     * Price per selected sub-account for the chosen period; the radio listener sets it to 80, 432
     * or 768.
     */
    public int howmoneyOne =80;

    /**
     * Sent to the payment screen; the radio listener sets "1", "2" or "3" together with the
     * matching price.
     */
    String productId = "1";
    private SubEntity subEntity;
    OrderEntity orderEntity;
    SubEntityProvider subEntityProvider;

    Button button;


    /**
     * The first argument is not used; subEntity comes from subEntityProvider.getSubEntity(). This is called before the
     * fragment is shown, and the adapter's getCount depends on subEntity already being set.
     */
    public void setData(SubEntity subEntity,SubEntityProvider subEntityProvider) {
        this.subEntity = (SubEntity) subEntityProvider.getSubEntity();
        this.subEntityProvider = subEntityProvider;
        initOrderList();
    }

    private void initOrderList() {
        // Failures show a toast and call killAllOpenLogin for the three listed errorCode values,
        // the same way the list screen does.
        BuyServiceBusiness.getOderList("http://api.example/m/t/orderRemoter",
                "listProducts", SystemUtils.getUser().data.token, new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                    }

                    @Override
                    public void loginFailed(String msg) {
                        ToastUtil.showShort("获取商品失败");
                        Object errorCodes = JsonUtils.parseJosnByName(msg, "errorCode");
                        String errorCode = errorCodes == null ? null : errorCodes.toString();
                        if (errorCode != null) {
                            if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                                BaseActivity baseActivity = (BaseActivity) mActivity;
                                baseActivity.killAllOpenLogin();
                            }
                        }
                    }
                });
    }

    @Override
    public void onCreateMyView() {
        Log.i("test", "子账户续费");
        tvSubTitle.setText("子账户续费");
        leftIbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back pops the fragment back stack, returning to the sub-account list.
                getFragmentManager().popBackStack();
            }
        });
        rightIbtn.setVisibility(View.GONE);



        mainview = View.inflate(mActivity, R.layout.sub_xu_fei_fragment, null);
        mianView.addView(mainview);
        mListView = (ListView) mainview.findViewById(R.id.sub_xu_fei_list);
        checkallbtn = (CheckBox) mainview.findViewById(R.id.sub_xu_fei_all_cb);

        checkallbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkAll(b);
            }
        });

        moneyTv = (TextView) mainview.findViewById(R.id.sub_xu_fei_money_zong);
        moneyTv.setText("0");

        rgGrop = (RadioGroup) mainview.findViewById(R.id.sub_xu_fei_rg);

        // The constructor arguments are stored, but getView takes each row's checked state only
        // from xufeilist.
        adapter = new MyAdapter(false, moneyTv);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i("submain", "i:" + i);
                // Toggles the row's checkbox and the matching entry in xufeilist together; for
                // example, two selected accounts on the one-month option show 160.
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.sub_xu_fei_cb_item);
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    xufeilist.remove(subEntity.data.get(i));
                }else {
                    checkBox.setChecked(true);
                    xufeilist.add(subEntity.data.get(i));
                }
                moneyTv.setText("" + howmoneyOne*xufeilist.size());

                Log.i("submain", "endids:"+PrefUtils.getString(mActivity,"ready_ids",""));


            }
        });

        mListView.setAdapter(adapter);

        button = (Button) mainview.findViewById(R.id.buy_service_btn_from_zzh);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPay();
            }
        });


        // Each option sets the unit price and product id and recomputes the total; for example,
        // three selected accounts on the yearly option show 2304.
        rgGrop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.sub_xu_fei_rb_one:
                        howmoneyOne = 80;
                        moneyTv.setText("" + xufeilist.size() * 80);
                        productId = "1";
                        break;
                    case R.id.sub_xu_fei_rb_six:
                        howmoneyOne = 432;
                        moneyTv.setText("" + xufeilist.size() * 432);
                        productId = "2";
                        break;
                    case R.id.sub_xu_fei_rb_year:
                        howmoneyOne = 768;
                        moneyTv.setText("" + xufeilist.size() * 768);
                        productId = "3";
                        break;
                    default:
                        break;

                }
            }
        });
        // Checking here fires the listener above, so the defaults are set without any tap.
        rgGrop.check(R.id.sub_xu_fei_rb_one);
    }


    /**
     * Being a set, an entry added twice counts once, as judged by DataBean's equals and hashCode.
     */
    Set<SubEntity.DataBean> xufeilist = new HashSet<>();

    /**
     * Checking adds every loaded entry; unchecking clears the set and resets the "ready_ids"
     * preference to empty. Setting the adapter again makes every visible row rebind its checkbox
     * from xufeilist.
     */
    public void checkAll(boolean ischeck) {
        if (ischeck) {
            for (int i = 0; i < subEntity.data.size(); i++) {
                xufeilist.add(subEntity.data.get(i));
            }
            moneyTv.setText("" + howmoneyOne *xufeilist.size());
        } else {
            xufeilist.clear();
            PrefUtils.setString(mActivity, "ready_ids", "");

            moneyTv.setText("" + howmoneyOne * xufeilist.size());
        }
        mListView.setAdapter(adapter);
    }

    private void startPay(){
          // The int product is widened to a double; for example, two accounts at 432 give 864.0,
          // which is passed on as the amount.
          double howmoneyOnes = howmoneyOne *xufeilist.size();
        Log.i("pay", "howmoneyOnes:"+howmoneyOnes);

        // With nothing selected, or a zero total, a toast is shown instead of starting payment.
        if (xufeilist.size() == 0|| xufeilist == null ||howmoneyOnes == 0) {
                ToastUtil.showShort("您未选择需要续费的子账户");
        }else {
            StringBuilder sb = new StringBuilder();


            // Each userId is followed by an underscore, so ids a and b give "a_b_"; a HashSet has
            // no fixed iteration order.
            for (SubEntity.DataBean sd : xufeilist) {
                    sb.append(sd.userId+"_");
                Log.i("pay", "userId:"+sd.userId+",name:"+sd.realName);
                }
            String userId = sb.toString();
            startActivity(new Intent(mActivity, PayDemoActivity.class)
                    .putExtra("productId",productId)
                    .putExtra("howmoneyOne",howmoneyOnes)
                    .putExtra("userId",userId));
        }
    }


    /**
     * Lets the opening screen hand over its current subEntity at the moment setData runs.
     */
    public interface SubEntityProvider {
        Object getSubEntity();
    }


    static class ViewHolder {
        CheckBox checkBox;
        TextView realname, phone;
        RelativeLayout rootView;
    }

    /**
     * Counts and rows come from subEntity.data, so setData must have run before the list is
     * attached.
     */
    class MyAdapter extends BaseAdapter {
        boolean checkAll = false;
        TextView moneyty;

        public MyAdapter(boolean checkAll, TextView moneyTv) {
            this.checkAll = checkAll;
            moneyty = moneyTv;
        }

        @Override
        public int getCount() {
            return subEntity.data.size();
        }

        @Override
        public Object getItem(int i) {
            return subEntity.data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;

            if (view == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(mActivity, R.layout.sub_xu_fei_list_item, null);

                viewHolder.checkBox = (CheckBox) view.findViewById(R.id.sub_xu_fei_cb_item);
                viewHolder.realname = (TextView) view.findViewById(R.id.sub_xu_fei_item_user_name);
                viewHolder.phone = (TextView) view.findViewById(R.id.sub_xu_fei_item_phone_02);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // A row's checked state comes from matching its userId against the selected entries,
            // not from object identity; the loop stops at the first match, leaving the box
            // checked.
            String userId = subEntity.data.get(i).userId;
            for (SubEntity.DataBean sd:xufeilist) {
                if (sd.userId.equals(userId)) {
                    viewHolder.checkBox.setChecked(true);
                    break;
                }else {
                    viewHolder.checkBox.setChecked(false);
                }
            }
            viewHolder.realname.setText(subEntity.data.get(i).realName);
            viewHolder.phone.setText(subEntity.data.get(i).phone);
            return view;
        }


    }
}
