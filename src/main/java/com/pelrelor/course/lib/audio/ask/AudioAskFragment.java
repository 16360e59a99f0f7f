/*
 * Shows two child fragments in one frame, a question list and a comment page, and switches between
 * them from a radio group by hiding one and showing the other. initData adds both children once,
 * reusing any that the child fragment manager already holds by tag. It then hands this fragment to
 * an AudioDetailActivity host on a later turn of the main thread. Callers push parameters into the
 * children through the two update methods, which act on the instances held in the fields and
 * create one if none is held yet.
 */
package com.pelrelor.course.lib.audio.ask;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseFragment;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.audio.AudioDetailActivity;
import com.pelrelor.course.lib.R2;
import com.pelrelor.player.player.tabs.answering.comment.AudioCommentTeacherFragment;
import com.pelrelor.player.player.tabs.answering.questions.AudioQuestionsFragment;

/**
 * 音频提问互动
 **/
public class AudioAskFragment extends BaseFragment<AudioAskPresenter> implements AudioAskContract.View {

    @BindView(R2.id.rbQuestions)
    RadioButton rbQuestions;
    @BindView(R2.id.rbComments)
    RadioButton rbComments;
    @BindView(R2.id.rgTab)
    RadioGroup rgTab;
    @BindView(R2.id.flFragment)
    FrameLayout flFragment;

    /**
     * Held so that tab switches and the update methods reach the same child instance; initData
     * fills these from the manager by tag when the children already exist.
     */
    private AudioQuestionsFragment questionsFragment;
    private AudioCommentTeacherFragment commentTeacherFragment;
    /**
     * Tags let initData find children the child fragment manager already holds, so a second copy
     * is not added to the frame.
     */
    private static final String TAG_QUESTIONS = "audio_ask_questions";
    private static final String TAG_COMMENTS = "audio_ask_comments";

    @Override
    protected AudioAskPresenter initPresenter() {
        return new AudioAskPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_audio_ask, inflater);
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void initData() {
        // Both tabs are added up front unless the child manager already holds them, and a newly
        // added comment tab is hidden, so the questions tab shows first. commitAllowingStateLoss
        // lets these run after state is saved, but such a transaction is not restored.
        questionsFragment = (AudioQuestionsFragment) getChildFragmentManager().findFragmentByTag(TAG_QUESTIONS);
        commentTeacherFragment = (AudioCommentTeacherFragment) getChildFragmentManager().findFragmentByTag(TAG_COMMENTS);
        if (questionsFragment == null) {
            questionsFragment = AudioQuestionsFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.flFragment, questionsFragment, TAG_QUESTIONS).commitAllowingStateLoss();
        }
        if (commentTeacherFragment == null) {
            commentTeacherFragment = AudioCommentTeacherFragment.newInstance();
            // Each add and the hide that follows are separate transactions, and they run in commit
            // order, so the comment tab is hidden right after it is added.
            getChildFragmentManager().beginTransaction().add(R.id.flFragment, commentTeacherFragment, TAG_COMMENTS).commitAllowingStateLoss();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.hide(commentTeacherFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }

        // On every check change both children are hidden first and only the checked one is then
        // shown, so at most one is visible whichever tab was active before. Any id other than
        // rbQuestions selects the comment tab.
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (questionsFragment != null) {
                    getChildFragmentManager().beginTransaction().hide(questionsFragment).commitAllowingStateLoss();
                }
                if (commentTeacherFragment != null) {
                    getChildFragmentManager().beginTransaction().hide(commentTeacherFragment).commitAllowingStateLoss();
                }
                if (checkedId == R.id.rbQuestions) {
                    if (questionsFragment == null) {
                        questionsFragment = AudioQuestionsFragment.newInstance();
                        getChildFragmentManager().beginTransaction().add(R.id.flFragment, questionsFragment, TAG_QUESTIONS).commitAllowingStateLoss();
                    } else {
                        getChildFragmentManager().beginTransaction().show(questionsFragment).commitAllowingStateLoss();
                    }
                } else {
                    if (commentTeacherFragment == null) {
                        commentTeacherFragment = AudioCommentTeacherFragment.newInstance();
                        getChildFragmentManager().beginTransaction().add(R.id.flFragment, commentTeacherFragment, TAG_COMMENTS).commitAllowingStateLoss();
                    } else {
                        getChildFragmentManager().beginTransaction().show(commentTeacherFragment).commitAllowingStateLoss();
                    }
                }
            }
        });
        // Posting to the frame delays the host's updateAskPage call until after this method has
        // returned. Any host other than AudioDetailActivity gets no callback.
        if (getActivity() instanceof AudioDetailActivity) {
            AudioDetailActivity host = (AudioDetailActivity) getActivity();
            flFragment.post(() -> host.updateAskPage(this));
        }
    }

    /**
     * 更新问答列表参数
     **/
    public void updateQuestionFragment(String lessonCode,String pageCode,String lessonType){
        // If initData has not run yet the field is null, so a fresh instance is made only to
        // receive the parameters; this method adds nothing to the frame.
        if (questionsFragment == null){
            questionsFragment = AudioQuestionsFragment.newInstance();
        }
        // The three values are passed through unchanged, with no null or empty checks here.
        questionsFragment.updateQuestionList(lessonCode,pageCode,lessonType);
    }


    /**
     * 更新评论页面的参数
     **/
    public void updateCommentFragment(String lessonType,String isVideoLive,String isRecord){
        // Same pattern as above: a missing child is created to hold the comment parameters but is
        // not added to the frame here.
        if (commentTeacherFragment == null){
            commentTeacherFragment = AudioCommentTeacherFragment.newInstance();
        }
        commentTeacherFragment.setCommentParamsCodes(lessonType,isVideoLive,isRecord);
    }

}
