/*
 * Response envelope whose data record carries versionName, description, an integer versionCode and
 * downloadUrl.
 */
package com.nortavo.taxwisdom.entity;

public class Version {

    /**
     * data starts null, and DataBean is an inner class, so code building one by hand needs an
     * enclosing Version instance.
     */
    public DataBean data;
    public int errorCode;
    public String msg;
    public boolean success;

    public class DataBean {
        @Override
        public String toString() {
            return "DataBean{" +
                    "versionName='" + versionName + '\'' +
                    ", description='" + description + '\'' +
                    ", versionCode=" + versionCode +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    '}';
        }

        public String versionName;
        public String description;
        public int versionCode;
        public String downloadUrl;
    }
}
