/*
 * Response envelope whose data is an array of product records with integer discount, price and
 * totalFee.
 */
package com.nortavo.taxwisdom.entity;

public class OrderEntity {

    public int errorCode;
    public String msg;
    public boolean success;
    /**
     * An array rather than a list; it stays null until assigned, so callers must check before
     * iterating.
     */
    public DataBean[] data;

    public class DataBean {

        public String createBy;
        public String createTime;
        public String description;
        public int discount;
        public int price;
        public String productId;
        public String productName;
        public boolean status;
        public int totalFee;
        public String updateBy;
        public String updateTime;
    }
}
