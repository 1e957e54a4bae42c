/*
 * Plain holder of five public String fields; toString lists each as name='value', printing null
 * for any left unset.
 */
package com.nortavo.taxwisdom.entity;

public class UpdataPassModel {
  public String Phone;
  public String smsCode;
  public String jiuPass;
  public String newPass;
  public String surePass;

  @Override
  public String toString() {
    return "UpdataPassModel{" +
            "Phone='" + Phone + '\'' +
            ", smsCode='" + smsCode + '\'' +
            ", jiuPass='" + jiuPass + '\'' +
            ", newPass='" + newPass + '\'' +
            ", surePass='" + surePass + '\'' +
            '}';
  }
}
