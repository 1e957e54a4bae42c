/*
 * Certificate-management screen built from the zsgl_fragment data binding. onCreateView inflates
 * it and calls ZSGL, which keeps three buttons for later and wires 13 others to open WebActivity
 * with an int extra type from 1 to 13. Each time the fragment becomes visible, initDatas calls
 * ZSGLBusiness.getZsdaInfo with listCertificateFolder and the stored token. On success the
 * returned string goes into msgs, and the three kept buttons get handlers that start ZSDAActivity
 * with msgs and TYPE 1, 2 or 3. On failure a toast is shown; for errorCode 1001, 1002 or 1003 it
 * also calls killAllOpenLogin on the host BaseActivity.
 */
package com.nortavo.taxwisdom.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nortavo.taxwisdom.R;
import com.nortavo.taxwisdom.activity.BaseActivity;
import com.nortavo.taxwisdom.activity.WebActivity;
import com.nortavo.taxwisdom.activity.zsgl.ZSDAActivity;
import com.nortavo.taxwisdom.business.ZSGLBusiness;
import com.nortavo.taxwisdom.business.intf.BusinessListener;
import com.nortavo.taxwisdom.databinding.ZsglFragmentBinding;
import com.nortavo.taxwisdom.entity.ZSGLEntity;
import com.nortavo.taxwisdom.utils.JsonUtils;
import com.nortavo.taxwisdom.utils.SystemUtils;
import com.nortavo.taxwisdom.utils.ToastUtil;
import com.nortavo.taxwisdom.view.MyImageBtnView;

public class ZsglFragment extends BaseFragment {


    private ZsglFragmentBinding binding;
    private ZSGLEntity.DataBean.CertificateFoldersBean certificateFoldersBean;
    private View view;
    private MyImageBtnView tbyz;
    private MyImageBtnView sdj;
    private MyImageBtnView qtzs;
    /**
     * null until the first successful request. The tbyz, sdj and qtzs handlers are only set in
     * that success callback, so none of them can send msgs before it has a value.
     */
    private String msgs;
    private WebView webView;
    private ImageButton imageButton;
    private TextView textView;


    /**
     * ZSGL reads the binding fields, so it must run after the binding is inflated; view is
     * assigned before super.onCreateView so that initViews has a view to return.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.zsgl_fragment, container, false);
        view = binding.getRoot();
        ZSGL();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Only the title and menu button are set here; the button wiring is already done in ZSGL.
     */
    @Override
    public View initViews() {
        textView = (TextView) view.findViewById(R.id.tv_title);
        imageButton = (ImageButton) view.findViewById(R.id.btn_menu);
        imageButton.setVisibility(View.INVISIBLE);
        textView.setText("证书管理");

        return view;
    }


    /**
     * The three open methods differ only in TYPE (1, 2 or 3); each passes msgs under the key TBYZ.
     */
    public void openZSDA() {
        startActivity(new Intent(mActivity, ZSDAActivity.class).putExtra("TBYZ", msgs).putExtra("TYPE", 1));
    }
    public void openSDJ() {
        startActivity(new Intent(mActivity, ZSDAActivity.class).putExtra("TBYZ", msgs).putExtra("TYPE", 2));
    }
    public void openQTZS() {
        startActivity(new Intent(mActivity, ZSDAActivity.class).putExtra("TBYZ", msgs).putExtra("TYPE", 3));
    }

