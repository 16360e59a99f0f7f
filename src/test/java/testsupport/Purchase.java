package testsupport;

import static com.pelrelor.mine.MineScreens.*;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.pay.choice.PaymentChoiceActivity;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.ProductBean;
import com.pelrelor.course.lib.detail.group.ChooseProductAdapter;
import com.pelrelor.course.lib.detail.group.ChooseProductDialog;
import com.pelrelor.course.lib.detail.group.ProductGroupDetailActivity;
import com.pelrelor.course.lib.order.confirm.OrderConfirmActivity;
import com.pelrelor.mine.address.AddressListActivity;
import com.pelrelor.mine.address.edit.AddressEditActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import stubserver.Store;

/**
 * Buying as the signed-in user does: the group's detail (/course/system_detail, as the H5 bridge
 * opens it), 立即购买, the product picked in the dialog, the order confirmed (with an address added
 * on the address screens where the product ships materials), the cashier; only markPaid pays.
 */
public final class Purchase {

    private Purchase() {
    }

    /** Buys productCode from product group groupCode and pays the order the app made; returns it. */
    public static Store.Order buy(AppRule app, String groupCode, String productCode) {
        Store.Order order = order(app, groupCode, productCode);
        app.store().markPaid(order.orderCode);
        return order;
    }

    /** The same for productCodes up to the cashier, which is left unpaid; returns the order the app made. */
    public static Store.Order order(AppRule app, String groupCode, String... productCodes) {
        ARouter.getInstance().build("/course/system_detail").withString("collectionCode", groupCode).withInt("stageType", 2).navigation();
        ProductGroupDetailActivity detail = next(ProductGroupDetailActivity.class);
        ChooseProductDialog dialog = detail.getChooseProductDialog();
        AppRule.waitUntil(() -> !dialog.getTotalPackageList().isEmpty());
        tap(detail.getTvBuyNow());
        for (int id : new int[]{R.id.rvPackages, R.id.rvSinglePackages}) {
            RecyclerView list = dialog.findViewById(id);
            List<ProductBean> beans = ((ChooseProductAdapter) list.getAdapter()).getData();
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).isChoose() != Arrays.asList(productCodes).contains(beans.get(i).getProductCode())) {
                    tap(row(list, i));
                }
            }
        }
        tap(dialog.findViewById(R.id.llBottom));
        OrderConfirmActivity confirm = next(OrderConfirmActivity.class);
        View none = confirm.findViewById(R.id.rLNoAddress);
        AppRule.waitUntil(() -> confirm.getLlOrderOut().isShown() && (!confirm.getLayoutAddress().isShown()
                || none.isShown() || confirm.findViewById(R.id.rLHaveAddress).isShown()));
        if (confirm.getLayoutAddress().isShown() && none.isShown()) {
            addAddress(confirm);
        }
        tap(confirm.getTvConfirm());
        PaymentChoiceActivity cashier = next(PaymentChoiceActivity.class);
        AppRule.waitUntil(() -> cashier.getLlWx().isShown());
        return app.store().order(cashier.getIntent().getStringExtra("OrderCode"));
    }

    /** From the order's empty address row: a new address on the address screens, then picked. */
    private static void addAddress(OrderConfirmActivity confirm) {
        tap(confirm.findViewById(R.id.rLNoAddress));
        Intent pickIntent = nextStarted();
        ActivityController<AddressListActivity> pick = Robolectric.buildActivity(AddressListActivity.class, pickIntent).setup();
        tap(pick.get().findViewById(R.id.tvCreateAddress));
        AddressEditActivity add = next(AddressEditActivity.class);
        pick.pause().stop();
        type(add.findViewById(R.id.etName), "林晓");
        type(add.findViewById(R.id.etPhone), "13800138000");
        type(add.findViewById(R.id.etAddress), "文三路90号");
        tap(add.findViewById(R.id.tvArea));
        View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int id : new int[]{R.id.rvProvince, R.id.rvCity, R.id.rvArea}) {
            RecyclerView list = popup.findViewById(id);
            AppRule.waitUntil(() -> list.isShown() && list.getAdapter().getItemCount() > 0);
            tap(row(list, 0));
        }
        tap(add.findViewById(R.id.tvSaveAddress));
        AppRule.waitUntil(add::isFinishing);
        pick.restart().resume();
        RecyclerView rows = pick.get().findViewById(R.id.rvAddresses);
        AppRule.waitUntil(() -> rows.getAdapter().getItemCount() > 0 && withText(row(rows, 0), "林晓") != null);
        tapText(row(rows, 0), "林晓");
        Shadows.shadowOf(confirm).receiveResult(pickIntent, Shadows.shadowOf(pick.get()).getResultCode(), Shadows.shadowOf(pick.get()).getResultIntent());
    }
}
