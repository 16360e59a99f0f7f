/*
 * Registers the "course" group, thirteen activity routes and one provider, each inserted by
 * loadInto into the map ARouter supplies and keyed by its path. Each entry repeats its path as the
 * third argument and "course" as its group. Those must agree with the map key and with the first
 * path segment for the entry to be found under this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelrelor.course.lib.audio.audition.AudioPlayerActivity;
import com.pelrelor.course.lib.calendar.CalendarLiveActivity;
import com.pelrelor.course.lib.detail.group.ProductGroupDetailActivity;
import com.pelrelor.course.lib.live.NewCourseLivingDetailActivity;
import com.pelrelor.course.lib.open.OpenCourseActivity;
import com.pelrelor.course.lib.open.live.detail.LivingOpenCourseDetailActivity;
import com.pelrelor.course.lib.open.record.detail.RecordedOpenCourseDetailActivity;
import com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.CatalogComponentProviderImpl;
import com.pelrelor.course.lib.order.confirm.OrderConfirmActivity;
import com.pelrelor.course.lib.order.details.OrderDetailsActivity;
import com.pelrelor.course.lib.order.my.MyOrderListActivity;
import com.pelrelor.course.lib.report.StudyReportActivity;
import com.pelrelor.course.lib.selection.SelectionCourseActivity;
import com.pelrelor.course.lib.studyrecord.StudyRecordListActivity;

import java.util.Map;

public class ARouter$$Group$$course implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/course/calendar_live", RouteMeta.build(RouteType.ACTIVITY, CalendarLiveActivity.class, "/course/calendar_live", "course", null, -1, Integer.MIN_VALUE));
    // A provider entry inside an activity group: resolving this path returns the
    // CatalogComponentProviderImpl service rather than opening a screen, and it carries no extras.
    atlas.put("/course/catalogcomponentimpl", RouteMeta.build(RouteType.PROVIDER, CatalogComponentProviderImpl.class, "/course/catalogcomponentimpl", "course", null, -1, Integer.MIN_VALUE));
    atlas.put("/course/my_orders", RouteMeta.build(RouteType.ACTIVITY, MyOrderListActivity.class, "/course/my_orders", "course", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Uses the same names and type codes for productCode, packageCode, effectiveEnd and
    // whetherAudition as the "/app/a/my_course" route, so a caller holding those values can
    // forward them to either route unchanged.
    atlas.put("/course/new_teacher_living_detail", RouteMeta.build(RouteType.ACTIVITY, NewCourseLivingDetailActivity.class, "/course/new_teacher_living_detail", "course", new java.util.HashMap<String, Integer>(){{put("productCode", 8); put("packageCode", 8); put("courseCode", 8); put("effectiveEnd", 4); put("whetherAudition", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/open_home", RouteMeta.build(RouteType.ACTIVITY, OpenCourseActivity.class, "/course/open_home", "course", new java.util.HashMap<String, Integer>(){{put("projectCode", 8); put("index", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/open_live_detail", RouteMeta.build(RouteType.ACTIVITY, LivingOpenCourseDetailActivity.class, "/course/open_live_detail", "course", new java.util.HashMap<String, Integer>(){{put("courseCode", 8); }}, -1, Integer.MIN_VALUE));
    // A HashMap keeps no insertion order, so the order of these five extras has no effect; they
    // are matched by name only.
    atlas.put("/course/open_record_detail", RouteMeta.build(RouteType.ACTIVITY, RecordedOpenCourseDetailActivity.class, "/course/open_record_detail", "course", new java.util.HashMap<String, Integer>(){{put("packageCode", 8); put("courseCode", 8); put("isShowStudyProgress", 0); put("isShowDownLoad", 0); put("effectiveEnd", 4); }}, -1, Integer.MIN_VALUE));
    // The only extra, productList, uses type code 9, which elsewhere in these groups appears only
    // for stageList on the app group's course route.
    atlas.put("/course/order_confirm", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity.class, "/course/order_confirm", "course", new java.util.HashMap<String, Integer>(){{put("productList", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/order_details", RouteMeta.build(RouteType.ACTIVITY, OrderDetailsActivity.class, "/course/order_details", "course", new java.util.HashMap<String, Integer>(){{put("orderCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/study_record", RouteMeta.build(RouteType.ACTIVITY, StudyRecordListActivity.class, "/course/study_record", "course", new java.util.HashMap<String, Integer>(){{put("productCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/study_report", RouteMeta.build(RouteType.ACTIVITY, StudyReportActivity.class, "/course/study_report", "course", new java.util.HashMap<String, Integer>(){{put("courseName", 8); put("productCode", 8); put("packageCode", 8); put("packageTypeConst", 3); put("userProductRightId", 3); }}, -1, Integer.MIN_VALUE));
    // The system_detail and system_list paths do not follow their class names,
    // ProductGroupDetailActivity and SelectionCourseActivity, so trace navigation calls by path
    // rather than by class.
    atlas.put("/course/system_detail", RouteMeta.build(RouteType.ACTIVITY, ProductGroupDetailActivity.class, "/course/system_detail", "course", new java.util.HashMap<String, Integer>(){{put("productGroupCode", 8); put("stageType", 3); put("collectionCode", 8); put("saleProductType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/course/system_list", RouteMeta.build(RouteType.ACTIVITY, SelectionCourseActivity.class, "/course/system_list", "course", null, -1, Integer.MIN_VALUE));
    // Lookups go by key, so a new route can be added anywhere in this method. Putting a path that
    // is already present would silently overwrite the earlier entry.
    atlas.put("/course/voice_player", RouteMeta.build(RouteType.ACTIVITY, AudioPlayerActivity.class, "/course/voice_player", "course", new java.util.HashMap<String, Integer>(){{put("resourceUrl", 8); put("resourceName", 8); }}, -1, Integer.MIN_VALUE));
  }
}
