/*
 * Hosts a two-tab switch between a question list fragment and a teacher comment fragment, and
 * forwards course, directory and resource codes to them. initView inflates the layout, and
 * initData looks both fragments up by id in the hosting activity's support fragment manager, shows
 * the questions fragment and checks its radio button. On each change, the RadioGroup listener then
 * hides one fragment and shows the other. The codes are cached in fields so switchResource can
 * refresh both fragments with only a new resource code.
 */
package com.pelrelor.player.player.tabs.answering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.pelrelor.player.R;
import com.pelrelor.player.player.tabs.answering.comment.CommentTeacherFragment;
import com.pelrelor.player.player.tabs.answering.qa.QaFragment;

public class QuestionsAndCommentComponent extends LinearLayout {
    private Context mContext;
    private RadioButton rbQuestions;
    private RadioButton rbComments;
    private QaFragment questionsFragment;
    private CommentTeacherFragment commentTeacherFragment;
    private RadioGroup rgTab;
    private FragmentManager fragmentManager;

    public QuestionsAndCommentComponent(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public QuestionsAndCommentComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }
    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.component_questions_and_answer, this, true);
        rbQuestions = findViewById(R.id.rbQuestions);
        rbComments = findViewById(R.id.rbComments);
        rgTab = findViewById(R.id.rgTab);
        initData();
    }
    public void initData() {
        // The context must be an RxAppCompatActivity or this cast throws; fragments with these ids
        // must already be in that manager, since the transaction below uses them directly.
        fragmentManager = ((RxAppCompatActivity)mContext).getSupportFragmentManager();
        questionsFragment = (QaFragment) fragmentManager.findFragmentById(R.id.questionsFragment);
        commentTeacherFragment = (CommentTeacherFragment) fragmentManager.findFragmentById(R.id.commentTeacherFragment);
        // commitAllowingStateLoss lets the transaction commit even after the activity has saved
        // its state, at the cost of it not being restored with that state.
        fragmentManager.beginTransaction().hide(commentTeacherFragment).show(questionsFragment).commitAllowingStateLoss();
        // Checked before the listener is registered just below, so this call does not trigger it.
        rbQuestions.setChecked(true);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any id other than rbQuestions shows the comment fragment.
                if (checkedId == R.id.rbQuestions) {
                    fragmentManager.beginTransaction().hide(commentTeacherFragment).show(questionsFragment).commitAllowingStateLoss();
                } else {
                    fragmentManager.beginTransaction().hide(questionsFragment).show(commentTeacherFragment).commitAllowingStateLoss();
                }
            }
        });
    }
    /**
     * Set by getQuestionList or setCommentParamsCodes; switchResource reuses the course and
     * directory codes from whichever of them ran last.
     */
    private String mCourseCode, mDirectoryCode, mResourceCode;

    public void getQuestionList(String courseCode, String directoryCode, String resourceCode){
        this.mCourseCode = courseCode;
        this.mDirectoryCode = directoryCode;
        this.mResourceCode = resourceCode;
        questionsFragment.updateQuestionList(mCourseCode, mDirectoryCode, mResourceCode);
    }

    /**
     * Refreshes both fragments; if no codes were set before, course and directory are passed as
     * null.
     */
    public void switchResource(String resourceCode){
        this.mResourceCode = resourceCode;
        commentTeacherFragment.onResourceCodeSwitched(resourceCode);
        questionsFragment.updateQuestionList(mCourseCode, mDirectoryCode, mResourceCode);
    }

    /**
     * Caches the codes for later switchResource calls and forwards them to the comment fragment.
     */
    public void setCommentParamsCodes(String mCourseCode, String courseCode, String directoryCode, String resourceCode) {
        this.mCourseCode = mCourseCode;
        this.mCourseCode = courseCode;
        this.mDirectoryCode = directoryCode;
        this.mResourceCode = resourceCode;

        commentTeacherFragment.setCommentParamsCodes(this.mCourseCode,this.mCourseCode,mDirectoryCode,mResourceCode);
    }

    // 检查老师评论
    public void checkTeacherEvaluate() {
        commentTeacherFragment.checkTeacherEvaluate();
    }

    // 评论老师
    public void firstTeacherEvaluate(int starNum) {
        commentTeacherFragment.firstTeacherEvaluate(starNum);
    }
}
