/*
 * Stand-in for the app's backend server (Constant.BASE_URL), which cannot be had here. It serves
 * every form POST path of Retrofit/APIInterface.java on a loopback port, over the seed data in
 * seed.json beside this file, and keeps what the app sends (tickets, pass and ticket checks,
 * penalties, luggage, inspections, closed trips) in memory. Every answer is computed from that data.
 * It also answers the payment gateway's GET of a QR code's payments (fetchpayment/API.java) from
 * the gateway stand-in's records (com.razorpay.RazorpayClient).
 */
package com.pelsatra.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.razorpay.RazorpayClient;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    /**
     * The seed, relative to the project root, which is the working directory of the build.
     */
    static final String SEED = "stubs/backend/com/pelsatra/stub/backend/seed.json";
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter LIST_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.ENGLISH);

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Seed data;
    private final HttpServer server;
    /**
     * Open trip number of each allocation; RouteTicketComplete closes it and opens the next.
     */
    private final Map<String, Integer> openTrip = new HashMap<>();
    private final List<Scan> scans = new ArrayList<>();
    private final List<Extra> extras = new ArrayList<>();
    private final List<Trip> trips = new ArrayList<>();
    private final List<Form> inspections = new ArrayList<>();
    private int seq = 1000;

    private BackendServer(Path seed, int port) throws IOException {
        data = gson.fromJson(Files.readString(seed), Seed.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts the server on the loopback address; port 0 takes a free port.
     */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(Paths.get(SEED), port);
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in did not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The value for Constant.BASE_URL, ending in "/" as Retrofit requires.
     */
    public String baseUrl() {
        String host = server.getAddress().getAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    //---------------------------- What tests read back ----------------------------

    /**
     * Every stored ticket, the seed's app tickets first, as field name to value.
     */
    public synchronized List<Map<String, String>> tickets() {
        return maps(data.tickets);
    }

    public synchronized List<Map<String, String>> penaltiesAndLuggage() {
        return maps(extras);
    }

    /**
     * Trips closed by RouteTicketComplete, with their allocated_id, trip number and amount.
     */
    public synchronized List<Map<String, String>> closedTrips() {
        return maps(trips);
    }

    /**
     * Balance of a Katch card as "0.00" text, or null for an unknown code.
     */
    public synchronized String cardBalance(String code) {
        Card card = find(data.cards, c -> c.unique_code.equals(code));
        return card == null ? null : card.balance;
    }

    public synchronized String accountBalance(String phone) {
        Account account = find(data.accounts, a -> a.var_phone.equals(phone));
        return account == null ? null : account.balance;
    }

    //---------------------------- HTTP ----------------------------

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Form form = Form.parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
        Object answer;
        try {
            answer = answer(path, form);
        } catch (RuntimeException e) {
            answer = fail("Bad request: " + e.getMessage());
        }
        int status = answer == null ? 404 : 200;
        byte[] body = gson.toJson(answer == null ? fail("Unknown path " + path) : answer).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Object answer(String path, Form f) {
        if (path.matches("v1/payments/qr_codes/[^/]+/payments")) {
            List<Map<String, Object>> payments = RazorpayClient.paymentsOf(path.split("/")[3]);
            return row("entity", "collection", "count", payments.size(), "items", payments);
        }
        switch (path) {
            case "driver/DriverLogin": return login(f);
            case "driver/DriverLogout": return driver(f.of("driver_id")) == null ? fail("Driver not found") : ok("Logout successfully");
            case "driver/BusAllocatedList": return allocatedList(f);
            case "driver/BusListAllocated": return busList(f);
            case "driver/BusAllocatedUpdate": return updateBus(f);
            case "driver/BusListing": return busListing(f);
            case "driver/TicketBooking": return ticketBooking(f);
            case "driver/BulkTicketBooking": return bulkBooking(f);
            case "driver/TicketScanCheck": return check(f, "fromaddress", "toaddress");
            case "driver/PassScanbyPhoneno": return check(f, "start_place", "end_place");
            case "driver/citypassupdate": return cityPassUpdate(f);
            case "driver/DuplicatePrint": return duplicatePrint(f);
            case "driver/TicketBookList": return ticketBookList(f);
            case "driver/Totalticketbyinspector": return onBoard(f);
            case "driver/Inspector_report": return inspectorReport(f);
            case "driver/DailyRouteReport": return dailyReport(f);
            case "driver/RouteHistory": return routeHistory(f);
            case "driver/RouteTicketComplete": return routeComplete(f);
            case "driver/GetInspectorList": return inspectorList(f);
            case "driver/add_penalty_or_luggage": return penaltyOrLuggage(f);
            case "driver/getCompanyModuleAccesslist":
                return isCompany(f.of("fk_company")) ? ok("Module access").with("data", data.company.rights) : fail("Company not found");
            case "bus/get_limit_on_ticket_booking":
                return isCompany(f.of("fk_company")) ? ok("Ticket limit").with("data", data.company.ticket_limit) : fail("Company not found");
            case "driver/get_shift_data": return named(f.of("company_id"), data.shifts, "var_title");
            case "driver/get_company_bus_driver_data": return named(f.of("company_id"), data.bus_drivers, "var_name");
            case "bus/get_pin_for_conductor_to_see_transaction":
                return isCompany(f.of("fk_company")) ? ok("Pin").with("data", data.company.transaction_pin) : fail("Company not found");
            case "driver/get_blockcard_or_insufficient_balance_cards_list": return refusedCards();
            case "driver/ContactToCompany": return contact(f);
            default: return null;
        }
    }

    //---------------------------- Login and trip start ----------------------------

    private Object login(Form f) {
        Driver d = find(data.drivers, x -> x.var_phone.equals(f.of("username")));
        if (d == null || !d.var_password.equals(f.of("var_password"))) {
            return fail("Invalid contact number or password");
        }
        Company c = data.company;
        Bus bus = bus(d.bus_id);
        return ok("Login successfully").with("user", row("int_glcode", d.int_glcode, "var_name", d.var_name,
                "var_phone", d.var_phone, "var_email", d.var_email, "driver_image", d.driver_image, "bus_id", d.bus_id,
                "bus_number", bus == null ? "" : bus.bus_number, "fk_company", c.int_glcode, "fk_city", c.fk_city,
                "var_company", c.var_company));
    }

    /**
     * The driver's allocations whose date range holds today.
     */
    private Object allocatedList(Form f) {
        String today = LocalDate.now().toString();
        List<Object> rows = new ArrayList<>();
        for (Allocation a : data.allocations) {
            if (a.fk_driver.equals(f.of("driver_id")) && today.compareTo(a.date) >= 0 && today.compareTo(a.till_date) <= 0) {
                rows.add(row("int_glcode", a.int_glcode, "fk_route", a.fk_route, "var_title", route(a.fk_route).var_title,
                        "fk_bus", a.fk_bus, "bus_number", bus(a.fk_bus).bus_number, "date", a.date, "till_date", a.till_date,
                        "start_time", a.start_time, "end_time", a.end_time, "fk_company", data.company.int_glcode,
                        "fk_driver", a.fk_driver, "device_id", a.device_id));
            }
        }
        return rows.isEmpty() ? fail("No route allocated to you") : ok("Allocated routes").with("data", rows);
    }

    private Object busList(Form f) {
        if (!isCompany(f.of("fk_company"))) {
            return fail("Company not found");
        }
        List<Object> rows = new ArrayList<>();
        for (Bus b : data.buses) {
            rows.add(row("int_glcode", b.int_glcode, "bus_number", b.bus_number));
        }
        return ok("Bus list").with("data", rows);
    }

    private Object updateBus(Form f) {
        Allocation a = allocation(f.of("allocated_id"));
        Bus b = bus(f.of("fk_bus"));
        if (!isCompany(f.of("fk_company")) || a == null || b == null) {
            return fail("Trip or bus not found");
        }
        a.fk_bus = b.int_glcode;
        return ok("Bus updated successfully");
    }

    private Object named(String companyId, List<Named> list, String nameKey) {
        if (!isCompany(companyId)) {
            return fail("Company not found");
        }
        List<Object> rows = new ArrayList<>();
        for (Named n : list) {
            rows.add(row("int_glcode", n.int_glcode, nameKey, nameKey.equals("var_title") ? n.var_title : n.var_name));
        }
        return ok("List").with("data", rows);
    }

    /**
     * Blocked cards ("Y") and cards below the company's low balance ("N"), as a bare array.
     */
    private Object refusedCards() {
        List<Object> rows = new ArrayList<>();
        for (Card c : data.cards) {
            if (c.chr_blockcard.equals("Y") || num(c.balance).compareTo(num(data.company.low_balance)) < 0) {
                rows.add(row("chr_blockcard", c.chr_blockcard, "unique_code", c.unique_code));
            }
        }
        return rows;
    }

    //---------------------------- Fares and booking ----------------------------

    /**
     * One row per (start, end) pair of the route's stations, in station order. An app older than
     * the company's version_code is refused with that version.
     */
    private Object busListing(Form f) {
        Company c = data.company;
        Allocation a = allocation(f.of("allocated_id"));
        if (a == null) {
            return fail("Trip not found").with("version_code", "0");
        }
        if (num(f.of("version_code")).compareTo(num(c.version_code)) < 0) {
            return fail("Please update the app").with("version_code", c.version_code);
        }
        Route r = route(a.fk_route);
        Bus b = bus(f.of("fk_bus")) != null ? bus(f.of("fk_bus")) : bus(a.fk_bus);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < r.stations.size(); i++) {
            for (int j = i + 1; j < r.stations.size(); j++) {
                Fare fare = fare(r, r.stations.get(i), r.stations.get(j));
                if (fare != null) {
                    rows.add(row("int_glcode", fare.int_glcode, "fk_route", r.int_glcode, "start_place", fare.from,
                            "end_place", fare.to, "route_price", fare.adult, "children_price", fare.child,
                            "route_time", fare.minutes, "bus_number", b.bus_number, "unique_code", b.unique_code));
                }
            }
        }
        return ok("Route stations").with("version_code", c.version_code).with("account_id", c.account_id)
                .with("commision", c.commision).with("data", rows);
    }

    private Object ticketBooking(Form f) {
        Ticket t = new Ticket();
        String refusal = book(f, t);
        if (refusal != null) {
            return fail(refusal);
        }
        return ok("Ticket Booking Successfully").with("ticket_id", t.ticket_id).with("company_name", data.company.var_company);
    }

    /**
     * Uploads offline tickets. Tickets already stored are skipped, so a repeated upload adds
     * nothing; refused ones are named in the message.
     */
    private Object bulkBooking(Form f) {
        List<Map<String, Object>> rows = gson.fromJson(f.of("bulk_data"), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        int stored = 0;
        List<String> refused = new ArrayList<>();
        for (Map<String, Object> row : rows == null ? new ArrayList<Map<String, Object>>() : rows) {
            Form rf = new Form();
            row.forEach((k, v) -> rf.put(k, v == null ? "" : String.valueOf(v)));
            if (ticket(rf.of("ticket_id")) == null) {
                String refusal = book(rf, new Ticket());
                if (refusal == null) {
                    stored++;
                } else {
                    refused.add(rf.of("ticket_id") + ": " + refusal);
                }
            }
        }
        return ok(stored + " tickets synced" + (refused.isEmpty() ? "" : "; refused " + String.join("; ", refused)));
    }

    /**
     * Checks one booking against the fare table, debits a Katch card (qr_code) or the wallet of
     * phone for payment type K, and stores the ticket on the allocation's open trip. Returns the
     * refusal, or null when stored.
     */
    private String book(Form f, Ticket t) {
        Allocation a = allocation(f.of("allocated_id"));
        if (a == null) {
            return "Trip not found";
        }
        Route r = route(f.of("fk_route").isEmpty() ? a.fk_route : f.of("fk_route"));
        Fare fare = r == null ? null : fare(r, f.of("from"), f.of("to"));
        if (fare == null) {
            return "No fare from " + f.of("from") + " to " + f.of("to");
        }
        int adult = count(f.of("adult_quantity"));
        int child = count(f.of("child_quantity"));
        if (adult + child == 0) {
            return "Select at least one passenger";
        }
        BigDecimal amount = num(fare.adult).multiply(BigDecimal.valueOf(adult)).add(num(fare.child).multiply(BigDecimal.valueOf(child)));
        if (num(f.of("amount")).compareTo(amount) != 0) {
            return "Amount does not match the fare of " + money(amount);
        }
        if (f.of("payment_type").equals("K")) {
            String refusal = debit(f.of("qr_code"), f.of("phone"), amount);
            if (refusal != null) {
                return refusal;
            }
        }
        t.seq = ++seq;
        t.ticket_id = f.of("ticket_id").isEmpty() ? "KAT" + t.seq : f.of("ticket_id");
        t.allocated_id = a.int_glcode;
        t.trip = trip(a.int_glcode);
        t.fk_route = r.int_glcode;
        t.fk_bus = f.of("fk_bus");
        t.fk_driver = f.of("fk_driver");
        t.from = fare.from;
        t.to = fare.to;
        t.adult = String.valueOf(adult);
        t.children = String.valueOf(child);
        t.price_for_adult = fare.adult;
        t.price_for_child = fare.child;
        t.amount = money(amount);
        t.payment_type = f.of("payment_type");
        t.qr_code = f.of("qr_code");
        t.phone = f.of("phone");
        t.transaction_id = f.of("transaction_id");
        t.sms_mobile = f.of("sms_mobile");
        t.payment_data = f.of("payment_data");
        t.payment_device = f.of("paymentDevice");
        t.shift_id = f.of("shift_id");
        t.bus_driver_id = f.of("bus_driver_id");
        t.date = LocalDateTime.now().format(STAMP);
        t.duplicate_print = "0";
        t.scanned = "0";
        data.tickets.add(t);
        return null;
    }

    private String debit(String code, String phone, BigDecimal amount) {
        if (!code.isEmpty()) {
            Card card = find(data.cards, c -> c.unique_code.equals(code));
            if (card == null) {
                return "Katch card not found";
            }
            if (card.chr_blockcard.equals("Y")) {
                return "This card is blocked";
            }
            if (num(card.balance).compareTo(amount) < 0) {
                return "Insufficient balance in Katch card";
            }
            card.balance = money(num(card.balance).subtract(amount));
            return null;
        }
        Account account = find(data.accounts, a -> a.var_phone.equals(phone));
        if (account == null) {
            return "No Katch wallet for mobile " + phone;
        }
        if (num(account.balance).compareTo(amount) < 0) {
            return "Insufficient balance in Katch wallet";
        }
        account.balance = money(num(account.balance).subtract(amount));
        return null;
    }

    private Object duplicatePrint(Form f) {
        Ticket t = ticket(f.of("unique_code"));
        if (t == null) {
            return fail("Ticket not found");
        }
        if (t.duplicate_print.equals("1")) {
            return fail("Duplicate print already taken");
        }
        t.duplicate_print = "1";
        return ok("Duplicate print recorded");
    }

    //---------------------------- Pass and ticket checks ----------------------------

    /**
     * Looks a pass up by ticket id or phone, else a ticket by id (or an unused one by phone), and
     * records the ride on the allocation's open trip. The two check paths name the places
     * differently, hence fromKey and toKey.
     */
    private Object check(Form f, String fromKey, String toKey) {
        Allocation a = allocation(f.of("allocated_id"));
        if (a == null) {
            return fail("Trip not found");
        }
        String id = f.of("ticket_id");
        String phone = f.of("phone");
        String trip = trip(a.int_glcode);
        Pass p = find(data.passes, x -> x.ticket_id.equals(id) || !phone.isEmpty() && x.var_phone.equals(phone));
        Json answer;
        if (p != null) {
            if (LocalDate.now().toString().compareTo(p.valid_till) > 0) {
                return fail("Pass expired on " + p.valid_till);
            }
            if (p.type.equals("route") && !p.fk_route.equals(a.fk_route)) {
                return fail("Pass is not valid on this route");
            }
            if (find(scans, s -> s.ticket_id.equals(p.ticket_id) && on(a.int_glcode, trip, s.allocated_id, s.trip)) != null) {
                return fail("Pass already checked on this trip");
            }
            record("pass", p.ticket_id, a, p.start_place, p.end_place, "1", "0.00");
            answer = ok("Pass of " + p.username + " is valid").with("username", p.username)
                    .with(fromKey, p.start_place).with(toKey, p.end_place).with("ticket_id", p.ticket_id);
        } else {
            Ticket t = find(data.tickets, x -> x.ticket_id.equals(id)
                    || id.isEmpty() && !phone.isEmpty() && x.phone.equals(phone) && x.scanned.equals("0"));
            if (t == null) {
                return fail("No pass or ticket found");
            }
            if (!t.fk_route.equals(a.fk_route)) {
                return fail("Ticket is not valid on this route");
            }
            if (t.scanned.equals("1")) {
                return fail("Ticket already used");
            }
            t.scanned = "1";
            if (t.allocated_id.isEmpty()) {
                // Booked by the passenger in the app, so this trip carries it as an app ticket.
                record("app", t.ticket_id, a, t.from, t.to, String.valueOf(count(t.adult) + count(t.children)), t.amount);
            }
            answer = ok("Valid ticket " + t.from + " to " + t.to + ", adults " + t.adult + ", children " + t.children)
                    .with(fromKey, t.from).with(toKey, t.to).with("ticket_id", t.ticket_id);
        }
        return answer.with("company_name", data.company.var_company);
    }

    private void record(String kind, String ticketId, Allocation a, String from, String to, String people, String amount) {
        Scan s = new Scan();
        s.seq = ++seq;
        s.kind = kind;
        s.ticket_id = ticketId;
        s.allocated_id = a.int_glcode;
        s.trip = trip(a.int_glcode);
        s.from = from;
        s.to = to;
        s.people = people;
        s.amount = amount;
        s.date = LocalDateTime.now().format(STAMP);
        scans.add(s);
    }

    /**
     * Sets the stations of the city pass checked last, whose ride was recorded without them.
     */
    private Object cityPassUpdate(Form f) {
        Pass p = find(data.passes, x -> x.ticket_id.equals(f.of("ticket_id")) && x.type.equals("city"));
        if (p == null) {
            return fail("City pass not found");
        }
        Route r = route(f.of("fk_route"));
        if (r == null || fare(r, f.of("start_place"), f.of("end_place")) == null) {
            return fail("Choose two stations of the route");
        }
        Scan ride = null;
        for (Scan s : scans) {
            if (s.ticket_id.equals(p.ticket_id) && s.from.isEmpty()) {
                ride = s;
            }
        }
        if (ride == null) {
            return fail("Check the pass first");
        }
        ride.from = f.of("start_place");
        ride.to = f.of("end_place");
        return ok("City pass updated").with("account_id", data.company.account_id).with("commision", data.company.commision);
    }

    //---------------------------- Transactions and settlement ----------------------------

    private Object ticketBookList(Form f) {
        Allocation a = allocation(f.of("allocated_id"));
        if (a == null) {
            return fail("Trip not found");
        }
        String trip = trip(a.int_glcode);
        TreeMap<Integer, Object> rows = new TreeMap<>(Comparator.reverseOrder());
        for (Ticket t : data.tickets) {
            if (on(a.int_glcode, trip, t.allocated_id, t.trip)) {
                rows.put(t.seq, row("ticket_id", t.ticket_id, "from", t.from, "to", t.to, "adult", t.adult,
                        "children", t.children, "amount", t.amount, "date", listDate(t.date),
                        "payment_type", paymentName(t.payment_type), "duplicate_print", t.duplicate_print,
                        "var_type", "", "var_amount", "0.00"));
            }
        }
        for (Scan s : scans) {
            if (on(a.int_glcode, trip, s.allocated_id, s.trip)) {
                rows.put(s.seq, row("ticket_id", s.ticket_id, "from", s.from, "to", s.to, "adult", s.people,
                        "children", "0", "amount", s.amount, "date", listDate(s.date),
                        "payment_type", s.kind.equals("pass") ? "Pass" : "App Ticket", "duplicate_print", "1",
                        "var_type", "", "var_amount", "0.00"));
            }
        }
        for (Extra e : extras) {
            if (on(a.int_glcode, trip, e.allocated_id, e.trip)) {
                rows.put(e.seq, row("ticket_id", "", "from", "", "to", "", "adult", "0", "children", "0",
                        "amount", e.var_amount, "date", listDate(e.date),
                        "payment_type", e.var_type.equals("P") ? "Penalty" : "Luggage", "duplicate_print", "1",
                        "var_type", e.var_type, "var_amount", e.var_amount));
            }
        }
        Totals tot = totals(a.int_glcode, trip);
        return ok("Transactions").with("totalcash", tot.sum("cash")).with("totalkatchcard", tot.sum("katch"))
                .with("totalpass", tot.n("pass")).with("totalonline", tot.sum("upi")).with("totalcard", tot.sum("card"))
                .with("total_luggage", tot.sum("luggage")).with("total_penalty", tot.sum("penalty"))
                .with("data", new ArrayList<>(rows.values()));
    }

    private Object routeHistory(Form f) {
        Allocation a = allocation(f.of("allocated_id"));
        if (a == null) {
            return fail("Trip not found");
        }
        String trip = trip(a.int_glcode);
        Totals tot = totals(a.int_glcode, trip);
        Json answer = ok("Trip history").with("total_ticket", String.valueOf(tot.tickets()));
        for (String kind : new String[]{"cash", "katch", "online", "upi", "card"}) {
            answer.with(kind + "_ticket", tot.n(kind)).with(kind + "_amount", tot.sum(kind));
        }
        for (String kind : new String[]{"pass", "luggage", "penalty"}) {
            answer.with(kind + "_trip", tot.n(kind)).with(kind + "_amount", tot.sum(kind));
        }
        return answer.with("total_recharge", "0").with("pdflink", pdfLink(a.int_glcode, trip))
                .with("company_name", data.company.var_company);
    }

    /**
     * Closes the allocation's open trip with its totals; what is booked next goes on a new trip.
     */
    private Object routeComplete(Form f) {
        Allocation a = allocation(f.of("allocated_id"));
        if (a == null) {
            return fail("Trip not found");
        }
        String trip = trip(a.int_glcode);
        Totals tot = totals(a.int_glcode, trip);
        Trip done = new Trip();
        done.allocated_id = a.int_glcode;
        done.trip = trip;
        done.fk_driver = f.of("driver_id");
        done.fk_route = a.fk_route;
        done.var_title = route(a.fk_route).var_title;
        done.shift_id = f.of("shift_id");
        done.total_ticket = String.valueOf(tot.tickets());
        done.amount = money(tot.collected());
        done.katch_amount = f.of("katch_amount");
        done.card_amount = f.of("card_amount");
        done.pdflink = f.of("pdflink");
        done.settlement_arr = f.of("settlement_arr");
        done.date = LocalDateTime.now().format(STAMP);
        trips.add(done);
        openTrip.put(a.int_glcode, Integer.parseInt(trip) + 1);
        return ok("Route completed successfully");
    }

    /**
     * Today's trips of the driver, closed ones and the open ones that carry anything, with the
     * money collected on each.
     */
    private Object dailyReport(Form f) {
        Driver d = driver(f.of("fk_driver"));
        if (d == null) {
            return fail("Driver not found");
        }
        if (!d.pin.equals(f.of("pin"))) {
            return fail("Invalid Pin");
        }
        String today = LocalDate.now().toString();
        List<Object> rows = new ArrayList<>();
        for (Trip t : trips) {
            if (t.fk_driver.equals(d.int_glcode) && t.date.startsWith(today)) {
                rows.add(reportRow(t.var_title, t.fk_route, t.amount, t.shift_id, t.date));
            }
        }
        for (Allocation a : data.allocations) {
            String trip = trip(a.int_glcode);
            Totals tot = totals(a.int_glcode, trip);
            if (a.fk_driver.equals(d.int_glcode) && !tot.n.isEmpty()) {
                Ticket first = find(data.tickets, t -> on(a.int_glcode, trip, t.allocated_id, t.trip) && !t.shift_id.isEmpty());
                rows.add(reportRow(route(a.fk_route).var_title, a.fk_route, money(tot.collected()),
                        first == null ? "" : first.shift_id, LocalDateTime.now().format(STAMP)));
            }
        }
        return rows.isEmpty() ? fail("Route History Not Available") : ok("Daily route report").with("data", rows);
    }

    private Json reportRow(String title, String routeId, String amount, String shiftId, String date) {
        Named shift = find(data.shifts, s -> s.int_glcode.equals(shiftId));
        return row("var_title", title, "fk_route", routeId, "amount", amount, "shift_name", shift == null ? null : shift.var_title,
                "user_name", data.company.var_company, "dt_createddate", date, "fk_company", data.company.int_glcode);
    }

    private Totals totals(String allocationId, String trip) {
        Totals tot = new Totals();
        for (Ticket t : data.tickets) {
            if (on(allocationId, trip, t.allocated_id, t.trip)) {
                tot.add(kind(t.payment_type), t.amount);
            }
        }
        for (Scan s : scans) {
            if (on(allocationId, trip, s.allocated_id, s.trip)) {
                tot.add(s.kind.equals("pass") ? "pass" : "online", s.amount);
            }
        }
        for (Extra e : extras) {
            if (on(allocationId, trip, e.allocated_id, e.trip)) {
                tot.add(e.var_type.equals("P") ? "penalty" : "luggage", e.var_amount);
            }
        }
        return tot;
    }

    private String pdfLink(String allocationId, String trip) {
        return baseUrl() + "reports/trip-" + allocationId + "-" + trip + ".pdf";
    }

    //---------------------------- Inspection, penalty, luggage, contact ----------------------------

    /**
     * Travellers on board when the bus leaves the station: every ride on the driver's open trip
     * of that route that starts at or before the station and ends after it.
     */
    private Object onBoard(Form f) {
        Allocation a = find(data.allocations, x -> x.fk_driver.equals(f.of("fk_driver")) && x.fk_route.equals(f.of("fk_route")));
        if (a == null) {
            return fail("Trip not found");
        }
        List<String> stations = route(a.fk_route).stations;
        int at = stations.indexOf(f.of("station"));
        if (at < 0) {
            return fail("Station not on this route");
        }
        String trip = trip(a.int_glcode);
        int travellers = 0;
        for (Ticket t : data.tickets) {
            if (on(a.int_glcode, trip, t.allocated_id, t.trip) && stations.indexOf(t.from) <= at && at < stations.indexOf(t.to)) {
                travellers += count(t.adult) + count(t.children);
            }
        }
        for (Scan s : scans) {
            if (on(a.int_glcode, trip, s.allocated_id, s.trip) && stations.indexOf(s.from) <= at && at < stations.indexOf(s.to)) {
                travellers += count(s.people);
            }
        }
        return ok("Travellers on board").with("total_ticket", String.valueOf(travellers));
    }

    private Object inspectorReport(Form f) {
        Inspector inspector = find(data.inspectors, i -> i.var_phone.equals(f.of("var_phone")));
        if (inspector == null) {
            return fail("Inspector not found");
        }
        f.put("fk_inspector", inspector.int_glcode);
        inspections.add(f);
        return ok("Inspection report saved").with("inspector_name", inspector.var_name);
    }

    private Object inspectorList(Form f) {
        if (!isCompany(f.of("fk_company"))) {
            return fail("Company not found");
        }
        List<Object> rows = new ArrayList<>();
        for (Inspector i : data.inspectors) {
            rows.add(row("int_glcode", i.int_glcode, "var_name", i.var_name, "var_phone", i.var_phone,
                    "fk_company", data.company.int_glcode));
        }
        return ok("Inspectors").with("data", rows);
    }

    private Object penaltyOrLuggage(Form f) {
        String type = f.of("var_type");
        if (!type.equals("P") && !type.equals("L")) {
            return fail("Unknown type " + type);
        }
        if (num(f.of("var_amount")).signum() <= 0) {
            return fail("Enter an amount");
        }
        Allocation a = allocation(f.of("fk_trip"));
        if (a == null) {
            return fail("Trip not found");
        }
        Extra e = new Extra();
        e.seq = ++seq;
        e.var_type = type;
        e.var_amount = money(num(f.of("var_amount")));
        e.remark = f.of("remark");
        e.fk_inspector = f.of("fk_inspector");
        e.fk_driver = f.of("fk_driver");
        e.fk_route = f.of("fk_route");
        e.fk_bus = f.of("fk_bus");
        e.allocated_id = a.int_glcode;
        e.trip = trip(a.int_glcode);
        e.date = LocalDateTime.now().format(STAMP);
        extras.add(e);
        return ok(type.equals("P") ? "Penalty added successfully" : "Luggage added successfully");
    }

    private Object contact(Form f) {
        Company c = data.company;
        if (!isCompany(f.of("fk_company"))) {
            return fail("Company not found");
        }
        return ok("Company details").with("company", row("var_company", c.var_company, "var_phone", c.var_phone,
                "var_manager_no", c.var_manager_no, "txt_description", c.txt_description));
    }

    //---------------------------- Look-ups and helpers ----------------------------

    private boolean isCompany(String id) {
        return data.company.int_glcode.equals(id);
    }

    private Driver driver(String id) {
        return find(data.drivers, d -> d.int_glcode.equals(id));
    }

    private Bus bus(String id) {
        return find(data.buses, b -> b.int_glcode.equals(id));
    }

    private Route route(String id) {
        return find(data.routes, r -> r.int_glcode.equals(id));
    }

    private Allocation allocation(String id) {
        return find(data.allocations, a -> a.int_glcode.equals(id));
    }

    private Ticket ticket(String id) {
        return find(data.tickets, t -> t.ticket_id.equals(id));
    }

    private static Fare fare(Route r, String from, String to) {
        return find(r.fares, x -> x.from.equals(from) && x.to.equals(to));
    }

    private String trip(String allocationId) {
        return String.valueOf(openTrip.getOrDefault(allocationId, 1));
    }

    /**
     * Whether a record (its allocation and trip) lies on the given allocation's trip.
     */
    private static boolean on(String allocationId, String trip, String recordAllocation, String recordTrip) {
        return allocationId.equals(recordAllocation) && trip.equals(recordTrip);
    }

    private static String kind(String paymentType) {
        switch (paymentType) {
            case "C": return "cash";
            case "K": return "katch";
            case "O": return "upi";
            default: return "card";
        }
    }

    private static String paymentName(String paymentType) {
        switch (paymentType) {
            case "C": return "Cash";
            case "K": return "Katch Card";
            case "O": return "UPI";
            case "CC": return "Card";
            default: return paymentType;
        }
    }

    private static String listDate(String stamp) {
        return LocalDateTime.parse(stamp, STAMP).format(LIST_DATE);
    }

    static <T> T find(List<T> list, Predicate<T> test) {
        for (T item : list) {
            if (test.test(item)) {
                return item;
            }
        }
        return null;
    }

    static BigDecimal num(String text) {
        return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.replace(",", ""));
    }

    static int count(String text) {
        return text == null || text.isEmpty() ? 0 : num(text).intValue();
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static Json ok(String message) {
        return new Json().with("success", "1").with("message", message);
    }

    static Json fail(String message) {
        return new Json().with("success", "0").with("message", message);
    }

    static Json row(Object... keysAndValues) {
        Json json = new Json();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.with((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    private List<Map<String, String>> maps(List<?> list) {
        return gson.fromJson(gson.toJsonTree(list), new TypeToken<List<Map<String, String>>>() {
        }.getType());
    }

    /**
     * An answer object; null values are left out when written.
     */
    static class Json extends LinkedHashMap<String, Object> {
        Json with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    /**
     * The decoded form fields of a request; a missing field reads as "".
     */
    static class Form extends HashMap<String, String> {
        String of(String key) {
            return getOrDefault(key, "");
        }

        static Form parse(String body) {
            Form form = new Form();
            for (String pair : body.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8),
                            URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), UTF_8));
                }
            }
            return form;
        }
    }

    /**
     * Counts and amounts per kind: cash, katch, upi, card, online (app tickets), pass, luggage,
     * penalty.
     */
    static class Totals {
        final Map<String, Integer> n = new HashMap<>();
        final Map<String, BigDecimal> sum = new HashMap<>();

        void add(String kind, String amount) {
            n.merge(kind, 1, Integer::sum);
            sum.merge(kind, num(amount), BigDecimal::add);
        }

        String n(String kind) {
            return String.valueOf(n.getOrDefault(kind, 0));
        }

        String sum(String kind) {
            return money(sum.getOrDefault(kind, BigDecimal.ZERO));
        }

        int tickets() {
            return n.getOrDefault("cash", 0) + n.getOrDefault("katch", 0) + n.getOrDefault("upi", 0) + n.getOrDefault("card", 0);
        }

        /**
         * Money the conductor took: tickets sold, luggage and penalties.
         */
        BigDecimal collected() {
            BigDecimal total = BigDecimal.ZERO;
            for (String kind : new String[]{"cash", "katch", "upi", "card", "luggage", "penalty"}) {
                total = total.add(sum.getOrDefault(kind, BigDecimal.ZERO));
            }
            return total;
        }
    }

    //---------------------------- Seed and stored records ----------------------------

    static class Seed {
        Company company;
        List<Driver> drivers;
        List<Bus> buses;
        List<Route> routes;
        List<Allocation> allocations;
        List<Named> shifts;
        List<Named> bus_drivers;
        List<Inspector> inspectors;
        List<Card> cards;
        List<Account> accounts;
        List<Pass> passes;
        List<Ticket> tickets;
    }

    static class Company {
        String int_glcode, var_company, var_phone, var_manager_no, txt_description, fk_city, ticket_limit,
                transaction_pin, account_id, commision, low_balance, version_code;
        List<String> rights;
    }

    static class Driver {
        String int_glcode, var_name, var_phone, var_password, pin, var_email, driver_image, bus_id;
    }

    static class Bus {
        String int_glcode, bus_number, unique_code;
    }

    static class Route {
        String int_glcode, var_title;
        List<String> stations;
        List<Fare> fares;
    }

    static class Fare {
        String int_glcode, from, to, adult, child, minutes;
    }

    static class Allocation {
        String int_glcode, fk_route, fk_bus, fk_driver, date, till_date, start_time, end_time, device_id;
    }

    static class Named {
        String int_glcode, var_title, var_name;
    }

    static class Inspector {
        String int_glcode, var_name, var_phone;
    }

    static class Card {
        String unique_code, balance, chr_blockcard;
    }

    static class Account {
        String var_phone, var_name, balance;
    }

    /**
     * type "route" (valid between its places on fk_route) or "city" (places chosen per ride).
     */
    static class Pass {
        String ticket_id, var_phone, username, type, fk_route, start_place, end_place, valid_till;
    }

    /**
     * A sold ticket; allocated_id is "" for a ticket the passenger booked in the app.
     */
    static class Ticket {
        String ticket_id, allocated_id, trip, fk_route, fk_bus, fk_driver, from, to, adult, children, price_for_adult,
                price_for_child, amount, payment_type, qr_code, phone, transaction_id, sms_mobile, payment_data,
                payment_device, shift_id, bus_driver_id, date, duplicate_print, scanned;
        int seq;
    }

    /**
     * A checked pass ("pass") or app ticket ("app") riding on a trip.
     */
    static class Scan {
        String kind, ticket_id, allocated_id, trip, from, to, people, amount, date;
        int seq;
    }

    /**
     * A penalty ("P") or luggage ("L") charge on a trip.
     */
    static class Extra {
        String var_type, var_amount, remark, fk_inspector, fk_driver, fk_route, fk_bus, allocated_id, trip, date;
        int seq;
    }

    static class Trip {
        String allocated_id, trip, fk_driver, fk_route, var_title, shift_id, total_ticket, amount, katch_amount,
                card_amount, pdflink, settlement_arr, date;
    }
}
