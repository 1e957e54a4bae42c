/*
 * Holds nine public String fields about a user and company, with toString listing them all in
 * declaration order.
 */
package com.nortavo.taxwisdom.entity;

public class UpdataUserInfoModel {
    public String firmname;
    public String username;
    public String email;
    /**
     * provinceId and cityId start as empty strings, so they print as '' rather than null until
     * assigned; the other seven default to null.
     */
    public String provinceId = "";
    public String cityId = "";
    public String realName;
    public String idcard;
    public String birthday;
    public String gender;


    @Override
    public String toString() {
        return "UpdataUserInfoModel{" +
                "firmname='" + firmname + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", realName='" + realName + '\'' +
                ", idcard='" + idcard + '\'' +
                ", birthday='" + birthday + '\'' +
                ", gender='" + gender + '\'' +
                '}';
    }
}
