package stubserver;

import java.util.Map;

import org.json.JSONObject;

/** The order part of the site replacement (filled as its pages come in). */
final class OrderArea implements StubServer.Area {
    private final StubServer server;

    OrderArea(StubServer server) {
        this.server = server;
    }

    public JSONObject answer(String key, Map<String, String> q) throws Exception {
        return null;
    }
}
