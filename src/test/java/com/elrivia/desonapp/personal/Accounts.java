package com.elrivia.desonapp.personal;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.utils.EasySP;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** Users registered through the backend's HTTP API; login() also stores the session as LoginActivity.loginSuccess does. */
final class Accounts {
    private static final AtomicInteger SEQ = new AtomicInteger();

    final String id, nickname, token;
    private final JsonObject data;

    private Accounts(JsonObject data) {
        this.data = data;
        token = data.get("token").getAsString();
        id = data.getAsJsonObject("user").get("id").getAsString();
        nickname = data.getAsJsonObject("user").get("nickname").getAsString();
    }

    static Accounts register() {
        String mobile = String.format("139%04d%04d", (int) (System.nanoTime() % 10000), SEQ.incrementAndGet());
        call(null, "sms/aliSend", "mobile=" + mobile + "&event=register");
        return new Accounts(call(null, "user/register", "mobile=" + mobile + "&password=pw123456&captcha="
                + BackendServer.lastSmsCode(mobile)).getAsJsonObject("data"));
    }

    static Accounts login() {
        try { // an earlier test's ButterKnife click may have left clicks off: its re-enable went to a looper since reset
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Accounts me = register();
        EasySP sp = EasySP.init(RuntimeEnvironment.getApplication());
        sp.putString("SP_KEYS__token", me.token);
        sp.putString("SP_KEYS__login_info", me.data.toString());
        return me;
    }

    /** A form POST to the backend as this user. */
    JsonObject call(String route, String form) {
        return call(token, route, form);
    }

    static JsonObject call(String token, String route, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.get().baseUrl() + "/deson-app/api/v1/" + route)
                    .openConnection(Proxy.NO_PROXY);
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream os = c.getOutputStream()) {
                os.write(form.getBytes(StandardCharsets.UTF_8));
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (Volley and Retrofit deliver from their own threads). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Opens the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName()))
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
