// Stand-in for the Tencent cloud OCR SDK. No camera or cloud here: the card "photographed" is the
// image file named by the system property "ocr.<OcrType name>" (e.g. ocr.IDCardOCR_FRONT), and the
// text printed on it is in "<that path>.txt" as "Key: value" lines (front: Name, Sex, Nation, Birth,
// Address, IdNum; back: Authority, ValidDate; bank card: CardNo, BankInfo, ValidDate). The result
// JSON holds those keys plus RequestId; the image goes back as base64 text.
package com.tencent.ocr.sdk.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class OcrSDKKit {
    private static final OcrSDKKit instance = new OcrSDKKit();
    private Context context;
    private OcrSDKConfig config;

    public static OcrSDKKit getInstance() {
        return instance;
    }

    public void initWithConfig(Context context, OcrSDKConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public void startProcessOcr(Activity activity, OcrType type, CustomConfigUi customConfigUi,
                                final ISDKKitResultListener listener) {
        final String requestId = UUID.randomUUID().toString();
        final String path = System.getProperty("ocr." + type.name());
        String response = null;
        String image = null;
        String error;
        if (path == null) {
            error = "未设置证件图片 ocr." + type.name();
        } else if (!new File(path).isFile() || !new File(path + ".txt").isFile()) {
            error = "证件图片或文字不存在: " + path;
        } else {
            try {
                JSONObject json = new JSONObject();
                for (String line : new String(read(new File(path + ".txt")), "UTF-8").split("\n")) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        json.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                    }
                }
                json.put("RequestId", requestId);
                response = json.toString();
                image = Base64.encodeToString(read(new File(path)), Base64.NO_WRAP);
                error = null;
            } catch (Exception e) {
                error = "证件读取失败: " + e.getMessage();
            }
        }
        final String okResponse = response;
        final String okImage = image;
        final String failure = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (failure == null) {
                    listener.onProcessSucceed(okResponse, okImage, requestId);
                } else {
                    listener.onProcessFailed("OcrSdk.ImageNotFound", failure, requestId);
                }
            }
        });
    }

    private static byte[] read(File file) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
        }
        return bytes.toByteArray();
    }
}
