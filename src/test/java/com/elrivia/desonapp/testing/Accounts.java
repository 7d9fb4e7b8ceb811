package com.elrivia.desonapp.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.ui.login.LoginContract;
import com.elrivia.desonapp.ui.login.LoginModel;
import com.elrivia.desonapp.ui.login.register.RegisterBean;
import com.elrivia.desonapp.ui.login.register.RegisterContract;
import com.elrivia.desonapp.ui.login.register.RegisterModel;
import com.elrivia.desonapp.utils.EasySP;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** New accounts and sessions for tests, made through the app's own RegisterModel and LoginModel against the backend stand-in. */
public final class Accounts {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1_000_000));

    private Accounts() {
    }

    /** A mobile number nobody has registered yet (it passes FormatUtil.isMobileNO). */
    public static String newMobile() {
        return String.format("137%08d", NEXT.incrementAndGet() % 100_000_000);
    }

    /** Registers a new account with this password and returns its mobile number; nothing is stored on the device. */
    public static String register(String password) throws InterruptedException {
        Backend.get();
        String mobile = newMobile();
        AtomicReference<String> error = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        RegisterModel model = new RegisterModel();
        model.getVerCode(mobile, "register", new RegisterContract.Presenter.OnGetVerCodeListener() {
            @Override
            public void onGetVerSuccess(String message) {
                done.set(true);
            }

            @Override
            public void onGetVerFailure(String message) {
                error.set(message);
            }
        });
        await(() -> done.get() || error.get() != null);
        done.set(false);
        Map<String, String> params = new HashMap<>();
        params.put("event", "register");
        params.put("mobile", mobile);
        params.put("userType", "1");
        params.put("captcha", BackendServer.lastSmsCode(mobile));
        params.put("password", password);
        params.put("client", "1");
        model.register(params, new RegisterContract.Presenter.OnRegisterListener() {
            @Override
            public void onRegisterSuccess(RegisterBean registerBean) {
                done.set(true);
            }

            @Override
            public void onRegisterFailure(String message) {
                error.set(message);
            }
        });
        await(() -> done.get() || error.get() != null);
        if (error.get() != null) throw new AssertionError(error.get());
        return mobile;
    }

    /** Logs in through LoginModel and returns the reply (code 1 with a token, or the server's refusal). */
    public static LoginBean login(String mobile, String password) throws InterruptedException {
        AtomicReference<LoginBean> result = new AtomicReference<>();
        new LoginModel().loginPhone(mobile, password, new LoginContract.Presenter.OnLoginListener() {
            @Override
            public void onLoginSuccess(LoginBean bean) {
                result.set(bean);
            }

            @Override
            public void onLoginFailure(String msg) {
                throw new AssertionError(msg);
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    /** Registers and logs in a new account, storing the session as LoginActivity.loginSuccess does; returns the mobile. */
    public static String loggedIn(String password) throws InterruptedException {
        String mobile = register(password);
        LoginBean bean = login(mobile, password);
        EasySP sp = EasySP.init(RuntimeEnvironment.getApplication());
        sp.putString("SP_KEYS__token", bean.getData().getToken());
        sp.putString("SP_KEYS__login_info", new Gson().toJson(bean.getData()));
        return mobile;
    }

    /** Runs the main looper, at least once, until the condition holds (Volley and the stand-ins answer from other threads), for up to 30 s. */
    public static void await(java.util.function.BooleanSupplier condition) {
        poll(condition, false);
    }

    /** The same, moving the looper's clock on 50 ms a round (delayed finishes, refresh animations). */
    public static void awaitAdvancing(java.util.function.BooleanSupplier condition) {
        poll(condition, true);
    }

    private static void poll(java.util.function.BooleanSupplier condition, boolean advance) {
        for (long end = System.currentTimeMillis() + 30_000; ; ) {
            if (advance) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            else shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Types text into the screen's field. */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The screen that from started last, which must be a expected, created. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Another new account's session (token and user), to act as someone else; nothing is stored on the device. */
    public static LoginBean.DataBean other() throws InterruptedException {
        return login(register("pw123456"), "pw123456").getData();
    }

    /** A form POST (form null: a GET) to the backend stand-in as the holder of token (null: nobody); returns the reply. */
    public static JsonObject call(String token, String route, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.get().baseUrl()
                    + "/deson-app/api/v1/" + route).openConnection(Proxy.NO_PROXY);
            if (token != null) c.setRequestProperty("token", token);
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream os = c.getOutputStream()) {
                    os.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
