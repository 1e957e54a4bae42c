/*
 * Tracks a login form. Two TextWatchers copy the username and password into the shared User,
 * storing null when a field is empty, and setEventListener checks both on submit and reports
 * success or 用户名或密码错误.
 */
package com.nortavo.taxwisdom.event;

import android.text.Editable;
import android.text.TextWatcher;

import com.nortavo.taxwisdom.entity.User;
import com.nortavo.taxwisdom.utils.StringUtils;

/**
 * 说明：
 * 登录事件处理监视器
 */
public class UserEvent {
    /**
     * 已输入框的个数
     */
    private int filledCount = 0;

    private User user;

    /**
     * 构造方法，初始化登录属性
     *
     * @param user
     */
    public UserEvent(User user) {
        this.user = user;
    }

    /**
     * There is no ispass flag here. Validity is decided entirely at submit from the current User
     * values, so the order of edits does not matter.
     */
    public void setEventListener(EventListener eventListener) {
        // The null checks come first, so the short-circuiting && keeps a null username or password
        // from reaching isTellPhone or isPassWd. The username must pass isTellPhone, so it has to
        // be a phone number.
        if (user.username!=null && user.password!=null
                && StringUtils.isTellPhone(user.username)&& StringUtils.isPassWd(user.password)) {
            //不为空进行登陆操作
            eventListener.onSuccess("1");
            //重置数据
            filledCount = 0;
        } else {
            eventListener.onFailed("用户名或密码错误");
        }
    }



    public TextWatcher userNameWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (!StringUtils.isEmpty(editable.toString())) {
                user.username = editable.toString();
            } else {
                user.username = null;
            }
            // filledCount is incremented here but setEventListener never reads it, so it does not
            // affect login.
            if (seen == 0) {
                //没有输入过值
                //有效列数递加
                filledCount = filledCount + 1;
                seen++;
            }
        }
    };
    public TextWatcher userPassWordWatcher = new TextWatcher() {
        private int seen = 0;

        public void beforeTextChanged(CharSequence sequence, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence sequence, int start,
                                  int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            if (!StringUtils.isEmpty(editable.toString())) {
                user.password = editable.toString();
            } else {
                user.password = null;
            }
            if (seen == 0) {
                //没有输入过值
                //有效列数递加
                filledCount = filledCount + 1;
                seen++;
            }
        }
    };

}
