package cn.zhui.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.zenvevan.www.client1305663.AlarmAlert;
import com.zenvevan.www.client1305663.CheckAlarmReceiver;
import com.zenvevan.www.client1305663.LocalSettingsActivity;
import com.zenvevan.www.client1305663.R;
import com.zenvevan.www.client1305663.main;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.util.Vector;

import unnamed.AlarmData;
import unnamed.AppHelper;
import unnamed.MessageHelper;
import unnamed.PushMessage;
import unnamed.ServerConfig;

/**
 * Push service of PushType "socket": keeps a TCP connection to the push server and shows a
 * notification for every message pushed to it.
 *
 * Every packet, both ways, is a 45-byte big-endian header (byte hand, short version, short cmdId,
 * short randomId, 32 ASCII bytes md5 = hex MD5 of the body, int time in seconds, short body
 * length) and the body. The client sends hand 1; the server answers with hand 2 and the
 * randomId of the request, and pushes with hand 3 and randomId 0. Commands: 1 handshake (client
 * body = the push token in UTF-8; the answer may redirect to another address), 2 keep-alive
 * (empty body, sent when nothing arrived for keepAliveSeconds; the answer lists waiting message
 * ids as MessageHelper entries, each then fetched with a get), 3 a pushed message and 4 the
 * answer to a get (client body = int msgId): both carry the AlarmData JSON. The parsing is
 * PushMessage's. A lost connection is made again after retrySeconds.
 */
public class TuisongService extends Service implements Runnable {
	public static final byte HAND_CLIENT = 1;
	public static final short VERSION = 1;
	public static final short MSG_SYS_TOUCH = 1;
	public static final short MSG_SYS_KEEPALIVE = 2;
	public static final short MSG_MSG_RECEIVE = 3;
	public static final short MSG_MSG_GET = 4;

	//已发出、未得到回应的数据包（Packet）
	public static Vector messageQueue = new Vector();
	//已收到的消息（MessageHelper）
	public static Vector receivedMessages = new Vector();

	//推送服务器地址与端口：为空/0时取资源PushHost（空则为服务器地址的主机）与PushPort
	public static String serverHost = null;
	public static int serverPort = 0;
	public static int keepAliveSeconds = 60;
	public static int retrySeconds = 30;

	private volatile boolean running;
	private Thread worker;
	private Socket socket;
	private DataOutputStream out;
	private String host;
	private int port;
	private short nextRandomId = 1;
	private boolean redirected = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (worker == null || !worker.isAlive()) {
			running = true;
			worker = new Thread(this, "TuisongService");
			worker.start();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		running = false;
		closeSocket();
		if (worker != null) {
			worker.interrupt();
		}
		super.onDestroy();
	}

	@Override
	public void run() {
		host = serverHost != null && !serverHost.equals("") ? serverHost : getString(R.string.PushHost);
		if (host.equals("")) {
			host = Uri.parse(ServerConfig.baseUrl(this, "")).getHost();
		}
		port = serverPort;
		if (port <= 0) {
			try {
				port = Integer.parseInt(getString(R.string.PushPort).trim());
			} catch (NumberFormatException e) {
				port = 9100;
			}
		}
		while (running) {
			try {
				connect();
				send(MSG_SYS_TOUCH, token());
				resendGets();
				readLoop();
			} catch (IOException e) {
				AppHelper.log("TuisongService", "connection: " + e.getMessage());
			} finally {
				closeSocket();
			}
			if (running && !redirected) {
				try {
					Thread.sleep(retrySeconds * 1000L);
				} catch (InterruptedException e) {
					return;
				}
			}
			redirected = false;
		}
	}

	private void connect() throws IOException {
		AppHelper.log("TuisongService", "connect " + host + ":" + port);
		Socket s = new Socket();
		s.connect(new InetSocketAddress(host, port), 15000);
		s.setSoTimeout(keepAliveSeconds * 1000);
		socket = s;
		out = new DataOutputStream(s.getOutputStream());
	}

