/*
 * Holds a result wrapper: a success flag, a message and a DataBean payload, which in turn nests a
 * UserBean with user details. All three levels are plain mutable holders with no-argument
 * construction and getters and setters that store and return values as given, with no checks. An
 * object is therefore filled field by field and read back in any order. Every level implements
 * Serializable, so the whole tree, nested user included, can be written out together. Fields typed
 * Object hold whatever was assigned, and callers must check the type before using them.
 */
package com.bc.gbz.entity;

import java.io.Serializable;

/**
 * Nothing is set at construction: a new instance has data and message null and success false.
 * Readers must allow for a null payload even when isSuccess returns true, since nothing here links
 * the two.
 */
public class BaseDetailEntity implements Serializable {

    /**
     * setData stores the given reference without copying, so changes made through either reference
     * are seen by both.
     */
    private DataBean data;
    private String message;
    /**
     * This is a primitive boolean, so an unset flag reads as false and cannot be told apart from
     * an explicit false.
     */
    private boolean success;

    /**
     * Uses a fixed label that is not the class name, so log searches must match that label. For
     * example, with data null, message "ok" and success true, it yields data=null, message='ok',
     * success=true; an unset message prints as message='null'.
     */
    @Override
    public String toString() {
        return "Audit_RelationshipDeatailEntity{" +
                "data=" + data +
                ", message='" + message + '\'' +
                ", success=" + success +
                '}';
    }

    /**
     * Returns the stored payload as is: null if setData was never called or was passed null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reports only the stored flag and never looks at data or message.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested, so it can be built without an enclosing instance. It must be Serializable
     * because data is a non-transient field of a Serializable class.
     */
    public static class DataBean implements Serializable {
        /**
         * String fields are wrapped in single quotes, while int and Object fields are printed
         * bare, so a null String shows as 'null' and a null Object as null. user is printed
         * through UserBean, which does not override toString, so it appears as the class name plus
         * a hash code rather than its fields.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "createTime='" + createTime + '\'' +
                    ", currentUserIntegral=" + currentUserIntegral +
                    ", currentUserIntegralAll=" + currentUserIntegralAll +
                    ", id=" + id +
                    ", isConfirm='" + isConfirm + '\'' +
                    ", reason='" + reason + '\'' +
                    ", reasonIn='" + reasonIn + '\'' +
                    ", reasonOut=" + reasonOut +
                    ", reviewTimeIn='" + reviewTimeIn + '\'' +
                    ", reviewTimeOut=" + reviewTimeOut +
                    ", searchStr=" + searchStr +
                    ", siteInId=" + siteInId +
                    ", siteInName='" + siteInName + '\'' +
                    ", siteInNameExists='" + siteInNameExists + '\'' +
                    ", siteOutId=" + siteOutId +
                    ", siteOutName='" + siteOutName + '\'' +
                    ", statusIn='" + statusIn + '\'' +
                    ", statusOut='" + statusOut + '\'' +
                    ", user=" + user +
                    ", userId=" + userId +
                    ", userName='" + userName + '\'' +
                    ", userRealName='" + userRealName + '\'' +
                    '}';
        }

        /**
         * Kept as a String, so any date text is passed through unparsed and unchecked.
         */
        private String createTime;
        /**
         * Typed Object, as is currentUserIntegralAll, so any value is accepted. A caller wanting a
         * number must check the runtime type before casting, or a ClassCastException follows.
         */
        private Object currentUserIntegral;
        private Object currentUserIntegralAll;
        /**
         * The primitive int fields here (id, siteInId, siteOutId, userId) default to 0, so an
         * unset value and a real 0 look the same.
         */
        private int id;
        /**
         * Held as a String, not a boolean, so any test on it is a text comparison made by the
         * caller.
         */
        private String isConfirm;
        /**
         * reason, reasonIn and reasonOut are independent; setting one never changes the others.
         */
        private String reason;
        private String reasonIn;
        /**
         * Typed Object while reasonIn is a String, so getReasonOut needs a type check before being
         * treated as text.
         */
        private Object reasonOut;
        private String reviewTimeIn;
        /**
         * Same mismatch as the reason pair: reviewTimeIn is a String but this field is Object.
         */
        private Object reviewTimeOut;
        /**
         * UserBean has a field with the same name; the two are stored separately, and setting one
         * leaves the other unchanged.
         */
        private Object searchStr;
        private int siteInId;
        private String siteInName;
        /**
         * A String kept apart from siteInName; nothing here keeps the two consistent.
         */
        private String siteInNameExists;
        private int siteOutId;
        private String siteOutName;
        private String statusIn;
        private String statusOut;
        /**
         * Null until setUser is called, so a chained call such as getUser().getName() on an
         * unfilled DataBean throws NullPointerException.
         */
        private UserBean user;
        /**
         * Separate from the id inside user, and no code here keeps them in step. For example,
         * userId can be 5 while getUser().getId() returns 0 because it was never set.
         */
        private int userId;
        /**
         * Independent of UserBean.userName.
         */
        private String userName;
        private String userRealName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns the raw Object. For example, if a Double was stored, an instanceof Integer check
         * on the result is false, so callers must not assume one numeric type.
         */
        public Object getCurrentUserIntegral() {
            return currentUserIntegral;
        }

