/*
 * Tests the product group detail screen end to end against the stub server that AppRule runs. Each
 * test signs in (or stays a guest), opens the detail through openDetail and waits until the screen
 * has loaded. It then drives the choose-product dialog, coupon dialog, outline or contract link
 * and checks the Intent started next or the records kept in app.store(). Prices are read back as
 * shown on screen: the whole part and the decimal part sit in two TextViews, so each test joins
 * them before comparing.
 */
package com.pelrelor.course.lib.detail.group;

import static com.pelrelor.course.lib.detail.CourseScreens.GROUP;
import static com.pelrelor.course.lib.detail.CourseScreens.expandCourse;
import static com.pelrelor.course.lib.detail.CourseScreens.openDetail;
import static com.pelrelor.course.lib.detail.CourseScreens.row;
import static com.pelrelor.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.ProductBean;
import com.pelrelor.course.lib.order.confirm.OrderConfirmActivity;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.util.MD5Utils;
import com.pelrelor.mine.agreement.coursecontract.CourseContractDetailActivity;
import com.pelrelor.mine.register.RegisterSetPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import testsupport.AppRule;
import testsupport.Purchase;

/**
 * CRS-02: the product group detail (/course/system_detail, opened as the H5 bridge opens it) with
 * its price after the best coupon, coupons to receive, the outline's free trial lessons, contract
 * preview and "buy now" on to the order confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseProductDetailTest {

    /**
     * Runs the app against the stub server and gives each test its own store, which later asserts
     * read directly.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void buyNowChoosesAProductAndGoesToOrderConfirmation() {
        signIn(app, "13800138000");
        ProductGroupDetailActivity detail = openDetail(app);
        // The buy button reads "领券购买" only once the user's coupons have loaded, so waiting for it
        // keeps the price asserts from seeing the price before the coupon.
        AppRule.waitUntil(() -> "领券购买".contentEquals(detail.tvBuyNow.getText()));

        assertEquals("消防设施操作员（初级）精品课", detail.tvCourseDetailName.getText().toString());
        // the cheapest product (6.80) after the coupon the user holds (满5减3)
        assertEquals("3.8", detail.tvPriceMain.getText() + "" + detail.tvPriceFollow.getText());
        assertEquals("满5减3", detail.tvCouponFirst.getText().toString());

        // Buying from the detail first opens the choose-product dialog, not the order screen.
        tap(detail.tvBuyNow);
        ChooseProductDialog dialog = detail.getChooseProductDialog();
        assertTrue(dialog.isShowing());
        // llBottom is the dialog's confirm bar. Tapping it with the default choice starts the
        // order confirmation.
        tap(dialog.findViewById(R.id.llBottom));

        Intent order = nextStarted();
        assertEquals("com.pelrelor.course.lib.order.confirm.OrderConfirmActivity", order.getComponent().getClassName());
        // Exactly one product, the cheapest, must be handed over in the "productList" extra.
        ArrayList<ProductBean> products = order.getParcelableArrayListExtra("productList");
        assertEquals(1, products.size());
        assertEquals("P175b16b49b80101", products.get(0).getProductCode());
    }

    @Test
    public void aCouponTakenByAnOrderNoLongerPricesTheNextOne() {
        signIn(app, "13800138000");
        // a first order, left unpaid, takes the 满5减3 coupon
        Purchase.order(app, GROUP, "P175b16b49b80102");
        ProductGroupDetailActivity detail = openDetail(app);
        AppRule.waitUntil(() -> "领券购买".contentEquals(detail.tvBuyNow.getText()));

        tap(detail.tvBuyNow);
        ChooseProductDialog dialog = detail.getChooseProductDialog();
        // 全程班 (19.80) with the coupon left, 8折 capped at 2
        assertEquals("17.8", dialog.getFinalPrice());
        tap(dialog.findViewById(R.id.llBottom));

        OrderConfirmActivity confirm = next(OrderConfirmActivity.class);
        TextView total = confirm.findViewById(R.id.tvTotalPrice);
        // The total only counts once the order summary row is shown, which happens after the
        // server answers.
        AppRule.waitUntil(() -> confirm.getLlOrderOut().isShown());
        // The confirmation screen formats the same 17.80 with two decimals.
        assertEquals("17.80", total.getText().toString());
    }

    @Test
    public void aReceivedCouponMovesToTheReceivedList() {
        // a new user, registered by a first SMS login, holds no coupon yet
        signIn(app, "13900139001");
        // The first SMS login of an unknown number starts the set-password screen. Taking it off
        // the started queue lets the next started screen be checked.
        next(RegisterSetPasswordActivity.class);
        ProductGroupDetailActivity detail = openDetail(app);
        // reCoupons becomes visible only when there are coupons the user can receive.
        AppRule.waitUntil(() -> detail.reCoupons.getVisibility() == View.VISIBLE);

        tap(detail.tvCoupons);
        // The coupon dialog is the latest dialog shown. rvCoupons lists the coupons still to
        // receive.
        RecyclerView toReceive = ShadowDialog.getLatestDialog().findViewById(R.id.rvCoupons);
        AppRule.waitUntil(() -> toReceive.getAdapter().getItemCount() == 2);
        // Receiving the first coupon must move it from one list to the other.
        tap(row(toReceive, 0).findViewById(R.id.tvReceive));

        RecyclerView received = ShadowDialog.getLatestDialog().findViewById(R.id.rvReceivedCoupons);
        AppRule.waitUntil(() -> received.getAdapter().getItemCount() == 1);
        // After one of the two coupons is received, one is left to receive.
        assertEquals(1, toReceive.getAdapter().getItemCount());
        assertEquals("精品课立减券", ((TextView) row(received, 0).findViewById(R.id.tvCouponsName)).getText().toString());
        // The store keeps the received coupon against the new user, under the template id 9001.
        assertEquals(9001, app.store().records(app.store().userByMobile("13900139001"), "coupons").get(0).get("couponsTemplateId").getAsInt());
    }

    @Test
    public void onlyTrialLessonsPlayForTenFreeMinutes() {
        // No sign-in: a guest can still open the outline and its trial lessons.
        ProductGroupDetailActivity detail = openDetail(app);
        // expandCourse opens the first course's outline. Its first row is a chapter whose sections
        // sit in rvDirSource.
        View chapter = row(expandCourse(detail, 0), 0);
        RecyclerView sections = chapter.findViewById(R.id.rvDirSource);
        View trial = row(sections, 0);
        View locked = row(sections, 1);
        assertEquals("第一节燃烧的本质与条件", ((TextView) trial.findViewById(R.id.tvThirdTitle)).getText().toString());
        assertEquals(View.VISIBLE, trial.findViewById(R.id.tvListen).getVisibility());
        // Checked as "not visible" so that either INVISIBLE or GONE passes for the locked section.
        assertFalse(locked.findViewById(R.id.tvListen).getVisibility() == View.VISIBLE);

        tap(trial.findViewById(R.id.tvListen));

        Intent play = nextStarted();
        assertEquals("9C1F3A5B7D2E4F60", play.getStringExtra("videoId"));
        // The trial plays only 10 minutes, and isAllowPlayEntireVideo defaults to true here, so a
        // missing extra would fail the assert.
        assertEquals(10, play.getIntExtra("allowPlayTime", 0));
        assertFalse(play.getBooleanExtra("isAllowPlayEntireVideo", true));
    }

    @Test
    public void contractPreviewNeedsLogin() throws Exception {
        ProductGroupDetailActivity guest = openDetail(app);
        tap(guest.tvContract);
        // A guest tapping the contract is sent to the login screen instead of the preview.
        assertEquals("com.pelrelor.mine.login.LoginActivity", nextStarted().getComponent().getClassName());

        signIn(app, "13800138000");
        ProductGroupDetailActivity detail = openDetail(app);
        tap(detail.tvContract);
        // the contract of the cheapest product, at its price, downloaded from the server and shown
        Shadows.shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        CourseContractDetailActivity preview = next(CourseContractDetailActivity.class);
        String url = preview.getIntent().getStringExtra("pdfUrl");
        // amount=680 is the cheapest product's 6.80 without its decimal point, and userNo is the
        // signed-in user.
        assertEquals(System.getProperty("backend.url") + "files/HT175b16b49b80c72.pdf?userNo=U10001&amount=680", url);
        // The saved PDF is named by the MD5 of its URL, so the same URL always maps to the same
        // file.
        File pdf = new File(FileUtils.publicContractDir, MD5Utils.getMd5(url) + ".pdf");
        // Waiting for the full byte count means the download has finished before the file is read.
        AppRule.waitUntil(() -> pdf.length() == 625);
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.US_ASCII).contains("Contract HT175b16b49b80c72"));
    }

    @Test
    public void aGuestWhoBuysIsSentToLogin() {
        ProductGroupDetailActivity detail = openDetail(app);
        // a guest gets no coupons: the plain price
        assertEquals("6.8", detail.tvPriceMain.getText() + "" + detail.tvPriceFollow.getText());
        tap(detail.tvBuyNow);
        // The dialog opens for a guest too. Only the confirm step asks for a login.
        tap(detail.getChooseProductDialog().findViewById(R.id.llBottom));

        assertEquals("com.pelrelor.mine.login.LoginActivity", nextStarted().getComponent().getClassName());
    }
}
