/*
 * Stand-in for the wardrobe app's API server (the host behind RetrofitFactory's BASE_URL): every
 * endpoint of api.Api, kept in memory for one run. Requests come RSA-encrypted with this server's
 * own key pair in the "text" query parameter; there is no SMS gateway (codes are printed).
 * Under img/ it also stands in for the picture storage that the Qiniu SDK uploads to: it takes the
 * SDK's form upload (multipart token, key, file) with a token that member/auth handed out, keeps the
 * bytes in memory under the key (each upload is printed) and serves them back by GET at img/ + key.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

public class ApiServer {

    /** A failed call: answered with success false and this status. */
    private static class Fail extends RuntimeException {
        final String mStatus;

        Fail(String status) {
            mStatus = status;
        }
    }

    private static class Member {
        String memberId;
        String mobile;
        transient String password;
    }

    /** One row of clothes/list, clothes/detail. */
    private static class Clothes {
        String clothesId;
        String memberId;
        String imgs;
        int category;
        String name;
        double price;
        String color;
        String label;
        String season;
        String createTime;
    }

    /** One outfit, as bean.Collocation reads it. */
    private static class Outfit {
        Integer id;
        String collocationId;
        String memberId;
        String createTime;
        String plannedDate;
        String imgs;
        String singleImgs;
        String remark;
        String delStatus = "0";
    }

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom mRandom = new SecureRandom();
    private final KeyPair mKeys;
    private final HttpServer mServer;
    private final List<Member> mMembers = new ArrayList<>();
    /** "purpose:mobile" and "mobile" (the last one sent) to the code. */
    private final Map<String, String> mCodes = new HashMap<>();
    private final List<Clothes> mClothes = new ArrayList<>();
    private final List<Outfit> mOutfits = new ArrayList<>();
    /** Category id to its top-level id, from the app's category tree. */
    private final Map<Integer, Integer> mParents = new HashMap<>();
    private final JsonArray mFeed;
    /** Upload tokens that member/auth handed out, and the pictures uploaded with them by key. */
    private final Set<String> mTokens = new HashSet<>();
    private final Map<String, byte[]> mImages = new HashMap<>();
    private int mNextId = 1000;

    private ApiServer(int port) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        mKeys = generator.generateKeyPair();
        JsonObject tree = mGson.fromJson(read("/ClothesClassification.json", "src/main/assets/ClothesClassification.json"), JsonObject.class);
        for (JsonElement parent : tree.getAsJsonArray("classification")) {
            int id = parent.getAsJsonObject().get("id").getAsInt();
            mParents.put(id, id);
            for (JsonElement child : parent.getAsJsonObject().getAsJsonArray("belong")) {
                mParents.put(child.getAsJsonObject().get("id").getAsInt(), id);
            }
        }
        mFeed = mGson.fromJson(read("/apiserver/feed.json", "stubs/apiserver/feed.json"), JsonArray.class);
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mServer.createContext("/", this::handle);
        mServer.createContext("/img/", this::storage);
        mServer.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server: " + server.url());
        System.out.println("Public key: " + server.publicKey());
        System.out.println("Pictures: " + server.imagesUrl());
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** Where the picture storage takes uploads; a picture's address is this plus its key. */
    public String imagesUrl() {
        return url() + "img/";
    }

    /** Base64 X.509 public key, what RSA.encrypt takes. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(mKeys.getPublic().getEncoded());
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The last SMS code "sent" to this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return mCodes.get(mobile);
    }

    private static String read(String resource, String path) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream(resource);
        if (in == null) {
            in = new FileInputStream(path);
        }
        return new String(readAll(in), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            // A raw '+' is a Base64 character here, never a space.
            query.put(pair.substring(0, eq < 0 ? pair.length() : eq),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), "UTF-8"));
        }
        JsonObject answer = new JsonObject();
        String status = "SUCCESS";
        int code = 200;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new UnsupportedOperationException(path);
            }
            answer.add("data", mGson.toJsonTree(call(path, query)));
        } catch (Fail f) {
            status = f.mStatus;
        } catch (UnsupportedOperationException e) {
            code = 404;
            status = "NOT_FOUND";
        } catch (Exception e) {
            status = "PARAM_ERROR";
        }
        answer.addProperty("success", "SUCCESS".equals(status));
        answer.addProperty("status", status);
        System.out.println(exchange.getRequestMethod() + " " + path + " -> " + (code == 200 ? status : code));
        byte[] body = mGson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The picture storage: a form upload by POST to img/, a picture by GET at img/ + key. */
    private synchronized void storage(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/img/".length());
        int code = 200;
        byte[] body;
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = new HashMap<>();
            // Parts are split on the boundary in ISO-8859-1, which keeps the file's bytes as they are.
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            String raw = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
            for (String part : raw.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head > 0 && name > 0 && name < head) {
                    form.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(head + 4, part.length() - 2));
                }
            }
            key = form.get("key");
            JsonObject answer = new JsonObject();
            if (!mTokens.contains(form.get("token")) || key == null || !form.containsKey("file")) {
                code = 401;
                answer.addProperty("error", "bad token");
            } else {
                key = new String(key.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                byte[] file = form.get("file").getBytes(StandardCharsets.ISO_8859_1);
                mImages.put(key, file);
                answer.addProperty("key", key);
                try {
                    // The hash here is a plain SHA-1 in URL-safe Base64. Qiniu instead returns its
                    // etag, which puts a prefix byte before the SHA-1.
                    answer.addProperty("hash", Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file)));
                } catch (Exception e) {
                    throw new IOException(e);
                }
                System.out.println("Picture uploaded under " + key + ": " + file.length + " bytes");
            }
            body = mGson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.getResponseHeaders().set("X-Reqid", Long.toHexString(mRandom.nextLong()));
        } else {
            body = mImages.get(key);
            if (body == null) {
                code = 404;
                body = new byte[0];
            }
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        }
        System.out.println(exchange.getRequestMethod() + " img/" + key + " -> " + code);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Decrypts the text parameter: Base64 of 128-byte RSA/ECB/PKCS1Padding blocks. */
    private JsonObject decrypt(String text) throws Exception {
        byte[] bytes = Base64.getMimeDecoder().decode(text);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, mKeys.getPrivate());
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i += 128) {
            plain.write(cipher.doFinal(bytes, i, Math.min(128, bytes.length - i)));
        }
        return mGson.fromJson(new String(plain.toByteArray(), StandardCharsets.UTF_8), JsonObject.class);
    }

    private Object call(String path, Map<String, String> query) throws Exception {
        if ("clothes/recList".equals(path)) {
            int page = Integer.parseInt(query.get("page"));
            int size = Integer.parseInt(query.get("size"));
            List<JsonElement> rows = new ArrayList<>();
            mFeed.forEach(rows::add);
            return page(rows, page, size);
        }
        if ("member/auth".equals(path)) {
            // The SDK takes a token of the form accessKey:signature:policy (URL-safe Base64 JSON).
            String policy = "{\"scope\":\"wardrobe\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // The middle field is random hex, not the HMAC-SHA1 signature of the policy that Qiniu
            // expects there. storage() accepts a token only by exact lookup in mTokens and never
            // reads the deadline. Qiniu instead verifies the signature with the secret key and
            // rejects a token past its deadline.
            String token = "apiserver:" + Long.toHexString(mRandom.nextLong()) + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            mTokens.add(token);
            Map<String, Object> data = new HashMap<>();
            data.put("token", token);
            return data;
        }
        if (!path.matches("(sms|member|clothes|collocation)/\\w+")) {
            throw new UnsupportedOperationException(path);
        }
        JsonObject q = decrypt(query.get("text"));
        switch (path) {
            case "sms/register":
                if (byMobile(text(q, "mobile")) != null) {
                    throw new Fail("MOBILE_EXIST");
                }
                return sendCode("register", text(q, "mobile"));
            case "sms/updatemobile":
            case "sms/updatepass":
                registered(text(q, "mobile"));
                return sendCode(path.substring(4), text(q, "mobile"));
            case "member/register": {
                if (byMobile(text(q, "mobile")) != null) {
                    throw new Fail("MOBILE_EXIST");
                }
                checkCode("register", q);
                Member member = new Member();
                member.memberId = String.valueOf(mNextId++);
                member.mobile = text(q, "mobile");
                member.password = text(q, "password");
                mMembers.add(member);
                return member;
            }
            case "member/login": {
                Member member = registered(text(q, "mobile"));
                if (!member.password.equals(text(q, "password"))) {
                    throw new Fail("PASSWORD_ERROR");
                }
                return member;
            }
            case "member/updatemobile": {
                Member member = registered(text(q, "mobile"));
                checkCode("updatemobile", q);
                if (text(q, "newMobile") == null || text(q, "newMobile").isEmpty()) {
                    throw new Fail("PARAM_ERROR");
                }
                if (byMobile(text(q, "newMobile")) != null) {
                    throw new Fail("MOBILE_EXIST");
                }
                member.mobile = text(q, "newMobile");
                return member;
            }
            case "member/resetpass": {
                Member member = registered(text(q, "mobile"));
                checkCode("updatepass", q);
                member.password = text(q, "password");
                return member;
            }
            case "member/updatepass": {
                Member member = registered(text(q, "mobile"));
                if (!member.password.equals(text(q, "password"))) {
                    throw new Fail("PASSWORD_ERROR");
                }
                member.password = text(q, "newPassword");
                return member;
            }
            case "clothes/submit": {
                member(q);
                Clothes row = mGson.fromJson(q, Clothes.class);
                row.clothesId = String.valueOf(mNextId++);
                row.createTime = now();
                mClothes.add(0, row);
                return row;
            }
            case "clothes/list": {
                String memberId = member(q).memberId;
                List<Clothes> rows = new ArrayList<>();
                for (Clothes row : mClothes) {
                    if (row.memberId.equals(memberId)
                            && (anyOf(text(q, "category"), row.category + "," + mParents.getOrDefault(row.category, row.category)))
                            && anyOf(text(q, "color"), row.color) && anyOf(text(q, "label"), row.label)
                            && anyOf(text(q, "season"), row.season)) {
                        rows.add(row);
                    }
                }
                return page(rows, q.get("page").getAsInt(), q.get("size").getAsInt());
            }
            case "clothes/detail":
                return clothes(q);
            case "clothes/del":
                mClothes.remove(clothes(q));
                return null;
            case "clothes/byColor":
                return countBy(q, "color", row -> row.color);
            case "clothes/byLabel":
                return countBy(q, "label", row -> row.label);
            case "clothes/byCategory": {
                Map<Integer, Integer> totals = new TreeMap<>();
                for (Clothes row : rows(q)) {
                    totals.merge(row.category, 1, Integer::sum);
                }
                List<Map<String, Object>> data = new ArrayList<>();
                totals.forEach((category, total) -> {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("parentCategory", mParents.getOrDefault(category, category));
                    item.put("category", category);
                    item.put("total", total);
                    data.add(item);
                });
                return data;
            }
            case "clothes/status": {
                // Top-level id to {count, price total}.
                Map<Integer, double[]> sums = new TreeMap<>();
                double[] all = new double[2];
                for (Clothes row : rows(q)) {
                    double[] sum = sums.computeIfAbsent(mParents.getOrDefault(row.category, row.category), k -> new double[2]);
                    for (double[] s : new double[][]{all, sum}) {
                        s[0]++;
                        s[1] += row.price;
                    }
                }
                List<Map<String, Object>> rows = new ArrayList<>();
                sums.forEach((category, sum) -> rows.add(sums(sum, category)));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("all", sums(all, null));
                data.put("rows", rows);
                return data;
            }
            case "collocation/submit": {
                Outfit outfit = mGson.fromJson(q, Outfit.class);
                member(q);
                if (outfit.plannedDate == null || outfit.plannedDate.isEmpty()) {
                    throw new Fail("PARAM_ERROR");
                }
                mOutfits.remove(outfit(outfit.memberId, outfit.plannedDate));
                outfit.id = mNextId++;
                outfit.collocationId = String.valueOf(outfit.id);
                outfit.createTime = now();
                mOutfits.add(outfit);
                return outfit;
            }
            case "collocation/details":
                return outfit(member(q).memberId, text(q, "plannedDate"));
            case "collocation/delete":
                for (Outfit outfit : mOutfits) {
                    if (outfit.collocationId.equals(text(q, "collocationId"))) {
                        mOutfits.remove(outfit);
                        return null;
                    }
                }
                throw new Fail("NOT_FOUND");
            case "collocation/list": {
                String memberId = member(q).memberId;
                List<Outfit> rows = new ArrayList<>();
                for (Outfit outfit : mOutfits) {
                    if (outfit.memberId.equals(memberId)) {
                        rows.add(outfit);
                    }
                }
                rows.sort((a, b) -> b.plannedDate.compareTo(a.plannedDate));
                return page(rows, q.get("page").getAsInt(), q.get("size").getAsInt());
            }
            default:
                throw new UnsupportedOperationException(path);
        }
    }

    private static String text(JsonObject q, String key) {
        JsonElement value = q.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** data{rows, total} of one 1-based page. */
    private static Map<String, Object> page(List<?> rows, int page, int size) {
        Map<String, Object> data = new LinkedHashMap<>();
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * size));
        data.put("rows", rows.subList(from, Math.min(rows.size(), from + size)));
        data.put("total", rows.size());
        return data;
    }

    /** Whether any comma-joined filter value is among the comma-joined values; no filter matches all. */
    private static boolean anyOf(String filter, String values) {
        if (filter == null || filter.isEmpty()) {
            return true;
        }
        for (String wanted : filter.split(",")) {
            for (String value : values == null ? new String[0] : values.split(",")) {
                if (!wanted.trim().isEmpty() && wanted.trim().equalsIgnoreCase(value.trim())) {
                    return true;
                }
            }
        }
        return false;
    }

    private Map<String, Object> sendCode(String purpose, String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            throw new Fail("PARAM_ERROR");
        }
        String code = String.format("%06d", mRandom.nextInt(1000000));
        mCodes.put(purpose + ":" + mobile, code);
        mCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        Map<String, Object> data = new HashMap<>();
        data.put("timer", 60);
        return data;
    }

    private void checkCode(String purpose, JsonObject q) {
        String sent = mCodes.get(purpose + ":" + text(q, "mobile"));
        if (sent == null || !sent.equals(text(q, "code"))) {
            throw new Fail("CODE_ERROR");
        }
    }

    private Member byMobile(String mobile) {
        for (Member member : mMembers) {
            if (member.mobile.equals(mobile)) {
                return member;
            }
        }
        return null;
    }

    private Member registered(String mobile) {
        Member member = byMobile(mobile);
        if (member == null) {
            throw new Fail("MOBILE_NOT_EXIST");
        }
        return member;
    }

    /** The member named by memberId. */
    private Member member(JsonObject q) {
        for (Member member : mMembers) {
            if (member.memberId.equals(text(q, "memberId"))) {
                return member;
            }
        }
        throw new Fail("MEMBER_NOT_EXIST");
    }

    /** The member's clothes. */
    private List<Clothes> rows(JsonObject q) {
        String memberId = member(q).memberId;
        List<Clothes> rows = new ArrayList<>();
        for (Clothes row : mClothes) {
            if (row.memberId.equals(memberId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private Clothes clothes(JsonObject q) {
        for (Clothes row : mClothes) {
            if (row.clothesId.equals(text(q, "clothesId"))) {
                return row;
            }
        }
        throw new Fail("NOT_FOUND");
    }

    private Outfit outfit(String memberId, String plannedDate) {
        for (Outfit outfit : mOutfits) {
            if (outfit.memberId.equals(memberId) && outfit.plannedDate.equals(plannedDate)) {
                return outfit;
            }
        }
        return null;
    }

    /** {category, count, total}; no category for the whole wardrobe. */
    private static Map<String, Object> sums(double[] sum, Integer category) {
        Map<String, Object> item = new LinkedHashMap<>();
        if (category != null) {
            item.put("category", category);
        }
        item.put("count", (int) sum[0]);
        item.put("total", Math.round(sum[1] * 100) / 100.0);
        return item;
    }

    /** data[{key, total}] counting each single value of the member's comma-joined field. */
    private List<Map<String, Object>> countBy(JsonObject q, String key, Function<Clothes, String> field) {
        Map<String, Integer> totals = new LinkedHashMap<>();
        for (Clothes row : rows(q)) {
            for (String value : field.apply(row) == null ? new String[0] : field.apply(row).split(",")) {
                if (!value.trim().isEmpty()) {
                    totals.merge(value.trim(), 1, Integer::sum);
                }
            }
        }
        List<Map<String, Object>> data = new ArrayList<>();
        totals.forEach((value, total) -> {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put(key, value);
            item.put("total", total);
            data.add(item);
        });
        return data;
    }
}
