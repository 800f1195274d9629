/*
 * Holds a user's profile in one object used by three mechanisms. fastjson maps each annotated
 * field to a JSON key, ORMLite stores the same fields in the user_info table under the column
 * names declared at the end of the class, and Android Parcelable flattens them for passing between
 * components. Derived getters turn stored codes into display text: gender, industry and province
 * codes are looked up in MockDataProvider lists, the mobile number and username can be masked, and
 * the id is returned as a string. The creation time comes from tcreate when that is set, and
 * tcreate is neither stored in the table nor parcelled.
 */
package com.ralnonia.ryx.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.neo.duan.entity.base.BaseInfo;
import com.neo.duan.util.StringUtils;
import com.ralnonia.ryx.MockDataProvider;

import java.util.List;

@DatabaseTable(tableName = "user_info")
public class UserInfo extends BaseInfo implements Parcelable {

    /**
     * Each field pairs a JSON key equal to its own name with a table column taken from the
     * constants below, so the two names differ, e.g. the JSON key balance is stored in the column
     * _balance.
     */
    @JSONField(name = "balance")
    @DatabaseField(columnName = BALANCE)
    private float balance;

    @JSONField(name = "address")
    @DatabaseField(columnName = ADDRESS)
    private String address;

    @JSONField(name = "birthday")
    @DatabaseField(columnName = BIRTHDAY)
    private String birthday;

    @JSONField(name = "coupon")
    @DatabaseField(columnName = COUPON)
    private float coupon;

    @JSONField(name = "score")
    @DatabaseField(columnName = SCORE)
    private float score;

    @JSONField(name = "industry")
    @DatabaseField(columnName = INDUSTRY)
    private String industry;

    @JSONField(name = "email")
    @DatabaseField(columnName = EMAIL)
    private String email;

    @JSONField(name = "gender")
    @DatabaseField(columnName = GENDER)
    private String gender;

    @JSONField(name = "path")
    @DatabaseField(columnName = PATH)
    private String path;

    /**
     * Marked id = true, so this column is the primary key ORMLite uses to identify a user_info
     * row.
     */
    @JSONField(name = "id")
    @DatabaseField(columnName = _ID, id = true)
    private int id;

    @JSONField(name = "mobile")
    @DatabaseField(columnName = MOBILE)
    private String mobile;

    @JSONField(name = "icode")
    @DatabaseField(columnName = ICODE)
    private String icode;

    @JSONField(name = "validateCode")
    @DatabaseField(columnName = VALIDATECODE)
    private String validateCode;

    @JSONField(name = "username")
    @DatabaseField(columnName = USERNAME)
    private String username;

    @JSONField(name = "password")
    @DatabaseField(columnName = PASSWORD)
    private String password;

    @JSONField(name = "province")
    @DatabaseField(columnName = PROVINCE)
    private String province;

    @JSONField(name = "introduction")
    @DatabaseField(columnName = INTRODUCTION)
    private String introduction;

    @JSONField(name = "time")
    @DatabaseField(columnName = TIME)
    private long time;

    @JSONField(name = "content")
    @DatabaseField(columnName = CONTENT)
    private String content;

    /**
     * 1 prime (普通客户)
     * 0 exclusive (私有渠道)
     **/
    @JSONField(name = "type")
    @DatabaseField(columnName = TYPE)
    private int type;

    @JSONField(name = "expCount")
    @DatabaseField(columnName = EXPCOUNT)
    private int expCount;//体验课次数

    @JSONField(name = "inviteCount")
    @DatabaseField(columnName = INVITECOUNT)
    private int inviteCount;//邀请好友数

    @JSONField(name = "weixinUnionId")
    @DatabaseField(columnName = WECHATUNIONID)
    private String weixinUnionId;

