/*
 * Holds typed references to the views of the fragment_transaction layout: a RelativeLayout root, a
 * LinearLayout, six razoroayPrint text views, one RecyclerView, and seven TextViewRegular plus
 * seven TextviewSemibold views whose names start with tvTotal. Both inflate methods end in bind,
 * and bind can also be used on a view inflated elsewhere. bind looks up each required child by id
 * and builds the holder only when every one is present. The lookups therefore run once, and later
 * code reads the final fields directly. An absent child makes bind throw a NullPointerException
 * naming the first id that was not found.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.TextViewRegular;
import com.pelsatra.app.customviews.TextviewSemibold;

/**
 * Implements ViewBinding so code that works with any binding can reach the root through getRoot;
 * instances come only from bind, because the constructor is private.
 */
public final class FragmentTransactionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by R.id.linearTicketPrint, the same id name that RazorpayPrintSingleBinding looks up
   * in its own layout.
   */
  @NonNull
  public final LinearLayout linearTicketPrint;

  @NonNull
  public final TextView razoroayPrintDateCompanyName;

  @NonNull
  public final TextView razoroayPrintPayBy;

  @NonNull
  public final TextView razoroayPrintRoute;

  @NonNull
  public final TextView razoroayPrintRouteAdultTickets;

  @NonNull
  public final TextView razoroayPrintTKTNo;

  @NonNull
  public final TextView razoroayPrintTotalPrice;

  /**
   * Bound from R.id.rv_transcation, the only id here whose spelling differs from its field name;
   * every other id matches its field exactly.
   */
  @NonNull
  public final RecyclerView rvTranscation;

  @NonNull
  public final TextViewRegular tvTotalCard;

  @NonNull
  public final TextViewRegular tvTotalCardCC;

  @NonNull
  public final TextviewSemibold tvTotalCardLbl;

  @NonNull
  public final TextViewRegular tvTotalCash;

  @NonNull
  public final TextviewSemibold tvTotalCashLbl;

  @NonNull
  public final TextviewSemibold tvTotalKatchCardLbl;

  @NonNull
  public final TextViewRegular tvTotalLuggaeg;

  @NonNull
  public final TextviewSemibold tvTotalLuggageLbl;

  @NonNull
  public final TextViewRegular tvTotalOnline;

  @NonNull
  public final TextviewSemibold tvTotalOnlineLbl;

  @NonNull
  public final TextViewRegular tvTotalPass;

  @NonNull
  public final TextviewSemibold tvTotalPassLbl;

  @NonNull
  public final TextViewRegular tvTotalPenalty;

  @NonNull
  public final TextviewSemibold tvTotalPenaltyLbl;

  /**
   * Only stores references and checks nothing, relying on bind to pass non-null views in exactly
   * this parameter order; adding a view means changing the fields, this signature and the call at
   * the end of bind together.
   */
  private FragmentTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearTicketPrint, @NonNull TextView razoroayPrintDateCompanyName,
      @NonNull TextView razoroayPrintPayBy, @NonNull TextView razoroayPrintRoute,
      @NonNull TextView razoroayPrintRouteAdultTickets, @NonNull TextView razoroayPrintTKTNo,
      @NonNull TextView razoroayPrintTotalPrice, @NonNull RecyclerView rvTranscation,
      @NonNull TextViewRegular tvTotalCard, @NonNull TextViewRegular tvTotalCardCC,
      @NonNull TextviewSemibold tvTotalCardLbl, @NonNull TextViewRegular tvTotalCash,
      @NonNull TextviewSemibold tvTotalCashLbl, @NonNull TextviewSemibold tvTotalKatchCardLbl,
      @NonNull TextViewRegular tvTotalLuggaeg, @NonNull TextviewSemibold tvTotalLuggageLbl,
      @NonNull TextViewRegular tvTotalOnline, @NonNull TextviewSemibold tvTotalOnlineLbl,
      @NonNull TextViewRegular tvTotalPass, @NonNull TextviewSemibold tvTotalPassLbl,
      @NonNull TextViewRegular tvTotalPenalty, @NonNull TextviewSemibold tvTotalPenaltyLbl) {
    this.rootView = rootView;
    this.linearTicketPrint = linearTicketPrint;
    this.razoroayPrintDateCompanyName = razoroayPrintDateCompanyName;
    this.razoroayPrintPayBy = razoroayPrintPayBy;
    this.razoroayPrintRoute = razoroayPrintRoute;
    this.razoroayPrintRouteAdultTickets = razoroayPrintRouteAdultTickets;
    this.razoroayPrintTKTNo = razoroayPrintTKTNo;
    this.razoroayPrintTotalPrice = razoroayPrintTotalPrice;
    this.rvTranscation = rvTranscation;
    this.tvTotalCard = tvTotalCard;
    this.tvTotalCardCC = tvTotalCardCC;
    this.tvTotalCardLbl = tvTotalCardLbl;
    this.tvTotalCash = tvTotalCash;
    this.tvTotalCashLbl = tvTotalCashLbl;
    this.tvTotalKatchCardLbl = tvTotalKatchCardLbl;
    this.tvTotalLuggaeg = tvTotalLuggaeg;
    this.tvTotalLuggageLbl = tvTotalLuggageLbl;
    this.tvTotalOnline = tvTotalOnline;
    this.tvTotalOnlineLbl = tvTotalOnlineLbl;
    this.tvTotalPass = tvTotalPass;
    this.tvTotalPassLbl = tvTotalPassLbl;
    this.tvTotalPenalty = tvTotalPenalty;
    this.tvTotalPenaltyLbl = tvTotalPenaltyLbl;
  }

  /**
   * Returns the same object bind received, typed as RelativeLayout, which is the view to place on
   * screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; without a parent the inflater has no container to build
   * layout parameters from, so the root's layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, while a non-null parent still supplies layout parameters; the addView below does any
    // attaching, so bind always receives the right view.
    View root = inflater.inflate(R.layout.fragment_transaction, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the children in a fixed order and stops at the first absent one, so only that id is
   * reported; if tvTotalCard and tvTotalPenalty were both missing, the block is left with id
   * holding R.id.tvTotalCard and the message names only that view.
   */
  @NonNull
  public static FragmentTransactionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below, with its id in "id".
    int id;
    missingId: {
      id = R.id.linearTicketPrint;
      // findChildViewById returns null when no view with this id is found under rootView; its
      // generic return type lets each result be assigned to its declared view type without an
      // explicit cast.
      LinearLayout linearTicketPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearTicketPrint == null) {
        break missingId;
      }

      id = R.id.razoroayPrintDateCompanyName;
      TextView razoroayPrintDateCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintDateCompanyName == null) {
        break missingId;
      }

      id = R.id.razoroayPrintPayBy;
      TextView razoroayPrintPayBy = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintPayBy == null) {
        break missingId;
      }

      id = R.id.razoroayPrintRoute;
      TextView razoroayPrintRoute = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintRoute == null) {
        break missingId;
      }

      id = R.id.razoroayPrintRouteAdultTickets;
      TextView razoroayPrintRouteAdultTickets = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintRouteAdultTickets == null) {
        break missingId;
      }

      id = R.id.razoroayPrintTKTNo;
      TextView razoroayPrintTKTNo = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintTKTNo == null) {
        break missingId;
      }

      id = R.id.razoroayPrintTotalPrice;
      TextView razoroayPrintTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintTotalPrice == null) {
        break missingId;
      }

      id = R.id.rv_transcation;
      RecyclerView rvTranscation = ViewBindings.findChildViewById(rootView, id);
      if (rvTranscation == null) {
        break missingId;
      }

      id = R.id.tvTotalCard;
      TextViewRegular tvTotalCard = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCard == null) {
        break missingId;
      }

      id = R.id.tvTotalCardCC;
      TextViewRegular tvTotalCardCC = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCardCC == null) {
        break missingId;
      }

      id = R.id.tvTotalCardLbl;
      TextviewSemibold tvTotalCardLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCardLbl == null) {
        break missingId;
      }

      id = R.id.tvTotalCash;
      TextViewRegular tvTotalCash = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCash == null) {
        break missingId;
      }

      id = R.id.tvTotalCashLbl;
      TextviewSemibold tvTotalCashLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCashLbl == null) {
        break missingId;
      }

      id = R.id.tvTotalKatchCardLbl;
      TextviewSemibold tvTotalKatchCardLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKatchCardLbl == null) {
        break missingId;
      }

      id = R.id.tvTotalLuggaeg;
      TextViewRegular tvTotalLuggaeg = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLuggaeg == null) {
        break missingId;
      }

      id = R.id.tvTotalLuggageLbl;
      TextviewSemibold tvTotalLuggageLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLuggageLbl == null) {
        break missingId;
      }

      id = R.id.tvTotalOnline;
      TextViewRegular tvTotalOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOnline == null) {
        break missingId;
      }

      id = R.id.tvTotalOnlineLbl;
      TextviewSemibold tvTotalOnlineLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOnlineLbl == null) {
        break missingId;
      }

      id = R.id.tvTotalPass;
      TextViewRegular tvTotalPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPass == null) {
        break missingId;
      }

      id = R.id.tvTotalPassLbl;
      TextviewSemibold tvTotalPassLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPassLbl == null) {
        break missingId;
      }

      id = R.id.tvTotalPenalty;
      TextViewRegular tvTotalPenalty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPenalty == null) {
        break missingId;
      }

      id = R.id.tvTotalPenaltyLbl;
      TextviewSemibold tvTotalPenaltyLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPenaltyLbl == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return a view; the cast still needs the root
      // given to bind to be a RelativeLayout, or a ClassCastException is thrown here.
      return new FragmentTransactionBinding((RelativeLayout) rootView, linearTicketPrint,
          razoroayPrintDateCompanyName, razoroayPrintPayBy, razoroayPrintRoute,
          razoroayPrintRouteAdultTickets, razoroayPrintTKTNo, razoroayPrintTotalPrice, rvTranscation,
          tvTotalCard, tvTotalCardCC, tvTotalCardLbl, tvTotalCash, tvTotalCashLbl,
          tvTotalKatchCardLbl, tvTotalLuggaeg, tvTotalLuggageLbl, tvTotalOnline, tvTotalOnlineLbl,
          tvTotalPass, tvTotalPassLbl, tvTotalPenalty, tvTotalPenaltyLbl);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // tvTotalCash gives a message ending in id/tvTotalCash rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
