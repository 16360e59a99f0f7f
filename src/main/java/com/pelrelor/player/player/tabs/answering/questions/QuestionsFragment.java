/*
 * Shows the paged question list for one course resource and lets a logged-in user post a question
 * made of text and emojis. updateQuestionList stores the three codes and loads page 1 through
 * QuestionsPresenter. The presenter answers through replaceQuestionList, addQuestionList,
 * onAddQuestionSuccess and setRefreshEnable, and each pull on the refresh header requests the next
 * page, which is prepended above the current items. The input bar mChatLayout is lifted by a
 * negative translationY so it sits above the open keyboard or emoji grid, driven by
 * KeyboardHeightProvider callbacks and the flags isSoftInput, isEmojiShow and showEmojiAction.
 * initData uses the bound views, so binding must already have run.
 */
package com.pelrelor.player.player.tabs.answering.questions;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.livemodule.live.chat.KeyboardHeightObserver;
import com.bokecc.livemodule.live.chat.KeyboardHeightProvider;
import com.bokecc.livemodule.live.chat.adapter.EmojiAdapter;
import com.bokecc.livemodule.live.chat.util.EmojiUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreHeader;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.player.R;
import com.pelrelor.player.R2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionsFragment extends BaseFragment<QuestionsPresenter> implements QuestionsView,
        KeyboardHeightObserver {
    private String mCourseCode;
    private String mDirectoryCode;
    private String mResourceCode;

    @BindView(R2.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R2.id.etQuestion)
    EditText etQuestion;
    @BindView(R2.id.id_push_chat_layout)
    ShadowLayout mChatLayout;
    @BindView(R2.id.imgExpression)
    ImageView mEmoji;
    @BindView(R2.id.id_push_emoji_grid)
    GridView mEmojiGrid;

    private QuestionsAdapter adapter;
    private List<QuestionBean> mQuestionList;
    private View emptyView;
    private Context mContext;
    private KeyboardHeightProvider keyboardHeightProvider;
    //输入框输入字数
    private short maxInput = 300;
    /**
     * Last keyboard height above 10 reported by the provider. It stays 0 until the keyboard has
     * opened once, and until then showEmoji falls back to the grid's own height.
     */
    private int softKeyHeight;
    //延时显示
    private boolean showEmojiAction = false;
    //输入法显示
    private boolean isSoftInput = false;
    /**
     * True while the emoji grid is visible. Only showEmoji and hideEmoji change it.
     */
    private boolean isEmojiShow = false;
    private InputMethodManager mImm;

    /**
     * Page last requested. updateQuestionList resets it to 1, and each refresh pull adds one.
     */
    private int mPageNum = 1;
    /**
     * Time of the last accepted send. The value 0 means nothing has been sent yet, which lets the
     * first question past the interval check.
     */
    private long lastSendTime = 0L;
    /**
     * Minimum gap between two sends, 60,000 ms.
     */
    private int sendInterval = 60 * 1000;

    @Override
    protected QuestionsPresenter initPresenter() {
        return new QuestionsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_questions, inflater);
    }

    @Override
    public void initData() {
        mContext = getContext();
        mQuestionList = new ArrayList<>();
        adapter = new QuestionsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        // Inflated without a parent, and the adapter shows it whenever the list is empty.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        adapter.setEmptyView(emptyView);

        // The pull-down header is used to load further pages. setRefreshEnable turns it off when
        // the presenter finds no more pages or a request fails.
        srlContent.setEnableRefresh(true);
        srlContent.setRefreshHeader(new XtLoadMoreHeader(mContext));
        srlContent.setHeaderMaxDragRate(1.0f);
        srlContent.setHeaderTriggerRate(0.2f);

        initEmoji();
    }

    private void initEmoji() {
        // The provider is started only after the decor view's first layout pass. The listener
        // removes itself, so start runs once.
        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        final View decorView = getActivity().getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        keyboardHeightProvider.start();
                    }
                });

        // Every keyboard show or hide below goes through mImm, so initEmoji must run before any of
        // those calls.
        mImm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        EmojiAdapter adapter = new EmojiAdapter(mContext);
        adapter.bindData(EmojiUtil.imgs);
        mEmojiGrid.setAdapter(adapter);
        mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // unbind sets etQuestion to null, so a grid click that arrives afterwards is
                // ignored.
                if(null == etQuestion) {
                    return;
                }
                // The last grid position deletes through EmojiUtil.deleteInputOne, and every other
                // position inserts its emoji.
                if (position == EmojiUtil.imgs.length - 1) {
                    EmojiUtil.deleteInputOne(etQuestion);
                } else {
                    // 大于 maxInput 字则不添加表情
                    if( etQuestion.getText().length()+8>maxInput) {
                        // Worked example: with 293 characters, 293 + 8 = 301 > 300, so the emoji
                        // is refused. With 292 characters, 300 is not over the limit and the emoji
                        // is added.
                        Toasty.info(mContext, "字符数超过300字").show();
                        return;
                    }
                    EmojiUtil.addEmoji(mContext, etQuestion, position);
                }
            }
        });

        //列表点击
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list drops the bar back down and closes both the emoji grid and the
                // keyboard. Returning false leaves the touch to RecyclerView, so scrolling still
                // works.
                mChatLayout.setTranslationY(0);
                hideEmoji();
                mImm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // The header loads the next page instead of reloading, and a page number above 1 makes the
        // presenter prepend the result. The header is closed at once, without waiting for the
        // response.
        mPageNum++;
        mPresenter.queryQuestionContentList(mCourseCode, mDirectoryCode, mResourceCode, mPageNum);
        srlContent.finishRefresh();
    }


    @Override
    public void hiddenAllErrorPage() {

    }

    @OnClick(R2.id.imgExpression)
    public void onImgExpressionClicked() {
        // There are three states. If the keyboard is open, it is hidden and showEmojiAction asks
        // onKeyboardHeightChanged to open the grid once the height drops. If the grid is open, the
        // keyboard is brought back. If neither is open, the grid opens directly.
        if (isSoftInput) {
            //键盘存在显示表情
            showEmojiAction = true;
            mImm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);
        } else {
            if (isEmojiShow) {
                //表情存在输出键盘
                mImm.showSoftInput(etQuestion, InputMethodManager.SHOW_FORCED);
            } else {
                //表情键盘都不存在
                showEmoji();
            }
        }
    }

    public void showEmoji() {
        ViewGroup.LayoutParams layoutParams;
        // The grid takes the last keyboard height, so swapping between keyboard and grid keeps the
        // bar in the same place. While no height is known, the grid keeps its layout height.
        if (mEmojiGrid.getHeight() != softKeyHeight && softKeyHeight != 0) {
            layoutParams = mEmojiGrid.getLayoutParams();
            layoutParams.height = softKeyHeight;
            mEmojiGrid.setLayoutParams(layoutParams);
        }
        mEmojiGrid.setVisibility(View.VISIBLE);
        mEmoji.setImageResource(R.drawable.push_chat_emoji);
        isEmojiShow = true;
        // Example: softKeyHeight 800 gives -800. If softKeyHeight is still 0 and the grid is 600
        // tall, the result is -600.
        float py = softKeyHeight == 0 ? -mEmojiGrid.getHeight() : -softKeyHeight;
        mChatLayout.setTranslationY(py);
        etQuestion.requestFocus();
    }

    /**
     * Leaves translationY untouched, and each caller that wants the bar lowered resets it itself.
     */
    public void hideEmoji() {
        mEmojiGrid.setVisibility(View.GONE);
        mEmoji.setImageResource(R.drawable.push_chat_emoji_normal);
        isEmojiShow = false;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Heights of 10 or less count as a closed keyboard. On open, the bar follows the keyboard
        // and the grid is hidden. On close, a pending emoji request opens the grid; otherwise the
        // bar drops unless the grid is still showing.
        if (height > 10) {
            //显示了键盘
            isSoftInput = true;
            softKeyHeight = height;
            mChatLayout.setTranslationY(-softKeyHeight);
            etQuestion.requestFocus();
            mEmoji.setImageResource(R.drawable.push_chat_emoji_normal);
            hideEmoji();
        } else {
            if (showEmojiAction) {
                showEmoji();
                showEmojiAction = false;
            } else if (!isEmojiShow) {
                mChatLayout.setTranslationY(0);
            }
            isSoftInput = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Keyboard heights reach the fragment only between onStart and onStop.
        keyboardHeightProvider.addKeyboardHeightObserver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        keyboardHeightProvider.removeKeyboardHeightObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the provider that initEmoji created once for this fragment.
        keyboardHeightProvider.close();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment closes the keyboard and the grid and lowers the bar, so nothing
        // stays raised while it is hidden.
        if (hidden) {
            mImm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);
            hideEmoji();
            mChatLayout.setTranslationY(0);
        }
    }

    @OnClick(R2.id.btnSend)
    @ClickLimit
    public void onBtnSendClicked() {
        // A user who is not logged in is sent to the login route, and nothing is posted.
        if (!SPUtils.getInstance().getBoolean("sp_is_login", false)) {
            ARouter.getInstance().build("/mine/login").navigation();
            return;
        }
        // The text is trimmed for both the empty check and the request, so input made only of
        // whitespace is refused.
        if (TextUtils.isEmpty(etQuestion.getText().toString().trim())) {
            Toasty.info(getContext(), "问题不能为空").show();
            return;
        }
        // Example: a send 30,000 ms after the last one gives 30,000 < 60,000, so it is refused.
        // The timestamp is taken before the request, so the wait starts even if the request later
        // fails.
        if (System.currentTimeMillis() - lastSendTime < sendInterval && lastSendTime > 0) {
            Toasty.info(getContext(), "请勿过于频繁提问").show();
            return;
        }
        lastSendTime = System.currentTimeMillis();
        mPresenter.addQuestionContent(mCourseCode, mDirectoryCode, mResourceCode, etQuestion.getText().toString().trim());
    }

    @Override
    public void replaceQuestionList(List<QuestionBean> list) {
        if (list != null) {
            // The incoming list is reversed in place and then kept as mQuestionList itself, so
            // later prepends and appends change that same list. The view then scrolls to the last
            // item.
            Collections.reverse(list);
            mQuestionList = list;
            adapter.replaceData(mQuestionList);
            recyclerView.scrollToPosition(mQuestionList.size() - 1);
        }
    }

    @Override
    public void addQuestionList(List<QuestionBean> list) {
        if (list != null) {
            Collections.reverse(list);
            // pos is computed before the merge. For 10 new items and a non-empty list it is 10 - 1
            // + 5 = 14, and for an empty list it is 9. The new items are inserted at index 0,
            // above the current ones.
            int pos = list.size() - 1 + (mQuestionList.size() > 0 ? 5 : 0);
            mQuestionList.addAll(0, list);
            adapter.replaceData(mQuestionList);
            recyclerView.scrollToPosition(pos);
        }
    }

    @Override
    public void onAddQuestionSuccess(QuestionBean questionBean) {
        // A null bean adds nothing, but the input is still cleared and the panels closed.
        if (questionBean != null) {
            mQuestionList.add(questionBean);
            adapter.replaceData(mQuestionList);
        }
        etQuestion.getText().clear();
        mImm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);
        hideEmoji();
        mChatLayout.setTranslationY(0);
        recyclerView.scrollToPosition(mQuestionList.size() - 1);
    }

    @Override
    public void setRefreshEnable(boolean enable) {
        srlContent.setEnableRefresh(enable);
    }

    //刷新问答列表
    public void updateQuestionList(String courseCode, String directoryCode, String resourceCode) {
        // Stores the codes that every later request uses and restarts paging at page 1, so the
        // result replaces the list.
        mCourseCode = courseCode;
        mDirectoryCode = directoryCode;
        mResourceCode = resourceCode;
        mPageNum = 1;
        mPresenter.queryQuestionContentList(mCourseCode, mDirectoryCode, mResourceCode, mPageNum);
    }
}
