/*
 * Lets a signed-in user rate a course's teacher from 1 to 5 stars with an optional text comment,
 * and shows that resource's teacher comments in a paged list. The host must call
 * setCommentParamsCodes first: it stores the codes, loads the teacher and page 1, and commit later
 * sends those same codes. The presenter answers through the view callbacks below, which fill the
 * name, the list, the load-more switch and the post-submit reset. starValue and mPageNum are
 * shared between the click handlers, the refresh handlers and these callbacks. A keyboard height
 * observer swaps the inline input bar for a floating one and copies the text between the two.
 */
package com.pelrelor.player.player.tabs.answering.comment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.R;

import java.util.ArrayList;
import java.util.List;

public class AudioCommentTeacherFragment extends BaseFragment<CommentTeacherPresenter>
    implements CommentTeacherView, KeyboardHeightObserver {
  /**
   * Current rating that commit sends. Star taps set it to 1 to 5, resetToStart5 sets it to 5, and
   * clearStars sets it to 0, which commit refuses.
   */
  private int starValue = 5;

  @BindView(R.id.tvName) TextView tvName;
  @BindView(R.id.star1) ImageView star1;
  @BindView(R.id.star2) ImageView star2;
  @BindView(R.id.star3) ImageView star3;
  @BindView(R.id.star4) ImageView star4;
  @BindView(R.id.star5) ImageView star5;
  @BindView(R.id.tvStar) TextView tvStar;
  @BindView(R.id.etComment) EditText etComment;
  @BindView(R.id.btnCommit) Button btnCommit;
  @BindView(R.id.rvComments) RecyclerView rvComments;
  @BindView(R.id.scrollView) NestedScrollView scrollView;
  @BindView(R.id.llChat) LinearLayout llChat;
  @BindView(R.id.id_push_chat_layout) ShadowLayout layoutFloat;       //底部弹出的输入栏
  @BindView(R.id.etCommentFloat) EditText etCommentFloat;       //浮动的评论文字框
  @BindView(R.id.btnCommitFloat) Button btnCommitFloat;       //浮动的评论按钮

  private TeacherCommentListAdapter listAdapter;
  /**
   * Backing list for the adapter. A first-page result replaces it, and later pages are appended to
   * it.
   */
  private List<TeacherCommentBean> mCommentBeanList;
  /**
   * One-based page index for getTeacherCommentList. Refresh, setCommentParamsCodes and a
   * successful submit reset it to 1, and load more increments it.
   */
  private int mPageNum = 1;

  /**
   * Set only by onGetCourseTeacherSuccess, so it stays null until the teacher has loaded, and
   * commit sends it as it is.
   */
  private String mTeacherCode;

  private String mProductCode;

  private String mCourseCode;

  private String mDirectoryCode;

  private String mResourceCode;

  public static AudioCommentTeacherFragment newInstance() {
    return new AudioCommentTeacherFragment();
  }

  @Override protected CommentTeacherPresenter initPresenter() {
    return new CommentTeacherPresenter(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return setLayoutView(R.layout.fragment_audio_comment_teacher, inflater);
  }

  /**
   * initRecyclerView must run before any setCommentList or addCommentList callback, since both
   * write to listAdapter and mCommentBeanList.
   */
  @Override public void initData() {
    srlContent.setBackgroundColor(getContext().getResources().getColor(R.color.white));
    initStarClickListeners();
    resetToStart5();
    initRecyclerView();
    initRefresh();
    initKeyboard();
  }

  private void initRefresh() {
    srlContent.setEnableRefresh(true);
    srlContent.setEnableLoadMore(true);
  }

  /**
   * Pull-to-refresh starts again from page 1 with the current directory and resource codes.
   */
  @Override public void onRefresh(RefreshLayout refreshLayout) {
    super.onRefresh(refreshLayout);

    mPageNum = 1;
    mPresenter.getTeacherCommentList(mDirectoryCode, mResourceCode, mPageNum);

    srlContent.finishRefresh();
  }

  /**
   * The page is advanced before the request, so the first load-more after page 1 asks for page 2.
   */
  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    super.onLoadMore(refreshLayout);

    mPageNum++;
    mPresenter.getTeacherCommentList(mDirectoryCode, mResourceCode, mPageNum);

    srlContent.finishLoadMore();
  }

  private void initRecyclerView() {
    mCommentBeanList = new ArrayList<>();
    listAdapter = new TeacherCommentListAdapter();
    rvComments.setLayoutManager(new LinearLayoutManager(getContext()));
    rvComments.setAdapter(listAdapter);
  }

  /**
   * Default state: full 5 stars. Used at startup and after a successful submit.
   */
  private void resetToStart5() {
    starValue = 5;
    tvStar.setText("5星");
    star1.setImageResource(R.drawable.xt_class_star);
    star2.setImageResource(R.drawable.xt_class_star);
    star3.setImageResource(R.drawable.xt_class_star);
    star4.setImageResource(R.drawable.xt_class_star);
    star5.setImageResource(R.drawable.xt_class_star);
  }

  /**
   * Each star sets starValue to its own position, fills the stars up to it and empties the rest.
   * Tapping star3, for example, gives value 3, stars 1–3 filled, stars 4–5 empty and the label
   * "3星".
   */
  private void initStarClickListeners() {
    star1.setOnClickListener(view -> {
      starValue = 1;
      tvStar.setText("1星");
      star1.setImageResource(R.drawable.xt_class_star);
      star2.setImageResource(R.drawable.xt_class_nostar);
      star3.setImageResource(R.drawable.xt_class_nostar);
      star4.setImageResource(R.drawable.xt_class_nostar);
      star5.setImageResource(R.drawable.xt_class_nostar);
    });

    star2.setOnClickListener(view -> {
      starValue = 2;
      tvStar.setText("2星");
      star1.setImageResource(R.drawable.xt_class_star);
      star2.setImageResource(R.drawable.xt_class_star);
      star3.setImageResource(R.drawable.xt_class_nostar);
      star4.setImageResource(R.drawable.xt_class_nostar);
      star5.setImageResource(R.drawable.xt_class_nostar);
    });

    star3.setOnClickListener(view -> {
      starValue = 3;
      tvStar.setText("3星");
      star1.setImageResource(R.drawable.xt_class_star);
      star2.setImageResource(R.drawable.xt_class_star);
      star3.setImageResource(R.drawable.xt_class_star);
      star4.setImageResource(R.drawable.xt_class_nostar);
      star5.setImageResource(R.drawable.xt_class_nostar);
    });

    star4.setOnClickListener(view -> {
      starValue = 4;
      tvStar.setText("4星");
      star1.setImageResource(R.drawable.xt_class_star);
      star2.setImageResource(R.drawable.xt_class_star);
      star3.setImageResource(R.drawable.xt_class_star);
      star4.setImageResource(R.drawable.xt_class_star);
      star5.setImageResource(R.drawable.xt_class_nostar);
    });

    star5.setOnClickListener(view -> {
      starValue = 5;
      tvStar.setText("5星");
      star1.setImageResource(R.drawable.xt_class_star);
      star2.setImageResource(R.drawable.xt_class_star);
      star3.setImageResource(R.drawable.xt_class_star);
      star4.setImageResource(R.drawable.xt_class_star);
      star5.setImageResource(R.drawable.xt_class_star);
    });
  }

  /**
   * Zero stars with every icon empty; commit will not send while starValue is 0.
   */
  private void clearStars() {
    starValue = 0;
    tvStar.setText("0星");
    star1.setImageResource(R.drawable.xt_class_nostar);
    star2.setImageResource(R.drawable.xt_class_nostar);
    star3.setImageResource(R.drawable.xt_class_nostar);
    star4.setImageResource(R.drawable.xt_class_nostar);
    star5.setImageResource(R.drawable.xt_class_nostar);
  }

  /**
   * If the "sp_is_login" flag is false or missing, the user goes to the login route and nothing is
   * sent. Otherwise at least one star is required, and the comment is trimmed but may be empty.
   */
  @OnClick(R.id.btnCommit) @ClickLimit public void commit() {
    if (!SPUtils.getInstance().getBoolean("sp_is_login", false)) {
      ARouter.getInstance().build("/mine/login").navigation();
    } else {
      if (starValue == 0) {
        Toasty.info(getContext(), "至少选择一星").show();
      } else {
        mPresenter.addTeacherEvaluate(mTeacherCode, mProductCode, mCourseCode, mDirectoryCode, mResourceCode, starValue,
            etComment.getText().toString().trim());
      }
    }
  }

  @Override public void evaluationSuc() {

  }

  @Override public void hiddenAllErrorPage() {

  }

  @Override public void setEvaluationId(int evaluationId) {

  }

  @Override public void showEvaluationView(boolean show, String message) {

  }

  /**
   * The floating button only hides the keyboard; when onKeyboardHeightChanged then reports height
   * 0, the floating text is copied back into etComment.
   */
  @OnClick(R.id.btnCommitFloat) @ClickLimit
  public void commit2() {
    hideKeyboard();
  }

  /**
   * Entry point for the host. It stores the codes, resets paging, and asks for the teacher and the
   * first page of comments.
   */
  public void setCommentParamsCodes(String courseCode, String directoryCode, String resourceCode) {
    mCourseCode = courseCode;
    mDirectoryCode = directoryCode;
    mResourceCode = resourceCode;
    mPageNum = 1;
    mPresenter.getCourseTeacher(mCourseCode);
    mPresenter.getTeacherCommentList(mDirectoryCode, mResourceCode, mPageNum);
  }

  /**
   * On a null bean only a toast is shown, and mTeacherCode keeps whatever value it had.
   */
  @Override
  public void onGetCourseTeacherSuccess(TeacherModelBean teacherBean) {
    if (teacherBean == null) {
      Toasty.info(getContext(), "老师信息为空").show();
    } else {
      mTeacherCode = teacherBean.teacherCode;
      tvName.setText(teacherBean.teacherName);
    }
  }

  /**
   * Only replaces the resource code. The list is not reloaded and the page is not reset, so the
   * next refresh or load-more uses the new code.
   */
  public void onResourceCodeSwitched(String resourceCode) {
    mResourceCode = resourceCode;
  }

  /**
   * Clears the text, restores 5 stars and hides the keyboard, then reloads page 1 so the list
   * reflects the new comment.
   */
  @Override
  public void onCommentTeacherSuccess() {
    etComment.getText().clear();
    resetToStart5();
    hideKeyboard();

    Toasty.normal(getContext(), "提交成功！").show();
    mPageNum = 1;
    mPresenter.getTeacherCommentList(mDirectoryCode, mResourceCode, mPageNum);
  }

  /**
   * Records which input bar is active, so repeated height reports in the same state do not swap
   * the bars or copy the text again.
   */
  private boolean isKeyboardShowing = false;

  private void initKeyboard() {
  }

  @Override
  public void onKeyboardHeightChanged(int height, int orientation) {
    // Only the first positive height switches bars. The floating bar is raised by the keyboard
    // height, so a height of 800 px gives translationY -800, and it takes over the inline text.
    if (height > 0 && !isKeyboardShowing) {    //键盘出现

      layoutFloat.setVisibility(View.VISIBLE);
      llChat.setVisibility(View.INVISIBLE);

      layoutFloat.setTranslationY(-height);
      etCommentFloat.setText(etComment.getText());
      // Puts the cursor at the end of the copied text.
      etCommentFloat.setSelection(etCommentFloat.getText().length());

      // Focus is requested 500 ms later rather than at once.
      etCommentFloat.postDelayed(new Runnable() {
        @Override
        public void run() {
          etCommentFloat.requestFocus();
        }
      }, 500);
      isKeyboardShowing = true;
    } else if (height == 0 && isKeyboardShowing) {  //键盘隐藏

      layoutFloat.setTranslationY(0);
      layoutFloat.setVisibility(View.GONE);
      llChat.setVisibility(View.VISIBLE);

      etComment.setText(etCommentFloat.getText());
      etComment.setSelection(etComment.getText().length());
      etComment.requestFocus();

      isKeyboardShowing = false;
    }
  }

  /**
   * Hiding the fragment also closes the keyboard.
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (hidden) {
      hideKeyboard();
    }
  }

  /**
   * Needs a non-null getContext(), so it works only while the fragment is attached.
   */
  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
  }

  /**
   * A null result is ignored and the current list stays. Otherwise the given list becomes the
   * backing list itself, and later addCommentList calls append into it.
   */
  @Override public void setCommentList(List<TeacherCommentBean> commentBeanList) {
    if (commentBeanList != null) {
      mCommentBeanList = commentBeanList;
      listAdapter.replaceData(mCommentBeanList);
    }
  }

  /**
   * Appends the new page and passes the whole list to the adapter again. A null result is ignored,
   * and duplicates are not filtered.
   */
  @Override public void addCommentList(List<TeacherCommentBean> commentBeanList) {
    if (commentBeanList != null) {
      mCommentBeanList.addAll(commentBeanList);
      listAdapter.replaceData(mCommentBeanList);
    }
  }

  /**
   * Lets the presenter turn load-more off or on, for example once no more pages remain.
   */
  @Override public void setLoadMoreEnable(boolean enable) {
    srlContent.setEnableLoadMore(enable);
  }
}
