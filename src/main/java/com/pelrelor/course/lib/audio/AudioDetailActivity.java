/*
 * Plays a course's audio lessons one after another, with directory, handout and Q&A pages beside
 * the player. On creation the activity asks its presenter for the course detail. The reply,
 * showAuditionCourseDetail, flattens the directory tree into mPlayerInfoBeans, picks the starting
 * lesson and calls switchPlayerBean, which asks for that lesson's saved position.
 * showStudyLearnProgress then hands the URL to updatePlayer, and onPrepared seeks to the position
 * and starts a one-second VoiceHandler ticker. mCurPlayIndex and mCurrentPlayerInfoBean are the
 * shared cursor into the list, and studied time is reported through updateStudyProgress before
 * each lesson change and on destruction.
 */
package com.pelrelor.course.lib.audio;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.dialog.LoadingDialog;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.audio.ask.AudioAskFragment;
import com.pelrelor.course.lib.audio.directory.AudioDirectoryFragment;
import com.pelrelor.course.lib.audio.note.AudioNoteFragment;
import com.pelrelor.course.lib.bean.AudioCourseDetailBean;
import com.pelrelor.course.lib.bean.AudioDirectoryBean;
import com.pelrelor.course.lib.bean.AudioResourceBean;
import com.pelrelor.course.lib.bean.CourseLearnProgress;
import com.pelrelor.course.lib.bean.LearnProgress;
import com.pelrelor.course.lib.bus.UpdateCodeEvent;
import com.pelrelor.player.player.CourseUtil;
import com.pelrelor.player.player.tabs.materials.MaterialBean;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class AudioDetailActivity extends BaseActivity<AudioDetailPresenter>
    implements AudioDetailContract.View, SeekBar.OnSeekBarChangeListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

  @BindView(R2.id.ivLeft) ImageView ivLeft;
  @BindView(R2.id.rlLeft) RelativeLayout rlLeft;
  @BindView(R2.id.rlTitle) RelativeLayout rlTitle;
  @BindView(R2.id.ivStartOrPause) AppCompatImageView ivStartOrPause;
  @BindView(R2.id.tvPlayerName) AppCompatTextView tvPlayerName;
  @BindView(R2.id.ivPrevious) AppCompatImageView ivPrevious;
  @BindView(R2.id.ivNext) AppCompatImageView ivNext;
  @BindView(R2.id.sbVideo) AppCompatSeekBar sbVideo;
  @BindView(R2.id.tvPlayTime) AppCompatTextView tvPlayTime;
  @BindView(R2.id.tvPlayTotalTime) AppCompatTextView tvPlayTotalTime;
  @BindView(R2.id.rlButton) RelativeLayout rlButton;
  @BindView(R2.id.tvLearnRate) AppCompatTextView tvLearnRate;
  @BindView(R2.id.pbLearnRate) ProgressBar pbLearnRate;
  @BindView(R2.id.tvCourseDesc) AppCompatTextView tvCourseDesc;
  @BindView(R2.id.smartTab) SmartTabLayout smartTab;
  @BindView(R2.id.viewPager) ViewPager viewPager;
  /**
   * Titles in the order the pages are added: index 0 is the directory page, 1 the handout page and
   * 2 the Q&A page. mAdapter.getPage is called with these same indexes throughout the class.
   */
  private String[] tabArr = new String[] { "目录", "讲义", "答疑" };
  private FragmentPagerItemAdapter mAdapter;

  /**
   * Not private because the generated ARouter injector writes them from Intent extras. When
   * mDirectoryCode is set, it picks the lesson to start with.
   */
  String mPackageCode, mCourseCode, mDirectoryCode;
  private static final int INTERNAL_TIME = 1000;//发送间隔(毫秒)
  private MediaPlayer mMediaPlayer;
  private VoiceHandler mVoiceHandler;
  /**
   * Ticks of the one-second ticker since the last progress report; updateStudyProgress sets it
   * back to 0.
   */
  private int mTimeCount = 0;
  /**
   * True only after the user pauses by hand, so that onResume leaves playback paused.
   */
  private boolean isManualPause = false;
  private LoadingDialog mLoadingDialog;
  /**
   * Flat depth-first list with one entry per directory node, built by recursionDirectory;
   * mCurPlayIndex points into it.
   */
  private List<AudioPlayerInfoBean> mPlayerInfoBeans = new ArrayList<>();
  private int mCurPlayIndex = 0;
  /**
   * Starts as an empty bean, so code that reads resourceUrl before the course detail arrives gets
   * an empty value instead of a null bean.
   */
  private AudioPlayerInfoBean mCurrentPlayerInfoBean = new AudioPlayerInfoBean();
  /**
   * Set when a lesson plays to its end. playStart then reloads the lesson through switchPlayerBean
   * instead of calling start on the finished player.
   */
  private boolean isPlayCompletion = false;
  private String mSubjectCode;
  /**
   * The directory tree last handed to the directory page; showCourseLearnProgress writes study
   * status into its nodes.
   */
  private List<AudioDirectoryBean> mAudioDirectoryBeanList;

  /**
   * A lesson chosen elsewhere is handled in two steps: the time spent on the current lesson is
   * reported first, then playback moves to the entry with the chosen directory code.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onUpdateCourseCodeEvent(UpdateCodeEvent event) {
    updateStudyProgress();
    updatePlayerIndex(event.audioDirectoryBean.directoryCode);
  }

  @Override protected AudioDetailPresenter initPresenter() {
    return new AudioDetailPresenter(this);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_audio_detail);
    ButterKnife.bind(this);
    StatusBarCompat.changeToLightStatusBar(this);
    initData();
  }

  /**
   * An offscreen limit of 3 keeps all three pages alive once created, so later getPage calls can
   * reach them. The player is created before the detail request whose reply eventually starts
   * playback.
   */
  @Override public void initData() {
    mAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
        FragmentPagerItems.with(this)
            .add(tabArr[0], AudioDirectoryFragment.class)
            .add(tabArr[1], AudioNoteFragment.class)
            .add(tabArr[2], AudioAskFragment.class)
            .create());
    viewPager.setAdapter(mAdapter);
    viewPager.setOffscreenPageLimit(3);
    smartTab.setViewPager(viewPager);

    mVoiceHandler = new VoiceHandler(this);
    sbVideo.setOnSeekBarChangeListener(this);
    initPlayer();
    mPresenter.getAuditionCourseDetail(mPackageCode, mCourseCode);
    mPresenter.queryMaterialIsPurchase(mCourseCode);
    CourseUtil.saveLastStudyCourse(mCourseCode);
  }

  @Override public void showAuditionCourseDetail(AudioCourseDetailBean bean) {
    if (bean == null) return;
    // Asks for overall course progress; showCourseLearnProgress uses the reply to fill the
    // progress bar and mark each directory's study status.
    mPresenter.getCourseLearnProgress(mCourseCode);
    tvCourseDesc.setText(bean.courseName);
    mSubjectCode = bean.subjectCode;
    if (mPlayerInfoBeans == null) {
      mPlayerInfoBeans = new ArrayList<>();
    }
    recursionDirectory(mPlayerInfoBeans, bean.directoryList);
    // With no requested code the first entry is chosen. switchPlayerBean below loads index 0
    // either way.
    if (TextUtils.isEmpty(mDirectoryCode)) {
      if (mPlayerInfoBeans != null && mPlayerInfoBeans.size() > 0) {
        mCurrentPlayerInfoBean = mPlayerInfoBeans.get(0);
        mCurPlayIndex = 0;
      }
    } else {
      for (int i = 0; i < mPlayerInfoBeans.size(); i++) {
        // The passed code is compared with each entry's resourceCode. The loop does not stop
        // early, so the last match wins; with no match the index stays 0.
        if (mDirectoryCode.equals(mPlayerInfoBeans.get(i).resourceCode)) {
          mCurPlayIndex = i;
          mCurrentPlayerInfoBean = mPlayerInfoBeans.get(i);
        }
      }
    }
    // If the page has not been created yet, the tree is neither stored nor shown here.
    AudioDirectoryFragment audioDirectoryFragment = (AudioDirectoryFragment) mAdapter.getPage(0);
    if (audioDirectoryFragment != null) {
      mAudioDirectoryBeanList = bean.directoryList;
      audioDirectoryFragment.updateData(bean.directoryList);
    }
    switchPlayerBean();
  }

  @Override public void showCourseLearnProgress(CourseLearnProgress learnProgress) {
    if (learnProgress == null) return;
    // Percent finished, using integer division. For example, 3 of 4 gives 75, and 4 of 5 gives 80,
    // which selects the other drawable below. A total of zero gives 0.
    int progress = learnProgress.totalCount > 0
        ? learnProgress.finishCount * 100 / learnProgress.totalCount : 0;
    pbLearnRate.setProgress(progress);
    if (progress >= 80) {
      pbLearnRate.setProgressDrawable(
          mContext.getResources().getDrawable(R.drawable.bg_study_progress_other));
    } else {
      pbLearnRate.setProgressDrawable(
          mContext.getResources().getDrawable(R.drawable.bg_study_progress));
    }
    tvLearnRate.setText(learnProgress.finishCount + "/" + learnProgress.totalCount);
    // Copies each reported finish status onto the node with the same code. Only top-level
    // directories and their direct children are searched, and the children of a node are checked
    // only when its own code differs.
    if (learnProgress.list != null
        && learnProgress.list.size() > 0
        && mAudioDirectoryBeanList != null
        && mAudioDirectoryBeanList.size() > 0) {
      int listSize = learnProgress.list.size();
      int audioListSize = mAudioDirectoryBeanList.size();
      for (int i = 0; i < listSize; i++) {
        CourseLearnProgress.ListBean listBean = learnProgress.list.get(i);
        for (int j = 0; j < audioListSize; j++) {
          AudioDirectoryBean directoryBean = mAudioDirectoryBeanList.get(j);
          if (directoryBean.directoryCode.equals(listBean.directoryCode)) {
            mAudioDirectoryBeanList.get(j).studyStatus = listBean.finishStatus;
            mAudioDirectoryBeanList.get(j).studyStatusDesc = listBean.finishStatusDesc;
          } else if (directoryBean.directoryList != null && directoryBean.directoryList.size() > 0) {
            int subDirectoryListSize = directoryBean.directoryList.size();
            for (int k = 0; k < subDirectoryListSize; k++) {
              if (directoryBean.directoryList.get(k).directoryCode.equals(listBean.directoryCode)) {
                mAudioDirectoryBeanList.get(j).directoryList.get(k).studyStatus =
                    listBean.finishStatus;
                mAudioDirectoryBeanList.get(j).directoryList.get(k).studyStatusDesc =
                    listBean.finishStatusDesc;
              }
            }
          }
        }
      }
      // The page is refreshed once, after all reported items have been applied.
      AudioDirectoryFragment audioDirectoryFragment =
          (AudioDirectoryFragment) mAdapter.getPage(0);
      if (audioDirectoryFragment != null) {
        audioDirectoryFragment.updateData(mAudioDirectoryBeanList);
      }
    }
  }

  /**
   * Writes the saved position (process, in seconds) into the current lesson and then loads it.
   * With no saved progress, the lesson loads from whatever process it already holds.
   */
  @Override public void showStudyLearnProgress(LearnProgress learnProgress) {
    if (learnProgress != null) {
      if (mCurrentPlayerInfoBean == null) {
        mCurrentPlayerInfoBean = new AudioPlayerInfoBean();
        mCurrentPlayerInfoBean.courseCode = mCourseCode;
      } else {
        mCurrentPlayerInfoBean.courseCode = mCourseCode;
      }
      // These writes change the list entry itself, because after switchPlayerBean
      // mCurrentPlayerInfoBean is the same object as mPlayerInfoBeans.get(mCurPlayIndex).
      mCurrentPlayerInfoBean.directoryCode = learnProgress.directoryCode;
      mCurrentPlayerInfoBean.resourceCode = learnProgress.resourceCode;
      mCurrentPlayerInfoBean.process = learnProgress.process;
      updatePlayer(mCurrentPlayerInfoBean.resourceUrl);
    } else {
      updatePlayer(mCurrentPlayerInfoBean.resourceUrl);
    }
  }

  /**
   * Playback still starts after a failed progress request, using the lesson's stored process.
   */
  @Override public void showStudyLearnProgressFail(String msg) {
    showMessage(msg);
    updatePlayer(mCurrentPlayerInfoBean.resourceUrl);
  }

  @Override public void showNoteList(List<MaterialBean> materialBeans) {
    AudioNoteFragment audioNoteFragment = (AudioNoteFragment) mAdapter.getPage(1);
    if (audioNoteFragment != null) {
      audioNoteFragment.updateData(materialBeans);
    }
  }

  /**
   * Adds one entry per directory node in depth-first pre-order. Each entry carries only the node's
   * first resource, or none. For a chapter A with sections A1 and A2, the list grows by A, A1, A2.
   * Nodes without resources stay in the list, so the index steps in switchPlayerBean count them
   * too.
   */
  public void recursionDirectory(List<AudioPlayerInfoBean> playerInfoBeans,
      List<AudioDirectoryBean> directoryBeans) {
    if (directoryBeans == null || directoryBeans.size() <= 0) {
      return;
    }
    int size = directoryBeans.size();
    for (int i = 0; i < size; i++) {
      AudioDirectoryBean audioDirectoryBean = directoryBeans.get(i);
      if (audioDirectoryBean.resourceList != null && audioDirectoryBean.resourceList.size() > 0) {
        AudioPlayerInfoBean playerInfoBean = updateResourceToPlayInfo(audioDirectoryBean.directoryCode,
            audioDirectoryBean.resourceList.get(0));
        playerInfoBeans.add(playerInfoBean);
      } else {
        AudioPlayerInfoBean playerInfoBean =
            updateResourceToPlayInfo(audioDirectoryBean.directoryCode, null);
        playerInfoBeans.add(playerInfoBean);
      }
      recursionDirectory(playerInfoBeans, directoryBeans.get(i).directoryList);
    }
  }

  /**
   * Builds an entry holding the course and directory codes. A null resource leaves resourceCode,
   * resourceUrl, name and type null, which switchPlayerBean and updatePlayer treat as nothing to
   * play.
   */
  public AudioPlayerInfoBean updateResourceToPlayInfo(String directoryCode,
                                                      AudioResourceBean audioResourceBean) {
    AudioPlayerInfoBean playerInfoBean = new AudioPlayerInfoBean();
    playerInfoBean.courseCode = mCourseCode;
    playerInfoBean.directoryCode = directoryCode;
    if (audioResourceBean == null) {
      return playerInfoBean;
    } else {
      playerInfoBean.resourceCode = audioResourceBean.resourceCode;
      playerInfoBean.resourceUrl = audioResourceBean.resourceUrl;
      playerInfoBean.resourceName = audioResourceBean.resourceName;
      playerInfoBean.resourceType = audioResourceBean.resourceType;
      return playerInfoBean;
    }
  }

  /**
   * Previous and next report the studied time before moving the index. switchPlayerBean then
   * clamps an index that has left the list and keeps the current lesson. The player is created
   * here if it is missing.
   */
  @ClickLimit @OnClick({ R2.id.ivStartOrPause, R2.id.ivPrevious, R2.id.ivNext, R2.id.rlLeft })
  void onViewClicked(View view) {
    int i = view.getId();
    if (i == R.id.rlLeft) {
      finish();
    } else {
      if (mMediaPlayer == null) {
        initPlayer();
      }
      if (i == R.id.ivStartOrPause) {
        if (mMediaPlayer.isPlaying()) {
          playPause();
        } else {
          playStart();
        }
      } else if (i == R.id.ivPrevious) {
        updateStudyProgress();
        mCurPlayIndex--;
        switchPlayerBean();
      } else if (i == R.id.ivNext) {
        updateStudyProgress();
        mCurPlayIndex++;
        switchPlayerBean();
      }
    }
  }

  /**
   * process is in seconds and MediaPlayer works in milliseconds, so 90 seconds seeks to 90000. The
   * seek bar's max and progress are in milliseconds as well.
   */
  @Override public void onPrepared(MediaPlayer mp) {
    dismissLoading();
    isPlayCompletion = false;
    mp.start();
    mMediaPlayer.seekTo(mCurrentPlayerInfoBean.process * 1000);
    sbVideo.setMax(mMediaPlayer.getDuration());
    sbVideo.setProgress(mCurrentPlayerInfoBean.process * 1000);
    tvPlayTime.setText(formatHMS(mp.getCurrentPosition()));
    tvPlayTotalTime.setText(formatHMS(mMediaPlayer.getDuration()));
    // Starts the one-second ticker that moves the seek bar and the time label, replacing any running one.
    mVoiceHandler.removeCallbacksAndMessages(null);
    mVoiceHandler.sendMessageDelayed(Message.obtain(), INTERNAL_TIME);
  }

  /**
   * Reports the finished lesson and moves on. On the last entry, switchPlayerBean clamps the index
   * back, nothing new loads and isPlayCompletion stays set.
   */
  @Override public void onCompletion(MediaPlayer mp) {
    isPlayCompletion = true;
    ivStartOrPause.setImageResource(R.drawable.xt_study_stop);
    updateStudyProgress();
    if (mPlayerInfoBeans != null && mPlayerInfoBeans.size() > 0) {
      mCurPlayIndex++;
      switchPlayerBean();
    }
  }

  /**
   * Returning true marks the error as handled, so MediaPlayer does not also call onCompletion.
   */
  @Override public boolean onError(MediaPlayer mp, int what, int extra) {
    // onResume also starts the player before a lesson is set, which reports an error as well.
    if (!TextUtils.isEmpty(mCurrentPlayerInfoBean.resourceUrl)) {
      dismissLoading();
      showMessage("播放失败~");
    }
    return true;
  }

  @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
  }

  @Override public void onStartTrackingTouch(SeekBar seekBar) {
  }

  /**
   * Seek bar values are milliseconds, so the bar's progress is passed to seekTo as it is.
   */
  @Override public void onStopTrackingTouch(SeekBar seekBar) {
    if (mMediaPlayer != null) {
      mMediaPlayer.seekTo(seekBar.getProgress());
    }
  }

  /**
   * Creates the player once and registers this activity for prepared, error and completion events.
   * Later calls keep the existing player.
   */
  public void initPlayer() {
    if (mMediaPlayer == null) {
      mMediaPlayer = new MediaPlayer();
      mMediaPlayer.setOnPreparedListener(this);
      mMediaPlayer.setOnErrorListener(this);
      mMediaPlayer.setOnCompletionListener(this);
    }
  }

  /**
   * Selects the entry whose directoryCode equals the given one. directoryCode must not be null,
   * since equals is called on it.
   */
  public void updatePlayerIndex(String directoryCode) {
    if (mPlayerInfoBeans != null && mPlayerInfoBeans.size() > 0) {
      for (int i = 0; i < mPlayerInfoBeans.size(); i++) {
        if (directoryCode.equals(mPlayerInfoBeans.get(i).directoryCode)) {
          mCurPlayIndex = i;
          switchPlayerBean();
        }
      }
    }
  }

  /**
   * Loads the entry at mCurPlayIndex. An index below 0 or past the end is clamped to the nearest
   * bound, and the method returns without loading. This is why previous on the first lesson and
   * next on the last do nothing. For example, with size 5 an index of 5 becomes 4 and nothing else
   * happens.
   */
  public void switchPlayerBean() {
    if (mPlayerInfoBeans == null) return;
    if (mCurrentPlayerInfoBean != null && mPlayerInfoBeans.size() == 0) return;
    if (mCurPlayIndex < 0) {
      mCurPlayIndex = 0;
      return;
    }
    int size = mPlayerInfoBeans.size();
    if (mCurPlayIndex > size - 1) {
      mCurPlayIndex = size - 1;
      return;
    }
    // The dialog is closed by dismissLoading in onPrepared, in onError, on updatePlayer's failure
    // paths, or below when the entry has no resource.
    showLoading();
    mCurrentPlayerInfoBean = mPlayerInfoBeans.get(mCurPlayIndex);
    // isFirst and isLast are stored on the entry and decide below whether the previous and next
    // buttons look enabled and accept clicks.
    if (mCurPlayIndex == 0) {
      mCurrentPlayerInfoBean.isFirst = true;
    }
    if (mCurPlayIndex == size - 1) {
      mCurrentPlayerInfoBean.isLast = true;
    }

    tvPlayerName.setText(mCurrentPlayerInfoBean.resourceName);
    tvPlayerName.setSelected(true);
    ivStartOrPause.setImageResource(R.drawable.xt_study_play);
    if (mCurrentPlayerInfoBean.isFirst) {
      ivPrevious.setImageResource(R.drawable.xt_study_previou_disabled);
      ivPrevious.setClickable(false);
    } else {
      ivPrevious.setImageResource(R.drawable.xt_study_previou);
      ivPrevious.setClickable(true);
    }
    if (mCurrentPlayerInfoBean.isLast) {
      ivNext.setImageResource(R.drawable.xt_study_next_disabled);
      ivNext.setClickable(false);
    } else {
      ivNext.setImageResource(R.drawable.xt_study_next);
      ivNext.setClickable(true);
    }
    // Only an entry with a resource asks for its saved position; that reply leads to updatePlayer.
    // The handout list is requested for any entry with a directory code, provided a package code
    // exists.
    if (mCurrentPlayerInfoBean != null
        && !TextUtils.isEmpty(mCurrentPlayerInfoBean.directoryCode)) {
      if (!TextUtils.isEmpty(mCurrentPlayerInfoBean.resourceCode)) {
        mPresenter.getStudyLearnProgress(mCurrentPlayerInfoBean.resourceCode,
            mCurrentPlayerInfoBean.directoryCode);
      } else {
        dismissLoading();
      }
      if (!TextUtils.isEmpty(mPackageCode)) {
        mPresenter.getNoteList(mPackageCode, mCurrentPlayerInfoBean.directoryCode);
      }
    }
    AudioDirectoryFragment audioDirectoryFragment = (AudioDirectoryFragment) mAdapter.getPage(0);
    if (audioDirectoryFragment != null) {
      audioDirectoryFragment.updateSelectDirectoryCode(mCurrentPlayerInfoBean.directoryCode);
    }
    updateAskPage((AudioAskFragment) mAdapter.getPage(2));
  }

  /** Gives the 答疑 page the current lesson's codes; a page built later asks for them itself. */
  public void updateAskPage(AudioAskFragment audioAskFragment) {
    if (audioAskFragment != null && mCurrentPlayerInfoBean != null) {
      audioAskFragment.updateQuestionFragment(mCourseCode, mCurrentPlayerInfoBean.directoryCode,
          mCurrentPlayerInfoBean.resourceCode);
      audioAskFragment.updateCommentFragment(mCourseCode, mCurrentPlayerInfoBean.directoryCode,
          mCurrentPlayerInfoBean.resourceCode);
    }
  }

  /**
   * Static, holding the activity through a weak reference, so queued messages do not keep a
   * finished activity alive. Each message refreshes the seek bar and time label from the player's
   * position. It posts the next message only while the player is playing, so a pause ends the
   * chain until playStart, onResume or onPrepared posts again.
   */
  private static class VoiceHandler extends Handler {
    private final WeakReference<AudioDetailActivity> mActivity;

    public VoiceHandler(AudioDetailActivity activity) {
      mActivity = new WeakReference<>(activity);
    }

    @Override public void handleMessage(Message msg) {
      if (mActivity.get() == null) return;
      if (mActivity.get().mMediaPlayer != null) {
        int progress = mActivity.get().mMediaPlayer.getCurrentPosition();
        mActivity.get().sbVideo.setProgress(progress);
        mActivity.get().tvPlayTime.setText(mActivity.get().formatHMS(progress));
        if (mActivity.get().mMediaPlayer.isPlaying()) {
          sendMessageDelayed(Message.obtain(), INTERNAL_TIME);
          // countNum is the value before the increment. A report fires when the incremented count
          // reaches 60, 120 and so on, sending 60 listened seconds, the position in seconds and
          // the duration in seconds.
          int countNum = mActivity.get().mTimeCount++;
          int remainderNum = mActivity.get().mTimeCount % 60;
          // 每播放60秒上报一次学习进度
          if (countNum != 0 && remainderNum == 0) {
            AudioPlayerInfoBean infoBean = mActivity.get().mCurrentPlayerInfoBean;
            if (infoBean != null
                && !TextUtils.isEmpty(infoBean.directoryCode)
                && !TextUtils.isEmpty(infoBean.resourceCode)) {
              mActivity.get()
                  .mPresenter
                  .updateStudyProgress(mActivity.get().mPackageCode, infoBean.courseCode,
                      infoBean.directoryCode, infoBean.resourceCode,
                      mActivity.get().mSubjectCode, progress / 1000, 60,
                      mActivity.get().mMediaPlayer.getDuration() / 1000);
            } else {
              mActivity.get().dismissLoading();
            }
          }
        }
      }
    }
  }

  /**
   * Position and duration are in whole seconds. A position at or past the end is reported as 0, so
   * the next session starts from the beginning. Listened time is the number of ticks since the
   * last report, taken mod 60, since full minutes are reported by the ticker: 135 ticks sends 15,
   * 120 sends 0. The counter is
   * then reset.
   */
  private void updateStudyProgress() {
    if (mCurrentPlayerInfoBean == null || mMediaPlayer == null) return;
    int progress = mMediaPlayer.getCurrentPosition() / 1000;
    int totalProgress = mMediaPlayer.getDuration() / 1000;
    AudioPlayerInfoBean infoBean = mCurrentPlayerInfoBean;
    if (infoBean != null
        && !TextUtils.isEmpty(infoBean.directoryCode)
        && !TextUtils.isEmpty(infoBean.resourceCode)) {
      mPresenter.updateStudyProgress(mPackageCode, mCourseCode, infoBean.directoryCode,
          infoBean.resourceCode,mSubjectCode,
          progress >= totalProgress ? 0 : progress,
          mTimeCount % 60, totalProgress);
    } else {
      dismissLoading();
    }
    // Reset even when nothing was sent, so the next lesson counts from zero.
    mTimeCount = 0;
  }

  /**
   * Needs mMediaPlayer to exist already. prepareAsync returns at once, and onPrepared or onError
   * follows.
   */
  public void updatePlayer(String url) {
    if (TextUtils.isEmpty(url)) {
      dismissLoading();
      showMessage("暂无资源~");
      return;
    }
    try {
      // reset returns the player to the idle state, where a new data source may be set. An
      // IOException is logged and the loading dialog is closed.
      mMediaPlayer.reset();
      mMediaPlayer.setDataSource(this, Uri.parse(url));
      mMediaPlayer.prepareAsync();
    } catch (IOException e) {
      LogUtils.e("voice_switch", e.toString());
      dismissLoading();
      showMessage("播放失败~");
    }
  }

  /**
   * After a completion, the lesson is reloaded through switchPlayerBean; otherwise playback
   * resumes where it stopped. The ticker is reposted either way, and onPrepared replaces it after
   * a reload.
   */
  public void playStart() {
    if (mMediaPlayer != null) {
      isManualPause = false;
      ivStartOrPause.setImageResource(R.drawable.xt_study_play);
      if (isPlayCompletion) {
        switchPlayerBean();
      } else {
        mMediaPlayer.start();
      }
      mVoiceHandler.removeCallbacksAndMessages(null);
      mVoiceHandler.sendMessageDelayed(Message.obtain(), INTERNAL_TIME);
    }
  }

  public void playPause() {
    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
      isManualPause = true;
      ivStartOrPause.setImageResource(R.drawable.xt_study_stop);
      mMediaPlayer.pause();
    }
  }

  /**
   * Resumes playback on return unless the user paused by hand. If no player exists yet, one is
   * created but not started.
   */
  @Override protected void onResume() {
    super.onResume();
    if (mMediaPlayer != null) {
      if (!isManualPause) {
        ivStartOrPause.setImageResource(R.drawable.xt_study_play);
        mMediaPlayer.start();
        mVoiceHandler.removeCallbacksAndMessages(null);
        mVoiceHandler.sendMessageDelayed(Message.obtain(), INTERNAL_TIME);
      }
    } else {
      initPlayer();
    }
  }

  /**
   * Pauses without setting isManualPause, so onResume starts playback again.
   */
  @Override protected void onPause() {
    if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
      ivStartOrPause.setImageResource(R.drawable.xt_study_stop);
      mMediaPlayer.pause();
    }
    super.onPause();
  }

  /**
   * Studied time is reported before the player is released, because updateStudyProgress reads the
   * player's position and duration. The handler's queue is cleared so that no tick reaches the
   * released player.
   */
  @Override protected void onDestroy() {
    updateStudyProgress();
    if (mMediaPlayer != null) {
      mMediaPlayer.stop();
      mMediaPlayer.release();
    }

    if (mVoiceHandler != null) {
      mVoiceHandler.removeCallbacksAndMessages(null);
    }
    super.onDestroy();
  }

  /**
   * Splits milliseconds into hours, minutes and seconds; for example, 3725000 gives 01:02:05.
   */
  private String formatHMS(int ms) {
    long hour = TimeUnit.MILLISECONDS.toHours(ms);
    long minute = TimeUnit.MILLISECONDS.toMinutes(ms) - TimeUnit.HOURS.toMinutes(hour);
    long second = TimeUnit.MILLISECONDS.toSeconds(ms)
        - TimeUnit.HOURS.toSeconds(hour)
        - TimeUnit.MINUTES.toSeconds(minute);
    return String.format("%02d:%02d:%02d", hour, minute, second);
  }

  /**
   * Reuses one dialog and does not show it while the activity is finishing.
   */
  private void showLoading() {
    if (mLoadingDialog == null) {
      mLoadingDialog = new LoadingDialog(this);
    }
    if (!mLoadingDialog.isShowing() && !mContext.isFinishing()) {
      mLoadingDialog.show();
    }
  }

  /**
   * The dialog is dropped after dismissing, so the next showLoading creates a new one.
   */
  private void dismissLoading() {
    if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
      mLoadingDialog.dismiss();
      mLoadingDialog = null;
    }
  }
}
