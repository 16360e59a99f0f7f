/*
 * Models the data for a course replay screen: a directory node with its playable resources, the
 * course the directory belongs to, and a list of course materials that lives only in memory. Every
 * class here implements Parcelable the same way: writeToParcel writes the fields in a fixed order,
 * a protected Parcel constructor reads them back in that same order, and a public static CREATOR
 * calls that constructor. The parcel nests downward. The top-level bean writes directoryModel and
 * courseModel as parcelables, DirectoryModelBean writes its resources as a typed list, and each
 * ResourceBean writes its three sub-beans as parcelables.
 */
package com.pelrelor.player.player.playback;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrelor.player.player.tabs.materials.MaterialBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放的bean。除了业务Bean对象外，还将课件相关信息对象 List<MaterialBean> courseDataList 直接定义在此（不参与序列化）
 */
public class CoursePlayDetailDataBean implements Parcelable {
    /**
     * Left out of writeToParcel and the Parcel constructor, so an instance rebuilt by CREATOR has
     * this field null until setCourseDataList is called again.
     */
    private List<MaterialBean> courseDataList;
    //目录Model
    private CoursePlayDetailDataBean.DirectoryModelBean directoryModel;
    /**
     * Parcelled after directoryModel, and the Parcel constructor reads it in that same second
     * position.
     */
    private CourseModelBean courseModel;

    public List<MaterialBean> getCourseDataList() {
        return courseDataList;
    }

    public void setCourseDataList(List<MaterialBean> courseDataList) {
        this.courseDataList = courseDataList;
    }

    public CoursePlayDetailDataBean.DirectoryModelBean getDirectoryModel() {
        return directoryModel;
    }

    public void setDirectoryModel(CoursePlayDetailDataBean.DirectoryModelBean directoryModel) {
        this.directoryModel = directoryModel;
    }

    public CourseModelBean getCourseModel() {
        return courseModel;
    }

    public void setCourseModel(CourseModelBean courseModel) {
        this.courseModel = courseModel;
    }

    /**
     * Parcel 序列化代码 如果有其他变量，按照如下格式自行添加即可
     */

    @Override
    public int describeContents() {
        // Zero means none of the nested beans carry file descriptors; each nested class returns
        // the same value.
        return 0;
    }

