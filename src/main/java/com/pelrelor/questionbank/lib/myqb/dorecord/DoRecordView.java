/*
 * Callback through which DoRecordPresenter hands a page of records, or null when the reply has no
 * data, to the fragment.
 */
package com.pelrelor.questionbank.lib.myqb.dorecord;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.questionbank.lib.do_record.QB_DoRecordBean;

public interface DoRecordView extends IBaseFragment {
    /**
     * 展示做题记录
     **/
    void showDoRecordList(QB_DoRecordBean doRecordBean);
}
