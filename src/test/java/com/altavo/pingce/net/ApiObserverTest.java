/*
 * Sends real AccountApi calls through ApiTransformers.transform into Probe, an ApiObserver that
 * records which callback ran. The calls go to the ApiServer that AppTestBase starts for each test.
 * One test gets the server's failure code and message on a Void call, then a success with no data.
 * The other points the base URL at a closed port to get a network failure.
 */
package com.altavo.pingce.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.altavo.pingce.AppTestBase;
import com.altavo.pingce.account.viewmodel.AccountViewModel;
import com.altavo.pingce.api.AccountApi;
import com.altavo.pingce.base.BaseResponseBean;
import com.altavo.pingce.bean.UserBean;
import com.altavo.pingce.manager.AccountManager;
import com.altavo.pingce.net.http.ApiError;
import com.altavo.pingce.net.http.ApiTransformers;
import com.altavo.pingce.net.http.observer.ApiObserver;

import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;

import apistub.ApiServer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/** How an answer reaches the callers: the server's failure code, a Void result, a network failure. */
public class ApiObserverTest extends AppTestBase {

    @Test
    public void voidCallFailsWithTheServersCodeAndMessageThenSucceedsWithNoData() {
        // The account is added on the server first, and the wait ends once the login answer has
        // stored a token, before the password calls.
        ApiServer.Account dan = server.addAccount("dan@example.com", "old1");
        new AccountViewModel().bindAccount("dan@example.com", "old1");
        waitUntil(() -> !AccountManager.getInstance().getToken().isEmpty());

        // A wrong old password gets code 400 and the server's message. With showError false no
        // toast appears, and the stored password is unchanged.
        Probe<Void> wrong = call(AccountApi.AccountApiFactory.create().changePassword("new2", "bad").compose(ApiTransformers.transform()), false);
        assertEquals(400, wrong.error.getCode());
        assertEquals("原密码错误", wrong.error.getMessage());
        assertFalse(wrong.succeeded);
        assertNull(lastToast());
        assertEquals("old1", dan.password);

        // The right old password succeeds; a Void call delivers null data.
        Probe<Void> right = call(AccountApi.AccountApiFactory.create().changePassword("new2", "old1").compose(ApiTransformers.transform()), false);
        assertTrue(right.succeeded);
        assertNull(right.data);
        assertEquals("new2", dan.password);
    }

    @Test
    public void networkFailureBecomesAnErrorTaggedNetAndIsShownWhenAsked() throws IOException {
        // Kept so the finally block can restore the base URL.
        String base = System.getProperty("pingce.api.base");
        int closed;
        // Port 0 picks a free port, and closing the socket at once leaves it with no listener, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Set before AccountApiFactory.create() below, so the new client uses the closed port.
        System.setProperty("pingce.api.base", "http://127.0.0.1:" + closed + "/");
        try {
            Probe<UserBean> probe = call(AccountApi.AccountApiFactory.create().getUserInfo().compose(ApiTransformers.transform()), true);
            // A network failure arrives as code -1 with tag "net". With showError true, its
            // message is the latest toast.
            assertEquals(-1, probe.error.getCode());
            assertEquals("net", probe.error.getTag());
            assertEquals(probe.error.getMessage(), lastToast());
        } finally {
            System.setProperty("pingce.api.base", base);
        }
    }

    /**
     * Subscribes and runs the main looper until either callback has run; waitUntil fails after 20
     * s.
     */
    private static <T> Probe<T> call(Observable<BaseResponseBean<T>> call, boolean showError) {
        Probe<T> probe = new Probe<>(showError);
        call.subscribe(probe);
        waitUntil(() -> probe.succeeded || probe.error != null);
        return probe;
    }

    private static class Probe<T> extends ApiObserver<T> {
        boolean succeeded;
        T data;
        ApiError error;

        Probe(boolean showError) {
            super(showError);
        }

        @Override
        public void onStart(Disposable disposable) {
        }

        @Override
        public void onSuccess(T data) {
            succeeded = true;
            this.data = data;
        }

        @Override
        public void onFailure(ApiError e) {
            // Calling super keeps the base class's failure handling, which the toast assertions
            // depend on.
            super.onFailure(e);
            error = e;
        }
    }
}
