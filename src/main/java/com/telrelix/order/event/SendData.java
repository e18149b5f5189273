/*
 * Wraps one key/value pair as a JSON object and frames it for the ISendable interface: parse
 * returns a 4-byte big-endian length prefix followed by the JSON text's bytes.
 */
package com.telrelix.order.event;

import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class SendData implements ISendable {
    /**
     * Stays empty if building the JSON fails, so parse then sends only a zero-length prefix.
     */
    private String str = "";

    public SendData(String cmd, String data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(cmd, data);
            str = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] parse() {
        // Uses the platform default charset, and the prefix counts bytes, not characters; a
        // 10-byte body gives 14 bytes, 00 00 00 0A followed by the body.
        byte[] bodyBytes = str.getBytes(Charset.defaultCharset());
        ByteBuffer bb = ByteBuffer.allocate(bodyBytes.length + 4);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putInt(bodyBytes.length);
        bb.put(bodyBytes);
        return bb.array();
    }
}
