package stubserver;

import java.util.Map;

import org.json.JSONObject;

/** The account part of the site replacement (filled as its pages come in). */
final class AccountArea implements StubServer.Area {
    private final StubServer server;

    AccountArea(StubServer server) {
        this.server = server;
    }

    public JSONObject answer(String key, Map<String, String> q) throws Exception {
        return null;
    }
}
