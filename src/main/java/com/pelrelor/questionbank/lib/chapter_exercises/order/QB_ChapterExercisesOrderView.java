/*
 * View contract for the order screen; it adds nothing beyond IBaseActivity.
 */
package com.pelrelor.questionbank.lib.chapter_exercises.order;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface QB_ChapterExercisesOrderView extends IBaseActivity {
}
