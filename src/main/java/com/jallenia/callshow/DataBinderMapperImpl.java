/*
 * Maps the app's layout resource ids and root-view tags to the binding classes that wrap those
 * layouts, for the androidx data binding library. getDataBinder first turns a resource id into a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the expected "layout/<name>_0" string and builds the matching binding. getLayoutId runs the
 * other way, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * names binding-variable ids through InnerBrLookup. collectDependencies hands back four further
 * mappers for layouts outside this table. All lookup tables are static, filled once in static
 * initializers, shared by every instance and only read afterwards.
 */
package com.jallenia.callshow;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssf.luckcallshow.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityWebUtilBinding;
import unnamed.ActivityLoanBinding;
import unnamed.ActivityWebViewBindingImpl;
import unnamed.ActivityBirthdayBinding;
import unnamed.ActivityOrderRingtoneBindingImpl;
import unnamed.ActivitySplashBinding;
import unnamed.FragmentClassifyBinding;
import unnamed.ActivityEditDescBinding;
import unnamed.ActivityLoanCountBinding;
import unnamed.ActivityBmiBinding;
import unnamed.FragmentClassifyDetailBinding;
import unnamed.FragmentMineBinding;
import unnamed.ActivityEditNicknameBinding;
import unnamed.ActivityPermissionGuideBindingImpl;
import unnamed.ActivityCallShowSetBinding;
import unnamed.FragmentMyFavoriteBinding;
import unnamed.ActivityFeedbackBinding;
import unnamed.ActivityLoanRateBinding;
import unnamed.ActivityTikTokBinding;
import unnamed.ActivityCheckPermissionBinding;
import unnamed.FragmentCurrentSettingBinding;
import unnamed.FragmentRecommendVideoBinding;
import unnamed.DialogMoneyUtliLibBinding;
import unnamed.FragmentTiktokBinding;
import unnamed.ActivityTodayGasPriceBinding;
import unnamed.ActivityCommonProblemBinding;
import unnamed.ActivityFrontSplashBindingImpl;
import unnamed.ActivityLoginMobileBinding;
import unnamed.ActivityRemoveSettingsBinding;
import unnamed.FragmentDeviceInfoBinding;
import unnamed.FragmentTodayHistoryBinding;
import unnamed.ActivityLoginOneKeyBinding;
import unnamed.ActivityTranslateBinding;
import unnamed.ActivityContactsSetBindingImpl;
import unnamed.ActivityHistorySettingsBinding;
import unnamed.ActivityLuckIpBinding;
import unnamed.ActivityRestrictionRulesBinding;
import unnamed.IncludeSplashLayoutLoadingBinding;
import unnamed.FragmentHomeBinding;
import unnamed.FragmentTrafficRestrictionBinding;
import unnamed.ActivityHottestVideoBindingImpl;
import unnamed.ActivityLuckTranslateBinding;
import unnamed.ActivityUserInfoBinding;
import unnamed.ActivityCurrencyBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityAboutBinding;
import unnamed.ActivitySearchBindingImpl;

