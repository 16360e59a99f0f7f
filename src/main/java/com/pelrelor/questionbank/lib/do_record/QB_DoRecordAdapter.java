/*
 * Binds QB_UserDoRecordBean answer records to list rows, taking both the layout and the fill logic
 * from the record's evaluation type: 11 chapter practice, 5 daily practice, 3 and 4 exams, 1 and 2
 * group papers. convert sends each record to one format method per group. Chapter and exam rows
 * also branch on status, where 1 is an archived, unfinished attempt and 2 a submitted one. Every
 * row has three action areas, llFirst, llSecond and llThird, whose taps reach the adapter's
 * item-child click listener through addOnClickListener, so the host tells actions apart by view
 * id.
 */
package com.pelrelor.questionbank.lib.do_record;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.questionbank.lib.R;

/**
 * Description :作答记录adapter
 */
public class QB_DoRecordAdapter extends BaseQuickAdapter<QB_UserDoRecordBean, BaseViewHolder> {

    /**
     * No layout id is passed to the super constructor, and no initial data either; every layout
     * comes from the type delegate registered below.
     */
    public QB_DoRecordAdapter() {
        super(null);
        // The view type is the raw evaluation type, so a record gets a layout only if its type is
        // one of the ids registered below.
        setMultiTypeDelegate(new MultiTypeDelegate<QB_UserDoRecordBean>() {
            @Override
            protected int getItemType(QB_UserDoRecordBean slimit) {
                return slimit.getEvaluationType();
            }
        });
        // Types 3 and 4 share one exams layout and types 1 and 2 share one group layout, matching
        // the paired cases in convert.
        getMultiTypeDelegate().registerItemType(11, R.layout.qb_do_record_chapter_item)
                .registerItemType(5, R.layout.qb_do_record_daily_item)
                .registerItemType(3, R.layout.qb_do_record_exams_item)
                .registerItemType(4, R.layout.qb_do_record_exams_item)
                .registerItemType(1, R.layout.qb_do_record_group_item)
                .registerItemType(2, R.layout.qb_do_record_group_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QB_UserDoRecordBean item) {
        // A null item, or a type not listed below, leaves the row as inflated, with nothing bound.
        if (item != null) {
            switch (item.getEvaluationType()) {
                case 1:
                case 2:
                    //群组组卷
                    formatGroup(helper, item);
                    break;
                case 5:
                    //每日一练
                    formatDaily(helper, item);
                    break;
                case 11:
                    //章节练习
                    formatChapter(helper, item);
                    break;
                case 3:
                case 4:
                    //模考/真题
                    formatExams(helper, item);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Status 1 shows an archived attempt with only the first action live. Status 2 shows stars,
     * score and all three actions. Any other status sets just the type label and the name.
     */
    private void formatChapter(BaseViewHolder helper, QB_UserDoRecordBean item) {
        helper.setText(R.id.tvRecordTypeDes, item.getEvaluationTypeDesc());
        helper.setText(R.id.tvEvaluationName, item.getEvaluationName());
        switch (item.getStatus()) {
            case 1: {
                helper.setText(R.id.tvSubmitTime, "存档时间：" + TimeUtils.timeToString(item.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
                helper.addOnClickListener(R.id.llFirst);
                // Passing null replaces any listener left from an earlier bind of this recycled
                // row, so taps on the greyed second and third actions are not reported.
                helper.setOnClickListener(R.id.llSecond, null);
                helper.setOnClickListener(R.id.llThird, null);
                helper.setImageResource(R.id.ivFirst, R.drawable.xtqb_record_answer);
                helper.setText(R.id.tvFirst, R.string.qb_do_record_item_continue);
                helper.setImageResource(R.id.ivSecond, R.drawable.xtqb_record_unfinished);
                helper.setText(R.id.tvSecond, R.string.qb_do_record_item_not_complete);
                helper.setTextColor(R.id.tvSecond, mContext.getResources().getColor(R.color.common_color_BBBBBB));
                helper.setImageResource(R.id.ivThird, R.drawable.xtqb_record_noreport);
                helper.setText(R.id.tvThird, R.string.qb_do_record_item_look_report);
                helper.setTextColor(R.id.tvThird, mContext.getResources().getColor(R.color.common_color_BBBBBB));
                // Stars are hidden for an unfinished record; the status 2 branch makes them
                // visible again.
                helper.setVisible(R.id.llStar, false);
            }
            break;
            case 2: {
                helper.addOnClickListener(R.id.llFirst);
                helper.addOnClickListener(R.id.llSecond);
                helper.addOnClickListener(R.id.llThird);
                helper.setText(R.id.tvSubmitTime, "提交时间：" + TimeUtils.timeToString(item.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
                helper.setVisible(R.id.llStar, true);
                helper.setVisible(R.id.ivFirstStar, true);
                helper.setVisible(R.id.ivSecondStar, true);
                helper.setVisible(R.id.ivThirdStar, true);
                // Only the exact values 1 to 3 fill stars from left to right; for example, star 2
                // gives two filled stars and one empty. Zero, negative values and anything above 3
                // all show three empty stars.
                if (item.getStar() == 3) {
                    helper.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                    helper.setImageResource(R.id.ivSecondStar, R.drawable.xt_common_star);
                    helper.setImageResource(R.id.ivThirdStar, R.drawable.xt_common_star);
                } else if (item.getStar() == 2) {
                    helper.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                    helper.setImageResource(R.id.ivSecondStar, R.drawable.xt_common_star);
                    helper.setImageResource(R.id.ivThirdStar, R.drawable.xtqb_test_nostar);
                } else if (item.getStar() == 1) {
                    helper.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                    helper.setImageResource(R.id.ivSecondStar, R.drawable.xtqb_test_nostar);
                    helper.setImageResource(R.id.ivThirdStar, R.drawable.xtqb_test_nostar);
                } else {
                    helper.setImageResource(R.id.ivFirstStar, R.drawable.xtqb_test_nostar);
                    helper.setImageResource(R.id.ivSecondStar, R.drawable.xtqb_test_nostar);
                    helper.setImageResource(R.id.ivThirdStar, R.drawable.xtqb_test_nostar);
                }
                // Appending "" makes a String, so the CharSequence overload of setText runs
                // instead of the overload that treats an int as a string resource id.
                helper.setText(R.id.tvRightNum, item.getRightNum() + "");
                // The score is split across two views; for example, right 7 and sum 10 show "7"
                // and "/10".
                helper.setText(R.id.tvSumNum, "/" + item.getSumNum());
                helper.setImageResource(R.id.ivFirst, R.drawable.xtqb_record_answer);
                helper.setText(R.id.tvFirst, R.string.qb_do_record_item_repeat);
                helper.setImageResource(R.id.ivSecond, R.drawable.xtqb_record_analysis);
                helper.setText(R.id.tvSecond, R.string.qb_do_record_item_look_analyse);
                helper.setTextColor(R.id.tvSecond, mContext.getResources().getColor(R.color.common_theme));
                helper.setImageResource(R.id.ivThird, R.drawable.xtqb_record_report);
                helper.setText(R.id.tvThird, R.string.qb_do_record_item_look_report);
                helper.setTextColor(R.id.tvThird, mContext.getResources().getColor(R.color.common_color_medium));
            }
            break;
            default:
                break;
        }
    }

    /**
     * Daily rows ignore status. All three actions are always clickable, and the type label is
     * fixed text rather than the record's type description.
     */
    private void formatDaily(BaseViewHolder helper, QB_UserDoRecordBean item) {
        helper.addOnClickListener(R.id.llFirst);
        helper.addOnClickListener(R.id.llSecond);
        helper.addOnClickListener(R.id.llThird);
        helper.setText(R.id.tvRecordTypeDes, "每日一练");
        helper.setText(R.id.tvEvaluationName, item.getEvaluationName());
        helper.setText(R.id.tvSubmitTime, "提交时间：" + TimeUtils.timeToString(item.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tvExamsRightNum, item.getRightNum() + "");
        helper.setText(R.id.tvExamsSumNum, "/" + item.getSumNum());
        helper.setVisible(R.id.ivFirstStar, true);
        // Only one star is shown, filled for any star value of 1 or more; for example, 3 and 1
        // both show it filled, while 0 shows it empty.
        if (item.getStar() >= 1) {
            helper.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
        } else {
            helper.setImageResource(R.id.ivFirstStar, R.drawable.xtqb_test_nostar);
        }
        helper.setImageResource(R.id.ivFirst, R.drawable.xtqb_record_answer);
        helper.setText(R.id.tvFirst, R.string.qb_do_record_item_repeat);
        helper.setImageResource(R.id.ivSecond, R.drawable.xtqb_record_analysis);
        helper.setText(R.id.tvSecond, R.string.qb_do_record_item_look_analyse);
        helper.setTextColor(R.id.tvSecond, mContext.getResources().getColor(R.color.common_theme));
        helper.setImageResource(R.id.ivThird, R.drawable.xtqb_record_report);
        helper.setText(R.id.tvThird, R.string.qb_do_record_item_look_report);
        helper.setTextColor(R.id.tvThird, mContext.getResources().getColor(R.color.common_color_medium));
    }

    /**
     * Group rows also ignore status and show no stars. The label comes from the group_exams_detail
     * string, and the used time comes from getUseTime formatted by TimeUtils.secondFormatToHMS
     * with ":" as the separator.
     */
    private void formatGroup(BaseViewHolder helper, QB_UserDoRecordBean item) {
        helper.addOnClickListener(R.id.llFirst);
        helper.addOnClickListener(R.id.llSecond);
        helper.addOnClickListener(R.id.llThird);
        helper.setText(R.id.tvRecordTypeDes, mContext.getString(R.string.group_exams_detail));
        helper.setText(R.id.tvEvaluationName, item.getEvaluationName());
        helper.setText(R.id.tvSubmitTime, "提交时间：" + TimeUtils.timeToString(item.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.tvUsingTime, "用时：" + TimeUtils.secondFormatToHMS(item.getUseTime(), ":"));
        helper.setText(R.id.tvExamsRightNum, item.getRightNum() + "");
        helper.setText(R.id.tvExamsSumNum, "/" + item.getSumNum());
        helper.setImageResource(R.id.ivFirst, R.drawable.xtqb_record_answer);
        helper.setText(R.id.tvFirst, R.string.qb_do_record_item_repeat);
        helper.setImageResource(R.id.ivSecond, R.drawable.xtqb_record_analysis);
        helper.setText(R.id.tvSecond, R.string.qb_do_record_item_look_analyse);
        helper.setTextColor(R.id.tvSecond, mContext.getResources().getColor(R.color.common_theme));
        helper.setImageResource(R.id.ivThird, R.drawable.xtqb_record_report);
        helper.setText(R.id.tvThird, R.string.qb_do_record_item_look_report);
        helper.setTextColor(R.id.tvThird, mContext.getResources().getColor(R.color.common_color_medium));
    }

    private void formatExams(BaseViewHolder helper, QB_UserDoRecordBean item) {
        helper.setText(R.id.tvRecordTypeDes, item.getEvaluationTypeDesc());
        // Four spaces go before the name so that the first three can be covered by an icon span,
        // leaving one space between the icon and the name.
        SpannableStringBuilder builder = new SpannableStringBuilder("    " + item.getEvaluationName());
        if (item.getEvaluationSubType() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.xtqb_record_practice);
            // ImageSpan draws the drawable inside its bounds, so the bounds are set to the
            // intrinsic size; without them the icon would draw at zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            // The span covers indices 0 to 3 with the end exclusive, so it replaces the first
            // three spaces; the flags argument is 0.
            builder.setSpan(imageSpan, 0, 3, 0);
            helper.setText(R.id.tvEvaluationName, builder);
        } else if (item.getEvaluationSubType() == 2) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.xtqb_record_test);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            builder.setSpan(imageSpan, 0, 3, 0);
            helper.setText(R.id.tvEvaluationName, builder);
        } else {
            // Any other subtype shows the plain name, with no padding and no icon.
            helper.setText(R.id.tvEvaluationName, item.getEvaluationName());
        }

        // Subtype 2 fills the exams block, while subtype 1 or any other value fills the practice
        // block. The unused block is hidden so that a recycled row never shows both.
        switch (item.getStatus()) {
            case 1: {
                helper.addOnClickListener(R.id.llFirst);
                helper.setOnClickListener(R.id.llSecond, null);
                helper.setOnClickListener(R.id.llThird, null);
                helper.setImageResource(R.id.ivFirst, R.drawable.xtqb_record_answer);
                helper.setText(R.id.tvFirst, R.string.qb_do_record_item_continue);
                helper.setImageResource(R.id.ivSecond, R.drawable.xtqb_record_unfinished);
                helper.setText(R.id.tvSecond, R.string.qb_do_record_item_not_complete);
                helper.setTextColor(R.id.tvSecond, mContext.getResources().getColor(R.color.common_color_BBBBBB));
                helper.setImageResource(R.id.ivThird, R.drawable.xtqb_record_noreport);
                helper.setText(R.id.tvThird, R.string.qb_do_record_item_look_report);
                helper.setTextColor(R.id.tvThird, mContext.getResources().getColor(R.color.common_color_BBBBBB));
                // For an unfinished exam, only the top part with the archive time is shown; the
                // bottom part and the right-answer block are hidden.
                if (item.getEvaluationSubType() == 2) {
                    helper.getView(R.id.llPracticeSubDes).setVisibility(View.GONE);
                    helper.getView(R.id.llExamsSubDes).setVisibility(View.VISIBLE);
                    helper.getView(R.id.llExamsSubDesTop).setVisibility(View.VISIBLE);
                    helper.getView(R.id.llExamsSubDesBottom).setVisibility(View.GONE);
                    helper.setText(R.id.tvExamsSubmitTime, "存档时间：" + TimeUtils.timeToString(item.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
                    helper.getView(R.id.llRightSubject).setVisibility(View.GONE);
                } else {
                    // For unfinished practice, the archive time is shown and the right-answer
                    // count is hidden.
                    helper.getView(R.id.llExamsSubDes).setVisibility(View.GONE);
                    helper.getView(R.id.llPracticeSubDes).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvPracticeSubmitTime, "存档时间：" + TimeUtils.timeToString(item.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
                    helper.getView(R.id.llPracticeRightSubject).setVisibility(View.GONE);
                }
            }
            break;
            case 2: {
                helper.addOnClickListener(R.id.llFirst);
                helper.addOnClickListener(R.id.llSecond);
                helper.addOnClickListener(R.id.llThird);
                helper.setImageResource(R.id.ivFirst, R.drawable.xtqb_record_answer);
                helper.setText(R.id.tvFirst, R.string.qb_do_record_item_repeat);
                helper.setImageResource(R.id.ivSecond, R.drawable.xtqb_record_analysis);
                helper.setText(R.id.tvSecond, R.string.qb_do_record_item_look_analyse);
                helper.setTextColor(R.id.tvSecond, mContext.getResources().getColor(R.color.common_theme));
                helper.setImageResource(R.id.ivThird, R.drawable.xtqb_record_report);
                helper.setText(R.id.tvThird, R.string.qb_do_record_item_look_report);
                helper.setTextColor(R.id.tvThird, mContext.getResources().getColor(R.color.common_color_medium));
                // A submitted exam shows every part: submit time, score, used time and stars.
                if (item.getEvaluationSubType() == 2) {
                    helper.getView(R.id.llPracticeSubDes).setVisibility(View.GONE);
                    helper.getView(R.id.llExamsSubDes).setVisibility(View.VISIBLE);
                    helper.getView(R.id.llExamsSubDesTop).setVisibility(View.VISIBLE);
                    helper.getView(R.id.llExamsSubDesBottom).setVisibility(View.VISIBLE);
                    helper.getView(R.id.llRightSubject).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvExamsSubmitTime, "提交时间：" + TimeUtils.timeToString(item.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
                    helper.setText(R.id.tvExamsRightNum, item.getRightNum() + "");
                    helper.setText(R.id.tvExamsSumNum, "/" + item.getSumNum());
                    helper.setText(R.id.tvExamsUsingTime, "用时：" + TimeUtils.secondFormatToHMS(item.getUseTime(), ":"));
                    // Unlike the chapter rows, these checks use >= thresholds. Any star value of 3
                    // or more fills all three stars; for example, 5 gives three filled, 2 gives
                    // two, and 0 or a negative value gives none.
                    if (item.getStar() >= 3) {
                        helper.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                        helper.setImageResource(R.id.ivSecondStar, R.drawable.xt_common_star);
                        helper.setImageResource(R.id.ivThirdStar, R.drawable.xt_common_star);
                    } else if (item.getStar() >= 2) {
                        helper.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                        helper.setImageResource(R.id.ivSecondStar, R.drawable.xt_common_star);
                        helper.setImageResource(R.id.ivThirdStar, R.drawable.xtqb_test_nostar);
                    } else if (item.getStar() >= 1) {
                        helper.setImageResource(R.id.ivFirstStar, R.drawable.xt_common_star);
                        helper.setImageResource(R.id.ivSecondStar, R.drawable.xtqb_test_nostar);
                        helper.setImageResource(R.id.ivThirdStar, R.drawable.xtqb_test_nostar);
                    } else {
                        helper.setImageResource(R.id.ivFirstStar, R.drawable.xtqb_test_nostar);
                        helper.setImageResource(R.id.ivSecondStar, R.drawable.xtqb_test_nostar);
                        helper.setImageResource(R.id.ivThirdStar, R.drawable.xtqb_test_nostar);
                    }
                } else {
                    // Submitted practice shows only the submit time and the score, with no stars
                    // and no used time.
                    helper.getView(R.id.llPracticeSubDes).setVisibility(View.VISIBLE);
                    helper.getView(R.id.llExamsSubDes).setVisibility(View.GONE);
                    helper.setText(R.id.tvPracticeSubmitTime, "提交时间：" + TimeUtils.timeToString(item.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
                    helper.getView(R.id.llPracticeRightSubject).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvPracticeRightNum, item.getRightNum() + "");
                    helper.setText(R.id.tvPracticeSumNum, "/" + item.getSumNum());

                }
            }
            break;
            // Any other status sets only the type label and the name above.
            default:
                break;
        }
    }
}
