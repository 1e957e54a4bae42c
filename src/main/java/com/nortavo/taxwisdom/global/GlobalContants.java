/*
 * Holds the fixed endpoint addresses that the app's network calls are built from. Each constant is
 * a public static final String, so it is a compile-time constant and is read without creating an
 * instance.
 */
package com.nortavo.taxwisdom.global;

/**
 * 全局常量类
 */

public class GlobalContants
{
    public static final String SERVER_URL = "http://api.example/m/nt/commonRemoter";
    public static final String SERVER_URL_AREA = "http://api.example/m/t/areaRemoter";
    public static final String SERVER_URL_COMPANY = "http://api.example/m/t/companyRemoter";
    public static final String SERVER_URL_ORDER = "http://api.example/m/t/orderRemoter";
    public static final String SERVER_URL_DISPATCH = "http://api.example/m/ts/dispatchRemoter";
    public static final String SERVER_URL_PWD = "http://api.example/m/t/userRemoter";
    public static final String SERVER_URL_IMAGE = "http://api.example/m/t/avatarRemoter";
    public static final String SERVER_URL_CERTIFICATE = "http://api.example/m/t/certificateFolderRemoter";
    /**
     * Points at a JSON resource under the same path as SERVER_URL, not at a bare remoter path.
     */
    public static final String CHECK_VERSON_URL = "http://api.example/m/nt/commonRemoter/categories.json";
    /**
     * Holds exactly the same string as SERVER_URL_DISPATCH, so both names reach the same endpoint.
     */
    public static final String SERVER_URL_DISPATCH_HZ = "http://api.example/m/ts/dispatchRemoter";
}
