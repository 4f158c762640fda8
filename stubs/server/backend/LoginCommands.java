// Backend stand-in: "login" commands (accounts table, sessions table of userKey -> shopId).
package backend;

import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

final class LoginCommands {
    private LoginCommands() {
    }

    /** param account, password (md5 hex), deviceNo -> userKey, shopId, custId, wapLink, businessCount, lastLoginType. */
    static Object shopAppLogin(Store store, JSONObject param) throws CommandException {
        JSONObject account = store.find("accounts", "account", param.getString("account"));
        if (account == null) {
            throw new CommandException("账号不存在");
        }
        String password = param.getString("password");
        if (password == null || !md5(account.getString("password")).equalsIgnoreCase(password)) {
            throw new CommandException("密码错误");
        }
        account.put("deviceNo", param.getString("deviceNo"));

        String userKey = UUID.randomUUID().toString().replace("-", "");
        JSONObject session = new JSONObject(true);
        session.put("userKey", userKey);
        session.put("account", account.getString("account"));
        session.put("shopId", account.getString("shopId"));
        store.insert("sessions", session);

        JSONObject result = new JSONObject(true);
        result.put("userKey", userKey);
        result.put("shopId", account.getString("shopId"));
        result.put("custId", account.getString("custId"));
        result.put("wapLink", account.getString("wapLink"));
        result.put("businessCount", account.getIntValue("businessCount"));
        result.put("lastLoginType", account.getString("lastLoginType"));
        return result;
    }

    /** The shopId of the session of param userKey; refused when there is none. */
    static String sessionShopId(Store store, JSONObject param) throws CommandException {
        JSONObject session = store.find("sessions", "userKey", param.getString("userKey"));
        if (session == null) {
            throw new CommandException("请先登录");
        }
        return session.getString("shopId");
    }

    /** Lower-case hex md5 of the UTF-8 text. */
    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
