/*
 * Gives every bindable property name an integer id, numbered from 0 in the same sorted order as
 * DataBinderMapper's sKeys table. A constant's value is its index in that table, so a name added
 * to or removed from one of them must be changed the same way in the other.
 */
package com.nortavo.taxwisdom;

public class BR {
  /**
   * Id 0 is the one the data binding library uses to mean that all properties changed, not a
   * single named one.
   */
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int addZsubmodel = 2;

  public static final int address = 3;

  public static final int addsubfirmevent = 4;

  public static final int addsubfirmmode = 5;

  public static final int addzsubevent = 6;

  public static final int areaName = 7;

  public static final int birthday = 8;

  public static final int companyId = 9;

  public static final int companyName = 10;

  public static final int dYtime = 11;

  public static final int dmoney = 12;

  public static final int dpayType = 13;

  public static final int dtime = 14;

  public static final int dtype = 15;

  public static final int duseTime = 16;

  public static final int email = 17;

  public static final int gender = 18;

  public static final int idcard = 19;

  public static final int logingetModel = 20;

  public static final int logingetentity = 21;

  public static final int logingetmeodel = 22;

  public static final int perfactinfoevent = 23;

  public static final int perfactinfomode = 24;

  public static final int phone = 25;

  public static final int realName = 26;

  public static final int registeruserevent = 27;

  public static final int registerusermodel = 28;

  public static final int string = 29;

  public static final int updatapassevent = 30;

  public static final int updatapassmodel = 31;

  public static final int updatauserinfoevent = 32;

  public static final int updatauserinfomodel = 33;

  public static final int user = 34;

  public static final int userName = 35;

  public static final int userevent = 36;

  public static final int validPeriod = 37;

  public static final int wdddentity = 38;
}