    /**
     * Static accessor for the same CREATOR instance that the framework finds by reflection, so
     * callers get an object identical to CREATOR.
     */
    public static Creator<CoursePlayDetailDataBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * The framework looks up a public static final field with exactly this name to rebuild the
     * bean; renaming or removing it makes unparcelling fail at runtime.
     */
    public static final Creator<CoursePlayDetailDataBean> CREATOR = new Creator<CoursePlayDetailDataBean>() {
        @Override
        public CoursePlayDetailDataBean createFromParcel(Parcel in) {
            return new CoursePlayDetailDataBean(in);
        }

        @Override
        public CoursePlayDetailDataBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the framework fills the
            // slots itself.
            return new CoursePlayDetailDataBean[size];
        }
    };

    /**
     * Reads the two nested beans in the order writeToParcel wrote them. Each readParcelable call
     * first reads the class name the writer stored, then uses the supplied class loader to resolve
     * it. A null written by the writer reads back as null.
     */
    protected CoursePlayDetailDataBean(Parcel in) {
        this.directoryModel = in.readParcelable(DirectoryModelBean.class.getClassLoader());
        this.courseModel = in.readParcelable(CourseModelBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the nested bean's class name before its contents, which lets
        // readParcelable pick the right CREATOR. A null field is written as a null marker.
        dest.writeParcelable(this.directoryModel, flags);
        dest.writeParcelable(this.courseModel, flags);
    }

    /**
     * One directory entry, holding identifying strings, a level, a free flag with its description,
     * and the resources under it. Its parcel layout has six scalars (four strings and two ints,
     * interleaved) followed by the resource list.
     */
    public static class DirectoryModelBean implements Parcelable {
        private String directoryCode;
        private String directoryName;
        private String parentCode;
        private int level;
        /**
         * Stored as a raw int and paired with freeDesc; the code attaches no meaning to particular
         * values.
         */
        private int free;
        private String freeDesc;

        public String getDirectoryCode() {
            return directoryCode;
        }

        public void setDirectoryCode(String directoryCode) {
            this.directoryCode = directoryCode;
        }

        public String getDirectoryName() {
            return directoryName;
        }

        public void setDirectoryName(String directoryName) {
            this.directoryName = directoryName;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getFree() {
            return free;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public String getFreeDesc() {
            return freeDesc;
        }

        public void setFreeDesc(String freeDesc) {
            this.freeDesc = freeDesc;
        }


        /**
         * Returns the live list, not a copy, so changes made by callers show up in this bean and
         * in the next writeToParcel.
         */
        public ArrayList<ResourceBean> getResourceList() {
            return resourceList;
        }

        public void setResourceList(ArrayList<ResourceBean> resourceList) {
            this.resourceList = resourceList;
        }

        /**
         * Declared after its accessors, which has no effect on the parcel; only the order of calls
         * in writeToParcel and the constructor decides the layout.
         */
        private ArrayList<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> resourceList;

        /**
         * Parcel 序列化代码 如果有其他变量，按照如下格式自行添加即可
         */

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Scalars go first and the list goes last; the constructor must mirror this exactly,
         * because a Parcel carries no field names and a shifted read would put values into the
         * wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.directoryCode);
            dest.writeString(this.directoryName);
            dest.writeString(this.parentCode);
            dest.writeInt(this.level);
            dest.writeInt(this.free);
            dest.writeString(this.freeDesc);
            // writeTypedList writes the element count, or -1 for a null list, and then each
            // element behind a presence marker. For example, a list of two resources is stored as
            // the count 2 followed by two marked ResourceBean payloads.
            dest.writeTypedList(this.resourceList);
        }

        /**
         * Public no-arg constructor for building an instance with setters; every field starts as
         * null or 0.
         */
        public DirectoryModelBean() {
        }

        /**
         * Reads the six scalars in write order, then the list.
         */
        protected DirectoryModelBean(Parcel in) {
            this.directoryCode = in.readString();
            this.directoryName = in.readString();
            this.parentCode = in.readString();
            this.level = in.readInt();
            this.free = in.readInt();
            this.freeDesc = in.readString();
            // With the examples above, a stored count of 2 yields an ArrayList of two
            // ResourceBeans, a stored count of 0 yields an empty ArrayList, and a stored -1 yields
            // null rather than an empty list.
            this.resourceList = in.createTypedArrayList(CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.CREATOR);
        }

        /**
         * Used by the framework when this bean is read via readParcelable from the top-level
         * constructor.
         */
        public static final Creator<CoursePlayDetailDataBean.DirectoryModelBean> CREATOR = new Creator<CoursePlayDetailDataBean.DirectoryModelBean>() {
            @Override
            public CoursePlayDetailDataBean.DirectoryModelBean createFromParcel(Parcel in) {
                return new CoursePlayDetailDataBean.DirectoryModelBean(in);
            }

            @Override
            public CoursePlayDetailDataBean.DirectoryModelBean[] newArray(int size) {
                return new CoursePlayDetailDataBean.DirectoryModelBean[size];
            }
        };

        /**
         * One playable resource under a directory. The nested beans are written with their
         * class names, and the remaining scalars follow in a fixed order.
         */
        public static class ResourceBean implements Parcelable {
            /**
             * Parcelled in the middle of the layout, after resourceName and before finishStatus,
             * not next to the other nested beans.
             */
            private VideoBean video;

            public VideoBean getVideo() {
                return video;
            }

            public void setVideo(VideoBean video) {
                this.video = video;
            }

            /**
             * Public fields that also have getters and setters, so they can be changed either
             * directly or through the accessors; both routes feed the same parcel slots.
             */
            public int finishStatus;
            public String finishStatusDesc;
            private int finishPercent;
            private RecordBean ccRecord;
            private CcPointBean ccPoint;
            private int resourceType;
            private String resourceTypeDesc;
            private String resourceCode;
            private String resourceName;

            public int getFinishStatus() {
                return finishStatus;
            }

            public void setFinishStatus(int finishStatus) {
                this.finishStatus = finishStatus;
            }

            public String getFinishStatusDesc() {
                return finishStatusDesc;
            }

            public void setFinishStatusDesc(String finishStatusDesc) {
                this.finishStatusDesc = finishStatusDesc;
            }

            public int getFinishPercent() {
                return finishPercent;
            }

            public void setFinishPercent(int finishPercent) {
                this.finishPercent = finishPercent;
            }

            public String getResourceTypeDesc() {
                return resourceTypeDesc;
            }

            public void setResourceTypeDesc(String resourceTypeDesc) {
                this.resourceTypeDesc = resourceTypeDesc;
            }
            public String getResourceCode() {
                return resourceCode;
            }

            public void setResourceCode(String resourceCode) {
                this.resourceCode = resourceCode;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }
            public int getResourceType() {
                return resourceType;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }
            public CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.CcPointBean getCcPoint() {
                return ccPoint;
            }

            public void setCcPoint(CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.CcPointBean ccPoint) {
                this.ccPoint = ccPoint;
            }
            public CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.RecordBean getCcRecord() {
                return ccRecord;
            }

            public void setCcRecord(CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.RecordBean ccRecord) {
                this.ccRecord = ccRecord;
            }

            /**
             * Returns the same CREATOR that DirectoryModelBean passes to createTypedArrayList when
             * reading resourceList.
             */
            public static Creator<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> getCREATOR() {
                return CREATOR;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The layout is ccRecord, ccPoint (both parcelables), then the type int and three
             * strings, then video, then finishStatus, finishStatusDesc and finishPercent. Moving
             * any write call without making the same move in the constructor breaks every field
             * after it.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // If ccRecord is null and ccPoint is set, the parcel holds a null marker, then
                // CcPointBean's class name with its three strings and one int, and reading gives
                // back a null ccRecord and an equal ccPoint.
                dest.writeParcelable(this.ccRecord, flags);
                dest.writeParcelable(this.ccPoint, flags);
                dest.writeInt(this.resourceType);
                dest.writeString(this.resourceTypeDesc);
                dest.writeString(this.resourceCode);
                dest.writeString(this.resourceName);
                // The class name is written here too, so readParcelable can rebuild a VideoBean
                // without the reader naming the type.
                dest.writeParcelable(this.video, flags);
                dest.writeInt(this.finishStatus);
                dest.writeString(this.finishStatusDesc);
                dest.writeInt(this.finishPercent);
            }

            /**
             * No-arg constructor for building a resource with setters; all ints start at 0 and all
             * references at null.
             */
            public ResourceBean() {
            }

            /**
             * Read order: ccRecord, ccPoint, resourceType, resourceTypeDesc, resourceCode,
             * resourceName, video, finishStatus, finishStatusDesc, finishPercent. This matches
             * writeToParcel exactly.
             */
            protected ResourceBean(Parcel in) {
                // Each nested read uses that class's own loader, which resolves the class name
                // stored by writeParcelable.
                this.ccRecord = in.readParcelable(RecordBean.class.getClassLoader());
                this.ccPoint = in.readParcelable(CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.CcPointBean.class.getClassLoader());
                this.resourceType = in.readInt();
                this.resourceTypeDesc = in.readString();
                this.resourceCode = in.readString();
                this.resourceName = in.readString();
                this.video = in.readParcelable(VideoBean.class.getClassLoader());
                this.finishStatus = in.readInt();
                this.finishStatusDesc = in.readString();
                this.finishPercent = in.readInt();
            }

            /**
             * createTypedArrayList calls this once for each non-null element in a resource list.
             */
            public static final Creator<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean> CREATOR = new Creator<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean>() {
                @Override
                public CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean createFromParcel(Parcel in) {
                    return new CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean(in);
                }

                @Override
                public CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean[] newArray(int size) {
                    return new CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean[size];
                }
            };

            /**
             * The video part of a resource, holding an id string and an int duration whose unit
             * the code does not fix. Its layout is the string first, then the int.
             */
            public static class VideoBean implements Parcelable {
                private String videoId;
                private int duration;

                /**
                 * Reads the string and then the int, matching writeToParcel below; a null videoId
                 * round-trips as null.
                 */
                protected VideoBean(Parcel in) {
                    videoId = in.readString();
                    duration = in.readInt();
                }

                public VideoBean() {
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Keep this order in step with the constructor above, because the reader relies on
                 * position alone.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(videoId);
                    dest.writeInt(duration);
                }

                /**
                 * Found by readParcelable through the VideoBean class name that ResourceBean
                 * writes ahead of it.
                 */
                public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
                    @Override
                    public VideoBean createFromParcel(Parcel in) {
                        return new VideoBean(in);
                    }

                    @Override
                    public VideoBean[] newArray(int size) {
                        return new VideoBean[size];
                    }
                };
            }

            /**
             * ccRecord : {"ccLiveRoomId":"<CC_LIVE_ROOM_ID>","ccPlayBackId":"<CC_PLAYBACK_ID>","ccWatchPassword":"<CC_WATCH_PASSWORD>","totalSecond":13,"ccUserId":"<CC_USER_ID>"}
             * ccPoint : {"ccVideoRecordId":"<CC_VIDEO_RECORD_ID>","ccWebVideoUrl":"https://live.csslcloud.net/w/live/watch.html","ccUserId":"<CC_USER_ID>","totalSecond":65}
             */


            public static class CcPointBean implements Parcelable {
                /**
                 * CcPointBean fields: three strings and an int. It is parcelled in declaration
                 * order with totalSecond last, whereas RecordBean puts its int before its final
                 * string.
                 */
                private String ccVideoRecordId;
                private String ccWebVideoUrl;
                private String ccUserId;
                private int totalSecond;

                public String getCcVideoRecordId() {
                    return ccVideoRecordId;
                }

                public void setCcVideoRecordId(String ccVideoRecordId) {
                    this.ccVideoRecordId = ccVideoRecordId;
                }

                public String getCcWebVideoUrl() {
                    return ccWebVideoUrl;
                }

                public void setCcWebVideoUrl(String ccWebVideoUrl) {
                    this.ccWebVideoUrl = ccWebVideoUrl;
                }

                public String getCcUserId() {
                    return ccUserId;
                }

                public void setCcUserId(String ccUserId) {
                    this.ccUserId = ccUserId;
                }

                public int getTotalSecond() {
                    return totalSecond;
                }

                public void setTotalSecond(int totalSecond) {
                    this.totalSecond = totalSecond;
                }

                public static Creator<CcPointBean> getCREATOR() {
                    return CREATOR;
                }

                /**
                 * Parcel 序列化代码 如果有其他变量，按照如下格式自行添加即可
                 */

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<CcPointBean> CREATOR = new Creator<CcPointBean>() {
                    @Override
                    public CcPointBean createFromParcel(Parcel in) {
                        return new CcPointBean(in);
                    }

                    @Override
                    public CcPointBean[] newArray(int size) {
                        return new CcPointBean[size];
                    }
                };

                /**
                 * Reads three strings and then one int, in the same order writeToParcel writes
                 * them.
                 */
                protected CcPointBean(Parcel in) {
                    this.ccVideoRecordId = in.readString();
                    this.ccWebVideoUrl = in.readString();
                    this.ccUserId = in.readString();
                    this.totalSecond = in.readInt();
                }

                /**
                 * Keep in step with the constructor: three writeString calls, then writeInt.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.ccVideoRecordId);
                    dest.writeString(this.ccWebVideoUrl);
                    dest.writeString(this.ccUserId);
                    dest.writeInt(this.totalSecond);
                }
            }
            /**
             * The ccRecord part of a resource, holding four strings and an int. totalSecond sits
             * fourth in both the fields and the parcel, and ccUserId comes after it, so this
             * layout is not the same as CcPointBean's even though both beans share two field
             * names.
             */
            public static class RecordBean implements Parcelable {
                private String ccLiveRoomId;
                private String ccPlayBackId;
                private String ccWatchPassword;
                private int totalSecond;
                private String ccUserId;

                public String getCcLiveRoomId() {
                    return ccLiveRoomId;
                }

                public void setCcLiveRoomId(String ccLiveRoomId) {
                    this.ccLiveRoomId = ccLiveRoomId;
                }

                public String getCcPlayBackId() {
                    return ccPlayBackId;
                }

                public void setCcPlayBackId(String ccPlayBackId) {
                    this.ccPlayBackId = ccPlayBackId;
                }

                public String getCcWatchPassword() {
                    return ccWatchPassword;
                }

                public void setCcWatchPassword(String ccWatchPassword) {
                    this.ccWatchPassword = ccWatchPassword;
                }

                public int getTotalSecond() {
                    return totalSecond;
                }

                public void setTotalSecond(int totalSecond) {
                    this.totalSecond = totalSecond;
                }

                public String getCcUserId() {
                    return ccUserId;
                }

                public void setCcUserId(String ccUserId) {
                    this.ccUserId = ccUserId;
                }

                public static Creator<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.RecordBean> getCREATOR() {
                    return CREATOR;
                }

                /**
                 * Parcel 序列化代码 如果有其他变量，按照如下格式自行添加即可
                 */

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<CoursePlayDetailDataBean.DirectoryModelBean.ResourceBean.RecordBean> CREATOR = new Creator<RecordBean>() {
                    @Override
                    public RecordBean createFromParcel(Parcel in) {
                        return new RecordBean(in);
                    }

                    @Override
                    public RecordBean[] newArray(int size) {
                        return new RecordBean[size];
                    }
                };

                /**
                 * String, string, string, int, string: the same sequence writeToParcel produces.
                 * Reading ccUserId before totalSecond would misread the stream.
                 */
                protected RecordBean(Parcel in) {
                    this.ccLiveRoomId = in.readString();
                    this.ccPlayBackId = in.readString();
                    this.ccWatchPassword = in.readString();
                    this.totalSecond = in.readInt();
                    this.ccUserId = in.readString();
                }

                /**
                 * Mirror of the constructor above. Any new field must be appended at the same
                 * position in both methods.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.ccLiveRoomId);
                    dest.writeString(this.ccPlayBackId);
                    dest.writeString(this.ccWatchPassword);
                    dest.writeInt(this.totalSecond);
                    dest.writeString(this.ccUserId);
                }
            }
        }
    }
    /**
     * Course-level data: nine strings and four ints (free, finish, visitNum, lessonCount), with
     * each int paired with a description string where one exists. Parcelled in the order of the
     * field declarations.
     */
    public static class CourseModelBean implements Parcelable {
        private String projectCode;
        private String subjectCode;
        private String courseCode;
        private String courseType;
        private String courseTypeDesc;
        private String courseName;
        private String imageUrl;
        private String year;
        private int free;
        private String freeDesc;
        private int finish;
        private String finishDesc;
        private int visitNum;
        private String description;
        /**
         * Its getter and setter are listed first, but in the parcel it is written and read last,
         * after description.
         */
        private int lessonCount;

        public int getLessonCount() {
            return lessonCount;
        }

        public void setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getSubjectCode() {
            return subjectCode;
        }

        public void setSubjectCode(String subjectCode) {
            this.subjectCode = subjectCode;
        }

        public String getCourseCode() {
            return courseCode;
        }

        public void setCourseCode(String courseCode) {
            this.courseCode = courseCode;
        }

        public String getCourseType() {
            return courseType;
        }

        public void setCourseType(String courseType) {
            this.courseType = courseType;
        }

        public String getCourseTypeDesc() {
            return courseTypeDesc;
        }

        public void setCourseTypeDesc(String courseTypeDesc) {
            this.courseTypeDesc = courseTypeDesc;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public int getFree() {
            return free;
        }

        public void setFree(int free) {
            this.free = free;
        }

        public String getFreeDesc() {
            return freeDesc;
        }

        public void setFreeDesc(String freeDesc) {
            this.freeDesc = freeDesc;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public String getFinishDesc() {
            return finishDesc;
        }

        public void setFinishDesc(String finishDesc) {
            this.finishDesc = finishDesc;
        }

        public int getVisitNum() {
            return visitNum;
        }

        public void setVisitNum(int visitNum) {
            this.visitNum = visitNum;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }


        public static Creator<CourseModelBean> getCREATOR() {
            return CREATOR;
        }

        /**
         * Parcel 序列化代码 如果有其他变量，按照如下格式自行添加即可
         */

        @Override
        public int describeContents() {
            return 0;
        }


        /**
         * Fifteen writes in declaration order; the ints fall at positions 9, 11, 13 and 15, and
         * the constructor must read them at exactly those positions.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.projectCode);
            dest.writeString(this.subjectCode);
            dest.writeString(this.courseCode);
            dest.writeString(this.courseType);
            dest.writeString(this.courseTypeDesc);
            dest.writeString(this.courseName);
            dest.writeString(this.imageUrl);
            dest.writeString(this.year);
            dest.writeInt(this.free);
            dest.writeString(this.freeDesc);
            dest.writeInt(this.finish);
            dest.writeString(this.finishDesc);
            dest.writeInt(this.visitNum);
            dest.writeString(this.description);
            // Any field added after lessonCount must be written after this line and read after the
            // matching readInt.
            dest.writeInt(this.lessonCount);
        }

        public CourseModelBean() {
        }

        /**
         * Reads back the fifteen values in the order written; null strings come back as null and
         * ints keep their values unchanged.
         */
        protected CourseModelBean(Parcel in) {
            this.projectCode = in.readString();
            this.subjectCode = in.readString();
            this.courseCode = in.readString();
            this.courseType = in.readString();
            this.courseTypeDesc = in.readString();
            this.courseName = in.readString();
            this.imageUrl = in.readString();
            this.year = in.readString();
            this.free = in.readInt();
            this.freeDesc = in.readString();
            this.finish = in.readInt();
            this.finishDesc = in.readString();
            this.visitNum = in.readInt();
            this.description = in.readString();
            this.lessonCount = in.readInt();
        }

        /**
         * Used by readParcelable in the top-level constructor, which resolves it from the
         * CourseModelBean class name written by writeParcelable.
         */
        public static final Creator<CourseModelBean> CREATOR = new Creator<CourseModelBean>() {
            @Override
            public CourseModelBean createFromParcel(Parcel in) {
                return new CourseModelBean(in);
            }

            @Override
            public CourseModelBean[] newArray(int size) {
                return new CourseModelBean[size];
            }
        };
    }

}