/**
 * Each lookup method signals "not handled here" with null or 0 rather than by throwing. A caller
 * that asks several mappers in turn can then move on to the next one. It throws only when a layout
 * is known here but its root view is unusable for binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local codes run densely from 1 to 47, one per layout, and 0 is never used.
   * SparseIntArray.get returns 0 for a missing key, so getDataBinder can read any code above 0 as
   * "this layout belongs here". A new layout needs the next unused code, never 0 and never a
   * duplicate, or two layouts would share one switch case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYBIRTHDAY = 2;

  private static final int LAYOUT_ACTIVITYBMI = 3;

  private static final int LAYOUT_ACTIVITYCALLSHOWSET = 4;

  private static final int LAYOUT_ACTIVITYCHECKPERMISSION = 5;

  private static final int LAYOUT_ACTIVITYCOMMONPROBLEM = 6;

  private static final int LAYOUT_ACTIVITYCONTACTSSET = 7;

  private static final int LAYOUT_ACTIVITYCURRENCY = 8;

  private static final int LAYOUT_ACTIVITYEDITDESC = 9;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYFRONTSPLASH = 12;

  private static final int LAYOUT_ACTIVITYHISTORYSETTINGS = 13;

  private static final int LAYOUT_ACTIVITYHOTTESTVIDEO = 14;

  private static final int LAYOUT_ACTIVITYLOAN = 15;

  private static final int LAYOUT_ACTIVITYLOANCOUNT = 16;

  private static final int LAYOUT_ACTIVITYLOANRATE = 17;

  private static final int LAYOUT_ACTIVITYLOGINMOBILE = 18;

  private static final int LAYOUT_ACTIVITYLOGINONEKEY = 19;

  private static final int LAYOUT_ACTIVITYLUCKIP = 20;

  private static final int LAYOUT_ACTIVITYLUCKTRANSLATE = 21;

  private static final int LAYOUT_ACTIVITYMAIN = 22;

  private static final int LAYOUT_ACTIVITYORDERRINGTONE = 23;

  private static final int LAYOUT_ACTIVITYPERMISSIONGUIDE = 24;

  private static final int LAYOUT_ACTIVITYREMOVESETTINGS = 25;

  private static final int LAYOUT_ACTIVITYRESTRICTIONRULES = 26;

  private static final int LAYOUT_ACTIVITYSEARCH = 27;

  private static final int LAYOUT_ACTIVITYSPLASH = 28;

  private static final int LAYOUT_ACTIVITYTIKTOK = 29;

  private static final int LAYOUT_ACTIVITYTODAYGASPRICE = 30;

  private static final int LAYOUT_ACTIVITYTRANSLATE = 31;

  private static final int LAYOUT_ACTIVITYUSERINFO = 32;

  private static final int LAYOUT_ACTIVITYWEBUTIL = 33;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 34;

  /**
   * The single dialog layout sits in the same code sequence as the activity layouts. Codes are
   * ordered only by the layout's name, not by its kind.
   */
  private static final int LAYOUT_DIALOGMONEYUTLILIB = 35;

  private static final int LAYOUT_FRAGMENTCLASSIFY = 36;

  private static final int LAYOUT_FRAGMENTCLASSIFYDETAIL = 37;

  private static final int LAYOUT_FRAGMENTCURRENTSETTING = 38;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 39;

  private static final int LAYOUT_FRAGMENTHOME = 40;

  private static final int LAYOUT_FRAGMENTMINE = 41;

  private static final int LAYOUT_FRAGMENTMYFAVORITE = 42;

  private static final int LAYOUT_FRAGMENTRECOMMENDVIDEO = 43;

  private static final int LAYOUT_FRAGMENTTIKTOK = 44;

  private static final int LAYOUT_FRAGMENTTODAYHISTORY = 45;

  private static final int LAYOUT_FRAGMENTTRAFFICRESTRICTION = 46;

  /**
   * 47 is the highest code and also the number of layouts. It matches the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys, so those tables are sized for exactly
   * this set.
   */
  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 47;

  /**
   * Keys are R.layout resource ids, which are large arbitrary ints. Values are the dense codes
   * above, which the switch in getDataBinder uses as its case labels. The initial capacity of 47
   * equals the number of entries, so the array is sized for every put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Every layout is registered once here. Adding a layout takes four matching edits: a LAYOUT_
    // constant, a put in this block, a case in getDataBinder, and a tag entry in
    // InnerLayoutIdLookup. If the put is left out, get returns 0 and getDataBinder quietly returns
    // null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birthday, LAYOUT_ACTIVITYBIRTHDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bmi, LAYOUT_ACTIVITYBMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_show_set, LAYOUT_ACTIVITYCALLSHOWSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_permission, LAYOUT_ACTIVITYCHECKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_problem, LAYOUT_ACTIVITYCOMMONPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contacts_set, LAYOUT_ACTIVITYCONTACTSSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currency, LAYOUT_ACTIVITYCURRENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_desc, LAYOUT_ACTIVITYEDITDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nickname, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_front_splash, LAYOUT_ACTIVITYFRONTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_settings, LAYOUT_ACTIVITYHISTORYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hottest_video, LAYOUT_ACTIVITYHOTTESTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan, LAYOUT_ACTIVITYLOAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_count, LAYOUT_ACTIVITYLOANCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loan_rate, LAYOUT_ACTIVITYLOANRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mobile, LAYOUT_ACTIVITYLOGINMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_one_key, LAYOUT_ACTIVITYLOGINONEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_luck_ip, LAYOUT_ACTIVITYLUCKIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_luck_translate, LAYOUT_ACTIVITYLUCKTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_ringtone, LAYOUT_ACTIVITYORDERRINGTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_guide, LAYOUT_ACTIVITYPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remove_settings, LAYOUT_ACTIVITYREMOVESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restriction_rules, LAYOUT_ACTIVITYRESTRICTIONRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tik_tok, LAYOUT_ACTIVITYTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_today_gas_price, LAYOUT_ACTIVITYTODAYGASPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translate, LAYOUT_ACTIVITYTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_util, LAYOUT_ACTIVITYWEBUTIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_money_utli_lib, LAYOUT_DIALOGMONEYUTLILIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify, LAYOUT_FRAGMENTCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_classify_detail, LAYOUT_FRAGMENTCLASSIFYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_setting, LAYOUT_FRAGMENTCURRENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_favorite, LAYOUT_FRAGMENTMYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_video, LAYOUT_FRAGMENTRECOMMENDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tiktok, LAYOUT_FRAGMENTTIKTOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today_history, LAYOUT_FRAGMENTTODAYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_traffic_restriction, LAYOUT_FRAGMENTTRAFFICRESTRICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
  }

  /**
   * Builds the binding for one inflated root view in three steps: resource id to local code, code
   * to expected tag, then a tag check before the constructor runs. For example,
   * R.layout.activity_bmi gives code 3, the tag must equal "layout/activity_bmi_0", and an
   * ActivityBmiBinding wrapping view is returned. An id missing from the table returns null
   * without looking at the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 here, not an exception. That is why the next test compares against 0
    // instead of catching a lookup failure.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be handled here. A view from an unknown
      // layout may therefore have any tag, or none.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding. It is reported
      // as a RuntimeException rather than returned as null, so the caller does not go on to try
      // other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 47 codes has its own case, and every case either returns a new binding or
      // throws. So for a code above 0, control never falls through to the null at the end of the
      // method.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // equals is called on the string literal, not on the tag. A tag of any type can be
          // compared this way, and a non-String tag simply fails the match and reaches the throw
          // below. The "_0" suffix is part of the expected value, so a view tagged with any other
          // suffix for the same layout is rejected.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding(component, view);
          }
          // A known layout with an unexpected tag is a mismatch between the view and the requested
          // id. The received tag is put into the message so the two can be compared.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHDAY: {
          if ("layout/activity_birthday_0".equals(tag)) {
            return new ActivityBirthdayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_birthday is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBMI: {
          if ("layout/activity_bmi_0".equals(tag)) {
            return new ActivityBmiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bmi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLSHOWSET: {
          if ("layout/activity_call_show_set_0".equals(tag)) {
            return new ActivityCallShowSetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_show_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKPERMISSION: {
          if ("layout/activity_check_permission_0".equals(tag)) {
            return new ActivityCheckPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONPROBLEM: {
          if ("layout/activity_common_problem_0".equals(tag)) {
            return new ActivityCommonProblemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTSSET: {
          // The check is the same as in the other cases. Only the class that is built differs, so
          // the tag rule for this layout does not depend on which binding class wraps it.
          if ("layout/activity_contacts_set_0".equals(tag)) {
            // The layout activity_contacts_set binds to ActivityContactsSetBindingImpl.
            return new ActivityContactsSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contacts_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENCY: {
          if ("layout/activity_currency_0".equals(tag)) {
            return new ActivityCurrencyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_currency is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDESC: {
          if ("layout/activity_edit_desc_0".equals(tag)) {
            return new ActivityEditDescBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if ("layout/activity_edit_nickname_0".equals(tag)) {
            return new ActivityEditNicknameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRONTSPLASH: {
          if ("layout/activity_front_splash_0".equals(tag)) {
            // The layout activity_front_splash binds to ActivityFrontSplashBindingImpl.
            return new ActivityFrontSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_front_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORYSETTINGS: {
          if ("layout/activity_history_settings_0".equals(tag)) {
            return new ActivityHistorySettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTTESTVIDEO: {
          // Layouts that bind to an Impl class use the same "_0" tag rule as the rest. A change to
          // one tag string has to be matched in InnerLayoutIdLookup.
          if ("layout/activity_hottest_video_0".equals(tag)) {
            // The layout activity_hottest_video binds to ActivityHottestVideoBindingImpl.
            return new ActivityHottestVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hottest_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOAN: {
          if ("layout/activity_loan_0".equals(tag)) {
            return new ActivityLoanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANCOUNT: {
          if ("layout/activity_loan_count_0".equals(tag)) {
            return new ActivityLoanCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOANRATE: {
          if ("layout/activity_loan_rate_0".equals(tag)) {
            return new ActivityLoanRateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loan_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINMOBILE: {
          if ("layout/activity_login_mobile_0".equals(tag)) {
            return new ActivityLoginMobileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINONEKEY: {
          if ("layout/activity_login_one_key_0".equals(tag)) {
            return new ActivityLoginOneKeyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_one_key is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLUCKIP: {
          if ("layout/activity_luck_ip_0".equals(tag)) {
            return new ActivityLuckIpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_luck_ip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLUCKTRANSLATE: {
          if ("layout/activity_luck_translate_0".equals(tag)) {
            return new ActivityLuckTranslateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_luck_translate is invalid. Received: " + tag);
        }
        // The main layout goes through the same strict tag check. Inflating it with a view that
        // lacks the expected tag throws here rather than falling back.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERRINGTONE: {
          if ("layout/activity_order_ringtone_0".equals(tag)) {
            // The layout activity_order_ringtone binds to ActivityOrderRingtoneBindingImpl.
            return new ActivityOrderRingtoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_ringtone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONGUIDE: {
          if ("layout/activity_permission_guide_0".equals(tag)) {
            // The layout activity_permission_guide binds to ActivityPermissionGuideBindingImpl.
            return new ActivityPermissionGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOVESETTINGS: {
          if ("layout/activity_remove_settings_0".equals(tag)) {
            return new ActivityRemoveSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remove_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTRICTIONRULES: {
          if ("layout/activity_restriction_rules_0".equals(tag)) {
            return new ActivityRestrictionRulesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restriction_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            // The layout activity_search binds to ActivitySearchBindingImpl.
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIKTOK: {
          if ("layout/activity_tik_tok_0".equals(tag)) {
            return new ActivityTikTokBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tik_tok is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTODAYGASPRICE: {
          if ("layout/activity_today_gas_price_0".equals(tag)) {
            return new ActivityTodayGasPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_today_gas_price is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSLATE: {
          if ("layout/activity_translate_0".equals(tag)) {
            return new ActivityTranslateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBUTIL: {
          if ("layout/activity_web_util_0".equals(tag)) {
            return new ActivityWebUtilBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_util is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            // The layout activity_web_view binds to ActivityWebViewBindingImpl.
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // This case is the only dialog layout. It is checked and built exactly like the activity
        // and fragment cases.
        case  LAYOUT_DIALOGMONEYUTLILIB: {
          if ("layout/dialog_money_utli_lib_0".equals(tag)) {
            return new DialogMoneyUtliLibBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_money_utli_lib is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFY: {
          if ("layout/fragment_classify_0".equals(tag)) {
            return new FragmentClassifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLASSIFYDETAIL: {
          if ("layout/fragment_classify_detail_0".equals(tag)) {
            return new FragmentClassifyDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_classify_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCURRENTSETTING: {
          if ("layout/fragment_current_setting_0".equals(tag)) {
            return new FragmentCurrentSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_current_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFO: {
          if ("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYFAVORITE: {
          if ("layout/fragment_my_favorite_0".equals(tag)) {
            return new FragmentMyFavoriteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDVIDEO: {
          if ("layout/fragment_recommend_video_0".equals(tag)) {
            return new FragmentRecommendVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommend_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIKTOK: {
          if ("layout/fragment_tiktok_0".equals(tag)) {
            return new FragmentTiktokBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tiktok is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAYHISTORY: {
          if ("layout/fragment_today_history_0".equals(tag)) {
            return new FragmentTodayHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAFFICRESTRICTION: {
          if ("layout/fragment_traffic_restriction_0".equals(tag)) {
            return new FragmentTrafficRestrictionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_traffic_restriction is invalid. Received: " + tag);
        }
        // The last case covers the one include layout. Its binding is built from whatever root
        // view is passed with this id, under the same tag rule as the full-screen layouts.
        case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
          if ("layout/include_splash_layout_loading_0".equals(tag)) {
            return new IncludeSplashLayoutLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
        }
      }
    }
    // This point is reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP. Every
    // known code returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for a layout whose content spans several root views. A null or empty array returns
   * null at once. For a known layout only the first view's tag is checked, and a null tag throws
   * just as in the single-view overload. No case here builds a binding from several views, so a
   * call that does not throw always returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id-to-code lookup as the single-view overload. An unknown layout therefore skips
    // the tag check and ends at the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is looked at. The tags of the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. For example,
   * "layout/fragment_home_0" returns R.layout.fragment_home. A null tag, or any string not in the
   * table, returns 0, the same value the id table uses to mean "not here".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initializer. The 47-entry map is
    // therefore built only when a tag lookup is first needed, not when this mapper class loads.
    // The Integer is unboxed only after the null check, so an unknown tag cannot cause an unboxing
    // failure.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding-variable id. Only id 0 is registered, and it maps to "_all". Any
   * other id returns null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns four other mappers, in a fixed order, for modules whose layouts are not in this file's
   * tables. A layout id missing here can still be resolved through one of them. The list's
   * capacity of 4 matches the number of adds, and a new list with new mapper instances is built on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // This first entry is the androidx base-adapters mapper. The three that follow are the mappers
    // of other packages this app's layouts depend on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jallenia.sign_utils.DataBinderMapperImpl());
    result.add(new com.jallenia.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable name table in a nested class. The table is only built when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only registered variable name. "_all" is the only string convertBrIdToString
      // can return that is not null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id map in a nested class, so the map is built on the first
   * getLayoutId call. With an initial capacity of 47, HashMap rounds its table up to 64 buckets,
   * with a resize threshold of 48. All 47 entries therefore fit without a rehash.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Each key must be exactly the tag string that getDataBinder's matching case checks,
      // including the "layout/" prefix and the "_0" suffix. If the two drift apart, getLayoutId
      // returns 0 for a tag that getDataBinder would accept, or the reverse.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_birthday_0", R.layout.activity_birthday);
      sKeys.put("layout/activity_bmi_0", R.layout.activity_bmi);
      sKeys.put("layout/activity_call_show_set_0", R.layout.activity_call_show_set);
      sKeys.put("layout/activity_check_permission_0", R.layout.activity_check_permission);
      sKeys.put("layout/activity_common_problem_0", R.layout.activity_common_problem);
      sKeys.put("layout/activity_contacts_set_0", R.layout.activity_contacts_set);
      sKeys.put("layout/activity_currency_0", R.layout.activity_currency);
      sKeys.put("layout/activity_edit_desc_0", R.layout.activity_edit_desc);
      sKeys.put("layout/activity_edit_nickname_0", R.layout.activity_edit_nickname);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_front_splash_0", R.layout.activity_front_splash);
      sKeys.put("layout/activity_history_settings_0", R.layout.activity_history_settings);
      sKeys.put("layout/activity_hottest_video_0", R.layout.activity_hottest_video);
      sKeys.put("layout/activity_loan_0", R.layout.activity_loan);
      sKeys.put("layout/activity_loan_count_0", R.layout.activity_loan_count);
      sKeys.put("layout/activity_loan_rate_0", R.layout.activity_loan_rate);
      sKeys.put("layout/activity_login_mobile_0", R.layout.activity_login_mobile);
      sKeys.put("layout/activity_login_one_key_0", R.layout.activity_login_one_key);
      sKeys.put("layout/activity_luck_ip_0", R.layout.activity_luck_ip);
      sKeys.put("layout/activity_luck_translate_0", R.layout.activity_luck_translate);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_order_ringtone_0", R.layout.activity_order_ringtone);
      sKeys.put("layout/activity_permission_guide_0", R.layout.activity_permission_guide);
      sKeys.put("layout/activity_remove_settings_0", R.layout.activity_remove_settings);
      sKeys.put("layout/activity_restriction_rules_0", R.layout.activity_restriction_rules);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tik_tok_0", R.layout.activity_tik_tok);
      sKeys.put("layout/activity_today_gas_price_0", R.layout.activity_today_gas_price);
      sKeys.put("layout/activity_translate_0", R.layout.activity_translate);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_web_util_0", R.layout.activity_web_util);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      // The dialog layout's tag maps back to its own resource id here, in the same order it was
      // registered in the id table.
      sKeys.put("layout/dialog_money_utli_lib_0", R.layout.dialog_money_utli_lib);
      sKeys.put("layout/fragment_classify_0", R.layout.fragment_classify);
      sKeys.put("layout/fragment_classify_detail_0", R.layout.fragment_classify_detail);
      sKeys.put("layout/fragment_current_setting_0", R.layout.fragment_current_setting);
      sKeys.put("layout/fragment_device_info_0", R.layout.fragment_device_info);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_favorite_0", R.layout.fragment_my_favorite);
      sKeys.put("layout/fragment_recommend_video_0", R.layout.fragment_recommend_video);
      sKeys.put("layout/fragment_tiktok_0", R.layout.fragment_tiktok);
      sKeys.put("layout/fragment_today_history_0", R.layout.fragment_today_history);
      sKeys.put("layout/fragment_traffic_restriction_0", R.layout.fragment_traffic_restriction);
      // This last entry makes 47 keys, the same count as INTERNAL_LAYOUT_ID_LOOKUP. Each layout
      // there has exactly one tag here that maps back to its resource id.
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
    }
  }
}
