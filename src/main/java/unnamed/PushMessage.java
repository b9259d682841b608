/*
 * Decodes one binary push packet and clears the queued outgoing packets it answers. parse reads
 * the header fields in order from a DataInputStream and builds a PushMessageBody from the rest
 * when length is positive. It then removes from TuisongService.messageQueue every packet with the
 * same randomId. Packets whose first byte is not 2 or 3 are not decoded and leave the other fields
 * unchanged.
 */
package unnamed;

import cn.zhui.push.TuisongService;

import com.zenvevan.www.client1305663.MyApplication;
import com.zenvevan.www.client1305663.R;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class PushMessage {
   private byte hand;
   public short version;
   public short cmdId;
   public short randomId;
   public String md5;
   public int time;
   private short length;
   public PushMessageBody body;

   /**
    * Big-endian layout: 1-byte hand. For hand 2 or 3 it continues with short version, short cmdId,
    * short randomId, 32 ASCII md5 bytes, int time, short length and a body. That gives a header of
    * 1+2+2+2+32+4+2 = 45 bytes.
    */
   public final void parse(final byte[] data) {
      final ByteArrayInputStream dataInput = new ByteArrayInputStream(data);
      final DataInputStream in = new DataInputStream(dataInput);
      try {
         AppHelper.log("TuisongService", "getMsgData");
         hand = in.readByte();
         AppHelper.log("TuisongService", "hand = " + hand);
         if (hand == 2 || hand == 3) {
            version = in.readShort();
            AppHelper.log("TuisongService", "version = " + version);

            cmdId = in.readShort();
            AppHelper.log("TuisongService", "cmdID = " + cmdId);
            randomId = in.readShort();
            AppHelper.log("TuisongService", "randomID = " + randomId);
            // The 32 md5 bytes are read one at a time; a packet shorter than the header ends in an
            // IOException that is only printed.
            final byte[] tempByte = new byte[32];
            for (int i = 0; i < tempByte.length; i++) {
               tempByte[i] = in.readByte();
            }
            if (MyApplication.context.getString(R.string.debugLog).equals("1")) {
               System.out.println();
            }
            try {
               // US-ASCII is a charset every Java platform must support, so this catch does not
               // fire.
               md5 = new String(tempByte, "US-ASCII");
            } catch (final UnsupportedEncodingException e) {
               e.printStackTrace();
            }
            AppHelper.log("TuisongService", "MD5 = " + md5);
            time = in.readInt();
            AppHelper.log("TuisongService", "time = " + time);
            length = in.readShort();
            AppHelper.log("TuisongService", "length = " + length);
            // A zero or negative length creates no body.
            if (length > 0) {
               body = new PushMessageBody(this, in, cmdId, length);
            }
            // drop queued messages that this reply answers
            for (int i = 0; i < TuisongService.messageQueue.size(); i++) {
               if (randomId == ((TuisongService.Packet) TuisongService.messageQueue.elementAt(i)).randomId) {
                  AppHelper.log("TuisongService", "removeMsg");
                  TuisongService.messageQueue.remove(i);
                  i--;
               }
            }
            AppHelper.log("TuisongService", "MSG size = " + TuisongService.messageQueue.size());
            AppHelper.log("TuisongService", "--------------华丽丽的分割线--------------");
         } else {
            in.close();
            dataInput.close();
         }
      } catch (final IOException e) {
         e.printStackTrace();
      }
   }
}
