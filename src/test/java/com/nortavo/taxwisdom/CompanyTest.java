/*
 * Drives the company screens of the personal center end to end under Robolectric. The phone used
 * to log in decides what the account sees: an account that owns branches sees them, and a branch
 * administrator sees its head company. From that list the tests walk into the branch page, the
 * archive grid levels, the contact screen and the add-branch form. openCompanies keeps the list
 * screen's controller in a field so the add-branch test can stop the list while the form covers it
 * and restart it afterwards. Replies arrive asynchronously, so each step waits on an adapter, a
 * click listener, a toast or a dialog before it asserts.
 */
package com.nortavo.taxwisdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nortavo.taxwisdom.activity.WebActivity;
import com.nortavo.taxwisdom.activity.grzx.AddSubFirmActivity;
import com.nortavo.taxwisdom.activity.grzx.MySubFirmActivity;
import com.nortavo.taxwisdom.activity.grzx.SubFirmZSDAActivity;
import com.nortavo.taxwisdom.databinding.ActivityAddSubFirmBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Branch or head companies, the contact person, adding a branch company. */
public class CompanyTest extends AppTestBase {
    /**
     * Set by openCompanies and used only by the add-branch test, which moves the list screen
     * through its lifecycle by hand.
     */
    private ActivityController<MySubFirmActivity> companies;

