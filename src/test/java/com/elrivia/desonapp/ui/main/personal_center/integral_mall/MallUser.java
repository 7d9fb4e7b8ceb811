/*
 * Provides a newly registered, logged-in user for the mall tests, and the HTTP calls they make to
 * the backend as that user. login registers a random mobile number with the SMS code the backend
 * recorded. It keeps the token in a static field for api and stores it with the login data in
 * shared preferences under the session keys. openMall then walks the app from the main page to the
 * mall, while api and balance call the backend directly. login runs first in each test, since api
 * sends whatever token the field holds.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallActivity;
import com.elrivia.desonapp.utils.EasySP;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** A fresh user registered through the backend stand-in's HTTP API, logged in as LoginActivity.loginSuccess stores it. */
final class MallUser {

    /**
     * Gives each test a new mobile number, and so a new account.
     */
    private static final Random RANDOM = new Random();
    /**
     * Set by login and sent as the token header by api; null while registering.
     */
    static String token;

    private MallUser() {
    }

    static void login() {
        Backend.get();
        // Cleared so the SMS and register calls go out without an earlier test's token.
        token = null;
        // 10000000 plus a value below 90000000 lies in 10000000 to 99999999, so the number always
        // has eight digits after 139, eleven in all.
        String mobile = "139" + (10000000 + RANDOM.nextInt(90000000));
        // Requests the register SMS, whose code lastSmsCode then returns for the register call.
        api("sms/aliSend", "{\"mobile\":\"" + mobile + "\",\"event\":\"register\"}");
        JsonObject data = api("user/register", "{\"event\":\"register\",\"mobile\":\"" + mobile + "\",\"userType\":\"1\",\"captcha\":\""
                + BackendServer.lastSmsCode(mobile) + "\",\"password\":\"secret1\",\"client\":\"1\"}").getAsJsonObject("data");
        token = data.get("token").getAsString();
        // Stores the token and the whole user data under the keys for the session and the login
        // info.
        EasySP.init(RuntimeEnvironment.getApplication()).putString("SP_KEYS__token", token);
        EasySP.init(RuntimeEnvironment.getApplication()).putString("SP_KEYS__login_info", data.toString());
    }

    /** The points mall opened from the main page's personal tab (after the daily login points), once its first goods have arrived. */
    static ActivityController<IntegralMallActivity> openMall() {
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Opening the main page claims the daily login points, and their toast shows the session
        // works before the mall is opened.
        awaitAdvancing(() -> "+10 points".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.tv_personal_center).performClick();
        // The personal tab comes first, then its mall entry, whose click starts the mall intent.
        main.findViewById(R.id.tv_integral_store).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables the debounced clicks
        ActivityController<IntegralMallActivity> mall = Robolectric.buildActivity(IntegralMallActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView grid = mall.get().findViewById(R.id.recyclerview);
        // Returns only after the first goods page is in the grid.
        awaitAdvancing(() -> grid.getAdapter().getItemCount() > 0);
        return mall;
    }

    /** POSTs JSON to the backend as this user and returns the whole reply. */
    static JsonObject api(String route, String json) {
        try {
            // Routes are appended to the API's v1 path. NO_PROXY sends the request straight to the
            // backend URL, whatever the system proxy settings are.
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.get().baseUrl() + "/shop-app/api/v1/" + route).openConnection(Proxy.NO_PROXY);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // No token header is sent before login.
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // Reads the whole reply and parses it as one JSON object. An error status makes
                // getInputStream throw.
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so tests can call api without a throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The current points balance is the data.money field of this reply.
     */
    static long balance() {
        return api("user/accountBill/afterMoney", "{}").getAsJsonObject("data").get("money").getAsLong();
    }

}
