/*
 * Scales a bitmap so its raw pixel memory fits within 30 KB, checks that limit, and encodes a
 * bitmap as PNG bytes.
 */
package com.alvolia.lawyer.customer.utils.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享缩略图工具（缩略图不超过 30K）
 */
public class WXBitmapUtil {
    private static final int MAX_SIZE = 1024 * 30;

    /** 按比例缩小到 30K 以内 */
    public static Bitmap compress(Bitmap bitmap) {
        // Scaling both sides by r scales memory by r², hence the square root. For example, a
        // 200×200 ARGB_8888 bitmap holds 800×200 = 160000 bytes, so r = √(30720/160000) ≈ 0.438,
        // giving 87×87 (30276 bytes).
        double ratio = Math.sqrt((double) MAX_SIZE / (bitmap.getRowBytes() * bitmap.getHeight()));
        // Each side keeps at least 1 px, however small the ratio.
        int width = Math.max(1, (int) (bitmap.getWidth() * ratio));
        int height = Math.max(1, (int) (bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** @return true：仍然超过 30K，需要继续缩小 */
    public static boolean isTooLarge(Bitmap bitmap) {
        // This measures pixel memory, the same measure compress uses, not the size of the encoded
        // PNG.
        return bitmap.getRowBytes() * bitmap.getHeight() > MAX_SIZE;
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // The bitmap is recycled only after compress has finished reading it.
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