    /**
     * Has no JSON or database annotation and is not written to the parcel. A copy rebuilt from the
     * table or from a parcel therefore lacks it, and getTime falls back to time.
     */
    private InfotimeInfo tcreate;

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors; every value
        // written is a primitive or a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is the parcel format. The Parcel constructor reads the same 23
        // fields in exactly this sequence, so adding, removing or reordering a field must be
        // mirrored there, or every later value is read from the wrong slot.
        dest.writeInt(this.id);
        dest.writeString(this.address);
        dest.writeFloat(this.balance);
        dest.writeString(this.birthday);
        dest.writeFloat(this.coupon);
        dest.writeString(this.email);
        dest.writeString(this.gender);
        dest.writeString(this.icode);
        dest.writeString(this.introduction);
        dest.writeString(this.industry);
        dest.writeString(this.mobile);
        dest.writeString(this.password);
        dest.writeString(this.path);
        dest.writeString(this.province);
        dest.writeFloat(this.score);
        dest.writeString(this.username);
        dest.writeString(this.validateCode);
        dest.writeLong(this.time);
        dest.writeString(this.content);
        dest.writeInt(this.type);
        dest.writeInt(this.expCount);
        dest.writeInt(this.inviteCount);
        dest.writeString(this.weixinUnionId);
    }

    public UserInfo() {
    }

    /**
     * Mirrors writeToParcel field by field. tcreate stays null, so getTime on the copy returns the
     * parcelled time.
     */
    protected UserInfo(Parcel in) {
        this.id = in.readInt();
        this.address = in.readString();
        this.balance = in.readFloat();
        this.birthday = in.readString();
        this.coupon = in.readFloat();
        this.email = in.readString();
        this.gender = in.readString();
        this.icode = in.readString();
        this.introduction = in.readString();
        this.industry = in.readString();
        this.mobile = in.readString();
        this.password = in.readString();
        this.path = in.readString();
        this.province = in.readString();
        this.score = in.readFloat();
        this.username = in.readString();
        this.validateCode = in.readString();
        this.time = in.readLong();
        this.content = in.readString();
        this.type = in.readInt();
        this.expCount = in.readInt();
        this.inviteCount = in.readInt();
        this.weixinUnionId = in.readString();
    }


    /**
     * Android looks up this static field by name to rebuild UserInfo objects from a parcel.
     * createFromParcel delegates to the protected constructor.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public String getAddress() {
        return address;
    }

    /**
     * Converts the float to text by concatenation, e.g. 12.5f gives "12.5" and 10f gives "10.0",
     * while setBalance takes a float.
     */
    public String getBalance() {
        return balance + "";
    }

    public String getBirthday() {
        return birthday;
    }

    public String getContent() {
        return content;
    }

    public float getCoupon() {
        return coupon;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Returns an empty string when username is empty.
     */
    public String getEvaluteName() {
        if (StringUtils.isEmpty(username))
            return "";
        return username;
    }

    public int getExpCount() {
        return expCount;
    }

    public String getGender() {
        return gender;
    }

    public String getGenderStr() {
        // Searches the list from MockDataProvider one entry at a time, comparing each entry's id
        // with the stored gender code and returning that entry's name. When nothing matches it
        // returns an empty string, not null.
        List<GenderInfo> list = MockDataProvider.getGenderList();
        for (GenderInfo data : list) {
            if (data.getId().equals(gender)) {
                return data.getName();
            }
        }
        return "";
    }

    public String getIcode() {
        return icode;
    }

    /**
     * Returns the int id as text, e.g. 42 gives "42", while setId takes an int, so string
     * comparisons are needed on the result.
     */
    public String getId() {
        return "" + id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getIndustryStr() {
        // Same lookup as getGenderStr, against the industry list and the industry code.
        List<IndustryInfo> list = MockDataProvider.getIndustryList();
        for (IndustryInfo data : list) {
            if (data.getId().equals(industry)) {
                return data.getName();
            }
        }
        return "";
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getPath() {
        return path;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceStr() {
        // Same lookup as getGenderStr, against the province list and the province code.
        List<SeatInfo> list = MockDataProvider.getProvinceSeatList();
        for (SeatInfo data : list) {
            if (data.getId().equals(province)) {
                return data.getName();
            }
        }
        return "";
    }

    /**
     * Built only from id and a fixed suffix, so the same id always yields the same value.
     */
    public String getRyxPassword() {
        return id + "<PASSWORD_SUFFIX>";
    }

    /**
     * Paired with getRyxPassword and derived only from id, e.g. id 42 gives "ryx_42".
     */
    public String getRyxUsername() {
        return "ryx_" + id;
    }

    public float getScore() {
        return score;
    }

    public String getSecretMobile() {
        // Only an 11-character mobile is masked: indexes 3 to 6 become asterisks, so 13812345678
        // gives 138****5678. Any other length is returned unchanged. mobile must be non-null
        // because length() is called on it.
        if (mobile.length() == 11) {
            return new StringBuilder(mobile).replace(3, 7, "****").toString();
        } else {
            return mobile;
        }
    }

    public InfotimeInfo getTcreate() {
        return tcreate;
    }

    /**
     * Reads from tcreate when it is set, otherwise from the time field.
     */
    public long getTime() {
        // tcreate wins even when time is also set. An object loaded by ORMLite starts with tcreate
        // null, so it reports the stored time.
        return tcreate != null ? tcreate.getTime() : time;
    }

    public String getUsername() {
        return username;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    /**
     * Masks only when gender parses to 0. gender must be a numeric string, because
     * Integer.parseInt throws NumberFormatException otherwise, and username must be non-null.
     */
    public String hideTelNoUsername() {
        StringBuffer stringBuffer = new StringBuffer(username);
        if (Integer.parseInt(gender) == 0) {
            // Matches ryx followed by an 11-digit number starting with 1. Indexes 6 to 9 are
            // masked, so ryx13812345678 becomes ryx138****5678.
            if (username.matches("ryx1[0-9]{10}"))
                stringBuffer.replace(6, 10, "****");
            // Matches a bare 11-digit number starting with 1. Indexes 3 to 6 are masked, so
            // 13812345678 becomes 138****5678. Only one of the two patterns can match, since the
            // first needs the ryx prefix.
            if (username.matches("1[0-9]{10}"))
                stringBuffer.replace(3, 7, "****");
        }
        return stringBuffer.toString();
    }

    /**
     * Per the note on the type field, 0 marks the exclusive channel, so any other value, including
     * 1 for prime, returns false.
     */
    public boolean isExclusive() {
        return this.type == 0;
    }

    /**
     * Returns the raw int code, 0 or 1 per the type note, not a boolean.
     */
    public int isType() {
        return this.type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoupon(float coupon) {
        this.coupon = coupon;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpCount(int expCount) {
        this.expCount = expCount;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIcode(String icode) {
        this.icode = icode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setTcreate(InfotimeInfo tcreate) {
        this.tcreate = tcreate;
    }

    public void setTime(String time) {
        this.time = tcreate.getTime();
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Maps true to 1 (prime) and false to 0 (exclusive), so setType(false) makes isExclusive
     * return true.
     */
    public void setType(boolean type) {
        this.type = type ? 1 : 0;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    /**
     * Column names used by the DatabaseField annotations above. Changing a value changes which
     * column ORMLite reads and writes for that field.
     */
    public static final String BALANCE = "_balance";// 金额
    public static final String ADDRESS = "_address";// 地址
    public static final String BIRTHDAY = "_birthday";// 生日
    public static final String COUPON = "_coupon";// 优惠券
    public static final String SCORE = "_score"; // 积分
    public static final String INDUSTRY = "_industry";// 行业类别
    public static final String EMAIL = "_email";// 邮箱
    public static final String GENDER = "_gender";// 性别
    public static final String PATH = "_path";// 路径
    public static final String _ID = "_id";// id
    public static final String MOBILE = "_mobile";// 手机号
    public static final String ICODE = "_icode";
    public static final String VALIDATECODE = "_validatecode";// 验证码
    public static final String USERNAME = "_username";// 用户名
    public static final String PASSWORD = "_password";// 密码
    public static final String PROVINCE = "_province";// 省
    public static final String INTRODUCTION = "_introduction";// 介绍
    public static final String TIME = "_time";
    public static final String CONTENT = "_CONTENT";
    public static final String TYPE = "_type";
    /**
     * These three have no underscore prefix. The string value, not the constant name, is the
     * column name, e.g. weixinUnionId is stored under WeChatUnionId.
     */
    public static final String EXPCOUNT = "expCount";
    public static final String INVITECOUNT = "inviteCount";
    public static final String WECHATUNIONID = "WeChatUnionId";

    public static final String DATA0 = "_data0";// 空余
    public static final String DATA1 = "_data1";// 空余
    public static final String DATA2 = "_data2";// 空余
    public static final String DATA3 = "_data3";// 空余
    public static final String DATA4 = "_data4";// 空余
    public static final String DATA5 = "_data5";// 空余
    public static final String DATA6 = "_data6";// 空余
    public static final String DATA7 = "_data7";// 空余
}
