/*
 * Declares the two-step submit contract: the presenter uploads a file or sends feedback, and the
 * view receives the uploaded URL or the success message.
 */
package com.pelrelor.mine.feedback;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

import java.io.File;

public class FeedBackContract {

    interface Presenter {
        void uploadFile(File file);

        void feedback(String content, String imgUrl);
    }

    interface View extends IBaseActivity {
        void uploadFileSuc(String imgUrl);

        void feedBackSuc(String msg);
    }
}
