/*
 * Tests NotifyListResponse, both on a real request to StubServer and on hand-written JSON. Before
 * each test a server starts and ServerConfig.serverUrl points at it. After each test the server
 * stops and the field is set back to null, so no later test sees it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubserver.StubServer;

/** The daily notice as StartupLoader asks for it, parsed from the server replacement's answer. */
public class NotifyListResponseTest {
	private StubServer server;

	@Before
	public void startServer() {
		server = StubServer.start(0);
		ServerConfig.serverUrl = server.baseUrl();
	}

	@After
	public void stopServer() {
		server.stop();
		ServerConfig.serverUrl = null;
	}

	private NotifyListResponse notices(String lastId) throws Exception {
		// Built like StartupLoader's query; notices("1") asks for one notice newer than ID 1.
		String url = ServerConfig.baseUrl(null, "") + "/utility/Notify." + ServerConfig.pageExt + "?LastID=" + lastId
				+ "&PageSize=1" + ServerConfig.commonParams(null);
		return new NotifyListResponse(HttpClient.request(null, url, 0, false, true));
	}

	@Test
	public void newestNoticeAfterLastIdIsParsed() throws Exception {
		NotifyListResponse response = notices("1");
		assertEquals(1, response.notifies.size());
		NotifyItem item = (NotifyItem) response.notifies.get(0);
		assertEquals(2, item.id);
		assertEquals("本周六凌晨将进行系统维护，届时部分功能暂停使用。", item.text);
		assertEquals("", item.downUrl);
		// LastID 2 yields a notice with a download address, and LastID 3 yields none.
		assertEquals(server.baseUrl() + "/download/client.apk", ((NotifyItem) notices("2").notifies.get(0)).downUrl);
		assertTrue(notices("3").notifies.isEmpty());
	}

	@Test
	public void unsuccessfulStatusGivesNoNotices() throws Exception {
		// Success is false, so the item in Items must be ignored.
		NotifyListResponse response = new NotifyListResponse(new JsonObject(
				"{\"StatusInfo\":{\"Success\":false,\"Message\":\"x\"},\"Items\":[{\"NotifyID\":5,\"NotifyTxt\":\"t\"}]}"));
		assertTrue(response.notifies.isEmpty());
	}
}
