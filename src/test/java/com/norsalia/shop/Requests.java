package com.norsalia.shop;

import java.util.List;

import backend.BackendServer;
import backend.RecordedRequest;

/** What the backend stand-in received from the app. */
public final class Requests {
    private Requests() {
    }

    /**
     * Every request received, once those on their way have arrived: a check that nothing was sent
     * would otherwise pass before a wrongly sent request could reach the backend.
     */
    public static List<RecordedRequest> all() {
        Loop.until(() -> true);
        return BackendServer.requests();
    }

    /** Whether a request of the command ("modular/requestname") was received. */
    public static boolean sent(String command) {
        return all().stream().anyMatch(r -> r.command().equals(command));
    }

    /** The latest request received, read as it stands (after a wait for the answer it brought). */
    public static RecordedRequest last() {
        List<RecordedRequest> requests = BackendServer.requests();
        return requests.get(requests.size() - 1);
    }
}
