/*
 * Callbacks the presenter uses to push chapter-practice results to the home screen, alongside the
 * inherited loading, message and no-network methods.
 */
package com.pelrelor.questionbank.lib.chapter_exercises;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.questionbank.lib.do_record.QB_UserDoRecordBean;

import java.util.List;

public interface QB_ChapterExercisesHomeView extends IBaseActivity {

  void showEmpty();

  void showPractice(QB_ChapterExercise data);

  /**
   * rvChild is the same RecyclerView the caller passed to getPracticeChildren.
   */
  void showPracticeChildren(RecyclerView rvChild, List<QB_SubChapterInfo> subChapterInfos);

  void showLastDoQb(QB_UserDoRecordBean data);
}
