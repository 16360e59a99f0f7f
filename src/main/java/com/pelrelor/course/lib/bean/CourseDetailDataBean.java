/*
 * Carries one course's detail record (identity, timing, validity type, packages, outline, teachers
 * and several label lists) through plain getters and setters, and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel flattens the fields in a fixed sequence, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same sequence.
 * That sequence is the contract, not the field declaration order. Adding, removing or retyping a
 * field means changing both methods at the same position; otherwise every later read picks up the
 * wrong bytes.
 */
package com.pelrelor.course.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.common.ui.lib.bean.TeacherModelBean;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailDataBean implements Parcelable {

    private int id;//课程 id
    private String name;//课程名称
    private String year;//课程年份
    private String imageUrl;//课程图片
    private long  effectiveStart;//开课时间
    private long  effectiveEnd;//结课时间
    private long  nowTime;//当前时间
    private String description;//描述
    /**
     * Typed as ArrayList, matching what createTypedArrayList returns in the Parcel constructor and
     * what the setter accepts.
     */
    private ArrayList<PackageDataBean> packageList;
    /**
     *   0:标准不限时  必传， 1 标准限时 ， 2:测试，3：服务期
     */
    private int validType;//课程有效时长类型
    private String validTypeDesc;
    private int freeTimes;
    private String relearningTreaty;//协议URL
    /**
     * Declared here but parceled straight after packageOutlineList and ahead of validType; the
     * order in writeToParcel is the one that counts.
     */
    private List<TeacherModelBean> teacherModel;
    private List<PackageOutlineBean> packageOutlineList;
    private int  validDay;//"最长回听时间"
    private List<String> featureLabels;//"课程标签特色解读"
    private List<String> electronicDataLabels;//"电子资料属性标签"
    private List<String> paperDataLabels;//"纸质资料属性标签"
    private List<String> serviceLabels;//"商品服务标签"
    private int  courseServicesType;// 1或2， 1-试学课程，2-学习卡课程
    private int hasAudition;// 0或1 1-试学课程
    private int  packageKind;//  0或1 为1时候表示课程为系列课，其余为单一课程
    private String packageKindDesc;

    public CourseDetailDataBean() {
    }

    public int getHasAudition() {
        return hasAudition;
    }

    public void setHasAudition(int hasAudition) {
        this.hasAudition = hasAudition;
    }

    public int getCourseServicesType() {
        return courseServicesType;
    }

    public void setCourseServicesType(int courseServicesType) {
        this.courseServicesType = courseServicesType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getEffectiveStart() {
        return effectiveStart;
    }

    public int getPackageKind() {
        return packageKind;
    }

    public void setPackageKind(int packageKind) {
        this.packageKind = packageKind;
    }

    public String getPackageKindDesc() {
        return packageKindDesc;
    }

    public void setPackageKindDesc(String packageKindDesc) {
        this.packageKindDesc = packageKindDesc;
    }

    public void setEffectiveStart(long effectiveStart) {
        this.effectiveStart = effectiveStart;
    }

    public long getEffectiveEnd() {
        return effectiveEnd;
    }

    public void setEffectiveEnd(long effectiveEnd) {
        this.effectiveEnd = effectiveEnd;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<PackageDataBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(ArrayList<PackageDataBean> packageList) {
        this.packageList = packageList;
    }

    public List<TeacherModelBean> getTeacherModel() {
        return teacherModel;
    }

    public void setTeacherModel(List<TeacherModelBean> teacherModel) {
        this.teacherModel = teacherModel;
    }

    /**
     * Static accessor for the shared CREATOR instance that the framework looks up by field name.
     */
    public static Creator<CourseDetailDataBean> getCREATOR() {
        return CREATOR;
    }

    public int getValidType() {
        return validType;
    }

    public void setValidType(int validType) {
        this.validType = validType;
    }

    public String getValidTypeDesc() {
        return validTypeDesc;
    }

    public void setValidTypeDesc(String validTypeDesc) {
        this.validTypeDesc = validTypeDesc;
    }

    public int getFreeTimes() {
        return freeTimes;
    }

    public void setFreeTimes(int freeTimes) {
        this.freeTimes = freeTimes;
    }

    public String getRelearningTreaty() {
        return relearningTreaty;
    }

    public void setRelearningTreaty(String relearningTreaty) {
        this.relearningTreaty = relearningTreaty;
    }

    public List<PackageOutlineBean> getPackageOutlineList() {
        return packageOutlineList;
    }

    public void setPackageOutlineList(List<PackageOutlineBean> packageOutlineList) {
        this.packageOutlineList = packageOutlineList;
    }

    public int getValidDay() {
        return validDay;
    }

    public void setValidDay(int validDay) {
        this.validDay = validDay;
    }

    public List<String> getFeatureLabels() {
        return featureLabels;
    }

    public void setFeatureLabels(List<String> featureLabels) {
        this.featureLabels = featureLabels;
    }

    public List<String> getElectronicDataLabels() {
        return electronicDataLabels;
    }

    public void setElectronicDataLabels(List<String> electronicDataLabels) {
        this.electronicDataLabels = electronicDataLabels;
    }

    public List<String> getPaperDataLabels() {
        return paperDataLabels;
    }

    public void setPaperDataLabels(List<String> paperDataLabels) {
        this.paperDataLabels = paperDataLabels;
    }

    public List<String> getServiceLabels() {
        return serviceLabels;
    }

    public void setServiceLabels(List<String> serviceLabels) {
        this.serviceLabels = serviceLabels;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.year);
        dest.writeString(this.imageUrl);
        dest.writeLong(this.effectiveStart);
        dest.writeLong(this.effectiveEnd);
        dest.writeLong(this.nowTime);
        dest.writeString(this.description);
        // writeTypedList stores the count and each element's own fields without a class name, so
        // the reader must know the element type, which createTypedArrayList gets from
        // PackageDataBean.CREATOR.
        dest.writeTypedList(this.packageList);
        // Unlike the neighbouring lists, this one goes through writeList, which tags each element
        // with its type; the matching readList therefore needs a class loader that can find
        // PackageOutlineBean.
        dest.writeList(this.packageOutlineList);
        dest.writeTypedList(this.teacherModel);
        // validType is copied as a raw int with no range check, so any code outside 0 to 3 passes
        // through unchanged.
        dest.writeInt(this.validType);
        dest.writeString(this.validTypeDesc);
        dest.writeInt(this.freeTimes);
        dest.writeString(this.relearningTreaty);
        dest.writeInt(this.validDay);
        // A null label list and an empty one stay distinct across the Parcel, because
        // createStringArrayList returns null for a written null.
        dest.writeStringList(this.featureLabels);
        dest.writeStringList(this.electronicDataLabels);
        dest.writeStringList(this.paperDataLabels);
        dest.writeStringList(this.serviceLabels);
        // These four fields sit at the end of the sequence. Appending further fields after
        // packageKindDesc, here and in the constructor, leaves every earlier position intact.
        dest.writeInt(this.courseServicesType);
        dest.writeInt(this.hasAudition);
        dest.writeInt(this.packageKind);
        dest.writeString(this.packageKindDesc);
    }

    /**
     * Each read must line up one for one with a write. For example, after id and three strings,
     * nowTime comes back as the third long because it was written after effectiveStart and
     * effectiveEnd.
     */
    protected CourseDetailDataBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.year = in.readString();
        this.imageUrl = in.readString();
        this.effectiveStart = in.readLong();
        this.effectiveEnd = in.readLong();
        this.nowTime = in.readLong();
        this.description = in.readString();
        this.packageList = in.createTypedArrayList(PackageDataBean.CREATOR);
        // The list is created before readList fills it, so packageOutlineList is never null after
        // unparceling, whereas the typed and string lists can come back null.
        this.packageOutlineList = new ArrayList<PackageOutlineBean>();
        in.readList(this.packageOutlineList, PackageOutlineBean.class.getClassLoader());
        // Read third among the collections, matching its write after packageOutlineList.
        this.teacherModel = in.createTypedArrayList(TeacherModelBean.CREATOR);
        this.validType = in.readInt();
        this.validTypeDesc = in.readString();
        this.freeTimes = in.readInt();
        this.relearningTreaty = in.readString();
        this.validDay = in.readInt();
        this.featureLabels = in.createStringArrayList();
        this.electronicDataLabels = in.createStringArrayList();
        this.paperDataLabels = in.createStringArrayList();
        this.serviceLabels = in.createStringArrayList();
        this.courseServicesType = in.readInt();
        this.hasAudition = in.readInt();
        this.packageKind = in.readInt();
        this.packageKindDesc = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR to rebuild beans. createFromParcel hands
     * the Parcel to the protected constructor, and newArray returns an array whose slots are all
     * null.
     */
    public static final Parcelable.Creator<CourseDetailDataBean> CREATOR = new Parcelable.Creator<CourseDetailDataBean>() {
        @Override
        public CourseDetailDataBean createFromParcel(Parcel source) {
            return new CourseDetailDataBean(source);
        }

        @Override
        public CourseDetailDataBean[] newArray(int size) {
            return new CourseDetailDataBean[size];
        }
    };
}
