/*
 * Stands in for the app's HTTP API server, which can't be had. Plain JDK HTTP server on 127.0.0.1,
 * in-memory state, replies in the envelope the app reads: {"code":200,"message":...,"data":...}.
 * Payment is billing: the charge endpoint answers unpaid; gold is credited only by a test's own
 * call to creditGold(uid, gold).
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.imageio.ImageIO;

public class BackendServer {

    // ---- reply codes -------------------------------------------------------------------------
    public static final int OK = 200;
    public static final int BAD_PARAM = 400;
    public static final int NOT_FOUND = 404;
    public static final int WRONG_PASSWORD = 1001;
    public static final int UNKNOWN_PHONE = 1002;
    public static final int PHONE_TAKEN = 1003;
    public static final int BAD_SMS_CODE = 1004;
    public static final int BAD_TICKET = 1005;
    public static final int NO_SUCH_USER = 1006;
    public static final int NOT_ROOM_MANAGER = 1007;
    public static final int PHONE_NOT_BOUND = 1010;
    public static final int ROOM_ALREADY_OPEN = 1500;
    public static final int BALANCE_NOT_ENOUGH = 2103;
    public static final int KEYS_NOT_ENOUGH = 2104;
    public static final int OFF_SHELF = 6202;
    public static final int NOT_OWNED = 6203;
    public static final int EXPIRED = 6204;
    public static final int NOT_REAL_NAME = 10111;

    static final long SMS_VALID_MS = 5 * 60 * 1000L;
    static final int KEY_PRICE = 20;
    static final int EXPER_PER_LEVEL = 1000;
    static final long DAY_MS = 24L * 3600 * 1000;
    /** Gold per diamond exchanged; client/init sends it as exchangeGoldRate. */
    static final double EXCHANGE_GOLD_RATE = 1.0;
    /** Diamonds a receiver gets per gold a gift costs. */
    static final double DIAMONDS_PER_GOLD = 1.0;
    /** SMS types VerifyPhoneActivity sends for checking the bound phone (6 identity, 7 before a change). */
    static final int[] VERIFY_SMS_TYPES = {6, 7};
    /** The SMS type withDraw/bound checks (Alipay binding). */
    static final int WITHDRAW_SMS_TYPE = 5;
    /** The diamond amounts cash can be withdrawn in (withDraw/findList), and diamonds per yuan. */
    static final int[] WITHDRAW_DIAMONDS = {100, 500, 1000};
    static final int DIAMONDS_PER_YUAN = 10;
    /** Yuan put into the inviter's red packet for each user who signs up with the inviter's share code. */
    static final double RED_PACKET_PER_INVITE = 20;
    /** The amounts (yuan) a red packet can be withdrawn in, by packetId 1, 2, 3. */
    static final int[] RED_WITHDRAW_AMOUNTS = {100, 200, 500};
    /** How many of the latest red-packet withdrawals redpacket/drawlist answers. */
    static final int RED_DRAW_LIST_SIZE = 20;
    /** DES key of params sealed by the app's APIEncryptUtil: the key of its DESUtils. */
    private static final byte[] SEAL_KEY = "xchatpwd".getBytes(StandardCharsets.UTF_8);

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Random random;
    private HttpServer http;
    private ExecutorService executor;
    private String baseUrl = "";
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    /** IM token issue: the account and token are registered on the in-process IM hub. */
    private ImTokenIssuer imTokenIssuer = account -> {
        String token = newSecret();
        standin.im.ImHub.registerAccount(account, token);
        return token;
    };

    // ---- state -------------------------------------------------------------------------------
    /** Unique in the process: a user the app cached from one backend is never another backend's user. */
    private static long nextUid = 90001;
    private long nextErbanNo = 100001;
    private long nextRoomId = 500001;
    private long nextId = 1;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> uidByPhone = new HashMap<>();
    private final Map<String, Sms> smsByPhoneType = new HashMap<>();
    private final Map<String, String> lastSmsByPhone = new HashMap<>();
    private final Map<Long, Room> roomsByUid = new LinkedHashMap<>();
    /** Uploaded files by key, served under files/KEY. */
    private final Map<String, byte[]> files = new HashMap<>();
    /** The request parameter that carries an uploaded file's path. */
    private static final String UPLOAD = "upload";
    private final List<Tag> tags = new ArrayList<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Prize> prizePool = new ArrayList<>();
    private final List<Car> carStore = new ArrayList<>();
    private final List<HeadWear> headWearStore = new ArrayList<>();
    private final List<Bg> bgStore = new ArrayList<>();
    private final Map<String, RedeemCode> redeemCodes = new HashMap<>();
    private final List<ChargeProd> chargeProds = new ArrayList<>();
    private final List<Bill> bills = new ArrayList<>();
    private final List<GiftRecord> giftRecords = new ArrayList<>();
    private final List<Prize> drawRecords = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** Usage statistics the app reports, as sent. */
    private final List<Map<String, String>> statistics = new ArrayList<>();
    private final List<Map<String, Object>> shares = new ArrayList<>();
    private final List<Map<String, Object>> chargeRecords = new ArrayList<>();
    private final List<FindItem> findItems = new ArrayList<>();
    /** Home banners (bannerId, bannerName, bannerPic, skipType 2 room / 3 web, skipUri, displayType 1 top / 2 in list). */
    private final List<Map<String, Object>> banners = new ArrayList<>();
    /** Red-packet withdrawals of all users, oldest first. */
    private final List<Map<String, Object>> redDraws = new ArrayList<>();

    public BackendServer() {
        this(new SecureRandom());
    }

    /** A test may hand in a seeded Random so box draws repeat. */
    public BackendServer(Random random) {
        this.random = random;
        seed();
        routes();
    }

    // ==== Java entry points for tests and the start command ===================================

    /** Starts on 127.0.0.1; port 0 takes an ephemeral port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
        int bound = http.getAddress().getPort();
        baseUrl = "http://127.0.0.1:" + bound;
        return bound;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The base URL, e.g. http://127.0.0.1:PORT (no trailing slash). */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** The SMS code last issued for this phone (any type), or null. */
    public synchronized String getSmsCode(String phone) {
        return lastSmsByPhone.get(phone);
    }

    /** The SMS code issued for this phone and type, or null. */
    public synchronized String getSmsCode(String phone, int type) {
        Sms sms = smsByPhoneType.get(phone + ":" + type);
        return sms == null ? null : sms.code;
    }

    /** The only way gold comes in: a test's own credit (a paid charge). Returns the new balance. */
    public synchronized double creditGold(long uid, double gold) {
        User u = users.get(uid);
        if (u == null) throw new IllegalArgumentException("no user " + uid);
        u.goldNum += gold;
        bill(uid, Bill.CHARGE, 0, gold, 0, 0, "charge", u.goldNum);
        return u.goldNum;
    }

    /** Fills the car store with copies of its first car up to count cars, for a test of the store's paging. */
    public synchronized void fillCarStore(int count) {
        for (int id = carStore.size() + 1; id <= count; id++) {
            Car c = carStore.get(0).copy();
            c.carId = id;
            carStore.add(c);
        }
    }

    public synchronized double getGold(long uid) {
        User u = users.get(uid);
        return u == null ? 0 : u.goldNum;
    }

    /**
     * A test's own credit of yuan into a user's red packet (invites bring them in through
     * user/v2/update's shareCode). Returns the new red-packet balance.
     */
    public synchronized double creditRedPacket(long uid, double yuan) {
        User u = users.get(uid);
        if (u == null) throw new IllegalArgumentException("no user " + uid);
        u.packetNum += yuan;
        redBill(u, Bill.RED_PACKET_IN, yuan, "红包收入");
        return u.packetNum;
    }

    public synchronized double getRedPacket(long uid) {
        User u = users.get(uid);
        return u == null ? 0 : u.packetNum;
    }

    /** Puts count of the gift into the user's knapsack; answers how many the user now holds. */
    public synchronized int giveKnapGift(long uid, int giftId, int count) {
        User u = user(uid);
        int held = u.knap.getOrDefault(giftId, 0) + count;
        u.knap.put(giftId, held);
        return held;
    }

    public synchronized double getDiamond(long uid) {
        User u = users.get(uid);
        return u == null ? 0 : u.diamondNum;
    }

    /** The only way a real name gets verified: a test's own call (the verification is a web page of an outside service). */
    public synchronized void verifyRealName(long uid) {
        user(uid).realNameVerified = true;
    }

    /** Issues a redeem code worth gold, good once (a test's own; no endpoint mints codes). */
    public synchronized String createRedeemCode(int gold) {
        if (gold <= 0) throw new IllegalArgumentException("gold " + gold);
        RedeemCode c = new RedeemCode();
        c.code = newSecret().substring(0, 12).toUpperCase();
        c.gold = gold;
        redeemCodes.put(c.code, c);
        return c.code;
    }

    /** Puts up a home banner, as the operators would; returns its id. */
    public synchronized int addBanner(String name, String pic, int skipType, String skipUri, int displayType) {
        Map<String, Object> m = new LinkedHashMap<>();
        int id = banners.size() + 1;
        m.put("bannerId", id);
        m.put("bannerName", name);
        m.put("bannerPic", pic);
        m.put("skipType", skipType);
        m.put("skipUri", skipUri);
        m.put("displayType", displayType);
        banners.add(m);
        return id;
    }

    public synchronized Long findUidByPhone(String phone) {
        return uidByPhone.get(phone);
    }

    /** The IM join point: the lead sets an issuer backed by the in-process IM hub. */
    public synchronized void setImTokenIssuer(ImTokenIssuer issuer) {
        this.imTokenIssuer = issuer;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = new BackendServer();
        server.start(port);
        System.out.println(server.getBaseUrl());
    }

    // ==== HTTP plumbing =======================================================================

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final class Req {
        final String method;
        final String path;
        final Map<String, String> params;

        Req(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        String str(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new ApiError(BAD_PARAM, "missing parameter " + name);
            return v;
        }

        String opt(String name, String def) {
            String v = params.get(name);
            return v == null ? def : v;
        }

        long lng(String name) {
            try {
                return Long.parseLong(str(name).trim());
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_PARAM, "bad parameter " + name);
            }
        }

        long lng(String name, long def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : lng(name);
        }

        int integer(String name, int def) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(BAD_PARAM, "bad parameter " + name);
            }
        }

        boolean bool(String name) {
            String v = params.get(name);
            return "true".equalsIgnoreCase(v) || "1".equals(v);
        }

        /** The user named by uid, whose ticket must match. */
        User me() {
            User u = user(lng("uid"));
            String ticket = str("ticket");
            if (!ticket.equals(u.ticket)) throw new ApiError(BAD_TICKET, "登录已过期，请重新登录");
            return u;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            if (path.startsWith("img/")) {
                image(ex, path.substring(4));
                return;
            }
            if (path.startsWith("files/")) {
                byte[] file = files.get(path.substring(6));
                if (file == null) send(ex, 404, "text/plain", new byte[0]);
                else send(ex, 200, "application/octet-stream", file);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                params.put(UPLOAD, storeUpload(type, body));
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Function<Req, Object> route = routes.get(path);
            JsonObject reply = new JsonObject();
            if (route == null) {
                reply.addProperty("code", NOT_FOUND);
                reply.addProperty("message", "no such endpoint: " + path);
                reply.add("data", null);
            } else {
                try {
                    Object data;
                    synchronized (this) {
                        data = route.apply(new Req(ex.getRequestMethod(), path, params));
                    }
                    reply.addProperty("code", OK);
                    reply.addProperty("message", "success");
                    reply.add("data", gson.toJsonTree(data));
                } catch (ApiError e) {
                    reply.addProperty("code", e.code);
                    reply.addProperty("message", e.getMessage());
                    reply.add("data", null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8",
                    gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Keeps the first part of a multipart body and gives the path it is served under. */
    private synchronized String storeUpload(String contentType, byte[] body) {
        byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = new String(boundary, StandardCharsets.ISO_8859_1);
        int headerEnd = text.indexOf("\r\n\r\n", text.indexOf(delimiter)) + 4;
        int end = text.indexOf("\r\n" + delimiter, headerEnd);
        String key = id() + ".bin";
        files.put(key, Arrays.copyOfRange(body, headerEnd, end));
        return "files/" + key;
    }

    /** Placeholder art: a solid 64x64 PNG whose colour follows the name. */
    private void image(HttpExchange ex, String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private void on(String path, Function<Req, Object> handler) {
        while (path.startsWith("/")) path = path.substring(1);
        routes.put(path, handler);
    }

    // ==== beans (field names are the JSON keys the app reads) =================================

    static final class User {
        long uid;
        long erbanNo;
        String nick;
        String avatar;
        int gender;
        long birth;
        String birthStr;
        String signture;
        String userVoice;
        int voiceDura;
        int followNum;
        int fansNum;
        long fortune;
        int defUser = 1;
        String region;
        String userDesc;
        List<Photo> privatePhoto = new ArrayList<>();
        boolean hasPrettyErbanNo;
        int remainDay;
        Object nobleUsers;
        LevelVo userLevelVo = new LevelVo();
        HeadWear userHeadwear;
        String phone;
        boolean isBindPhone;
        boolean isBindPasswd;
        boolean isBindPaymentPwd;
        int bindType;
        List<Object> userRankList = new ArrayList<>();
        Car mCarInfo;
        long familyId;
        boolean newUser = true;
        transient String password;
        transient String paymentPwd;
        transient String ticket;
        transient String imAccount;
        transient String imToken;
        transient String shareCode;
        transient String aliPayAccount;
        transient String aliPayAccountName;
        /** Set only by verifyRealName; diamonds are withdrawn as cash only then. */
        transient boolean realNameVerified;
        /** Red packet: yuan held, users invited, bonus from their charges, and who invited this user. */
        transient double packetNum;
        transient int registerCount;
        transient double chargeBonus;
        transient long inviterUid;
        transient double goldNum;
        transient double diamondNum;
        transient int keyNum;
        /** Knapsack gifts held: gift id to count. They come only from giveKnapGift. */
        transient Map<Integer, Integer> knap = new LinkedHashMap<>();
        transient Set<Long> following = new LinkedHashSet<>();
        transient Set<Long> fans = new LinkedHashSet<>();
        transient Map<Integer, Car> cars = new LinkedHashMap<>();
        transient Map<Integer, HeadWear> headWears = new LinkedHashMap<>();
        transient Map<Long, Bg> backgrounds = new LinkedHashMap<>();
        transient long inRoomUid;
    }

    static final class Photo {
        long pid;
        String photoUrl;
    }

    static final class LevelVo {
        int experLevelSeq = 1;
        String experLevelName = "Lv1";
        String experLevelGrp = "1";
        String experUrl;
        long experAmount;
        int charmLevelSeq = 1;
        String charmLevelName = "Lv1";
        String charmLevelGrp = "1";
        String charmUrl;
        long charmAmount;
    }

    static final class Room {
        long uid;
        long roomId;
        String title;
        int type;
        String roomDesc;
        String introduction;
        String roomPwd;
        String roomTag;
        int tagId;
        String tagPict;
        String backPic;
        RoomBackground background;
        boolean valid;
        int onlineNum;
        boolean hasAnimationEffect = true;
        int audioQuality = 1;
        boolean closeScreen;
        String avatar;
        String nick;
        long erbanNo;
        int gender;
        transient long openTime;
        transient Set<Long> online = new LinkedHashSet<>();
        /** Seat position to 1 while locked / while its mic is forbidden (0 once freed), served with the room. */
        Map<Integer, Integer> lockedPos = new HashMap<>();
        Map<Integer, Integer> closedMic = new HashMap<>();
        boolean hasDragonGame = true;
        /** Billiards bars drawn and not cleared yet, by member uid. */
        transient Map<Long, String> dragonBars = new HashMap<>();
    }

    static final class RoomBackground {
        String pic;
        String effect;
    }

    static final class Tag {
        int id;
        String name;
        String pict;
        int seq;
    }

    static final class Gift {
        int giftId;
        String giftName;
        int goldPrice;
        String giftUrl;
        String vggUrl;
        boolean hasEffect;
        boolean hasTimeLimit;
        boolean hasLatest;
        boolean wholeServer;
        int count;
    }

    static final class Prize {
        int prizeId;
        String prizeName;
        String prizeImgUrl;
        int platformValue;
        int prizeNum;
        long createTime;
        transient int weight;
        transient long uid;
    }

    private static List<Object> withNoneFirst(List<Object> owned, Object none) {
        if (!owned.isEmpty()) owned.add(0, none);
        return owned;
    }

    static final class Car {
        int carId;
        String name;
        String pic;
        String effect;
        int price;
        int renewPrice;
        int originalPrice;
        int days;
        int expireDays;
        int remainingDay;
        int status;
        /** 1 while the car is in use, as the app's CarInfo reads it. */
        int using;
        boolean isGive;
        int limitType;
        String limitDesc;
        int labelType;
        String redirectLink;
        int nobleId;
        transient long expiresAt;

        Car copy() {
            Car c = new Car();
            c.carId = carId; c.name = name; c.pic = pic; c.effect = effect; c.price = price;
            c.renewPrice = renewPrice; c.originalPrice = originalPrice; c.days = days;
            c.expireDays = expireDays; c.remainingDay = remainingDay; c.status = status; c.using = using;
            c.isGive = isGive; c.limitType = limitType; c.limitDesc = limitDesc; c.labelType = labelType;
            c.redirectLink = redirectLink; c.nobleId = nobleId;
            return c;
        }
    }

    static final class HeadWear {
        int headwearId;
        String name;
        String headwearName;
        String pic;
        String effect;
        int price;
        int renewPrice;
        int originalPrice;
        int days;
        int expireDays;
        int status;
        boolean used;
        boolean enable = true;
        int comeFrom;
        int seq;
        int labelType;
        String limitDesc;
        String redirectLink;
        long createTime;
        long updateTime;
        transient long expiresAt;

        HeadWear copy() {
            HeadWear h = new HeadWear();
            h.headwearId = headwearId; h.name = name; h.headwearName = headwearName; h.pic = pic;
            h.effect = effect; h.price = price; h.renewPrice = renewPrice; h.originalPrice = originalPrice;
            h.days = days; h.expireDays = expireDays; h.status = status; h.used = used; h.enable = enable;
            h.comeFrom = comeFrom; h.seq = seq; h.labelType = labelType; h.limitDesc = limitDesc;
            h.redirectLink = redirectLink; h.createTime = createTime; h.updateTime = updateTime;
            return h;
        }
    }

    /** A room background; status 1 owned, 2 expired, 0 not owned (as the app reads it). */
    static final class Bg {
        long id;
        String name;
        String pic;
        String icon;
        String effect;
        int price;
        int renewPrice;
        int originalPrice;
        int days;
        int expireDays;
        int status;
        int labelType;
        String limitDesc;
        String redirectLink;
        int comeFrom;
        boolean used;
        boolean enable = true;
        transient boolean offShelf;
        transient long expiresAt;

        Bg copy() {
            Bg b = new Bg();
            b.id = id; b.name = name; b.pic = pic; b.icon = icon; b.effect = effect; b.price = price;
            b.renewPrice = renewPrice; b.originalPrice = originalPrice; b.days = days; b.expireDays = expireDays;
            b.status = status; b.labelType = labelType; b.limitDesc = limitDesc; b.redirectLink = redirectLink;
            b.comeFrom = comeFrom; b.used = used; b.enable = enable; b.offShelf = offShelf;
            return b;
        }
    }

    static final class RedeemCode {
        String code;
        int gold;
        long usedBy;
    }

    static final class ChargeProd {
        int chargeProdId;
        String prodName;
        int money;
        int giftGoldNum;
        int channel;
    }

    static final class Bill {
        static final int CHARGE = 1;
        static final int GIFT_EXPEND = 2;
        static final int GIFT_INCOME = 3;
        static final int BOX_KEY = 4;
        static final int CAR = 5;
        static final int HEADWEAR = 6;
        static final int BACKGROUND = 7;
        static final int EXCHANGE = 8;
        static final int REDEEM = 9;
        static final int RED_PACKET_IN = 10;
        static final int RED_PACKET_WITHDRAW = 11;
        /** Diamond cash withdrawals (money: the yuan paid out); paid chats are never written here (no paid chat). */
        static final int WITHDRAW = 12;
        static final int CHAT = 13;
        long billId;
        int type;
        long uid;
        long targetUid;
        double goldNum;
        double diamondNum;
        long objId;
        String objName;
        double balance;
        /** Yuan in or out of the red packet (red-packet bills). */
        double packetNum;
        /** Yuan paid out for diamonds (withdrawal bills). */
        double money;
        long recordTime;
    }

    static final class GiftRecord {
        long uid;
        long targetUid;
        long roomUid;
        int giftId;
        String giftName;
        String giftUrl;
        int giftNum;
        int goldPrice;
        long time;
    }

    static final class FindItem {
        int id;
        String name;
        String subheading;
        String icon;
        String routerValue;
        int routerType;
        int seqNo;
        int status = 1;
        long createTime;
        long updateTime;
    }

    static final class Sms {
        String code;
        long expiresAt;
    }

    // ==== seed data held by the server ========================================================

    private String img(String name) {
        return baseUrl + "/img/" + name + ".png";
    }

    private void seed() {
        String[] tagNames = {"Chat", "Music", "Games", "Radio"};
        for (int i = 0; i < tagNames.length; i++) {
            Tag t = new Tag();
            t.id = i + 1;
            t.name = tagNames[i];
            t.pict = "tag-" + t.id;
            t.seq = i;
            tags.add(t);
        }
        Object[][] giftRows = {{1, "Rose", 1, false}, {2, "Heart", 10, false}, {3, "Crown", 66, true},
                {4, "Rocket", 520, true}};
        for (Object[] r : giftRows) {
            Gift g = new Gift();
            g.giftId = (Integer) r[0];
            g.giftName = (String) r[1];
            g.goldPrice = (Integer) r[2];
            g.hasEffect = (Boolean) r[3];
            g.wholeServer = g.goldPrice >= 520;
            g.giftUrl = "gift-" + g.giftId;
            gifts.add(g);
        }
        Object[][] prizeRows = {{1, "Rose", 1, 60}, {2, "Ring", 20, 25}, {3, "Car model", 200, 10},
                {4, "Castle", 2000, 5}};
        for (Object[] r : prizeRows) {
            Prize p = new Prize();
            p.prizeId = (Integer) r[0];
            p.prizeName = (String) r[1];
            p.platformValue = (Integer) r[2];
            p.weight = (Integer) r[3];
            p.prizeImgUrl = "prize-" + p.prizeId;
            prizePool.add(p);
        }
        // carId, name, price, days, status (1 = off shelf), labelType
        Object[][] carRows = {{1, "Scooter", 100, 7, 0, 1}, {2, "Roadster", 1000, 7, 0, 0},
                {3, "Limousine", 5000, 30, 1, 3}};
        for (Object[] r : carRows) {
            Car c = new Car();
            c.carId = (Integer) r[0];
            c.name = (String) r[1];
            c.price = (Integer) r[2];
            c.renewPrice = c.price;
            c.originalPrice = c.price;
            c.days = (Integer) r[3];
            c.status = (Integer) r[4];
            c.labelType = (Integer) r[5];
            c.pic = "car-" + c.carId;
            c.effect = "car-effect-" + c.carId;
            carStore.add(c);
        }
        Object[][] hwRows = {{1, "Halo", 50, 7, 0}, {2, "Crown", 500, 7, 0}, {3, "Horns", 3000, 30, 1}};
        for (Object[] r : hwRows) {
            HeadWear h = new HeadWear();
            h.headwearId = (Integer) r[0];
            h.name = (String) r[1];
            h.headwearName = h.name;
            h.price = (Integer) r[2];
            h.renewPrice = h.price;
            h.originalPrice = h.price;
            h.days = (Integer) r[3];
            h.status = (Integer) r[4];
            h.seq = h.headwearId;
            h.pic = "headwear-" + h.headwearId;
            headWearStore.add(h);
        }
        // id, name, price, days, off shelf, labelType, animated
        Object[][] bgRows = {{1, "Starry night", 200, 7, false, 0, false}, {2, "Garden", 800, 15, false, 2, true},
                {3, "Palace", 5000, 30, true, 3, true}};
        for (Object[] r : bgRows) {
            Bg b = new Bg();
            b.id = (Integer) r[0];
            b.name = (String) r[1];
            b.price = (Integer) r[2];
            b.renewPrice = b.price;
            b.days = (Integer) r[3];
            b.offShelf = (Boolean) r[4];
            b.labelType = (Integer) r[5];
            b.originalPrice = b.labelType == 2 ? b.price * 2 : b.price;
            b.limitDesc = b.offShelf ? "Off shelf" : null;
            b.pic = "bg-" + b.id;
            b.icon = "bg-icon-" + b.id;
            b.effect = (Boolean) r[6] ? "bg-effect-" + b.id : null;
            bgStore.add(b);
        }
        int[][] prodRows = {{1, 6, 60}, {2, 30, 300}, {3, 98, 1000}};
        for (int[] r : prodRows) {
            ChargeProd p = new ChargeProd();
            p.chargeProdId = r[0];
            p.money = r[1];
            p.giftGoldNum = r[2];
            p.prodName = r[2] + " gold";
            p.channel = 1;
            chargeProds.add(p);
        }
        FindItem newUsers = new FindItem();
        newUsers.id = 1;
        newUsers.name = "New users";
        newUsers.subheading = "Say hello";
        newUsers.icon = "find-new-users";
        newUsers.routerType = 13;
        newUsers.seqNo = 1;
        findItems.add(newUsers);
    }

    // ==== shared rules ========================================================================

    /** The week starting at start: its gift and the users who received most of it, most first. */
    private Map<String, Object> weekStar(long start, long week) {
        Gift gift = gifts.get((int) ((start / week) % gifts.size()));
        Map<Long, Long> counts = new HashMap<>();
        for (GiftRecord g : giftRecords) {
            if (g.giftId == gift.giftId && g.time >= start && g.time < start + week) {
                counts.merge(g.targetUid, (long) g.giftNum, Long::sum);
            }
        }
        List<Map.Entry<Long, Long>> ranked = new ArrayList<>(counts.entrySet());
        ranked.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
        List<Object> stars = new ArrayList<>();
        for (Map.Entry<Long, Long> e : ranked) {
            User u = users.get(e.getKey());
            Map<String, Object> star = new LinkedHashMap<>();
            star.put("uid", u.uid);
            star.put("nick", u.nick);
            star.put("avatar", u.avatar);
            star.put("giftNum", e.getValue());
            stars.add(star);
        }
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("giftId", gift.giftId);
        g.put("giftName", gift.giftName);
        g.put("picUrl", img(gift.giftUrl));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gift", g);
        m.put("stars", stars);
        return m;
    }

    private User user(long uid) {
        User u = users.get(uid);
        if (u == null) throw new ApiError(NO_SUCH_USER, "用户不存在");
        age(u);
        return u;
    }

    /** Days left on cars, head wear and backgrounds; an expired item is no longer in use. */
    private void age(User u) {
        long now = System.currentTimeMillis();
        for (Car c : u.cars.values()) {
            long left = c.expiresAt - now;
            c.remainingDay = left <= 0 ? 0 : (int) ((left + DAY_MS - 1) / DAY_MS);
            c.expireDays = c.remainingDay;
            c.status = left <= 0 ? 2 : 3;
            if (left <= 0 && c.using == 1) {
                c.using = 0;
                u.mCarInfo = null;
            }
        }
        for (HeadWear h : u.headWears.values()) {
            long left = h.expiresAt - now;
            h.expireDays = left <= 0 ? 0 : (int) ((left + DAY_MS - 1) / DAY_MS);
            h.status = left <= 0 ? 2 : 1;
            if (left <= 0 && h.used) {
                h.used = false;
                u.userHeadwear = null;
            }
        }
        for (Bg b : u.backgrounds.values()) {
            long left = b.expiresAt - now;
            b.expireDays = left <= 0 ? 0 : (int) ((left + DAY_MS - 1) / DAY_MS);
            b.status = left <= 0 ? 2 : 1;
            if (left <= 0) b.used = false;
        }
    }

    private long id() {
        return nextId++;
    }

    private String newSecret() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    private void checkSms(String phone, int type, String code) {
        String key = phone + ":" + type;
        Sms sms = smsByPhoneType.get(key);
        if (sms == null || !sms.code.equals(code) || System.currentTimeMillis() > sms.expiresAt) {
            throw new ApiError(BAD_SMS_CODE, "验证码错误");
        }
        smsByPhoneType.remove(key);
    }

    /** SMS code (five digits, as many as the Alipay binding screen takes): not sent; kept, printed, and readable through getSmsCode. */
    private Map<String, Object> issueSms(String phone, int type) {
        Sms sms = new Sms();
        sms.code = String.format("%05d", random.nextInt(100_000));
        sms.expiresAt = System.currentTimeMillis() + SMS_VALID_MS;
        smsByPhoneType.put(phone + ":" + type, sms);
        lastSmsByPhone.put(phone, sms.code);
        System.out.println("[backend stand-in] SMS code for " + phone + " (type " + type + "): " + sms.code);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phone", phone);
        m.put("type", type);
        m.put("expiresIn", SMS_VALID_MS / 1000);
        return m;
    }

    /**
     * Opens params sealed as the app's APIEncryptUtil seals them: sorted JSON, DES (ECB, PKCS5)
     * then Base64, with sign = MD5 hex of the sorted key=value pairs joined by '&'.
     */
    private Map<String, String> unseal(String sealed, String sign) {
        Map<String, String> params;
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(SEAL_KEY)));
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(sealed)), StandardCharsets.UTF_8);
            params = gson.fromJson(json, new TypeToken<LinkedHashMap<String, String>>() { }.getType());
            if (params == null) throw new IllegalArgumentException("empty");
        } catch (Exception e) {
            throw new ApiError(BAD_PARAM, "bad parameter params");
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        String expected;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            expected = String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (!expected.equalsIgnoreCase(sign)) throw new ApiError(BAD_PARAM, "签名错误");
        return params;
    }

    private void spend(User u, double gold) {
        if (gold < 0) throw new ApiError(BAD_PARAM, "bad amount");
        if (u.goldNum < gold) throw new ApiError(BALANCE_NOT_ENOUGH, "余额不足");
        u.goldNum -= gold;
        u.userLevelVo.experAmount += (long) gold;
        levels(u);
    }

    /** Wealth level from gold spent, charm level from gold received: one level per 1000. */
    private void levels(User u) {
        LevelVo l = u.userLevelVo;
        l.experLevelSeq = 1 + (int) (l.experAmount / EXPER_PER_LEVEL);
        l.experLevelName = "Lv" + l.experLevelSeq;
        l.experLevelGrp = String.valueOf(l.experLevelSeq);
        l.experUrl = img("exper-level-" + l.experLevelSeq);
        l.charmLevelSeq = 1 + (int) (l.charmAmount / EXPER_PER_LEVEL);
        l.charmLevelName = "Lv" + l.charmLevelSeq;
        l.charmLevelGrp = String.valueOf(l.charmLevelSeq);
        l.charmUrl = img("charm-level-" + l.charmLevelSeq);
    }

    private void bill(long uid, int type, long targetUid, double gold, double diamond, long objId,
                      String objName, double balance) {
        Bill b = new Bill();
        b.billId = id();
        b.type = type;
        b.uid = uid;
        b.targetUid = targetUid;
        b.goldNum = gold;
        b.diamondNum = diamond;
        b.objId = objId;
        b.objName = objName;
        b.balance = balance;
        b.recordTime = System.currentTimeMillis();
        bills.add(b);
    }

    /** The start (local time) of the day an instant falls in; 0 stays 0 (no day given). */
    private static long startOfDay(long millis) {
        if (millis <= 0) return 0;
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        if (pageNo < 1) pageNo = 1;
        if (pageSize < 1) pageSize = 20;
        int from = (pageNo - 1) * pageSize;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    private Map<String, Object> wallet(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("goldNum", u.goldNum);
        m.put("diamondNum", u.diamondNum);
        return m;
    }

    private Map<String, Object> session(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("ticket", u.ticket);
        m.put("imAccount", u.imAccount);
        m.put("imToken", u.imToken);
        m.put("phone", u.phone);
        return m;
    }

    private JsonObject userWithRoom(User u) {
        JsonObject m = gson.toJsonTree(u).getAsJsonObject();
        JsonObject inRoom = null;
        if (u.inRoomUid != 0) {
            inRoom = new JsonObject();
            inRoom.addProperty("uid", u.inRoomUid);
        }
        m.add("userInRoom", inRoom);
        return m;
    }

    private List<Tag> tagViews() {
        List<Tag> out = new ArrayList<>();
        for (Tag t : tags) {
            Tag v = new Tag();
            v.id = t.id;
            v.name = t.name;
            v.pict = img(t.pict);
            v.seq = t.seq;
            out.add(v);
        }
        return out;
    }

    private Map<String, Object> keyInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("keyNum", u.keyNum);
        m.put("keyPrice", KEY_PRICE);
        m.put("goldNum", u.goldNum);
        return m;
    }

    // ==== endpoints ===========================================================================

    private void routes() {
        accountRoutes();
        userRoutes();
        roomRoutes();
        moneyRoutes();
        redPacketRoutes();
        boxRoutes();
        decorationRoutes();
        magicRoutes();
        otherRoutes();
        roomUiRoutes();
    }

    private void accountRoutes() {
        on("acc/sms", r -> issueSms(r.str("phone"), r.integer("type", 1)));
        // Checks a code sent to the user's own bound phone by VerifyPhoneActivity (its types).
        on("acc/sms/verify", r -> {
            User u = r.me();
            String phone = r.str("phone");
            String code = r.str("code");
            if (u.phone == null) throw new ApiError(PHONE_NOT_BOUND, "未绑定手机号");
            if (!u.phone.equals(phone)) throw new ApiError(BAD_PARAM, "不是绑定的手机号");
            for (int type : VERIFY_SMS_TYPES) {
                Sms sms = smsByPhoneType.get(phone + ":" + type);
                if (sms != null && sms.code.equals(code)) {
                    checkSms(phone, type, code);
                    return "verified";
                }
            }
            throw new ApiError(BAD_SMS_CODE, "验证码错误");
        });
        on("acc/signup", r -> {
            String phone = r.str("phone");
            String code = r.str("smsCode");
            String password = r.str("password");
            if (uidByPhone.containsKey(phone)) throw new ApiError(PHONE_TAKEN, "该手机号已注册");
            if (password.length() < 6) throw new ApiError(BAD_PARAM, "密码至少6位");
            checkSms(phone, 1, code);
            User u = new User();
            u.uid = nextUid++;
            u.erbanNo = nextErbanNo++;
            u.phone = phone;
            u.isBindPhone = true;
            u.password = password;
            u.isBindPasswd = true;
            u.shareCode = Long.toString(u.erbanNo, 36).toUpperCase();
            levels(u);
            users.put(u.uid, u);
            uidByPhone.put(phone, u.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.uid);
            m.put("erbanNo", u.erbanNo);
            m.put("phone", phone);
            return m;
        });
        on("oauth/token", r -> {
            String phone = r.str("phone");
            String password = r.str("password");
            Long uid = uidByPhone.get(phone);
            if (uid == null) throw new ApiError(UNKNOWN_PHONE, "该手机号未注册");
            User u = users.get(uid);
            if (u.password == null || !u.password.equals(password)) throw new ApiError(WRONG_PASSWORD, "密码错误");
            u.ticket = newSecret();
            u.imAccount = String.valueOf(u.uid);
            u.imToken = imTokenIssuer.issueToken(u.imAccount);
            return session(u);
        });
        on("oauth/ticket", r -> session(r.me()));
        on("acc/logout", r -> {
            User u = r.me();
            u.ticket = null;
            u.imToken = null;
            return "ok";
        });
        on("acc/pwd/modify", r -> {
            User u = r.me();
            if (u.password == null || !u.password.equals(r.str("oldPwd"))) {
                throw new ApiError(WRONG_PASSWORD, "原密码错误");
            }
            String pwd = r.str("newPwd");
            if (pwd.length() < 6) throw new ApiError(BAD_PARAM, "密码至少6位");
            u.password = pwd;
            return "ok";
        });
        on("acc/pwd/set", r -> {
            User u = r.me();
            if (u.isBindPasswd) throw new ApiError(BAD_PARAM, "已设置过密码");
            String pwd = r.str("newPwd");
            if (pwd.length() < 6) throw new ApiError(BAD_PARAM, "密码至少6位");
            u.password = pwd;
            u.isBindPasswd = true;
            return "ok";
        });
        on("acc/pwd/reset", r -> {
            String phone = r.str("phone");
            Long uid = uidByPhone.get(phone);
            if (uid == null) throw new ApiError(UNKNOWN_PHONE, "该手机号未注册");
            String pwd = r.str("newPwd");
            if (pwd.length() < 6) throw new ApiError(BAD_PARAM, "密码至少6位");
            checkSms(phone, 3, r.str("smsCode"));
            User u = users.get(uid);
            u.password = pwd;
            u.isBindPasswd = true;
            u.ticket = null;
            return "ok";
        });
        on("acc/phone/bind", r -> {
            User u = r.me();
            String phone = r.str("phone");
            Long owner = uidByPhone.get(phone);
            if (owner != null && owner != u.uid) throw new ApiError(PHONE_TAKEN, "该手机号已被绑定");
            checkSms(phone, 4, r.str("smsCode"));
            if (u.phone != null) uidByPhone.remove(u.phone);
            u.phone = phone;
            u.isBindPhone = true;
            uidByPhone.put(phone, u.uid);
            return "ok";
        });
        on("user/isBindPhone", r -> {
            if (!user(r.lng("uid")).isBindPhone) throw new ApiError(PHONE_NOT_BOUND, "未绑定手机号");
            return "bound";
        });
    }

    private void userRoutes() {
        on("user/get", r -> user(r.lng("uid")));
        on("user/v2/update", r -> {
            User u = r.me();
            Map<String, String> p = r.params;
            if (p.containsKey("nick")) u.nick = p.get("nick");
            if (p.containsKey("avatar")) u.avatar = p.get("avatar");
            if (p.containsKey("gender")) u.gender = r.integer("gender", u.gender);
            if (p.containsKey("birth")) {
                u.birth = Long.parseLong(p.get("birth").replaceAll("[^0-9]", "").isEmpty() ? "0"
                        : p.get("birth").replaceAll("[^0-9]", ""));
                u.birthStr = p.get("birth");
            }
            if (p.containsKey("signture")) u.signture = p.get("signture");
            if (p.containsKey("userVoice")) u.userVoice = p.get("userVoice");
            if (p.containsKey("voiceDura")) u.voiceDura = r.integer("voiceDura", u.voiceDura);
            if (p.containsKey("region")) u.region = p.get("region");
            if (p.containsKey("userDesc")) u.userDesc = p.get("userDesc");
            if (p.containsKey("shareCode")) invitedBy(u, p.get("shareCode"));
            if (u.nick != null && u.avatar != null) u.newUser = false;
            standin.im.ImHub.updateUserInfo(u.imAccount, u.nick, u.avatar, u.gender);
            return u;
        });
        on("user/list", r -> {
            List<User> out = new ArrayList<>();
            for (String s : r.str("uids").split(",")) {
                User u = s.trim().isEmpty() ? null : users.get(Long.parseLong(s.trim()));
                if (u != null) out.add(u);
            }
            return out;
        });
        on("user/list/new", r -> {
            List<User> all = new ArrayList<>(users.values());
            Collections.reverse(all);
            return page(all, r.integer("page", 1), r.integer("pageSize", 40));
        });
        on("search/user", r -> {
            String key = r.str("key").trim();
            for (User u : users.values()) {
                if (String.valueOf(u.erbanNo).equals(key) || key.equals(u.nick)) return u;
            }
            throw new ApiError(NO_SUCH_USER, "用户不存在");
        });
        on("user/recommend/room", r -> {
            user(r.lng("uid"));
            Room best = null;
            for (Room room : roomsByUid.values()) {
                if (room.valid && room.roomPwd == null && (best == null || room.onlineNum > best.onlineNum)) best = room;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("recommendRoomUid", best == null ? 0 : best.uid);
            return m;
        });
        on("user/shareCode", r -> user(r.lng("uid")).shareCode);
        on("file/upload", r -> {
            r.me();
            return baseUrl + "/" + r.str(UPLOAD);
        });
        on("photo/upload", r -> {
            User u = r.me();
            Photo p = new Photo();
            p.pid = id();
            p.photoUrl = r.str("photoStr");
            u.privatePhoto.add(p);
            return p;
        });
        on("photo/delPhoto", r -> {
            User u = r.me();
            long pid = r.lng("pid");
            if (!u.privatePhoto.removeIf(p -> p.pid == pid)) throw new ApiError(NOT_FOUND, "照片不存在");
            return "ok";
        });
        on("user/paymentPasswd/modify", r -> {
            User u = r.me();
            if (u.paymentPwd == null || !u.paymentPwd.equals(r.str("oldPasswd"))) {
                throw new ApiError(WRONG_PASSWORD, "原支付密码错误");
            }
            u.paymentPwd = r.str("newPasswd");
            return "ok";
        });
        on("user/paymentPasswd/reset", r -> {
            User u = r.me();
            u.paymentPwd = r.str("newPasswd");
            u.isBindPaymentPwd = true;
            return "ok";
        });
        // Follows and fans.
        on("fans/like", r -> {
            User u = r.me();
            User target = user(r.lng("likedUid"));
            if (target.uid == u.uid) throw new ApiError(BAD_PARAM, "不能关注自己");
            boolean like = r.integer("type", 1) == 1;
            if (like && u.following.add(target.uid)) {
                target.fans.add(u.uid);
            } else if (!like && u.following.remove(target.uid)) {
                target.fans.remove(u.uid);
            }
            u.followNum = u.following.size();
            target.fansNum = target.fans.size();
            return like ? "liked" : "unliked";
        });
        on("fans/islike", r -> user(r.lng("uid")).following.contains(r.lng("isLikeUid")));
        on("fans/following", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (long uid : user(r.lng("uid")).following) out.add(userWithRoom(users.get(uid)));
            Collections.reverse(out);
            return page(out, r.integer("pageNo", 1), r.integer("pageSize", 20));
        });
        on("fans/fanslist", r -> {
            User me = user(r.lng("uid"));
            List<JsonObject> out = new ArrayList<>();
            for (long uid : me.fans) {
                JsonObject m = userWithRoom(users.get(uid));
                m.addProperty("isMyFriend", me.following.contains(uid));
                out.add(m);
            }
            Collections.reverse(out);
            return page(out, r.integer("pageNo", 1), r.integer("pageSize", 20));
        });
        on("fans/friends", r -> {
            User me = user(r.lng("uid"));
            List<User> out = new ArrayList<>();
            for (long uid : me.following) if (me.fans.contains(uid)) out.add(users.get(uid));
            return out;
        });
        on("giftwall/get", r -> {
            long uid = r.lng("uid");
            user(uid);
            Map<Integer, Map<String, Object>> byGift = new LinkedHashMap<>();
            for (GiftRecord g : giftRecords) {
                if (g.targetUid != uid) continue;
                Map<String, Object> m = byGift.computeIfAbsent(g.giftId, k -> {
                    Map<String, Object> n = new LinkedHashMap<>();
                    n.put("giftId", g.giftId);
                    n.put("giftName", g.giftName);
                    n.put("picUrl", img(g.giftUrl));
                    n.put("giftUrl", img(g.giftUrl));
                    n.put("goldPrice", g.goldPrice);
                    n.put("reciveCount", 0);
                    return n;
                });
                m.put("reciveCount", (Integer) m.get("reciveCount") + g.giftNum);
            }
            List<Map<String, Object>> out = new ArrayList<>(byGift.values());
            if (r.integer("orderType", 2) == 2) {
                out.sort(Comparator.comparingInt(m -> -(Integer) m.get("reciveCount")));
            }
            return out;
        });
    }

    private Room room(long uid) {
        Room room = roomsByUid.get(uid);
        if (room == null) throw new ApiError(NOT_FOUND, "房间不存在");
        return room;
    }

    private List<Room> validRooms() {
        List<Room> out = new ArrayList<>();
        for (Room room : roomsByUid.values()) if (room.valid) out.add(room);
        out.sort(Comparator.comparingInt((Room x) -> -x.onlineNum).thenComparingLong(x -> -x.openTime));
        return out;
    }

    private Object roomView(Room room) {
        User owner = users.get(room.uid);
        room.avatar = owner.avatar;
        room.nick = owner.nick;
        room.erbanNo = owner.erbanNo;
        room.gender = owner.gender;
        room.onlineNum = room.online.size();
        Tag tag = null;
        for (Tag t : tags) if (t.id == room.tagId) tag = t;
        room.tagPict = tag == null ? null : img(tag.pict);
        return room;
    }

    private void updateRoom(Room room, Req r) {
        Map<String, String> p = r.params;
        if (p.containsKey("title")) room.title = p.get("title");
        if (p.containsKey("roomDesc")) room.roomDesc = p.get("roomDesc");
        if (p.containsKey("introduction")) room.introduction = p.get("introduction");
        if (p.containsKey("roomPwd")) room.roomPwd = p.get("roomPwd").isEmpty() ? null : p.get("roomPwd");
        if (p.containsKey("roomTag")) room.roomTag = p.get("roomTag");
        if (p.containsKey("tagId")) room.tagId = r.integer("tagId", room.tagId);
        if (p.containsKey("hasAnimationEffect")) room.hasAnimationEffect = r.bool("hasAnimationEffect");
        if (p.containsKey("audioQuality")) room.audioQuality = r.integer("audioQuality", room.audioQuality);
    }

    private void roomRoutes() {
        on("room/open", r -> {
            User u = r.me();
            Room room = roomsByUid.get(u.uid);
            if (room != null && room.valid) throw new ApiError(ROOM_ALREADY_OPEN, "房间已开启");
            if (room == null) {
                room = new Room();
                room.uid = u.uid;
                room.roomId = nextRoomId++;
                roomsByUid.put(u.uid, room);
            }
            room.type = r.integer("type", 3);
            room.title = r.opt("title", u.nick);
            room.roomDesc = r.opt("roomDesc", "");
            room.backPic = r.opt("backPic", null);
            room.roomPwd = r.opt("roomPwd", "").isEmpty() ? null : r.opt("roomPwd", null);
            room.tagId = r.integer("tagId", tags.get(0).id);
            room.valid = true;
            room.openTime = System.currentTimeMillis();
            standin.im.ImHub.createChatRoom(String.valueOf(room.roomId), u.imAccount, room.title);
            return roomView(room);
        });
        on("room/close", r -> {
            User u = r.me();
            Room room = room(u.uid);
            room.valid = false;
            for (long uid : room.online) users.get(uid).inRoomUid = 0;
            room.online.clear();
            standin.im.ImHub.closeChatRoom(String.valueOf(room.roomId));
            return "ok";
        });
        // Callers send the owner's uid or erbanNo under "uid": look up by uid, then by erbanNo.
        on("room/get", r -> {
            long key = r.lng("uid");
            Room room = roomsByUid.get(key);
            if (room == null) {
                for (User u : users.values()) if (u.erbanNo == key) room = roomsByUid.get(u.uid);
            }
            return room == null ? null : roomView(room);
        });
        on("room/in", r -> {
            User u = r.me();
            Room room = null;
            if (r.params.containsKey("roomUid")) {
                room = room(r.lng("roomUid"));
            } else {
                long roomId = r.lng("roomId");
                for (Room x : roomsByUid.values()) if (x.roomId == roomId) room = x;
                if (room == null) throw new ApiError(NOT_FOUND, "房间不存在");
            }
            if (!room.valid) throw new ApiError(NOT_FOUND, "房间已关闭");
            if (u.inRoomUid != 0 && roomsByUid.containsKey(u.inRoomUid)) roomsByUid.get(u.inRoomUid).online.remove(u.uid);
            room.online.add(u.uid);
            u.inRoomUid = room.uid;
            return roomView(room);
        });
        // The room the user is in; for a user in no room, a room with no uid.
        on("room/in/get", r -> {
            User u = user(r.lng("uid"));
            return u.inRoomUid == 0 ? new JsonObject() : roomView(room(u.inRoomUid));
        });
        on("room/out", r -> {
            User u = r.me();
            if (u.inRoomUid != 0 && roomsByUid.containsKey(u.inRoomUid)) roomsByUid.get(u.inRoomUid).online.remove(u.uid);
            u.inRoomUid = 0;
            return "ok";
        });
        // room/update and room/updateByAdmin carry no ticket in the app's calls.
        on("room/update", r -> {
            User u = user(r.lng("uid"));
            Room room = room(u.uid);
            updateRoom(room, r);
            return roomView(room);
        });
        // Only a manager of the room's IM chat room (or its owner) may change it.
        on("room/updateByAdmin", r -> {
            Room room = room(r.lng("roomUid"));
            User u = user(r.lng("uid"));
            com.netease.nimlib.sdk.chatroom.model.ChatRoomMember m = standin.im.ImHub.chatRoomMember(String.valueOf(room.roomId), u.imAccount);
            if (u.uid != room.uid && (m == null || m.getMemberType() != com.netease.nimlib.sdk.chatroom.constant.MemberType.ADMIN)) {
                throw new ApiError(NOT_ROOM_MANAGER, "不是房间管理员");
            }
            updateRoom(room, r);
            return roomView(room);
        });
        on("room/search", r -> {
            // Users whose nick holds the key or whose ID is the key, and users whose open room's
            // title holds it: each with the user's card and, when the room is open, the room.
            String key = r.str("key").trim();
            List<Object> out = new ArrayList<>();
            for (User u : users.values()) {
                Room room = roomsByUid.get(u.uid);
                boolean open = room != null && room.valid;
                if (!((u.nick != null && u.nick.contains(key)) || String.valueOf(u.erbanNo).equals(key)
                        || (open && room.title != null && room.title.contains(key)))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                if (open) {
                    roomView(room);
                    m.put("roomId", room.roomId);
                    m.put("title", room.title);
                    m.put("type", room.type);
                    m.put("onlineNum", room.onlineNum);
                    m.put("roomPwd", room.roomPwd);
                    m.put("tagPict", room.tagPict);
                }
                m.put("uid", u.uid);
                m.put("nick", u.nick);
                m.put("avatar", u.avatar);
                m.put("erbanNo", u.erbanNo);
                m.put("gender", u.gender);
                m.put("hasPrettyErbanNo", u.hasPrettyErbanNo);
                m.put("newUser", u.newUser);
                m.put("defUser", u.defUser);
                m.put("userLevelVo", u.userLevelVo);
                out.add(m);
            }
            return out;
        });
        on("room/tag/top", r -> tagViews());
        on("room/tag/all", r -> tagViews());
        on("home/v2/hotindex", r -> {
            List<Object> all = new ArrayList<>();
            for (Room room : validRooms()) all.add(roomView(room));
            int pageNum = r.integer("pageNum", 1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("hotRooms", pageNum == 1 ? page(all, 1, 3) : new ArrayList<>());
            m.put("banners", new ArrayList<>(banners));
            m.put("listRoom", page(all, pageNum, r.integer("pageSize", 12)));
            return m;
        });
        on("home/v2/tagindex", r -> {
            int tagId = r.integer("tagId", 0);
            List<Object> all = new ArrayList<>();
            for (Room room : validRooms()) if (room.tagId == tagId) all.add(roomView(room));
            return page(all, r.integer("pageNum", 1), r.integer("pageSize", 20));
        });
        on("room/mic/lockpos", r -> {
            r.me();
            Room room = room(r.lng("roomUid"));
            room.lockedPos.put(r.integer("position", 0), r.integer("state", 0));
            micState(room, r.me(), r.integer("position", 0), "micLock", r.integer("state", 0) == 1);
            return String.valueOf(r.integer("state", 0));
        });
        on("room/mic/lockmic", r -> {
            r.me();
            Room room = room(r.lng("roomUid"));
            room.closedMic.put(r.integer("position", 0), r.integer("state", 0));
            micState(room, r.me(), r.integer("position", 0), "micMute", r.integer("state", 0) == 1);
            return String.valueOf(r.integer("state", 0));
        });
        Function<Req, Object> rankings = r -> {
            long roomUid = r.lng("roomUid");
            boolean receive = r.path.startsWith("room/receive");
            String type = r.opt("type", "total");
            long since = "day".equals(type) ? System.currentTimeMillis() - DAY_MS
                    : "week".equals(type) ? System.currentTimeMillis() - 7 * DAY_MS : 0;
            Map<Long, Long> sum = new HashMap<>();
            for (GiftRecord g : giftRecords) {
                if (g.roomUid != roomUid || g.time < since) continue;
                sum.merge(receive ? g.targetUid : g.uid, (long) g.goldPrice * g.giftNum, Long::sum);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<Long, Long> e : sum.entrySet()) {
                User u = users.get(e.getKey());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("uid", u.uid);
                m.put("nick", u.nick);
                m.put("avatar", u.avatar);
                m.put("gender", u.gender);
                m.put("erbanNo", u.erbanNo);
                m.put("hasPrettyNo", u.hasPrettyErbanNo);
                m.put("goldAmount", e.getValue());
                m.put("experUrl", u.userLevelVo.experUrl);
                m.put("charmUrl", u.userLevelVo.charmUrl);
                rows.add(m);
            }
            rows.sort(Comparator.comparingLong(m -> -(Long) m.get("goldAmount")));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("rankings", page(rows, r.integer("page", 1), r.integer("pageSize", 50)));
            return out;
        };
        on("room/rankings", rankings);
        on("room/receive/rankings", rankings);
    }

    private void moneyRoutes() {
        on("purse/query", r -> wallet(r.me()));
        on("chargeprod/list", r -> chargeProds);
        // Billing: the charge is recorded and answers unpaid; no gold moves here.
        on("charge/apply", r -> {
            User u = r.me();
            int prodId = r.integer("chargeProdId", 0);
            ChargeProd prod = null;
            for (ChargeProd p : chargeProds) if (p.chargeProdId == prodId) prod = p;
            if (prod == null) throw new ApiError(NOT_FOUND, "商品不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("chargeRecordId", id());
            m.put("uid", u.uid);
            m.put("chargeProdId", prodId);
            m.put("payChannel", r.opt("payChannel", ""));
            m.put("money", prod.money);
            m.put("status", "UNPAID");
            m.put("paid", false);
            chargeRecords.add(m);
            return m;
        });
        on("gift/list", r -> {
            List<Gift> out = new ArrayList<>();
            for (Gift g : gifts) {
                Gift c = new Gift();
                c.giftId = g.giftId; c.giftName = g.giftName; c.goldPrice = g.goldPrice;
                c.giftUrl = img(g.giftUrl); c.vggUrl = g.vggUrl; c.hasEffect = g.hasEffect;
                c.hasTimeLimit = g.hasTimeLimit; c.hasLatest = g.hasLatest; c.wholeServer = g.wholeServer;
                out.add(c);
            }
            return out;
        });
        on("gift/knap/list", r -> {
            User u = r.me();
            List<Gift> out = new ArrayList<>();
            for (Gift g : gifts) {
                int held = u.knap.getOrDefault(g.giftId, 0);
                if (held <= 0) continue;
                Gift c = giftView(g);
                c.count = held;
                out.add(c);
            }
            return out;
        });
        on("gift/send", r -> {
            User u = r.me();
            List<Long> targets = new ArrayList<>();
            targets.add(r.lng("targetUid"));
            return sendGift(u, r, targets);
        });
        on("gift/sendWholeMicro", r -> {
            User u = r.me();
            List<Long> targets = new ArrayList<>();
            for (String s : r.str("targetUids").split(",")) if (!s.trim().isEmpty()) targets.add(Long.parseLong(s.trim()));
            return sendGift(u, r, targets);
        });
        on("billrecord/get", r -> {
            User u = r.me();
            int type = r.integer("type", 0);
            long day = startOfDay(r.lng("date", 0));
            List<JsonObject> out = new ArrayList<>();
            for (int i = bills.size() - 1; i >= 0; i--) {
                Bill b = bills.get(i);
                if (b.uid != u.uid || (type != 0 && b.type != type)) continue;
                if (day > 0 && (b.recordTime < day || b.recordTime >= day + 24L * 3600 * 1000)) continue;
                out.add(billView(b));
            }
            return page(out, r.integer("pageNo", 1), r.integer("pageSize", 50));
        });
        on("change/gold", r -> {
            User u = r.me();
            int diamonds = r.integer("diamondNum", 0);
            if (diamonds <= 0 || diamonds % 10 != 0) throw new ApiError(BAD_PARAM, "兑换数量须为10的倍数");
            if (u.paymentPwd == null || !u.paymentPwd.equals(r.str("paymentPwd"))) {
                throw new ApiError(WRONG_PASSWORD, "支付密码错误");
            }
            if (u.diamondNum < diamonds) throw new ApiError(BALANCE_NOT_ENOUGH, "钻石不足");
            long gold = (long) (diamonds * EXCHANGE_GOLD_RATE);
            u.diamondNum -= diamonds;
            u.goldNum += gold;
            bill(u.uid, Bill.EXCHANGE, 0, gold, diamonds, 0, "exchange", u.goldNum);
            return wallet(u);
        });
        // Codes the server issued itself (createRedeemCode); each is good once. Answers the gold.
        on("redeemcode/use", r -> {
            User u = r.me();
            RedeemCode c = redeemCodes.get(r.str("code").trim().toUpperCase());
            if (c == null) throw new ApiError(NOT_FOUND, "兑换码不存在");
            if (c.usedBy != 0) throw new ApiError(EXPIRED, "兑换码已被使用");
            c.usedBy = u.uid;
            u.goldNum += c.gold;
            bill(u.uid, Bill.REDEEM, 0, c.gold, 0, 0, c.code, u.goldNum);
            return c.gold;
        });
        on("withDraw/findList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < WITHDRAW_DIAMONDS.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cashProdId", i + 1);
                m.put("cashProdName", WITHDRAW_DIAMONDS[i] + "钻=" + WITHDRAW_DIAMONDS[i] / DIAMONDS_PER_YUAN + "元");
                m.put("diamondNum", WITHDRAW_DIAMONDS[i]);
                out.add(m);
            }
            return out;
        });
        on("withDraw/exchange", r -> {
            User u = user(r.lng("uid"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.uid);
            m.put("diamondNum", u.diamondNum);
            m.put("isNotBoundPhone", !u.isBindPhone);
            m.put("aliPayAccount", u.aliPayAccount);
            m.put("aliPayAccountName", u.aliPayAccountName);
            return m;
        });
        on("withDraw/bound", r -> {
            User u = r.me();
            if (u.phone == null) throw new ApiError(PHONE_NOT_BOUND, "未绑定手机号");
            checkSms(u.phone, 5, r.str("code"));
            u.aliPayAccount = r.str("aliPayAccount");
            u.aliPayAccountName = r.str("aliPayAccountName");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("aliPayAccount", u.aliPayAccount);
            m.put("aliPayAccountName", u.aliPayAccountName);
            return m;
        });
        // uid and ticket come sealed in "params" (APIEncryptUtil) with a "sign" over them.
        on("withDraw/getSms", r -> {
            User u = new Req(r.method, r.path, unseal(r.str("params"), r.str("sign"))).me();
            if (u.phone == null) throw new ApiError(PHONE_NOT_BOUND, "未绑定手机号");
            return issueSms(u.phone, WITHDRAW_SMS_TYPE);
        });
        // Draws the chosen diamond amount (pid: cashProdId of withDraw/findList) out as cash to the bound Alipay account.
        on("withDraw/withDrawCash", r -> {
            User u = r.me();
            if (!u.realNameVerified) throw new ApiError(NOT_REAL_NAME, "请先实名认证");
            int diamonds = withdrawal(u, r, "pid", WITHDRAW_DIAMONDS);
            if (u.diamondNum < diamonds) throw new ApiError(BALANCE_NOT_ENOUGH, "钻石不足");
            u.diamondNum -= diamonds;
            bill(u.uid, Bill.WITHDRAW, 0, 0, diamonds, 0, "提现", u.diamondNum);
            bills.get(bills.size() - 1).money = diamonds / DIAMONDS_PER_YUAN;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.uid);
            m.put("diamondNum", u.diamondNum);
            return m;
        });
    }

    private void redPacketRoutes() {
        on("redpacket/get", r -> {
            User u = r.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("packetName", "邀请红包");
            m.put("packetNum", u.packetNum);
            m.put("registerCout", u.registerCount);
            m.put("chargeBonus", u.chargeBonus);
            return m;
        });
        on("redpacket/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = 0; i < RED_WITHDRAW_AMOUNTS.length; i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("packetId", i + 1);
                m.put("packetNum", RED_WITHDRAW_AMOUNTS[i]);
                out.add(m);
            }
            return out;
        });
        on("redpacket/drawlist", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = redDraws.size() - 1; i >= 0 && out.size() < RED_DRAW_LIST_SIZE; i--) out.add(redDraws.get(i));
            return out;
        });
        // Draws the chosen amount out of the red packet to the bound Alipay account.
        on("redpacket/withdraw", r -> {
            User u = r.me();
            int amount = withdrawal(u, r, "packetId", RED_WITHDRAW_AMOUNTS);
            if (u.packetNum < amount) throw new ApiError(BALANCE_NOT_ENOUGH, "红包余额不足");
            u.packetNum -= amount;
            redBill(u, Bill.RED_PACKET_WITHDRAW, amount, "红包提现");
            Map<String, Object> draw = new LinkedHashMap<>();
            draw.put("uid", u.uid);
            draw.put("nick", u.nick);
            draw.put("packetNum", amount);
            draw.put("createTime", System.currentTimeMillis());
            redDraws.add(draw);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("packetNum", u.packetNum);
            return m;
        });
    }

    /** A withdrawal to the bound Alipay account: the amount that idParam picks out of amounts, once the payment password matches. */
    private int withdrawal(User u, Req r, String idParam, int[] amounts) {
        int id = r.integer(idParam, 0);
        if (id < 1 || id > amounts.length) throw new ApiError(NOT_FOUND, "提现金额不存在");
        if (u.paymentPwd == null || !u.paymentPwd.equals(r.str("paymentPwd"))) {
            throw new ApiError(WRONG_PASSWORD, "支付密码错误");
        }
        if (u.aliPayAccount == null) throw new ApiError(BAD_PARAM, "请先绑定支付宝");
        return amounts[id - 1];
    }

    /** A user signing up with another's share code: once, never the own code; the inviter gets a red packet. */
    private void invitedBy(User u, String shareCode) {
        if (u.inviterUid != 0 || shareCode == null) return;
        for (User inviter : users.values()) {
            if (inviter != u && shareCode.trim().equalsIgnoreCase(inviter.shareCode)) {
                u.inviterUid = inviter.uid;
                inviter.registerCount++;
                inviter.packetNum += RED_PACKET_PER_INVITE;
                redBill(inviter, Bill.RED_PACKET_IN, RED_PACKET_PER_INVITE, "邀请奖励");
                return;
            }
        }
    }

    private void redBill(User u, int type, double yuan, String typeStr) {
        bill(u.uid, type, 0, 0, 0, 0, typeStr, u.packetNum);
        bills.get(bills.size() - 1).packetNum = yuan;
    }

    private Object sendGift(User u, Req r, List<Long> targets) {
        int giftId = r.integer("giftId", 0);
        int num = Math.max(1, r.integer("giftNum", 1));
        Gift gift = null;
        for (Gift g : gifts) if (g.giftId == giftId) gift = g;
        if (gift == null) throw new ApiError(NOT_FOUND, "礼物不存在");
        List<User> receivers = new ArrayList<>();
        for (long t : targets) receivers.add(user(t));
        long each = (long) gift.goldPrice * num;
        if (r.bool("isPackage")) {
            // A knapsack gift is paid from the knapsack, not from gold.
            int held = u.knap.getOrDefault(gift.giftId, 0);
            if (held < num * receivers.size()) throw new ApiError(NOT_OWNED, "礼物数量不足");
            u.knap.put(gift.giftId, held - num * receivers.size());
        } else {
            spend(u, each * receivers.size());
        }
        long roomUid = r.lng("roomUid", 0);
        for (User t : receivers) {
            t.diamondNum += each * DIAMONDS_PER_GOLD;
            t.userLevelVo.charmAmount += each;
            levels(t);
            GiftRecord g = new GiftRecord();
            g.uid = u.uid;
            g.targetUid = t.uid;
            g.roomUid = roomUid;
            g.giftId = gift.giftId;
            g.giftName = gift.giftName;
            g.giftUrl = gift.giftUrl;
            g.giftNum = num;
            g.goldPrice = gift.goldPrice;
            g.time = System.currentTimeMillis();
            giftRecords.add(g);
            bill(u.uid, Bill.GIFT_EXPEND, t.uid, each, 0, gift.giftId, gift.giftName, u.goldNum);
            bill(t.uid, Bill.GIFT_INCOME, u.uid, 0, each * DIAMONDS_PER_GOLD, gift.giftId, gift.giftName, t.diamondNum);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("giftId", gift.giftId);
        m.put("giftNum", num);
        m.put("targetUids", targets);
        m.put("roomUid", roomUid);
        m.put("goldNum", u.goldNum);
        m.put("gift", giftView(gift));
        return m;
    }

    private Gift giftView(Gift g) {
        Gift c = new Gift();
        c.giftId = g.giftId; c.giftName = g.giftName; c.goldPrice = g.goldPrice;
        c.giftUrl = img(g.giftUrl); c.vggUrl = g.vggUrl; c.hasEffect = g.hasEffect;
        c.hasTimeLimit = g.hasTimeLimit; c.hasLatest = g.hasLatest; c.wholeServer = g.wholeServer;
        return c;
    }

    /** A bill with the names and pictures the bill screens show. */
    private JsonObject billView(Bill b) {
        JsonObject m = gson.toJsonTree(b).getAsJsonObject();
        User self = users.get(b.uid);
        User target = users.get(b.targetUid);
        m.addProperty("userNick", self.nick);
        m.addProperty("userAvatar", self.avatar);
        m.addProperty("targetNick", target == null ? null : target.nick);
        m.addProperty("targetAvatar", target == null ? null : target.avatar);
        String pic = null;
        if (b.type == Bill.GIFT_EXPEND || b.type == Bill.GIFT_INCOME) {
            for (Gift g : gifts) if (g.giftId == b.objId) pic = img(g.giftUrl);
        }
        m.addProperty("giftPic", pic);
        return m;
    }

    private void boxRoutes() {
        on("box/buykey", r -> {
            User u = user(r.lng("uid"));
            int n = r.integer("keyNum", 0);
            if (n <= 0) throw new ApiError(BAD_PARAM, "bad keyNum");
            spend(u, (double) n * KEY_PRICE);
            u.keyNum += n;
            bill(u.uid, Bill.BOX_KEY, 0, (double) n * KEY_PRICE, 0, 0, "key x" + n, u.goldNum);
            return keyInfo(u);
        });
        on("box/userkey", r -> keyInfo(user(r.lng("uid"))));
        on("box/prizes", r -> {
            List<Prize> out = new ArrayList<>();
            for (Prize p : prizePool) {
                Prize c = new Prize();
                c.prizeId = p.prizeId; c.prizeName = p.prizeName; c.prizeImgUrl = img(p.prizeImgUrl);
                c.platformValue = p.platformValue;
                out.add(c);
            }
            return out;
        });
        on("box/draw", r -> {
            User u = user(r.lng("uid"));
            int n = r.integer("keyNum", 1);
            if (n <= 0) throw new ApiError(BAD_PARAM, "bad keyNum");
            if (u.keyNum < n) throw new ApiError(KEYS_NOT_ENOUGH, "钥匙不足");
            u.keyNum -= n;
            int total = 0;
            for (Prize p : prizePool) total += p.weight;
            Map<Integer, Prize> won = new LinkedHashMap<>();
            long now = System.currentTimeMillis();
            for (int i = 0; i < n; i++) {
                int pick = random.nextInt(total);
                Prize hit = prizePool.get(prizePool.size() - 1);
                for (Prize p : prizePool) {
                    if (pick < p.weight) {
                        hit = p;
                        break;
                    }
                    pick -= p.weight;
                }
                Prize item = won.get(hit.prizeId);
                if (item == null) {
                    item = new Prize();
                    item.prizeId = hit.prizeId; item.prizeName = hit.prizeName;
                    item.prizeImgUrl = img(hit.prizeImgUrl); item.platformValue = hit.platformValue;
                    item.createTime = now;
                    item.uid = u.uid;
                    won.put(hit.prizeId, item);
                }
                item.prizeNum++;
            }
            drawRecords.addAll(won.values());
            long roomUid = r.lng("roomUid", 0);
            Room room = roomsByUid.get(roomUid);
            if (r.bool("sendMessage") && room != null && room.valid) {
                for (Prize p : won.values()) {
                    JsonObject data = new JsonObject();
                    data.addProperty("uid", u.uid);
                    data.addProperty("nick", u.nick);
                    data.addProperty("prizeName", p.prizeName);
                    data.addProperty("prizeNum", p.prizeNum);
                    JsonObject attach = new JsonObject();
                    attach.addProperty("first", 26);
                    attach.addProperty("second", 261);
                    attach.add("data", data);
                    standin.im.ImHub.sendChatRoomCustom(String.valueOf(room.roomId), u.imAccount, attach.toString());
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("prizeItemList", new ArrayList<>(won.values()));
            m.put("remainKeyNum", u.keyNum);
            return m;
        });
        on("box/drawrecord", r -> {
            long uid = r.lng("uid");
            List<Prize> out = new ArrayList<>();
            for (Prize p : drawRecords) if (p.uid == uid) out.add(p);
            if ("worth".equals(r.opt("sortType", "time"))) {
                out.sort(Comparator.comparingLong(p -> -(long) p.platformValue * p.prizeNum));
            } else {
                out.sort(Comparator.comparingLong(p -> -p.createTime));
            }
            return page(out, r.integer("page", 1), r.integer("pageSize", 50));
        });
        on("box/configimgurl", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ruleUrl", img("box-rule"));
            return m;
        });
    }

    // ==== magic ===============================================================================

    static final class Magic {
        int magicId;
        String name;
        String icon;
        int price;
        int magicType;
    }

    private final List<Magic> magics = new ArrayList<>();

    /** Casting a magic costs its price per target, paid like a gift: receivers get diamonds. */
    private void magicRoutes() {
        Object[][] magicRows = {{1, "Bubble", 10}, {2, "Firework", 50}, {3, "Thunder", 200}};
        for (Object[] row : magicRows) {
            Magic g = new Magic();
            g.magicId = (Integer) row[0];
            g.name = (String) row[1];
            g.price = (Integer) row[2];
            g.icon = "magic-" + g.magicId;
            magics.add(g);
        }
        on("magic/list", r -> {
            List<Magic> out = new ArrayList<>();
            for (Magic g : magics) {
                Magic c = new Magic();
                c.magicId = g.magicId; c.name = g.name; c.price = g.price; c.magicType = g.magicType;
                c.icon = img(g.icon);
                out.add(c);
            }
            return out;
        });
        on("magic/send", r -> {
            User u = r.me();
            User t = user(r.lng("targetUid"));
            Magic magic = castMagic(u, r, Collections.singletonList(t));
            Map<String, Object> m = magicReply(u, r, magic);
            m.put("targetUid", t.uid);
            m.put("targetNick", t.nick);
            m.put("targetAvatar", t.avatar);
            m.put("needShowExplodeEffect", random.nextInt(10) == 0);
            return m;
        });
        on("magic/sendAllMic", r -> {
            User u = r.me();
            List<User> targets = new ArrayList<>();
            List<Long> uids = new ArrayList<>();
            for (String s : r.str("targetUids").split(",")) {
                if (s.trim().isEmpty()) continue;
                User t = user(Long.parseLong(s.trim()));
                targets.add(t);
                uids.add(t.uid);
            }
            if (targets.isEmpty()) throw new ApiError(BAD_PARAM, "no target");
            Magic magic = castMagic(u, r, targets);
            Map<String, Object> m = magicReply(u, r, magic);
            m.put("targetUids", uids);
            m.put("needShowExplode", random.nextInt(10) == 0);
            return m;
        });
    }

    private Magic castMagic(User u, Req r, List<User> targets) {
        int magicId = r.integer("magicId", 0);
        Magic magic = null;
        for (Magic g : magics) if (g.magicId == magicId) magic = g;
        if (magic == null) throw new ApiError(NOT_FOUND, "魔法不存在");
        spend(u, (double) magic.price * targets.size());
        for (User t : targets) {
            t.diamondNum += (long) magic.price * DIAMONDS_PER_GOLD;
            t.userLevelVo.charmAmount += magic.price;
            levels(t);
            bill(u.uid, Bill.GIFT_EXPEND, t.uid, magic.price, 0, 0, magic.name, u.goldNum);
            bill(t.uid, Bill.GIFT_INCOME, u.uid, 0, (double) magic.price * DIAMONDS_PER_GOLD, 0, magic.name, t.diamondNum);
        }
        return magic;
    }

    private Map<String, Object> magicReply(User u, Req r, Magic magic) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("nick", u.nick);
        m.put("avatar", u.avatar);
        m.put("magicId", magic.magicId);
        m.put("roomUid", r.lng("roomUid", 0));
        m.put("goldNum", u.goldNum);
        return m;
    }

    private void decorationRoutes() {
        on("car/store/list", r -> {
            User u = user(r.lng("uid"));
            List<Car> out = new ArrayList<>();
            for (Car c : carStore) {
                Car v = c.copy();
                Car own = u.cars.get(c.carId);
                if (own != null) {
                    v.status = 3;
                    v.remainingDay = own.remainingDay;
                    v.using = own.using;
                }
                v.pic = img(c.pic);
                v.effect = img(c.effect);
                out.add(v);
            }
            return page(out, r.integer("page", 1), r.integer("pageSize", 20));
        });
        // A garage or wardrobe that holds anything starts with the "none" entry (id 0), which the app's lists drop.
        on("car/my/list", r -> withNoneFirst(new ArrayList<Object>(user(r.lng("uid")).cars.values()), new Car()));
        on("car/buy", r -> {
            User u = r.me();
            return giveCar(u, u, r.integer("carId", 0));
        });
        on("car/give", r -> {
            User u = r.me();
            return giveCar(u, user(r.lng("targetUid")), r.integer("carId", 0));
        });
        on("car/drive", r -> {
            User u = r.me();
            int carId = r.integer("carId", 0);
            if (carId != 0 && !u.cars.containsKey(carId)) throw new ApiError(NOT_OWNED, "未拥有该座驾");
            if (carId != 0 && u.cars.get(carId).status == 2) throw new ApiError(EXPIRED, "座驾已过期");
            for (Car c : u.cars.values()) c.using = c.carId == carId ? 1 : 0;
            u.mCarInfo = carId == 0 ? null : u.cars.get(carId);
            return "ok";
        });
        on("headwear/store/list", r -> {
            User u = user(r.lng("uid"));
            List<HeadWear> out = new ArrayList<>();
            for (HeadWear h : headWearStore) {
                HeadWear v = h.copy();
                HeadWear own = u.headWears.get(h.headwearId);
                v.status = own == null ? 0 : own.status;
                if (own != null) {
                    v.expireDays = own.expireDays;
                    v.used = own.used;
                }
                v.pic = img(h.pic);
                out.add(v);
            }
            return page(out, r.integer("page", 1), r.integer("pageSize", 30));
        });
        on("headwear/my/list", r -> withNoneFirst(new ArrayList<Object>(user(r.lng("uid")).headWears.values()), new HeadWear()));
        on("headwear/buy", r -> {
            User u = r.me();
            return giveHeadWear(u, u, r.integer("headwearId", 0));
        });
        on("headwear/give", r -> {
            User u = r.me();
            return giveHeadWear(u, user(r.lng("targetUid")), r.integer("headwearId", 0));
        });
        on("headwear/use", r -> {
            User u = r.me();
            int id = r.integer("headwearId", 0);
            if (id != 0 && !u.headWears.containsKey(id)) throw new ApiError(NOT_OWNED, "未拥有该头饰");
            if (id != 0 && u.headWears.get(id).status == 2) throw new ApiError(EXPIRED, "头饰已过期");
            for (HeadWear h : u.headWears.values()) h.used = h.headwearId == id;
            u.userHeadwear = id == 0 ? null : u.headWears.get(id);
            return "ok";
        });
        on("background/store/list", r -> {
            User u = user(r.lng("uid"));
            List<Bg> out = new ArrayList<>();
            for (Bg b : bgStore) {
                Bg v = bgView(b);
                Bg own = u.backgrounds.get(b.id);
                v.status = own == null ? 0 : own.status;
                if (own != null) {
                    v.expireDays = own.expireDays;
                    v.used = own.used;
                }
                out.add(v);
            }
            return page(out, r.integer("page", 1), r.integer("pageSize", 20));
        });
        on("background/my/list", r -> new ArrayList<>(user(r.lng("uid")).backgrounds.values()));
        on("background/buy", r -> {
            User u = r.me();
            return giveBg(u, u, r.lng("id"));
        });
        on("background/give", r -> {
            User u = r.me();
            return giveBg(u, user(r.lng("targetUid")), r.lng("id"));
        });
    }

    private Bg bgView(Bg b) {
        Bg v = b.copy();
        v.pic = img(b.pic);
        v.icon = img(b.icon);
        v.effect = b.effect == null ? null : img(b.effect);
        return v;
    }

    private Object giveBg(User payer, User owner, long id) {
        Bg item = null;
        for (Bg b : bgStore) if (b.id == id) item = b;
        if (item == null) throw new ApiError(NOT_FOUND, "背景不存在");
        if (item.offShelf) throw new ApiError(OFF_SHELF, "背景已下架");
        Bg own = owner.backgrounds.get(id);
        int price = own == null ? item.price : item.renewPrice;
        spend(payer, price);
        bill(payer.uid, Bill.BACKGROUND, owner.uid, price, 0, id, item.name, payer.goldNum);
        if (own == null) {
            own = bgView(item);
            own.comeFrom = payer == owner ? 0 : 1;
            owner.backgrounds.put(id, own);
        }
        own.expiresAt = Math.max(System.currentTimeMillis(), own.expiresAt) + item.days * DAY_MS;
        age(owner);
        return own;
    }

    private Object giveCar(User payer, User owner, int carId) {
        Car item = null;
        for (Car c : carStore) if (c.carId == carId) item = c;
        if (item == null) throw new ApiError(NOT_FOUND, "座驾不存在");
        if (item.status == 1) throw new ApiError(OFF_SHELF, "座驾已下架");
        Car own = owner.cars.get(carId);
        int price = own == null ? item.price : item.renewPrice;
        spend(payer, price);
        bill(payer.uid, Bill.CAR, owner.uid, price, 0, carId, item.name, payer.goldNum);
        if (own == null) {
            own = item.copy();
            own.pic = img(item.pic);
            own.effect = img(item.effect);
            own.status = 3;
            own.remainingDay = 0;
            own.isGive = payer != owner;
            owner.cars.put(carId, own);
        }
        own.expiresAt = Math.max(System.currentTimeMillis(), own.expiresAt) + item.days * DAY_MS;
        age(owner);
        return own;
    }

    private Object giveHeadWear(User payer, User owner, int headwearId) {
        HeadWear item = null;
        for (HeadWear h : headWearStore) if (h.headwearId == headwearId) item = h;
        if (item == null) throw new ApiError(NOT_FOUND, "头饰不存在");
        if (item.status == 1) throw new ApiError(OFF_SHELF, "头饰已下架");
        HeadWear own = owner.headWears.get(headwearId);
        int price = own == null ? item.price : item.renewPrice;
        spend(payer, price);
        bill(payer.uid, Bill.HEADWEAR, owner.uid, price, 0, headwearId, item.name, payer.goldNum);
        if (own == null) {
            own = item.copy();
            own.pic = img(item.pic);
            own.status = 1;
            own.expireDays = 0;
            own.comeFrom = payer == owner ? 0 : 1;
            own.createTime = System.currentTimeMillis();
            owner.headWears.put(headwearId, own);
        }
        own.expiresAt = Math.max(System.currentTimeMillis(), own.expiresAt) + item.days * DAY_MS;
        own.updateTime = System.currentTimeMillis();
        age(owner);
        return own;
    }

    // ==== room screen: public screen, billiards bar, faces ==================================

    private void roomUiRoutes() {
        // Closes (closeScreen=true) or opens the public screen of the room roomId.
        on("room/screen", r -> {
            r.me();
            long roomId = r.lng("roomId");
            for (Room room : roomsByUid.values()) {
                if (room.roomId == roomId) {
                    room.closeScreen = r.bool("closeScreen");
                    return roomView(room);
                }
            }
            throw new ApiError(NOT_FOUND, "房间不存在");
        });
        // The member's billiards bar in the room of roomUid: the one not cleared yet (isGen false),
        // else three new balls of face 40's ten (isGen true).
        on("room/dragon/get", r -> {
            User u = r.me();
            Room room = room(r.lng("roomUid"));
            Map<String, Object> m = new LinkedHashMap<>();
            String bar = room.dragonBars.get(u.uid);
            m.put("isGen", bar == null);
            if (bar == null) {
                List<Integer> balls = new ArrayList<>();
                while (balls.size() < 3) {
                    int ball = random.nextInt(10);
                    if (!balls.contains(ball)) balls.add(ball);
                }
                bar = balls.toString();
                room.dragonBars.put(u.uid, bar);
            }
            m.put("value", bar);
            return m;
        });
        // The room activities (picture, page) set up with addRoomActivity; type is the platform.
        on("activity/query", r -> new ArrayList<>(roomActivities));
        on("room/dragon/clear", r -> {
            User u = r.me();
            room(r.lng("roomUid")).dragonBars.remove(u.uid);
            return "ok";
        });
    }

    private final List<Map<String, Object>> roomActivities = new ArrayList<>();

    /** Puts a room activity up: its picture and the page it opens. */
    public synchronized void addRoomActivity(String pictureName, String page) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("alertWinPic", img(pictureName));
        m.put("skipUrl", page);
        roomActivities.add(m);
    }

    /** The room faces: pictures animStartIndex..animEndIndex animate, a result is one of resultIndexStart..resultIndexEnd. */
    private String faceJson() {
        JsonArray faces = new JsonArray();
        Object[][] defs = {{1, "开心", 4, 4}, {2, "骰子", 4, 9}, {40, "桌球", 4, 13}};
        for (Object[] d : defs) {
            JsonObject f = new JsonObject();
            f.addProperty("id", (Integer) d[0]);
            f.addProperty("name", (String) d[1]);
            f.addProperty("animStartIndex", 0);
            f.addProperty("animEndIndex", 3);
            f.addProperty("animDuration", 150);
            f.addProperty("animRepeatCount", 2);
            f.addProperty("resultIndexStart", (Integer) d[2]);
            f.addProperty("resultIndexEnd", (Integer) d[3]);
            f.addProperty("path", baseUrl + "/img/face_" + d[0] + "_");
            faces.add(f);
        }
        JsonObject json = new JsonObject();
        json.add("faces", faces);
        return json.toString();
    }

    private void otherRoutes() {
        on("client/init", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("json", faceJson());
            m.put("faceJson", face);
            Map<String, Object> splash = new LinkedHashMap<>();
            splash.put("pict", img("splash"));
            splash.put("link", baseUrl + "/");
            splash.put("type", 1);
            m.put("splashVo", splash);
            m.put("rights", new ArrayList<>());
            m.put("nobleZip", new LinkedHashMap<>());
            m.put("monsters", new ArrayList<>());
            m.put("exchangeGoldRate", EXCHANGE_GOLD_RATE);
            m.put("exchangeRate", 0.1);
            Map<String, Object> tax = new LinkedHashMap<>();
            tax.put("withdrawTax", 0.0);
            m.put("tax", tax);
            m.put("webHostName", baseUrl);
            m.put("openBoxSwitch", true);
            m.put("openBoxSwitchLevelNo", 1);
            return m;
        });
        on("version/get", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", 1);
            m.put("version", r.opt("version", ""));
            return m;
        });
        on("discovery/items", r -> {
            List<FindItem> out = new ArrayList<>();
            for (FindItem f : findItems) {
                FindItem c = new FindItem();
                c.id = f.id; c.name = f.name; c.subheading = f.subheading; c.icon = img(f.icon);
                c.routerValue = f.routerValue; c.routerType = f.routerType; c.seqNo = f.seqNo;
                out.add(c);
            }
            return out;
        });
        on("week/star/previous", r -> {
            // Each week stars one gift (the gift list in turn); its stars are the users who received
            // most of it that week. The list is this week, last week, next week (no stars yet).
            long week = 7 * DAY_MS;
            long thisWeek = System.currentTimeMillis() / week * week;
            List<Object> out = new ArrayList<>();
            out.add(weekStar(thisWeek, week));
            out.add(weekStar(thisWeek - week, week));
            out.add(weekStar(thisWeek + week, week));
            return out;
        });
        on("statistics/save", r -> {
            statistics.add(new LinkedHashMap<>(r.params));
            return "ok";
        });
        on("feedback", r -> {
            User u = r.me();
            String desc = r.str("feedbackDesc");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.uid);
            m.put("feedbackDesc", desc);
            m.put("contact", r.opt("contact", ""));
            m.put("createTime", System.currentTimeMillis());
            feedbacks.add(m);
            return "ok";
        });
        on("usershare/save", r -> {
            User u = r.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.uid);
            m.put("targetUid", r.opt("targetUid", null));
            m.put("shareType", r.integer("shareType", 0));
            m.put("sharePageId", r.opt("sharePageId", ""));
            m.put("shareUrl", r.opt("shareUrl", ""));
            shares.add(m);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("shareCount", shares.stream().filter(s -> s.get("uid").equals(u.uid)).count());
            return reply;
        });
    }

    /** Feedback sent so far (for tests). */
    public synchronized List<Map<String, String>> getStatistics() {
        return new ArrayList<>(statistics);
    }

    public synchronized List<Map<String, Object>> getFeedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Shares recorded so far (for tests). */
    public synchronized List<Map<String, Object>> getShares() {
        return new ArrayList<>(shares);
    }

    /** Tells the room's chat room that a seat was locked or its mic forbidden (or freed again). */
    private static void micState(Room room, User by, int position, String what, boolean on) {
        Map<String, Object> ext = new HashMap<>();
        ext.put("micPosition", position);
        ext.put(what, on);
        standin.im.ImHub.notifyRoomInfoUpdated(String.valueOf(room.roomId), by.imAccount, ext);
    }
}
