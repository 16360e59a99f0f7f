package com.pelrelor.mine.schoolInspector;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrelor.mine.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;
import testsupport.Purchase;

/**
 * MINE-20: the study supervisor page (/mine/school_inspector, no QR passed) shows the supervisor
 * of the project the user bought, with the QR code to add the supervisor.
 */
@RunWith(RobolectricTestRunner.class)
public class MineSupervisorTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void supervisorOfTheBoughtProjectIsShown() {
        signIn(app, "13800138000");
        Purchase.buy(app, "G175b16b49b80c01", "P175b16b49b80102");
        SchoolInspectorMainActivity page = open("/mine/school_inspector", SchoolInspectorMainActivity.class);

        TextView name = page.findViewById(R.id.school_text);
        AppRule.waitUntil(() -> "王老师".contentEquals(name.getText()));
        // the supervisor's QR code, fetched from the server
        ImageView qr = page.findViewById(R.id.school_image);
        AppRule.waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertEquals(0xFF1B5E20, ((BitmapDrawable) qr.getDrawable()).getBitmap().getPixel(0, 0));
    }
}
