/*
 * Exercises the shipping-address list reached from the Mine tab: an empty list, the add form's
 * checks, two saved addresses with the second marked default, an edit, and removal by long press.
 * Some checks are toasts the form shows at once; the postcode refusal instead arrives from the
 * server. Each saved state is compared against the whole screen text, with name, 默认 mark, region,
 * detail and landmark together.
 */
package app.teltetec.mine.address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.teltetec.AppDriver;
import app.teltetec.R;
import app.teltetec.mall.MallSteps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J46: Mine → 收货地址: add (with the region picker), default, edit, delete by long press. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ShippingAddressActivityTest {

    @Test
    public void addDefaultEditDelete() {
        AppDriver app = new AppDriver();
        app.startSignedIn(AppDriver.newUser(0));
        app.click(R.id.deal_tab3);
        app.click(R.id.address_view);
        app.waitScreen(ShippingAddressActivity.class);
        app.waitText("暂无数据");

        app.click(R.id.tv_top_more);
        app.waitScreen(AddShippingAddressActivity.class);
        app.click(R.id.tv_top_more);
        // The empty-name toast is read without waiting, so the form makes this check before
        // sending any request.
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        add(app, "张三", "1381234567", "100000", false);
        // Ten digits fail the mobile check, which also happens on the device.
        assertEquals("请填正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The form keeps what add typed, so only the phone and postcode need retyping.
        app.type(R.id.edit_consignee_phone, "13812345678");
        app.type(R.id.edit_post_code, "1000");
        app.click(R.id.tv_top_more);
        // A four-digit postcode gets past the form but is turned down by the server, so the test
        // has to wait for the reply.
        app.waitFor("the server's refusal", () -> "邮政编码格式有误".equals(ShadowToast.getTextOfLatestToast()));
        app.type(R.id.edit_post_code, "100000");
        app.click(R.id.tv_top_more);
        app.waitScreen(ShippingAddressActivity.class);
        app.waitText("张三");
        assertEquals("收货地址 | 新增 | 张三 | 北京市 北京市 西城区 长安街1号(故宫) | ", app.texts());

        app.click(R.id.tv_top_more);
        add(app, "李四", "13912345678", "100001", true);
        app.waitScreen(ShippingAddressActivity.class);
        app.waitText("李四");
        // The new default address is listed first, and the first address loses its 默认 mark.
        assertEquals("收货地址 | 新增 | 李四 | 默认 | 北京市 北京市 西城区 长安街1号(故宫) | "
                + "张三 | 北京市 北京市 西城区 长安街1号(故宫) | ", app.texts());

        MallSteps.tap(app, "张三");
        app.waitScreen(AddShippingAddressActivity.class);
        assertEquals("编辑地址 | 保存 | 收货人 | 张三 | 手机号码 | 13812345678 | 所在地区 | 北京市 北京市 西城区 | 详细地址 | 长安街1号 | "
                + "标志建筑 | 故宫 | 邮政编码 | 100000 | ", app.texts());
        app.type(R.id.edit_detail_address, "南池子大街2号");
        app.click(R.id.tv_top_more);
        app.waitScreen(ShippingAddressActivity.class);
        app.waitText("北京市 北京市 西城区 南池子大街2号(故宫)");

        // Long press opens the delete dialog. The assertion after it shows that lifting the finger
        // does not also open the editor.
        MallSteps.holdAndLift(app, "李四");
        assertEquals("lifting the finger opens no editor", ShippingAddressActivity.class, app.top().getClass());
        MallSteps.tapInDialog(app, ShadowDialog.getLatestDialog(), "确定");
        app.waitFor("删除成功", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        app.waitFor("李四 gone", () -> !app.texts().contains("李四"));
        // With the default address deleted, the remaining one is shown as default.
        assertEquals("the default passes on", "收货地址 | 新增 | 张三 | 默认 | 北京市 北京市 西城区 南池子大街2号(故宫) | ", app.texts());
        assertFalse(app.texts().contains("李四"));
    }

    /** Fills the new-address form (region 北京市 北京市 西城区) and saves it. */
    private static void add(AppDriver app, String name, String mobile, String zip, boolean isDefault) {
        app.waitScreen(AddShippingAddressActivity.class);
        app.type(R.id.edit_consignee, name);
        app.type(R.id.edit_consignee_phone, mobile);
        app.click(R.id.text_consignee_address);
        MallSteps.pickRegion(app, 0, 0, 1);
        app.type(R.id.edit_detail_address, "长安街1号");
        app.type(R.id.edit_symbol, "故宫");
        app.type(R.id.edit_post_code, zip);
        if (isDefault) {
            app.click(R.id.chexkbox_default);
        }
        app.click(R.id.tv_top_more);
    }
}
