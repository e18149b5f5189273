// Stand-in for the Tencent cloud OCR SDK: the kit's settings (kept, not needed by the stand-in).
package com.tencent.ocr.sdk.common;

public class OcrSDKConfig {
    private final String secretId;
    private final String secretKey;
    private final String tempToken;
    private final OcrType ocrType;
    private final boolean cropPortrait;
    private final OcrModeType modeType;

    private OcrSDKConfig(Builder b) {
        secretId = b.secretId;
        secretKey = b.secretKey;
        tempToken = b.tempToken;
        ocrType = b.ocrType;
        cropPortrait = b.cropPortrait;
        modeType = b.modeType;
    }

    public static Builder newBuilder(String secretId, String secretKey, String tempToken) {
        return new Builder(secretId, secretKey, tempToken);
    }

    public static class Builder {
        private final String secretId;
        private final String secretKey;
        private final String tempToken;
        private OcrType ocrType;
        private boolean cropPortrait;
        private OcrModeType modeType;

        private Builder(String secretId, String secretKey, String tempToken) {
            this.secretId = secretId;
            this.secretKey = secretKey;
            this.tempToken = tempToken;
        }

        public Builder ocrType(OcrType ocrType) {
            this.ocrType = ocrType;
            return this;
        }

        public Builder setCropPortrait(boolean cropPortrait) {
            this.cropPortrait = cropPortrait;
            return this;
        }

        public Builder setModeType(OcrModeType modeType) {
            this.modeType = modeType;
            return this;
        }

        public OcrSDKConfig build() {
            return new OcrSDKConfig(this);
        }
    }
}
