package project.android.imageprocessing.input;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GL filter framework's pipeline node, and so for the renderer: a draw binds input
 * texture i to inputImageTexture{i}, makes the program's GLES20 calls into the node's frame buffer
 * (no vertex data or texture storage: under Robolectric GLES20 draws nothing) and hands the
 * output texture to every target.
 */
public abstract class GLTextureOutputRenderer {
    protected final List<GLTextureOutputRenderer> targets = new ArrayList<>();
    protected final int[] textures;
    protected int programHandle;
    /** The frame buffer and its output texture. */
    private final int[] frame = new int[2];
    private int width;
    private int height;

    protected GLTextureOutputRenderer() {
        this(0);
    }

    protected GLTextureOutputRenderer(int inputs) {
        textures = new int[inputs];
    }

    public void setRenderSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void addTarget(GLTextureOutputRenderer target) {
        targets.add(target);
    }

    public abstract void newTextureReady(int texture, GLTextureOutputRenderer source, boolean newData);

    protected String getFragmentShader() {
        return "precision mediump float;\n"
                + "uniform sampler2D inputImageTexture0;\n"
                + "varying vec2 textureCoordinate;\n"
                + "void main(){ gl_FragColor = texture2D(inputImageTexture0, textureCoordinate); }\n";
    }

    protected void initShaderHandles() {
        GLES20.glUseProgram(programHandle);
        for (int i = 0; i < textures.length; i++) {
            GLES20.glUniform1i(GLES20.glGetUniformLocation(programHandle, "inputImageTexture" + i), i);
        }
    }

    protected void passShaderValues() {
        for (int i = 0; i < textures.length; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
        }
    }

    private void attachShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        GLES20.glAttachShader(programHandle, shader);
    }

    protected void drawFrame(boolean newData) {
        if (programHandle == 0) {
            programHandle = GLES20.glCreateProgram();
            attachShader(GLES20.GL_VERTEX_SHADER, "attribute vec4 position;\n"
                    + "varying vec2 textureCoordinate;\n"
                    + "void main(){ textureCoordinate = position.xy * 0.5 + 0.5; gl_Position = position; }\n");
            attachShader(GLES20.GL_FRAGMENT_SHADER, getFragmentShader());
            GLES20.glLinkProgram(programHandle);
            initShaderHandles();
        }
        if (frame[0] == 0) {
            GLES20.glGenFramebuffers(1, frame, 0);
            GLES20.glGenTextures(1, frame, 1);
        }
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frame[0]);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(programHandle);
        passShaderValues();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        for (GLTextureOutputRenderer target : targets) {
            target.newTextureReady(frame[1], this, newData);
        }
    }

    public void releaseFrameBuffer() {
        GLES20.glDeleteFramebuffers(1, frame, 0);
        GLES20.glDeleteTextures(1, frame, 1);
        frame[0] = frame[1] = 0;
    }

    public void destroy() {
        releaseFrameBuffer();
        GLES20.glDeleteProgram(programHandle);
        programHandle = 0;
    }
}
