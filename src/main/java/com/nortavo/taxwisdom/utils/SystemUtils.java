/*
 * Holds the logged-in user in MyApplication.user, clears it, and derives role flags from it.
 * setUser parses the login response JSON into that field. getUser and the is* checks read it, so
 * setUser must have stored a user with data first, or they throw NullPointerException.
 * clearSomething removes the stored credentials, quick-login flag and token from preferences and
 * drops the user.
 */
package com.nortavo.taxwisdom.utils;

import android.content.Context;

import com.nortavo.taxwisdom.BaseApplication;
import com.nortavo.taxwisdom.MyApplication;
import com.nortavo.taxwisdom.entity.LoginGetEntity;

import java.util.List;

public class SystemUtils {

    public static void clearSomething(){
        Context context = BaseApplication.getInstance();
        PrefUtils.setString(context,"USERNAME",null);

        PrefUtils.setString(context,"USERPASS",null);

        //清除初始快速登录状态
        PrefUtils.setBoolean(context,"ISQUICKLOGIN",false);

        PrefUtils.setString(context,"TOKEN",null);

        ((MyApplication) context).user = null;
    }

    public static LoginGetEntity getUser(){
        return ((MyApplication)BaseApplication.getInstance()).user;
    }
    //登录成功保存用户信息
    public static LoginGetEntity setUser(String msg){
        ((MyApplication)BaseApplication.getInstance()).user = JsonUtils.toObject(msg,LoginGetEntity.class);
        // Returns what toObject produced: null when msg is null, and an empty LoginGetEntity when
        // msg is not valid JSON.
        return MyApplication.user;
    }

    /**
     * True only when no role has roleId "1"; an empty roles list also gives true.
     */
    public static boolean isZzh(){
        //判断用户的权限 也就是用roledI来判断
        List<LoginGetEntity.DataBean.RolesBean> roles = getUser().data.roles;
        boolean iszzh = true;
        for (LoginGetEntity.DataBean.RolesBean role:roles){
            if (role.roleId.equals("1"))
                iszzh = false;
        }
        return iszzh;
    }


    public static boolean isTryType(){
        //根据 companyId 判断
        boolean istrytype = false;
      // True only when companyId is exactly "8888".
      if (getUser().data.companyId.equals("8888"))
          istrytype = true;
        return istrytype;
    }

    public static boolean isZgs(){
        //根据公司类型 companyType 判断
        boolean iszgs = false;
        int companyType = getUser().data.company.companyType;
        // companyType 1 or 2 gives true; any other value, such as 0 or 3, gives false.
        if (companyType==2||companyType==1)
            iszgs = true;
        return iszgs;
    }

    public static boolean isgly(){
        //判断用户是否是管理员
        boolean isgly = false;
        // True when isZgs holds and at least one role has roleId "1".
        if (isZgs() && !isZzh())
            isgly = true;
        return isgly;
    }

    public static boolean isExpire(){
     //valid 为true 表示没过期 false 表示过期了
        return getUser().data.valid;
    }


}
