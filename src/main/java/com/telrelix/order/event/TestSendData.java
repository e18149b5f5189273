/*
 * Builds a fixed JSON message with an integer cmd and a data string, then frames it the same way
 * as SendData: a 4-byte big-endian byte count followed by the JSON text.
 */
package com.telrelix.order.event;

import com.xuhao.didi.core.iocore.interfaces.ISendable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class TestSendData implements ISendable {
    private String str = "";

    public TestSendData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cmd", 14);
            // The data value is added as a plain string, so the serialized JSON holds it as quoted
            // text rather than as a nested object.
            jsonObject.put("data", "{x:2,y:1}");
            str = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] parse() {
        // The length counts bytes in the default charset, not characters, so multi-byte text gives
        // a larger prefix than its character count.
        byte[] bodyBytes = str.getBytes(Charset.defaultCharset());
        ByteBuffer bb = ByteBuffer.allocate(bodyBytes.length + 4);
        bb.order(ByteOrder.BIG_ENDIAN);
        bb.putInt(bodyBytes.length);
        bb.put(bodyBytes);
        return bb.array();
    }
}
