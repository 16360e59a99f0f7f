/*
 * Binds CourseStudyBean rows in a list with several layouts. Each item's layout is picked from the
 * code of its TypeOfEquity, and code 0 also uses the plain layout. convert fills in the name and a
 * rounded cover image. It then sets the visibility of the pin button, the study-report block, the
 * status button and a tag, using showTag and showCourseState. Each of those shows at most one view
 * of its group. Later checks can replace the tag the status switch chose. Child views are
 * registered for clicks so the host can handle them through the adapter's child-click callback.
 */
package com.taltatra.jiaoyubd.learning;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.bean.CourseStudyBean;
import com.pelrelor.course.lib.enu.TypeOfEquityEnum;

/**
 * 学习课程列表的适配器
 */
public class LearningCourseAdapter extends BaseQuickAdapter<CourseStudyBean, BaseViewHolder> {

  public LearningCourseAdapter(Context context) {
    // Starts with no data and no single layout, since the multi-type delegate supplies a layout
    // for each item type.
    super(null);
    setMultiTypeDelegate(
        new MultiTypeDelegate<CourseStudyBean>() {
          @Override
          protected int getItemType(CourseStudyBean courseItem) {
            // getTypeOfEquity must not be null, or this throws. Its code should be one of the
            // types registered below.
            return courseItem.getTypeOfEquity().getCode();
          }
        });
    getMultiTypeDelegate()
        .registerItemType(TypeOfEquityEnum.普通商品.getCode(), R.layout.item_learning_course)
        .registerItemType(TypeOfEquityEnum.A计划.getCode(), R.layout.item_learning_course_a)
        .registerItemType(TypeOfEquityEnum.自选商品VIP.getCode(), R.layout.item_learning_course_vip)
        .registerItemType(0, R.layout.item_learning_course);
    // Stores the context in the base adapter's mContext field.
    this.mContext = context;
  }

