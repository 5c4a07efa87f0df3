/*
 * Maps the app's layout resources to their binding classes, so that a data-binding layer can turn
 * an inflated root view into the matching binding object. A layout resource id is first reduced to
 * a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the
 * root view's string tag and constructs the binding class for that layout. Reverse lookups go the
 * other way: getLayoutId turns a tag string back into a layout resource id, and
 * convertBrIdToString turns a small variable id into its name. The constants, the id table, the
 * switch cases and the tag table all list the same 99 layouts, so a layout added or renamed must
 * be changed in all four places.
 */
package com.evvotia.cheftalk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.databinding.ActivityAccountAndSecurityBindingImpl;
import com.evvotia.cheftalk.databinding.ActivityDraftBindingImpl;
import com.evvotia.cheftalk.databinding.ChefLabeItemBindingImpl;
import com.evvotia.cheftalk.databinding.DemoActivityBindingImpl;
import com.evvotia.cheftalk.databinding.DemoBlackActivityBindingImpl;
import com.evvotia.cheftalk.databinding.DemoGreyActivityBindingImpl;
import com.evvotia.cheftalk.databinding.FamousChefActivityBindingImpl;
import com.evvotia.cheftalk.databinding.FamousChefAdlistItemBindingImpl;
import com.evvotia.cheftalk.databinding.FamousChefContentItemBindingImpl;
import com.evvotia.cheftalk.databinding.HotFoodItemBindingImpl;
import com.evvotia.cheftalk.databinding.HotFoodItemChildBindingImpl;
import com.evvotia.cheftalk.databinding.HotFoodTendencyItemBindingImpl;
import com.evvotia.cheftalk.databinding.InspirationBannerItemBindingImpl;
import com.evvotia.cheftalk.databinding.ItemVideoPlaceholderBindingImpl;
import com.evvotia.cheftalk.databinding.OperateItemBindingImpl;
import com.evvotia.cheftalk.databinding.OperateItemChildBindingImpl;
import com.evvotia.cheftalk.databinding.QbActivityCaiPuLinLingGanBindingImpl;
import com.evvotia.cheftalk.databinding.QbActivityCreateCanTingTencentMapBindingImpl;
import com.evvotia.cheftalk.databinding.QbActivityFocusPeopleBindingImpl;
import com.evvotia.cheftalk.databinding.QbActivityInviteBindingImpl;
import com.evvotia.cheftalk.databinding.QbActivityPageVideoBindingImpl;
import com.evvotia.cheftalk.databinding.QbActivityPostDetailBindingImpl;
import com.evvotia.cheftalk.databinding.QbActivityPostDetailItem1BindingImpl;
import com.evvotia.cheftalk.databinding.QbActivityPublishQuestionBindingImpl;
import com.evvotia.cheftalk.databinding.QbActivityYouliaoDetailBindingImpl;
import com.evvotia.cheftalk.databinding.QbCaiPuFragmentBindingImpl;
import com.evvotia.cheftalk.databinding.QbDemoChooseLayoutBindingImpl;
import com.evvotia.cheftalk.databinding.QbDemoEditLayoutBindingImpl;
import com.evvotia.cheftalk.databinding.QbDemoSearchItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbDemoTipTextLayoutBindingImpl;
import com.evvotia.cheftalk.databinding.QbDialogRecipeFilterItem1BindingImpl;
import com.evvotia.cheftalk.databinding.QbDialogRecipeFilterItem2BindingImpl;
import com.evvotia.cheftalk.databinding.QbDialogRecipeFilterItem3TagBindingImpl;
import com.evvotia.cheftalk.databinding.QbDialogRecipeFilterNewBindingImpl;
import com.evvotia.cheftalk.databinding.QbHomePageFragmentBindingImpl;
import com.evvotia.cheftalk.databinding.QbHomePageVideoFragmentBindingImpl;
import com.evvotia.cheftalk.databinding.QbHomePageVideoFragmentHeadBindingImpl;
import com.evvotia.cheftalk.databinding.QbHomePageVideoItemFragmentBindingImpl;
import com.evvotia.cheftalk.databinding.QbHomePageVideoItemFragmentItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbHomePageVideoPostItemFragmentItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemCaiPuLingGanItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemCaiPuLingGanVideoBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemCompleteInfoTipBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemEmptyViewBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemFocusPeopleBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemHomeCaiPuBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemHomeMenuDishesBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemImgSpaceBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemInviteBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemLeftDrawableTextRightTextBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemLeftRightTextBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemLinGanHeadBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemLineBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemLingGanBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemPageVideoBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemPrivilegeDetailsSubListBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemPrivilegeDetailsSubListNoMarkBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemRecipeDetailTitleBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemRecyclerviewBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemSearchBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemSpaceBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemTencentMapPoiBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemWebViewBindingImpl;
import com.evvotia.cheftalk.databinding.QbItemYouLiaoCaiPuBindingImpl;
import com.evvotia.cheftalk.databinding.QbLingGanFragmentBindingImpl;
import com.evvotia.cheftalk.databinding.QbMenuItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbMenuTabItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbReNewCompanyActivityBindingImpl;
import com.evvotia.cheftalk.databinding.QbReNewShopActivityBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailAskEmptyItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailAskItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailAskItemItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailBannerItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailCaiShiItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailCaiShiTitleItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailGridImageItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailLiuXingCaiItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailShowItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailShowItemItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailTitleItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoDetailWebviewItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoFragmentBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoFramgentBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoImageItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoImageItemItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoOrderActivityBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoOrderDetailActivityBindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoOrderDetailItem1BindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoOrderDetailItem2BindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoOrderDetailItem3BindingImpl;
import com.evvotia.cheftalk.databinding.QbYouLiaoOrderItemBindingImpl;
import com.evvotia.cheftalk.databinding.QbZhiJiangItemItemLayoutBindingImpl;
import com.evvotia.cheftalk.databinding.QbZhiJiangItemLayoutBindingImpl;
import com.evvotia.cheftalk.databinding.QbZhiJiangPopHeadItemLayoutBindingImpl;
import com.evvotia.cheftalk.databinding.QbZhiJiangPopItemLayoutBindingImpl;
import com.evvotia.cheftalk.databinding.QbZhiJiangSearchItemItemLayoutBindingImpl;
import com.evvotia.cheftalk.databinding.QbZhiJiangSearchItemLayoutBindingImpl;
import com.evvotia.cheftalk.databinding.RecipeExtendItemBindingImpl;
import com.evvotia.cheftalk.databinding.SearchCanTingOrCompanyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and is filled during class initialization; instances have no fields, so
 * every instance sees the same tables. After their static blocks finish, the tables are only read
 * by the methods below and never changed, which is why the lookups need no locking.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 99 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a key it lacks, and getDataBinder treats any value not above
   * 0 as an unknown layout. A new layout must take an unused positive number; two constants with
   * the same value would become duplicate case labels and fail to compile.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTANDSECURITY = 1;

  private static final int LAYOUT_ACTIVITYDRAFT = 2;

  private static final int LAYOUT_CHEFLABEITEM = 3;

  private static final int LAYOUT_DEMOACTIVITY = 4;

  private static final int LAYOUT_DEMOBLACKACTIVITY = 5;

  private static final int LAYOUT_DEMOGREYACTIVITY = 6;

  private static final int LAYOUT_FAMOUSCHEFACTIVITY = 7;

  private static final int LAYOUT_FAMOUSCHEFADLISTITEM = 8;

  private static final int LAYOUT_FAMOUSCHEFCONTENTITEM = 9;

  /**
   * The hot-food item and its child layout have adjacent numbers, 10 and 11, but each has its own
   * tag and binding class. Being close in number gives no sharing between them.
   */
  private static final int LAYOUT_HOTFOODITEM = 10;

  private static final int LAYOUT_HOTFOODITEMCHILD = 11;

  private static final int LAYOUT_HOTFOODTENDENCYITEM = 12;

  private static final int LAYOUT_INSPIRATIONBANNERITEM = 13;

  private static final int LAYOUT_ITEMVIDEOPLACEHOLDER = 14;

  private static final int LAYOUT_OPERATEITEM = 15;

  private static final int LAYOUT_OPERATEITEMCHILD = 16;

  private static final int LAYOUT_QBACTIVITYCAIPULINLINGGAN = 17;

  private static final int LAYOUT_QBACTIVITYCREATECANTINGTENCENTMAP = 18;

  private static final int LAYOUT_QBACTIVITYFOCUSPEOPLE = 19;

  private static final int LAYOUT_QBACTIVITYINVITE = 20;

  private static final int LAYOUT_QBACTIVITYPAGEVIDEO = 21;

  private static final int LAYOUT_QBACTIVITYPOSTDETAIL = 22;

  /**
   * The digit belongs to the layout name itself, and the tag suffix is appended after it. That
   * gives layout/qb_activity_post_detail_item1_0, not ..._item_1_0.
   */
  private static final int LAYOUT_QBACTIVITYPOSTDETAILITEM1 = 23;

  private static final int LAYOUT_QBACTIVITYPUBLISHQUESTION = 24;

  private static final int LAYOUT_QBACTIVITYYOULIAODETAIL = 25;

  private static final int LAYOUT_QBCAIPUFRAGMENT = 26;

  private static final int LAYOUT_QBDEMOCHOOSELAYOUT = 27;

  private static final int LAYOUT_QBDEMOEDITLAYOUT = 28;

  private static final int LAYOUT_QBDEMOSEARCHITEM = 29;

  private static final int LAYOUT_QBDEMOTIPTEXTLAYOUT = 30;

  private static final int LAYOUT_QBDIALOGRECIPEFILTERITEM1 = 31;

  private static final int LAYOUT_QBDIALOGRECIPEFILTERITEM2 = 32;

  private static final int LAYOUT_QBDIALOGRECIPEFILTERITEM3TAG = 33;

  private static final int LAYOUT_QBDIALOGRECIPEFILTERNEW = 34;

  private static final int LAYOUT_QBHOMEPAGEFRAGMENT = 35;

  private static final int LAYOUT_QBHOMEPAGEVIDEOFRAGMENT = 36;

  private static final int LAYOUT_QBHOMEPAGEVIDEOFRAGMENTHEAD = 37;

  private static final int LAYOUT_QBHOMEPAGEVIDEOITEMFRAGMENT = 38;

  private static final int LAYOUT_QBHOMEPAGEVIDEOITEMFRAGMENTITEM = 39;

  private static final int LAYOUT_QBHOMEPAGEVIDEOPOSTITEMFRAGMENTITEM = 40;

  private static final int LAYOUT_QBITEMCAIPULINGGANITEM = 41;

  private static final int LAYOUT_QBITEMCAIPULINGGANVIDEO = 42;

  private static final int LAYOUT_QBITEMCOMPLETEINFOTIP = 43;

  private static final int LAYOUT_QBITEMEMPTYVIEW = 44;

  private static final int LAYOUT_QBITEMFOCUSPEOPLE = 45;

  private static final int LAYOUT_QBITEMHOMECAIPU = 46;

  private static final int LAYOUT_QBITEMHOMEMENUDISHES = 47;

  private static final int LAYOUT_QBITEMIMGSPACE = 48;

  private static final int LAYOUT_QBITEMINVITE = 49;

  private static final int LAYOUT_QBITEMLEFTDRAWABLETEXTRIGHTTEXT = 50;

  private static final int LAYOUT_QBITEMLEFTRIGHTTEXT = 51;

  /**
   * LAYOUT_QBITEMLINE is declared before LAYOUT_QBITEMLINGANHEAD but holds the larger value, 53
   * against 52. The switch, the id table and the tag table all use these names rather than the
   * numbers, so declaration order changes nothing; only the uniqueness of the two values matters.
   */
  private static final int LAYOUT_QBITEMLINE = 53;

  private static final int LAYOUT_QBITEMLINGANHEAD = 52;

  private static final int LAYOUT_QBITEMLINGGAN = 54;

  private static final int LAYOUT_QBITEMPAGEVIDEO = 55;

  private static final int LAYOUT_QBITEMPRIVILEGEDETAILSSUBLIST = 56;

  private static final int LAYOUT_QBITEMPRIVILEGEDETAILSSUBLISTNOMARK = 57;

  private static final int LAYOUT_QBITEMRECIPEDETAILTITLE = 58;

  private static final int LAYOUT_QBITEMRECYCLERVIEW = 59;

  private static final int LAYOUT_QBITEMSEARCH = 60;

  private static final int LAYOUT_QBITEMSPACE = 61;

  private static final int LAYOUT_QBITEMTENCENTMAPPOI = 62;

  private static final int LAYOUT_QBITEMWEBVIEW = 63;

  private static final int LAYOUT_QBITEMYOULIAOCAIPU = 64;

  private static final int LAYOUT_QBLINGGANFRAGMENT = 65;

  private static final int LAYOUT_QBMENUITEM = 66;

  private static final int LAYOUT_QBMENUTABITEM = 67;

  private static final int LAYOUT_QBRENEWCOMPANYACTIVITY = 68;

  private static final int LAYOUT_QBRENEWSHOPACTIVITY = 69;

  private static final int LAYOUT_QBYOULIAODETAILASKEMPTYITEM = 70;

  private static final int LAYOUT_QBYOULIAODETAILASKITEM = 71;

  private static final int LAYOUT_QBYOULIAODETAILASKITEMITEM = 72;

  private static final int LAYOUT_QBYOULIAODETAILBANNERITEM = 73;

  private static final int LAYOUT_QBYOULIAODETAILCAISHIITEM = 74;

  private static final int LAYOUT_QBYOULIAODETAILCAISHITITLEITEM = 75;

  private static final int LAYOUT_QBYOULIAODETAILGRIDIMAGEITEM = 76;

  private static final int LAYOUT_QBYOULIAODETAILLIUXINGCAIITEM = 77;

  private static final int LAYOUT_QBYOULIAODETAILSHOWITEM = 78;

  private static final int LAYOUT_QBYOULIAODETAILSHOWITEMITEM = 79;

  private static final int LAYOUT_QBYOULIAODETAILTITLEITEM = 80;

  private static final int LAYOUT_QBYOULIAODETAILWEBVIEWITEM = 81;

  private static final int LAYOUT_QBYOULIAOFRAGMENT = 82;

  /**
   * This constant is separate from LAYOUT_QBYOULIAOFRAGMENT (82), although the two names differ
   * only in letter order. Each stands for its own layout resource with its own tag and binding
   * class. Merging them would send one layout's views to the other's case, where the tag check
   * would throw.
   */
  private static final int LAYOUT_QBYOULIAOFRAMGENT = 83;

  private static final int LAYOUT_QBYOULIAOIMAGEITEM = 84;

  private static final int LAYOUT_QBYOULIAOIMAGEITEMITEM = 85;

  private static final int LAYOUT_QBYOULIAOORDERACTIVITY = 86;

  private static final int LAYOUT_QBYOULIAOORDERDETAILACTIVITY = 87;

  /**
   * The three order-detail item layouts keep an underscore before their digit, so their tags end
   * in _1_0, _2_0 and _3_0. This differs from names such as qb_dialog_recipe_filter_item1, whose
   * tag ends in item1_0.
   */
  private static final int LAYOUT_QBYOULIAOORDERDETAILITEM1 = 88;

  private static final int LAYOUT_QBYOULIAOORDERDETAILITEM2 = 89;

  private static final int LAYOUT_QBYOULIAOORDERDETAILITEM3 = 90;

  private static final int LAYOUT_QBYOULIAOORDERITEM = 91;

  private static final int LAYOUT_QBZHIJIANGITEMITEMLAYOUT = 92;

  private static final int LAYOUT_QBZHIJIANGITEMLAYOUT = 93;

  private static final int LAYOUT_QBZHIJIANGPOPHEADITEMLAYOUT = 94;

  private static final int LAYOUT_QBZHIJIANGPOPITEMLAYOUT = 95;

  private static final int LAYOUT_QBZHIJIANGSEARCHITEMITEMLAYOUT = 96;

  private static final int LAYOUT_QBZHIJIANGSEARCHITEMLAYOUT = 97;

  private static final int LAYOUT_RECIPEEXTENDITEM = 98;

  /**
   * 99 is both the highest local number and the number of layouts. The capacity of 99 passed to
   * both lookup tables below matches this count.
   */
  private static final int LAYOUT_SEARCHCANTINGORCOMPANY = 99;

  /**
   * The table is keyed by R.layout resource id and valued by the local constant. SparseIntArray
   * keeps its keys in a sorted array and searches it by binary search, so large, scattered
   * resource ids can be looked up without boxing. The static block below fills it before any
   * method of this class can run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // Each put pairs one layout resource with its local number. The order of the calls has no
    // effect, because SparseIntArray keeps keys sorted on insert. A layout left out here is never
    // built by getDataBinder, even though it has a case in the switch, because the lookup would
    // then yield 0 and skip the switch entirely.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_and_security, LAYOUT_ACTIVITYACCOUNTANDSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_draft, LAYOUT_ACTIVITYDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chef_labe_item, LAYOUT_CHEFLABEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.demo_activity, LAYOUT_DEMOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.demo_black_activity, LAYOUT_DEMOBLACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.demo_grey_activity, LAYOUT_DEMOGREYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.famous_chef_activity, LAYOUT_FAMOUSCHEFACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.famous_chef_adlist_item, LAYOUT_FAMOUSCHEFADLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.famous_chef_content_item, LAYOUT_FAMOUSCHEFCONTENTITEM);
    // If two puts shared a key, the later one would silently replace the earlier value. Distinct
    // R.layout fields are what keep every key here unique.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_food_item, LAYOUT_HOTFOODITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_food_item_child, LAYOUT_HOTFOODITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hot_food_tendency_item, LAYOUT_HOTFOODTENDENCYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inspiration_banner_item, LAYOUT_INSPIRATIONBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_placeholder, LAYOUT_ITEMVIDEOPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operate_item, LAYOUT_OPERATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operate_item_child, LAYOUT_OPERATEITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_activity_cai_pu_lin_ling_gan, LAYOUT_QBACTIVITYCAIPULINLINGGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_activity_create_can_ting_tencent_map, LAYOUT_QBACTIVITYCREATECANTINGTENCENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_activity_focus_people, LAYOUT_QBACTIVITYFOCUSPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_activity_invite, LAYOUT_QBACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_activity_page_video, LAYOUT_QBACTIVITYPAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_activity_post_detail, LAYOUT_QBACTIVITYPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_activity_post_detail_item1, LAYOUT_QBACTIVITYPOSTDETAILITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_activity_publish_question, LAYOUT_QBACTIVITYPUBLISHQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_activity_youliao_detail, LAYOUT_QBACTIVITYYOULIAODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_cai_pu_fragment, LAYOUT_QBCAIPUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_demo_choose_layout, LAYOUT_QBDEMOCHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_demo_edit_layout, LAYOUT_QBDEMOEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_demo_search_item, LAYOUT_QBDEMOSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_demo_tip_text_layout, LAYOUT_QBDEMOTIPTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_dialog_recipe_filter_item1, LAYOUT_QBDIALOGRECIPEFILTERITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_dialog_recipe_filter_item2, LAYOUT_QBDIALOGRECIPEFILTERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_dialog_recipe_filter_item3_tag, LAYOUT_QBDIALOGRECIPEFILTERITEM3TAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_dialog_recipe_filter_new, LAYOUT_QBDIALOGRECIPEFILTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_home_page_fragment, LAYOUT_QBHOMEPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_home_page_video_fragment, LAYOUT_QBHOMEPAGEVIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_home_page_video_fragment_head, LAYOUT_QBHOMEPAGEVIDEOFRAGMENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_home_page_video_item_fragment, LAYOUT_QBHOMEPAGEVIDEOITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_home_page_video_item_fragment_item, LAYOUT_QBHOMEPAGEVIDEOITEMFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_home_page_video_post_item_fragment_item, LAYOUT_QBHOMEPAGEVIDEOPOSTITEMFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_cai_pu_ling_gan_item, LAYOUT_QBITEMCAIPULINGGANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_cai_pu_ling_gan_video, LAYOUT_QBITEMCAIPULINGGANVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_complete_info_tip, LAYOUT_QBITEMCOMPLETEINFOTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_empty_view, LAYOUT_QBITEMEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_focus_people, LAYOUT_QBITEMFOCUSPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_home_cai_pu, LAYOUT_QBITEMHOMECAIPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_home_menu_dishes, LAYOUT_QBITEMHOMEMENUDISHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_img_space, LAYOUT_QBITEMIMGSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_invite, LAYOUT_QBITEMINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_left_drawable_text_right_text, LAYOUT_QBITEMLEFTDRAWABLETEXTRIGHTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_left_right_text, LAYOUT_QBITEMLEFTRIGHTTEXT);
    // qb_item_lin_gan_head receives 52 here and qb_item_line receives 53 on the next line. The
    // values therefore follow the order of the resource names, even though the constants were
    // declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_lin_gan_head, LAYOUT_QBITEMLINGANHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_line, LAYOUT_QBITEMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_ling_gan, LAYOUT_QBITEMLINGGAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_page_video, LAYOUT_QBITEMPAGEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_privilege_details_sub_list, LAYOUT_QBITEMPRIVILEGEDETAILSSUBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_privilege_details_sub_list_no_mark, LAYOUT_QBITEMPRIVILEGEDETAILSSUBLISTNOMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_recipe_detail_title, LAYOUT_QBITEMRECIPEDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_recyclerview, LAYOUT_QBITEMRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_search, LAYOUT_QBITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_space, LAYOUT_QBITEMSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_tencent_map_poi, LAYOUT_QBITEMTENCENTMAPPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_web_view, LAYOUT_QBITEMWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_item_you_liao_cai_pu, LAYOUT_QBITEMYOULIAOCAIPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_ling_gan_fragment, LAYOUT_QBLINGGANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_menu_item, LAYOUT_QBMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_menu_tab_item, LAYOUT_QBMENUTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_re_new_company_activity, LAYOUT_QBRENEWCOMPANYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_re_new_shop_activity, LAYOUT_QBRENEWSHOPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_ask_empty_item, LAYOUT_QBYOULIAODETAILASKEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_ask_item, LAYOUT_QBYOULIAODETAILASKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_ask_item_item, LAYOUT_QBYOULIAODETAILASKITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_banner_item, LAYOUT_QBYOULIAODETAILBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_cai_shi_item, LAYOUT_QBYOULIAODETAILCAISHIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_cai_shi_title_item, LAYOUT_QBYOULIAODETAILCAISHITITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_grid_image_item, LAYOUT_QBYOULIAODETAILGRIDIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_liu_xing_cai_item, LAYOUT_QBYOULIAODETAILLIUXINGCAIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_show_item, LAYOUT_QBYOULIAODETAILSHOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_show_item_item, LAYOUT_QBYOULIAODETAILSHOWITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_title_item, LAYOUT_QBYOULIAODETAILTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_detail_webview_item, LAYOUT_QBYOULIAODETAILWEBVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_fragment, LAYOUT_QBYOULIAOFRAGMENT);
    // qb_you_liao_framgent receives 83, distinct from qb_you_liao_fragment on the line above. Each
    // R.layout reference is resolved at build time, so both layout resources must exist for this
    // class to compile.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_framgent, LAYOUT_QBYOULIAOFRAMGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_image_item, LAYOUT_QBYOULIAOIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_image_item_item, LAYOUT_QBYOULIAOIMAGEITEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_order_activity, LAYOUT_QBYOULIAOORDERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_order_detail_activity, LAYOUT_QBYOULIAOORDERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_order_detail_item_1, LAYOUT_QBYOULIAOORDERDETAILITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_order_detail_item_2, LAYOUT_QBYOULIAOORDERDETAILITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_order_detail_item_3, LAYOUT_QBYOULIAOORDERDETAILITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_you_liao_order_item, LAYOUT_QBYOULIAOORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_zhi_jiang_item_item_layout, LAYOUT_QBZHIJIANGITEMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_zhi_jiang_item_layout, LAYOUT_QBZHIJIANGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_zhi_jiang_pop_head_item_layout, LAYOUT_QBZHIJIANGPOPHEADITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_zhi_jiang_pop_item_layout, LAYOUT_QBZHIJIANGPOPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_zhi_jiang_search_item_item_layout, LAYOUT_QBZHIJIANGSEARCHITEMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qb_zhi_jiang_search_item_layout, LAYOUT_QBZHIJIANGSEARCHITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recipe_extend_item, LAYOUT_RECIPEEXTENDITEM);
    // This is the last of the 99 puts. If more puts are added, SparseIntArray grows as needed, so
    // the 99 given to its constructor is only a starting size and not a limit.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_can_ting_or_company, LAYOUT_SEARCHCANTINGORCOMPANY);
  }

  /**
   * Builds the binding for a layout with a single root view. layoutId is first translated to a
   * local number. If that number is 0, the layout is not registered here and null is returned
   * without touching view. Otherwise the root view's tag must be non-null and must equal the exact
   * string for that layout, and a new binding is constructed around view with component passed
   * through. For example, R.layout.qb_item_line gives 53, the tag must read layout/qb_item_line_0,
   * and the result is a new QbItemLineBindingImpl. Every successful call constructs a new object;
   * nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put into the table comes back as SparseIntArray's default of 0, so no
    // exception arises for foreign layouts at this step.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts reach the tag check. For an unknown layout, view is never
    // dereferenced. For a registered layout, a null view fails at getTag with a
    // NullPointerException before any tag comparison happens.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The missing tag is checked before the switch. A registered layout whose root has no tag
      // therefore throws this RuntimeException, not the IllegalArgumentException that the cases
      // use for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 99 local numbers has a case, and each case either returns or throws. No
      // case falls through, and for a registered layout control never leaves the switch normally;
      // the final return is reached only when the lookup gave 0.
      switch(localizedLayoutId) {
        // Every case follows the same pattern: the expected string is the resource name wrapped as
        // layout/<name>_0. The same literal appears in InnerLayoutIdLookup, so the two must be
        // edited together.
        case  LAYOUT_ACTIVITYACCOUNTANDSECURITY: {
          // equals is called on the string literal, not on the tag. A tag of another type, such as
          // an Integer, just fails the comparison and reaches the throw, rather than causing a
          // ClassCastException or a null dereference.
          if ("layout/activity_account_and_security_0".equals(tag)) {
            return new ActivityAccountAndSecurityBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which calls its toString. A wrongly tagged view therefore shows exactly
          // what it carried.
          throw new IllegalArgumentException("The tag for activity_account_and_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAFT: {
          if ("layout/activity_draft_0".equals(tag)) {
            return new ActivityDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_CHEFLABEITEM: {
          if ("layout/chef_labe_item_0".equals(tag)) {
            return new ChefLabeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chef_labe_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMOACTIVITY: {
          if ("layout/demo_activity_0".equals(tag)) {
            return new DemoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for demo_activity is invalid. Received: " + tag);
        }
        // The black and grey demo layouts each have their own case. A view inflated from one but
        // passed with the other's layout id fails the equals check and throws here, instead of
        // being bound to the wrong class.
        case  LAYOUT_DEMOBLACKACTIVITY: {
          if ("layout/demo_black_activity_0".equals(tag)) {
            return new DemoBlackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for demo_black_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DEMOGREYACTIVITY: {
          if ("layout/demo_grey_activity_0".equals(tag)) {
            return new DemoGreyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for demo_grey_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMOUSCHEFACTIVITY: {
          if ("layout/famous_chef_activity_0".equals(tag)) {
            return new FamousChefActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for famous_chef_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMOUSCHEFADLISTITEM: {
          if ("layout/famous_chef_adlist_item_0".equals(tag)) {
            return new FamousChefAdlistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for famous_chef_adlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FAMOUSCHEFCONTENTITEM: {
          if ("layout/famous_chef_content_item_0".equals(tag)) {
            return new FamousChefContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for famous_chef_content_item is invalid. Received: " + tag);
        }
        // A view tagged layout/hot_food_item_child_0 that is passed with R.layout.hot_food_item
        // lands in this case, because the id decides the case. The tag then fails to match and an
        // IllegalArgumentException naming hot_food_item is thrown.
        case  LAYOUT_HOTFOODITEM: {
          if ("layout/hot_food_item_0".equals(tag)) {
            return new HotFoodItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_food_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTFOODITEMCHILD: {
          if ("layout/hot_food_item_child_0".equals(tag)) {
            return new HotFoodItemChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_food_item_child is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTFOODTENDENCYITEM: {
          if ("layout/hot_food_tendency_item_0".equals(tag)) {
            return new HotFoodTendencyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_food_tendency_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INSPIRATIONBANNERITEM: {
          if ("layout/inspiration_banner_item_0".equals(tag)) {
            return new InspirationBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inspiration_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOPLACEHOLDER: {
          if ("layout/item_video_placeholder_0".equals(tag)) {
            return new ItemVideoPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATEITEM: {
          if ("layout/operate_item_0".equals(tag)) {
            return new OperateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATEITEMCHILD: {
          if ("layout/operate_item_child_0".equals(tag)) {
            return new OperateItemChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operate_item_child is invalid. Received: " + tag);
        }
        case  LAYOUT_QBACTIVITYCAIPULINLINGGAN: {
          if ("layout/qb_activity_cai_pu_lin_ling_gan_0".equals(tag)) {
            return new QbActivityCaiPuLinLingGanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_activity_cai_pu_lin_ling_gan is invalid. Received: " + tag);
        }
        case  LAYOUT_QBACTIVITYCREATECANTINGTENCENTMAP: {
          if ("layout/qb_activity_create_can_ting_tencent_map_0".equals(tag)) {
            return new QbActivityCreateCanTingTencentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_activity_create_can_ting_tencent_map is invalid. Received: " + tag);
        }
        case  LAYOUT_QBACTIVITYFOCUSPEOPLE: {
          if ("layout/qb_activity_focus_people_0".equals(tag)) {
            return new QbActivityFocusPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_activity_focus_people is invalid. Received: " + tag);
        }
        case  LAYOUT_QBACTIVITYINVITE: {
          if ("layout/qb_activity_invite_0".equals(tag)) {
            return new QbActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_QBACTIVITYPAGEVIDEO: {
          if ("layout/qb_activity_page_video_0".equals(tag)) {
            return new QbActivityPageVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_activity_page_video is invalid. Received: " + tag);
        }
        case  LAYOUT_QBACTIVITYPOSTDETAIL: {
          if ("layout/qb_activity_post_detail_0".equals(tag)) {
            return new QbActivityPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_activity_post_detail is invalid. Received: " + tag);
        }
        // The literal keeps the digit from the resource name and adds _0 after it. A tag written
        // as layout/qb_activity_post_detail_item_1_0 would fail here.
        case  LAYOUT_QBACTIVITYPOSTDETAILITEM1: {
          if ("layout/qb_activity_post_detail_item1_0".equals(tag)) {
            return new QbActivityPostDetailItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_activity_post_detail_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_QBACTIVITYPUBLISHQUESTION: {
          if ("layout/qb_activity_publish_question_0".equals(tag)) {
            return new QbActivityPublishQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_activity_publish_question is invalid. Received: " + tag);
        }
        case  LAYOUT_QBACTIVITYYOULIAODETAIL: {
          if ("layout/qb_activity_youliao_detail_0".equals(tag)) {
            return new QbActivityYouliaoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_activity_youliao_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_QBCAIPUFRAGMENT: {
          if ("layout/qb_cai_pu_fragment_0".equals(tag)) {
            return new QbCaiPuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_cai_pu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QBDEMOCHOOSELAYOUT: {
          if ("layout/qb_demo_choose_layout_0".equals(tag)) {
            return new QbDemoChooseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_demo_choose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QBDEMOEDITLAYOUT: {
          if ("layout/qb_demo_edit_layout_0".equals(tag)) {
            return new QbDemoEditLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_demo_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QBDEMOSEARCHITEM: {
          if ("layout/qb_demo_search_item_0".equals(tag)) {
            return new QbDemoSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_demo_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBDEMOTIPTEXTLAYOUT: {
          if ("layout/qb_demo_tip_text_layout_0".equals(tag)) {
            return new QbDemoTipTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_demo_tip_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QBDIALOGRECIPEFILTERITEM1: {
          if ("layout/qb_dialog_recipe_filter_item1_0".equals(tag)) {
            return new QbDialogRecipeFilterItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_dialog_recipe_filter_item1 is invalid. Received: " + tag);
        }
        case  LAYOUT_QBDIALOGRECIPEFILTERITEM2: {
          if ("layout/qb_dialog_recipe_filter_item2_0".equals(tag)) {
            return new QbDialogRecipeFilterItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_dialog_recipe_filter_item2 is invalid. Received: " + tag);
        }
        // Digits and words inside the resource name are copied into the tag as they stand, giving
        // layout/qb_dialog_recipe_filter_item3_tag_0. Only the layout/ prefix and the _0 suffix
        // are added.
        case  LAYOUT_QBDIALOGRECIPEFILTERITEM3TAG: {
          if ("layout/qb_dialog_recipe_filter_item3_tag_0".equals(tag)) {
            return new QbDialogRecipeFilterItem3TagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_dialog_recipe_filter_item3_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_QBDIALOGRECIPEFILTERNEW: {
          if ("layout/qb_dialog_recipe_filter_new_0".equals(tag)) {
            return new QbDialogRecipeFilterNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_dialog_recipe_filter_new is invalid. Received: " + tag);
        }
        // Matching uses whole-string equality, not a prefix test. layout/qb_home_page_fragment_0
        // passes here, but layout/qb_home_page_video_fragment_0 does not, even though both start
        // with the same words.
        case  LAYOUT_QBHOMEPAGEFRAGMENT: {
          if ("layout/qb_home_page_fragment_0".equals(tag)) {
            return new QbHomePageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_home_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QBHOMEPAGEVIDEOFRAGMENT: {
          if ("layout/qb_home_page_video_fragment_0".equals(tag)) {
            return new QbHomePageVideoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_home_page_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QBHOMEPAGEVIDEOFRAGMENTHEAD: {
          if ("layout/qb_home_page_video_fragment_head_0".equals(tag)) {
            return new QbHomePageVideoFragmentHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_home_page_video_fragment_head is invalid. Received: " + tag);
        }
        case  LAYOUT_QBHOMEPAGEVIDEOITEMFRAGMENT: {
          if ("layout/qb_home_page_video_item_fragment_0".equals(tag)) {
            return new QbHomePageVideoItemFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_home_page_video_item_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QBHOMEPAGEVIDEOITEMFRAGMENTITEM: {
          if ("layout/qb_home_page_video_item_fragment_item_0".equals(tag)) {
            return new QbHomePageVideoItemFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_home_page_video_item_fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBHOMEPAGEVIDEOPOSTITEMFRAGMENTITEM: {
          if ("layout/qb_home_page_video_post_item_fragment_item_0".equals(tag)) {
            return new QbHomePageVideoPostItemFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_home_page_video_post_item_fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMCAIPULINGGANITEM: {
          if ("layout/qb_item_cai_pu_ling_gan_item_0".equals(tag)) {
            return new QbItemCaiPuLingGanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_cai_pu_ling_gan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMCAIPULINGGANVIDEO: {
          if ("layout/qb_item_cai_pu_ling_gan_video_0".equals(tag)) {
            return new QbItemCaiPuLingGanVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_cai_pu_ling_gan_video is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMCOMPLETEINFOTIP: {
          if ("layout/qb_item_complete_info_tip_0".equals(tag)) {
            return new QbItemCompleteInfoTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_complete_info_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMEMPTYVIEW: {
          if ("layout/qb_item_empty_view_0".equals(tag)) {
            return new QbItemEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMFOCUSPEOPLE: {
          if ("layout/qb_item_focus_people_0".equals(tag)) {
            return new QbItemFocusPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_focus_people is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMHOMECAIPU: {
          if ("layout/qb_item_home_cai_pu_0".equals(tag)) {
            return new QbItemHomeCaiPuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_home_cai_pu is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMHOMEMENUDISHES: {
          if ("layout/qb_item_home_menu_dishes_0".equals(tag)) {
            return new QbItemHomeMenuDishesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_home_menu_dishes is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMIMGSPACE: {
          if ("layout/qb_item_img_space_0".equals(tag)) {
            return new QbItemImgSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_img_space is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMINVITE: {
          if ("layout/qb_item_invite_0".equals(tag)) {
            return new QbItemInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMLEFTDRAWABLETEXTRIGHTTEXT: {
          if ("layout/qb_item_left_drawable_text_right_text_0".equals(tag)) {
            return new QbItemLeftDrawableTextRightTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_left_drawable_text_right_text is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMLEFTRIGHTTEXT: {
          if ("layout/qb_item_left_right_text_0".equals(tag)) {
            return new QbItemLeftRightTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_left_right_text is invalid. Received: " + tag);
        }
        // This case handles local number 52 and the next one handles 53, so the cases run in value
        // order, unlike the constant declarations. Case order in a switch has no effect on which
        // case is selected.
        case  LAYOUT_QBITEMLINGANHEAD: {
          if ("layout/qb_item_lin_gan_head_0".equals(tag)) {
            return new QbItemLinGanHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_lin_gan_head is invalid. Received: " + tag);
        }
        // Worked failure: a view tagged layout/qb_item_lin_gan_head_0 passed with
        // R.layout.qb_item_line gives 53. This case runs, equals fails, and the exception reports
        // qb_item_line together with the received head-layout tag.
        case  LAYOUT_QBITEMLINE: {
          if ("layout/qb_item_line_0".equals(tag)) {
            return new QbItemLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_line is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMLINGGAN: {
          if ("layout/qb_item_ling_gan_0".equals(tag)) {
            return new QbItemLingGanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_ling_gan is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMPAGEVIDEO: {
          if ("layout/qb_item_page_video_0".equals(tag)) {
            return new QbItemPageVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_page_video is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMPRIVILEGEDETAILSSUBLIST: {
          if ("layout/qb_item_privilege_details_sub_list_0".equals(tag)) {
            return new QbItemPrivilegeDetailsSubListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_privilege_details_sub_list is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMPRIVILEGEDETAILSSUBLISTNOMARK: {
          if ("layout/qb_item_privilege_details_sub_list_no_mark_0".equals(tag)) {
            return new QbItemPrivilegeDetailsSubListNoMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_privilege_details_sub_list_no_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMRECIPEDETAILTITLE: {
          if ("layout/qb_item_recipe_detail_title_0".equals(tag)) {
            return new QbItemRecipeDetailTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_recipe_detail_title is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMRECYCLERVIEW: {
          if ("layout/qb_item_recyclerview_0".equals(tag)) {
            return new QbItemRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMSEARCH: {
          if ("layout/qb_item_search_0".equals(tag)) {
            return new QbItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMSPACE: {
          if ("layout/qb_item_space_0".equals(tag)) {
            return new QbItemSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_space is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMTENCENTMAPPOI: {
          if ("layout/qb_item_tencent_map_poi_0".equals(tag)) {
            return new QbItemTencentMapPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_tencent_map_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMWEBVIEW: {
          if ("layout/qb_item_web_view_0".equals(tag)) {
            return new QbItemWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_QBITEMYOULIAOCAIPU: {
          if ("layout/qb_item_you_liao_cai_pu_0".equals(tag)) {
            return new QbItemYouLiaoCaiPuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_item_you_liao_cai_pu is invalid. Received: " + tag);
        }
        case  LAYOUT_QBLINGGANFRAGMENT: {
          if ("layout/qb_ling_gan_fragment_0".equals(tag)) {
            return new QbLingGanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_ling_gan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QBMENUITEM: {
          if ("layout/qb_menu_item_0".equals(tag)) {
            return new QbMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBMENUTABITEM: {
          if ("layout/qb_menu_tab_item_0".equals(tag)) {
            return new QbMenuTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_menu_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBRENEWCOMPANYACTIVITY: {
          if ("layout/qb_re_new_company_activity_0".equals(tag)) {
            return new QbReNewCompanyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_re_new_company_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_QBRENEWSHOPACTIVITY: {
          if ("layout/qb_re_new_shop_activity_0".equals(tag)) {
            return new QbReNewShopActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_re_new_shop_activity is invalid. Received: " + tag);
        }
        // The empty-ask item, the ask item and the nested ask item under it are three separate
        // layouts with three separate tags. A list that mixes them must pass each view with its
        // own layout id.
        case  LAYOUT_QBYOULIAODETAILASKEMPTYITEM: {
          if ("layout/qb_you_liao_detail_ask_empty_item_0".equals(tag)) {
            return new QbYouLiaoDetailAskEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_ask_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAODETAILASKITEM: {
          if ("layout/qb_you_liao_detail_ask_item_0".equals(tag)) {
            return new QbYouLiaoDetailAskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_ask_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAODETAILASKITEMITEM: {
          if ("layout/qb_you_liao_detail_ask_item_item_0".equals(tag)) {
            return new QbYouLiaoDetailAskItemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_ask_item_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAODETAILBANNERITEM: {
          if ("layout/qb_you_liao_detail_banner_item_0".equals(tag)) {
            return new QbYouLiaoDetailBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAODETAILCAISHIITEM: {
          if ("layout/qb_you_liao_detail_cai_shi_item_0".equals(tag)) {
            return new QbYouLiaoDetailCaiShiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_cai_shi_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAODETAILCAISHITITLEITEM: {
          if ("layout/qb_you_liao_detail_cai_shi_title_item_0".equals(tag)) {
            return new QbYouLiaoDetailCaiShiTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_cai_shi_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAODETAILGRIDIMAGEITEM: {
          if ("layout/qb_you_liao_detail_grid_image_item_0".equals(tag)) {
            return new QbYouLiaoDetailGridImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_grid_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAODETAILLIUXINGCAIITEM: {
          if ("layout/qb_you_liao_detail_liu_xing_cai_item_0".equals(tag)) {
            return new QbYouLiaoDetailLiuXingCaiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_liu_xing_cai_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAODETAILSHOWITEM: {
          if ("layout/qb_you_liao_detail_show_item_0".equals(tag)) {
            return new QbYouLiaoDetailShowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_show_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAODETAILSHOWITEMITEM: {
          if ("layout/qb_you_liao_detail_show_item_item_0".equals(tag)) {
            return new QbYouLiaoDetailShowItemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_show_item_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAODETAILTITLEITEM: {
          if ("layout/qb_you_liao_detail_title_item_0".equals(tag)) {
            return new QbYouLiaoDetailTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAODETAILWEBVIEWITEM: {
          if ("layout/qb_you_liao_detail_webview_item_0".equals(tag)) {
            return new QbYouLiaoDetailWebviewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_detail_webview_item is invalid. Received: " + tag);
        }
        // This case and the next stay apart because their resource names differ in letter order,
        // as fragment and framgent. A tag from either layout is rejected by the other case.
        case  LAYOUT_QBYOULIAOFRAGMENT: {
          if ("layout/qb_you_liao_fragment_0".equals(tag)) {
            return new QbYouLiaoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAOFRAMGENT: {
          if ("layout/qb_you_liao_framgent_0".equals(tag)) {
            return new QbYouLiaoFramgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_framgent is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAOIMAGEITEM: {
          if ("layout/qb_you_liao_image_item_0".equals(tag)) {
            return new QbYouLiaoImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAOIMAGEITEMITEM: {
          if ("layout/qb_you_liao_image_item_item_0".equals(tag)) {
            return new QbYouLiaoImageItemItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_image_item_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAOORDERACTIVITY: {
          if ("layout/qb_you_liao_order_activity_0".equals(tag)) {
            return new QbYouLiaoOrderActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_order_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAOORDERDETAILACTIVITY: {
          if ("layout/qb_you_liao_order_detail_activity_0".equals(tag)) {
            return new QbYouLiaoOrderDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_order_detail_activity is invalid. Received: " + tag);
        }
        // The tag ends in item_1_0: the underscore-digit part of the resource name is kept, and _0
        // follows it.
        case  LAYOUT_QBYOULIAOORDERDETAILITEM1: {
          if ("layout/qb_you_liao_order_detail_item_1_0".equals(tag)) {
            return new QbYouLiaoOrderDetailItem1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_order_detail_item_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAOORDERDETAILITEM2: {
          if ("layout/qb_you_liao_order_detail_item_2_0".equals(tag)) {
            return new QbYouLiaoOrderDetailItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_order_detail_item_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAOORDERDETAILITEM3: {
          if ("layout/qb_you_liao_order_detail_item_3_0".equals(tag)) {
            return new QbYouLiaoOrderDetailItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_order_detail_item_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_QBYOULIAOORDERITEM: {
          if ("layout/qb_you_liao_order_item_0".equals(tag)) {
            return new QbYouLiaoOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_you_liao_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_QBZHIJIANGITEMITEMLAYOUT: {
          if ("layout/qb_zhi_jiang_item_item_layout_0".equals(tag)) {
            return new QbZhiJiangItemItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_zhi_jiang_item_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QBZHIJIANGITEMLAYOUT: {
          if ("layout/qb_zhi_jiang_item_layout_0".equals(tag)) {
            return new QbZhiJiangItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_zhi_jiang_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QBZHIJIANGPOPHEADITEMLAYOUT: {
          if ("layout/qb_zhi_jiang_pop_head_item_layout_0".equals(tag)) {
            return new QbZhiJiangPopHeadItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_zhi_jiang_pop_head_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QBZHIJIANGPOPITEMLAYOUT: {
          if ("layout/qb_zhi_jiang_pop_item_layout_0".equals(tag)) {
            return new QbZhiJiangPopItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_zhi_jiang_pop_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QBZHIJIANGSEARCHITEMITEMLAYOUT: {
          if ("layout/qb_zhi_jiang_search_item_item_layout_0".equals(tag)) {
            return new QbZhiJiangSearchItemItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_zhi_jiang_search_item_item_layout is invalid. Received: " + tag);
        }
        // The search item layout and the nested search item layout above it each have one case.
        // The longer name, with item_item, is not matched here, because the comparison is exact.
        case  LAYOUT_QBZHIJIANGSEARCHITEMLAYOUT: {
          if ("layout/qb_zhi_jiang_search_item_layout_0".equals(tag)) {
            return new QbZhiJiangSearchItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for qb_zhi_jiang_search_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECIPEEXTENDITEM: {
          if ("layout/recipe_extend_item_0".equals(tag)) {
            return new RecipeExtendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recipe_extend_item is invalid. Received: " + tag);
        }
        // This is the last case; its number, 99, is the highest local value in use.
        case  LAYOUT_SEARCHCANTINGORCOMPANY: {
          if ("layout/search_can_ting_or_company_0".equals(tag)) {
            return new SearchCanTingOrCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_can_ting_or_company is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, which means layoutId is not one of the 99 layouts
    // registered here. Returning null rather than throwing lets the caller treat the layout as
    // unknown to this mapper.
    return null;
  }

  /**
   * This overload takes the views of a layout with several roots. It returns null for a null or
   * empty array, and it also returns null at its end for every layout. For a registered layout,
   * its only other effect is to require a tag on views[0], throwing a RuntimeException if that tag
   * is null. No binding object is built through this overload for any of the 99 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come before views[0] is read. Without them, a null array would
    // throw a NullPointerException, and an empty one would throw an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, so an unregistered layout id skips the tag
    // check and goes straight to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read, and the remaining views are not inspected. A null
      // first element throws a NullPointerException at getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag strings used in getDataBinder: given layout/<name>_0, it returns the
   * R.layout resource id, not the local number from 1 to 99. A null tag and an unregistered tag
   * both give 0. For example, layout/qb_item_space_0 returns R.layout.qb_item_space, while
   * layout/qb_item_space with no suffix returns 0, because only the full strings are stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, the same value an unknown tag yields below, so callers see
    // one result for both cases.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initializer, so the HashMap is
    // filled on the first call to this method, not when the outer class loads. The JVM runs that
    // initializer exactly once, even when several threads make their first call at the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test is required because auto-unboxing a missing Integer would throw a
    // NullPointerException; it turns an absent key into the 0 result instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a small variable id to its name through InnerBrLookup: 0 gives _all and 1 gives
   * viewModel. Any other id, including negative ones, returns null, because SparseArray.get yields
   * null for an absent key. The value is passed back unchanged, so callers must handle null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read here initializes InnerBrLookup, using the same on-first-use loading that
    // getLayoutId relies on for its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one is paired with: the androidx base-adapters mapper and two
   * mappers from the binding-collection-adapter library, its core module and its RecyclerView
   * module. Each call allocates a new list and new mapper instances, so repeated calls share no
   * objects. The list ends with 3 entries; the 5 passed to the constructor is only its starting
   * capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The order of these adds is the order of the returned list: base adapters first, then the
    // core collection adapter, then its RecyclerView module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class for the variable-name table, loaded only when convertBrIdToString first reads
   * sKeys. It holds exactly two entries, keyed 0 and 1, and its capacity of 2 matches that count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * A holder class for the tag-to-resource table read by getLayoutId. Its 99 entries mirror
   * INTERNAL_LAYOUT_ID_LOOKUP key for key, and each key is the same literal that the matching
   * switch case compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 99 up to 128 buckets. With the default load factor of 0.75, its
     * threshold is 96, so adding the 97th entry resizes it to 256 buckets, and the table ends
     * there holding 99 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Each key is a resource name wrapped as layout/<name>_0, and each value is the R.layout id.
      // If a string changes here but its switch literal does not, getLayoutId and getDataBinder
      // will disagree about which tag belongs to a layout. A repeated key would silently replace
      // the earlier value.
      sKeys.put("layout/activity_account_and_security_0", R.layout.activity_account_and_security);
      sKeys.put("layout/activity_draft_0", R.layout.activity_draft);
      sKeys.put("layout/chef_labe_item_0", R.layout.chef_labe_item);
      sKeys.put("layout/demo_activity_0", R.layout.demo_activity);
      sKeys.put("layout/demo_black_activity_0", R.layout.demo_black_activity);
      sKeys.put("layout/demo_grey_activity_0", R.layout.demo_grey_activity);
      sKeys.put("layout/famous_chef_activity_0", R.layout.famous_chef_activity);
      sKeys.put("layout/famous_chef_adlist_item_0", R.layout.famous_chef_adlist_item);
      sKeys.put("layout/famous_chef_content_item_0", R.layout.famous_chef_content_item);
      sKeys.put("layout/hot_food_item_0", R.layout.hot_food_item);
      sKeys.put("layout/hot_food_item_child_0", R.layout.hot_food_item_child);
      sKeys.put("layout/hot_food_tendency_item_0", R.layout.hot_food_tendency_item);
      sKeys.put("layout/inspiration_banner_item_0", R.layout.inspiration_banner_item);
      sKeys.put("layout/item_video_placeholder_0", R.layout.item_video_placeholder);
      sKeys.put("layout/operate_item_0", R.layout.operate_item);
      sKeys.put("layout/operate_item_child_0", R.layout.operate_item_child);
      sKeys.put("layout/qb_activity_cai_pu_lin_ling_gan_0", R.layout.qb_activity_cai_pu_lin_ling_gan);
      sKeys.put("layout/qb_activity_create_can_ting_tencent_map_0", R.layout.qb_activity_create_can_ting_tencent_map);
      sKeys.put("layout/qb_activity_focus_people_0", R.layout.qb_activity_focus_people);
      sKeys.put("layout/qb_activity_invite_0", R.layout.qb_activity_invite);
      sKeys.put("layout/qb_activity_page_video_0", R.layout.qb_activity_page_video);
      sKeys.put("layout/qb_activity_post_detail_0", R.layout.qb_activity_post_detail);
      sKeys.put("layout/qb_activity_post_detail_item1_0", R.layout.qb_activity_post_detail_item1);
      sKeys.put("layout/qb_activity_publish_question_0", R.layout.qb_activity_publish_question);
      sKeys.put("layout/qb_activity_youliao_detail_0", R.layout.qb_activity_youliao_detail);
      sKeys.put("layout/qb_cai_pu_fragment_0", R.layout.qb_cai_pu_fragment);
      sKeys.put("layout/qb_demo_choose_layout_0", R.layout.qb_demo_choose_layout);
      sKeys.put("layout/qb_demo_edit_layout_0", R.layout.qb_demo_edit_layout);
      sKeys.put("layout/qb_demo_search_item_0", R.layout.qb_demo_search_item);
      sKeys.put("layout/qb_demo_tip_text_layout_0", R.layout.qb_demo_tip_text_layout);
      sKeys.put("layout/qb_dialog_recipe_filter_item1_0", R.layout.qb_dialog_recipe_filter_item1);
      sKeys.put("layout/qb_dialog_recipe_filter_item2_0", R.layout.qb_dialog_recipe_filter_item2);
      sKeys.put("layout/qb_dialog_recipe_filter_item3_tag_0", R.layout.qb_dialog_recipe_filter_item3_tag);
      sKeys.put("layout/qb_dialog_recipe_filter_new_0", R.layout.qb_dialog_recipe_filter_new);
      sKeys.put("layout/qb_home_page_fragment_0", R.layout.qb_home_page_fragment);
      sKeys.put("layout/qb_home_page_video_fragment_0", R.layout.qb_home_page_video_fragment);
      sKeys.put("layout/qb_home_page_video_fragment_head_0", R.layout.qb_home_page_video_fragment_head);
      sKeys.put("layout/qb_home_page_video_item_fragment_0", R.layout.qb_home_page_video_item_fragment);
      sKeys.put("layout/qb_home_page_video_item_fragment_item_0", R.layout.qb_home_page_video_item_fragment_item);
      sKeys.put("layout/qb_home_page_video_post_item_fragment_item_0", R.layout.qb_home_page_video_post_item_fragment_item);
      sKeys.put("layout/qb_item_cai_pu_ling_gan_item_0", R.layout.qb_item_cai_pu_ling_gan_item);
      sKeys.put("layout/qb_item_cai_pu_ling_gan_video_0", R.layout.qb_item_cai_pu_ling_gan_video);
      sKeys.put("layout/qb_item_complete_info_tip_0", R.layout.qb_item_complete_info_tip);
      sKeys.put("layout/qb_item_empty_view_0", R.layout.qb_item_empty_view);
      sKeys.put("layout/qb_item_focus_people_0", R.layout.qb_item_focus_people);
      sKeys.put("layout/qb_item_home_cai_pu_0", R.layout.qb_item_home_cai_pu);
      sKeys.put("layout/qb_item_home_menu_dishes_0", R.layout.qb_item_home_menu_dishes);
      sKeys.put("layout/qb_item_img_space_0", R.layout.qb_item_img_space);
      sKeys.put("layout/qb_item_invite_0", R.layout.qb_item_invite);
      sKeys.put("layout/qb_item_left_drawable_text_right_text_0", R.layout.qb_item_left_drawable_text_right_text);
      sKeys.put("layout/qb_item_left_right_text_0", R.layout.qb_item_left_right_text);
      sKeys.put("layout/qb_item_lin_gan_head_0", R.layout.qb_item_lin_gan_head);
      // Round trip: layout/qb_item_line_0 resolves here to R.layout.qb_item_line. Passing that id
      // to getDataBinder gives local number 53, and its case accepts the same string, so a tag
      // survives both tables unchanged.
      sKeys.put("layout/qb_item_line_0", R.layout.qb_item_line);
      sKeys.put("layout/qb_item_ling_gan_0", R.layout.qb_item_ling_gan);
      sKeys.put("layout/qb_item_page_video_0", R.layout.qb_item_page_video);
      sKeys.put("layout/qb_item_privilege_details_sub_list_0", R.layout.qb_item_privilege_details_sub_list);
      sKeys.put("layout/qb_item_privilege_details_sub_list_no_mark_0", R.layout.qb_item_privilege_details_sub_list_no_mark);
      sKeys.put("layout/qb_item_recipe_detail_title_0", R.layout.qb_item_recipe_detail_title);
      sKeys.put("layout/qb_item_recyclerview_0", R.layout.qb_item_recyclerview);
      sKeys.put("layout/qb_item_search_0", R.layout.qb_item_search);
      sKeys.put("layout/qb_item_space_0", R.layout.qb_item_space);
      sKeys.put("layout/qb_item_tencent_map_poi_0", R.layout.qb_item_tencent_map_poi);
      sKeys.put("layout/qb_item_web_view_0", R.layout.qb_item_web_view);
      sKeys.put("layout/qb_item_you_liao_cai_pu_0", R.layout.qb_item_you_liao_cai_pu);
      sKeys.put("layout/qb_ling_gan_fragment_0", R.layout.qb_ling_gan_fragment);
      sKeys.put("layout/qb_menu_item_0", R.layout.qb_menu_item);
      sKeys.put("layout/qb_menu_tab_item_0", R.layout.qb_menu_tab_item);
      sKeys.put("layout/qb_re_new_company_activity_0", R.layout.qb_re_new_company_activity);
      sKeys.put("layout/qb_re_new_shop_activity_0", R.layout.qb_re_new_shop_activity);
      sKeys.put("layout/qb_you_liao_detail_ask_empty_item_0", R.layout.qb_you_liao_detail_ask_empty_item);
      sKeys.put("layout/qb_you_liao_detail_ask_item_0", R.layout.qb_you_liao_detail_ask_item);
      sKeys.put("layout/qb_you_liao_detail_ask_item_item_0", R.layout.qb_you_liao_detail_ask_item_item);
      sKeys.put("layout/qb_you_liao_detail_banner_item_0", R.layout.qb_you_liao_detail_banner_item);
      sKeys.put("layout/qb_you_liao_detail_cai_shi_item_0", R.layout.qb_you_liao_detail_cai_shi_item);
      sKeys.put("layout/qb_you_liao_detail_cai_shi_title_item_0", R.layout.qb_you_liao_detail_cai_shi_title_item);
      sKeys.put("layout/qb_you_liao_detail_grid_image_item_0", R.layout.qb_you_liao_detail_grid_image_item);
      sKeys.put("layout/qb_you_liao_detail_liu_xing_cai_item_0", R.layout.qb_you_liao_detail_liu_xing_cai_item);
      sKeys.put("layout/qb_you_liao_detail_show_item_0", R.layout.qb_you_liao_detail_show_item);
      sKeys.put("layout/qb_you_liao_detail_show_item_item_0", R.layout.qb_you_liao_detail_show_item_item);
      sKeys.put("layout/qb_you_liao_detail_title_item_0", R.layout.qb_you_liao_detail_title_item);
      sKeys.put("layout/qb_you_liao_detail_webview_item_0", R.layout.qb_you_liao_detail_webview_item);
      sKeys.put("layout/qb_you_liao_fragment_0", R.layout.qb_you_liao_fragment);
      // This key differs from the one above only in the letter order of framgent. The two keys map
      // to two different resource ids, and a lookup with either spelling finds only its own
      // layout.
      sKeys.put("layout/qb_you_liao_framgent_0", R.layout.qb_you_liao_framgent);
      sKeys.put("layout/qb_you_liao_image_item_0", R.layout.qb_you_liao_image_item);
      sKeys.put("layout/qb_you_liao_image_item_item_0", R.layout.qb_you_liao_image_item_item);
      sKeys.put("layout/qb_you_liao_order_activity_0", R.layout.qb_you_liao_order_activity);
      sKeys.put("layout/qb_you_liao_order_detail_activity_0", R.layout.qb_you_liao_order_detail_activity);
      // The whole string is the key, and nothing strips the _0. A lookup of
      // layout/qb_you_liao_order_detail_item_1, without the suffix, misses and getLayoutId returns
      // 0.
      sKeys.put("layout/qb_you_liao_order_detail_item_1_0", R.layout.qb_you_liao_order_detail_item_1);
      sKeys.put("layout/qb_you_liao_order_detail_item_2_0", R.layout.qb_you_liao_order_detail_item_2);
      sKeys.put("layout/qb_you_liao_order_detail_item_3_0", R.layout.qb_you_liao_order_detail_item_3);
      sKeys.put("layout/qb_you_liao_order_item_0", R.layout.qb_you_liao_order_item);
      sKeys.put("layout/qb_zhi_jiang_item_item_layout_0", R.layout.qb_zhi_jiang_item_item_layout);
      sKeys.put("layout/qb_zhi_jiang_item_layout_0", R.layout.qb_zhi_jiang_item_layout);
      sKeys.put("layout/qb_zhi_jiang_pop_head_item_layout_0", R.layout.qb_zhi_jiang_pop_head_item_layout);
      sKeys.put("layout/qb_zhi_jiang_pop_item_layout_0", R.layout.qb_zhi_jiang_pop_item_layout);
      sKeys.put("layout/qb_zhi_jiang_search_item_item_layout_0", R.layout.qb_zhi_jiang_search_item_item_layout);
      sKeys.put("layout/qb_zhi_jiang_search_item_layout_0", R.layout.qb_zhi_jiang_search_item_layout);
      sKeys.put("layout/recipe_extend_item_0", R.layout.recipe_extend_item);
      // This is the last of the 99 entries. It pairs with the LAYOUT_SEARCHCANTINGORCOMPANY case
      // and with the final put in INTERNAL_LAYOUT_ID_LOOKUP, so all three tables end on the same
      // layout.
      sKeys.put("layout/search_can_ting_or_company_0", R.layout.search_can_ting_or_company);
    }
  }
}
