/*
 * Response envelope whose data is a list of order records, each carrying a list of user records in
 * refUsers.
 */
package com.nortavo.taxwisdom.entity;

import java.util.List;

public class WdddEntity {

    public int errorCode;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    /**
     * Unlike most record classes in this package, DataBean and RefUsersBean are static nested
     * classes, so they can be created without an enclosing instance, for example new
     * WdddEntity.DataBean().
     */
    public static class DataBean {

        public String createBy;
        public String createTime;
        public String description;
        public String orderId;
        public String orderInfo;
        /**
         * orderStatus and payType are plain ints, defaulting to 0 when unset.
         */
        public int orderStatus;
        public String outTradeNo;
        public int payType;
        public String productId;
        public boolean status;
        /**
         * totalFee is a double here while OrderEntity stores its totalFee as an int, so the two
         * values need conversion to be compared or exchanged.
         */
        public double totalFee;
        public String updateBy;
        public String updateTime;
        public String userId;
        public List<RefUsersBean> refUsers;

        public static class RefUsersBean {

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

        }
    }
}
