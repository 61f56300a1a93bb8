package com.pelsatra.app.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelsatra.app.R;
import com.pelsatra.app.customviews.TextviewSemibold;

/**
 * Generated-style {@link ViewBinding} implementation for the
 * {@code R.layout.activity_scanner} layout. Exposes public fields for
 * the root {@link RelativeLayout} and the scanner UI controls
 * (city-pass selection, ticket printing fields, station selection,
 * and close button).
 */
public final class ActivityScannerBinding implements ViewBinding {

    /** Root layout container for the scanner screen. */
    @NonNull
    private final RelativeLayout rootView;

    /** Adult payment layout. */
    @NonNull
    public final LinearLayout LAYOUTPAYMENTLLADULT;

    /** Button for submitting station information. */
    @NonNull
    public final TextviewSemibold btnStationSubmit;

    /** Close image. */
    @NonNull
    public final ImageView imgClose;

    /** Layout for city pass selection. */
    @NonNull
    public final LinearLayout linearCityPassSelection;

    /** Layout containing ticket print fields. */
    @NonNull
    public final LinearLayout linearTicketPrint;

    /** Scanner container layout. */
    @NonNull
    public final LinearLayout llScanner;

    /** Fields for printing ticket information. */
    @NonNull
    public final TextView razoroayPrintBusNo, razoroayPrintConductorName,
            razoroayPrintDate, razoroayPrintDateCompanyName, razoroayPrintPayBy,
            razoroayPrintRoute, razoroayPrintRouteAdultTickets,
            razoroayPrintRouteAdultTicketsTotal, razoroayPrintTKTNo,
            razoroayPrintTotalPrice;

    /** Station selection spinners. */
    @NonNull
    public final Spinner spinnerFrom, spinnerTo;

    /** Surface view used for scanning. */
    @NonNull
    public final SurfaceView surfaceView;

    /** Station title text view. */
    @NonNull
    public final TextviewSemibold txtStationTitle;

    /** Further views of the scanner layout. */
    @NonNull
    public final View viewLeft, viewRight, viewScan;

