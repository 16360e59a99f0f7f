/*
 * Gives the presenter the upload preview image so it can hide it when an upload fails.
 */
package com.pelrelor.course.lib.study.extension.report;

import android.widget.ImageView;

public interface IReportCardView {
    ImageView getIvUpload();
}
