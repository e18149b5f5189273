// Stand-in for the Tencent cloud OCR SDK: what kind of card to read.
package com.tencent.ocr.sdk.common;

public enum OcrType { IDCardOCR_FRONT, IDCardOCR_BACK, BankCardOCR }