  @Override
  protected void convert(BaseViewHolder helper, CourseStudyBean item) {

    // 课程名称
    helper.setText(R.id.tvProductName, item.getProductName());
    // 课程头像
    ImageLoadUtils.getInstance()
        .loadCornerImage(
            item.getImageUrl(),
            R.drawable.xt_study_book,
            ScreenUtils.dp2px(4.0F),
            helper.getView(R.id.ivCourseImg));
    // 是否展示置顶按钮
    helper.setGone(R.id.imgTop, true);
    // In this library, setGone's boolean means visible: true shows the view and false sets it
    // GONE. VIP items hide the pin button. Other items show it as pinned when isTop is above 0.
    // Otherwise it gets the unpinned icon for the plain or A-plan type.
    if (TypeOfEquityEnum.自选商品VIP.equals(item.getTypeOfEquity())) {
      helper.setGone(R.id.imgTop, false);
    } else {
      helper.setGone(R.id.imgTop, true);
      // 置顶
      if (item.getIsTop() > 0) {
        helper.setImageResource(R.id.imgTop, R.drawable.xt_study_toped);
      } else {
        // 未置顶
        if (TypeOfEquityEnum.普通商品.equals(item.getTypeOfEquity())) {
          helper.setImageResource(R.id.imgTop, R.drawable.xt_study_toped_vip);
        } else if (TypeOfEquityEnum.A计划.equals(item.getTypeOfEquity())) {
          helper.setImageResource(R.id.imgTop, R.drawable.xt_study_toped_a);
        }
      }
    }

    int saleProductType = item.getSaleProductType();
    // The self-choose block starts hidden and is shown only for an opened item with
    // saleProductType 2. The study-report block is hidden for saleProductType 2 and shown
    // otherwise.
    helper.setGone(R.id.llSelfChoose, false);
    if (saleProductType == 2) {
      helper.setGone(R.id.llStudyReport, false);
    } else {
      helper.setGone(R.id.llStudyReport, true);
    }

    // Clearing all tags first keeps a recycled row from showing the tag of the item it bound
    // before.
    showTag(helper, -1);
    // Example: status 2 with examinationPeriodType 1 and examYear N shows "N学年". With another
    // period type and saleProductType 2, it shows "有效期：--" and only the end date. Otherwise it
    // shows both start and end dates, formatted yyyy.MM.dd and joined by "-".
    switch (item.getOrderProductStatus()) {
      case 1: // 待开课
        showTag(helper, -1);
        showCourseState(helper, R.id.tvOpenCourse);
        helper.setGone(R.id.ivSelfChooseDesc, false);
        helper.setGone(R.id.tvSelfChooseDesc, true);
        break;
      case 2: // 已开课
        showCourseState(helper, R.id.tvStartStudy);
        if (item.getExaminationPeriodType() == 1) { // 学年
          showTag(helper, R.id.tvSchoolYear);
          helper.setText(R.id.tvSchoolYear, item.getExamYear() + "学年");
        } else { // 有效期
          showTag(helper, R.id.tvPeriod);
          if (saleProductType == 2) {
            helper.setText(
                R.id.tvPeriod,
                "有效期：--" + TimeUtils.timeToString(item.getEffectiveEndTime(), "yyyy.MM.dd"));
          } else {
            helper.setText(
                R.id.tvPeriod,
                "有效期："
                    + TimeUtils.timeToString(item.getEffectiveStartTime(), "yyyy.MM.dd")
                    + "-"
                    + TimeUtils.timeToString(item.getEffectiveEndTime(), "yyyy.MM.dd"));
          }
        }
        if (saleProductType == 2) {
          helper.setGone(R.id.llSelfChoose, true);
          // The counts are concatenated into strings because setText with a plain int would be
          // read as a string resource id.
          helper.setText(R.id.tvSelfChooseNum, "" + item.getOptionalSelectedCount());
          helper.setText(R.id.tvSelfCanChooseNum, "" + item.getOptionalTotalCount());
        }
        break;
      case 3: // 已结课
        showCourseState(helper, R.id.tvCourseClosed);
        break;
      case 4: // 可续读
        showCourseState(helper, R.id.tvExtensionRead);
        break;
      case 5: // 续读审核中
        showCourseState(helper, R.id.tvExtensionReadAuditing);
        break;
      case 6: // 已休学
        showCourseState(helper, R.id.tvBackStudy);
        showTag(helper, R.id.tvOffInSchool);
        break;
    }
    //是否欠费
    if (item.getWhetherStayArrears() == 1) {
      helper.setGone(R.id.tvRepairFee, true);
    } else {
      helper.setGone(R.id.tvRepairFee, false);
    }
    // 是否过期
    if (item.getWhetherExpired() == 1) {// 0-否 1-是
      showTag(helper, R.id.tvExpired);
    } else if (item.getWhetherArrears() == 1) { // 0-否 1-是
      showTag(helper, R.id.tvArrearage);
    } else if (item.getExaminationPeriodIsOver() == 1) { // 0-否 1-是
      showTag(helper, R.id.tvEnd);
    }

    // With a continuation product name, the title becomes "续读：" plus that name and the original
    // name appears below it. Otherwise the original-name line is hidden.
    if (TextUtils.isEmpty(item.getProceedReadingProductName())) {
      helper.setGone(R.id.tvOriginalProductName, false);
    } else {
      helper.setText(R.id.tvProductName, "续读：" + item.getProceedReadingProductName());
      helper.setText(R.id.tvOriginalProductName, item.getProductName());
      helper.setGone(R.id.tvOriginalProductName, true);
    }

    // The new badge and the study-report text are always hidden here.
    helper.setGone(R.id.ivNew, false);
    helper.setGone(R.id.tvStudyReport, false);
    // These ids are reported through the adapter's child-click callback, so the host tells actions
    // apart by view id.
    helper.addOnClickListener(
        R.id.imgTop,
        R.id.tvRepairFee,
        R.id.tvStartStudy,
        R.id.tvOpenCourse,
        R.id.tvExtensionRead,
        R.id.tvChooseCourse,
        R.id.tvBackStudy,
        R.id.llStudyReport);
  }


  /**
   * Shows only the tag whose id equals resId. Passing -1 matches none of them, so all six are
   * hidden.
   */
  private void showTag(BaseViewHolder helper, int resId) {
    helper.setGone(R.id.tvPeriod, resId == R.id.tvPeriod);
    helper.setGone(R.id.tvOffInSchool, resId == R.id.tvOffInSchool);
    helper.setGone(R.id.tvArrearage, resId == R.id.tvArrearage);
    helper.setGone(R.id.tvEnd, resId == R.id.tvEnd);
    helper.setGone(R.id.tvExpired, resId == R.id.tvExpired);
    helper.setGone(R.id.tvSchoolYear, resId == R.id.tvSchoolYear);
  }

  /**
   * Works the same way for the status buttons: only the one whose id equals resId stays visible.
   */
  private void showCourseState(BaseViewHolder helper, int resId) {
    helper.setGone(R.id.tvOpenCourse, resId == R.id.tvOpenCourse);
    helper.setGone(R.id.tvStartStudy, resId == R.id.tvStartStudy);
    helper.setGone(R.id.tvCourseClosed, resId == R.id.tvCourseClosed);
    helper.setGone(R.id.tvExtensionRead, resId == R.id.tvExtensionRead);
    helper.setGone(R.id.tvExtensionReadAuditing, resId == R.id.tvExtensionReadAuditing);
    helper.setGone(R.id.tvChooseCourse, resId == R.id.tvChooseCourse);
    helper.setGone(R.id.tvBackStudy, resId == R.id.tvBackStudy);
    helper.setGone(R.id.tvChooseCourse, resId == R.id.tvChooseCourse);
  }
}
