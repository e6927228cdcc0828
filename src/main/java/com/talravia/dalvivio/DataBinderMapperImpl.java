/*
 * Picks the data-binding class for a root view inflated from one of this app module's layouts, and
 * answers the reverse lookups the data-binding runtime asks of a module mapper. An R.layout
 * resource id is first turned into a dense local number from 1 to 55 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder uses that number to pick one of two switch helpers, and
 * the helper reads the root view's tag to choose between the default binding class and, where the
 * layout has one, a class for its layout-ar copy. InnerLayoutIdLookup maps the other way, from tag
 * text to R.layout id, and InnerBrLookup turns binding-variable ids into names. Every table is
 * static and filled in a static initializer, and nothing in this class writes to them afterwards.
 */
package com.talravia.dalvivio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talravia.dalvivio.databinding.ActivityBridgeAuthBindingArImpl;
import com.talravia.dalvivio.databinding.ActivityBridgeAuthBindingImpl;
import com.talravia.dalvivio.databinding.ActivityCategoryBindingArImpl;
import com.talravia.dalvivio.databinding.ActivityCategoryBindingImpl;
import com.talravia.dalvivio.databinding.ActivityColorBindingImpl;
import com.talravia.dalvivio.databinding.ActivityCommentsBindingImpl;
import com.talravia.dalvivio.databinding.ActivityConfirmPaymentNewBindingArImpl;
import com.talravia.dalvivio.databinding.ActivityConfirmPaymentNewBindingImpl;
import com.talravia.dalvivio.databinding.ActivityCreditCardFormBindingArImpl;
import com.talravia.dalvivio.databinding.ActivityCreditCardFormBindingImpl;
import com.talravia.dalvivio.databinding.ActivityForgetNewBindingArImpl;
import com.talravia.dalvivio.databinding.ActivityForgetNewBindingImpl;
import com.talravia.dalvivio.databinding.ActivityForgetPasswordBindingArImpl;
import com.talravia.dalvivio.databinding.ActivityForgetPasswordBindingImpl;
import com.talravia.dalvivio.databinding.ActivityInviteFriendsBindingImpl;
import com.talravia.dalvivio.databinding.ActivityLoginNewBindingArImpl;
import com.talravia.dalvivio.databinding.ActivityLoginNewBindingImpl;
import com.talravia.dalvivio.databinding.ActivityLoginNewPhoneBindingArImpl;
import com.talravia.dalvivio.databinding.ActivityLoginNewPhoneBindingImpl;
import com.talravia.dalvivio.databinding.ActivityOnBoardingBindingImpl;
import com.talravia.dalvivio.databinding.ActivityPayByGoogleBindingImpl;
import com.talravia.dalvivio.databinding.ActivityPrivacyBindingImpl;
import com.talravia.dalvivio.databinding.ActivityPromoBindingImpl;
import com.talravia.dalvivio.databinding.ActivityQuiezResultBindingImpl;
import com.talravia.dalvivio.databinding.ActivityQuizesBindingImpl;
import com.talravia.dalvivio.databinding.ActivityRegisterNewBindingArImpl;
import com.talravia.dalvivio.databinding.ActivityRegisterNewBindingImpl;
import com.talravia.dalvivio.databinding.ActivitySmartTvBindingImpl;
import com.talravia.dalvivio.databinding.ActivitySplashBindingImpl;
import com.talravia.dalvivio.databinding.ActivitySubscribeByPhoneBindingImpl;
import com.talravia.dalvivio.databinding.ActivitySubscriptionBindingArImpl;
import com.talravia.dalvivio.databinding.ActivitySubscriptionBindingImpl;
import com.talravia.dalvivio.databinding.ActivityVerifyCodeBindingArImpl;
import com.talravia.dalvivio.databinding.ActivityVerifyCodeBindingImpl;
import com.talravia.dalvivio.databinding.AnswerItemBindingArImpl;
import com.talravia.dalvivio.databinding.AnswerItemBindingImpl;
import com.talravia.dalvivio.databinding.BundlesFragmentBindingArImpl;
import com.talravia.dalvivio.databinding.BundlesFragmentBindingImpl;
import com.talravia.dalvivio.databinding.ChangePasswordFragmentBindingArImpl;
import com.talravia.dalvivio.databinding.ChangePasswordFragmentBindingImpl;
import com.talravia.dalvivio.databinding.ChildRecyclerBindingImpl;
import com.talravia.dalvivio.databinding.ColorItemBindingImpl;
import com.talravia.dalvivio.databinding.CommentOptionsBindingImpl;
import com.talravia.dalvivio.databinding.CommentRowBindingImpl;
import com.talravia.dalvivio.databinding.DisclaimerBottomSheetBindingImpl;
import com.talravia.dalvivio.databinding.EditProfileFragmentBindingArImpl;
import com.talravia.dalvivio.databinding.EditProfileFragmentBindingImpl;
import com.talravia.dalvivio.databinding.FragmentActivitiesBindingImpl;
import com.talravia.dalvivio.databinding.FragmentCategoryContentBindingArImpl;
import com.talravia.dalvivio.databinding.FragmentCategoryContentBindingImpl;
import com.talravia.dalvivio.databinding.FragmentCreditCardBindingImpl;
import com.talravia.dalvivio.databinding.FragmentEpisodesListBindingImpl;
import com.talravia.dalvivio.databinding.FragmentFavouriteBindingArImpl;
import com.talravia.dalvivio.databinding.FragmentFavouriteBindingImpl;
import com.talravia.dalvivio.databinding.FragmentGooglePayBindingArImpl;
import com.talravia.dalvivio.databinding.FragmentGooglePayBindingImpl;
import com.talravia.dalvivio.databinding.FragmentHomeBindingArImpl;
import com.talravia.dalvivio.databinding.FragmentHomeBindingImpl;
import com.talravia.dalvivio.databinding.FragmentMoreBindingArImpl;
import com.talravia.dalvivio.databinding.FragmentMoreBindingImpl;
import com.talravia.dalvivio.databinding.FragmentReelsBindingImpl;
import com.talravia.dalvivio.databinding.FragmentRoomsBindingImpl;
import com.talravia.dalvivio.databinding.FragmentSearchBindingArImpl;
import com.talravia.dalvivio.databinding.FragmentSearchBindingImpl;
import com.talravia.dalvivio.databinding.FragmentTimeDateBindingImpl;
import com.talravia.dalvivio.databinding.HistoryScreenBindingArImpl;
import com.talravia.dalvivio.databinding.HistoryScreenBindingImpl;
import com.talravia.dalvivio.databinding.HomePopupBindingImpl;
import com.talravia.dalvivio.databinding.ItemOnBoardingLayoutBindingImpl;
import com.talravia.dalvivio.databinding.ItemPurchaseBindingImpl;
import com.talravia.dalvivio.databinding.MobileVerifyScreenBindingArImpl;
import com.talravia.dalvivio.databinding.MobileVerifyScreenBindingImpl;
import com.talravia.dalvivio.databinding.NotificationScreenBindingArImpl;
import com.talravia.dalvivio.databinding.NotificationScreenBindingImpl;
import com.talravia.dalvivio.databinding.OfferDialogBindingImpl;
import com.talravia.dalvivio.databinding.ParentRecyclerViewBindingArImpl;
import com.talravia.dalvivio.databinding.ParentRecyclerViewBindingImpl;
import com.talravia.dalvivio.databinding.ProfileFragmentBindingArImpl;
import com.talravia.dalvivio.databinding.ProfileFragmentBindingImpl;
import com.talravia.dalvivio.databinding.RoomsRowItemBindingImpl;
import com.talravia.dalvivio.databinding.TermsScreenBindingArImpl;
import com.talravia.dalvivio.databinding.TermsScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The three lookup tables and the two switch helpers must agree with one another. A layout added
 * to INTERNAL_LAYOUT_ID_LOOKUP but given no case makes getDataBinder return null. A tag accepted
 * by InnerLayoutIdLookup but not by the matching case makes getLayoutId succeed while
 * getDataBinder throws for the same tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not a layout of this module". Numbering must also stay contiguous,
   * because the helper is chosen from the number by integer division.
   */
  private static final int LAYOUT_ACTIVITYBRIDGEAUTH = 1;

  private static final int LAYOUT_ACTIVITYCATEGORY = 2;

  private static final int LAYOUT_ACTIVITYCOLOR = 3;

  private static final int LAYOUT_ACTIVITYCOMMENTS = 4;

  private static final int LAYOUT_ACTIVITYCONFIRMPAYMENTNEW = 5;

  private static final int LAYOUT_ACTIVITYCREDITCARDFORM = 6;

  private static final int LAYOUT_ACTIVITYFORGETNEW = 7;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 9;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 10;

  private static final int LAYOUT_ACTIVITYLOGINNEWPHONE = 11;

  private static final int LAYOUT_ACTIVITYONBOARDING = 12;

  private static final int LAYOUT_ACTIVITYPAYBYGOOGLE = 13;

  private static final int LAYOUT_ACTIVITYPRIVACY = 14;

  private static final int LAYOUT_ACTIVITYPROMO = 15;

  private static final int LAYOUT_ACTIVITYQUIEZRESULT = 16;

  private static final int LAYOUT_ACTIVITYQUIZES = 17;

  private static final int LAYOUT_ACTIVITYREGISTERNEW = 18;

  private static final int LAYOUT_ACTIVITYSMARTTV = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYSUBSCRIBEBYPHONE = 21;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTION = 22;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 23;

  /**
   * Item and fragment layouts share the one numbering with the activity layouts; the number alone
   * decides which helper handles them, whatever kind of layout it is.
   */
  private static final int LAYOUT_ANSWERITEM = 24;

  private static final int LAYOUT_BUNDLESFRAGMENT = 25;

  private static final int LAYOUT_CHANGEPASSWORDFRAGMENT = 26;

  private static final int LAYOUT_CHILDRECYCLER = 27;

  private static final int LAYOUT_COLORITEM = 28;

  private static final int LAYOUT_COMMENTOPTIONS = 29;

  private static final int LAYOUT_COMMENTROW = 30;

  private static final int LAYOUT_DISCLAIMERBOTTOMSHEET = 31;

  private static final int LAYOUT_EDITPROFILEFRAGMENT = 32;

  private static final int LAYOUT_FRAGMENTACTIVITIES = 33;

  private static final int LAYOUT_FRAGMENTCATEGORYCONTENT = 34;

  private static final int LAYOUT_FRAGMENTCREDITCARD = 35;

  private static final int LAYOUT_FRAGMENTEPISODESLIST = 36;

  private static final int LAYOUT_FRAGMENTFAVOURITE = 37;

  private static final int LAYOUT_FRAGMENTGOOGLEPAY = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTMORE = 40;

  private static final int LAYOUT_FRAGMENTREELS = 41;

  private static final int LAYOUT_FRAGMENTROOMS = 42;

  private static final int LAYOUT_FRAGMENTSEARCH = 43;

  private static final int LAYOUT_FRAGMENTTIMEDATE = 44;

  private static final int LAYOUT_HISTORYSCREEN = 45;

  private static final int LAYOUT_HOMEPOPUP = 46;

  private static final int LAYOUT_ITEMONBOARDINGLAYOUT = 47;

  private static final int LAYOUT_ITEMPURCHASE = 48;

  private static final int LAYOUT_MOBILEVERIFYSCREEN = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_NOTIFICATIONSCREEN = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 is 1. This
   * number and every one above it must have its case in that second helper, or getDataBinder
   * returns null for it.
   */
  private static final int LAYOUT_OFFERDIALOG = 51;

  private static final int LAYOUT_PARENTRECYCLERVIEW = 52;

  private static final int LAYOUT_PROFILEFRAGMENT = 53;

  private static final int LAYOUT_ROOMSROWITEM = 54;

  /**
   * 55 is the highest local number and matches the capacity given to INTERNAL_LAYOUT_ID_LOOKUP. A
   * number past 100 would give method index 2, which getDataBinder has no case for, so such a
   * layout would fall through to a null result.
   */
  private static final int LAYOUT_TERMSSCREEN = 55;

  /**
   * Maps each R.layout id of this module to its local number. Any id that is not put here reads
   * back as the SparseIntArray default of 0. The capacity of 55 equals the number of puts in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // R.layout ids are large values assigned by the resource build and are not contiguous, so each
    // put pairs one with the small dense number the switches use. A layout id put twice would keep
    // only the number from the last put.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_bridge_auth, LAYOUT_ACTIVITYBRIDGEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_category, LAYOUT_ACTIVITYCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_color, LAYOUT_ACTIVITYCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_comments, LAYOUT_ACTIVITYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_confirm_payment_new, LAYOUT_ACTIVITYCONFIRMPAYMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_credit_card_form, LAYOUT_ACTIVITYCREDITCARDFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_forget_new, LAYOUT_ACTIVITYFORGETNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_login_new_phone, LAYOUT_ACTIVITYLOGINNEWPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_pay_by_google, LAYOUT_ACTIVITYPAYBYGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_promo, LAYOUT_ACTIVITYPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_quiez_result, LAYOUT_ACTIVITYQUIEZRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_quizes, LAYOUT_ACTIVITYQUIZES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_register_new, LAYOUT_ACTIVITYREGISTERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_smart_tv, LAYOUT_ACTIVITYSMARTTV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_subscribe_by_phone, LAYOUT_ACTIVITYSUBSCRIBEBYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_subscription, LAYOUT_ACTIVITYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.answer_item, LAYOUT_ANSWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.bundles_fragment, LAYOUT_BUNDLESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.change_password_fragment, LAYOUT_CHANGEPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.child_recycler, LAYOUT_CHILDRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.color_item, LAYOUT_COLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.comment_options, LAYOUT_COMMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.comment_row, LAYOUT_COMMENTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.disclaimer_bottom_sheet, LAYOUT_DISCLAIMERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.edit_profile_fragment, LAYOUT_EDITPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_activities, LAYOUT_FRAGMENTACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_category_content, LAYOUT_FRAGMENTCATEGORYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_credit_card, LAYOUT_FRAGMENTCREDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_episodes_list, LAYOUT_FRAGMENTEPISODESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_favourite, LAYOUT_FRAGMENTFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_google_pay, LAYOUT_FRAGMENTGOOGLEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_reels, LAYOUT_FRAGMENTREELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_rooms, LAYOUT_FRAGMENTROOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.fragment_time_date, LAYOUT_FRAGMENTTIMEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.history_screen, LAYOUT_HISTORYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.home_popup, LAYOUT_HOMEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.item_on_boarding_layout, LAYOUT_ITEMONBOARDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.item_purchase, LAYOUT_ITEMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.mobile_verify_screen, LAYOUT_MOBILEVERIFYSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.notification_screen, LAYOUT_NOTIFICATIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.offer_dialog, LAYOUT_OFFERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.parent_recycler_view, LAYOUT_PARENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.rooms_row_item, LAYOUT_ROOMSROWITEM);
    // The last put gives terms_screen the number 55. Any layout added after it needs the next
    // number, a case in the helper chosen by (number - 1) / 50, and keys in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talravia.dalvivio.R.layout.terms_screen, LAYOUT_TERMSSCREEN);
  }

  /**
   * Returns a binding for a root view inflated from layoutId, or null when layoutId is not a
   * layout of this module. Example: R.layout.fragment_home looks up to 39, and (39 - 1) / 50 is 0,
   * so internalGetViewDataBinding0 is called. There the tag "layout/fragment_home_0" gives
   * FragmentHomeBindingImpl and "layout-ar/fragment_home_0" gives FragmentHomeBindingArImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is absent from the table and reads as 0, so the test below
    // skips it and the method returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this module, so a view from
      // another module's layout that has no tag still gets a plain null.
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error, because the tag is the only thing that tells
      // the default and layout-ar variants apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Numbers 1 to 50 give index 0 and numbers 51 to 55 give index 1. Any other index has no
      // case and falls out of the switch to the null return.
      switch(methodIndex) {
        case 0: {
          // The local number is passed on instead of the resource id, because the helper switches
          // are keyed on the dense constants.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // With the current 55 layouts, only offer_dialog, parent_recycler_view,
          // profile_fragment, rooms_row_item and terms_screen arrive here.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids not in the table. It is also reached when a helper switch has no case
    // for the number, since the helpers return null in that situation too.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists when
    // it is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view overload, only the first root's tag is examined, and a missing tag
      // on a layout of this module throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Does the reverse of the tag check: turns a tag string into the R.layout id it names, or 0 for
   * a null or unknown tag. Both variants of a layout map to the same id; for example
   * "layout-ar/terms_screen_0" and "layout/terms_screen_0" both give R.layout.terms_screen.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same not-found value any unknown tag produces, so callers test for
    // one value only.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The result is unboxed to int, and a missing key yields a null Integer that would throw
    // NullPointerException, so the conditional substitutes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup: 0, 1 and 2 give "_all", "data" and "viewModel", and any
   * other id gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other binding modules this one depends on: the androidx base
   * adapters, the br.com.ilhasoft validation library and the com.talravia.reels package. Layouts
   * and ids declared in those modules are resolved by their own mappers, not here. Each call
   * builds a fresh list holding new mapper instances, and the capacity of 3 matches the three
   * adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new br.com.ilhasoft.support.validation.DataBinderMapperImpl());
    result.add(new com.talravia.reels.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with the exact "layout/<name>_0"
   * string and, when a layout-ar copy exists, with the "layout-ar/<name>_0" string, then
   * constructs the matching binding from the given component and root view. A tag that matches
   * neither throws IllegalArgumentException naming the layout and the tag received. The tag here
   * is never null, because getDataBinder rejects a null tag before calling.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYBRIDGEAUTH: {
        // The string literal is the receiver of equals, so a tag of any type can be compared. A
        // tag that is not a String matches no literal and reaches the throw.
        if ("layout/activity_bridge_auth_0".equals(tag)) {
          return new ActivityBridgeAuthBindingImpl(component, view);
        }
        // The layout-ar tag marks the copy of the layout from the resource directory with the ar
        // language qualifier. That copy gets its own class, ActivityBridgeAuthBindingArImpl, built
        // from the same component and view.
        if ("layout-ar/activity_bridge_auth_0".equals(tag)) {
          return new ActivityBridgeAuthBindingArImpl(component, view);
        }
        // Reached when the tag names another layout or a variant this layout lacks. The message
        // includes the received tag so the mismatch can be seen in the stack trace.
        throw new IllegalArgumentException("The tag for activity_bridge_auth is invalid. Received: " + tag);
      }
      // Local number 2. Like case 1 it has both variants, and its two literals differ only in the
      // directory prefix before the slash.
      case  LAYOUT_ACTIVITYCATEGORY: {
        if ("layout/activity_category_0".equals(tag)) {
          return new ActivityCategoryBindingImpl(component, view);
        }
        if ("layout-ar/activity_category_0".equals(tag)) {
          return new ActivityCategoryBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_category is invalid. Received: " + tag);
      }
      // Only a default copy is mapped for activity_color, so the tag "layout-ar/activity_color_0"
      // matches nothing here and throws. InnerLayoutIdLookup likewise has no layout-ar key for
      // this layout.
      case  LAYOUT_ACTIVITYCOLOR: {
        if ("layout/activity_color_0".equals(tag)) {
          return new ActivityColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_color is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTS: {
        if ("layout/activity_comments_0".equals(tag)) {
          return new ActivityCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comments is invalid. Received: " + tag);
      }
      // Example trace: R.layout.activity_confirm_payment_new looks up to 5, and (5 - 1) / 50 is 0,
      // so this case runs. The layout-ar tag then yields ActivityConfirmPaymentNewBindingArImpl.
      case  LAYOUT_ACTIVITYCONFIRMPAYMENTNEW: {
        if ("layout/activity_confirm_payment_new_0".equals(tag)) {
          return new ActivityConfirmPaymentNewBindingImpl(component, view);
        }
        if ("layout-ar/activity_confirm_payment_new_0".equals(tag)) {
          return new ActivityConfirmPaymentNewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_payment_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDITCARDFORM: {
        if ("layout/activity_credit_card_form_0".equals(tag)) {
          return new ActivityCreditCardFormBindingImpl(component, view);
        }
        if ("layout-ar/activity_credit_card_form_0".equals(tag)) {
          return new ActivityCreditCardFormBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit_card_form is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETNEW: {
        if ("layout/activity_forget_new_0".equals(tag)) {
          return new ActivityForgetNewBindingImpl(component, view);
        }
        if ("layout-ar/activity_forget_new_0".equals(tag)) {
          return new ActivityForgetNewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        if ("layout-ar/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      // Default-only layout. Every case with a single check behaves the same way: a layout-ar tag
      // for it throws instead of falling back to the default class.
      case  LAYOUT_ACTIVITYINVITEFRIENDS: {
        if ("layout/activity_invite_friends_0".equals(tag)) {
          return new ActivityInviteFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
      }
      // Here the layout-ar tag is tested first. The order has no effect on the result, because the
      // two literals differ and at most one comparison can succeed.
      case  LAYOUT_ACTIVITYLOGINNEW: {
        if ("layout-ar/activity_login_new_0".equals(tag)) {
          return new ActivityLoginNewBindingArImpl(component, view);
        }
        if ("layout/activity_login_new_0".equals(tag)) {
          return new ActivityLoginNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINNEWPHONE: {
        if ("layout/activity_login_new_phone_0".equals(tag)) {
          return new ActivityLoginNewPhoneBindingImpl(component, view);
        }
        if ("layout-ar/activity_login_new_phone_0".equals(tag)) {
          return new ActivityLoginNewPhoneBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_new_phone is invalid. Received: " + tag);
      }
      // The suffix _0 must match exactly; a tag with any other suffix for this layout is rejected
      // like a foreign tag.
      case  LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_on_boarding_0".equals(tag)) {
          return new ActivityOnBoardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYBYGOOGLE: {
        if ("layout/activity_pay_by_google_0".equals(tag)) {
          return new ActivityPayByGoogleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_by_google is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACY: {
        if ("layout/activity_privacy_0".equals(tag)) {
          return new ActivityPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
      }
      // Default-only layout, number 15; the returned binding is a new instance on every call, and
      // this method keeps no reference to it.
      case  LAYOUT_ACTIVITYPROMO: {
        if ("layout/activity_promo_0".equals(tag)) {
          return new ActivityPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUIEZRESULT: {
        if ("layout/activity_quiez_result_0".equals(tag)) {
          return new ActivityQuiezResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quiez_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQUIZES: {
        if ("layout/activity_quizes_0".equals(tag)) {
          return new ActivityQuizesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quizes is invalid. Received: " + tag);
      }
      // Two-variant layout; its entries in InnerLayoutIdLookup list the default key first, in the
      // same order as the checks here, though neither order affects results.
      case  LAYOUT_ACTIVITYREGISTERNEW: {
        if ("layout/activity_register_new_0".equals(tag)) {
          return new ActivityRegisterNewBindingImpl(component, view);
        }
        if ("layout-ar/activity_register_new_0".equals(tag)) {
          return new ActivityRegisterNewBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_new is invalid. Received: " + tag);
      }
      // Number 19, default-only. The error message uses the layout's resource name, not its
      // constant, so it can be matched against the layout files directly.
      case  LAYOUT_ACTIVITYSMARTTV: {
        if ("layout/activity_smart_tv_0".equals(tag)) {
          return new ActivitySmartTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Default-only layout; the runtime tag on the root view is its only input besides the
      // number, so the component argument plays no part in choosing the class.
      case  LAYOUT_ACTIVITYSUBSCRIBEBYPHONE: {
        if ("layout/activity_subscribe_by_phone_0".equals(tag)) {
          return new ActivitySubscribeByPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscribe_by_phone is invalid. Received: " + tag);
      }
      // layout-ar is checked first, as in activity_login_new; since the literals cannot both equal
      // one tag, reordering them changes nothing.
      case  LAYOUT_ACTIVITYSUBSCRIPTION: {
        if ("layout-ar/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBindingArImpl(component, view);
        }
        if ("layout/activity_subscription_0".equals(tag)) {
          return new ActivitySubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription is invalid. Received: " + tag);
      }
      // Number 23, the last activity_ layout. The item and fragment layouts that follow use the
      // same two rules: an exact tag match, then a class per variant.
      case  LAYOUT_ACTIVITYVERIFYCODE: {
        if ("layout/activity_verify_code_0".equals(tag)) {
          return new ActivityVerifyCodeBindingImpl(component, view);
        }
        if ("layout-ar/activity_verify_code_0".equals(tag)) {
          return new ActivityVerifyCodeBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
      }
      // Item layouts get the same treatment as screens. A layout-ar answer_item tag produces
      // AnswerItemBindingArImpl, and any other tag throws.
      case  LAYOUT_ANSWERITEM: {
        if ("layout/answer_item_0".equals(tag)) {
          return new AnswerItemBindingImpl(component, view);
        }
        if ("layout-ar/answer_item_0".equals(tag)) {
          return new AnswerItemBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for answer_item is invalid. Received: " + tag);
      }
      // Number 25, two variants; both paths pass the same component and view, so the variants
      // differ only in the class constructed.
      case  LAYOUT_BUNDLESFRAGMENT: {
        if ("layout/bundles_fragment_0".equals(tag)) {
          return new BundlesFragmentBindingImpl(component, view);
        }
        if ("layout-ar/bundles_fragment_0".equals(tag)) {
          return new BundlesFragmentBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bundles_fragment is invalid. Received: " + tag);
      }
      // The layout-ar check comes first here as well. With distinct literals, a default tag still
      // fails the first comparison and matches the second.
      case  LAYOUT_CHANGEPASSWORDFRAGMENT: {
        if ("layout-ar/change_password_fragment_0".equals(tag)) {
          return new ChangePasswordFragmentBindingArImpl(component, view);
        }
        if ("layout/change_password_fragment_0".equals(tag)) {
          return new ChangePasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_password_fragment is invalid. Received: " + tag);
      }
      // Default-only layout, number 27; a layout-ar tag for child_recycler throws, and getLayoutId
      // returns 0 for that tag.
      case  LAYOUT_CHILDRECYCLER: {
        if ("layout/child_recycler_0".equals(tag)) {
          return new ChildRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_recycler is invalid. Received: " + tag);
      }
      case  LAYOUT_COLORITEM: {
        if ("layout/color_item_0".equals(tag)) {
          return new ColorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for color_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTOPTIONS: {
        if ("layout/comment_options_0".equals(tag)) {
          return new CommentOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_options is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMENTROW: {
        if ("layout/comment_row_0".equals(tag)) {
          return new CommentRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for comment_row is invalid. Received: " + tag);
      }
      // Default-only layout; a view from disclaimer_bottom_sheet must carry exactly
      // "layout/disclaimer_bottom_sheet_0" to bind.
      case  LAYOUT_DISCLAIMERBOTTOMSHEET: {
        if ("layout/disclaimer_bottom_sheet_0".equals(tag)) {
          return new DisclaimerBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for disclaimer_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 32, two variants; the default literal is tested first, matching the key order in
      // InnerLayoutIdLookup.
      case  LAYOUT_EDITPROFILEFRAGMENT: {
        if ("layout/edit_profile_fragment_0".equals(tag)) {
          return new EditProfileFragmentBindingImpl(component, view);
        }
        if ("layout-ar/edit_profile_fragment_0".equals(tag)) {
          return new EditProfileFragmentBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITIES: {
        if ("layout/fragment_activities_0".equals(tag)) {
          return new FragmentActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORYCONTENT: {
        if ("layout/fragment_category_content_0".equals(tag)) {
          return new FragmentCategoryContentBindingImpl(component, view);
        }
        if ("layout-ar/fragment_category_content_0".equals(tag)) {
          return new FragmentCategoryContentBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_content is invalid. Received: " + tag);
      }
      // Default-only layout, number 35. Its neighbours 34 and 37 have layout-ar variants, so
      // variant support has to be checked layout by layout, not assumed from the surrounding
      // entries.
      case  LAYOUT_FRAGMENTCREDITCARD: {
        if ("layout/fragment_credit_card_0".equals(tag)) {
          return new FragmentCreditCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_credit_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEPISODESLIST: {
        if ("layout/fragment_episodes_list_0".equals(tag)) {
          return new FragmentEpisodesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_episodes_list is invalid. Received: " + tag);
      }
      // Number 37; the layout-ar check runs before the default one, and either tag yields a
      // binding for the same R.layout id.
      case  LAYOUT_FRAGMENTFAVOURITE: {
        if ("layout-ar/fragment_favourite_0".equals(tag)) {
          return new FragmentFavouriteBindingArImpl(component, view);
        }
        if ("layout/fragment_favourite_0".equals(tag)) {
          return new FragmentFavouriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourite is invalid. Received: " + tag);
      }
      // Example trace: R.layout.fragment_google_pay looks up to 38, and (38 - 1) / 50 is 0. The
      // tag "layout/fragment_google_pay_0" then gives FragmentGooglePayBindingImpl.
      case  LAYOUT_FRAGMENTGOOGLEPAY: {
        if ("layout/fragment_google_pay_0".equals(tag)) {
          return new FragmentGooglePayBindingImpl(component, view);
        }
        if ("layout-ar/fragment_google_pay_0".equals(tag)) {
          return new FragmentGooglePayBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_google_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        if ("layout-ar/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      // Number 40; layout-ar is checked first, which has no effect on which class is returned.
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout-ar/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingArImpl(component, view);
        }
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREELS: {
        if ("layout/fragment_reels_0".equals(tag)) {
          return new FragmentReelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reels is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROOMS: {
        if ("layout/fragment_rooms_0".equals(tag)) {
          return new FragmentRoomsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rooms is invalid. Received: " + tag);
      }
      // Number 43, two variants. A tag such as "layout/fragment_search_1", with a different
      // suffix, matches neither literal and throws.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout-ar/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingArImpl(component, view);
        }
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMEDATE: {
        if ("layout/fragment_time_date_0".equals(tag)) {
          return new FragmentTimeDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_date is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYSCREEN: {
        if ("layout-ar/history_screen_0".equals(tag)) {
          return new HistoryScreenBindingArImpl(component, view);
        }
        if ("layout/history_screen_0".equals(tag)) {
          return new HistoryScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_screen is invalid. Received: " + tag);
      }
      // Default-only layout, number 46; any tag other than "layout/home_popup_0" reaches the
      // exception.
      case  LAYOUT_HOMEPOPUP: {
        if ("layout/home_popup_0".equals(tag)) {
          return new HomePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMONBOARDINGLAYOUT: {
        if ("layout/item_on_boarding_layout_0".equals(tag)) {
          return new ItemOnBoardingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_on_boarding_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPURCHASE: {
        if ("layout/item_purchase_0".equals(tag)) {
          return new ItemPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_purchase is invalid. Received: " + tag);
      }
      // Number 49; the layout-ar variant is checked first and yields
      // MobileVerifyScreenBindingArImpl.
      case  LAYOUT_MOBILEVERIFYSCREEN: {
        if ("layout-ar/mobile_verify_screen_0".equals(tag)) {
          return new MobileVerifyScreenBindingArImpl(component, view);
        }
        if ("layout/mobile_verify_screen_0".equals(tag)) {
          return new MobileVerifyScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mobile_verify_screen is invalid. Received: " + tag);
      }
      // Number 50, the last case this helper can receive, since 51 and above go to
      // internalGetViewDataBinding1.
      case  LAYOUT_NOTIFICATIONSCREEN: {
        if ("layout/notification_screen_0".equals(tag)) {
          return new NotificationScreenBindingImpl(component, view);
        }
        if ("layout-ar/notification_screen_0".equals(tag)) {
          return new NotificationScreenBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_screen is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this switch, such as 51 to 55, which getDataBinder
    // never sends to this helper.
    return null;
  }

  /**
   * Handles local numbers 51 to 55, which arrive when (number - 1) / 50 is 1, and applies the same
   * tag rules as internalGetViewDataBinding0. Example: offer_dialog is 51, and (51 - 1) / 50 is 1,
   * so it lands here, where only "layout/offer_dialog_0" is accepted.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_OFFERDIALOG: {
        if ("layout/offer_dialog_0".equals(tag)) {
          return new OfferDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_dialog is invalid. Received: " + tag);
      }
      // Number 52; the layout-ar tag is tested first and yields ParentRecyclerViewBindingArImpl,
      // and the default tag yields ParentRecyclerViewBindingImpl.
      case  LAYOUT_PARENTRECYCLERVIEW: {
        if ("layout-ar/parent_recycler_view_0".equals(tag)) {
          return new ParentRecyclerViewBindingArImpl(component, view);
        }
        if ("layout/parent_recycler_view_0".equals(tag)) {
          return new ParentRecyclerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for parent_recycler_view is invalid. Received: " + tag);
      }
      // Number 53, two variants; the default literal is compared first.
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        if ("layout-ar/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingArImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
      // Default-only layout, number 54; a layout-ar tag throws, and InnerLayoutIdLookup holds a
      // single key for it.
      case  LAYOUT_ROOMSROWITEM: {
        if ("layout/rooms_row_item_0".equals(tag)) {
          return new RoomsRowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rooms_row_item is invalid. Received: " + tag);
      }
      // Number 55, the highest one in use; layout-ar is checked first.
      case  LAYOUT_TERMSSCREEN: {
        if ("layout-ar/terms_screen_0".equals(tag)) {
          return new TermsScreenBindingArImpl(component, view);
        }
        if ("layout/terms_screen_0".equals(tag)) {
          return new TermsScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for terms_screen is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers 1 to 50, which getDataBinder routes to the first helper instead.
    return null;
  }

  /**
   * Holds binding-variable names by id. As a nested class, its table is initialized on first use,
   * at the first convertBrIdToString call, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The data-binding library reserves id 0 for the name "_all". Ids 1 and 2 name the variables
      // data and viewModel used by this module's layouts.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Inverse table for getLayoutId, with 82 keys: 55 default tags and 27 layout-ar tags. Each
   * layout-ar key points at the same R.layout id as its default key. It is initialized on the
   * first getLayoutId call that gets a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 82 is passed as the initial capacity to match the entry count.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(82);

    static {
      // Keys must be the exact tag strings the switch cases compare against, including the "_0"
      // suffix and the directory prefix.
      sKeys.put("layout/activity_bridge_auth_0", com.talravia.dalvivio.R.layout.activity_bridge_auth);
      sKeys.put("layout-ar/activity_bridge_auth_0", com.talravia.dalvivio.R.layout.activity_bridge_auth);
      sKeys.put("layout/activity_category_0", com.talravia.dalvivio.R.layout.activity_category);
      sKeys.put("layout-ar/activity_category_0", com.talravia.dalvivio.R.layout.activity_category);
      sKeys.put("layout/activity_color_0", com.talravia.dalvivio.R.layout.activity_color);
      sKeys.put("layout/activity_comments_0", com.talravia.dalvivio.R.layout.activity_comments);
      sKeys.put("layout/activity_confirm_payment_new_0", com.talravia.dalvivio.R.layout.activity_confirm_payment_new);
      sKeys.put("layout-ar/activity_confirm_payment_new_0", com.talravia.dalvivio.R.layout.activity_confirm_payment_new);
      sKeys.put("layout/activity_credit_card_form_0", com.talravia.dalvivio.R.layout.activity_credit_card_form);
      sKeys.put("layout-ar/activity_credit_card_form_0", com.talravia.dalvivio.R.layout.activity_credit_card_form);
      sKeys.put("layout/activity_forget_new_0", com.talravia.dalvivio.R.layout.activity_forget_new);
      sKeys.put("layout-ar/activity_forget_new_0", com.talravia.dalvivio.R.layout.activity_forget_new);
      sKeys.put("layout/activity_forget_password_0", com.talravia.dalvivio.R.layout.activity_forget_password);
      sKeys.put("layout-ar/activity_forget_password_0", com.talravia.dalvivio.R.layout.activity_forget_password);
      sKeys.put("layout/activity_invite_friends_0", com.talravia.dalvivio.R.layout.activity_invite_friends);
      // Keys are distinct strings, so the order of puts within a pair does not matter and neither
      // entry overwrites the other.
      sKeys.put("layout-ar/activity_login_new_0", com.talravia.dalvivio.R.layout.activity_login_new);
      sKeys.put("layout/activity_login_new_0", com.talravia.dalvivio.R.layout.activity_login_new);
      sKeys.put("layout/activity_login_new_phone_0", com.talravia.dalvivio.R.layout.activity_login_new_phone);
      sKeys.put("layout-ar/activity_login_new_phone_0", com.talravia.dalvivio.R.layout.activity_login_new_phone);
      sKeys.put("layout/activity_on_boarding_0", com.talravia.dalvivio.R.layout.activity_on_boarding);
      sKeys.put("layout/activity_pay_by_google_0", com.talravia.dalvivio.R.layout.activity_pay_by_google);
      sKeys.put("layout/activity_privacy_0", com.talravia.dalvivio.R.layout.activity_privacy);
      sKeys.put("layout/activity_promo_0", com.talravia.dalvivio.R.layout.activity_promo);
      sKeys.put("layout/activity_quiez_result_0", com.talravia.dalvivio.R.layout.activity_quiez_result);
      sKeys.put("layout/activity_quizes_0", com.talravia.dalvivio.R.layout.activity_quizes);
      sKeys.put("layout/activity_register_new_0", com.talravia.dalvivio.R.layout.activity_register_new);
      sKeys.put("layout-ar/activity_register_new_0", com.talravia.dalvivio.R.layout.activity_register_new);
      sKeys.put("layout/activity_smart_tv_0", com.talravia.dalvivio.R.layout.activity_smart_tv);
      sKeys.put("layout/activity_splash_0", com.talravia.dalvivio.R.layout.activity_splash);
      sKeys.put("layout/activity_subscribe_by_phone_0", com.talravia.dalvivio.R.layout.activity_subscribe_by_phone);
      sKeys.put("layout-ar/activity_subscription_0", com.talravia.dalvivio.R.layout.activity_subscription);
      sKeys.put("layout/activity_subscription_0", com.talravia.dalvivio.R.layout.activity_subscription);
      sKeys.put("layout/activity_verify_code_0", com.talravia.dalvivio.R.layout.activity_verify_code);
      sKeys.put("layout-ar/activity_verify_code_0", com.talravia.dalvivio.R.layout.activity_verify_code);
      sKeys.put("layout/answer_item_0", com.talravia.dalvivio.R.layout.answer_item);
      sKeys.put("layout-ar/answer_item_0", com.talravia.dalvivio.R.layout.answer_item);
      sKeys.put("layout/bundles_fragment_0", com.talravia.dalvivio.R.layout.bundles_fragment);
      sKeys.put("layout-ar/bundles_fragment_0", com.talravia.dalvivio.R.layout.bundles_fragment);
      sKeys.put("layout-ar/change_password_fragment_0", com.talravia.dalvivio.R.layout.change_password_fragment);
      sKeys.put("layout/change_password_fragment_0", com.talravia.dalvivio.R.layout.change_password_fragment);
      sKeys.put("layout/child_recycler_0", com.talravia.dalvivio.R.layout.child_recycler);
      sKeys.put("layout/color_item_0", com.talravia.dalvivio.R.layout.color_item);
      sKeys.put("layout/comment_options_0", com.talravia.dalvivio.R.layout.comment_options);
      sKeys.put("layout/comment_row_0", com.talravia.dalvivio.R.layout.comment_row);
      sKeys.put("layout/disclaimer_bottom_sheet_0", com.talravia.dalvivio.R.layout.disclaimer_bottom_sheet);
      sKeys.put("layout/edit_profile_fragment_0", com.talravia.dalvivio.R.layout.edit_profile_fragment);
      sKeys.put("layout-ar/edit_profile_fragment_0", com.talravia.dalvivio.R.layout.edit_profile_fragment);
      sKeys.put("layout/fragment_activities_0", com.talravia.dalvivio.R.layout.fragment_activities);
      sKeys.put("layout/fragment_category_content_0", com.talravia.dalvivio.R.layout.fragment_category_content);
      sKeys.put("layout-ar/fragment_category_content_0", com.talravia.dalvivio.R.layout.fragment_category_content);
      sKeys.put("layout/fragment_credit_card_0", com.talravia.dalvivio.R.layout.fragment_credit_card);
      sKeys.put("layout/fragment_episodes_list_0", com.talravia.dalvivio.R.layout.fragment_episodes_list);
      sKeys.put("layout-ar/fragment_favourite_0", com.talravia.dalvivio.R.layout.fragment_favourite);
      sKeys.put("layout/fragment_favourite_0", com.talravia.dalvivio.R.layout.fragment_favourite);
      sKeys.put("layout/fragment_google_pay_0", com.talravia.dalvivio.R.layout.fragment_google_pay);
      sKeys.put("layout-ar/fragment_google_pay_0", com.talravia.dalvivio.R.layout.fragment_google_pay);
      sKeys.put("layout/fragment_home_0", com.talravia.dalvivio.R.layout.fragment_home);
      sKeys.put("layout-ar/fragment_home_0", com.talravia.dalvivio.R.layout.fragment_home);
      sKeys.put("layout-ar/fragment_more_0", com.talravia.dalvivio.R.layout.fragment_more);
      sKeys.put("layout/fragment_more_0", com.talravia.dalvivio.R.layout.fragment_more);
      sKeys.put("layout/fragment_reels_0", com.talravia.dalvivio.R.layout.fragment_reels);
      sKeys.put("layout/fragment_rooms_0", com.talravia.dalvivio.R.layout.fragment_rooms);
      sKeys.put("layout-ar/fragment_search_0", com.talravia.dalvivio.R.layout.fragment_search);
      sKeys.put("layout/fragment_search_0", com.talravia.dalvivio.R.layout.fragment_search);
      sKeys.put("layout/fragment_time_date_0", com.talravia.dalvivio.R.layout.fragment_time_date);
      sKeys.put("layout-ar/history_screen_0", com.talravia.dalvivio.R.layout.history_screen);
      sKeys.put("layout/history_screen_0", com.talravia.dalvivio.R.layout.history_screen);
      sKeys.put("layout/home_popup_0", com.talravia.dalvivio.R.layout.home_popup);
      sKeys.put("layout/item_on_boarding_layout_0", com.talravia.dalvivio.R.layout.item_on_boarding_layout);
      sKeys.put("layout/item_purchase_0", com.talravia.dalvivio.R.layout.item_purchase);
      sKeys.put("layout-ar/mobile_verify_screen_0", com.talravia.dalvivio.R.layout.mobile_verify_screen);
      sKeys.put("layout/mobile_verify_screen_0", com.talravia.dalvivio.R.layout.mobile_verify_screen);
      sKeys.put("layout/notification_screen_0", com.talravia.dalvivio.R.layout.notification_screen);
      sKeys.put("layout-ar/notification_screen_0", com.talravia.dalvivio.R.layout.notification_screen);
      // offer_dialog and the other default-only layouts have one key each, so getLayoutId returns
      // 0 for a layout-ar tag that names them.
      sKeys.put("layout/offer_dialog_0", com.talravia.dalvivio.R.layout.offer_dialog);
      sKeys.put("layout-ar/parent_recycler_view_0", com.talravia.dalvivio.R.layout.parent_recycler_view);
      sKeys.put("layout/parent_recycler_view_0", com.talravia.dalvivio.R.layout.parent_recycler_view);
      sKeys.put("layout/profile_fragment_0", com.talravia.dalvivio.R.layout.profile_fragment);
      sKeys.put("layout-ar/profile_fragment_0", com.talravia.dalvivio.R.layout.profile_fragment);
      sKeys.put("layout/rooms_row_item_0", com.talravia.dalvivio.R.layout.rooms_row_item);
      sKeys.put("layout-ar/terms_screen_0", com.talravia.dalvivio.R.layout.terms_screen);
      // The last key; with it the table holds one key for every tag the two switch helpers accept.
      sKeys.put("layout/terms_screen_0", com.talravia.dalvivio.R.layout.terms_screen);
    }
  }
}
