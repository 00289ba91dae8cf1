package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiFunction;

/**
 * Part of the stand-in for the app's backend (see StubServer): its in-memory bookkeeping
 * (users, tokens, SMS codes, bills, orders, checks, feedback, logs) and its calls: every call
 * is a POST with a JSON body, answered with HTTP 200 and {ecode, emessage, data}. Calls are handled one at a time.
 */
final class Backend implements HttpHandler, BiFunction<String, String, String> {
    static final int TOKEN_INVALID = 2021020101;
    static final int TOKEN_ABSENT = 2021020102;
    static final int REFUSED = 4001;
    private static final long SMS_VALID_MS = 5 * 60 * 1000L;
    private static final long DAY_MS = 24 * 3600 * 1000L;

    /** A business error: ecode and emessage of the envelope. */
    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class User {
        String uid, mobile, wxKey, deviceCode;
        long registered, lastLogin;
    }

    private static final class Sms {
        String code;
        long expires;
    }

    private static final class Bill {
        String serial, owner, surname, gender, birthday, name, province, city, county;
        boolean born, test;
        long time;
    }

    private static final class Order {
        String serial, owner, bill;
        JsonObject card;
        boolean paid;
        long time, paidAt;
    }

    /** A stored body: a check, a feedback or a log. */
    private static final class Record {
        String owner;
        JsonObject body;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject catalog = readJson("catalog.json");
    private final Naming naming = new Naming(readJson("naming.json"), read("lunar.txt"));
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Sms> smsCodes = new HashMap<>();
    private final List<Bill> bills = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Record> checks = new ArrayList<>();
    private final List<Record> feedback = new ArrayList<>();
    private final List<Record> logs = new ArrayList<>();
    private int sequence = 1000;