    /**
     * Fetches again on every call where the hint is visible, so returning to the page repeats the
     * request and sets the three click handlers again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()){
            initDatas();
        }

    }

    /**
     * The listener's success callback stores the result and enables the three ZSDA buttons; the
     * failure callback handles the error codes.
     */
    public void initDatas() {
        super.initData();
        ZSGLBusiness.getZsdaInfo("http://app.example/m/t/certificateFolderRemoter",
                "listCertificateFolder", SystemUtils.getUser().data.token,
                new BusinessListener() {
                    @Override
                    public void loginSuccess(String msg) {
                        msgs = msg;

                        tbyz.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openZSDA();
                            }
                        });
                        sdj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openSDJ();
                            }
                        });
                        qtzs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openQTZS();
                            }
                        });

                    }

                    @Override
                    public void loginFailed(String msg) {
                        // The toast appears on every failure, before the error code is checked.
                        ToastUtil.showShort("请重新登录！");
                        Object errorCodes = JsonUtils.parseJosnByName(msg, "errorCode");
                        // A missing errorCode gives null and skips the checks; otherwise its
                        // toString form is compared, so a parsed number 1001 and a string "1001"
                        // both match.
                        String errorCode = errorCodes == null ? null : errorCodes.toString();
                        if (errorCode != null) {
                            if (errorCode.equals("1001") || errorCode.equals("1002") || errorCode.equals("1003")) {
                                // The cast requires the host activity to be a BaseActivity; any
                                // other host throws ClassCastException here.
                                BaseActivity baseActivity = (BaseActivity) mActivity;
                                baseActivity.killAllOpenLogin();
                            }
                        }

                    }
                });
    }

    /**
     * Called from onCreateView right after the binding is inflated. Each button passes a fresh
     * Intent and its own type number to startWeb, e.g. zsjdZsjcDgh sends type 5 and zsglJdlsJrygh
     * sends 13.
     */
    public void ZSGL() {
        tbyz = binding.zsglTbyzBtn;
        sdj = binding.zsglSdjBtn;
        qtzs = binding.zsglQtzsBtn;
        Log.i("zsgl", "onCreateView");
        MyImageBtnView zsglZstdBtn = binding.zsglZstdBtn;
        zsglZstdBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 1);
            }
        });

        MyImageBtnView zsjdZsjcDsh = binding.zsjdZsjcDsh;
        zsjdZsjcDsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 2);
            }
        });

        MyImageBtnView zsjdZsjcDjc = binding.zsjdZsjcDjc;
        zsjdZsjcDjc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 3);
            }
        });

        MyImageBtnView zsjdZsjcDsho = binding.zsjdZsjcDsho;
        zsjdZsjcDsho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 4);
            }
        });
        MyImageBtnView zsjdZsjcDgh = binding.zsjdZsjcDgh;
        zsjdZsjcDgh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 5);
            }
        });
        MyImageBtnView zsjdZsjcDgd = binding.zsjdZsjcDgd;
        zsjdZsjcDgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 6);
            }
        });
        MyImageBtnView zsjdZsjrJcsq = binding.zsjdZsjrJcsq;
        zsjdZsjrJcsq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 7);
            }
        });
        MyImageBtnView zsjdZsjrJc = binding.zsjdZsjrJc;
        zsjdZsjrJc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 8);
            }
        });
        MyImageBtnView zsjdZsjrDsh = binding.zsjdZsjrDsh;
        zsjdZsjrDsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 9);
            }
        });
        MyImageBtnView zsjdZsjrDgh = binding.zsjdZsjrDgh;
        zsjdZsjrDgh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 10);
            }
        });
        MyImageBtnView zsjdZsjrDgd = binding.zsjdZsjrDgd;
        zsjdZsjrDgd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 11);
            }
        });
        MyImageBtnView zsglJdlsJcygh = binding.zsglJdlsJcygh;
        zsglJdlsJcygh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 12);
            }
        });
        MyImageBtnView zsglJdlsJrygh = binding.zsglJdlsJrygh;
        zsglJdlsJrygh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWeb(newIntent(), 13);
            }
        });
    }

    /**
     * Points the given Intent at WebActivity with setClass, adds the int extra type, and starts
     * it.
     */
    public void startWeb(Intent intent, int type) {
        intent.setClass(mActivity, WebActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Returns a new empty Intent on each call, so extras set for one click never carry over to the
     * next.
     */
    public Intent newIntent() {
        return new Intent();
    }
}
