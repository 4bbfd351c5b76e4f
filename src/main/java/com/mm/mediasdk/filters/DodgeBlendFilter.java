/*
 * Blends an incoming frame with a mask bitmap using a colour dodge, then mixes the result back in
 * by an intensity factor. The bitmap is uploaded as a texture on the first frame and again
 * whenever bitmapDirty is set. newTextureReady then feeds that texture and the frame into the
 * two-input base class under fixed slots: the frame at 0 and the overlay at 1. The overlay texture
 * is deleted on destroy and on releaseFrameBuffer, so the next frame uploads it again.
 */
package com.mm.mediasdk.filters;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import project.android.imageprocessing.filter.MultiInputFilter;
import project.android.imageprocessing.helper.ImageHelper;
import project.android.imageprocessing.input.GLTextureOutputRenderer;

public final class DodgeBlendFilter extends MultiInputFilter {
    /**
     * Mix weight between the original and the dodged colour: 0 leaves the frame unchanged and 1
     * gives the full dodge. FaceBeautyGroupFilter sets it when it builds its graph.
     */
    float intensity = 1;
    private int intensityLocation = -1;

    /**
     * 为 true 时在下一帧重新上传 maskBitmap 纹理
     */
    public boolean bitmapDirty;

    public Bitmap maskBitmap;
    /**
     * GL texture name for maskBitmap; 0 means nothing is uploaded yet.
     */
    private int overlayTexture;

    public DodgeBlendFilter() {
        super(2);
    }

    protected String getFragmentShader() {
        // For each channel, the frame value c is divided by one minus the mask value b and capped
        // at 1. For example, c 0.4 and b 0.5 give 0.8, and with intensity 0.2 the output is 0.4 +
        // 0.2 × 0.4 = 0.48. Output alpha is fixed at 1.
        return "precision mediump float;\n" +
                "uniform sampler2D inputImageTexture0;\n" +
                "uniform sampler2D inputImageTexture1;\n" +
                "uniform float intensity;\n" +
                "varying vec2 textureCoordinate;\n" +
                "float dodgeColorChannel(float channel, float bg){\n" +
                "       if(channel == 0.0 ){\n" +
                "           return 0.0;\n" +
                "       }else if(bg == 1.0){\n" +
                "           return 1.0;\n" +
                "       }else{\n" +
                "           return min(1.0, channel/(1.0 - bg));\n" +
                "       }\n" +
                " }" +
                "void main(){\n" +
                "   vec4 color1 = texture2D(inputImageTexture0,textureCoordinate);\n" +
                "   vec4 color2 = texture2D(inputImageTexture1,textureCoordinate);\n" +
                "   vec4 dodgeColor = vec4(1.0); " +
                "  dodgeColor.r = dodgeColorChannel(color1.r, color2.r);" +
                "   dodgeColor.g = dodgeColorChannel(color1.g, color2.g);" +
                "   dodgeColor.b = dodgeColorChannel(color1.b, color2.b);" +
                "   dodgeColor.a = dodgeColorChannel(color1.a, color2.a);" +
                "   gl_FragColor = vec4(mix(color1.rgb, dodgeColor.rgb, intensity), 1.0);\n" +
                "}\n";
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        intensityLocation = GLES20.glGetUniformLocation(programHandle, "intensity");

    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform1f(intensityLocation, intensity);
    }

    @Override
    public void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData) {
        // Rebinds the slots when fewer than two are registered, or when the frame comes from a
        // different source than the one held at slot 0.
        if (filterLocations.size() < 2 || !source.equals(filterLocations.get(0))) {
            clearRegisteredFilterLocations();
            registerFilterLocation(source, 0);
            registerFilterLocation(this, 1);
        }
        if (overlayTexture == 0 || bitmapDirty) {
            // Deletes the previous upload before replacing it, so a dirty bitmap does not leave
            // the old texture allocated.
            if (overlayTexture != 0) {
                GLES20.glDeleteTextures(1, new int[]{overlayTexture}, 0);
                overlayTexture = 0;
            }
            overlayTexture = ImageHelper.bitmapToTexture(maskBitmap);
            bitmapDirty = false;
        }
        super.newTextureReady(overlayTexture, this, newData);
        super.newTextureReady(texture, source, newData);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (overlayTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{overlayTexture}, 0);
            overlayTexture = 0;
        }
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            maskBitmap.recycle();
            this.maskBitmap = null;
        }
    }

    @Override
    public void releaseFrameBuffer() {
        super.releaseFrameBuffer();
        if (overlayTexture != 0) {
            GLES20.glDeleteTextures(1, new int[]{overlayTexture}, 0);
            overlayTexture = 0;
        }
    }
}