    /**
     * Constructs a new {@code ActivityScannerBinding} and assigns
     * references to all views inside the scanner layout.
     *
     * @param rootView Root scanner layout.
     * @param LAYOUTPAYMENTLLADULT Adult payment layout.
     * @param btnStationSubmit Station submission button.
     * @param imgClose Close image.
     * @param linearCityPassSelection City pass selection container.
     * @param linearTicketPrint Ticket print information container.
     * @param llScanner Scanner UI container.
     * @param razoroayPrintBusNo Bus number display.
     * @param razoroayPrintConductorName Conductor name display.
     * @param razoroayPrintDate Ticket date display.
     * @param razoroayPrintDateCompanyName Ticket company/date header.
     * @param razoroayPrintPayBy Payment method display.
     * @param razoroayPrintRoute Route display text.
     * @param razoroayPrintRouteAdultTickets Adult ticket count display.
     * @param razoroayPrintRouteAdultTicketsTotal Adult tickets total display.
     * @param razoroayPrintTKTNo Ticket number display.
     * @param razoroayPrintTotalPrice Total price display.
     * @param spinnerFrom Station selection (from).
     * @param spinnerTo Station selection (to).
     * @param surfaceView Scanner surface.
     * @param txtStationTitle Station title text field.
     * @param viewLeft Left view.
     * @param viewRight Right view.
     * @param viewScan Scan view.
     */
    private ActivityScannerBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout LAYOUTPAYMENTLLADULT,
            @NonNull TextviewSemibold btnStationSubmit,
            @NonNull ImageView imgClose,
            @NonNull LinearLayout linearCityPassSelection,
            @NonNull LinearLayout linearTicketPrint,
            @NonNull LinearLayout llScanner,
            @NonNull TextView razoroayPrintBusNo,
            @NonNull TextView razoroayPrintConductorName,
            @NonNull TextView razoroayPrintDate,
            @NonNull TextView razoroayPrintDateCompanyName,
            @NonNull TextView razoroayPrintPayBy,
            @NonNull TextView razoroayPrintRoute,
            @NonNull TextView razoroayPrintRouteAdultTickets,
            @NonNull TextView razoroayPrintRouteAdultTicketsTotal,
            @NonNull TextView razoroayPrintTKTNo,
            @NonNull TextView razoroayPrintTotalPrice,
            @NonNull Spinner spinnerFrom,
            @NonNull Spinner spinnerTo,
            @NonNull SurfaceView surfaceView,
            @NonNull TextviewSemibold txtStationTitle,
            @NonNull View viewLeft,
            @NonNull View viewRight,
            @NonNull View viewScan) {

        // The constructor is private, so bind is the only way in. Every field is therefore checked
        // non-null before an instance exists.
        this.rootView = rootView;
        this.LAYOUTPAYMENTLLADULT = LAYOUTPAYMENTLLADULT;
        this.btnStationSubmit = btnStationSubmit;
        this.imgClose = imgClose;
        this.linearCityPassSelection = linearCityPassSelection;
        this.linearTicketPrint = linearTicketPrint;
        this.llScanner = llScanner;
        this.razoroayPrintBusNo = razoroayPrintBusNo;
        this.razoroayPrintConductorName = razoroayPrintConductorName;
        this.razoroayPrintDate = razoroayPrintDate;
        this.razoroayPrintDateCompanyName = razoroayPrintDateCompanyName;
        this.razoroayPrintPayBy = razoroayPrintPayBy;
        this.razoroayPrintRoute = razoroayPrintRoute;
        this.razoroayPrintRouteAdultTickets = razoroayPrintRouteAdultTickets;
        this.razoroayPrintRouteAdultTicketsTotal = razoroayPrintRouteAdultTicketsTotal;
        this.razoroayPrintTKTNo = razoroayPrintTKTNo;
        this.razoroayPrintTotalPrice = razoroayPrintTotalPrice;
        this.spinnerFrom = spinnerFrom;
        this.spinnerTo = spinnerTo;
        this.surfaceView = surfaceView;
        this.txtStationTitle = txtStationTitle;
        this.viewLeft = viewLeft;
        this.viewRight = viewRight;
        this.viewScan = viewScan;
    }

    /** {@inheritDoc} */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This returns the same view that was passed to bind, not a copy or a wrapper.
        return rootView;
    }

    /**
     * Inflates a new instance of {@code ActivityScannerBinding}
     * without attaching to a parent.
     */
    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes in the XML get no LayoutParams from
        // the inflater. The caller must supply them when adding the view, or use the
        // three-argument overload with a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and optionally attaches the scanner layout to a parent view.
     *
     * @param inflater Layout inflater.
     * @param parent Parent container.
     * @param attachToParent Whether to attach immediately.
     * @return Bound layout instance.
     */
    @NonNull
    public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflation always passes false even when the caller asks to attach. With true,
        // LayoutInflater would return the parent instead of the layout root, and bind would then
        // look for the views under the wrong view. Attaching is done by hand below instead.
        View root = inflater.inflate(R.layout.activity_scanner, parent, false);

        // If attachToParent is true, parent must be non-null; a null parent here throws
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }

        // bind runs after the optional addView, so a missing view still throws even though the
        // root is already attached to the parent.
        return bind(root);
    }

    /**
     * Binds an existing inflated scanner layout to this binding.
     *
     * @param rootView The root view of the scanner layout.
     * @return Bound instance.
     * @throws NullPointerException If any required view is missing.
     */
    @NonNull
    public static ActivityScannerBinding bind(@NonNull View rootView) {

        // id is only read after a break, and every break follows an assignment, so Java's
        // definite-assignment rule is met without an initial value.
        int id;

        // Any missing view leaves this block with its id still set
        missingId: {
            // Adult payment layout
            id = R.id.LAYOUT_PAYMENT_LL_ADULT;
            // findChildViewById searches the whole subtree under rootView, not just direct
            // children. A view of another class with that id throws ClassCastException rather
            // than the missing-view error.
            LinearLayout LAYOUTPAYMENTLLADULT = ViewBindings.findChildViewById(rootView, id);
            if (LAYOUTPAYMENTLLADULT == null)
                break missingId;

            // Button, close image and containers
            id = R.id.btnStationSubmit;
            TextviewSemibold btnStationSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnStationSubmit == null)
                break missingId;

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null)
                break missingId;

            id = R.id.linearCityPassSelection;
            LinearLayout linearCityPassSelection = ViewBindings.findChildViewById(rootView, id);
            if (linearCityPassSelection == null)
                break missingId;

            id = R.id.linearTicketPrint;
            LinearLayout linearTicketPrint = ViewBindings.findChildViewById(rootView, id);
            if (linearTicketPrint == null)
                break missingId;

            id = R.id.llScanner;
            LinearLayout llScanner = ViewBindings.findChildViewById(rootView, id);
            if (llScanner == null)
                break missingId;

            id = R.id.razoroayPrintBusNo;
            TextView razoroayPrintBusNo = ViewBindings.findChildViewById(rootView, id);
            if (razoroayPrintBusNo == null)
                break missingId;

            id = R.id.razoroayPrintConductorName;
            TextView razoroayPrintConductorName = ViewBindings.findChildViewById(rootView, id);
            if (razoroayPrintConductorName == null)
                break missingId;

            id = R.id.razoroayPrintDate;
            TextView razoroayPrintDate = ViewBindings.findChildViewById(rootView, id);
            if (razoroayPrintDate == null)
                break missingId;

            id = R.id.razoroayPrintDateCompanyName;
            TextView razoroayPrintDateCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (razoroayPrintDateCompanyName == null)
                break missingId;

            id = R.id.razoroayPrintPayBy;
            TextView razoroayPrintPayBy = ViewBindings.findChildViewById(rootView, id);
            if (razoroayPrintPayBy == null)
                break missingId;

            id = R.id.razoroayPrintRoute;
            TextView razoroayPrintRoute = ViewBindings.findChildViewById(rootView, id);
            if (razoroayPrintRoute == null)
                break missingId;

            id = R.id.razoroayPrintRouteAdultTickets;
            TextView razoroayPrintRouteAdultTickets = ViewBindings.findChildViewById(rootView, id);
            if (razoroayPrintRouteAdultTickets == null)
                break missingId;

            id = R.id.razoroayPrintRouteAdultTicketsTotal;
            TextView razoroayPrintRouteAdultTicketsTotal = ViewBindings.findChildViewById(rootView, id);
            if (razoroayPrintRouteAdultTicketsTotal == null)
                break missingId;

            id = R.id.razoroayPrintTKTNo;
            TextView razoroayPrintTKTNo = ViewBindings.findChildViewById(rootView, id);
            if (razoroayPrintTKTNo == null)
                break missingId;

            id = R.id.razoroayPrintTotalPrice;
            TextView razoroayPrintTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (razoroayPrintTotalPrice == null)
                break missingId;

            id = R.id.spinner_from;
            // The resource ids here use underscores while the fields are camelCase, so renaming an
            // id in the layout means changing it here and not only the field.
            Spinner spinnerFrom = ViewBindings.findChildViewById(rootView, id);
            if (spinnerFrom == null)
                break missingId;

            id = R.id.spinner_to;
            Spinner spinnerTo = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTo == null)
                break missingId;

            id = R.id.surface_view;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null)
                break missingId;

            id = R.id.txtStationTitle;
            TextviewSemibold txtStationTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtStationTitle == null)
                break missingId;

            id = R.id.viewLeft;
            // These three accept any widget type carrying the id.
            View viewLeft = ViewBindings.findChildViewById(rootView, id);
            if (viewLeft == null)
                break missingId;

            id = R.id.viewRight;
            View viewRight = ViewBindings.findChildViewById(rootView, id);
            if (viewRight == null)
                break missingId;

            id = R.id.viewScan;
            View viewScan = ViewBindings.findChildViewById(rootView, id);
            if (viewScan == null)
                break missingId;

            // The root must itself be a RelativeLayout. Passing any other view to bind throws
            // ClassCastException here, after every child lookup has passed.
            return new ActivityScannerBinding((RelativeLayout) rootView,
                    LAYOUTPAYMENTLLADULT, btnStationSubmit, imgClose,
                    linearCityPassSelection, linearTicketPrint, llScanner,
                    razoroayPrintBusNo, razoroayPrintConductorName, razoroayPrintDate,
                    razoroayPrintDateCompanyName, razoroayPrintPayBy,
                    razoroayPrintRoute, razoroayPrintRouteAdultTickets,
                    razoroayPrintRouteAdultTicketsTotal, razoroayPrintTKTNo,
                    razoroayPrintTotalPrice, spinnerFrom, spinnerTo,
                    surfaceView, txtStationTitle, viewLeft, viewRight, viewScan);
        }

        // id still holds the last id tried, which is the first view found missing in the order
        // above. getResourceName turns it into the full "package:type/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException rather than returning null, so
        // callers never get a binding with an absent field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
