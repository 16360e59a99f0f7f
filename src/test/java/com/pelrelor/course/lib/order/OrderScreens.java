package com.pelrelor.course.lib.order;

import com.google.gson.Gson;
import com.pelrelor.course.lib.bean.ProductBean;
import com.pelrelor.course.lib.detail.CourseScreens;

import java.util.ArrayList;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;

/**
 * The seed's products and orders as the course screens get them: a cart of ProductBeans as the
 * product detail hands it to /course/order_confirm, and orders made on the screens (Purchase).
 */
public final class OrderScreens {

    public static final String MOBILE = "13800138000";
    /** 全程班, ¥19.80, with paper materials (needs a delivery address). */
    public static final String FULL = "P175b16b49b80101";
    /** 技能单科, ¥6.80, online only. */
    public static final String SKILL = "P175b16b49b80102";

    private OrderScreens() {
    }

    public static ArrayList<ProductBean> cart(AppRule app, String... codes) {
        ArrayList<ProductBean> list = new ArrayList<>();
        for (String code : codes) {
            list.add(new Gson().fromJson(app.store().find("products", "productCode", code), ProductBean.class));
        }
        return list;
    }

    public static Store.User user(AppRule app) {
        return app.store().userByMobile(MOBILE);
    }

    /** The signed-in user's order for productCode, made through the screens; paid (by markPaid) when asked. */
    public static Store.Order order(AppRule app, String productCode, boolean paid) {
        return paid ? Purchase.buy(app, CourseScreens.GROUP, productCode) : Purchase.order(app, CourseScreens.GROUP, productCode);
    }
}
