/*
 * Describes one folder node in this package's tree: identity, audit and flag fields plus an array
 * of child nodes of the same class, with Data acting as the root above them. It has the same
 * members as the class of the same name in the fgs package, but the two are distinct types, so an
 * array of one cannot be assigned to a field typed with the other. Fields are public and also
 * reachable through plain getters and setters; neither the constructors nor the setters validate
 * or copy anything.
 */
package com.nortavo.taxwisdom.entity.zsda;

public class certificateFolders {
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
    public boolean status;
    public String updateBy;
    public String updateTime;
    /**
     * Null when a node has no children set, so recursive code should treat null and an empty array
     * alike as a leaf.
     */
    public certificateFolders[] certificateFolders;

    public  certificateFolders(){}
    /**
     * The parameter order differs from the field order, with the child array third after the id
     * and name; that array is stored by reference.
     */
    public certificateFolders(String certificateFolderId, String certificateFolderName, certificateFolders[] certificateFolderses, String companyId, String createBy, String createTime, String description, boolean editable, boolean hasSubject, boolean isFolder, boolean isThree, boolean status, String updateBy, String updateTime) {
        this.certificateFolderId = certificateFolderId;
        this.certificateFolderName = certificateFolderName;
        this.certificateFolders = certificateFolderses;
        this.companyId = companyId;
        this.createBy = createBy;
        this.createTime = createTime;
        this.description = description;
        this.editable = editable;
        this.hasSubject = hasSubject;
        this.isFolder = isFolder;
        this.isThree = isThree;
        this.status = status;
        this.updateBy = updateBy;
        this.updateTime = updateTime;
    }

    public String getCertificateFolderId() {
        return certificateFolderId;
    }

    public void setCertificateFolderId(String certificateFolderId) {
        this.certificateFolderId = certificateFolderId;
    }

    public String getCertificateFolderName() {
        return certificateFolderName;
    }

    public void setCertificateFolderName(String certificateFolderName) {
        this.certificateFolderName = certificateFolderName;
    }

    /**
     * The child array is exposed through accessors named certificateFolderses, so accessor-based
     * mapping sees that property name and not the field's.
     */
    public certificateFolders[] getCertificateFolderses() {
        return certificateFolders;
    }

    public void setCertificateFolderses(certificateFolders[] certificateFolderses) {
        this.certificateFolders = certificateFolderses;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }


    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isHasSubject() {
        return hasSubject;
    }

    public void setHasSubject(boolean hasSubject) {
        this.hasSubject = hasSubject;
    }

    /**
     * The isX/setX boolean pattern gives the property name folder, while the field stays isFolder;
     * isThree/setThree follow the same rule.
     */
    public boolean isFolder() {
        return isFolder;
    }

    public void setFolder(boolean folder) {
        isFolder = folder;
    }

    public boolean isThree() {
        return isThree;
    }

    public void setThree(boolean three) {
        isThree = three;
    }

    /**
     * status is read through isStatus, so accessor-based tools see the property status with a
     * boolean getter.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}
