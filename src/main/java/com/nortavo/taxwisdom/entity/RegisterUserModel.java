/*
 * Plain holder of four public String fields, all null until a caller assigns them.
 */
package com.nortavo.taxwisdom.entity;

public class RegisterUserModel {
  public String realName;
  public String phone;
  public String password;
  public String smsCode;
}
