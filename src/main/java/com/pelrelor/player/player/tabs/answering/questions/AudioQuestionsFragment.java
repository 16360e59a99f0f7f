/*
 * Chat-style screen where a listener reads earlier questions about the current audio resource and
 * posts a new one, with an emoji panel as an alternative to the soft keyboard. QuestionsPresenter
 * delivers pages through replaceQuestionList and addQuestionList. Both reverse each page, and
 * pulling down loads the next page above the items already shown. Sending checks login, empty text
 * and a 60-second interval before passing the text to the presenter, and onAddQuestionSuccess
 * appends the new question at the bottom. The emoji panel and the keyboard are kept from showing
 * together through isEmojiShow and the keyboard height reported by KeyboardHeightObserver.
 */
package com.pelrelor.player.player.tabs.answering.questions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bokecc.livemodule.live.chat.KeyboardHeightObserver;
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

public class AudioQuestionsFragment extends BaseFragment<QuestionsPresenter> implements QuestionsView, KeyboardHeightObserver {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.et_question)
    EditText etQuestion;
    @BindView(R2.id.fl_chat_layout)
    ShadowLayout mChatLayout;
    @BindView(R2.id.id_emoji_imgv)
    ImageView mEmoji;
    @BindView(R2.id.gv_face)
    GridView mEmojiGrid;

    private InputMethodManager mImm;
    private QuestionsAdapter adapter;

    /**
     * Backing list handed to the adapter through replaceData: pages are put at its start and new
     * questions at its end.
     */
    private List<QuestionBean> mQuestionList;
    private View emptyView;
    private Context mContext;

    /**
     * Page of the latest list request; set to 1 by a resource change and raised by each pull-down.
     */
    private int mPageNum = 1;
    private String mCourseCode;
    private String mDirectoryCode;
    private String mResourceCode;

    private short maxInput  = 300; //输入框最大输入数
    /**
     * Last positive keyboard height, used to size the emoji grid to match; it is 0 until a height
     * is reported.
     */
    private int softKeyHeight;
    private boolean isSoftInput = false;
    private boolean isEmojiShow = false;
    private boolean goShowEmoji = false;

    /**
     * With sendInterval, a question is refused if it comes within 60000 ms of the previous
     * accepted one.
     */
    private long lastSendTime = 0;//记录上次发问的时间
    private int sendInterval = 60000;//间隔时间

    public static AudioQuestionsFragment newInstance() {
        return new AudioQuestionsFragment();
    }

    @Override
    protected QuestionsPresenter initPresenter() {
        return new QuestionsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_audio_questions, inflater);
    }

    @Override
    public void initData() {
        mContext = getContext();
        mQuestionList = new ArrayList<>();
        adapter = new QuestionsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_list_layout, null);
        adapter.setEmptyView(emptyView);
        srlContent.setEnableRefresh(true);// 开启下拉刷新
        srlContent.setRefreshHeader(new XtLoadMoreHeader(mContext));
        srlContent.setHeaderMaxDragRate(1.0f);
        srlContent.setHeaderTriggerRate(0.2f);

        etQuestion.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch down the emoji panel closes and the keyboard opens. Returning false
                // lets the EditText still handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideEmoji();
                    etQuestion.setFocusable(true);
                    etQuestion.setFocusableInTouchMode(true);
                    if (mImm != null) {
                        etQuestion.requestFocus();
                        mImm.showSoftInput(etQuestion, 0);
                    }
                }
                return false;
            }
        });

        initEmoji();

    }


    private void initEmoji() {
        mImm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        EmojiAdapter adapter = new EmojiAdapter(mContext);
        // The grid's last cell acts as the delete key, since the click handler treats the final
        // index on its own.
        adapter.bindData(EmojiUtil.imgs);
        mEmojiGrid.setAdapter(adapter);
        mEmojiGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (etQuestion == null) {
                    return;
                }

                // Every emoji tap needs room for 8 more characters within the 300 limit; delete
                // is always allowed.
                if (pos != EmojiUtil.imgs.length - 1 && etQuestion.getText().length() + 8 > maxInput) {
                    // Example: at 293 characters, 293 + 8 = 301 is over 300 and the toast shows;
                    // at 292 the emoji is inserted.
                    Toasty.info(mContext,"字符数超过300字").show();
                    return;
                }

                // 删除文字or表情
                if (pos == EmojiUtil.imgs.length - 1) {
                    EmojiUtil.deleteInputOne(etQuestion);
                } else {
                    EmojiUtil.addEmoji(mContext, etQuestion, pos);
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list resets the input bar's translation, closes the emoji panel and
                // hides the keyboard. Returning false lets the list still scroll.
                mChatLayout.setTranslationY(0);
                hideEmoji();
                mImm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);
                return false;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pulling down asks for the next page number instead of reloading page 1. The indicator is
        // ended at once, without waiting for the reply.
        mPageNum++;
        mPresenter.queryQuestionContentList(mCourseCode, mDirectoryCode, mResourceCode, mPageNum);
        srlContent.finishRefresh();
    }

    @OnClick(R2.id.id_emoji_imgv)
    public void onImgExpressionClicked() {
        if(isEmojiShow){
            hideEmoji();
            etQuestion.setFocusable(true);
            etQuestion.setFocusableInTouchMode(true);
            if (mImm != null) {
                etQuestion.requestFocus();
                mImm.showSoftInput(etQuestion, 0);
            }
        }else {
            // The keyboard is hidden first, and the panel only appears 100 ms after that request.
            mImm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showEmoji();
                }
            }, 100);
        }
    }

    public void showEmoji() {
        // The grid is resized only when a keyboard height is known and differs from its current
        // height; before any keyboard has shown, it keeps its layout height.
        if(mEmojiGrid.getHeight() != softKeyHeight && softKeyHeight != 0){
            ViewGroup.LayoutParams params = mEmojiGrid.getLayoutParams();
            params.height = softKeyHeight;
            mEmojiGrid.setLayoutParams(params);
        }
        mEmojiGrid.setVisibility(View.VISIBLE);
        mEmoji.setImageResource(R.drawable.push_chat_emoji);
        isEmojiShow = true;
    }

    public void hideEmoji(){
        mEmojiGrid.setVisibility(View.GONE);
        mEmoji.setImageResource(R.drawable.push_chat_emoji_normal);
        isEmojiShow = false;
    }

    @Override
    public void onKeyboardHeightChanged(int height, int extra) {
        // Only positive heights are stored, and each one closes the emoji panel; a height of 0 or
        // less changes nothing.
        if (height > 0) {
            softKeyHeight = height;
            hideEmoji();
        }
    }

    @OnClick(R2.id.btn_send)
    @ClickLimit
    public void onBtnSendClicked() {
        if(!SPUtils.getInstance().getBoolean("sp_is_login", false)){
            ARouter.getInstance().build("/mine/login").navigation();
            return;
        }

        if (TextUtils.isEmpty(etQuestion.getText().toString().trim())) {
            Toasty.info(getContext(), "问题不能为空").show();
            return;
        }

        // A lastSendTime of 0 means nothing has been sent, so the first question is never held
        // back. Example: sending 45000 ms after the last accepted question gives 45000 < 60000,
        // and it is refused.
        if ((System.currentTimeMillis() - lastSendTime < sendInterval) && lastSendTime > 0) {
            Toasty.info(getContext(), "请勿过于频繁提问").show();
            return;
        }

        // The time is stored before the request is made, so a send that later fails still starts
        // the 60-second wait.
        lastSendTime = System.currentTimeMillis();
        mPresenter.addQuestionContent(mCourseCode, mDirectoryCode, mResourceCode, etQuestion.getText().toString().trim());
    }


    @Override
    public void replaceQuestionList(List<QuestionBean> list) {
        if (list != null) {
            // The page is reversed in place, which changes the caller's list, so its first record
            // ends up last, at the bottom where the view scrolls to.
            Collections.reverse(list);
            // The given list itself becomes the backing list that later pages and new questions
            // are added to.
            mQuestionList = list;
            adapter.replaceData(mQuestionList);
            int lastPosition = mQuestionList.size() - 1;
            recyclerView.scrollToPosition(lastPosition);
        }
    }

    @Override
    public void addQuestionList(List<QuestionBean> list) {
        if (list != null) {
            Collections.reverse(list);
            int lastPosition = list.size() - 1;
            // When earlier items exist, the scroll target moves 5 rows past the last prepended
            // item. For example, a page of 10 gives index 9, which becomes 14: the fifth of the
            // earlier rows.
            if (mQuestionList.size() > 0) {
                lastPosition += 5;
            }
            // Inserted at index 0 so the fetched page sits above the items already shown.
            mQuestionList.addAll(0, list);
            adapter.replaceData(mQuestionList);
            recyclerView.scrollToPosition(lastPosition);
        }
    }


    @Override
    public void onAddQuestionSuccess(QuestionBean data) {
        if (data != null) {
            // The new question is added at the end, which the scroll below brings into view.
            mQuestionList.add(data);
            adapter.replaceData(mQuestionList);
        }
        // The input is cleared, and the keyboard, emoji panel and bar offset are reset, even when
        // no question comes back.
        etQuestion.getText().clear();
        mImm.hideSoftInputFromWindow(etQuestion.getWindowToken(), 0);
        hideEmoji();
        mChatLayout.setTranslationY(0);
        recyclerView.scrollToPosition(mQuestionList.size() - 1);
    }

    @Override
    public void setRefreshEnable(boolean isRefresh) {
        srlContent.setEnableRefresh(isRefresh);
    }


    //切换资源后更新问答列表
    public void updateQuestionList(String courseCode, String courseDirectoryCode, String resourceCode) {
        mCourseCode = courseCode;
        mDirectoryCode = courseDirectoryCode;
        mResourceCode = resourceCode;
        mPageNum = 1;
        // Stores the codes that later pulls and sends reuse, and restarts the list at page 1.
        mPresenter.queryQuestionContentList(mCourseCode, mDirectoryCode, mResourceCode, mPageNum);
    }

    @Override
    public void hiddenAllErrorPage() {

    }
}