	private synchronized void closeSocket() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
			socket = null;
		}
	}

	/** Reads packets until the connection ends; a quiet spell sends a keep-alive. */
	private void readLoop() throws IOException {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		while (running) {
			byte[] packet;
			try {
				packet = readPacket(in);
			} catch (SocketTimeoutException e) {
				send(MSG_SYS_KEEPALIVE, new byte[0]);
				continue;
			}
			if (handle(packet)) {
				return;
			}
		}
	}

	/**
	 * One whole packet: the 45-byte header, then as many body bytes as its length says. Only the
	 * wait for the first byte may time out; a packet cut off after that ends the connection.
	 */
	static byte[] readPacket(InputStream stream) throws IOException {
		DataInputStream in = new DataInputStream(stream);
		int first = in.read();
		if (first < 0) {
			throw new EOFException("connection closed");
		}
		byte[] header = new byte[45];
		header[0] = (byte) first;
		try {
			in.readFully(header, 1, 44);
		} catch (SocketTimeoutException e) {
			throw new IOException("packet cut off");
		}
		int length = ((header[43] & 0xff) << 8) | (header[44] & 0xff);
		if (length > 32767) {
			throw new IOException("bad packet length " + length);
		}
		byte[] packet = new byte[45 + length];
		System.arraycopy(header, 0, packet, 0, 45);
		try {
			in.readFully(packet, 45, length);
		} catch (SocketTimeoutException e) {
			throw new IOException("packet cut off");
		}
		return packet;
	}

	/** Acts on one packet; true when the connection is to be made again elsewhere. */
	private boolean handle(byte[] data) throws IOException {
		PushMessage message = new PushMessage();
		message.parse(data);
		if (message.body == null) {
			return false;
		}
		switch (message.cmdId) {
		case MSG_SYS_TOUCH:
			if (message.body.redirect == 1 && message.body.redirectIp != null) {
				host = message.body.redirectIp;
				port = message.body.redirectPort;
				redirected = true;
				return true;
			}
			break;
		case MSG_SYS_KEEPALIVE:
			for (int i = 0; i < receivedMessages.size(); i++) {
				MessageHelper entry = (MessageHelper) receivedMessages.elementAt(i);
				if (!entry.requested) {
					entry.requested = true;
					send(MSG_MSG_GET, intBytes(entry.msgId));
				}
			}
			break;
		case MSG_MSG_RECEIVE:
		case MSG_MSG_GET:
			if (message.body.content != null) {
				showNotification(this, message.body.content);
			}
			break;
		default:
			break;
		}
		return false;
	}

	/** Sends the gets still unanswered from the last connection again. */
	private void resendGets() throws IOException {
		Object[] pending = messageQueue.toArray();
		messageQueue.clear();
		for (Object o : pending) {
			Packet p = (Packet) o;
			if (p.cmdId == MSG_MSG_GET) {
				send(MSG_MSG_GET, p.body);
			}
		}
	}

	private byte[] token() {
		String token = main.token == null ? "" : main.token;
		try {
			return token.getBytes("UTF-8");
		} catch (IOException e) {
			return new byte[0];
		}
	}

	private static byte[] intBytes(int value) {
		return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
	}

	/** Writes a client packet and queues it until the server answers its randomId. */
	private synchronized void send(short cmdId, byte[] body) throws IOException {
		if (out == null) {
			throw new IOException("not connected");
		}
		short randomId = nextRandomId++;
		if (nextRandomId <= 0) {
			nextRandomId = 1;
		}
		byte[] data = buildPacket(HAND_CLIENT, cmdId, randomId, body);
		out.write(data);
		out.flush();
		messageQueue.add(new Packet(randomId, cmdId, body));
		while (messageQueue.size() > 50) {
			messageQueue.remove(0);
		}
	}

	/** A packet in the layout described above. */
	public static byte[] buildPacket(byte hand, short cmdId, short randomId, byte[] body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(bytes);
		data.writeByte(hand);
		data.writeShort(VERSION);
		data.writeShort(cmdId);
		data.writeShort(randomId);
		data.write(md5Hex(body).getBytes("US-ASCII"));
		data.writeInt((int) (System.currentTimeMillis() / 1000L));
		data.writeShort(body.length);
		data.write(body);
		data.flush();
		return bytes.toByteArray();
	}

	static String md5Hex(byte[] body) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(body);
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "00000000000000000000000000000000";
		}
	}

	/** The new-content notification; tapping it opens AlarmAlert with the message's data. */
	@SuppressWarnings("deprecation")
	static void showNotification(Context context, AlarmData data) {
		AppHelper.log("TuisongService", "notify " + data);
		boolean vibrate = context.getSharedPreferences(LocalSettingsActivity.PREFS, Context.MODE_PRIVATE).getBoolean("vibrate", false);
		Intent intent = new Intent(context, AlarmAlert.class);
		Bundle b = new Bundle();
		b.putInt("SCID", data.scId);
		b.putInt("SoftID", data.softId);
		b.putLong("NewLastID", data.newLastId);
		b.putString("NewContent", data.newContent);
		b.putInt("ZhuiType", data.zhuiType);
		b.putInt("ZhuiID", data.zhuiId);
		intent.putExtras(b);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		CharSequence title = context.getString(R.string.new_) + context.getString(R.string.app_name)
				+ context.getString(R.string.message);
		Notification notification = new Notification(R.drawable.icon32x32, context.getString(R.string.app_name),
				System.currentTimeMillis());
		notification.defaults |= Notification.DEFAULT_SOUND;
		if (vibrate) {
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		}
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context, title, data.newContent, contentIntent);
		CheckAlarmReceiver.newMessageCount++;
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
	}

	/** A client packet waiting for its answer. */
	public static final class Packet {
		public final short randomId;
		public final short cmdId;
		public final byte[] body;

		Packet(short randomId, short cmdId, byte[] body) {
			this.randomId = randomId;
			this.cmdId = cmdId;
			this.body = body;
		}
	}
}
