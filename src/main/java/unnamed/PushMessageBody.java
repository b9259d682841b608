/*
 * Parses the body of one push-service packet from the stream, choosing its fields by packageId.
 * Packets other than 3 and 4 first carry a status byte, a four-byte IPv4 address and an unsigned
 * 16-bit port. After that, id 1 reads a redirect flag and, when it is 1, a redirect address. Id 2
 * reads msgNum message records and merges them into the shared TuisongService.receivedMessages
 * list. Ids 3 and 4 read packageLength bytes as UTF-8 JSON into an AlarmData. IO and JSON errors
 * are printed and swallowed, so after a short or bad body the fields keep their defaults.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

public final class PushMessageBody {
	//成员变量
	private byte status;									//连接状态码
	private byte msgNum;									//已收取消息数
	public byte redirect;									//重定向标志
	private int port;											//端口
	private String data;									//接收到的数据
	public String redirectIp;							//重定向IP
	public int redirectPort;							//重定向端口
	public String address="";					//从数据包读出的IP地址
	private Vector messages = new Vector();//收取的消息队列
	public AlarmData content;					//消息内容
	
	
	//构造函数
	public PushMessageBody(PushMessage pmsg,DataInputStream dis,short packageId,short packageLength) {
		try // 捕获可能抛出的IO异常
		{
			if(packageId!=3&&packageId!=4)//数据包(3、4)之外的包带有状态、IP和端口
			{
				status=dis.readByte();//依次读取连接状态、IP、端口信息
				MessageHelper.log("TuisongService", "status = "+ status);
				int[] temp = new int[4];
				for (int i = 0; i < temp.length; i++)
					temp[i] = dis.readByte() & 0xff;
				address = MessageHelper.toIpString(temp);
				MessageHelper.log("TuisongService", "ip = " + address);
				// The & 0xffff reads the short as unsigned: 0x1F90 stays 8080, and a short of -1
				// becomes 65535.
				port = (dis.readShort() & 0xffff);
				MessageHelper.log("TuisongService", "port = " + port);
			}
			switch(packageId)
			{
				case 1://握手包
					MessageHelper.log("TuisongService","----------------MSG_SYS_TOUCH---------------");
					redirect=dis.readByte();//读取重定向码
					MessageHelper.log("TuisongService", "redirect = "+ redirect);
					if(redirect==1)//读取重定向IP和端口
					{	
						int[] temp = new int[4];
						for (int i = 0; i < temp.length; i++)
							temp[i] = dis.readByte() & 0xff;	
						redirectIp = MessageHelper.toIpString(temp);
						MessageHelper.log("TuisongService","redirectIP = " + redirectIp);
						redirectPort = (dis.readShort() & 0xffff);
						MessageHelper.log("TuisongService","redirectPort = " + redirectPort);
					}
					break;
				case 2://心跳包
					MessageHelper.log("TuisongService", "----------------MSG_SYS_KEEPALIVE---------------");
					// msgNum is a signed byte, so a count byte of 0x80 or more reads as negative
					// and the loop below then runs zero times.
					this.msgNum = dis.readByte();//读取收取的数据条数
					MessageHelper.log("TuisongService", "msgNum = "+ msgNum);
					for(int j=0;j<msgNum;j++)
					{
						messages.add(new MessageHelper(dis));//添加数据
						//判断是否收到过该消息
						boolean shouldAdd=true;
						// Matches by msgId. A match raises that entry's repeatCount, and once the
						// count passes 5 the entry is removed, so a later copy with the same id is
						// added again as new; the break ends the scan before the removal can shift
						// the indexes it uses.
						for(int i=0;i<TuisongService.receivedMessages.size();i++)
						{
							if(((MessageHelper)messages.elementAt(j)).msgId==((MessageHelper)TuisongService.receivedMessages.elementAt(i)).msgId)
							{
								((MessageHelper)TuisongService.receivedMessages.elementAt(i)).repeatCount++;
								if(((MessageHelper)TuisongService.receivedMessages.elementAt(i)).repeatCount>5)
									TuisongService.receivedMessages.remove(i);
								shouldAdd=false;
								break;
							}
						}
						if(shouldAdd)//如果未收到，将之加入"已收到"数组
							TuisongService.receivedMessages.add(messages.elementAt(j));
					}
					break;
				case 3://收取数据包
				case 4:
					MessageHelper.log("TuisongService","----------------MSG_MSG_RECEIVE|MSG_MSG_GET---------------");
					// If the stream ends before packageLength bytes arrive, readByte throws
					// EOFException and the outer catch takes it, leaving data and content null.
					byte[] tempdata=new byte[packageLength];
					MessageHelper.print("--------------tempdata--------------");
					for (int i = 0; i < tempdata.length; i++)
					{
						tempdata[i] = dis.readByte();
					}
					MessageHelper.print("--------------华丽丽的分割线--------------");
					data=new String(tempdata,"UTF-8");
					MessageHelper.log("TuisongService","data = " + data);
					// A body that is not valid JSON leaves content null while data still holds the
					// text.
					try {
						JsonObject jsonObject = new JsonObject(data);
						content = new AlarmData(jsonObject);
					} catch (JsonException e) {e.printStackTrace();}
					break;
			}
		} catch (IOException e) // 捕获异常
		{
			e.printStackTrace();
		}
	}
}
