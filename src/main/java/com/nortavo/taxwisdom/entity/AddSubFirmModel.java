/*
 * Holds ten public String fields that callers fill in and read back directly, with no accessors or
 * validation; toString renders every field as name='value' on one line.
 */
package com.nortavo.taxwisdom.entity;

public class AddSubFirmModel {
    public String subPhone;
    public String subPassword;
    public String surePassword;
    public String subfirmname;
    public String subfirmPhone;
    public String subuserName;

    @Override
    public String toString() {
        // Fields declared below this method, subadress through smsCode, still appear here because
        // a field's scope covers the whole class whatever its textual position; unset ones print
        // as the text null.
        return "AddSubFirmModel{" +
                "subPhone='" + subPhone + '\'' +
                ", subPassword='" + subPassword + '\'' +
                ", surePassword='" + surePassword + '\'' +
                ", subfirmname='" + subfirmname + '\'' +
                ", subfirmPhone='" + subfirmPhone + '\'' +
                ", subuserName='" + subuserName + '\'' +
                ", subadress='" + subadress + '\'' +
                ", sheng='" + sheng + '\'' +
                ", shi='" + shi + '\'' +
                ", smsCode='" + smsCode + '\'' +
                '}';
    }

    public String subadress;
    /**
     * sheng and shi start as empty strings, so until assigned they print as '' rather than null.
     */
    public String sheng = "";
    public String shi = "";
    public String smsCode;
}
