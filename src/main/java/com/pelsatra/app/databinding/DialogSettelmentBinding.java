/*
 * Binds the dialog_settelment layout to typed fields, so callers reach its buttons, close icon and
 * text views without doing their own lookups. Both inflate overloads build the view tree and pass
 * its root to bind, and bind can also be called directly on a view that already holds this layout.
 * bind looks up each required id in a fixed order and throws at the first one it cannot find, so
 * any instance it returns has every public view field set. The root view must be a LinearLayout,
 * because bind casts it to one before calling the private constructor.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.TextViewBold;
import com.pelsatra.app.customviews.TextViewRegular;

/**
 * Has only a private constructor, so the static methods below are the only way to create an
 * instance.
 */
public final class DialogSettelmentBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, cast to LinearLayout; getRoot returns it, and
   * every public field below refers to a view inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with id R.id.btn_cancel; the lookup searches only below the root passed to
   * bind, so other layouts that use the same id do not interfere.
   */
  @NonNull
  public final TextViewRegular btnCancel;

  @NonNull
  public final TextViewRegular btnOk;

  @NonNull
  public final TextViewRegular btnPrint;

  @NonNull
  public final TextViewRegular btnShare;

  /**
   * The only ImageView field; all the other fields here use the project's text view classes.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextViewRegular tvAmountLbl;

  @NonNull
  public final TextViewRegular tvCardLbl;

  @NonNull
  public final TextViewRegular tvCashLbl;

  @NonNull
  public final TextViewRegular tvKatchCardLbl;

  @NonNull
  public final TextViewRegular tvLuggageLbl;

  /**
   * Typed as TextViewBold; if the view under R.id.tv_msg were some other class, the assignment in
   * bind would fail with a ClassCastException rather than a null.
   */
  @NonNull
  public final TextViewBold tvMsg;

  @NonNull
  public final TextViewRegular tvNoTicketLbl;

  @NonNull
  public final TextViewRegular tvOnlineLbl;

  @NonNull
  public final TextViewRegular tvPenaltyLbl;

  @NonNull
  public final TextViewRegular tvRechargeLbl;

  @NonNull
  public final TextViewRegular tvScanPassLbl;

  @NonNull
  public final TextViewRegular tvScanTicketLbl;

  /**
   * Bound to R.id.tv_total_recharge, a separate id from R.id.tv_totle_rechargeamount, which fills
   * tvTotleRechargeamount.
   */
  @NonNull
  public final TextViewRegular tvTotalRecharge;

  @NonNull
  public final TextViewRegular tvTotleAppPass;

  @NonNull
  public final TextViewRegular tvTotleAppPassamount;

  @NonNull
  public final TextViewRegular tvTotleAppTicket;

  @NonNull
  public final TextViewRegular tvTotleAppTicketamount;

  @NonNull
  public final TextViewRegular tvTotleCard;

  @NonNull
  public final TextViewRegular tvTotleCardAmount;

  @NonNull
  public final TextViewRegular tvTotleCash;

  @NonNull
  public final TextViewRegular tvTotleCashcollect;

  @NonNull
  public final TextViewRegular tvTotleCashcollectamount;

  @NonNull
  public final TextViewRegular tvTotleKatchcard;

  @NonNull
  public final TextViewRegular tvTotleKatchcardamount;

  @NonNull
  public final TextViewRegular tvTotleLuggage;

  @NonNull
  public final TextViewRegular tvTotleLuggageAmount;

  @NonNull
  public final TextViewRegular tvTotleOnline;

  @NonNull
  public final TextViewRegular tvTotleOnlineAmount;

  @NonNull
  public final TextViewRegular tvTotlePenalty;

  @NonNull
  public final TextViewRegular tvTotlePenaltyAmount;

  @NonNull
  public final TextViewRegular tvTotleRechargeamount;

  @NonNull
  public final TextViewRegular tvTotleTicket;

  /**
   * Only stores the references, with no checks, because bind has already rejected any null lookup
   * before it gets here.
   */
  private DialogSettelmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRegular btnCancel, @NonNull TextViewRegular btnOk,
      @NonNull TextViewRegular btnPrint, @NonNull TextViewRegular btnShare,
      @NonNull ImageView ivClose, @NonNull TextViewRegular tvAmountLbl,
      @NonNull TextViewRegular tvCardLbl, @NonNull TextViewRegular tvCashLbl,
      @NonNull TextViewRegular tvKatchCardLbl, @NonNull TextViewRegular tvLuggageLbl,
      @NonNull TextViewBold tvMsg, @NonNull TextViewRegular tvNoTicketLbl,
      @NonNull TextViewRegular tvOnlineLbl, @NonNull TextViewRegular tvPenaltyLbl,
      @NonNull TextViewRegular tvRechargeLbl, @NonNull TextViewRegular tvScanPassLbl,
      @NonNull TextViewRegular tvScanTicketLbl, @NonNull TextViewRegular tvTotalRecharge,
      @NonNull TextViewRegular tvTotleAppPass, @NonNull TextViewRegular tvTotleAppPassamount,
      @NonNull TextViewRegular tvTotleAppTicket, @NonNull TextViewRegular tvTotleAppTicketamount,
      @NonNull TextViewRegular tvTotleCard, @NonNull TextViewRegular tvTotleCardAmount,
      @NonNull TextViewRegular tvTotleCash, @NonNull TextViewRegular tvTotleCashcollect,
      @NonNull TextViewRegular tvTotleCashcollectamount, @NonNull TextViewRegular tvTotleKatchcard,
      @NonNull TextViewRegular tvTotleKatchcardamount, @NonNull TextViewRegular tvTotleLuggage,
      @NonNull TextViewRegular tvTotleLuggageAmount, @NonNull TextViewRegular tvTotleOnline,
      @NonNull TextViewRegular tvTotleOnlineAmount, @NonNull TextViewRegular tvTotlePenalty,
      @NonNull TextViewRegular tvTotlePenaltyAmount,
      @NonNull TextViewRegular tvTotleRechargeamount, @NonNull TextViewRegular tvTotleTicket) {
    // Keeps the exact root view that bind received, so getRoot and the fields all point into the
    // same tree.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnPrint = btnPrint;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
    this.tvAmountLbl = tvAmountLbl;
    this.tvCardLbl = tvCardLbl;
    this.tvCashLbl = tvCashLbl;
    this.tvKatchCardLbl = tvKatchCardLbl;
    this.tvLuggageLbl = tvLuggageLbl;
    this.tvMsg = tvMsg;
    this.tvNoTicketLbl = tvNoTicketLbl;
    this.tvOnlineLbl = tvOnlineLbl;
    this.tvPenaltyLbl = tvPenaltyLbl;
    this.tvRechargeLbl = tvRechargeLbl;
    this.tvScanPassLbl = tvScanPassLbl;
    this.tvScanTicketLbl = tvScanTicketLbl;
    this.tvTotalRecharge = tvTotalRecharge;
    this.tvTotleAppPass = tvTotleAppPass;
    this.tvTotleAppPassamount = tvTotleAppPassamount;
    this.tvTotleAppTicket = tvTotleAppTicket;
    this.tvTotleAppTicketamount = tvTotleAppTicketamount;
    this.tvTotleCard = tvTotleCard;
    this.tvTotleCardAmount = tvTotleCardAmount;
    this.tvTotleCash = tvTotleCash;
    this.tvTotleCashcollect = tvTotleCashcollect;
    this.tvTotleCashcollectamount = tvTotleCashcollectamount;
    this.tvTotleKatchcard = tvTotleKatchcard;
    this.tvTotleKatchcardamount = tvTotleKatchcardamount;
    this.tvTotleLuggage = tvTotleLuggage;
    this.tvTotleLuggageAmount = tvTotleLuggageAmount;
    this.tvTotleOnline = tvTotleOnline;
    this.tvTotleOnlineAmount = tvTotleOnlineAmount;
    this.tvTotlePenalty = tvTotlePenalty;
    this.tvTotlePenaltyAmount = tvTotlePenaltyAmount;
    this.tvTotleRechargeamount = tvTotleRechargeamount;
    this.tvTotleTicket = tvTotleTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that contains all the bound views; it is the view a caller puts on
    // screen.
    return rootView;
  }

  @NonNull
  public static DialogSettelmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflater cannot create layout params for the
    // root from a parent; any needed sizing falls to whoever later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettelmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params suited to it, but passes false so the tree is
    // never attached here; attaching, if asked for, happens only through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.dialog_settelment, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share the same lookup path, so a layout that lacks a required id fails
    // here in the same way a direct bind call would.
    return bind(root);
  }

  @NonNull
  public static DialogSettelmentBinding bind(@NonNull View rootView) {
    // Always set just before each lookup, so when a break leaves the block it still holds the id
    // that was not found.
    int id;
    // Every failed lookup breaks out of this block and skips the constructor call; only a run in
    // which all lookups succeed reaches the return inside it.
    missingId: {
      id = R.id.btn_cancel;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has this id.
      TextViewRegular btnCancel = ViewBindings.findChildViewById(rootView, id);
      // Checking right after each lookup stops at the first missing view, so the ids later in the
      // list are never searched.
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextViewRegular btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_print;
      TextViewRegular btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnShare;
      TextViewRegular btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAmountLbl;
      TextViewRegular tvAmountLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLbl == null) {
        break missingId;
      }

      id = R.id.tvCardLbl;
      TextViewRegular tvCardLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLbl == null) {
        break missingId;
      }

      id = R.id.tvCashLbl;
      TextViewRegular tvCashLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvCashLbl == null) {
        break missingId;
      }

      id = R.id.tvKatchCardLbl;
      TextViewRegular tvKatchCardLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvKatchCardLbl == null) {
        break missingId;
      }

      id = R.id.tvLuggageLbl;
      TextViewRegular tvLuggageLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLuggageLbl == null) {
        break missingId;
      }

      // The order of lookups decides which id the error names: if both R.id.tv_msg and
      // R.id.tv_totle_ticket are missing, the message names tv_msg, because it is checked first.
      id = R.id.tv_msg;
      TextViewBold tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_noTicketLbl;
      TextViewRegular tvNoTicketLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTicketLbl == null) {
        break missingId;
      }

      id = R.id.tvOnlineLbl;
      TextViewRegular tvOnlineLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineLbl == null) {
        break missingId;
      }

      id = R.id.tvPenaltyLbl;
      TextViewRegular tvPenaltyLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyLbl == null) {
        break missingId;
      }

      id = R.id.tvRechargeLbl;
      TextViewRegular tvRechargeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeLbl == null) {
        break missingId;
      }

      id = R.id.tvScanPassLbl;
      TextViewRegular tvScanPassLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvScanPassLbl == null) {
        break missingId;
      }

      id = R.id.tvScanTicketLbl;
      TextViewRegular tvScanTicketLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTicketLbl == null) {
        break missingId;
      }

      id = R.id.tv_total_recharge;
      TextViewRegular tvTotalRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRecharge == null) {
        break missingId;
      }

      id = R.id.tv_totle_appPass;
      TextViewRegular tvTotleAppPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleAppPass == null) {
        break missingId;
      }

      id = R.id.tv_totle_appPassamount;
      TextViewRegular tvTotleAppPassamount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleAppPassamount == null) {
        break missingId;
      }

      id = R.id.tv_totle_appTicket;
      TextViewRegular tvTotleAppTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleAppTicket == null) {
        break missingId;
      }

      id = R.id.tv_totle_appTicketamount;
      TextViewRegular tvTotleAppTicketamount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleAppTicketamount == null) {
        break missingId;
      }

      id = R.id.tv_totle_card;
      TextViewRegular tvTotleCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleCard == null) {
        break missingId;
      }

      id = R.id.tv_totle_card_amount;
      TextViewRegular tvTotleCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleCardAmount == null) {
        break missingId;
      }

      id = R.id.tv_totle_cash;
      TextViewRegular tvTotleCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleCash == null) {
        break missingId;
      }

      id = R.id.tv_totle_cashcollect;
      TextViewRegular tvTotleCashcollect = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleCashcollect == null) {
        break missingId;
      }

      id = R.id.tv_totle_cashcollectamount;
      TextViewRegular tvTotleCashcollectamount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleCashcollectamount == null) {
        break missingId;
      }

      id = R.id.tv_totle_katchcard;
      TextViewRegular tvTotleKatchcard = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleKatchcard == null) {
        break missingId;
      }

      id = R.id.tv_totle_katchcardamount;
      TextViewRegular tvTotleKatchcardamount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleKatchcardamount == null) {
        break missingId;
      }

      id = R.id.tv_totle_Luggage;
      TextViewRegular tvTotleLuggage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleLuggage == null) {
        break missingId;
      }

      id = R.id.tv_totle_LuggageAmount;
      TextViewRegular tvTotleLuggageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleLuggageAmount == null) {
        break missingId;
      }

      id = R.id.tv_totle_online;
      TextViewRegular tvTotleOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleOnline == null) {
        break missingId;
      }

      id = R.id.tv_totle_online_amount;
      TextViewRegular tvTotleOnlineAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleOnlineAmount == null) {
        break missingId;
      }

      id = R.id.tv_totle_Penalty;
      TextViewRegular tvTotlePenalty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotlePenalty == null) {
        break missingId;
      }

      id = R.id.tv_totle_PenaltyAmount;
      TextViewRegular tvTotlePenaltyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotlePenaltyAmount == null) {
        break missingId;
      }

      id = R.id.tv_totle_rechargeamount;
      TextViewRegular tvTotleRechargeamount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleRechargeamount == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, every field has a non-null view.
      id = R.id.tv_totle_ticket;
      TextViewRegular tvTotleTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleTicket == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root of the layout is not a LinearLayout, even
      // when all the ids were found.
      return new DialogSettelmentBinding((LinearLayout) rootView, btnCancel, btnOk, btnPrint,
          btnShare, ivClose, tvAmountLbl, tvCardLbl, tvCashLbl, tvKatchCardLbl, tvLuggageLbl, tvMsg,
          tvNoTicketLbl, tvOnlineLbl, tvPenaltyLbl, tvRechargeLbl, tvScanPassLbl, tvScanTicketLbl,
          tvTotalRecharge, tvTotleAppPass, tvTotleAppPassamount, tvTotleAppTicket,
          tvTotleAppTicketamount, tvTotleCard, tvTotleCardAmount, tvTotleCash, tvTotleCashcollect,
          tvTotleCashcollectamount, tvTotleKatchcard, tvTotleKatchcardamount, tvTotleLuggage,
          tvTotleLuggageAmount, tvTotleOnline, tvTotleOnlineAmount, tvTotlePenalty,
          tvTotlePenaltyAmount, tvTotleRechargeamount, tvTotleTicket);
    }
    // Reached only through a break. getResourceName turns the int into text such as
    // "com.pelsatra.app:id/btn_ok", so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also passes up through both inflate overloads without being declared; the
    // text is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
