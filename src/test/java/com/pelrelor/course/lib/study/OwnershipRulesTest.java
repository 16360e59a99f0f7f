package com.pelrelor.course.lib.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import com.pelrelor.mine.MineScreens;

import stubserver.Store;
import testsupport.AppRule;
import testsupport.Purchase;

/**
 * One ownership rule in every area: each product of a paid order is held, and so is a course chosen
 * under a held self-selected product; a course of a held package is valid.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnershipRulesTest {

    private static final String BASICS = "K175b16b49b80201";
    private static final String SKILLS = "K175b16b49b80202";
    private static final String AUDIO = "A175b16b49b80c21";

    @Rule
    public AppRule app = new AppRule();

    private boolean holds(String packageCode) {
        return Study.biz().queryMaterialPurchase(Study.params(app, "materialCode", packageCode)).blockingFirst().getData();
    }

    private int validity(String courseCode) {
        return Study.biz().courseValidCheck(Study.params(app, "courseCodes", Collections.singletonList(courseCode)))
                .blockingFirst().getData().get(0).getIsValid();
    }

    @Test
    public void aPaidOrderOfTwoProductsGrantsBoth() {
        MineScreens.signIn(app, Study.MOBILE);
        Store.Order order = Purchase.order(app, "G175b16b49b80c01", "P175b16b49b80102", Study.FULL);
        assertFalse(holds(BASICS));
        app.store().markPaid(order.orderCode);
        assertTrue(holds(BASICS));
        assertEquals(0, validity(AUDIO));
    }

    @Test
    public void aCourseChosenUnderASelfSelectedProductIsHeld() {
        MineScreens.signIn(app, Study.MOBILE);
        Store.Order order = Purchase.buy(app, "G175b16b49b80c02", Study.SELF_SELECTED);
        assertFalse(holds(SKILLS));
        assertEquals(1, validity(SKILLS));
        Study.biz().saveUserOptionalProductSelected(Study.params(app, "productCode", "P175b16b49b80102",
                "userProductRightId", order.rightId, "provinceId", 330000, "cityId", 330100)).blockingFirst();
        assertTrue(holds(SKILLS));
        assertEquals(0, validity(SKILLS));
        assertFalse(holds(BASICS));
    }
}
