/*
 * Checks that a goods-detail request the server refuses ends in a toast of the server's message,
 * and never in the view's success callback. A signed-in driver supplies the session. The presenter
 * is then wired to an anonymous view and a real model, asked for goods 99999, and the test waits
 * for the toast text.
 */
package app.teltetec.mall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.mall.contract.GoodsDetailContract;
import app.teltetec.mall.model.GoodsDetailModel;
import app.teltetec.mall.presenter.GoodsDetailPresenter;

import static org.junit.Assert.fail;

/** A failed envelope (success() false) reaches a presenter's _onError with the server's msg. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailPresenterTest {

    @Test
    public void serverRefusalIsToastedWithItsMessage() {
        AppDriver app = new AppDriver();
        app.signIn("13800000001");
        GoodsDetailPresenter presenter = new GoodsDetailPresenter();
        // The presenter is built outside any screen, so its context is set here by hand; the toast
        // needs one to show.
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.setVM(new GoodsDetailContract.View() {
            // Goods 99999 must not load, so any call to the success callback fails the test.
            @Override public void loadGoodsDetailSuccess(StoreGoodsInfo.GoodsInfo info) { fail("no such goods"); }
            @Override public void showLoading(String title) { }
            @Override public void stopLoading() { }
            @Override public void showErrorTip(String msg) { }
        }, new GoodsDetailModel());
        presenter.requestGoodsDetail(99999);
        app.waitFor("toast", () -> "商品不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
    }
}
