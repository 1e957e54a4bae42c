/*
 * Plain public-field holder of five Strings and two boolean flags; toString quotes the strings and
 * prints the flags bare.
 */
package com.nortavo.taxwisdom.entity;

public class AddSubModel {
    public String phone;
    public String smsCode;
    public String pwd;
    public String surepwd;
    public String beiname;
    /**
     * The two flags default to false when unset, while the String fields default to null.
     */
    public boolean istoubiao;
    public boolean iszhensghu;


    @Override
    public String toString() {
        return "AddSubModel{" +
                "phone='" + phone + '\'' +
                ", smsCode='" + smsCode + '\'' +
                ", pwd='" + pwd + '\'' +
                ", surepwd='" + surepwd + '\'' +
                ", beiname='" + beiname + '\'' +
                ", istoubiao=" + istoubiao +
                ", iszhensghu=" + iszhensghu +
                '}';
    }
}
