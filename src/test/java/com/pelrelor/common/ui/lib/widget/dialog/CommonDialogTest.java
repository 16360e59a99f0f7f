package com.pelrelor.common.ui.lib.widget.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelrelor.common.ui.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screen;

/**
 * A dialog button left at its default closes the dialog; the click runs through ClickLimitAspect,
 * whose listeners no longer live in the classes their join points name.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    @Test
    public void defaultButtonClosesTheDialogThroughTheClickAspect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonDialog dialog = new CommonDialog.Builder(activity).setMessage("确定退出？").create();
        dialog.show();
        assertTrue(dialog.isShowing());

        Screen.tap(dialog.findViewById(R.id.tvNegative));

        assertFalse(dialog.isShowing());
    }
}
