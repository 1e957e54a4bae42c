package com.nortavo.taxwisdom.entity;

/**
 * New order response (orderRemoter createOrder / rechargeForSubuser). data.orderInfo is the signed
 * order string handed to the payment client. data stays null until assigned.
 */
public class SubOrderInfoEntity {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean {

        public String orderInfo;

        public String getOrderInfo() {
            return orderInfo;
        }
    }
}
