/*
 * Connects a DemandDetailForDesiner_Activity instance to its inflated layout. bind looks up each
 * required view id in source through the ButterKnife Finder, casts it into the matching field of
 * target, and sets debounced click listeners on the clickable ids; every one of those listeners
 * forwards to the single target.onClick method. unbind later sets each of those fields back to
 * null. bind has to run once the views exist in source, because every lookup is required. The two
 * methods keep no state of their own and share only the fields on target.
 */
package com.fenronia.csjt.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenronia.csjt.R;

/**
 * Typed on T so one binder serves the activity class or any subclass of it. The fields and onClick
 * it writes to are reached as target.x from another class in the same package, so none of them can
 * be private on the activity.
 */
public class DemandDetailForDesiner_Activity$$ViewBinder<T extends com.fenronia.csjt.activity.me.DemandDetailForDesiner_Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom with no branching. If an id is absent from source, findRequiredView throws
   * at that point. Fields assigned above it stay set, the ones below stay untouched, and no later
   * listener is attached.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. Each setOnClickListener acts on whatever
    // it holds at that moment, so a fresh lookup must come between a listener and the next cast.
    View view;
    // The third argument only feeds the error message raised when the id is missing, naming the
    // field the view was meant for. It has no effect on which view is found.
    view = finder.findRequiredView(source, R.id.gv, "field 'gv'");
    // castView checks the found view against the declared type of the field and fails with the
    // same description if it does not match. A view of the wrong type is therefore never left in
    // the field.
    target.gv = finder.castView(view, R.id.gv, "field 'gv'");
    view = finder.findRequiredView(source, R.id.gv_case, "field 'gvCase'");
    target.gvCase = finder.castView(view, R.id.gv_case, "field 'gvCase'");
    // This id is both a field and a click source, so the description names both. The listener
    // below is set on the same view just cast into imvShare.
    view = finder.findRequiredView(source, R.id.imv_share, "field 'imvShare' and method 'onClick'");
    target.imvShare = finder.castView(view, R.id.imv_share, "field 'imvShare'");
    // DebouncingOnClickListener passes a click to doClick only while no other debounced click is
    // pending. ButterKnife shares that pending flag across all its listeners and clears it by
    // posting to the view. Two quick taps, even on two different ids here, therefore give a single
    // onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // Every click id funnels into the same target.onClick, so the activity must tell them
        // apart from v, for example by its id. A clickable id added here needs matching handling
        // there.
        target.onClick(v);
      }
    });
    // Same pattern as imvShare: the field is cast first and the listener is attached after. If the
    // cast fails, no listener is set on this view.
    view = finder.findRequiredView(source, R.id.imv_collection, "field 'imvCollection' and method 'onClick'");
    target.imvCollection = finder.castView(view, R.id.imv_collection, "field 'imvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // From here the ids are bound as fields only, with no listener, until tv_sell_analyze.
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    target.tvTiitleText = finder.castView(view, R.id.tv_tiitle_text, "field 'tvTiitleText'");
    // layout_root is a required id like the rest. A layout variant that lacks it, or any id below,
    // makes bind throw instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.layout_root, "field 'mLayoutRoot'");
    target.mLayoutRoot = finder.castView(view, R.id.layout_root, "field 'mLayoutRoot'");
    view = finder.findRequiredView(source, R.id.layout_has_take, "field 'mLayoutTake'");
    target.mLayoutTake = finder.castView(view, R.id.layout_has_take, "field 'mLayoutTake'");
    view = finder.findRequiredView(source, R.id.tv_status_time, "field 'mTvStatusTime'");
    target.mTvStatusTime = finder.castView(view, R.id.tv_status_time, "field 'mTvStatusTime'");
    view = finder.findRequiredView(source, R.id.tv_sign_status, "field 'mTvSignStatus'");
    target.mTvSignStatus = finder.castView(view, R.id.tv_sign_status, "field 'mTvSignStatus'");
    view = finder.findRequiredView(source, R.id.tv_status_msg, "field 'tvStatusMsg'");
    target.tvStatusMsg = finder.castView(view, R.id.tv_status_msg, "field 'tvStatusMsg'");
    view = finder.findRequiredView(source, R.id.imv_is_close, "field 'imvIsClose'");
    target.imvIsClose = finder.castView(view, R.id.imv_is_close, "field 'imvIsClose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_memberType, "field 'tvMemberType'");
    target.tvMemberType = finder.castView(view, R.id.tv_memberType, "field 'tvMemberType'");
    view = finder.findRequiredView(source, R.id.imv_is_verified, "field 'imvIsVerified'");
    target.imvIsVerified = finder.castView(view, R.id.imv_is_verified, "field 'imvIsVerified'");
    view = finder.findRequiredView(source, R.id.tv_publisherID, "field 'tvPublisherID'");
    target.tvPublisherID = finder.castView(view, R.id.tv_publisherID, "field 'tvPublisherID'");
    view = finder.findRequiredView(source, R.id.tv_cumulative, "field 'tvCumulative'");
    target.tvCumulative = finder.castView(view, R.id.tv_cumulative, "field 'tvCumulative'");
    view = finder.findRequiredView(source, R.id.iv_isEnd, "field 'ivIsEnd'");
    target.ivIsEnd = finder.castView(view, R.id.iv_isEnd, "field 'ivIsEnd'");
    // Field names need not echo the id: tv_designeCategory fills tvCategory, and layout_mysign
    // further down fills mLayoutInvt. Only the id decides which view is used; the field name shows
    // up only in error messages.
    view = finder.findRequiredView(source, R.id.tv_designeCategory, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tv_designeCategory, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_project_time, "field 'mTvProjectTime'");
    target.mTvProjectTime = finder.castView(view, R.id.tv_project_time, "field 'mTvProjectTime'");
    // tv_sell_analyze is cast into tvSellAnalyze and then given the shared click forwarding. Both
    // the field and the click depend on this one lookup.
    view = finder.findRequiredView(source, R.id.tv_sell_analyze, "field 'tvSellAnalyze' and method 'onClick'");
    target.tvSellAnalyze = finder.castView(view, R.id.tv_sell_analyze, "field 'tvSellAnalyze'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // From tv_aim_market to ll_other_requirement the ids come in pairs: a tv_ id, then an ll_ id
    // with the same suffix, each stored in its own field. Dropping either id from the layout makes
    // bind throw, not just hide a value.
    view = finder.findRequiredView(source, R.id.tv_aim_market, "field 'tvAimMarket'");
    target.tvAimMarket = finder.castView(view, R.id.tv_aim_market, "field 'tvAimMarket'");
    view = finder.findRequiredView(source, R.id.ll_aim_market, "field 'llAimMarket'");
    target.llAimMarket = finder.castView(view, R.id.ll_aim_market, "field 'llAimMarket'");
    view = finder.findRequiredView(source, R.id.tv_aim_client, "field 'tvAimClient'");
    target.tvAimClient = finder.castView(view, R.id.tv_aim_client, "field 'tvAimClient'");
    view = finder.findRequiredView(source, R.id.ll_aim_client, "field 'llAimClient'");
    target.llAimClient = finder.castView(view, R.id.ll_aim_client, "field 'llAimClient'");
    view = finder.findRequiredView(source, R.id.tv_use_scene, "field 'tvUseScene'");
    target.tvUseScene = finder.castView(view, R.id.tv_use_scene, "field 'tvUseScene'");
    view = finder.findRequiredView(source, R.id.ll_use_scene, "field 'llUseScene'");
    target.llUseScene = finder.castView(view, R.id.ll_use_scene, "field 'llUseScene'");
    view = finder.findRequiredView(source, R.id.tv_sales_path, "field 'tvSalesPath'");
    target.tvSalesPath = finder.castView(view, R.id.tv_sales_path, "field 'tvSalesPath'");
    view = finder.findRequiredView(source, R.id.ll_sales_path, "field 'llSalesPath'");
    target.llSalesPath = finder.castView(view, R.id.ll_sales_path, "field 'llSalesPath'");
    view = finder.findRequiredView(source, R.id.tv_material, "field 'tvMaterial'");
    target.tvMaterial = finder.castView(view, R.id.tv_material, "field 'tvMaterial'");
    view = finder.findRequiredView(source, R.id.ll_material, "field 'llMaterial'");
    target.llMaterial = finder.castView(view, R.id.ll_material, "field 'llMaterial'");
    view = finder.findRequiredView(source, R.id.tv_function, "field 'tvFunction'");
    target.tvFunction = finder.castView(view, R.id.tv_function, "field 'tvFunction'");
    view = finder.findRequiredView(source, R.id.ll_function, "field 'llFunction'");
    target.llFunction = finder.castView(view, R.id.ll_function, "field 'llFunction'");
    view = finder.findRequiredView(source, R.id.tv_style, "field 'tvStyle'");
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
    view = finder.findRequiredView(source, R.id.ll_style, "field 'llStyle'");
    target.llStyle = finder.castView(view, R.id.ll_style, "field 'llStyle'");
    view = finder.findRequiredView(source, R.id.tv_theme, "field 'tvTheme'");
    target.tvTheme = finder.castView(view, R.id.tv_theme, "field 'tvTheme'");
    view = finder.findRequiredView(source, R.id.ll_theme, "field 'llTheme'");
    target.llTheme = finder.castView(view, R.id.ll_theme, "field 'llTheme'");
    view = finder.findRequiredView(source, R.id.tv_cost_grade, "field 'tvCostGrade'");
    target.tvCostGrade = finder.castView(view, R.id.tv_cost_grade, "field 'tvCostGrade'");
    view = finder.findRequiredView(source, R.id.ll_cost_grade, "field 'llCostGrade'");
    target.llCostGrade = finder.castView(view, R.id.ll_cost_grade, "field 'llCostGrade'");
    view = finder.findRequiredView(source, R.id.tv_craft, "field 'tvCraft'");
    target.tvCraft = finder.castView(view, R.id.tv_craft, "field 'tvCraft'");
    view = finder.findRequiredView(source, R.id.ll_craft, "field 'llCraft'");
    target.llCraft = finder.castView(view, R.id.ll_craft, "field 'llCraft'");
    view = finder.findRequiredView(source, R.id.tv_pack, "field 'tvPack'");
    target.tvPack = finder.castView(view, R.id.tv_pack, "field 'tvPack'");
    view = finder.findRequiredView(source, R.id.ll_pack, "field 'llPack'");
    target.llPack = finder.castView(view, R.id.ll_pack, "field 'llPack'");
    view = finder.findRequiredView(source, R.id.tv_other_requirement, "field 'tvOtherRequirement'");
    target.tvOtherRequirement = finder.castView(view, R.id.tv_other_requirement, "field 'tvOtherRequirement'");
    view = finder.findRequiredView(source, R.id.ll_other_requirement, "field 'llOtherRequirement'");
    target.llOtherRequirement = finder.castView(view, R.id.ll_other_requirement, "field 'llOtherRequirement'");
    // ll_photo stands alone, with no tv_ partner, unlike the pairs above it.
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
    target.llPhoto = finder.castView(view, R.id.ll_photo, "field 'llPhoto'");
    view = finder.findRequiredView(source, R.id.tv_is_try_draw, "field 'tvIsTryDraw'");
    target.tvIsTryDraw = finder.castView(view, R.id.tv_is_try_draw, "field 'tvIsTryDraw'");
    // From here the ll_ id comes before its tv_ partner, the reverse of the pairs above. Each
    // lookup is independent, so this order has no effect on the result.
    view = finder.findRequiredView(source, R.id.ll_is_show_name, "field 'llIsShowName'");
    target.llIsShowName = finder.castView(view, R.id.ll_is_show_name, "field 'llIsShowName'");
    view = finder.findRequiredView(source, R.id.tv_is_show_name, "field 'tvIsShowName'");
    target.tvIsShowName = finder.castView(view, R.id.tv_is_show_name, "field 'tvIsShowName'");
    view = finder.findRequiredView(source, R.id.ll_is_get_money, "field 'llIsGetMoney'");
    target.llIsGetMoney = finder.castView(view, R.id.ll_is_get_money, "field 'llIsGetMoney'");
    view = finder.findRequiredView(source, R.id.tv_is_get_money, "field 'tvIsGetMoney'");
    target.tvIsGetMoney = finder.castView(view, R.id.tv_is_get_money, "field 'tvIsGetMoney'");
    view = finder.findRequiredView(source, R.id.tv_partCount, "field 'tvPartCount'");
    target.tvPartCount = finder.castView(view, R.id.tv_partCount, "field 'tvPartCount'");
    // tv_more is cast into mTvMore before its listener is set, so an absent id leaves both the
    // field and the click unset.
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // rv_designer is stored as a field only. Anything shown in it is set up by the activity, not
    // by this binder.
    view = finder.findRequiredView(source, R.id.rv_designer, "field 'mRvDesigner'");
    target.mRvDesigner = finder.castView(view, R.id.rv_designer, "field 'mRvDesigner'");
    view = finder.findRequiredView(source, R.id.tv_signUpInfo, "field 'tvSignUpInfo'");
    target.tvSignUpInfo = finder.castView(view, R.id.tv_signUpInfo, "field 'tvSignUpInfo'");
    view = finder.findRequiredView(source, R.id.ll_signUpInfo, "field 'llSignUpInfo'");
    target.llSignUpInfo = finder.castView(view, R.id.ll_signUpInfo, "field 'llSignUpInfo'");
    view = finder.findRequiredView(source, R.id.ll_design_price, "field 'llDesignPrice'");
    target.llDesignPrice = finder.castView(view, R.id.ll_design_price, "field 'llDesignPrice'");
    view = finder.findRequiredView(source, R.id.tv_design_price, "field 'tvDesignPrice'");
    target.tvDesignPrice = finder.castView(view, R.id.tv_design_price, "field 'tvDesignPrice'");
    view = finder.findRequiredView(source, R.id.tv_price_unit, "field 'tvPriceUnit'");
    target.tvPriceUnit = finder.castView(view, R.id.tv_price_unit, "field 'tvPriceUnit'");
    // btn_signUp is bound as a field only. bind sets no click listener on it, unlike layout_bottom
    // just below.
    view = finder.findRequiredView(source, R.id.btn_signUp, "field 'btnSignUp'");
    target.btnSignUp = finder.castView(view, R.id.btn_signUp, "field 'btnSignUp'");
    // layout_bottom is both a field and a click source. Its listener passes the whole layout as v
    // to target.onClick.
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom' and method 'onClick'");
    target.mLayoutBottom = finder.castView(view, R.id.layout_bottom, "field 'mLayoutBottom'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The id tv_timer_counter is bound to the field iTime; castView makes the field's
    // declared type the one this view must be.
    view = finder.findRequiredView(source, R.id.tv_timer_counter, "field 'iTime'");
    target.iTime = finder.castView(view, R.id.tv_timer_counter, "field 'iTime'");
    // The remaining layout_ ids are fields only. Like every other lookup, they throw if missing.
    view = finder.findRequiredView(source, R.id.layout_time_counter, "field 'mLayoutTimeCounter'");
    target.mLayoutTimeCounter = finder.castView(view, R.id.layout_time_counter, "field 'mLayoutTimeCounter'");
    view = finder.findRequiredView(source, R.id.layout_mysign, "field 'mLayoutInvt'");
    target.mLayoutInvt = finder.castView(view, R.id.layout_mysign, "field 'mLayoutInvt'");
    view = finder.findRequiredView(source, R.id.layout_link, "field 'mLayoutLink'");
    target.mLayoutLink = finder.castView(view, R.id.layout_link, "field 'mLayoutLink'");
    // From tv_refuse to iv_call the ids are bound for clicks only. No field on target holds them,
    // so the description names only the method. No cast is needed, since setOnClickListener exists
    // on any View.
    view = finder.findRequiredView(source, R.id.tv_refuse, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // Like tv_refuse, this view can be reached afterwards only through v inside onClick.
    view = finder.findRequiredView(source, R.id.tv_accept, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // Same click-only binding. If this id is missing, the throw also skips the iv_call listener
    // below.
    view = finder.findRequiredView(source, R.id.iv_chat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // Last lookup in bind. Once its listener is set, every field and click binding above has
    // succeeded.
    view = finder.findRequiredView(source, R.id.iv_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind reverses only the field half of bind. Each field that bind assigned is set to null in
   * the same order, while the click listeners stay attached and still hold target. It does no
   * lookup, so it runs even after source is gone.
   */
  @Override
  public void unbind(T target) {
    // The order of these assignments carries no meaning: each simply clears one reference on
    // target.
    target.gv = null;
    target.gvCase = null;
    target.imvShare = null;
    target.imvCollection = null;
    target.rlRight = null;
    target.tvTiitleText = null;
    target.mLayoutRoot = null;
    target.mLayoutTake = null;
    target.mTvStatusTime = null;
    target.mTvSignStatus = null;
    target.tvStatusMsg = null;
    target.imvIsClose = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvMemberType = null;
    target.imvIsVerified = null;
    target.tvPublisherID = null;
    target.tvCumulative = null;
    target.ivIsEnd = null;
    target.tvCategory = null;
    target.tvCount = null;
    target.tvEndTime = null;
    target.mTvProjectTime = null;
    target.tvSellAnalyze = null;
    target.tvDesc = null;
    target.tvAimMarket = null;
    target.llAimMarket = null;
    target.tvAimClient = null;
    target.llAimClient = null;
    target.tvUseScene = null;
    target.llUseScene = null;
    target.tvSalesPath = null;
    target.llSalesPath = null;
    target.tvMaterial = null;
    target.llMaterial = null;
    target.tvFunction = null;
    target.llFunction = null;
    target.tvStyle = null;
    target.llStyle = null;
    target.tvTheme = null;
    target.llTheme = null;
    target.tvCostGrade = null;
    target.llCostGrade = null;
    target.tvCraft = null;
    target.llCraft = null;
    target.tvPack = null;
    target.llPack = null;
    target.tvOtherRequirement = null;
    target.llOtherRequirement = null;
    target.llPhoto = null;
    target.tvIsTryDraw = null;
    target.llIsShowName = null;
    target.tvIsShowName = null;
    target.llIsGetMoney = null;
    target.tvIsGetMoney = null;
    target.tvPartCount = null;
    target.mTvMore = null;
    target.mRvDesigner = null;
    target.tvSignUpInfo = null;
    target.llSignUpInfo = null;
    target.llDesignPrice = null;
    target.tvDesignPrice = null;
    target.tvPriceUnit = null;
    target.btnSignUp = null;
    target.mLayoutBottom = null;
    // The field iTime is cleared with the rest. Code on target that reads it after unbind must
    // cope with null.
    target.iTime = null;
    target.mLayoutTimeCounter = null;
    target.mLayoutInvt = null;
    // After this last assignment, any code in target that still reads these fields sees null. That
    // includes a click arriving through a listener that bind left in place.
    target.mLayoutLink = null;
  }
}
