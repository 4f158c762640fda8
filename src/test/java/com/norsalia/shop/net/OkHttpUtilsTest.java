/*
 * Robolectric tests for OkHttpUtils.doPost against BackendServer. Each call gets a Recorder that
 * logs every listener callback in order and notes whether each one ran on the main looper; each
 * test waits until "end" is recorded, then checks the sequence start, one of
 * success/fail/connectFail, end. BackendServer's recorded requests show the command, the
 * parameters and the host that arrived. tearDown resets ContactUtils.USERKEY to "0" after each
 * test.
 */
package com.norsalia.shop.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.norsalia.shop.Loop;
import com.norsalia.shop.base.ContactUtils;
import com.norsalia.shop.interfaces.OkHttpListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {
    /**
     * The tests check that this host reaches the backend as the request's host.
     */
    private static final String URL = "http://read.shopapp.example/read_interface/cmd/";

    /** Records each callback with the thread it ran on. */
    private static class Recorder implements OkHttpListener {
        final List<String> calls = new ArrayList<>();
        /**
         * The &= means one callback off the main looper leaves this false for good.
         */
        boolean allOnMain = true;

        private void add(String call) {
            allOnMain &= Looper.myLooper() == Looper.getMainLooper();
            calls.add(call);
        }

        @Override
        public void start() {
            add("start");
        }

        @Override
        public void success(String body) {
            add("success " + body);
        }

        @Override
        public void fail(String msg) {
            add("fail " + msg);
        }

        @Override
        public void connectFail(String msg) {
            // The message is not recorded, so the expected call list is the same whatever the
            // failure text.
            add("connectFail");
        }

        @Override
        public void end() {
            add("end");
        }

        @Override
        public void logout() {
            add("logout");
        }

        /**
         * Used as the Loop.until condition; every run in these tests ends with "end".
         */
        boolean ended() {
            return calls.contains("end");
        }
    }

    @Before
    public void setUp() {
        BackendServer.start();
        BackendServer.reset();
    }

    @After
    public void tearDown() {
        ContactUtils.USERKEY = "0";
    }

    /**
     * Only code changes between tests: "50" succeeds, "abc" gets the error 版本号错误, and "100" is
     * used in the userKey test.
     */
    private static Map<String, String> versionParams(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("port", "5");
        map.put("appType", "2");
        map.put("deviceNum", "");
        return map;
    }

    @Test
    public void versionCheckReachesStandInAndListenerSeesStartSuccessEndOnMainThread() {
        Recorder recorder = new Recorder();
        OkHttpUtils.getInstance().doPost(URL, "version", "checkVersionUpdate", versionParams("50"), recorder);
        Loop.until(recorder::ended);

        // Exactly three calls: no fail or logout came between start and end.
        assertEquals(3, recorder.calls.size());
        assertEquals("start", recorder.calls.get(0));
        String body = recorder.calls.get(1).substring("success ".length());
        assertEquals("3", JSON.parseObject(body).getJSONObject("result").getJSONObject("info").getString("isForced"));
        assertEquals("end", recorder.calls.get(2));
        assertTrue(recorder.allOnMain);

        RecordedRequest request = BackendServer.requests().get(0);
        // The command joins doPost's two name arguments with "/".
        assertEquals("version/checkVersionUpdate", request.command());
        assertEquals("50", request.param.getString("code"));
        assertEquals("read.shopapp.example", request.host);
    }

    @Test
    public void nonZeroResultcodeGivesFailWithResultdesc() {
        Recorder recorder = new Recorder();
        OkHttpUtils.getInstance().doPost(URL, "version", "checkVersionUpdate", versionParams("abc"), recorder);
        Loop.until(recorder::ended);
        assertEquals("[start, fail 版本号错误, end]", recorder.calls.toString());
    }

    @Test
    public void nothingListeningGivesConnectFail() {
        Recorder recorder = new Recorder();
        // Same host on port 9, where nothing is listening, so the connection fails and no response
        // is parsed.
        OkHttpUtils.getInstance().doPost("http://read.shopapp.example:9/read_interface/cmd/", "version",
                "checkVersionUpdate", versionParams("50"), recorder);
        Loop.until(recorder::ended);
        assertEquals("[start, connectFail, end]", recorder.calls.toString());
    }

    @Test
    public void userKeyTravelsOnlyOnceLoggedIn() {
        Recorder first = new Recorder();
        // This first call runs before USERKEY is set here, and its request carries no userKey
        // parameter.
        OkHttpUtils.getInstance().doPost(URL, "version", "checkVersionUpdate", versionParams("100"), first);
        Loop.until(first::ended);
        ContactUtils.USERKEY = "key-1";
        Recorder second = new Recorder();
        OkHttpUtils.getInstance().doPost(URL, "version", "checkVersionUpdate", versionParams("100"), second);
        Loop.until(second::ended);

        List<RecordedRequest> requests = BackendServer.requests();
        assertTrue(!requests.get(0).param.containsKey("userKey"));
        // After USERKEY becomes "key-1", the next request carries it as the userKey parameter.
        assertEquals("key-1", requests.get(1).param.getString("userKey"));
    }
}
