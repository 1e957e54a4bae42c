/*
 * Models a response envelope whose data is a tree of folder records, built from near-identical
 * nested classes with one class per depth. From DataBean the path runs through dataBeans to
 * CertificateFoldersBean, certificateFolders1 to CertificateFoldersBean1, certificateFolders2 to
 * CertificateFoldersBean2, certificateFolders3 to CertificateFoldersBean3, certificateFolders4 to
 * CertificateFoldersBean4, and finally certificateFolders to CertificateFoldersBean5, which points
 * to its own type and so can nest to any depth. Every class is inner and non-static, so each
 * instance built in code needs an instance of its enclosing class.
 */
package com.nortavo.taxwisdom.entity;

public class ZSGLEntity {

    public int errorCode;
    public String msg;
    public boolean success;
    /**
     * data starts null, so callers reading the tree must check it first.
     */
    public DataBean data;


    public class DataBean {

        public String certificateFolderId;
        public String certificateFolderName;
        /**
         * The top-level children sit in an array named dataBeans; like every array field in the
         * tree, it is null rather than empty until assigned.
         */
        public CertificateFoldersBean[] dataBeans;
        public String companyId;
        public String createBy;
        public String createTime;
        public String description;
        public boolean editable;
        public boolean hasSubject;
        public boolean isFolder;
        public boolean isThree;
        /**
         * Every boolean here and at each deeper level defaults to false when unset, and every
         * String to null.
         */
        public String parentId;
        public boolean status;
        public String updateBy;
        public String updateTime;

        /**
         * Repeats DataBean's fields and adds only the certificateFolders1 array, so any change to
         * the shared field set has to be repeated in every level class.
         */
        public class CertificateFoldersBean {

            public String certificateFolderId;
            public String certificateFolderName;
            public String companyId;
            public String createBy;
            public String createTime;
            public String description;
            public boolean editable;

            public boolean hasSubject;
            public boolean isFolder;
            public boolean isThree;
            public String parentId;
            public boolean status;
            public String updateBy;
            public String updateTime;
            public CertificateFoldersBean1[] certificateFolders1;

            public class CertificateFoldersBean1 {

                public String certificateFolderId;
                public String certificateFolderName;
                public String companyId;
                public String createBy;
                public String createTime;
                public String description;
                public boolean editable;
                public boolean hasSubject;
                public boolean isFolder;
                public boolean isThree;
                public String parentId;
                public boolean status;
                public String updateBy;
                public String updateTime;

                @Override
                public String toString() {
                    // certificateFolders2 is declared further down, which is allowed inside a
                    // method; because it is an array, concatenation prints its type and identity
                    // hash from Object.toString, not its elements.
                    return "CertificateFoldersBean1{" +
                            "certificateFolderId='" + certificateFolderId + '\'' +
                            ", certificateFolderName='" + certificateFolderName + '\'' +
                            ", companyId='" + companyId + '\'' +
                            ", createBy='" + createBy + '\'' +
                            ", createTime='" + createTime + '\'' +
                            ", description='" + description + '\'' +
                            ", editable=" + editable +
                            ", hasSubject=" + hasSubject +
                            ", isFolder=" + isFolder +
                            ", isThree=" + isThree +
                            ", parentId='" + parentId + '\'' +
                            ", status=" + status +
                            ", updateBy='" + updateBy + '\'' +
                            ", updateTime='" + updateTime + '\'' +
                            ", certificateFolders2=" + certificateFolders2 +
                            '}';
                }

                /**
                 * Third depth: the same field set as the levels above, plus the
                 * certificateFolders3 array.
                 */
                public class CertificateFoldersBean2 {

                    public String certificateFolderId;
                    public String certificateFolderName;
                    public String companyId;
                    public String createBy;
                    public String createTime;
                    public String description;
                    public boolean editable;
                    public boolean hasSubject;
                    public boolean isFolder;
                    public boolean isThree;
                    public String parentId;
                    public boolean status;
                    public String updateBy;
                    public String updateTime;
                    public CertificateFoldersBean3[] certificateFolders3;

                    /**
                     * CertificateFoldersBean3 encloses both CertificateFoldersBean4 and
                     * CertificateFoldersBean5 as siblings, so Bean5 is not nested in Bean4 even
                     * though Bean4 arrays hold Bean5 elements.
                     */
                    public class CertificateFoldersBean3 {

                        public String certificateFolderId;
                        public String certificateFolderName;
                        public String companyId;
                        public String createBy;
                        public String createTime;
                        public String description;
                        public boolean editable;
                        public boolean hasSubject;
                        public boolean isFolder;
                        public boolean isThree;
                        public String parentId;
                        public boolean status;
                        public String updateBy;
                        public String updateTime;
                        public CertificateFoldersBean4[] certificateFolders4;

                        /**
                         * Declared before CertificateFoldersBean4, but member type order inside a
                         * class does not matter, so Bean4 can still reference it.
                         */
                        public class CertificateFoldersBean5 {

                            public String certificateFolderId;
                            public String certificateFolderName;
                            public String companyId;
                            public String createBy;
                            public String createTime;
                            public String description;
                            public boolean editable;
                            public boolean hasSubject;
                            public boolean isFolder;
                            public boolean isThree;
                            public String parentId;
                            public boolean status;
                            public String updateBy;
                            public String updateTime;
                            /**
                             * certificateFolders5 has this class's own element type, making this
                             * the one level that can repeat: a Bean5 can hold Bean5 children,
                             * which can hold more, until an array is null or empty.
                             */
                            public CertificateFoldersBean5[] certificateFolders5;
                        }

                        public class CertificateFoldersBean4 {

                            public String certificateFolderId;
                            public String certificateFolderName;
                            public String companyId;
                            public String createBy;
                            public String createTime;
                            public String description;
                            public boolean editable;
                            public boolean hasSubject;
                            public boolean isFolder;
                            public boolean isThree;
                            public String parentId;
                            public boolean status;
                            public String updateBy;
                            public String updateTime;
                            /**
                             * Unlike the other levels, this array field has no numeric suffix; it
                             * holds the CertificateFoldersBean5 children of a fourth-depth folder.
                             */
                            public CertificateFoldersBean5[] certificateFolders;
                        }
                    }

                }

                /**
                 * Declared after the nested class it uses and after toString reads it; field
                 * access inside methods does not depend on textual order.
                 */
                public CertificateFoldersBean2[] certificateFolders2;
            }
        }
    }
}
