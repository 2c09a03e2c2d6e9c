// Stand-in for the app's own servers, which cannot be had: the account paths of login, registration
// and password reset (account/*, user/img, tourist/report), answered from the server's State (users,
// passwords, sessions, the SMS log that is its SMS gateway) and from the codes this class keeps for
// checking: the last SMS code of each phone and the picture code (account/smsAuthCode) it showed.
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class LoginRoutes {

    /** The app shows the picture-code dialog on this code. */
    public static final String NEED_PICTURE_CODE = "200001";
    public static final String WRONG_CODE = "200002";
    public static final String OLD_CODE = "200003";
    public static final String BAD_PHONE = "200004";
    public static final String NOT_REGISTERED = "200005";
    /** The app tells the user to log in instead. */
    public static final String REGISTERED = "200006";
    public static final String WRONG_PASSWORD = "200007";

    /** sendMobile types: 1 registration, 2 login or password reset. */
    static final String TYPE_REGISTER = "1";
    static final String TYPE_LOGIN = "2";
    /** A code is good this long; a new one before RESEND_MILLIS needs a picture code. */
    static final long VALID_MILLIS = 5 * 60 * 1000;
    static final long RESEND_MILLIS = 60 * 1000;

    /** The last SMS code sent to a phone. */
    private static class Sent {
        final State.Sms sms;
        final String type;
        final long time;

        Sent(State.Sms sms, String type, long time) {
            this.sms = sms;
            this.type = type;
            this.time = time;
        }
    }

    private static final Map<BackendServer, LoginRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<BackendServer, LoginRoutes>());

    private final State state;
    private final Map<String, Sent> sent = new HashMap<>();
    private final Map<String, String> pictureCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private LoginRoutes(State state) {
        this.state = state;
    }

    static void register(BackendServer s) {
        final LoginRoutes l = new LoginRoutes(s.state());
        BY_SERVER.put(s, l);
        s.route("account/sendMobile", l::sendMobile);
        s.route("account/smsAuthCode", l::pictureCode);
        s.route("account/loginOrRegistry", l::loginOrRegistry);
        s.route("account/registry", l::registry);
        s.route("account/login", l::login);
        s.route("account/forgetPwd", l::forgetPwd);
        s.route("account/logout", l::logout);
        s.route("user/img", l::userImg);
        s.route("tourist/report", r -> isPhone(r.param("mobile")) ? ok("") : fail(BAD_PHONE, "手机号格式不正确"));
    }

    public static LoginRoutes of(BackendServer s) {
        return BY_SERVER.get(s);
    }

    /** The picture code last shown for the phone (null once it was tried, or when none was shown). */
    public synchronized String pictureCode(String phone) {
        return pictureCodes.get(phone);
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    // ---- codes ----

    /**
     * account/sendMobile: mobile, clientImg (the picture code, "" when none was asked for), type. A
     * registration code is refused for a registered number; a new code while the last one is unused
     * and younger than a minute needs the picture code.
     */
    private synchronized Object sendMobile(BackendServer.Request r) {
        String phone = r.param("mobile");
        String type = r.param("type", TYPE_LOGIN);
        if (!isPhone(phone)) {
            return fail(BAD_PHONE, "手机号格式不正确");
        }
        if (TYPE_REGISTER.equals(type) && state.user(phone) != null) {
            return fail(REGISTERED, "该手机号已注册");
        }
        String picture = r.param("clientImg", "");
        long now = System.currentTimeMillis();
        if (!picture.isEmpty()) {
            // One try per picture: the dialog loads a new one on a refusal.
            if (!picture.equalsIgnoreCase(pictureCodes.remove(phone))) {
                return fail(NEED_PICTURE_CODE, "图形验证码错误");
            }
        } else {
            Sent last = sent.get(phone);
            if (last != null && !last.sms.used && now - last.time < RESEND_MILLIS) {
                return fail(NEED_PICTURE_CODE, "请输入图形验证码");
            }
        }
        sent.put(phone, new Sent(state.sendSms(phone), type, now));
        return ok("发送成功");
    }

    /** Null when the code is the phone's last one, of one of the types, unused and fresh; else the refusal. */
    private Object useCode(String phone, String code, String... types) {
        Sent last = sent.get(phone);
        if (code == null || code.isEmpty() || last == null) {
            return fail(WRONG_CODE, "验证码错误");
        }
        if (!last.sms.code.equals(code)) {
            for (State.Sms sms : state.smsLog()) {
                if (sms.phone.equals(phone) && sms.code.equals(code)) {
                    return fail(OLD_CODE, "验证码已失效，请重新获取");
                }
            }
            return fail(WRONG_CODE, "验证码错误");
        }
        if (last.sms.used || System.currentTimeMillis() - last.time > VALID_MILLIS) {
            return fail(OLD_CODE, "验证码已失效，请重新获取");
        }
        for (String t : types) {
            if (t.equals(last.type)) {
                last.sms.used = true;
                return null;
            }
        }
        return fail(WRONG_CODE, "验证码错误");
    }

    /** account/smsAuthCode?mobile=: a new four-digit picture code for the phone, as a PNG. */
    private synchronized Object pictureCode(BackendServer.Request r) throws IOException {
        String phone = r.param("mobile");
        if (!isPhone(phone)) {
            return fail(BAD_PHONE, "手机号格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        pictureCodes.put(phone, code);
        return png(code);
    }

    // ---- accounts ----

    /** UserBean as the app reads it; reginStatus 1 on the first login of a new account. */
    private Map<String, Object> userBean(User u, boolean registered) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("mobile", u.phone);
        m.put("nickName", u.nickname);
        m.put("headPortrait", u.photo);
        m.put("reginStatus", registered ? 1 : 0);
        m.put("token", state.login(u));
        return m;
    }

    /** account/loginOrRegistry: mobile, authCode (a login or registration code); makes the account if new. */
    private synchronized Object loginOrRegistry(BackendServer.Request r) {
        String phone = r.param("mobile");
        Object refused = useCode(phone, r.param("authCode"), TYPE_LOGIN, TYPE_REGISTER);
        if (refused != null) {
            return refused;
        }
        User u = state.user(phone);
        boolean registered = u == null;
        if (registered) {
            u = welcome(state.addUser(phone, ""));
        }
        return ok(userBean(u, registered));
    }

    /** account/registry: mobile, authCode (a registration code), pwd (Base64). */
    private synchronized Object registry(BackendServer.Request r) {
        String phone = r.param("mobile");
        if (state.user(phone) != null) {
            return fail(REGISTERED, "该手机号已注册");
        }
        String password = decode(r.param("pwd"));
        if (password.isEmpty()) {
            return fail(BackendServer.CODE_FAIL, "请输入密码");
        }
        Object refused = useCode(phone, r.param("authCode"), TYPE_REGISTER);
        if (refused != null) {
            return refused;
        }
        return ok(userBean(welcome(state.addUser(phone, password)), true));
    }

    /** What a new account gets: the experience money, the points of the registration task and a message. */
    private User welcome(User u) {
        TradeRoutes.addExperienceVoucher(state, u);
        synchronized (state) {
            ScoreRoutes.complete(u, "1");
            state.message(u, "1006", "注册成功", "体验金" + Math.round(TradeRoutes.SUGGEST_MONEY) + "元已放入您的代金券");
        }
        return u;
    }

    /** account/login: mobile, pwd (Base64). An account made by SMS has no password until it is reset. */
    private synchronized Object login(BackendServer.Request r) {
        User u = state.user(r.param("mobile"));
        if (u == null) {
            return fail(NOT_REGISTERED, "该手机号未注册");
        }
        String password = decode(r.param("pwd"));
        if (password.isEmpty() || !password.equals(u.password)) {
            return fail(WRONG_PASSWORD, "账号或密码错误");
        }
        return ok(userBean(u, false));
    }

    /** account/forgetPwd: mobile, authCode (a login code), pwd (Base64): sets a new password. */
    private synchronized Object forgetPwd(BackendServer.Request r) {
        String phone = r.param("mobile");
        User u = state.user(phone);
        if (u == null) {
            return fail(NOT_REGISTERED, "该手机号未注册");
        }
        String password = decode(r.param("pwd"));
        if (password.isEmpty()) {
            return fail(BackendServer.CODE_FAIL, "请输入密码");
        }
        Object refused = useCode(phone, r.param("authCode"), TYPE_LOGIN);
        if (refused != null) {
            return refused;
        }
        u.password = password;
        return ok("修改成功");
    }

    /** account/logout: mobile and t (the token) end that session; a session that is gone already is fine. */
    private Object logout(BackendServer.Request r) {
        User u = state.userByToken(r.param("t"));
        if (u != null && u.phone.equals(r.param("mobile"))) {
            state.logout(u);
        }
        return ok("退出成功");
    }

    /** user/img?mobile=: the user's picture address. */
    private Object userImg(BackendServer.Request r) {
        User u = state.user(r.param("mobile"));
        return u == null ? fail(NOT_REGISTERED, "该手机号未注册") : ok(u.photo);
    }

    /** The Base64 text (the app's pwd); "" when missing or not Base64. */
    static String decode(String base64) {
        try {
            return base64 == null ? "" : new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    // ---- the picture ----

    /** Digits 0-9 on a 3 x 5 grid, row by row. */
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
    private static final int CELL = 6;

    /** The code drawn dark blue on light grey, as an 8-bit RGB PNG. */
    static byte[] png(String code) throws IOException {
        int width = (code.length() * 4 + 1) * CELL;
        int height = 7 * CELL;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                int cx = x / CELL - 1;
                int cy = y / CELL - 1;
                boolean ink = cx >= 0 && cx % 4 < 3 && cx / 4 < code.length() && cy >= 0 && cy < 5
                        && DIGITS[code.charAt(cx / 4) - '0'].charAt(cy * 3 + cx % 4) == '1';
                raw.write(ink ? 0x1a : 0xee);
                raw.write(ink ? 0x3c : 0xee);
                raw.write(ink ? 0x8c : 0xee);
            }
        }
        return png(width, height, raw);
    }

    /** An 8-bit RGB PNG of the rows in raw, each a filter byte (0) and then its pixels. */
    static byte[] png(int width, int height, ByteArrayOutputStream raw) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        writeInt(header, width);
        writeInt(header, height);
        header.write(new byte[]{8, 2, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(data)) {
            raw.writeTo(z);
        }
        chunk(png, "IDAT", data.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
