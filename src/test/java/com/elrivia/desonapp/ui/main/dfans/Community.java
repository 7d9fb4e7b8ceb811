package com.elrivia.desonapp.ui.main.dfans;


import android.content.Intent;
import android.view.View;

import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.utils.EasySP;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** Test helpers for the community jobs: a fresh account per test, the backend's own API, polling and finding shown text. */
public final class Community {

    private static final AtomicLong MOBILE = new AtomicLong(13800000000L + System.nanoTime() % 100000 * 1000);

    private Community() {
    }

    /** Registers a new account through the backend's API and stores what the app stores after registering; returns the login data. */
    public static JsonObject login() {
        String mobile = String.valueOf(MOBILE.incrementAndGet());
        Accounts.call(null, "sms/aliSend", "mobile=" + mobile + "&event=register");
        JsonObject data = Accounts.call(null, "user/register", "mobile=" + mobile + "&password=secret1&captcha="
                + BackendServer.lastSmsCode(mobile)).getAsJsonObject("data");
        EasySP sp = EasySP.init(RuntimeEnvironment.getApplication());
        sp.putString("SP_KEYS__token", data.get("token").getAsString());
        sp.putString("SP_KEYS__login_info", data.toString());
        return data;
    }

    public static String token(JsonObject login) {
        return login.get("token").getAsString();
    }

    /** Publishes a two-image post as this account through the API and returns its record as the feed gives it. */
    public static JsonObject publish(JsonObject login, String title) {
        Accounts.call(token(login), "dynamic/addDynamic", "type=1&content=c&url=/files/tech.png,/files/after_sale.png&title=" + title);
        return record(login, null);
    }

    /** The record with this id (null: the newest) as the feed lists it for this account. */
    public static JsonObject record(JsonObject login, String id) {
        for (JsonElement e : Accounts.call(token(login), "dynamic/getDynamicList?classId=-1&current=1&size=100", null)
                .getAsJsonObject("data").getAsJsonArray("records")) {
            if (id == null || id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The intent a list row opens its detail screen with. */
    public static Intent detail(Class<?> screen, JsonObject record) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("VIEW_KEYS_34", 0)
                .putExtra("VIEW_KEYS_1", new Gson().fromJson(record, DfansListBean.DataBean.RecordsBean.class));
    }

    /** The content view of the newest window (dialog or popup) that has a view with this id. */
    @SuppressWarnings("unchecked")
    public static View window(int id) {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = (List<View>) f.get(global);
            for (int i = views.size() - 1; i >= 0; i--) {
                if (views.get(i).findViewById(id) != null) return views.get(i);
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
