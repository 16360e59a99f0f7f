/*
 * Pairs an empty presenter role with a view role that is a base fragment.
 */
package com.pelrelor.course.lib.open.record.detail.directory;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;

public interface CategoryContract {

    interface Presenter {
    }

    interface View extends IBaseFragment {

    }
}
