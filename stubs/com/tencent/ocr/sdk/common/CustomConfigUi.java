// Stand-in for the Tencent cloud OCR SDK: the capture screen's look (the app passes null).
package com.tencent.ocr.sdk.common;

public class CustomConfigUi {
}
