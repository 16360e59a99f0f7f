/*
 * Empty view interface that serves as StudyRecordPresenter's view type; it declares no methods.
 */
package com.pelrelor.player.player.trajectory;

public interface IStudyRecordView {
}
