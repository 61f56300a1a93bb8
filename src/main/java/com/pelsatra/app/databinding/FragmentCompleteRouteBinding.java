/*
 * Binds the views of the R.layout.fragment_complete_route layout to typed fields, so callers can
 * use them without their own lookups. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up every required id under that root and calls the private constructor only
 * once all are found. The result holds final fields that are set once and never change, and
 * getRoot gives back the LinearLayout at the top of the layout. If any id is absent, bind throws
 * rather than returning a partly filled object.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.TextViewRegular;

/**
 * Holds one final reference per view that bind found. Instances come only from bind, so every
 * field was checked non-null before it was set. Field names follow the layout ids turned to camel
 * case: btn_ok becomes btnOk, and tv_totle_card_amount becomes tvTotleCardAmount.
 */
public final class FragmentCompleteRouteBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot. bind casts the view it
   * receives to LinearLayout, so the layout root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextViewRegular because bind assigns the looked-up view to that type. If the
   * layout gives R.id.btn_ok a view of an unrelated class, that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TextViewRegular btnOk;

  @NonNull
  public final TextViewRegular btnPrint;

  @NonNull
  public final TextViewRegular btnShare;

  /**
   * Fields typed as plain TextView accept any TextView subclass the layout uses for that id. The
   * TextViewRegular fields need that class or a subclass of it.
   */
  @NonNull
  public final TextView cardAmount;

  @NonNull
  public final TextView cardCount;

  @NonNull
  public final TextView cashAmount;

  @NonNull
  public final TextView cashCount;

  @NonNull
  public final TextView katchCardAmount;

  @NonNull
  public final TextView katchCardCount;

  /**
   * The only child field typed as a LinearLayout, so the view with id R.id.linearTicketPrint must
   * be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linearTicketPrint;

  @NonNull
  public final TextView luggageAmount;

  @NonNull
  public final TextView luggageCount;

  @NonNull
  public final TextView onlineAmount;

  @NonNull
  public final TextView onlineCount;

  @NonNull
  public final TextView penaltyAmount;

  @NonNull
  public final TextView penaltyCount;

  @NonNull
  public final TextView razoroayPrintBusNo;

  @NonNull
  public final TextView razoroayPrintConductorName;

  @NonNull
  public final TextView razoroayPrintDate;

  @NonNull
  public final TextView razoroayPrintDateCompanyName;

  @NonNull
  public final TextView razoroayPrintRoute;

  @NonNull
  public final TextView scanAppTicketAmount;

  @NonNull
  public final TextView scanAppTicketCount;

  @NonNull
  public final TextView scanPassTicketAmount;

  @NonNull
  public final TextView scanPassTicketCount;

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

  private FragmentCompleteRouteBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRegular btnOk, @NonNull TextViewRegular btnPrint,
      @NonNull TextViewRegular btnShare, @NonNull TextView cardAmount, @NonNull TextView cardCount,
      @NonNull TextView cashAmount, @NonNull TextView cashCount, @NonNull TextView katchCardAmount,
      @NonNull TextView katchCardCount, @NonNull LinearLayout linearTicketPrint,
      @NonNull TextView luggageAmount, @NonNull TextView luggageCount,
      @NonNull TextView onlineAmount, @NonNull TextView onlineCount,
      @NonNull TextView penaltyAmount, @NonNull TextView penaltyCount,
      @NonNull TextView razoroayPrintBusNo, @NonNull TextView razoroayPrintConductorName,
      @NonNull TextView razoroayPrintDate, @NonNull TextView razoroayPrintDateCompanyName,
      @NonNull TextView razoroayPrintRoute, @NonNull TextView scanAppTicketAmount,
      @NonNull TextView scanAppTicketCount, @NonNull TextView scanPassTicketAmount,
      @NonNull TextView scanPassTicketCount, @NonNull TextViewRegular tvAmountLbl,
      @NonNull TextViewRegular tvCardLbl, @NonNull TextViewRegular tvCashLbl,
      @NonNull TextViewRegular tvKatchCardLbl, @NonNull TextViewRegular tvLuggageLbl,
      @NonNull TextViewRegular tvNoTicketLbl, @NonNull TextViewRegular tvOnlineLbl,
      @NonNull TextViewRegular tvPenaltyLbl, @NonNull TextViewRegular tvRechargeLbl,
      @NonNull TextViewRegular tvScanPassLbl, @NonNull TextViewRegular tvScanTicketLbl,
      @NonNull TextViewRegular tvTotalRecharge, @NonNull TextViewRegular tvTotleAppPass,
      @NonNull TextViewRegular tvTotleAppPassamount, @NonNull TextViewRegular tvTotleAppTicket,
      @NonNull TextViewRegular tvTotleAppTicketamount, @NonNull TextViewRegular tvTotleCard,
      @NonNull TextViewRegular tvTotleCardAmount, @NonNull TextViewRegular tvTotleCash,
      @NonNull TextViewRegular tvTotleCashcollect,
      @NonNull TextViewRegular tvTotleCashcollectamount,
      @NonNull TextViewRegular tvTotleKatchcard, @NonNull TextViewRegular tvTotleKatchcardamount,
      @NonNull TextViewRegular tvTotleLuggage, @NonNull TextViewRegular tvTotleLuggageAmount,
      @NonNull TextViewRegular tvTotleOnline, @NonNull TextViewRegular tvTotleOnlineAmount,
      @NonNull TextViewRegular tvTotlePenalty, @NonNull TextViewRegular tvTotlePenaltyAmount,
      @NonNull TextViewRegular tvTotleRechargeamount, @NonNull TextViewRegular tvTotleTicket) {
    // Arguments map to fields purely by position. Because most parameters share a type, swapping
    // two of them in the call inside bind still compiles but would store the wrong views.
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnPrint = btnPrint;
    this.btnShare = btnShare;
    this.cardAmount = cardAmount;
    this.cardCount = cardCount;
    this.cashAmount = cashAmount;
    this.cashCount = cashCount;
    this.katchCardAmount = katchCardAmount;
    this.katchCardCount = katchCardCount;
    this.linearTicketPrint = linearTicketPrint;
    this.luggageAmount = luggageAmount;
    this.luggageCount = luggageCount;
    this.onlineAmount = onlineAmount;
    this.onlineCount = onlineCount;
    this.penaltyAmount = penaltyAmount;
    this.penaltyCount = penaltyCount;
    this.razoroayPrintBusNo = razoroayPrintBusNo;
    this.razoroayPrintConductorName = razoroayPrintConductorName;
    this.razoroayPrintDate = razoroayPrintDate;
    this.razoroayPrintDateCompanyName = razoroayPrintDateCompanyName;
    this.razoroayPrintRoute = razoroayPrintRoute;
    this.scanAppTicketAmount = scanAppTicketAmount;
    this.scanAppTicketCount = scanAppTicketCount;
    this.scanPassTicketAmount = scanPassTicketAmount;
    this.scanPassTicketCount = scanPassTicketCount;
    this.tvAmountLbl = tvAmountLbl;
    this.tvCardLbl = tvCardLbl;
    this.tvCashLbl = tvCashLbl;
    this.tvKatchCardLbl = tvKatchCardLbl;
    this.tvLuggageLbl = tvLuggageLbl;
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

  /**
   * Satisfies ViewBinding, so code that handles any binding can reach the root without knowing
   * this class. It returns the same LinearLayout that was given to bind, which for the inflate
   * overloads is the newly inflated layout root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params built
   * from a parent. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentCompleteRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false, so inflate returns the layout's own top view rather
   * than the parent, and bind receives the view it casts to LinearLayout.
   */
  @NonNull
  public static FragmentCompleteRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets LayoutInflater build the root's layout params for the
    // parent's type. The root then keeps the width and height the layout declares instead of
    // falling back to defaults.
    View root = inflater.inflate(R.layout.fragment_complete_route, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If an id is missing, the exception comes after the root has
    // already been added to parent, and this method does not remove it.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one produced by inflate, so a
   * layout inflated elsewhere can be bound too. Lookups run in a fixed order, and each result is
   * checked before the next lookup starts.
   */
  @NonNull
  public static FragmentCompleteRouteBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The block ends in a return, so it never completes normally. Any exit from it is a break,
    // which means a required view was not found and control falls to the throw below.
    missingId: {
      // Setting id before the lookup is what lets the error path name this view. A new lookup
      // added without its own assignment would report the previous id instead.
      id = R.id.btn_ok;
      // findChildViewById gives null when no view with the id is found. Its generic result is cast
      // to the variable's type, so a view of the wrong class fails here with ClassCastException
      // rather than reaching the null check.
      TextViewRegular btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_print;
      TextViewRegular btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      // This id has no underscore, unlike btn_ok and btn_print, so the field name btnShare is the
      // id unchanged.
      id = R.id.btnShare;
      TextViewRegular btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cardAmount;
      TextView cardAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardAmount == null) {
        break missingId;
      }

      id = R.id.cardCount;
      TextView cardCount = ViewBindings.findChildViewById(rootView, id);
      if (cardCount == null) {
        break missingId;
      }

      id = R.id.cashAmount;
      TextView cashAmount = ViewBindings.findChildViewById(rootView, id);
      if (cashAmount == null) {
        break missingId;
      }

      id = R.id.cashCount;
      TextView cashCount = ViewBindings.findChildViewById(rootView, id);
      if (cashCount == null) {
        break missingId;
      }

      id = R.id.katchCardAmount;
      TextView katchCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (katchCardAmount == null) {
        break missingId;
      }

      id = R.id.katchCardCount;
      TextView katchCardCount = ViewBindings.findChildViewById(rootView, id);
      if (katchCardCount == null) {
        break missingId;
      }

      // The single LinearLayout among the child lookups. Every other lookup returns a TextView or
      // TextViewRegular.
      id = R.id.linearTicketPrint;
      LinearLayout linearTicketPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearTicketPrint == null) {
        break missingId;
      }

      id = R.id.luggageAmount;
      TextView luggageAmount = ViewBindings.findChildViewById(rootView, id);
      if (luggageAmount == null) {
        break missingId;
      }

      id = R.id.luggageCount;
      TextView luggageCount = ViewBindings.findChildViewById(rootView, id);
      if (luggageCount == null) {
        break missingId;
      }

      id = R.id.onlineAmount;
      TextView onlineAmount = ViewBindings.findChildViewById(rootView, id);
      if (onlineAmount == null) {
        break missingId;
      }

      id = R.id.onlineCount;
      TextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      id = R.id.penaltyAmount;
      TextView penaltyAmount = ViewBindings.findChildViewById(rootView, id);
      if (penaltyAmount == null) {
        break missingId;
      }

      id = R.id.penaltyCount;
      TextView penaltyCount = ViewBindings.findChildViewById(rootView, id);
      if (penaltyCount == null) {
        break missingId;
      }

      id = R.id.razoroayPrintBusNo;
      TextView razoroayPrintBusNo = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintBusNo == null) {
        break missingId;
      }

      id = R.id.razoroayPrintConductorName;
      TextView razoroayPrintConductorName = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintConductorName == null) {
        break missingId;
      }

      id = R.id.razoroayPrintDate;
      TextView razoroayPrintDate = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintDate == null) {
        break missingId;
      }

      id = R.id.razoroayPrintDateCompanyName;
      TextView razoroayPrintDateCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintDateCompanyName == null) {
        break missingId;
      }

      id = R.id.razoroayPrintRoute;
      TextView razoroayPrintRoute = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintRoute == null) {
        break missingId;
      }

      id = R.id.scanAppTicketAmount;
      TextView scanAppTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (scanAppTicketAmount == null) {
        break missingId;
      }

      id = R.id.scanAppTicketCount;
      TextView scanAppTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (scanAppTicketCount == null) {
        break missingId;
      }

      id = R.id.scanPassTicketAmount;
      TextView scanPassTicketAmount = ViewBindings.findChildViewById(rootView, id);
      if (scanPassTicketAmount == null) {
        break missingId;
      }

      id = R.id.scanPassTicketCount;
      TextView scanPassTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (scanPassTicketCount == null) {
        break missingId;
      }

      // Views whose ids end in Lbl are required just like the value views above. Removing any one
      // of them from the layout makes bind throw.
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

      // The id tv_noTicketLbl mixes an underscore with camel case. Dropping the underscore and
      // capitalising the next letter gives tvNoTicketLbl.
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

      // From here most ids are snake case with a tv_totle prefix. For example, tv_totle_appPass
      // maps to tvTotleAppPass: each underscore is removed and the following letter is
      // capitalised.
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

      // Capitals already inside a segment are kept. tv_totle_Luggage therefore becomes
      // tvTotleLuggage, the same shape as ids written in lower case.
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

      // The last required lookup. Getting past its check means every view the constructor needs
      // exists.
      id = R.id.tv_totle_ticket;
      TextViewRegular tvTotleTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTotleTicket == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups. A root of another type
      // still passes every id check and only then throws ClassCastException. Arguments must stay
      // in the constructor's parameter order.
      return new FragmentCompleteRouteBinding((LinearLayout) rootView, btnOk, btnPrint, btnShare,
          cardAmount, cardCount, cashAmount, cashCount, katchCardAmount, katchCardCount,
          linearTicketPrint, luggageAmount, luggageCount, onlineAmount, onlineCount, penaltyAmount,
          penaltyCount, razoroayPrintBusNo, razoroayPrintConductorName, razoroayPrintDate,
          razoroayPrintDateCompanyName, razoroayPrintRoute, scanAppTicketAmount, scanAppTicketCount,
          scanPassTicketAmount, scanPassTicketCount, tvAmountLbl, tvCardLbl, tvCashLbl,
          tvKatchCardLbl, tvLuggageLbl, tvNoTicketLbl, tvOnlineLbl, tvPenaltyLbl, tvRechargeLbl,
          tvScanPassLbl, tvScanTicketLbl, tvTotalRecharge, tvTotleAppPass, tvTotleAppPassamount,
          tvTotleAppTicket, tvTotleAppTicketamount, tvTotleCard, tvTotleCardAmount, tvTotleCash,
          tvTotleCashcollect, tvTotleCashcollectamount, tvTotleKatchcard, tvTotleKatchcardamount,
          tvTotleLuggage, tvTotleLuggageAmount, tvTotleOnline, tvTotleOnlineAmount, tvTotlePenalty,
          tvTotlePenaltyAmount, tvTotleRechargeamount, tvTotleTicket);
    }
    // id still holds the last id tried, which is the one whose lookup failed. For example, a
    // missing R.id.btn_ok gives a name such as "com.pelsatra.app:id/btn_ok". Only the first
    // missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the absent view, so a layout that drops or
    // renames a required id fails at bind with that id named. No binding object is returned in
    // that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
