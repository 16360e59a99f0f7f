/*
 * Registers four activity routes for courseware lists and for downloaded and downloading courses
 * under the "coursedowanload" group. loadInto adds them by path to the map ARouter supplies. The
 * group argument and the path prefix both use the spelling "coursedowanload", and they must stay
 * identical for lookups to reach this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelrelor.course.lib.coursedownload.courseware.CoursewareListActivity;
import com.pelrelor.course.lib.coursedownload.downloaded.CourseDownloadedActivity;
import com.pelrelor.course.lib.coursedownload.downloaded.CoursewareDownloadedListActivity;
import com.pelrelor.course.lib.coursedownload.downloading.CoursewareDownloadingListActivity;

import java.util.Map;

public class ARouter$$Group$$coursedowanload implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // packageCode and courseCode carry the same type code they have in the course group.
    // courseWareType uses a different code, the one used for type and index there.
    atlas.put("/coursedowanload/courseware", RouteMeta.build(RouteType.ACTIVITY, CoursewareListActivity.class, "/coursedowanload/courseware", "coursedowanload", new java.util.HashMap<String, Integer>(){{put("packageCode", 8); put("courseCode", 8); put("courseWareType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/coursedowanload/downloadedcourse", RouteMeta.build(RouteType.ACTIVITY, CourseDownloadedActivity.class, "/coursedowanload/downloadedcourse", "coursedowanload", null, -1, Integer.MIN_VALUE));
    // courseId shares its type code with courseName and subjectCode. overTime uses the code that
    // effectiveEnd and end_date use on other routes.
    atlas.put("/coursedowanload/downloadedcourseware", RouteMeta.build(RouteType.ACTIVITY, CoursewareDownloadedListActivity.class, "/coursedowanload/downloadedcourseware", "coursedowanload", new java.util.HashMap<String, Integer>(){{put("courseName", 8); put("overTime", 4); put("subjectCode", 8); put("courseId", 8); }}, -1, Integer.MIN_VALUE));
    // Takes only courseId, with the same name and type code as the downloaded-courseware route
    // above, so one value can open either list.
    atlas.put("/coursedowanload/downloadingcourseware", RouteMeta.build(RouteType.ACTIVITY, CoursewareDownloadingListActivity.class, "/coursedowanload/downloadingcourseware", "coursedowanload", new java.util.HashMap<String, Integer>(){{put("courseId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
