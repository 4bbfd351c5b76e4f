package project.android.imageprocessing.filter.processing.fdk;

import android.opengl.GLES20;

import project.android.imageprocessing.filter.BasicFilter;

/** Stand-in for the GL filter framework's Gaussian blur: three weighted taps, blurSize pixels apart. */
public class FDKGaussianBlurFilter extends BasicFilter {
    private float blurSize;
    private int texelStepLocation;

    public FDKGaussianBlurFilter(float blurSize) {
        this.blurSize = blurSize;
    }

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }

    @Override
    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D inputImageTexture0;\n"
                + "uniform vec2 texelStep;\n"
                + "varying vec2 textureCoordinate;\n"
                + "void main(){\n"
                + "   gl_FragColor = texture2D(inputImageTexture0, textureCoordinate) * 0.5\n"
                + "       + texture2D(inputImageTexture0, textureCoordinate + texelStep) * 0.25\n"
                + "       + texture2D(inputImageTexture0, textureCoordinate - texelStep) * 0.25;\n"
                + "}\n";
    }

    @Override
    protected void initShaderHandles() {
        super.initShaderHandles();
        texelStepLocation = GLES20.glGetUniformLocation(programHandle, "texelStep");
    }

    @Override
    protected void passShaderValues() {
        super.passShaderValues();
        GLES20.glUniform2f(texelStepLocation, blurSize / getWidth(), blurSize / getHeight());
    }
}
