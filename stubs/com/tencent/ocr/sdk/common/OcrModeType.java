// Stand-in for the Tencent cloud OCR SDK: the capture mode setting.
package com.tencent.ocr.sdk.common;

public enum OcrModeType { OCR_DETECT_AUTO_MANUAL }