    /** Logs in and opens 我的分公司/我的总公司 from the personal center; answers when the list has loaded. */
    private MySubFirmActivity openCompanies(String phone) throws Exception {
        Activity main = login(phone, "123456");
        click(main, R.id.grzx_wdzgs_item);
        // The intent the main screen started is replayed into a new controller, and setup() takes
        // the screen through create, start and resume, so its list request is sent.
        companies = Robolectric.buildActivity(MySubFirmActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MySubFirmActivity firm = companies.get();
        // The adapter is attached only once the company list reply has been handled, so callers
        // can read rows as soon as this returns.
        until(() -> list(firm).getAdapter() != null);
        return firm;
    }

    private static ListView list(Activity firm) {
        return firm.findViewById(R.id.sub_second_firm_lv);
    }

    /** Clicks grid cell i of the archive level on top. */
    private static void cell(SubFirmZSDAActivity zsda, int i) {
        RecyclerView grid = view(top(zsda), R.id.sub_firm_three_fragment_list);
        // findViewHolderForAdapterPosition gives null for a position that has no laid-out holder,
        // so i must be a cell the grid currently shows.
        grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    private static void back(SubFirmZSDAActivity zsda) {
        ((View) view(top(zsda), R.id.sub_ibtn_left)).performClick();
        idle();
    }

    /** Opens the contact screen from the row's swipe menu; answers when its candidates have loaded. */
    private Fragment openContact(MySubFirmActivity firm) throws Exception {
        // The menu button in the first row is clicked directly, without a swipe gesture, so row 0
        // must already be laid out.
        list(firm).getChildAt(0).findViewById(R.id.menu_next2).performClick();
        idle();
        Fragment contact = top(firm);
        // The click listener on the candidate text serves as the sign that the candidates have
        // loaded.
        until(() -> view(contact, R.id.sub_dui_jie_ren_text).hasOnClickListeners());
        return contact;
    }

    private static void fill(Activity add, String code, String password, String again) {
        // Every field is filled, and only the code and the two passwords vary, so the validation
        // test can break one rule at a time.
        type(add, R.id.add_sub_firm_phone_et, "13600000002");
        type(add, R.id.add_sub_firm_name_et, "腾达示范建设有限公司温州分公司");
        type(add, R.id.add_firm_phone_et, "021-88886666");
        type(add, R.id.add_sub_firm_ruler_et, "陈静");
        type(add, R.id.add_sub_firm_address_et, "浙江省温州市鹿城区人民路1号");
        type(add, R.id.add_sub_firm_phone_code, code);
        type(add, R.id.add_sub_firm_password_et, password);
        type(add, R.id.add_sub_firm_sure_password_et, again);
    }

    @Test
    public void headCompanySeesItsBranchWithBidPageAndArchiveDownToTheListPages() throws Exception {
        MySubFirmActivity firm = openCompanies("13900000000");
        List<String> shown = texts(firm);
        assertTrue(shown.contains("我的分公司"));
        assertTrue(shown.contains("公司名称：腾达示范建设有限公司宁波分公司"));
        assertTrue(shown.contains("浙江省-宁波市"));
        assertTrue(shown.contains("李华"));
        // The token is read after login, so both expected web addresses can end with the session
        // token.
        String token = token();

        // Clicking the row content opens the branch's own page as a fragment on top of the list.
        list(firm).getChildAt(0).findViewById(R.id.content_firm_Rl).performClick();
        idle();
        Fragment page = top(firm);
        ((View) view(page, R.id.sub_main_firm_tbgl)).performClick();
        // The bid page gets the branch id 1002 as sonCompanyId, the same id that prefixes the
        // archive folder ids below.
        WebActivity bids = (WebActivity) next(firm);
        assertEquals("http://app.example/m/ts/dispatchRemoter?method=listBidPlan&sonCompanyId=1002&token=" + token,
                webUrl(bids, R.id.web));

        ((View) view(page, R.id.sub_main_firm_zsda)).performClick();
        SubFirmZSDAActivity zsda = (SubFirmZSDAActivity) next(firm);
        idle();
        assertTrue(texts(zsda).containsAll(java.util.Arrays.asList("证书档案", "投标用证", "三类人员证书", "其他证书")));
        // Cell 2 (其他证书) leads to a level showing 建造师证书, cell 0 there leads to one showing 二级建造师,
        // and cell 1 of that level is a list page: folder 1002-312 with refCompanyId.
        cell(zsda, 2);
        assertTrue(texts(zsda).contains("建造师证书"));
        cell(zsda, 0);
        assertTrue(texts(zsda).contains("二级建造师"));
        cell(zsda, 1);
        assertEquals("http://app.example/m/ts/dispatchRemoter?method=listRefCompanyCertificate&currentPage=1"
                + "&folderId=1002-312&refCompanyId=1002&token=" + token, webUrl(zsda, R.id.zsda_fragment_web));
        // Three backs climb from the list page to the top level. Then cell 1 (三类人员证书) and its cell
        // 0 reach folder 1002-21, whose page uses selectThreeCertList and subCompanyId instead.
        back(zsda);
        back(zsda);
        back(zsda);
        cell(zsda, 1);
        cell(zsda, 0);
        assertEquals("http://app.example/m/ts/dispatchRemoter?method=selectThreeCertList&folderId=1002-21"
                + "&subCompanyId=1002&token=" + token, webUrl(zsda, R.id.zsda_fragment_web));
    }

    @Test
    public void contactIsChosenFromTheCertificateManagersAndSavedAtTheBackend() throws Exception {
        MySubFirmActivity firm = openCompanies("13900000000");
        Fragment contact = openContact(firm);
        assertEquals("李华", text(firm, R.id.sub_dui_jie_ren_feng_name));
        assertEquals("王伟", text(firm, R.id.sub_dui_jie_ren_zong_name));

        // saving unchanged is refused, and the button still works afterwards
        ((View) view(contact, R.id.sub_dui_jie_ren_btn)).performClick();
        assertEquals("您未修改信息", ShadowToast.getTextOfLatestToast());
        assertTrue(view(contact, R.id.sub_dui_jie_ren_btn).isClickable());

        ((View) view(contact, R.id.sub_dui_jie_ren_text)).performClick();
        idle();
        ListView people = view(contact, R.id.sub_dui_jie_ren_list);
        // Two candidates are offered, and picking the first and then saving sends the change.
        assertEquals(2, people.getAdapter().getCount());
        TextView first = people.getChildAt(0).findViewById(R.id.sub_firm_dialog_item_btn);
        assertEquals("张明", first.getText().toString());
        first.performClick();
        ((View) view(contact, R.id.sub_dui_jie_ren_btn)).performClick();
        // The view is checked only after the asynchronous save reply has produced its toast.
        untilToast("修改成功");
        assertEquals("张明", text(firm, R.id.sub_dui_jie_ren_zong_name));
        assertEquals("13800000000", text(firm, R.id.sub_dui_jie_ren_zong_phone));
        // The company list read back from the server carries the new contact's user id, so the
        // change was stored and not only shown.
        assertTrue(call("company", "method=listRefCompany").contains("\"otherContact\":{\"userId\":\"10001\""));
    }

    @Test
    public void branchAdminSeesItsHeadCompanyButMayNotAddOrChangeTheContact() throws Exception {
        MySubFirmActivity firm = openCompanies("13800000001");
        assertTrue(texts(firm).contains("我的总公司"));
        assertTrue(texts(firm).contains("公司名称：腾达示范建设有限公司"));
        assertTrue(texts(firm).contains("浙江省-杭州市"));
        // The right title button, which the add test uses to reach the form, is hidden for a
        // branch administrator.
        assertEquals(View.INVISIBLE, view(top(firm), R.id.sub_ibtn_right).getVisibility());
        Fragment contact = openContact(firm);
        ((View) view(contact, R.id.sub_dui_jie_ren_btn)).performClick();
        // The contact screen still opens for this role, and the refusal comes only when saving.
        assertEquals("您的权限不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addBranchWithSmsCodeAndRegionAndItAppearsInTheList() throws Exception {
        MySubFirmActivity firm = openCompanies("13900000000");
        ((View) view(top(firm), R.id.sub_ibtn_right)).performClick();
        // Robolectric does not move the list through its lifecycle when another screen starts, so
        // the controller does it, as when the form covers the list.
        companies.pause().stop();
        AddSubFirmActivity add = (AddSubFirmActivity) next(firm);
        type(add, R.id.add_sub_firm_phone_et, "13600000002");
        // The assertion below shows that the screen fills the received code into its field by
        // itself.
        String code = requestCode(add, R.id.add_sub_firm_btn_getcode, "13600000002", "【腾达智慧】");
        assertEquals(code, text(add, R.id.add_sub_firm_phone_code));
        fill(add, code, "abc123", "abc123");
        // Index 2 in the province picker and in the city picker gives the region that the next two
        // assertions read.
        pick(add, R.id.add_sub_firm_province, 2);
        pick(add, R.id.add_sub_firm_sell, 2);
        assertTrue(texts(add).contains("浙江省"));
        assertTrue(texts(add).contains("温州市"));
        click(add, R.id.add_sub_firm_commit_btn);
        // The result dialog appears only once the submit reply has been handled.
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(add).contains("添加子公司成功！"));
        press(R.id.updata_dailog_btn);
        assertTrue(add.isFinishing());

        // Restart, start and resume make the list reload, and a count of 2 means the new branch
        // joined the existing one.
        companies.restart().start().resume();
        until(() -> list(firm).getAdapter().getCount() == 2);
        assertTrue(texts(firm).contains("公司名称：腾达示范建设有限公司温州分公司"));
        assertTrue(texts(firm).contains("浙江省-温州市"));
        assertTrue(texts(firm).contains("陈静"));
    }

    @Test
    public void addBranchNeedsACityOfTheChosenProvinceEqualPasswordsAndTheRightCode() throws Exception {
        login("13900000000", "123456");
        AddSubFirmActivity add = open(AddSubFirmActivity.class, null);
        // The view found by id must be the very object the data binding holds, which shows the
        // layout was inflated through its binding.
        assertSame(add.findViewById(R.id.add_sub_firm_title), ((ActivityAddSubFirmBinding) binding(add)).addSubFirmTitle);
        click(add, R.id.add_sub_firm_sell);
        untilToast("请先选择省");

        fill(add, "000000", "abc123", "abc123");
        // Province 2 and city 2 are picked, and then choosing province 3 resets the city to its
        // hint, so submitting is refused for the missing city.
        pick(add, R.id.add_sub_firm_province, 2);
        pick(add, R.id.add_sub_firm_sell, 2);
        pick(add, R.id.add_sub_firm_province, 3);
        assertTrue(texts(add).contains("请输入市"));
        click(add, R.id.add_sub_firm_commit_btn);
        assertEquals("请选择省市", ShadowToast.getTextOfLatestToast());

        // City 0 of the new province makes the region valid, so the next check, on the passwords,
        // is reached.
        pick(add, R.id.add_sub_firm_sell, 0);
        type(add, R.id.add_sub_firm_sure_password_et, "abc124");
        click(add, R.id.add_sub_firm_commit_btn);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(add, R.id.add_sub_firm_sure_password_et, "abc123");
        click(add, R.id.add_sub_firm_commit_btn);
        // All local checks pass, so the form is sent, but the code 000000 was never requested, and
        // the reply ends in the failure dialog.
        until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(add).contains("添加子公司失败！"));
    }
}
