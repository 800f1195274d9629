/*
 * Sends requests through the app's model layer to a local stub server and checks what the
 * callbacks and the view receive. The server is started once for the class, and its address goes
 * into a system property. Each test begins logged out. A request's callback stores its outcome in
 * a list, and `await` drives the main looper until that outcome appears.
 */
package com.neo.duan.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.neo.duan.AppConfig;
import com.neo.duan.mvp.model.BaseModelImpl;
import com.neo.duan.mvp.model.http.request.BaseRequest;
import com.neo.duan.mvp.net.callback.BaseCallback;
import com.neo.duan.mvp.view.BaseView;
import com.ralnonia.ryx.api.request.LoginRequest;
import com.ralnonia.ryx.api.request.RegisterCodeRequest;
import com.ralnonia.ryx.api.request.RegisterRequest;
import com.ralnonia.ryx.entity.TokenInfo;
import com.ralnonia.ryx.entity.jsonObject.SavefavoriteJson;
import com.ralnonia.ryx.presenter.impl.VerifyApi;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** A first-commit model's request through the HTTP layer to the stand-in server and back. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    private static StubServer server;
    private final List<String> viewCalls = new ArrayList<>();
    /**
     * The proxy records every BaseView call as the method name plus its first argument, for
     * example "showToast 请先登录", so tests can compare the calls in order; it returns null for every
     * call.
     */
    private final BaseView view = (BaseView) Proxy.newProxyInstance(BaseView.class.getClassLoader(),
            new Class<?>[]{BaseView.class}, (proxy, method, args) -> {
                viewCalls.add(method.getName() + (args == null ? "" : " " + args[0]));
                return null;
            });

    @BeforeClass
    public static void startServer() {
        // Port 0 asks for any free port, and baseUrl() then reports the address that was actually
        // chosen.
        server = StubServer.start(0);
        System.setProperty("ryx.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void loggedOut() {
        // The token is static, so without this reset a login from one test would carry over into
        // the next.
        AppConfig.token = null;
    }

    /** Runs the main looper until the callback has finished; returns what it was handed. */
    private static Object await(List<Object> results) throws InterruptedException {
        // This allows at most 500 rounds of draining the main looper and sleeping 10 ms, which is
        // about 5 seconds, before giving up.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A timeout leaves the list empty, so the test fails here and not later at a cast.
        assertEquals(1, results.size());
        return results.get(0);
    }

    private static Object send(BaseRequest request) throws InterruptedException {
        final List<Object> results = new ArrayList<>();
        // With a null view, no calls are recorded; an error is stored as "error " plus the
        // message, so it shows up as a wrong value.
        new BaseModelImpl().execute(request, new BaseCallback<Object>(null) {
            @Override
            public void onSuccess(Object data) {
                results.add(data);
            }

            @Override
            public void onError(String message) {
                results.add("error " + message);
            }
        });
        return await(results);
    }

    @Test
    public void aModelsRequestReturnsTheParsedEntity() throws Exception {
        // Requesting a code, registering with the code the server recorded for that number, and
        // logging in gives the test a real token.
        send(new RegisterCodeRequest("13900000001"));
        send(new RegisterRequest("13900000001", "secret1", server.lastSmsCode("13900000001"), null));
        AppConfig.token = ((TokenInfo) send(new LoginRequest("13900000001", "secret1"))).getToken();

        final List<Object> results = new ArrayList<>();
        // Calling super forwards the call to the view, which is where the recorded calls come
        // from.
        new VerifyApi().saveFavorite("融资租赁,私募基金,", new BaseCallback<Object>(view) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                results.add(data);
            }
        });
        SavefavoriteJson saved = (SavefavoriteJson) await(results);
        // The favourite string has two entries, which are split at its commas.
        assertEquals(2, saved.getList().size());
        assertEquals("[showLoading, hideLoading, onRequestFinished true]", viewCalls.toString());
    }

    @Test
    public void aServerErrorReachesOnErrorAndTheView() throws Exception {
        final List<Object> results = new ArrayList<>();
        // No token is set here, so the server refuses the request, and super.onError shows the
        // message as a toast.
        new VerifyApi().saveFavorite("融资租赁,", new BaseCallback<Object>(view) {
            @Override
            public void onError(String message) {
                super.onError(message);
                results.add(message);
            }
        });
        assertEquals("请先登录", await(results));
        assertTrue(viewCalls.contains("showToast 请先登录"));
    }

    @Test
    public void anExpiredTokenMarksTheLoginExpired() throws Exception {
        // A token the server never issued takes the expired path; super then marks the login as
        // expired and asks the view to retry.
        AppConfig.token = "a-token-the-server-never-gave";
        final List<Object> results = new ArrayList<>();
        new VerifyApi().saveFavorite("融资租赁,", new BaseCallback<Object>(view) {
            @Override
            public void onTokenExpired() {
                super.onTokenExpired();
                results.add("expired");
            }
        });
        await(results);
        assertTrue(AppConfig.application.isLoginExpired());
        assertTrue(viewCalls.contains("onRetry"));
    }
}
