/*
 * Maps Android layout resources to their data binding classes. getLayoutId turns a view tag string
 * such as "layout/activity_login_0" into a layout resource id. getDataBinder takes such an id plus
 * the root view and calls the matching binding class's static bind method. convertBrIdToString
 * turns a small integer binding id back into its name through a fixed table. The class holds no
 * instance state and every method answers from constants and switch statements, so calls can come
 * in any order, one instance can serve any number of lookups, and unknown input gives null or 0
 * rather than an exception.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can reach it; the lookup tables are written
 * out as switch statements rather than maps, so no table is built at run time.
 */
class DataBinderMapper {


  final static int TARGET_MIN_SDK = 15;

  /**
   * Nothing to initialise; an instance serves only as a handle for calling the lookup methods.
   */
  public DataBinderMapper() {
  }

  /**
   * Looks up the binding for one root view. The layoutId picks the binding class, and the view
   * goes to that class's static bind method together with bindingComponent, which this method
   * passes along without reading it. What bind does with a null component, or with a view not
   * inflated from that layout, is decided by the binding class, not here. Example: the
   * activity_login id returns ActivityLoginBinding.bind(view, bindingComponent).
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java requires every case label to be a compile-time constant and forbids duplicate labels,
    // so this compiles only while each layout field is a constant int and no two layouts share an
    // id; each case returns directly, so there is no fall-through between cases.
    switch(layoutId) {
      // Each case pairs one layout id with the binding class of the same name, and that pairing is
      // the whole mapping, so editing a case changes which class receives the view.
      case com.mibebex.R.layout.activity_about:
        // The view goes first and the component second, matching each binding class's static bind
        // signature; whatever subtype bind returns is handed back as the ViewDataBinding
        // supertype.
        return com.elvatra.threedistri.databinding.ActivityAboutBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_account_security:
        return com.elvatra.threedistri.databinding.ActivityAccountSecurityBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_add_address:
        return com.elvatra.threedistri.databinding.ActivityAddAddressBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_add_card:
        return com.elvatra.threedistri.databinding.ActivityAddCardBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_area:
        return com.elvatra.threedistri.databinding.ActivityAreaBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_arefund_after:
        return com.elvatra.threedistri.databinding.ActivityArefundAfterBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_change_mobile:
        return com.elvatra.threedistri.databinding.ActivityChangeMobileBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_change_password:
        return com.elvatra.threedistri.databinding.ActivityChangePasswordBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_change_pay_password:
        return com.elvatra.threedistri.databinding.ActivityChangePayPasswordBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_class_fl:
        return com.elvatra.threedistri.databinding.ActivityClassFlBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_classify:
        return com.elvatra.threedistri.databinding.ActivityClassifyBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_collect:
        return com.elvatra.threedistri.databinding.ActivityCollectBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_confirm_order:
        return com.elvatra.threedistri.databinding.ActivityConfirmOrderBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_credits_details:
        return com.elvatra.threedistri.databinding.ActivityCreditsDetailsBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_credits_exchange:
        return com.elvatra.threedistri.databinding.ActivityCreditsExchangeBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_credits_exchange_info:
        return com.elvatra.threedistri.databinding.ActivityCreditsExchangeInfoBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_discount_coupon:
        return com.elvatra.threedistri.databinding.ActivityDiscountCouponBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_footprint:
        return com.elvatra.threedistri.databinding.ActivityFootprintBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_forgot_password:
        return com.elvatra.threedistri.databinding.ActivityForgotPasswordBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_goods_details:
        return com.elvatra.threedistri.databinding.ActivityGoodsDetailsBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_half_price:
        return com.elvatra.threedistri.databinding.ActivityHalfPriceBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_identity:
        return com.elvatra.threedistri.databinding.ActivityIdentityBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_integral:
        return com.elvatra.threedistri.databinding.ActivityIntegralBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_login:
        return com.elvatra.threedistri.databinding.ActivityLoginBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_main:
        return com.elvatra.threedistri.databinding.ActivityMainBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_marker_word:
        return com.elvatra.threedistri.databinding.ActivityMarkerWordBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_my_bank_card:
        return com.elvatra.threedistri.databinding.ActivityMyBankCardBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_my_evaluation:
        return com.elvatra.threedistri.databinding.ActivityMyEvaluationBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_my_money:
        return com.elvatra.threedistri.databinding.ActivityMyMoneyBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_my_money_xg:
        return com.elvatra.threedistri.databinding.ActivityMyMoneyXgBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_my_msg:
        return com.elvatra.threedistri.databinding.ActivityMyMsgBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_my_order:
        return com.elvatra.threedistri.databinding.ActivityMyOrderBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_my_order_yhq:
        return com.elvatra.threedistri.databinding.ActivityMyOrderYhqBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_negotiate_refund:
        return com.elvatra.threedistri.databinding.ActivityNegotiateRefundBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_newproducts:
        return com.elvatra.threedistri.databinding.ActivityNewproductsBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_notice:
        return com.elvatra.threedistri.databinding.ActivityNoticeBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_offered:
        return com.elvatra.threedistri.databinding.ActivityOfferedBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_order_details:
        return com.elvatra.threedistri.databinding.ActivityOrderDetailsBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_order_list:
        return com.elvatra.threedistri.databinding.ActivityOrderListBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_pay_dialog:
        return com.elvatra.threedistri.databinding.ActivityPayDialogBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_pay_failed:
        return com.elvatra.threedistri.databinding.ActivityPayFailedBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_pay_success:
        return com.elvatra.threedistri.databinding.ActivityPaySuccessBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_ping_tuan:
        return com.elvatra.threedistri.databinding.ActivityPingTuanBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_pingjia:
        return com.elvatra.threedistri.databinding.ActivityPingjiaBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_promoter:
        return com.elvatra.threedistri.databinding.ActivityPromoterBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_record_conversion:
        return com.elvatra.threedistri.databinding.ActivityRecordConversionBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_register:
        return com.elvatra.threedistri.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_register_bd:
        return com.elvatra.threedistri.databinding.ActivityRegisterBdBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_search:
        return com.elvatra.threedistri.databinding.ActivitySearchBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_seckill:
        return com.elvatra.threedistri.databinding.ActivitySeckillBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_seckill_perfecture:
        return com.elvatra.threedistri.databinding.ActivitySeckillPerfectureBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_set_pay_pwd:
        return com.elvatra.threedistri.databinding.ActivitySetPayPwdBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_setting:
        return com.elvatra.threedistri.databinding.ActivitySettingBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_share:
        return com.elvatra.threedistri.databinding.ActivityShareBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_share_make_monty:
        return com.elvatra.threedistri.databinding.ActivityShareMakeMontyBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_share_money:
        return com.elvatra.threedistri.databinding.ActivityShareMoneyBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_shipping_address:
        return com.elvatra.threedistri.databinding.ActivityShippingAddressBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_sign_in:
        return com.elvatra.threedistri.databinding.ActivitySignInBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_spell_group:
        return com.elvatra.threedistri.databinding.ActivitySpellGroupBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_tixian:
        return com.elvatra.threedistri.databinding.ActivityTixianBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_today_new:
        return com.elvatra.threedistri.databinding.ActivityTodayNewBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_tx_mx:
        return com.elvatra.threedistri.databinding.ActivityTxMxBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_web:
        return com.elvatra.threedistri.databinding.ActivityWebBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_withdraw_deposit:
        return com.elvatra.threedistri.databinding.ActivityWithdrawDepositBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_wl:
        return com.elvatra.threedistri.databinding.ActivityWlBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_xg_zf_mm:
        return com.elvatra.threedistri.databinding.ActivityXgZfMmBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_xgzf:
        return com.elvatra.threedistri.databinding.ActivityXgzfBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.activity_yhq:
        return com.elvatra.threedistri.databinding.ActivityYhqBinding.bind(view, bindingComponent);
      // From here the cases cover fragment layouts; they bind through the same static bind(view,
      // component) call as the activity layouts, so the mapper treats both kinds alike.
      case com.mibebex.R.layout.fragment_call_center:
        return com.elvatra.threedistri.databinding.FragmentCallCenterBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.fragment_classify:
        return com.elvatra.threedistri.databinding.FragmentClassifyBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.fragment_cloud:
        return com.elvatra.threedistri.databinding.FragmentCloudBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.fragment_cs_home:
        return com.elvatra.threedistri.databinding.FragmentCsHomeBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.fragment_home:
        return com.elvatra.threedistri.databinding.FragmentHomeBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.fragment_home_fl:
        return com.elvatra.threedistri.databinding.FragmentHomeFlBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.fragment_home_xg:
        return com.elvatra.threedistri.databinding.FragmentHomeXgBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.fragment_my:
        return com.elvatra.threedistri.databinding.FragmentMyBinding.bind(view, bindingComponent);
      case com.mibebex.R.layout.fragment_shop_cart:
        return com.elvatra.threedistri.databinding.FragmentShopCartBinding.bind(view, bindingComponent);
      // The one layout outside the activity and fragment groups; it is bound the same way, from
      // its root view.
      case com.mibebex.R.layout.holder_address:
        return com.elvatra.threedistri.databinding.HolderAddressBinding.bind(view, bindingComponent);
    }
    // Reached for any id without a case, including 0 from a failed getLayoutId lookup; callers get
    // null instead of an exception and must check for it before using the binding.
    return null;
  }

  /**
   * Overload for a binding whose layout spans several root views passed as an array; in this
   * mapper it returns null for every input, whatever the id, array length or component.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  /**
   * Turns a view tag of the form "layout/<layout name>_0" into that layout's resource id, or 0
   * when the tag is null or unknown. Only the exact text counts: "layout/activity_login_0" returns
   * the activity_login id, while "layout/activity_login_1" or "Layout/activity_login_0" ends at 0.
   * Each layout this method can return also has a case in the single-view getDataBinder, so a
   * nonzero result can be passed straight to it.
   */
  int getLayoutId(String tag) {
    // Checked first because calling hashCode on null would throw NullPointerException; a view with
    // no tag is reported as unknown instead.
    if (tag == null) {
      return 0;
    }
    // String.hashCode depends only on the characters, so it is the same on every run and device
    // and can be matched against fixed case labels; String also caches it, so repeated lookups of
    // one tag object do not rescan the text.
    final int code = tag.hashCode();
    // Switching on the int hash jumps to at most one candidate case instead of comparing the tag
    // against each known string in turn. A hash match alone proves nothing, because different
    // strings can share a hash, which is why each case still compares the full text.
    switch(code) {
      // Each case has the same shape: hash label, exact equals check, return of the layout id on
      // success, break on failure.
      case -2027086337: {
        // Guards against a hash collision: a different tag that happens to hash to this label
        // fails equals and leaves the case without returning anything.
        if(tag.equals("layout/activity_xg_zf_mm_0")) {
          return com.mibebex.R.layout.activity_xg_zf_mm;
        }
        // Break leaves the switch instead of falling into the next case, so a failed comparison
        // goes straight to the final return 0 and no other case's string is tried.
        break;
      }
      // Case order has no effect, since the switch jumps to the label equal to the hash; a new
      // case may go anywhere as long as its label differs from every other, which the compiler
      // enforces.
      case 1697222564: {
        if(tag.equals("layout/activity_credits_exchange_0")) {
          return com.mibebex.R.layout.activity_credits_exchange;
        }
        break;
      }
      case 1713687658: {
        if(tag.equals("layout/activity_discount_coupon_0")) {
          return com.mibebex.R.layout.activity_discount_coupon;
        }
        break;
      }
      // Fragment and holder tags follow the same "layout/<name>_0" form as activity tags, so one
      // switch handles every kind of layout.
      case -462181892: {
        if(tag.equals("layout/fragment_cloud_0")) {
          return com.mibebex.R.layout.fragment_cloud;
        }
        break;
      }
      case 157864789: {
        if(tag.equals("layout/fragment_cs_home_0")) {
          return com.mibebex.R.layout.fragment_cs_home;
        }
        break;
      }
      case -298415707: {
        if(tag.equals("layout/activity_withdraw_deposit_0")) {
          return com.mibebex.R.layout.activity_withdraw_deposit;
        }
        break;
      }
      case -1697258416: {
        if(tag.equals("layout/activity_change_password_0")) {
          return com.mibebex.R.layout.activity_change_password;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return com.mibebex.R.layout.activity_login;
        }
        break;
      }
      case -693328384: {
        if(tag.equals("layout/activity_classify_0")) {
          return com.mibebex.R.layout.activity_classify;
        }
        break;
      }
      case -1039289296: {
        if(tag.equals("layout/activity_collect_0")) {
          return com.mibebex.R.layout.activity_collect;
        }
        break;
      }
      case -977739071: {
        if(tag.equals("layout/activity_offered_0")) {
          return com.mibebex.R.layout.activity_offered;
        }
        break;
      }
      case -449829929: {
        if(tag.equals("layout/activity_order_details_0")) {
          return com.mibebex.R.layout.activity_order_details;
        }
        break;
      }
      case -54479465: {
        if(tag.equals("layout/activity_change_mobile_0")) {
          return com.mibebex.R.layout.activity_change_mobile;
        }
        break;
      }
      case 435703029: {
        if(tag.equals("layout/activity_seckill_0")) {
          return com.mibebex.R.layout.activity_seckill;
        }
        break;
      }
      case 768504365: {
        if(tag.equals("layout/fragment_home_fl_0")) {
          return com.mibebex.R.layout.fragment_home_fl;
        }
        break;
      }
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return com.mibebex.R.layout.activity_about;
        }
        break;
      }
      case -716204631: {
        if(tag.equals("layout/activity_my_money_0")) {
          return com.mibebex.R.layout.activity_my_money;
        }
        break;
      }
      case -2073751542: {
        if(tag.equals("layout/activity_record_conversion_0")) {
          return com.mibebex.R.layout.activity_record_conversion;
        }
        break;
      }
      case -2058822763: {
        if(tag.equals("layout/activity_negotiate_refund_0")) {
          return com.mibebex.R.layout.activity_negotiate_refund;
        }
        break;
      }
      case -1599206534: {
        if(tag.equals("layout/activity_my_order_yhq_0")) {
          return com.mibebex.R.layout.activity_my_order_yhq;
        }
        break;
      }
      case -254478869: {
        // Exact equality keeps this apart from the activity_credits_exchange tag: the two strings
        // share a long common start, yet each resolves only to its own layout because equals
        // compares the whole text.
        if(tag.equals("layout/activity_credits_exchange_info_0")) {
          return com.mibebex.R.layout.activity_credits_exchange_info;
        }
        break;
      }
      case 947611335: {
        // Likewise distinct from the activity_my_money tag; the extra "_xg" part changes both the
        // hash and the text, so neither tag can pick up the other's id.
        if(tag.equals("layout/activity_my_money_xg_0")) {
          return com.mibebex.R.layout.activity_my_money_xg;
        }
        break;
      }
      case 769035798: {
        if(tag.equals("layout/fragment_home_xg_0")) {
          return com.mibebex.R.layout.fragment_home_xg;
        }
        break;
      }
      case -1390194308: {
        if(tag.equals("layout/activity_arefund_after_0")) {
          return com.mibebex.R.layout.activity_arefund_after;
        }
        break;
      }
      case -1256497622: {
        if(tag.equals("layout/activity_my_msg_0")) {
          return com.mibebex.R.layout.activity_my_msg;
        }
        break;
      }
      case 1003318742: {
        if(tag.equals("layout/activity_pingjia_0")) {
          return com.mibebex.R.layout.activity_pingjia;
        }
        break;
      }
      case -1851378003: {
        if(tag.equals("layout/activity_sign_in_0")) {
          return com.mibebex.R.layout.activity_sign_in;
        }
        break;
      }
      case -700845853: {
        if(tag.equals("layout/activity_credits_details_0")) {
          return com.mibebex.R.layout.activity_credits_details;
        }
        break;
      }
      case -911385577: {
        if(tag.equals("layout/holder_address_0")) {
          return com.mibebex.R.layout.holder_address;
        }
        break;
      }
      case 242081467: {
        if(tag.equals("layout/activity_pay_dialog_0")) {
          return com.mibebex.R.layout.activity_pay_dialog;
        }
        break;
      }
      case 1032833503: {
        if(tag.equals("layout/activity_goods_details_0")) {
          return com.mibebex.R.layout.activity_goods_details;
        }
        break;
      }
      case -1897903227: {
        if(tag.equals("layout/activity_footprint_0")) {
          return com.mibebex.R.layout.activity_footprint;
        }
        break;
      }
      case -1625467474: {
        if(tag.equals("layout/activity_spell_group_0")) {
          return com.mibebex.R.layout.activity_spell_group;
        }
        break;
      }
      case 708251207: {
        if(tag.equals("layout/activity_change_pay_password_0")) {
          return com.mibebex.R.layout.activity_change_pay_password;
        }
        break;
      }
      case -1115993926: {
        if(tag.equals("layout/fragment_home_0")) {
          return com.mibebex.R.layout.fragment_home;
        }
        break;
      }
      case 714275676: {
        if(tag.equals("layout/activity_my_bank_card_0")) {
          return com.mibebex.R.layout.activity_my_bank_card;
        }
        break;
      }
      case 798250004: {
        if(tag.equals("layout/activity_notice_0")) {
          return com.mibebex.R.layout.activity_notice;
        }
        break;
      }
      case 1277544097: {
        if(tag.equals("layout/activity_ping_tuan_0")) {
          return com.mibebex.R.layout.activity_ping_tuan;
        }
        break;
      }
      case -1853997487: {
        if(tag.equals("layout/activity_wl_0")) {
          return com.mibebex.R.layout.activity_wl;
        }
        break;
      }
      case -1637600568: {
        if(tag.equals("layout/activity_yhq_0")) {
          return com.mibebex.R.layout.activity_yhq;
        }
        break;
      }
      case -779731228: {
        if(tag.equals("layout/activity_register_bd_0")) {
          return com.mibebex.R.layout.activity_register_bd;
        }
        break;
      }
      case -1977069604: {
        if(tag.equals("layout/activity_add_address_0")) {
          return com.mibebex.R.layout.activity_add_address;
        }
        break;
      }
      case -21144391: {
        if(tag.equals("layout/activity_half_price_0")) {
          return com.mibebex.R.layout.activity_half_price;
        }
        break;
      }
      case 1521050472: {
        if(tag.equals("layout/activity_today_new_0")) {
          return com.mibebex.R.layout.activity_today_new;
        }
        break;
      }
      case 1496829255: {
        if(tag.equals("layout/activity_seckill_perfecture_0")) {
          return com.mibebex.R.layout.activity_seckill_perfecture;
        }
        break;
      }
      case -2029873734: {
        if(tag.equals("layout/activity_identity_0")) {
          return com.mibebex.R.layout.activity_identity;
        }
        break;
      }
      case 1749588303: {
        if(tag.equals("layout/activity_tixian_0")) {
          return com.mibebex.R.layout.activity_tixian;
        }
        break;
      }
      case 1172574442: {
        if(tag.equals("layout/activity_add_card_0")) {
          return com.mibebex.R.layout.activity_add_card;
        }
        break;
      }
      case 1151372400: {
        if(tag.equals("layout/activity_pay_failed_0")) {
          return com.mibebex.R.layout.activity_pay_failed;
        }
        break;
      }
      case -1480046734: {
        if(tag.equals("layout/activity_pay_success_0")) {
          return com.mibebex.R.layout.activity_pay_success;
        }
        break;
      }
      case 1217801482: {
        if(tag.equals("layout/activity_newproducts_0")) {
          return com.mibebex.R.layout.activity_newproducts;
        }
        break;
      }
      case 840258591: {
        if(tag.equals("layout/fragment_classify_0")) {
          return com.mibebex.R.layout.fragment_classify;
        }
        break;
      }
      case -1676979001: {
        if(tag.equals("layout/fragment_my_0")) {
          return com.mibebex.R.layout.fragment_my;
        }
        break;
      }
      case 158308587: {
        if(tag.equals("layout/activity_order_list_0")) {
          return com.mibebex.R.layout.activity_order_list;
        }
        break;
      }
      case 1774429710: {
        if(tag.equals("layout/activity_account_security_0")) {
          return com.mibebex.R.layout.activity_account_security;
        }
        break;
      }
      case 95771465: {
        if(tag.equals("layout/activity_area_0")) {
          return com.mibebex.R.layout.activity_area;
        }
        break;
      }
      case 958546741: {
        if(tag.equals("layout/activity_marker_word_0")) {
          return com.mibebex.R.layout.activity_marker_word;
        }
        break;
      }
      case 1464133407: {
        if(tag.equals("layout/activity_shipping_address_0")) {
          return com.mibebex.R.layout.activity_shipping_address;
        }
        break;
      }
      case 582230190: {
        if(tag.equals("layout/activity_promoter_0")) {
          return com.mibebex.R.layout.activity_promoter;
        }
        break;
      }
      case 585186069: {
        if(tag.equals("layout/activity_confirm_order_0")) {
          return com.mibebex.R.layout.activity_confirm_order;
        }
        break;
      }
      case -1639551398: {
        if(tag.equals("layout/activity_web_0")) {
          return com.mibebex.R.layout.activity_web;
        }
        break;
      }
      case 1479424093: {
        if(tag.equals("layout/fragment_call_center_0")) {
          return com.mibebex.R.layout.fragment_call_center;
        }
        break;
      }
      case -234316954: {
        if(tag.equals("layout/activity_share_money_0")) {
          return com.mibebex.R.layout.activity_share_money;
        }
        break;
      }
      case -702576087: {
        if(tag.equals("layout/activity_class_fl_0")) {
          return com.mibebex.R.layout.activity_class_fl;
        }
        break;
      }
      case 1163009680: {
        if(tag.equals("layout/fragment_shop_cart_0")) {
          return com.mibebex.R.layout.fragment_shop_cart;
        }
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return com.mibebex.R.layout.activity_search;
        }
        break;
      }
      case 139402972: {
        if(tag.equals("layout/activity_share_make_monty_0")) {
          return com.mibebex.R.layout.activity_share_make_monty;
        }
        break;
      }
      case 1169006005: {
        if(tag.equals("layout/activity_my_evaluation_0")) {
          return com.mibebex.R.layout.activity_my_evaluation;
        }
        break;
      }
      case 1775435517: {
        if(tag.equals("layout/activity_forgot_password_0")) {
          return com.mibebex.R.layout.activity_forgot_password;
        }
        break;
      }
      case 1980725032: {
        if(tag.equals("layout/activity_integral_0")) {
          return com.mibebex.R.layout.activity_integral;
        }
        break;
      }
      case 1135448247: {
        if(tag.equals("layout/activity_my_order_0")) {
          return com.mibebex.R.layout.activity_my_order;
        }
        break;
      }
      case 744713623: {
        if(tag.equals("layout/activity_xgzf_0")) {
          return com.mibebex.R.layout.activity_xgzf;
        }
        break;
      }
      case 1422783759: {
        if(tag.equals("layout/activity_set_pay_pwd_0")) {
          return com.mibebex.R.layout.activity_set_pay_pwd;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.mibebex.R.layout.activity_main;
        }
        break;
      }
      case -1476734324: {
        if(tag.equals("layout/activity_tx_mx_0")) {
          return com.mibebex.R.layout.activity_tx_mx;
        }
        break;
      }
      case 2013163103: {
        if(tag.equals("layout/activity_register_0")) {
          return com.mibebex.R.layout.activity_register;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return com.mibebex.R.layout.activity_setting;
        }
        break;
      }
      case 1474640613: {
        if(tag.equals("layout/activity_share_0")) {
          return com.mibebex.R.layout.activity_share;
        }
        break;
      }
    }
    // Reached for a tag that no case accepts, either because its hash has no label or because its
    // text failed equals. 0 stands for "not found"; Android never assigns 0 as a resource id, so
    // it cannot be mistaken for a real layout, and passing it to getDataBinder yields null.
    return 0;
  }

  /**
   * Maps a numeric binding id back to its name by indexing a fixed array: 0 gives "_all", 1 gives
   * "data" and 2 gives "user".
   */
  String convertBrIdToString(int id) {
    // Bounds check before indexing: with three keys, id 3 or id -1 returns null instead of
    // throwing ArrayIndexOutOfBoundsException. The upper bound is read from the array's length, so
    // adding a key widens the accepted range without changing this test.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The id is the key's position in sKeys, so reordering the array changes which name each id
    // returns.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested holder class: the JVM initialises it, and so builds sKeys, only when
   * convertBrIdToString first reads the field, not when DataBinderMapper itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Three entries, so ids 0 through 2 are the only ones convertBrIdToString resolves; the array
     * is read on every call, so the bounds test always uses its current length.
     */
    static String[] sKeys = new String[]{
      "_all",
      "data",
      "user"};
  }
}
