/*
 * Drives the map-info, sharing, member, invitation and cooperator screens under Robolectric,
 * checking each result both on screen and through the API. Each test first builds server state
 * with ApiService calls in newMap, then opens the map as a given account and walks the screens
 * with click and next. newMap sets token, mid and layer, which every later API call and assertion
 * reads, so it must run before anything that uses api. The helpers more, row and cooperation hold
 * the shared navigation: the "more" popup menu, waiting for RecyclerView rows to be bound, and
 * reaching the cooperation screen.
 */
package com.obvalin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obvalin.AppTestSupport;
import com.obvalin.R;
import com.obvalin.api.Api;
import com.obvalin.api.ApiService;
import com.obvalin.bean.UserMember;
import com.obvalin.bean.apibean.PostMarker;
import com.obvalin.bean.apibean.PostPhones;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/** Map data and title, sharing, map members and invitations, and cooperators. */
public class MapSharingAndMembersTest extends AppTestSupport {
    /**
     * Created in newMap, so it is null until a test has called it.
     */
    private ApiService api;
    /**
     * The admin's login token, the id of the map newMap created, and the id of that map's one
     * marker layer.
     */
    private String token, mid, layer;

    /** A new map of the team admin's with one marker layer, made as the web editor would. */
    private void newMap(String... members) {
        // Every later call uses this token, so the map and its layer belong to this admin account.
        token = server.loginToken("13800000001", "123456");
        api = Api.createApiService();
        // blockingFirst waits for the first emission, so mid is known before the layer is created
        // on it.
        mid = api.getCreateMapInfo(token, "1", "default").blockingFirst().getMid();
        layer = api.postCreateMarkerLayer(token, mid, "门店").blockingFirst().getMarker_layer().getId();
        // With no phones, the map's only member is its creator; the later member counts of 1 and 2
        // build on that.
        if (members.length == 0) return;
        PostPhones phones = new PostPhones();
        phones.setPhones(new ArrayList<>(Arrays.asList(members)));
        // The admin invites the phones directly, so they are members before any screen opens;
        // memberLeavesTheMap relies on this when it opens the map as the invited account.
        api.postInviteMember(token, mid, phones).blockingFirst();
    }

