/*
 * Buys a product and opens my contracts, checking that a row names the product's course package.
 * It then taps that row and waits for the contract PDF to download into the public contract
 * directory. The file's bytes are read back to confirm the download finished and belongs to the
 * signed-in user.
 */
package com.pelrelor.mine.agreement;

import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.util.MD5Utils;
import com.pelrelor.mine.R;
import com.pelrelor.mine.agreement.coursecontract.CourseContractActivity;
import com.pelrelor.mine.agreement.coursecontract.CourseContractDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import testsupport.AppRule;
import testsupport.Purchase;

/**
 * MINE-14: "my contracts" (/mine/course_contract) lists the contract of a paid product with its
 * product; a row opens the contract, whose file is downloaded from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineContractsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void paidProductsContractIsListedAndOpened() throws Exception {
        signIn(app, "13800138000");
        // The purchase has to happen before opening the list, because the contract comes from a
        // paid product.
        Purchase.buy(app, "G175b16b49b80c01", "P1b1d42fc37ae783");
        CourseContractActivity contracts = open("/mine/course_contract", CourseContractActivity.class);
        RecyclerView rows = contracts.findViewById(R.id.rvContract);
        AppRule.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        View first = row(rows, 0);
        assertNotNull(withText(first, "关联课程套餐：消防设施操作员（初级）全程班"));
        // Storage permissions are granted before the tap so that the download can write its file.
        Shadows.shadowOf(contracts.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(first);

        CourseContractDetailActivity detail = next(CourseContractDetailActivity.class);
        // The path is rebuilt the same way the detail screen's download names the file: the MD5 of
        // the pdfUrl extra plus .pdf.
        File pdf = new File(FileUtils.publicContractDir, MD5Utils.getMd5(detail.getIntent().getStringExtra("pdfUrl")) + ".pdf");
        AppRule.waitUntil(pdf::exists);
        // Waits for the trailing %%EOF line so the file is read only after it is complete, not
        // while it is still downloading.
        AppRule.waitUntil(() -> new String(read(pdf), StandardCharsets.US_ASCII).endsWith("%%EOF\n"));
        assertTrue(new String(read(pdf), StandardCharsets.US_ASCII).contains("user U10001"));
    }

    /**
     * Wraps the checked IOException so that the method can be used inside waitUntil lambdas.
     */
    private static byte[] read(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
