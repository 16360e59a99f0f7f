/*
 * Lets the user pick knowledge points from a three-level tree and returns their codes to the
 * caller. initData requests the subject's first-level items. Tapping a first- or second-level row
 * expands it, either reusing children cached in the item's nextList or asking the presenter for
 * them. Every reply comes back through the single showKnowledges callback, so mLevel,
 * mSecondPosition and mThirdParent must be set before each request for the reply to land at the
 * right depth. Third-level taps toggle codes in mSelectCodes and update the count label, and
 * tvSubmit returns the list.
 */
package com.pelrelor.questionbank.lib.group_exams.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.questionbank.lib.R;
import com.pelrelor.questionbank.lib.R2;
import com.pelrelor.questionbank.lib.group_exams.QB_GroupExamsHomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens for item clicks on all three adapter levels and for child clicks on the third;
 * onItemClick tells the levels apart by adapter class.
 */
public class QB_GroupExamsDetailActivity extends BaseActivity<QB_GroupExamsDetailPresenter>
    implements QB_GroupExamsDetailView, BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

  @BindView(R2.id.rvKnowledge) RecyclerView rvKnowledge;
  @BindView(R2.id.tvSelectNum) AppCompatTextView tvSelectNum;
  @BindView(R2.id.tvSubmit) AppCompatTextView tvSubmit;
  @BindView(R2.id.rlSelectNum) RelativeLayout rlSelectNum;

  /**
   * Adapter for the top-level list; the second- and third-level adapters below are replaced on
   * every expansion, so each refers to the list of the row expanded most recently.
   */
  private QB_GroupExamsDetailAdapter mAdapter;
  private QB_GroupExamsDetailSecondAdapter mSecondAdapter;
  private QB_GroupExamsDetailThirdAdapter mThirdAdapter;

  /**
   * First-level items as received; fetched second-level children are stored into these items'
   * nextList, so reopening a row reuses them without a request.
   */
  private List<QB_KnowledgeBean> mQbKnowledgeBeans;

  @Autowired(name = "subjectCode") String mSubjectCode;
  /**
   * Filled from the launch Intent by the Autowired injector; it may be null when nothing was
   * preselected.
   */
  @Autowired(name = "knowledgeCodeList") ArrayList<String> mKnowledgeCodeList;

  /**
   * Depth the next showKnowledges reply belongs to: 1 appends to the top list, 2 fills the row at
   * mSecondPosition, 3 fills mThirdParent. It must be set before each request.
   */
  private int mLevel = 1;//默认请求一级知识点
  /**
   * Request type sent with each code: 1 for the subject-level call in initData, 2 when asking for
   * a parent's children.
   */
  private int mType = 1;

  /**
   * Index of the expanded first-level row (mSecondPosition) and of the expanded second-level row
   * (mThirdPosition). showKnowledges uses mSecondPosition to attach a second-level response to
   * its parent.
   */
  private int mSecondPosition = -1;
  private int mThirdPosition = -1;
  /**
   * The second-level item whose children were last requested. showKnowledges attaches a
   * third-level response to it.
   */
  private QB_KnowledgeBean mThirdParent;
  /**
   * Codes of the selected third-level points, seeded from mKnowledgeCodeList, toggled by
   * addOrRemoveKonwledges and returned by the submit button.
   */
  private ArrayList<String> mSelectCodes;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setLayoutView(R.layout.qb_group_exams_detail_activity);
    setTitle(getString(R.string.group_exams_detail));
  }

  @Override protected QB_GroupExamsDetailPresenter initPresenter() {
    return new QB_GroupExamsDetailPresenter(this);
  }

  @Override public void initData() {
    rvKnowledge.setLayoutManager(new LinearLayoutManager(this));
    mAdapter = new QB_GroupExamsDetailAdapter();
    mAdapter.setOnItemClickListener(this);
    rvKnowledge.setAdapter(mAdapter);
    mQbKnowledgeBeans = new ArrayList<>();
    mSelectCodes = new ArrayList<>();
    mType = 1;
    mLevel = 1;
    // mType and mLevel are reset to 1 just above, so this reply is appended as the first-level
    // list.
    mPresenter.getKonwledges(mSubjectCode, mType);
    // Preselected codes are copied into the working set and counted; third-level items fetched
    // later are checked against this set in showKnowledges.
    if (mKnowledgeCodeList != null && mKnowledgeCodeList.size() > 0) {
      mSelectCodes.addAll(mKnowledgeCodeList);
      String selectNum = mKnowledgeCodeList.size() + "";
      String content = "已选" + selectNum + "个";
      SpannableStringBuilder span = new SpannableStringBuilder(content);
      // The label prefix is two characters, so the count starts at index 2 and the colour span
      // covers only its digits; for 12 codes the span is [2, 4).
      span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_theme)), 2,
          2 + selectNum.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      tvSelectNum.setText(span);
    }
  }

  /**
   * A null or empty reply is ignored and leaves the tree and adapters unchanged; otherwise mLevel
   * picks where the list goes.
   */
  @Override public void showKnowledges(List<QB_KnowledgeBean> qbKnowledgeBeans) {
    if (qbKnowledgeBeans != null && qbKnowledgeBeans.size() > 0) {
      if (mLevel == 1) {
        mQbKnowledgeBeans.addAll(qbKnowledgeBeans);
        mAdapter.replaceData(mQbKnowledgeBeans);
      } else if (mLevel == 2) {
        // The reply is stored on its parent before display, so the next expansion of that row
        // finds it in nextList.
        mQbKnowledgeBeans.get(mSecondPosition).setNextList(qbKnowledgeBeans);
        mSecondAdapter.replaceData(mQbKnowledgeBeans.get(mSecondPosition).getNextList());
      } else if (mLevel == 3) {
        // Fresh third-level items start unchecked, so each is marked if its code is already in
        // mSelectCodes; preselected codes and codes picked under other rows therefore show as
        // checked.
        for (int i = 0; i < qbKnowledgeBeans.size(); i++) {
          for (int j = 0; j < mSelectCodes.size(); j++) {
            if (mSelectCodes.get(j).equals(qbKnowledgeBeans.get(i).getCode())) {
              qbKnowledgeBeans.get(i).setCheck(true);
            }
          }
        }
        mThirdParent.setNextList(qbKnowledgeBeans);
        mThirdAdapter.replaceData(mThirdParent.getNextList());
      }
    }
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (adapter instanceof QB_GroupExamsDetailAdapter) {
      // Recorded before the expand/collapse test, so it names the last tapped first-level row even
      // when that tap collapses it.
      mSecondPosition = position;
      AppCompatImageView ivFirstIcon = (AppCompatImageView) view.findViewById(R.id.ivFirstIcon);
      LinearLayout llSecondKnowledge = (LinearLayout) view.findViewById(R.id.llSecondKnowledge);
      RecyclerView rvSecondKnowledge = (RecyclerView) view.findViewById(R.id.rvSecondKnowledge);
      // 获取二级知识点
      if (llSecondKnowledge.getVisibility() == View.VISIBLE) {
        // The container is visible, so this tap collapses the row; expanded state lives only in
        // view visibility, not in the bean.
        llSecondKnowledge.setVisibility(View.GONE);
        ivFirstIcon.setImageResource(R.drawable.icon_spread);
      } else {
        llSecondKnowledge.setVisibility(View.VISIBLE);
        ivFirstIcon.setImageResource(R.drawable.icon_pack_up);
        // A new second-level adapter is built on each expansion and becomes mSecondAdapter, the
        // target of a level-2 reply.
        rvSecondKnowledge.setLayoutManager(new LinearLayoutManager(this));
        mSecondAdapter = new QB_GroupExamsDetailSecondAdapter();
        mSecondAdapter.setOnItemClickListener(this);
        rvSecondKnowledge.setAdapter(mSecondAdapter);
        QB_KnowledgeBean qbKnowledgeBean =
            (QB_KnowledgeBean) adapter.getData().get(position);
        // Children already cached on the bean are shown directly; only an uncached row triggers a
        // request.
        if (qbKnowledgeBean != null
            && qbKnowledgeBean.getNextList() != null
            && qbKnowledgeBean.getNextList().size() > 0) {
          mSecondAdapter.replaceData(qbKnowledgeBean.getNextList());
        } else {
          // Level and type are set before the request so showKnowledges stores the reply under
          // mSecondPosition.
          mType = 2;
          mLevel = 2;
          mPresenter.getKonwledges(qbKnowledgeBean.getCode(), mType);
        }
      }
    } else if (adapter instanceof QB_GroupExamsDetailSecondAdapter) {
      // True when this is the final row of its second-level list; it decides the bottom line on
      // collapse and is fixed into the new third-level adapter.
      boolean isLastPosition = adapter.getData().size() - 1 == position;
      mThirdPosition = position;
      AppCompatImageView ivSecondIcon = (AppCompatImageView) view.findViewById(R.id.ivSecondIcon);
      RecyclerView rvThirdKnowledge =
          (RecyclerView) view.findViewById(R.id.rvThirdKnowledge);
      View vBottomLine = view.findViewById(R.id.vBottomLine);
      // 获取三级知识点
      if (rvThirdKnowledge.getVisibility() == View.VISIBLE) {
        rvThirdKnowledge.setVisibility(View.GONE);
        ivSecondIcon.setImageResource(R.drawable.icon_spread);
        // Collapsing the last row hides its bottom line, while other rows keep one.
        if (isLastPosition) {
          vBottomLine.setVisibility(View.GONE);
        } else {
          vBottomLine.setVisibility(View.VISIBLE);
        }
      } else {
        vBottomLine.setVisibility(View.VISIBLE);
        rvThirdKnowledge.setVisibility(View.VISIBLE);
        ivSecondIcon.setImageResource(R.drawable.icon_pack_up);
        rvThirdKnowledge.setLayoutManager(new LinearLayoutManager(this));
        mThirdAdapter = new QB_GroupExamsDetailThirdAdapter(isLastPosition);
        mThirdAdapter.setOnItemClickListener(this);
        mThirdAdapter.setOnItemClickListener(this);
        // Child clicks reach onItemChildClick for the ivSelect icon that the third adapter
        // registers in convert.
        mThirdAdapter.setOnItemChildClickListener(this);
        rvThirdKnowledge.setAdapter(mThirdAdapter);
        QB_KnowledgeBean qbKnowledgeBean =
            (QB_KnowledgeBean) adapter.getData().get(position);
        if (qbKnowledgeBean != null
            && qbKnowledgeBean.getNextList() != null
            && qbKnowledgeBean.getNextList().size() > 0) {
          mThirdAdapter.replaceData(qbKnowledgeBean.getNextList());
        } else {
          mType = 2;
          mLevel = 3;
          // The parent bean is remembered so that a level-3 reply is attached to it.
          mThirdParent = qbKnowledgeBean;
          mPresenter.getKonwledges(qbKnowledgeBean.getCode(), mType);
        }
      }
    } else if (adapter instanceof QB_GroupExamsDetailThirdAdapter) {
      // Third-level row tap: the row's views are restyled by hand from the old flag instead of
      // notifying the adapter, and then the flag is flipped.
      QB_KnowledgeBean qbKnowledgeBean =
          (QB_KnowledgeBean) adapter.getData().get(position);
      AppCompatImageView ivSelect = (AppCompatImageView) view.findViewById(R.id.ivSelect);
      AppCompatTextView tvThirdName =
          (AppCompatTextView) view.findViewById(R.id.tvThirdName);
      if (qbKnowledgeBean.isCheck()) {
        ivSelect.setImageResource(R.drawable.xtqb_test_unselect);
        tvThirdName.setTextColor(getResources().getColor(R.color.common_color_medium));
      } else {
        ivSelect.setImageResource(R.drawable.xtqb_test_select);
        tvThirdName.setTextColor(getResources().getColor(R.color.common_theme));
      }
      // Flipped after the restyle, which relied on the previous value.
      qbKnowledgeBean.setCheck(!qbKnowledgeBean.isCheck());
      // The toggle updates mSelectCodes, and the label shows its new size.
      String count = addOrRemoveKonwledges(qbKnowledgeBean).size() + "";
      String content = "已选" + count + "个";
      SpannableStringBuilder span = new SpannableStringBuilder(content);
      span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_theme)), 2,
          2 + count.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      tvSelectNum.setText(span);
    }
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Icon tap: same toggle as a row tap, but the row is redrawn through notifyItemChanged so
    // convert styles it from the new flag.
    if (view.getId() == R.id.ivSelect) {
      QB_KnowledgeBean qbKnowledgeBean =
          (QB_KnowledgeBean) adapter.getData().get(position);
      qbKnowledgeBean.setCheck(!qbKnowledgeBean.isCheck());
      adapter.notifyItemChanged(position);
      String count = addOrRemoveKonwledges(qbKnowledgeBean).size() + "";
      String content = "已选" + count + "个";
      SpannableStringBuilder span = new SpannableStringBuilder(content);
      span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_theme)), 2,
          2 + count.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      tvSelectNum.setText(span);
    }
  }

  /**
   * Toggles the item's code in mSelectCodes and returns that same list, not a copy: a present code
   * is removed and an absent one appended. With [a, b], toggling a leaves [b]; toggling c then
   * gives [b, c].
   */
  private List<String> addOrRemoveKonwledges(QB_KnowledgeBean qbKnowledgeBean) {
    // An empty list cannot hold the code, so it is appended without scanning.
    if (mSelectCodes.size() == 0) {
      mSelectCodes.add(qbKnowledgeBean.getCode());
    } else {
      String code = qbKnowledgeBean.getCode();
      int index = -1;
      // The scan keeps the last matching index, so if a code appeared twice only that one copy
      // would be removed.
      for (int i = 0; i < mSelectCodes.size(); i++) {
        if (mSelectCodes.get(i).equals(code)) {
          index = i;
        }
      }
      if (index > -1) {
        mSelectCodes.remove(index);
      } else {
        mSelectCodes.add(qbKnowledgeBean.getCode());
      }
    }
    return mSelectCodes;
  }

  /**
   * Submitting needs at least one code; the list goes back to the caller under knowledgeList with
   * RESULT_CODE_KNOWLEDGE and the screen closes, otherwise a prompt is shown.
   */
  @OnClick(R2.id.tvSubmit) void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.tvSubmit) {
      if (mSelectCodes != null && mSelectCodes.size() > 0) {
        Intent data = new Intent();
        data.putStringArrayListExtra("knowledgeList", mSelectCodes);
        setResult(QB_GroupExamsHomeActivity.RESULT_CODE_KNOWLEDGE, data);
        finish();
      } else {
        showMessage(getString(R.string.toast_select_knowledge));
      }
    }
  }
}
