// Stub backend: a small working replacement of the app's server, which can't be had here. It
// serves every path of AuthenticationService, MainService, MyOrdersService and MoreNetwork under
// /api/, doing the work on in-memory state seeded from stubs/data.json, and pushes chat messages
// through the Pusher stand-in. Uploaded images, and the seeded ones in stubs/uploads/, are served
// back under /uploads/.
//
// Start: java -cp <test class path> stubs.StubBackend [httpPort [pusherPort]]  (8080 and 6001)
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubBackend {

    /**
     * Enough rows that a first page fills more than the default phone screen, so that a drag to
     * the list's end asks for the next page.
     */
    public static final int PAGE_SIZE = 8;

    private final HttpServer server;
    private final PusherStandIn pusher;
    private final Path seed;
    private final Path uploads;
    private final Random random = new Random();

    private JsonObject state;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<String> contactMessages = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int pusherPort = args.length > 1 ? Integer.parseInt(args[1]) : 6001;
        StubBackend backend = new StubBackend(httpPort, pusherPort, Paths.get(System.getProperty("stubs.data", "stubs/data.json")));
        backend.start();
        System.out.println("Stub backend on " + backend.baseUrl() + ", Pusher stand-in on ws://localhost:" + pusherPort);
    }

    public StubBackend(int httpPort, int pusherPort, Path seed) throws IOException {
        this.seed = seed;
        uploads = Files.createTempDirectory("stub-uploads");
        try (DirectoryStream<Path> seeded = Files.newDirectoryStream(seed.resolveSibling("uploads"))) {
            for (Path file : seeded)
                Files.copy(file, uploads.resolve(file.getFileName()));
        }
        server = HttpServer.create(new InetSocketAddress("localhost", httpPort), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        pusher = new PusherStandIn(pusherPort);
        reset();
    }

    public void start() {
        server.start();
        pusher.start();
    }

    public void stop() throws InterruptedException {
        server.stop(0);
        pusher.stop(1000);
    }

    /**
     * Back to the seeded state: no live token, no code issued.
     */
    public synchronized void reset() throws IOException {
        state = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
        tokens.clear();
        codes.clear();
        contactMessages.clear();
    }

    public String baseUrl() {
        return host() + "api/";
    }

    public PusherStandIn pusher() {
        return pusher;
    }

    public synchronized JsonObject state() {
        return state;
    }

    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    public synchronized List<String> contactMessages() {
        return new ArrayList<>(contactMessages);
    }

    private String host() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /**
     * One request: its headers, query values, and form or multipart fields and files.
     */
    static class Request {
        String method;
        String path;
        Map<String, List<String>> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();
        Map<String, Upload> files = new HashMap<>();
        String language = "en";
        /**
         * The Authorization header's token, without "Bearer ".
         */
        String token;

        String q(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    static class Upload {
        String fileName;
        byte[] bytes;
    }

    /**
     * An answer: the HTTP code and its JSON body.
     */
    static class Answer {
        final int code;
        final JsonObject body;

        Answer(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                Path file = uploads.resolve(path.substring("/uploads/".length())).normalize();
                if (file.startsWith(uploads) && Files.isRegularFile(file))
                    send(exchange, 200, "image/jpeg", Files.readAllBytes(file));
                else
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = parse(exchange);
            Answer answer;
            synchronized (this) {
                answer = path.startsWith("/api/") ? route(request) : null;
            }
            if (answer == null)
                send(exchange, 404, "application/json", "{\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
            else
                send(exchange, answer.code, "application/json; charset=utf-8", answer.body.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json", "{\"message\":\"Server error\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath().replaceFirst("^/api/", "");
        String language = exchange.getRequestHeaders().getFirst("X-localization");
        if ("ar".equals(language))
            request.language = "ar";
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        request.token = authorization == null ? null : authorization.replaceFirst("^Bearer ", "");
        decodeInto(request.query, exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> fields = new HashMap<>();
            decodeInto(fields, new String(body, StandardCharsets.UTF_8));
            fields.forEach((k, v) -> request.form.put(k, v.get(0)));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(request, body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
        }
        return request;
    }

    private static void decodeInto(Map<String, List<String>> into, String encoded) {
        if (encoded == null || encoded.isEmpty())
            return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static final Pattern DISPOSITION = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private static void parseMultipart(Request request, byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0)
                break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher m = DISPOSITION.matcher(headers);
            if (m.find()) {
                if (m.group(2) == null) {
                    request.form.put(m.group(1), new String(content, StandardCharsets.UTF_8));
                } else {
                    Upload upload = new Upload();
                    upload.fileName = m.group(2);
                    upload.bytes = content;
                    request.files.put(m.group(1), upload);
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ answers

    private static Answer ok(String msg, JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.addProperty("msg", msg);
        body.add("data", data == null ? JsonNull.INSTANCE : data);
        return new Answer(200, body);
    }

    private static Answer ok(String msg, String data) {
        return ok(msg, data == null ? null : new JsonPrimitive(data));
    }

    private static Answer fail(String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("status", false);
        body.addProperty("msg", msg);
        return new Answer(200, body);
    }

    private static Answer unauthorized() {
        JsonObject body = new JsonObject();
        body.addProperty("message", "Unauthenticated.");
        return new Answer(401, body);
    }

    private static String t(Request request, String english, String arabic) {
        return "ar".equals(request.language) ? arabic : english;
    }

    // ------------------------------------------------------------------ routes

    private Answer route(Request r) throws IOException {
        String p = r.path;
        // calls that send no Authorization
        switch (p) {
            case "auth/login/Provider": return login(r);
            case "auth/forget/Provider": return forget(r);
            case "auth/reset/code/Provider": return resendCode(r);
            case "auth/reset/Provider": return resetPassword(r);
            case "auth/send/code/Provider": return sendCode(r);
            case "auth/register/Provider": return register(r);
            case "auth/cars/Provider": return ok("", wrap("cars", state.get("cars")));
            case "auth/banks/Provider": return ok("", wrap("banks", state.get("banks")));
            case "intro": return ok("", (JsonElement) null);
            case "about": return ok("", text("about", r));
            case "terms": return ok("", text("terms", r));
            case "terms/Provider": return ok("", text("terms_provider", r));
        }
        // the rest needs a live token
        Integer token = r.token == null ? null : tokens.get(r.token);
        if (token == null)
            return unauthorized();
        JsonObject driver = byId("drivers", token);
        Matcher m;
        if (p.equals("auth/logout/Provider")) {
            tokens.remove(r.token);
            return ok("", t(r, "You are logged out", "تم تسجيل الخروج"));
        }
        if (p.equals("auth/profile/Provider"))
            return profile(r, driver);
        if (p.equals("provider/orders"))
            return newOrders(r, driver);
        if (p.equals("provider/my/orders"))
            return myOrders(r, driver);
        if ((m = Pattern.compile("provider/(?:get/order|gat/my/order)/(\\d+)").matcher(p)).matches())
            return orderDetails(r, driver, Integer.parseInt(m.group(1)));
        if ((m = Pattern.compile("provider/provide/offer/(\\d+)").matcher(p)).matches())
            return offer(r, driver, Integer.parseInt(m.group(1)));
        if ((m = Pattern.compile("provider/finish/order/(\\d+)").matcher(p)).matches())
            return finish(r, driver, Integer.parseInt(m.group(1)));
        if ((m = Pattern.compile("provider/rate/client/(\\d+)").matcher(p)).matches())
            return rate(r, driver, Integer.parseInt(m.group(1)));
        if (p.equals("provider/client/chat"))
            return chats(r, driver);
        if ((m = Pattern.compile("provider/get/messages/(\\d+)").matcher(p)).matches())
            return messages(r, driver, Integer.parseInt(m.group(1)));
        if (p.equals("provider/send/client"))
            return sendMessage(r, driver);
        if ((m = Pattern.compile("provider/check/chat/(\\d+)").matcher(p)).matches())
            return checkChat(r, driver, Integer.parseInt(m.group(1)));
        if (p.equals("provider/notifications"))
            return notifications(r, driver);
        if (p.equals("contact/Provider"))
            return contact(r);
        return null;
    }

    // ------------------------------------------------------------------ authentication

    private Answer login(Request r) {
        JsonObject driver = driverByPhone(r.form.get("phone"));
        if (driver == null || !driver.get("password").getAsString().equals(r.form.get("password")))
            return fail(t(r, "Wrong phone or password", "رقم الهاتف أو كلمة المرور غير صحيحة"));
        if (r.form.get("fcm_token_android") != null)
            driver.addProperty("fcm_token_android", r.form.get("fcm_token_android"));
        return ok(t(r, "Welcome back", "مرحبا بعودتك"), user(driver, newToken(driver)));
    }

    private Answer forget(Request r) {
        String phone = r.form.get("phone");
        if (driverByPhone(phone) == null)
            return fail(t(r, "This phone is not registered", "رقم الهاتف غير مسجل"));
        issueCode(phone);
        return ok(t(r, "A code was sent to your phone", "تم إرسال الرمز إلى هاتفك"), (JsonElement) null);
    }

    private Answer resendCode(Request r) {
        String phone = r.form.get("phone");
        String code = codes.containsKey(phone) ? codes.get(phone) : issueCode(phone);
        return ok(t(r, "The code was sent again", "تم إرسال الرمز مرة أخرى"), codeData(code));
    }

    private Answer sendCode(Request r) {
        if (r.form.get("phone") == null || r.form.get("phone").isEmpty())
            return fail(t(r, "Enter your phone", "أدخل رقم هاتفك"));
        return ok(t(r, "A code was sent to your phone", "تم إرسال الرمز إلى هاتفك"), codeData(issueCode(r.form.get("phone"))));
    }

    private Answer resetPassword(Request r) {
        String phone = r.form.get("phone");
        JsonObject driver = driverByPhone(phone);
        if (driver == null || codes.get(phone) == null || !codes.get(phone).equals(r.form.get("verification_code")))
            return fail(t(r, "Wrong code", "الرمز غير صحيح"));
        String password = r.form.get("password");
        if (password == null || password.length() < 6)
            return fail(t(r, "The password must have at least 6 characters", "يجب ألا تقل كلمة المرور عن 6 أحرف"));
        driver.addProperty("password", password);
        codes.remove(phone);
        return ok(t(r, "Your password was changed", "تم تغيير كلمة المرور"), user(driver, newToken(driver)));
    }

    private Answer register(Request r) throws IOException {
        String phone = r.form.get("phone");
        if (phone == null || phone.isEmpty() || r.form.get("name") == null || r.form.get("password") == null || r.form.get("password").length() < 6)
            return fail(t(r, "Name, phone and a password of 6 characters are required", "الاسم والهاتف وكلمة مرور من 6 أحرف مطلوبة"));
        if (driverByPhone(phone) != null)
            return fail(t(r, "This phone is already registered", "رقم الهاتف مسجل من قبل"));
        for (String part : new String[]{"identity_image", "car_license", "driver_license", "car_image"})
            if (!r.files.containsKey(part))
                return fail(t(r, "The documents are missing: " + part, "المستندات ناقصة: " + part));
        JsonObject driver = new JsonObject();
        driver.addProperty("id", nextId("drivers"));
        for (String field : new String[]{"name", "email", "password", "phone", "fcm_token_android", "identity_num", "car_model", "car_id", "bank_number", "bank_name"})
            driver.addProperty(field, r.form.get(field));
        driver.addProperty("is_active", true);
        for (Map.Entry<String, Upload> part : r.files.entrySet())
            driver.addProperty(part.getKey(), store(part.getValue()));
        state.getAsJsonArray("drivers").add(driver);
        return ok(t(r, "Your account was created", "تم إنشاء حسابك"), user(driver, newToken(driver)));
    }

    private Answer profile(Request r, JsonObject driver) throws IOException {
        if (r.files.containsKey("image")) {
            driver.addProperty("image", store(r.files.get("image")));
        } else if (r.form.containsKey("password")) {
            if (!driver.get("password").getAsString().equals(r.form.get("old_password")))
                return fail(t(r, "The old password is wrong", "كلمة المرور القديمة غير صحيحة"));
            if (!r.form.get("password").equals(r.form.get("password_confirmation")))
                return fail(t(r, "The password confirmation does not match", "تأكيد كلمة المرور غير مطابق"));
            if (r.form.get("password").length() < 6)
                return fail(t(r, "The password must have at least 6 characters", "يجب ألا تقل كلمة المرور عن 6 أحرف"));
            driver.addProperty("password", r.form.get("password"));
        }
        for (String field : PROFILE_FIELDS)
            if (r.form.get(field) != null)
                driver.addProperty(field, r.form.get(field));
        return ok(t(r, "Your profile was updated", "تم تحديث ملفك الشخصي"), user(driver, r.token));
    }

    /**
     * The driver's fields that the profile edit may change and that the user answer carries.
     */
    private static final String[] PROFILE_FIELDS = {"name", "email", "phone", "identity_num", "car_model", "car_id", "fcm_token_android"};

    private String issueCode(String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phone, code);
        return code;
    }

    private static JsonObject codeData(String code) {
        JsonObject data = new JsonObject();
        data.addProperty("verification_code", Integer.parseInt(code));
        return data;
    }

    private String newToken(JsonObject driver) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, driver.get("id").getAsInt());
        return token;
    }

    private JsonObject user(JsonObject driver, String token) {
        JsonObject user = new JsonObject();
        user.addProperty("token", token);
        for (String field : PROFILE_FIELDS)
            user.add(field, driver.has(field) ? driver.get(field) : JsonNull.INSTANCE);
        user.addProperty("image", url(driver.has("image") ? driver.get("image").getAsString() : "uploads/driver-" + driver.get("id").getAsInt() + ".jpg"));
        return user;
    }

    // ------------------------------------------------------------------ orders

    private Answer newOrders(Request r, JsonObject driver) {
        if (r.q("is_active") != null)
            driver.addProperty("is_active", "1".equals(r.q("is_active")));
        boolean active = driver.get("is_active").getAsBoolean();
        int me = driver.get("id").getAsInt();
        List<JsonObject> list = new ArrayList<>();
        if (active)
            for (JsonObject order : all("orders"))
                if (order.get("status").getAsString().equals("waiting") && !order.has("driver_id") && offerOf(order, me) == null)
                    list.add(order);
        JsonObject data = page(list, r, "orders", order -> listItem(order, me));
        data.addProperty("is_active", active);
        return ok("", data);
    }

    private Answer myOrders(Request r, JsonObject driver) {
        int me = driver.get("id").getAsInt();
        List<String> filter = r.query.getOrDefault("filter[]", List.of());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : all("orders"))
            if ((isMine(order, me) || offerOf(order, me) != null) && (filter.isEmpty() || filter.contains(statusFor(order, me))))
                list.add(order);
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
        return ok("", page(list, r, "my_orders", order -> listItem(order, me)));
    }

    private Answer orderDetails(Request r, JsonObject driver, int id) {
        JsonObject order = byId("orders", id);
        int me = driver.get("id").getAsInt();
        if (order == null || (order.has("driver_id") && !isMine(order, me)))
            return fail(t(r, "This order is not available", "هذا الطلب غير متاح"));
        JsonObject client = byId("clients", order.get("client_id").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        for (String field : new String[]{"organization_name", "date", "address", "description"})
            data.add(field, order.get(field));
        data.add("client_name", client.get("name"));
        data.add("client_phone", client.get("phone"));
        data.add("client_image", client.has("image") ? client.get("image") : JsonNull.INSTANCE);
        JsonArray images = new JsonArray();
        if (order.has("images"))
            for (JsonElement image : order.getAsJsonArray("images"))
                images.add(url(image.getAsString()));
        data.add("images", images);
        data.addProperty("type", statusFor(order, me));
        data.addProperty("delivery", isMine(order, me) ? order.get("price").getAsString() : offerOf(order, me));
        data.addProperty("client_rate", order.has("client_rate") ? order.get("client_rate").getAsString() : "0");
        data.addProperty("bill_image", order.has("bill_image") ? url(order.get("bill_image").getAsString()) : null);
        return ok("", data);
    }

    private Answer offer(Request r, JsonObject driver, int id) {
        JsonObject order = byId("orders", id);
        String price = r.form.get("price");
        if (order == null || order.has("driver_id") || !order.get("status").getAsString().equals("waiting"))
            return fail(t(r, "This order takes no more offers", "هذا الطلب لا يقبل عروضا أخرى"));
        if (price == null || price.isEmpty())
            return fail(t(r, "Enter a price", "أدخل السعر"));
        if (!order.has("offers"))
            order.add("offers", new JsonObject());
        order.getAsJsonObject("offers").addProperty(driver.get("id").getAsString(), price);
        return ok("", t(r, "Your offer was sent", "تم إرسال عرضك"));
    }

    private Answer finish(Request r, JsonObject driver, int id) throws IOException {
        JsonObject order = byId("orders", id);
        if (order == null || !isMine(order, driver.get("id").getAsInt()) || !order.get("status").getAsString().equals("accepted"))
            return fail(t(r, "Only an accepted order of yours can be finished", "يمكن إنهاء طلباتك المقبولة فقط"));
        if (!r.files.containsKey("image"))
            return fail(t(r, "Add the bill photo", "أضف صورة الفاتورة"));
        order.addProperty("bill_image", store(r.files.get("image")));
        order.addProperty("status", "finished");
        return ok("", t(r, "The order is finished", "تم إنهاء الطلب"));
    }

    private Answer rate(Request r, JsonObject driver, int id) {
        JsonObject order = byId("orders", id);
        if (order == null || !isMine(order, driver.get("id").getAsInt()) || !order.get("status").getAsString().equals("finished"))
            return fail(t(r, "Only a finished order of yours can be rated", "يمكن تقييم طلباتك المنتهية فقط"));
        float value = Float.parseFloat(r.q("value"));
        if (value < 1 || value > 5)
            return fail(t(r, "The rating is from 1 to 5", "التقييم من 1 إلى 5"));
        order.addProperty("client_rate", String.valueOf(value));
        return ok("", t(r, "Thank you for your rating", "شكرا لتقييمك"));
    }

    private static boolean isMine(JsonObject order, int me) {
        return order.has("driver_id") && order.get("driver_id").getAsInt() == me;
    }

    private static String offerOf(JsonObject order, int me) {
        JsonObject offers = order.getAsJsonObject("offers");
        return offers != null && offers.has(String.valueOf(me)) ? offers.get(String.valueOf(me)).getAsString() : null;
    }

    /**
     * The order's status as this driver sees it: accepted or finished once it is theirs, else
     * waiting.
     */
    private static String statusFor(JsonObject order, int me) {
        return isMine(order, me) ? order.get("status").getAsString() : "waiting";
    }

    private JsonObject listItem(JsonObject order, int me) {
        JsonObject client = byId("clients", order.get("client_id").getAsInt());
        JsonObject item = new JsonObject();
        item.add("id", order.get("id"));
        item.add("client_name", client.get("name"));
        item.add("organization_name", order.get("organization_name"));
        item.add("time", order.get("time"));
        item.addProperty("status", statusFor(order, me));
        item.addProperty("image", order.has("images") ? url(order.getAsJsonArray("images").get(0).getAsString()) : null);
        return item;
    }

    // ------------------------------------------------------------------ chat

    private Answer chats(Request r, JsonObject driver) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject chat : all("chats"))
            if (chat.get("driver_id").getAsInt() == driver.get("id").getAsInt())
                list.add(chat);
        list.sort(Comparator.comparingLong(StubBackend::lastMessageTime).reversed());
        return ok("", page(list, r, "chats", chat -> {
            JsonObject order = byId("orders", chat.get("order_id").getAsInt());
            JsonObject client = byId("clients", order.get("client_id").getAsInt());
            JsonArray messages = chat.getAsJsonArray("messages");
            JsonObject item = new JsonObject();
            item.add("id", chat.get("id"));
            item.add("cart_id", chat.get("order_id"));
            item.addProperty("channel_name", channelOf(chat));
            item.add("chat_type", chat.get("chat_type"));
            JsonObject last = messages.size() == 0 ? null : messages.get(messages.size() - 1).getAsJsonObject();
            item.add("last_message", last == null ? JsonNull.INSTANCE : last.get("message"));
            item.addProperty("last_message_time", last == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(last.get("created_at").getAsLong())));
            JsonObject clientItem = new JsonObject();
            clientItem.add("name", client.get("name"));
            clientItem.add("image", client.has("image") ? client.get("image") : JsonNull.INSTANCE);
            item.add("client", clientItem);
            return item;
        }));
    }

    private static String channelOf(JsonObject chat) {
        return "chat-" + chat.get("id").getAsInt();
    }

    private static long lastMessageTime(JsonObject chat) {
        JsonArray messages = chat.getAsJsonArray("messages");
        return messages.size() == 0 ? 0 : messages.get(messages.size() - 1).getAsJsonObject().get("created_at").getAsLong();
    }

    private Answer messages(Request r, JsonObject driver, int id) {
        JsonObject chat = byId("chats", id);
        if (chat == null || chat.get("driver_id").getAsInt() != driver.get("id").getAsInt())
            return fail(t(r, "This chat is not yours", "هذه المحادثة ليست لك"));
        List<JsonObject> newestFirst = new ArrayList<>();
        for (JsonElement message : chat.getAsJsonArray("messages"))
            newestFirst.add(0, message.getAsJsonObject());
        return ok("", page(newestFirst, r, "messages", message -> message));
    }

    private Answer sendMessage(Request r, JsonObject driver) {
        JsonObject chat = r.form.get("chat_id") == null ? null : byId("chats", Integer.parseInt(r.form.get("chat_id")));
        String text = r.form.get("message");
        if (chat == null || chat.get("driver_id").getAsInt() != driver.get("id").getAsInt())
            return fail(t(r, "This chat is not yours", "هذه المحادثة ليست لك"));
        if (chat.get("chat_type").getAsString().equals("finished"))
            return fail(t(r, "This chat has ended", "انتهت هذه المحادثة"));
        if (text == null || text.trim().isEmpty())
            return fail(t(r, "Write a message", "اكتب رسالة"));
        JsonObject message = new JsonObject();
        message.addProperty("message", text);
        message.addProperty("type", "App\\Provider");
        message.addProperty("created_at", System.currentTimeMillis());
        chat.getAsJsonArray("messages").add(message);
        pusher.send(channelOf(chat), "ClientProviderMessage", message.toString());
        JsonObject body = new JsonObject();
        body.addProperty("status", true);
        body.addProperty("msg", t(r, "Sent", "تم الإرسال"));
        return new Answer(200, body);
    }

    private Answer checkChat(Request r, JsonObject driver, int orderId) {
        JsonObject order = byId("orders", orderId);
        int me = driver.get("id").getAsInt();
        if (order == null || !(isMine(order, me) || offerOf(order, me) != null))
            return fail(t(r, "You have no chat for this order", "لا توجد محادثة لك في هذا الطلب"));
        JsonObject chat = null;
        for (JsonObject c : all("chats"))
            if (c.get("order_id").getAsInt() == orderId && c.get("driver_id").getAsInt() == me)
                chat = c;
        if (chat == null) {
            chat = new JsonObject();
            chat.addProperty("id", nextId("chats"));
            chat.addProperty("order_id", orderId);
            chat.addProperty("driver_id", me);
            chat.addProperty("chat_type", order.get("status").getAsString().equals("finished") ? "finished" : "active");
            chat.add("messages", new JsonArray());
            state.getAsJsonArray("chats").add(chat);
        }
        JsonObject data = new JsonObject();
        data.add("id", chat.get("id"));
        data.addProperty("cart_id", orderId);
        data.addProperty("channel_name", channelOf(chat));
        data.add("client_name", byId("clients", order.get("client_id").getAsInt()).get("name"));
        data.add("chat_type", chat.get("chat_type"));
        return ok("", data);
    }

    // ------------------------------------------------------------------ more

    private Answer notifications(Request r, JsonObject driver) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject notification : all("notifications"))
            if (notification.get("driver_id").getAsInt() == driver.get("id").getAsInt())
                list.add(notification);
        return ok("", page(list, r, "notifications", n -> n));
    }

    private Answer contact(Request r) {
        String message = r.form.get("message");
        if (message == null || message.trim().isEmpty())
            return fail(t(r, "Write your message", "اكتب رسالتك"));
        contactMessages.add(message);
        return ok("", t(r, "Your message was sent", "تم إرسال رسالتك"));
    }

    private JsonElement text(String key, Request r) {
        return state.getAsJsonObject(key).get(r.language);
    }

    // ------------------------------------------------------------------ helpers

    private interface Item {
        JsonObject of(JsonObject source);
    }

    /**
     * The page that the query's page asks for (1 when none), with paginate's total as the number
     * of pages.
     */
    private static JsonObject page(List<JsonObject> list, Request r, String key, Item item) {
        int page = r.q("page") == null ? 1 : Math.max(1, Integer.parseInt(r.q("page")));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++)
            items.add(item.of(list.get(i)));
        JsonObject paginate = new JsonObject();
        paginate.addProperty("current_page", page);
        paginate.addProperty("total", (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JsonObject data = new JsonObject();
        data.add(key, items);
        data.add("paginate", paginate);
        return data;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value);
        return data;
    }

    private List<JsonObject> all(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray(key))
            list.add(e.getAsJsonObject());
        return list;
    }

    private JsonObject byId(String key, int id) {
        for (JsonObject o : all(key))
            if (o.has("id") && o.get("id").getAsInt() == id)
                return o;
        return null;
    }

    private int nextId(String key) {
        int max = 0;
        for (JsonObject o : all(key))
            max = Math.max(max, o.get("id").getAsInt());
        return max + 1;
    }

    private JsonObject driverByPhone(String phone) {
        for (JsonObject driver : all("drivers"))
            if (driver.get("phone").getAsString().equals(phone))
                return driver;
        return null;
    }

    private String store(Upload upload) throws IOException {
        String name = UUID.randomUUID() + "-" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(uploads.resolve(name), upload.bytes);
        return "uploads/" + name;
    }

    private String url(String path) {
        return path.startsWith("http") ? path : host() + path;
    }
}
