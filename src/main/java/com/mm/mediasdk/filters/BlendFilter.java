/*
 * Blends three frames on the GPU. Each pixel starts from the input frame and moves toward the
 * dodge result by the blurred mask's red value, but only while a detection result is held. The
 * maskEnabled uniform is looked up once, when the program is first linked, and set on every draw
 * from whether setMMCVInfo last got null.
 */
package com.mm.mediasdk.filters;

import android.opengl.GLES20;

import com.core.glcore.cv.FaceDetectInterface;
import com.core.glcore.cv.MMCVInfo;

import project.android.imageprocessing.filter.MultiInputFilter;

/**
 * Slot 0 is the dodge result, 1 the input frame, 2 the blurred segmentation mask: the dodge result
 * shows where the mask is set. With no detection result, the input frame passes unchanged.
 */
public final class BlendFilter extends MultiInputFilter implements FaceDetectInterface {
    private MMCVInfo mmcvInfo;
    /**
     * Stays -1 until initShaderHandles runs at the first draw.
     */
    private int maskEnabledLocation = -1;

    public BlendFilter() {
        // Three input slots, one per sampler in the shader.
        super(3);
    }

    @Override
    protected String getFragmentShader() {
        // The mix weight is mask red times maskEnabled. For example, red 0.6 with maskEnabled 1
        // gives 40% input frame and 60% dodge result, while maskEnabled 0 gives the input frame
        // alone.
        return "precision mediump float;\n" +
                "uniform sampler2D inputImageTexture0;\n" +
                "uniform sampler2D inputImageTexture1;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform float maskEnabled;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main(){\n" +
                "   gl_FragColor = mix(texture2D(inputImageTexture1, textureCoordinate),\n" +
                "           texture2D(inputImageTexture0, textureCoordinate),\n" +
                "           texture2D(inputImageTexture2, textureCoordinate).r * maskEnabled);\n" +
                "}\n";
    }

    @Override
    protected void initShaderHandles() {
        // The base call makes the program current and binds sampler i to texture unit i. It must
        // run first so that the lookup below is made on the linked program.
        super.initShaderHandles();
        maskEnabledLocation = GLES20.glGetUniformLocation(programHandle, "maskEnabled");
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        // Evaluated on every draw. Only whether the info is null matters; none of its members are
        // read.
        GLES20.glUniform1f(maskEnabledLocation, mmcvInfo == null ? 0 : 1);
    }

    @Override
    public void setMMCVInfo(MMCVInfo mmcvInfo) {
        this.mmcvInfo = mmcvInfo;
    }
}
