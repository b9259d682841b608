// Stand-in for the push server of PushType "socket", which can't be had: the push server's replacement,
// started and stopped with StubServer on 127.0.0.1 (port 9100 when run alone, a free one in tests), pushing what the site's new-content check finds.
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

/**
 * Packets both ways (big-endian): byte hand, short version, short cmd, short randomId, 32 ASCII
 * bytes md5 (hex MD5 of the body), int time in seconds, short body length, body. A device sends
 * hand 1; the answer has hand 2 and the request's randomId, a push hand 3 and randomId 0.
 * cmd 1 handshake (body: the device's push token) is answered with status, address, port and "no
 * redirect"; cmd 2 keep-alive with status, address, port and the ids of the messages the device
 * has not had (the newest one, as the new-content check gives the news); cmd 4 fetch (body: int
 * id) with the news; cmd 3 pushes the news, when a message is added, to every connected device
 * whose token a user bound with /apns/Bind. The news is AccountArea's new-content check past what
 * the device has had: {NewContent, NewLastID, ZhuiType, ZhuiID}.
 */
public final class PushServer {
    private final StubServer site;
    private final ServerSocket listener;
    private final Map<String, Socket> devices = new HashMap<>(); // connected devices by push token
    private final Map<String, Long> had = new HashMap<>();        // by push token: the newest message id it has had

    PushServer(StubServer site, int port) throws IOException {
        this.site = site;
        listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(this::accept, "PushServer");
        t.setDaemon(true);
        t.start();
    }

    public int port() { return listener.getLocalPort(); }

    /** Whether the device of that push token is connected (has shaken hands). */
    public boolean connected(String token) {
        synchronized (site) { return devices.containsKey(token); }
    }

    /** Adds a new-content message to the site and pushes it to the connected devices of the users' bound tokens. */
    public void addMessage(String content, int zhuiType, int zhuiId) throws Exception {
        synchronized (site) {
            site.area(AccountArea.class).addMessage(content, zhuiType, zhuiId);
            for (JSONObject u : site.users().values()) {
                Socket s = devices.get(u.optString("PushToken"));
                try {
                    if (s != null) send(s, 3, 3, 0, news(u.optString("PushToken")));
                } catch (IOException e) {
                    close(s);
                }
            }
        }
    }

    void stop() {
        close(listener);
        synchronized (site) { for (Socket s : devices.values()) close(s); }
    }

    private void accept() {
        while (!listener.isClosed()) {
            try {
                Socket s = listener.accept();
                Thread t = new Thread(() -> serve(s), "PushServer device");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Answers one device's packets until it goes. */
    private void serve(Socket s) {
        String token = null;
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[] head = new byte[45];
                in.readFully(head);
                DataInputStream h = new DataInputStream(new ByteArrayInputStream(head));
                h.skipBytes(3);
                int cmd = h.readShort(), randomId = h.readShort();
                h.skipBytes(36);
                byte[] body = new byte[h.readUnsignedShort()];
                in.readFully(body);
                synchronized (site) {
                    if (cmd == 1) {
                        token = new String(body, StandardCharsets.UTF_8);
                        devices.put(token, s);
                        had.putIfAbsent(token, check(0).getLong("NewLastID"));
                        send(s, 2, 1, randomId, status());
                    } else if (cmd == 2 && token != null) {
                        JSONObject waiting = check(had.get(token));
                        send(s, 2, 2, randomId, waiting.getInt("NewCount") > 0 ? status(waiting.getLong("NewLastID")) : status());
                    } else if (cmd == 4 && token != null) {
                        long id = new DataInputStream(new ByteArrayInputStream(body)).readInt();
                        send(s, 2, 4, randomId, id > had.get(token) ? news(token) : new byte[0]);
                    }
                }
            }
        } catch (Exception e) {
            // the device went
        } finally {
            synchronized (site) { if (token != null && devices.get(token) == s) devices.remove(token); }
            close(s);
        }
    }

    /** The new-content check's answer past message id last. */
    private JSONObject check(long last) throws Exception {
        return site.area(AccountArea.class).answer("content/newcheck", Map.of("LastID", String.valueOf(last)));
    }

    /** The news the device of token has not had, now counted as had. */
    private byte[] news(String token) throws Exception {
        JSONObject r = check(had.get(token));
        had.put(token, r.getLong("NewLastID"));
        return new JSONObject().put("NewContent", r.optString("NewContent")).put("NewLastID", r.getLong("NewLastID"))
                .put("ZhuiType", r.optInt("ZhuiType")).put("ZhuiID", r.optInt("ZhuiID"))
                .toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Status 0, this server's address and port, then a count byte (for a handshake: redirect 0) and the ids. */
    private byte[] status(long... ids) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeByte(0);
        d.write(listener.getInetAddress().getAddress());
        d.writeShort(port());
        d.writeByte(ids.length);
        for (long id : ids) d.writeInt((int) id);
        return b.toByteArray();
    }

    private static void send(Socket s, int hand, int cmd, int randomId, byte[] body) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(b);
        d.writeByte(hand);
        d.writeShort(1);
        d.writeShort(cmd);
        d.writeShort(randomId);
        d.write(String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body))).getBytes(StandardCharsets.US_ASCII));
        d.writeInt((int) (System.currentTimeMillis() / 1000));
        d.writeShort(body.length);
        d.write(body);
        s.getOutputStream().write(b.toByteArray());
        s.getOutputStream().flush();
    }

    private static void close(java.io.Closeable c) {
        try { c.close(); } catch (IOException e) { /* closed already */ }
    }
}