        public void setCurrentUserIntegral(Object currentUserIntegral) {
            this.currentUserIntegral = currentUserIntegral;
        }

        public Object getCurrentUserIntegralAll() {
            return currentUserIntegralAll;
        }

        public void setCurrentUserIntegralAll(Object currentUserIntegralAll) {
            this.currentUserIntegralAll = currentUserIntegralAll;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsConfirm() {
            return isConfirm;
        }

        public void setIsConfirm(String isConfirm) {
            this.isConfirm = isConfirm;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReasonIn() {
            return reasonIn;
        }

        public void setReasonIn(String reasonIn) {
            this.reasonIn = reasonIn;
        }

        public Object getReasonOut() {
            return reasonOut;
        }

        public void setReasonOut(Object reasonOut) {
            this.reasonOut = reasonOut;
        }

        public String getReviewTimeIn() {
            return reviewTimeIn;
        }

        public void setReviewTimeIn(String reviewTimeIn) {
            this.reviewTimeIn = reviewTimeIn;
        }

        public Object getReviewTimeOut() {
            return reviewTimeOut;
        }

        public void setReviewTimeOut(Object reviewTimeOut) {
            this.reviewTimeOut = reviewTimeOut;
        }

        public Object getSearchStr() {
            return searchStr;
        }

        public void setSearchStr(Object searchStr) {
            this.searchStr = searchStr;
        }

        public int getSiteInId() {
            return siteInId;
        }

        public void setSiteInId(int siteInId) {
            this.siteInId = siteInId;
        }

        public String getSiteInName() {
            return siteInName;
        }

        public void setSiteInName(String siteInName) {
            this.siteInName = siteInName;
        }

        public String getSiteInNameExists() {
            return siteInNameExists;
        }

        public void setSiteInNameExists(String siteInNameExists) {
            this.siteInNameExists = siteInNameExists;
        }

        public int getSiteOutId() {
            return siteOutId;
        }

        public void setSiteOutId(int siteOutId) {
            this.siteOutId = siteOutId;
        }

        public String getSiteOutName() {
            return siteOutName;
        }

        public void setSiteOutName(String siteOutName) {
            this.siteOutName = siteOutName;
        }

        public String getStatusIn() {
            return statusIn;
        }

        public void setStatusIn(String statusIn) {
            this.statusIn = statusIn;
        }

        public String getStatusOut() {
            return statusOut;
        }

        public void setStatusOut(String statusOut) {
            this.statusOut = statusOut;
        }

        /**
         * Returns the same UserBean reference that was set, so edits made through it change this
         * DataBean's user.
         */
        public UserBean getUser() {
            return user;
        }

        /**
         * Accepts null, which makes later getUser calls return null.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        /**
         * Serializable so that the enclosing DataBean can be serialized. It declares no toString,
         * equals or hashCode, so two instances with identical fields still compare unequal with
         * equals.
         */
        public static class UserBean implements Serializable {
            /**
             * The date-named fields are mixed: addDate, applyDate and zzDate are Object, while
             * birth, createTime, inDate and joinDate are String, so each needs its own handling
             * when read.
             */
            private Object addDate;
            private Object applyDate;
            private Object becomeFzdx;
            private Object becomeJj;
            private String birth;
            private String createTime;
            /**
             * These repeat DataBean fields of the same names but are stored separately, so reading
             * one level says nothing about the other.
             */
            private Object currentUserIntegral;
            private Object currentUserIntegralAll;
            private String degree;
            private String deleted;
            private String dyAdd;
            private String economicType;
            private String education;
            private String email;
            private String erpScale;
            private String erpType;
            private String firCondition;
            private String headImg;
            private String homeAddress;
            /**
             * Like DataBean.id, a primitive int that reads 0 until set.
             */
            private int id;
            private String idNumber;
            private String identity;
            private String inDate;
            /**
             * integral and integralAll are ints that read 0 when unset, while integralCurrMonth is
             * Object and reads null.
             */
            private int integral;
            private int integralAll;
            private Object integralCurrMonth;
            private String interOrgType;
            private String intro;
            private Object ips;
            private String isFlow;
            private String joinDate;
            private Object keyCode;
            private String landline;
            /**
             * name and userName are separate Strings; neither setter touches the other.
             */
            private String name;
            private String nation;
            private String newStratum;
            private Object no;
            private String origin;
            private String otherConcat;
            private Object paidBo;
            /**
             * Typed Object with a plain getter and setter. Because it is not transient, it is
             * included whenever the object is serialized.
             */
            private Object passWord;
            private int pev;
            private String photo;
            private String presentAddress;
            private String profession;
            private String qq;
            /**
             * regionId, relyId, roleId, siteId and sitePid are ints that default to 0, while
             * siteIdTwo is Object and defaults to null.
             */
            private int regionId;
            private int relyId;
            private int roleId;
            private Object roleMark;
            /**
             * roleName sits beside the int roleId and the Object roleMark; the three are
             * independent, and none is derived from another.
             */
            private String roleName;
            private Object searchStr;
            private String sex;
            /**
             * showTel is a String while tel is Object, so tel needs a type check before it is used
             * as text.
             */
            private String showTel;
            private String siteGoodsAddress;
            private int siteId;
            private Object siteIdTwo;
            /**
             * The three siteIsOpen fields are Strings, not booleans, so callers compare the text
             * themselves.
             */
            private String siteIsOpenComment;
            private String siteIsOpenHdComment;
            private String siteIsOpenStudyComment;
            private String siteName;
            private int sitePid;
            private Object siteTwoName;
            private Object specialty;
            private String status;
            private Object tel;
            /**
             * A plain String that, like passWord, is not transient and so is written out with the
             * rest of the object.
             */
            private String token;
            private String type;
            /**
             * Object even though type is a String, so a list stored here comes back uncast and
             * must be checked before iterating.
             */
            private Object typeList;
            /**
             * urgentName, urgentRelation and urgentTel are independent Strings, with no check that
             * they are filled together.
             */
            private String urgentName;
            private String urgentRelation;
            private String urgentTel;
            private String userName;
            private String workTime;
            private String workUnit;
            private String workUnitAttr;
            private Object zzDate;

            /**
             * Returns the stored value without conversion; null until setAddDate is called.
             */
            public Object getAddDate() {
                return addDate;
            }

            public void setAddDate(Object addDate) {
                this.addDate = addDate;
            }

            public Object getApplyDate() {
                return applyDate;
            }

            public void setApplyDate(Object applyDate) {
                this.applyDate = applyDate;
            }

            public Object getBecomeFzdx() {
                return becomeFzdx;
            }

            public void setBecomeFzdx(Object becomeFzdx) {
                this.becomeFzdx = becomeFzdx;
            }

            public Object getBecomeJj() {
                return becomeJj;
            }

            public void setBecomeJj(Object becomeJj) {
                this.becomeJj = becomeJj;
            }

            public String getBirth() {
                return birth;
            }

            public void setBirth(String birth) {
                this.birth = birth;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getCurrentUserIntegral() {
                return currentUserIntegral;
            }

            public void setCurrentUserIntegral(Object currentUserIntegral) {
                this.currentUserIntegral = currentUserIntegral;
            }

            public Object getCurrentUserIntegralAll() {
                return currentUserIntegralAll;
            }

            public void setCurrentUserIntegralAll(Object currentUserIntegralAll) {
                this.currentUserIntegralAll = currentUserIntegralAll;
            }

            public String getDegree() {
                return degree;
            }

            public void setDegree(String degree) {
                this.degree = degree;
            }

            public String getDeleted() {
                return deleted;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public String getDyAdd() {
                return dyAdd;
            }

            public void setDyAdd(String dyAdd) {
                this.dyAdd = dyAdd;
            }

            public String getEconomicType() {
                return economicType;
            }

            public void setEconomicType(String economicType) {
                this.economicType = economicType;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getErpScale() {
                return erpScale;
            }

            public void setErpScale(String erpScale) {
                this.erpScale = erpScale;
            }

            public String getErpType() {
                return erpType;
            }

            public void setErpType(String erpType) {
                this.erpType = erpType;
            }

            public String getFirCondition() {
                return firCondition;
            }

            public void setFirCondition(String firCondition) {
                this.firCondition = firCondition;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getHomeAddress() {
                return homeAddress;
            }

            public void setHomeAddress(String homeAddress) {
                this.homeAddress = homeAddress;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIdNumber() {
                return idNumber;
            }

            public void setIdNumber(String idNumber) {
                this.idNumber = idNumber;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getInDate() {
                return inDate;
            }

            public void setInDate(String inDate) {
                this.inDate = inDate;
            }

            /**
             * Returns 0 when setIntegral was never called, since the field is primitive.
             */
            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            public int getIntegralAll() {
                return integralAll;
            }

            public void setIntegralAll(int integralAll) {
                this.integralAll = integralAll;
            }

            /**
             * Returns null when unset, unlike getIntegral and getIntegralAll, which return 0.
             */
            public Object getIntegralCurrMonth() {
                return integralCurrMonth;
            }

            public void setIntegralCurrMonth(Object integralCurrMonth) {
                this.integralCurrMonth = integralCurrMonth;
            }

            public String getInterOrgType() {
                return interOrgType;
            }

            public void setInterOrgType(String interOrgType) {
                this.interOrgType = interOrgType;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public Object getIps() {
                return ips;
            }

            public void setIps(Object ips) {
                this.ips = ips;
            }

            public String getIsFlow() {
                return isFlow;
            }

            public void setIsFlow(String isFlow) {
                this.isFlow = isFlow;
            }

            public String getJoinDate() {
                return joinDate;
            }

            public void setJoinDate(String joinDate) {
                this.joinDate = joinDate;
            }

            public Object getKeyCode() {
                return keyCode;
            }

            public void setKeyCode(Object keyCode) {
                this.keyCode = keyCode;
            }

            public String getLandline() {
                return landline;
            }

            public void setLandline(String landline) {
                this.landline = landline;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getNewStratum() {
                return newStratum;
            }

            public void setNewStratum(String newStratum) {
                this.newStratum = newStratum;
            }

            public Object getNo() {
                return no;
            }

            public void setNo(Object no) {
                this.no = no;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getOtherConcat() {
                return otherConcat;
            }

            public void setOtherConcat(String otherConcat) {
                this.otherConcat = otherConcat;
            }

            public Object getPaidBo() {
                return paidBo;
            }

            public void setPaidBo(Object paidBo) {
                this.paidBo = paidBo;
            }

            /**
             * setPassWord accepts any type, so a caller expecting a String must check before
             * casting.
             */
            public Object getPassWord() {
                return passWord;
            }

            public void setPassWord(Object passWord) {
                this.passWord = passWord;
            }

            public int getPev() {
                return pev;
            }

            public void setPev(int pev) {
                this.pev = pev;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getPresentAddress() {
                return presentAddress;
            }

            public void setPresentAddress(String presentAddress) {
                this.presentAddress = presentAddress;
            }

            public String getProfession() {
                return profession;
            }

            public void setProfession(String profession) {
                this.profession = profession;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public int getRegionId() {
                return regionId;
            }

            public void setRegionId(int regionId) {
                this.regionId = regionId;
            }

            public int getRelyId() {
                return relyId;
            }

            public void setRelyId(int relyId) {
                this.relyId = relyId;
            }

            public int getRoleId() {
                return roleId;
            }

            public void setRoleId(int roleId) {
                this.roleId = roleId;
            }

            public Object getRoleMark() {
                return roleMark;
            }

            public void setRoleMark(Object roleMark) {
                this.roleMark = roleMark;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public Object getSearchStr() {
                return searchStr;
            }

            public void setSearchStr(Object searchStr) {
                this.searchStr = searchStr;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getShowTel() {
                return showTel;
            }

            public void setShowTel(String showTel) {
                this.showTel = showTel;
            }

            public String getSiteGoodsAddress() {
                return siteGoodsAddress;
            }

            public void setSiteGoodsAddress(String siteGoodsAddress) {
                this.siteGoodsAddress = siteGoodsAddress;
            }

            public int getSiteId() {
                return siteId;
            }

            public void setSiteId(int siteId) {
                this.siteId = siteId;
            }

            public Object getSiteIdTwo() {
                return siteIdTwo;
            }

            public void setSiteIdTwo(Object siteIdTwo) {
                this.siteIdTwo = siteIdTwo;
            }

            public String getSiteIsOpenComment() {
                return siteIsOpenComment;
            }

            public void setSiteIsOpenComment(String siteIsOpenComment) {
                this.siteIsOpenComment = siteIsOpenComment;
            }

            public String getSiteIsOpenHdComment() {
                return siteIsOpenHdComment;
            }

            public void setSiteIsOpenHdComment(String siteIsOpenHdComment) {
                this.siteIsOpenHdComment = siteIsOpenHdComment;
            }

            public String getSiteIsOpenStudyComment() {
                return siteIsOpenStudyComment;
            }

            public void setSiteIsOpenStudyComment(String siteIsOpenStudyComment) {
                this.siteIsOpenStudyComment = siteIsOpenStudyComment;
            }

            public String getSiteName() {
                return siteName;
            }

            public void setSiteName(String siteName) {
                this.siteName = siteName;
            }

            public int getSitePid() {
                return sitePid;
            }

            public void setSitePid(int sitePid) {
                this.sitePid = sitePid;
            }

            public Object getSiteTwoName() {
                return siteTwoName;
            }

            public void setSiteTwoName(Object siteTwoName) {
                this.siteTwoName = siteTwoName;
            }

            public Object getSpecialty() {
                return specialty;
            }

            public void setSpecialty(Object specialty) {
                this.specialty = specialty;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * Returns Object, so the result cannot be used directly where a String is required;
             * getShowTel returns a String.
             */
            public Object getTel() {
                return tel;
            }

            public void setTel(Object tel) {
                this.tel = tel;
            }

            /**
             * setToken stores any String, null included, and this returns it unchanged.
             */
            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Returns an uncast Object; for example, a List stored through setTypeList must be
             * cast back to List before use.
             */
            public Object getTypeList() {
                return typeList;
            }

            public void setTypeList(Object typeList) {
                this.typeList = typeList;
            }

            public String getUrgentName() {
                return urgentName;
            }

            public void setUrgentName(String urgentName) {
                this.urgentName = urgentName;
            }

            public String getUrgentRelation() {
                return urgentRelation;
            }

            public void setUrgentRelation(String urgentRelation) {
                this.urgentRelation = urgentRelation;
            }

            public String getUrgentTel() {
                return urgentTel;
            }

            public void setUrgentTel(String urgentTel) {
                this.urgentTel = urgentTel;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getWorkTime() {
                return workTime;
            }

            public void setWorkTime(String workTime) {
                this.workTime = workTime;
            }

            public String getWorkUnit() {
                return workUnit;
            }

            public void setWorkUnit(String workUnit) {
                this.workUnit = workUnit;
            }

            public String getWorkUnitAttr() {
                return workUnitAttr;
            }

            public void setWorkUnitAttr(String workUnitAttr) {
                this.workUnitAttr = workUnitAttr;
            }

            /**
             * Like the other Object fields, zzDate is returned exactly as stored, with no date
             * parsing.
             */
            public Object getZzDate() {
                return zzDate;
            }

            public void setZzDate(Object zzDate) {
                this.zzDate = zzDate;
            }
        }
    }
}
