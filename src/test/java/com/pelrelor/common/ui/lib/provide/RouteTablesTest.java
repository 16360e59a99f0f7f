package com.pelrelor.common.ui.lib.provide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.WebActivity;
import com.pelrelor.mine.login.LoginActivity;
import com.pelrelor.mine.provider.MineProviderImpl;
import com.pelrelor.questionbank.lib.questions.QB_DoQuestionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppRule;

/**
 * The route index the Application registers: a path of each group table resolves to its screen,
 * and services are found by their interface.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTablesTest {

    @Rule
    public AppRule app = new AppRule();

    private static Class<?> destination(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return postcard.getDestination();
    }

    @Test
    public void eachGroupResolvesItsScreens() {
        assertEquals(WebActivity.class, destination(PageRouter.BASE_WEB));
        assertEquals(LoginActivity.class, destination(PageRouter.MINE_LOGIN));
        assertEquals(QB_DoQuestionActivity.class, destination("/qb/do_question"));
    }

    @Test
    public void mineServiceIsFoundByItsInterface() {
        assertTrue(ARouter.getInstance().navigation(MineProvider.class) instanceof MineProviderImpl);
    }
}
