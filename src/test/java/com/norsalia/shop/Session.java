package com.norsalia.shop;

import com.alibaba.fastjson.JSONObject;
import com.norsalia.shop.base.ContactUtils;

import backend.BackendServer;

/** The app logged in as a shop, as it is past LoginAct, against a freshly seeded backend stand-in. */
public final class Session {
    private Session() {
    }

    /** Starts and reseeds the backend stand-in, opens a session for the shop and keeps its key and id as LoginAct does. */
    public static void login(String shopId) {
        BackendServer.start();
        BackendServer.reset();
        JSONObject session = new JSONObject();
        session.put("userKey", "key-" + shopId);
        session.put("shopId", shopId);
        BackendServer.store().insert("sessions", session);
        ContactUtils.USERKEY = "key-" + shopId;
        ContactUtils.SHOPID = shopId;
    }

    /** Back to the logged-out key and id the app starts with. */
    public static void logout() {
        ContactUtils.USERKEY = "0";
        ContactUtils.SHOPID = "";
    }
}
