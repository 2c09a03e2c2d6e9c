/*
 * Holds one entry of the access query result: RechargePresenter.accessQuery receives a list of
 * these and hands it to the view through setAccessQuery. Every field is a String with a plain
 * getter and setter and no logic, so values stay exactly as they were deserialized. Any field
 * missing from the response stays null. Because the class is Serializable, instances can be placed
 * in an Intent or Bundle as Serializable extras.
 */
package cn.dratator.gtb.android.mine.recharge;

import java.io.Serializable;

/**
 * Has no explicit constructor, so the deserializer uses the implicit no-argument one and fills
 * fields through setters or reflection.
 */
public class CheckCanUseHttpBean implements Serializable{
    private String id;
    private String accessName;
    private String accessCode;
    /**
     * Kept apart from accessCode; nothing here links or derives one from the other.
     */
    private String childAccessCode;
    private String accessImg;
    private String banRemark;
    private String remake;
    /**
     * The parent level and parent id stay Strings, so any numeric comparison needs parsing by the
     * caller.
     */
    private String parentLevel;
    private String parentId;
    /**
     * The creation and update times are raw strings with no parsing or format check here.
     */
    private String createAt;
    private String updateAt;
    /**
     * The field name is used as it stands; its getter and setter mirror that spelling, so renaming
     * it changes the property name that serialization sees.
     */
    private String outStringypeStr;
    private String channelStr;
    private String stateStr;
    /**
     * state and stateStr are independent fields, so setting one leaves the other unchanged.
     */
    private String state;
    /**
     * This is a String rather than an observable boolean, so changing it does not notify any
     * data-binding layout.
     */
    private String selected;
    /**
     * Like every other field here, this is only stored and returned.
     */
    private String bindingid;

    public void setChildAccessCode(String childAccessCode) {
        this.childAccessCode = childAccessCode;
    }

    public String getChildAccessCode() {
        return childAccessCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getSelected() {
        return selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccessName() {
        return accessName;
    }

    public void setAccessName(String accessName) {
        this.accessName = accessName;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getAccessImg() {
        return accessImg;
    }

    public void setAccessImg(String accessImg) {
        this.accessImg = accessImg;
    }

    public String getBanRemark() {
        return banRemark;
    }

    public void setBanRemark(String banRemark) {
        this.banRemark = banRemark;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getParentLevel() {
        return parentLevel;
    }

    public void setParentLevel(String parentLevel) {
        this.parentLevel = parentLevel;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public String getOutStringypeStr() {
        return outStringypeStr;
    }

    public void setOutStringypeStr(String outStringypeStr) {
        this.outStringypeStr = outStringypeStr;
    }

    public String getChannelStr() {
        return channelStr;
    }

    public void setChannelStr(String channelStr) {
        this.channelStr = channelStr;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public String getBindingid() {
        return bindingid;
    }

    public void setBindingid(String bindingid) {
        this.bindingid = bindingid;
    }
}
