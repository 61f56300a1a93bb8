/*
 * Gives typed access to the 44 child views of the fragment_home layout, plus its ScrollView root,
 * so callers read fields instead of searching the view tree themselves. The two inflate methods
 * build the tree from R.layout.fragment_home and then call bind. bind can also be called directly
 * on a tree that already exists. bind looks up each required child by ID in a fixed order and
 * passes the results to the private constructor, which only stores them. If any lookup returns
 * null, no object is built and a NullPointerException naming the first missing ID is thrown, so a
 * binding that exists never holds a null field.
 */
package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.ButtonMedium;
import com.pelsatra.app.customviews.TextViewRegular;
import com.pelsatra.app.customviews.TextviewSemibold;

/**
 * Implementing ViewBinding lets code that knows only the interface reach the top view through
 * getRoot. Every field is final, so the references never change after bind returns, though the
 * views they point to stay mutable.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. bind casts the view it receives to
   * ScrollView, so a layout whose top element is another type fails in bind with
   * ClassCastException rather than later.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names drop the underscores of their IDs, so this field comes from
   * R.id.LAYOUT_PAYMENT_LL_ADULT. bind is the one place that pairs each field with its ID, so
   * trace a field back to the layout from there.
   */
  @NonNull
  public final LinearLayout LAYOUTPAYMENTLLADULT;

  @NonNull
  public final LinearLayout LAYOUTPAYMENTLLCHILD;

  @NonNull
  public final ButtonMedium btnSubmit;

  @NonNull
  public final EditText edtMobileHome;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView ivAdultDecrease;

  @NonNull
  public final ImageView ivAdultIncrease;

  @NonNull
  public final ImageView ivChildDecrease;

  @NonNull
  public final ImageView ivChildIncrease;

  @NonNull
  public final LinearLayout linView;

  @NonNull
  public final LinearLayout linearSummary;

  @NonNull
  public final LinearLayout linearTicketPrint;

  @NonNull
  public final TextView razoroayPrintBusNo;

  @NonNull
  public final TextView razoroayPrintConductorName;

  @NonNull
  public final TextView razoroayPrintDate;

  @NonNull
  public final TextView razoroayPrintDateCompanyName;

  @NonNull
  public final TextView razoroayPrintPayBy;

  @NonNull
  public final TextView razoroayPrintRoute;

  @NonNull
  public final TextView razoroayPrintRouteAdultTickets;

  @NonNull
  public final TextView razoroayPrintRouteAdultTicketsTotal;

  @NonNull
  public final TextView razoroayPrintRouteChildTickets;

  @NonNull
  public final TextView razoroayPrintRouteChildTicketsTotal;

  @NonNull
  public final TextView razoroayPrintTKTNo;

  @NonNull
  public final TextView razoroayPrintTotalPrice;

  /**
   * The four radio buttons are only looked up and stored here. This class adds no listeners and
   * sets no checked state on them.
   */
  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final RadioButton rbKatchWallet;

  @NonNull
  public final RadioButton rbUPI;

  @NonNull
  public final LinearLayout rgPaymentFirst;

  @NonNull
  public final LinearLayout rgPaymentSecond;

  /**
   * Handed out as found in the layout. Nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView rvRouteList;

  /**
   * The declared types here, including the custom ones, must match the tag used in the layout.
   * findChildViewById is generic, so a mismatch surfaces as ClassCastException at the matching
   * assignment in bind, not as a null.
   */
  @NonNull
  public final TextViewRegular tvAdultCount;

  @NonNull
  public final TextviewSemibold tvAdultLbl;

  @NonNull
  public final TextViewRegular tvAdultPrice;

  @NonNull
  public final TextViewRegular tvChildCount;

  @NonNull
  public final TextviewSemibold tvChildLbl;

  @NonNull
  public final TextViewRegular tvChildPrice;

  @NonNull
  public final TextViewRegular tvNumOfAdult;

  @NonNull
  public final TextViewRegular tvNumOfChild;

  @NonNull
  public final TextView tvOfflineMSG;

  @NonNull
  public final TextviewSemibold tvTotalAmount;

  @NonNull
  public final TextviewSemibold tvTotalLbl;

  @NonNull
  public final TextView txtStationFrom;

  @NonNull
  public final TextView txtStationTo;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only non-null views.
   * Many parameters share a type, such as the fourteen plain TextView ones. Swapping two of them
   * in bind's call still compiles but puts the wrong view behind a field, so keep both argument
   * lists in the same order.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LAYOUTPAYMENTLLADULT, @NonNull LinearLayout LAYOUTPAYMENTLLCHILD,
      @NonNull ButtonMedium btnSubmit, @NonNull EditText edtMobileHome,
      @NonNull TextView errorMsg, @NonNull ImageView ivAdultDecrease,
      @NonNull ImageView ivAdultIncrease, @NonNull ImageView ivChildDecrease,
      @NonNull ImageView ivChildIncrease, @NonNull LinearLayout linView,
      @NonNull LinearLayout linearSummary, @NonNull LinearLayout linearTicketPrint,
      @NonNull TextView razoroayPrintBusNo, @NonNull TextView razoroayPrintConductorName,
      @NonNull TextView razoroayPrintDate, @NonNull TextView razoroayPrintDateCompanyName,
      @NonNull TextView razoroayPrintPayBy, @NonNull TextView razoroayPrintRoute,
      @NonNull TextView razoroayPrintRouteAdultTickets,
      @NonNull TextView razoroayPrintRouteAdultTicketsTotal,
      @NonNull TextView razoroayPrintRouteChildTickets,
      @NonNull TextView razoroayPrintRouteChildTicketsTotal,
      @NonNull TextView razoroayPrintTKTNo, @NonNull TextView razoroayPrintTotalPrice,
      @NonNull RadioButton rbCard, @NonNull RadioButton rbCash, @NonNull RadioButton rbKatchWallet,
      @NonNull RadioButton rbUPI, @NonNull LinearLayout rgPaymentFirst,
      @NonNull LinearLayout rgPaymentSecond, @NonNull RecyclerView rvRouteList,
      @NonNull TextViewRegular tvAdultCount, @NonNull TextviewSemibold tvAdultLbl,
      @NonNull TextViewRegular tvAdultPrice, @NonNull TextViewRegular tvChildCount,
      @NonNull TextviewSemibold tvChildLbl, @NonNull TextViewRegular tvChildPrice,
      @NonNull TextViewRegular tvNumOfAdult, @NonNull TextViewRegular tvNumOfChild,
      @NonNull TextView tvOfflineMSG, @NonNull TextviewSemibold tvTotalAmount,
      @NonNull TextviewSemibold tvTotalLbl, @NonNull TextView txtStationFrom,
      @NonNull TextView txtStationTo) {
    // Plain assignments with no checks. The non-null guarantee rests entirely on bind having
    // rejected every missing view first.
    this.rootView = rootView;
    this.LAYOUTPAYMENTLLADULT = LAYOUTPAYMENTLLADULT;
    this.LAYOUTPAYMENTLLCHILD = LAYOUTPAYMENTLLCHILD;
    this.btnSubmit = btnSubmit;
    this.edtMobileHome = edtMobileHome;
    this.errorMsg = errorMsg;
    this.ivAdultDecrease = ivAdultDecrease;
    this.ivAdultIncrease = ivAdultIncrease;
    this.ivChildDecrease = ivChildDecrease;
    this.ivChildIncrease = ivChildIncrease;
    this.linView = linView;
    this.linearSummary = linearSummary;
    this.linearTicketPrint = linearTicketPrint;
    this.razoroayPrintBusNo = razoroayPrintBusNo;
    this.razoroayPrintConductorName = razoroayPrintConductorName;
    this.razoroayPrintDate = razoroayPrintDate;
    this.razoroayPrintDateCompanyName = razoroayPrintDateCompanyName;
    this.razoroayPrintPayBy = razoroayPrintPayBy;
    this.razoroayPrintRoute = razoroayPrintRoute;
    this.razoroayPrintRouteAdultTickets = razoroayPrintRouteAdultTickets;
    this.razoroayPrintRouteAdultTicketsTotal = razoroayPrintRouteAdultTicketsTotal;
    this.razoroayPrintRouteChildTickets = razoroayPrintRouteChildTickets;
    this.razoroayPrintRouteChildTicketsTotal = razoroayPrintRouteChildTicketsTotal;
    this.razoroayPrintTKTNo = razoroayPrintTKTNo;
    this.razoroayPrintTotalPrice = razoroayPrintTotalPrice;
    this.rbCard = rbCard;
    this.rbCash = rbCash;
    this.rbKatchWallet = rbKatchWallet;
    this.rbUPI = rbUPI;
    this.rgPaymentFirst = rgPaymentFirst;
    this.rgPaymentSecond = rgPaymentSecond;
    this.rvRouteList = rvRouteList;
    this.tvAdultCount = tvAdultCount;
    this.tvAdultLbl = tvAdultLbl;
    this.tvAdultPrice = tvAdultPrice;
    this.tvChildCount = tvChildCount;
    this.tvChildLbl = tvChildLbl;
    this.tvChildPrice = tvChildPrice;
    this.tvNumOfAdult = tvNumOfAdult;
    this.tvNumOfChild = tvNumOfChild;
    this.tvOfflineMSG = tvOfflineMSG;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalLbl = tvTotalLbl;
    this.txtStationFrom = txtStationFrom;
    this.txtStationTo = txtStationTo;
  }

  /**
   * Narrows the interface's View return type to ScrollView, so callers can scroll the root without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the case with no parent. With a null parent the inflater has no parent to build
   * layout params from, so the root element's layout_ attributes in the XML are not applied.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params, but always with
    // attach set to false. Attaching here would make inflate return the parent instead of the
    // layout's own root, and bind's cast to ScrollView would then apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation keeps root pointing at the inflated ScrollView while
      // still honouring the caller's request to add it to the parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required ID fails at inflation time
    // with the same exception as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ScrollView. Every listed ID must be found below it, or
   * the call throws.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return inside it. The only
    // way to reach the code after the block is a missing view, so that code needs no flag to know
    // it is handling an error. The label and the String declared after the block share a name
    // without conflict, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is assigned before every lookup rather than passed inline. When a break happens, id
      // still holds the constant that failed, and that value is what the error message reports.
      id = R.id.LAYOUT_PAYMENT_LL_ADULT;
      LinearLayout LAYOUTPAYMENTLLADULT = ViewBindings.findChildViewById(rootView, id);
      if (LAYOUTPAYMENTLLADULT == null) {
        break missingId;
      }

      id = R.id.LAYOUT_PAYMENT_LL_CHILD;
      LinearLayout LAYOUTPAYMENTLLCHILD = ViewBindings.findChildViewById(rootView, id);
      if (LAYOUTPAYMENTLLCHILD == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ButtonMedium btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtMobileHome;
      EditText edtMobileHome = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileHome == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.iv_adult_decrease;
      ImageView ivAdultDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivAdultDecrease == null) {
        break missingId;
      }

      id = R.id.iv_adult_increase;
      ImageView ivAdultIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivAdultIncrease == null) {
        break missingId;
      }

      id = R.id.iv_child_decrease;
      ImageView ivChildDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivChildDecrease == null) {
        break missingId;
      }

      id = R.id.iv_child_increase;
      ImageView ivChildIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivChildIncrease == null) {
        break missingId;
      }

      id = R.id.lin_view;
      LinearLayout linView = ViewBindings.findChildViewById(rootView, id);
      if (linView == null) {
        break missingId;
      }

      id = R.id.linearSummary;
      LinearLayout linearSummary = ViewBindings.findChildViewById(rootView, id);
      if (linearSummary == null) {
        break missingId;
      }

      id = R.id.linearTicketPrint;
      LinearLayout linearTicketPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearTicketPrint == null) {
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

      id = R.id.razoroayPrintRouteAdultTicketsTotal;
      TextView razoroayPrintRouteAdultTicketsTotal = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintRouteAdultTicketsTotal == null) {
        break missingId;
      }

      id = R.id.razoroayPrintRouteChildTickets;
      TextView razoroayPrintRouteChildTickets = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintRouteChildTickets == null) {
        break missingId;
      }

      id = R.id.razoroayPrintRouteChildTicketsTotal;
      TextView razoroayPrintRouteChildTicketsTotal = ViewBindings.findChildViewById(rootView, id);
      if (razoroayPrintRouteChildTicketsTotal == null) {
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

      // Lookups run in the same order as the constructor's parameters. This order also decides
      // which ID is reported when several are missing.
      id = R.id.rbCard;
      RadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCard == null) {
        break missingId;
      }

      id = R.id.rbCash;
      RadioButton rbCash = ViewBindings.findChildViewById(rootView, id);
      if (rbCash == null) {
        break missingId;
      }

      id = R.id.rbKatchWallet;
      RadioButton rbKatchWallet = ViewBindings.findChildViewById(rootView, id);
      if (rbKatchWallet == null) {
        break missingId;
      }

      id = R.id.rbUPI;
      RadioButton rbUPI = ViewBindings.findChildViewById(rootView, id);
      if (rbUPI == null) {
        break missingId;
      }

      id = R.id.rgPaymentFirst;
      LinearLayout rgPaymentFirst = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentFirst == null) {
        break missingId;
      }

      id = R.id.rgPaymentSecond;
      LinearLayout rgPaymentSecond = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentSecond == null) {
        break missingId;
      }

      id = R.id.rv_route_list;
      RecyclerView rvRouteList = ViewBindings.findChildViewById(rootView, id);
      if (rvRouteList == null) {
        break missingId;
      }

      // A null here means no view with this ID exists under the root. A view that exists under a
      // different type fails with ClassCastException instead and never reaches the null check.
      id = R.id.tv_adult_count;
      TextViewRegular tvAdultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultCount == null) {
        break missingId;
      }

      id = R.id.tv_adult_lbl;
      TextviewSemibold tvAdultLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultLbl == null) {
        break missingId;
      }

      id = R.id.tv_adult_price;
      TextViewRegular tvAdultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdultPrice == null) {
        break missingId;
      }

      id = R.id.tv_child_count;
      TextViewRegular tvChildCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChildCount == null) {
        break missingId;
      }

      id = R.id.tv_child_lbl;
      TextviewSemibold tvChildLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvChildLbl == null) {
        break missingId;
      }

      // The IDs mix underscore and camel-case styles, for example tv_child_lbl just above and
      // tvChildPrice here. Each constant must match the layout's android:id exactly, so renaming
      // it on one side alone turns this lookup into a missing-view failure.
      id = R.id.tvChildPrice;
      TextViewRegular tvChildPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvChildPrice == null) {
        break missingId;
      }

      id = R.id.tv_num_of_adult;
      TextViewRegular tvNumOfAdult = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfAdult == null) {
        break missingId;
      }

      id = R.id.tvNumOfChild;
      TextViewRegular tvNumOfChild = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfChild == null) {
        break missingId;
      }

      id = R.id.tvOfflineMSG;
      TextView tvOfflineMSG = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMSG == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextviewSemibold tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_lbl;
      TextviewSemibold tvTotalLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLbl == null) {
        break missingId;
      }

      id = R.id.txtStationFrom;
      TextView txtStationFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtStationFrom == null) {
        break missingId;
      }

      // The final lookup. Reaching the return below means all 44 views were found.
      id = R.id.txtStationTo;
      TextView txtStationTo = ViewBindings.findChildViewById(rootView, id);
      if (txtStationTo == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast happens last, so a layout that has
      // all its IDs but a non-ScrollView root fails here with ClassCastException rather than a
      // NullPointerException.
      return new FragmentHomeBinding((ScrollView) rootView, LAYOUTPAYMENTLLADULT,
          LAYOUTPAYMENTLLCHILD, btnSubmit, edtMobileHome, errorMsg, ivAdultDecrease, ivAdultIncrease,
          ivChildDecrease, ivChildIncrease, linView, linearSummary, linearTicketPrint,
          razoroayPrintBusNo, razoroayPrintConductorName, razoroayPrintDate,
          razoroayPrintDateCompanyName, razoroayPrintPayBy, razoroayPrintRoute,
          razoroayPrintRouteAdultTickets, razoroayPrintRouteAdultTicketsTotal,
          razoroayPrintRouteChildTickets, razoroayPrintRouteChildTicketsTotal,
          razoroayPrintTKTNo, razoroayPrintTotalPrice, rbCard, rbCash, rbKatchWallet, rbUPI,
          rgPaymentFirst, rgPaymentSecond, rvRouteList, tvAdultCount, tvAdultLbl, tvAdultPrice,
          tvChildCount, tvChildLbl, tvChildPrice, tvNumOfAdult, tvNumOfChild, tvOfflineMSG,
          tvTotalAmount, tvTotalLbl, txtStationFrom, txtStationTo);
    }
    // Turns the numeric ID into its full resource name in package:type/entry form. For example, a
    // missing rbUPI yields "com.pelsatra.app:id/rbUPI", which is more useful in a crash log than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported. If both rbCash and rbUPI are absent,
    // the message names rbCash, because its lookup runs first and the break skips every later
    // check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
