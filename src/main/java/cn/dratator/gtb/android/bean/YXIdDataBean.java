/*
 * Holds one record as 22 public String fields, the same set KFDataBean declares, but neither type
 * extends the other. Moving values between them therefore means copying field by field. Every
 * field is public and also has a getter and setter that only read or assign it, with no parsing or
 * checks. Unset fields stay null, and numbers and times remain text. toString lists every field by
 * name.
 */
package cn.dratator.gtb.android.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java computes one from the class structure. Changing the
 * fields changes that value, and previously serialized objects then fail to deserialize.
 */
public class YXIdDataBean implements Serializable {

    /**
     * Declared first here, yet toString prints it last, after crmAgent. Moving declarations does
     * not change the printed order.
     */
    public String userImg;
    public String yxToken;
    public String createdAt;
    public String updatedAt;
    public String creator;
    public String modifier;
    public String changeLog;
    public String id;
    /**
     * The paging values stay as Strings. A caller must parse them, and an absent value arrives as
     * null rather than zero.
     */
    public String currentPage;
    public String pageSize;
    public String pageStart;
    /**
     * The time bounds carry no enforced format. Text comparison orders them correctly only when
     * all values share one fixed-width layout.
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

    /**
     * The accessors from here on neither validate nor transform. Writing the public field directly
     * and calling the setter leave the same state.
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
     * Builds name='value' pairs for every field in a fixed order. A null field prints as 'null'
     * between the quotes, indistinguishable from the text "null". A newly added field is printed
     * only if it is also appended here.
     */
    @Override
    public String toString() {
        return "YXIdDataBean{" +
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
