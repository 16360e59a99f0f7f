/*
 * Binds a mixed report list to a RecyclerView: score headers, question-type headers, numbered
 * question cells laid out in rows of six, and knowledge-point rows in three nested levels. The
 * constructor maps each item type to its layout. convert then casts the item to its bean in a
 * first switch and fills that row's views in a second switch. Row clicks go to
 * ReportItemClickListener and retest clicks go to RetestClickListener, and both read mPresenter,
 * mData, mContext and questionReportView from this adapter. The Context passed in must implement
 * QB_QuestionReportView, and setQuestionReportPresenter must be called before any question cell is
 * clicked.
 */
package com.pelrelor.questionbank.lib.report;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.annotation.RecycleItemConst;

import java.util.ArrayList;
import java.util.List;

public class QB_QuestionReportAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Stays null until setQuestionReportPresenter is called; ReportItemClickListener dereferences
     * it when a question cell is clicked.
     */
    QB_QuestionReportPresenter mPresenter;
    /**
     * Used as a QB_QuestionReportView in the constructor and cast to Activity by
     * RetestClickListener, so it must be both.
     */
    Context mContext;

    /**
     * Start index of each question-type group, added as type headers are bound. Nothing in this
     * adapter removes entries, so starts from earlier data stay in the list.
     */
    List<Integer> differs = new ArrayList<>();
    /**
     * Group start chosen for the question cell bound most recently. Because it is a field, the
     * value carries over from one convert call to the next.
     */
    int differ = 0;


    public QB_QuestionReportAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        mContext = context;
        // Throws ClassCastException at construction if the context does not implement
        // QB_QuestionReportView.
        questionReportView = (QB_QuestionReportView) mContext;
        addItemType(RecycleItemConst.QUESTION_CARD_TYPE, R.layout.qb_question_card_adapter_type);
        addItemType(RecycleItemConst.QUESTION_CARD_INDEX, R.layout.qb_question_card_adapter_index);
        addItemType(RecycleItemConst.REPORT_DAILY_PRACTICR_USER_SCORE, R.layout.qb_daily_practice_questions_report_header);
        addItemType(RecycleItemConst.REPORT_CHAPTER_USER_SCORE, R.layout.qb_chapter_questions_report_header);
        addItemType(RecycleItemConst.REPORT_GROUP_VOLUME_USER_SCORE, R.layout.qb_group_volume_questions_report_header);
        addItemType(RecycleItemConst.REPORT_SIMULATION_PRACTICE_USER_SCORE, R.layout.qb_simulation_questions_practice_report_header);
        addItemType(RecycleItemConst.REPORT_SIMULATION_TEST_USER_SCORE, R.layout.qb_simulation_questions_test_report_header);
        addItemType(RecycleItemConst.REPORT_KNOWLEDGE_TYPE, R.layout.qb_knowledge_report_type);
        addItemType(RecycleItemConst.REPORT_KNOWLEDGE_FIRST, R.layout.qb_knowledge_report_first);
        addItemType(RecycleItemConst.REPORT_KNOWLEDGE_SECOND, R.layout.qb_knowledge_report_second);
        addItemType(RecycleItemConst.REPORT_KNOWLEDGE_THIRD, R.layout.qb_knowledge_report_third);
    }

    /**
     * Supplies the title, codes and mode constants that RetestClickListener passes to the new
     * practice screen.
     */
    QB_QuestionReportView questionReportView;

    public void setQuestionReportPresenter(QB_QuestionReportPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        // Only the bean matching the item type is assigned, and the second switch relies on the
        // first having set it. REPORT_KNOWLEDGE_TYPE has a layout but no case in either switch, so
        // those rows get only the click listener.
        QB_QuestionBean questionBean = null;
        QB_QuestionReportHeaderBean headerBean = null;
        QB_KnowledgeBean knowledgeBean = null;

        switch (item.getItemType()) {
            case RecycleItemConst.REPORT_DAILY_PRACTICR_USER_SCORE:
            case RecycleItemConst.REPORT_CHAPTER_USER_SCORE:
            case RecycleItemConst.REPORT_GROUP_VOLUME_USER_SCORE:
            case RecycleItemConst.REPORT_SIMULATION_PRACTICE_USER_SCORE:
            case RecycleItemConst.REPORT_SIMULATION_TEST_USER_SCORE:
                // The five score-header types share these fields. For example, rightNum 8 and
                // sumNum 10 make tvRightNo read "8/10".
                headerBean = (QB_QuestionReportHeaderBean) item;
                ((TextView) helper.getView(R.id.tvPaperName)).setText(headerBean.getName());
                ((TextView) helper.getView(R.id.tvSubmitTime)).setText(TimeUtils.timeToString(headerBean.getSubmitTime(), "yyyy-MM-dd HH:mm:ss"));
                ((TextView) helper.getView(R.id.tvCardRightNum)).setText(String.valueOf(headerBean.getRightNum()));
                ((TextView) helper.getView(R.id.tvCardWrongNum)).setText(String.valueOf(headerBean.getErrorNum()));
                ((TextView) helper.getView(R.id.tvCardUnanswerNum)).setText(String.valueOf(headerBean.getNotAnsweredNum()));
                ((TextView) helper.getView(R.id.tvRightNo)).setText(headerBean.getRightNum() + "/" + headerBean.getSumNum());

                // Only chapter and simulation headers get a retest handler; daily practice hides
                // the button further down.
                if (item.getItemType() == RecycleItemConst.REPORT_CHAPTER_USER_SCORE || item.getItemType() == RecycleItemConst.REPORT_SIMULATION_TEST_USER_SCORE || item.getItemType() == RecycleItemConst.REPORT_SIMULATION_PRACTICE_USER_SCORE) {

                    helper.getView(R.id.tvRetest).setOnClickListener(new RetestClickListener(this));
                }
                break;
            case RecycleItemConst.QUESTION_CARD_TYPE:
            case RecycleItemConst.QUESTION_CARD_INDEX:
                questionBean = (QB_QuestionBean) item;
                break;
            case RecycleItemConst.REPORT_KNOWLEDGE_FIRST:
            case RecycleItemConst.REPORT_KNOWLEDGE_SECOND:
            case RecycleItemConst.REPORT_KNOWLEDGE_THIRD:
                knowledgeBean = (QB_KnowledgeBean) item;
                break;

        }

        switch (item.getItemType()) {
            case RecycleItemConst.QUESTION_CARD_TYPE:
                ((TextView) helper.getView(R.id.tvQuestionType)).setText(questionBean.getTypeDesc());
                // remember the index of the first question after this type header
                if (!differs.contains(((QB_QuestionBean) mData.get(mData.indexOf(item) + 1)).getIndex()) ){
                    // Requires the row after a type header to be a QB_QuestionBean. indexOf finds
                    // the first equal item, and the contains check stops a header that is rebound
                    // on scroll from adding its start twice.
                    differs.add(((QB_QuestionBean) mData.get(mData.indexOf(item) + 1)).getIndex());
                    LogUtils.e(((QB_QuestionBean) mData.get(mData.indexOf(item) + 1)).getIndex()+"===QUESTION_CARD_INDEX==="+((QB_QuestionBean) mData.get(mData.indexOf(item) + 1)).getIndexShow());
                }
                break;
            case RecycleItemConst.QUESTION_CARD_INDEX:

                ((CheckBox) helper.getView(R.id.cbCardIndex)).setText(questionBean.getIndexShow());
                ((CheckBox) helper.getView(R.id.cbCardDoneIndex)).setText(questionBean.getIndexShow());

                // A result of 4 shows the plain index box. Any other result shows the done box,
                // which is unchecked for result 1 and checked otherwise; the same number appears
                // in both boxes.
                if (questionBean.getResult() != 4) {
                    helper.getView(R.id.cbCardIndex).setVisibility(View.GONE);
                    helper.getView(R.id.cbCardDoneIndex).setVisibility(View.VISIBLE);
                    if (questionBean.getResult() == 1) {
                        ((CheckBox) helper.getView(R.id.cbCardDoneIndex)).setChecked(false);
                    } else {
                        ((CheckBox) helper.getView(R.id.cbCardDoneIndex)).setChecked(true);
                    }
                } else {
                    helper.getView(R.id.cbCardIndex).setVisibility(View.VISIBLE);
                    helper.getView(R.id.cbCardDoneIndex).setVisibility(View.GONE);
                }

                // position in a row of six is counted from the start of the question's type group
                for (int  int_differ : differs) {
                    // Keeps the last listed start that is not greater than this index. With
                    // differs [0, 10], index 13 gives differ 10 and offset 3. If no start
                    // qualifies, differ keeps the value from the previous bind.
                    if (questionBean.getIndex() >= int_differ){
                        differ =int_differ;
                        LogUtils.e(differ+"====differ==="+questionBean.getIndex());
                    }
                }

                // An offset of 0 marks the first column and 5 marks the last column. With differ
                // 10, index 16 gives 6 % 6 = 0 (first column) and index 15 gives 5 (last column).
                // Every other offset shows both inner spacers.
                if ((questionBean.getIndex()-differ) % 6 == 0) {
                    helper.getView(R.id.left12).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right12).setVisibility(View.GONE);
                    helper.getView(R.id.left95).setVisibility(View.GONE);
                    helper.getView(R.id.right95).setVisibility(View.VISIBLE);
                } else if ((questionBean.getIndex()-differ) % 6 == 5) {
                    helper.getView(R.id.left12).setVisibility(View.GONE);
                    helper.getView(R.id.right12).setVisibility(View.VISIBLE);
                    helper.getView(R.id.left95).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right95).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.left12).setVisibility(View.GONE);
                    helper.getView(R.id.right12).setVisibility(View.GONE);
                    helper.getView(R.id.left95).setVisibility(View.VISIBLE);
                    helper.getView(R.id.right95).setVisibility(View.VISIBLE);
                }

                break;
            case RecycleItemConst.REPORT_DAILY_PRACTICR_USER_SCORE:
                // Daily practice has no retest action, so its button is hidden rather than wired.
                helper.getView(R.id.tvRetest).setVisibility(View.GONE);
                ((TextView) helper.getView(R.id.tvRightPer)).setText(headerBean.getRightRate() + "%");
                // With sumStarNum 1, a user star count of 0 or 1 shows the plain no-score or score
                // image; any other sum uses the multi-star images. A star count outside 0–3 sets
                // no image, so a recycled view keeps its previous one.
                switch (headerBean.getUserStarNum()) {
                    case 0:
                        if (headerBean.getSumStarNum() == 1) {
                            ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_noscore);
                        } else {
                            ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_vipnostar);
                        }
                        break;
                    case 1:
                        if (headerBean.getSumStarNum() == 1) {
                            ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_score);
                        } else {
                            ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_viponestar);
                        }
                        break;
                    case 2:
                        ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_viptwostar);
                        break;
                    case 3:
                        ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_vipthreestar);
                        break;
                }
                break;
            // Group-volume headers show the rate and the time used, with the time split by ":".
            // They have no star image.
            case RecycleItemConst.REPORT_GROUP_VOLUME_USER_SCORE:
                ((TextView) helper.getView(R.id.tvRightPer)).setText(headerBean.getRightRate() + "%");
                ((TextView) helper.getView(R.id.tvUseTime)).setText(TimeUtils.secondFormatToHMS(headerBean.getUseTime(), ":"));
                break;
            // Same star rule as daily practice, but this header keeps its retest button and
            // relabels it.
            case RecycleItemConst.REPORT_CHAPTER_USER_SCORE:
                ((TextView) helper.getView(R.id.tvRetest)).setText("重新练习");
                ((TextView) helper.getView(R.id.tvRightPer)).setText(headerBean.getRightRate() + "%");
                switch (headerBean.getUserStarNum()) {
                    case 0:
                        if (headerBean.getSumStarNum() == 1) {
                            ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_noscore);
                        } else {
                            ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_vipnostar);
                        }
                        break;
                    case 1:
                        if (headerBean.getSumStarNum() == 1) {
                            ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_score);
                        } else {
                            ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_viponestar);
                        }
                        break;
                    case 2:
                        ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_viptwostar);
                        break;
                    case 3:
                        ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_vipthreestar);
                        break;
                }
                break;
            // Simulation practice shows only the relabelled retest button and the rate, with no
            // star image.
            case RecycleItemConst.REPORT_SIMULATION_PRACTICE_USER_SCORE:
                ((TextView) helper.getView(R.id.tvRetest)).setText("重新测试");
                ((TextView) helper.getView(R.id.tvRightPer)).setText(headerBean.getRightRate() + "%");
                break;
            // Simulation tests show the score and time used. Stars come from a separate image set
            // chosen by user star count alone, ignoring sumStarNum.
            case RecycleItemConst.REPORT_SIMULATION_TEST_USER_SCORE:
                ((TextView) helper.getView(R.id.tvRetest)).setText("重新测试");
                ((TextView) helper.getView(R.id.tvUserScore)).setText(headerBean.getScore());
                ((TextView) helper.getView(R.id.tvUseTime)).setText(TimeUtils.secondFormatToHMS(headerBean.getUseTime(), ":"));
                switch (headerBean.getUserStarNum()) {
                    case 0:
                        ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_nostar);
                        break;
                    case 1:
                        ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_onestar);
                        break;
                    case 2:
                        ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_twostar);
                        break;
                    case 3:
                        ((ImageView) helper.getView(R.id.ivStar)).setImageResource(R.drawable.xtqb_report_threestar);
                        break;
                }
                break;
            case RecycleItemConst.REPORT_KNOWLEDGE_FIRST:
            case RecycleItemConst.REPORT_KNOWLEDGE_SECOND:
            case RecycleItemConst.REPORT_KNOWLEDGE_THIRD:
                ((TextView) helper.getView(R.id.tvKnowledgeName)).setText(knowledgeBean.getName());
                ((TextView) helper.getView(R.id.tvKnowledgeRightNo)).setText(knowledgeBean.getRightNum() + "/" + knowledgeBean.getSumNum());
                ((TextView) helper.getView(R.id.tvKnowledgeRightPer)).setText(knowledgeBean.getRightRate() + "%");
                ((CheckBox) helper.getView(R.id.cbKnowledge)).setChecked(knowledgeBean.isShowChild());
                // Hides the connecting line above the first second-level child (index 0) and shows
                // it for later siblings.
                if (item.getItemType() == RecycleItemConst.REPORT_KNOWLEDGE_SECOND) {
                    helper.getView(R.id.splitSecondLine).setVisibility(knowledgeBean.getIndex() == 0 ? View.GONE : View.VISIBLE);
                }
                //最后一项且未展开时不显示竖线
                LogUtils.e("===knowledgeBean==="+knowledgeBean.isLastOne());
                if (knowledgeBean.isLastOne() && !knowledgeBean.isShowChild()){
                    helper.getView(R.id.bottom_vertical_splite_line).setVisibility(View.GONE);
                }else {
                    // The null check lets a knowledge layout without this line bind without
                    // failing in this branch.
                    if (helper.getView(R.id.bottom_vertical_splite_line) != null) {
                        helper.getView(R.id.bottom_vertical_splite_line).setVisibility(View.VISIBLE);
                    }
                }
                break;

        }

        // A new listener holding this item is attached on every bind and covers every row type;
        // for header rows the click only refreshes the list.
        helper.itemView.setOnClickListener(new ReportItemClickListener(this, item));
    }
}