    /** Taps an item of the map's "more" menu. */
    private Activity more(BaseMapActivity map, int item) {
        // Opens the popup from the more icon, taps the item by id and returns the activity that
        // tap started, read through next(map).
        click(map, R.id.iv_map_more);
        // The popup is not in the activity's view tree, so it is read from the application shadow
        // as the most recent popup window.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(item));
        return next(map);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The list's row at the index, scrolled to as a user would. */
    private static View row(Activity a, int list, int index) {
        return row((RecyclerView) a.findViewById(list), index);
    }

    private static View row(RecyclerView rc, int index) {
        // Returns false until the adapter exists and holds more than index items; for example,
        // index 1 needs at least 2 items. Scrolling first makes the RecyclerView bind a holder for
        // that position.
        waitUntil("row " + index, () -> {
            if (rc.getAdapter() == null || rc.getAdapter().getItemCount() <= index) return false;
            rc.scrollToPosition(index);
            return rc.findViewHolderForAdapterPosition(index) != null;
        });
        // Non-null here, since the wait above only ends once the holder exists.
        return rc.findViewHolderForAdapterPosition(index).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    private CooperateManageActivity cooperation(String phone) {
        // Opens the first map as the given phone's account and picks the cooperation item of its
        // "more" menu.
        return (CooperateManageActivity) more(openFirstMap(phone), R.id.lin_org);
    }

    @Test
    public void mapDataShowsCountsAndRenamesTheMap() {
        newMap();
        BaseMapActivity map = openFirstMap("13800000001");
        MapInfoActivity info = (MapInfoActivity) more(map, R.id.lin_mapinfo);
        assertEquals("lilei", text(info, R.id.tv_author));
        // One layer, the marker layer newMap created.
        assertEquals("1", text(info, R.id.tv_laynum));
        click(info, R.id.ll_title);
        EditMapInfoActivity edit = (EditMapInfoActivity) next(info);
        EditText title = edit.findViewById(R.id.et_map_title);
        // An empty title is refused with title_null and a one-character title with maptitle, both
        // as dialogs, before anything is saved.
        title.setText("");
        click(edit, R.id.tv_sure);
        assertEquals(edit.getString(R.string.title_null), dialogMessage());
        title.setText("店");
        click(edit, R.id.tv_sure);
        assertEquals(edit.getString(R.string.maptitle), dialogMessage());

        title.setText("门店分布");
        click(edit, R.id.tv_sure);
        // A successful save finishes the editor, so waiting on isFinishing makes sure the request
        // has returned before the server is queried.
        waitUntil("the title saved", edit::isFinishing);
        assertEquals("门店分布", api.getMapDetails(token, mid).blockingFirst().getTitle());
        // Robolectric does not deliver activity results by itself, so the editor's result is
        // handed to the info screen, which then updates its own title and the map's.
        shadowOf(info).receiveResult(edit.getIntent(), Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("门店分布", text(info, R.id.tv_map_title));
        assertEquals("门店分布", text(map, R.id.tv_title));
    }

    @Test
    public void aPublicMapSharesWithoutAskingForAPassword() {
        newMap();
        // The permission is set before the screen opens, so the share screen should start with the
        // public option checked.
        api.postMapPermission(token, mid, "pub").blockingFirst();
        MapShareActivity share = (MapShareActivity) more(openFirstMap("13800000001"), R.id.lin_share);
        waitUntil("the permission shown", () -> ((RadioButton) share.findViewById(R.id.rb_pub)).isChecked());
        // The password row is hidden for a public map, and sharing opens the bottom sheet expanded
        // with no password prompt.
        assertEquals(View.GONE, share.findViewById(R.id.rl_setpd).getVisibility());
        click(share, R.id.iv_right);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(share.findViewById(R.id.bottom_sheet)).getState());
    }

    @Test
    public void shareWithPasswordSetsThePermissionAndSharesTheLink() {
        newMap();
        BaseMapActivity map = openFirstMap("13800000001");
        MapShareActivity share = (MapShareActivity) more(map, R.id.lin_share);
        // A new map starts with the rb_gup option checked; the test waits for it because the
        // permission is loaded from the server.
        waitUntil("the permission shown", () -> ((RadioButton) share.findViewById(R.id.rb_gup)).isChecked());
        click(share, R.id.rb_pd);
        click(share, R.id.iv_wechat);
        // Password sharing with no password set yet is stopped with the input_password dialog.
        assertEquals(share.getString(R.string.input_password), dialogMessage());

        click(share, R.id.rl_setpd);
        ShareMapPdActivity pd = (ShareMapPdActivity) next(share);
        EditText pwd = pd.findViewById(R.id.edit_pwd);
        // A two-character password is refused with the premi_password1 toast; "abc123" is accepted
        // and closes the screen.
        pwd.setText("12");
        click(pd, R.id.btn_reset);
        assertEquals(pd.getString(R.string.premi_password1), ShadowToast.getTextOfLatestToast());
        pwd.setText("abc123");
        click(pd, R.id.btn_reset);
        assertTrue(pd.isFinishing());
        // The password screen's result is handed back under request code 100 so the share screen
        // has the password for the next share.
        shadowOf(share).receiveResult(pd.getIntent(), 100, shadowOf(pd).getResultIntent());

        click(share, R.id.iv_wechat);
        // The share tap stores the password as the map's permission, which the server then reports
        // as the permission value.
        waitUntil("the permission saved", () -> "abc123".equals(api.getMapPermission(token, mid).blockingFirst()));
        // Only the start of the toast text is checked.
        waitUntil("the share answer", () -> ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
    }

    @Test
    public void adminListsAndRemovesAMember() {
        newMap("13800000002");
        CooperateManageActivity manage = cooperation("13800000001");
        click(manage, R.id.rl_map_control);
        MapMemberActivity members = (MapMemberActivity) next(manage);
        // Row 0 is the admin, row 1 the invited member.
        View second = row(members, R.id.nsgv_member, 1);
        assertEquals("韩梅梅", name(second));
        click(second.findViewById(R.id.tv_control));
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        // The removal is confirmed on the server first, then the success dialog and the shortened
        // list are checked.
        waitUntil("the member removed", () -> api.getMapMembers(token, mid).blockingFirst().size() == 1);
        waitUntil("the answer shown", () -> "移除成功".equals(dialogMessage()));
        assertEquals(1, ((RecyclerView) members.findViewById(R.id.nsgv_member)).getAdapter().getItemCount());
    }

    @Test
    public void memberLeavesTheMap() {
        newMap("13800000002");
        CooperateManageActivity manage = cooperation("13800000002");
        click(manage, R.id.rl_map_control);
        MapMemberActivity members = (MapMemberActivity) next(manage);
        // For a non-admin member the invite button is hidden.
        assertEquals(View.GONE, members.findViewById(R.id.tv_sure).getVisibility());
        // On the member's own row the control leaves the map; after confirming, the app returns to
        // the map list and the server keeps only the creator.
        click(row(members, R.id.nsgv_member, 1).findViewById(R.id.tv_control));
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(MainMapListActivity.class, next(members).getClass());
        assertEquals(1, api.getMapMembers(token, mid).blockingFirst().size());
    }

    /** From the member list to the invitation choice. */
    private InviteMapmemberActivity invite() {
        CooperateManageActivity manage = cooperation("13800000001");
        click(manage, R.id.rl_map_control);
        MapMemberActivity members = (MapMemberActivity) next(manage);
        // Waits until the member list has bound its first row before the invite button is tapped;
        // the returned row is not needed.
        row(members, R.id.nsgv_member, 0);
        click(members, R.id.tv_sure);
        return (InviteMapmemberActivity) next(members);
    }

    @Test
    public void inviteATeamMember() {
        newMap();
        InviteMapmemberActivity choice = invite();
        click(choice, R.id.rl_team);
        InviteTeamMemberActivity team = (InviteTeamMemberActivity) next(choice);
        // Row 2 of the team list is the account the assertion names; its add label turns to
        // has_add once the invitation is accepted.
        View hanmeimei = row(team, R.id.rc_user, 2);
        assertEquals("韩梅梅", name(hanmeimei));
        TextView add = hanmeimei.findViewById(R.id.tv_add);
        assertEquals(team.getString(R.string.add), add.getText().toString());
        click(add);
        waitUntil("the invitation", () -> team.getString(R.string.has_add).equals(add.getText().toString()));
        ArrayList<String> phones = new ArrayList<>();
        // Collects the members' phones so the invited account can be looked up without depending
        // on list order.
        for (UserMember m : api.getMapMembers(token, mid).blockingFirst()) phones.add(m.getPhone());
        assertTrue(phones.contains("13800000002"));
    }

    @Test
    public void inviteByPhone() {
        newMap();
        InviteMapmemberActivity choice = invite();
        click(choice, R.id.rl_phone);
        InviteInputePhone input = (InviteInputePhone) next(choice);
        EditText phone = input.findViewById(R.id.edit_phone);
        // A seven-digit number fails the local phone_err check with no request; an unregistered
        // number is refused by the server; a registered one succeeds and raises the member count
        // to 2.
        phone.setText("1380000");
        click(input, R.id.tv_sure);
        assertEquals(input.getString(R.string.phone_err), dialogMessage());
        phone.setText("13900000009");
        click(input, R.id.tv_sure);
        waitUntil("the refusal", () -> "用户不存在".equals(dialogMessage()));

        phone.setText("13800000002");
        click(input, R.id.tv_sure);
        waitUntil("the answer", () -> "邀请成功".equals(dialogMessage()));
        assertEquals(2, api.getMapMembers(token, mid).blockingFirst().size());
        // Confirming the success dialog starts the member list screen, read here from the next
        // started intent.
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        Intent back = shadowOf(input).getNextStartedActivity();
        assertEquals(MapMemberActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void grantAndRevokeALayerCooperator() {
        newMap("13800000002");
        CooperateManageActivity manage = cooperation("13800000001");
        click(manage, R.id.rl_layer_control);
        MapMemberLayerListActivity layers = (MapMemberLayerListActivity) next(manage);
        // Each layer row holds a nested rc_head list; its item 0 opens the cooperator picker for
        // that layer.
        click(row((RecyclerView) row(layers, R.id.rc_list, 0).findViewById(R.id.rc_head), 0));
        MapMemberLayerActivity pick = (MapMemberLayerActivity) next(layers);
        View candidate = row(pick, R.id.rc_list, 0);
        assertEquals("韩梅梅", name(candidate));
        TextView add = candidate.findViewById(R.id.tv_add);
        click(add);
        waitUntil("the grant", () -> pick.getString(R.string.has_add).equals(add.getText().toString()));
        click(pick, R.id.iv_back);
        // Back finishes the picker; its result is handed to the layer list under request code 100
        // so the layer rows reload with the new cooperator.
        shadowOf(layers).receiveResult(pick.getIntent(), 100, shadowOf(pick).getResultIntent());

        // After the grant the nested list has 2 items: the picker tile at 0 and the new cooperator
        // at 1.
        View head = row((RecyclerView) row(layers, R.id.rc_list, 0).findViewById(R.id.rc_head), 1);
        assertEquals("韩梅梅", name(head));
        assertEquals(1, api.getMapDetails(token, mid).blockingFirst().getLayers().get(0).getCooperation().size());
        // Tapping the cooperator selects it and shows btn_del; after revocation btn_del is hidden,
        // the server's cooperation list is empty and the nested list is back to its single tile.
        click(head);
        click(layers, R.id.btn_del);
        waitUntil("the revocation", () -> layers.findViewById(R.id.btn_del).getVisibility() == View.GONE);
        assertEquals(0, api.getMapDetails(token, mid).blockingFirst().getLayers().get(0).getCooperation().size());
        assertEquals(1, ((RecyclerView) row(layers, R.id.rc_list, 0).findViewById(R.id.rc_head)).getAdapter().getItemCount());
    }

    @Test
    public void featureCooperatorsByPersonLayerAndFeatureThenAddFromTheTeam() {
        newMap("13800000002");
        PostMarker m = new PostMarker();
        m.setMid(mid);
        m.setLayer_id(layer);
        m.setLat(39.9);
        m.setLng(116.4);
        m.setAttrs(new HashMap<>(Collections.singletonMap("名称", "一号店")));
        String marker = api.postCreateMarker(token, m).blockingFirst().getId();
        // Makes the invited member a cooperator on this one marker through the API, using the
        // arguments as given, so the feature-cooperator screen lists that member at row 0.
        api.postFeatureMembers(token, mid, layer, "3", "MarkerLayer", marker).blockingFirst();
        CooperateManageActivity manage = cooperation("13800000001");
        click(manage, R.id.rl_point_control);
        MapMemberPointActivity people = (MapMemberPointActivity) next(manage);
        View person = row(people, R.id.rc_list, 0);
        assertEquals("韩梅梅", name(person));

        // The member's add button leads to that member's layer list, and picking a layer opens its
        // feature list titled with the layer name.
        click(person.findViewById(R.id.tv_add));
        MapMemberPointLayerListActivity layers = (MapMemberPointLayerListActivity) next(people);
        click(row(layers, R.id.rc_list, 0));
        MapMemberPoinListActivity features = (MapMemberPoinListActivity) next(layers);
        assertEquals("门店", text(features, R.id.tv_title));
        View feature = row(features, R.id.rc_list, 0);
        assertEquals("一号店", ((TextView) feature.findViewById(R.id.tv_layer_name)).getText().toString());
        click(feature);
        // The row is fetched again after the click, since the adapter may rebind it, and its
        // selection icon must come from select_circle_true.
        ImageView selected = row(features, R.id.rc_list, 0).findViewById(R.id.im_type);
        assertEquals(R.drawable.select_circle_true, shadowOf(selected.getDrawable()).getCreatedFromResId());

        click(people, R.id.tv_sure);
        // The team list offers only one account, the one not yet in the cooperator list; adding it
        // appends it as row 1 of that list.
        InvitOrgMemberActivity team = (InvitOrgMemberActivity) next(people);
        View trial = row(team, R.id.rc_user, 0);
        assertEquals("体验账号", name(trial));
        assertEquals(1, ((RecyclerView) team.findViewById(R.id.rc_user)).getAdapter().getItemCount());
        click(trial.findViewById(R.id.tv_add));
        assertEquals("体验账号", name(row(people, R.id.rc_list, 1)));
    }
}
