/*
 * Two public String fields, username and password, both null until assigned.
 */
package com.nortavo.taxwisdom.entity;

public class User {
   public String username;
   public String password;

}
