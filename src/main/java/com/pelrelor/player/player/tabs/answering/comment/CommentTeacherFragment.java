/*
 * Shows a panel for rating a course's teacher and writing a comment, a paged list of earlier
 * comments, and a separate rating dialog, all beside a video player. The host calls
 * setCommentParamsCodes. The presenter then loads the teacher and page 1, and answers through the
 * CommentTeacherView callbacks. A second, two-step evaluation runs through the dialog:
 * checkTeacherEvaluate asks whether one exists and showEvaluationView toggles the host's bar, then
 * firstTeacherEvaluate leads to setEvaluationId opening the dialog, and secondTeacherEvaluate
 * submits it. Host pause, resume and bar changes happen only for ReplayMixPlayActivity and
 * VodPlayerActivity hosts.
 */
package com.pelrelor.player.player.tabs.answering.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.livemodule.live.chat.KeyboardHeightObserver;
import com.bokecc.livemodule.live.chat.KeyboardHeightProvider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.common.ui.lib.widget.dialog.CommonRatingBarDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.R;
import com.pelrelor.player.R2;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentTeacherFragment extends BaseFragment<CommentTeacherPresenter> implements CommentTeacherView
    , KeyboardHeightObserver {

  @BindView(R2.id.tv_name) TextView tvName;
  @BindView(R2.id.star1) ImageView star1;
  @BindView(R2.id.star2) ImageView star2;
  @BindView(R2.id.star3) ImageView star3;
  @BindView(R2.id.star4) ImageView star4;
  @BindView(R2.id.star5) ImageView star5;
  @BindView(R2.id.tv_star) TextView tvStar;
  @BindView(R2.id.et_comment) EditText etComment;
  @BindView(R2.id.btn_commit) Button btnCommit;
  @BindView(R2.id.et_comment_float) EditText etCommentFloat;
  @BindView(R2.id.btn_commit_float) Button btnCommitFloat;
  @BindView(R2.id.rv_comments) RecyclerView rvComments;
  @BindView(R2.id.layout_float) ShadowLayout layoutFloat;
  @BindView(R2.id.ll_chat) LinearLayout llChat;
  @BindView(R2.id.scrollView) NestedScrollView scrollView;
  /**
   * Created in initKeyboard and started after the first layout pass. This fragment observes it
   * only between onResume and onPause, and it is closed in onDestroy.
   */
  private KeyboardHeightProvider keyboardHeightProvider;

  private TeacherCommentListAdapter listAdapter;
  /**
   * The first four are set together by setCommentParamsCodes; mTeacherCode is set only once the
   * teacher has loaded, so a submit before that passes null.
   */
  private String mProductCode, mCourseCode, mDirectoryCode, mResourceCode, mTeacherCode;
  /**
   * Ranges from 0 to 5; it is 0 only after clearStars, and commit refuses 0.
   */
  private int starValue = 5;//星星个数(默认5个)
  private List<TeacherCommentBean> mCommentBeanList;
  /**
   * Resets to 1 on refresh, on new codes and after a successful submit; load more advances it by
   * one.
   */
  private int mPageNum = 1;
  /**
   * Lets onKeyboardHeightChanged act only when the keyboard changes state, so repeated heights in
   * the same state don't copy the text again.
   */
  private boolean isKeyboardShowing = false;
  /**
   * Keyed by resource code. An absent key means not yet checked, a null value means a check was
   * sent with no answer yet, and a Boolean is the answer. It is cleared when the codes change.
   */
  private Map<String, Boolean> evaluatedMap = new HashMap<>();
  /**
   * evaluationId comes from setEvaluationId and is sent with the second step; score is the star
   * count from the first step, used to preset the dialog.
   */
  private int evaluationId = 0, score;
  /**
   * Package-private so the three rating listeners in this package can reach it.
   */
  CommonRatingBarDialog ratingBarDialog;

  @Override protected CommentTeacherPresenter initPresenter() {
    return new CommentTeacherPresenter(this);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return setLayoutView(R.layout.fragment_comment_teacher, inflater);
  }

  @Override public void initData() {

    // srlContent comes from BaseFragment; the refresh and load-more handlers below are driven by
    // it.
    srlContent.setBackgroundColor(getContext().getResources().getColor(R.color.white));

    initStarClickListeners();
    // Runs after the listeners are set, so the panel starts with all five stars filled.
    resetToStart5();
    initRecyclerView();

    initRefresh();
    initKeyboard();
    initDialog();
  }

  private void initKeyboard() {
    keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
    // start() is called once, on the first global layout pass of the window, after the decor view
    // has been laid out.
    final View decorView = getActivity().getWindow().getDecorView();
    decorView.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override public void onGlobalLayout() {
            // The listener removes itself first, so later layout passes never start the provider a
            // second time.
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            keyboardHeightProvider.start();
          }
        });
  }

  private void initRefresh() {
    srlContent.setEnableRefresh(true);
    // Load more can be turned off later by the presenter through setLoadMoreEnable.
    srlContent.setEnableLoadMore(true);
  }

  private void initDialog() {
    // Each button gets its own listener that holds this fragment. Submit reads the dialog's text
    // and rating, while cancel and close only dismiss it.
    ratingBarDialog = new CommonRatingBarDialog.Builder(getActivity()).setTitle("课程点评")
        .setPositive("提交", new RatingSubmitClickListener(this))
        .setNegative("取消", new RatingCancelClickListener(this))
        .setCloseButton(true, new RatingCloseClickListener(this))
        .create();
    // Runs on every dismissal, including those from the listeners and evaluationSuc. It empties
    // the text and rating so the next show starts blank, then resumes the host playback that
    // setEvaluationId paused.
    ratingBarDialog.setOnDismissListener(dialog -> {
      ratingBarDialog.getEtMessage().setText("");
      ratingBarDialog.getRatingBarEvaluation().setRating(0);
      if (getActivity() instanceof ReplayMixPlayActivity) {
        ((ReplayMixPlayActivity) getActivity()).resumePlaying();
      } else if (getActivity() instanceof VodPlayerActivity) {
        ((VodPlayerActivity) getActivity()).resumePlaying();
      }
    });
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    super.onRefresh(refreshLayout);
    mPageNum = 1;
    mPresenter.getTeacherCommentList(mDirectoryCode, mResourceCode, mPageNum);
    srlContent.finishRefresh();
  }

  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    super.onLoadMore(refreshLayout);
    // The page is advanced before the request, so after page 1 the first load more asks for page
    // 2.
    mPageNum++;
    mPresenter.getTeacherCommentList(mDirectoryCode, mResourceCode, mPageNum);
    srlContent.finishLoadMore();
  }

  private void initRecyclerView() {
    // Starts as an empty list so addCommentList can append even before any setCommentList call.
    mCommentBeanList = new ArrayList<>();
    listAdapter = new TeacherCommentListAdapter();
    rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
    rvComments.setAdapter(listAdapter);
  }

  /**
   * Used at startup and after a successful submit.
   */
  private void resetToStart5() {//重置为5
    starValue = 5;
    tvStar.setText("5星");
    star1.setImageResource(R.drawable.xt_class_star);
    star2.setImageResource(R.drawable.xt_class_star);
    star3.setImageResource(R.drawable.xt_class_star);
    star4.setImageResource(R.drawable.xt_class_star);
    star5.setImageResource(R.drawable.xt_class_star);
  }

  /**
   * Each star sets starValue to its own position and fills every star up to it; tapping star3, for
   * example, gives 3, filled stars 1 to 3, empty stars 4 and 5, and a label showing 3.
   */
  private void initStarClickListeners() {
    star1.setOnClickListener(v -> {
      starValue = 1;
      tvStar.setText(starValue + "星");
      star1.setImageResource(R.drawable.xt_class_star);
      star2.setImageResource(R.drawable.xt_class_nostar);
      star3.setImageResource(R.drawable.xt_class_nostar);
      star4.setImageResource(R.drawable.xt_class_nostar);
      star5.setImageResource(R.drawable.xt_class_nostar);
    });

    star2.setOnClickListener(view -> {
      starValue = 2;
      tvStar.setText(starValue + "星");
      star1.setImageResource(R.drawable.xt_class_star);
      star2.setImageResource(R.drawable.xt_class_star);
      star3.setImageResource(R.drawable.xt_class_nostar);
      star4.setImageResource(R.drawable.xt_class_nostar);
      star5.setImageResource(R.drawable.xt_class_nostar);
    });

    star3.setOnClickListener(v -> {
      starValue = 3;
      tvStar.setText(starValue + "星");
      star1.setImageResource(R.drawable.xt_class_star);
      star2.setImageResource(R.drawable.xt_class_star);
      star3.setImageResource(R.drawable.xt_class_star);
      star4.setImageResource(R.drawable.xt_class_nostar);
      star5.setImageResource(R.drawable.xt_class_nostar);
    });

    star4.setOnClickListener(v -> {
      starValue = 4;
      tvStar.setText(starValue + "星");
      star1.setImageResource(R.drawable.xt_class_star);
      star2.setImageResource(R.drawable.xt_class_star);
      star3.setImageResource(R.drawable.xt_class_star);
      star4.setImageResource(R.drawable.xt_class_star);
      star5.setImageResource(R.drawable.xt_class_nostar);
    });

    star5.setOnClickListener(v -> {
      starValue = 5;
      tvStar.setText(starValue + "星");
      star1.setImageResource(R.drawable.xt_class_star);
      star2.setImageResource(R.drawable.xt_class_star);
      star3.setImageResource(R.drawable.xt_class_star);
      star4.setImageResource(R.drawable.xt_class_star);
      star5.setImageResource(R.drawable.xt_class_star);
    });
  }

  /**
   * Sets the rating to zero and empties all five stars; commit refuses a zero rating with a toast.
   */
  private void clearStars() {
    starValue = 0;
    tvStar.setText(starValue + "星");
    star1.setImageResource(R.drawable.xt_class_nostar);
    star2.setImageResource(R.drawable.xt_class_nostar);
    star3.setImageResource(R.drawable.xt_class_nostar);
    star4.setImageResource(R.drawable.xt_class_nostar);
    star5.setImageResource(R.drawable.xt_class_nostar);
  }

  /**
   * Clicks go through the click limit aspect. Without the stored login flag it opens the login
   * route and sends nothing. With it, a zero rating is refused; otherwise the codes, the rating
   * and the trimmed text go to the presenter, which answers with onCommentTeacherSuccess.
   */
  @OnClick(R2.id.btn_commit) @ClickLimit public void commit() {
    if (SPUtils.getInstance().getBoolean("sp_is_login",false)){
      if (starValue == 0) {
        Toasty.info(ApplicationUtils.getApp(),"至少选择一星").show();
        return;
      }
      mPresenter.addTeacherEvaluate(mTeacherCode, mProductCode, mCourseCode, mDirectoryCode, mResourceCode,
          starValue, etComment.getText().toString().trim());
    }else {
      ARouter.getInstance()
          .build("/mine/login")
          .navigation();
    }
  }

  /**
   * The floating button only hides the keyboard; onKeyboardHeightChanged then copies the floating
   * text back into etComment, and the real submit still goes through btn_commit.
   */
  @OnClick(R2.id.btn_commit_float) @ClickLimit public void commit2() {
    hideKeyboard();
  }

  /**
   * Entry point for a new lesson: it stores the codes, loads the teacher and page 1 of comments,
   * forgets every evaluation state and hides the host's evaluation bar.
   */
  public void setCommentParamsCodes(String productCode, String courseCode, String directoryCode, String resourceCode) {
    mProductCode = productCode;
    mCourseCode = courseCode;
    mDirectoryCode = directoryCode;
    mResourceCode = resourceCode;

    mPresenter.getCourseTeacher(mCourseCode);

    mPageNum = 1;
    mPresenter.getTeacherCommentList(mDirectoryCode, mResourceCode, mPageNum);

    // After clearing, checkTeacherEvaluate will ask the presenter again for any resource code.
    evaluatedMap.clear();
    if (getActivity() instanceof ReplayMixPlayActivity) {
      ((ReplayMixPlayActivity) getActivity()).getLlCourseEvaluation().setVisibility(View.GONE);
    } else if (getActivity() instanceof VodPlayerActivity) {
      ((VodPlayerActivity) getActivity()).getLlCourseEvaluation().setVisibility(View.GONE);
    }
  }

  @Override public void onGetCourseTeacherSuccess(TeacherModelBean bean) {
    // A null bean leaves the previous teacher code and name in place.
    if (bean == null) {
      showMessage("老师信息为空");
      return;
    }
    mTeacherCode = bean.teacherCode;
    tvName.setText(bean.teacherName);
  }

  /**
   * Swaps only the resource code; it triggers no reload and leaves evaluatedMap as it is.
   */
  public void onResourceCodeSwitched(String resourceCode) {
    mResourceCode = resourceCode;
  }

  @Override public void onCommentTeacherSuccess() {
    // Resets the form and reloads page 1, so the new comment appears in the list.
    etComment.getText().clear();
    resetToStart5();
    hideKeyboard();
    Toasty.normal(ApplicationUtils.getApp(),"提交成功！").show();

    mPageNum = 1;
    mPresenter.getTeacherCommentList(mDirectoryCode, mResourceCode, mPageNum);
  }

  @Override public void onKeyboardHeightChanged(int height, int orientation) {
    if (height > 0 && !isKeyboardShowing) {//输入法弹出了
      layoutFloat.setVisibility(View.VISIBLE);
      // INVISIBLE, unlike GONE, keeps the inline row's space in the layout while it is hidden.
      llChat.setVisibility(View.INVISIBLE);
      // The floating panel is lifted by the keyboard height; a height of 800, for example, gives a
      // translationY of -800, placing it just above the keyboard.
      layoutFloat.setTranslationY(-height);

      // The draft moves into the floating box with the cursor at its end.
      etCommentFloat.setText(etComment.getText());
      etCommentFloat.setSelection(etCommentFloat.getText().length());
      etCommentFloat.requestFocus();
      isKeyboardShowing = true;
    } else if (height == 0 && isKeyboardShowing) {//输入法收起了
      layoutFloat.setTranslationY(0);
      layoutFloat.setVisibility(View.GONE);
      llChat.setVisibility(View.VISIBLE);
      // Text typed in the floating box is copied back so the draft survives the keyboard closing.
      etComment.setText(etCommentFloat.getText());
      etComment.setSelection(etComment.getText().length());
      etComment.requestFocus();

      isKeyboardShowing = false;
    }
  }

  @Override public void onResume() {
    super.onResume();
    // The observer is added in onResume and removed in onPause. The provider itself is closed only
    // in onDestroy.
    keyboardHeightProvider.addKeyboardHeightObserver(this);
  }

  @Override public void onPause() {
    super.onPause();
    keyboardHeightProvider.removeKeyboardHeightObserver(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    keyboardHeightProvider.close();
  }

  @Override public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      // Keeps the keyboard from staying open once this fragment is hidden.
      hideKeyboard();
    }
  }

  private void hideKeyboard() {
    // Any exception, such as a null context after the fragment is detached, is caught and printed,
    // so hiding the keyboard never crashes the caller.
    try {
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void setCommentList(List<TeacherCommentBean> commentList) {
    // A null list is ignored. Otherwise the list reference is kept, so later pages append to it.
    if (commentList != null) {
      mCommentBeanList = commentList;
      listAdapter.replaceData(mCommentBeanList);
    }
  }

  @Override public void addCommentList(List<TeacherCommentBean> commentList) {
    if (commentList != null) {
      // Appends to the kept list, then hands the whole list to the adapter again.
      mCommentBeanList.addAll(commentList);
      listAdapter.replaceData(mCommentBeanList);
    }
  }

  @Override public void setLoadMoreEnable(boolean enable) {
    srlContent.setEnableLoadMore(enable);
  }

  /**
   * Called after the first step succeeds. It stores the id, hides the host's bar, pauses playback
   * and opens the dialog.
   */
  @Override public void setEvaluationId(int evaluationId) {
    this.evaluationId = evaluationId;

    if (getActivity() instanceof ReplayMixPlayActivity) {
      ((ReplayMixPlayActivity) getActivity()).getLlCourseEvaluation().setVisibility(View.GONE);
      ((ReplayMixPlayActivity) getActivity()).pausePlay();
    } else if (getActivity() instanceof VodPlayerActivity) {
      ((VodPlayerActivity) getActivity()).getLlCourseEvaluation().setVisibility(View.GONE);
      ((VodPlayerActivity) getActivity()).pausePlay();
    }
    ratingBarDialog.show();
    // The rating is set after show because every dismissal resets it to 0; a first-step score of
    // 4, for example, opens the dialog with 4 stars.
    ratingBarDialog.getRatingBarEvaluation().setRating(score);
  }

  @Override public void showEvaluationView(boolean evaluate, String code) {
    // The bar is shown only for a "not evaluated" answer when no answer is stored yet. A second
    // false for the same code finds false stored, not null, so it leaves the bar alone, while a
    // true answer always hides it.
    if (!evaluate && evaluatedMap.get(code) == null) {
      if (getActivity() instanceof ReplayMixPlayActivity) {
        ((ReplayMixPlayActivity) getActivity()).getLlCourseEvaluation().setVisibility(View.VISIBLE);
      } else if (getActivity() instanceof VodPlayerActivity) {
        ((VodPlayerActivity) getActivity()).getLlCourseEvaluation().setVisibility(View.VISIBLE);
      }
    } else if (evaluate) {
      if (getActivity() instanceof ReplayMixPlayActivity) {
        ((ReplayMixPlayActivity) getActivity()).getLlCourseEvaluation().setVisibility(View.GONE);
      } else if (getActivity() instanceof VodPlayerActivity) {
        ((VodPlayerActivity) getActivity()).getLlCourseEvaluation().setVisibility(View.GONE);
      }
    }
    // Stores the answer, replacing the null placeholder that checkTeacherEvaluate put in.
    evaluatedMap.put(code, evaluate);
  }

  @Override public void evaluationSuc() {
    // Dismissing triggers the dismiss listener, which resets the dialog and resumes playback.
    ratingBarDialog.dismiss();
  }

  @Override public void hiddenAllErrorPage() {

  }

  public void checkTeacherEvaluate() {
    // Asks at most once per resource code until the map is cleared; the null placeholder marks the
    // request as pending.
    if (!evaluatedMap.containsKey(mResourceCode)) {
      mPresenter.checkTeacherEvaluate(mTeacherCode, mCourseCode, mDirectoryCode, mResourceCode);
      evaluatedMap.put(mResourceCode, null);
    }
  }

  public void firstTeacherEvaluate(int starValue) {
    // Keeps the stars so setEvaluationId can preset the dialog's rating once the presenter
    // answers.
    score = starValue;
    mPresenter.firstAddTeacherEvaluate(starValue);
  }

  public void secondTeacherEvaluate(String comment, int starValue) {
    // The comment must be non-null because it is trimmed; the evaluation id comes from
    // setEvaluationId.
    mPresenter.secondAddTeacherEvaluate(starValue, comment.trim(), evaluationId);
  }
}
