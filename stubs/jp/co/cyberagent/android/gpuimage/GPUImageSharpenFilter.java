/*
 * Stand-in for GPUImage's sharpen filter (see GPUImageFilter): a 3x3 kernel with 1 + 4 * sharpness
 * at the centre and -sharpness at the four sides, edges repeated; 0 leaves the image as it is.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

/**
 * Each pixel's red, green and blue are sharpened separately and clamped to 0-255, keeping the
 * pixel's own alpha; with sharpness 1, a channel of 100 beside four of 50 gives 500 - 200 = 300,
 * so 255.
 */
public class GPUImageSharpenFilter extends GPUImageFilter {

    private float sharpness;

    public GPUImageSharpenFilter(float sharpness) {
        this.sharpness = sharpness;
    }

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    @Override
    Bitmap render(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        image.getPixels(in, 0, width, 0, 0, width, height);
        float centre = 1 + 4 * sharpness;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = in[y * width + x];
                int left = in[y * width + Math.max(x - 1, 0)];
                int right = in[y * width + Math.min(x + 1, width - 1)];
                int top = in[Math.max(y - 1, 0) * width + x];
                int bottom = in[Math.min(y + 1, height - 1) * width + x];
                int result = pixel & 0xff000000;
                for (int shift = 0; shift <= 16; shift += 8) {
                    float sides = (left >> shift & 255) + (right >> shift & 255)
                            + (top >> shift & 255) + (bottom >> shift & 255);
                    float value = centre * (pixel >> shift & 255) - sharpness * sides;
                    result |= Math.max(0, Math.min(255, Math.round(value))) << shift;
                }
                out[y * width + x] = result;
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }
}
