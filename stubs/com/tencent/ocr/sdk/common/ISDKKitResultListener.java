// Stand-in for the Tencent cloud OCR SDK: the answer to startProcessOcr, on the main thread.
package com.tencent.ocr.sdk.common;

public interface ISDKKitResultListener {
    void onProcessSucceed(String response, String srcBase64Image, String requestId);

    void onProcessFailed(String errorCode, String message, String requestId);
}
