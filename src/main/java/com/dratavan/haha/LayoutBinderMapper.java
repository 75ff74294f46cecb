/*
 * Maps Android layout resource ids and root-view tags to the binding classes in
 * com.dratavan.haha.binding, acting as the DataBinderMapper that the data binding library queries.
 * A static table turns each R.layout id into a local index from 1 to 88. getDataBinder looks up
 * that index, checks that the root view's tag is the expected "layout/<name>_0" string, and
 * constructs the matching binding; it returns null for layouts the table lacks. getLayoutId maps
 * in the other direction, from tag to R.layout id. convertBrIdToString names binding variable ids
 * through a second table that is built lazily. All lookup state is static and is filled in static
 * initializers, so instances carry no state of their own.
 */
package com.dratavan.haha;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Has no instance fields, and every method reads only the static tables, so separate instances
 * answer identically. The local index ties the two halves together: layoutIds turns a resource id
 * into it, and the switch in getDataBinder branches on it. The table and the case labels must
 * therefore agree entry for entry.
 */
public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Keyed by R.layout resource id; each value is the local index that selects a case in
     * getDataBinder. The capacity of 88 equals the number of puts below, so filling the table
     * never needs to grow it. SparseIntArray.get returns 0 for a key it lacks, which is why
     * indexes start at 1: an index of 0 could not be told apart from an unknown layout.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(88);

    static {
        // Runs once, during class initialization, before any method can read the table. Indexes
        // run from 1 to 88 with no gap or repeat, and each must equal the case label that builds
        // the binding for the same layout. For example, item_user_rank gets 1 here, and case 1
        // expects the tag "layout/item_user_rank_0".
        layoutIds.put(R.layout.item_user_rank, 1);
        layoutIds.put(R.layout.item_new_user, 2);
        layoutIds.put(R.layout.item_common_start_loading, 3);
        layoutIds.put(R.layout.item_common_net_error, 4);
        // The switch in getDataBinder works from this number alone. If an entry were renumbered
        // without renumbering its case, a fragment_chatroom_game_main view would be checked
        // against another layout's tag and would throw IllegalArgumentException.
        layoutIds.put(R.layout.fragment_chatroom_game_main, 5);
        layoutIds.put(R.layout.activity_room_title_edit, 6);
        layoutIds.put(R.layout.dialog_room_more, 7);
        layoutIds.put(R.layout.dialog_level_up, 8);
        layoutIds.put(R.layout.item_test_header, 9);
        layoutIds.put(R.layout.activity_user_info, 10);
        layoutIds.put(R.layout.list_item_magic_wall_info, 11);
        layoutIds.put(R.layout.item_common_empty, 12);
        layoutIds.put(R.layout.dialog_buy_key, 13);
        layoutIds.put(R.layout.head_fragment_hot, 14);
        layoutIds.put(R.layout.activity_modify_pwd, 15);
        layoutIds.put(R.layout.activity_friend_black_list_manage, 16);
        layoutIds.put(R.layout.activity_room_setting, 17);
        layoutIds.put(R.layout.list_item_home_hot_normal_new, 18);
        layoutIds.put(R.layout.activity_forget_psw, 19);
        layoutIds.put(R.layout.dialog_user_info, 20);
        layoutIds.put(R.layout.fragment_multi_type, 21);
        layoutIds.put(R.layout.fragment_main, 22);
        layoutIds.put(R.layout.fragment_find, 23);
        layoutIds.put(R.layout.activity_room_rank, 24);
        layoutIds.put(R.layout.layout_home_notice, 25);
        layoutIds.put(R.layout.list_item_online_user, 26);
        layoutIds.put(R.layout.fragment_recycler_view_bind_no_bg, 27);
        layoutIds.put(R.layout.fragment_room_contribute_tab, 28);
        layoutIds.put(R.layout.activity_invite_award, 29);
        layoutIds.put(R.layout.item_head_wear, 30);
        // The four dialog_gift_all_service layouts get unrelated indexes (31, 38, 58 and 67)
        // because indexes follow the order of these puts, not the layout names. Look a layout up
        // here before searching the switch for its case.
        layoutIds.put(R.layout.dialog_gift_all_service_level_two, 31);
        layoutIds.put(R.layout.dialog_buy_decoration, 32);
        layoutIds.put(R.layout.fragment_msg, 33);
        layoutIds.put(R.layout.activity_chat_room, 34);
        layoutIds.put(R.layout.activity_box_prize, 35);
        layoutIds.put(R.layout.list_item_friend, 36);
        layoutIds.put(R.layout.list_item_fans, 37);
        layoutIds.put(R.layout.dialog_gift_all_service, 38);
        layoutIds.put(R.layout.activity_treasure_box, 39);
        layoutIds.put(R.layout.fragment_red_packet, 40);
        layoutIds.put(R.layout.activity_invite_friend, 41);
        layoutIds.put(R.layout.dialog_bottom_gift, 42);
        layoutIds.put(R.layout.activity_box_help, 43);
        // activity_rexylerview_bind (44) and fragment_rexylerview_bind (64) are separate resources
        // with separate indexes and separate tags, even though their names share the same suffix.
        layoutIds.put(R.layout.activity_rexylerview_bind, 44);
        layoutIds.put(R.layout.list_item_price_record, 45);
        layoutIds.put(R.layout.item_user_car, 46);
        layoutIds.put(R.layout.activity_setting, 47);
        layoutIds.put(R.layout.activity_register, 48);
        layoutIds.put(R.layout.activity_select_sex, 49);
        layoutIds.put(R.layout.activity_verify_phone, 50);
        layoutIds.put(R.layout.activity_box_prize_record, 51);
        layoutIds.put(R.layout.activity_phone_login, 52);
        layoutIds.put(R.layout.head_fragment_friend_list, 53);
        layoutIds.put(R.layout.activity_decoration_store, 54);
        layoutIds.put(R.layout.fragment_room_contribute, 55);
        layoutIds.put(R.layout.activity_verify_identity, 56);
        layoutIds.put(R.layout.fragment_rank, 57);
        layoutIds.put(R.layout.dialog_gift_all_service_level_one, 58);
        layoutIds.put(R.layout.activity_select_friend, 59);
        layoutIds.put(R.layout.dialog_buy_car, 60);
        layoutIds.put(R.layout.item_car_shop, 61);
        layoutIds.put(R.layout.find_list_item, 62);
        layoutIds.put(R.layout.item_my_bg, 63);
        layoutIds.put(R.layout.fragment_rexylerview_bind, 64);
        layoutIds.put(R.layout.activity_add_music_list, 65);
        layoutIds.put(R.layout.list_item_home_hot_normal_head, 66);
        layoutIds.put(R.layout.dialog_gift_all_service_level_three, 67);
        layoutIds.put(R.layout.dialog_key_deficiency, 68);
        layoutIds.put(R.layout.activity_my_friend, 69);
        layoutIds.put(R.layout.activity_login, 70);
        layoutIds.put(R.layout.activity_audiorecord, 71);
        layoutIds.put(R.layout.include_bills_header, 72);
        layoutIds.put(R.layout.activity_list_binding, 73);
        layoutIds.put(R.layout.activity_withdraw_bills, 74);
        layoutIds.put(R.layout.list_item_price, 75);
        layoutIds.put(R.layout.list_item_room_black, 76);
        layoutIds.put(R.layout.item_room_theme, 77);
        layoutIds.put(R.layout.item_common_loading_bottom, 78);
        layoutIds.put(R.layout.fragment_av_room_game, 79);
        layoutIds.put(R.layout.item_bg, 80);
        layoutIds.put(R.layout.fragment_fans_list, 81);
        layoutIds.put(R.layout.activity_local_music_list, 82);
        layoutIds.put(R.layout.item_my_head_wear, 83);
        layoutIds.put(R.layout.activity_addinfo, 84);
        layoutIds.put(R.layout.activity_red_packet_withdraw, 85);
        layoutIds.put(R.layout.layout_head_room_rank, 86);
        layoutIds.put(R.layout.fragment_me, 87);
        // This last entry holds the highest index, 88. A new layout needs three additions: a put
        // with the next unused index, a case with that label in getDataBinder, and a tag case in
        // getLayoutId. Without all three, one of the lookups will miss it.
        layoutIds.put(R.layout.fans_list_item, 88);
    }

    /**
     * Builds the binding for a single inflated root view. The path runs from resource id to local
     * index through layoutIds, then through a null check on the view's tag, then into one case.
     * That case compares the tag with one fixed string and constructs one binding class over the
     * view. An unknown layout id gives null without touching the view. A known id with a null or
     * mismatched tag throws, so no binding is built over a view whose tag names a different
     * layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layoutId that the table lacks yields 0, the default from SparseIntArray.get; the check
        // below turns that 0 into a null result.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Only a positive index leads to the tag check. Views of layouts outside the table are
        // therefore never required to carry a tag.
        if (localizedLayoutId > 0) {
            // The tag is read once and shared by every case. It is declared as Object, and
            // String.equals on a non-String tag returns false, so such a tag ends in the case's
            // IllegalArgumentException rather than a ClassCastException.
            final Object tag = view.getTag();
            // A missing tag is reported here, before the switch, with its own message. As a
            // result, the per-case messages only ever quote a non-null value.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case body ends in either return or throw, so no case falls through into the
            // next. Because the table holds only indexes 1 to 88 and each has a case, a known
            // layout never reaches the final return null.
            switch (localizedLayoutId) {
                // Worked path: getDataBinder(c, v, R.layout.item_user_rank) reads index 1. The tag
                // of v must then equal "layout/item_user_rank_0", and the result is a new
                // UserRankBindingImpl built from c and v.
                case 1: {
                    if ("layout/item_user_rank_0".equals(tag)) {
                        return new com.dratavan.haha.binding.UserRankBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_user_rank is invalid. Received: " + tag);
                }
                // Mismatch example: a view tagged "layout/item_user_rank_0" and passed with
                // R.layout.item_new_user reaches this case through index 2. It fails the equals
                // and throws with "The tag for item_new_user is invalid. Received:
                // layout/item_user_rank_0".
                case 2: {
                    if ("layout/item_new_user_0".equals(tag)) {
                        return new com.dratavan.haha.binding.UserAvatarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_new_user is invalid. Received: " + tag);
                }
                // The item_common_start_loading, item_common_net_error, item_common_empty and
                // item_common_loading_bottom layouts sit at 3, 4, 12 and 78. Each has its own tag
                // and binding class, so a view inflated from one of them cannot be bound as
                // another.
                case 3: {
                    if ("layout/item_common_start_loading_0".equals(tag)) {
                        return new com.dratavan.haha.binding.StartLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_start_loading is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/item_common_net_error_0".equals(tag)) {
                        return new com.dratavan.haha.binding.NetErrorItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_net_error is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/fragment_chatroom_game_main_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RoomMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_chatroom_game_main is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_room_title_edit_0".equals(tag)) {
                        return new com.dratavan.haha.binding.TitleDescEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_room_title_edit is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/dialog_room_more_0".equals(tag)) {
                        return new com.dratavan.haha.binding.DialogRoomMoreBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_room_more is invalid. Received: " + tag);
                }
                // A tag that is not a String, such as the Integer 8, fails this equals. It is then
                // printed through its toString in the exception message, which ends "Received: 8".
                case 8: {
                    if ("layout/dialog_level_up_0".equals(tag)) {
                        return new com.dratavan.haha.binding.DialogLevelUpBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_level_up is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/item_test_header_0".equals(tag)) {
                        return new com.dratavan.haha.binding.LinearLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_test_header is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/activity_user_info_0".equals(tag)) {
                        return new com.dratavan.haha.binding.UserInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/list_item_magic_wall_info_0".equals(tag)) {
                        return new com.dratavan.haha.binding.MagicItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_magic_wall_info is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/item_common_empty_0".equals(tag)) {
                        return new com.dratavan.haha.binding.EmptyItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_empty is invalid. Received: " + tag);
                }
                // Each dialog_buy_ layout has its own case: key at 13, decoration at 32 and car at
                // 60. Their tags differ only in the middle word, and equals compares the whole
                // string.
                case 13: {
                    if ("layout/dialog_buy_key_0".equals(tag)) {
                        return new com.dratavan.haha.binding.DialogBuyKeyBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_buy_key is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/head_fragment_hot_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RoomListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for head_fragment_hot is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/activity_modify_pwd_0".equals(tag)) {
                        return new com.dratavan.haha.binding.ModifyPwdBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/activity_friend_black_list_manage_0".equals(tag)) {
                        return new com.dratavan.haha.binding.BackRecyclerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_friend_black_list_manage is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/activity_room_setting_0".equals(tag)) {
                        return new com.dratavan.haha.binding.UserSettingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
                }
                // list_item_home_hot_normal_new (18) and list_item_home_hot_normal_head (66)
                // differ only in their last word. The exact equals keeps each tag to its own case
                // and its own binding class.
                case 18: {
                    if ("layout/list_item_home_hot_normal_new_0".equals(tag)) {
                        return new com.dratavan.haha.binding.HomeRoomCompactBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_home_hot_normal_new is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/activity_forget_psw_0".equals(tag)) {
                        return new com.dratavan.haha.binding.LoginBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_forget_psw is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/dialog_user_info_0".equals(tag)) {
                        return new com.dratavan.haha.binding.DialogUserInfoBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_user_info is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/fragment_multi_type_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RootLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_multi_type is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new com.dratavan.haha.binding.HomeMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/fragment_find_0".equals(tag)) {
                        return new com.dratavan.haha.binding.WeekStarListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
                }
                // Three rank layouts are kept apart: activity_room_rank (24), fragment_rank (57)
                // and layout_head_room_rank (86). A view from one passed with another's resource
                // id throws in that other case.
                case 24: {
                    if ("layout/activity_room_rank_0".equals(tag)) {
                        return new com.dratavan.haha.binding.ActivityRoomRankBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_room_rank is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/layout_home_notice_0".equals(tag)) {
                        return new com.dratavan.haha.binding.NoticeCircleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_home_notice is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/list_item_online_user_0".equals(tag)) {
                        return new com.dratavan.haha.binding.OnlineMemberBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_online_user is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/fragment_recycler_view_bind_no_bg_0".equals(tag)) {
                        return new com.dratavan.haha.binding.StatusRecyclerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recycler_view_bind_no_bg is invalid. Received: " + tag);
                }
                // This case and fragment_room_contribute at 55 share a prefix. The comparison is
                // equals rather than startsWith, so "layout/fragment_room_contribute_0" does not
                // satisfy this case.
                case 28: {
                    if ("layout/fragment_room_contribute_tab_0".equals(tag)) {
                        return new com.dratavan.haha.binding.SegmentPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room_contribute_tab is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/activity_invite_award_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RedPacketShareBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_invite_award is invalid. Received: " + tag);
                }
                // item_head_wear here and item_my_head_wear at 83 differ by the "my_" segment.
                // Each builds a different binding class, so the tag decides which one a view gets
                // only through its exact text.
                case 30: {
                    if ("layout/item_head_wear_0".equals(tag)) {
                        return new com.dratavan.haha.binding.HeadWearItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_head_wear is invalid. Received: " + tag);
                }
                // The level_one, level_two and level_three variants of dialog_gift_all_service
                // (58, 31, 67) and the plain layout (38) each accept only their own tag. A
                // level_two tag passed with the level_one resource id throws.
                case 31: {
                    if ("layout/dialog_gift_all_service_level_two_0".equals(tag)) {
                        return new com.dratavan.haha.binding.DialogGiftAllServiceLevelTwoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_two is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/dialog_buy_decoration_0".equals(tag)) {
                        return new com.dratavan.haha.binding.TipDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_buy_decoration is invalid. Received: " + tag);
                }
                case 33: {
                    if ("layout/fragment_msg_0".equals(tag)) {
                        return new com.dratavan.haha.binding.TitleBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
                }
                // Round trip: getLayoutId("layout/activity_chat_room_0") returns
                // R.layout.activity_chat_room. layoutIds maps that id to 34, and this case accepts
                // the same tag, so both directions agree for this layout.
                case 34: {
                    if ("layout/activity_chat_room_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RoomOfflineBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chat_room is invalid. Received: " + tag);
                }
                // activity_box_prize (35) and activity_box_prize_record (51) share a prefix. Exact
                // matching sends each tag only to its own case, so a record view is not accepted
                // here.
                case 35: {
                    if ("layout/activity_box_prize_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RefreshListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_box_prize is invalid. Received: " + tag);
                }
                // Three fan and friend row layouts have separate indexes: list_item_friend at 36,
                // list_item_fans at 37 and fans_list_item at 88. Their tags are checked
                // independently.
                case 36: {
                    if ("layout/list_item_friend_0".equals(tag)) {
                        return new com.dratavan.haha.binding.ItemUserInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_friend is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/list_item_fans_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RelationItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_fans is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/dialog_gift_all_service_0".equals(tag)) {
                        return new com.dratavan.haha.binding.DialogGiftAllServiceBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gift_all_service is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/activity_treasure_box_0".equals(tag)) {
                        return new com.dratavan.haha.binding.PrizeBoxBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_treasure_box is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/fragment_red_packet_0".equals(tag)) {
                        return new com.dratavan.haha.binding.TitleMarqueeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_red_packet is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/activity_invite_friend_0".equals(tag)) {
                        return new com.dratavan.haha.binding.TitleCancelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/dialog_bottom_gift_0".equals(tag)) {
                        return new com.dratavan.haha.binding.GiftDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_bottom_gift is invalid. Received: " + tag);
                }
                case 43: {
                    if ("layout/activity_box_help_0".equals(tag)) {
                        return new com.dratavan.haha.binding.ClickBarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_box_help is invalid. Received: " + tag);
                }
                // This is the activity variant of the rexylerview_bind pair. A view inflated from
                // fragment_rexylerview_bind but passed with this layout's resource id reaches this
                // case and throws, because the tag prefix differs.
                case 44: {
                    if ("layout/activity_rexylerview_bind_0".equals(tag)) {
                        return new com.dratavan.haha.binding.ActivityRexylerviewBindBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rexylerview_bind is invalid. Received: " + tag);
                }
                // list_item_price_record here and list_item_price at 75 are distinct. A tag with
                // the "_record" segment never satisfies case 75, and a tag without it never
                // satisfies this one.
                case 45: {
                    if ("layout/list_item_price_record_0".equals(tag)) {
                        return new com.dratavan.haha.binding.PrizeDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_price_record is invalid. Received: " + tag);
                }
                case 46: {
                    if ("layout/item_user_car_0".equals(tag)) {
                        return new com.dratavan.haha.binding.CarStatusBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_user_car is invalid. Received: " + tag);
                }
                case 47: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new com.dratavan.haha.binding.SettingListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case 48: {
                    if ("layout/activity_register_0".equals(tag)) {
                        return new com.dratavan.haha.binding.ActivityRegisterBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                }
                case 49: {
                    if ("layout/activity_select_sex_0".equals(tag)) {
                        return new com.dratavan.haha.binding.GenderSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_sex is invalid. Received: " + tag);
                }
                case 50: {
                    if ("layout/activity_verify_phone_0".equals(tag)) {
                        return new com.dratavan.haha.binding.PhoneRegistAltBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
                }
                case 51: {
                    if ("layout/activity_box_prize_record_0".equals(tag)) {
                        return new com.dratavan.haha.binding.SegmentTabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_box_prize_record is invalid. Received: " + tag);
                }
                case 52: {
                    if ("layout/activity_phone_login_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RegisterBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
                }
                case 53: {
                    if ("layout/head_fragment_friend_list_0".equals(tag)) {
                        return new com.dratavan.haha.binding.TripleImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for head_fragment_friend_list is invalid. Received: " + tag);
                }
                case 54: {
                    if ("layout/activity_decoration_store_0".equals(tag)) {
                        return new com.dratavan.haha.binding.CarDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_decoration_store is invalid. Received: " + tag);
                }
                case 55: {
                    if ("layout/fragment_room_contribute_0".equals(tag)) {
                        return new com.dratavan.haha.binding.HomeFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_room_contribute is invalid. Received: " + tag);
                }
                case 56: {
                    if ("layout/activity_verify_identity_0".equals(tag)) {
                        return new com.dratavan.haha.binding.PhoneRegistBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verify_identity is invalid. Received: " + tag);
                }
                case 57: {
                    if ("layout/fragment_rank_0".equals(tag)) {
                        return new com.dratavan.haha.binding.WebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
                }
                // This is the level_one member of the four dialog_gift_all_service cases. Its
                // index, 58, is far from level_two at 31 only because of the order of puts in the
                // static block.
                case 58: {
                    if ("layout/dialog_gift_all_service_level_one_0".equals(tag)) {
                        return new com.dratavan.haha.binding.DialogGiftAllServiceLevelOneBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_one is invalid. Received: " + tag);
                }
                case 59: {
                    if ("layout/activity_select_friend_0".equals(tag)) {
                        return new com.dratavan.haha.binding.ViewPagerIndicatorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_friend is invalid. Received: " + tag);
                }
                case 60: {
                    if ("layout/dialog_buy_car_0".equals(tag)) {
                        return new com.dratavan.haha.binding.CarInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_buy_car is invalid. Received: " + tag);
                }
                case 61: {
                    if ("layout/item_car_shop_0".equals(tag)) {
                        return new com.dratavan.haha.binding.CarItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_car_shop is invalid. Received: " + tag);
                }
                case 62: {
                    if ("layout/find_list_item_0".equals(tag)) {
                        return new com.dratavan.haha.binding.FindItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for find_list_item is invalid. Received: " + tag);
                }
                // item_my_bg here and item_bg at 80 produce different binding classes. Only the
                // full tag text decides between them.
                case 63: {
                    if ("layout/item_my_bg_0".equals(tag)) {
                        return new com.dratavan.haha.binding.BgInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_bg is invalid. Received: " + tag);
                }
                case 64: {
                    if ("layout/fragment_rexylerview_bind_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RecyclerRefreshBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_rexylerview_bind is invalid. Received: " + tag);
                }
                case 65: {
                    if ("layout/activity_add_music_list_0".equals(tag)) {
                        return new com.dratavan.haha.binding.MusicBoxBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_music_list is invalid. Received: " + tag);
                }
                case 66: {
                    if ("layout/list_item_home_hot_normal_head_0".equals(tag)) {
                        return new com.dratavan.haha.binding.HomeRoomItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_home_hot_normal_head is invalid. Received: " + tag);
                }
                // This is the level_three member of the gift dialog family. Like the others, it
                // throws with the layout name in the message when the tag belongs to a sibling
                // level.
                case 67: {
                    if ("layout/dialog_gift_all_service_level_three_0".equals(tag)) {
                        return new com.dratavan.haha.binding.DialogGiftAllServiceLevelThreeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_three is invalid. Received: " + tag);
                }
                case 68: {
                    if ("layout/dialog_key_deficiency_0".equals(tag)) {
                        return new com.dratavan.haha.binding.DialogKeyDeficiencyBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_key_deficiency is invalid. Received: " + tag);
                }
                case 69: {
                    if ("layout/activity_my_friend_0".equals(tag)) {
                        return new com.dratavan.haha.binding.MainTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_friend is invalid. Received: " + tag);
                }
                // activity_login (70) and activity_phone_login (52) build different binding
                // classes. The shorter name is not a prefix match for the longer tag, so each
                // stays in its own case.
                case 70: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new com.dratavan.haha.binding.LoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case 71: {
                    if ("layout/activity_audiorecord_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RecordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_audiorecord is invalid. Received: " + tag);
                }
                case 72: {
                    if ("layout/include_bills_header_0".equals(tag)) {
                        return new com.dratavan.haha.binding.ItemTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for include_bills_header is invalid. Received: " + tag);
                }
                case 73: {
                    if ("layout/activity_list_binding_0".equals(tag)) {
                        return new com.dratavan.haha.binding.FrameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_list_binding is invalid. Received: " + tag);
                }
                case 74: {
                    if ("layout/activity_withdraw_bills_0".equals(tag)) {
                        return new com.dratavan.haha.binding.MagicIndicatorBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdraw_bills is invalid. Received: " + tag);
                }
                case 75: {
                    if ("layout/list_item_price_0".equals(tag)) {
                        return new com.dratavan.haha.binding.PrizeItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_price is invalid. Received: " + tag);
                }
                case 76: {
                    if ("layout/list_item_room_black_0".equals(tag)) {
                        return new com.dratavan.haha.binding.MemberItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_room_black is invalid. Received: " + tag);
                }
                case 77: {
                    if ("layout/item_room_theme_0".equals(tag)) {
                        return new com.dratavan.haha.binding.BgCircleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_room_theme is invalid. Received: " + tag);
                }
                case 78: {
                    if ("layout/item_common_loading_bottom_0".equals(tag)) {
                        return new com.dratavan.haha.binding.LoadMoreItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_common_loading_bottom is invalid. Received: " + tag);
                }
                case 79: {
                    if ("layout/fragment_av_room_game_0".equals(tag)) {
                        return new com.dratavan.haha.binding.ChatRoomInputBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_av_room_game is invalid. Received: " + tag);
                }
                case 80: {
                    if ("layout/item_bg_0".equals(tag)) {
                        return new com.dratavan.haha.binding.BgItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bg is invalid. Received: " + tag);
                }
                case 81: {
                    if ("layout/fragment_fans_list_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RelationListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_fans_list is invalid. Received: " + tag);
                }
                case 82: {
                    if ("layout/activity_local_music_list_0".equals(tag)) {
                        return new com.dratavan.haha.binding.RecyclerPageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_local_music_list is invalid. Received: " + tag);
                }
                case 83: {
                    if ("layout/item_my_head_wear_0".equals(tag)) {
                        return new com.dratavan.haha.binding.HeadWearMyItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_my_head_wear is invalid. Received: " + tag);
                }
                case 84: {
                    if ("layout/activity_addinfo_0".equals(tag)) {
                        return new com.dratavan.haha.binding.InviteCodeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_addinfo is invalid. Received: " + tag);
                }
                // activity_red_packet_withdraw here and fragment_red_packet at 40 are unrelated
                // cases. Their tags differ in both prefix and suffix.
                case 85: {
                    if ("layout/activity_red_packet_withdraw_0".equals(tag)) {
                        return new com.dratavan.haha.binding.ActivityRedPacketWithdrawBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_red_packet_withdraw is invalid. Received: " + tag);
                }
                case 86: {
                    if ("layout/layout_head_room_rank_0".equals(tag)) {
                        return new com.dratavan.haha.binding.ConsumeRankingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_head_room_rank is invalid. Received: " + tag);
                }
                case 87: {
                    if ("layout/fragment_me_0".equals(tag)) {
                        return new com.dratavan.haha.binding.UserProfileBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
                }
                // This is the highest label, matching the last entry of layoutIds. An index above
                // 88 cannot occur, because the table holds none.
                case 88: {
                    if ("layout/fans_list_item_0".equals(tag)) {
                        return new com.dratavan.haha.binding.FansInfoItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fans_list_item is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutIds has no entry for layoutId, because every case above returns
        // or throws. Null here means the layout id is not in the table.
        return null;
    }

    /**
     * Handles the form in which one layout yields several root views. A null or empty array gives
     * null before any lookup. Otherwise only the first view's tag is examined, and a known layout
     * id with an untagged first view throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first because the views[0] read below would throw NullPointerException on a null
        // array and ArrayIndexOutOfBoundsException on an empty one.
        if (views == null || views.length == 0) {
            return null;
        }
        // This is the same lookup as in the single-view form: an unlisted layout id yields 0 and
        // goes straight to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] supplies the tag that is checked; later elements of the array are
            // never read.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No local index has a case here, so a tagged first view leaves the switch and reaches
            // the null return below.
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag of the form "layout/<name>_0" to the R.layout constant
     * of that layout. It returns 0 for a null tag or for any tag not listed. There are 88 tag
     * cases, the same count as entries in layoutIds. They are written in the same form as the
     * strings getDataBinder compares against, so an id returned here can be passed back to
     * getDataBinder.
     */
    @Override
    public int getLayoutId(String tag) {
        // Required because a switch on a null String throws NullPointerException. Returning 0
        // gives a null tag the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by hashCode and then equals, so tags must match exactly,
        // including the "_0" suffix; "layout/fragment_me" without that suffix falls through to 0.
        // The case order here differs from the index order in layoutIds and carries no meaning.
        switch (tag) {
            case "layout/activity_chat_room_0": {
                return R.layout.activity_chat_room;
            }
            case "layout/activity_forget_psw_0": {
                return R.layout.activity_forget_psw;
            }
            case "layout/fans_list_item_0": {
                return R.layout.fans_list_item;
            }
            case "layout/fragment_chatroom_game_main_0": {
                return R.layout.fragment_chatroom_game_main;
            }
            case "layout/activity_my_friend_0": {
                return R.layout.activity_my_friend;
            }
            case "layout/fragment_multi_type_0": {
                return R.layout.fragment_multi_type;
            }
            case "layout/dialog_bottom_gift_0": {
                return R.layout.dialog_bottom_gift;
            }
            case "layout/activity_room_title_edit_0": {
                return R.layout.activity_room_title_edit;
            }
            // Round trip: this returns R.layout.fragment_me, which layoutIds maps to 87. Case 87
            // of getDataBinder then accepts the same "layout/fragment_me_0" tag and builds
            // UserProfileBinding2.
            case "layout/fragment_me_0": {
                return R.layout.fragment_me;
            }
            case "layout/activity_setting_0": {
                return R.layout.activity_setting;
            }
            case "layout/dialog_gift_all_service_level_one_0": {
                return R.layout.dialog_gift_all_service_level_one;
            }
            case "layout/dialog_gift_all_service_level_two_0": {
                return R.layout.dialog_gift_all_service_level_two;
            }
            case "layout/activity_treasure_box_0": {
                return R.layout.activity_treasure_box;
            }
            case "layout/item_common_start_loading_0": {
                return R.layout.item_common_start_loading;
            }
            case "layout/item_bg_0": {
                return R.layout.item_bg;
            }
            case "layout/fragment_find_0": {
                return R.layout.fragment_find;
            }
            case "layout/fragment_fans_list_0": {
                return R.layout.fragment_fans_list;
            }
            case "layout/item_common_empty_0": {
                return R.layout.item_common_empty;
            }
            case "layout/activity_invite_award_0": {
                return R.layout.activity_invite_award;
            }
            case "layout/activity_select_friend_0": {
                return R.layout.activity_select_friend;
            }
            case "layout/activity_box_help_0": {
                return R.layout.activity_box_help;
            }
            case "layout/list_item_friend_0": {
                return R.layout.list_item_friend;
            }
            case "layout/dialog_buy_decoration_0": {
                return R.layout.dialog_buy_decoration;
            }
            case "layout/list_item_fans_0": {
                return R.layout.list_item_fans;
            }
            case "layout/fragment_main_0": {
                return R.layout.fragment_main;
            }
            case "layout/fragment_red_packet_0": {
                return R.layout.fragment_red_packet;
            }
            case "layout/activity_decoration_store_0": {
                return R.layout.activity_decoration_store;
            }
            // Listed separately from "layout/list_item_price_0" further down. Because matching is
            // exact, neither tag can return the other's resource id.
            case "layout/list_item_price_record_0": {
                return R.layout.list_item_price_record;
            }
            case "layout/head_fragment_hot_0": {
                return R.layout.head_fragment_hot;
            }
            case "layout/fragment_recycler_view_bind_no_bg_0": {
                return R.layout.fragment_recycler_view_bind_no_bg;
            }
            case "layout/dialog_level_up_0": {
                return R.layout.dialog_level_up;
            }
            case "layout/fragment_room_contribute_tab_0": {
                return R.layout.fragment_room_contribute_tab;
            }
            case "layout/fragment_rank_0": {
                return R.layout.fragment_rank;
            }
            case "layout/list_item_home_hot_normal_new_0": {
                return R.layout.list_item_home_hot_normal_new;
            }
            case "layout/item_test_header_0": {
                return R.layout.item_test_header;
            }
            case "layout/activity_friend_black_list_manage_0": {
                return R.layout.activity_friend_black_list_manage;
            }
            case "layout/fragment_av_room_game_0": {
                return R.layout.fragment_av_room_game;
            }
            case "layout/activity_list_binding_0": {
                return R.layout.activity_list_binding;
            }
            case "layout/fragment_msg_0": {
                return R.layout.fragment_msg;
            }
            case "layout/activity_add_music_list_0": {
                return R.layout.activity_add_music_list;
            }
            case "layout/list_item_room_black_0": {
                return R.layout.list_item_room_black;
            }
            case "layout/activity_box_prize_0": {
                return R.layout.activity_box_prize;
            }
            case "layout/activity_user_info_0": {
                return R.layout.activity_user_info;
            }
            case "layout/dialog_key_deficiency_0": {
                return R.layout.dialog_key_deficiency;
            }
            case "layout/fragment_room_contribute_0": {
                return R.layout.fragment_room_contribute;
            }
            case "layout/activity_verify_phone_0": {
                return R.layout.activity_verify_phone;
            }
            case "layout/fragment_rexylerview_bind_0": {
                return R.layout.fragment_rexylerview_bind;
            }
            case "layout/activity_login_0": {
                return R.layout.activity_login;
            }
            case "layout/activity_modify_pwd_0": {
                return R.layout.activity_modify_pwd;
            }
            // Exact matching means "layout/list_item_price_record_0" never lands here; that tag
            // has its own case above.
            case "layout/list_item_price_0": {
                return R.layout.list_item_price;
            }
            case "layout/item_new_user_0": {
                return R.layout.item_new_user;
            }
            case "layout/activity_rexylerview_bind_0": {
                return R.layout.activity_rexylerview_bind;
            }
            case "layout/dialog_user_info_0": {
                return R.layout.dialog_user_info;
            }
            case "layout/activity_local_music_list_0": {
                return R.layout.activity_local_music_list;
            }
            case "layout/layout_head_room_rank_0": {
                return R.layout.layout_head_room_rank;
            }
            case "layout/item_car_shop_0": {
                return R.layout.item_car_shop;
            }
            case "layout/list_item_online_user_0": {
                return R.layout.list_item_online_user;
            }
            case "layout/activity_room_setting_0": {
                return R.layout.activity_room_setting;
            }
            case "layout/list_item_magic_wall_info_0": {
                return R.layout.list_item_magic_wall_info;
            }
            case "layout/activity_room_rank_0": {
                return R.layout.activity_room_rank;
            }
            case "layout/activity_invite_friend_0": {
                return R.layout.activity_invite_friend;
            }
            case "layout/item_common_loading_bottom_0": {
                return R.layout.item_common_loading_bottom;
            }
            case "layout/item_common_net_error_0": {
                return R.layout.item_common_net_error;
            }
            case "layout/item_user_rank_0": {
                return R.layout.item_user_rank;
            }
            case "layout/dialog_room_more_0": {
                return R.layout.dialog_room_more;
            }
            case "layout/item_user_car_0": {
                return R.layout.item_user_car;
            }
            case "layout/include_bills_header_0": {
                return R.layout.include_bills_header;
            }
            case "layout/activity_phone_login_0": {
                return R.layout.activity_phone_login;
            }
            case "layout/activity_red_packet_withdraw_0": {
                return R.layout.activity_red_packet_withdraw;
            }
            case "layout/dialog_gift_all_service_level_three_0": {
                return R.layout.dialog_gift_all_service_level_three;
            }
            case "layout/item_room_theme_0": {
                return R.layout.item_room_theme;
            }
            case "layout/item_my_head_wear_0": {
                return R.layout.item_my_head_wear;
            }
            case "layout/list_item_home_hot_normal_head_0": {
                return R.layout.list_item_home_hot_normal_head;
            }
            case "layout/item_head_wear_0": {
                return R.layout.item_head_wear;
            }
            case "layout/layout_home_notice_0": {
                return R.layout.layout_home_notice;
            }
            case "layout/find_list_item_0": {
                return R.layout.find_list_item;
            }
            case "layout/activity_box_prize_record_0": {
                return R.layout.activity_box_prize_record;
            }
            case "layout/activity_select_sex_0": {
                return R.layout.activity_select_sex;
            }
            case "layout/item_my_bg_0": {
                return R.layout.item_my_bg;
            }
            case "layout/activity_withdraw_bills_0": {
                return R.layout.activity_withdraw_bills;
            }
            case "layout/dialog_gift_all_service_0": {
                return R.layout.dialog_gift_all_service;
            }
            case "layout/activity_addinfo_0": {
                return R.layout.activity_addinfo;
            }
            case "layout/activity_register_0": {
                return R.layout.activity_register;
            }
            case "layout/head_fragment_friend_list_0": {
                return R.layout.head_fragment_friend_list;
            }
            case "layout/activity_audiorecord_0": {
                return R.layout.activity_audiorecord;
            }
            case "layout/activity_verify_identity_0": {
                return R.layout.activity_verify_identity;
            }
            case "layout/dialog_buy_car_0": {
                return R.layout.dialog_buy_car;
            }
            case "layout/dialog_buy_key_0": {
                return R.layout.dialog_buy_key;
            }
        }
        // Reached by any non-null tag that no case lists, such as "layout/fragment_me_1", whose
        // suffix differs from the only form listed.
        return 0;
    }

    /**
     * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 46 each have
     * exactly one name; any other id, negative or above 46, gets null from SparseArray.get. For
     * example, 7 returns "click" and 44 returns "userInfo".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The first call here triggers initialization of InnerBrLookup, which fills its table;
        // later calls only read it.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Nested so that its table is built only when convertBrIdToString first reads sKeys, not when
     * LayoutBinderMapper itself is initialized. The JVM initializes a nested class once, on first
     * use of its static field, even when several threads race to that first use.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 47 equals the number of puts below, which cover every id from 0 to 46
         * exactly once. The puts are out of numeric order, but SparseArray keeps its keys sorted
         * internally, so insertion order does not affect lookups.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(47);

        static {
            // Id 0 is the only name beginning with an underscore. Every other id from 1 to 46
            // names one variable.
            sKeys.put(0, "_all");
            sKeys.put(18, "isCharm");
            sKeys.put(32, "pagePosition");
            sKeys.put(44, "userInfo");
            // Several names form numbered families: rankInfo (35) with rankInfoOne, rankInfoTwo
            // and rankInfoThree (36, 38, 37), and findInfo (9) with findInfoOne, findInfoTwo and
            // findInfoThree (10, 12, 11). Each spelling is a distinct value under its own key, so
            // similar names never share an id.
            sKeys.put(35, "rankInfo");
            sKeys.put(21, "isLike");
            sKeys.put(42, "totalCount");
            sKeys.put(12, "findInfoTwo");
            sKeys.put(40, "roomInfo");
            sKeys.put(36, "rankInfoOne");
            sKeys.put(39, "redPacketInfo");
            sKeys.put(2, "attachment");
            sKeys.put(6, "chatRoomMessage");
            sKeys.put(25, "isUserSelf");
            sKeys.put(11, "findInfoThree");
            sKeys.put(13, "giftBean");
            sKeys.put(27, "listHot");
            sKeys.put(10, "findInfoOne");
            sKeys.put(17, "homeHotBean");
            sKeys.put(3, "bgInfo");
            sKeys.put(5, "carInfo");
            sKeys.put(29, "model");
            sKeys.put(14, "hasAnimationEffect");
            sKeys.put(30, "nimInfo");
            sKeys.put(37, "rankInfoThree");
            sKeys.put(26, "item");
            sKeys.put(28, "magicInfo");
            sKeys.put(46, "visible");
            sKeys.put(1, "albumCount");
            sKeys.put(45, "viewmodel");
            sKeys.put(19, "isEmptyDesc");
            sKeys.put(4, "carCount");
            sKeys.put(34, "prizeRecord");
            sKeys.put(43, "totalMagicCount");
            sKeys.put(38, "rankInfoTwo");
            sKeys.put(7, "click");
            sKeys.put(8, "fansInfo");
            sKeys.put(20, "isExper");
            sKeys.put(15, "headWearInfo");
            sKeys.put(31, "onlineInfo");
            sKeys.put(9, "findInfo");
            sKeys.put(22, "isLimit");
            sKeys.put(24, "isSend");
            sKeys.put(33, "position");
            sKeys.put(41, "time");
            sKeys.put(16, "headerClick");
            // This last put completes the set 0 to 46. A new variable needs an unused id and a
            // capacity that grows with it, or SparseArray will have to enlarge its storage when it
            // is filled.
            sKeys.put(23, "isSelf");
        }
    }
}
