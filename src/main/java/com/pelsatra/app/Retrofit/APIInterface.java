/*
 * Declares the driver app's HTTP endpoints for Retrofit, which generates the implementation that
 * APIClient hands out. All but two calls are form-encoded POSTs whose path is resolved against the
 * client's base URL. Each argument goes out under the name in its @Field annotation, not its Java
 * parameter name. Typed calls return model classes, while the Call<Object> calls leave parsing to
 * the caller; the one GET uses an absolute URL with a path segment filled from its argument.
 * Nothing is sent until the returned Call is executed or enqueued.
 */
package com.pelsatra.app.Retrofit;

import com.pelsatra.app.Model.BusResponse;
import com.pelsatra.app.Model.DailyRouteResponse;
import com.pelsatra.app.Model.InspectionDataModel;
import com.pelsatra.app.Model.ModelAddressListResponse;
import com.pelsatra.app.Model.ModelAllocatedBusResponse;
import com.pelsatra.app.Model.ModelBookTicketListResponse;
import com.pelsatra.app.Model.ModelBookTicketResponse;
import com.pelsatra.app.Model.ModelContactCompany;
import com.pelsatra.app.Model.ModelLogoutResponse;
import com.pelsatra.app.Model.ModelSettlement;
import com.pelsatra.app.Model.ModelTicketSubmit;
import com.pelsatra.app.Model.ModelUserRegistrationResponse;
import com.pelsatra.app.Model.PassScanPhoneModel;
import com.pelsatra.app.Model.PenaltyLuggageResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface APIInterface {

    //****************************Register*********************************//
    @FormUrlEncoded
    @POST("driver/DriverLogin")
    public Call<ModelUserRegistrationResponse> userRegister(@Field("username")String username, @Field("var_password")String var_password, @Field("var_date")String var_date);

    /**
     * Logout carries only driver_id; no bus, allocation or trip field goes with it.
     */
    @FormUrlEncoded
    @POST("driver/DriverLogout")
    public Call<ModelLogoutResponse> apiLogout(@Field("driver_id")String driver_id);

    /**
     * Posts company, allocation and bus ids; the reply is read as the same BusResponse type that
     * getBusList and duplicatePrint use, so a change to that model affects all three.
     */
    @FormUrlEncoded
    @POST("driver/BusAllocatedUpdate")
    public Call<BusResponse> updateBus(@Field("fk_company")String fk_company, @Field("allocated_id")String allocated_id,
                                       @Field("fk_bus")String fk_bus);

    /**
     * Sends the driver under driver_id here, whereas the dashboard, booking and inspection calls
     * use fk_driver; keep each wire name as declared.
     */
    @FormUrlEncoded
    @POST("driver/BusAllocatedList")
    public Call<ModelAllocatedBusResponse> getBusAllocatedList(@Field("driver_id")String driver_id);

    /**
     * Takes only fk_company, so the list is scoped by company, not by driver.
     */
    @FormUrlEncoded
    @POST("driver/BusListAllocated")
    public Call<BusResponse> getBusList(@Field("fk_company")String fk_company);

    //****************************Dashboard*********************************//

    @FormUrlEncoded
    @POST("driver/BusListing")
    public Call<ModelAddressListResponse> getBusAddressList(@Field("fk_driver")String fk_driver, @Field("allocated_id")String allocated_id,
                                                            @Field("fk_bus")String fk_bus, @Field("var_hindi")String var_hindi, @Field("version_code")String version_code);

    //****************************Booking*********************************//
    @FormUrlEncoded
    @POST("driver/TicketScanCheck")
    public Call<ModelBookTicketResponse> ScanningTicket(@Field("ticket_id")String ticket_id, @Field("fk_route")String fk_route,
                                           @Field("allocated_id")String allocated_id, @Field("fk_bus")String fk_bus, @Field("fk_driver")String fk_driver,
                                           @Field("fk_company")String fk_company);

    /**
     * Arguments bind by position, so reordering call sites silently swaps fields. The per-type
     * totals and amount go out exactly as the caller gives them; for example, 2 adults at 15 must
     * already be sent as adult_total "30".
     */
    @FormUrlEncoded
    @POST("driver/TicketBooking")
    public Call<ModelBookTicketResponse> bookTicket(@Field("fk_bus")String fk_bus, @Field("fk_route")String fk_route, @Field("allocated_id")String allocated_id,
                                                    @Field("fk_driver")String fk_driver, @Field("from")String from, @Field("qr_code")String qr_code, @Field("to")String to,
                                                    @Field("adult_quantity")String adult_quantity, @Field("price_for_adult")String price_for_adult, @Field("adult_total")String adult_total,
                                                    @Field("child_quantity")String child_quantity, @Field("price_for_child")String price_for_child, @Field("child_total")String child_total,
                                                    @Field("amount")String amount, @Field("payment_type")String payment_type,
                                                    @Field("phone")String phone, @Field("transaction_id")String transaction_id, @Field("sms_mobile")String sms_mobile,
                                                    @Field("payment_data")String paymentData, @Field("paymentDevice")String paymentDevice,
                                                    @Field("shift_id")String shiftId, @Field("bus_driver_id")String busDriverId);

    /**
     * Unlike the other booking calls, this one sends start_place and end_place instead of from and
     * to, and its reply is parsed as ModelAddressListResponse.
     */
    @FormUrlEncoded
    @POST("driver/citypassupdate")
    public Call<ModelAddressListResponse> confirmCityPassTicket(@Field("fk_bus")String fk_bus, @Field("fk_route")String fk_route, @Field("start_place")String start_place,
                                                                @Field("end_place")String end_place, @Field("ticket_id")String ticket_id);

    /**
     * All bulk bookings travel as one string in bulk_data; the caller must encode whatever
     * structure it holds before this call.
     */
    @FormUrlEncoded
    @POST("driver/BulkTicketBooking")
    public Call<ModelBookTicketResponse> bulkBookTicket(@Field("bulk_data")String bulk_data);

    /**
     * Identified by unique_code alone.
     */
    @FormUrlEncoded
    @POST("driver/DuplicatePrint")
    public Call<BusResponse> duplicatePrint(@Field("unique_code")String unique_code);

    //****************************Booking List*********************************//

    @FormUrlEncoded
    @POST("driver/TicketBookList")
    public Call<ModelBookTicketListResponse> bookTicketList(@Field("fk_bus")String fk_bus, @Field("fk_driver")String fk_driver,
                                                            @Field("var_hindi")String var_hindi, @Field("allocated_id")String allocated_id);

    //****************************Inspection*********************************//
    @FormUrlEncoded
    @POST("driver/Totalticketbyinspector")
    public Call<InspectionDataModel> inspectionData(@Field("fk_route")String fk_route, @Field("fk_bus")String fk_bus, @Field("station")String station,
                                                    @Field("fk_driver")String fk_driver, @Field("var_hindi")String var_hindi);

    /**
     * Both ticket counts are strings the caller prepares; the phone goes as var_phone, and the
     * reply reuses InspectionDataModel, as inspectionData and add_penalty_or_luggage do.
     */
    @FormUrlEncoded
    @POST("driver/Inspector_report")
    public Call<InspectionDataModel> addInspectionReport(@Field("var_phone") String var_phone, @Field("fk_bus") String fk_bus, @Field("fk_route") String fk_route, @Field("total_ticket") String total_ticket,
                                                         @Field("actual_ticket") String actual_ticket, @Field("station") String station);

    //****************************Daily Report*********************************//
    @FormUrlEncoded
    @POST("driver/DailyRouteReport")
    public Call<DailyRouteResponse> dailyRouteReport(@Field("fk_driver")String fk_driver, @Field("pin")String pin);

    /**
     * Posts to RouteHistory and parses the reply as ModelSettlement, keyed by allocated_id and
     * driver_id.
     */
    @FormUrlEncoded
    @POST("driver/RouteHistory")
    public Call<ModelSettlement> apiTripSettlement(@Field("allocated_id")String allocated_id, @Field("driver_id")String driver_id);

    /**
     * The settlement array must already be serialized into one string, sent alongside the PDF link
     * and the two amount totals; shiftId goes out as shift_id.
     */
    @FormUrlEncoded
    @POST("driver/RouteTicketComplete")
    public Call<ModelTicketSubmit> apiRouteTicketComplete(@Field("settlement_arr")String settlement_arr, @Field("allocated_id")String allocated_id,
                                                           @Field("driver_id")String driver_id, @Field("pdflink")String pdflink,
                                                           @Field("katch_amount")String katch_amount, @Field("card_amount")String card_amount,
                                                           @Field("shift_id")String shiftId);



    //****************************Penalty and Inspection*********************************//
    @FormUrlEncoded
    @POST("driver/GetInspectorList")
    public Call<PenaltyLuggageResponse> GetInspectorList(@Field("fk_company")String fk_company);

    /**
     * var_type and var_amount are free strings, so the caller decides which kind of entry and
     * amount is recorded; this is the only call here that sends fk_trip.
     */
    @FormUrlEncoded
    @POST("driver/add_penalty_or_luggage")
    public Call<InspectionDataModel> add_penalty_or_luggage(@Field("fk_driver") String fk_driver, @Field("fk_route") String fk_route, @Field("fk_company") String fk_company
            , @Field("fk_bus") String fk_bus, @Field("fk_inspector") String fk_inspector
            , @Field("var_type") String var_type, @Field("var_amount") String var_amount
            , @Field("remark") String remark, @Field("fk_trip") String fk_trip);

    /**
     * Looks up by phone and ticket_id together; companyId is sent as fk_company.
     */
    @FormUrlEncoded
    @POST("driver/PassScanbyPhoneno")
    public Call<PassScanPhoneModel> PassScanPhone(@Field("fk_route") String fk_route, @Field("allocated_id") String allocated_id,
                                                  @Field("fk_bus") String fk_bus, @Field("fk_driver") String fk_driver,
                                            @Field("phone") String phone, @Field("ticket_id") String ticket_id,
                                            @Field("fk_company") String companyId);

    /* QR Transfer*/
    @GET("https://api.razorpay.com/v1/payments/qr_codes/{qr_id}/payments")
    Call<ResponseBody> qrByTransfer(@Path("qr_id")String qr_id);

    /**
     * Returns Call<Object>, so the body arrives untyped; LoginActivity re-serializes it with Gson
     * to read success and data.
     */
    @FormUrlEncoded
    @POST("driver/getCompanyModuleAccesslist")
    Call<Object> getCompanyModuleAccesslist(@Field("fk_company")String company_id);
    /**
     * Sits under the bus/ prefix rather than driver/, resolved against the same base URL.
     */
    @FormUrlEncoded
    @POST("bus/get_limit_on_ticket_booking")
        Call<Object> get_limit_on_ticket_booking(@Field("fk_company")String company_id);

    /**
     * Sends the company id as company_id, whereas most company-scoped calls use fk_company; keep
     * the wire name when editing.
     */
    @FormUrlEncoded
    @POST("driver/get_shift_data")
    Call<Object> getShiftData( @Field("company_id")String company_id);

    /**
     * Also keyed by company_id rather than fk_company.
     */
    @FormUrlEncoded
    @POST("driver/get_company_bus_driver_data")
    Call<Object> getDrivertData( @Field("company_id")String company_id);

    /**
     * Another bus/ endpoint keyed by fk_company, with an untyped reply.
     */
    @FormUrlEncoded
    @POST("bus/get_pin_for_conductor_to_see_transaction")
    Call<Object> get_pin_for_conductor_to_see_transaction(@Field("fk_company")String company_id);

    @POST("driver/get_blockcard_or_insufficient_balance_cards_list")
    Call<Object> getOfflineData();

    /**
     * Contact details come back typed as ModelContactCompany, requested by the same fk_company
     * field.
     */
    @FormUrlEncoded
    @POST("driver/ContactToCompany")
    Call<ModelContactCompany> getCompanyDetail(@Field("fk_company")String company_id);


}
