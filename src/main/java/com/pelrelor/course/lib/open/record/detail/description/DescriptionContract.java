/*
 * Pairs an empty presenter role with a view role that is a base fragment.
 */
package com.pelrelor.course.lib.open.record.detail.description;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;

public interface DescriptionContract {

    interface Presenter {
    }

    interface View extends IBaseFragment {

    }
}
