/*
 * Holds one record as 22 public String fields: timestamps, creator and modifier, paging and query
 * parameters, and the yx and crm identifiers. Each field is public and also has a getter and
 * setter that only read or assign it, so callers may use either path on the same state. Nothing is
 * parsed or checked here. Page numbers and times stay as text, and any field not set stays null.
 * toString prints every field by name.
 */
package cn.dratator.gtb.android.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and previously serialized instances then fail to deserialize.
 */
public class KFDataBean implements Serializable {

    /**
     * Declared first, yet toString prints it late, between yxName and crmAgent. Order here has no
     * effect on that output.
     */
    public String yxToken;
    public String createdAt;
    public String updatedAt;
    public String creator;
    public String modifier;
    public String changeLog;
    public String id;
    /**
     * currentPage, pageSize and pageStart are kept as text. A caller needing arithmetic must parse
     * them and handle null or non-numeric values itself.
     */
    public String currentPage;
    public String pageSize;
    public String pageStart;
    /**
     * The query time bounds are raw Strings with no format enforced here. Comparing them as text
     * orders them correctly only if every value uses the same fixed-width layout.
     */
    public String queryBeginTime;
    public String queryEndTime;
    public String orderBy;
    public String queryKeyword;
    public String fields;
    public String version;
    public String command;
    public String crmUserId;
    public String yxAccid;
    public String yxName;
    public String crmAgent;
    public String userImg;

    /**
     * The getters and setters from here on add no logic over the public fields. A value written
     * straight into a field is exactly what its getter returns.
     */
    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getCreator() {
        return creator;
    }

    public String getModifier() {
        return modifier;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public String getId() {
        return id;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPageStart() {
        return pageStart;
    }

    public String getQueryBeginTime() {
        return queryBeginTime;
    }

    public String getQueryEndTime() {
        return queryEndTime;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getQueryKeyword() {
        return queryKeyword;
    }

    public String getFields() {
        return fields;
    }

    public String getVersion() {
        return version;
    }

    public String getCommand() {
        return command;
    }

    public String getCrmUserId() {
        return crmUserId;
    }

    public String getYxAccid() {
        return yxAccid;
    }

    public String getYxName() {
        return yxName;
    }

    public String getYxToken() {
        return yxToken;
    }

    public String getCrmAgent() {
        return crmAgent;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageStart(String pageStart) {
        this.pageStart = pageStart;
    }

    public void setQueryBeginTime(String queryBeginTime) {
        this.queryBeginTime = queryBeginTime;
    }

    public void setQueryEndTime(String queryEndTime) {
        this.queryEndTime = queryEndTime;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setQueryKeyword(String queryKeyword) {
        this.queryKeyword = queryKeyword;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCrmUserId(String crmUserId) {
        this.crmUserId = crmUserId;
    }

    public void setYxAccid(String yxAccid) {
        this.yxAccid = yxAccid;
    }

    public void setYxName(String yxName) {
        this.yxName = yxName;
    }

    public void setYxToken(String yxToken) {
        this.yxToken = yxToken;
    }

    public void setCrmAgent(String crmAgent) {
        this.crmAgent = crmAgent;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    /**
     * Joins every field as name='value' pairs in a fixed order that differs from declaration
     * order. A null field prints as id='null', so an unset field and the literal text "null" look
     * the same. A new field shows up here only if it is added to this list by hand.
     */
    @Override
    public String toString() {
        return "KFDataBean{" +
                "createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                ", creator='" + creator + '\'' +
                ", modifier='" + modifier + '\'' +
                ", changeLog='" + changeLog + '\'' +
                ", id='" + id + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", pageStart='" + pageStart + '\'' +
                ", queryBeginTime='" + queryBeginTime + '\'' +
                ", queryEndTime='" + queryEndTime + '\'' +
                ", orderBy='" + orderBy + '\'' +
                ", queryKeyword='" + queryKeyword + '\'' +
                ", fields='" + fields + '\'' +
                ", version='" + version + '\'' +
                ", command='" + command + '\'' +
                ", crmUserId='" + crmUserId + '\'' +
                ", yxAccid='" + yxAccid + '\'' +
                ", yxName='" + yxName + '\'' +
                ", yxToken='" + yxToken + '\'' +
                ", crmAgent='" + crmAgent + '\'' +
                ", userImg='" + userImg + '\'' +
                '}';
    }
}
