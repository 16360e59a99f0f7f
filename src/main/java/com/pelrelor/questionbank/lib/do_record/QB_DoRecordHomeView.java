/*
 * View callback that receives each loaded page of records, possibly null.
 */
package com.pelrelor.questionbank.lib.do_record;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface QB_DoRecordHomeView extends IBaseActivity {
    void showDoRecordList(QB_DoRecordBean bean);
}
