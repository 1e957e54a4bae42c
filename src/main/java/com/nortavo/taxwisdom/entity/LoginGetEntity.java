/*
 * Models a response envelope of errorCode, msg, success and a nested data record for a user, with
 * company, province, city and role records hanging off it. Each record class extends
 * BaseObservable so layouts can bind to it: some fields have a @Bindable getter plus a setter that
 * stores the value and calls notifyPropertyChanged with the matching BR id, and the rest are bare
 * public fields. Writing any field directly, even one that has a setter, changes the value without
 * telling bound views, so code that needs the screen to refresh must go through the setters.
 */
package com.nortavo.taxwisdom.entity;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.nortavo.taxwisdom.BR;

import java.util.List;

public class LoginGetEntity extends BaseObservable{

    /**
     * data starts as an empty DataBean rather than null, so an expression such as data.userName
     * can be evaluated before any response values are copied in; the nested references company,
     * province, city and roles still start null.
     */
    public DataBean data = new DataBean();
    public int errorCode;
    public String msg;
    public boolean success;

    /**
     * DataBean and the classes inside it are inner, not static, so building one in code needs an
     * enclosing instance, for example outer.new DataBean().
     */
    public class DataBean extends BaseObservable{

        public String birthday;
        public String cityId;
        public String companyId;
        public String createBy;
        public String createTime;
        public String description;
        public String email;
        public String gender;
        public String idcard;
        public String password;
        public String phone;
        public String provinceId;
        public String realName;
        public String registrationId;
        public boolean status;
        public String token;
        public String updateBy;
        public String updateTime;
        public String userId;
        public String userName;
        public boolean valid;
        public String validPeriod;
        /**
         * roles has no accessor or notification; replacing the list or changing its contents does
         * not refresh bound views.
         */
        public List<RolesBean> roles;

        public CompanyBean company;

        @Bindable
        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
            notifyPropertyChanged(BR.birthday);
        }

        @Bindable
        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
            notifyPropertyChanged(BR.companyId);
        }

        @Bindable
        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
            notifyPropertyChanged(BR.email);
        }

        @Bindable
        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
            notifyPropertyChanged(BR.gender);
        }

        @Bindable
        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
            notifyPropertyChanged(BR.idcard);
        }

        @Bindable
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
            notifyPropertyChanged(BR.phone);
        }

        @Bindable
        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
            notifyPropertyChanged(BR.realName);
        }

        @Bindable
        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
            notifyPropertyChanged(BR.userName);
        }

        @Bindable
        public String getValidPeriod() {
            return validPeriod;
        }

        public void setValidPeriod(String validPeriod) {
            this.validPeriod = validPeriod;
            notifyPropertyChanged(BR.validPeriod);
        }

        /**
         * province and city start null and have no setters, so swapping either reference sends no
         * change notification; only a change made through its own setAreaName notifies.
         */
        public ProvinceBean province;
        public CityBean city;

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

        /**
         * Only address and companyName are observable here; companyType and notificationMonth are
         * ints that default to 0 when unset, and the remaining fields are plain.
         */
        public class CompanyBean extends BaseObservable{

            public String address;
            public String adminId;
            public String cityId;
            public String companyId;
            public String companyName;
            public String companyTel;
            public int companyType;
            public String createBy;
            public String createTime;
            public String description;
            public String legalRepresentative;
            public int notificationMonth;
            public String pid;
            public String provinceId;
            public boolean status;
            public String updateBy;
            public String updateTime;

            @Bindable
            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
                notifyPropertyChanged(BR.address);
            }

            @Bindable
            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
                notifyPropertyChanged(BR.companyName);
            }
        }

        /**
         * ProvinceBean and CityBean declare the same eight fields and the same observable
         * areaName, but they are separate types, so one cannot be assigned where the other is
         * expected.
         */
        public class ProvinceBean extends BaseObservable{

            public String areaId;
            public int areaLevel;
            public String areaName;
            public String areaPid;
            public String discription;
            public boolean status;
            public String time;
            public String url;

            @Bindable
            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
                // Province and city both pass BR.areaName because both bind a property named
                // areaName. The id follows the property name, not the class.
                notifyPropertyChanged(BR.areaName);
            }
        }

        public class CityBean extends BaseObservable{

            public String areaId;
            public int areaLevel;
            public String areaName;
            public String areaPid;
            public String discription;
            public boolean status;
            public String time;
            public String url;

            @Bindable
            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
                notifyPropertyChanged(BR.areaName);
            }
        }
    }
}