    /** Binds 127.0.0.1:port; while another process holds it, retries for up to 5 minutes if asked to. */
    static Backend start(int port, boolean waitForPort) {
        Backend backend = new Backend();
        long giveUp = System.currentTimeMillis() + 5 * 60 * 1000L;
        while (true) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                server.createContext("/", backend);
                server.start();
                return backend;
            } catch (BindException e) {
                if (!waitForPort || System.currentTimeMillis() > giveUp) {
                    throw new IllegalStateException("port " + port + " is in use", e);
                }
                System.out.println("Stub server: port " + port + " is in use, waiting");
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException ie) {
                    throw new IllegalStateException(ie);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String read(String file) {
        InputStream in = Backend.class.getResourceAsStream("/stubserver/" + file);
        if (in == null) {
            throw new IllegalStateException("data file stubserver/" + file + " is not on the class path");
        }
        try (InputStream data = in) {
            return new String(data.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject readJson(String file) {
        return JsonParser.parseString(read(file)).getAsJsonObject();
    }

    /** The test-only operations that StubServer passes on. */
    @Override
    public synchronized String apply(String operation, String argument) {
        if ("markOrderPaid".equals(operation)) {
            Order order = order(argument);
            // Orders become paid only through this operation; the payment calls in answer just
            // create unpaid orders.
            order.paid = true;
            order.paidAt = System.currentTimeMillis();
            return null;
        }
        Sms sms = smsCodes.get(argument);
        return sms == null ? null : sms.code;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject envelope = new JsonObject();
        try (InputStream in = exchange.getRequestBody()) {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String path = exchange.getRequestURI().getPath().substring(1);
            String token = exchange.getRequestHeaders().getFirst("token");
            String device = exchange.getRequestHeaders().getFirst("device");
            JsonElement data;
            synchronized (this) {
                data = answer(path, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(),
                        token == null ? "" : token, device == null ? "" : device);
            }
            if (data == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            envelope.addProperty("ecode", 0);
            envelope.addProperty("emessage", "成功");
            envelope.add("data", data);
        } catch (Refusal refusal) {
            envelope.addProperty("ecode", refusal.code);
            envelope.addProperty("emessage", refusal.getMessage());
        }
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The data of one call, null for an unknown path. */
    private JsonElement answer(String path, JsonObject body, String token, String device) {
        switch (path) {
            case "agreement":
                return object("agreement", catalog.get("agreement"));
            case "app/version":
                return catalog.get("version");
            case "sms/code":
                return sendSmsCode(text(body, "mobile"));
            case "login/sms":
                return loginBySms(text(body, "mobile"), text(body, "verifyCode"), device);
            case "login/weixin":
                return loginByWeixin(body, device);
            case "user/info":
                return personInfo(account(token));
            case "user/logout":
                account(token);
                tokens.remove(token);
                return new JsonObject();
            case "user/cancel":
                return cancelAccount(account(token));
            case "check/list":
                return object("list", page(records(checks, "u:" + account(token).uid), body));
            case "order/list":
                return page(billList("u:" + account(token).uid), body);
            case "check/save":
                store(checks, owner(token, device), body).body.addProperty("time", format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                return new JsonObject();
            case "feedback":
                store(feedback, owner(token, device), body);
                return new JsonObject();
            case "log/upload":
                store(logs, owner(token, device), body);
                return new JsonObject();
            case "bill/generate":
            case "bill/generate/test":
                return object("serialnumber", gson.toJsonTree(newBill(body, owner(token, device), path.endsWith("test")).serial));
            case "broadcast/list":
                return object("broadcast", broadcasts(body.has("count") ? body.get("count").getAsInt() : 10));
            case "mac/query":
                return macInfo(text(body, "mac"));
            case "video/list":
                return object("list", page(catalog.getAsJsonArray("videoHints"), body));
            case "vip/cards":
            case "bill/cards":
                return object("vipCards", catalog.get("cards"));
            case "vip/order/weixin":
            case "vip/order/alipay":
                return payment(newOrder(owner(token, device), card(body.has("id") ? body.get("id").getAsInt() : 0), null), path);
            case "bill/order/weixin":
            case "bill/order/alipay":
                return payment(newOrder(owner(token, device), card(body.has("vipCardId") ? body.get("vipCardId").getAsInt() : 0),
                        bill(text(body, "orderSerialnumber")).serial), path);
            case "bill/names":
                return names(bill(text(body, "serialnumber")));
            case "bill/detail":
                return nameDetail(text(body, "analyseSerialnumber"));
            default:
                return null;
        }
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject object(String name, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(name, value);
        return object;
    }

    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    private String serial(String prefix) {
        return prefix + format(System.currentTimeMillis(), "yyyyMMddHHmmss") + (++sequence);
    }

    /** The user of a valid token: no token → TOKEN_ABSENT, an unknown or ended one → TOKEN_INVALID. */
    private User account(String token) {
        if (token.isEmpty()) {
            throw new Refusal(TOKEN_ABSENT, "请先登录");
        }
        String uid = tokens.get(token);
        if (uid == null) {
            throw new Refusal(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return users.get(uid);
    }

    /** Records are filed under the valid token's user, else under the device. */
    private String owner(String token, String device) {
        String uid = tokens.get(token);
        return uid != null ? "u:" + uid : "d:" + device;
    }

    private JsonArray page(JsonArray all, JsonObject body) {
        int page = Math.max(1, body.has("page") ? body.get("page").getAsInt() : 1);
        int size = body.has("size") ? body.get("size").getAsInt() : all.size();
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; size > 0 && i < Math.min(all.size(), page * size); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    private JsonElement sendSmsCode(String mobile) {
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw new Refusal(REFUSED, "手机号码格式不正确");
        }
        Sms sms = new Sms();
        sms.code = String.format("%06d", random.nextInt(1000000));
        sms.expires = System.currentTimeMillis() + SMS_VALID_MS;
        smsCodes.put(mobile, sms);
        // The code goes only to standard output and no SMS is sent, so a test reads it here or
        // through apply with the mobile number as argument.
        System.out.println("[SMS to " + mobile + "] 您的验证码是 " + sms.code + "，5分钟内有效。");
        return new JsonObject();
    }

    private JsonElement loginBySms(String mobile, String code, String device) {
        Sms sms = smsCodes.get(mobile);
        if (sms == null || !sms.code.equals(code)) {
            throw new Refusal(REFUSED, "验证码错误");
        }
        if (sms.expires < System.currentTimeMillis()) {
            throw new Refusal(REFUSED, "验证码已过期，请重新获取");
        }
        smsCodes.remove(mobile);
        User user = null;
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser();
            user.mobile = mobile;
        }
        return login(user, device);
    }

    private JsonElement loginByWeixin(JsonObject body, String device) {
        String key = text(body, "unionId").isEmpty() ? text(body, "openId") : text(body, "unionId");
        if (key.isEmpty()) {
            throw new Refusal(REFUSED, "微信授权信息不完整");
        }
        User user = null;
        for (User u : users.values()) {
            if (key.equals(u.wxKey)) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser();
            user.wxKey = key;
        }
        return login(user, device);
    }

    private User newUser() {
        User user = new User();
        user.uid = String.valueOf(100000 + ++sequence);
        user.registered = System.currentTimeMillis();
        users.put(user.uid, user);
        return user;
    }

    private JsonElement login(User user, String device) {
        user.lastLogin = System.currentTimeMillis();
        user.deviceCode = device;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.uid);
        return object("token", gson.toJsonTree(token));
    }

    private JsonElement personInfo(User user) {
        JsonObject info = new JsonObject();
        info.addProperty("uid", user.uid);
        info.addProperty("deviceCode", user.deviceCode);
        info.addProperty("registerTime", format(user.registered, "yyyy-MM-dd HH:mm:ss"));
        info.addProperty("lastLoginTime", format(user.lastLogin, "yyyy-MM-dd HH:mm:ss"));
        info.add("release", catalog.getAsJsonObject("config").get("release"));
        info.add("adShow", catalog.getAsJsonObject("config").get("adShow"));
        info.addProperty("expired", false);
        Order last = null;
        for (Order order : orders) {
            if (order.paid && order.bill == null && order.owner.equals("u:" + user.uid)
                    && (last == null || order.paidAt >= last.paidAt)) {
                last = order;
            }
        }
        JsonObject vipCard = new JsonObject();
        vipCard.addProperty("alreadyBuyVipCard", last != null);
        vipCard.addProperty("vipCardName", last == null ? "" : last.card.get("vipCardName").getAsString());
        long deadline = last == null ? 0 : last.paidAt + last.card.get("day").getAsInt() * DAY_MS;
        vipCard.addProperty("vipDeadline", last == null ? "" : format(deadline, "yyyy-MM-dd"));
        vipCard.addProperty("expired", last != null && deadline < System.currentTimeMillis());
        info.add("vipCard", vipCard);
        return info;
    }

    /** Deletes the user, its tokens and everything filed under it. */
    private JsonElement cancelAccount(User user) {
        String owner = "u:" + user.uid;
        users.remove(user.uid);
        tokens.values().removeIf(user.uid::equals);
        bills.removeIf(b -> b.owner.equals(owner));
        orders.removeIf(o -> o.owner.equals(owner));
        for (List<Record> list : List.of(checks, feedback, logs)) {
            list.removeIf(r -> r.owner.equals(owner));
        }
        return new JsonObject();
    }

    private Record store(List<Record> list, String owner, JsonObject body) {
        Record record = new Record();
        record.owner = owner;
        record.body = body;
        list.add(record);
        return record;
    }

    /** The owner's records, newest first. */
    private static JsonArray records(List<Record> list, String owner) {
        JsonArray result = new JsonArray();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).owner.equals(owner)) {
                result.add(list.get(i).body);
            }
        }
        return result;
    }

    private Bill newBill(JsonObject body, String owner, boolean test) {
        Bill bill = gson.fromJson(body, Bill.class);
        bill.serial = serial("NB");
        bill.owner = owner;
        bill.test = test;
        bill.time = System.currentTimeMillis();
        if (!test) {
            bill.name = null;
        }
        bills.add(bill);
        return bill;
    }

    private Bill bill(String serial) {
        for (Bill bill : bills) {
            if (bill.serial.equals(serial)) {
                return bill;
            }
        }
        throw new Refusal(REFUSED, "订单不存在");
    }

    private boolean paid(Bill bill) {
        for (Order order : orders) {
            if (order.paid && bill.serial.equals(order.bill)) {
                return true;
            }
        }
        return false;
    }

    /** The owner's bills, newest first. */
    private JsonArray billList(String owner) {
        JsonArray result = new JsonArray();
        for (int i = bills.size() - 1; i >= 0; i--) {
            Bill bill = bills.get(i);
            if (bill.owner.equals(owner)) {
                JsonObject item = new JsonObject();
                item.addProperty("serialnumber", bill.serial);
                item.addProperty("surname", bill.surname);
                item.addProperty("gender", bill.gender);
                item.addProperty("birthday", bill.birthday == null ? "" : bill.birthday);
                item.addProperty("from", bill.test ? "测名" : "取名");
                item.addProperty("paid", paid(bill));
                item.addProperty("time", format(bill.time, "yyyy-MM-dd HH:mm:ss"));
                result.add(item);
            }
        }
        return result;
    }

    /** The given names of a bill: a test bill its own, an unpaid bill the first 3, a paid one all. */
    private List<String> givenNames(Bill bill) {
        if (bill.test) {
            return List.of(bill.name == null ? "" : bill.name);
        }
        List<String> all = naming.givenNames(bill.gender);
        return paid(bill) ? all : all.subList(0, Math.min(3, all.size()));
    }

    private JsonObject nameEntry(Bill bill, int index, String given) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", index + 1);
        entry.addProperty("surname", bill.surname);
        entry.addProperty("fullname", bill.surname + given);
        entry.addProperty("analyse3cai", naming.sancai(bill.surname, given));
        entry.addProperty("analyseSerialnumber", bill.serial + "-" + index);
        entry.addProperty("birthday", bill.birthday);
        return entry;
    }

    private JsonElement names(Bill bill) {
        JsonArray result = new JsonArray();
        List<String> given = givenNames(bill);
        for (int i = 0; i < given.size(); i++) {
            result.add(nameEntry(bill, i, given.get(i)));
        }
        return result;
    }

    /** analyseSerialnumber = bill serial + "-" + the name's index in the bill's list. */
    private JsonElement nameDetail(String analyseSerial) {
        int dash = analyseSerial.lastIndexOf('-');
        Bill bill = bill(dash < 0 ? analyseSerial : analyseSerial.substring(0, dash));
        List<String> given = givenNames(bill);
        int index;
        try {
            index = Integer.parseInt(analyseSerial.substring(dash + 1));
        } catch (NumberFormatException e) {
            index = -1;
        }
        if (index < 0 || index >= given.size()) {
            throw new Refusal(REFUSED, "请先购买套餐后查看");
        }
        JsonObject detail = naming.detail(bill.surname, given.get(index), bill.birthday);
        detail.add("name", nameEntry(bill, index, given.get(index)));
        return detail;
    }

    private JsonObject card(int id) {
        for (JsonElement card : catalog.getAsJsonArray("cards")) {
            if (card.getAsJsonObject().get("id").getAsInt() == id) {
                return card.getAsJsonObject();
            }
        }
        throw new Refusal(REFUSED, "套餐不存在");
    }

    private Order newOrder(String owner, JsonObject card, String bill) {
        Order order = new Order();
        order.serial = serial("PO");
        order.owner = owner;
        order.card = card;
        order.bill = bill;
        order.time = System.currentTimeMillis();
        orders.add(order);
        return order;
    }

    private Order order(String serial) {
        for (Order order : orders) {
            if (order.serial.equals(serial)) {
                return order;
            }
        }
        throw new IllegalArgumentException("no order " + serial);
    }

    /** WeChat: prepayId carries the order serial, the rest are placeholders. Alipay: opaque text with it. */
    private JsonElement payment(Order order, String path) {
        JsonObject result = new JsonObject();
        if (path.endsWith("alipay")) {
            result.addProperty("orderString", "out_trade_no=" + order.serial + "&total_amount="
                    + order.card.get("price").getAsString() + "&subject=" + order.card.get("vipCardName").getAsString());
            return result;
        }
        result.addProperty("appId", "stub-app-id");
        result.addProperty("partnerId", "stub-partner");
        result.addProperty("prepayId", order.serial);
        result.addProperty("packageValue", "Sign=WXPay");
        result.addProperty("nonceStr", order.serial);
        result.addProperty("timeStamp", String.valueOf(order.time / 1000));
        result.addProperty("sign", "stub-sign");
        return result;
    }

    /** The latest paid orders (masked owner), topped up from the data file, at most count. */
    private JsonArray broadcasts(int count) {
        List<Order> paidOrders = new ArrayList<>();
        for (Order order : orders) {
            if (order.paid) {
                paidOrders.add(order);
            }
        }
        paidOrders.sort((a, b) -> Long.compare(b.paidAt, a.paidAt));
        List<JsonObject> paid = new ArrayList<>();
        for (Order order : paidOrders) {
            String owner = order.owner.substring(2);
            JsonObject item = new JsonObject();
            item.addProperty("uid", owner.length() <= 4 ? owner + "****" : owner.substring(0, 2) + "****" + owner.substring(owner.length() - 2));
            item.add("vipCardName", order.card.get("vipCardName"));
            paid.add(item);
        }
        for (JsonElement item : catalog.getAsJsonArray("broadcasts")) {
            paid.add(item.getAsJsonObject().deepCopy());
        }
        JsonArray result = new JsonArray();
        for (Iterator<JsonObject> it = paid.iterator(); it.hasNext() && result.size() < count; ) {
            JsonObject item = it.next();
            item.addProperty("broadcast", String.format(catalog.get("broadcastTemplate").getAsString(),
                    item.get("uid").getAsString(), item.get("vipCardName").getAsString()));
            result.add(item);
        }
        return result;
    }

    /** Looks the OUI (first 3 bytes, any case or separator) up in the vendor data; unknown → macCode "". */
    private JsonElement macInfo(String mac) {
        String hex = mac.replaceAll("[^0-9A-Fa-f]", "").toUpperCase();
        JsonObject vendors = catalog.getAsJsonObject("macVendors");
        String oui = hex.length() >= 6 ? hex.substring(0, 6) : hex;
        if (!vendors.has(oui)) {
            return object("macCode", gson.toJsonTree(""));
        }
        JsonObject item = vendors.getAsJsonObject(oui).deepCopy();
        item.addProperty("macCode", oui.substring(0, 2) + ":" + oui.substring(2, 4) + ":" + oui.substring(4));
        return item;
    }
}
