/*
 * Response envelope whose data is a list of user records, each with a list of role records. Both
 * record classes extend BaseObservable but declare no @Bindable members or notifying setters, so
 * later field writes go unnoticed by bound views.
 */
package com.nortavo.taxwisdom.entity;

import android.databinding.BaseObservable;

import java.util.List;

public class SubEntity extends BaseObservable{

    public int errorCode;
    public String msg;
    public boolean success;
    public List<DataBean> data;


    public class DataBean extends BaseObservable{

        public String birthday;
        /**
         * city, company, province and role are typed Object, so reading anything from them needs a
         * cast; this class does not fix their structure.
         */
        public Object city;
        public String cityId;
        public Object company;
        public String companyId;
        public String createBy;
        public String createTime;
        public String description;
        public String email;
        public String gender;
        public String idcard;
        public String password;
        public String phone;
        public Object province;
        public String provinceId;
        public String realName;
        public String registrationId;
        public Object role;
        public boolean status;
        public String token;
        public String updateBy;
        public String updateTime;
        public String userId;
        public String userName;
        public boolean valid;
        public String validPeriod;
        public List<RolesBean> roles;

        public class RolesBean extends BaseObservable{

            public String createBy;
            public String createTime;
            public String description;
            public String roleId;
            public String roleName;
            public boolean status;
            public String updateBy;
            public String updateTime;

        }
    }
}
