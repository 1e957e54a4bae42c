/*
 * Holds one parsed reply as plain public fields: a success flag, an error code, a message and a
 * list of DataBean records. Each record nests contact, referenced-company, folder, city and
 * province records. Every nested class is a non-static inner class, so in plain Java a DataBean
 * can only be created through an existing outer instance (outer.new DataBean()), and each bean
 * inside it only through a DataBean. No code here checks or fills in any field, so unset
 * primitives read as false or 0 and unset references as null.
 */
package com.nortavo.taxwisdom.entity.fgs;

import java.util.List;

public class NewSubFirmEntity {
    public boolean success;
    public int errorCode;
    public String msg;
    /**
     * Stays null until something assigns it, because no constructor or initialiser sets it, so
     * check it for null before iterating.
     */
    public List<DataBean> data;
    public class DataBean {
        public String companyId;
        public String companyName;
        public String companyTel;
        public String legalRepresentative;
        public String address;
        public String createBy;
        public String createTime;
        public String updateBy;
        public String updateTime;
        public boolean status;
        public String provinceId;
        public String cityId;
        public String pid;
        public String adminId;
        /**
         * myContact and otherContact use two classes with identical field lists but distinct
         * types, so a value of one cannot be assigned to the other without copying field by field.
         */
        public MyContactBean myContact;
        public OtherContactBean otherContact;
        /**
         * RefCompanyBean repeats this class's scalar fields but has no nested beans, so the
         * nesting under a referenced company ends at one level.
         */
        public RefCompanyBean refCompany;
        public boolean certificateShared;
        public String sharedCertificateId;
        public int companyType;
        public String description;
        public int notificationMonth;
        /**
         * Its children are the top-level certificateFolders class of this package, not further
         * CertificateFolderBean objects.
         */
        public CertificateFolderBean certificateFolder;

        public CityBean city;
        public ProvinceBean province;
        public class CertificateFolderBean {
            public String certificateFolderId;
            public String certificateFolderName;
            public String companyId;
            public String parentId;
            public String createBy;
            public String createTime;
            public String updateBy;
            public String updateTime;
            public boolean status;
            public String description;
            public boolean editable;
            public boolean hasSubject;
            public boolean isFolder;
            public boolean isThree;
            /**
             * The field has the same name as its type, which Java allows; each element can hold a
             * further array of its own class, forming a tree.
             */
            public certificateFolders[] certificateFolders;

        }

        public class CityBean {
            /**
             * Starts as empty text rather than null, so getAreaName on a bean whose name was never
             * assigned returns empty instead of null; ProvinceBean does the same.
             */
            public String areaName="";
            public String areaId;
            public String discription;
            public String time;
            public String url;
            public int areaLevel;
            public String areaPid;
            public boolean status;

            public String getAreaName() {
                return areaName;
            }
        }
        
        /**
         * Has the same fields as CityBean in a different order; the two are separate types, so one
         * cannot stand in for the other.
         */
        public class ProvinceBean{
                public String areaName = "";
                public String areaId;
                public int areaLevel;
                public String areaPid;
                public boolean status;
                public String discription;
                public String time;
                public String url;

                public String getAreaName() {
                    return areaName;
                }
        }

        public class OtherContactBean {
            public String userId;
            public String password;
            public String token;
            public String userName;
            public String realName;
            public String registrationId;
            public String phone;
            public String gender;
            public String idcard;
            public String email;
            public String provinceId;
            public String cityId;
            public String companyId;
            public String validPeriod;
            public String description;
            public String createBy;
            public String createTime;
            public String updateBy;
            public String updateTime;
            public boolean status;
            public boolean valid;
            /**
             * The wildcard lets elements be read back only as Object, and nothing but null can be
             * added through this reference; the same holds for roles in MyContactBean.
             */
            public List<?> roles;

        }

        public class RefCompanyBean {
            public String companyId;
            public String companyName;
            public String companyTel;
            public String legalRepresentative;
            public String address;
            public String createBy;
            public String createTime;
            public String updateBy;
            public String updateTime;
            public boolean status;
            public String provinceId;
            public String cityId;
            public String pid;
            public String adminId;
            public boolean certificateShared;
            public String sharedCertificateId;
            public int companyType;
            public String description;
            public int notificationMonth;
        }

        public class MyContactBean  {
            public String userId;
            public String password;
            public String token;
            public String userName;
            public String realName;
            public String registrationId;
            public String phone;
            public String gender;
            public String idcard;
            public String email;
            public String provinceId;
            public String cityId;
            public String companyId;
            public String validPeriod;
            public String description;
            public String createBy;
            public String createTime;
            public String updateBy;
            public String updateTime;
            public boolean status;
            public boolean valid;
            public List<?> roles;

        }
    }


}
