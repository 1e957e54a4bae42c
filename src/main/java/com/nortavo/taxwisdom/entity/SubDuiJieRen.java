package com.nortavo.taxwisdom.entity;

import java.util.List;

/**
 * Contact-person candidates response (userRemoter listCertificateManager): the users who may
 * become the company's contact. data stays null until assigned.
 */
public class SubDuiJieRen {

    public List<DataBean> data;

    public class DataBean {

        public String userId;
        public String realName;
        public String phone;
    }
}
