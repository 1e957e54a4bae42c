/*
 * Holds a single custom permission name as a string constant.
 */
package com.nortavo.taxwisdom;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.nortavo.taxwisdom.permission.JPUSH_MESSAGE";
    }
}
